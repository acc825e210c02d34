/*
 * Holds the state of a grid's row or column set as a model object: an integer gap, a
 * keep-same-length flag, a default child alignment kept within 0 to 1, and an ordered list of
 * slave row-or-column objects. Each scalar property takes the same path on change: the public
 * setter clamps, the protected do-setter compares with the stored value, stores it, calls an
 * overridable changed hook and then fires a value-changed event. Listeners are not kept in
 * instance fields but in static maps keyed by instance, created on first registration and cleared
 * per instance on last removal or on dispose. Every accessor asserts that it runs on the object
 * manager thread, and the shared maps have no locking of their own.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.widget.structure.iface.IGridRowsOrColumns;
import com.drarovan.widget.structure.iface.IGridRowsOrColumnsBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses can override the protected changed hooks to react after a property has been stored
 * and before its listeners are told.
 */
public abstract class GridRowsOrColumnsBase extends ModelObject implements IGridRowsOrColumnsBase
{
    protected GridRowsOrColumnsBase()
    {
    }


    protected final void initGridRowsOrColumnsProperties()
    {
    }


    @Override
    public void dispose()
    {
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // Removes this instance's entry from each static listener map before the base dispose
        // runs; because the maps hold their keys strongly, this is what releases a disposed
        // instance from them. Registered listeners are dropped without any event.
        if (gGapListenersMap != null)
            gGapListenersMap.remove(this);
        if (gShouldKeepSameLengthListenersMap != null)
            gShouldKeepSameLengthListenersMap.remove(this);
        if (gSlavesListenersMap != null)
            gSlavesListenersMap.remove(this);
        if (gDefaultChildWidgetAlignmentListenersMap != null)
            gDefaultChildWidgetAlignmentListenersMap.remove(this);

        super.dispose();
    }


    @Override
    public GridRowsOrColumns clone()
    {
        // The cast requires the runtime object to be a GridRowsOrColumns, otherwise a
        // ClassCastException is thrown.
        return new ObjectCloner().cloneObject((GridRowsOrColumns)this);
    }


    @Override
    public GridRowsOrColumnsClass<? extends GridRowsOrColumns> getDefinition()
    {
        // All instances share one static definition, from which the attribute and relationship
        // wrappers below take their per-property definitions.
        return GridRowsOrColumnsClass.CLASS_DEFINITION;
    }


    @Override
    public Int32Attribute getGapAttribute()
    {
        assert checkIsObjectManagerThread();
        // A new wrapper is built on each call; doSetGap uses one as the attribute it passes with
        // the value-changed event.
        return new Int32Attribute(this, getDefinition().getGapAttributeDefinition());
    }


    @Override
    public int getGap()
    {
        assert checkIsObjectManagerThread();
        return mGap;
    }


    @Override
    public void setGap(final int value)
    {
        assert checkIsObjectManagerThread();

        // The full int range is the only bound here, so every argument reaches doSetGap as passed.
        int _validValue = value;
        _validValue = Math.max(_validValue, Integer.MIN_VALUE);
        _validValue = Math.min(_validValue, Integer.MAX_VALUE);

        doSetGap(_validValue);
    }

