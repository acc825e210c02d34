/*
 * Reflection definition for the abstract mixer channel layout: its shared CLASS_DEFINITION carries
 * the class name and numeric id, names CellWidgetClass's definition as parent, and adds no members
 * or invariants. isAbstract reports true, and the protected constructor lets concrete channel
 * layout definitions pass their own name and id.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class AudioInterfaceMixerChannelLayoutClass< T extends AudioInterfaceMixerChannelLayout >
    extends CellWidgetClass< T > {
  public static final String CLASS_NAME = "audio_interface_mixer_channel_layout";
  public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_channel_layout";
  public static final int CLASS_ID = 5381;

  public static final AudioInterfaceMixerChannelLayoutClass< AudioInterfaceMixerChannelLayout > CLASS_DEFINITION
      = new AudioInterfaceMixerChannelLayoutClass<>();

  private AudioInterfaceMixerChannelLayoutClass() {
    super( CLASS_NAME, CLASS_ID );
  }

  protected AudioInterfaceMixerChannelLayoutClass( String className, int classId ) {
    super( className, classId );
  }

  @Override
  public void initParentClass() {
    setParentClass( CellWidgetClass.CLASS_DEFINITION );
  }

  @Override
  protected void doAddMembers( List< MemberDefinition > members ) {
    super.doAddMembers( members );
    
  }

  @Override
  public void addInvariants() {
    super.addInvariants();
  }

  @Override
  public Class< ? extends AudioInterfaceMixerChannelLayout > getJavaClass() {
    return AudioInterfaceMixerChannelLayout.class;
  }

  @Override
  public boolean isAbstract() {
    return true;
  }
}
