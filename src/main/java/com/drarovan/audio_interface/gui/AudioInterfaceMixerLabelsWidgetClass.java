/*
 * Registers the labels widget type with the reflection layer as a singleton built in the static
 * initializer. The definition names the mixer input widget definition as its parent and maps to
 * AudioInterfaceMixerLabelsWidget. It reports itself as not abstract and can allocate instances
 * directly.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class AudioInterfaceMixerLabelsWidgetClass<T extends AudioInterfaceMixerLabelsWidget> extends AudioInterfaceMixerInputWidgetClass<T>
{
   public static final String CLASS_NAME = "audio_interface_mixer_labels_widget";
   public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_mixer_labels_widget";
   public static final int CLASS_ID = 5402;
   public static final AudioInterfaceMixerLabelsWidgetClass<AudioInterfaceMixerLabelsWidget> CLASS_DEFINITION;

   protected AudioInterfaceMixerLabelsWidgetClass(final String className, final int classId) {
      super(className, classId);
   }

   private AudioInterfaceMixerLabelsWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   public void initParentClass() {
      this.setParentClass(AudioInterfaceMixerInputWidgetClass.CLASS_DEFINITION);
   }

   protected void doAddMembers(final List<MemberDefinition> members) {
      super.doAddMembers(members);
   }

   public void addInvariants() {
      super.addInvariants();
   }

   public Class<? extends AudioInterfaceMixerLabelsWidget> getJavaClass() {
      return AudioInterfaceMixerLabelsWidget.class;
   }

   /**
    * Returns a bare instance from the protected constructor. Unlike create, it skips
    * initAudioInterfaceMixerLabelsWidget and afterConstruction, so no audio interface is attached
    * yet.
    */
   protected AudioInterfaceMixerLabelsWidget allocate() {
      return new AudioInterfaceMixerLabelsWidget();
   }

   public boolean isAbstract() {
      return false;
   }

   static {
      CLASS_DEFINITION = new AudioInterfaceMixerLabelsWidgetClass<>();
   }
}
