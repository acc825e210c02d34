/*
 * Builds the parts shared by every audio interface mixer channel strip: a header with the title, a
 * Line/Inst pair of input-type buttons, level meters with scales on both sides, and knobs with a
 * value label underneath. A subclass calls initAudioInterfaceMixerChannelWidget, which runs the
 * layout's own setup and then stores the interface and the title. Widget state is tied to model
 * values through automate, so selection, meter bars, peaks and label text follow the attributes.
 * Button clicks write back through setValue. Every meter built here shares one static
 * value-to-position mapping, which compresses levels non-linearly into 0..1.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerChannelWidget;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.layout.policy.ValueToMaximumLengthPolicy;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.FloatValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.adapt.StringFunctionValue;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.widget.analysis.MeterWidget;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.numeric.KnobWidget;
import com.drarovan.widget.numeric.ValueTextProvider;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;
import com.drarovan.widget.theme.KnobSizeStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

public abstract class AudioInterfaceMixerChannelWidget extends AudioInterfaceMixerChannelWidgetBase implements IAudioInterfaceMixerChannelWidget
{
	
protected AudioInterfaceMixerChannelWidget()
{
}

protected final void initAudioInterfaceMixerChannelWidget(
	IAudioInterface audioInterface,
	String title)
{
	// The layout setup runs before the properties are stored, so anything it reads through
	// getTitle or getAudioInterface still sees the defaults: an empty title and a null interface.
	super.initAudioInterfaceMixerChannelLayout();
	
	initAudioInterfaceMixerChannelWidgetProperties(
		audioInterface,
		title);
}

@Override
protected ResizePolicy getContentBoxWidthPolicy()
{
	// This is the same 69-pixel policy as NARROW_WIDTH_POLICY; the 1/2 input strip overrides it
	// with the 143-pixel DOUBLE_WIDTH_POLICY.
	return WIDE_WIDTH_POLICY;
}

@Override
protected Widget createHeaderSection()
{
	return BorderedCellWidget.create(
		TextLabelWidget.createSubtleLight(
			getTitle()),
		0,
		0,
		0,
		3);
}

/**
 * With no enable value, both buttons are always enabled and their selection follows only the input
 * type.
 */
protected Widget createLineInstInputTypeChooser(final EnumAttribute<InputType> inputTypeAttribute)
{
	return createLineInstInputTypeChooser(
	inputTypeAttribute,
	null);
}

/**
 * Both buttons read the same attribute, so clicking one makes it selected and the other
 * unselected. When isEnabledValue is given, selection is also ANDed with it, so a disabled pair
 * shows neither button selected.
 */
protected Widget createLineInstInputTypeChooser(
	final EnumAttribute<InputType> inputTypeAttribute,
	BooleanValue isEnabledValue)
{
	final PushToggleButtonWidget lineInputTypeButton =
	PushToggleButtonWidget.create("Line");
	
	lineInputTypeButton.setStyle(
	AudioInterfaceWidget.mPushToggleButtonStyle);
	
	if (isEnabledValue != null)
	{
		// For example, with the attribute at INSTRUMENT and the enable value true, Line is
		// unselected and Inst is selected; if the enable value turns false, both become
		// unselected.
		automate(
			lineInputTypeButton.getIsSelectedAttribute(),
			inputTypeAttribute
			.equalsValue(InputType.LINE)
			.andValue(isEnabledValue));
	
		automate(
			lineInputTypeButton.getIsEnabledAttribute(),
			isEnabledValue);
	}
	else
	{
		automate(
			lineInputTypeButton.getIsSelectedAttribute(),
			inputTypeAttribute.equalsValue(InputType.LINE));
	}
	
	// The click only writes the attribute; the button's selected look then changes through the
	// automation above, not by toggling the button itself.
	lineInputTypeButton.setClickedRunnable(
		() -> inputTypeAttribute.setValue(InputType.LINE));
	
	final PushToggleButtonWidget instInputTypeButton =
	PushToggleButtonWidget.create("Inst");
	
	instInputTypeButton.setStyle(
	AudioInterfaceWidget.mPushToggleButtonStyle);
	
	if (isEnabledValue != null)
	{
		automate(
			instInputTypeButton.getIsSelectedAttribute(),
			inputTypeAttribute
			.equalsValue(InputType.INSTRUMENT)
			.andValue(isEnabledValue));
		
		automate(
			instInputTypeButton.getIsEnabledAttribute(),
			isEnabledValue);
	}
	else
	{
		automate(
			instInputTypeButton.getIsSelectedAttribute(),
			inputTypeAttribute.equalsValue(InputType.INSTRUMENT));
	}
	
	instInputTypeButton.setClickedRunnable(
		() -> inputTypeAttribute.setValue(InputType.INSTRUMENT));
	
	final HardCornerBoxWidget box =
	HardCornerBoxWidget.wrapInHorizontal(
		lineInputTypeButton,
		instInputTypeButton);
	
	box.setGap(
		1);
	
	return box;
}

