/*
 * Builds the mixer column for input 1, the only input here whose panel reacts to an XLR plug. The
 * widgets are bound to attributes of the given IAudioInterface through automate. create runs the
 * shared input init with title "1", then postInit, which calls this class's to-main and
 * to-headphones factories. The XLR-connected flag drives the input-type chooser, the Mic cell
 * color, whether 48V is enabled and which gain card is shown.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerInput1Widget;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.RelativePosition;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.numeric.ValueTextProvider;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.CardLayoutWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;
import com.drarovan.widget.theme.ColorStyles;

/**
 * A vertical panel where you can configure and monitor the first audio input channel.
 */
public class AudioInterfaceMixerInput1Widget extends AudioInterfaceMixerInput1WidgetBase implements IAudioInterfaceMixerInput1Widget
{
    /**
     * Builds a ready widget. The protected constructor leaves it empty, init fills it, and
     * afterConstruction runs last. The invariant check runs only when assertions are enabled.
     */
    public static AudioInterfaceMixerInput1Widget create(IAudioInterface audioInterface)
    {
        final AudioInterfaceMixerInput1Widget object = new AudioInterfaceMixerInput1Widget();
        object.initAudioInterfaceMixerInput1Widget(audioInterface);
        object.afterConstruction();
        assert ControlPanelWidgetsModule.check(object.isInvariantValid());
        return object;
    }

    protected AudioInterfaceMixerInput1Widget() {}

    /**
     * The order is fixed: the shared channel init comes first, then the empty property hook, then
     * postInit. postInit appends the monitoring sections returned by the overrides below.
     */
    protected final void initAudioInterfaceMixerInput1Widget(final IAudioInterface audioInterface)
    {
        super.initAudioInterfaceMixerInputWidget(audioInterface, "1");
        initAudioInterfaceMixerInput1WidgetProperties();
        postInit();
    }

    /**
     * Configure the input type and phantom power of the XLR input. Unlike AudioInterfaceMixerInput2Widget, this
     * section also shows a Mic indicator and a 48V button.
     */
    @Override
    protected Widget createTypeSection()
    {
        // Stack elements in the section from top to bottom
        final BoxWidget box = BoxWidget.createVertical(3);

        // The second argument is the negated XLR-connected flag, so the chooser gets true exactly
        // while no XLR plug is present.
        final Widget inLineInInputTypeChooser = createLineInstInputTypeChooser(
                mAudioInterface.getInput1TypeAttribute(), mAudioInterface.getIsInput1XlrConnectedAttribute().notValue());
        box.addChildWidget(inLineInInputTypeChooser);

        // Mic indicator and phantom power button, active while XLR is connected
        final TextLabelWidget text = TextLabelWidget.createDark("Mic");
        text.setAlignment(CornerEdgeOrCenter.CENTER);
        final BorderedCellWidget mic = BorderedCellWidget.create(text, 0);
        mic.setIsVertExpandable(true);
        mic.setIsHorizExpandable(true);
        mic.setBorderStyle(getBorderTheme().getRoundedBorder());
        final ColorStyles colors = getColorTheme();
        // The Mic cell's background follows the XLR-connected flag. It switches between the
        // theme's light-hole color and its on color as the plug goes in or out.
        automate(mic.getBackgroundColorRelationship(),
                mAudioInterface.getIsInput1XlrConnectedAttribute()
                        .choiceValue(colors.getLightHoleColor(), colors.getOnColor()));

        final PushToggleButtonWidget phantomPowerButton = PushToggleButtonWidget.create(
                PushToggleButtonWidget.createDefaultContentWidget(RelativePosition.LEFT, 0),
                PushToggleButtonWidget.DEFAULT_CONTENT_CONFIGURER);
        phantomPowerButton.setText("48V");
        phantomPowerButton.setStyle(AudioInterfaceWidget.mPushToggleButtonPhantomPowerStyle);
        // 48V can be pressed only while XLR is connected. Its selected state is bound to the
        // phantom power attribute.
        automate(phantomPowerButton.getIsEnabledAttribute(), mAudioInterface.getIsInput1XlrConnectedAttribute());
        automate(phantomPowerButton.getIsSelectedAttribute(), mAudioInterface.getPhantomPowerAttribute());

        final HardCornerBoxWidget micAnd48V = HardCornerBoxWidget.wrapInHorizontal(mic, phantomPowerButton);
        micAnd48V.setGap(1);
        box.addChildWidget(micAnd48V);
        // The elastic gap takes the leftover height, so the chooser and the Mic/48V row stay at
        // the top.
        box.addElasticGap();

        return box;
    }

    /**
     * Show one of:
     * 1. Line input gain while XLR is not connected.
     * 2. Mic input gain while XLR is connected.
     */
    @Override
    protected Widget createGainSection()
    {
        // Both cards drive the same input 1 gain attribute. They differ only in the value text
        // provider, so only the label formatting changes with the plug.
        final CardLayoutWidget cardLayoutWidget = CardLayoutWidget.create();

        // Mono line input gain
        cardLayoutWidget.addChildWidget(
                createKnobWithValueLabel(mAudioInterface.getInput1GainAttribute(), LINE_INPUT_GAIN_VALUE_TEXT_PROVIDER,
                        getWidgetTheme().getKnobSizeStyles().getDefaultKnobSizeStyle()));

        // Mic input gain
        cardLayoutWidget.addChildWidget(
                createKnobWithValueLabel(mAudioInterface.getInput1GainAttribute(), MIC_INPUT_GAIN_VALUE_TEXT_PROVIDER,
                        getWidgetTheme().getKnobSizeStyles().getDefaultKnobSizeStyle()));

        // The boolean XLR flag selects the card index. The line knob must therefore stay first and
        // the mic knob second, matching the doc comment.
        automate(cardLayoutWidget.getActiveChildIndexAttribute(),
                mAudioInterface.getIsInput1XlrConnectedAttribute());
        cardLayoutWidget.setAlignment(CornerEdgeOrCenter.CENTER);
        return cardLayoutWidget;
    }

    @Override
    protected Widget createMeterSection()
    {
        return createMonoMeterWithLabels(mAudioInterface.getInput1LevelAttribute(),
                mAudioInterface.getInput1PeakAttribute());
    }

    /**
     * Direct monitoring of input 1 to the main bus.
     */
    @Override
    protected Widget createToMainSection()
    {
        // Replaces the base class's filler. postInit gives the returned knob a fixed height of 39.
        return createDirectMonitoringKnobWithValueLabel(mAudioInterface.getMonitorLevelFrom1ToMainAttribute());
    }

    /**
     * Direct monitoring of input 1 to the headphones.
     */
    @Override
    protected Widget createToHeadphonesSection()
    {
        return createDirectMonitoringKnobWithValueLabel(mAudioInterface.getMonitorLevelFrom1ToPhonesAttribute());
    }


    /// @membergroup Value Text Providers
    protected static final ValueTextProvider MIC_INPUT_GAIN_VALUE_TEXT_PROVIDER = new IntegerValueTextProvider(62);
}
