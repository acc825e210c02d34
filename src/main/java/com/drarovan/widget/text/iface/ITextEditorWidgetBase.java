/*
 * Text editor contract over ITextWidget: a text editor style and a string to show when empty, the
 * latter exposed as a value, a StringAttribute and change listeners; getDefinition is narrowed to
 * editor definitions.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.theme.iface.ITextEditorStyle;

public interface ITextEditorWidgetBase extends ITextWidget {
   ObjectClassDefinition<? extends ITextEditorWidget> getDefinition();

   /**
    * Returns the same style type as the multi-line text input contract.
    */
   ITextEditorStyle getStyle();

   String getTextToShowWhenEmpty();
   void setTextToShowWhenEmpty(String value);
   StringAttribute getTextToShowWhenEmptyAttribute();
   void addTextToShowWhenEmptyListener(EventListener<? super ValueChangedEvent<String>> listener);
   void removeTextToShowWhenEmptyListener(EventListener<? super ValueChangedEvent<String>> listener);
}
