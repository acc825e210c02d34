package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.audio_interface.gui.iface.IAudioInterfaceWidgetBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.widget.base.CellWidget;

/** Base class for all user interface element that represents or is part of or related to an AudioInterface. **/
public abstract class AudioInterfaceWidgetBase extends CellWidget implements IAudioInterfaceWidgetBase
{
  /** The AudioInterface represented by the widget. **/
  protected IAudioInterface mAudioInterface;

  protected AudioInterfaceWidgetBase()
  {
  }

  /**
   * A null argument leaves mAudioInterface unchanged: still null unless it was set through the
   * relationship init path.
   */
  protected final void initAudioInterfaceWidgetProperties(IAudioInterface audioInterface)
  {
    {
      // Predefined parameter, check value and set non-final if legal.    
      if( audioInterface != null )
        mAudioInterface = audioInterface;
    }
  }

  /** 
   * Creates and let return a new object of type AudioInterfaceWidget 
   * with same values as this object. 
   */
  @Override
  public AudioInterfaceWidget clone()
  {
    // Succeeds only when the runtime object is an AudioInterfaceWidget. Otherwise it throws
    // ClassCastException.
    return new ObjectCloner().cloneObject((AudioInterfaceWidget) this); 
  }

  /** Returns the static class definition of AudioInterfaceWidget. **/
  public AudioInterfaceWidgetClass<? extends AudioInterfaceWidget> getDefinition()
  {
    return AudioInterfaceWidgetClass.CLASS_DEFINITION;
  }

  /** The AudioInterface represented by the widget. **/
  public IAudioInterface getAudioInterface()
  {
    // May be null when the widget was initialised with a null interface.
    return mAudioInterface;
  }

  /** Relationship to AudioInterface the same value as the value of the audio_interface JavaProperty. **/
  public OneToOneRelationship<? extends IAudioInterface> getAudioInterfaceRelationship()
  {
    // Must be called on the object manager thread. This is verified only with assertions enabled.
    assert(checkIsObjectManagerThread());
    // A new relationship wrapper is built on every call; it refers to this object and its
    // definition and holds no value of its own.
    return new OneToOneRelationship<>(this, this.getDefinition().getAudioInterfaceRelationshipDefinition());
  }

  /** Throws InvariantFailedException if any invariant of this object is violated. **/
  public void checkInvariant() throws InvariantFailedException
  {
    super.checkInvariant();
  }

}
