package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.AltDestination;
import com.drarovan.audio_interface.doc.iface.BufferSize;
import com.drarovan.audio_interface.doc.iface.HeadphoneSource;
import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.audio_interface.doc.iface.SampleRate;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;

import java.util.HashMap;

import org.hid4java.HidDevice;

public abstract class AudioInterfaceBase extends ModelObject implements IAudioInterfaceBase
{
  /**
   * Listener lists live in static maps keyed by instance rather than in fields, so an object
   * nobody listens to carries no list. Each map is created on first add and shared by all
   * instances; the accessors assert they run on the object manager thread, which these plain
   * HashMaps rely on.
   */
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<BufferSize>> gBufferSizeListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Integer>> gNumberOfUsbIrpsListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Integer>> gLatencyInMsListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gPhantomPowerListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<InputType>> gInput1TypeListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput1GainListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput1BoostEnabledListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput1XlrConnectedListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<InputType>> gInput2TypeListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput2GainListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput2BoostEnabledListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gChannelPairingListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gStereoInputGainListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput3BoostEnabledListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput4BoostEnabledListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput3GainListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput3OffsetListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput4GainListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput4OffsetListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput34DcFilterEnabledListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput9GainListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput9OffsetListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput10GainListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput10OffsetListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput11GainListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput11OffsetListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput12GainListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput12OffsetListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMainVolumeListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsMonoEnabledListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsAlternativeOutEnabledListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<AltDestination>> gAltDestinationListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<HeadphoneSource>> gHeadphoneSourceListenersMap;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gHeadphoneVolumeListenersMap;

  protected AudioInterfaceBase()
  {
  }

  /**
   * Final, so subclasses cannot change how the device is stored. Until this runs, getHidDevice()
   * returns null.
   */
  protected final void initAudioInterfaceProperties(HidDevice hidDevice)
  {
    mHidDevice = hidDevice;
  }

