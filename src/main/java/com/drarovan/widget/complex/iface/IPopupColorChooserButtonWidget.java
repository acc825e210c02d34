/*
 * Adds nothing to IPopupColorChooserButtonWidgetBase, which holds the 'color' and 'isMixed'
 * attributes.
 */
package com.drarovan.widget.complex.iface;

public interface IPopupColorChooserButtonWidget
   extends IPopupColorChooserButtonWidgetBase
{
}
