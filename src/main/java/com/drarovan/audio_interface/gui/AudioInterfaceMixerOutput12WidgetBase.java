/*
 * Supplies the reflection plumbing for the outputs 1/2 strip. Clone copies the object through
 * ObjectCloner, and getDefinition returns the matching class singleton. The property initializer
 * and invariant check add nothing beyond what the output widget provides.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerOutput12WidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class AudioInterfaceMixerOutput12WidgetBase extends AudioInterfaceMixerOutputWidget implements
   IAudioInterfaceMixerOutput12WidgetBase
{

   protected AudioInterfaceMixerOutput12WidgetBase() {
   }

   protected final void initAudioInterfaceMixerOutput12WidgetProperties() {
   }

   @Override
   public AudioInterfaceMixerOutput12Widget clone() {
      // The cast is checked at run time, so an instance that is not an
      // AudioInterfaceMixerOutput12Widget makes this throw ClassCastException.
      return new ObjectCloner().cloneObject((AudioInterfaceMixerOutput12Widget)this);
   }

   @Override
   public AudioInterfaceMixerOutput12WidgetClass<? extends AudioInterfaceMixerOutput12Widget> getDefinition() {
      return AudioInterfaceMixerOutput12WidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
   }
}
