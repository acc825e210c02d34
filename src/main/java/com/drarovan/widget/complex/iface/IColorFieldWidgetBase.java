/*
 * Narrows getDefinition to IColorFieldWidget subtypes and keeps every color editor member as
 * inherited.
 */
package com.drarovan.widget.complex.iface;

public interface IColorFieldWidgetBase
   extends IColorEditorWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IColorFieldWidget> getDefinition();
}
