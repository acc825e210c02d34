/*
 * Describes a toggle button style as two complete button styles, one for the selected state and
 * one for the unselected state, each linked as an IButtonStyle child with getter, relationship,
 * setter and listener methods.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IToggleButtonStyleBase extends IStyle {
	@Override
	ObjectClassDefinition<? extends IToggleButtonStyle> getDefinition();

	/**
	 * Each state reuses IButtonStyle whole, so everything a plain button style defines can differ
	 * between the two states.
	 */
	IButtonStyle getSelectedState();

	OneToOneRelationship<? extends IButtonStyle> getSelectedStateRelationship();

	void setSelectedState(IButtonStyle child);

	void addSelectedStateListener(EventListener<? super ValueChangedEvent<IButtonStyle>> listener);

	void removeSelectedStateListener(EventListener<? super ValueChangedEvent<IButtonStyle>> listener);

	IButtonStyle getUnselectedState();

	OneToOneRelationship<? extends IButtonStyle> getUnselectedStateRelationship();

	void setUnselectedState(IButtonStyle child);

	void addUnselectedStateListener(EventListener<? super ValueChangedEvent<IButtonStyle>> listener);

	void removeUnselectedStateListener(EventListener<? super ValueChangedEvent<IButtonStyle>> listener);
}
