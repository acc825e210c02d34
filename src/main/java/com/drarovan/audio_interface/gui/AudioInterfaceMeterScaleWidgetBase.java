/*
 * Base layer tying the meter scale widget to the model reflection system: getDefinition returns
 * the singleton class definition, cloning goes through ObjectCloner, and no properties or
 * invariants are added beyond AbstractMeterScaleWidget.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.gui.iface.IAudioInterfaceMeterScaleWidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.analysis.AbstractMeterScaleWidget;

public abstract class AudioInterfaceMeterScaleWidgetBase extends AbstractMeterScaleWidget
    implements IAudioInterfaceMeterScaleWidgetBase {

  protected AudioInterfaceMeterScaleWidgetBase() {
  }

  protected final void initAudioInterfaceMeterScaleWidgetProperties() {
  }

  @Override
  public AudioInterfaceMeterScaleWidget clone() {
    // Casts this to the concrete AudioInterfaceMeterScaleWidget so the cloner's result matches the
    // covariant return type.
    return new ObjectCloner().cloneObject( (AudioInterfaceMeterScaleWidget)this );
  }

  @Override
  public AudioInterfaceMeterScaleWidgetClass< ? extends AudioInterfaceMeterScaleWidget > getDefinition() {
    return AudioInterfaceMeterScaleWidgetClass.CLASS_DEFINITION;
  }

  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
