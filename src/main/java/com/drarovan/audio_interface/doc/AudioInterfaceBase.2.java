package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.BufferSize;
import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.audio_interface.doc.iface.SampleRate;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;

import java.util.HashMap;

/**
 * Base for an audio interface model object. Each attribute has a field, a getter, a public setter,
 * a protected doSet that does the work, an empty change hook for subclasses, and per-instance
 * listener lists kept in a static map. Every member expects to run on the object manager thread.
 */
public abstract class AudioInterfaceBase extends ModelObject
  implements IAudioInterfaceBase {

  @Override
  public void setSampleRate(SampleRate value) {
    assert(checkIsObjectManagerThread());
    doSetSampleRate(value);
  }

  protected void doSetSampleRate(SampleRate value) {
    assert(checkIsObjectManagerThread());

    assert(ControlPanelDocumentModule.check(value != null));

    // The value must be non-null because it is dereferenced here. An equal enum value returns with
    // no announcement and no notification.
    if (!value.equals(mSampleRate)) {
      // The change is announced while the old value is still readable. The field is then updated,
      // the subclass hook runs, and listeners are notified last. An equal value skips all of this
      // and notifies no one.
      aboutToChangeAttributeValue(getDefinition()
                                  .getSampleRateAttributeDefinition(), this, value);
      SampleRate _oldValue = mSampleRate;
      mSampleRate = value;
      sampleRateChanged(_oldValue);

      if (gSampleRateListenersMap != null) {
        ValueChangedEventListenerList<SampleRate> _listeners = gSampleRateListenersMap.get(this);
        if (_listeners != null) {
          // A fresh attribute wrapper is built for each notification, and only when this instance
          // has listeners.
          EnumAttribute<SampleRate> _attribute = getSampleRateAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  /**
   * The hook runs after the field holds the new value and before listeners fire, so a subclass
   * reacts first. It is empty here.
   */
  protected void sampleRateChanged(SampleRate oldValue) {
    assert(checkIsObjectManagerThread());

  }

  @Override
  public void addSampleRateListener(EventListener<? super ValueChangedEvent<SampleRate>> listener) {
    assert(ControlPanelDocumentModule.check(listener != null));
    assert(checkIsObjectManagerThread());
    // A registration keeps this instance as a key in the static map until its last listener is
    // removed. Adding after disposal is rejected when assertions are enabled.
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

  @Override
  public void removeSampleRateListener(EventListener<? super ValueChangedEvent<SampleRate>> listener) {
    assert(checkIsObjectManagerThread());
    // Removing before any instance has ever added a sample rate listener trips this assertion when
    // assertions are enabled. Otherwise the call does nothing.
    assert(ControlPanelDocumentModule.check(gSampleRateListenersMap != null));

    if (gSampleRateListenersMap != null) {
      ValueChangedEventListenerList<SampleRate> _listeners = gSampleRateListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);
        // An empty list is dropped, so the map no longer holds this instance once it has no
        // listeners.
        if (_listeners.getListenerCount() == 0) {
          gSampleRateListenersMap.remove(this);
        }
      }
    }
  }

  /**
   * A fresh object starts at SR_UNKNOWN. Setting SR_UNKNOWN again notifies no one.
   */
  protected SampleRate mSampleRate = SampleRate.SR_UNKNOWN;

  /**
   * This map is shared by every instance and keyed by instance. It stays null until any instance
   * gets its first sample rate listener. It is a plain HashMap, so all access has to stay on the
   * object manager thread.
   */
  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<SampleRate> > gSampleRateListenersMap;

  @Override
  public EnumAttribute<BufferSize> getBufferSizeAttribute() {
    assert(checkIsObjectManagerThread());

    // Each call returns a new wrapper bound to this object and the attribute definition.
    return new EnumAttribute<BufferSize>(this, getDefinition().getBufferSizeAttributeDefinition());
  }
  @Override
  public BufferSize getBufferSize() {
    assert(checkIsObjectManagerThread());

    return mBufferSize;
  }
  @Override
  public void setBufferSize(BufferSize value) {
    assert(checkIsObjectManagerThread());
    doSetBufferSize(value);
  }

  protected void doSetBufferSize(BufferSize value) {
    assert(checkIsObjectManagerThread());

    assert(ControlPanelDocumentModule.check(value != null));

    if (!value.equals(mBufferSize)) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getBufferSizeAttributeDefinition(), this, value);
      BufferSize _oldValue = mBufferSize;
      mBufferSize = value;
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
  protected void bufferSizeChanged(BufferSize oldValue) {
    assert(checkIsObjectManagerThread());

  }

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
   * A fresh object starts at BS_UNKNOWN. Setting BS_UNKNOWN again notifies no one.
   */
  protected BufferSize mBufferSize = BufferSize.BS_UNKNOWN;

  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<BufferSize> > gBufferSizeListenersMap;

  @Override
  public Int32Attribute getNumberOfUsbIrpsAttribute() {
    assert(checkIsObjectManagerThread());

    return new Int32Attribute(this, getDefinition().getNumberOfUsbIrpsAttributeDefinition());
  }
  @Override
  public int getNumberOfUsbIrps() {
    assert(checkIsObjectManagerThread());

    return mNumberOfUsbIrps;
  }
  @Override
  public void setNumberOfUsbIrps(int value) {
    assert(checkIsObjectManagerThread());
    assert(checkIsObjectManagerThread());

    // Clamps into 0..7 before the value reaches the byte field. For example, 12 becomes 7 and -3
    // becomes 0.
    int _validValue = Math.max(value, 0);
    _validValue = Math.min(_validValue, 7);
    doSetNumberOfUsbIrps(_validValue);
  }

  protected void doSetNumberOfUsbIrps(int value) {
    // Callers of doSet skip the setter's clamp, so they must keep the value in 0..7 themselves.
    // The byte field holds the value without loss only in that range.
    assert(ControlPanelDocumentModule.check(value >= 0));
    assert(ControlPanelDocumentModule.check(value <= 7));

    assert(checkIsObjectManagerThread());

    if (value != mNumberOfUsbIrps) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getNumberOfUsbIrpsAttributeDefinition(), this, value);
      int _oldValue = mNumberOfUsbIrps;
      // This cast is lossless only because the value was held to 0..7.
      mNumberOfUsbIrps = (byte)value;
      numberOfUsbIrpsChanged(_oldValue);

      if (gNumberOfUsbIrpsListenersMap != null) {
        ValueChangedEventListenerList<Integer> _listeners = gNumberOfUsbIrpsListenersMap.get(this);
        if (_listeners != null) {
          Int32Attribute _attribute = getNumberOfUsbIrpsAttribute();
          // The int values are boxed to Integer for the listener list, which carries Integer
          // events.
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  protected void numberOfUsbIrpsChanged(int oldValue) {
    assert(checkIsObjectManagerThread());

  }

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
   * A byte is wide enough because the public setter limits the value to 0..7.
   */
  protected byte mNumberOfUsbIrps = 0;

  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Integer> > gNumberOfUsbIrpsListenersMap;

  @Override
  public Int32Attribute getLatencyInMsAttribute() {
    assert(checkIsObjectManagerThread());

    return new Int32Attribute(this, getDefinition().getLatencyInMsAttributeDefinition());
  }
  @Override
  public int getLatencyInMs() {
    assert(checkIsObjectManagerThread());

    return mLatencyInMs;
  }
  @Override
  public void setLatencyInMs(int value) {
    assert(checkIsObjectManagerThread());
    assert(checkIsObjectManagerThread());

    // Clamps into 0..999. For example, 1500 becomes 999 and -20 becomes 0. The result always fits
    // the short field.
    int _validValue = Math.max(value, 0);
    _validValue = Math.min(_validValue, 999);
    doSetLatencyInMs(_validValue);
  }

  protected void doSetLatencyInMs(int value) {
    // Direct callers bypass the setter's clamp and must pass 0..999 themselves.
    assert(ControlPanelDocumentModule.check(value >= 0));
    assert(ControlPanelDocumentModule.check(value <= 999));

    assert(checkIsObjectManagerThread());

    if (value != mLatencyInMs) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getLatencyInMsAttributeDefinition(), this, value);
      int _oldValue = mLatencyInMs;
      mLatencyInMs = (short)value;
      latencyInMsChanged(_oldValue);

      if (gLatencyInMsListenersMap != null) {
        ValueChangedEventListenerList<Integer> _listeners = gLatencyInMsListenersMap.get(this);
        if (_listeners != null) {
          Int32Attribute _attribute = getLatencyInMsAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  protected void latencyInMsChanged(int oldValue) {
    assert(checkIsObjectManagerThread());

  }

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
   * A short is wide enough for the 0..999 range the public setter enforces.
   */
  protected short mLatencyInMs = 0;

  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Integer> > gLatencyInMsListenersMap;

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
  @Override
  public void setPhantomPower(boolean value) {
    assert(checkIsObjectManagerThread());
    doSetPhantomPower(value);
  }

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
  protected void phantomPowerChanged(boolean oldValue) {
    assert(checkIsObjectManagerThread());

  }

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

  protected boolean mPhantomPower = false;

  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean> > gPhantomPowerListenersMap;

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
  @Override
  public void setInput1Type(InputType value) {
    assert(checkIsObjectManagerThread());
    doSetInput1Type(value);
  }

  protected void doSetInput1Type(InputType value) {
    assert(checkIsObjectManagerThread());

    assert(ControlPanelDocumentModule.check(value != null));

    if (!value.equals(mInput1Type)) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getInput1TypeAttributeDefinition(), this, value);
      InputType _oldValue = mInput1Type;
      mInput1Type = value;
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
  protected void input1TypeChanged(InputType oldValue) {
    assert(checkIsObjectManagerThread());

  }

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
   * A fresh object starts as INSTRUMENT, so setting INSTRUMENT first fires nothing.
   */
  protected InputType mInput1Type = InputType.INSTRUMENT;

  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<InputType> > gInput1TypeListenersMap;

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
  @Override
  public void setInput1Gain(float value) {
    assert(checkIsObjectManagerThread());
    assert(checkIsObjectManagerThread());

    // No range is enforced for gain, so any float, including NaN and infinities, is stored as
    // given.
    float _validValue = value;
    doSetInput1Gain(_validValue);
  }

  protected void doSetInput1Gain(float value) {
    assert(checkIsObjectManagerThread());

    // This is a primitive float comparison. Setting NaN counts as a change every time, because NaN
    // never equals itself. Swapping 0f for -0f notifies no one, because the two compare equal.
    if (value != mInput1Gain) {
      aboutToChangeAttributeValue(getDefinition()
                                  .getInput1GainAttributeDefinition(), this, value);
      float _oldValue = mInput1Gain;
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
  protected void input1GainChanged(float oldValue) {
    assert(checkIsObjectManagerThread());

  }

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
   * Gain starts at 0f. Setting -0f afterwards is not seen as a change.
   */
  protected float mInput1Gain = 0f;

  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float> > gInput1GainListenersMap;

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
  @Override
  public void setIsInput1BoostEnabled(boolean value) {
    assert(checkIsObjectManagerThread());
    doSetIsInput1BoostEnabled(value);
  }

  /**
   * The boost flag starts false. Its listeners are kept in a separate static map keyed by
   * instance, like the other attributes.
   */
  protected boolean mIsInput1BoostEnabled = false;

  private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean> > gIsInput1BoostEnabledListenersMap;

}
