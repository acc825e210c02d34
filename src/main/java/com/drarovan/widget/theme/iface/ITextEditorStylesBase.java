/*
 * Describes a collection of text editor styles with five named slots (console text, error text,
 * description text, user input, title text), each holding one ITextEditorStyle. Every slot repeats
 * one pattern: a getter for the current style, the OneToOneRelationship that holds the link, a
 * setter taking the child style, and add and remove methods for listeners of
 * ValueChangedEvent<ITextEditorStyle>.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface ITextEditorStylesBase extends IStyles {
	@Override
	ObjectClassDefinition<? extends ITextEditorStyles> getDefinition();

	/**
	 * Narrows the inherited style list so callers get ITextEditorStyle elements without casting;
	 * the named slots have their own accessors beside it.
	 */
	@Override
	List<? extends ITextEditorStyle> getStyles();

	ITextEditorStyle getConsoleTextStyle();

	/**
	 * Exposes the link itself as a model relationship object, for code that works with
	 * relationships generically instead of through the typed getter and setter.
	 */
	OneToOneRelationship<? extends ITextEditorStyle> getConsoleTextStyleRelationship();

	void setConsoleTextStyle(ITextEditorStyle child);

	/**
	 * The ? super bound lets a listener written for a broader event type register here too.
	 */
	void addConsoleTextStyleListener(EventListener<? super ValueChangedEvent<ITextEditorStyle>> listener);

	void removeConsoleTextStyleListener(EventListener<? super ValueChangedEvent<ITextEditorStyle>> listener);

	ITextEditorStyle getErrorTextStyle();

	OneToOneRelationship<? extends ITextEditorStyle> getErrorTextStyleRelationship();

	void setErrorTextStyle(ITextEditorStyle child);

	void addErrorTextStyleListener(EventListener<? super ValueChangedEvent<ITextEditorStyle>> listener);

	void removeErrorTextStyleListener(EventListener<? super ValueChangedEvent<ITextEditorStyle>> listener);

	ITextEditorStyle getDescriptionTextStyle();

	OneToOneRelationship<? extends ITextEditorStyle> getDescriptionTextStyleRelationship();

	void setDescriptionTextStyle(ITextEditorStyle child);

	void addDescriptionTextStyleListener(EventListener<? super ValueChangedEvent<ITextEditorStyle>> listener);

	void removeDescriptionTextStyleListener(EventListener<? super ValueChangedEvent<ITextEditorStyle>> listener);

	ITextEditorStyle getUserInputStyle();

	OneToOneRelationship<? extends ITextEditorStyle> getUserInputStyleRelationship();

	void setUserInputStyle(ITextEditorStyle child);

	void addUserInputStyleListener(EventListener<? super ValueChangedEvent<ITextEditorStyle>> listener);

	void removeUserInputStyleListener(EventListener<? super ValueChangedEvent<ITextEditorStyle>> listener);

	ITextEditorStyle getTitleTextStyle();

	OneToOneRelationship<? extends ITextEditorStyle> getTitleTextStyleRelationship();

	void setTitleTextStyle(ITextEditorStyle child);

	void addTitleTextStyleListener(EventListener<? super ValueChangedEvent<ITextEditorStyle>> listener);

	void removeTitleTextStyleListener(EventListener<? super ValueChangedEvent<ITextEditorStyle>> listener);
}
