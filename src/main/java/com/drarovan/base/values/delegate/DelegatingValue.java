/*
 * Base wrapper that implements Value by forwarding every call, including listener registration,
 * reads, writes and capability flags, to one fixed delegate. Subclasses override selected methods
 * and use getDelegate to reach the wrapped value directly.
 */
package com.drarovan.base.values.delegate;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.projects.BaseValueModelsProject;

public abstract class DelegatingValue<T> implements Value<T>
{
    public DelegatingValue(Value<T> delegate)
    {
        // Checked only when assertions are enabled. Without them, a null delegate fails with
        // NullPointerException at the first forwarded call.
        assert BaseValueModelsProject.nick(delegate != null);
        
        mDelegate = delegate;
    }
    
    
    @Override
    public void addListener(EventListener<? super ValueChangedEvent<T>> listener)
    {
        // Listeners are registered on the delegate, so they fire on any change to it, including
        // writes made by subclasses through getDelegate.
        mDelegate.addListener(listener);
    }
    
    
    @Override
    public void removeListener(EventListener<? super ValueChangedEvent<T>> listener)
    {
        mDelegate.removeListener(listener);
    }
    
    
    @Override
    public T getValue()
    {
        return mDelegate.getValue();
    }
    
    
    @Override
    public boolean isObservable()
    {
        return mDelegate.isObservable();
    }
    
    
    @Override
    public boolean isSettable()
    {
        return mDelegate.isSettable();
    }
    
    
    @Override
    public void setValue(T value)
    {
        mDelegate.setValue(value);
    }
    
    
    /**
     * Lets subclasses write the wrapped value while bypassing their own overridden setValue.
     */
    public Value<T> getDelegate()
    {
        return mDelegate;
    }
    
    
    private final Value<T> mDelegate;
}
