/*
 * Holds monitor preferences as a model object: an ordered list of monitor configurations that this
 * object parents, a second list of connected configurations, a connected-monitor count, and three
 * levels clamped to 0..100 (midtones, black level, grid intensity). Each public mutator checks the
 * thread and delegates to a do-method. The do-method calls an inherited about-to-change method,
 * updates the field, runs a change hook or reparents items, and then fires the listeners
 * registered for this instance. Listeners live in static maps shared by all instances, keyed by
 * instance and created on first registration, and dispose drops this instance's entries. Both
 * lists are created lazily and set back to null when cleared, so null reads as zero items.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.iface.monitors.IMonitorConfiguration;
import com.drarovan.widget.prefs.iface.monitors.IMonitorPreferencesBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract base whose accessors and mutators assume they run on the object-manager thread, as
 * every method asserts through checkIsObjectManagerThread; the static listener maps are not
 * synchronized and rely on that single thread.
 */
public abstract class MonitorPreferencesBase extends ModelObject implements IMonitorPreferencesBase {
    protected MonitorPreferencesBase() {
    }

    /**
     * Has no body here, so calling it sets nothing; the field initializers below already give the
     * defaults (0 connected monitors, 50 for each level).
     */
    protected final void initMonitorPreferencesProperties() {
    }

    /**
     * Removes this instance's entry from each of the six static listener maps before the inherited
     * disposal, so the shared maps stop referencing a disposed object; registered listeners are
     * simply dropped, not notified.
     */
    @Override
    public void dispose() {
        assert GuiPreferencesModule.check(!hasBeenDisposed());

        // Each map is null until its first listener registration, so every removal is guarded.
        if (gMonitorConfigurationsListenersMap != null)
            gMonitorConfigurationsListenersMap.remove(this);
        if (gConnectedMonitorConfigurationsListenersMap != null)
            gConnectedMonitorConfigurationsListenersMap.remove(this);
        if (gNumConnectedMonitorsListenersMap != null)
            gNumConnectedMonitorsListenersMap.remove(this);
        if (gMidtonesListenersMap != null)
            gMidtonesListenersMap.remove(this);
        if (gBlackLevelListenersMap != null)
            gBlackLevelListenersMap.remove(this);
        if (gGridIntensityListenersMap != null)
            gGridIntensityListenersMap.remove(this);

        super.dispose();
    }

    /**
     * Casts this to MonitorPreferences before cloning, so the runtime object must be a
     * MonitorPreferences; for any other subclass the cast throws ClassCastException.
     */
    @Override
    public MonitorPreferences clone() {
        return new ObjectCloner().cloneObject((MonitorPreferences) this);
    }

    /**
     * Every relationship and attribute definition used below comes from this single static class
     * definition.
     */
    @Override
    public MonitorPreferencesClass<? extends MonitorPreferences> getDefinition() {
        return MonitorPreferencesClass.CLASS_DEFINITION;
    }


    /*===============================================================
       monitor configurations
       ===============================================================*/

    @Override
    public List<? extends MonitorConfiguration> getMonitorConfigurations() {
        // Returns a read-only view rather than the field, so callers can't bypass the notifying
        // add and remove methods; a null list (never filled or cleared) reads as an empty list.
        assert checkIsObjectManagerThread();

        return mMonitorConfigurations == null ? Collections.<MonitorConfiguration>emptyList()
                : Collections.unmodifiableList(mMonitorConfigurations);
    }

    @Override
    public OneToManyRelationship<? extends MonitorConfiguration> getMonitorConfigurationsRelationship() {
        assert checkIsObjectManagerThread();

        // A new relationship wrapper is built on every call, pairing this object with the list's
        // definition; it holds no items itself.
        return new OneToManyRelationship<>(this, getDefinition().getMonitorConfigurationsRelationshipDefinition());
    }

    @Override
    public int getMonitorConfigurationCount() {
        assert checkIsObjectManagerThread();

        return mMonitorConfigurations == null ? 0 : mMonitorConfigurations.size();
    }

    @Override
    public MonitorConfiguration getMonitorConfigurationAt(int index) {
        // Index rules are checked only when assertions are enabled; without them an out-of-range
        // index, or any index while the list is null, fails inside List.get or as a
        // NullPointerException.
        assert GuiPreferencesModule.check(index >= 0);
        assert GuiPreferencesModule.check(index < getMonitorConfigurationCount());
        assert checkIsObjectManagerThread();

        return mMonitorConfigurations.get(index);
    }

