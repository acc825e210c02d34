/*
 * Keeps three boolean flags on a cell widget (has-been-run, passed and running) and notifies
 * registered listeners when any of them changes. All three flags share one pattern: a getter, a
 * public setter that hands off to a protected doSet method, an empty change hook that subclasses
 * can override, and methods to add and remove listeners. Listener lists live in three static maps
 * that every instance shares, keyed by the widget itself. Each map is created on the first add,
 * and a widget's entry is dropped when its last listener leaves or the widget is disposed. Every
 * accessor asserts that it runs on the object manager thread, and each change event carries a
 * BoolAttribute built from the shared TestIconWidgetClass definition.
 */
package com.drarovan.widget.testing;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.testing.iface.ITestIconWidgetBase;

import java.util.HashMap;

public abstract class TestIconWidgetBase extends CellWidget implements ITestIconWidgetBase 
{
    protected TestIconWidgetBase()
    {
    }
    
    protected final void initTestIconWidgetProperties()
    {
        // nothing to do
    }
    
    @Override
    public void dispose() 
    {
        // The assertion rejects a second dispose. Entries are removed from all three static maps
        // before the superclass disposes the widget. Because the maps are static, an entry left
        // behind would keep the disposed widget and its listeners reachable.
        assert TestingWidgetsModule.check(!hasBeenDisposed());
        if (gHasBeenRunListenersMap != null)
        {
            gHasBeenRunListenersMap.remove(this);
        }
        if (gPassedListenersMap != null)
        {
            gPassedListenersMap.remove(this);
        }
        if (gRunningListenersMap != null)
        {
            gRunningListenersMap.remove(this);
        }
        super.dispose();
    }
    
    @Override
    public TestIconWidget clone() 
    {
        // The cast requires the runtime object to be a TestIconWidget; for any other subclass of
        // this base it throws ClassCastException before cloning starts.
        return new ObjectCloner().cloneObject((TestIconWidget) this);
    }
    
    @Override
    public TestIconWidgetClass<? extends TestIconWidget> getDefinition() 
    {
        // Unless a subclass overrides this, every instance reports the single shared class
        // definition, so all attribute definitions come from that one object.
        return TestIconWidgetClass.CLASS_DEFINITION;
    }
    
    @Override
    public BoolAttribute getHasBeenRunAttribute() 
    {
        assert checkIsObjectManagerThread();
        // A new BoolAttribute is built on each call, pairing this widget with the class-wide
        // definition, so two calls never return the same object.
        return new BoolAttribute(this, getDefinition().getHasBeenRunAttributeDefinition());
    }
    
    @Override
    public boolean getHasBeenRun() 
    {
        assert checkIsObjectManagerThread();
        return mHasBeenRun;
    }
    
    @Override
    public void setHasBeenRun(boolean value) 
    {
        assert checkIsObjectManagerThread();
        doSetHasBeenRun(value);
    }
    
    protected void doSetHasBeenRun(boolean value) 
    {
        assert checkIsObjectManagerThread();
        // Only a real change does anything. Example: with mHasBeenRun false, doSetHasBeenRun(true)
        // stores true, calls hasBeenRunChanged(false), then fires listeners with new value true
        // and old value false. A second doSetHasBeenRun(true) returns at once without calling the
        // hook or any listener.
        if (value != mHasBeenRun)
        {
            final boolean _oldValue = mHasBeenRun;
            mHasBeenRun = value;
            // The hook runs after the field is updated and before listeners are told, so an
            // override sees the new value through getHasBeenRun and the old one as its argument.
            hasBeenRunChanged(_oldValue);
            if (gHasBeenRunListenersMap != null)
            {
                // A null map or a missing entry means this widget has no listeners, so nothing
                // fires and no attribute object is built.
                final ValueChangedEventListenerList<Boolean> _listeners = gHasBeenRunListenersMap.get(this);
                if (_listeners != null)
                {
                    final BoolAttribute _attribute = getHasBeenRunAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }            
        }
    }        
    
    /**
     * This is an empty extension point. An override runs inside doSetHasBeenRun on the object
     * manager thread, before any listener fires.
     */
    protected void hasBeenRunChanged(final boolean oldValue) 
    {   
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addHasBeenRunListener(EventListener<? super ValueChangedEvent<Boolean>> listener) 
    {   
        assert TestingWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(!hasBeenDisposed());
        // The shared map is created on the first registration by any widget, and this widget's
        // list is created when it gets its first listener. The disposal assertion stops a disposed
        // widget from being put back into the map.
        if (gHasBeenRunListenersMap == null)
        {
            gHasBeenRunListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gHasBeenRunListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gHasBeenRunListenersMap.put(this, _listeners);
        }        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeHasBeenRunListener(EventListener<? super ValueChangedEvent<Boolean>> listener) 
    {   
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(gHasBeenRunListenersMap != null);
        if (gHasBeenRunListenersMap != null)
        {        
            final ValueChangedEventListenerList<Boolean> _listeners = gHasBeenRunListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // An emptied list is dropped so the static map no longer holds the widget once its
                // last listener leaves; a later add creates a fresh entry.
                if (_listeners.getListenerCount() == 0)
                {
                    gHasBeenRunListenersMap.remove(this);
                }
            }            
        }
    }
    
    /**
     * Defaults to false. TestIconWidgetClass.initBoolAttributeValue writes this field directly,
     * which skips the hook and the listeners.
     */
    protected boolean mHasBeenRun = false;
    /**
     * Static and shared by all instances, keyed by widget; it stays null until the first
     * has-been-run listener is added anywhere.
     */
    private static HashMap<TestIconWidgetBase, ValueChangedEventListenerList<Boolean>> gHasBeenRunListenersMap;
    @Override
    public BoolAttribute getPassedAttribute() 
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getPassedAttributeDefinition());
    }
    
