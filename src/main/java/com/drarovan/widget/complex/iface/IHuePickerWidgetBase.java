/*
 * Narrows getDefinition to IHuePickerWidget subtypes and inherits every color editor member.
 */
package com.drarovan.widget.complex.iface;

public interface IHuePickerWidgetBase
   extends IColorEditorWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IHuePickerWidget> getDefinition();
}
