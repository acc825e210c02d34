/*
 * Supplies the reflection plumbing for the labels widget. Clone copies the object through
 * ObjectCloner, and getDefinition returns the labels class singleton. The property initializer and
 * invariant check add nothing beyond what the input widget provides.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerLabelsWidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class AudioInterfaceMixerLabelsWidgetBase extends AudioInterfaceMixerInputWidget implements
   IAudioInterfaceMixerLabelsWidgetBase
{

   protected AudioInterfaceMixerLabelsWidgetBase() {
   }

   protected final void initAudioInterfaceMixerLabelsWidgetProperties() {
   }

   @Override
   public AudioInterfaceMixerLabelsWidget clone() {
      // The cast is checked at run time, so calling this on an instance that is not an
      // AudioInterfaceMixerLabelsWidget throws ClassCastException.
      return new ObjectCloner().cloneObject((AudioInterfaceMixerLabelsWidget)this);
   }

   @Override
   public AudioInterfaceMixerLabelsWidgetClass<? extends AudioInterfaceMixerLabelsWidget> getDefinition() {
      return AudioInterfaceMixerLabelsWidgetClass.CLASS_DEFINITION;
   }

   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
   }
}
