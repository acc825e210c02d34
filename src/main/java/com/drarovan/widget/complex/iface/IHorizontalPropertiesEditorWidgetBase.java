/*
 * Narrows getDefinition to IHorizontalPropertiesEditorWidget subtypes and keeps the inherited
 * 'dataModel' attribute from IPropertiesEditorWidget unchanged.
 */
package com.drarovan.widget.complex.iface;

public interface IHorizontalPropertiesEditorWidgetBase
   extends IPropertiesEditorWidget
{
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IHorizontalPropertiesEditorWidget> getDefinition();
}
