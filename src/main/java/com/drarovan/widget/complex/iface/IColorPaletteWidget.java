/*
 * Adds nothing to IColorPaletteWidgetBase, whose only attribute is a single listenable 'color'
 * value.
 */
package com.drarovan.widget.complex.iface;

public interface IColorPaletteWidget
   extends IColorPaletteWidgetBase
{
}
