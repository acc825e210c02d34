/*
 * Defines the contract shared by every numeric widget: a label, a double value, integer-only and
 * pixel-step settings, tooltip and color overrides, and three signals for the start, end and
 * set-to-default of an adjustment. Each plain property comes as a getter, a setter, an attribute
 * object and a pair of listener methods taking ValueChangedEvent of the boxed type. The color
 * properties expose a OneToOneRelationship instead of an attribute. The three signals carry this
 * package's event classes.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.numeric.event.NumericWidgetFinishedAdjustingEvent;
import com.drarovan.widget.numeric.event.NumericWidgetSetToDefaultValueEvent;
import com.drarovan.widget.numeric.event.NumericWidgetStartedAdjustingEvent;
import com.drarovan.widget.theme.iface.IColorStyle;

public interface INumericWidgetBase extends IWidget
{
	/**
	 * Returns the class definition typed to numeric widgets; each sub-interface narrows the
	 * wildcard to its own type, which Java allows as a covariant return.
	 */
	ObjectClassDefinition<? extends INumericWidget> getDefinition();

	String getLabel();
	void setLabel(String value);
	StringAttribute getLabelAttribute();
	void addLabelListener(EventListener<? super ValueChangedEvent<String>> listener);
	void removeLabelListener(EventListener<? super ValueChangedEvent<String>> listener);

	/**
	 * Unlike the other properties, adjusting has no setter declared here; callers read it through
	 * the getter or attribute and watch it through listeners.
	 */
	boolean isAdjusting();
	BoolAttribute getIsAdjustingAttribute();
	void addIsAdjustingListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeIsAdjustingListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	/**
	 * The raw value is a double; the ranged sub-interface adds min, max and a normalized form
	 * beside it.
	 */
	double getValue();
	void setValue(double value);
	DoubleAttribute getValueAttribute();
	void addValueListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removeValueListener(EventListener<? super ValueChangedEvent<Double>> listener);

	boolean isIntegerValue();
	void setIsIntegerValue(boolean value);
	BoolAttribute getIsIntegerValueAttribute();
	void addIsIntegerValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeIsIntegerValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	double getPixelStepSize();
	void setPixelStepSize(double value);
	DoubleAttribute getPixelStepSizeAttribute();
	void addPixelStepSizeListener(EventListener<? super ValueChangedEvent<Double>> listener);
	void removePixelStepSizeListener(EventListener<? super ValueChangedEvent<Double>> listener);

	boolean shouldUpdateTooltipFromValueProvider();
	void setShouldUpdateTooltipFromValueProvider(boolean value);
	BoolAttribute getShouldUpdateTooltipFromValueProviderAttribute();
	void addShouldUpdateTooltipFromValueProviderListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
	void removeShouldUpdateTooltipFromValueProviderListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	/**
	 * Color overrides are held as one-to-one relationships to IColorStyle objects rather than as
	 * attributes, and their listeners get ValueChangedEvent of IColorStyle.
	 */
	IColorStyle getOverriddenValueColor();
	OneToOneRelationship<? extends IColorStyle> getOverriddenValueColorRelationship();
	void setOverriddenValueColor(IColorStyle value);
	void addOverriddenValueColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	void removeOverriddenValueColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	IColorStyle getOverriddenTextColor();
	OneToOneRelationship<? extends IColorStyle> getOverriddenTextColorRelationship();
	void setOverriddenTextColor(IColorStyle value);
	void addOverriddenTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);
	void removeOverriddenTextColorListener(EventListener<? super ValueChangedEvent<IColorStyle>> listener);

	/**
	 * The signal carries NumericWidgetStartedAdjustingEvent; as the wildcard allows, listeners may
	 * be typed to any supertype of that event.
	 */
	Signal<NumericWidgetStartedAdjustingEvent> getStartedAdjustingSignal();
	void addStartedAdjustingListener(EventListener<? super NumericWidgetStartedAdjustingEvent> listener);
	void removeStartedAdjustingListener(EventListener<? super NumericWidgetStartedAdjustingEvent> listener);

	/**
	 * Its event carries the same long-running, multi-event flag as the started event.
	 */
	Signal<NumericWidgetFinishedAdjustingEvent> getFinishedAdjustingSignal();
	void addFinishedAdjustingListener(EventListener<? super NumericWidgetFinishedAdjustingEvent> listener);
	void removeFinishedAdjustingListener(EventListener<? super NumericWidgetFinishedAdjustingEvent> listener);

	/**
	 * Its event carries only the source widget, with no parameters.
	 */
	Signal<NumericWidgetSetToDefaultValueEvent> getSetToDefaultValueSignal();
	void addSetToDefaultValueListener(EventListener<? super NumericWidgetSetToDefaultValueEvent> listener);
	void removeSetToDefaultValueListener(EventListener<? super NumericWidgetSetToDefaultValueEvent> listener);
}
