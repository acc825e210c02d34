/*
 * Builds one mixer column, titled "3/4", shared by inputs 3 and 4. Its toggles and meter are bound
 * to attributes of the given IAudioInterface through automate. The type section picks audio or CV
 * mode through the DC filter flag, the gain section has one +12 toggle per input, and the meter is
 * stereo. The monitoring factories are not overridden, so postInit fills those two rows with the
 * base class's filler widgets at a fixed height of 39.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerInput34Widget;
import com.drarovan.base.geom.Orientation;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ButtonGroupWidget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.structure.BoxWidget;

/**
 * A control panel where you can configure and monitor the third and fourth channels of an audio interface.
 */
public class AudioInterfaceMixerInput34Widget extends AudioInterfaceMixerInput34WidgetBase implements
        IAudioInterfaceMixerInput34Widget
{
    /**
     * Builds a ready widget. The protected constructor leaves it empty, init fills it, and
     * afterConstruction runs last. The invariant check runs only when assertions are enabled.
     */
    public static AudioInterfaceMixerInput34Widget create(IAudioInterface audioInterface)
    {
        final AudioInterfaceMixerInput34Widget object = new AudioInterfaceMixerInput34Widget();
        object.initAudioInterfaceMixerInput34Widget(audioInterface);
        object.afterConstruction();
        assert ControlPanelWidgetsModule.check(object.isInvariantValid());
        return object;
    }

    protected AudioInterfaceMixerInput34Widget() {}

    /**
     * The shared channel init must come before postInit, because postInit appends the monitoring
     * rows to the inner box.
     */
    protected final void initAudioInterfaceMixerInput34Widget(final IAudioInterface audioInterface)
    {
        super.initAudioInterfaceMixerInputWidget(audioInterface, "3/4");
        initAudioInterfaceMixerInput34WidgetProperties();
        postInit();
    }

    /**
     * Configure whether audio inputs 3 and 4 are in audio mode (DC filter enabled) or CV mode (DC filter disabled).
     */
    @Override
    protected Widget createTypeSection()
    {
        final BoxWidget box = BoxWidget.createVertical(3);
        
        final ButtonGroupWidget buttonGroupWidget = ButtonGroupWidget.create(Orientation.HORIZONTAL);
        final PushToggleButtonWidget audioButton = PushToggleButtonWidget.create("Audio");
        audioButton.setStyle(AudioInterfaceWidget.mPushToggleButtonStyle);
        // Audio is bound to the DC-filter flag and CV to its negation, so the two buttons always
        // show opposite states.
        automate(audioButton.getIsSelectedAttribute(), mAudioInterface.getIsInput34DcFilterEnabledAttribute());
        buttonGroupWidget.addButton(audioButton);
        
        final PushToggleButtonWidget cvButton = PushToggleButtonWidget.create("CV");
        cvButton.setStyle(AudioInterfaceWidget.mPushToggleButtonStyle);
        automate(cvButton.getIsSelectedAttribute(), mAudioInterface.getIsInput34DcFilterEnabledAttribute().notValue());
        buttonGroupWidget.addButton(cvButton);
        
        box.addChildWidget(buttonGroupWidget);
        // The elastic gap keeps the Audio/CV group at the top of the section.
        box.addElasticGap();
        
        return box;
    }

    /**
     * Boost toggles for inputs 3 and 4.
     */
    @Override
    protected Widget createGainSection()
    {
        final BoxWidget box = BoxWidget.createVertical(3);
        final PushToggleButtonWidget boost3Button = PushToggleButtonWidget.create("+12");
        boost3Button.setStyle(AudioInterfaceWidget.mPushToggleButtonStyle);
        // Each +12 toggle binds to its own boost flag. Once wrapped below, input 3 sits on the
        // left and input 4 on the right.
        automate(boost3Button.getIsSelectedAttribute(), mAudioInterface.getIsInput3BoostEnabledAttribute());
        final PushToggleButtonWidget boost4Button = PushToggleButtonWidget.create("+12");
        boost4Button.setStyle(AudioInterfaceWidget.mPushToggleButtonStyle);
        automate(boost4Button.getIsSelectedAttribute(), mAudioInterface.getIsInput4BoostEnabledAttribute());
        box.addChildWidget(
                BoxWidget.wrapInHorizontalBox(3, boost3Button, boost4Button));
        box.addElasticGap();
        return box;
    }

    @Override
    protected Widget createMeterSection()
    {
        // Arguments come in pairs, level before peak: input 3 first, then input 4.
        return createStereoMeterWithLabels(
                mAudioInterface.getInput3LevelAttribute(),
                mAudioInterface.getInput3PeakAttribute(),
                mAudioInterface.getInput4LevelAttribute(),
                mAudioInterface.getInput4PeakAttribute());
    }
}
