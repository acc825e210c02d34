/*
 * Holds a setting's boolean value and tells listeners when it changes. Listeners are kept in one
 * static map shared by every instance and keyed by the setting; the map is created on the first
 * add, and an entry is removed when its last listener goes or the setting is disposed. doSetValue
 * does the change: an equal value returns at once; otherwise it stores the value, calls the
 * valueChanged hook, and fires the new and old value through a newly built BoolAttribute. The
 * accessors assert that they run on the object-manager thread, and the shared HashMap has no
 * locking of its own.
 */
package com.drarovan.widget.settings;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.settings.iface.IBoolSettingBase;

import java.util.HashMap;

public abstract class BoolSettingBase extends Setting implements IBoolSettingBase
{
    protected BoolSettingBase()
    {
    }

    protected final void initBoolSettingProperties(boolean value)
    {
        mValue = value;
    }

    @Override
    public void dispose()
    {
        assert SettingsModule.check(!hasBeenDisposed());

        if(gValueListenersMap != null)
        {
            // Removes this instance's listener list so the static map does not keep a disposed
            // setting reachable.
            gValueListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public BoolSetting clone()
    {
        // Copies through ObjectCloner; the cast matches the BoolSetting return type.
        return new ObjectCloner().cloneObject((BoolSetting)this);
    }

    @Override
    public BoolSettingClass<? extends BoolSetting> getDefinition()
    {
        return BoolSettingClass.CLASS_DEFINITION;
    }

    @Override
    public BoolAttribute getValueAttribute()
    {
        assert checkIsObjectManagerThread();
        // Builds a new BoolAttribute on each call from the definition's value attribute.
        return new BoolAttribute(this, getDefinition().getValueAttributeDefinition());
    }

    @Override
    public boolean getValue()
    {
        assert checkIsObjectManagerThread();
        return mValue;
    }

    @Override
    public void setValue(boolean value)
    {
        assert checkIsObjectManagerThread();
        doSetValue(value);
    }

    protected void doSetValue(boolean value)
    {
        assert checkIsObjectManagerThread();

        // Setting the current value again is a no-op: no hook call and no event.
        if(value != mValue)
        {
            boolean oldValue = mValue;
            mValue = value;
            // The hook runs before listeners fire, so an override already sees the new value in
            // mValue.
            valueChanged(oldValue);

            if(gValueListenersMap != null)
            {
                ValueChangedEventListenerList<Boolean> listeners = gValueListenersMap.get(this);

                if(listeners != null)
                {
                    BoolAttribute attribute = getValueAttribute();
                    listeners.fireValueChanged(attribute, value, oldValue);
                }
            }
        }
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    protected void valueChanged(boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert SettingsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert SettingsModule.check(!hasBeenDisposed());

        // The shared map is created only once some setting gains its first listener.
        if(gValueListenersMap == null)
        {
            gValueListenersMap = new HashMap<>();
        }

        ValueChangedEventListenerList<Boolean> listeners = gValueListenersMap.get(this);

        if(listeners == null)
        {
            listeners = new ValueChangedEventListenerList<>();
            gValueListenersMap.put(this, listeners);
        }

        listeners.addListener(listener);
    }

    @Override
    public void removeValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert SettingsModule.check(gValueListenersMap != null);

        if(gValueListenersMap != null)
        {
            ValueChangedEventListenerList<Boolean> listeners = gValueListenersMap.get(this);

            if(listeners != null)
            {
                listeners.removeListener(listener);

                // Removing empty lists means the map holds only settings that still have
                // listeners.
                if(listeners.getListenerCount() == 0)
                {
                    gValueListenersMap.remove(this);
                }
            }
        }
    }

    protected boolean mValue = false;
    private static HashMap<BoolSettingBase, ValueChangedEventListenerList<Boolean>> gValueListenersMap;
}
