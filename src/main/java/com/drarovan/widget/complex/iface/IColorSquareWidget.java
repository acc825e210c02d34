/*
 * Adds nothing to IColorSquareWidgetBase, a plain IWidget with one listenable 'color' attribute.
 */
package com.drarovan.widget.complex.iface;

public interface IColorSquareWidget
   extends IColorSquareWidgetBase
{
}