    @Override
    public int getMonitorConfigurationIndex(IMonitorConfiguration monitorConfiguration) {
        assert GuiPreferencesModule.check(monitorConfiguration != null);
        assert GuiPreferencesModule.check(monitorConfiguration instanceof MonitorConfiguration);
        assert checkIsObjectManagerThread();

        // Returns -1 both when the list was never created and when the item is absent; indexOf
        // compares with equals.
        return mMonitorConfigurations == null ? -1 : mMonitorConfigurations.indexOf(monitorConfiguration);
    }

    /**
     * Public entry point, kept separate from doAddMonitorConfiguration so the thread check happens
     * before delegating; both are non-final and may be overridden.
     */
    public void addMonitorConfiguration(MonitorConfiguration monitorConfiguration, int index) {
        assert checkIsObjectManagerThread();
        doAddMonitorConfiguration(monitorConfiguration, index);
    }
    
    /**
     * Appends at the current count, so on an empty or null list the item lands at index 0.
     */
    public final void addMonitorConfiguration(MonitorConfiguration monitorConfiguration) {
        assert checkIsObjectManagerThread();
        addMonitorConfiguration(monitorConfiguration, getMonitorConfigurationCount());
    }

    public void clearMonitorConfigurations() {
        assert checkIsObjectManagerThread();
        doClearMonitorConfigurations();
    }

    /**
     * Looks up the item's position itself; the item must be in the list, since indexOf yields -1
     * otherwise, which the assertions in doRemoveMonitorConfiguration reject, and a null list is
     * dereferenced here directly. isDeleting is passed through unchanged to aboutToRemoveItem.
     */
    public void removeMonitorConfiguration(MonitorConfiguration monitorConfiguration, boolean isDeleting) {
        assert checkIsObjectManagerThread();
        doRemoveMonitorConfiguration(monitorConfiguration, mMonitorConfigurations.indexOf(monitorConfiguration), isDeleting );
    }

    /**
     * Inserts at index and makes this object the item's parent. A null item always throws
     * IllegalArgumentException, but a duplicate, an item that already has a parent, or an index
     * outside 0..count is caught only by assertions. The order matters: the about-to-insert call
     * happens before the list changes, the parent is set after the item is stored, and listeners
     * fire last so they see the finished state.
     */
    public void doAddMonitorConfiguration(MonitorConfiguration monitorConfiguration, int index) {
        if (monitorConfiguration == null)
            throw new IllegalArgumentException();
        assert GuiPreferencesModule.check(mMonitorConfigurations == null || !mMonitorConfigurations.contains(monitorConfiguration));
        assert GuiPreferencesModule.check(monitorConfiguration.getParent() == null);
        assert GuiPreferencesModule.check(index >= 0 && index <= getMonitorConfigurationCount());
        assert checkIsObjectManagerThread();

        // Lazy creation with room for 10 entries; the list stays null until the first insert and
        // after a clear.
        if (mMonitorConfigurations == null)
            mMonitorConfigurations = new ArrayList<>(10);

        aboutToInsertItem(getDefinition().getMonitorConfigurationsRelationshipDefinition(), this, monitorConfiguration, index);

        mMonitorConfigurations.add(index, monitorConfiguration);

        monitorConfiguration.setParentRelationship(getDefinition().getMonitorConfigurationsRelationshipDefinition(), this);

        // Reports the new child to the inherited descendant handling; the connected list below
        // does not do this because it does not own its items.
        descendantAdded(monitorConfiguration);

        if (gMonitorConfigurationsListenersMap != null) {
            final ListChangedListenerList<MonitorConfiguration> _listeners = gMonitorConfigurationsListenersMap.get(this);

            if (_listeners != null) {
                final OneToManyRelationship<MonitorConfiguration> _relationship
                        = new OneToManyRelationship<>(this, getDefinition().getMonitorConfigurationsRelationshipDefinition());
                // Reports one inserted item at index; for example appending to a list of 2 fires
                // index 2, count 1.
                _listeners.fireInsertedItems(_relationship, index, 1);
            }
        }
    }

    /**
     * Removes the item at index and clears its parent. The about-to-remove call and the listener
     * notice both run while the item is still in the list, so listeners can still read it at
     * index; only then is it removed and unparented.
     */
    protected void doRemoveMonitorConfiguration(MonitorConfiguration monitorConfiguration, int index,
                                                boolean isDeleting) {
        assert GuiPreferencesModule.check(monitorConfiguration != null);
        assert GuiPreferencesModule.check(mMonitorConfigurations != null);
        assert GuiPreferencesModule.check(mMonitorConfigurations.contains(monitorConfiguration));
        assert GuiPreferencesModule.check(monitorConfiguration.getParent() == this);
        assert GuiPreferencesModule.check(index >= 0 && index < mMonitorConfigurations.size());
        // The index and the item must agree: the entry at index has to equal the item passed in.
        assert GuiPreferencesModule.check(mMonitorConfigurations.get(index).equals(monitorConfiguration));
        assert checkIsObjectManagerThread();

        aboutToRemoveItem(getDefinition().getMonitorConfigurationsRelationshipDefinition(), this, monitorConfiguration, index, isDeleting);

        if (gMonitorConfigurationsListenersMap != null) {
            final ListChangedListenerList<MonitorConfiguration> _listeners = gMonitorConfigurationsListenersMap.get(this);

            if (_listeners != null) {
                final OneToManyRelationship<MonitorConfiguration> _relationship
                        = new OneToManyRelationship<>(this, getDefinition().getMonitorConfigurationsRelationshipDefinition());
                _listeners.fireAboutToRemoveItems(_relationship, index, 1);
            }
        }

        mMonitorConfigurations.remove(index);

        // Detaching the parent after removal leaves the item free to be added to another owner,
        // which doAddMonitorConfiguration requires.
        monitorConfiguration.setParentRelationship(null, null);
    }

