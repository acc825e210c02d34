/*
 * Narrows getDefinition so its class definition is typed for IAlphaPickerWidget subtypes, with
 * every other member inherited from IColorEditorWidget.
 */
package com.drarovan.widget.complex.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAlphaPickerWidgetBase
   extends IColorEditorWidget
{
   @Override
   ObjectClassDefinition< ? extends IAlphaPickerWidget> getDefinition();
}
