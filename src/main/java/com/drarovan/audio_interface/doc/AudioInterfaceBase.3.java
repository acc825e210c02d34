package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ModelObject;

import java.util.HashMap;

/**
 * Base for the audio interface model object. Listener lists live in static maps keyed by instance
 * and are created only on the first add, so an instance nobody listens to carries no listener
 * storage. The maps are shared by every instance and are plain HashMaps, so each access is
 * asserted to run on the object manager thread.
 */
public abstract class AudioInterfaceBase extends ModelObject implements IAudioInterfaceBase
{
    /**
     * Does nothing when the value is unchanged, so no change record and no event come from a
     * repeated set. The order is fixed: aboutToChangeAttributeValue runs while the field still
     * holds the old value, then the field is written, then the subclass hook runs, and only then
     * are listeners told. Hook and listeners therefore both see the new value through the getter.
     */
    protected void doSetIsInput1BoostEnabled(final boolean value)
    {
        assert checkIsObjectManagerThread();
        if (value != mIsInput1BoostEnabled)
        {
            aboutToChangeAttributeValue(getDefinition().getIsInput1BoostEnabledAttributeDefinition(), this, value);
            final boolean _oldValue = mIsInput1BoostEnabled;
            mIsInput1BoostEnabled = value;
            isInput1BoostEnabledChanged(_oldValue);
            // The map is null until some instance registers its first listener, and the entry for
            // this instance is absent once its last listener is removed. Both cases mean there is
            // nobody to notify.
            if (gIsInput1BoostEnabledListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsInput1BoostEnabledListenersMap.get(this);
                if (_listeners != null)
                {
                    // The attribute handle is built only when there are listeners, because every
                    // call to the getter creates a new BoolAttribute.
                    final BoolAttribute _attribute = getIsInput1BoostEnabledAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses. It runs after the field is updated and before listeners fire, and
     * it receives the previous value.
     */
    protected void isInput1BoostEnabledChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addIsInput1BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // A listener added after dispose would keep a map entry, and with it this instance,
        // reachable from the static map.
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        // Created lazily so that classes whose instances never get a listener allocate no map.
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
        // The static map holds this instance strongly for as long as it has at least one listener.
        // Listeners must be removed for the entry to go away.
        _listeners.addListener(listener);
    }

    @Override
    public void removeIsInput1BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        // Removing without any prior add is treated as a caller error when assertions are on. With
        // assertions off it falls through as a no-op.
        assert ControlPanelDocumentModule.check(gIsInput1BoostEnabledListenersMap != null);
        if (gIsInput1BoostEnabledListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsInput1BoostEnabledListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // Dropping the empty list removes the static reference to this instance, so the
                // map does not grow with instances that no longer have listeners.
                if (_listeners.getListenerCount() == 0)
                {
                    gIsInput1BoostEnabledListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Default before any set. Setting false on a fresh instance changes nothing and fires no
     * event.
     */
    protected boolean mIsInput1BoostEnabled = false;
    private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput1BoostEnabledListenersMap;

    @Override
    public BoolAttribute getIsInput1XlrConnectedAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new handle each call. It pairs this object with the attribute definition and holds no
        // value of its own.
        return new BoolAttribute(this, getDefinition().getIsInput1XlrConnectedAttributeDefinition());
    }

    @Override
    public boolean isInput1XlrConnected()
    {
        assert checkIsObjectManagerThread();
        return mIsInput1XlrConnected;
    }

    @Override
    public void setIsInput1XlrConnected(final boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetIsInput1XlrConnected(value);
    }

    /**
     * Same order as the other setters: announce the change, write the field, run the hook, then
     * notify listeners. An unchanged value is a no-op.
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

    protected void isInput1XlrConnectedChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addIsInput1XlrConnectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // The same lifecycle rules apply as for the other listener maps.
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

    @Override
    public void removeIsInput1XlrConnectedListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        // As with the other attributes, removing when the map was never created fails the check in
        // debug builds and is otherwise ignored.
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

    protected boolean mIsInput1XlrConnected = false;
    private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput1XlrConnectedListenersMap;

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

    @Override
    public void setInput2Type(final InputType value)
    {
        assert checkIsObjectManagerThread();
        doSetInput2Type(value);
    }

    /**
     * A null value is rejected by the check. With assertions off, value.equals would still throw
     * before any state changes.
     */
    protected void doSetInput2Type(final InputType value)
    {
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(value != null);
        // Compared with equals, so setting the current constant again fires nothing.
        if (!value.equals(mInput2Type))
        {
            aboutToChangeAttributeValue(getDefinition().getInput2TypeAttributeDefinition(), this, value);
            // The previous type goes to the hook and to listeners. It is never null, because the
            // field starts as INSTRUMENT.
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

    protected void input2TypeChanged(InputType oldValue)
    {
        assert checkIsObjectManagerThread();
    }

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
     * A fresh instance reports INSTRUMENT until setInput2Type is called.
     */
    protected InputType mInput2Type = InputType.INSTRUMENT;
    private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<InputType>> gInput2TypeListenersMap;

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

    @Override
    public void setInput2Gain(final float value)
    {
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        // The value reaches doSetInput2Gain unchanged. No range is applied at this level.
        final float _validValue = value;
        doSetInput2Gain(_validValue);
    }

    protected void doSetInput2Gain(final float value)
    {
        assert checkIsObjectManagerThread();
        // Float != treats 0.0f and -0.0f as equal, so a sign flip of zero fires nothing. NaN never
        // equals itself, so setting NaN again announces and fires every time.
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
                    // A new FloatAttribute per event, created only when this instance has
                    // listeners.
                    final FloatAttribute _attribute = getInput2GainAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Runs after mInput2Gain holds the new value. Subclasses can override it to react before
     * listeners are notified.
     */
    protected void input2GainChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addInput2GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // After dispose, an added listener would pin this instance in the static map.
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
                // A zero count removes the map entry. A later add starts a new list for this
                // instance.
                if (_listeners.getListenerCount() == 0)
                {
                    gInput2GainListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts at 0.0f. Setting 0.0f first, or -0.0f, produces no event.
     */
    protected float mInput2Gain = 0.0f;
    private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput2GainListenersMap;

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

    @Override
    public void setIsInput2BoostEnabled(final boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetIsInput2BoostEnabled(value);
    }

    /**
     * Unchanged values return early. Otherwise the order is announce, write, hook, then listeners.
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

    protected void isInput2BoostEnabledChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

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
     * Starts false. A first set to false is silent.
     */
    protected boolean mIsInput2BoostEnabled = false;
    private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput2BoostEnabledListenersMap;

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

    @Override
    public void setChannelPairing(final boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetChannelPairing(value);
    }

    /**
     * The same pattern as the other boolean attributes: no-op on equal values, and
     * aboutToChangeAttributeValue must come before the field write so it observes the old state.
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
     * Hook for subclasses reacting to a pairing change. It gets the old value while the field
     * already holds the new one.
     */
    protected void channelPairingChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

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
            // One list per instance. Other instances sharing this static map keep their own lists.
            gChannelPairingListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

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
                    // Removing the empty list lets the static map stop referencing this instance.
                    gChannelPairingListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Pairing is off by default.
     */
    protected boolean mChannelPairing = false;
    private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gChannelPairingListenersMap;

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

    @Override
    public void setStereoInputGain(final float value)
    {
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        final float _validValue = value;
        doSetStereoInputGain(_validValue);
    }

    /**
     * Same float comparison rules as input 2 gain: ±0 counts as equal and NaN always counts as a
     * change.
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
                    // Built only when there are listeners to receive it.
                    final FloatAttribute _attribute = getStereoInputGainAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    /**
     * Runs between the field write and listener notification.
     */
    protected void stereoInputGainChanged(float oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addStereoInputGainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Adding after dispose would leave this instance referenced from the static map.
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
                    // The entry goes away with the last listener.
                    gStereoInputGainListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Starts at 0.0f, so a first set to zero fires nothing.
     */
    protected float mStereoInputGain = 0.0f;
    private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gStereoInputGainListenersMap;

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
     * All reads and writes go through the object manager thread, like every other attribute here.
     */
    @Override
    public void setIsInput3BoostEnabled(final boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetIsInput3BoostEnabled(value);
    }

    /**
     * Starts false, the same as the other boost flags.
     */
    protected boolean mIsInput3BoostEnabled = false;
    /**
     * Static and lazily created like the other listener maps. It stays null until the first
     * listener for input 3 boost is added on any instance.
     */
    private static HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput3BoostEnabledListenersMap;
}
