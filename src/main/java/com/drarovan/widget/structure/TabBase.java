/*
 * Base model object for a tab that holds a selector widget, a content widget and a close-requested
 * event. Value-change listeners for the two widget references are kept in static maps keyed by
 * tab. A map is created when the first listener is added; a tab's entry is removed when its
 * listener list empties or the tab is disposed. Setting either widget replaces the field, adopts
 * the new widget as a child where ownership requires, runs an overridable hook, notifies listeners
 * with the new and old values, and only then detaches the old widget. Close-requested listeners
 * live in a per-instance list, and requestClose is left to subclasses.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.structure.event.TabCloseRequestedEvent;
import com.drarovan.widget.structure.iface.ITab;
import com.drarovan.widget.structure.iface.ITabBase;
import com.drarovan.widget.structure.iface.ITabSelectorWidget;

import java.util.HashMap;

public abstract class TabBase extends ModelObject implements ITabBase
{
    /**
     * Shared by every tab and null until the first listener is added. There is no locking; the
     * methods that use this map first check, by assertion, that they run on the object manager
     * thread.
     */
    private static HashMap<TabBase, ValueChangedEventListenerList<TabSelectorWidget>> gSelectorWidgetListenersMap;
    protected TabSelectorWidget mSelectorWidget;

    private static HashMap<TabBase, ValueChangedEventListenerList<Widget>> gContentWidgetListenersMap;
    protected Widget mContentWidget;

    /**
     * Null until the first addCloseRequestedListener on this tab.
     */
    protected EventListenerList<TabCloseRequestedEvent> mCloseRequestedListeners;

    protected TabBase() {}


    /**
     * Assigns both fields directly, so no hook, listener or descendantAdded call runs. The content
     * widget has its parent relationship set to this tab; the selector widget does not.
     */
    protected final void initTabProperties(TabSelectorWidget selectorWidget, Widget contentWidget)
    {
        assert StructureWidgetsModule.check(selectorWidget != null);
        mSelectorWidget = selectorWidget;
        
        assert StructureWidgetsModule.check(contentWidget != null);
        mContentWidget = contentWidget;
        mContentWidget.setParentRelationship(getDefinition().getContentWidgetRelationshipDefinition(), this);
    }

    /**
     * Drops this tab's entries from both static maps before the base dispose. Otherwise the maps
     * would keep the tab and its listeners reachable after disposal.
     */
    @Override
    public void dispose()
    {
        assert StructureWidgetsModule.check( !hasBeenDisposed());
        if (gSelectorWidgetListenersMap != null)
            gSelectorWidgetListenersMap.remove(this);
        if (gContentWidgetListenersMap != null)
            gContentWidgetListenersMap.remove(this);
        super.dispose();
        
    }

    /**
     * Casts this to Tab, so cloning works only for instances of Tab.
     */
    @Override
    public Tab clone()
    {
        return new ObjectCloner().cloneObject((Tab)this);
    }

    @Override
    public TabClass<? extends Tab> getDefinition()
    {
        return TabClass.CLASS_DEFINITION;
    }


    @Override
    public TabSelectorWidget getSelectorWidget()
    {
        assert checkIsObjectManagerThread();
        return mSelectorWidget;
    }

    /**
     * Each call returns a new relationship handle bound to this tab and the selector definition.
     */
    @Override
    public OneToOneRelationship<? extends TabSelectorWidget> getSelectorWidgetRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getSelectorWidgetRelationshipDefinition());
    }

     
    /**
     * The type check is an assertion; with assertions off, a value that is not a TabSelectorWidget
     * fails at the cast with ClassCastException.
     */
    @Override
    public void setSelectorWidget(ITabSelectorWidget value)
    {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check((value instanceof TabSelectorWidget));
        assert checkIsObjectManagerThread();
        doSetSelectorWidget((TabSelectorWidget) value);
    }

    /**
     * Compares with equals called on the new value, so value must be non-null, and setting an
     * equal widget does nothing. With STRONG ownership, setting B over A gives B its parent link
     * and calls descendantAdded(B). The method then calls selectorWidgetChanged(A) and fires (B,
     * A) to listeners. Only after that does it clear A's parent link, so the hook and listeners
     * still see A attached. With other ownership values, parent links are left untouched.
     */
    protected void doSetSelectorWidget(TabSelectorWidget value)
    {
        assert value != null;
        assert (value instanceof TabSelectorWidget);
        assert checkIsObjectManagerThread();

        boolean _isStrong = getDefinition().getSelectorWidgetRelationshipDefinition().getOwnership() == Ownership.STRONG;

        if (! value.equals(mSelectorWidget))
        {
            final TabSelectorWidget _oldValue = mSelectorWidget;
            mSelectorWidget = value;

            if (value != null)
            {
                if (_isStrong)
                {
                    value.setParentRelationship(getDefinition().getSelectorWidgetRelationshipDefinition(), this);
                    descendantAdded(value);
                }
            }
            selectorWidgetChanged(_oldValue);

            if (gSelectorWidgetListenersMap != null)
            {
                ValueChangedEventListenerList<TabSelectorWidget> _listeners = gSelectorWidgetListenersMap.get(this);
                if (_listeners != null)
                {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getSelectorWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }


            if (_oldValue != null && _isStrong)
                _oldValue.setParentRelationship(null, null);
        }
    }

    /**
     * Empty hook for subclasses. It runs after the field holds the new widget and before listeners
     * are notified.
     */
    protected void selectorWidgetChanged(TabSelectorWidget oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    /**
     * Creates the shared map and this tab's list on first use. The raw cast lets a listener typed
     * on the interface join a list typed on TabSelectorWidget.
     */
    @Override
    public void addSelectorWidgetListener(EventListener<? super ValueChangedEvent<ITabSelectorWidget>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        
        if (gSelectorWidgetListenersMap == null)
        {
            gSelectorWidgetListenersMap = new HashMap<TabBase, ValueChangedEventListenerList<TabSelectorWidget>>();
        }
        ValueChangedEventListenerList<TabSelectorWidget> _list = gSelectorWidgetListenersMap.get(this);
        if (_list == null)
        {
            _list = new ValueChangedEventListenerList<TabSelectorWidget>();
            gSelectorWidgetListenersMap.put(this, _list);
        }

        _list.addListener((EventListener) listener);
    }

    /**
     * When the last listener is removed, this tab's entry is dropped, so the next add starts a
     * fresh list. If the map or list is absent, nothing happens.
     */
    @Override
    public void removeSelectorWidgetListener(EventListener<? super ValueChangedEvent<ITabSelectorWidget>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gSelectorWidgetListenersMap != null);
        
        if (gSelectorWidgetListenersMap != null)
        {
            ValueChangedEventListenerList<TabSelectorWidget> _list = gSelectorWidgetListenersMap.get(this);
            if (_list != null)
            {
                _list.removeListener((EventListener) listener);
            
                if (_list.getListenerCount() == 0)
                    gSelectorWidgetListenersMap.remove(this);
            }
        }
    }

    @Override
    public Widget getContentWidget()
    {
        assert checkIsObjectManagerThread();
        return mContentWidget;
    }

    @Override
    public OneToOneRelationship<? extends Widget> getContentWidgetRelationship()
    {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getContentWidgetRelationshipDefinition());
    }

     
    @Override
    public void setContentWidget(IWidget value)
    {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check((value instanceof Widget));
        assert checkIsObjectManagerThread();
        doSetContentWidget((Widget) value);
    }

    /**
     * Follows the same order as doSetSelectorWidget, but the content widget is always adopted with
     * its parent link set, and the old one always detached, whatever the ownership.
     */
    protected void doSetContentWidget(Widget value)
    {
        assert value != null;
        assert (value instanceof Widget);
        assert checkIsObjectManagerThread();

        if (! value.equals(mContentWidget))
        {
            final Widget _oldValue = mContentWidget;
            mContentWidget = value;

            if (value != null)
            {
                value.setParentRelationship(getDefinition().getContentWidgetRelationshipDefinition(), this);
                descendantAdded(value);
            }
            contentWidgetChanged(_oldValue);

            if (gContentWidgetListenersMap != null)
            {
                ValueChangedEventListenerList<Widget> _listeners = gContentWidgetListenersMap.get(this);
                if (_listeners != null)
                {
                    OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getContentWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, value, _oldValue);
                }
            }


            if (_oldValue != null)
                _oldValue.setParentRelationship(null, null);
        }
    }

    /**
     * Empty hook for subclasses; it runs after mContentWidget is updated and before content
     * listeners fire.
     */
    protected void contentWidgetChanged(Widget oldValue)
    {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addContentWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        
        if (gContentWidgetListenersMap == null)
        {
            gContentWidgetListenersMap = new HashMap<TabBase, ValueChangedEventListenerList<Widget>>();
        }
        ValueChangedEventListenerList<Widget> _list = gContentWidgetListenersMap.get(this);
        if (_list == null)
        {
            _list = new ValueChangedEventListenerList<Widget>();
            gContentWidgetListenersMap.put(this, _list);
        }

        _list.addListener((EventListener) listener);
    }

    @Override
    public void removeContentWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gContentWidgetListenersMap != null);
        
        if (gContentWidgetListenersMap != null)
        {
            ValueChangedEventListenerList<Widget> _list = gContentWidgetListenersMap.get(this);
            if (_list != null)
            {
                _list.removeListener((EventListener) listener);
            
                if (_list.getListenerCount() == 0)
                    gContentWidgetListenersMap.remove(this);
            }
        }
    }

    /**
     * Each call builds a new Operation bound to this tab and the request-close definition.
     */
    @Override
    public Operation getRequestCloseOperation()
    {
        assert checkIsObjectManagerThread();
        return new Operation(this, getDefinition().getRequestCloseOperationDefinition());
    }

    @Override
    public abstract void requestClose();

    @Override
    public Signal<TabCloseRequestedEvent> getCloseRequestedSignal()
    {
        assert checkIsObjectManagerThread();
        return new Signal<TabCloseRequestedEvent>(this, getDefinition().getCloseRequestedOperationDefinition());
    }

    /**
     * Casts this to ITab to build the event, so it expects the concrete tab to implement ITab.
     */
    protected void fireCloseRequested()
    {
        fireCloseRequested(new TabCloseRequestedEvent((ITab)this));
    }

    /**
     * Registered listeners are called first. signalFired then runs even if no listener was ever
     * added.
     */
    protected void fireCloseRequested(TabCloseRequestedEvent _event)
    {
        if (mCloseRequestedListeners != null)
            mCloseRequestedListeners.fireEvent(_event);
    
        signalFired(getDefinition().getCloseRequestedOperationDefinition(), this, _event);
    }

    /**
     * The list is created on first use and kept afterwards, even when it becomes empty.
     */
    @Override
    public void addCloseRequestedListener(EventListener<? super TabCloseRequestedEvent> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        
        if (mCloseRequestedListeners == null)
            mCloseRequestedListeners = new EventListenerList<TabCloseRequestedEvent>();

        mCloseRequestedListeners.addListener(listener);
    }

    /**
     * Unlike the add method, this does not create the list, so it expects an earlier
     * addCloseRequestedListener call on this tab.
     */
    @Override
    public void removeCloseRequestedListener(EventListener<? super TabCloseRequestedEvent> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        
        mCloseRequestedListeners.removeListener(listener);
    }

}
