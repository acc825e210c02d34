/*
 * Builds the mixer strip for outputs 1 and 2. Its meters take the output 1 and 2 level and peak
 * attributes straight from the audio interface. The type section holds MONO and ALT toggles, the
 * gain section a DIM toggle, and the level section a knob on the main volume. create runs init,
 * afterConstruction and the invariant assertion in that order. A fixed-height footer band in the
 * display background colour and an inner border with square bottom corners finish the strip.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerOutput12Widget;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.BorderStyle;

public class AudioInterfaceMixerOutput12Widget extends AudioInterfaceMixerOutput12WidgetBase implements IAudioInterfaceMixerOutput12Widget
{
   public static AudioInterfaceMixerOutput12Widget create(final IAudioInterface audioInterface) {
      final AudioInterfaceMixerOutput12Widget object = new AudioInterfaceMixerOutput12Widget();
      object.initAudioInterfaceMixerOutput12Widget(audioInterface);
      object.afterConstruction();
      assert ControlPanelWidgetsModule.check(object.isInvariantValid());
      return object;
   }

   protected AudioInterfaceMixerOutput12Widget() {
   }

   protected final void initAudioInterfaceMixerOutput12Widget(final IAudioInterface audioInterface) {
      // "1/2" is the strip name. The four attributes are passed as a level/peak pair for output 1,
      // then a level/peak pair for output 2.
      super.initAudioInterfaceMixerOutputWidget(audioInterface, "1/2", audioInterface.getOutput1LevelAttribute(),
         audioInterface.getOutput1PeakAttribute(), audioInterface.getOutput2LevelAttribute(),
         audioInterface.getOutput2PeakAttribute());
      this.initAudioInterfaceMixerOutput12WidgetProperties();
   }

   protected BorderStyle getInnerBoxBorderStyle() {
      // Built lazily on the first call and cached in a static field, so all instances share one
      // style. It copies the corner radius of the inherited style seen on that first call and then
      // squares off only the two bottom corners.
      if (mBorderStyle == null) {
         final double radius = super.getInnerBoxBorderStyle().getRoundedCornerRadius();
         mBorderStyle = BorderStyle.createRounded("AudioInterfaceMixerOutput78Widget border style", radius);
         mBorderStyle.setRoundBottomLeftCorner(false);
         mBorderStyle.setRoundBottomRightCorner(false);
      }
      return mBorderStyle;
   }

   @Override
   protected ResizePolicy getContentBoxWidthPolicy() {
      return WIDE_WIDTH_POLICY;
   }

   @Override
   protected Widget createFooterSection() {
      // The footer is a band of fixed height 5 that stretches between minimum and maximum width
      // and expands both ways, painted in the theme's display background colour.
      final ExpandableCellWidget cellWidget = ExpandableCellWidget.create();
      cellWidget.setIsVertExpandable(true);
      cellWidget.setIsHorizExpandable(true);
      cellWidget.setBackgroundColor(this.getColorTheme().getDisplayBackgroundColor());
      cellWidget.setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
      cellWidget.setHeightResizePolicy(new FixedLengthPolicy(5L));
      return cellWidget;
   }

   @Override
   protected Widget createTypeSection() {
      // Both toggles are created from attributes of the audio interface, not from plain labels.
      // They use the shared push-toggle style and are stacked vertically with a gap of 3 inside a
      // cell that is expandable on both flags.
      final PushToggleButtonWidget monoButton = PushToggleButtonWidget.create(mAudioInterface.getIsMonoEnabledAttribute());
      monoButton.setStyle(AudioInterfaceWidget.mPushToggleButtonStyle);
      monoButton.setText("MONO");
      final PushToggleButtonWidget altButton = PushToggleButtonWidget.create(mAudioInterface.getIsAlternativeOutEnabledAttribute());
      altButton.setStyle(AudioInterfaceWidget.mPushToggleButtonStyle);
      altButton.setText("ALT");
      return ExpandableCellWidget.create(BoxWidget.wrapInVerticalBox(3, monoButton, altButton), true,
         true);
   }

   @Override
   protected Widget createGainSection() {
      // DIM is created from the dim-enabled attribute and held to the medium button height.
      final PushToggleButtonWidget dimButton = PushToggleButtonWidget.create(mAudioInterface.getIsDimEnabledAttribute());
      dimButton.setStyle(AudioInterfaceWidget.mPushToggleButtonStyle);
      dimButton.setText("DIM");
      dimButton.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
      return ExpandableCellWidget.create(dimButton, false, true);
   }

   @Override
   protected Widget createLevelSection() {
      // The knob drives the main volume, shows its value through the output gain text provider,
      // and uses the theme's default knob size.
      return this.createKnobWithValueLabel(mAudioInterface.getMainVolumeAttribute(),
         OUTPUT_GAIN_VALUE_TEXT_PROVIDER,
         this.getWidgetTheme().getKnobSizeStyles().getDefaultKnobSizeStyle());
   }

   /**
    * Shared by every instance; null until the first call to getInnerBoxBorderStyle.
    */
   private static BorderStyle mBorderStyle;
}
