/*
 * Concrete SVG icon type; its members come from ISvgIconWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface ISvgIconWidget extends ISvgIconWidgetBase {}
