/*
 * Holds the cached state of one audio interface as observable model properties on a ModelObject:
 * clocking, USB buffering and latency, input types and gains, offsets, monitor mix levels,
 * firmware version strings and live level and peak meters, plus the hid4java HidDevice handle.
 * Every property follows one path: a public setter may clamp the value, then a protected doSet
 * method compares it with the stored field, announces the change with aboutToChangeAttributeValue,
 * stores it, calls an overridable xxxChanged hook with the old value, and finally fires the
 * listeners registered for that instance. Listeners live in per-property static HashMaps keyed by
 * instance, created lazily on the first add and pruned when a list empties, and dispose removes
 * this instance from every map before delegating to ModelObject. All accessors assert that they
 * run on the object manager thread, because the shared maps and fields have no locking of their
 * own.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.AltDestination;
import com.drarovan.audio_interface.doc.iface.BufferSize;
import com.drarovan.audio_interface.doc.iface.HeadphoneSource;
import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.audio_interface.doc.iface.SampleRate;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;

import java.util.HashMap;

import org.hid4java.HidDevice;

/**
 * Abstract base for the concrete AudioInterface type: clone casts this to AudioInterface and
 * getDefinition returns an AudioInterfaceClass of AudioInterface, so any instantiated subclass is
 * expected to be an AudioInterface, and clone throws ClassCastException on any other subclass.
 */
public abstract class AudioInterfaceBase extends ModelObject implements IAudioInterfaceBase
{
  /**
   * One static map per observable property, shared by every instance of the class. The key is the
   * instance whose property is observed and the value is that instance's listener list. A map
   * stays null until the first add call for its property, so the doSet methods pay one null check
   * when nobody listens, and the HashMap holds its keys strongly until remove or dispose takes
   * them out.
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

  /**
   * Leaves every property at its field default; the device handle stays null until a subclass
   * calls initAudioInterfaceProperties.
   */
  protected AudioInterfaceBase()
  {
  }

  /**
   * Declared final so subclasses cannot change how the device handle is stored. It does no thread
   * assertion and fires no event, because the HID device is not one of the observed properties
   * with a listener map.
   */
  protected final void initAudioInterfaceProperties(HidDevice hidDevice)
  {
    mHidDevice = hidDevice;
  }

  /**
   * Unregisters this instance from every static listener map and then hands over to
   * ModelObject.dispose. Since the maps are static and hold their keys strongly, skipping this
   * would keep a disposed object and its listeners reachable for as long as the class is loaded.
   */
  @Override
  public void dispose()
  {
    // Disposing twice trips this check when assertions are enabled; with assertions off the map
    // removals below run again and are no-ops.
    assert ControlPanelDocumentModule.check(!hasBeenDisposed());
    // Each map is still null if no listener for that property was ever added. HashMap.remove on a
    // key that is absent does nothing, so calling it for an instance that never had listeners for
    // that property changes nothing.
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
    // Called only after all listener entries are gone, so nothing in the static maps refers to
    // this instance while the inherited disposal runs.
    super.dispose();
  }

  /**
   * Deep copy is delegated to ObjectCloner, which receives this object cast to AudioInterface; the
   * result is typed as AudioInterface, not AudioInterfaceBase.
   */
  @Override
  public AudioInterface clone()
  {
    return new ObjectCloner().cloneObject((AudioInterface)this);
  }

  /**
   * Returns the single static class definition, whatever the runtime subclass is. Every
   * getXxxAttribute method below reads its attribute definition from this object, so the
   * definition for all properties is shared by all instances.
   */
  @Override
  public AudioInterfaceClass<? extends AudioInterface> getDefinition()
  {
    return AudioInterfaceClass.CLASS_DEFINITION;
  }

  /**
   * Wraps the HID device property in an untyped AnyAttribute, since the handle is neither a
   * number, boolean, enum nor string; like the other attribute getters it builds a new wrapper on
   * each call.
   */
  @Override
  public AnyAttribute getHidDeviceAttribute()
  {
    assert checkIsObjectManagerThread();
    return new AnyAttribute(this,getDefinition().getHidDeviceAttributeDefinition());
  }

  /**
   * The one getter here without a thread assertion; it returns whatever
   * initAudioInterfaceProperties stored, or null before that call.
   */
  @Override
  public HidDevice getHidDevice()
  {
    return mHidDevice;
  }

  /**
   * Protected so subclasses can use the handle directly; it is not part of the property machinery
   * and has no listener map.
   */
  protected HidDevice mHidDevice = null;
  /**
   * Listener map for the ready flag; declared here, after dispose uses it, which Java allows for
   * static fields referenced from method bodies.
   */
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsReadyListenersMap;

