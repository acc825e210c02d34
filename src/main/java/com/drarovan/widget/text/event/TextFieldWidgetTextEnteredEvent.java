/*
 * Signal event for text entered in a text field widget, exposing that text both through getText
 * and as parameter 0.
 */
package com.drarovan.widget.text.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.text.iface.ITextFieldWidget;

public class TextFieldWidgetTextEnteredEvent extends SignalEvent {

   public TextFieldWidgetTextEnteredEvent(final ITextFieldWidget source, final String text) {
      super(source);
      mText = text;
   }

   @Override
   public int getParamCount() {
      return 1;
   }

   @Override
   public Object getParamAt(final int index) {
      // getParamCount is 1, so only index 0 is accepted; any other index throws
      // IllegalStateException.
      assert index >= 0 && index < getParamCount();
      final Object result;
      switch (index) {
         case 0:
            result = mText;
            break;
         default:
            throw new IllegalStateException();
      }
      return result;
   }

   public String getText() {
      return mText;
   }

   private final String mText;
}
