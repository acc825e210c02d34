/*
 * Builds the mixer strip for inputs 1 and 2 as one double-width channel titled "1/2". Its header
 * overlays a centred channel-pairing toggle on labels "1" and "2". The strip has one stereo gain
 * knob, a meter with input 1 on the left and input 2 on the right, and two monitoring knobs, one
 * for main and one for headphones. Every section reads its attributes from the stored audio
 * interface.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerInput12Widget;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.IconToggleButtonWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.StackWidget;

public class AudioInterfaceMixerInput12Widget extends AudioInterfaceMixerInput12WidgetBase
implements IAudioInterfaceMixerInput12Widget
{

/**
 * Construction order is init, then afterConstruction, then an invariant check that runs only with
 * assertions enabled.
 */
public static AudioInterfaceMixerInput12Widget create(
	IAudioInterface audioInterface)
{
	final AudioInterfaceMixerInput12Widget object =
	new AudioInterfaceMixerInput12Widget();

	// audioInterface must not be null: the stored field would stay null, and the section builders
	// dereference it.
	object.initAudioInterfaceMixerInput12Widget(
		audioInterface);

	object.afterConstruction();
	assert ControlPanelWidgetsModule.check(
		object.isInvariantValid());

	return object;
}
	
protected AudioInterfaceMixerInput12Widget()
{
}

protected final void initAudioInterfaceMixerInput12Widget(
	IAudioInterface audioInterface)
{
	// This passes up the inheritance chain, where the title "1/2" and the interface are stored.
	super.initAudioInterfaceMixerInputWidget(
		audioInterface,
		"1/2");
	
	initAudioInterfaceMixerInput12WidgetProperties();
	
	postInit();
}

@Override
protected ResizePolicy getContentBoxWidthPolicy()
{
	// This gives a fixed width of 143, against the 69 of a single channel strip.
	return DOUBLE_WIDTH_POLICY;
}

@Override
protected Widget createHeaderSection()
{
	// Each label sits in a cell that expands both ways, so the two labels split the row evenly
	// with a 5-pixel gap between them.
	final BoxWidget labels =
	BoxWidget.wrapInHorizontalBox(
		5,
		createChannelLabel(
			"1"),
		createChannelLabel(
			"2"));
	
	final IconToggleButtonWidget channelPairingButton =
	IconToggleButtonWidget.create();
	
	channelPairingButton.setIconName(
		"channel_pairing.svg");
	
	// The toggle's selected state follows the interface's channel pairing attribute.
	automate(
		channelPairingButton.getIsSelectedAttribute(),
		mAudioInterface.getChannelPairingAttribute());
	
	final ExpandableCellWidget channelPairingButtonCell =
	ExpandableCellWidget.create(
		channelPairingButton,
		true,
		true);
	
	channelPairingButton.setAlignment(
		CornerEdgeOrCenter.CENTER);
	
	// The stack draws the pairing button cell over the labels, so the button sits centred between
	// "1" and "2".
	return BorderedCellWidget.create(
		StackWidget.create(
			labels,
			channelPairingButtonCell),
		0,
		0,
		0,
		3);
}

private Widget createChannelLabel(
	String number)
{
	final TextLabelWidget labelWidget =
	TextLabelWidget.createSubtleLight(
		number);
	
	labelWidget.setAlignment(
		CornerEdgeOrCenter.CENTER);
	
	return ExpandableCellWidget.create(
		labelWidget,
		true,
		true);
}

@Override
protected Widget createGainSection()
{
	// One stereo gain attribute drives both inputs and is formatted with the line-input gain text.
	final Widget knob =
	createKnobWithValueLabel(
		mAudioInterface.getStereoInputGainAttribute(),
		LINE_INPUT_GAIN_VALUE_TEXT_PROVIDER,
		getWidgetTheme().getKnobSizeStyles().getDefaultKnobSizeStyle());
	
	knob.setAlignment(
		CornerEdgeOrCenter.CENTER);
	
	return knob;
}

@Override
protected Widget createMeterSection()
{
	// Level and peak attributes are separate for each input, so this normally takes the two-meter
	// stereo path.
	return createStereoMeterWithLabels(
		mAudioInterface.getInput1LevelAttribute(),
		mAudioInterface.getInput1PeakAttribute(),
		mAudioInterface.getInput2LevelAttribute(),
		mAudioInterface.getInput2PeakAttribute());
}

@Override
protected Widget createToMainSection()
{
	return createDirectMonitoringKnobWithValueLabel(
		mAudioInterface.getMonitorLevelFromStereoInToMainAttribute());
}

@Override
protected Widget createToHeadphonesSection()
{
	return createDirectMonitoringKnobWithValueLabel(
		mAudioInterface.getMonitorLevelFromStereoInToPhonesAttribute());
}
}