/**
 * The same value and peak objects are passed for both sides, which is what createStereoMeter
 * checks to produce a single meter.
 */
protected static Widget createMonoMeterWithLabels(
	FloatValue value,
	FloatValue peak)
{
	return createStereoMeterWithLabels(
		value,
		peak,
		value,
		peak);
}

/**
 * Lays out the left scale, the meter and the right scale with a 1-pixel gap, centred horizontally.
 * The two scales are built the same way except that the right one is flagged as the right side.
 */
protected static Widget createStereoMeterWithLabels(
	FloatValue left,
	FloatValue leftPeak,
	FloatValue right,
	FloatValue rightPeak)
{
	final BoxWidget box =
	BoxWidget.createHorizontal(
		1);
	
	final AudioInterfaceMeterScaleWidget leftScale =
	AudioInterfaceMeterScaleWidget.create();

	leftScale.setShowValues(true);

	leftScale.setHorizAlignment(1);
	
	box.addChildWidget(
		leftScale);
	
	final Widget stereoMeter =
	createStereoMeter(
		left,
		leftPeak,
		right,
		rightPeak);
	
	box.addChildWidgetWithWeight(
		stereoMeter,
		0);
	
	final AudioInterfaceMeterScaleWidget rightScale =
	AudioInterfaceMeterScaleWidget.create();
	
	rightScale.setShowValues(true);
	
	rightScale.setHorizAlignment(1);
	
	rightScale.setIsRightSide(true);
	
	box.addChildWidget(
		rightScale);
	
	box.setHorizAlignment(0.5f);
	
	return BorderedCellWidget.create(
		box,
		0,
		0,
		0,
		20);
}

protected static Widget createStereoMeter(
	FloatValue left,
	FloatValue leftPeak,
	FloatValue right,
	FloatValue rightPeak)
{
	// Mono is decided by reference identity, not equals, so two separately created but equal
	// values still give two meters.
	final boolean isMono =
	(left == right &&
	leftPeak == rightPeak);
	
	// A mono meter is 20 wide; a stereo pair is two 10-wide meters plus a 1-pixel gap, so 21 in
	// total.
	final FixedLengthPolicy meterWidthPolicy =
	new FixedLengthPolicy(
		isMono ? 20 : 10);
	
	final MeterWidget leftMeter =
	MeterWidget.create();
	
	leftMeter.setValueToPositionProvider(
		AudioInterfaceMixerChannelWidget.valueToPositionProvider);
	
	automate(
		leftMeter.getBarValueAttribute(),
		left);
	
	// The peak may be null, and then no peak is automated; the bar value has no such check.
	if (leftPeak != null)
	{
		automate(
			leftMeter.getPeakValueAttribute(),
			leftPeak);
	}
	
	leftMeter.setWidthResizePolicy(
		meterWidthPolicy);
	
	// The single mono meter is returned as it is, without the 191 height policy that the stereo
	// box gets below.
	if (isMono)
	{
		return leftMeter;
	}
	
	final MeterWidget rightMeter =
	MeterWidget.create();
	
	automate(
		rightMeter.getBarValueAttribute(),
		right);
	
	if (rightPeak != null)
	{
		automate(
			rightMeter.getPeakValueAttribute(),
			rightPeak);
	}
	
	rightMeter.setValueToPositionProvider(
		AudioInterfaceMixerChannelWidget.valueToPositionProvider);
	
	rightMeter.setWidthResizePolicy(
		meterWidthPolicy);
	
	final BoxWidget metersBox =
	BoxWidget.wrapInHorizontalBox(
		1,
		leftMeter,
		rightMeter);
	
	final ValueToMaximumLengthPolicy meterHeightPolicy =
	new ValueToMaximumLengthPolicy(
		191);
	
	metersBox.setHeightResizePolicy(
		meterHeightPolicy);
	
	return metersBox;
}

