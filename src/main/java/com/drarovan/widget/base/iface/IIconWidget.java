/*
 * Empty leaf type; its members are declared in IIconWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IIconWidget extends com.drarovan.widget.base.iface.IIconWidgetBase {
}
