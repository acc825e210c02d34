/*
 * Adds nothing to IColorEditorWidgetBase, so implementers get its color, channel, hue, saturation,
 * brightness and hex accessors unchanged.
 */
package com.drarovan.widget.complex.iface;

public interface IColorEditorWidget
   extends IColorEditorWidgetBase
{
}
