/*
 * Defines the shared style contract for text input widgets, extended by the text editor and text
 * field styles. It links six IColorStyle children (background, cursor, selected text background,
 * unfocused selected text background, text, selected text), one IFontStyle and one IBorderStyle,
 * each with getter, relationship, setter and listener methods, plus an IMargins child.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ITextInputStyleBase extends IStyle {
	/**
	 * Subinterfaces such as ITextFieldStyleBase narrow this again; that compiles because their
	 * wildcard bound is a subtype of ITextInputStyle.
	 */
	@Override
	ObjectClassDefinition<? extends ITextInputStyle> getDefinition();

	/**
	 * Colors are child IColorStyle objects, not primitive values, so each slot can be replaced as
	 * a whole or observed through its listener.
	 */
	IColorStyle getBackgroundColor();

	OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship();

	void setBackgroundColor(IColorStyle child);

	void addBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	void removeBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	IColorStyle getCursorColor();

	OneToOneRelationship<? extends IColorStyle> getCursorColorRelationship();

	void setCursorColor(IColorStyle child);

	void addCursorColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	void removeCursorColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	IColorStyle getSelectedTextBackgroundColor();

	OneToOneRelationship<? extends IColorStyle> getSelectedTextBackgroundColorRelationship();

	void setSelectedTextBackgroundColor(IColorStyle child);

	void addSelectedTextBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	void removeSelectedTextBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	IColorStyle getNotFocusedSelectedTextBackgroundColor();

	OneToOneRelationship<? extends IColorStyle> getNotFocusedSelectedTextBackgroundColorRelationship();

	void setNotFocusedSelectedTextBackgroundColor(IColorStyle child);

	void addNotFocusedSelectedTextBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	void removeNotFocusedSelectedTextBackgroundColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	IColorStyle getTextColor();

	OneToOneRelationship<? extends IColorStyle> getTextColorRelationship();

	void setTextColor(IColorStyle child);

	void addTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	void removeTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	IColorStyle getSelectedTextColor();

	OneToOneRelationship<? extends IColorStyle> getSelectedTextColorRelationship();

	void setSelectedTextColor(IColorStyle child);

	void addSelectedTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	void removeSelectedTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	/**
	 * Font and border use their own child types rather than IColorStyle, so their listener events
	 * carry IFontStyle and IBorderStyle values.
	 */
	IFontStyle getFont();

	OneToOneRelationship<? extends IFontStyle> getFontRelationship();

	void setFont(IFontStyle child);

	void addFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);

	void removeFontListener(EventListener<? super ValueChangedEvent<IFontStyle>> listener);

	IBorderStyle getBorder();

	OneToOneRelationship<? extends IBorderStyle> getBorderRelationship();

	void setBorder(IBorderStyle child);

	void addBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener);

	void removeBorderListener(EventListener<? super ValueChangedEvent<IBorderStyle>> listener);

	/**
	 * Unlike the other children, margins have only a getter and a relationship accessor here; this
	 * interface declares no setter or listener for them.
	 */
	IMargins getMargins();

	OneToOneRelationship<? extends IMargins> getMarginsRelationship();
}
