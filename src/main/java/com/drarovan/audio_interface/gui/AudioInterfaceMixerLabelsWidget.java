/*
 * Builds the label column of the mixer. It is laid out as a mixer input channel, but each section
 * hook returns a plain caption instead of a control. The factory create runs init, then
 * afterConstruction, and only then asserts the invariant, so the check sees a fully built object.
 * Init passes an empty name to the input-widget initializer, applies this class's properties and
 * finishes with postInit. Most captions go through createLabel, which varies only the text and top
 * margin; the meter section is the one hand-built stack.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerLabelsWidget;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.MultiLineTextWidget;

public class AudioInterfaceMixerLabelsWidget extends AudioInterfaceMixerLabelsWidgetBase implements IAudioInterfaceMixerLabelsWidget
{
   /**
    * The order matters: the invariant assertion runs only after both initialization and
    * afterConstruction, and only when assertions are enabled.
    */
   public static AudioInterfaceMixerLabelsWidget create(final IAudioInterface audioInterface) {
      final AudioInterfaceMixerLabelsWidget object = new AudioInterfaceMixerLabelsWidget();
      object.initAudioInterfaceMixerLabelsWidget(audioInterface);
      object.afterConstruction();
      assert ControlPanelWidgetsModule.check(object.isInvariantValid());
      return object;
   }

   protected AudioInterfaceMixerLabelsWidget() {
   }

   protected final void initAudioInterfaceMixerLabelsWidget(final IAudioInterface audioInterface) {
      super.initAudioInterfaceMixerInputWidget(audioInterface, "");
      this.initAudioInterfaceMixerLabelsWidgetProperties();
      this.postInit();
   }

   /**
    * Wraps a subtle light, top-aligned caption in a bordered cell. The cell uses spacing 4 on the
    * fixed sides and the caller's topMargin in the third spacing slot, and it expands both
    * horizontally and vertically.
    */
   private Widget createLabel(final String text, final int topMargin) {
      final TextLabelWidget textLabelWidget = TextLabelWidget.createSubtleLight(text);
      textLabelWidget.setAlignment(CornerEdgeOrCenter.TOP);
      final BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(textLabelWidget, 4, 4, topMargin, 4);
      borderedCellWidget.setIsHorizExpandable(true);
      borderedCellWidget.setIsVertExpandable(true);
      return borderedCellWidget;
   }

   protected Widget createTypeSection() {
      return this.createLabel("Type", 4);
   }

   protected Widget createGainSection() {
      // Gain gets the largest top margin: 14, against 4 for Type and 6 for the two routing rows.
      return this.createLabel("Gain", 14);
   }

   /**
    * Stacks a centred "Meter" caption above a two-line "Direct Monitoring" caption, with an
    * elastic gap pushing them apart. The multi-line text is centred per line with alignment 0.5
    * and coloured from the theme. Unlike the cells from createLabel, this cell has spacing 4, 4,
    * 0, 0 and expands horizontally only.
    */
   protected Widget createMeterSection() {
      final BoxWidget box = BoxWidget.createVertical();
      box.setAlignment(CornerEdgeOrCenter.CENTER);
      final TextLabelWidget meterLabel = TextLabelWidget.createSubtleLight("Meter");
      meterLabel.setAlignment(CornerEdgeOrCenter.CENTER);
      box.addChildWidget(meterLabel);
      box.addElasticGap();
      final MultiLineTextWidget monitoringLabel = MultiLineTextWidget.create("Direct\nMonitoring");
      monitoringLabel.setTextColorStyle(this.getColorTheme().getSubtleLightTextColor());
      monitoringLabel.setHorizTextAlignemnt(0.5f);
      monitoringLabel.setAlignment(CornerEdgeOrCenter.CENTER);
      box.addChildWidget(monitoringLabel);
      final BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(box, 4, 4, 0, 0);
      borderedCellWidget.setIsHorizExpandable(true);
      return borderedCellWidget;
   }

   protected Widget createToMainSection() {
      return this.createLabel("→ Main", 6);
   }

   protected Widget createToHeadphonesSection() {
      return this.createLabel("→ Phones", 6);
   }

   protected boolean usesDisplayStyle() {
      return false;
   }
}
