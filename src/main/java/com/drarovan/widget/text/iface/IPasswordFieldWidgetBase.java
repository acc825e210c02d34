/*
 * Password field contract: a text field that narrows getDefinition and adds nothing else.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPasswordFieldWidgetBase extends ITextFieldWidget {
   ObjectClassDefinition<? extends IPasswordFieldWidget> getDefinition();
}
