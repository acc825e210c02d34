/*
 * Password text input contract: a single-line text input that narrows only getDefinition.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPasswordTextInputWidgetBase extends ISingleLineTextInputWidget {
   ObjectClassDefinition<? extends IPasswordTextInputWidget> getDefinition();
}
