package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.IAudioInterfaceBase;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ModelObject;

/**
 * Base model object for an audio interface. Every property follows the same pattern: a field, a
 * getter, a public setter, a protected doSet method, an overridable change hook, add/remove
 * listener methods and a static listener map. All access is expected on the object manager thread,
 * and every method asserts this. The static maps are plain HashMaps with no locking, so they rely
 * on that single thread too.
 */
public abstract class AudioInterfaceBase extends ModelObject implements IAudioInterfaceBase
{
    /**
     * Applies the value without the public setter's path. The order is fixed: announce the change,
     * store the value, call the subclass hook, then notify listeners. Both the hook and the
     * listeners therefore read the new value through the getter.
     */
    protected void doSetIsInput3BoostEnabled(boolean value)
    {
        assert checkIsObjectManagerThread();
        // Setting the current value again is a no-op, so nothing is announced, the hook is not
        // called and no listener fires.
        if(value != mIsInput3BoostEnabled)
        {
            // This is called before the field is written, so the old value is still readable here.
            // It receives the new value so the change can be recorded before it takes effect.
            aboutToChangeAttributeValue(getDefinition().getIsInput3BoostEnabledAttributeDefinition(), this, value);
            final boolean _oldValue = mIsInput3BoostEnabled;
            mIsInput3BoostEnabled = value;
            isInput3BoostEnabledChanged(_oldValue);
            // The map is created lazily by the first add on any instance. Until then no instance
            // of this class has listeners for this property.
            if(gIsInput3BoostEnabledListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gIsInput3BoostEnabledListenersMap.get(this);
                if(_listeners != null)
                {
                    // A new attribute object is built for each notification. Listeners get it
                    // together with the new and old values, in that order.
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
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'isInput3BoostEnabled'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addIsInput3BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        // A null listener or a disposed object is rejected only when assertions are enabled.
        // Without them, the listener is still registered.
        assert ControlPanelDocumentModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert ControlPanelDocumentModule.check(!hasBeenDisposed());
        // The map is static, so one map holds the listener lists of all instances, keyed by
        // instance. Once created, it stays in place even when it becomes empty.
        if(gIsInput3BoostEnabledListenersMap == null)
        {
            gIsInput3BoostEnabledListenersMap = new java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>>();
        }
        // Each instance gets its own list on its first add. Later adds for the same instance
        // append to that list.
        ValueChangedEventListenerList<Boolean> _listeners = gIsInput3BoostEnabledListenersMap.get(this);
        if(_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            // The map holds a strong reference to this instance while it has listeners. Each added
            // listener must be removed for the entry to go away.
            gIsInput3BoostEnabledListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    /**
     * Defaults to false, and a fresh object fires nothing for this default.
     */
    protected boolean mIsInput3BoostEnabled = false;

    /**
     * Remove a value changed listener for the property 'isInput3BoostEnabled'.
     */
    @Override
    public void removeIsInput3BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        // Calling remove before any instance has ever added a listener for this property trips
        // this check. With assertions off, the call does nothing.
        assert ControlPanelDocumentModule.check(gIsInput3BoostEnabledListenersMap != null);
        if(gIsInput3BoostEnabledListenersMap != null)
        {
            final ValueChangedEventListenerList<Boolean> _listeners = gIsInput3BoostEnabledListenersMap.get(this);
            if(_listeners != null)
            {
                _listeners.removeListener(listener);
                // Removing the last listener drops this instance's entry. The next add then starts
                // a new list.
                if(_listeners.getListenerCount() == 0)
                {
                    gIsInput3BoostEnabledListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Shared by all instances and keyed by instance. It is null until the first add and touched
     * only on the object manager thread.
     */
    private static java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput3BoostEnabledListenersMap;

    /**
     * Get the attribute object for the property 'isInput4BoostEnabled'.
     */
    @Override
    public BoolAttribute getIsInput4BoostEnabledAttribute()
    {
        assert checkIsObjectManagerThread();
        // Returns a new attribute wrapper on each call, bound to this object and the property's
        // definition.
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
        assert checkIsObjectManagerThread();
        doSetIsInput4BoostEnabled(value);
    }

    /**
     * Same order as the other doSet methods: announce, store, hook, listeners.
     */
    protected void doSetIsInput4BoostEnabled(boolean value)
    {
        assert checkIsObjectManagerThread();
        // Unchanged values cause no announcement and no notification.
        if(value != mIsInput4BoostEnabled)
        {
            aboutToChangeAttributeValue(getDefinition().getIsInput4BoostEnabledAttributeDefinition(), this, value);
            final boolean _oldValue = mIsInput4BoostEnabled;
            mIsInput4BoostEnabled = value;
            // The hook runs before listeners, so a subclass reacts first.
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
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'isInput4BoostEnabled'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addIsInput4BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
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

    protected boolean mIsInput4BoostEnabled = false;

    /**
     * Remove a value changed listener for the property 'isInput4BoostEnabled'.
     */
    @Override
    public void removeIsInput4BoostEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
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

    private static java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput4BoostEnabledListenersMap;

    /**
     * Get the attribute object for the property 'input3Gain'.
     */
    @Override
    public FloatAttribute getInput3GainAttribute()
    {
        assert checkIsObjectManagerThread();
        // Returns a new wrapper on each call, bound to this object and the input 3 gain
        // definition.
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
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        float _validValue;
        // Gain is passed through unclipped. Any float, including negative values, is accepted.
        _validValue = value;
        doSetInput3Gain(_validValue);
    }

    protected void doSetInput3Gain(float value)
    {
        assert checkIsObjectManagerThread();
        // Float comparison with != treats -0.0f and 0.0f as equal, so switching between them is
        // not a change. NaN never equals itself, so setting NaN again fires the full change
        // sequence every time.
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
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'input3Gain'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addInput3GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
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
     * Defaults to 1.0.
     */
    protected float mInput3Gain = 1.f;

    /**
     * Remove a value changed listener for the property 'input3Gain'.
     */
    @Override
    public void removeInput3GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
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

    private static java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput3GainListenersMap;

    /**
     * Get the attribute object for the property 'input3Offset'.
     */
    @Override
    public FloatAttribute getInput3OffsetAttribute()
    {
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
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        float _validValue;
        // The offset is limited to the closed range [-1, 1] before storing. For example, 1.5
        // becomes 1.0, -3 becomes -1.0, and 0.25 is kept. Math.max and Math.min return NaN for a
        // NaN input, so NaN is not clipped here.
        _validValue = value;
        // Range check and clip the value.
        _validValue = Math.max(_validValue, -1.f);
        _validValue = Math.min(_validValue, 1.f);
        doSetInput3Offset(_validValue);
    }

    /**
     * Protected callers bypass the clipping in setInput3Offset. They must pass a value in [-1, 1]
     * themselves, and the range is checked only when assertions are enabled.
     */
    protected void doSetInput3Offset(float value)
    {
        // Range check the value.
        assert ControlPanelDocumentModule.check(value >= -1.f);
        assert ControlPanelDocumentModule.check(value <= 1.f);
        assert checkIsObjectManagerThread();
        // Compared after clipping, so 2.0 when the value is already 1.0 is not a change.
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
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'input3Offset'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addInput3OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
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
     * Defaults to 0.0, the middle of the allowed [-1, 1] range.
     */
    protected float mInput3Offset = 0.f;

    /**
     * Remove a value changed listener for the property 'input3Offset'.
     */
    @Override
    public void removeInput3OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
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

    private static java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput3OffsetListenersMap;

    /**
     * Get the attribute object for the property 'input4Gain'.
     */
    @Override
    public FloatAttribute getInput4GainAttribute()
    {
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
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        float _validValue;
        _validValue = value;
        // Like input 3 gain, this value is forwarded without any range limit.
        doSetInput4Gain(_validValue);
    }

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
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'input4Gain'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addInput4GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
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
     * Defaults to 1.0.
     */
    protected float mInput4Gain = 1.f;

    /**
     * Remove a value changed listener for the property 'input4Gain'.
     */
    @Override
    public void removeInput4GainListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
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

    private static java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput4GainListenersMap;

    /**
     * Get the attribute object for the property 'input4Offset'.
     */
    @Override
    public FloatAttribute getInput4OffsetAttribute()
    {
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
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        float _validValue;
        _validValue = value;
        // Range check and clip the value.
        _validValue = Math.max(_validValue, -1.f);
        _validValue = Math.min(_validValue, 1.f);
        // Clipped to [-1, 1] as for input 3. For example, -1.2 is stored as -1.0 and 0.7 is stored
        // unchanged.
        doSetInput4Offset(_validValue);
    }

    /**
     * Skips clipping, so protected callers must keep the value in [-1, 1]. The assertions below
     * catch violations only when enabled.
     */
    protected void doSetInput4Offset(float value)
    {
        // Range check the value.
        assert ControlPanelDocumentModule.check(value >= -1.f);
        assert ControlPanelDocumentModule.check(value <= 1.f);
        assert checkIsObjectManagerThread();
        // Comparison is made on the clipped value, so repeated out-of-range inputs that clip to
        // the current bound fire nothing.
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
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'input4Offset'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addInput4OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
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
     * Defaults to 0.0.
     */
    protected float mInput4Offset = 0.f;

    /**
     * Remove a value changed listener for the property 'input4Offset'.
     */
    @Override
    public void removeInput4OffsetListener(EventListener<? super ValueChangedEvent<Float>> listener)
    {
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

    private static java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gInput4OffsetListenersMap;

    /**
     * Get the attribute object for the property 'isInput34DcFilterEnabled'.
     */
    @Override
    public BoolAttribute getIsInput34DcFilterEnabledAttribute()
    {
        assert checkIsObjectManagerThread();
        // Returns a new wrapper on each call for the shared input 3/4 DC filter flag.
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
        assert checkIsObjectManagerThread();
        doSetIsInput34DcFilterEnabled(value);
    }

    /**
     * One flag covers both inputs 3 and 4. It follows the same announce, store, hook, notify
     * order.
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
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener for the property 'isInput34DcFilterEnabled'.
     * Register a listener which is called whenever this property changes.
     */
    @Override
    public void addIsInput34DcFilterEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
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
     * Defaults to false.
     */
    protected boolean mIsInput34DcFilterEnabled = false;

    /**
     * Remove a value changed listener for the property 'isInput34DcFilterEnabled'.
     */
    @Override
    public void removeIsInput34DcFilterEnabledListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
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
     * Static and shared across instances, like the other listener maps. It is created on first add
     * and loses an instance's entry when that instance's last listener is removed.
     */
    private static java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Boolean>> gIsInput34DcFilterEnabledListenersMap;

    /**
     * Get the attribute object for the property 'output9Gain'.
     */
    @Override
    public FloatAttribute getOutput9GainAttribute()
    {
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
        assert checkIsObjectManagerThread();
        assert checkIsObjectManagerThread();
        float _validValue;
        _validValue = value;
        // Gain for output 9 is forwarded without clipping.
        doSetOutput9Gain(_validValue);
    }

    /**
     * Defaults to 1.0.
     */
    protected float mOutput9Gain = 1.f;

    /**
     * Shared by all instances and keyed by instance, like the other listener maps.
     */
    private static java.util.HashMap<AudioInterfaceBase, ValueChangedEventListenerList<Float>> gOutput9GainListenersMap;

}
