/*
 * Stores sixteen boolean flags for a widget debugger's columns on a model object. Each flag has a
 * plain getter, a public setter, a BoolAttribute view and its own change listeners. A setter
 * delegates to a protected doSet method, which writes the field only on a real change, then calls
 * an overridable changed hook with the old value, then fires that flag's listeners if any exist.
 * Listener lists are not held by the instance: each flag has one static map, shared by all
 * instances and created on first add, from an object to its list, and dispose removes this
 * object's entries from all sixteen maps. Each getter, setter, hook and listener method asserts it
 * runs on the object-manager thread.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.debug.iface.IWidgetDebuggerStateBase;

import java.util.HashMap;

/**
 * Abstract, so only subclasses are instantiated; a new object starts with each flag at its field
 * initializer, twelve of them true and four false.
 */
public abstract class WidgetDebuggerStateBase extends ModelObject implements
    IWidgetDebuggerStateBase {
    protected WidgetDebuggerStateBase() {
                
                // protect den constructor
                }
                
    protected final void initWidgetDebuggerStateProperties() {
                }

    /**
     * Drops this object's listener list from each of the sixteen static maps, skipping any map
     * that was never created because no object ever added a listener for that flag, and only then
     * calls the superclass. Without these removals the shared maps would keep this object and its
     * listeners reachable after disposal, since a HashMap holds its keys strongly. The leading
     * assertion makes a second dispose fail when assertions are enabled. Lists are discarded
     * whole, so listeners get no event; a later setter call still runs the changed hook but finds
     * nothing to fire.
     */
    @Override
    public void dispose() {
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        if (gShowIsVisibleColumnListenersMap != null) {
            gShowIsVisibleColumnListenersMap.remove(this);
        }
        if (gShowIsEnabledColumnListenersMap != null) {
            gShowIsEnabledColumnListenersMap.remove(this);
        }
        if (gShowFocusStateColumnListenersMap != null) {
            gShowFocusStateColumnListenersMap.remove(this);
        }
        if (gShowDataModelColumnListenersMap != null) {
            gShowDataModelColumnListenersMap.remove(this);
        }
        if (gShowBackgroundColorColumnListenersMap != null) {
            gShowBackgroundColorColumnListenersMap.remove(this);
        }
        if (gShowHashColumnListenersMap != null) {
            gShowHashColumnListenersMap.remove(this);
        }
        if (gShowPositionColumnListenersMap != null) {
            gShowPositionColumnListenersMap.remove(this);
        }
        if (gShowSizeColumnListenersMap != null) {
            gShowSizeColumnListenersMap.remove(this);
        }
        if (gShowMinSizeColumnListenersMap != null) {
            gShowMinSizeColumnListenersMap.remove(this);
        }
        if (gShowMaxSizeColumnListenersMap != null) {
            gShowMaxSizeColumnListenersMap.remove(this);
        }
        if (gShowPreferredSizeColumnListenersMap != null) {
            gShowPreferredSizeColumnListenersMap.remove(this);
        }
        if (gShowEffectiveMinSizeColumnListenersMap != null) {
            gShowEffectiveMinSizeColumnListenersMap.remove(this);
        }
        if (gShowEffectiveMaxSizeColumnListenersMap != null) {
            gShowEffectiveMaxSizeColumnListenersMap.remove(this);
        }
        if (gShowEffectivePreferredSizeColumnListenersMap != null) {
            gShowEffectivePreferredSizeColumnListenersMap.remove(this);
        }
        if (gShowWidthResizePolicyColumnListenersMap != null) {
            gShowWidthResizePolicyColumnListenersMap.remove(this);
        }
        if (gShowHeightResizePolicyColumnListenersMap != null) {
            gShowHeightResizePolicyColumnListenersMap.remove(this);
        }
        super.dispose();
    }

    /**
     * Copies through an ObjectCloner instead of Object.clone. The cast to WidgetDebuggerState
     * requires the runtime object to be that type or a subtype of it; any other subclass of this
     * base gets a ClassCastException here.
     */
    @Override
    public WidgetDebuggerState clone() {
        return new ObjectCloner().cloneObject((WidgetDebuggerState) this);
    }

    /**
     * Returns the one shared class definition whatever the runtime subclass; every attribute
     * getter below asks it for that flag's attribute definition.
     */
    @Override
    public WidgetDebuggerStateClass <? extends WidgetDebuggerState> getDefinition() {
        return WidgetDebuggerStateClass.CLASS_DEFINITION;
    }

    /**
     * Builds a new BoolAttribute pairing this object with the flag's definition on every call, so
     * two calls return two separate wrappers; doSetShowIsVisibleColumn builds one only when there
     * are listeners to receive it.
     */
    @Override
    public BoolAttribute getShowIsVisibleColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowIsVisibleColumnAttributeDefinition());
    }

    /**
     * Reads the field directly; besides doSetShowIsVisibleColumn, subclasses can write it because
     * it is protected, and such writes fire no hook or listener.
     */
    @Override
    public boolean getShowIsVisibleColumn() {
        assert checkIsObjectManagerThread();
		return mShowIsVisibleColumn;
	}

    /**
     * All work is in doSetShowIsVisibleColumn, so a subclass overriding that method changes what
     * this public setter does as well.
     */
    @Override
    public void setShowIsVisibleColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowIsVisibleColumn(value);
	}

    /**
     * Writes and notifies only on a real change. With the field at its default true, passing true
     * returns at once; passing false stores false, calls showIsVisibleColumnChanged(true), then
     * fires the listeners with new value false and old value true.
     */
    protected void doSetShowIsVisibleColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowIsVisibleColumn) {
            // Saved before the write because both the hook and the listeners need the replaced
            // value and the field no longer holds it afterwards.
            final boolean _oldValue = mShowIsVisibleColumn;
            mShowIsVisibleColumn = value;
            // The hook runs after the write, so a getter inside it already sees the new value, and
            // before the listeners, so whatever it does is in place when they are told.
            showIsVisibleColumnChanged(_oldValue);
            // The map is null until some object adds the first listener for this flag, and this
            // object's entry is absent when it has none or all were removed; either way nothing is
            // fired and no attribute is built.
            if (gShowIsVisibleColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowIsVisibleColumnListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getShowIsVisibleColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Called only from doSetShowIsVisibleColumn and only after an actual change, with the value
     * that was replaced; the new value is already in the field.
     */
    protected void showIsVisibleColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    /**
     * Appends the listener to this object's list, creating the shared map and then this object's
     * list on first use. The assertions require a non-null listener, the object-manager thread and
     * an object not yet disposed; with assertions off none of these is checked. Whether the same
     * listener added twice is stored twice is left to addListener.
     */
    @Override
    public void addShowIsVisibleColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // Created lazily and never set back to null, so this branch runs once per program run for
        // this flag, on the first add by any object.
        if (gShowIsVisibleColumnListenersMap == null) {
            gShowIsVisibleColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowIsVisibleColumnListenersMap.get(this);
                // One list per object, made on this object's first add for this flag; later adds
                // reuse it.
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowIsVisibleColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    /**
     * Takes the listener out of this object's list and drops the list from the map once it is
     * empty, so doSet stops building attributes for this object and the map no longer keeps it
     * reachable. The assertion requires that some object added a listener for this flag earlier;
     * with assertions off, a remove with no map or no list for this object does nothing.
     */
    @Override
    public void removeShowIsVisibleColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(gShowIsVisibleColumnListenersMap != null);

        if (gShowIsVisibleColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowIsVisibleColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    // An empty list is deleted rather than kept, so a later add starts a fresh one
                    // through the null check in the add method.
                    if (_listeners.getListenerCount() == 0) {
                        gShowIsVisibleColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true for every new instance.
     */
    protected boolean mShowIsVisibleColumn = true;

    /**
     * Shared by all instances and keyed by the object whose listeners it holds; an entry exists
     * from that object's first add until its last remove or its dispose. It has no locking of its
     * own; every method that touches it except dispose asserts the object-manager thread.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowIsVisibleColumnListenersMap;

    /**
     * Like the visible flag's attribute, this builds a fresh BoolAttribute for the enabled-column
     * definition on each call.
     */
    @Override
    public BoolAttribute getShowIsEnabledColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowIsEnabledColumnAttributeDefinition());
    }

    @Override
    public boolean getShowIsEnabledColumn() {
        assert checkIsObjectManagerThread();
		return mShowIsEnabledColumn;
	}

    /**
     * Public entry point; overriding doSetShowIsEnabledColumn is the way to intercept it.
     */
    @Override
    public void setShowIsEnabledColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowIsEnabledColumn(value);
	}

    /**
     * With the default true, setting false calls showIsEnabledColumnChanged(true) and fires
     * listeners with new false, old true; setting true afterwards calls the hook with false and
     * fires new true, old false. Setting the value already held does nothing at all.
     */
    protected void doSetShowIsEnabledColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowIsEnabledColumn) {
            final boolean _oldValue = mShowIsEnabledColumn;
            mShowIsEnabledColumn = value;
            showIsEnabledColumnChanged(_oldValue);
            if (gShowIsEnabledColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowIsEnabledColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Built only after a list was found, so a change with no listeners allocates
                    // nothing.
                    final BoolAttribute _attribute = getShowIsEnabledColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Empty here; an override sees the new value in mShowIsEnabledColumn and the replaced one as
     * its argument.
     */
    protected void showIsEnabledColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowIsEnabledColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // The first add for this flag by any instance creates the map that every instance uses
        // from then on.
        if (gShowIsEnabledColumnListenersMap == null) {
            gShowIsEnabledColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowIsEnabledColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowIsEnabledColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    /**
     * Removing the last of this object's listeners deletes its entry, so the next change builds no
     * attribute for it.
     */
    @Override
    public void removeShowIsEnabledColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(gShowIsEnabledColumnListenersMap != null);

        if (gShowIsEnabledColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowIsEnabledColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    if (_listeners.getListenerCount() == 0) {
                        gShowIsEnabledColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowIsEnabledColumn = true;

    /**
     * Listener lists for the enabled flag, one per object that has any; dispose removes the entry
     * for the disposed object.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowIsEnabledColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the focus-state definition; callers must not count on
     * getting the same object twice.
     */
    @Override
    public BoolAttribute getShowFocusStateColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowFocusStateColumnAttributeDefinition());
    }

    @Override
    public boolean getShowFocusStateColumn() {
        assert checkIsObjectManagerThread();
		return mShowFocusStateColumn;
	}

    @Override
    public void setShowFocusStateColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowFocusStateColumn(value);
	}

    /**
     * This flag starts false, so the first call that does anything is with true: the field becomes
     * true, showFocusStateColumnChanged(false) runs, then listeners receive new value true and old
     * value false.
     */
    protected void doSetShowFocusStateColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowFocusStateColumn) {
            final boolean _oldValue = mShowFocusStateColumn;
            mShowFocusStateColumn = value;
            showFocusStateColumnChanged(_oldValue);
            if (gShowFocusStateColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowFocusStateColumnListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute passed to listeners names this flag, so one listener object
                    // added to several flags can tell which one changed.
                    final BoolAttribute _attribute = getShowFocusStateColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Runs before any listener of this flag is notified of the same change.
     */
    protected void showFocusStateColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    /**
     * Asserts a non-null listener, the object-manager thread and a live object before touching the
     * shared map.
     */
    @Override
    public void addShowFocusStateColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        if (gShowFocusStateColumnListenersMap == null) {
            gShowFocusStateColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowFocusStateColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowFocusStateColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowFocusStateColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // With assertions on, fails if no object has ever added a focus-state listener; the null
        // check just below covers that case when assertions are off.
        assert DebuggerWidgetStateModule.check(gShowFocusStateColumnListenersMap != null);

        if (gShowFocusStateColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowFocusStateColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    if (_listeners.getListenerCount() == 0) {
                        gShowFocusStateColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts false, one of the four flags that do.
     */
    protected boolean mShowFocusStateColumn = false;

    /**
     * Listener lists for the focus-state flag, keyed by object and shared by all instances.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowFocusStateColumnListenersMap;

    @Override
    public BoolAttribute getShowDataModelColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowDataModelColumnAttributeDefinition());
    }

    @Override
    public boolean getShowDataModelColumn() {
        assert checkIsObjectManagerThread();
		return mShowDataModelColumn;
	}

    @Override
    public void setShowDataModelColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowDataModelColumn(value);
	}

    /**
     * Starts false: passing false changes nothing, passing true stores true, calls the hook with
     * false and fires new true, old false.
     */
    protected void doSetShowDataModelColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowDataModelColumn) {
            final boolean _oldValue = mShowDataModelColumn;
            mShowDataModelColumn = value;
            // Hook before listeners, field before hook; moving the write later would let the hook
            // read the stale value.
            showDataModelColumnChanged(_oldValue);
            if (gShowDataModelColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowDataModelColumnListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getShowDataModelColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Empty here; an override receives the value that was replaced, false on the first effective
     * change since the flag starts false.
     */
    protected void showDataModelColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowDataModelColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        if (gShowDataModelColumnListenersMap == null) {
            gShowDataModelColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        // Looks up only this object's list; lists of other objects in the same map are left alone.
        ValueChangedEventListenerList <Boolean> _listeners = gShowDataModelColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowDataModelColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowDataModelColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(gShowDataModelColumnListenersMap != null);

        if (gShowDataModelColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowDataModelColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    // Checked after the removal, so the entry goes exactly when this object's list
                    // has become empty.
                    if (_listeners.getListenerCount() == 0) {
                        gShowDataModelColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts false.
     */
    protected boolean mShowDataModelColumn = false;

    /**
     * Listener lists for the data-model flag; emptied per object by remove or dispose.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowDataModelColumnListenersMap;

    /**
     * New BoolAttribute per call for the background-color definition.
     */
    @Override
    public BoolAttribute getShowBackgroundColorColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowBackgroundColorColumnAttributeDefinition());
    }

    @Override
    public boolean getShowBackgroundColorColumn() {
        assert checkIsObjectManagerThread();
		return mShowBackgroundColorColumn;
	}

    @Override
    public void setShowBackgroundColorColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowBackgroundColorColumn(value);
	}

    /**
     * Starts false, so setShowBackgroundColorColumn(true) is the first call with effect: stores
     * true, calls the hook with false, fires new true, old false; a second true does nothing.
     */
    protected void doSetShowBackgroundColorColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowBackgroundColorColumn) {
            final boolean _oldValue = mShowBackgroundColorColumn;
            mShowBackgroundColorColumn = value;
            showBackgroundColorColumnChanged(_oldValue);
            if (gShowBackgroundColorColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowBackgroundColorColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Only reached when this object has a non-null list in an existing map.
                    final BoolAttribute _attribute = getShowBackgroundColorColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Runs only on an actual change; a repeated value never reaches it.
     */
    protected void showBackgroundColorColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowBackgroundColorColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // Shared map made on the first add for this flag by any object; it then stays for the rest
        // of the run.
        if (gShowBackgroundColorColumnListenersMap == null) {
            gShowBackgroundColorColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowBackgroundColorColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowBackgroundColorColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowBackgroundColorColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Asserts that the map exists, meaning some object added a background-color listener
        // earlier; with assertions off the guard below makes the call a no-op.
        assert DebuggerWidgetStateModule.check(gShowBackgroundColorColumnListenersMap != null);

        if (gShowBackgroundColorColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowBackgroundColorColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    if (_listeners.getListenerCount() == 0) {
                        gShowBackgroundColorColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts false.
     */
    protected boolean mShowBackgroundColorColumn = false;

    /**
     * Listener lists for the background-color flag, one per object with listeners.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowBackgroundColorColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the hash-column definition.
     */
    @Override
    public BoolAttribute getShowHashColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowHashColumnAttributeDefinition());
    }

    @Override
    public boolean getShowHashColumn() {
        assert checkIsObjectManagerThread();
		return mShowHashColumn;
	}

    @Override
    public void setShowHashColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowHashColumn(value);
	}

    /**
     * Starts false: calling with true stores it, calls showHashColumnChanged(false), then fires
     * new true, old false; calling with false right after reverses this and fires new false, old
     * true.
     */
    protected void doSetShowHashColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowHashColumn) {
            final boolean _oldValue = mShowHashColumn;
            mShowHashColumn = value;
            showHashColumnChanged(_oldValue);
            if (gShowHashColumnListenersMap != null) {
                // Lookup uses this object as key, so only its own listeners hear its changes.
                final ValueChangedEventListenerList <Boolean> _listeners = gShowHashColumnListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getShowHashColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Empty here; an override can read the new value through getShowHashColumn.
     */
    protected void showHashColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowHashColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // First add for this flag on any object creates the map.
        if (gShowHashColumnListenersMap == null) {
            gShowHashColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowHashColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowHashColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowHashColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(gShowHashColumnListenersMap != null);

        if (gShowHashColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowHashColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Count taken after the removal, so the entry is dropped as soon as the last
                    // listener leaves.
                    _listeners.removeListener(listener);
                    if (_listeners.getListenerCount() == 0) {
                        gShowHashColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts false, the last of the four flags that do.
     */
    protected boolean mShowHashColumn = false;

    /**
     * Listener lists for the hash flag, keyed by object; dispose removes this object's list.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowHashColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the position-column definition.
     */
    @Override
    public BoolAttribute getShowPositionColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowPositionColumnAttributeDefinition());
    }

    @Override
    public boolean getShowPositionColumn() {
        assert checkIsObjectManagerThread();
		return mShowPositionColumn;
	}

    @Override
    public void setShowPositionColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowPositionColumn(value);
	}

    /**
     * Starts true: passing false stores false, calls showPositionColumnChanged(true) and fires new
     * false, old true; passing true again restores it and fires new true, old false.
     */
    protected void doSetShowPositionColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowPositionColumn) {
            final boolean _oldValue = mShowPositionColumn;
            mShowPositionColumn = value;
            // The hook sees the field already updated; listeners follow the hook.
            showPositionColumnChanged(_oldValue);
            if (gShowPositionColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowPositionColumnListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getShowPositionColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Reached only through doSetShowPositionColumn after a change.
     */
    protected void showPositionColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowPositionColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // Map created here on the first add for this flag by any object, and shared from then on.
        if (gShowPositionColumnListenersMap == null) {
            gShowPositionColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowPositionColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowPositionColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowPositionColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(gShowPositionColumnListenersMap != null);

        // A remove with no map, or with no list for this object, leaves everything as it was.
        if (gShowPositionColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowPositionColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    if (_listeners.getListenerCount() == 0) {
                        gShowPositionColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowPositionColumn = true;

    /**
     * Listener lists for the position flag; one entry per object with listeners.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowPositionColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the size-column definition.
     */
    @Override
    public BoolAttribute getShowSizeColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowSizeColumnAttributeDefinition());
    }

    @Override
    public boolean getShowSizeColumn() {
        assert checkIsObjectManagerThread();
		return mShowSizeColumn;
	}

    @Override
    public void setShowSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowSizeColumn(value);
	}

    /**
     * Starts true: only a call with false does anything at first, storing false, calling the hook
     * with true and firing new false, old true.
     */
    protected void doSetShowSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowSizeColumn) {
            final boolean _oldValue = mShowSizeColumn;
            mShowSizeColumn = value;
            showSizeColumnChanged(_oldValue);
            if (gShowSizeColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Built after a list was found, so a change without listeners allocates
                    // nothing.
                    final BoolAttribute _attribute = getShowSizeColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Empty here; an override gets the replaced value and reads the new one from the field.
     */
    protected void showSizeColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // Shared map created on the first add for this flag by any object.
        if (gShowSizeColumnListenersMap == null) {
            gShowSizeColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowSizeColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowSizeColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // With assertions on, requires that some object added a size listener earlier.
        assert DebuggerWidgetStateModule.check(gShowSizeColumnListenersMap != null);

        if (gShowSizeColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    if (_listeners.getListenerCount() == 0) {
                        gShowSizeColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowSizeColumn = true;

    /**
     * Listener lists for the size flag, keyed by object and cleared per object by dispose.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowSizeColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the min-size definition.
     */
    @Override
    public BoolAttribute getShowMinSizeColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowMinSizeColumnAttributeDefinition());
    }

    @Override
    public boolean getShowMinSizeColumn() {
        assert checkIsObjectManagerThread();
		return mShowMinSizeColumn;
	}

    @Override
    public void setShowMinSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowMinSizeColumn(value);
	}

    /**
     * Starts true; setting false fires new false, old true after calling
     * showMinSizeColumnChanged(true). A repeat of the current value is a no-op.
     */
    protected void doSetShowMinSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowMinSizeColumn) {
            final boolean _oldValue = mShowMinSizeColumn;
            mShowMinSizeColumn = value;
            showMinSizeColumnChanged(_oldValue);
            if (gShowMinSizeColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowMinSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Attribute created only when there is a list to fire to.
                    final BoolAttribute _attribute = getShowMinSizeColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Runs before this flag's listeners are notified of the same change.
     */
    protected void showMinSizeColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowMinSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // Map created on the first add for this flag by any object and never reset.
        if (gShowMinSizeColumnListenersMap == null) {
            gShowMinSizeColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowMinSizeColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowMinSizeColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowMinSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(gShowMinSizeColumnListenersMap != null);

        if (gShowMinSizeColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowMinSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    // The entry is removed once empty, so the map stops keeping this object
                    // reachable.
                    if (_listeners.getListenerCount() == 0) {
                        gShowMinSizeColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowMinSizeColumn = true;

    /**
     * Listener lists for the min-size flag, one per object.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowMinSizeColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the max-size definition.
     */
    @Override
    public BoolAttribute getShowMaxSizeColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowMaxSizeColumnAttributeDefinition());
    }

    @Override
    public boolean getShowMaxSizeColumn() {
        assert checkIsObjectManagerThread();
		return mShowMaxSizeColumn;
	}

    @Override
    public void setShowMaxSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowMaxSizeColumn(value);
	}

    /**
     * Starts true: false stores false, calls showMaxSizeColumnChanged(true), fires new false, old
     * true; true afterwards calls the hook with false and fires new true, old false.
     */
    protected void doSetShowMaxSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowMaxSizeColumn) {
            final boolean _oldValue = mShowMaxSizeColumn;
            mShowMaxSizeColumn = value;
            showMaxSizeColumnChanged(_oldValue);
            if (gShowMaxSizeColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowMaxSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Built only after a list for this object was found.
                    final BoolAttribute _attribute = getShowMaxSizeColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Empty here; an override may read getShowMaxSizeColumn for the new value.
     */
    protected void showMaxSizeColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowMaxSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // First add for this flag by any object creates the shared map.
        if (gShowMaxSizeColumnListenersMap == null) {
            gShowMaxSizeColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowMaxSizeColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowMaxSizeColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowMaxSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Asserts that the map exists; with assertions off the guard below makes the call
        // harmless.
        assert DebuggerWidgetStateModule.check(gShowMaxSizeColumnListenersMap != null);

        if (gShowMaxSizeColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowMaxSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    if (_listeners.getListenerCount() == 0) {
                        gShowMaxSizeColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowMaxSizeColumn = true;

    /**
     * Listener lists for the max-size flag, keyed by object.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowMaxSizeColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the preferred-size definition.
     */
    @Override
    public BoolAttribute getShowPreferredSizeColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowPreferredSizeColumnAttributeDefinition());
    }

    @Override
    public boolean getShowPreferredSizeColumn() {
        assert checkIsObjectManagerThread();
		return mShowPreferredSizeColumn;
	}

    @Override
    public void setShowPreferredSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowPreferredSizeColumn(value);
	}

    /**
     * Starts true; the first effective call is with false, which runs the hook with true and then
     * fires new false, old true.
     */
    protected void doSetShowPreferredSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowPreferredSizeColumn) {
            final boolean _oldValue = mShowPreferredSizeColumn;
            mShowPreferredSizeColumn = value;
            showPreferredSizeColumnChanged(_oldValue);
            if (gShowPreferredSizeColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowPreferredSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Only reached when listeners exist for this object.
                    final BoolAttribute _attribute = getShowPreferredSizeColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Called once per actual change, never for a repeated value.
     */
    protected void showPreferredSizeColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowPreferredSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // Shared map made on the first add for this flag by any object.
        if (gShowPreferredSizeColumnListenersMap == null) {
            gShowPreferredSizeColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowPreferredSizeColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowPreferredSizeColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowPreferredSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(gShowPreferredSizeColumnListenersMap != null);

        if (gShowPreferredSizeColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowPreferredSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    // Checked after the removal; the entry goes when the list becomes empty.
                    if (_listeners.getListenerCount() == 0) {
                        gShowPreferredSizeColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowPreferredSizeColumn = true;

    /**
     * Listener lists for the preferred-size flag, one per object with listeners.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowPreferredSizeColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the effective-min-size definition.
     */
    @Override
    public BoolAttribute getShowEffectiveMinSizeColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowEffectiveMinSizeColumnAttributeDefinition());
    }

    @Override
    public boolean getShowEffectiveMinSizeColumn() {
        assert checkIsObjectManagerThread();
		return mShowEffectiveMinSizeColumn;
	}

    @Override
    public void setShowEffectiveMinSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowEffectiveMinSizeColumn(value);
	}

    /**
     * Starts true: setting false stores it, calls showEffectiveMinSizeColumnChanged(true), then
     * fires new false, old true.
     */
    protected void doSetShowEffectiveMinSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowEffectiveMinSizeColumn) {
            final boolean _oldValue = mShowEffectiveMinSizeColumn;
            mShowEffectiveMinSizeColumn = value;
            showEffectiveMinSizeColumnChanged(_oldValue);
            if (gShowEffectiveMinSizeColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowEffectiveMinSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    // The attribute is built here only when a list exists.
                    final BoolAttribute _attribute = getShowEffectiveMinSizeColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Empty here; an override sees the new value in the field and the old one as its argument.
     */
    protected void showEffectiveMinSizeColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowEffectiveMinSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // Map created on the first add for this flag by any object.
        if (gShowEffectiveMinSizeColumnListenersMap == null) {
            gShowEffectiveMinSizeColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowEffectiveMinSizeColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowEffectiveMinSizeColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowEffectiveMinSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Requires, with assertions on, that some object added an effective-min-size listener
        // earlier.
        assert DebuggerWidgetStateModule.check(gShowEffectiveMinSizeColumnListenersMap != null);

        if (gShowEffectiveMinSizeColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowEffectiveMinSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    if (_listeners.getListenerCount() == 0) {
                        gShowEffectiveMinSizeColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowEffectiveMinSizeColumn = true;

    /**
     * Listener lists for the effective-min-size flag, keyed by object.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowEffectiveMinSizeColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the effective-max-size definition.
     */
    @Override
    public BoolAttribute getShowEffectiveMaxSizeColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowEffectiveMaxSizeColumnAttributeDefinition());
    }

    @Override
    public boolean getShowEffectiveMaxSizeColumn() {
        assert checkIsObjectManagerThread();
		return mShowEffectiveMaxSizeColumn;
	}

    @Override
    public void setShowEffectiveMaxSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowEffectiveMaxSizeColumn(value);
	}

    /**
     * Starts true; false then true gives two events, first new false, old true, then new true, old
     * false, each after its hook call.
     */
    protected void doSetShowEffectiveMaxSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowEffectiveMaxSizeColumn) {
            final boolean _oldValue = mShowEffectiveMaxSizeColumn;
            mShowEffectiveMaxSizeColumn = value;
            showEffectiveMaxSizeColumnChanged(_oldValue);
            if (gShowEffectiveMaxSizeColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowEffectiveMaxSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Built only when there are listeners for this object.
                    final BoolAttribute _attribute = getShowEffectiveMaxSizeColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Runs before listeners of this flag for the same change.
     */
    protected void showEffectiveMaxSizeColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowEffectiveMaxSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // First add for this flag by any object creates the map.
        if (gShowEffectiveMaxSizeColumnListenersMap == null) {
            gShowEffectiveMaxSizeColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowEffectiveMaxSizeColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowEffectiveMaxSizeColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowEffectiveMaxSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(gShowEffectiveMaxSizeColumnListenersMap != null);

        if (gShowEffectiveMaxSizeColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowEffectiveMaxSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    // Entry removed once the list is empty.
                    if (_listeners.getListenerCount() == 0) {
                        gShowEffectiveMaxSizeColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowEffectiveMaxSizeColumn = true;

    /**
     * Listener lists for the effective-max-size flag, one per object with listeners.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowEffectiveMaxSizeColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the effective-preferred-size definition.
     */
    @Override
    public BoolAttribute getShowEffectivePreferredSizeColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowEffectivePreferredSizeColumnAttributeDefinition());
    }

    @Override
    public boolean getShowEffectivePreferredSizeColumn() {
        assert checkIsObjectManagerThread();
		return mShowEffectivePreferredSizeColumn;
	}

    @Override
    public void setShowEffectivePreferredSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowEffectivePreferredSizeColumn(value);
	}

    /**
     * Starts true: only a call with false acts at first, storing false, calling the hook with true
     * and firing new false, old true.
     */
    protected void doSetShowEffectivePreferredSizeColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowEffectivePreferredSizeColumn) {
            final boolean _oldValue = mShowEffectivePreferredSizeColumn;
            mShowEffectivePreferredSizeColumn = value;
            showEffectivePreferredSizeColumnChanged(_oldValue);
            if (gShowEffectivePreferredSizeColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowEffectivePreferredSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Attribute created only after a list was found.
                    final BoolAttribute _attribute = getShowEffectivePreferredSizeColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Empty here; an override receives the replaced value.
     */
    protected void showEffectivePreferredSizeColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowEffectivePreferredSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // Shared map made on the first add for this flag by any object.
        if (gShowEffectivePreferredSizeColumnListenersMap == null) {
            gShowEffectivePreferredSizeColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowEffectivePreferredSizeColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowEffectivePreferredSizeColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowEffectivePreferredSizeColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // With assertions on, requires that the map was created by an earlier add.
        assert DebuggerWidgetStateModule.check(gShowEffectivePreferredSizeColumnListenersMap != null);

        if (gShowEffectivePreferredSizeColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowEffectivePreferredSizeColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    if (_listeners.getListenerCount() == 0) {
                        gShowEffectivePreferredSizeColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowEffectivePreferredSizeColumn = true;

    /**
     * Listener lists for the effective-preferred-size flag, keyed by object.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowEffectivePreferredSizeColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the width-resize-policy definition.
     */
    @Override
    public BoolAttribute getShowWidthResizePolicyColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowWidthResizePolicyColumnAttributeDefinition());
    }

    @Override
    public boolean getShowWidthResizePolicyColumn() {
        assert checkIsObjectManagerThread();
		return mShowWidthResizePolicyColumn;
	}

    @Override
    public void setShowWidthResizePolicyColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowWidthResizePolicyColumn(value);
	}

    /**
     * Starts true: setting false stores false, calls showWidthResizePolicyColumnChanged(true),
     * fires new false, old true; setting false again does nothing.
     */
    protected void doSetShowWidthResizePolicyColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowWidthResizePolicyColumn) {
            final boolean _oldValue = mShowWidthResizePolicyColumn;
            mShowWidthResizePolicyColumn = value;
            showWidthResizePolicyColumnChanged(_oldValue);
            if (gShowWidthResizePolicyColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowWidthResizePolicyColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Built only when this object has listeners for this flag.
                    final BoolAttribute _attribute = getShowWidthResizePolicyColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Called only after an actual change.
     */
    protected void showWidthResizePolicyColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowWidthResizePolicyColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // Map created on the first add for this flag by any object, then kept.
        if (gShowWidthResizePolicyColumnListenersMap == null) {
            gShowWidthResizePolicyColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowWidthResizePolicyColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowWidthResizePolicyColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowWidthResizePolicyColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(gShowWidthResizePolicyColumnListenersMap != null);

        if (gShowWidthResizePolicyColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowWidthResizePolicyColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    // Entry removed once the list is empty, so doSet stops building attributes for
                    // this object.
                    if (_listeners.getListenerCount() == 0) {
                        gShowWidthResizePolicyColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowWidthResizePolicyColumn = true;

    /**
     * Listener lists for the width-resize-policy flag, one per object.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowWidthResizePolicyColumnListenersMap;

    /**
     * Fresh BoolAttribute per call for the height-resize-policy definition.
     */
    @Override
    public BoolAttribute getShowHeightResizePolicyColumnAttribute() {
        assert checkIsObjectManagerThread();

        return new BoolAttribute(this, getDefinition()
            .getShowHeightResizePolicyColumnAttributeDefinition());
    }

    @Override
    public boolean getShowHeightResizePolicyColumn() {
        assert checkIsObjectManagerThread();
		return mShowHeightResizePolicyColumn;
	}

    @Override
    public void setShowHeightResizePolicyColumn(final boolean value) {
        assert checkIsObjectManagerThread();
		doSetShowHeightResizePolicyColumn(value);
	}

    /**
     * Starts true: false stores false, calls showHeightResizePolicyColumnChanged(true), then fires
     * new false, old true; true afterwards fires new true, old false.
     */
    protected void doSetShowHeightResizePolicyColumn(final boolean value) {
        assert checkIsObjectManagerThread();
        if (value != mShowHeightResizePolicyColumn) {
            final boolean _oldValue = mShowHeightResizePolicyColumn;
            mShowHeightResizePolicyColumn = value;
            showHeightResizePolicyColumnChanged(_oldValue);
            if (gShowHeightResizePolicyColumnListenersMap != null) {
                final ValueChangedEventListenerList <Boolean> _listeners = gShowHeightResizePolicyColumnListenersMap.get(this);
                if (_listeners != null) {
                    // Attribute built only when a list was found.
                    final BoolAttribute _attribute = getShowHeightResizePolicyColumnAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                 }
            }
        }
    }
                
    /**
     * Empty here; an override reads the new value from the field.
     */
    protected void showHeightResizePolicyColumnChanged(final boolean oldValue) {
        assert checkIsObjectManagerThread();

        // nothing to do
        // subclasses may override
        }
                
    @Override
    public void addShowHeightResizePolicyColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert DebuggerWidgetStateModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert DebuggerWidgetStateModule.check(!hasBeenDisposed());

        // First add for this flag by any object creates the shared map.
        if (gShowHeightResizePolicyColumnListenersMap == null) {
            gShowHeightResizePolicyColumnListenersMap = new HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>>();
        }
        ValueChangedEventListenerList <Boolean> _listeners = gShowHeightResizePolicyColumnListenersMap.get(this);
                if (_listeners == null) {
                    _listeners = new ValueChangedEventListenerList <Boolean>();
                    gShowHeightResizePolicyColumnListenersMap.put(this, _listeners);
                }
        _listeners.addListener(listener);
        }

    @Override
    public void removeShowHeightResizePolicyColumnListener(final EventListener <? super ValueChangedEvent <Boolean>> listener) {
        assert checkIsObjectManagerThread();
        // Requires, with assertions on, that some object added a height-resize-policy listener
        // earlier; the guard below covers the case when assertions are off.
        assert DebuggerWidgetStateModule.check(gShowHeightResizePolicyColumnListenersMap != null);

        if (gShowHeightResizePolicyColumnListenersMap != null) {
            final ValueChangedEventListenerList <Boolean> _listeners = gShowHeightResizePolicyColumnListenersMap.get(this);
                if (_listeners != null) {
                    _listeners.removeListener(listener);
                    if (_listeners.getListenerCount() == 0) {
                        gShowHeightResizePolicyColumnListenersMap.remove(this);
                    }
                }
        }
    }

    /**
     * Starts true.
     */
    protected boolean mShowHeightResizePolicyColumn = true;

    /**
     * Listener lists for the height-resize-policy flag, keyed by object; dispose removes the entry
     * for the disposed object.
     */
    private static HashMap <WidgetDebuggerStateBase, ValueChangedEventListenerList <Boolean>> gShowHeightResizePolicyColumnListenersMap;
}
