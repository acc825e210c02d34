/*
 * Empty interface that names the IArrowWidgetBase contract as one concrete type.
 */
package com.drarovan.widget.base.iface;

public interface IArrowWidget extends IArrowWidgetBase {
}
