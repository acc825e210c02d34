package com.drarovan.widget.base.iface;

/**
 * An icon label with some text next to, above or below the icon.
 * 
 */
public interface IIconTextLabelWidget extends com.drarovan.widget.base.iface.IIconTextLabelWidgetBase {
}
