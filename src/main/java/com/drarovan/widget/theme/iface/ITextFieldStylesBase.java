/*
 * Describes a collection of text field styles with four named slots (popup, browser search,
 * transport, console input), each a one-to-one link to an ITextFieldStyle. Each slot offers a
 * getter, its OneToOneRelationship, a setter, and add and remove listener methods typed to
 * ValueChangedEvent<ITextFieldStyle>.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface ITextFieldStylesBase extends IStyles {
	@Override
	ObjectClassDefinition<? extends ITextFieldStyles> getDefinition();

	/**
	 * Narrows the inherited style list to ITextFieldStyle elements; the named slots have their own
	 * accessors.
	 */
	@Override
	List<? extends ITextFieldStyle> getStyles();

	ITextFieldStyle getPopupStyle();

	OneToOneRelationship<? extends ITextFieldStyle> getPopupStyleRelationship();

	/**
	 * The setter's parameter is the interface type, so any ITextFieldStyle implementation can be
	 * linked into the slot.
	 */
	void setPopupStyle(ITextFieldStyle child);

	void addPopupStyleListener(EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener);

	void removePopupStyleListener(EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener);

	ITextFieldStyle getBrowserSearchStyle();

	OneToOneRelationship<? extends ITextFieldStyle> getBrowserSearchStyleRelationship();

	void setBrowserSearchStyle(ITextFieldStyle child);

	void addBrowserSearchStyleListener(EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener);

	void removeBrowserSearchStyleListener(EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener);

	ITextFieldStyle getTransportStyle();

	OneToOneRelationship<? extends ITextFieldStyle> getTransportStyleRelationship();

	void setTransportStyle(ITextFieldStyle child);

	void addTransportStyleListener(EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener);

	void removeTransportStyleListener(EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener);

	ITextFieldStyle getConsoleInputStyle();

	OneToOneRelationship<? extends ITextFieldStyle> getConsoleInputStyleRelationship();

	void setConsoleInputStyle(ITextFieldStyle child);

	void addConsoleInputStyleListener(EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener);

	void removeConsoleInputStyleListener(EventListener<? super ValueChangedEvent<ITextFieldStyle>> listener);
}
