/*
 * Describes the mixer input widget type to the reflection layer as one singleton definition. The
 * static initializer builds it through the private constructor with this type's class name and
 * numeric id. It names the channel widget definition as its parent and maps to the
 * AudioInterfaceMixerInputWidget Java class. Member and invariant registration only defer to the
 * parent definition.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class AudioInterfaceMixerInputWidgetClass<T extends AudioInterfaceMixerInputWidget> extends AudioInterfaceMixerChannelWidgetClass<T>
{
   public static final String CLASS_NAME = "audio_interface_mixer_input_widget";
   public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_input_widget";
   public static final int CLASS_ID = 5378;
   public static final AudioInterfaceMixerInputWidgetClass<AudioInterfaceMixerInputWidget> CLASS_DEFINITION;

   /**
    * Kept protected so subclass definitions, such as the labels widget definition, can pass their
    * own name and id.
    */
   protected AudioInterfaceMixerInputWidgetClass(final String className, final int classId) {
      super(className, classId);
   }

   private AudioInterfaceMixerInputWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   public void initParentClass() {
      this.setParentClass(AudioInterfaceMixerChannelWidgetClass.CLASS_DEFINITION);
   }

   protected void doAddMembers(final List<MemberDefinition> members) {
      super.doAddMembers(members);
   }

   public void addInvariants() {
      super.addInvariants();
   }

   public Class<? extends AudioInterfaceMixerInputWidget> getJavaClass() {
      return AudioInterfaceMixerInputWidget.class;
   }

   static {
      CLASS_DEFINITION = new AudioInterfaceMixerInputWidgetClass<>();
   }
}
