/*
 * Extends multi-line text input with a text property, exposed as a string value, a StringAttribute
 * and change listeners that receive ValueChangedEvent of String; getDefinition is narrowed to
 * multi-line text widgets.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMultiLineTextWidgetBase extends IMultiLineTextInputWidget {
   ObjectClassDefinition<? extends IMultiLineTextWidget> getDefinition();

   String getText();
   void setText(String value);
   StringAttribute getTextAttribute();
   void addTextListener(EventListener<? super ValueChangedEvent<String>> listener);
   void removeTextListener(EventListener<? super ValueChangedEvent<String>> listener);
}
