/*
 * Empty extension of IStackWidgetBase that declares no members itself.
 */
package com.drarovan.widget.structure.iface;

public interface IStackWidget extends IStackWidgetBase {
}
