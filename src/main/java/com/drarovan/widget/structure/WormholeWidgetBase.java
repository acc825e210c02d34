/*
 * Holds the destination widget relationship of the wormhole widget, with its getter, setter and
 * change listeners. doSetDestinationWidget stores the new value and links it to this widget when
 * the relationship's ownership is strong. It then calls the destinationWidgetChanged hook,
 * notifies listeners, and finally unlinks the old value. Listeners live in a static map shared by
 * all instances and keyed by widget. An entry is created on the first add and removed when its
 * last listener goes or the widget is disposed. The getters, setters and listener methods assert
 * that they run on the object manager thread.
 */
package com.drarovan.widget.structure;

import com.drarovan.widget.base.CellWidget;

public abstract class WormholeWidgetBase extends com.drarovan.widget.base.SingleChildWidget
    implements com.drarovan.widget.structure.iface.IWormholeWidgetBase
{
    /**
    * Initialize all properties of this class.
    */
    protected final void initWormholeWidgetProperties()
    { 
    }

    protected WormholeWidgetBase()
    {
    }
    
    @Override
    public void dispose()
    {
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        
        //
        // Code required to properly cleanup and GC all listeners that
        // listen on the current object.
        // 
        if (gDestinationWidgetListenersMap != null)
        {
            // Because the map is static, an entry left here would outlive this widget and keep its
            // listeners reachable.
            gDestinationWidgetListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public WormholeWidget clone()
    {
        // Cloning goes through ObjectCloner, with this cast to WormholeWidget first.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((WormholeWidget) this);
    }
    
    @Override
    public WormholeWidgetClass<? extends WormholeWidget> getDefinition()
    {
        return WormholeWidgetClass.CLASS_DEFINITION;
    }
    
    @Override
    public CellWidget getDestinationWidget()
    {
        assert checkIsObjectManagerThread();
        return mDestinationWidget;
    }
    
    @Override
    public com.drarovan.ramona.core.OneToOneRelationship<? extends CellWidget> getDestinationWidgetRelationship()
    {
        assert checkIsObjectManagerThread();
        return new com.drarovan.ramona.core.OneToOneRelationship<>(this, 
                getDefinition().getDestinationWidgetRelationshipDefinition());
    }
    
    @Override
    public void setDestinationWidget(final com.drarovan.widget.base.iface.ICellWidget value)
    {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(value == null || value instanceof CellWidget);
        assert checkIsObjectManagerThread();
        doSetDestinationWidget((CellWidget) value);
    }
    
    protected void doSetDestinationWidget(final CellWidget value)
    {
        assert (value == null || value instanceof CellWidget);
        assert checkIsObjectManagerThread();
        // Ownership is read from the class definition. WormholeWidgetClass defines this
        // relationship as SHARED, so with that definition isStrong is false and neither
        // parent-link step runs.
        final boolean isStrong =
            this.getDefinition().getDestinationWidgetRelationshipDefinition().getOwnership() 
            == com.drarovan.ramona.model_interface.Ownership.STRONG;
        // Nothing happens, not even a notification, when the new value equals the current one.
        // Examples are setting null when the value is already null, or setting the same widget
        // again.
        if ((mDestinationWidget == null && value != null ||
            (mDestinationWidget != null && !mDestinationWidget.equals(value))))
        {
            final CellWidget oldValue = mDestinationWidget;
            mDestinationWidget = value;
            // A strongly owned new value gets this widget as its parent before the hook and the
            // listeners run.
            if (value != null && isStrong)
            {
                value.setParentRelationship(this.getDefinition().getDestinationWidgetRelationshipDefinition(), this);
                descendantAdded(value);
            }
            // The hook sees the new field value and gets the old one as its argument, before any
            // listener is notified.
            destinationWidgetChanged(oldValue);
            
            if (gDestinationWidgetListenersMap != null)
            {
                final com.drarovan.base.values.ValueChangedEventListenerList<CellWidget> listeners = 
                   gDestinationWidgetListenersMap.get(this);
                
                if (listeners != null)
                {
                   // A fresh relationship object is built for each notification and passed along
                   // with the new and old values.
                   com.drarovan.ramona.core.OneToOneRelationship relationship =
                       new com.drarovan.ramona.core.OneToOneRelationship<>(this, 
                           this.getDefinition().getDestinationWidgetRelationshipDefinition());
                   listeners.fireValueChanged(relationship, value, oldValue);
                }
            }
            // The old value is unlinked only after the listeners have run, so they still see it
            // with its parent set.
            if (oldValue != null && isStrong)
            {
                oldValue.setParentRelationship(null, null);
            }
        }
    }
    
    /**
     * Empty hook for subclasses. An override runs on every real change of the destination.
     */
    protected void destinationWidgetChanged(final CellWidget oldValue)
    {
         assert checkIsObjectManagerThread();
    }
    
    @Override
    public void addDestinationWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.ICellWidget>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        // The map is created lazily, on the first listener added to any instance.
        if (gDestinationWidgetListenersMap == null)
        {
            gDestinationWidgetListenersMap = 
                new java.util.HashMap<com.drarovan.widget.structure.WormholeWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<CellWidget>>();
        }
        com.drarovan.base.values.ValueChangedEventListenerList<CellWidget> listeners =
            gDestinationWidgetListenersMap.get(this);
        if (listeners == null)
        {
            listeners = new com.drarovan.base.values.ValueChangedEventListenerList<CellWidget>();
            gDestinationWidgetListenersMap.put(this, listeners);
        }
        listeners.addListener((com.drarovan.base.values.EventListener) listener);
    }
    
    @Override
    public void removeDestinationWidgetListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.base.iface.ICellWidget>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gDestinationWidgetListenersMap != null);
        if (gDestinationWidgetListenersMap != null)
        {
            final com.drarovan.base.values.ValueChangedEventListenerList<CellWidget> listeners =
                gDestinationWidgetListenersMap.get(this);
            if (listeners != null)
            {
                listeners.removeListener((com.drarovan.base.values.EventListener) listener);
                // An empty list is dropped so the static map keeps no entry for a widget without
                // listeners.
                if (listeners.getListenerCount() == 0)
                {
                    gDestinationWidgetListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public void checkInvariant()
        throws com.drarovan.ramona.core.InvariantFailedException
    {
        // Adds no invariants beyond the superclass's.
        super.checkInvariant();
    }
    /**
    * The widget that takes over the child widget if it does not
    * fit into this widget.
    */
    protected CellWidget mDestinationWidget;
    
    
    /**
     * Maps each widget to its destination listeners. It is a plain HashMap with no locking, shared
     * by all instances.
     */
    private static java.util.HashMap<com.drarovan.widget.structure.WormholeWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<CellWidget>>
        gDestinationWidgetListenersMap = null;
}