    /**
     * Removes every item at once. An empty or null list returns early without any notification, so
     * listeners never see a zero-length removal.
     */
    protected void doClearMonitorConfigurations() {
        assert checkIsObjectManagerThread();

        if (mMonitorConfigurations == null || mMonitorConfigurations.isEmpty())
            return;

        aboutToRemoveAllItems(getDefinition().getMonitorConfigurationsRelationshipDefinition(), this);

        if (gMonitorConfigurationsListenersMap != null) {
            final ListChangedListenerList<MonitorConfiguration> _listeners = gMonitorConfigurationsListenersMap.get(this);

            if (_listeners != null) {
                final OneToManyRelationship<MonitorConfiguration> _relationship
                        = new OneToManyRelationship<>(this, getDefinition().getMonitorConfigurationsRelationshipDefinition());
                // A single notice covering the whole range, for example start 0 count 3 for three
                // items, sent before anything is removed.
                _listeners.fireAboutToRemoveItems(_relationship, 0, mMonitorConfigurations.size());
            }
        }

        // Every item is unparented so it can be re-added elsewhere; the list itself is then
        // dropped instead of emptied, and the next add allocates a fresh one.
        for (MonitorConfiguration _item : mMonitorConfigurations) {
            _item.setParentRelationship(null, null);
        }

        mMonitorConfigurations = null;
    }

    /**
     * Registers a list listener for this instance only. The shared map and this instance's
     * listener list are created on first use, and the listener is tied to this list's relationship
     * value; the new relationship is cast to ListValue, so it must be one.
     */
    public void addMonitorConfigurationListener(ListChangedListener<? super MonitorConfiguration> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(!hasBeenDisposed());

        if (gMonitorConfigurationsListenersMap == null)
            gMonitorConfigurationsListenersMap = new HashMap<>();

        ListChangedListenerList<MonitorConfiguration> _listeners = gMonitorConfigurationsListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ListChangedListenerList<>();
            gMonitorConfigurationsListenersMap.put(this, _listeners);
        }

