/*
 * Adds one integer line spacing property to the text input style contract, reachable as an int, as
 * an Int32Attribute, or through change listeners.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ITextEditorStyleBase extends ITextInputStyle {
	/**
	 * Narrows the inherited definition to classes of ITextEditorStyle.
	 */
	@Override
	ObjectClassDefinition<? extends ITextEditorStyle> getDefinition();

	int getLineSpacing();

	void setLineSpacing(int value);

	Int32Attribute getLineSpacingAttribute();

	void addLineSpacingListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	void removeLineSpacingListener(EventListener<? super ValueChangedEvent<Integer>> listener);
}
