/*
 * Narrows getDefinition to IColorPickerWidget subtypes and keeps every color editor member as
 * inherited.
 */
package com.drarovan.widget.complex.iface;

public interface IColorPickerWidgetBase
   extends IColorEditorWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IColorPickerWidget> getDefinition();
}
