/*
 * Declares the properties of a number field built on the modulateable numeric widget: shown value
 * text, truncation mode, ranged and mouse-adjust flags, digit counts, editing state, bar
 * visibility, button state and horizontal text alignment. Each comes as a getter, a setter, an
 * attribute object and a listener add and remove pair, with listeners typed to ValueChangedEvent
 * of the boxed value.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.button.ButtonState;

public interface INumberFieldWidgetBase extends IModulateableNumericWidget
{
	/**
	 * Narrowed here so that the icon and multi variants, which extend INumberFieldWidget, can
	 * narrow it again.
	 */
	ObjectClassDefinition<? extends INumberFieldWidget> getDefinition();

	/**
	 * Value text is its own String attribute beside the inherited double value; nothing declared
	 * here ties the two together.
	 */
	String getValueText();
	void setValueText(String value);
	StringAttribute getValueTextAttribute();
	void addValueTextListener(EventListener<? super ValueChangedEvent<String>> listener);
	void removeValueTextListener(EventListener<? super ValueChangedEvent<String>> listener);

	TextTruncationMode getTextTruncationMode();
	void setTextTruncationMode(TextTruncationMode value);
	EnumAttribute<TextTruncationMode> getTextTruncationModeAttribute();
	void addTextTruncationModeListener(EventListener<? super ValueChangedEvent<TextTruncationMode>> listener);
	void removeTextTruncationModeListener(EventListener<? super ValueChangedEvent<TextTruncationMode>> listener);

	/**
	 * isRanged is a plain flag on this widget, separate from the IRangedNumericWidget type it
	 * already inherits through the modulateable interface.
	 */
	boolean isRanged();
	void setIsRanged(boolean value);
	BoolAttribute getIsRangedAttribute();
	void addIsRangedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeIsRangedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	boolean canAdjustValueWithMouse();
	void setCanAdjustValueWithMouse(boolean value);
	BoolAttribute getCanAdjustValueWithMouseAttribute();
	void addCanAdjustValueWithMouseListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeCanAdjustValueWithMouseListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	/**
	 * Minimum and preferred digit counts are two independent int properties; the interface sets no
	 * order between them.
	 */
	int getMinDigits();
	void setMinDigits(int value);
	Int32Attribute getMinDigitsAttribute();
	void addMinDigitsListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	void removeMinDigitsListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	int getPreferredDigits();
	void setPreferredDigits(int value);
	Int32Attribute getPreferredDigitsAttribute();
	void addPreferredDigitsListener(EventListener<? super ValueChangedEvent<Integer>> listener);
	void removePreferredDigitsListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	/**
	 * Editing state has a setter, unlike the inherited adjusting flag, which has none.
	 */
	boolean isEditingValue();
	void setIsEditingValue(boolean value);
	BoolAttribute getIsEditingValueAttribute();
	void addIsEditingValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeIsEditingValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	boolean shouldShowBar();
	void setShouldShowBar(boolean value);
	BoolAttribute getShouldShowBarAttribute();
	void addShouldShowBarListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeShouldShowBarListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	/**
	 * Uses the same ButtonState enum as the display slider handle.
	 */
	ButtonState getButtonState();
	void setButtonState(ButtonState value);
	EnumAttribute<ButtonState> getButtonStateAttribute();
	void addButtonStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);
	void removeButtonStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener);

	/**
	 * Alignment is the only float property here, so its attribute is a FloatAttribute and its
	 * listeners get boxed Float values.
	 */
	float getHorizTextAlignment();
	void setHorizTextAlignment(float value);
	FloatAttribute getHorizTextAlignmentAttribute();
	void addHorizTextAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener);
	void removeHorizTextAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener);
}