protected static final FixedLengthPolicy NARROW_WIDTH_POLICY =
new FixedLengthPolicy(
	69);

protected static final FixedLengthPolicy WIDE_WIDTH_POLICY =
new FixedLengthPolicy(
	69);

protected static final FixedLengthPolicy DOUBLE_WIDTH_POLICY =
new FixedLengthPolicy(
	143);

/**
 * Each meter keeps the instance it was given when it was built; this field is not final, so
 * assigning a new provider changes only the meters built afterwards.
 */
public static AudioInterfaceValueToPositionProvider valueToPositionProvider =
new AudioInterfaceValueToPositionProvider(
);

/**
 * Bar ends and peaks go through the same curve, so a peak mark lines up with a bar of the same
 * value.
 */
public static class AudioInterfaceValueToPositionProvider
	extends MeterWidget.DefaultValueToPositionProvider
{
	@Override
	public double getBarEnd(
		double value)
	{
		return valueToScreenNormalized(
			value);
	}
	
	@Override
	public double getPeak(
		double peakValue)
	{
		return valueToScreenNormalized(
			peakValue);
	}

	@Override
	public boolean providesPositionDirectly()
	{
		return super.providesPositionDirectly();
	}
	
	// Maps a meter value onto a non-linear screen position, clamped to 0..1.
	private static double valueToScreenNormalized(
		double in)
	{
		// The sign is dropped, so -v maps like v. As worked examples, 0 maps to 0; 0.1 gives x =
		// 0.08 and an exponent of about 0.246, so y is about 0.54; 1.0 gives x = 0.8 and an
		// exponent of about 0.174, so y is about 0.96. Any |in| above 1.25 makes x greater than 1,
		// so y exceeds 1 and is clamped to 1.
		final double x =
		0.80 * Math.abs(in);
		
		final double y =
		Math.pow(
			x,
			1.0 / (2.60 + (3.40 * Math.pow(x, 0.3333))));

		return MathUtils.pinToRange(
			y,
			0.0,
			1.0);
	}
}

/**
 * Passing a null colour leaves the knob's default value colour in place.
 */
public static Widget createKnobWithValueLabel(
	final FloatAttribute value,
	ValueTextProvider valueTextProvider,
	KnobSizeStyle knobSize)
{
	return createKnobWithValueLabel(
		value,
		valueTextProvider,
		knobSize,
		null);
}

/**
 * The knob and the label below it use the same text provider; valueTextProvider must not be null,
 * because the label's text function calls it whenever the attribute's string value is computed.
 */
public static Widget createKnobWithValueLabel(
	final FloatAttribute value,
	ValueTextProvider valueTextProvider,
	KnobSizeStyle knobSize,
	IColorStyle knobValueColor)
{
	final KnobWidget knob =
	KnobWidget.create();

	automate(
		knob.getValueAttribute(),
		value);

	knob.setSizeStyle(
		knobSize);

	if (knobValueColor != null)
	{
		knob.setOverriddenValueColor(
		knobValueColor);
	}

	knob.setShouldShowValueTooltip(
		false);

	knob.setValueTextProvider(
		valueTextProvider);

	final StringFunctionValue<Float> labelText =
	value.toStringValue(
		v -> valueTextProvider.getValueText(
			v.floatValue(),
			false,
			true));
	
	return wrapKnob(
		labelText,
		knob);
}

/**
 * Stacks the knob over its value label in a vertical box with no gap, centred on the cross axis
 * and sized to its preferred height; the trailing elastic gap takes up any extra height below the
 * label. The label starts empty and gets its text only through the automation.
 */
public static Widget wrapKnob(final StringValue labelText, final KnobWidget knob) {
	final BoxWidget box =
	BoxWidget.createVertical(
		0);
	
	box.setDefaultSecondaryAxisAlignment(
		0.5f);
	
	box.setHeightResizePolicy(
		PreferredLengthPolicy.getInstance());
	
	final TextLabelWidget valueLabel =
	TextLabelWidget.createSubtleLight("");
	
	automate(
		valueLabel.getTextAttribute(),
		labelText);
	
	box.addChildWidget(knob);
	box.addChildWidget(valueLabel);
	box.addElasticGap();
	return box;
}
}