    protected void doSetGap(final int value)
    {
        assert StructureWidgetsModule.check(value >= Integer.MIN_VALUE);
        assert StructureWidgetsModule.check(value <= Integer.MAX_VALUE);
        assert checkIsObjectManagerThread();

        // Equal values end the call, so setting the current gap calls neither the hook nor the
        // listeners. Example: with gap 4, setGap(4) does nothing; setGap(6) stores 6, calls
        // gapChanged(4), then fires the new value 6 with the old value 4.
        if (value != mGap) {
            final int _oldValue = mGap;
            mGap = value;
            // The field is updated before the hook and the event, so both already see the new
            // value through getGap and get the old one only as an argument.
            gapChanged(_oldValue);

            // The map is absent if no listener was ever added to any instance, and this instance
            // may have no entry; either case skips firing.
            if (gGapListenersMap != null) {
                final ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
                if (_listeners != null) {
                    final Int32Attribute _attribute = getGapAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     * This method gets called whenever the value of the gap property changes. As
     * a subclass you can override this method to get notified whenever the value
     * the property changes.
     */
    protected void gapChanged(final int oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addGapListener(final EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        // Registration on a disposed instance is rejected by assertion, since dispose has already
        // removed its map entries and nothing would remove a new one.
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        // The map is created lazily on the first registration for any instance and then shared by
        // all of them.
        if (gGapListenersMap == null)
            gGapListenersMap = new HashMap<>();

        // Each instance gets its own list on its first registration; later additions go into that
        // same list.
        ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gGapListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }


    @Override
    public void removeGapListener(final EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert checkIsObjectManagerThread();
        // Asserts that some listener was added at some point; with assertions off, the null checks
        // below turn the call into a no-op.
        assert StructureWidgetsModule.check(gGapListenersMap != null);

        if (gGapListenersMap != null) {
            final ValueChangedEventListenerList<Integer> _listeners = gGapListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Dropping the entry once the last listener goes keeps the map from holding this
                // instance with an empty list.
                if (_listeners.getListenerCount() == 0)
                    gGapListenersMap.remove(this);
            }
        }
    }


    /**
     * Default gap is zero; no event is fired for the initial value.
     */
    protected int mGap = 0;
    /**
     * Static and shared across all instances: one listener list per instance that currently has
     * gap listeners.
     */
    private static HashMap<GridRowsOrColumnsBase, ValueChangedEventListenerList<Integer>> gGapListenersMap;


    @Override
    public BoolAttribute getShouldKeepSameLengthAttribute()
    {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getShouldKeepSameLengthAttributeDefinition());
    }


    @Override
    public boolean shouldKeepSameLength()
    {
        assert checkIsObjectManagerThread();
        return mShouldKeepSameLength;
    }


    @Override
    public void setShouldKeepSameLength(final boolean value)
    {
        assert checkIsObjectManagerThread();
        // A boolean needs no clamping, so the setter passes straight through to the do-setter.
        doSetShouldKeepSameLength(value);
    }

    protected void doSetShouldKeepSameLength(final boolean value)
    {
        assert checkIsObjectManagerThread();

        // Same order as for the gap: store the field, call the hook with the old value, then
        // notify listeners; setting the current value fires nothing.
        if (value != mShouldKeepSameLength) {
            final boolean _oldValue = mShouldKeepSameLength;
            mShouldKeepSameLength = value;
            shouldKeepSameLengthChanged(_oldValue);

            if (gShouldKeepSameLengthListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners = gShouldKeepSameLengthListenersMap.get(this);
                if (_listeners != null) {
                    final BoolAttribute _attribute = getShouldKeepSameLengthAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     * This method gets called whenever the value of the shouldKeepSameLength
     * property changes. As a subclass you can override this method to get
     * notified whenever the value the property changes.
     */
    protected void shouldKeepSameLengthChanged(final boolean oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addShouldKeepSameLengthListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        if (gShouldKeepSameLengthListenersMap == null)
            gShouldKeepSameLengthListenersMap = new HashMap<>();

        ValueChangedEventListenerList<Boolean> _listeners = gShouldKeepSameLengthListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gShouldKeepSameLengthListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }


    @Override
    public void removeShouldKeepSameLengthListener(final EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gShouldKeepSameLengthListenersMap != null);

        if (gShouldKeepSameLengthListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners = gShouldKeepSameLengthListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                    gShouldKeepSameLengthListenersMap.remove(this);
            }
        }
    }


    protected boolean mShouldKeepSameLength = false;
    /**
     * Shared across instances like the gap map, holding a list only for instances with
     * keep-same-length listeners.
     */
    private static HashMap<GridRowsOrColumnsBase, ValueChangedEventListenerList<Boolean>> gShouldKeepSameLengthListenersMap;


    @SuppressWarnings("unchecked")
    @Override
    public List<? extends GridRowsOrColumns> getSlaves()
    {
        assert checkIsObjectManagerThread();
        // Returns a read-only view of the live list, so later adds and removes show through it;
        // after doClearSlaves replaces the list with null, a view taken earlier keeps the old
        // items. With no list yet, the shared empty list is returned.
        return mSlaves == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(mSlaves);
    }


    @SuppressWarnings("unchecked")
    @Override
    public OneToManyRelationship<? extends GridRowsOrColumns> getSlavesRelationship()
    {
        assert checkIsObjectManagerThread();
        // A fresh relationship wrapper per call, of the same kind built as the source of slave
        // list events.
        return new OneToManyRelationship<>(this, getDefinition().getSlavesRelationshipDefinition());
    }


    @Override
    public int getSlaveCount()
    {
        assert checkIsObjectManagerThread();
        // A null list means no slaves; it is created on the first add and goes back to null on
        // clear.
        return mSlaves == null ? 0 : mSlaves.size();
    }


    @Override
    public GridRowsOrColumns getSlaveAt(final int index)
    {
        assert StructureWidgetsModule.check(index >= 0);
        assert StructureWidgetsModule.check(index < getSlaveCount());
        assert checkIsObjectManagerThread();

        // Precondition 0 <= index < getSlaveCount() is checked only by the assertions above.
        return mSlaves.get(index);
    }


    @Override
    public int getSlaveIndex(final IGridRowsOrColumns slave)
    {
        assert StructureWidgetsModule.check(slave != null);
        assert StructureWidgetsModule.check(slave instanceof GridRowsOrColumns);
        assert checkIsObjectManagerThread();

        // indexOf compares with equals; the result is -1 both when no list exists and when the
        // slave is not in it.
        return mSlaves == null ? -1 : mSlaves.indexOf(slave);
    }


    public void addSlave(final GridRowsOrColumns slave, final int index)
    {
        assert checkIsObjectManagerThread();
        // The index may equal the count to append; doAddSlave asserts it lies within 0 to the
        // count.
        doAddSlave(slave, index);
    }


    public final void addSlave(final GridRowsOrColumns slave)
    {
        assert checkIsObjectManagerThread();
        // Appends at the end: with three slaves the new one goes to index 3.
        addSlave(slave, getSlaveCount());
    }


    public void clearSlaves()
    {
        assert checkIsObjectManagerThread();
        doClearSlaves();
    }


    public void removeSlave(final GridRowsOrColumns slave)
    {
        assert checkIsObjectManagerThread();
        // The position is looked up here and passed on; doRemoveSlave asserts the slave is present
        // at that position, so the slave must already be in the list.
        doRemoveSlave(slave, mSlaves.indexOf(slave));
    }


    @SuppressWarnings("unchecked")
    public void doAddSlave(final GridRowsOrColumns slave, final int index)
    {
        // Null is rejected with an exception even when assertions are disabled, unlike the other
        // preconditions, which are assertions only.
        if (slave == null)
            throw new IllegalArgumentException();

        // The same slave must not already be in the list.
        assert StructureWidgetsModule.check(mSlaves == null || !mSlaves.contains(slave));
        assert StructureWidgetsModule.check(index >= 0 && index <= getSlaveCount());
        assert checkIsObjectManagerThread();

        // The list is created on first insertion with room for ten; until then mSlaves stays null.
        if (mSlaves == null) {
            final int initialSize = 10;
            mSlaves = new ArrayList<>(initialSize);
        }

        // Insertion shifts later items right: slaves [A, B] with C added at index 1 become [A, C,
        // B], and listeners get an insertion at 1 with count 1.
        mSlaves.add(index, slave);

        if (gSlavesListenersMap != null) {
            final ListChangedListenerList<GridRowsOrColumns> _listeners = gSlavesListenersMap.get(this);
            if (_listeners != null) {
                final OneToManyRelationship _relationship =
                    new OneToManyRelationship<>(this, getDefinition().getSlavesRelationshipDefinition());
                // Fired after the insert, so listeners can already read the new item at the
                // reported index.
                _listeners.fireInsertedItems(_relationship, index, 1);
            }
        }
    }


    protected void doRemoveSlave(final GridRowsOrColumns slave, final int index)
    {
        assert StructureWidgetsModule.check(slave != null);
        assert StructureWidgetsModule.check(mSlaves != null);
        assert StructureWidgetsModule.check(mSlaves.contains(slave));
        assert StructureWidgetsModule.check(index >= 0 && index < mSlaves.size());
        assert StructureWidgetsModule.check(mSlaves.get(index).equals(slave));
        assert checkIsObjectManagerThread();

        // Listeners are told before the removal, so they can still read the item at that index.
        if (gSlavesListenersMap != null) {
            final ListChangedListenerList<GridRowsOrColumns> _listeners = gSlavesListenersMap.get(this);
            if (_listeners != null) {
                final OneToManyRelationship _relationship =
                    new OneToManyRelationship<>(this, getDefinition().getSlavesRelationshipDefinition());
                _listeners.fireAboutToRemoveItems(_relationship, index, 1);
            }
        }
        // Removes by position, not by object; the assertions above require that this position
        // holds the given slave.
        mSlaves.remove(index);
    }


    protected void doClearSlaves()
    {
        assert checkIsObjectManagerThread();

        // An absent or empty list fires nothing and is left as it is.
        if (mSlaves != null && !mSlaves.isEmpty()) {
            if (gSlavesListenersMap != null) {
                final ListChangedListenerList<GridRowsOrColumns> _listeners = gSlavesListenersMap.get(this);
                if (_listeners != null) {
                    final OneToManyRelationship _relationship =
                        new OneToManyRelationship<>(this, getDefinition().getSlavesRelationshipDefinition());
                    // One notice covers the whole range from 0 to the current size: with five
                    // slaves that is index 0 and count 5.
                    _listeners.fireAboutToRemoveItems(_relationship, 0, mSlaves.size());
                }
            }
            // The list is dropped rather than emptied, so getSlaveCount reads zero and the next
            // add creates a new list.
            mSlaves = null;
        }
    }


    @SuppressWarnings("unchecked")
    public void addSlaveListener(final ListChangedListener<? super GridRowsOrColumns> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        if (gSlavesListenersMap == null)
            gSlavesListenersMap = new HashMap<>();

        ListChangedListenerList<GridRowsOrColumns> _listeners = gSlavesListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ListChangedListenerList<>();
            gSlavesListenersMap.put(this, _listeners);
        }

        // The listener is registered together with a slaves relationship wrapper of this instance,
        // cast to ListValue.
        _listeners.addListChangedListener((ListValue<GridRowsOrColumns>)getSlavesRelationship(), listener);
    }


    @SuppressWarnings("unchecked")
    public void removeSlaveListener(final ListChangedListener<? super GridRowsOrColumns> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gSlavesListenersMap != null);

        if (gSlavesListenersMap != null) {
            final ListChangedListenerList<GridRowsOrColumns> _listeners = gSlavesListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListChangedListener((ListValue<GridRowsOrColumns>)getSlavesRelationship(), listener);
                // This list type reports hasListeners rather than a count; the entry is dropped
                // once no listener remains.
                if (!_listeners.hasListeners())
                    gSlavesListenersMap.remove(this);
            }
        }
    }


    /**
     * Shared across instances, holding a list only for instances with slave listeners.
     */
    private static HashMap<GridRowsOrColumnsBase, ListChangedListenerList<GridRowsOrColumns>> gSlavesListenersMap;
    /**
     * Null until the first slave is added and again after a clear.
     */
    protected List<GridRowsOrColumns> mSlaves;


    @Override
    public FloatAttribute getDefaultChildWidgetAlignmentAttribute()
    {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, getDefinition().getDefaultChildWidgetAlignmentAttributeDefinition());
    }


    @Override
    public float getDefaultChildWidgetAlignment()
    {
        assert checkIsObjectManagerThread();
        return mDefaultChildWidgetAlignment;
    }


    @Override
    public void setDefaultChildWidgetAlignment(final float value)
    {
        assert checkIsObjectManagerThread();

        float _validValue = value;
        // Clamps into [0, 1]: 1.7 becomes 1, -0.2 becomes 0 and 0.5 stays 0.5. The int bounds are
        // widened to float.
        _validValue = Math.max(_validValue, 0);
        _validValue = Math.min(_validValue, 1);

        doSetDefaultChildWidgetAlignment(_validValue);
    }

    protected void doSetDefaultChildWidgetAlignment(final float value)
    {
        assert StructureWidgetsModule.check(value >= 0);
        assert StructureWidgetsModule.check(value <= 1);
        assert checkIsObjectManagerThread();

        // Exact float comparison: any different value, however small the difference, counts as a
        // change and is announced.
        if (value != mDefaultChildWidgetAlignment) {
            final float _oldValue = mDefaultChildWidgetAlignment;
            mDefaultChildWidgetAlignment = value;
            defaultChildWidgetAlignmentChanged(_oldValue);

            if (gDefaultChildWidgetAlignmentListenersMap != null) {
                final ValueChangedEventListenerList<Float> _listeners =
                    gDefaultChildWidgetAlignmentListenersMap.get(this);
                if (_listeners != null) {
                    final FloatAttribute _attribute = getDefaultChildWidgetAlignmentAttribute();
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }


    /**
     * This method gets called whenever the value of the
     * defaultChildWidgetAlignment property changes. As a subclass you can
     * override this method to get notified whenever the value the property
     * changes.
     */
    protected void defaultChildWidgetAlignmentChanged(final float oldValue)
    {
        assert checkIsObjectManagerThread();
    }


    @Override
    public void addDefaultChildWidgetAlignmentListener(final EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());

        if (gDefaultChildWidgetAlignmentListenersMap == null)
            gDefaultChildWidgetAlignmentListenersMap = new HashMap<>();

        ValueChangedEventListenerList<Float> _listeners = gDefaultChildWidgetAlignmentListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gDefaultChildWidgetAlignmentListenersMap.put(this, _listeners);
        }

        _listeners.addListener(listener);
    }


    @Override
    public void removeDefaultChildWidgetAlignmentListener(final EventListener<? super ValueChangedEvent<Float>> listener)
    {
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gDefaultChildWidgetAlignmentListenersMap != null);

        if (gDefaultChildWidgetAlignmentListenersMap != null) {
            final ValueChangedEventListenerList<Float> _listeners = gDefaultChildWidgetAlignmentListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                if (_listeners.getListenerCount() == 0)
                    gDefaultChildWidgetAlignmentListenersMap.remove(this);
            }
        }
    }


    /**
     * The default of zero lies within the [0, 1] range that the setter enforces.
     */
    protected float mDefaultChildWidgetAlignment = 0;
    /**
     * Shared across instances, holding a list only for instances with alignment listeners, and
     * cleared per instance by dispose.
     */
    private static HashMap<GridRowsOrColumnsBase, ValueChangedEventListenerList<Float>>
        gDefaultChildWidgetAlignmentListenersMap;
}