  @Override
  public void dispose()
  {
    // Disposing twice trips this assertion. With assertions off, a second call simply repeats the
    // removals, which find nothing.
    assert ControlPanelDocumentModule.check(!hasBeenDisposed());
    // Every static map holds its key strongly, so any entry left here would keep a disposed
    // instance and its listeners reachable for the life of the class. Each property with a
    // listener map needs a matching removal in this list.
    if (gIsReadyListenersMap != null)
    {
      gIsReadyListenersMap.remove(this);
    }
    if (gIsSampleRateKnownListenersMap != null)
    {
      gIsSampleRateKnownListenersMap.remove(this);
    }
    if (gSampleRateListenersMap != null)
    {
      gSampleRateListenersMap.remove(this);
    }
    if (gBufferSizeListenersMap != null)
    {
      gBufferSizeListenersMap.remove(this);
    }
    if (gNumberOfUsbIrpsListenersMap != null)
    {
      gNumberOfUsbIrpsListenersMap.remove(this);
    }
    if (gLatencyInMsListenersMap != null)
    {
      gLatencyInMsListenersMap.remove(this);
    }
    if (gPhantomPowerListenersMap != null)
    {
      gPhantomPowerListenersMap.remove(this);
    }
    if (gInput1TypeListenersMap != null)
    {
      gInput1TypeListenersMap.remove(this);
    }
    if (gInput1GainListenersMap != null)
    {
      gInput1GainListenersMap.remove(this);
    }
    if (gIsInput1BoostEnabledListenersMap != null)
    {
      gIsInput1BoostEnabledListenersMap.remove(this);
    }
    if (gIsInput1XlrConnectedListenersMap != null)
    {
      gIsInput1XlrConnectedListenersMap.remove(this);
    }
    if (gInput2TypeListenersMap != null)
    {
      gInput2TypeListenersMap.remove(this);
    }
    if (gInput2GainListenersMap != null)
    {
      gInput2GainListenersMap.remove(this);
    }
    if (gIsInput2BoostEnabledListenersMap != null)
    {
      gIsInput2BoostEnabledListenersMap.remove(this);
    }
    if (gChannelPairingListenersMap != null)
    {
      gChannelPairingListenersMap.remove(this);
    }
    if (gStereoInputGainListenersMap != null)
    {
      gStereoInputGainListenersMap.remove(this);
    }
    if (gIsInput3BoostEnabledListenersMap != null)
    {
      gIsInput3BoostEnabledListenersMap.remove(this);
    }
    if (gIsInput4BoostEnabledListenersMap != null)
    {
      gIsInput4BoostEnabledListenersMap.remove(this);
    }
    if (gInput3GainListenersMap != null)
    {
      gInput3GainListenersMap.remove(this);
    }
    if (gInput3OffsetListenersMap != null)
    {
      gInput3OffsetListenersMap.remove(this);
    }
    if (gInput4GainListenersMap != null)
    {
      gInput4GainListenersMap.remove(this);
    }
    if (gInput4OffsetListenersMap != null)
    {
      gInput4OffsetListenersMap.remove(this);
    }
    if (gIsInput34DcFilterEnabledListenersMap != null)
    {
      gIsInput34DcFilterEnabledListenersMap.remove(this);
    }
    if (gOutput9GainListenersMap != null)
    {
      gOutput9GainListenersMap.remove(this);
    }
    if (gOutput9OffsetListenersMap != null)
    {
      gOutput9OffsetListenersMap.remove(this);
    }
    if (gOutput10GainListenersMap != null)
    {
      gOutput10GainListenersMap.remove(this);
    }
    if (gOutput10OffsetListenersMap != null)
    {
      gOutput10OffsetListenersMap.remove(this);
    }
    if (gOutput11GainListenersMap != null)
    {
      gOutput11GainListenersMap.remove(this);
    }
    if (gOutput11OffsetListenersMap != null)
    {
      gOutput11OffsetListenersMap.remove(this);
    }
    if (gOutput12GainListenersMap != null)
    {
      gOutput12GainListenersMap.remove(this);
    }
    if (gOutput12OffsetListenersMap != null)
    {
      gOutput12OffsetListenersMap.remove(this);
    }
    if (gMainVolumeListenersMap != null)
    {
      gMainVolumeListenersMap.remove(this);
    }
    if (gIsMonoEnabledListenersMap != null)
    {
      gIsMonoEnabledListenersMap.remove(this);
    }
    if (gIsAlternativeOutEnabledListenersMap != null)
    {
      gIsAlternativeOutEnabledListenersMap.remove(this);
    }
    if (gAltDestinationListenersMap != null)
    {
      gAltDestinationListenersMap.remove(this);
    }
    if (gHeadphoneSourceListenersMap != null)
    {
      gHeadphoneSourceListenersMap.remove(this);
    }
    if (gHeadphoneVolumeListenersMap != null)
    {
      gHeadphoneVolumeListenersMap.remove(this);
    }
    if (gIsDimEnabledListenersMap != null)
    {
      gIsDimEnabledListenersMap.remove(this);
    }
    if (gDimLevelListenersMap != null)
    {
      gDimLevelListenersMap.remove(this);
    }
    if (gAltVolumeCompensationListenersMap != null)
    {
      gAltVolumeCompensationListenersMap.remove(this);
    }
    if (gMonitorLevelFrom1ToMainListenersMap != null)
    {
      gMonitorLevelFrom1ToMainListenersMap.remove(this);
    }
    if (gMonitorLevelFrom1ToPhonesListenersMap != null)
    {
      gMonitorLevelFrom1ToPhonesListenersMap.remove(this);
    }
    if (gMonitorLevelFrom2ToMainListenersMap != null)
    {
      gMonitorLevelFrom2ToMainListenersMap.remove(this);
    }
    if (gMonitorLevelFrom2ToPhonesListenersMap != null)
    {
      gMonitorLevelFrom2ToPhonesListenersMap.remove(this);
    }
    if (gMonitorLevelFromStereoInToMainListenersMap != null)
    {
      gMonitorLevelFromStereoInToMainListenersMap.remove(this);
    }
    if (gMonitorLevelFromStereoInToPhonesListenersMap != null)
    {
      gMonitorLevelFromStereoInToPhonesListenersMap.remove(this);
    }
    if (gFirmwareVersionListenersMap != null)
    {
      gFirmwareVersionListenersMap.remove(this);
    }
    if (gXmosFirmwareVersionListenersMap != null)
    {
      gXmosFirmwareVersionListenersMap.remove(this);
    }
    if (gHt32FirmwareVersionListenersMap != null)
    {
      gHt32FirmwareVersionListenersMap.remove(this);
    }
    if (gInput1LevelListenersMap != null)
    {
      gInput1LevelListenersMap.remove(this);
    }
    if (gInput1PeakListenersMap != null)
    {
      gInput1PeakListenersMap.remove(this);
    }
    if (gInput2LevelListenersMap != null)
    {
      gInput2LevelListenersMap.remove(this);
    }
    if (gInput2PeakListenersMap != null)
    {
      gInput2PeakListenersMap.remove(this);
    }
    if (gInput3LevelListenersMap != null)
    {
      gInput3LevelListenersMap.remove(this);
    }
    if (gInput3PeakListenersMap != null)
    {
      gInput3PeakListenersMap.remove(this);
    }
    if (gInput4LevelListenersMap != null)
    {
      gInput4LevelListenersMap.remove(this);
    }
    if (gInput4PeakListenersMap != null)
    {
      gInput4PeakListenersMap.remove(this);
    }
    if (gOutput1LevelListenersMap != null)
    {
      gOutput1LevelListenersMap.remove(this);
    }
    if (gOutput1PeakListenersMap != null)
    {
      gOutput1PeakListenersMap.remove(this);
    }
    if (gOutput2LevelListenersMap != null)
    {
      gOutput2LevelListenersMap.remove(this);
    }
    if (gOutput2PeakListenersMap != null)
    {
      gOutput2PeakListenersMap.remove(this);
    }
    if (gOutput3LevelListenersMap != null)
    {
      gOutput3LevelListenersMap.remove(this);
    }
    if (gOutput3PeakListenersMap != null)
    {
      gOutput3PeakListenersMap.remove(this);
    }
    if (gOutput4LevelListenersMap != null)
    {
      gOutput4LevelListenersMap.remove(this);
    }
    if (gOutput4PeakListenersMap != null)
    {
      gOutput4PeakListenersMap.remove(this);
    }
    if (gOutput5LevelListenersMap != null)
    {
      gOutput5LevelListenersMap.remove(this);
    }
    if (gOutput5PeakListenersMap != null)
    {
      gOutput5PeakListenersMap.remove(this);
    }
    if (gOutput6LevelListenersMap != null)
    {
      gOutput6LevelListenersMap.remove(this);
    }
    if (gOutput6PeakListenersMap != null)
    {
      gOutput6PeakListenersMap.remove(this);
    }
    if (gOutput7LevelListenersMap != null)
    {
      gOutput7LevelListenersMap.remove(this);
    }
    if (gOutput7PeakListenersMap != null)
    {
      gOutput7PeakListenersMap.remove(this);
    }
    if (gOutput8LevelListenersMap != null)
    {
      gOutput8LevelListenersMap.remove(this);
    }
    if (gOutput8PeakListenersMap != null)
    {
      gOutput8PeakListenersMap.remove(this);
    }
    if (gOutput9LevelListenersMap != null)
    {
      gOutput9LevelListenersMap.remove(this);
    }
    if (gOutput9PeakListenersMap != null)
    {
      gOutput9PeakListenersMap.remove(this);
    }
    if (gOutput10LevelListenersMap != null)
    {
      gOutput10LevelListenersMap.remove(this);
    }
    if (gOutput10PeakListenersMap != null)
    {
      gOutput10PeakListenersMap.remove(this);
    }
    if (gOutput11LevelListenersMap != null)
    {
      gOutput11LevelListenersMap.remove(this);
    }
    if (gOutput11PeakListenersMap != null)
    {
      gOutput11PeakListenersMap.remove(this);
    }
    if (gOutput12LevelListenersMap != null)
    {
      gOutput12LevelListenersMap.remove(this);
    }
    if (gOutput12PeakListenersMap != null)
    {
      gOutput12PeakListenersMap.remove(this);
    }
    // Runs last, so hasBeenDisposed() is still false for the checks above and while listener
    // entries are dropped.
    super.dispose();
  }

