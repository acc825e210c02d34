/*
 * Concrete single-child widget type; its members come from the base interface.
 */
package com.drarovan.widget.base.iface;

public interface ISingleChildWidget extends ISingleChildWidgetBase {}
