/*
 * Builds the headphone strip of the mixer, whose meters follow whichever output pair the headphone
 * source selects. The meters read four local float values instead of device attributes. One
 * listener, registered on the level and peak of outputs 1, 2, 7 and 8 and on the headphone source,
 * marks those values stale. validateLevels then copies either outputs 1/2 or outputs 7/8 into
 * them. The type section offers one toggle per source, the level section a knob on headphone
 * volume, and dispose removes each registration made in init.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.HeadphoneSource;
import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerOutput78Widget;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.simple.SimpleFloatValue;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;

public class AudioInterfaceMixerOutput78Widget extends AudioInterfaceMixerOutput78WidgetBase implements
   IAudioInterfaceMixerOutput78Widget
{
   public static AudioInterfaceMixerOutput78Widget create(final IAudioInterface audioInterface) {
      final AudioInterfaceMixerOutput78Widget object = new AudioInterfaceMixerOutput78Widget();
      object.initAudioInterfaceMixerOutput78Widget(audioInterface);
      object.afterConstruction();
      assert ControlPanelWidgetsModule.check(object.isInvariantValid());
      return object;
   }

   protected AudioInterfaceMixerOutput78Widget() {
   }

   protected final void initAudioInterfaceMixerOutput78Widget(final IAudioInterface audioInterface) {
      // The local values go to the base meters instead of device attributes. They are field
      // initializers, so they already exist by the time init runs on a constructed object.
      super.initAudioInterfaceMixerOutputWidget(audioInterface, "Phones", this.mLeftLevel, this.mLeftPeak,
         this.mRightLevel, this.mRightPeak);
      this.initAudioInterfaceMixerOutput78WidgetProperties();
      // A single listener instance lets dispose remove exactly what is added here, so the nine add
      // calls and the nine remove calls must stay in step.
      this.mLevelChangedListener = (event -> this.invalidateLevels());
      this.mAudioInterface.addOutput1LevelListener(this.mLevelChangedListener);
      this.mAudioInterface.addOutput1PeakListener(this.mLevelChangedListener);
      this.mAudioInterface.addOutput2LevelListener(this.mLevelChangedListener);
      this.mAudioInterface.addOutput2PeakListener(this.mLevelChangedListener);
      this.mAudioInterface.addOutput7LevelListener(this.mLevelChangedListener);
      this.mAudioInterface.addOutput7PeakListener(this.mLevelChangedListener);
      this.mAudioInterface.addOutput8LevelListener(this.mLevelChangedListener);
      this.mAudioInterface.addOutput8PeakListener(this.mLevelChangedListener);
      this.mAudioInterface.addHeadphoneSourceListener(this.mLevelChangedListener);
      // Fills the local values immediately instead of waiting for a change event, so the meters do
      // not sit at 0 until the device next reports.
      this.validateLevels();
   }

   public void dispose() {
      // The listener is null if init never ran, in which case there are no registrations to
      // remove.
      if (this.mLevelChangedListener != null) {
         this.mAudioInterface.removeOutput1LevelListener(this.mLevelChangedListener);
         this.mAudioInterface.removeOutput1PeakListener(this.mLevelChangedListener);
         this.mAudioInterface.removeOutput2LevelListener(this.mLevelChangedListener);
         this.mAudioInterface.removeOutput2PeakListener(this.mLevelChangedListener);
         this.mAudioInterface.removeOutput7LevelListener(this.mLevelChangedListener);
         this.mAudioInterface.removeOutput7PeakListener(this.mLevelChangedListener);
         this.mAudioInterface.removeOutput8LevelListener(this.mLevelChangedListener);
         this.mAudioInterface.removeOutput8PeakListener(this.mLevelChangedListener);
         this.mAudioInterface.removeHeadphoneSourceListener(this.mLevelChangedListener);
      }
      super.dispose();
   }

   @Override
   protected ResizePolicy getContentBoxWidthPolicy() {
      return WIDE_WIDTH_POLICY;
   }

   @Override
   protected Widget createTypeSection() {
      // Stacks the two source buttons with a gap of 1, then adds an elastic gap after them.
      final HardCornerBoxWidget box = HardCornerBoxWidget.wrapInVertical(new Widget[] {
         this.createHeadphoneSourceButton(HeadphoneSource.CHANNELS_1_2, "1/2"),
         this.createHeadphoneSourceButton(HeadphoneSource.CHANNELS_7_8, "7/8") });
      box.setGap(1);
      box.addElasticGap();
      return box;
   }

   /**
    * A click sets the source to value. The selected state is automated from whether the current
    * source equals value, so the highlight also follows source changes made elsewhere.
    */
   private PushToggleButtonWidget createHeadphoneSourceButton(final HeadphoneSource value, final String label) {
      final PushToggleButtonWidget pushToggleButtonWidget = PushToggleButtonWidget.create(label);
      pushToggleButtonWidget.setClickedRunnable(() -> this.mAudioInterface.setHeadphoneSource(value));
      this.automate(pushToggleButtonWidget.getIsSelectedAttribute(),
         this.mAudioInterface.getHeadphoneSourceAttribute().equalsValue(value));
      pushToggleButtonWidget.setStyle(AudioInterfaceWidget.mPushToggleButtonStyle);
      return pushToggleButtonWidget;
   }

   @Override
   protected Widget createLevelSection() {
      return this.createKnobWithValueLabel(mAudioInterface.getHeadphoneVolumeAttribute(),
         OUTPUT_GAIN_VALUE_TEXT_PROVIDER,
         this.getWidgetTheme().getKnobSizeStyles().getDefaultKnobSizeStyle());
   }

   /**
    * Coalesces bursts of changes. The first change sets mHasInvalidLevels and schedules one
    * validateLevels; any further change before that pass runs returns early. For example, if all
    * eight level and peak values change within one event, one refresh runs instead of eight.
    */
   private void invalidateLevels() {
      if (this.mHasInvalidLevels) {
         return;
      }
      this.mHasInvalidLevels = true;
      this.runNowOrAtEndOfCurrentEvent(this::validateLevels);
   }

   private void validateLevels() {
      // The flag is cleared first, so any change that arrives after this point schedules a fresh
      // pass.
      this.mHasInvalidLevels = false;
      // Any source other than CHANNELS_1_2 reads outputs 7 and 8.
      if (this.mAudioInterface.getHeadphoneSource() == HeadphoneSource.CHANNELS_1_2) {
         this.mLeftLevel.setValue(this.mAudioInterface.getOutput1Level());
         this.mLeftPeak.setValue(this.mAudioInterface.getOutput1Peak());
         this.mRightLevel.setValue(this.mAudioInterface.getOutput2Level());
         this.mRightPeak.setValue(this.mAudioInterface.getOutput2Peak());
      }
      else {
         this.mLeftLevel.setValue(this.mAudioInterface.getOutput7Level());
         this.mLeftPeak.setValue(this.mAudioInterface.getOutput7Peak());
         this.mRightLevel.setValue(this.mAudioInterface.getOutput8Level());
         this.mRightPeak.setValue(this.mAudioInterface.getOutput8Peak());
      }
   }

   /**
    * True while a validateLevels pass is pending.
    */
   private boolean mHasInvalidLevels = false;
   /**
    * Local meter values fed to the base meters. They start at 0 and are overwritten on each
    * validateLevels pass.
    */
   private final SimpleFloatValue mLeftLevel = new SimpleFloatValue(0.0f);
   private final SimpleFloatValue mLeftPeak = new SimpleFloatValue(0.0f);
   private final SimpleFloatValue mRightLevel = new SimpleFloatValue(0.0f);
   private final SimpleFloatValue mRightPeak = new SimpleFloatValue(0.0f);
   private EventListener<ValueChangedEvent<?>> mLevelChangedListener;
}
