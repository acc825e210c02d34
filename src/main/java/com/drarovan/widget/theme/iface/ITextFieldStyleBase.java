/*
 * Extends the text input style contract with a font and a text color for the empty-text case of a
 * text field, each held as a one-to-one child with getter, relationship, setter and listener
 * methods.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ITextFieldStyleBase extends ITextInputStyle {
	@Override
	ObjectClassDefinition<? extends ITextFieldStyle> getDefinition();

	IFontStyle getFontForEmptyText();

	OneToOneRelationship<? extends IFontStyle> getFontForEmptyTextRelationship();

	void setFontForEmptyText(IFontStyle child);

	void addFontForEmptyTextListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);

	void removeFontForEmptyTextListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);

	/**
	 * Typed as IColorStyle, the same child type as the inherited text color, so one style type
	 * serves both slots.
	 */
	IColorStyle getTextColorForEmptyText();

	OneToOneRelationship<? extends IColorStyle> getTextColorForEmptyTextRelationship();

	void setTextColorForEmptyText(IColorStyle child);

	void addTextColorForEmptyTextListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	void removeTextColorForEmptyTextListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
}
