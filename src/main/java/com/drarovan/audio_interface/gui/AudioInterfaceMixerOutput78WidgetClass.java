/*
 * Describes the AudioInterfaceMixerOutput78Widget type to the reflection model through one shared
 * CLASS_DEFINITION. That definition holds the type's name, numeric id and Java class, links to the
 * general output widget definition as its parent, and makes bare instances. It adds no members or
 * invariants of its own, and it inherits isAbstract returning false from that parent definition.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class AudioInterfaceMixerOutput78WidgetClass<T extends AudioInterfaceMixerOutput78Widget> extends AudioInterfaceMixerOutputWidgetClass<T>
{

  public static final String CLASS_NAME = "audio_interface_mixer_output7_8_widget";

  public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_output7_8_widget";

  public static final int CLASS_ID = 5380;

  /**
   * Single shared definition; because the no-argument constructor is private, only this field
   * creates it with the fixed name and id.
   */
  public static final AudioInterfaceMixerOutput78WidgetClass<AudioInterfaceMixerOutput78Widget> CLASS_DEFINITION = new AudioInterfaceMixerOutput78WidgetClass<AudioInterfaceMixerOutput78Widget>();

  private AudioInterfaceMixerOutput78WidgetClass()
  {
    super(CLASS_NAME, CLASS_ID);   
  }

  /**
   * Lets a subclass definition reuse this behaviour under its own name and id.
   */
  protected AudioInterfaceMixerOutput78WidgetClass(String className, int classNumericId)
  {
    super(className, classNumericId);
  }

  public void initParentClass()
  {
    setParentClass(AudioInterfaceMixerOutputWidgetClass.CLASS_DEFINITION);
  }

  protected void doAddMembers(List<MemberDefinition> result)
  {
    super.doAddMembers(result);


  }

  public void addInvariants()
  {
    super.addInvariants();

  }

  public Class<? extends AudioInterfaceMixerOutput78Widget> getJavaClass()
  {
    return AudioInterfaceMixerOutput78Widget.class;
  }

  /**
   * Returns a bare instance from the no-argument constructor, not one built through a create
   * factory.
   */
  protected AudioInterfaceMixerOutput78Widget allocate()
  {
    return new AudioInterfaceMixerOutput78Widget();
  }

}
