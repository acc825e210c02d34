/*
 * Describes AudioInterfaceMixerOutputWidget to the reflection model through one shared
 * CLASS_DEFINITION. That definition fixes the type's name and numeric id, places it under the
 * channel widget definition, reports its Java class and makes bare instances. It adds no members
 * or invariants beyond the parent's and marks the type concrete, while subclass definitions such
 * as the 7/8 output one reach it through the protected constructor.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/** 
 * Widget that displays the output parameters of an AudioInterface within the AudioInterfaceMixer.
 */
public class AudioInterfaceMixerOutputWidgetClass<T extends AudioInterfaceMixerOutputWidget> extends AudioInterfaceMixerChannelWidgetClass<T>
{

  public static final String CLASS_NAME = "audio_interface_mixer_output_widget";

  public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_output_widget";

  public static final int CLASS_ID = 5377;

  public static final AudioInterfaceMixerOutputWidgetClass<AudioInterfaceMixerOutputWidget> CLASS_DEFINITION = new AudioInterfaceMixerOutputWidgetClass<AudioInterfaceMixerOutputWidget>();

  private AudioInterfaceMixerOutputWidgetClass()
  {
    super(CLASS_NAME, CLASS_ID);   
  }

  protected AudioInterfaceMixerOutputWidgetClass(String className, int classNumericId)
  {
    super(className, classNumericId);
  }

  public void initParentClass()
  {
    // Only sets the link; the module calls this for every class before any addMembers call.
    setParentClass(AudioInterfaceMixerChannelWidgetClass.CLASS_DEFINITION);
  }

  protected void doAddMembers(List<MemberDefinition> result)
  {
    super.doAddMembers(result);


  }

  public void addInvariants()
  {
    super.addInvariants();

  }

  public Class<? extends AudioInterfaceMixerOutputWidget> getJavaClass()
  {
    return AudioInterfaceMixerOutputWidget.class;
  }

  protected AudioInterfaceMixerOutputWidget allocate()
  {
    // The instance comes from the no-argument constructor, so its level values and audio interface
    // are not set the way create sets them.
    return new AudioInterfaceMixerOutputWidget();
  }

  /** AudioInterfaceMixerOutputWidget class is not abstract. **/
  public boolean isAbstract()
  {
    // Reports the type as concrete, unlike its abstract base class
    // AudioInterfaceMixerOutputWidgetBase.
    return false;
  }

}
