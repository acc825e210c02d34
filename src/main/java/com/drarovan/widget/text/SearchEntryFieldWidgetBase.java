/*
 * Holds the filterable value of a search entry widget and tells per-widget listeners when it
 * changes. Writes pass from setFilterable into doSetFilterable, which stores the new value, calls
 * the filterableChanged hook and then fires a value-changed event tied to getFilterableAttribute.
 * Listener lists live in one static map shared by all instances and keyed by widget. The map is
 * created on the first add, and a widget's entry is dropped when its last listener is removed or
 * the widget is disposed. The getter, the setters and the listener methods assert they run on the
 * object manager thread.
 */
package com.drarovan.widget.text;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.text.iface.ISearchEntryFieldWidgetBase;

import java.util.HashMap;

public abstract class SearchEntryFieldWidgetBase extends TextFieldWidget implements ISearchEntryFieldWidgetBase
{
    protected SearchEntryFieldWidgetBase()
    {
    }
    
    protected final void initSearchEntryFieldWidgetProperties()
    {
    }
    
    @Override
    public void dispose()
    {
        // Disposing twice fails this assert. The widget's listener list is taken out of the shared
        // map before super.dispose runs.
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        if (gFilterableListenersMap != null)
        {
            gFilterableListenersMap.remove(this);
        }
        
        super.dispose();
    }
    
    @Override
    public SearchEntryFieldWidget clone()
    {
        // The cast needs the runtime object to be a SearchEntryFieldWidget or a subclass of it;
        // otherwise it throws ClassCastException.
        return new ObjectCloner().cloneObject((SearchEntryFieldWidget) this);
    }
    
    @Override
    public SearchEntryFieldWidgetClass<? extends SearchEntryFieldWidget> getDefinition()
    {
        return SearchEntryFieldWidgetClass.CLASS_DEFINITION;
    }
    
    @Override
    public AnyAttribute getFilterableAttribute()
    {
        assert checkIsObjectManagerThread();
        
        // Each call builds a new handle that pairs this widget with the filterable attribute
        // definition, and listeners receive it as the event source.
        return new AnyAttribute(this, getDefinition().getFilterableAttributeDefinition());
    }
    
    @Override
    public Object getFilterable()
    {
        assert checkIsObjectManagerThread();
        
        return mFilterable;
    }
    
    @Override
    public void setFilterable(Object value)
    {
        assert checkIsObjectManagerThread();
        
        doSetFilterable(value);
    }
    
    protected void doSetFilterable(Object value)
    {
        assert checkIsObjectManagerThread();
        
        // A change is found only by null checks and equals. For example, null to null is skipped,
        // null to "a" fires, "a" to null fires because equals(null) is false, and "a" to an equal
        // "a" is skipped.
        if (((mFilterable == null) && (value != null)) || ((mFilterable != null) && !mFilterable.equals(value)))
        {
            final Object _oldValue = mFilterable;
            // The field is updated before the hook and the listeners run, so getFilterable already
            // returns the new value inside them.
            mFilterable = value;
            
            filterableChanged(_oldValue);
            
            if (gFilterableListenersMap != null)
            {
                ValueChangedEventListenerList<Object> _listeners = gFilterableListenersMap.get(this);
                if (_listeners != null)
                {
                    final AnyAttribute _attribute = getFilterableAttribute();
                    // The event carries the new value first and the old value second.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }
    
    /**
     * This hook is empty here. Subclasses get the old value after the field already holds the new
     * one, and before any listener is told.
     */
    protected void filterableChanged(Object oldValue)
    {
        assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addFilterableListener(EventListener<? super ValueChangedEvent<Object>> listener)
    {
        assert TextWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TextWidgetsModule.check(!hasBeenDisposed());
        
        // The map is shared by all widgets and is only created when some widget first gets a
        // listener.
        if (gFilterableListenersMap == null)
        {
            gFilterableListenersMap = new HashMap<SearchEntryFieldWidgetBase, ValueChangedEventListenerList<Object>>();
        }
        
        ValueChangedEventListenerList<Object> _listeners = gFilterableListenersMap.get(this);
        if (_listeners == null)
        {
            _listeners = new ValueChangedEventListenerList<Object>();
            // Each widget gets its own list, made on its first listener and reused after that.
            gFilterableListenersMap.put(this, _listeners);
        }
        
        _listeners.addListener(listener);
    }
    
    @Override
    public void removeFilterableListener(EventListener<? super ValueChangedEvent<Object>> listener)
    {
        assert checkIsObjectManagerThread();
        // A remove is expected to follow at least one add. With asserts off, a remove before any
        // add does nothing.
        assert TextWidgetsModule.check(gFilterableListenersMap != null);
        
        if (gFilterableListenersMap != null)
        {
            ValueChangedEventListenerList<Object> _listeners = gFilterableListenersMap.get(this);
            if (_listeners != null)
            {
                _listeners.removeListener(listener);
                
                if (_listeners.getListenerCount() == 0)
                {
                    // An empty list is dropped so the map keeps no entry for a widget without
                    // listeners, and a later add makes a fresh list.
                    gFilterableListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * This starts as null. The class definition's initAnyAttributeValue writes it directly,
     * without the change check, hook or listeners.
     */
    protected Object mFilterable = null;
    
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }
    
    private static HashMap<SearchEntryFieldWidgetBase, ValueChangedEventListenerList<Object>> gFilterableListenersMap;
}
