/*
 * Adds a handle button state, a preferred length and a horizontal orientation flag to the
 * modulateable numeric widget contract. Each has a getter, a setter, an attribute object and
 * listener add and remove methods typed to ValueChangedEvent of the boxed value.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.button.ButtonState;

public interface IDisplaySliderWidgetBase extends IModulateableNumericWidget
{
	/**
	 * Narrows the inherited definition return type to display slider classes, as a covariant
	 * override.
	 */
	ObjectClassDefinition<? extends IDisplaySliderWidget> getDefinition();

	ButtonState getHandleState();
	void setHandleState(ButtonState value);
	EnumAttribute<ButtonState> getHandleStateAttribute();
	void addHandleStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);
	void removeHandleStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);

	/**
	 * Length is an int, so listeners get boxed Integer values.
	 */
	int getPreferredLength();
	void setPreferredLength(int value);
	Int32Attribute getPreferredLengthAttribute();
	void addPreferredLengthListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	void removePreferredLengthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	boolean isHorizontal();
	void setIsHorizontal(boolean value);
	BoolAttribute getIsHorizontalAttribute();
	void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
