/*
 * Stores a panel's focus state, selection owner, selection value, selection-focused flag and
 * style, and tells registered listeners when any of them changes. Each property has a getter, a
 * wrapper factory, a setter that routes through a doSet method, an empty change hook for
 * subclasses, and add/remove listener methods. Listener lists live in class-wide static maps keyed
 * by the panel instance; each map is created on the first registration of its kind. Widget and
 * style properties take part in ownership: a strongly owned new value gets this panel as its
 * parent, and the old value is released only after listeners have run. Every accessor asserts that
 * it runs on the object manager thread, and dispose clears this panel's entries from all seven
 * maps.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.iface.IPanelWidgetBase;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.PanelStyle;
import com.drarovan.widget.theme.iface.IPanelStyle;

import java.util.HashMap;

/**
 * The runtime object is expected to be a PanelWidget, since clone casts this to PanelWidget and
 * getDefinition returns the PanelWidget class definition.
 */
public abstract class PanelWidgetBase 
extends BorderedCellWidget 
implements IPanelWidgetBase
{
    protected PanelWidgetBase() {
    }
    
    protected final void initPanelWidgetProperties() {
    }
    
    /**
     * Removes this panel's entry from each static listener map, so the class-wide maps no longer
     * reference a disposed panel or its listener lists. A map is still null if no listener of that
     * kind was ever registered on any panel, hence each null check. The leading assertion rejects
     * a second dispose when assertions are enabled.
     */
    public void dispose() {
        assert(BaseWidgetsModule.check(!hasBeenDisposed()));
        if(gFocusedWidgetListenersMap!=null) {
            gFocusedWidgetListenersMap.remove(this);
        }
        if(gDefaultFocusedWidgetListenersMap!=null) {
            gDefaultFocusedWidgetListenersMap.remove(this);
        }
        if(gDeepestFocusedWidgetListenersMap!=null) {
            gDeepestFocusedWidgetListenersMap.remove(this);
        }
        if(gSelectionOwnerListenersMap!=null) {
            gSelectionOwnerListenersMap.remove(this);
        }
        if(gSelectionListenersMap!=null) {
            gSelectionListenersMap.remove(this);
        }
        if(gIsSelectionFocusedListenersMap!=null) {
            gIsSelectionFocusedListenersMap.remove(this);
        }
        if(gStyleListenersMap!=null) {
            gStyleListenersMap.remove(this);
        }
        // Runs last, after every map entry for this panel is gone.
        super.dispose();
    }
    
    /**
     * How fields are copied is up to ObjectCloner. The cast throws ClassCastException if the
     * runtime object is not a PanelWidget.
     */
    public PanelWidget clone() {
        return new ObjectCloner().cloneObject((PanelWidget)this);
    }
    
    /**
     * Returns the single shared class definition. It supplies the relationship and attribute
     * definitions used by every wrapper and setter here, including the ownership mode that decides
     * whether a new value is parented to this panel.
     */
    public PanelWidgetClass<? extends PanelWidget> getDefinition() {
        return PanelWidgetClass.CLASS_DEFINITION;
    }
    
    /**
     * Returns the stored field as is; null means no focused widget has been set.
     */
    public Widget getFocusedWidget() {
        assert(checkIsObjectManagerThread());
        return mFocusedWidget;
    }
    
    /**
     * Builds a new wrapper on each call, pairing this panel with the focused-widget relationship
     * definition. doSetFocusedWidget builds the same pairing as the source of its change events.
     */
    public OneToOneRelationship<? extends Widget> getFocusedWidgetRelationship() {
        assert(checkIsObjectManagerThread());
        return new OneToOneRelationship<Widget>(this,getDefinition().getFocusedWidgetRelationshipDefinition());
    }
    
    /**
     * Protected, so only subclasses move focus. The argument must be null or a Widget; otherwise
     * the cast below throws ClassCastException when assertions are off.
     */
    protected void setFocusedWidget(IWidget value) {
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(value==null || value instanceof Widget));
        assert(checkIsObjectManagerThread());
        doSetFocusedWidget((Widget)value);
    }
    
    /**
     * Every step order matters here: compare, store, parent the new value if ownership is strong,
     * run the hook, notify listeners, then release the old value. The same sequence recurs in
     * every relationship setter in this class.
     */
    protected void doSetFocusedWidget(Widget value) {
        assert(value==null || value instanceof Widget);
        assert(checkIsObjectManagerThread());
        final boolean _isStrong = 
            getDefinition().getFocusedWidgetRelationshipDefinition().getOwnership()==Ownership.STRONG;
        // A change is null to a widget, or an old widget not equal to the new one. With old A and
        // new null, A.equals(null) is false, so clearing counts as a change. With both null, or
        // new equal to old, nothing runs: no hook and no event.
        if((mFocusedWidget==null && value!=null)||(mFocusedWidget!=null && !mFocusedWidget.equals(value))) {
            final Widget _oldValue = mFocusedWidget;
            mFocusedWidget = value;
            // Only strong ownership makes this panel the new value's parent and reports it as a
            // descendant; otherwise the field simply refers to it.
            if(value!=null && _isStrong) {
                value.setParentRelationship(getDefinition().getFocusedWidgetRelationshipDefinition(),this);
                this.descendantAdded(value);
            }
            // The hook runs with the new value already in the field and receives the old one, so
            // it can compare both before listeners hear of the change.
            focusedWidgetChanged(_oldValue);
            // A null map means no panel ever registered a listener of this kind; a null list means
            // none is registered for this panel.
            if(gFocusedWidgetListenersMap!=null) {
                final ValueChangedEventListenerList<Widget> _listeners = 
                    gFocusedWidgetListenersMap.get(this);
                if(_listeners!=null) {
                    final OneToOneRelationship<Widget> _relationship = 
                        new OneToOneRelationship<Widget>(this,
                            getDefinition().getFocusedWidgetRelationshipDefinition());
                    // Listeners receive the relationship wrapper as the changed property, followed
                    // by the new value and then the old value.
                    _listeners.fireValueChanged(_relationship,value,_oldValue);
                }
            }
            // The previous strongly owned value is detached only after listeners have been notified
            if(_oldValue!=null && _isStrong) {
                // Passing null for both definition and parent releases the old widget. Because
                // this happens after notification, listeners still find it parented to this panel.
                _oldValue.setParentRelationship(null,null);
            }
        }
    }
    
    /**
     * Empty hook for subclasses. It is called after the field changes and before listeners are
     * notified.
     */
    protected void focusedWidgetChanged(Widget oldValue) {
        assert(checkIsObjectManagerThread());
    }
    
    /**
     * Registers a listener for this panel only. The static map is created on the first
     * registration by any panel; this panel's list is created on its first registration.
     */
    public void addFocusedWidgetListener( EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(!hasBeenDisposed()));
        if(gFocusedWidgetListenersMap==null) {
            gFocusedWidgetListenersMap = new HashMap<PanelWidgetBase, ValueChangedEventListenerList<Widget>>();
        }
        ValueChangedEventListenerList<Widget> _listeners = gFocusedWidgetListenersMap.get(this);
        if(_listeners==null){
            _listeners = new ValueChangedEventListenerList<Widget>();
            gFocusedWidgetListenersMap.put(this,_listeners);
        }
        // The raw EventListener cast bridges the listener's IWidget event type to the list's
        // Widget type, which do not match generically.
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * If the map or this panel's list is absent, the call does nothing beyond the assertions.
     */
    public void removeFocusedWidgetListener( EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(gFocusedWidgetListenersMap!=null));
        if(gFocusedWidgetListenersMap!=null) {
            final ValueChangedEventListenerList<Widget> _listeners = 
                gFocusedWidgetListenersMap.get(this);
            if(_listeners!=null) {
                _listeners.removeListener((EventListener) listener);
                // Dropping an empty list removes the map entry, so the map holds only panels with
                // live listeners; a later add creates a fresh list.
                if(_listeners.getListenerCount()==0) {
                    gFocusedWidgetListenersMap.remove(this);    
                }
            }
        }
    }
    
    // Listener lists are kept per instance in static maps, created lazily on first registration
    private static HashMap<PanelWidgetBase,ValueChangedEventListenerList<Widget>> gFocusedWidgetListenersMap;
    
    /**
     * Current focused widget, or null. Within this class it is written only by doSetFocusedWidget,
     * which keeps ownership and listeners in step.
     */
    protected Widget mFocusedWidget;
    
    /**
     * Returns the stored default focused widget; null means none has been set.
     */
    public Widget getDefaultFocusedWidget() {
        assert(checkIsObjectManagerThread());
        return mDefaultFocusedWidget;
    }
    
    /**
     * New wrapper on each call, built from the default-focused relationship definition.
     */
    public OneToOneRelationship<? extends Widget> getDefaultFocusedWidgetRelationship() {
        assert(checkIsObjectManagerThread());
        return new OneToOneRelationship<Widget>(this,getDefinition().getDefaultFocusedWidgetRelationshipDefinition());
    }
    
    /**
     * Public, unlike the focused-widget setter, so code outside subclasses can choose the default.
     * It has the same null-or-Widget precondition before the cast.
     */
    public void setDefaultFocusedWidget(IWidget value) {
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(value==null || value instanceof Widget));
        assert(checkIsObjectManagerThread());
        doSetDefaultFocusedWidget((Widget)value);
    }
    
    /**
     * Follows the focused-widget sequence exactly, using the default-focused relationship
     * definition both for ownership and as the event source.
     */
    protected void doSetDefaultFocusedWidget(Widget value) {
        assert(value==null || value instanceof Widget);
        assert(checkIsObjectManagerThread());
        final boolean _isStrong = 
            getDefinition().getDefaultFocusedWidgetRelationshipDefinition().getOwnership()==Ownership.STRONG;
        // Same change test as for the focused widget: equal values, or null to null, return
        // without side effects.
        if((mDefaultFocusedWidget==null && value!=null)||(mDefaultFocusedWidget!=null && !mDefaultFocusedWidget.equals(value))) {
            final Widget _oldValue = mDefaultFocusedWidget;
            mDefaultFocusedWidget = value;
            if(value!=null && _isStrong) {
                value.setParentRelationship(getDefinition().getDefaultFocusedWidgetRelationshipDefinition(),this);
                this.descendantAdded(value);
            }
            defaultFocusedWidgetChanged(_oldValue);
            if(gDefaultFocusedWidgetListenersMap!=null) {
                final ValueChangedEventListenerList<Widget> _listeners = 
                    gDefaultFocusedWidgetListenersMap.get(this);
                if(_listeners!=null) {
                    final OneToOneRelationship<Widget> _relationship = 
                        new OneToOneRelationship<Widget>(this,
                            getDefinition().getDefaultFocusedWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship,value,_oldValue);
                }
            }
            // The old default is released only after listeners have seen the change, so they can
            // still inspect it while it is parented here.
            if(_oldValue!=null && _isStrong) {
                _oldValue.setParentRelationship(null,null);
            }
        }
    }
    
    /**
     * Empty hook, called between the field update and listener notification.
     */
    protected void defaultFocusedWidgetChanged(Widget oldValue) {
        assert(checkIsObjectManagerThread());
    }
    
    /**
     * Lazily creates the map and then this panel's list, so panels that never register
     * default-focus listeners cost no map entry.
     */
    public void addDefaultFocusedWidgetListener( EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(!hasBeenDisposed()));
        if(gDefaultFocusedWidgetListenersMap==null) {
            gDefaultFocusedWidgetListenersMap = new HashMap<PanelWidgetBase, ValueChangedEventListenerList<Widget>>();
        }
        ValueChangedEventListenerList<Widget> _listeners = gDefaultFocusedWidgetListenersMap.get(this);
        if(_listeners==null){
            _listeners = new ValueChangedEventListenerList<Widget>();
            gDefaultFocusedWidgetListenersMap.put(this,_listeners);
        }
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * Removes the listener and drops this panel's list once it is empty.
     */
    public void removeDefaultFocusedWidgetListener( EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(gDefaultFocusedWidgetListenersMap!=null));
        if(gDefaultFocusedWidgetListenersMap!=null) {
            final ValueChangedEventListenerList<Widget> _listeners = 
                gDefaultFocusedWidgetListenersMap.get(this);
            if(_listeners!=null) {
                _listeners.removeListener((EventListener) listener);
                if(_listeners.getListenerCount()==0) {
                    gDefaultFocusedWidgetListenersMap.remove(this);    
                }
            }
        }
    }
    
    /**
     * A plain HashMap shared by all panels; every method that reads or writes it asserts that it
     * runs on the object manager thread.
     */
    private static HashMap<PanelWidgetBase,ValueChangedEventListenerList<Widget>> gDefaultFocusedWidgetListenersMap;
    
    /**
     * Current default focused widget, or null.
     */
    protected Widget mDefaultFocusedWidget;
    
    /**
     * Returns the stored deepest focused widget, or null.
     */
    public Widget getDeepestFocusedWidget() {
        assert(checkIsObjectManagerThread());
        return mDeepestFocusedWidget;
    }
    
    /**
     * New wrapper on each call, built from the deepest-focused relationship definition.
     */
    public OneToOneRelationship<? extends Widget> getDeepestFocusedWidgetRelationship() {
        assert(checkIsObjectManagerThread());
        return new OneToOneRelationship<Widget>(this,getDefinition().getDeepestFocusedWidgetRelationshipDefinition());
    }
    
    /**
     * Protected, so only subclasses update the deepest focused widget. The argument must be null
     * or a Widget before the cast.
     */
    protected void setDeepestFocusedWidget(IWidget value) {
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(value==null || value instanceof Widget));
        assert(checkIsObjectManagerThread());
        doSetDeepestFocusedWidget((Widget)value);
    }
    
    /**
     * Same compare, parent, hook, notify, release order as the other relationship setters, using
     * the deepest-focused definition.
     */
    protected void doSetDeepestFocusedWidget(Widget value) {
        assert(value==null || value instanceof Widget);
        assert(checkIsObjectManagerThread());
        final boolean _isStrong = 
            getDefinition().getDeepestFocusedWidgetRelationshipDefinition().getOwnership()==Ownership.STRONG;
        if((mDeepestFocusedWidget==null && value!=null)||(mDeepestFocusedWidget!=null && !mDeepestFocusedWidget.equals(value))) {
            final Widget _oldValue = mDeepestFocusedWidget;
            mDeepestFocusedWidget = value;
            if(value!=null && _isStrong) {
                value.setParentRelationship(getDefinition().getDeepestFocusedWidgetRelationshipDefinition(),this);
                this.descendantAdded(value);
            }
            deepestFocusedWidgetChanged(_oldValue);
            if(gDeepestFocusedWidgetListenersMap!=null) {
                final ValueChangedEventListenerList<Widget> _listeners = 
                    gDeepestFocusedWidgetListenersMap.get(this);
                if(_listeners!=null) {
                    final OneToOneRelationship<Widget> _relationship = 
                        new OneToOneRelationship<Widget>(this,
                            getDefinition().getDeepestFocusedWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship,value,_oldValue);
                }
            }
            // Release happens after notification, as in the other relationship setters.
            if(_oldValue!=null && _isStrong) {
                _oldValue.setParentRelationship(null,null);
            }
        }
    }
    
    /**
     * Empty hook; the field already holds the new value when it runs.
     */
    protected void deepestFocusedWidgetChanged(Widget oldValue) {
        assert(checkIsObjectManagerThread());
    }
    
    /**
     * Registers a deepest-focus listener, creating the map and this panel's list on first use.
     */
    public void addDeepestFocusedWidgetListener( EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(!hasBeenDisposed()));
        if(gDeepestFocusedWidgetListenersMap==null) {
            gDeepestFocusedWidgetListenersMap = new HashMap<PanelWidgetBase, ValueChangedEventListenerList<Widget>>();
        }
        ValueChangedEventListenerList<Widget> _listeners = gDeepestFocusedWidgetListenersMap.get(this);
        if(_listeners==null){
            _listeners = new ValueChangedEventListenerList<Widget>();
            gDeepestFocusedWidgetListenersMap.put(this,_listeners);
        }
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * Drops this panel's entry once its list has no listeners left.
     */
    public void removeDeepestFocusedWidgetListener( EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(gDeepestFocusedWidgetListenersMap!=null));
        if(gDeepestFocusedWidgetListenersMap!=null) {
            final ValueChangedEventListenerList<Widget> _listeners = 
                gDeepestFocusedWidgetListenersMap.get(this);
            if(_listeners!=null) {
                _listeners.removeListener((EventListener) listener);
                if(_listeners.getListenerCount()==0) {
                    gDeepestFocusedWidgetListenersMap.remove(this);    
                }
            }
        }
    }
    
    /**
     * Class-wide map from panel to its deepest-focus listeners.
     */
    private static HashMap<PanelWidgetBase,ValueChangedEventListenerList<Widget>> gDeepestFocusedWidgetListenersMap;
    
    /**
     * Current deepest focused widget, or null.
     */
    protected Widget mDeepestFocusedWidget;
    
    /**
     * Returns the stored selection owner, or null.
     */
    public Widget getSelectionOwner() {
        assert(checkIsObjectManagerThread());
        return mSelectionOwner;
    }
    
    /**
     * New wrapper on each call, built from the selection-owner relationship definition.
     */
    public OneToOneRelationship<? extends Widget> getSelectionOwnerRelationship() {
        assert(checkIsObjectManagerThread());
        return new OneToOneRelationship<Widget>(this,getDefinition().getSelectionOwnerRelationshipDefinition());
    }
    
    /**
     * Protected; the argument must be null or a Widget before the cast.
     */
    protected void setSelectionOwner(IWidget value) {
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(value==null || value instanceof Widget));
        assert(checkIsObjectManagerThread());
        doSetSelectionOwner((Widget)value);
    }
    
    /**
     * Same sequence as the focus setters. If the selection-owner relationship is strong, the owner
     * widget is parented to this panel for as long as it stays assigned.
     */
    protected void doSetSelectionOwner(Widget value) {
        assert(value==null || value instanceof Widget);
        assert(checkIsObjectManagerThread());
        final boolean _isStrong = 
            getDefinition().getSelectionOwnerRelationshipDefinition().getOwnership()==Ownership.STRONG;
        if((mSelectionOwner==null && value!=null)||(mSelectionOwner!=null && !mSelectionOwner.equals(value))) {
            final Widget _oldValue = mSelectionOwner;
            mSelectionOwner = value;
            if(value!=null && _isStrong) {
                value.setParentRelationship(getDefinition().getSelectionOwnerRelationshipDefinition(),this);
                this.descendantAdded(value);
            }
            selectionOwnerChanged(_oldValue);
            if(gSelectionOwnerListenersMap!=null) {
                final ValueChangedEventListenerList<Widget> _listeners = 
                    gSelectionOwnerListenersMap.get(this);
                if(_listeners!=null) {
                    final OneToOneRelationship<Widget> _relationship = 
                        new OneToOneRelationship<Widget>(this,
                            getDefinition().getSelectionOwnerRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship,value,_oldValue);
                }
            }
            // The previous owner is released only after listeners have been told about the new
            // one.
            if(_oldValue!=null && _isStrong) {
                _oldValue.setParentRelationship(null,null);
            }
        }
    }
    
    /**
     * Empty hook for subclasses, called before listeners run.
     */
    protected void selectionOwnerChanged(Widget oldValue) {
        assert(checkIsObjectManagerThread());
    }
    
    /**
     * Registers a selection-owner listener, creating the map and this panel's list on first use.
     */
    public void addSelectionOwnerListener( EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(!hasBeenDisposed()));
        if(gSelectionOwnerListenersMap==null) {
            gSelectionOwnerListenersMap = new HashMap<PanelWidgetBase, ValueChangedEventListenerList<Widget>>();
        }
        ValueChangedEventListenerList<Widget> _listeners = gSelectionOwnerListenersMap.get(this);
        if(_listeners==null){
            _listeners = new ValueChangedEventListenerList<Widget>();
            gSelectionOwnerListenersMap.put(this,_listeners);
        }
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * Removes the listener and drops this panel's empty list.
     */
    public void removeSelectionOwnerListener( EventListener<? super ValueChangedEvent<IWidget>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(gSelectionOwnerListenersMap!=null));
        if(gSelectionOwnerListenersMap!=null) {
            final ValueChangedEventListenerList<Widget> _listeners = 
                gSelectionOwnerListenersMap.get(this);
            if(_listeners!=null) {
                _listeners.removeListener((EventListener) listener);
                if(_listeners.getListenerCount()==0) {
                    gSelectionOwnerListenersMap.remove(this);    
                }
            }
        }
    }
    
    /**
     * Class-wide map from panel to its selection-owner listeners.
     */
    private static HashMap<PanelWidgetBase,ValueChangedEventListenerList<Widget>> gSelectionOwnerListenersMap;
    
    /**
     * Current selection owner, or null.
     */
    protected Widget mSelectionOwner;
    
    /**
     * New AnyAttribute on each call. doSetSelection uses one as the source of its change events.
     */
    public AnyAttribute getSelectionAttribute() {
        assert(checkIsObjectManagerThread());
        return new AnyAttribute(this,getDefinition().getSelectionAttributeDefinition());
    }
    
    public Object getSelection() {
        assert(checkIsObjectManagerThread());
        return mSelection;
    }
    
    /**
     * Protected; any object, including null, is accepted.
     */
    protected void setSelection(Object value) {
        assert(checkIsObjectManagerThread());
        doSetSelection(value);
    }
    
    /**
     * Unlike the relationship setters, there is no ownership or parenting: the value is any object
     * and is only stored and compared.
     */
    protected void doSetSelection(Object value) {
        assert(checkIsObjectManagerThread());

        // Uses equals, so an equal value that is a different instance, such as a second string
        // with the same characters, is not a change and fires nothing. A change from a value to
        // null does count.
        if((mSelection==null && value!=null) 
        || (mSelection!=null && !mSelection.equals(value))) {
            final Object _oldValue = mSelection;
            mSelection = value;
            selectionChanged(_oldValue);
            if(gSelectionListenersMap!=null) {
                final ValueChangedEventListenerList<Object> _listeners = 
                    gSelectionListenersMap.get(this);
                if(_listeners!=null) {
                    // The attribute wrapper is built only when there are listeners to receive it.
                    final AnyAttribute _attribute = getSelectionAttribute();
                    _listeners.fireValueChanged(_attribute,value,_oldValue);
                }
            }
        }
    }
    
    /**
     * Empty hook, called with the previous selection after the field is updated.
     */
    protected void selectionChanged(Object oldValue) {
        assert(checkIsObjectManagerThread());
    }
    
    /**
     * Starts as null, so the first non-null selection counts as a change.
     */
    protected Object mSelection = null;
    
    /**
     * The list is typed on Object and matches the listener type, so no raw cast is needed here.
     */
    public void addSelectionListener(EventListener<? super ValueChangedEvent<Object>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(!hasBeenDisposed()));
        if(gSelectionListenersMap==null) {
            gSelectionListenersMap = new HashMap<PanelWidgetBase, ValueChangedEventListenerList<Object>>();
        }
        ValueChangedEventListenerList<Object> _listeners = gSelectionListenersMap.get(this);
        if(_listeners==null){
            _listeners = new ValueChangedEventListenerList<Object>();
            gSelectionListenersMap.put(this,_listeners);
        }
        _listeners.addListener(listener);
    }
    
    /**
     * Removes the listener and drops this panel's list when it becomes empty.
     */
    public void removeSelectionListener(EventListener<? super ValueChangedEvent<Object>> listener) {  
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(gSelectionListenersMap!=null));
        if(gSelectionListenersMap!=null) {
            final ValueChangedEventListenerList<Object> _listeners = 
                gSelectionListenersMap.get(this);
            if(_listeners!=null) {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount()==0) {
                    gSelectionListenersMap.remove(this);    
                }
            }
        }
    }
    
    /**
     * Class-wide map from panel to its selection listeners, created on the first registration.
     */
    private static HashMap<PanelWidgetBase,ValueChangedEventListenerList<Object>> gSelectionListenersMap;
 
    /**
     * New BoolAttribute on each call; it serves as the event source for flag changes.
     */
    public BoolAttribute getIsSelectionFocusedAttribute() {
        assert(checkIsObjectManagerThread());
        return new BoolAttribute(this,getDefinition().getIsSelectionFocusedAttributeDefinition());
    }
    
    public boolean isSelectionFocused() {
        assert(checkIsObjectManagerThread());
        return mIsSelectionFocused;
    }
    
    /**
     * Public setter for the flag; it delegates straight to the doSet method.
     */
    public void setIsSelectionFocused(boolean value) {
        assert(checkIsObjectManagerThread());
        doSetIsSelectionFocused(value);
    }
    
    /**
     * A primitive comparison replaces the equals test: setting true when the flag is already true
     * returns at once, with no hook and no event.
     */
    protected void doSetIsSelectionFocused(boolean value) {
        assert(checkIsObjectManagerThread());
        if(value!=mIsSelectionFocused) {
            final boolean _oldValue = mIsSelectionFocused;
            mIsSelectionFocused = value;
            isSelectionFocusedChanged(_oldValue);
            if(gIsSelectionFocusedListenersMap!=null) {
                final ValueChangedEventListenerList<Boolean> _listeners = 
                    gIsSelectionFocusedListenersMap.get(this);
                if(_listeners!=null) {
                    final BoolAttribute _attribute = getIsSelectionFocusedAttribute();
                    // The primitive new and old values are boxed to Boolean for the list typed on
                    // Boolean.
                    _listeners.fireValueChanged(_attribute,value,_oldValue);
                }
            }
        }
    }
    
    /**
     * Empty hook that receives the previous flag value.
     */
    protected void isSelectionFocusedChanged(boolean oldValue) {
        assert(checkIsObjectManagerThread());
    }
    
    /**
     * Starts false, so the first change is always to true.
     */
    protected boolean mIsSelectionFocused = false;
    
    /**
     * Registers a flag listener, creating the map and this panel's list on first use.
     */
    public void addIsSelectionFocusedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(!hasBeenDisposed()));
        if(gIsSelectionFocusedListenersMap==null) {
            gIsSelectionFocusedListenersMap = new HashMap<PanelWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }
        ValueChangedEventListenerList<Boolean> _listeners = gIsSelectionFocusedListenersMap.get(this);
        if(_listeners==null){
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsSelectionFocusedListenersMap.put(this,_listeners);
        }
        _listeners.addListener(listener);
    }
    
    /**
     * Removes the listener and drops this panel's empty list.
     */
    public void removeIsSelectionFocusedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {  
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(gIsSelectionFocusedListenersMap!=null));
        if(gIsSelectionFocusedListenersMap!=null) {
            final ValueChangedEventListenerList<Boolean> _listeners = 
                gIsSelectionFocusedListenersMap.get(this);
            if(_listeners!=null) {
                _listeners.removeListener(listener);
                if(_listeners.getListenerCount()==0) {
                    gIsSelectionFocusedListenersMap.remove(this);    
                }
            }
        }
    }
    
    /**
     * Class-wide map from panel to its selection-focused listeners.
     */
    private static HashMap<PanelWidgetBase,ValueChangedEventListenerList<Boolean>> gIsSelectionFocusedListenersMap;
 
    /**
     * Returns the stored style, or null when none is assigned.
     */
    public PanelStyle getStyle() {
        assert(checkIsObjectManagerThread());
        return mStyle;
    }
    
    /**
     * New wrapper on each call, built from the style relationship definition.
     */
    public OneToOneRelationship<? extends PanelStyle> getStyleRelationship() {
        assert(checkIsObjectManagerThread());
        return new OneToOneRelationship<PanelStyle>(this,getDefinition().getStyleRelationshipDefinition());
    }
    
    /**
     * Public; the argument must be null or a PanelStyle before the cast.
     */
    public void setStyle(IPanelStyle value) {
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(value==null || value instanceof PanelStyle));
        assert(checkIsObjectManagerThread());
        doSetStyle((PanelStyle)value);
    }
    
    /**
     * Style is not a widget but follows the same relationship sequence, so a strongly owned style
     * gets this panel as its parent and is reported as a descendant.
     */
    protected void doSetStyle(PanelStyle value) {
        assert(value==null || value instanceof PanelStyle);
        assert(checkIsObjectManagerThread());
        final boolean _isStrong = 
            getDefinition().getStyleRelationshipDefinition().getOwnership()==Ownership.STRONG;
        // Change test: null to a style, or an old style not equal to the new one; assigning an
        // equal style does nothing.
        if((mStyle==null && value!=null)||(mStyle!=null && !mStyle.equals(value))) {
            final PanelStyle _oldValue = mStyle;
            mStyle = value;
            if(value!=null && _isStrong) {
                value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(),this);
                this.descendantAdded(value);
            }
            styleChanged(_oldValue);
            if(gStyleListenersMap!=null) {
                final ValueChangedEventListenerList<PanelStyle> _listeners = 
                    gStyleListenersMap.get(this);
                if(_listeners!=null) {
                    final OneToOneRelationship<PanelStyle> _relationship = 
                        new OneToOneRelationship<PanelStyle>(this,
                            getDefinition().getStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship,value,_oldValue);
                }
            }
            // The old style is released after listeners have seen the new one.
            if(_oldValue!=null && _isStrong) {
                _oldValue.setParentRelationship(null,null);
            }
        }
    }
    
    /**
     * Empty hook, called with the previous style after the field is updated.
     */
    protected void styleChanged(PanelStyle oldValue) {
        assert(checkIsObjectManagerThread());
    }
    
    /**
     * A raw cast bridges the IPanelStyle listener type to the list typed on PanelStyle.
     */
    public void addStyleListener( EventListener<? super ValueChangedEvent<IPanelStyle>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(!hasBeenDisposed()));
        if(gStyleListenersMap==null) {
            gStyleListenersMap = new HashMap<PanelWidgetBase, ValueChangedEventListenerList<PanelStyle>>();
        }
        ValueChangedEventListenerList<PanelStyle> _listeners = gStyleListenersMap.get(this);
        if(_listeners==null){
            _listeners = new ValueChangedEventListenerList<PanelStyle>();
            gStyleListenersMap.put(this,_listeners);
        }
        _listeners.addListener((EventListener) listener);
    }
    
    /**
     * If the map or this panel's list is absent, nothing beyond the assertions happens.
     */
    public void removeStyleListener( EventListener<? super ValueChangedEvent<IPanelStyle>> listener) {
        assert(BaseWidgetsModule.check(listener!=null));
        assert(checkIsObjectManagerThread());
        assert(BaseWidgetsModule.check(gStyleListenersMap!=null));
        if(gStyleListenersMap!=null) {
            final ValueChangedEventListenerList<PanelStyle> _listeners = 
                gStyleListenersMap.get(this);
            if(_listeners!=null) {
                _listeners.removeListener((EventListener) listener);
                if(_listeners.getListenerCount()==0) {
                    gStyleListenersMap.remove(this);    
                }
            }
        }
    }
    
    /**
     * Class-wide map from panel to its style listeners.
     */
    private static HashMap<PanelWidgetBase,ValueChangedEventListenerList<PanelStyle>> gStyleListenersMap;
    
    /**
     * Current style, or null; within this class it is written only by doSetStyle.
     */
    protected PanelStyle mStyle;


    /**
     * Adds no checks of its own and delegates entirely to the superclass.
     */
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }
    
}
