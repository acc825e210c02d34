package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerOutputWidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;

/** 
 * Widget that displays the output parameters of an AudioInterface within the AudioInterfaceMixer.
 */
public abstract class AudioInterfaceMixerOutputWidgetBase extends AudioInterfaceMixerChannelWidget implements IAudioInterfaceMixerOutputWidgetBase
{
  protected AudioInterfaceMixerOutputWidgetBase()
  {
  }

  /**
   * Nothing to initialise, but it is still called from the init chain so that each class level has
   * its step.
   */
  protected final void initAudioInterfaceMixerOutputWidgetProperties()
  {
  }

  /** 
   * Creates and let return a new object of type AudioInterfaceMixerOutputWidget 
   * with same values as this object. 
   */
  @Override
  public AudioInterfaceMixerOutputWidget clone()
  {
    // The cast succeeds only when this is an AudioInterfaceMixerOutputWidget or one of its
    // subclasses. Any other subclass of this base throws ClassCastException.
    return new ObjectCloner().cloneObject((AudioInterfaceMixerOutputWidget) this); 
  }

  /** Returns the static class definition of AudioInterfaceMixerOutputWidget. **/
  public AudioInterfaceMixerOutputWidgetClass<? extends AudioInterfaceMixerOutputWidget> getDefinition()
  {
    // Subclasses that do not override this report the output widget definition, not their own.
    return AudioInterfaceMixerOutputWidgetClass.CLASS_DEFINITION;
  }

  /** Throws InvariantFailedException if any invariant of this object is violated. **/
  public void checkInvariant() throws InvariantFailedException
  {
    super.checkInvariant();


  }

}
