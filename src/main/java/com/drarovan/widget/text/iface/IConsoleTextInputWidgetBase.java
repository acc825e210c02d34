/*
 * Console text input contract over ITextWidget: getDefinition is narrowed to console text input
 * definitions, and a text-entered signal is added.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.text.event.ConsoleTextInputWidgetTextEnteredEvent;

public interface IConsoleTextInputWidgetBase extends ITextWidget {
   ObjectClassDefinition<? extends IConsoleTextInputWidget> getDefinition();

   /**
    * The signal's event is ConsoleTextInputWidgetTextEnteredEvent; the add and remove methods
    * accept listeners for it or any supertype.
    */
   Signal<ConsoleTextInputWidgetTextEnteredEvent> getTextEnteredSignal();
   void addTextEnteredListener(EventListener<? super ConsoleTextInputWidgetTextEnteredEvent> listener);
   void removeTextEnteredListener(EventListener<? super ConsoleTextInputWidgetTextEnteredEvent> listener);
}
