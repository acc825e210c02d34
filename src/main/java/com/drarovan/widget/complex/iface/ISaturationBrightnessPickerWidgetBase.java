/*
 * Narrows getDefinition to ISaturationBrightnessPickerWidget subtypes, inheriting the shared
 * saturation, brightness and other color editor accessors unchanged.
 */
package com.drarovan.widget.complex.iface;

public interface ISaturationBrightnessPickerWidgetBase
   extends IColorEditorWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends ISaturationBrightnessPickerWidget> getDefinition();
}
