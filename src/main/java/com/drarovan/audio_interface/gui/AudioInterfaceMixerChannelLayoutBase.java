/*
 * Abstract base for the mixer channel layout, adding no properties or invariants. getDefinition
 * throws IllegalStateException, so calling it on a subclass that does not override it fails.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMixerChannelLayoutBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.CellWidget;

public abstract class AudioInterfaceMixerChannelLayoutBase extends CellWidget
    implements IAudioInterfaceMixerChannelLayoutBase {

  protected AudioInterfaceMixerChannelLayoutBase() {
  }

  protected final void initAudioInterfaceMixerChannelLayoutProperties() {
  }

  public abstract AudioInterfaceMixerChannelLayout clone();

  public AudioInterfaceMixerChannelLayoutClass< ? extends AudioInterfaceMixerChannelLayout > getDefinition() {
    throw new IllegalStateException();
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