  /**
   * Builds a fresh BoolAttribute that pairs this object with the ready property's definition;
   * doSetIsReady passes such a wrapper to listeners so a shared listener can tell which object and
   * which property changed.
   */
  @Override
  public BoolAttribute getIsReadyAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this,getDefinition().getIsReadyAttributeDefinition());
  }

  /**
   * Returns the cached flag only; nothing here queries the device.
   */
  @Override
  public boolean isReady()
  {
    assert checkIsObjectManagerThread();
    return mIsReady;
  }

  /**
   * Protected and not an interface override, so only this class, its subclasses and code in the
   * same package can mark the interface ready, while isReady is public. It adds no validation and
   * defers everything to doSetIsReady.
   */
  protected void setIsReady(boolean value)
  {
    assert checkIsObjectManagerThread();
    doSetIsReady(value);
  }

  /**
   * Template for every doSet method in this class. Trace with mIsReady false and value true:
   * values differ, so aboutToChangeAttributeValue gets (definition, this, true), _oldValue becomes
   * false, the field becomes true, isReadyChanged(false) runs, and any listeners receive
   * (attribute, true, false). A second call with true stops at the comparison and produces no
   * events at all.
   */
  protected void doSetIsReady(boolean value)
  {
    assert checkIsObjectManagerThread();
    // Assigning an equal value is a silent no-op: neither the inherited pre-change call, the hook
    // nor any listener runs, so callers may set unconditionally without flooding listeners.
    if (value != mIsReady)
    {
      // Runs before the field is assigned, so the inherited method sees the current value still in
      // the field and the proposed value as an argument.
      aboutToChangeAttributeValue(getDefinition().getIsReadyAttributeDefinition(),this,value);
      // The old value must be captured before the assignment below, because both the hook and the
      // listeners receive it.
      boolean _oldValue = mIsReady;
      mIsReady = value;
      // The hook runs after the field holds the new value but before any listener is notified, so
      // an overriding subclass sees isReady() already returning the new value and gets to react
      // first.
      isReadyChanged(_oldValue);
      // The map is null until any instance has added a ready listener; in that case the change
      // ends after the hook.
      if (gIsReadyListenersMap != null)
      {
        // Only listeners registered on this instance are looked up; listeners of other instances
        // in the same static map are not touched.
        ValueChangedEventListenerList<Boolean> _listeners = gIsReadyListenersMap.get(this);
        if (_listeners != null)
        {
          // The attribute wrapper is built only when someone listens, so changes with no listeners
          // allocate nothing here.
          BoolAttribute _attribute = getIsReadyAttribute();
          // Argument order is attribute, new value, then old value; both booleans are boxed to
          // Boolean for the generic list.
          _listeners.fireValueChanged(_attribute,value,_oldValue);
        }
      }
    }
  }

  /**
   * Empty hook for subclasses; it receives only the old value, the new one is already readable
   * through isReady().
   */
  protected void isReadyChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /**
   * Registers a listener for this instance's ready flag. Checks first (assertions only) that the
   * listener is not null, that the call is on the object manager thread and that this object is
   * not disposed, then creates the shared map and this instance's list on demand.
   */
  @Override
  public void addIsReadyListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert ControlPanelDocumentModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert ControlPanelDocumentModule.check(!hasBeenDisposed());
    // First registration of any ready listener on any instance creates the shared map; it is never
    // set back to null, even when it empties again.
    if (gIsReadyListenersMap == null)
    {
      gIsReadyListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Boolean> _listeners = gIsReadyListenersMap.get(this);
    // First ready listener for this instance: a new list is created and stored under this instance
    // before the listener is added to it.
    if (_listeners == null)
    {
      _listeners = new ValueChangedEventListenerList<>();
      gIsReadyListenersMap.put(this,_listeners);
    }
    _listeners.addListener(listener);
  }

  /**
   * Unregisters a ready listener from this instance. When the list becomes empty its map entry is
   * removed, so later changes skip building the attribute and dispose has nothing left to remove
   * for this property.
   */
  @Override
  public void removeIsReadyListener(com.drarovan.base.values.EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    // Removing before any instance ever added a ready listener trips this check when assertions
    // are enabled; with assertions off the null test below turns the call into a no-op.
    assert ControlPanelDocumentModule.check(gIsReadyListenersMap != null);
    if (gIsReadyListenersMap != null)
    {
      ValueChangedEventListenerList<Boolean> _listeners = gIsReadyListenersMap.get(this);
      if (_listeners != null)
      {
        _listeners.removeListener(listener);
        // Dropping the empty list keeps the map from holding this instance as a key after its last
        // listener is gone.
        if (_listeners.getListenerCount() == 0)
        {
          gIsReadyListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * A new object starts not ready; the flag only changes through setIsReady or doSetIsReady.
   */
  protected boolean mIsReady = false;
  /**
   * Listener map for the sample-rate-known flag; same lifecycle as the ready map above.
   */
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
   * Unlike setIsReady this setter is public and overrides the interface, so outside code can
   * change the flag; it passes the value through unchanged.
   */
  @Override
  public void setIsSampleRateKnown(boolean value)
  {
    assert checkIsObjectManagerThread();
    doSetIsSampleRateKnown(value);
  }

  /**
   * Same compare, announce, store, hook, fire sequence as doSetIsReady. Example: field false,
   * value true fires listeners with (attribute, true, false); setting false afterwards fires
   * (attribute, false, true).
   */
  protected void doSetIsSampleRateKnown(boolean value)
  {
    assert checkIsObjectManagerThread();
    if (value != mIsSampleRateKnown)
    {
      aboutToChangeAttributeValue(getDefinition().getIsSampleRateKnownAttributeDefinition(),this,value);
      boolean _oldValue = mIsSampleRateKnown;
      mIsSampleRateKnown = value;
      // Subclass hook runs with the new value already stored and before listeners see it.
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

  /**
   * Adds a listener for the sample-rate-known flag of this instance, creating the shared map and
   * this instance's list the first time each is needed.
   */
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

  /**
   * Removes a sample-rate-known listener and drops this instance's entry once its list is empty.
   */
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
   * Starts false; together with mSampleRate starting at SR_UNKNOWN the object begins with no known
   * sample rate until a setter reports one.
   */
  protected boolean mIsSampleRateKnown = false;
  /**
   * Listener map for the sample rate enum.
   */
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<SampleRate>> gSampleRateListenersMap;

  /**
   * Returns a new EnumAttribute typed to SampleRate for this object and the sample rate
   * definition.
   */
  @Override
  public EnumAttribute<SampleRate> getSampleRateAttribute()
  {
    assert checkIsObjectManagerThread();
    return new EnumAttribute<>(this,getDefinition().getSampleRateAttributeDefinition());
  }

  @Override
  public SampleRate getSampleRate()
  {
    assert checkIsObjectManagerThread();
    return mSampleRate;
  }


  /**
   * Passes the value straight through; an enum needs no clamping, and null is rejected only in
   * doSetSampleRate.
   */
  @Override
  public void setSampleRate(SampleRate value) {
    assert(checkIsObjectManagerThread());
    doSetSampleRate(value);
  }

  /**
   * Compares with equals rather than !=, the pattern used for every enum and String property here.
   * Example: field SR_UNKNOWN and a different SampleRate constant arrives: listeners get
   * (attribute, new constant, SR_UNKNOWN); the same constant again does nothing.
   */
  protected void doSetSampleRate(SampleRate value) {
    assert(checkIsObjectManagerThread());

    // Null is checked only when assertions are enabled; with them off a null value throws
    // NullPointerException at value.equals on the next line, before any state changes.
    assert(ControlPanelDocumentModule.check(value != null));

    if (!value.equals(mSampleRate)) {
      // Receives the new rate while mSampleRate still holds the old one.
      aboutToChangeAttributeValue(getDefinition()
                                  .getSampleRateAttributeDefinition(), this, value);
      SampleRate _oldValue = mSampleRate;
      mSampleRate = value;
      // Hook sees getSampleRate() already returning the new rate.
      sampleRateChanged(_oldValue);

      // Without a sample rate listener on any instance the change ends after the hook.
      if (gSampleRateListenersMap != null) {
        ValueChangedEventListenerList<SampleRate> _listeners = gSampleRateListenersMap.get(this);
        if (_listeners != null) {
          EnumAttribute<SampleRate> _attribute = getSampleRateAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  /**
   * Empty override point; the old rate is passed in because the field already holds the new one.
   */
  protected void sampleRateChanged(SampleRate oldValue) {
    assert(checkIsObjectManagerThread());

  }

  /**
   * Adds a sample rate listener for this instance; the lazily created map and list are shared with
   * no other property.
   */
  @Override
  public void addSampleRateListener(EventListener<? super ValueChangedEvent<SampleRate>> listener) {
    assert(ControlPanelDocumentModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(!hasBeenDisposed()));

    if (gSampleRateListenersMap == null) {
      gSampleRateListenersMap = new HashMap<>();
    }

    ValueChangedEventListenerList<SampleRate> _listeners = gSampleRateListenersMap.get(this);

    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gSampleRateListenersMap.put(this, _listeners);
    }

    _listeners.addListener(listener);
  }

  /**
   * Removes a sample rate listener; an emptied list is taken out of the map.
   */
  @Override
  public void removeSampleRateListener(EventListener<? super ValueChangedEvent<SampleRate>> listener) {
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(gSampleRateListenersMap != null));

    if (gSampleRateListenersMap != null) {
      ValueChangedEventListenerList<SampleRate> _listeners = gSampleRateListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gSampleRateListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * SR_UNKNOWN is the starting value, so the first assignment of a real rate always counts as a
   * change and notifies listeners.
   */
  protected SampleRate mSampleRate = SampleRate.SR_UNKNOWN;

  /**
   * New EnumAttribute for the buffer size of this object; a fresh wrapper per call.
   */
  @Override
  public EnumAttribute<BufferSize> getBufferSizeAttribute() {
    assert(checkIsObjectManagerThread());

    return new EnumAttribute<BufferSize>(this, getDefinition().getBufferSizeAttributeDefinition());
  }
  @Override
  public BufferSize getBufferSize() {
    assert(checkIsObjectManagerThread());

    return mBufferSize;
  }
  /**
   * No validation beyond what doSetBufferSize asserts; any BufferSize constant is accepted.
   */
  @Override
  public void setBufferSize(BufferSize value) {
    assert(checkIsObjectManagerThread());
    doSetBufferSize(value);
  }

  /**
   * Enum compare by equals: from BS_UNKNOWN to another constant fires listeners with (attribute,
   * new, BS_UNKNOWN); repeating the same constant is a no-op.
   */
  protected void doSetBufferSize(BufferSize value) {
    assert(checkIsObjectManagerThread());

    // A null buffer size fails here with assertions on, or with NullPointerException at the equals
    // call with them off.
    assert(ControlPanelDocumentModule.check(value != null));

    if (!value.equals(mBufferSize)) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getBufferSizeAttributeDefinition(), this, value);
      BufferSize _oldValue = mBufferSize;
      mBufferSize = value;
      // Subclass hook with the previous buffer size, called before listeners.
      bufferSizeChanged(_oldValue);

      if (gBufferSizeListenersMap != null) {
        ValueChangedEventListenerList<BufferSize> _listeners = gBufferSizeListenersMap.get(this);
        if (_listeners != null) {
          EnumAttribute<BufferSize> _attribute = getBufferSizeAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  /**
   * Empty by default; overriding it reacts to buffer size changes of every instance without
   * registering listeners.
   */
  protected void bufferSizeChanged(BufferSize oldValue) {
    assert(checkIsObjectManagerThread());

  }

  /**
   * Adds a buffer size listener for this instance, creating map and list on demand.
   */
  @Override
  public void addBufferSizeListener(EventListener<? super ValueChangedEvent<BufferSize>> listener) {
    assert(ControlPanelDocumentModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(!hasBeenDisposed()));

    if (gBufferSizeListenersMap == null) {
      gBufferSizeListenersMap = new HashMap<>();
    }

    ValueChangedEventListenerList<BufferSize> _listeners = gBufferSizeListenersMap.get(this);

    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gBufferSizeListenersMap.put(this, _listeners);
    }

    _listeners.addListener(listener);
  }

  /**
   * Removes a buffer size listener; the entry disappears when the last one goes.
   */
  @Override
  public void removeBufferSizeListener(EventListener<? super ValueChangedEvent<BufferSize>> listener) {
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(gBufferSizeListenersMap != null));

    if (gBufferSizeListenersMap != null) {
      ValueChangedEventListenerList<BufferSize> _listeners = gBufferSizeListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gBufferSizeListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Starts unknown until a setter reports a real size.
   */
  protected BufferSize mBufferSize = BufferSize.BS_UNKNOWN;

  /**
   * Exposes the USB IRP count through an Int32Attribute even though the field is stored as a byte.
   */
  @Override
  public Int32Attribute getNumberOfUsbIrpsAttribute() {
    assert(checkIsObjectManagerThread());

    return new Int32Attribute(this, getDefinition().getNumberOfUsbIrpsAttributeDefinition());
  }
  /**
   * The byte field widens to int on return, so callers see 0 to 7.
   */
  @Override
  public int getNumberOfUsbIrps() {
    assert(checkIsObjectManagerThread());

    return mNumberOfUsbIrps;
  }
  /**
   * Clamps into 0..7 before storing. Examples: 10 becomes max(10,0)=10 then min(10,7)=7; -3
   * becomes max(-3,0)=0 then min(0,7)=0; 5 passes unchanged.
   */
  @Override
  public void setNumberOfUsbIrps(int value) {
    assert(checkIsObjectManagerThread());
    assert(checkIsObjectManagerThread());

    // Lower bound first, so any negative count becomes 0.
    int _validValue = Math.max(value, 0);
    // Upper bound second; together the two lines guarantee the range doSetNumberOfUsbIrps asserts.
    _validValue = Math.min(_validValue, 7);
    doSetNumberOfUsbIrps(_validValue);
  }

  /**
   * Subclasses calling this directly skip the clamp and must supply 0..7 themselves; the range is
   * only checked when assertions are enabled.
   */
  protected void doSetNumberOfUsbIrps(int value) {
    assert(ControlPanelDocumentModule.check(value >= 0));
    assert(ControlPanelDocumentModule.check(value <= 7));

    assert(checkIsObjectManagerThread());

    // The int argument is compared with the byte field widened to int, so 7 against a stored 7 is
    // equal and nothing happens.
    if (value != mNumberOfUsbIrps) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getNumberOfUsbIrpsAttributeDefinition(), this, value);
      // Old value widens from byte to int so hook and listeners see an int.
      int _oldValue = mNumberOfUsbIrps;
      // The narrowing cast to byte keeps the value intact because 0..7 lies inside byte's range of
      // -128..127.
      mNumberOfUsbIrps = (byte)value;
      numberOfUsbIrpsChanged(_oldValue);

      if (gNumberOfUsbIrpsListenersMap != null) {
        ValueChangedEventListenerList<Integer> _listeners = gNumberOfUsbIrpsListenersMap.get(this);
        if (_listeners != null) {
          Int32Attribute _attribute = getNumberOfUsbIrpsAttribute();
          // Passes the int argument, not the byte field, boxed to Integer; both hold the same
          // number in range.
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  /**
   * Hook with the old count as an int.
   */
  protected void numberOfUsbIrpsChanged(int oldValue) {
    assert(checkIsObjectManagerThread());

  }

  /**
   * Adds a listener for this instance's IRP count; Integer events.
   */
  @Override
  public void addNumberOfUsbIrpsListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert(ControlPanelDocumentModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(!hasBeenDisposed()));

    if (gNumberOfUsbIrpsListenersMap == null) {
      gNumberOfUsbIrpsListenersMap = new HashMap<>();
    }

    ValueChangedEventListenerList<Integer> _listeners = gNumberOfUsbIrpsListenersMap.get(this);

    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gNumberOfUsbIrpsListenersMap.put(this, _listeners);
    }

    _listeners.addListener(listener);
  }

  /**
   * Removes an IRP count listener and prunes the empty list.
   */
  @Override
  public void removeNumberOfUsbIrpsListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(gNumberOfUsbIrpsListenersMap != null));

    if (gNumberOfUsbIrpsListenersMap != null) {
      ValueChangedEventListenerList<Integer> _listeners = gNumberOfUsbIrpsListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gNumberOfUsbIrpsListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Starts at 0, the bottom of the allowed range.
   */
  protected byte mNumberOfUsbIrps = 0;

  /**
   * Latency is exposed as Int32Attribute while stored as a short.
   */
  @Override
  public Int32Attribute getLatencyInMsAttribute() {
    assert(checkIsObjectManagerThread());

    return new Int32Attribute(this, getDefinition().getLatencyInMsAttributeDefinition());
  }
  /**
   * Short field widens to int on return.
   */
  @Override
  public int getLatencyInMs() {
    assert(checkIsObjectManagerThread());

    return mLatencyInMs;
  }
  /**
   * Clamps into 0..999. Examples: 1500 becomes 999; -20 becomes 0; 48 stays 48.
   */
  @Override
  public void setLatencyInMs(int value) {
    assert(checkIsObjectManagerThread());
    assert(checkIsObjectManagerThread());

    // Negative latencies become 0 before the upper bound is applied.
    int _validValue = Math.max(value, 0);
    _validValue = Math.min(_validValue, 999);
    doSetLatencyInMs(_validValue);
  }

  /**
   * Range 0..999 is asserted only; direct callers must respect it.
   */
  protected void doSetLatencyInMs(int value) {
    assert(ControlPanelDocumentModule.check(value >= 0));
    assert(ControlPanelDocumentModule.check(value <= 999));

    assert(checkIsObjectManagerThread());

    if (value != mLatencyInMs) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getLatencyInMsAttributeDefinition(), this, value);
      int _oldValue = mLatencyInMs;
      // Cast to short is lossless because 999 is well under short's maximum of 32767.
      mLatencyInMs = (short)value;
      latencyInMsChanged(_oldValue);

      if (gLatencyInMsListenersMap != null) {
        ValueChangedEventListenerList<Integer> _listeners = gLatencyInMsListenersMap.get(this);
        if (_listeners != null) {
          Int32Attribute _attribute = getLatencyInMsAttribute();
          // Listeners receive the int argument boxed to Integer together with the widened old
          // value.
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  /**
   * Hook receives the previous latency as an int.
   */
  protected void latencyInMsChanged(int oldValue) {
    assert(checkIsObjectManagerThread());

  }

  /**
   * Adds a latency listener to this instance's list.
   */
  @Override
  public void addLatencyInMsListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert(ControlPanelDocumentModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(!hasBeenDisposed()));

    if (gLatencyInMsListenersMap == null) {
      gLatencyInMsListenersMap = new HashMap<>();
    }

    ValueChangedEventListenerList<Integer> _listeners = gLatencyInMsListenersMap.get(this);

    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gLatencyInMsListenersMap.put(this, _listeners);
    }

    _listeners.addListener(listener);
  }

  /**
   * Removes a latency listener; an empty list leaves the map.
   */
  @Override
  public void removeLatencyInMsListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(gLatencyInMsListenersMap != null));

    if (gLatencyInMsListenersMap != null) {
      ValueChangedEventListenerList<Integer> _listeners = gLatencyInMsListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gLatencyInMsListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Starts at 0 milliseconds.
   */
  protected short mLatencyInMs = 0;

  /**
   * New BoolAttribute for the phantom power flag of this object.
   */
  @Override
  public BoolAttribute getPhantomPowerAttribute() {
    assert(checkIsObjectManagerThread());

    return new BoolAttribute(this, getDefinition().getPhantomPowerAttributeDefinition());
  }
  @Override
  public boolean getPhantomPower() {
    assert(checkIsObjectManagerThread());

    return mPhantomPower;
  }
  /**
   * No validation; both boolean values are accepted.
   */
  @Override
  public void setPhantomPower(boolean value) {
    assert(checkIsObjectManagerThread());
    doSetPhantomPower(value);
  }

  /**
   * Boolean compare by !=. Trace: false to true calls aboutToChange with true, stores it, runs
   * phantomPowerChanged(false), then fires (attribute, true, false).
   */
  protected void doSetPhantomPower(boolean value) {
    assert(checkIsObjectManagerThread());

    if (value != mPhantomPower) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getPhantomPowerAttributeDefinition(), this, value);
      boolean _oldValue = mPhantomPower;
      mPhantomPower = value;
      phantomPowerChanged(_oldValue);

      if (gPhantomPowerListenersMap != null) {
        ValueChangedEventListenerList<Boolean> _listeners = gPhantomPowerListenersMap.get(this);
        if (_listeners != null) {
          BoolAttribute _attribute = getPhantomPowerAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  /**
   * Empty hook called with the previous phantom power state.
   */
  protected void phantomPowerChanged(boolean oldValue) {
    assert(checkIsObjectManagerThread());

  }

  /**
   * Adds a phantom power listener for this instance.
   */
  @Override
  public void addPhantomPowerListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert(ControlPanelDocumentModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(!hasBeenDisposed()));

    if (gPhantomPowerListenersMap == null) {
      gPhantomPowerListenersMap = new HashMap<>();
    }

    ValueChangedEventListenerList<Boolean> _listeners = gPhantomPowerListenersMap.get(this);

    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gPhantomPowerListenersMap.put(this, _listeners);
    }

    _listeners.addListener(listener);
  }

  /**
   * Removes a phantom power listener; the map entry goes when the list is empty.
   */
  @Override
  public void removePhantomPowerListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(gPhantomPowerListenersMap != null));

    if (gPhantomPowerListenersMap != null) {
      ValueChangedEventListenerList<Boolean> _listeners = gPhantomPowerListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gPhantomPowerListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Phantom power starts off.
   */
  protected boolean mPhantomPower = false;

  /**
   * EnumAttribute over InputType for input 1.
   */
  @Override
  public EnumAttribute<InputType> getInput1TypeAttribute() {
    assert(checkIsObjectManagerThread());

    return new EnumAttribute<InputType>(this, getDefinition().getInput1TypeAttributeDefinition());
  }
  @Override
  public InputType getInput1Type() {
    assert(checkIsObjectManagerThread());

    return mInput1Type;
  }
  /**
   * Passes any InputType through; null is rejected in doSetInput1Type.
   */
  @Override
  public void setInput1Type(InputType value) {
    assert(checkIsObjectManagerThread());
    doSetInput1Type(value);
  }

  /**
   * Uses equals on the enum. Starting from INSTRUMENT, setting a different InputType fires
   * (attribute, new, INSTRUMENT); setting INSTRUMENT again does nothing.
   */
  protected void doSetInput1Type(InputType value) {
    assert(checkIsObjectManagerThread());

    // Null is caught here only with assertions on; otherwise value.equals throws before anything
    // changes.
    assert(ControlPanelDocumentModule.check(value != null));

    if (!value.equals(mInput1Type)) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getInput1TypeAttributeDefinition(), this, value);
      InputType _oldValue = mInput1Type;
      mInput1Type = value;
      // Hook sees getInput1Type() returning the new type already.
      input1TypeChanged(_oldValue);

      if (gInput1TypeListenersMap != null) {
        ValueChangedEventListenerList<InputType> _listeners = gInput1TypeListenersMap.get(this);
        if (_listeners != null) {
          EnumAttribute<InputType> _attribute = getInput1TypeAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  /**
   * Empty override point for input 1 type changes.
   */
  protected void input1TypeChanged(InputType oldValue) {
    assert(checkIsObjectManagerThread());

  }

  /**
   * Adds an input 1 type listener for this instance.
   */
  @Override
  public void addInput1TypeListener(EventListener<? super ValueChangedEvent<InputType>> listener) {
    assert(ControlPanelDocumentModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(!hasBeenDisposed()));

    if (gInput1TypeListenersMap == null) {
      gInput1TypeListenersMap = new HashMap<>();
    }

    ValueChangedEventListenerList<InputType> _listeners = gInput1TypeListenersMap.get(this);

    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gInput1TypeListenersMap.put(this, _listeners);
    }

    _listeners.addListener(listener);
  }

  /**
   * Removes an input 1 type listener and drops an empty list.
   */
  @Override
  public void removeInput1TypeListener(EventListener<? super ValueChangedEvent<InputType>> listener) {
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(gInput1TypeListenersMap != null));

    if (gInput1TypeListenersMap != null) {
      ValueChangedEventListenerList<InputType> _listeners = gInput1TypeListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gInput1TypeListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Input 1 starts as INSTRUMENT, so a fresh object reports that type before any device data
   * arrives.
   */
  protected InputType mInput1Type = InputType.INSTRUMENT;

  /**
   * FloatAttribute for the input 1 gain of this object.
   */
  @Override
  public FloatAttribute getInput1GainAttribute() {
    assert(checkIsObjectManagerThread());

    return new FloatAttribute(this, getDefinition().getInput1GainAttributeDefinition());
  }
  @Override
  public float getInput1Gain() {
    assert(checkIsObjectManagerThread());

    return mInput1Gain;
  }
  /**
   * No clamping: _validValue is the argument unchanged, so any float, negative or very large,
   * reaches doSetInput1Gain.
   */
  @Override
  public void setInput1Gain(float value) {
    assert(checkIsObjectManagerThread());
    assert(checkIsObjectManagerThread());

    float _validValue = value;
    doSetInput1Gain(_validValue);
  }

  /**
   * Float compare with !=. Consequences from IEEE rules: 0.0f and -0.0f compare equal, so
   * switching between them fires nothing; NaN never equals anything, so setting NaN fires every
   * time, even when the field already holds NaN.
   */
  protected void doSetInput1Gain(float value) {
    assert(checkIsObjectManagerThread());

    // Example: field 0.0f, value 0.75f differs, so the change proceeds and listeners later get
    // (attribute, 0.75, 0.0).
    if (value != mInput1Gain) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getInput1GainAttributeDefinition(), this, value);
      float _oldValue = mInput1Gain;
      // Stored as given; no rounding or scaling happens in this class.
      mInput1Gain = value;
      input1GainChanged(_oldValue);

      if (gInput1GainListenersMap != null) {
        ValueChangedEventListenerList<Float> _listeners = gInput1GainListenersMap.get(this);
        if (_listeners != null) {
          FloatAttribute _attribute = getInput1GainAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  /**
   * Empty hook for input 1 gain; the new gain is already in the field.
   */
  protected void input1GainChanged(float oldValue) {
    assert(checkIsObjectManagerThread());

  }

  /**
   * Adds an input 1 gain listener for this instance.
   */
  @Override
  public void addInput1GainListener(EventListener<? super ValueChangedEvent<Float>> listener) {
    assert(ControlPanelDocumentModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(!hasBeenDisposed()));

    if (gInput1GainListenersMap == null) {
      gInput1GainListenersMap = new HashMap<>();
    }

    ValueChangedEventListenerList<Float> _listeners = gInput1GainListenersMap.get(this);

    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<>();
      gInput1GainListenersMap.put(this, _listeners);
    }

    _listeners.addListener(listener);
  }

  /**
   * Removes an input 1 gain listener; the entry goes when none remain.
   */
  @Override
  public void removeInput1GainListener(EventListener<? super ValueChangedEvent<Float>> listener) {
    assert(checkIsObjectManagerThread());
    assert(ControlPanelDocumentModule.check(gInput1GainListenersMap != null));

    if (gInput1GainListenersMap != null) {
      ValueChangedEventListenerList<Float> _listeners = gInput1GainListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        if (_listeners.getListenerCount() == 0) {
          gInput1GainListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * Input 1 gain starts at 0, while inputs 3 and 4 start at 1.
   */
  protected float mInput1Gain = 0f;

  /**
   * BoolAttribute for the input 1 boost flag.
   */
  @Override
  public BoolAttribute getIsInput1BoostEnabledAttribute() {
    assert(checkIsObjectManagerThread());

    return new BoolAttribute(this, getDefinition().getIsInput1BoostEnabledAttributeDefinition());
  }
  @Override
  public boolean isInput1BoostEnabled() {
    assert(checkIsObjectManagerThread());

    return mIsInput1BoostEnabled;
  }
  /**
   * Forwards the flag unchanged.
   */
  @Override
  public void setIsInput1BoostEnabled(boolean value) {
    assert(checkIsObjectManagerThread());
    doSetIsInput1BoostEnabled(value);
  }

  /**
   * The field is declared ahead of its doSet method; declaration order inside a class does not
   * affect access.
   */
  protected boolean mIsInput1BoostEnabled = false;
    /**
     * Boolean compare; e.g. false to true announces, stores, calls
     * isInput1BoostEnabledChanged(false) and fires (attribute, true, false).
     */
    protected void doSetIsInput1BoostEnabled(final boolean value)
    {
        assert checkIsObjectManagerThread();
        if (value != mIsInput1BoostEnabled)
        {
            aboutToChangeAttributeValue(getDefinition().getIsInput1BoostEnabledAttributeDefinition(), this, value);
            final boolean _oldValue = mIsInput1BoostEnabled;
            mIsInput1BoostEnabled = value;
            // Hook after the store and before the listeners, like every property here.
            isInput1BoostEnabledChanged(_oldValue);
            if (gIsInput1BoostEnabledListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsInput1BoostEnabledListenersMap.get(this);
                if (_listeners != null)
                {
                    final BoolAttribute _attribute = getIsInput1BoostEnabledAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for input 1 boost.
     */
    protected void isInput1BoostEnabledChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds an input 1 boost listener; the unchecked suppression covers the explicitly typed map
     * and list constructors below.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addIsInput1BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if (gIsInput1BoostEnabledListenersMap == null)
        {
            gIsInput1BoostEnabledListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsInput1BoostEnabledListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsInput1BoostEnabledListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes an input 1 boost listener; an emptied list is removed from the map.
     */
    @Override
    public void removeIsInput1BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gIsInput1BoostEnabledListenersMap != null);
        if (gIsInput1BoostEnabledListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsInput1BoostEnabledListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gIsInput1BoostEnabledListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * BoolAttribute for whether input 1 reports an XLR connection.
     */
    @Override
    public BoolAttribute getIsInput1XlrConnectedAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsInput1XlrConnectedAttributeDefinition());
    }

    @Override
    public boolean isInput1XlrConnected()
    {
        assert checkIsObjectManagerThread();
        return mIsInput1XlrConnected;
    }

    /**
     * Public setter even though the name reads like a detected state; the value is stored as
     * given.
     */
    @Override
    public void setIsInput1XlrConnected(final boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetIsInput1XlrConnected(value);
    }

    /**
     * Compare by !=; e.g. true to false fires (attribute, false, true) after
     * isInput1XlrConnectedChanged(true).
     */
    protected void doSetIsInput1XlrConnected(final boolean value)
    {
        assert checkIsObjectManagerThread();
        if (value != mIsInput1XlrConnected)
        {
            aboutToChangeAttributeValue(getDefinition().getIsInput1XlrConnectedAttributeDefinition(), this, value);
            final boolean _oldValue = mIsInput1XlrConnected;
            mIsInput1XlrConnected = value;
            isInput1XlrConnectedChanged(_oldValue);
            if (gIsInput1XlrConnectedListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsInput1XlrConnectedListenersMap.get(this);
                if (_listeners != null)
                {
                    final BoolAttribute _attribute = getIsInput1XlrConnectedAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for the XLR flag.
     */
    protected void isInput1XlrConnectedChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds an XLR connection listener for this instance.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addIsInput1XlrConnectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if (gIsInput1XlrConnectedListenersMap == null)
        {
            gIsInput1XlrConnectedListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsInput1XlrConnectedListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsInput1XlrConnectedListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes an XLR connection listener and prunes an empty list.
     */
    @Override
    public void removeIsInput1XlrConnectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gIsInput1XlrConnectedListenersMap != null);
        if (gIsInput1XlrConnectedListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsInput1XlrConnectedListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gIsInput1XlrConnectedListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts false.
     */
    protected boolean mIsInput1XlrConnected = false;

    /**
     * EnumAttribute over InputType for input 2.
     */
    @Override
    public EnumAttribute<InputType> getInput2TypeAttribute()
    {
        assert checkIsObjectManagerThread();
        return new EnumAttribute<>(this, getDefinition().getInput2TypeAttributeDefinition());
    }

    @Override
    public InputType getInput2Type()
    {
        assert checkIsObjectManagerThread();
        return mInput2Type;
    }

    /**
     * Passes the type through; null is rejected in doSetInput2Type.
     */
    @Override
    public void setInput2Type(final InputType value)
    {
        assert checkIsObjectManagerThread();
        doSetInput2Type(value);
    }

    /**
     * Same equals-based flow as input 1: a different constant fires (attribute, new, old), the
     * same constant does nothing.
     */
    protected void doSetInput2Type(final InputType value)
    {
        assert checkIsObjectManagerThread();
        // Null check under assertions only; otherwise the equals call below throws on null.
        assert ControlPanelDocumentModule.check(value != null);
        if (!value.equals(mInput2Type))
        {
            aboutToChangeAttributeValue(getDefinition().getInput2TypeAttributeDefinition(), this, value);
            final InputType _oldValue = mInput2Type;
            mInput2Type = value;
            input2TypeChanged(_oldValue);
            if (gInput2TypeListenersMap != null)
            {
                final ValueChangedEventListenerList<InputType> _listeners = gInput2TypeListenersMap.get(this);
                if (_listeners != null)
                {
                    final EnumAttribute<InputType> _attribute = getInput2TypeAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for input 2 type.
     */
    protected void input2TypeChanged(InputType oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds an input 2 type listener.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addInput2TypeListener(EventListener<? super ValueChangedEvent<InputType>> listener)
    {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if (gInput2TypeListenersMap == null)
        {
            gInput2TypeListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<InputType>>();
        }
        ValueChangedEventListenerList<InputType> _listeners = gInput2TypeListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<InputType>();
            gInput2TypeListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes an input 2 type listener; drops the entry when empty.
     */
    @Override
    public void removeInput2TypeListener(EventListener<? super ValueChangedEvent<InputType>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gInput2TypeListenersMap != null);
        if (gInput2TypeListenersMap != null)
        {
            final ValueChangedEventListenerList<InputType> _listeners = gInput2TypeListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gInput2TypeListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Input 2 also starts as INSTRUMENT.
     */
    protected InputType mInput2Type = InputType.INSTRUMENT;

    /**
     * FloatAttribute for input 2 gain.
     */
    @Override
    public FloatAttribute getInput2GainAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getInput2GainAttributeDefinition());
    }

    @Override
    public float getInput2Gain()
    {
        assert checkIsObjectManagerThread();
        return mInput2Gain;
    }

    /**
     * No range applied; the value goes through unchanged.
     */
    @Override
    public void setInput2Gain(final float value)
    {
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        final float _validValue = value;
        doSetInput2Gain(_validValue);
    }

    /**
     * != on floats: -0.0f after 0.0f is treated as no change, NaN as a change every time. Example:
     * 0.0f to -6.0f fires (attribute, -6.0, 0.0).
     */
    protected void doSetInput2Gain(final float value)
    {
        assert checkIsObjectManagerThread();
        if (value != mInput2Gain)
        {
            aboutToChangeAttributeValue(getDefinition().getInput2GainAttributeDefinition(), this, value);
            final float _oldValue = mInput2Gain;
            mInput2Gain = value;
            input2GainChanged(_oldValue);
            if (gInput2GainListenersMap != null)
            {
                final ValueChangedEventListenerList<Float> _listeners = gInput2GainListenersMap.get(this);
                if (_listeners != null)
                {
                    final FloatAttribute _attribute = getInput2GainAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for input 2 gain.
     */
    protected void input2GainChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds an input 2 gain listener.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addInput2GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if (gInput2GainListenersMap == null)
        {
            gInput2GainListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
        }
        ValueChangedEventListenerList<Float> _listeners = gInput2GainListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Float>();
            gInput2GainListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes an input 2 gain listener and prunes.
     */
    @Override
    public void removeInput2GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gInput2GainListenersMap != null);
        if (gInput2GainListenersMap != null)
        {
            final ValueChangedEventListenerList<Float> _listeners = gInput2GainListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gInput2GainListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Input 2 gain starts at 0.
     */
    protected float mInput2Gain = 0.0f;

    /**
     * BoolAttribute for input 2 boost.
     */
    @Override
    public BoolAttribute getIsInput2BoostEnabledAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsInput2BoostEnabledAttributeDefinition());
    }

    @Override
    public boolean isInput2BoostEnabled()
    {
        assert checkIsObjectManagerThread();
        return mIsInput2BoostEnabled;
    }

    /**
     * Forwards the flag unchanged.
     */
    @Override
    public void setIsInput2BoostEnabled(final boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetIsInput2BoostEnabled(value);
    }

    /**
     * Boolean compare; only a real flip announces, stores, runs the hook and fires.
     */
    protected void doSetIsInput2BoostEnabled(final boolean value)
    {
        assert checkIsObjectManagerThread();
        if (value != mIsInput2BoostEnabled)
        {
            aboutToChangeAttributeValue(getDefinition().getIsInput2BoostEnabledAttributeDefinition(), this, value);
            final boolean _oldValue = mIsInput2BoostEnabled;
            mIsInput2BoostEnabled = value;
            isInput2BoostEnabledChanged(_oldValue);
            if (gIsInput2BoostEnabledListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsInput2BoostEnabledListenersMap.get(this);
                if (_listeners != null)
                {
                    final BoolAttribute _attribute = getIsInput2BoostEnabledAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for input 2 boost.
     */
    protected void isInput2BoostEnabledChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds an input 2 boost listener.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addIsInput2BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if (gIsInput2BoostEnabledListenersMap == null)
        {
            gIsInput2BoostEnabledListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsInput2BoostEnabledListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsInput2BoostEnabledListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes an input 2 boost listener.
     */
    @Override
    public void removeIsInput2BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gIsInput2BoostEnabledListenersMap != null);
        if (gIsInput2BoostEnabledListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsInput2BoostEnabledListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gIsInput2BoostEnabledListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts false.
     */
    protected boolean mIsInput2BoostEnabled = false;

    /**
     * BoolAttribute for the channel pairing flag.
     */
    @Override
    public BoolAttribute getChannelPairingAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getChannelPairingAttributeDefinition());
    }

    @Override
    public boolean getChannelPairing()
    {
        assert checkIsObjectManagerThread();
        return mChannelPairing;
    }

    /**
     * Stores the flag as given; no other property here is changed along with it.
     */
    @Override
    public void setChannelPairing(final boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetChannelPairing(value);
    }

    /**
     * Compare by !=; e.g. false to true fires (attribute, true, false) after
     * channelPairingChanged(false).
     */
    protected void doSetChannelPairing(final boolean value)
    {
        assert checkIsObjectManagerThread();
        if (value != mChannelPairing)
        {
            aboutToChangeAttributeValue(getDefinition().getChannelPairingAttributeDefinition(), this, value);
            final boolean _oldValue = mChannelPairing;
            mChannelPairing = value;
            channelPairingChanged(_oldValue);
            if (gChannelPairingListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gChannelPairingListenersMap.get(this);
                if (_listeners != null)
                {
                    final BoolAttribute _attribute = getChannelPairingAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook; a subclass wanting to couple pairing with other properties would do it here.
     */
    protected void channelPairingChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a channel pairing listener.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addChannelPairingListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if (gChannelPairingListenersMap == null)
        {
            gChannelPairingListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gChannelPairingListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gChannelPairingListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes a channel pairing listener and drops an empty list.
     */
    @Override
    public void removeChannelPairingListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gChannelPairingListenersMap != null);
        if (gChannelPairingListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gChannelPairingListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gChannelPairingListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Pairing starts off.
     */
    protected boolean mChannelPairing = false;

    /**
     * FloatAttribute for the stereo input gain.
     */
    @Override
    public FloatAttribute getStereoInputGainAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getStereoInputGainAttributeDefinition());
    }

    @Override
    public float getStereoInputGain()
    {
        assert checkIsObjectManagerThread();
        return mStereoInputGain;
    }

    /**
     * No clamp; any float is passed on.
     */
    @Override
    public void setStereoInputGain(final float value)
    {
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        final float _validValue = value;
        doSetStereoInputGain(_validValue);
    }

    /**
     * Float compare: 0.0f to 1.0f fires (attribute, 1.0, 0.0); 1.0f again is silent.
     */
    protected void doSetStereoInputGain(final float value)
    {
        assert checkIsObjectManagerThread();
        if (value != mStereoInputGain)
        {
            aboutToChangeAttributeValue(getDefinition().getStereoInputGainAttributeDefinition(), this, value);
            final float _oldValue = mStereoInputGain;
            mStereoInputGain = value;
            stereoInputGainChanged(_oldValue);
            if (gStereoInputGainListenersMap != null)
            {
                final ValueChangedEventListenerList<Float> _listeners = gStereoInputGainListenersMap.get(this);
                if (_listeners != null)
                {
                    final FloatAttribute _attribute = getStereoInputGainAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for stereo input gain.
     */
    protected void stereoInputGainChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds a stereo input gain listener.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addStereoInputGainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if (gStereoInputGainListenersMap == null)
        {
            gStereoInputGainListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
        }
        ValueChangedEventListenerList<Float> _listeners = gStereoInputGainListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Float>();
            gStereoInputGainListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Removes a stereo input gain listener.
     */
    @Override
    public void removeStereoInputGainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gStereoInputGainListenersMap != null);
        if (gStereoInputGainListenersMap != null)
        {
            final ValueChangedEventListenerList<Float> _listeners = gStereoInputGainListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                {
                    gStereoInputGainListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts at 0.
     */
    protected float mStereoInputGain = 0.0f;

    /**
     * BoolAttribute for input 3 boost.
     */
    @Override
    public BoolAttribute getIsInput3BoostEnabledAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsInput3BoostEnabledAttributeDefinition());
    }

    @Override
    public boolean isInput3BoostEnabled()
    {
        assert checkIsObjectManagerThread();
        return mIsInput3BoostEnabled;
    }

    /**
     * Forwards the flag unchanged.
     */
    @Override
    public void setIsInput3BoostEnabled(final boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetIsInput3BoostEnabled(value);
    }

    /**
     * Field declared before its doSet method, like input 1 boost.
     */
    protected boolean mIsInput3BoostEnabled = false;
    /**
     * Boolean compare; a flip from false to true fires (attribute, true, false).
     */
    protected void doSetIsInput3BoostEnabled(boolean value)
    {
        assert checkIsObjectManagerThread();
        if(value != mIsInput3BoostEnabled)
        {
            aboutToChangeAttributeValue(getDefinition().getIsInput3BoostEnabledAttributeDefinition(), this, value);
            final boolean _oldValue = mIsInput3BoostEnabled;
            mIsInput3BoostEnabled = value;
            isInput3BoostEnabledChanged(_oldValue);
            if(gIsInput3BoostEnabledListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsInput3BoostEnabledListenersMap.get(this);
                if(_listeners != null)
                {
                    final BoolAttribute _attribute = getIsInput3BoostEnabledAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Notify subclasses that the value of the property 'isInput3BoostEnabled' has changed.
     * This is called immediately after changing the value. Override this method if you want to be
     * notified about property changes but don't want to add value changed listeners for each instance of
     * the object class.
     */
    protected void isInput3BoostEnabledChanged(boolean oldValue)
    {
        // Body holds only the thread assertion.
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'isInput3BoostEnabled'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addIsInput3BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // Listener must be non-null, the call must be on the object manager thread and the object
        // not disposed; each is checked only with assertions enabled.
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if(gIsInput3BoostEnabledListenersMap == null)
        {
            // The map is created with the fully qualified java.util.HashMap, the same class as the
            // imported one.
            gIsInput3BoostEnabledListenersMap = new java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsInput3BoostEnabledListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsInput3BoostEnabledListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Remove a value changed listener for the property 'isInput3BoostEnabled'.
     */
    @Override
    public void removeIsInput3BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // Removing before any input 3 boost listener exists trips this check with assertions on;
        // otherwise the call does nothing.
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gIsInput3BoostEnabledListenersMap != null);
        if(gIsInput3BoostEnabledListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsInput3BoostEnabledListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    // Empty list removed so this instance no longer appears as a key for this
                    // property.
                    gIsInput3BoostEnabledListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Get the attribute object for the property 'isInput4BoostEnabled'.
     */
    @Override
    public BoolAttribute getIsInput4BoostEnabledAttribute()
    {
        // BoolAttribute for input 4 boost.
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsInput4BoostEnabledAttributeDefinition());
    }

    /**
     * Get the value of the property 'isInput4BoostEnabled'.
     */
    @Override
    public boolean isInput4BoostEnabled()
    {
        assert checkIsObjectManagerThread();
        return mIsInput4BoostEnabled;
    }

    /**
     * Set the value of the property 'IsInput4BoostEnabled'.
     */
    @Override
    public void setIsInput4BoostEnabled(boolean value)
    {
        // Forwards the flag unchanged.
        assert checkIsObjectManagerThread();
        doSetIsInput4BoostEnabled(value);
    }

    /**
     * Boolean compare; only a change of value reaches the hook and the listeners.
     */
    protected void doSetIsInput4BoostEnabled(boolean value)
    {
        assert checkIsObjectManagerThread();
        if(value != mIsInput4BoostEnabled)
        {
            aboutToChangeAttributeValue(getDefinition().getIsInput4BoostEnabledAttributeDefinition(), this, value);
            final boolean _oldValue = mIsInput4BoostEnabled;
            mIsInput4BoostEnabled = value;
            isInput4BoostEnabledChanged(_oldValue);
            if(gIsInput4BoostEnabledListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsInput4BoostEnabledListenersMap.get(this);
                if(_listeners != null)
                {
                    final BoolAttribute _attribute = getIsInput4BoostEnabledAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Notify subclasses that the value of the property 'isInput4BoostEnabled' has changed.
     * This is called immediately after changing the value. Override this method if you want to be
     * notified about property changes but don't want to add value changed listeners for each instance of
     * the object class.
     */
    protected void isInput4BoostEnabledChanged(boolean oldValue)
    {
        // Body holds only the thread assertion.
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'isInput4BoostEnabled'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addIsInput4BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // Same preconditions as the other add methods: non-null listener, object manager thread,
        // not disposed.
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if(gIsInput4BoostEnabledListenersMap == null)
        {
            gIsInput4BoostEnabledListenersMap = new java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsInput4BoostEnabledListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsInput4BoostEnabledListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Input 4 boost starts false.
     */
    protected boolean mIsInput4BoostEnabled = false;

    /**
     * Remove a value changed listener for the property 'isInput4BoostEnabled'.
     */
    @Override
    public void removeIsInput4BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // Asserts the map exists, then removes and prunes as elsewhere.
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gIsInput4BoostEnabledListenersMap != null);
        if(gIsInput4BoostEnabledListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsInput4BoostEnabledListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gIsInput4BoostEnabledListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Get the attribute object for the property 'input3Gain'.
     */
    @Override
    public FloatAttribute getInput3GainAttribute()
    {
        // FloatAttribute for input 3 gain.
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getInput3GainAttributeDefinition());
    }

    /**
     * Get the value of the property 'input3Gain'.
     */
    @Override
    public float getInput3Gain()
    {
        assert checkIsObjectManagerThread();
        return mInput3Gain;
    }

    /**
     * Set the value of the property 'Input3Gain'.
     */
    @Override
    public void setInput3Gain(float value)
    {
        // No clamp for gain, unlike the input 3 offset below.
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        float _validValue;
        _validValue = value;
        doSetInput3Gain(_validValue);
    }

    /**
     * Example: stored 1.0f, value 0.5f differs, so listeners get (attribute, 0.5, 1.0); a later
     * 0.5f is silent.
     */
    protected void doSetInput3Gain(float value)
    {
        assert checkIsObjectManagerThread();
        if(value != mInput3Gain)
        {
            aboutToChangeAttributeValue(getDefinition().getInput3GainAttributeDefinition(), this, value);
            final float _oldValue = mInput3Gain;
            mInput3Gain = value;
            input3GainChanged(_oldValue);
            if(gInput3GainListenersMap != null)
            {
                final ValueChangedEventListenerList<Float> _listeners = gInput3GainListenersMap.get(this);
                if(_listeners != null)
                {
                    final FloatAttribute _attribute = getInput3GainAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Notify subclasses that the value of the property 'input3Gain' has changed.
     * This is called immediately after changing the value. Override this method if you want to be
     * notified about property changes but don't want to add value changed listeners for each instance of
     * the object class.
     */
    protected void input3GainChanged(float oldValue)
    {
        // Body holds only the thread assertion.
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'input3Gain'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addInput3GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        // Adds an input 3 gain listener for this instance.
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if(gInput3GainListenersMap == null)
        {
            gInput3GainListenersMap = new java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
        }
        ValueChangedEventListenerList<Float> _listeners = gInput3GainListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Float>();
            gInput3GainListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Input 3 gain starts at 1, unlike the input 1 and 2 gains, which start at 0.
     */
    protected float mInput3Gain = 1.f;

    /**
     * Remove a value changed listener for the property 'input3Gain'.
     */
    @Override
    public void removeInput3GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        // Removes an input 3 gain listener and prunes the empty list.
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gInput3GainListenersMap != null);
        if(gInput3GainListenersMap != null)
        {
            final ValueChangedEventListenerList<Float> _listeners = gInput3GainListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gInput3GainListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Get the attribute object for the property 'input3Offset'.
     */
    @Override
    public FloatAttribute getInput3OffsetAttribute()
    {
        // FloatAttribute for input 3 offset.
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getInput3OffsetAttributeDefinition());
    }

    /**
     * Get the value of the property 'input3Offset'.
     */
    @Override
    public float getInput3Offset()
    {
        assert checkIsObjectManagerThread();
        return mInput3Offset;
    }

    /**
     * Set the value of the property 'Input3Offset'.
     */
    @Override
    public void setInput3Offset(float value)
    {
        // Clamps into -1..1 before storing. Examples: 1.5f becomes 1.0f, -2.0f becomes -1.0f,
        // 0.25f stays 0.25f. Math.max and Math.min return NaN when an argument is NaN, so a NaN
        // input reaches doSetInput3Offset as NaN.
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        float _validValue;
        _validValue = value;
        // Range check and clip the value.
        _validValue = Math.max(_validValue, -1.f);
        _validValue = Math.min(_validValue, 1.f);
        doSetInput3Offset(_validValue);
    }

    /**
     * Direct callers skip the clamp; the -1..1 range is enforced here only as assertions.
     */
    protected void doSetInput3Offset(float value)
    {
        // Range check the value.
        assert ControlPanelDocumentModule.check(value >= -1.f);
        assert ControlPanelDocumentModule.check(value <= 1.f);
        assert checkIsObjectManagerThread();
        // Float != compare; e.g. clamped 1.0f against a stored 0.0f fires (attribute, 1.0, 0.0).
        if(value != mInput3Offset)
        {
            aboutToChangeAttributeValue(getDefinition().getInput3OffsetAttributeDefinition(), this, value);
            final float _oldValue = mInput3Offset;
            mInput3Offset = value;
            input3OffsetChanged(_oldValue);
            if(gInput3OffsetListenersMap != null)
            {
                final ValueChangedEventListenerList<Float> _listeners = gInput3OffsetListenersMap.get(this);
                if(_listeners != null)
                {
                    final FloatAttribute _attribute = getInput3OffsetAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Notify subclasses that the value of the property 'input3Offset' has changed.
     * This is called immediately after changing the value. Override this method if you want to be
     * notified about property changes but don't want to add value changed listeners for each instance of
     * the object class.
     */
    protected void input3OffsetChanged(float oldValue)
    {
        // Body holds only the thread assertion.
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'input3Offset'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addInput3OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        // Adds an input 3 offset listener.
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if(gInput3OffsetListenersMap == null)
        {
            gInput3OffsetListenersMap = new java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
        }
        ValueChangedEventListenerList<Float> _listeners = gInput3OffsetListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Float>();
            gInput3OffsetListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Offset starts at 0, the middle of the allowed range.
     */
    protected float mInput3Offset = 0.f;

    /**
     * Remove a value changed listener for the property 'input3Offset'.
     */
    @Override
    public void removeInput3OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        // Removes an input 3 offset listener.
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gInput3OffsetListenersMap != null);
        if(gInput3OffsetListenersMap != null)
        {
            final ValueChangedEventListenerList<Float> _listeners = gInput3OffsetListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gInput3OffsetListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Get the attribute object for the property 'input4Gain'.
     */
    @Override
    public FloatAttribute getInput4GainAttribute()
    {
        // FloatAttribute for input 4 gain.
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getInput4GainAttributeDefinition());
    }

    /**
     * Get the value of the property 'input4Gain'.
     */
    @Override
    public float getInput4Gain()
    {
        assert checkIsObjectManagerThread();
        return mInput4Gain;
    }

    /**
     * Set the value of the property 'Input4Gain'.
     */
    @Override
    public void setInput4Gain(float value)
    {
        // No range applied to input 4 gain.
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        float _validValue;
        _validValue = value;
        doSetInput4Gain(_validValue);
    }

    /**
     * Compare, announce, store, hook, fire; e.g. 1.0f to 2.0f fires (attribute, 2.0, 1.0).
     */
    protected void doSetInput4Gain(float value)
    {
        assert checkIsObjectManagerThread();
        if(value != mInput4Gain)
        {
            aboutToChangeAttributeValue(getDefinition().getInput4GainAttributeDefinition(), this, value);
            final float _oldValue = mInput4Gain;
            mInput4Gain = value;
            input4GainChanged(_oldValue);
            if(gInput4GainListenersMap != null)
            {
                final ValueChangedEventListenerList<Float> _listeners = gInput4GainListenersMap.get(this);
                if(_listeners != null)
                {
                    final FloatAttribute _attribute = getInput4GainAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Notify subclasses that the value of the property 'input4Gain' has changed.
     * This is called immediately after changing the value. Override this method if you want to be
     * notified about property changes but don't want to add value changed listeners for each instance of
     * the object class.
     */
    protected void input4GainChanged(float oldValue)
    {
        // Body holds only the thread assertion.
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'input4Gain'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addInput4GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        // Adds an input 4 gain listener.
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if(gInput4GainListenersMap == null)
        {
            gInput4GainListenersMap = new java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
        }
        ValueChangedEventListenerList<Float> _listeners = gInput4GainListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Float>();
            gInput4GainListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Input 4 gain starts at 1, matching input 3.
     */
    protected float mInput4Gain = 1.f;

    /**
     * Remove a value changed listener for the property 'input4Gain'.
     */
    @Override
    public void removeInput4GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        // Removes an input 4 gain listener.
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gInput4GainListenersMap != null);
        if(gInput4GainListenersMap != null)
        {
            final ValueChangedEventListenerList<Float> _listeners = gInput4GainListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gInput4GainListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Get the attribute object for the property 'input4Offset'.
     */
    @Override
    public FloatAttribute getInput4OffsetAttribute()
    {
        // FloatAttribute for input 4 offset.
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getInput4OffsetAttributeDefinition());
    }

    /**
     * Get the value of the property 'input4Offset'.
     */
    @Override
    public float getInput4Offset()
    {
        assert checkIsObjectManagerThread();
        return mInput4Offset;
    }

    /**
     * Set the value of the property 'Input4Offset'.
     */
    @Override
    public void setInput4Offset(float value)
    {
        // Same -1..1 clamp as input 3 offset: -1.25f becomes -1.0f, 3.0f becomes 1.0f, -0.5f
        // stays.
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        float _validValue;
        _validValue = value;
        // Range check and clip the value.
        _validValue = Math.max(_validValue, -1.f);
        _validValue = Math.min(_validValue, 1.f);
        doSetInput4Offset(_validValue);
    }

    /**
     * Range asserted only; direct calls must stay within -1..1.
     */
    protected void doSetInput4Offset(float value)
    {
        // Range check the value.
        assert ControlPanelDocumentModule.check(value >= -1.f);
        assert ControlPanelDocumentModule.check(value <= 1.f);
        assert checkIsObjectManagerThread();
        // Example: stored 0.0f, value -1.0f fires (attribute, -1.0, 0.0).
        if(value != mInput4Offset)
        {
            aboutToChangeAttributeValue(getDefinition().getInput4OffsetAttributeDefinition(), this, value);
            final float _oldValue = mInput4Offset;
            mInput4Offset = value;
            input4OffsetChanged(_oldValue);
            if(gInput4OffsetListenersMap != null)
            {
                final ValueChangedEventListenerList<Float> _listeners = gInput4OffsetListenersMap.get(this);
                if(_listeners != null)
                {
                    final FloatAttribute _attribute = getInput4OffsetAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Notify subclasses that the value of the property 'input4Offset' has changed.
     * This is called immediately after changing the value. Override this method if you want to be
     * notified about property changes but don't want to add value changed listeners for each instance of
     * the object class.
     */
    protected void input4OffsetChanged(float oldValue)
    {
        // Body holds only the thread assertion.
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'input4Offset'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addInput4OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        // Adds an input 4 offset listener.
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if(gInput4OffsetListenersMap == null)
        {
            gInput4OffsetListenersMap = new java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
        }
        ValueChangedEventListenerList<Float> _listeners = gInput4OffsetListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Float>();
            gInput4OffsetListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Starts at 0.
     */
    protected float mInput4Offset = 0.f;

    /**
     * Remove a value changed listener for the property 'input4Offset'.
     */
    @Override
    public void removeInput4OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        // Removes an input 4 offset listener.
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gInput4OffsetListenersMap != null);
        if(gInput4OffsetListenersMap != null)
        {
            final ValueChangedEventListenerList<Float> _listeners = gInput4OffsetListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gInput4OffsetListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Get the attribute object for the property 'isInput34DcFilterEnabled'.
     */
    @Override
    public BoolAttribute getIsInput34DcFilterEnabledAttribute()
    {
        // BoolAttribute for the combined DC filter flag of inputs 3 and 4; one flag covers both.
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsInput34DcFilterEnabledAttributeDefinition());
    }

    /**
     * Get the value of the property 'isInput34DcFilterEnabled'.
     */
    @Override
    public boolean isInput34DcFilterEnabled()
    {
        assert checkIsObjectManagerThread();
        return mIsInput34DcFilterEnabled;
    }

    /**
     * Set the value of the property 'IsInput34DcFilterEnabled'.
     */
    @Override
    public void setIsInput34DcFilterEnabled(boolean value)
    {
        // Forwards the flag unchanged.
        assert checkIsObjectManagerThread();
        doSetIsInput34DcFilterEnabled(value);
    }

    /**
     * Boolean compare; a flip fires (attribute, new, old) after the hook.
     */
    protected void doSetIsInput34DcFilterEnabled(boolean value)
    {
        assert checkIsObjectManagerThread();
        if(value != mIsInput34DcFilterEnabled)
        {
            aboutToChangeAttributeValue(getDefinition().getIsInput34DcFilterEnabledAttributeDefinition(), this, value);
            final boolean _oldValue = mIsInput34DcFilterEnabled;
            mIsInput34DcFilterEnabled = value;
            isInput34DcFilterEnabledChanged(_oldValue);
            if(gIsInput34DcFilterEnabledListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsInput34DcFilterEnabledListenersMap.get(this);
                if(_listeners != null)
                {
                    final BoolAttribute _attribute = getIsInput34DcFilterEnabledAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Notify subclasses that the value of the property 'isInput34DcFilterEnabled' has changed.
     * This is called immediately after changing the value. Override this method if you want to be
     * notified about property changes but don't want to add value changed listeners for each instance of
     * the object class.
     */
    protected void isInput34DcFilterEnabledChanged(boolean oldValue)
    {
        // Body holds only the thread assertion.
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'isInput34DcFilterEnabled'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addIsInput34DcFilterEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // Adds a DC filter listener for this instance.
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        if(gIsInput34DcFilterEnabledListenersMap == null)
        {
            gIsInput34DcFilterEnabledListenersMap = new java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsInput34DcFilterEnabledListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsInput34DcFilterEnabledListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * DC filter starts disabled.
     */
    protected boolean mIsInput34DcFilterEnabled = false;

    /**
     * Remove a value changed listener for the property 'isInput34DcFilterEnabled'.
     */
    @Override
    public void removeIsInput34DcFilterEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // Removes a DC filter listener.
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(gIsInput34DcFilterEnabledListenersMap != null);
        if(gIsInput34DcFilterEnabledListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsInput34DcFilterEnabledListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount() == 0)
                {
                    gIsInput34DcFilterEnabledListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Get the attribute object for the property 'output9Gain'.
     */
    @Override
    public FloatAttribute getOutput9GainAttribute()
    {
        // FloatAttribute for output 9 gain.
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getOutput9GainAttributeDefinition());
    }

    /**
     * Get the value of the property 'output9Gain'.
     */
    @Override
    public float getOutput9Gain()
    {
        assert checkIsObjectManagerThread();
        return mOutput9Gain;
    }

    /**
     * Set the value of the property 'Output9Gain'.
     */
    @Override
    public void setOutput9Gain(float value)
    {
        // No clamp on output gains; only the offsets below are clamped.
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        float _validValue;
        _validValue = value;
        doSetOutput9Gain(_validValue);
    }

    /**
     * Output 9 to 12 fields, grouped here: gains start at 1 and offsets at 0, matching the input 3
     * and 4 defaults.
     */
    protected float mOutput9Gain = 1.f;
   protected float mOutput9Offset = 0.0f;
   protected float mOutput10Gain = 1.0f;
   protected float mOutput10Offset = 0.0f;
   protected float mOutput11Gain = 1.0f;
   protected float mOutput11Offset = 0.0f;
   protected float mOutput12Gain = 1.0f;
   protected float mOutput12Offset = 0.0f;

   /**
    * Adds an output 9 gain listener, creating the shared map and this instance's list on demand.
    */
   @Override
   public void addOutput9GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput9GainListenersMap == null)
      {
         gOutput9GainListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput9GainListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput9GainListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   /**
    * Removes an output 9 gain listener; empty lists are dropped from the map.
    */
   @Override
   public void removeOutput9GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput9GainListenersMap != null);

      if (gOutput9GainListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput9GainListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput9GainListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Empty hook for output 9 gain.
    */
   protected void output9GainChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Example: stored 1.0f, value 0.8f fires (attribute, 0.8, 1.0) after output9GainChanged(1.0);
    * 0.8f again is silent.
    */
   protected void doSetOutput9Gain(float value)
   {
      assert checkIsObjectManagerThread();

      if (value != mOutput9Gain)
      {
         // Called while mOutput9Gain still holds the previous gain.
         aboutToChangeAttributeValue(
            getDefinition().getOutput9GainAttributeDefinition(), this, value);

         float _oldValue = mOutput9Gain;
         mOutput9Gain = value;


         // The hook runs before the listeners, so both see the same stored gain.
         output9GainChanged(_oldValue);

         if (gOutput9GainListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput9GainListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput9GainAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * FloatAttribute for output 9 offset.
    */
   @Override
   public FloatAttribute getOutput9OffsetAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput9OffsetAttributeDefinition());
   }

   @Override
   public float getOutput9Offset()
   {
      assert checkIsObjectManagerThread();
      return mOutput9Offset;
   }

   /**
    * Clamps into -1..1; e.g. 2.0f becomes 1.0f and -0.1f stays -0.1f.
    */
   @Override
   public void setOutput9Offset(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      // clamp into [-1, 1]
      float _validValue = Math.max(value, -1.0f);
      _validValue = Math.min(_validValue, 1.0f);
      doSetOutput9Offset(_validValue);
   }

   /**
    * Adds an output 9 offset listener.
    */
   @Override
   public void addOutput9OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput9OffsetListenersMap == null)
      {
         gOutput9OffsetListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput9OffsetListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput9OffsetListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   /**
    * Removes an output 9 offset listener.
    */
   @Override
   public void removeOutput9OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput9OffsetListenersMap != null);

      if (gOutput9OffsetListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput9OffsetListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput9OffsetListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Empty hook for output 9 offset.
    */
   protected void output9OffsetChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Range -1..1 asserted; callers that skip setOutput9Offset must clamp themselves.
    */
   protected void doSetOutput9Offset(float value)
   {
      assert ControlPanelDocumentModule.check(value >= -1.0f);
      assert ControlPanelDocumentModule.check(value <= 1.0f);
      assert checkIsObjectManagerThread();

      // Float != compare; -0.0f against a stored 0.0f counts as equal and fires nothing.
      if (value != mOutput9Offset)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput9OffsetAttributeDefinition(), this, value);

         float _oldValue = mOutput9Offset;
         mOutput9Offset = value;


         output9OffsetChanged(_oldValue);

         if (gOutput9OffsetListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput9OffsetListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput9OffsetAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * FloatAttribute for output 10 gain.
    */
   @Override
   public FloatAttribute getOutput10GainAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput10GainAttributeDefinition());
   }

   @Override
   public float getOutput10Gain()
   {
      assert checkIsObjectManagerThread();
      return mOutput10Gain;
   }

   /**
    * Value passes through unchanged.
    */
   @Override
   public void setOutput10Gain(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      float _validValue = value;
      doSetOutput10Gain(_validValue);
   }

   /**
    * Adds an output 10 gain listener.
    */
   @Override
   public void addOutput10GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput10GainListenersMap == null)
      {
         gOutput10GainListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput10GainListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput10GainListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   /**
    * Removes an output 10 gain listener.
    */
   @Override
   public void removeOutput10GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput10GainListenersMap != null);

      if (gOutput10GainListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput10GainListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput10GainListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Empty hook for output 10 gain.
    */
   protected void output10GainChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Example: 1.0f to 0.0f fires (attribute, 0.0, 1.0).
    */
   protected void doSetOutput10Gain(float value)
   {
      assert checkIsObjectManagerThread();

      if (value != mOutput10Gain)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput10GainAttributeDefinition(), this, value);

         float _oldValue = mOutput10Gain;
         mOutput10Gain = value;


         output10GainChanged(_oldValue);

         if (gOutput10GainListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput10GainListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput10GainAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * FloatAttribute for output 10 offset.
    */
   @Override
   public FloatAttribute getOutput10OffsetAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput10OffsetAttributeDefinition());
   }

   @Override
   public float getOutput10Offset()
   {
      assert checkIsObjectManagerThread();
      return mOutput10Offset;
   }

   /**
    * Clamps into -1..1; e.g. -5.0f becomes -1.0f.
    */
   @Override
   public void setOutput10Offset(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      // clamp into [-1, 1]
      float _validValue = Math.max(value, -1.0f);
      _validValue = Math.min(_validValue, 1.0f);
      doSetOutput10Offset(_validValue);
   }

   /**
    * Adds an output 10 offset listener.
    */
   @Override
   public void addOutput10OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput10OffsetListenersMap == null)
      {
         gOutput10OffsetListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput10OffsetListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput10OffsetListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   /**
    * Removes an output 10 offset listener.
    */
   @Override
   public void removeOutput10OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput10OffsetListenersMap != null);

      if (gOutput10OffsetListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput10OffsetListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput10OffsetListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Empty hook for output 10 offset.
    */
   protected void output10OffsetChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Range asserted only; compare, announce, store, hook, fire.
    */
   protected void doSetOutput10Offset(float value)
   {
      assert ControlPanelDocumentModule.check(value >= -1.0f);
      assert ControlPanelDocumentModule.check(value <= 1.0f);
      assert checkIsObjectManagerThread();

      if (value != mOutput10Offset)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput10OffsetAttributeDefinition(), this, value);

         float _oldValue = mOutput10Offset;
         mOutput10Offset = value;


         output10OffsetChanged(_oldValue);

         if (gOutput10OffsetListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput10OffsetListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput10OffsetAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * FloatAttribute for output 11 gain.
    */
   @Override
   public FloatAttribute getOutput11GainAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput11GainAttributeDefinition());
   }

   @Override
   public float getOutput11Gain()
   {
      assert checkIsObjectManagerThread();
      return mOutput11Gain;
   }

   /**
    * Value passes through unchanged.
    */
   @Override
   public void setOutput11Gain(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      float _validValue = value;
      doSetOutput11Gain(_validValue);
   }

   /**
    * Adds an output 11 gain listener.
    */
   @Override
   public void addOutput11GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput11GainListenersMap == null)
      {
         gOutput11GainListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput11GainListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput11GainListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   /**
    * Removes an output 11 gain listener.
    */
   @Override
   public void removeOutput11GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput11GainListenersMap != null);

      if (gOutput11GainListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput11GainListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput11GainListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Empty hook for output 11 gain.
    */
   protected void output11GainChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Example: 1.0f to 1.5f fires (attribute, 1.5, 1.0); no upper limit applies.
    */
   protected void doSetOutput11Gain(float value)
   {
      assert checkIsObjectManagerThread();

      if (value != mOutput11Gain)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput11GainAttributeDefinition(), this, value);

         float _oldValue = mOutput11Gain;
         mOutput11Gain = value;


         output11GainChanged(_oldValue);

         if (gOutput11GainListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput11GainListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput11GainAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * FloatAttribute for output 11 offset.
    */
   @Override
   public FloatAttribute getOutput11OffsetAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput11OffsetAttributeDefinition());
   }

   @Override
   public float getOutput11Offset()
   {
      assert checkIsObjectManagerThread();
      return mOutput11Offset;
   }

   /**
    * Clamps into -1..1; e.g. 1.01f becomes 1.0f.
    */
   @Override
   public void setOutput11Offset(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      // clamp into [-1, 1]
      float _validValue = Math.max(value, -1.0f);
      _validValue = Math.min(_validValue, 1.0f);
      doSetOutput11Offset(_validValue);
   }

   /**
    * Adds an output 11 offset listener.
    */
   @Override
   public void addOutput11OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput11OffsetListenersMap == null)
      {
         gOutput11OffsetListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput11OffsetListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput11OffsetListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   /**
    * Removes an output 11 offset listener.
    */
   @Override
   public void removeOutput11OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput11OffsetListenersMap != null);

      if (gOutput11OffsetListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput11OffsetListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput11OffsetListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Empty hook for output 11 offset.
    */
   protected void output11OffsetChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Range asserted only; only an actual change reaches the hook and listeners.
    */
   protected void doSetOutput11Offset(float value)
   {
      assert ControlPanelDocumentModule.check(value >= -1.0f);
      assert ControlPanelDocumentModule.check(value <= 1.0f);
      assert checkIsObjectManagerThread();

      if (value != mOutput11Offset)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput11OffsetAttributeDefinition(), this, value);

         float _oldValue = mOutput11Offset;
         mOutput11Offset = value;


         output11OffsetChanged(_oldValue);

         if (gOutput11OffsetListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput11OffsetListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput11OffsetAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * FloatAttribute for output 12 gain.
    */
   @Override
   public FloatAttribute getOutput12GainAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput12GainAttributeDefinition());
   }

   @Override
   public float getOutput12Gain()
   {
      assert checkIsObjectManagerThread();
      return mOutput12Gain;
   }

   /**
    * Value passes through unchanged.
    */
   @Override
   public void setOutput12Gain(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      float _validValue = value;
      doSetOutput12Gain(_validValue);
   }

   /**
    * Adds an output 12 gain listener.
    */
   @Override
   public void addOutput12GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput12GainListenersMap == null)
      {
         gOutput12GainListenersMap = new HashMap<>();
      }

      ValueChangedEventListenerList<Float> _listeners = gOutput12GainListenersMap
         .get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<>();
         gOutput12GainListenersMap.put(this, _listeners);
      }

      _listeners.addListener(listener);

   }

   /**
    * Removes an output 12 gain listener.
    */
   @Override
   public void removeOutput12GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput12GainListenersMap != null);

      if (gOutput12GainListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput12GainListenersMap
            .get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput12GainListenersMap.remove(this);
            }
         }
      }
   }

   /**
    * Empty hook for output 12 gain.
    */
   protected void output12GainChanged(float oldValue)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Example: 1.0f to 0.25f fires (attribute, 0.25, 1.0).
    */
   protected void doSetOutput12Gain(float value)
   {
      assert checkIsObjectManagerThread();

      if (value != mOutput12Gain)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput12GainAttributeDefinition(), this, value);

         float _oldValue = mOutput12Gain;
         mOutput12Gain = value;


         output12GainChanged(_oldValue);

         if (gOutput12GainListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput12GainListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput12GainAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * FloatAttribute for output 12 offset.
    */
   @Override
   public FloatAttribute getOutput12OffsetAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput12OffsetAttributeDefinition());
   }

   @Override
   public float getOutput12Offset()
   {
      assert checkIsObjectManagerThread();
      return mOutput12Offset;
   }

   /**
    * Clamps into -1..1; e.g. -1.0f stays -1.0f because both bounds are inclusive.
    */
   @Override
   public void setOutput12Offset(float value)
   {
      assert checkIsObjectManagerThread();
      assert checkIsObjectManagerThread();
      // clamp into [-1, 1]
      float _validValue = Math.max(value, -1.0f);
      _validValue = Math.min(_validValue, 1.0f);
      doSetOutput12Offset(_validValue);
   }

   /**
    * Range asserted only; equal values, including 0.0f after -0.0f, produce no events.
    */
   protected void doSetOutput12Offset(float value)
   {
      assert ControlPanelDocumentModule.check(value >= -1.0f);
      assert ControlPanelDocumentModule.check(value <= 1.0f);
      assert checkIsObjectManagerThread();

      if (value != mOutput12Offset)
      {
         aboutToChangeAttributeValue(
            getDefinition().getOutput12OffsetAttributeDefinition(), this, value);

         float _oldValue = mOutput12Offset;
         mOutput12Offset = value;


         output12OffsetChanged(_oldValue);

         if (gOutput12OffsetListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput12OffsetListenersMap
               .get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput12OffsetAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
	
	/** 
	 * Adds a listener for the output12Offset property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeOutput12OffsetListener(EventListener listener)
	 */
	 @Override
	 public void addOutput12OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 // Non-null listener, object manager thread and live object are checked under assertions
		 // only.
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gOutput12OffsetListenersMap == null) {
			 gOutput12OffsetListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<Float> _listeners = gOutput12OffsetListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gOutput12OffsetListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the output12Offset property of AudioInterfaceBase.
	 *
 	 * @see #addOutput12OffsetListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addOutput12OffsetListener.
	 */
	 @Override
	 public void removeOutput12OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 // Asserts the map exists, then removes and prunes.
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gOutput12OffsetListenersMap != null);
		 if (gOutput12OffsetListenersMap != null) {
			 ValueChangedEventListenerList<Float> _listeners = gOutput12OffsetListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gOutput12OffsetListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void output12OffsetChanged(float oldValue) {
		 // Body holds only the thread assertion.
		 assert checkIsObjectManagerThread();
	 }
	
	/**
	 * FloatAttribute for the main volume.
	 */
	@Override
	public FloatAttribute getMainVolumeAttribute() {
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getMainVolumeAttributeDefinition());
	}
	
	/**
 		Main volume
	 */
	 @Override
	 public float getMainVolume()  {
		 // Returns the cached volume; nothing is read from the device.
		 assert checkIsObjectManagerThread();
		 return mMainVolume;
	 }
	
		
	/** 
	 * Adds a listener for the mainVolume property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeMainVolumeListener(EventListener listener)
	 */
	 @Override
	 public void addMainVolumeListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 // Adds a main volume listener for this instance.
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gMainVolumeListenersMap == null) {
			 gMainVolumeListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<Float> _listeners = gMainVolumeListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gMainVolumeListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the mainVolume property of AudioInterfaceBase.
	 *
 	 * @see #addMainVolumeListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addMainVolumeListener.
	 */
	 @Override
	 public void removeMainVolumeListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 // Removes a main volume listener; an emptied list leaves the map.
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gMainVolumeListenersMap != null);
		 if (gMainVolumeListenersMap != null) {
			 ValueChangedEventListenerList<Float> _listeners = gMainVolumeListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gMainVolumeListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void mainVolumeChanged(float oldValue) {
		 // Body holds only the thread assertion.
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the mainVolume property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the mainVolume property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>mainVolumeChanged</i> are invoked.
	 */
	 @Override
	 public void setMainVolume(float value) {
		 // No range is applied to the main volume; the value is stored as given.
		 assert checkIsObjectManagerThread();
		  float _validValue;
		 assert checkIsObjectManagerThread();
		 _validValue = value;
		 doSetMainVolume(_validValue);
	 }
	
	 /**
	  * Example: stored 0, value 0.6f fires (attribute, 0.6, 0.0) after mainVolumeChanged(0.0); NaN
	  * always counts as a change under !=.
	  */
	 protected void doSetMainVolume(float value) {
			 assert checkIsObjectManagerThread();
			if (value != mMainVolume) {
				aboutToChangeAttributeValue(getDefinition().getMainVolumeAttributeDefinition(), this, value);
				float _oldValue = mMainVolume;
				mMainVolume = value;
				mainVolumeChanged(_oldValue);
				if (gMainVolumeListenersMap != null) {
					ValueChangedEventListenerList<Float> _listeners = gMainVolumeListenersMap.get(this);
					if (_listeners != null) {
						FloatAttribute _attribute = getMainVolumeAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'mainVolume' ---	
	protected float mMainVolume = 0;
	
	/**
	 * BoolAttribute for the mono flag.
	 */
	@Override
	public BoolAttribute getIsMonoEnabledAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getIsMonoEnabledAttributeDefinition());
	}
	
	/**
 		Enable mono
	 */
	 @Override
	 public boolean isMonoEnabled()  {
		 // Returns the cached flag.
		 assert checkIsObjectManagerThread();
		 return mIsMonoEnabled;
	 }
	
		
	/** 
	 * Adds a listener for the isMonoEnabled property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeIsMonoEnabledListener(EventListener listener)
	 */
	 @Override
	 public void addIsMonoEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		 // Adds a mono listener.
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gIsMonoEnabledListenersMap == null) {
			 gIsMonoEnabledListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<Boolean> _listeners = gIsMonoEnabledListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gIsMonoEnabledListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the isMonoEnabled property of AudioInterfaceBase.
	 *
 	 * @see #addIsMonoEnabledListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addIsMonoEnabledListener.
	 */
	 @Override
	 public void removeIsMonoEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		 // Removes a mono listener.
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gIsMonoEnabledListenersMap != null);
		 if (gIsMonoEnabledListenersMap != null) {
			 ValueChangedEventListenerList<Boolean> _listeners = gIsMonoEnabledListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gIsMonoEnabledListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void isMonoEnabledChanged(boolean oldValue) {
		 // Body holds only the thread assertion.
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the isMonoEnabled property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the isMonoEnabled property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>isMonoEnabledChanged</i> are invoked.
	 */
	 @Override
	 public void setIsMonoEnabled(boolean value) {
		 // Forwards the flag unchanged.
		 assert checkIsObjectManagerThread();
		 doSetIsMonoEnabled(value);
	 }
	
	 /**
	  * Boolean compare; a flip announces, stores, hooks and fires (attribute, new, old).
	  */
	 protected void doSetIsMonoEnabled(boolean value) {
			 assert checkIsObjectManagerThread();
			if (value != mIsMonoEnabled) {
				aboutToChangeAttributeValue(getDefinition().getIsMonoEnabledAttributeDefinition(), this, value);
				boolean _oldValue = mIsMonoEnabled;
				mIsMonoEnabled = value;
				isMonoEnabledChanged(_oldValue);
				if (gIsMonoEnabledListenersMap != null) {
					ValueChangedEventListenerList<Boolean> _listeners = gIsMonoEnabledListenersMap.get(this);
					if (_listeners != null) {
						BoolAttribute _attribute = getIsMonoEnabledAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'isMonoEnabled' ---	
	protected boolean mIsMonoEnabled = false;
	
	/**
	 * BoolAttribute for the alternative output flag.
	 */
	@Override
	public BoolAttribute getIsAlternativeOutEnabledAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getIsAlternativeOutEnabledAttributeDefinition());
	}
	
	/**
 		Enable alternative output
	 */
	 @Override
	 public boolean isAlternativeOutEnabled()  {
		 // Returns the cached flag.
		 assert checkIsObjectManagerThread();
		 return mIsAlternativeOutEnabled;
	 }
	
		
	/** 
	 * Adds a listener for the isAlternativeOutEnabled property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeIsAlternativeOutEnabledListener(EventListener listener)
	 */
	 @Override
	 public void addIsAlternativeOutEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		 // Adds an alternative output listener.
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gIsAlternativeOutEnabledListenersMap == null) {
			 gIsAlternativeOutEnabledListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<Boolean> _listeners = gIsAlternativeOutEnabledListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gIsAlternativeOutEnabledListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the isAlternativeOutEnabled property of AudioInterfaceBase.
	 *
 	 * @see #addIsAlternativeOutEnabledListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addIsAlternativeOutEnabledListener.
	 */
	 @Override
	 public void removeIsAlternativeOutEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		 // Removes an alternative output listener.
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gIsAlternativeOutEnabledListenersMap != null);
		 if (gIsAlternativeOutEnabledListenersMap != null) {
			 ValueChangedEventListenerList<Boolean> _listeners = gIsAlternativeOutEnabledListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gIsAlternativeOutEnabledListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void isAlternativeOutEnabledChanged(boolean oldValue) {
		 // Body holds only the thread assertion.
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the isAlternativeOutEnabled property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the isAlternativeOutEnabled property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>isAlternativeOutEnabledChanged</i> are invoked.
	 */
	 @Override
	 public void setIsAlternativeOutEnabled(boolean value) {
		 // Forwards the flag; the stored mAltDestination is not touched by this change.
		 assert checkIsObjectManagerThread();
		 doSetIsAlternativeOutEnabled(value);
	 }
	
	 /**
	  * Boolean compare; e.g. false to true fires (attribute, true, false).
	  */
	 protected void doSetIsAlternativeOutEnabled(boolean value) {
			 assert checkIsObjectManagerThread();
			if (value != mIsAlternativeOutEnabled) {
				aboutToChangeAttributeValue(getDefinition().getIsAlternativeOutEnabledAttributeDefinition(), this, value);
				boolean _oldValue = mIsAlternativeOutEnabled;
				mIsAlternativeOutEnabled = value;
				isAlternativeOutEnabledChanged(_oldValue);
				if (gIsAlternativeOutEnabledListenersMap != null) {
					ValueChangedEventListenerList<Boolean> _listeners = gIsAlternativeOutEnabledListenersMap.get(this);
					if (_listeners != null) {
						BoolAttribute _attribute = getIsAlternativeOutEnabledAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'isAlternativeOutEnabled' ---	
	protected boolean mIsAlternativeOutEnabled = false;
	
	/**
	 * EnumAttribute over AltDestination.
	 */
	@Override
	public EnumAttribute<AltDestination> getAltDestinationAttribute() {
		assert checkIsObjectManagerThread();
		return new EnumAttribute<>(this, getDefinition().getAltDestinationAttributeDefinition());
	}
	
	/**
 		Alternative destination
	 */
	 @Override
	 public AltDestination getAltDestination()  {
		 // Returns the cached destination.
		 assert checkIsObjectManagerThread();
		 return mAltDestination;
	 }
	
		
	/** 
	 * Adds a listener for the altDestination property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeAltDestinationListener(EventListener listener)
	 */
	 @Override
	 public void addAltDestinationListener(EventListener<? super ValueChangedEvent<AltDestination>> listener) {
		 // Adds an alternative destination listener.
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gAltDestinationListenersMap == null) {
			 gAltDestinationListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<AltDestination> _listeners = gAltDestinationListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gAltDestinationListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the altDestination property of AudioInterfaceBase.
	 *
 	 * @see #addAltDestinationListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addAltDestinationListener.
	 */
	 @Override
	 public void removeAltDestinationListener(EventListener<? super ValueChangedEvent<AltDestination>> listener) {
		 // Removes an alternative destination listener.
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gAltDestinationListenersMap != null);
		 if (gAltDestinationListenersMap != null) {
			 ValueChangedEventListenerList<AltDestination> _listeners = gAltDestinationListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gAltDestinationListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void altDestinationChanged(AltDestination oldValue) {
		 // Body holds only the thread assertion.
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the altDestination property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the altDestination property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>altDestinationChanged</i> are invoked.
	 */
	 @Override
	 public void setAltDestination(AltDestination value) {
		 // Passes the destination through; null is rejected in doSetAltDestination.
		 assert checkIsObjectManagerThread();
		 doSetAltDestination(value);
	 }
	
	 /**
	  * Equals-based compare on the enum; starting from CHANNELS_7_8, a different constant fires
	  * (attribute, new, CHANNELS_7_8).
	  */
	 protected void doSetAltDestination(AltDestination value) {
			 assert checkIsObjectManagerThread();
			// Null fails here with assertions on, or at value.equals with them off, before any
			// change.
			assert ControlPanelDocumentModule.check(value != null);
			if (!value.equals(mAltDestination)) {
				aboutToChangeAttributeValue(getDefinition().getAltDestinationAttributeDefinition(), this, value);
				AltDestination _oldValue = mAltDestination;
				mAltDestination = value;
				altDestinationChanged(_oldValue);
				if (gAltDestinationListenersMap != null) {
					ValueChangedEventListenerList<AltDestination> _listeners = gAltDestinationListenersMap.get(this);
					if (_listeners != null) {
						EnumAttribute<AltDestination> _attribute = getAltDestinationAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'altDestination' ---	
	protected AltDestination mAltDestination = AltDestination.CHANNELS_7_8;
	
	/**
	 * EnumAttribute over HeadphoneSource.
	 */
	@Override
	public EnumAttribute<HeadphoneSource> getHeadphoneSourceAttribute() {
		assert checkIsObjectManagerThread();
		return new EnumAttribute<>(this, getDefinition().getHeadphoneSourceAttributeDefinition());
	}
	
	/**
 		The source for the headphones
	 */
	 @Override
	 public HeadphoneSource getHeadphoneSource()  {
		 // Returns the cached source.
		 assert checkIsObjectManagerThread();
		 return mHeadphoneSource;
	 }
	
		
	/** 
	 * Adds a listener for the headphoneSource property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeHeadphoneSourceListener(EventListener listener)
	 */
	 @Override
	 public void addHeadphoneSourceListener(EventListener<? super ValueChangedEvent<HeadphoneSource>> listener) {
		 // Adds a headphone source listener.
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gHeadphoneSourceListenersMap == null) {
			 gHeadphoneSourceListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<HeadphoneSource> _listeners = gHeadphoneSourceListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gHeadphoneSourceListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the headphoneSource property of AudioInterfaceBase.
	 *
 	 * @see #addHeadphoneSourceListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addHeadphoneSourceListener.
	 */
	 @Override
	 public void removeHeadphoneSourceListener(EventListener<? super ValueChangedEvent<HeadphoneSource>> listener) {
		 // Removes a headphone source listener.
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gHeadphoneSourceListenersMap != null);
		 if (gHeadphoneSourceListenersMap != null) {
			 ValueChangedEventListenerList<HeadphoneSource> _listeners = gHeadphoneSourceListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gHeadphoneSourceListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void headphoneSourceChanged(HeadphoneSource oldValue) {
		 // Body holds only the thread assertion.
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the headphoneSource property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the headphoneSource property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>headphoneSourceChanged</i> are invoked.
	 */
	 @Override
	 public void setHeadphoneSource(HeadphoneSource value) {
		 // Passes the source through; null is rejected in doSetHeadphoneSource.
		 assert checkIsObjectManagerThread();
		 doSetHeadphoneSource(value);
	 }
	
	 /**
	  * Equals-based compare; the same constant twice produces one change at most.
	  */
	 protected void doSetHeadphoneSource(HeadphoneSource value) {
			 assert checkIsObjectManagerThread();
			// Null check under assertions; otherwise the equals call below throws on null.
			assert ControlPanelDocumentModule.check(value != null);
			if (!value.equals(mHeadphoneSource)) {
				aboutToChangeAttributeValue(getDefinition().getHeadphoneSourceAttributeDefinition(), this, value);
				HeadphoneSource _oldValue = mHeadphoneSource;
				mHeadphoneSource = value;
				headphoneSourceChanged(_oldValue);
				if (gHeadphoneSourceListenersMap != null) {
					ValueChangedEventListenerList<HeadphoneSource> _listeners = gHeadphoneSourceListenersMap.get(this);
					if (_listeners != null) {
						EnumAttribute<HeadphoneSource> _attribute = getHeadphoneSourceAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'headphoneSource' ---	
	protected HeadphoneSource mHeadphoneSource = HeadphoneSource.CHANNELS_7_8;
	
	/**
	 * FloatAttribute for the headphone volume.
	 */
	@Override
	public FloatAttribute getHeadphoneVolumeAttribute() {
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getHeadphoneVolumeAttributeDefinition());
	}
	
	/**
 		Headphone volume
	 */
	 @Override
	 public float getHeadphoneVolume()  {
		 // Returns the cached headphone volume.
		 assert checkIsObjectManagerThread();
		 return mHeadphoneVolume;
	 }
	
		
	/** 
	 * Adds a listener for the headphoneVolume property of AudioInterfaceBase.
	 * <p>
	 * The event 'ValueChangedEvent' is posted when the property value has changed.
	 * <p>
	 *
 	 * @see #removeHeadphoneVolumeListener(EventListener listener)
	 */
	 @Override
	 public void addHeadphoneVolumeListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 // Adds a headphone volume listener.
		 assert ControlPanelDocumentModule.check(listener != null);
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		 if (gHeadphoneVolumeListenersMap == null) {
			 gHeadphoneVolumeListenersMap = new HashMap<>();
		 }
		 ValueChangedEventListenerList<Float> _listeners = gHeadphoneVolumeListenersMap.get(this);
		 if (_listeners == null) {
			 _listeners = new ValueChangedEventListenerList<>();
			 gHeadphoneVolumeListenersMap.put(this, _listeners);
		 }
		 _listeners.addListener(listener);
	 }
	
		
	/** 
	 * Removes a listener for the headphoneVolume property of AudioInterfaceBase.
	 *
 	 * @see #addHeadphoneVolumeListener(EventListener listener)
 	 * @param listener The listener to be removed. Should be the same which have been passed in addHeadphoneVolumeListener.
	 */
	 @Override
	 public void removeHeadphoneVolumeListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		 // Removes a headphone volume listener.
		 assert checkIsObjectManagerThread();
		 assert ControlPanelDocumentModule.check(gHeadphoneVolumeListenersMap != null);
		 if (gHeadphoneVolumeListenersMap != null) {
			 ValueChangedEventListenerList<Float> _listeners = gHeadphoneVolumeListenersMap.get(this);
			 if (_listeners != null) {
				 _listeners.removeListener(listener);
				 if (_listeners.getListenerCount() == 0) {
					 gHeadphoneVolumeListenersMap.remove(this);
				 }
			 }
		 }
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void headphoneVolumeChanged(float oldValue) {
		 // Body holds only the thread assertion.
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the headphoneVolume property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the headphoneVolume property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>headphoneVolumeChanged</i> are invoked.
	 */
	 @Override
	 public void setHeadphoneVolume(float value) {
		 // No clamp; the volume is stored as given.
		 assert checkIsObjectManagerThread();
		  float _validValue;
		 assert checkIsObjectManagerThread();
		 _validValue = value;
		 doSetHeadphoneVolume(_validValue);
	 }
	
	 /**
	  * Example: stored 0, value 0.4f fires (attribute, 0.4, 0.0); repeating 0.4f fires nothing.
	  */
	 protected void doSetHeadphoneVolume(float value) {
			 assert checkIsObjectManagerThread();
			if (value != mHeadphoneVolume) {
				aboutToChangeAttributeValue(getDefinition().getHeadphoneVolumeAttributeDefinition(), this, value);
				float _oldValue = mHeadphoneVolume;
				mHeadphoneVolume = value;
				headphoneVolumeChanged(_oldValue);
				if (gHeadphoneVolumeListenersMap != null) {
					ValueChangedEventListenerList<Float> _listeners = gHeadphoneVolumeListenersMap.get(this);
					if (_listeners != null) {
						FloatAttribute _attribute = getHeadphoneVolumeAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'headphoneVolume' ---	
	protected float mHeadphoneVolume = 0;

	
	// ***************************************************************************
	// **** 'isDimEnabled' property
	// ***************************************************************************
	
	// Listeners of the isDimEnabled property, kept per instance
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsDimEnabledListenersMap;
	
	/**
	 * BoolAttribute for the dim flag.
	 */
	@Override
	public BoolAttribute getIsDimEnabledAttribute() {
		assert checkIsObjectManagerThread();
		return new BoolAttribute(this, getDefinition().getIsDimEnabledAttributeDefinition());
	}
	
	/**
 		Enable dim
	 */
	 @Override
	 public boolean isDimEnabled()  {
		 // Returns the cached dim flag; mDimLevel is kept separately and is not affected by the
		 // flag.
		 assert checkIsObjectManagerThread();
		 return mIsDimEnabled;
	 }
	
	
	/**
 	 * This method is invoked immediately after the the property has changed.
 	 * <p>
 	 * This provides the objects an opportunity to react on the property change before
 	 * any event is fired. For example, a 'getProperty' invocation would retrieve a new value
 	 * while a 'PropertyChanged' event has not yet been fired. In that cases it makes sense to keep
 	 * an internal value which is returned by "getProperty" method until this method is called.
 	 *
	 */
	 protected void isDimEnabledChanged(boolean oldValue) {
		 // Body holds only the thread assertion.
		 assert checkIsObjectManagerThread();
	 }
	 
	/**
	 * Set a new value for the isDimEnabled property.
 	 * <p>
 	 * If the new value is different to the current value, the value is assigned and all following
 	 * will happen:
 	 * <p>
 	 * The listeners which listen on the isDimEnabled property are notified.<br/>
 	 * The methods <i>aboutToChangeAttributeValue</i> and <i>isDimEnabledChanged</i> are invoked.
	 */
	 @Override
	 public void setIsDimEnabled(boolean value) {
		 // Forwards the flag unchanged.
		 assert checkIsObjectManagerThread();
		 doSetIsDimEnabled(value);
	 }
	
	 /**
	  * Boolean compare; only a flip reaches the hook and the listeners.
	  */
	 protected void doSetIsDimEnabled(boolean value) {
			 assert checkIsObjectManagerThread();
			if (value != mIsDimEnabled) {
				aboutToChangeAttributeValue(getDefinition().getIsDimEnabledAttributeDefinition(), this, value);
				boolean _oldValue = mIsDimEnabled;
				mIsDimEnabled = value;
				isDimEnabledChanged(_oldValue);
				if (gIsDimEnabledListenersMap != null) {
					ValueChangedEventListenerList<Boolean> _listeners = gIsDimEnabledListenersMap.get(this);
					if (_listeners != null) {
						BoolAttribute _attribute = getIsDimEnabledAttribute();
						_listeners.fireValueChanged(_attribute, value, _oldValue);
					}
				}
			}
	}

 
	// end --- property 'isDimEnabled' ---	
	protected boolean mIsDimEnabled = false;
	
	/**
	 * Adds a dim listener, creating map and list on first use.
	 */
	@Override
	public void addIsDimEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gIsDimEnabledListenersMap == null)
		{
			gIsDimEnabledListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Boolean> _listeners = gIsDimEnabledListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gIsDimEnabledListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	/**
	 * Removes a dim listener; an empty list is taken out of the map.
	 */
	@Override
	public void removeIsDimEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gIsDimEnabledListenersMap != null);
		
		if(gIsDimEnabledListenersMap != null)
		{
			ValueChangedEventListenerList<Boolean> _listeners = gIsDimEnabledListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gIsDimEnabledListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Listener map for the dim level; initialised explicitly to null, which is the same state as
	 * the other maps that have no initializer.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gDimLevelListenersMap = null;
	
	/**
	 * FloatAttribute for the dim level.
	 */
	@Override
	public FloatAttribute getDimLevelAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getDimLevelAttributeDefinition()));
	}
	
	@Override
	public float getDimLevel()
	{
		assert checkIsObjectManagerThread();
		
		return (mDimLevel);
	}
	
	/**
	 * No clamp on the dim level, unlike the alternative volume compensation below.
	 */
	@Override
	public void setDimLevel(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		float _validValue = value;
		
		doSetDimLevel(_validValue);
	}
	
	/**
	 * Example: stored 0.0f, value 0.3f fires (attribute, 0.3, 0.0) after dimLevelChanged(0.0).
	 */
	protected void doSetDimLevel(float value)
	{
		assert checkIsObjectManagerThread();
		
		if(value != mDimLevel)
		{
			aboutToChangeAttributeValue(getDefinition().getDimLevelAttributeDefinition(), this, value);
			
			float _oldValue = mDimLevel;
			
			mDimLevel = value;
			
			dimLevelChanged(_oldValue);
			
			if(gDimLevelListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gDimLevelListenersMap.get(this);
				
				if(_listeners != null)
				{
					FloatAttribute _attribute = getDimLevelAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the dimLevel has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void dimLevelChanged(float oldValue)
	{
		// Body holds only the thread assertion.
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Adds a dim level listener.
	 */
	@Override
	public void addDimLevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gDimLevelListenersMap == null)
		{
			gDimLevelListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gDimLevelListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gDimLevelListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	/**
	 * Removes a dim level listener.
	 */
	@Override
	public void removeDimLevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gDimLevelListenersMap != null);
		
		if(gDimLevelListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gDimLevelListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gDimLevelListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Dim level starts at 0.
	 */
	protected float mDimLevel = 0.0f;
	
	/**
	 * Listener map for the alternative volume compensation.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gAltVolumeCompensationListenersMap = null;
	
	/**
	 * FloatAttribute for the alternative volume compensation.
	 */
	@Override
	public FloatAttribute getAltVolumeCompensationAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getAltVolumeCompensationAttributeDefinition()));
	}
	
	@Override
	public float getAltVolumeCompensation()
	{
		assert checkIsObjectManagerThread();
		
		return (mAltVolumeCompensation);
	}
	
	/** Minimum value is -1, max is 1.
	 *
	 *	@param value		The new value.
	 */

	@Override
	public void setAltVolumeCompensation(float value)
	{
		// Clamps into -1..1 as the doc comment states: 1.2f becomes 1.0f, -3.0f becomes -1.0f,
		// 0.5f stays.
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		float _validValue = Math.max(value, -1.0f);
		_validValue = Math.min(_validValue, 1.0f);
		
		doSetAltVolumeCompensation(_validValue);
	}
	
	/**
	 * Range asserted only; compare, announce, store, hook, fire.
	 */
	protected void doSetAltVolumeCompensation(float value)
	{
		assert ControlPanelDocumentModule.check(value >= -1.0f);
		assert ControlPanelDocumentModule.check(value <= 1.0f);
		
		assert checkIsObjectManagerThread();
		
		// Example: stored 0.0f, clamped 1.0f fires (attribute, 1.0, 0.0).
		if(value != mAltVolumeCompensation)
		{
			aboutToChangeAttributeValue(getDefinition().getAltVolumeCompensationAttributeDefinition(), this, value);
			
			float _oldValue = mAltVolumeCompensation;
			
			mAltVolumeCompensation = value;
			
			altVolumeCompensationChanged(_oldValue);
			
			if(gAltVolumeCompensationListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gAltVolumeCompensationListenersMap.get(this);
				
				if(_listeners != null)
				{
					FloatAttribute _attribute = getAltVolumeCompensationAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the altVolumeCompensation has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void altVolumeCompensationChanged(float oldValue)
	{
		// Body holds only the thread assertion.
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Adds an alternative volume compensation listener.
	 */
	@Override
	public void addAltVolumeCompensationListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gAltVolumeCompensationListenersMap == null)
		{
			gAltVolumeCompensationListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gAltVolumeCompensationListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gAltVolumeCompensationListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	/**
	 * Removes an alternative volume compensation listener.
	 */
	@Override
	public void removeAltVolumeCompensationListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gAltVolumeCompensationListenersMap != null);
		
		if(gAltVolumeCompensationListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gAltVolumeCompensationListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gAltVolumeCompensationListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Starts at 0, the middle of -1..1.
	 */
	protected float mAltVolumeCompensation = 0.0f;
	
	/**
	 * Listener map for the monitor level from input 1 to main.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMonitorLevelFrom1ToMainListenersMap = null;
	
	/**
	 * FloatAttribute for that monitor level.
	 */
	@Override
	public FloatAttribute getMonitorLevelFrom1ToMainAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getMonitorLevelFrom1ToMainAttributeDefinition()));
	}
	
	@Override
	public float getMonitorLevelFrom1ToMain()
	{
		assert checkIsObjectManagerThread();
		
		return (mMonitorLevelFrom1ToMain);
	}
	
	/**
	 * No clamp; the value goes straight to doSetMonitorLevelFrom1ToMain.
	 */
	@Override
	public void setMonitorLevelFrom1ToMain(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		float _validValue = value;
		
		doSetMonitorLevelFrom1ToMain(_validValue);
	}
	
	/**
	 * Example: 0.0f to 0.7f fires (attribute, 0.7, 0.0); no other monitor level is touched.
	 */
	protected void doSetMonitorLevelFrom1ToMain(float value)
	{
		assert checkIsObjectManagerThread();
		
		if(value != mMonitorLevelFrom1ToMain)
		{
			aboutToChangeAttributeValue(getDefinition().getMonitorLevelFrom1ToMainAttributeDefinition(), this, value);
			
			float _oldValue = mMonitorLevelFrom1ToMain;
			
			mMonitorLevelFrom1ToMain = value;
			
			monitorLevelFrom1ToMainChanged(_oldValue);
			
			if(gMonitorLevelFrom1ToMainListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToMainListenersMap.get(this);
				
				if(_listeners != null)
				{
					FloatAttribute _attribute = getMonitorLevelFrom1ToMainAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the monitorLevelFrom1ToMain has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void monitorLevelFrom1ToMainChanged(float oldValue)
	{
		// Body holds only the thread assertion.
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Adds a listener for the input 1 to main monitor level.
	 */
	@Override
	public void addMonitorLevelFrom1ToMainListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gMonitorLevelFrom1ToMainListenersMap == null)
		{
			gMonitorLevelFrom1ToMainListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToMainListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gMonitorLevelFrom1ToMainListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	/**
	 * Removes such a listener and prunes the empty list.
	 */
	@Override
	public void removeMonitorLevelFrom1ToMainListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gMonitorLevelFrom1ToMainListenersMap != null);
		
		if(gMonitorLevelFrom1ToMainListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToMainListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFrom1ToMainListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Starts at 0.
	 */
	protected float mMonitorLevelFrom1ToMain = 0.0f;
	
	/**
	 * Listener map for the monitor level from input 1 to phones.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMonitorLevelFrom1ToPhonesListenersMap = null;
	
	/**
	 * FloatAttribute for that monitor level.
	 */
	@Override
	public FloatAttribute getMonitorLevelFrom1ToPhonesAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getMonitorLevelFrom1ToPhonesAttributeDefinition()));
	}
	
	@Override
	public float getMonitorLevelFrom1ToPhones()
	{
		assert checkIsObjectManagerThread();
		
		return (mMonitorLevelFrom1ToPhones);
	}
	
	/**
	 * No clamp is applied.
	 */
	@Override
	public void setMonitorLevelFrom1ToPhones(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		float _validValue = value;
		
		doSetMonitorLevelFrom1ToPhones(_validValue);
	}
	
	/**
	 * Compare by !=, announce, store, hook, fire; e.g. 0.0f to 0.2f fires (attribute, 0.2, 0.0).
	 */
	protected void doSetMonitorLevelFrom1ToPhones(float value)
	{
		assert checkIsObjectManagerThread();
		
		if(value != mMonitorLevelFrom1ToPhones)
		{
			aboutToChangeAttributeValue(getDefinition().getMonitorLevelFrom1ToPhonesAttributeDefinition(), this, value);
			
			float _oldValue = mMonitorLevelFrom1ToPhones;
			
			mMonitorLevelFrom1ToPhones = value;
			
			monitorLevelFrom1ToPhonesChanged(_oldValue);
			
			if(gMonitorLevelFrom1ToPhonesListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToPhonesListenersMap.get(this);
				
				if(_listeners != null)
				{
					FloatAttribute _attribute = getMonitorLevelFrom1ToPhonesAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the monitorLevelFrom1ToPhones has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void monitorLevelFrom1ToPhonesChanged(float oldValue)
	{
		// Body holds only the thread assertion.
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Adds a listener for the input 1 to phones monitor level.
	 */
	@Override
	public void addMonitorLevelFrom1ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gMonitorLevelFrom1ToPhonesListenersMap == null)
		{
			gMonitorLevelFrom1ToPhonesListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToPhonesListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gMonitorLevelFrom1ToPhonesListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	/**
	 * Removes such a listener.
	 */
	@Override
	public void removeMonitorLevelFrom1ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gMonitorLevelFrom1ToPhonesListenersMap != null);
		
		if(gMonitorLevelFrom1ToPhonesListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom1ToPhonesListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFrom1ToPhonesListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Starts at 0.
	 */
	protected float mMonitorLevelFrom1ToPhones = 0.0f;
	
	/**
	 * Listener map for the monitor level from input 2 to main.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMonitorLevelFrom2ToMainListenersMap = null;
	
	/**
	 * FloatAttribute for that level.
	 */
	@Override
	public FloatAttribute getMonitorLevelFrom2ToMainAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getMonitorLevelFrom2ToMainAttributeDefinition()));
	}
	
	@Override
	public float getMonitorLevelFrom2ToMain()
	{
		assert checkIsObjectManagerThread();
		
		return (mMonitorLevelFrom2ToMain);
	}
	
	/**
	 * No clamp is applied.
	 */
	@Override
	public void setMonitorLevelFrom2ToMain(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		float _validValue = value;
		
		doSetMonitorLevelFrom2ToMain(_validValue);
	}
	
	/**
	 * Float compare; a change from 0.0f to 1.0f fires (attribute, 1.0, 0.0).
	 */
	protected void doSetMonitorLevelFrom2ToMain(float value)
	{
		assert checkIsObjectManagerThread();
		
		if(value != mMonitorLevelFrom2ToMain)
		{
			aboutToChangeAttributeValue(getDefinition().getMonitorLevelFrom2ToMainAttributeDefinition(), this, value);
			
			float _oldValue = mMonitorLevelFrom2ToMain;
			
			mMonitorLevelFrom2ToMain = value;
			
			monitorLevelFrom2ToMainChanged(_oldValue);
			
			if(gMonitorLevelFrom2ToMainListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToMainListenersMap.get(this);
				
				if(_listeners != null)
				{
					FloatAttribute _attribute = getMonitorLevelFrom2ToMainAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the monitorLevelFrom2ToMain has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void monitorLevelFrom2ToMainChanged(float oldValue)
	{
		// Body holds only the thread assertion.
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Adds a listener for the input 2 to main monitor level.
	 */
	@Override
	public void addMonitorLevelFrom2ToMainListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gMonitorLevelFrom2ToMainListenersMap == null)
		{
			gMonitorLevelFrom2ToMainListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToMainListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gMonitorLevelFrom2ToMainListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	/**
	 * Removes such a listener.
	 */
	@Override
	public void removeMonitorLevelFrom2ToMainListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gMonitorLevelFrom2ToMainListenersMap != null);
		
		if(gMonitorLevelFrom2ToMainListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToMainListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFrom2ToMainListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Starts at 0.
	 */
	protected float mMonitorLevelFrom2ToMain = 0.0f;
	
	/**
	 * Listener map for the monitor level from input 2 to phones.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMonitorLevelFrom2ToPhonesListenersMap = null;
	
	/**
	 * FloatAttribute for that level.
	 */
	@Override
	public FloatAttribute getMonitorLevelFrom2ToPhonesAttribute()
	{
		assert checkIsObjectManagerThread();
		
		return (new FloatAttribute(this, getDefinition().getMonitorLevelFrom2ToPhonesAttributeDefinition()));
	}
	
	@Override
	public float getMonitorLevelFrom2ToPhones()
	{
		assert checkIsObjectManagerThread();
		
		return (mMonitorLevelFrom2ToPhones);
	}
	
	/**
	 * No clamp is applied.
	 */
	@Override
	public void setMonitorLevelFrom2ToPhones(float value)
	{
		assert checkIsObjectManagerThread();
		
		assert checkIsObjectManagerThread();
		
		float _validValue = value;
		
		doSetMonitorLevelFrom2ToPhones(_validValue);
	}
	
	/**
	 * Float compare; equal values are silent.
	 */
	protected void doSetMonitorLevelFrom2ToPhones(float value)
	{
		assert checkIsObjectManagerThread();
		
		if(value != mMonitorLevelFrom2ToPhones)
		{
			aboutToChangeAttributeValue(getDefinition().getMonitorLevelFrom2ToPhonesAttributeDefinition(), this, value);
			
			float _oldValue = mMonitorLevelFrom2ToPhones;
			
			mMonitorLevelFrom2ToPhones = value;
			
			monitorLevelFrom2ToPhonesChanged(_oldValue);
			
			if(gMonitorLevelFrom2ToPhonesListenersMap != null)
			{
				ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToPhonesListenersMap.get(this);
				
				if(_listeners != null)
				{
					FloatAttribute _attribute = getMonitorLevelFrom2ToPhonesAttribute();
					
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/** This method is called after the monitorLevelFrom2ToPhones has changed.
	 *
	 * Subclasses should override this method to react to changes.
	 *
	 */
	protected void monitorLevelFrom2ToPhonesChanged(float oldValue)
	{
		// Body holds only the thread assertion.
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Adds a listener for the input 2 to phones monitor level.
	 */
	@Override
	public void addMonitorLevelFrom2ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		
		if(gMonitorLevelFrom2ToPhonesListenersMap == null)
		{
			gMonitorLevelFrom2ToPhonesListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToPhonesListenersMap.get(this);
		
		if(_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<>();
			
			gMonitorLevelFrom2ToPhonesListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	
	/**
	 * Removes such a listener.
	 */
	@Override
	public void removeMonitorLevelFrom2ToPhonesListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gMonitorLevelFrom2ToPhonesListenersMap != null);
		
		if(gMonitorLevelFrom2ToPhonesListenersMap != null)
		{
			ValueChangedEventListenerList<Float> _listeners = gMonitorLevelFrom2ToPhonesListenersMap.get(this);
			
			if(_listeners != null)
			{
				_listeners.removeListener(listener);
				
				if(_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFrom2ToPhonesListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Starts at 0.
	 */
	protected float mMonitorLevelFrom2ToPhones = 0.0f;
	
	/**
	 * Listener map for the monitor level from the stereo input to main.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gMonitorLevelFromStereoInToMainListenersMap = null;
	/**
	 * FloatAttribute for that level.
	 */
	@Override
	public FloatAttribute getMonitorLevelFromStereoInToMainAttribute()
	{
		assert checkIsObjectManagerThread();

		return new FloatAttribute(this, getDefinition().getMonitorLevelFromStereoInToMainAttributeDefinition());
	}


	@Override
	public float getMonitorLevelFromStereoInToMain()
	{
		assert checkIsObjectManagerThread();

		return mMonitorLevelFromStereoInToMain;
	}


	/**
	 * No clamp; the parameter is passed on unchanged.
	 */
	@Override
	public void setMonitorLevelFromStereoInToMain(float pValue)
	{
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();
		final float _validValue = pValue;
		doSetMonitorLevelFromStereoInToMain(_validValue);
	}


	/**
	 * Example: stored 0.0f, value 0.9f fires (attribute, 0.9, 0.0) after the hook.
	 */
	protected void doSetMonitorLevelFromStereoInToMain(float pValue)
	{
		assert checkIsObjectManagerThread();

		if (pValue != mMonitorLevelFromStereoInToMain)
		{
			// Called with the new value while the field still holds the old one.
			aboutToChangeAttributeValue(
					getDefinition().getMonitorLevelFromStereoInToMainAttributeDefinition(),
					this, pValue);
			final float _oldValue = mMonitorLevelFromStereoInToMain;
			mMonitorLevelFromStereoInToMain = pValue;

			monitorLevelFromStereoInToMainChanged(_oldValue);
			if (gMonitorLevelFromStereoInToMainListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners =
						gMonitorLevelFromStereoInToMainListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getMonitorLevelFromStereoInToMainAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	/**
	 * Empty hook for the stereo-in-to-main level.
	 */
	protected void monitorLevelFromStereoInToMainChanged(float pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	/**
	 * Adds a listener for the stereo input to main level.
	 */
	@Override
	public void addMonitorLevelFromStereoInToMainListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gMonitorLevelFromStereoInToMainListenersMap == null)
		{
			gMonitorLevelFromStereoInToMainListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}

		ValueChangedEventListenerList<Float> _listeners =
				gMonitorLevelFromStereoInToMainListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gMonitorLevelFromStereoInToMainListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	/**
	 * Removes such a listener.
	 */
	@Override
	public void removeMonitorLevelFromStereoInToMainListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gMonitorLevelFromStereoInToMainListenersMap != null);

		if (gMonitorLevelFromStereoInToMainListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners =
					gMonitorLevelFromStereoInToMainListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFromStereoInToMainListenersMap.remove(this);
				}
			}
		}
	}


	/**
	 * Starts at 0.
	 */
	protected float mMonitorLevelFromStereoInToMain = 0.f;





	/**
	 * FloatAttribute for the monitor level from the stereo input to phones; its listener map is
	 * declared further down with the firmware maps.
	 */
	@Override
	public FloatAttribute getMonitorLevelFromStereoInToPhonesAttribute()
	{
		assert checkIsObjectManagerThread();

		return new FloatAttribute(this, getDefinition().getMonitorLevelFromStereoInToPhonesAttributeDefinition());
	}


	@Override
	public float getMonitorLevelFromStereoInToPhones()
	{
		assert checkIsObjectManagerThread();

		return mMonitorLevelFromStereoInToPhones;
	}


	/**
	 * No clamp is applied.
	 */
	@Override
	public void setMonitorLevelFromStereoInToPhones(float pValue)
	{
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();
		final float _validValue = pValue;
		doSetMonitorLevelFromStereoInToPhones(_validValue);
	}


	/**
	 * Float compare; NaN always counts as a change, -0.0f against 0.0f never does.
	 */
	protected void doSetMonitorLevelFromStereoInToPhones(float pValue)
	{
		assert checkIsObjectManagerThread();

		if (pValue != mMonitorLevelFromStereoInToPhones)
		{
			aboutToChangeAttributeValue(
					getDefinition().getMonitorLevelFromStereoInToPhonesAttributeDefinition(),
					this, pValue);
			final float _oldValue = mMonitorLevelFromStereoInToPhones;
			mMonitorLevelFromStereoInToPhones = pValue;

			monitorLevelFromStereoInToPhonesChanged(_oldValue);
			if (gMonitorLevelFromStereoInToPhonesListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners =
						gMonitorLevelFromStereoInToPhonesListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getMonitorLevelFromStereoInToPhonesAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	/**
	 * Empty hook for the stereo-in-to-phones level.
	 */
	protected void monitorLevelFromStereoInToPhonesChanged(float pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	/**
	 * Adds a listener for the stereo input to phones level.
	 */
	@Override
	public void addMonitorLevelFromStereoInToPhonesListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gMonitorLevelFromStereoInToPhonesListenersMap == null)
		{
			gMonitorLevelFromStereoInToPhonesListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}

		ValueChangedEventListenerList<Float> _listeners =
				gMonitorLevelFromStereoInToPhonesListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gMonitorLevelFromStereoInToPhonesListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	/**
	 * Removes such a listener.
	 */
	@Override
	public void removeMonitorLevelFromStereoInToPhonesListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gMonitorLevelFromStereoInToPhonesListenersMap != null);

		if (gMonitorLevelFromStereoInToPhonesListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners =
					gMonitorLevelFromStereoInToPhonesListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gMonitorLevelFromStereoInToPhonesListenersMap.remove(this);
				}
			}
		}
	}


	/**
	 * Starts at 0.
	 */
	protected float mMonitorLevelFromStereoInToPhones = 0.f;





	/**
	 * StringAttribute for the firmware version.
	 */
	@Override
	public StringAttribute getFirmwareVersionAttribute()
	{
		assert checkIsObjectManagerThread();

		return new StringAttribute(this, getDefinition().getFirmwareVersionAttributeDefinition());
	}


	/**
	 * Returns the cached string; the object does not query the device for it.
	 */
	@Override
	public String getFirmwareVersion()
	{
		assert checkIsObjectManagerThread();

		return mFirmwareVersion;
	}


	/**
	 * Passes the string through; null is rejected in doSetFirmwareVersion.
	 */
	@Override
	public void setFirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		doSetFirmwareVersion(pValue);
	}


	/**
	 * Compares by String.equals, so a new String with the same characters counts as unchanged and
	 * fires nothing.
	 */
	protected void doSetFirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		// Null fails here with assertions on, or at pValue.equals with them off, before any
		// change.
		assert ControlPanelDocumentModule.check(pValue != null);
		if (!pValue.equals(mFirmwareVersion))
		{
			aboutToChangeAttributeValue(
					getDefinition().getFirmwareVersionAttributeDefinition(),
					this, pValue);
			final String _oldValue = mFirmwareVersion;
			// Stores the reference given, not a copy; String is immutable so later changes cannot
			// come through it.
			mFirmwareVersion = pValue;

			firmwareVersionChanged(_oldValue);
			if (gFirmwareVersionListenersMap != null)
			{
				final ValueChangedEventListenerList<String> _listeners =
						gFirmwareVersionListenersMap.get(this);
				if (_listeners != null)
				{
					final StringAttribute _attribute = getFirmwareVersionAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	/**
	 * Empty hook for the firmware version.
	 */
	protected void firmwareVersionChanged(String pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	/**
	 * Adds a firmware version listener.
	 */
	@Override
	public void addFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gFirmwareVersionListenersMap == null)
		{
			gFirmwareVersionListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>();
		}

		ValueChangedEventListenerList<String> _listeners =
				gFirmwareVersionListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<String>();
			gFirmwareVersionListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	/**
	 * Removes a firmware version listener.
	 */
	@Override
	public void removeFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gFirmwareVersionListenersMap != null);

		if (gFirmwareVersionListenersMap != null)
		{
			final ValueChangedEventListenerList<String> _listeners =
					gFirmwareVersionListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gFirmwareVersionListenersMap.remove(this);
				}
			}
		}
	}


	protected String mFirmwareVersion = "";





	/**
	 * StringAttribute for the Xmos firmware version.
	 */
	@Override
	public StringAttribute getXmosFirmwareVersionAttribute()
	{
		assert checkIsObjectManagerThread();

		return new StringAttribute(this, getDefinition().getXmosFirmwareVersionAttributeDefinition());
	}


	@Override
	public String getXmosFirmwareVersion()
	{
		assert checkIsObjectManagerThread();

		return mXmosFirmwareVersion;
	}


	/**
	 * Passes the string through; null is rejected in doSetXmosFirmwareVersion.
	 */
	@Override
	public void setXmosFirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		doSetXmosFirmwareVersion(pValue);
	}


	/**
	 * Content comparison via equals; only a different text fires.
	 */
	protected void doSetXmosFirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		// Null check under assertions; otherwise equals below throws on null.
		assert ControlPanelDocumentModule.check(pValue != null);
		if (!pValue.equals(mXmosFirmwareVersion))
		{
			aboutToChangeAttributeValue(
					getDefinition().getXmosFirmwareVersionAttributeDefinition(),
					this, pValue);
			final String _oldValue = mXmosFirmwareVersion;
			mXmosFirmwareVersion = pValue;

			xmosFirmwareVersionChanged(_oldValue);
			if (gXmosFirmwareVersionListenersMap != null)
			{
				final ValueChangedEventListenerList<String> _listeners =
						gXmosFirmwareVersionListenersMap.get(this);
				if (_listeners != null)
				{
					final StringAttribute _attribute = getXmosFirmwareVersionAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	/**
	 * Empty hook.
	 */
	protected void xmosFirmwareVersionChanged(String pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	/**
	 * Adds an Xmos firmware version listener.
	 */
	@Override
	public void addXmosFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gXmosFirmwareVersionListenersMap == null)
		{
			gXmosFirmwareVersionListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>();
		}

		ValueChangedEventListenerList<String> _listeners =
				gXmosFirmwareVersionListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<String>();
			gXmosFirmwareVersionListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	/**
	 * Removes an Xmos firmware version listener.
	 */
	@Override
	public void removeXmosFirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gXmosFirmwareVersionListenersMap != null);

		if (gXmosFirmwareVersionListenersMap != null)
		{
			final ValueChangedEventListenerList<String> _listeners =
					gXmosFirmwareVersionListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gXmosFirmwareVersionListenersMap.remove(this);
				}
			}
		}
	}


	protected String mXmosFirmwareVersion = "";





	/**
	 * StringAttribute for the Ht32 firmware version.
	 */
	@Override
	public StringAttribute getHt32FirmwareVersionAttribute()
	{
		assert checkIsObjectManagerThread();

		return new StringAttribute(this, getDefinition().getHt32FirmwareVersionAttributeDefinition());
	}


	@Override
	public String getHt32FirmwareVersion()
	{
		assert checkIsObjectManagerThread();

		return mHt32FirmwareVersion;
	}


	/**
	 * Passes the string through; null is rejected in doSetHt32FirmwareVersion.
	 */
	@Override
	public void setHt32FirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		doSetHt32FirmwareVersion(pValue);
	}


	/**
	 * Content comparison via equals; a changed text fires (attribute, new, old).
	 */
	protected void doSetHt32FirmwareVersion(String pValue)
	{
		assert checkIsObjectManagerThread();

		assert ControlPanelDocumentModule.check(pValue != null);
		if (!pValue.equals(mHt32FirmwareVersion))
		{
			aboutToChangeAttributeValue(
					getDefinition().getHt32FirmwareVersionAttributeDefinition(),
					this, pValue);
			final String _oldValue = mHt32FirmwareVersion;
			mHt32FirmwareVersion = pValue;

			ht32FirmwareVersionChanged(_oldValue);
			if (gHt32FirmwareVersionListenersMap != null)
			{
				final ValueChangedEventListenerList<String> _listeners =
						gHt32FirmwareVersionListenersMap.get(this);
				if (_listeners != null)
				{
					final StringAttribute _attribute = getHt32FirmwareVersionAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	/**
	 * Empty hook.
	 */
	protected void ht32FirmwareVersionChanged(String pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	/**
	 * Adds an Ht32 firmware version listener.
	 */
	@Override
	public void addHt32FirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gHt32FirmwareVersionListenersMap == null)
		{
			gHt32FirmwareVersionListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>();
		}

		ValueChangedEventListenerList<String> _listeners =
				gHt32FirmwareVersionListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<String>();
			gHt32FirmwareVersionListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	/**
	 * Removes an Ht32 firmware version listener.
	 */
	@Override
	public void removeHt32FirmwareVersionListener(EventListener<? super ValueChangedEvent<String>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gHt32FirmwareVersionListenersMap != null);

		if (gHt32FirmwareVersionListenersMap != null)
		{
			final ValueChangedEventListenerList<String> _listeners =
					gHt32FirmwareVersionListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gHt32FirmwareVersionListenersMap.remove(this);
				}
			}
		}
	}


	protected String mHt32FirmwareVersion = "";





	/**
	 * FloatAttribute for the input 1 meter level.
	 */
	@Override
	public FloatAttribute getInput1LevelAttribute()
	{
		assert checkIsObjectManagerThread();

		return new FloatAttribute(this, getDefinition().getInput1LevelAttributeDefinition());
	}


	@Override
	public float getInput1Level()
	{
		assert checkIsObjectManagerThread();

		return mInput1Level;
	}


	/**
	 * No range is applied to meter values.
	 */
	@Override
	public void setInput1Level(float pValue)
	{
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();
		final float _validValue = pValue;
		doSetInput1Level(_validValue);
	}


	/**
	 * Every distinct value fires listeners, so a meter updated on each reading notifies listeners
	 * on each change; repeating the same reading is silent.
	 */
	protected void doSetInput1Level(float pValue)
	{
		assert checkIsObjectManagerThread();

		if (pValue != mInput1Level)
		{
			aboutToChangeAttributeValue(
					getDefinition().getInput1LevelAttributeDefinition(),
					this, pValue);
			final float _oldValue = mInput1Level;
			mInput1Level = pValue;

			input1LevelChanged(_oldValue);
			if (gInput1LevelListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners =
						gInput1LevelListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput1LevelAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	/**
	 * Empty hook for input 1 level.
	 */
	protected void input1LevelChanged(float pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	/**
	 * Adds an input 1 level listener.
	 */
	@Override
	public void addInput1LevelListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput1LevelListenersMap == null)
		{
			gInput1LevelListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}

		ValueChangedEventListenerList<Float> _listeners =
				gInput1LevelListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput1LevelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	/**
	 * Removes an input 1 level listener.
	 */
	@Override
	public void removeInput1LevelListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput1LevelListenersMap != null);

		if (gInput1LevelListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners =
					gInput1LevelListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(pListener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput1LevelListenersMap.remove(this);
				}
			}
		}
	}


	/**
	 * Starts at 0.
	 */
	protected float mInput1Level = 0.f;





	/**
	 * FloatAttribute for the input 1 peak.
	 */
	@Override
	public FloatAttribute getInput1PeakAttribute()
	{
		assert checkIsObjectManagerThread();

		return new FloatAttribute(this, getDefinition().getInput1PeakAttributeDefinition());
	}


	@Override
	public float getInput1Peak()
	{
		assert checkIsObjectManagerThread();

		return mInput1Peak;
	}


	/**
	 * Value passes through unchanged.
	 */
	@Override
	public void setInput1Peak(float pValue)
	{
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();
		final float _validValue = pValue;
		doSetInput1Peak(_validValue);
	}


	/**
	 * Float compare; e.g. 0.0f to 0.95f fires (attribute, 0.95, 0.0).
	 */
	protected void doSetInput1Peak(float pValue)
	{
		assert checkIsObjectManagerThread();

		if (pValue != mInput1Peak)
		{
			aboutToChangeAttributeValue(
					getDefinition().getInput1PeakAttributeDefinition(),
					this, pValue);
			final float _oldValue = mInput1Peak;
			mInput1Peak = pValue;

			input1PeakChanged(_oldValue);
			if (gInput1PeakListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners =
						gInput1PeakListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput1PeakAttribute();
					_listeners.fireValueChanged(_attribute, pValue, _oldValue);
				}
			}
		}
	}


	/**
	 * Empty hook for input 1 peak.
	 */
	protected void input1PeakChanged(float pOldValue)
	{
		assert checkIsObjectManagerThread();

	}



	/**
	 * Adds an input 1 peak listener; its removal method follows the map declarations below.
	 */
	@Override
	public void addInput1PeakListener(EventListener<? super ValueChangedEvent<Float>> pListener)
	{
		assert ControlPanelDocumentModule.check(pListener != null);

		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput1PeakListenersMap == null)
		{
			gInput1PeakListenersMap =
					new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}

		ValueChangedEventListenerList<Float> _listeners =
				gInput1PeakListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput1PeakListenersMap.put(this, _listeners);
		}
		_listeners.addListener(pListener);
	}


	/**
	 * Starts at 0.
	 */
	protected float mInput1Peak = 0.f;

	/**
	 * Listener maps declared here for properties whose methods appear above; static fields can be
	 * declared anywhere in the class body.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>
			gMonitorLevelFromStereoInToPhonesListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>
			gFirmwareVersionListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>
			gXmosFirmwareVersionListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<String>>
			gHt32FirmwareVersionListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>
			gInput1LevelListenersMap;

	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>
			gInput1PeakListenersMap;

	/**
	 * Output 1 peak field, declared away from its accessors further down; defaults to 0.
	 */
	protected float mOutput1Peak = 0;

	// ===== input1Peak

	@Override
	public void removeInput1PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		// Removing before any input 1 peak listener exists trips this check with assertions on;
		// otherwise nothing happens.
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput1PeakListenersMap != null);

		if (gInput1PeakListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput1PeakListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput1PeakListenersMap.remove(this);
				}
			}
		}
	}

	// ===== input2Level

	@Override
	public FloatAttribute getInput2LevelAttribute()
	{
		// FloatAttribute for the input 2 level.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput2LevelAttributeDefinition());
	}

	@Override
	public float getInput2Level()
	{
		assert checkIsObjectManagerThread();
		return mInput2Level;
	}

	/**
	 * Value passes through unchanged.
	 */
	@Override
	public void setInput2Level(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = (v);
		doSetInput2Level(_validValue);
	}

	/**
	 * Float compare on the meter value; e.g. 0.1f to 0.12f fires (attribute, 0.12, 0.1).
	 */
	protected void doSetInput2Level(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mInput2Level)
		{
			aboutToChangeAttributeValue(getDefinition().getInput2LevelAttributeDefinition(), this, v);
			final float _oldValue = mInput2Level;
			mInput2Level = v;
			input2LevelChanged(_oldValue);
			if (gInput2LevelListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput2LevelListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput2LevelAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	/**
	 * Override hook for subclasses, called with the value before the change, and only when the
	 * value actually differed.
	 */
	protected void input2LevelChanged(final float oldValue)
	{
		// Body holds only the thread assertion.
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds an input 2 level listener.
	 */
	@Override
	public void addInput2LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput2LevelListenersMap == null)
		{
			gInput2LevelListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput2LevelListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput2LevelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	/**
	 * Removes an input 2 level listener.
	 */
	@Override
	public void removeInput2LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput2LevelListenersMap != null);

		if (gInput2LevelListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput2LevelListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput2LevelListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0; its map is declared on the next line.
	 */
	protected float mInput2Level = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput2LevelListenersMap;

	// ===== input2Peak

	@Override
	public FloatAttribute getInput2PeakAttribute()
	{
		// FloatAttribute for the input 2 peak.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput2PeakAttributeDefinition());
	}

	@Override
	public float getInput2Peak()
	{
		assert checkIsObjectManagerThread();
		return mInput2Peak;
	}

	/**
	 * Value passes through unchanged.
	 */
	@Override
	public void setInput2Peak(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = v;
		doSetInput2Peak(_validValue);
	}

	/**
	 * Only a differing value reaches the hook and listeners.
	 */
	protected void doSetInput2Peak(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mInput2Peak)
		{
			aboutToChangeAttributeValue(getDefinition().getInput2PeakAttributeDefinition(), this, v);
			final float _oldValue = mInput2Peak;
			mInput2Peak = v;
			input2PeakChanged(_oldValue);
			if (gInput2PeakListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput2PeakListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput2PeakAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for input 2 peak.
	 */
	protected void input2PeakChanged(final float oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds an input 2 peak listener.
	 */
	@Override
	public void addInput2PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput2PeakListenersMap == null)
		{
			gInput2PeakListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput2PeakListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput2PeakListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	/**
	 * Removes an input 2 peak listener.
	 */
	@Override
	public void removeInput2PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput2PeakListenersMap != null);

		if (gInput2PeakListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput2PeakListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput2PeakListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected float mInput2Peak = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput2PeakListenersMap;

	// ===== input3Level

	@Override
	public FloatAttribute getInput3LevelAttribute()
	{
		// FloatAttribute for the input 3 level.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput3LevelAttributeDefinition());
	}

	@Override
	public float getInput3Level()
	{
		assert checkIsObjectManagerThread();
		return mInput3Level;
	}

	/**
	 * Value passes through unchanged.
	 */
	@Override
	public void setInput3Level(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = (v);
		doSetInput3Level(_validValue);
	}

	/**
	 * Float compare; a new reading fires (attribute, new, old) after the hook.
	 */
	protected void doSetInput3Level(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mInput3Level)
		{
			aboutToChangeAttributeValue(getDefinition().getInput3LevelAttributeDefinition(), this, v);
			final float _oldValue = mInput3Level;
			mInput3Level = v;
			input3LevelChanged(_oldValue);
			if (gInput3LevelListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput3LevelListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput3LevelAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for input 3 level.
	 */
	protected void input3LevelChanged(final float oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds an input 3 level listener.
	 */
	@Override
	public void addInput3LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput3LevelListenersMap == null)
		{
			gInput3LevelListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput3LevelListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput3LevelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	/**
	 * Removes an input 3 level listener.
	 */
	@Override
	public void removeInput3LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput3LevelListenersMap != null);

		if (gInput3LevelListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput3LevelListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput3LevelListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected float mInput3Level = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput3LevelListenersMap;

	// ===== input3Peak

	@Override
	public FloatAttribute getInput3PeakAttribute()
	{
		// FloatAttribute for the input 3 peak.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput3PeakAttributeDefinition());
	}

	@Override
	public float getInput3Peak()
	{
		assert checkIsObjectManagerThread();
		return mInput3Peak;
	}

	/**
	 * Value passes through unchanged.
	 */
	@Override
	public void setInput3Peak(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = v;
		doSetInput3Peak(_validValue);
	}

	/**
	 * Float compare; equal readings are silent.
	 */
	protected void doSetInput3Peak(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mInput3Peak)
		{
			aboutToChangeAttributeValue(getDefinition().getInput3PeakAttributeDefinition(), this, v);
			final float _oldValue = mInput3Peak;
			mInput3Peak = v;
			input3PeakChanged(_oldValue);
			if (gInput3PeakListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput3PeakListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput3PeakAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for input 3 peak.
	 */
	protected void input3PeakChanged(final float oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds an input 3 peak listener.
	 */
	@Override
	public void addInput3PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput3PeakListenersMap == null)
		{
			gInput3PeakListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput3PeakListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput3PeakListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	/**
	 * Removes an input 3 peak listener.
	 */
	@Override
	public void removeInput3PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput3PeakListenersMap != null);

		if (gInput3PeakListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput3PeakListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput3PeakListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected float mInput3Peak = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput3PeakListenersMap;

	// ===== input4Level

	@Override
	public FloatAttribute getInput4LevelAttribute()
	{
		// FloatAttribute for the input 4 level.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput4LevelAttributeDefinition());
	}

	@Override
	public float getInput4Level()
	{
		assert checkIsObjectManagerThread();
		return mInput4Level;
	}

	/**
	 * Value passes through unchanged.
	 */
	@Override
	public void setInput4Level(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = (v);
		doSetInput4Level(_validValue);
	}

	/**
	 * Float compare; e.g. 0.0f to 0.5f fires (attribute, 0.5, 0.0).
	 */
	protected void doSetInput4Level(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mInput4Level)
		{
			aboutToChangeAttributeValue(getDefinition().getInput4LevelAttributeDefinition(), this, v);
			final float _oldValue = mInput4Level;
			mInput4Level = v;
			input4LevelChanged(_oldValue);
			if (gInput4LevelListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput4LevelListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput4LevelAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for input 4 level.
	 */
	protected void input4LevelChanged(final float oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds an input 4 level listener.
	 */
	@Override
	public void addInput4LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput4LevelListenersMap == null)
		{
			gInput4LevelListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput4LevelListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput4LevelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	/**
	 * Removes an input 4 level listener.
	 */
	@Override
	public void removeInput4LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput4LevelListenersMap != null);

		if (gInput4LevelListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput4LevelListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput4LevelListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected float mInput4Level = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput4LevelListenersMap;

	// ===== input4Peak

	@Override
	public FloatAttribute getInput4PeakAttribute()
	{
		// FloatAttribute for the input 4 peak.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getInput4PeakAttributeDefinition());
	}

	@Override
	public float getInput4Peak()
	{
		assert checkIsObjectManagerThread();
		return mInput4Peak;
	}

	/**
	 * Value passes through unchanged.
	 */
	@Override
	public void setInput4Peak(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = v;
		doSetInput4Peak(_validValue);
	}

	/**
	 * Only a differing peak reaches hook and listeners.
	 */
	protected void doSetInput4Peak(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mInput4Peak)
		{
			aboutToChangeAttributeValue(getDefinition().getInput4PeakAttributeDefinition(), this, v);
			final float _oldValue = mInput4Peak;
			mInput4Peak = v;
			input4PeakChanged(_oldValue);
			if (gInput4PeakListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gInput4PeakListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getInput4PeakAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for input 4 peak.
	 */
	protected void input4PeakChanged(final float oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds an input 4 peak listener.
	 */
	@Override
	public void addInput4PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gInput4PeakListenersMap == null)
		{
			gInput4PeakListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gInput4PeakListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gInput4PeakListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	/**
	 * Removes an input 4 peak listener.
	 */
	@Override
	public void removeInput4PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gInput4PeakListenersMap != null);

		if (gInput4PeakListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gInput4PeakListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gInput4PeakListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected float mInput4Peak = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput4PeakListenersMap;

	// ===== output1Level

	@Override
	public FloatAttribute getOutput1LevelAttribute()
	{
		// FloatAttribute for the output 1 level.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput1LevelAttributeDefinition());
	}

	@Override
	public float getOutput1Level()
	{
		assert checkIsObjectManagerThread();
		return mOutput1Level;
	}

	/**
	 * Value passes through unchanged.
	 */
	@Override
	public void setOutput1Level(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = (v);
		doSetOutput1Level(_validValue);
	}

	/**
	 * Float compare; a change fires (attribute, new, old).
	 */
	protected void doSetOutput1Level(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mOutput1Level)
		{
			aboutToChangeAttributeValue(getDefinition().getOutput1LevelAttributeDefinition(), this, v);
			final float _oldValue = mOutput1Level;
			mOutput1Level = v;
			output1LevelChanged(_oldValue);
			if (gOutput1LevelListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gOutput1LevelListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getOutput1LevelAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for output 1 level.
	 */
	protected void output1LevelChanged(final float oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds an output 1 level listener.
	 */
	@Override
	public void addOutput1LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());

		if (gOutput1LevelListenersMap == null)
		{
			gOutput1LevelListenersMap = new HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>>();
		}
		ValueChangedEventListenerList<Float> _listeners = gOutput1LevelListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Float>();
			gOutput1LevelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	/**
	 * Removes an output 1 level listener.
	 */
	@Override
	public void removeOutput1LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput1LevelListenersMap != null);

		if (gOutput1LevelListenersMap != null)
		{
			final ValueChangedEventListenerList<Float> _listeners = gOutput1LevelListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gOutput1LevelListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Starts at 0.
	 */
	protected float mOutput1Level = 0;
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput1LevelListenersMap;

	// ===== output1Peak

	@Override
	public FloatAttribute getOutput1PeakAttribute()
	{
		// FloatAttribute for the output 1 peak; its field is declared earlier, next to the input 1
		// maps.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput1PeakAttributeDefinition());
	}

	@Override
	public float getOutput1Peak()
	{
		assert checkIsObjectManagerThread();
		return mOutput1Peak;
	}

	/**
	 * Value passes through unchanged.
	 */
	@Override
	public void setOutput1Peak(float v)
	{
		assert checkIsObjectManagerThread();
		assert checkIsObjectManagerThread();
		final float _validValue = v;
		doSetOutput1Peak(_validValue);
	}

	/**
	 * Float compare against mOutput1Peak; equal readings are silent.
	 */
	protected void doSetOutput1Peak(final float v)
	{
		assert checkIsObjectManagerThread();
		if (v != mOutput1Peak)
		{
			aboutToChangeAttributeValue(getDefinition().getOutput1PeakAttributeDefinition(), this, v);
			final float _oldValue = mOutput1Peak;
			mOutput1Peak = v;
			output1PeakChanged(_oldValue);
			if (gOutput1PeakListenersMap != null)
			{
				final ValueChangedEventListenerList<Float> _listeners = gOutput1PeakListenersMap.get(this);
				if (_listeners != null)
				{
					final FloatAttribute _attribute = getOutput1PeakAttribute();
					_listeners.fireValueChanged(_attribute, v, _oldValue);
				}
			}
		}
	}

	/**
	 * Listener map for output 1 peak.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput1PeakListenersMap;


   /**
    * Empty hook; the parameter carries the previous peak.
    */
   protected void output1PeakChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds an output 1 peak listener; the single-statement if creates the map on first use.
    */
   @Override
   public void addOutput1PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput1PeakListenersMap == null)
         gOutput1PeakListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput1PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput1PeakListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * Removes an output 1 peak listener and drops the empty list.
    */
   @Override
   public void removeOutput1PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput1PeakListenersMap != null);
      if (gOutput1PeakListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput1PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput1PeakListenersMap.remove(this);
         }
      }
   }


   /**
    * Listener map for output 2 level.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput2LevelListenersMap;

   /**
    * FloatAttribute for output 2 level.
    */
   @Override
   public FloatAttribute getOutput2LevelAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput2LevelAttributeDefinition());
   }

   @Override
   public float getOutput2Level ()
   {
      assert checkIsObjectManagerThread();
      return mOutput2Level;
   }

   /**
    * Value passes through unchanged.
    */
   @Override
   public void setOutput2Level (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput2Level(_validValue);
   }

   /**
    * Float compare; e.g. 0.0f to 0.3f fires (attribute, 0.3, 0.0).
    */
   protected void doSetOutput2Level (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput2Level)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput2LevelAttributeDefinition(), this, value);

         float _oldValue = mOutput2Level;
         this.mOutput2Level = value;

         this.output2LevelChanged(_oldValue);

         if (gOutput2LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput2LevelListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput2LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty hook; the parameter carries the previous level.
    */
   protected void output2LevelChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds an output 2 level listener.
    */
   @Override
   public void addOutput2LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput2LevelListenersMap == null)
         gOutput2LevelListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput2LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput2LevelListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * Removes an output 2 level listener.
    */
   @Override
   public void removeOutput2LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput2LevelListenersMap != null);
      if (gOutput2LevelListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput2LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput2LevelListenersMap.remove(this);
         }
      }
   }

   /**
    * No initializer, so Java's default of 0.0f applies.
    */
   protected float mOutput2Level;


   /**
    * Listener map for output 2 peak.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput2PeakListenersMap;

   /**
    * FloatAttribute for output 2 peak.
    */
   @Override
   public FloatAttribute getOutput2PeakAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput2PeakAttributeDefinition());
   }

   @Override
   public float getOutput2Peak ()
   {
      assert checkIsObjectManagerThread();
      return mOutput2Peak;
   }

   /**
    * Value passes through unchanged.
    */
   @Override
   public void setOutput2Peak (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput2Peak(_validValue);
   }

   /**
    * Float compare; only a different peak fires.
    */
   protected void doSetOutput2Peak (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput2Peak)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput2PeakAttributeDefinition(), this, value);

         float _oldValue = mOutput2Peak;
         this.mOutput2Peak = value;

         this.output2PeakChanged(_oldValue);

         if (gOutput2PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput2PeakListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput2PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty hook for output 2 peak.
    */
   protected void output2PeakChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds an output 2 peak listener.
    */
   @Override
   public void addOutput2PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput2PeakListenersMap == null)
         gOutput2PeakListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput2PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput2PeakListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * Removes an output 2 peak listener.
    */
   @Override
   public void removeOutput2PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput2PeakListenersMap != null);
      if (gOutput2PeakListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput2PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput2PeakListenersMap.remove(this);
         }
      }
   }

   /**
    * Defaults to 0.0f.
    */
   protected float mOutput2Peak;


   /**
    * Listener map for output 3 level.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput3LevelListenersMap;

   /**
    * FloatAttribute for output 3 level.
    */
   @Override
   public FloatAttribute getOutput3LevelAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput3LevelAttributeDefinition());
   }

   @Override
   public float getOutput3Level ()
   {
      assert checkIsObjectManagerThread();
      return mOutput3Level;
   }

   /**
    * Value passes through unchanged.
    */
   @Override
   public void setOutput3Level (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput3Level(_validValue);
   }

   /**
    * Float compare; a change fires (attribute, new, old).
    */
   protected void doSetOutput3Level (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput3Level)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput3LevelAttributeDefinition(), this, value);

         float _oldValue = mOutput3Level;
         this.mOutput3Level = value;

         this.output3LevelChanged(_oldValue);

         if (gOutput3LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput3LevelListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput3LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty hook for output 3 level.
    */
   protected void output3LevelChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds an output 3 level listener.
    */
   @Override
   public void addOutput3LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput3LevelListenersMap == null)
         gOutput3LevelListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput3LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput3LevelListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * Removes an output 3 level listener.
    */
   @Override
   public void removeOutput3LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput3LevelListenersMap != null);
      if (gOutput3LevelListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput3LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput3LevelListenersMap.remove(this);
         }
      }
   }

   /**
    * Defaults to 0.0f.
    */
   protected float mOutput3Level;


   /**
    * Listener map for output 3 peak.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput3PeakListenersMap;

   /**
    * FloatAttribute for output 3 peak.
    */
   @Override
   public FloatAttribute getOutput3PeakAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput3PeakAttributeDefinition());
   }

   @Override
   public float getOutput3Peak ()
   {
      assert checkIsObjectManagerThread();
      return mOutput3Peak;
   }

   /**
    * Value passes through unchanged.
    */
   @Override
   public void setOutput3Peak (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput3Peak(_validValue);
   }

   /**
    * Float compare; equal readings are silent.
    */
   protected void doSetOutput3Peak (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput3Peak)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput3PeakAttributeDefinition(), this, value);

         float _oldValue = mOutput3Peak;
         this.mOutput3Peak = value;

         this.output3PeakChanged(_oldValue);

         if (gOutput3PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput3PeakListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput3PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty hook for output 3 peak.
    */
   protected void output3PeakChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds an output 3 peak listener.
    */
   @Override
   public void addOutput3PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput3PeakListenersMap == null)
         gOutput3PeakListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput3PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput3PeakListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * Removes an output 3 peak listener.
    */
   @Override
   public void removeOutput3PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput3PeakListenersMap != null);
      if (gOutput3PeakListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput3PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput3PeakListenersMap.remove(this);
         }
      }
   }

   /**
    * Defaults to 0.0f.
    */
   protected float mOutput3Peak;


   /**
    * Listener map for output 4 level.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput4LevelListenersMap;

   /**
    * FloatAttribute for output 4 level.
    */
   @Override
   public FloatAttribute getOutput4LevelAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput4LevelAttributeDefinition());
   }

   @Override
   public float getOutput4Level ()
   {
      assert checkIsObjectManagerThread();
      return mOutput4Level;
   }

   /**
    * Value passes through unchanged.
    */
   @Override
   public void setOutput4Level (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput4Level(_validValue);
   }

   /**
    * Float compare; e.g. 0.4f to 0.0f fires (attribute, 0.0, 0.4).
    */
   protected void doSetOutput4Level (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput4Level)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput4LevelAttributeDefinition(), this, value);

         float _oldValue = mOutput4Level;
         this.mOutput4Level = value;

         this.output4LevelChanged(_oldValue);

         if (gOutput4LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput4LevelListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput4LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty hook for output 4 level.
    */
   protected void output4LevelChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds an output 4 level listener.
    */
   @Override
   public void addOutput4LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput4LevelListenersMap == null)
         gOutput4LevelListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput4LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput4LevelListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * Removes an output 4 level listener.
    */
   @Override
   public void removeOutput4LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput4LevelListenersMap != null);
      if (gOutput4LevelListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput4LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput4LevelListenersMap.remove(this);
         }
      }
   }

   /**
    * Defaults to 0.0f.
    */
   protected float mOutput4Level;


   /**
    * Listener map for output 4 peak.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput4PeakListenersMap;

   /**
    * FloatAttribute for output 4 peak.
    */
   @Override
   public FloatAttribute getOutput4PeakAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput4PeakAttributeDefinition());
   }

   @Override
   public float getOutput4Peak ()
   {
      assert checkIsObjectManagerThread();
      return mOutput4Peak;
   }

   /**
    * Value passes through unchanged.
    */
   @Override
   public void setOutput4Peak (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput4Peak(_validValue);
   }

   /**
    * Float compare; only a change reaches hook and listeners.
    */
   protected void doSetOutput4Peak (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput4Peak)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput4PeakAttributeDefinition(), this, value);

         float _oldValue = mOutput4Peak;
         this.mOutput4Peak = value;

         this.output4PeakChanged(_oldValue);

         if (gOutput4PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput4PeakListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput4PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty hook for output 4 peak.
    */
   protected void output4PeakChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds an output 4 peak listener.
    */
   @Override
   public void addOutput4PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput4PeakListenersMap == null)
         gOutput4PeakListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput4PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput4PeakListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * Removes an output 4 peak listener.
    */
   @Override
   public void removeOutput4PeakListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput4PeakListenersMap != null);
      if (gOutput4PeakListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput4PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput4PeakListenersMap.remove(this);
         }
      }
   }

   /**
    * Defaults to 0.0f.
    */
   protected float mOutput4Peak;


   /**
    * Listener map for output 5 level.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput5LevelListenersMap;

   /**
    * FloatAttribute for output 5 level.
    */
   @Override
   public FloatAttribute getOutput5LevelAttribute ()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput5LevelAttributeDefinition());
   }

   @Override
   public float getOutput5Level ()
   {
      assert checkIsObjectManagerThread();
      return mOutput5Level;
   }

   /**
    * Value passes through unchanged.
    */
   @Override
   public void setOutput5Level (float value)
   {
      assert this.checkIsObjectManagerThread();
      assert this.checkIsObjectManagerThread();

      final float _validValue = value;
      this.doSetOutput5Level(_validValue);
   }

   /**
    * Float compare; a change fires (attribute, new, old).
    */
   protected void doSetOutput5Level (float value)
   {
      assert this.checkIsObjectManagerThread();

      if (value != mOutput5Level)
      {
         this.aboutToChangeAttributeValue(this.getDefinition().getOutput5LevelAttributeDefinition(), this, value);

         float _oldValue = mOutput5Level;
         this.mOutput5Level = value;

         this.output5LevelChanged(_oldValue);

         if (gOutput5LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput5LevelListenersMap.get(this);
            if (_listeners != null)
            {
               final FloatAttribute _attribute = this.getOutput5LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }

   /**
    * Empty hook for output 5 level.
    */
   protected void output5LevelChanged (final float notYetUsed)
   {
      assert checkIsObjectManagerThread();
   }

   /**
    * Adds an output 5 level listener.
    */
   @Override
   public void addOutput5LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());

      if (gOutput5LevelListenersMap == null)
         gOutput5LevelListenersMap = new HashMap<> ();
      ValueChangedEventListenerList<Float> _listeners = gOutput5LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<> ();
         gOutput5LevelListenersMap.put(this , _listeners);
      }
      _listeners.addListener(listener);
   }

   /**
    * Removes an output 5 level listener.
    */
   @Override
   public void removeOutput5LevelListener (final EventListener<? super ValueChangedEvent<Float>> listener)
   {
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput5LevelListenersMap != null);
      if (gOutput5LevelListenersMap != null)
      {
         final ValueChangedEventListenerList<Float> _listeners = gOutput5LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
               gOutput5LevelListenersMap.remove(this);
         }
      }
   }

   /**
    * Defaults to 0.0f.
    */
   protected float mOutput5Level;


   /**
    * Listener map for output 5 peak.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput5PeakListenersMap;
   
   /**
    * FloatAttribute for output 5 peak.
    */
   @Override
   public FloatAttribute getOutput5PeakAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput5PeakAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 5 Peak".
    */
   @Override
   public float getOutput5Peak()
   {
      assert checkIsObjectManagerThread();
      return mOutput5Peak;
   }
   
   
   /**
    * Sets the value of property "Output 5 Peak".
    * @param value The value to be set.
    */
   @Override
   public void setOutput5Peak(float value)
   {
      // The inner block only scopes _validValue; the value still passes unchanged.
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput5Peak(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 5 Peak".
    * @param value The new value.
    */
   protected void doSetOutput5Peak(float value)
   {
      // Float compare; e.g. 0.0f to 0.8f fires (attribute, 0.8, 0.0).
      assert checkIsObjectManagerThread();
      if (value != mOutput5Peak)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput5PeakAttributeDefinition(), this, value);
         float _oldValue = mOutput5Peak;
         mOutput5Peak = value;
         output5PeakChanged(_oldValue);
         if (gOutput5PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput5PeakListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput5PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 5 Peak" changed.
    * @param oldValue The old value.
    */
   protected void output5PeakChanged(float oldValue)
   {
      // Body holds only the thread assertion.
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 5 Peak".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput5PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Non-null listener, thread and live object are checked under assertions only.
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput5PeakListenersMap == null)
      {
         gOutput5PeakListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput5PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput5PeakListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 5 Peak".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput5PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Removes an output 5 peak listener and prunes.
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput5PeakListenersMap != null);
      if (gOutput5PeakListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput5PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput5PeakListenersMap.remove(this);
            }
         }
      }
   }
   
   
   /**
    * Starts at 0.
    */
   protected float mOutput5Peak = 0.0f;

   /**
    * Listener map for output 6 level.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput6LevelListenersMap;
   
   /**
    * FloatAttribute for output 6 level.
    */
   @Override
   public FloatAttribute getOutput6LevelAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput6LevelAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 6 Level".
    */
   @Override
   public float getOutput6Level()
   {
      assert checkIsObjectManagerThread();
      return mOutput6Level;
   }
   
   
   /**
    * Sets the value of property "Output 6 Level".
    * @param value The value to be set.
    */
   @Override
   public void setOutput6Level(float value)
   {
      // The inner block only scopes the local; no clamp.
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput6Level(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 6 Level".
    * @param value The new value.
    */
   protected void doSetOutput6Level(float value)
   {
      // Float compare; equal readings are silent.
      assert checkIsObjectManagerThread();
      if (value != mOutput6Level)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput6LevelAttributeDefinition(), this, value);
         float _oldValue = mOutput6Level;
         mOutput6Level = value;
         output6LevelChanged(_oldValue);
         if (gOutput6LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput6LevelListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput6LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 6 Level" changed.
    * @param oldValue The old value.
    */
   protected void output6LevelChanged(float oldValue)
   {
      // Body holds only the thread assertion.
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 6 Level".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput6LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Adds an output 6 level listener.
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput6LevelListenersMap == null)
      {
         gOutput6LevelListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput6LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput6LevelListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 6 Level".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput6LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Removes an output 6 level listener.
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput6LevelListenersMap != null);
      if (gOutput6LevelListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput6LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput6LevelListenersMap.remove(this);
            }
         }
      }
   }
   
   
   /**
    * Starts at 0.
    */
   protected float mOutput6Level = 0.0f;

   /**
    * Listener map for output 6 peak.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput6PeakListenersMap;
   
   /**
    * FloatAttribute for output 6 peak.
    */
   @Override
   public FloatAttribute getOutput6PeakAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput6PeakAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 6 Peak".
    */
   @Override
   public float getOutput6Peak()
   {
      assert checkIsObjectManagerThread();
      return mOutput6Peak;
   }
   
   
   /**
    * Sets the value of property "Output 6 Peak".
    * @param value The value to be set.
    */
   @Override
   public void setOutput6Peak(float value)
   {
      // Value passes through unchanged.
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput6Peak(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 6 Peak".
    * @param value The new value.
    */
   protected void doSetOutput6Peak(float value)
   {
      // Float compare; a change fires (attribute, new, old).
      assert checkIsObjectManagerThread();
      if (value != mOutput6Peak)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput6PeakAttributeDefinition(), this, value);
         float _oldValue = mOutput6Peak;
         mOutput6Peak = value;
         output6PeakChanged(_oldValue);
         if (gOutput6PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput6PeakListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput6PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 6 Peak" changed.
    * @param oldValue The old value.
    */
   protected void output6PeakChanged(float oldValue)
   {
      // Body holds only the thread assertion.
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 6 Peak".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput6PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Adds an output 6 peak listener.
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput6PeakListenersMap == null)
      {
         gOutput6PeakListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput6PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput6PeakListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 6 Peak".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput6PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Removes an output 6 peak listener.
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput6PeakListenersMap != null);
      if (gOutput6PeakListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput6PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput6PeakListenersMap.remove(this);
            }
         }
      }
   }
   
   
   /**
    * Starts at 0.
    */
   protected float mOutput6Peak = 0.0f;

   /**
    * Listener map for output 7 level.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput7LevelListenersMap;
   
   /**
    * FloatAttribute for output 7 level.
    */
   @Override
   public FloatAttribute getOutput7LevelAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput7LevelAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 7 Level".
    */
   @Override
   public float getOutput7Level()
   {
      assert checkIsObjectManagerThread();
      return mOutput7Level;
   }
   
   
   /**
    * Sets the value of property "Output 7 Level".
    * @param value The value to be set.
    */
   @Override
   public void setOutput7Level(float value)
   {
      // Value passes through unchanged.
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput7Level(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 7 Level".
    * @param value The new value.
    */
   protected void doSetOutput7Level(float value)
   {
      // Float compare; e.g. 0.2f to 0.25f fires (attribute, 0.25, 0.2).
      assert checkIsObjectManagerThread();
      if (value != mOutput7Level)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput7LevelAttributeDefinition(), this, value);
         float _oldValue = mOutput7Level;
         mOutput7Level = value;
         output7LevelChanged(_oldValue);
         if (gOutput7LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput7LevelListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput7LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 7 Level" changed.
    * @param oldValue The old value.
    */
   protected void output7LevelChanged(float oldValue)
   {
      // Body holds only the thread assertion.
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 7 Level".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput7LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Adds an output 7 level listener.
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput7LevelListenersMap == null)
      {
         gOutput7LevelListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput7LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput7LevelListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 7 Level".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput7LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Removes an output 7 level listener.
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput7LevelListenersMap != null);
      if (gOutput7LevelListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput7LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput7LevelListenersMap.remove(this);
            }
         }
      }
   }
   
   
   /**
    * Starts at 0.
    */
   protected float mOutput7Level = 0.0f;

   /**
    * Listener map for output 7 peak.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput7PeakListenersMap;
   
   /**
    * FloatAttribute for output 7 peak.
    */
   @Override
   public FloatAttribute getOutput7PeakAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput7PeakAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 7 Peak".
    */
   @Override
   public float getOutput7Peak()
   {
      assert checkIsObjectManagerThread();
      return mOutput7Peak;
   }
   
   
   /**
    * Sets the value of property "Output 7 Peak".
    * @param value The value to be set.
    */
   @Override
   public void setOutput7Peak(float value)
   {
      // Value passes through unchanged.
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput7Peak(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 7 Peak".
    * @param value The new value.
    */
   protected void doSetOutput7Peak(float value)
   {
      // Float compare; only a change reaches hook and listeners.
      assert checkIsObjectManagerThread();
      if (value != mOutput7Peak)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput7PeakAttributeDefinition(), this, value);
         float _oldValue = mOutput7Peak;
         mOutput7Peak = value;
         output7PeakChanged(_oldValue);
         if (gOutput7PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput7PeakListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput7PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 7 Peak" changed.
    * @param oldValue The old value.
    */
   protected void output7PeakChanged(float oldValue)
   {
      // Body holds only the thread assertion.
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 7 Peak".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput7PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Adds an output 7 peak listener.
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput7PeakListenersMap == null)
      {
         gOutput7PeakListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput7PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput7PeakListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 7 Peak".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput7PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Removes an output 7 peak listener.
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput7PeakListenersMap != null);
      if (gOutput7PeakListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput7PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput7PeakListenersMap.remove(this);
            }
         }
      }
   }
   
   
   /**
    * Starts at 0.
    */
   protected float mOutput7Peak = 0.0f;

   /**
    * Listener map for output 8 level.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput8LevelListenersMap;
   
   /**
    * FloatAttribute for output 8 level.
    */
   @Override
   public FloatAttribute getOutput8LevelAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput8LevelAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 8 Level".
    */
   @Override
   public float getOutput8Level()
   {
      assert checkIsObjectManagerThread();
      return mOutput8Level;
   }
   
   
   /**
    * Sets the value of property "Output 8 Level".
    * @param value The value to be set.
    */
   @Override
   public void setOutput8Level(float value)
   {
      // Value passes through unchanged.
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput8Level(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 8 Level".
    * @param value The new value.
    */
   protected void doSetOutput8Level(float value)
   {
      // Float compare; a change fires (attribute, new, old).
      assert checkIsObjectManagerThread();
      if (value != mOutput8Level)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput8LevelAttributeDefinition(), this, value);
         float _oldValue = mOutput8Level;
         mOutput8Level = value;
         output8LevelChanged(_oldValue);
         if (gOutput8LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput8LevelListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput8LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 8 Level" changed.
    * @param oldValue The old value.
    */
   protected void output8LevelChanged(float oldValue)
   {
      // Body holds only the thread assertion.
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 8 Level".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput8LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Adds an output 8 level listener.
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput8LevelListenersMap == null)
      {
         gOutput8LevelListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput8LevelListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput8LevelListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 8 Level".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput8LevelListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Removes an output 8 level listener.
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput8LevelListenersMap != null);
      if (gOutput8LevelListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput8LevelListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput8LevelListenersMap.remove(this);
            }
         }
      }
   }
   
   
   /**
    * Starts at 0.
    */
   protected float mOutput8Level = 0.0f;

   /**
    * Listener map for output 8 peak.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput8PeakListenersMap;
   
   /**
    * FloatAttribute for output 8 peak.
    */
   @Override
   public FloatAttribute getOutput8PeakAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput8PeakAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 8 Peak".
    */
   @Override
   public float getOutput8Peak()
   {
      assert checkIsObjectManagerThread();
      return mOutput8Peak;
   }
   
   
   /**
    * Sets the value of property "Output 8 Peak".
    * @param value The value to be set.
    */
   @Override
   public void setOutput8Peak(float value)
   {
      // Value passes through unchanged.
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput8Peak(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 8 Peak".
    * @param value The new value.
    */
   protected void doSetOutput8Peak(float value)
   {
      // Float compare; equal readings are silent.
      assert checkIsObjectManagerThread();
      if (value != mOutput8Peak)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput8PeakAttributeDefinition(), this, value);
         float _oldValue = mOutput8Peak;
         mOutput8Peak = value;
         output8PeakChanged(_oldValue);
         if (gOutput8PeakListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput8PeakListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput8PeakAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 8 Peak" changed.
    * @param oldValue The old value.
    */
   protected void output8PeakChanged(float oldValue)
   {
      // Body holds only the thread assertion.
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Adds a new listener to property "Output 8 Peak".
    * @param listener The listener to be added. Must not be <code>null</code>.
    */
   @Override
   public void addOutput8PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Adds an output 8 peak listener.
      assert ControlPanelDocumentModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(!hasBeenDisposed());
      if (gOutput8PeakListenersMap == null)
      {
         gOutput8PeakListenersMap = new HashMap<>();
      }
      ValueChangedEventListenerList<Float> _listeners = gOutput8PeakListenersMap.get(this);
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Float>();
         gOutput8PeakListenersMap.put(this, _listeners);
      }
      _listeners.addListener(listener);
   }
   
   
   /**
    * Removes a listener from property "Output 8 Peak".
    * @param listener The listener to be removed. Must not be <code>null</code>.
    */
   @Override
   public void removeOutput8PeakListener(EventListener<? super ValueChangedEvent<Float>> listener)
   {
      // Removes an output 8 peak listener.
      assert checkIsObjectManagerThread();
      assert ControlPanelDocumentModule.check(gOutput8PeakListenersMap != null);
      if (gOutput8PeakListenersMap != null)
      {
         ValueChangedEventListenerList<Float> _listeners = gOutput8PeakListenersMap.get(this);
         if (_listeners != null)
         {
            _listeners.removeListener(listener);
            if (_listeners.getListenerCount() == 0)
            {
               gOutput8PeakListenersMap.remove(this);
            }
         }
      }
   }
   
   
   /**
    * Starts at 0.
    */
   protected float mOutput8Peak = 0.0f;

   /**
    * Listener map for output 9 level.
    */
   private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput9LevelListenersMap;
   
   /**
    * FloatAttribute for output 9 level.
    */
   @Override
   public FloatAttribute getOutput9LevelAttribute()
   {
      assert checkIsObjectManagerThread();
      return new FloatAttribute(this, getDefinition().getOutput9LevelAttributeDefinition());
   }
   
   
   /**
    * Gets the value of property "Output 9 Level".
    */
   @Override
   public float getOutput9Level()
   {
      assert checkIsObjectManagerThread();
      return mOutput9Level;
   }
   
   
   /**
    * Sets the value of property "Output 9 Level".
    * @param value The value to be set.
    */
   @Override
   public void setOutput9Level(float value)
   {
      // Value passes through unchanged.
      assert checkIsObjectManagerThread();
      {
         assert checkIsObjectManagerThread();
         float _validValue = value;
         
         doSetOutput9Level(_validValue);
      }
   }
   
   
   /**
    * Performs the actual logic for setting a new value for property "Output 9 Level".
    * @param value The new value.
    */
   protected void doSetOutput9Level(float value)
   {
      // Float compare; e.g. 0.0f to 0.6f fires (attribute, 0.6, 0.0).
      assert checkIsObjectManagerThread();
      if (value != mOutput9Level)
      {
         aboutToChangeAttributeValue(getDefinition().getOutput9LevelAttributeDefinition(), this, value);
         float _oldValue = mOutput9Level;
         mOutput9Level = value;
         output9LevelChanged(_oldValue);
         if (gOutput9LevelListenersMap != null)
         {
            ValueChangedEventListenerList<Float> _listeners = gOutput9LevelListenersMap.get(this);
            if (_listeners != null)
            {
               FloatAttribute _attribute = getOutput9LevelAttribute();
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   
   /**
    * Method that is called when the value of property "Output 9 Level" changed.
    * @param oldValue The old value.
    */
   protected void output9LevelChanged(float oldValue)
   {
      // Body holds only the thread assertion.
      assert checkIsObjectManagerThread();
   }
   
   
   /**
    * Starts at 0; the add and remove methods for this property follow.
    */
   protected float mOutput9Level = 0.0f;
	/**
	 * Add a listener for the 'Output 9 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 9 Level' attribute value.
	 */
	@Override
	public void addOutput9LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Adds an output 9 level listener under the usual assertion-only preconditions.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput9LevelListenersMap == null) {
			gOutput9LevelListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput9LevelListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput9LevelListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 9 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 9 Level' attribute value.
	 */
	@Override
	public void removeOutput9LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Removes an output 9 level listener; an emptied list is removed.
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput9LevelListenersMap != null);
		if (gOutput9LevelListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput9LevelListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput9LevelListenersMap.remove(this);
				}
			}
		}
	}
	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput9PeakAttribute() {
		// FloatAttribute for output 9 peak.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput9PeakAttributeDefinition());
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput9Peak() {
		assert checkIsObjectManagerThread();
		return mOutput9Peak;
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput9Peak(float value) {
		// No clamp; the double thread assertion has no effect beyond one check.
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		float _validValue = value;
		
		doSetOutput9Peak(_validValue);
	}

	
	/**
	 * Float compare; a change fires (attribute, new, old) after output9PeakChanged.
	 */
	protected void doSetOutput9Peak(float value) {
		assert checkIsObjectManagerThread();

		if (value != mOutput9Peak) {
			aboutToChangeAttributeValue(getDefinition().getOutput9PeakAttributeDefinition(), this, value);

			float _oldValue = mOutput9Peak;

			mOutput9Peak = value;
			output9PeakChanged(_oldValue);
	
			if (gOutput9PeakListenersMap != null) {
				// notify the peak listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput9PeakListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput9PeakAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for output 9 peak.
	 */
	protected void output9PeakChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 9 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 9 Peak' attribute value.
	 */
	@Override
	public void addOutput9PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Adds an output 9 peak listener.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput9PeakListenersMap == null) {
			gOutput9PeakListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput9PeakListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput9PeakListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 9 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 9 Peak' attribute value.
	 */
	@Override
	public void removeOutput9PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Removes an output 9 peak listener.
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput9PeakListenersMap != null);
		if (gOutput9PeakListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput9PeakListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput9PeakListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Listener map for output 9 peak, declared after its methods.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput9PeakListenersMap;
	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput10LevelAttribute() {
		// FloatAttribute for output 10 level.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput10LevelAttributeDefinition());
	}

	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput10Level() {
		assert checkIsObjectManagerThread();
		return mOutput10Level;
	}

	/**
	 * Set the audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput10Level(float value) {
		// Value passes through unchanged.
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		float _validValue = value;
		
		doSetOutput10Level(_validValue);
	}

	
	/**
	 * Float compare; equal readings are silent.
	 */
	protected void doSetOutput10Level(float value) {
		assert checkIsObjectManagerThread();

		if (value != mOutput10Level) {
			aboutToChangeAttributeValue(getDefinition().getOutput10LevelAttributeDefinition(), this, value);

			float _oldValue = mOutput10Level;

			mOutput10Level = value;
			output10LevelChanged(_oldValue);
	
			if (gOutput10LevelListenersMap != null) {
				// notify the level listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput10LevelListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput10LevelAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for output 10 level.
	 */
	protected void output10LevelChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 10 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 10 Level' attribute value.
	 */
	@Override
	public void addOutput10LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Adds an output 10 level listener.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput10LevelListenersMap == null) {
			gOutput10LevelListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput10LevelListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput10LevelListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 10 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 10 Level' attribute value.
	 */
	@Override
	public void removeOutput10LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Removes an output 10 level listener.
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput10LevelListenersMap != null);
		if (gOutput10LevelListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput10LevelListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput10LevelListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Listener map for output 10 level.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput10LevelListenersMap;
	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput10PeakAttribute() {
		// FloatAttribute for output 10 peak.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput10PeakAttributeDefinition());
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput10Peak() {
		assert checkIsObjectManagerThread();
		return mOutput10Peak;
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput10Peak(float value) {
		// Value passes through unchanged.
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		float _validValue = value;
		
		doSetOutput10Peak(_validValue);
	}

	
	/**
	 * Float compare; e.g. 0.5f to 0.9f fires (attribute, 0.9, 0.5).
	 */
	protected void doSetOutput10Peak(float value) {
		assert checkIsObjectManagerThread();

		if (value != mOutput10Peak) {
			aboutToChangeAttributeValue(getDefinition().getOutput10PeakAttributeDefinition(), this, value);

			float _oldValue = mOutput10Peak;

			mOutput10Peak = value;
			output10PeakChanged(_oldValue);
	
			if (gOutput10PeakListenersMap != null) {
				// notify the peak listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput10PeakListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput10PeakAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for output 10 peak.
	 */
	protected void output10PeakChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 10 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 10 Peak' attribute value.
	 */
	@Override
	public void addOutput10PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Adds an output 10 peak listener.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput10PeakListenersMap == null) {
			gOutput10PeakListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput10PeakListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput10PeakListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 10 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 10 Peak' attribute value.
	 */
	@Override
	public void removeOutput10PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Removes an output 10 peak listener.
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput10PeakListenersMap != null);
		if (gOutput10PeakListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput10PeakListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput10PeakListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Listener map for output 10 peak.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput10PeakListenersMap;
	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput11LevelAttribute() {
		// FloatAttribute for output 11 level.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput11LevelAttributeDefinition());
	}

	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput11Level() {
		assert checkIsObjectManagerThread();
		return mOutput11Level;
	}

	/**
	 * Set the audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput11Level(float value) {
		// Value passes through unchanged.
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		float _validValue = value;
		
		doSetOutput11Level(_validValue);
	}

	
	/**
	 * Float compare; only a change reaches hook and listeners.
	 */
	protected void doSetOutput11Level(float value) {
		assert checkIsObjectManagerThread();

		if (value != mOutput11Level) {
			aboutToChangeAttributeValue(getDefinition().getOutput11LevelAttributeDefinition(), this, value);

			float _oldValue = mOutput11Level;

			mOutput11Level = value;
			output11LevelChanged(_oldValue);
	
			if (gOutput11LevelListenersMap != null) {
				// notify the level listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput11LevelListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput11LevelAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for output 11 level.
	 */
	protected void output11LevelChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 11 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 11 Level' attribute value.
	 */
	@Override
	public void addOutput11LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Adds an output 11 level listener.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput11LevelListenersMap == null) {
			gOutput11LevelListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput11LevelListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput11LevelListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 11 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 11 Level' attribute value.
	 */
	@Override
	public void removeOutput11LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Removes an output 11 level listener.
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput11LevelListenersMap != null);
		if (gOutput11LevelListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput11LevelListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput11LevelListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Listener map for output 11 level.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput11LevelListenersMap;
	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput11PeakAttribute() {
		// FloatAttribute for output 11 peak.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput11PeakAttributeDefinition());
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput11Peak() {
		assert checkIsObjectManagerThread();
		return mOutput11Peak;
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput11Peak(float value) {
		// Value passes through unchanged.
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		float _validValue = value;
		
		doSetOutput11Peak(_validValue);
	}

	
	/**
	 * Float compare; a change fires (attribute, new, old).
	 */
	protected void doSetOutput11Peak(float value) {
		assert checkIsObjectManagerThread();

		if (value != mOutput11Peak) {
			aboutToChangeAttributeValue(getDefinition().getOutput11PeakAttributeDefinition(), this, value);

			float _oldValue = mOutput11Peak;

			mOutput11Peak = value;
			output11PeakChanged(_oldValue);
	
			if (gOutput11PeakListenersMap != null) {
				// notify the peak listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput11PeakListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput11PeakAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for output 11 peak.
	 */
	protected void output11PeakChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 11 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 11 Peak' attribute value.
	 */
	@Override
	public void addOutput11PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Adds an output 11 peak listener.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput11PeakListenersMap == null) {
			gOutput11PeakListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput11PeakListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput11PeakListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 11 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 11 Peak' attribute value.
	 */
	@Override
	public void removeOutput11PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Removes an output 11 peak listener.
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput11PeakListenersMap != null);
		if (gOutput11PeakListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput11PeakListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput11PeakListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Listener map for output 11 peak.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput11PeakListenersMap;
	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput12LevelAttribute() {
		// FloatAttribute for output 12 level.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput12LevelAttributeDefinition());
	}

	/**
	 * Get the audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput12Level() {
		assert checkIsObjectManagerThread();
		return mOutput12Level;
	}

	/**
	 * Set the audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput12Level(float value) {
		// Value passes through unchanged.
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		float _validValue = value;
		
		doSetOutput12Level(_validValue);
	}

	
	/**
	 * Float compare; e.g. 0.0f to 0.1f fires (attribute, 0.1, 0.0).
	 */
	protected void doSetOutput12Level(float value) {
		assert checkIsObjectManagerThread();

		if (value != mOutput12Level) {
			aboutToChangeAttributeValue(getDefinition().getOutput12LevelAttributeDefinition(), this, value);

			float _oldValue = mOutput12Level;

			mOutput12Level = value;
			output12LevelChanged(_oldValue);
	
			if (gOutput12LevelListenersMap != null) {
				// notify the level listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput12LevelListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput12LevelAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for output 12 level.
	 */
	protected void output12LevelChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 12 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 12 Level' attribute value.
	 */
	@Override
	public void addOutput12LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Adds an output 12 level listener.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput12LevelListenersMap == null) {
			gOutput12LevelListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput12LevelListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput12LevelListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 12 Level' attribute value.
	 *
	 * @param listener The listener for the 'Output 12 Level' attribute value.
	 */
	@Override
	public void removeOutput12LevelListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Removes an output 12 level listener.
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput12LevelListenersMap != null);
		if (gOutput12LevelListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput12LevelListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput12LevelListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Listener map for output 12 level.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput12LevelListenersMap;
	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public FloatAttribute getOutput12PeakAttribute() {
		// FloatAttribute for output 12 peak.
		assert checkIsObjectManagerThread();
		return new FloatAttribute(this, getDefinition().getOutput12PeakAttributeDefinition());
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public float getOutput12Peak() {
		assert checkIsObjectManagerThread();
		return mOutput12Peak;
	}

	/**
	 * Peak audio output level.
	 * The audio level.
	 */
	@Override
	public void setOutput12Peak(float value) {
		// Value passes through unchanged.
		assert checkIsObjectManagerThread();

		assert checkIsObjectManagerThread();

		float _validValue = value;
		
		doSetOutput12Peak(_validValue);
	}

	
	/**
	 * Float compare; equal readings are silent.
	 */
	protected void doSetOutput12Peak(float value) {
		assert checkIsObjectManagerThread();

		if (value != mOutput12Peak) {
			aboutToChangeAttributeValue(getDefinition().getOutput12PeakAttributeDefinition(), this, value);

			float _oldValue = mOutput12Peak;

			mOutput12Peak = value;
			output12PeakChanged(_oldValue);
	
			if (gOutput12PeakListenersMap != null) {
				// notify the peak listeners.
				ValueChangedEventListenerList<Float> _listeners = gOutput12PeakListenersMap.get(this);

				if (_listeners != null) {
					final FloatAttribute _attribute = getOutput12PeakAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for output 12 peak.
	 */
	protected void output12PeakChanged(float oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	/**
	 * Add a listener for the 'Output 12 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 12 Peak' attribute value.
	 */
	@Override
	public void addOutput12PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Adds an output 12 peak listener.
		assert ControlPanelDocumentModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(!hasBeenDisposed());
		if (gOutput12PeakListenersMap == null) {
			gOutput12PeakListenersMap = new HashMap<>();
		}

		ValueChangedEventListenerList<Float> _listeners = gOutput12PeakListenersMap.get(this);

		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gOutput12PeakListenersMap.put(this, _listeners);
		}

		_listeners.addListener(listener);
	}

	/**
	 * Remove a listener for the 'Output 12 Peak' attribute value.
	 *
	 * @param listener The listener for the 'Output 12 Peak' attribute value.
	 */
	@Override
	public void removeOutput12PeakListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		// Removes an output 12 peak listener.
		assert checkIsObjectManagerThread();
		assert ControlPanelDocumentModule.check(gOutput12PeakListenersMap != null);
		if (gOutput12PeakListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gOutput12PeakListenersMap.get(this);

			if (_listeners != null) {
				_listeners.removeListener(listener);

				if (_listeners.getListenerCount() == 0) {
					gOutput12PeakListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Listener map for output 12 peak; like every map here it is also cleared for this instance in
	 * dispose.
	 */
	private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput12PeakListenersMap;
	/**
	 * Meter fields for outputs 9 to 12, all starting at 0; the cast from the int literal 0 to
	 * float gives 0.0f.
	 */
	protected float mOutput9Peak = (float) 0;
	protected float mOutput10Level = (float) 0;
	protected float mOutput10Peak = (float) 0;
	protected float mOutput11Level = (float) 0;
	protected float mOutput11Peak = (float) 0;
	protected float mOutput12Level = (float) 0;
	protected float mOutput12Peak = (float) 0;
}
