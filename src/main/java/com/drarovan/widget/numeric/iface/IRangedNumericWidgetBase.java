/*
 * Extends the numeric widget contract with a range: a bipolar flag, min and max values, a
 * normalized value, a text-edit permission and value tooltip options. Every property follows the
 * getter, setter, attribute, add-listener and remove-listener pattern, with listeners receiving
 * ValueChangedEvent of the boxed Boolean or Double.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IRangedNumericWidgetBase extends INumericWidget
{
	/**
	 * Narrows the definition type to ranged widgets, so that sub-interfaces can narrow it further.
	 */
	ObjectClassDefinition<? extends IRangedNumericWidget> getDefinition();

	boolean isBipolar();
	void setIsBipolar(boolean value);
	BoolAttribute getIsBipolarAttribute();
	void addIsBipolarListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeIsBipolarListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	double getMinValue();
	void setMinValue(double value);
	DoubleAttribute getMinValueAttribute();
	void addMinValueListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removeMinValueListener(EventListener<? super ValueChangedEvent<Double>> listener);

	double getMaxValue();
	void setMaxValue(double value);
	DoubleAttribute getMaxValueAttribute();
	void addMaxValueListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removeMaxValueListener(EventListener<? super ValueChangedEvent<Double>> listener);

	/**
	 * A second double property beside the inherited getValue; any mapping between the two through
	 * min and max is left to implementations.
	 */
	double getNormalizedValue();
	void setNormalizedValue(double value);
	DoubleAttribute getNormalizedValueAttribute();
	void addNormalizedValueListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removeNormalizedValueListener(EventListener<? super ValueChangedEvent<Double>> listener);

	/**
	 * Boolean getters here mix the get prefix, as in getAllowTextEdit, with the should and is
	 * prefixes, so callers must use the names as declared.
	 */
	boolean getAllowTextEdit();
	void setAllowTextEdit(boolean value);
	BoolAttribute getAllowTextEditAttribute();
	void addAllowTextEditListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeAllowTextEditListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	boolean shouldShowValueTooltip();
	void setShouldShowValueTooltip(boolean value);
	BoolAttribute getShouldShowValueTooltipAttribute();
	void addShouldShowValueTooltipListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeShouldShowValueTooltipListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	/**
	 * Tooltip placement is a separate flag from shouldShowValueTooltip.
	 */
	boolean getPlaceValueTooltipAbove();
	void setPlaceValueTooltipAbove(boolean value);
	BoolAttribute getPlaceValueTooltipAboveAttribute();
	void addPlaceValueTooltipAboveListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removePlaceValueTooltipAboveListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
