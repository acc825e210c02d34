package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerInputWidget;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.numeric.ValueTextProvider;
import com.drarovan.widget.structure.BoxWidget;

/**
 * A vertical panel where you can configure and monitor an audio input channel.
 */
public abstract class AudioInterfaceMixerInputWidget extends AudioInterfaceMixerInputWidgetBase implements
        IAudioInterfaceMixerInputWidget
{
    protected AudioInterfaceMixerInputWidget() {}

    /**
     * Subclasses call this first in their own init. They call postInit themselves afterwards,
     * because it calls the section overrides.
     */
    protected final void initAudioInterfaceMixerInputWidget(final IAudioInterface audioInterface, final String title)
    {
        super.initAudioInterfaceMixerChannelWidget(audioInterface, title);
        initAudioInterfaceMixerInputWidgetProperties();
    }
    
    /**
     * Add the direct monitoring sections to the inner box. Inputs without direct monitoring get filler widgets
     * instead.
     */
    @Override
    protected void postInit()
    {
        // The base postInit runs first, so the monitoring rows are added after whatever it puts in
        // the inner box.
        super.postInit();
        final BoxWidget box = getInnerBox();
        
        // Direct monitoring to main
        final Widget toMainSection = createToMainSection();
        // One 39-high policy is shared by both rows, so filler rows and knob rows get the same
        // height.
        final FixedLengthPolicy knobHeight = new FixedLengthPolicy(39L);
        toMainSection.setHeightResizePolicy(knobHeight);
        box.addChildWidget(toMainSection);
        
        // Direct monitoring to headphone
        final Widget toHeadphonesSection = createToHeadphonesSection();
        toHeadphonesSection.setHeightResizePolicy(knobHeight);
        box.addChildWidget(toHeadphonesSection);
    }
    
    /**
     * Default for inputs without direct monitoring; the 3/4 panel keeps it.
     */
    protected Widget createToMainSection()
    {
        return createFillerWidget();
    }
    
    protected Widget createToHeadphonesSection()
    {
        return createFillerWidget();
    }

    /**
     * Small direct monitoring knob in the red theme color.
     *
     * @param value - Attribute for the monitoring level.
     *
     * @return Knob complete with a value label.
     */
    protected Widget createDirectMonitoringKnobWithValueLabel(final FloatAttribute value)
    {
        return createKnobWithValueLabel(value, DIRECT_MONITORING_LEVEL_VALUE_TEXT_PROVIDER,
                getWidgetTheme().getKnobSizeStyles().getSmallKnobSizeStyle(),
                getWidgetTheme().getColorStyles().getDrarovanRedColor());
    }


    // Value Text Providers
    protected static final ValueTextProvider LINE_INPUT_GAIN_VALUE_TEXT_PROVIDER = new IntegerValueTextProvider(30);
    
    protected static final ValueTextProvider DIRECT_MONITORING_LEVEL_VALUE_TEXT_PROVIDER = new IntegerValueTextProvider(99);
}