    @Override
    public boolean getPassed() 
    {
        assert checkIsObjectManagerThread();
        return mPassed;
    }
    
    @Override
    public void setPassed(boolean value) 
    {
        assert checkIsObjectManagerThread();
        doSetPassed(value);
    }
    
    protected void doSetPassed(boolean value) 
    {
        assert checkIsObjectManagerThread();
        // Same rule as for has-been-run: with mPassed true, doSetPassed(false) calls
        // passedChanged(true), then fires listeners with new value false and old value true;
        // setting true again does nothing.
        if (value != mPassed)
        {
            final boolean _oldValue = mPassed;
            mPassed = value;
            passedChanged(_oldValue);
            if (gPassedListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gPassedListenersMap.get(this);
                if (_listeners != null)
                {
                    // The attribute handed to listeners is built only when at least one passed
                    // listener exists for this widget.
                    final BoolAttribute _attribute = getPassedAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }            
        }
    }        
    
    /**
     * An override runs after mPassed has changed and before passed listeners are notified.
     */
    protected void passedChanged(final boolean oldValue) 
    {   
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addPassedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) 
    {   
        assert TestingWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(!hasBeenDisposed());
        if (gPassedListenersMap == null)
        {
            gPassedListenersMap = new HashMap<>();
        }
        // Registrations for passed go to their own map, separate from the has-been-run and running
        // maps, so one widget can have a different set of listeners for each flag.
        ValueChangedEventListenerList<Boolean> _listeners = gPassedListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gPassedListenersMap.put(this, _listeners);
        }        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removePassedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) 
    {   
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(gPassedListenersMap != null);
        if (gPassedListenersMap != null)
        {        
            final ValueChangedEventListenerList<Boolean> _listeners = gPassedListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // Removing the last passed listener leaves this widget's entries in the other two
                // maps untouched.
                if (_listeners.getListenerCount() == 0)
                {
                    gPassedListenersMap.remove(this);
                }
            }            
        }
    }
    
    /**
     * Defaults to false and, like the other flags, can be written directly by the class definition
     * without notification.
     */
    protected boolean mPassed = false;
    private static HashMap<TestIconWidgetBase, ValueChangedEventListenerList<Boolean>> gPassedListenersMap;
    @Override
    public BoolAttribute getRunningAttribute() 
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getRunningAttributeDefinition());
    }
    
    @Override
    public boolean getRunning() 
    {
        assert checkIsObjectManagerThread();
        return mRunning;
    }
    
    @Override
    public void setRunning(boolean value) 
    {
        assert checkIsObjectManagerThread();
        doSetRunning(value);
    }
    
    protected void doSetRunning(boolean value) 
    {
        assert checkIsObjectManagerThread();
        // Same compare-then-notify steps as the other flags, so repeated setRunning calls with an
        // unchanged value fire nothing.
        if (value != mRunning)
        {
            final boolean _oldValue = mRunning;
            mRunning = value;
            runningChanged(_oldValue);
            if (gRunningListenersMap != null)
            {
                final ValueChangedEventListenerList<Boolean> _listeners = gRunningListenersMap.get(this);
                if (_listeners != null)
                {
                    final BoolAttribute _attribute = getRunningAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }            
        }
    }        
    
    /**
     * An override sees the new running value through getRunning and the previous one as its
     * argument.
     */
    protected void runningChanged(final boolean oldValue) 
    {   
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addRunningListener(EventListener<? super ValueChangedEvent<Boolean>> listener) 
    {   
        assert TestingWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(!hasBeenDisposed());
        if (gRunningListenersMap == null)
        {
            gRunningListenersMap = new HashMap<>();
        }
        // A widget gets its running list on its first running listener, whether or not it has
        // passed or has-been-run listeners.
        ValueChangedEventListenerList<Boolean> _listeners = gRunningListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<>();
            gRunningListenersMap.put(this, _listeners);
        }        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeRunningListener(EventListener<? super ValueChangedEvent<Boolean>> listener) 
    {   
        assert checkIsObjectManagerThread();
        assert TestingWidgetsModule.check(gRunningListenersMap != null);
        if (gRunningListenersMap != null)
        {        
            final ValueChangedEventListenerList<Boolean> _listeners = gRunningListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                // The entry is removed only when the count reaches zero; other running listeners
                // on the same widget keep it in place.
                if (_listeners.getListenerCount() == 0)
                {
                    gRunningListenersMap.remove(this);
                }
            }            
        }
    }
    
    /**
     * Defaults to false; it is written directly by initBoolAttributeValue and through doSetRunning
     * otherwise.
     */
    protected boolean mRunning = false;
    private static HashMap<TestIconWidgetBase, ValueChangedEventListenerList<Boolean>> gRunningListenersMap;
    @Override
    public void checkInvariant() throws InvariantFailedException 
    {
        // Adds no checks of its own, so as far as this class is concerned any combination of the
        // three flags is valid.
        super.checkInvariant();
    }
}