  @Override
  public AudioInterface clone()
  {
    // Only subclasses that are also AudioInterface can be cloned; any other subclass gets a
    // ClassCastException from this cast.
    return new ObjectCloner().cloneObject((AudioInterface)this);
  }

  @Override
  public AudioInterfaceClass<? extends AudioInterface> getDefinition()
  {
    return AudioInterfaceClass.CLASS_DEFINITION;
  }

  @Override
  public AnyAttribute getHidDeviceAttribute()
  {
    assert checkIsObjectManagerThread();
    // Returns a new wrapper each time, like the other attribute getters. It must be called on the
    // object manager thread.
    return new AnyAttribute(this,getDefinition().getHidDeviceAttributeDefinition());
  }

  @Override
  public HidDevice getHidDevice()
  {
    // Unlike the other getters, this one has no thread assertion and may be read from anywhere. It
    // is null before initAudioInterfaceProperties.
    return mHidDevice;
  }

  protected HidDevice mHidDevice = null;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsReadyListenersMap;

  @Override
  public BoolAttribute getIsReadyAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this,getDefinition().getIsReadyAttributeDefinition());
  }

  @Override
  public boolean isReady()
  {
    assert checkIsObjectManagerThread();
    return mIsReady;
  }

  protected void setIsReady(boolean value)
  {
    assert checkIsObjectManagerThread();
    doSetIsReady(value);
  }

  /**
   * Setting the current value again is a no-op: no pre-change call, no hook and no event.
   */
  protected void doSetIsReady(boolean value)
  {
    assert checkIsObjectManagerThread();
    if (value != mIsReady)
    {
      // Runs before the field changes, so whatever it notifies still sees the old value.
      aboutToChangeAttributeValue(getDefinition().getIsReadyAttributeDefinition(),this,value);
      boolean _oldValue = mIsReady;
      mIsReady = value;
      // Runs after the field is updated and before listeners fire. Overrides see the new value
      // through isReady() and get the previous one as oldValue.
      isReadyChanged(_oldValue);
      // The map is null until the first listener is added to any instance, and this instance has
      // no entry until it gets its own listener.
      if (gIsReadyListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> _listeners = gIsReadyListenersMap.get(this);
        if (_listeners != null)
        {
          // Each event gets a fresh attribute wrapper. Listeners should compare attributes by
          // definition, not by identity.
          BoolAttribute _attribute = getIsReadyAttribute();
          // Argument order is new value, then old value.
          _listeners.fireValueChanged(_attribute,value,_oldValue);
        }
      }
    }
  }

  /**
   * Extension point, empty here. It is called only for real changes, so overrides need not compare
   * values themselves.
   */
  protected void isReadyChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * A null listener and adding after dispose are rejected only by assertions. With assertions off,
   * a listener added after dispose leaves an entry that no later call removes.
   */
  @Override
  public void addIsReadyListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert ControlPanelDocumentModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert ControlPanelDocumentModule.check(!hasBeenDisposed());
    // Lazy creation keeps the static map from being allocated until some instance needs it.
    if (gIsReadyListenersMap == null)
    {
      gIsReadyListenersMap = new HashMap<>();
    }
    // One list per instance, created on its first listener and reused after that until it empties.
    ValueChangedEventListenerList<Boolean> _listeners = gIsReadyListenersMap.get(this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();
      gIsReadyListenersMap.put(this,_listeners);
    }
    _listeners.addListener(listener);
  }

  @Override
  public void removeIsReadyListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    // Removing before any listener was ever added trips this assertion. With assertions off, the
    // null check below turns it into a no-op.
    assert ControlPanelDocumentModule.check(gIsReadyListenersMap != null);
    if (gIsReadyListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> _listeners = gIsReadyListenersMap.get(this);
      if (_listeners != null)
      {
        _listeners.removeListener(listener);
        // An empty list is dropped from the map, so get() never returns an empty list and the next
        // add creates a new one.
        if (_listeners.getListenerCount() == 0)
        {
          gIsReadyListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Starts false; only doSetIsReady changes it, and setIsReady is protected, so readiness is
   * driven from inside the hierarchy.
   */
  protected boolean mIsReady = false;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsSampleRateKnownListenersMap;

  @Override
  public BoolAttribute getIsSampleRateKnownAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this,getDefinition().getIsSampleRateKnownAttributeDefinition());
  }

  @Override
  public boolean isSampleRateKnown()
  {
    assert checkIsObjectManagerThread();
    return mIsSampleRateKnown;
  }

  /**
   * Public, unlike setIsReady, so outside code may set this flag. It follows the same change, hook
   * and notify order as isReady.
   */
  @Override
  public void setIsSampleRateKnown(boolean value)
  {
    assert checkIsObjectManagerThread();
    doSetIsSampleRateKnown(value);
  }

  /**
   * Same contract as doSetIsReady: equal values are ignored, the pre-change call comes before the
   * field update, then the hook, then listeners.
   */
  protected void doSetIsSampleRateKnown(boolean value)
  {
    assert checkIsObjectManagerThread();
    if (value != mIsSampleRateKnown)
    {
      aboutToChangeAttributeValue(getDefinition().getIsSampleRateKnownAttributeDefinition(),this,value);
      boolean _oldValue = mIsSampleRateKnown;
      mIsSampleRateKnown = value;
      isSampleRateKnownChanged(_oldValue);
      if (gIsSampleRateKnownListenersMap != null)
      {
        ValueChangedEventListenerList<Boolean> _listeners = gIsSampleRateKnownListenersMap.get(this);
        if (_listeners != null)
        {
          BoolAttribute _attribute = getIsSampleRateKnownAttribute();
          _listeners.fireValueChanged(_attribute,value,_oldValue);
        }
      }
    }
  }

  protected void isSampleRateKnownChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  @Override
  public void addIsSampleRateKnownListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert ControlPanelDocumentModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert ControlPanelDocumentModule.check(!hasBeenDisposed());
    if (gIsSampleRateKnownListenersMap == null)
    {
      gIsSampleRateKnownListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> _listeners = gIsSampleRateKnownListenersMap.get(this);
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();
      gIsSampleRateKnownListenersMap.put(this,_listeners);
    }
    _listeners.addListener(listener);
  }

  @Override
  public void removeIsSampleRateKnownListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert ControlPanelDocumentModule.check(gIsSampleRateKnownListenersMap != null);
    if (gIsSampleRateKnownListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> _listeners = gIsSampleRateKnownListenersMap.get(this);
      if (_listeners != null)
      {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0)
        {
          gIsSampleRateKnownListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Starts false. Callers should check it before treating getSampleRate() as meaningful.
   */
  protected boolean mIsSampleRateKnown = false;
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<SampleRate>> gSampleRateListenersMap;

  @Override
  public EnumAttribute<SampleRate> getSampleRateAttribute()
  {
    assert checkIsObjectManagerThread();
    // A new wrapper is built on every call. It reads the value through the attribute definition
    // and does not cache it.
    return new EnumAttribute<>(this,getDefinition().getSampleRateAttributeDefinition());
  }

  @Override
  public SampleRate getSampleRate()
  {
    assert checkIsObjectManagerThread();
    // No default is assigned, so this may be null when read before anything sets it.
    return mSampleRate;
  }

}
