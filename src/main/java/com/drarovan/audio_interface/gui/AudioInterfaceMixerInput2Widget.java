package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerInput2Widget;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.BoxWidget;

/**
 * A vertical panel where you can configure and monitor the second audio input channel.
 */
public class AudioInterfaceMixerInput2Widget extends AudioInterfaceMixerInput2WidgetBase implements
        IAudioInterfaceMixerInput2Widget
{
    /**
     * Same order as the other inputs: init, then afterConstruction, then an invariant check that
     * runs only when assertions are enabled.
     */
    public static AudioInterfaceMixerInput2Widget create(IAudioInterface audioInterface)
    {
        final AudioInterfaceMixerInput2Widget object = new AudioInterfaceMixerInput2Widget();
        object.initAudioInterfaceMixerInput2Widget(audioInterface);
        object.afterConstruction();
        assert ControlPanelWidgetsModule.check(object.isInvariantValid());
        return object;
    }

    protected AudioInterfaceMixerInput2Widget() {}

    protected final void initAudioInterfaceMixerInput2Widget(final IAudioInterface audioInterface)
    {
        // postInit comes last because it builds the monitoring sections from mAudioInterface.
        super.initAudioInterfaceMixerInputWidget(audioInterface, "2");
        initAudioInterfaceMixerInput2WidgetProperties();
        postInit();
    }

    /**
     * Input type configuration for the second audio input.
     */
    @Override
    protected Widget createTypeSection()
    {
        // Stack elements in the section from top to bottom
        final BoxWidget box = BoxWidget.createVertical(3);

        // Unlike input 1, the chooser gets no XLR-connected condition, and there is no Mic or 48V
        // row.
        final Widget inLineInInputTypeChooser = createLineInstInputTypeChooser(
                mAudioInterface.getInput2TypeAttribute());
        box.addChildWidget(inLineInInputTypeChooser);

        box.addElasticGap();

        return box;
    }

    /**
     * GAIN knob to boost the real-time signal from audio input 2.
     */
    @Override
    protected Widget createGainSection()
    {
        // Shares the line gain text provider with input 1's line card.
        final Widget knob = createKnobWithValueLabel(mAudioInterface.getInput2GainAttribute(),
                LINE_INPUT_GAIN_VALUE_TEXT_PROVIDER, getWidgetTheme().getKnobSizeStyles().getDefaultKnobSizeStyle());

        // Centered the same way as input 1's gain card layout.
        knob.setAlignment(CornerEdgeOrCenter.CENTER);
        return knob;
    }

    @Override
    protected Widget createMeterSection()
    {
        return createMonoMeterWithLabels(mAudioInterface.getInput2LevelAttribute(),
                mAudioInterface.getInput2PeakAttribute());
    }

    /**
     * Direct monitoring of input 2 to the main bus.
     */
    @Override
    protected Widget createToMainSection()
    {
        // Overrides the base filler, so input 2 gets a real monitoring knob to main.
        return createDirectMonitoringKnobWithValueLabel(mAudioInterface.getMonitorLevelFrom2ToMainAttribute());
    }

    /**
     * Direct monitoring of input 2 to the headphones.
     */
    @Override
    protected Widget createToHeadphonesSection()
    {
        return createDirectMonitoringKnobWithValueLabel(mAudioInterface.getMonitorLevelFrom2ToPhonesAttribute());
    }
}
