/*
 * Narrows getDefinition to IColorValuesEditorWidget subtypes and keeps every color editor member
 * as inherited.
 */
package com.drarovan.widget.complex.iface;

public interface IColorValuesEditorWidgetBase
   extends IColorEditorWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IColorValuesEditorWidget> getDefinition();
}
