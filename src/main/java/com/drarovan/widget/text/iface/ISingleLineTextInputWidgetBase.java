/*
 * Single-line text input contract over ITextInputWidget: a text field style, a string property for
 * text to show when empty, and a text-entered signal whose events carry the entered string.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.text.event.SingleLineTextInputWidgetTextEnteredEvent;
import com.drarovan.widget.theme.iface.ITextFieldStyle;

public interface ISingleLineTextInputWidgetBase extends ITextInputWidget {
   ObjectClassDefinition<? extends ISingleLineTextInputWidget> getDefinition();

   ITextFieldStyle getStyle();

   /**
    * Has the same property shape as in the text field and text editor contracts: value,
    * StringAttribute and change listeners.
    */
   String getTextToShowWhenEmpty();
   void setTextToShowWhenEmpty(String value);
   StringAttribute getTextToShowWhenEmptyAttribute();
   void addTextToShowWhenEmptyListener(EventListener<? super ValueChangedEvent<String>> listener);
   void removeTextToShowWhenEmptyListener(EventListener<? super ValueChangedEvent<String>> listener);

   /**
    * Events are SingleLineTextInputWidgetTextEnteredEvent, a different type from the text field's
    * event, so listeners typed for the text field event do not fit here.
    */
   Signal<SingleLineTextInputWidgetTextEnteredEvent> getTextEnteredSignal();
   void addTextEnteredListener(EventListener<? super SingleLineTextInputWidgetTextEnteredEvent> listener);
   void removeTextEnteredListener(EventListener<? super SingleLineTextInputWidgetTextEnteredEvent> listener);
}