        _listeners.addListChangedListener((ListValue<MonitorConfiguration>) getMonitorConfigurationsRelationship(), listener);
    }

    /**
     * The map is asserted to exist, but without assertions a missing map just returns. Once this
     * instance has no listeners left its entry is removed, so the static map does not keep the
     * object reachable.
     */
    public void removeMonitorConfigurationListener(ListChangedListener<? super MonitorConfiguration> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(gMonitorConfigurationsListenersMap != null);

        if (gMonitorConfigurationsListenersMap == null)
            return;

        final ListChangedListenerList<MonitorConfiguration> _listeners = gMonitorConfigurationsListenersMap.get(this);

        if (_listeners != null) {
            _listeners.removeListChangedListener((ListValue<MonitorConfiguration>) getMonitorConfigurationsRelationship(), listener);

            if (!_listeners.hasListeners())
                gMonitorConfigurationsListenersMap.remove(this);
        }
    }

    /**
     * Static, so it is shared across all instances and keyed by instance; entries must be removed
     * by removing listeners or by dispose, otherwise they outlive the object's use.
     */
    private static java.util.HashMap<MonitorPreferencesBase, ListChangedListenerList<MonitorConfiguration>>
            gMonitorConfigurationsListenersMap;


    /**
     * Null until the first insert and again after a clear; the read methods treat null as empty.
     */
    protected List<MonitorConfiguration> mMonitorConfigurations;


    /*===============================================================
       connected monitor configurations
       ===============================================================*/

    @Override
    public List<? extends MonitorConfiguration> getConnectedMonitorConfigurations() {
        assert checkIsObjectManagerThread();

        // Read-only view of the connected list, empty when the list is null, mirroring
        // getMonitorConfigurations.
        return mConnectedMonitorConfigurations == null ? Collections.<MonitorConfiguration>emptyList()
                : Collections.unmodifiableList(mConnectedMonitorConfigurations);
    }

    @Override
    public OneToManyRelationship<? extends MonitorConfiguration> getConnectedMonitorConfigurationsRelationship() {
        assert checkIsObjectManagerThread();

        // A fresh wrapper per call, bound to the connected-list definition rather than the
        // owned-list one.
        return new OneToManyRelationship<>(this,
                getDefinition().getConnectedMonitorConfigurationsRelationshipDefinition());
    }

    @Override
    public int getConnectedMonitorConfigurationCount() {
        assert checkIsObjectManagerThread();

        return mConnectedMonitorConfigurations == null ? 0 : mConnectedMonitorConfigurations.size();
    }

    @Override
    public MonitorConfiguration getConnectedMonitorConfigurationAt(int index) {
        // Checked only with assertions enabled; otherwise a bad index fails inside List.get.
        assert GuiPreferencesModule.check(index >= 0);
        assert GuiPreferencesModule.check(index < getConnectedMonitorConfigurationCount());
        assert checkIsObjectManagerThread();

        return mConnectedMonitorConfigurations.get(index);
    }

    @Override
    public int getConnectedMonitorConfigurationIndex(IMonitorConfiguration connectedMonitorConfiguration) {
        assert GuiPreferencesModule.check(connectedMonitorConfiguration != null);
        assert GuiPreferencesModule.check(connectedMonitorConfiguration instanceof MonitorConfiguration);
        assert checkIsObjectManagerThread();

        // -1 when the list is null or the item isn't in it.
        return mConnectedMonitorConfigurations == null ? -1 : mConnectedMonitorConfigurations.indexOf(connectedMonitorConfiguration);
    }

    public void addConnectedMonitorConfiguration(MonitorConfiguration connectedMonitorConfiguration, int index) {
        assert checkIsObjectManagerThread();
        doAddConnectedMonitorConfiguration(connectedMonitorConfiguration, index);
    }

    /**
     * Appends at the end by passing the current count as the index.
     */
    public final void addConnectedMonitorConfiguration(MonitorConfiguration connectedMonitorConfiguration) {
        assert checkIsObjectManagerThread();
        addConnectedMonitorConfiguration(connectedMonitorConfiguration, getConnectedMonitorConfigurationCount());
    }

    public void clearConnectedMonitorConfigurations() {
        assert checkIsObjectManagerThread();
        doClearConnectedMonitorConfigurations();
    }

    /**
     * The item must be present: a missing item gives indexOf -1, which the assertions reject, and
     * a null list is dereferenced here.
     */
    public void removeConnectedMonitorConfiguration(MonitorConfiguration connectedMonitorConfiguration) {
        assert checkIsObjectManagerThread();
        doRemoveConnectedMonitorConfiguration(connectedMonitorConfiguration, mConnectedMonitorConfigurations.indexOf(connectedMonitorConfiguration));
    }

    /**
     * Same insert sequence as doAddMonitorConfiguration but without reparenting or
     * descendantAdded, and without asserting the item has no parent. The same configuration can
     * therefore appear here while it also belongs to the owned list. A null item always throws
     * IllegalArgumentException; duplicates and a bad index are checked only by assertions.
     */
    public void doAddConnectedMonitorConfiguration(MonitorConfiguration connectedMonitorConfiguration, int index) {
        if (connectedMonitorConfiguration == null)
            throw new IllegalArgumentException();
        assert GuiPreferencesModule.check(mConnectedMonitorConfigurations == null || !mConnectedMonitorConfigurations.contains(connectedMonitorConfiguration));
        assert GuiPreferencesModule.check(index >= 0 && index <= getConnectedMonitorConfigurationCount());
        assert checkIsObjectManagerThread();

        if (mConnectedMonitorConfigurations == null)
            mConnectedMonitorConfigurations = new ArrayList<>(10);

        aboutToInsertItem(getDefinition().getConnectedMonitorConfigurationsRelationshipDefinition(),
                this, connectedMonitorConfiguration, index);

        mConnectedMonitorConfigurations.add(index, connectedMonitorConfiguration);

        if (gConnectedMonitorConfigurationsListenersMap != null) {
            final ListChangedListenerList<MonitorConfiguration> _listeners = gConnectedMonitorConfigurationsListenersMap.get(this);

            if (_listeners != null) {
                final OneToManyRelationship<MonitorConfiguration> _relationship
                        = new OneToManyRelationship<>(this, getDefinition().getConnectedMonitorConfigurationsRelationshipDefinition());
                // One inserted item at index is reported after the list has changed.
                _listeners.fireInsertedItems(_relationship, index, 1);
            }
        }
    }

    /**
     * Removes without touching the item's parent, since this list never set it, and always passes
     * false for isDeleting.
     */
    protected void doRemoveConnectedMonitorConfiguration(MonitorConfiguration connectedMonitorConfiguration, int index) {
        assert GuiPreferencesModule.check(connectedMonitorConfiguration != null);
        assert GuiPreferencesModule.check(mConnectedMonitorConfigurations != null);
        assert GuiPreferencesModule.check(mConnectedMonitorConfigurations.contains(connectedMonitorConfiguration));
        assert GuiPreferencesModule.check(index >= 0 && index < mConnectedMonitorConfigurations.size());
        assert GuiPreferencesModule.check(mConnectedMonitorConfigurations.get(index).equals(connectedMonitorConfiguration));
        assert checkIsObjectManagerThread();

        aboutToRemoveItem(getDefinition().getConnectedMonitorConfigurationsRelationshipDefinition(),
                this, connectedMonitorConfiguration, index, false);

        if (gConnectedMonitorConfigurationsListenersMap != null) {
            final ListChangedListenerList<MonitorConfiguration> _listeners = gConnectedMonitorConfigurationsListenersMap.get(this);

            if (_listeners != null) {
                final OneToManyRelationship<MonitorConfiguration> _relationship
                        = new OneToManyRelationship<>(this, getDefinition().getConnectedMonitorConfigurationsRelationshipDefinition());
                // Listeners are told before removal, so the item is still at index when they run.
                _listeners.fireAboutToRemoveItems(_relationship, index, 1);
            }
        }

        mConnectedMonitorConfigurations.remove(index);

    }

    /**
     * Clears the connected list with one notice over 0..size. Items keep whatever parent they had,
     * and the list is set to null; an empty or null list returns without notifying.
     */
    protected void doClearConnectedMonitorConfigurations() {
        assert checkIsObjectManagerThread();

        if (mConnectedMonitorConfigurations == null || mConnectedMonitorConfigurations.isEmpty())
            return;

        aboutToRemoveAllItems(getDefinition().getConnectedMonitorConfigurationsRelationshipDefinition(), this);

        if (gConnectedMonitorConfigurationsListenersMap != null) {
            final ListChangedListenerList<MonitorConfiguration> _listeners = gConnectedMonitorConfigurationsListenersMap.get(this);

            if (_listeners != null) {
                final OneToManyRelationship<MonitorConfiguration> _relationship
                        = new OneToManyRelationship<>(this, getDefinition().getConnectedMonitorConfigurationsRelationshipDefinition());
                _listeners.fireAboutToRemoveItems(_relationship, 0, mConnectedMonitorConfigurations.size());
            }
        }

        mConnectedMonitorConfigurations = null;
    }

    /**
     * Same lazy map and per-instance listener list as the owned list, but bound to the connected
     * relationship.
     */
    public void addConnectedMonitorConfigurationListener(ListChangedListener<? super MonitorConfiguration> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(!hasBeenDisposed());

        if (gConnectedMonitorConfigurationsListenersMap == null)
            gConnectedMonitorConfigurationsListenersMap = new HashMap<>();

        ListChangedListenerList<MonitorConfiguration> _listeners = gConnectedMonitorConfigurationsListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ListChangedListenerList<>();
            gConnectedMonitorConfigurationsListenersMap.put(this, _listeners);
        }

        _listeners.addListChangedListener((ListValue<MonitorConfiguration>) getConnectedMonitorConfigurationsRelationship(), listener);
    }

    /**
     * Drops this instance's map entry once its last listener is gone; a missing map returns
     * quietly when assertions are off.
     */
    public void removeConnectedMonitorConfigurationListener(ListChangedListener<? super MonitorConfiguration> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(gConnectedMonitorConfigurationsListenersMap != null);

        if (gConnectedMonitorConfigurationsListenersMap == null)
            return;

        final ListChangedListenerList<MonitorConfiguration> _listeners = gConnectedMonitorConfigurationsListenersMap.get(this);

        if (_listeners != null) {
            _listeners.removeListChangedListener((ListValue<MonitorConfiguration>) getConnectedMonitorConfigurationsRelationship(), listener);

            if (!_listeners.hasListeners())
                gConnectedMonitorConfigurationsListenersMap.remove(this);
        }
    }

    /**
     * Static and keyed by instance, like the owned-list map.
     */
    private static java.util.HashMap<MonitorPreferencesBase, ListChangedListenerList<MonitorConfiguration>>
            gConnectedMonitorConfigurationsListenersMap;


    /**
     * Holds references only; items here are not parented by this object.
     */
    protected List<MonitorConfiguration> mConnectedMonitorConfigurations;


    /*===============================================================
       num connected monitors
       ===============================================================*/

    @Override
    public Int32Attribute getNumConnectedMonitorsAttribute() {
        assert checkIsObjectManagerThread();

        // A new attribute wrapper per call, pairing this object with the count's definition;
        // listeners receive it as the changed value's source.
        return new Int32Attribute(this, getDefinition().getNumConnectedMonitorsAttributeDefinition());
    }

    @Override
    public int getNumConnectedMonitors() {
        assert checkIsObjectManagerThread();

        return mNumConnectedMonitors;
    }

    /**
     * Protected, so unlike the levels the count is not settable through the public interface.
     * Clamping to Integer.MIN_VALUE..MAX_VALUE leaves every int unchanged, so for example -3 is
     * stored as -3.
     */
    protected void setNumConnectedMonitors(int value) {
        assert checkIsObjectManagerThread();

        int _validValue = Math.max(value, java.lang.Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, java.lang.Integer.MAX_VALUE);
        doSetNumConnectedMonitors(_validValue);
    }

    /**
     * Setting the current value returns before any notification, so repeated sets are silent.
     * Otherwise the sequence is the about-to-change call, the store, the
     * numConnectedMonitorsChanged hook and then the listeners, which receive the new value and the
     * old one.
     */
    protected void doSetNumConnectedMonitors(int value) {
        assert GuiPreferencesModule.check(value >= java.lang.Integer.MIN_VALUE);
        assert GuiPreferencesModule.check(value <= java.lang.Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        if (value == mNumConnectedMonitors)
            return;

        aboutToChangeAttributeValue(getDefinition().getNumConnectedMonitorsAttributeDefinition(), this, value);

        // The old value must be captured before the store so both the hook and the listeners get
        // it.
        final int _oldValue = mNumConnectedMonitors;
        mNumConnectedMonitors = value;

        numConnectedMonitorsChanged(_oldValue);
        if (gNumConnectedMonitorsListenersMap != null) {
            final ValueChangedEventListenerList<Integer> _listeners = gNumConnectedMonitorsListenersMap.get(this);

            if (_listeners != null) {
                final Int32Attribute _attribute = getNumConnectedMonitorsAttribute();
                _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
        }
    }

    /**
     * Empty hook for subclasses, run after the field holds the new value and before listeners
     * fire.
     */
    protected void numConnectedMonitorsChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Registers a value listener for this instance, creating the shared map and this instance's
     * list on first use.
     */
    @Override
    public void addNumConnectedMonitorsListener(EventListener<? super ValueChangedEvent<java.lang.Integer>> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(!hasBeenDisposed());

        if (gNumConnectedMonitorsListenersMap == null)
            gNumConnectedMonitorsListenersMap = new HashMap<>();

        ValueChangedEventListenerList<Integer> _listeners = gNumConnectedMonitorsListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gNumConnectedMonitorsListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     * Unlike the add method, this does not assert a non-null listener. When the last listener is
     * removed the instance's entry is dropped.
     */
    @Override
    public void removeNumConnectedMonitorsListener(EventListener<? super ValueChangedEvent<java.lang.Integer>> listener) {
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(gNumConnectedMonitorsListenersMap != null);

        if (gNumConnectedMonitorsListenersMap == null)
            return;

        final ValueChangedEventListenerList<Integer> _listeners = gNumConnectedMonitorsListenersMap.get(this);

        if (_listeners != null) {
            _listeners.removeListener(listener);

            if (_listeners.getListenerCount() == 0)
                gNumConnectedMonitorsListenersMap.remove(this);
        }
    }

    /**
     * Static and keyed by instance; dispose removes this instance's entry.
     */
    private static java.util.HashMap<MonitorPreferencesBase, ValueChangedEventListenerList<Integer>>
            gNumConnectedMonitorsListenersMap;


    /**
     * Starts at 0 and is changed only through setNumConnectedMonitors or
     * doSetNumConnectedMonitors.
     */
    protected int mNumConnectedMonitors = 0;


    /*===============================================================
       midtones
       ===============================================================*/

    @Override
    public Int32Attribute getMidtonesAttribute() {
        assert checkIsObjectManagerThread();

        // A fresh attribute wrapper per call for the midtones definition.
        return new Int32Attribute(this, getDefinition().getMidtonesAttributeDefinition());
    }

    @Override
    public int getMidtones() {
        assert checkIsObjectManagerThread();

        return mMidtones;
    }

    /**
     * Clamps into 0..100 rather than rejecting: for example 130 becomes 100 and -5 becomes 0. A
     * clamped value equal to the current one then produces no notification.
     */
    @Override
    public void setMidtones(int value) {
        assert checkIsObjectManagerThread();

        int _validValue = Math.max(value, 0);
        _validValue = Math.min(_validValue, 100);
        doSetMidtones(_validValue);
    }

    /**
     * Requires 0..100, asserted only. The range fits in a byte, so the narrowing store below loses
     * nothing; a value outside it passed here directly with assertions off would wrap, for example
     * 200 is stored as -56.
     */
    protected void doSetMidtones(int value) {
        assert GuiPreferencesModule.check(value >= 0);
        assert GuiPreferencesModule.check(value <= 100);
        assert checkIsObjectManagerThread();

        if (value == mMidtones)
            return;

        // Called before the field changes, with the new value, so the inherited code sees the old
        // state.
        aboutToChangeAttributeValue(getDefinition().getMidtonesAttributeDefinition(), this, value);

        final int _oldValue = mMidtones;
        mMidtones = (byte) value;

        // The hook runs before listeners, so a subclass reacting in midtonesChanged has finished
        // before any outside observer is told.
        midtonesChanged(_oldValue);
        if (gMidtonesListenersMap != null) {
            final ValueChangedEventListenerList<Integer> _listeners = gMidtonesListenersMap.get(this);

            if (_listeners != null) {
                final Int32Attribute _attribute = getMidtonesAttribute();
                _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
        }
    }

    /**
     * Empty hook for subclasses; receives the value held before the change.
     */
    protected void midtonesChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Lazily creates the shared map and this instance's listener list, then adds the listener.
     */
    @Override
    public void addMidtonesListener(EventListener<? super ValueChangedEvent<java.lang.Integer>> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(!hasBeenDisposed());

        if (gMidtonesListenersMap == null)
            gMidtonesListenersMap = new HashMap<>();

        ValueChangedEventListenerList<Integer> _listeners = gMidtonesListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gMidtonesListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     * No null check on the listener; an emptied list removes this instance from the map.
     */
    @Override
    public void removeMidtonesListener(EventListener<? super ValueChangedEvent<java.lang.Integer>> listener) {
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(gMidtonesListenersMap != null);

        if (gMidtonesListenersMap == null)
            return;

        final ValueChangedEventListenerList<Integer> _listeners = gMidtonesListenersMap.get(this);

        if (_listeners != null) {
            _listeners.removeListener(listener);

            if (_listeners.getListenerCount() == 0)
                gMidtonesListenersMap.remove(this);
        }
    }

    /**
     * Static and keyed by instance; dispose clears this instance's entry.
     */
    private static java.util.HashMap<MonitorPreferencesBase, ValueChangedEventListenerList<Integer>>
            gMidtonesListenersMap;


    /**
     * Stored as a byte since the clamped range 0..100 fits; read back widened to int. Defaults to
     * 50.
     */
    protected byte mMidtones = 50;


    /*===============================================================
       black level
       ===============================================================*/

    @Override
    public Int32Attribute getBlackLevelAttribute() {
        assert checkIsObjectManagerThread();

        // A new attribute wrapper per call for the black-level definition.
        return new Int32Attribute(this, getDefinition().getBlackLevelAttributeDefinition());
    }

    @Override
    public int getBlackLevel() {
        assert checkIsObjectManagerThread();

        return mBlackLevel;
    }

    /**
     * Clamps into 0..100: for example 250 becomes 100 and -1 becomes 0, before delegating.
     */
    @Override
    public void setBlackLevel(int value) {
        assert checkIsObjectManagerThread();

        int _validValue = Math.max(value, 0);
        _validValue = Math.min(_validValue, 100);
        doSetBlackLevel(_validValue);
    }

    /**
     * Same change sequence as midtones: an equal value returns silently; otherwise the
     * about-to-change call, the byte store, the blackLevelChanged hook and then the listeners with
     * new and old values.
     */
    protected void doSetBlackLevel(int value) {
        assert GuiPreferencesModule.check(value >= 0);
        assert GuiPreferencesModule.check(value <= 100);
        assert checkIsObjectManagerThread();

        if (value == mBlackLevel)
            return;

        aboutToChangeAttributeValue(getDefinition().getBlackLevelAttributeDefinition(), this, value);

        final int _oldValue = mBlackLevel;
        // The narrowing cast is lossless for the asserted 0..100 range.
        mBlackLevel = (byte) value;

        blackLevelChanged(_oldValue);
        if (gBlackLevelListenersMap != null) {
            final ValueChangedEventListenerList<Integer> _listeners = gBlackLevelListenersMap.get(this);

            if (_listeners != null) {
                final Int32Attribute _attribute = getBlackLevelAttribute();
                _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
        }
    }

    /**
     * Empty hook for subclasses, called after the store and before listeners.
     */
    protected void blackLevelChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Registers for this instance only; the map and the per-instance list are created on first
     * use.
     */
    @Override
    public void addBlackLevelListener(EventListener<? super ValueChangedEvent<java.lang.Integer>> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(!hasBeenDisposed());

        if (gBlackLevelListenersMap == null)
            gBlackLevelListenersMap = new HashMap<>();

        ValueChangedEventListenerList<Integer> _listeners = gBlackLevelListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gBlackLevelListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     * Removes the listener and drops the instance's entry once no listeners remain.
     */
    @Override
    public void removeBlackLevelListener(EventListener<? super ValueChangedEvent<java.lang.Integer>> listener) {
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(gBlackLevelListenersMap != null);

        if (gBlackLevelListenersMap == null)
            return;

        final ValueChangedEventListenerList<Integer> _listeners = gBlackLevelListenersMap.get(this);

        if (_listeners != null) {
            _listeners.removeListener(listener);

            if (_listeners.getListenerCount() == 0)
                gBlackLevelListenersMap.remove(this);
        }
    }

    /**
     * Static and keyed by instance; dispose clears this instance's entry.
     */
    private static java.util.HashMap<MonitorPreferencesBase, ValueChangedEventListenerList<Integer>>
            gBlackLevelListenersMap;


    /**
     * Defaults to 50; byte storage holds the 0..100 range exactly.
     */
    protected byte mBlackLevel = 50;


    /*===============================================================
       grid intensity
       ===============================================================*/

    @Override
    public Int32Attribute getGridIntensityAttribute() {
        assert checkIsObjectManagerThread();

        // A fresh attribute wrapper per call for the grid-intensity definition.
        return new Int32Attribute(this, getDefinition().getGridIntensityAttributeDefinition());
    }

    @Override
    public int getGridIntensity() {
        assert checkIsObjectManagerThread();

        return mGridIntensity;
    }

    /**
     * Clamps into 0..100, so for example 101 becomes 100; no change is reported if the clamped
     * value equals the current one.
     */
    @Override
    public void setGridIntensity(int value) {
        assert checkIsObjectManagerThread();

        int _validValue = Math.max(value, 0);
        _validValue = Math.min(_validValue, 100);
        doSetGridIntensity(_validValue);
    }

    /**
     * Same ordered sequence as the other levels: an equality check, the about-to-change call, the
     * store, the gridIntensityChanged hook, then the listeners.
     */
    protected void doSetGridIntensity(int value) {
        assert GuiPreferencesModule.check(value >= 0);
        assert GuiPreferencesModule.check(value <= 100);
        assert checkIsObjectManagerThread();

        if (value == mGridIntensity)
            return;

        aboutToChangeAttributeValue(getDefinition().getGridIntensityAttributeDefinition(), this, value);

        // Captured before the store so the hook and listeners get the prior value.
        final int _oldValue = mGridIntensity;
        mGridIntensity = (byte) value;

        gridIntensityChanged(_oldValue);
        if (gGridIntensityListenersMap != null) {
            final ValueChangedEventListenerList<Integer> _listeners = gGridIntensityListenersMap.get(this);

            if (_listeners != null) {
                final Int32Attribute _attribute = getGridIntensityAttribute();
                _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
        }
    }

    /**
     * Empty hook for subclasses, run between the store and the listener notice.
     */
    protected void gridIntensityChanged(int oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Lazily creates the shared map and this instance's list before adding the listener.
     */
    @Override
    public void addGridIntensityListener(EventListener<? super ValueChangedEvent<java.lang.Integer>> listener) {
        assert GuiPreferencesModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(!hasBeenDisposed());

        if (gGridIntensityListenersMap == null)
            gGridIntensityListenersMap = new HashMap<>();

        ValueChangedEventListenerList<Integer> _listeners = gGridIntensityListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gGridIntensityListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }

    /**
     * Drops this instance's entry once the last listener is removed; a missing map returns when
     * assertions are off.
     */
    @Override
    public void removeGridIntensityListener(EventListener<? super ValueChangedEvent<java.lang.Integer>> listener) {
        assert checkIsObjectManagerThread();
        assert GuiPreferencesModule.check(gGridIntensityListenersMap != null);

        if (gGridIntensityListenersMap == null)
            return;

        final ValueChangedEventListenerList<Integer> _listeners = gGridIntensityListenersMap.get(this);

        if (_listeners != null) {
            _listeners.removeListener(listener);

            if (_listeners.getListenerCount() == 0)
                gGridIntensityListenersMap.remove(this);
        }
    }

    /**
     * Static and keyed by instance, so it is shared by all instances; dispose removes this
     * instance's entry.
     */
    private static java.util.HashMap<MonitorPreferencesBase, ValueChangedEventListenerList<Integer>>
            gGridIntensityListenersMap;


    /**
     * Defaults to 50, held as a byte within the clamped 0..100 range.
     */
    protected byte mGridIntensity = 50;
}
