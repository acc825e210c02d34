/*
 * Supplies the reflection plumbing for the headphone strip. Clone copies the object through
 * ObjectCloner, and getDefinition returns the matching class singleton. The property initializer
 * and invariant check add nothing beyond what the output widget provides.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerOutput78WidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class AudioInterfaceMixerOutput78WidgetBase extends AudioInterfaceMixerOutputWidget implements
   IAudioInterfaceMixerOutput78WidgetBase
{

   protected AudioInterfaceMixerOutput78WidgetBase() {
   }

   protected final void initAudioInterfaceMixerOutput78WidgetProperties() {
   }

   @Override
   public AudioInterfaceMixerOutput78Widget clone() {
      // The cast is checked at run time, so an instance that is not an
      // AudioInterfaceMixerOutput78Widget makes this throw ClassCastException.
      return new ObjectCloner().cloneObject((AudioInterfaceMixerOutput78Widget)this);
   }

   @Override
   public AudioInterfaceMixerOutput78WidgetClass<? extends AudioInterfaceMixerOutput78Widget> getDefinition() {
      return AudioInterfaceMixerOutput78WidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
   }
}
