/*
 * Text field contract over ITextWidget: a text field style, a string to show when empty, and a
 * text-entered signal that carries TextFieldWidgetTextEnteredEvent.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.text.event.TextFieldWidgetTextEnteredEvent;
import com.drarovan.widget.theme.iface.ITextFieldStyle;

public interface ITextFieldWidgetBase extends ITextWidget {
   ObjectClassDefinition<? extends ITextFieldWidget> getDefinition();

   /**
    * Shares ITextFieldStyle with the single-line text input contract.
    */
   ITextFieldStyle getStyle();

   String getTextToShowWhenEmpty();
   void setTextToShowWhenEmpty(String value);
   StringAttribute getTextToShowWhenEmptyAttribute();
   void addTextToShowWhenEmptyListener(EventListener<? super ValueChangedEvent<String>> listener);
   void removeTextToShowWhenEmptyListener(EventListener<? super ValueChangedEvent<String>> listener);

   /**
    * Listeners take TextFieldWidgetTextEnteredEvent or a supertype; getText on the event yields
    * the entered string.
    */
   Signal<TextFieldWidgetTextEnteredEvent> getTextEnteredSignal();
   void addTextEnteredListener(EventListener<? super TextFieldWidgetTextEnteredEvent> listener);
   void removeTextEnteredListener(EventListener<? super TextFieldWidgetTextEnteredEvent> listener);
}
