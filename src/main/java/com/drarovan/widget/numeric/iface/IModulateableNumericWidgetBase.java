/*
 * Adds a modulated value to ranged numeric widgets, in raw and normalized double forms, plus a
 * flag for whether to draw it. Each property has a getter, a setter, an attribute and a listener
 * pair, and the knob, display slider and number field bases all build on this contract.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IModulateableNumericWidgetBase extends IRangedNumericWidget
{
	ObjectClassDefinition<? extends IModulateableNumericWidget> getDefinition();

	double getModulatedValue();
	void setModulatedValue(double value);
	DoubleAttribute getModulatedValueAttribute();
	void addModulatedValueListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removeModulatedValueListener(EventListener<? super ValueChangedEvent<Double>> listener);

	/**
	 * Mirrors the value and normalized value pair of the ranged interface, here for the modulated
	 * value.
	 */
	double getNormalizedModulatedValue();
	void setNormalizedModulatedValue(double value);
	DoubleAttribute getNormalizedModulatedValueAttribute();
	void addNormalizedModulatedValueListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removeNormalizedModulatedValueListener(EventListener<? super ValueChangedEvent<Double>> listener);

	boolean shouldDrawModulatedValue();
	void setShouldDrawModulatedValue(boolean value);
	BoolAttribute getShouldDrawModulatedValueAttribute();
	void addShouldDrawModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeShouldDrawModulatedValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
}
