/*
 * Builds the mixer's output-channel widget. create allocates an instance, then
 * initAudioInterfaceMixerOutputWidget runs the parent channel setup, stores four level values (RMS
 * and peak for left and right) and calls postInit; afterConstruction runs next, and the invariant
 * is checked under assertions. postInit appends a fixed-height cell holding the level section to
 * the inner box. The class overrides the parent's hooks for content width, footer and meter
 * section, and the meter section is the part that reads the four stored values.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerOutputWidget;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.FloatValue;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.numeric.ValueTextProvider;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.VertSpacingWidget;

// [_non_gen_annotation]
/** 
 * Widget that displays the output parameters of an AudioInterface within the AudioInterfaceMixer.
 */
// [/_non_gen_annotation]
@SuppressWarnings("constructor-calls-overridable")
public class AudioInterfaceMixerOutputWidget extends AudioInterfaceMixerOutputWidgetBase implements IAudioInterfaceMixerOutputWidget
{
  // [_additional_user_generated_members]
  private FloatValue mLeftChannelRms;
  private FloatValue mLeftChannelPeak;
  private FloatValue mRightChannelRms;
  private FloatValue mRightChannelPeak;
  // [/_additional_user_generated_members]
  
  /** Factory method to construct an instance of AudioInterfaceMixerOutputWidget. **/
  public static AudioInterfaceMixerOutputWidget create(
    IAudioInterface audioInterface,
    String name,
    FloatValue leftChanRms,
    FloatValue leftChanPeak,
    FloatValue rightChanRms,
    FloatValue rightChanPeak)
  {
    final AudioInterfaceMixerOutputWidget object = new AudioInterfaceMixerOutputWidget();
    // Call constructor helper methods.
    object.initAudioInterfaceMixerOutputWidget(audioInterface, name, leftChanRms, leftChanPeak, rightChanRms, rightChanPeak);
    // Let the object initialize itself after all the 'final' members have been initialized.
    object.afterConstruction();    
    // Runs only when assertions are enabled; check hands the invariant result to the module's
    // assertion checker.
    assert ControlPanelWidgetsModule.check(object.isInvariantValid());
    return object;
  }

  protected AudioInterfaceMixerOutputWidget()
  {
  }

  protected final void initAudioInterfaceMixerOutputWidget(
    IAudioInterface audioInterface,
    String name,
    FloatValue leftChanRms,
    FloatValue leftChanPeak,
    FloatValue rightChanRms,
    FloatValue rightChanPeak)
  {    
    // Call initializers for each super class.
    super.initAudioInterfaceMixerChannelWidget(audioInterface, name);
    // Call 'initXxxYyyProperties()' method for the current class.
    initAudioInterfaceMixerOutputWidgetProperties();
    // [_postConstructor_user_code]
    mLeftChannelRms = leftChanRms;
    // createMeterSection reads these fields, so they are assigned before postInit starts any
    // layout work; a call to it before this point would see null.
    mLeftChannelPeak = leftChanPeak;
    mRightChannelRms = rightChanRms;
    mRightChannelPeak = rightChanPeak;
    postInit();
    // [/_postConstructor_user_code]    
  }

  // [_additional_user_methods]
  protected void postInit()
  {
    // Parent setup runs first, so the level cell is added to the inner box only after the parent's
    // own postInit work is done.
    super.postInit();

    final BoxWidget innerBox = getInnerBox();

    final Widget levelSectionWidget = createLevelSection();
    levelSectionWidget.setAlignment(CornerEdgeOrCenter.CENTER);

    // This policy holds the level cell's height fixed at 81, whatever the level section's own
    // size; the section itself is centred inside that cell.
    final FixedLengthPolicy policy = new FixedLengthPolicy(81L);
    final ExpandableCellWidget levelCellWidget = ExpandableCellWidget.create(levelSectionWidget, false, true);
    levelCellWidget.setHeightResizePolicy(policy);

    innerBox.addChildWidget(levelCellWidget);
  }

  /**
   * @return Newly constructed widget for output parameters.
   */
  protected Widget createLevelSection()
  {
    // The default level section is a plain filler with no controls; being protected, this can be
    // overridden to supply real content.
    return createFillerWidget();
  }
  
  @Override
  protected ResizePolicy getContentBoxWidthPolicy() {
    return NARROW_WIDTH_POLICY;
  }

  @Override
  protected Widget createFooterSection() {
    // The footer is only vertical spacing, built with lengths 5 and Long.MAX_VALUE, and holds no
    // controls.
    return VertSpacingWidget.create(5L, Long.MAX_VALUE);
  }
  
  @Override
  protected Widget createMeterSection() {
    // Passes the stored values in the order left RMS, left peak, right RMS, right peak, which
    // matches the argument order of create.
    return createStereoMeterWithLabels(mLeftChannelRms, mLeftChannelPeak, mRightChannelRms, mRightChannelPeak);
  }
  
  /**
   * One provider shared by every instance, built once when the class loads.
   */
  protected final static ValueTextProvider OUTPUT_GAIN_VALUE_TEXT_PROVIDER = new IntegerValueTextProvider( 99 );
    
  // [/_additional_user_methods]
 
}
