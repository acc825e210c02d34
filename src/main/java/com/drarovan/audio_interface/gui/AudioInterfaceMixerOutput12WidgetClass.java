/*
 * Registers the outputs 1/2 strip with the reflection layer as a singleton built in the static
 * initializer. The definition names the output widget definition as its parent and maps to
 * AudioInterfaceMixerOutput12Widget. Member and invariant registration only defer to the parent.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class AudioInterfaceMixerOutput12WidgetClass<T extends AudioInterfaceMixerOutput12Widget> extends AudioInterfaceMixerOutputWidgetClass<T>
{
   public static final String CLASS_NAME = "audio_interface_mixer_output1_2_widget";
   public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_output1_2_widget";
   public static final int CLASS_ID = 5379;
   public static final AudioInterfaceMixerOutput12WidgetClass<AudioInterfaceMixerOutput12Widget> CLASS_DEFINITION;

   protected AudioInterfaceMixerOutput12WidgetClass(final String className, final int classId) {
      super(className, classId);
   }

   private AudioInterfaceMixerOutput12WidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   public void initParentClass() {
      this.setParentClass(AudioInterfaceMixerOutputWidgetClass.CLASS_DEFINITION);
   }

   protected void doAddMembers(final List<MemberDefinition> members) {
      super.doAddMembers(members);
   }

   public void addInvariants() {
      super.addInvariants();
   }

   public Class<? extends AudioInterfaceMixerOutput12Widget> getJavaClass() {
      return AudioInterfaceMixerOutput12Widget.class;
   }

   /**
    * Returns a bare instance from the protected constructor. Unlike create, it skips
    * initAudioInterfaceMixerOutput12Widget and afterConstruction, so no audio interface is
    * attached.
    */
   protected AudioInterfaceMixerOutput12Widget allocate() {
      return new AudioInterfaceMixerOutput12Widget();
   }

   static {
      CLASS_DEFINITION = new AudioInterfaceMixerOutput12WidgetClass<>();
   }
}
