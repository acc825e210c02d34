/*
 * Keeps, for an auto-hide box widget, an ordered list of other widgets in the widgets-to-hide
 * relationship, with read accessors, add, remove and clear mutators, and registration of
 * list-change listeners. Public mutators assert the object-manager thread and delegate to the do*
 * methods, which AutoHideBoxWidgetClass also calls when it routes requests by relationship ID.
 * Those methods update mWidgetsToHide and notify only the listeners registered for this instance.
 * All listeners live in one static map keyed by widget, so an entry is dropped on dispose or when
 * its last listener goes. The list is created on the first add and set back to null by clear, and
 * every reader treats null as empty.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.structure.iface.IAutoHideBoxWidgetBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Auto Hide Box Widget
 */
public abstract class AutoHideBoxWidgetBase
    extends  BoxWidget
    implements IAutoHideBoxWidgetBase  {
    
    /**
     * Don't access this object directly!<br>
     * Getter is: getWidgetsToHide<br>
     * Wraps a list[iface] with the standard list interface: getWidgetsToHideRelationship, getWidgetsToHideCount, getWidgetsToHideAt, getWidgetsToHideIndex, addWidgetsToHide, removeWidgetsToHide<br>
     */
    protected List<Widget> mWidgetsToHide;
    
    /**
     * Protected, so instances come from the concrete subclass; AutoHideBoxWidgetClass builds them
     * through allocate and newInstance.
     */
    protected AutoHideBoxWidgetBase() {
        super();
    }

    
    /**
     * Empty because the relationship needs no setup: mWidgetsToHide starts null and is created on
     * the first add.
     */
    protected final void initAutoHideBoxWidgetProperties() {
    }
    
    
    @Override
    public void dispose() {
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        // Drops this widget's entry from the shared static listener map before the superclass
        // disposes it; otherwise the map would keep the disposed widget and its listeners
        // reachable.
        if (gWidgetsToHideListenersMap != null) {
            gWidgetsToHideListenersMap.remove(this);
        }
        super.dispose();
    }
    
    
    @Override
    public AutoHideBoxWidget clone() {
        // The cast throws ClassCastException unless this object is an AutoHideBoxWidget;
        // ObjectCloner does the copying.
        return new ObjectCloner().cloneObject((AutoHideBoxWidget)this);
    }
    
    
    @Override
    public AutoHideBoxWidgetClass<? extends AutoHideBoxWidget> getDefinition() {
        // Every instance reports the single shared CLASS_DEFINITION, which also supplies the
        // relationship definition used by the listener events below.
        return AutoHideBoxWidgetClass.CLASS_DEFINITION;
    }
    
    
    /**
     * The widgets that are automatically hidden when this widget is hidden.
     */
    @Override
    public List<? extends Widget> getWidgetsToHide() {
        assert checkIsObjectManagerThread();
        // Returns a read-only view, so callers cannot change the list without going through the
        // do* methods and their events; a null list, never added to or cleared, gives the shared
        // empty list.
        return (mWidgetsToHide == null) ? (List<Widget>)Collections.EMPTY_LIST : Collections.unmodifiableList(mWidgetsToHide);
    }
    
    
    @Override
    public OneToManyRelationship<? extends Widget> getWidgetsToHideRelationship() {
        assert checkIsObjectManagerThread();
        // A new wrapper is built on each call, pairing this owner with the lazily created
        // relationship definition.
        return new OneToManyRelationship<Widget>(this, (OneToManyRelationshipDefinition<Widget>)getDefinition().getWidgetsToHideRelationshipDefinition());
    }
    
    
    @Override
    public int getWidgetsToHideCount() {
        assert checkIsObjectManagerThread();
        // A null list counts as zero, so the index bound in getWidgetsToHideAt excludes every
        // index until something is added.
        return (mWidgetsToHide == null) ? 0 : mWidgetsToHide.size();
    }
    
    
    @Override
    public Widget getWidgetsToHideAt(final int aIndex) {
        assert StructureWidgetsModule.check(aIndex >= 0);
        assert StructureWidgetsModule.check(aIndex < getWidgetsToHideCount());
        assert checkIsObjectManagerThread();
        // Callers must keep 0 <= aIndex < count; the list is read without a null check.
        return mWidgetsToHide.get(aIndex);
    }
    
    
    @Override
    public int getWidgetsToHideIndex(final IWidget aWidgetsToHide) {
        assert StructureWidgetsModule.check(aWidgetsToHide != null);
        assert StructureWidgetsModule.check(aWidgetsToHide instanceof Widget);
        assert checkIsObjectManagerThread();
        // Returns -1 when the widget is absent or the list is null; indexOf matches by equals.
        return (mWidgetsToHide == null) ? -1 : mWidgetsToHide.indexOf(aWidgetsToHide);
    }
    
    
    /**
     * Sets the widgets to hide or show when this widget is hidden or shown.
     */
    public void addWidgetsToHide(final Widget aWidgetsToHide, final int aIndex) {
        assert checkIsObjectManagerThread();
        doAddWidgetsToHide(aWidgetsToHide, aIndex);
    }
    
    
    /**
     * Sets the widgets to hide or show when this widget is hidden or shown.
     */
    public final void addWidgetsToHide(final Widget aWidgetsToHide) {
        assert checkIsObjectManagerThread();
        // Appends at the current count; with three entries the widget goes to index 3.
        addWidgetsToHide(aWidgetsToHide, getWidgetsToHideCount());
    }
    
    
    /**
     * The widgets that are automatically hidden when this widget is hidden.
     */
    public void clearWidgetsToHide() {
        assert checkIsObjectManagerThread();
        doClearWidgetsToHide();
    }
    
    
    /**
     * Sets the widgets to hide or show when this widget is hidden or shown.
     */
    public void removeWidgetsToHide(final Widget aWidgetsToHide) {
        assert checkIsObjectManagerThread();
        // The position is looked up first because the do* method needs both the item and its index
        // to report the right slot to listeners.
        doRemoveWidgetsToHide(aWidgetsToHide, mWidgetsToHide.indexOf(aWidgetsToHide));
    }
    
    
    /**
     * The widgets that are automatically hidden when this widget is hidden.
     */
    public void doAddWidgetsToHide(final Widget aWidgetsToHide, final int aIndex) {
        // Null is rejected even with assertions off, while duplicates and indexes outside 0 to
        // count are only asserted.
        if (aWidgetsToHide == null) throw new IllegalArgumentException();
        assert StructureWidgetsModule.check((mWidgetsToHide == null) || !mWidgetsToHide.contains(aWidgetsToHide));
        assert StructureWidgetsModule.check((aIndex >= 0) && (aIndex <= getWidgetsToHideCount()));
        assert checkIsObjectManagerThread();
        if (mWidgetsToHide == null) {
            // Created on first use, so widgets that never get entries hold no list.
            mWidgetsToHide = new ArrayList<Widget>(10);
        }
        // Insertion happens before the event, so listeners see the new entry in place; adding at 1
        // to [a, b] gives [a, new, b] and fires inserted at 1 with count 1.
        mWidgetsToHide.add(aIndex, aWidgetsToHide);
        if (gWidgetsToHideListenersMap != null) {
            // Only listeners registered for this instance are notified; other widgets' entries in
            // the shared map are untouched.
            final ListChangedListenerList<Widget> _listeners = gWidgetsToHideListenersMap.get(this);
            if (_listeners != null) {
                OneToManyRelationship<Widget> _relationship = new OneToManyRelationship<Widget>(this, (OneToManyRelationshipDefinition<Widget>)getDefinition().getWidgetsToHideRelationshipDefinition());
                _listeners.fireInsertedItems(_relationship, aIndex, 1);
            }
        }
    }
    
    
    /**
     * The widgets that are automatically hidden when this widget is hidden.
     */
    protected void doRemoveWidgetsToHide(final Widget aWidgetsToHide, final int aIndex) {
        assert StructureWidgetsModule.check(aWidgetsToHide != null);
        assert StructureWidgetsModule.check(mWidgetsToHide != null);
        assert StructureWidgetsModule.check(mWidgetsToHide.contains(aWidgetsToHide));
        assert StructureWidgetsModule.check((aIndex >= 0) && (aIndex < mWidgetsToHide.size()));
        assert StructureWidgetsModule.check(mWidgetsToHide.get(aIndex).equals(aWidgetsToHide));
        assert checkIsObjectManagerThread();
        if (gWidgetsToHideListenersMap != null) {
            final ListChangedListenerList<Widget> _listeners = gWidgetsToHideListenersMap.get(this);
            if (_listeners != null) {
                OneToManyRelationship<Widget> _relationship = new OneToManyRelationship<Widget>(this, (OneToManyRelationshipDefinition<Widget>)getDefinition().getWidgetsToHideRelationshipDefinition());
                // Fired before the removal, unlike insertion, so listeners can still read the item
                // at aIndex.
                _listeners.fireAboutToRemoveItems(_relationship, aIndex, 1);
            }
        }
        // Removes by position, not by object, so the index must match the asserted item.
        mWidgetsToHide.remove(aIndex);
    }
    
    
    /**
     * The widgets that are automatically hidden when this widget is hidden.
     */
    protected void doClearWidgetsToHide() {
        assert checkIsObjectManagerThread();
        // Nothing happens and no event fires when the list is null or already empty.
        if ((mWidgetsToHide != null) && !mWidgetsToHide.isEmpty()) {
            if (gWidgetsToHideListenersMap != null) {
                final ListChangedListenerList<Widget> _listeners = gWidgetsToHideListenersMap.get(this);
                if (_listeners != null) {
                    OneToManyRelationship<Widget> _relationship = new OneToManyRelationship<Widget>(this, (OneToManyRelationshipDefinition<Widget>)getDefinition().getWidgetsToHideRelationshipDefinition());
                    // One event covers the whole range; three entries fire about-to-remove at 0
                    // with count 3.
                    _listeners.fireAboutToRemoveItems(_relationship, 0, mWidgetsToHide.size());
                }
            }
            // The list is dropped, not emptied, returning to the null state that readers treat as
            // empty; the next add creates a new list.
            mWidgetsToHide = null;
        }
    }
    
    
    /**
     * One static map shared by every instance, keyed by widget and created on the first listener;
     * it has no locking, and every access path asserts the object-manager thread.
     */
    private static HashMap<AutoHideBoxWidgetBase,ListChangedListenerList<Widget>> gWidgetsToHideListenersMap;
    
    public void addWidgetsToHideListener(final ListChangedListener<? super Widget> aListener) {
        assert StructureWidgetsModule.check(aListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        
        // Created on first registration so classes without listeners allocate nothing.
        if (gWidgetsToHideListenersMap == null) {
            gWidgetsToHideListenersMap = new HashMap<AutoHideBoxWidgetBase,ListChangedListenerList<Widget>>();
        }
        ListChangedListenerList<Widget> _listeners = gWidgetsToHideListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ListChangedListenerList<Widget>();
            // Each widget gets its own listener list on its first registration.
            gWidgetsToHideListenersMap.put(this, _listeners);
        }
        // The relationship wrapper is the list value the listener is registered against and later
        // removed with.
        _listeners.addListChangedListener((ListValue<Widget>)getWidgetsToHideRelationship(), aListener);
    }
    
    public void removeWidgetsToHideListener(final ListChangedListener<? super Widget> aListener) {
        assert StructureWidgetsModule.check(aListener != null);
        assert checkIsObjectManagerThread();
        
        // Asserts that a listener was added before; with assertions off a call with no map is
        // ignored.
        assert StructureWidgetsModule.check(gWidgetsToHideListenersMap != null);
        
        if (gWidgetsToHideListenersMap != null) {
            final ListChangedListenerList<Widget> _listeners = gWidgetsToHideListenersMap.get(this);
        
            if (_listeners != null) {
                _listeners.removeListChangedListener((ListValue<Widget>)getWidgetsToHideRelationship(), aListener);
        
                if (!_listeners.hasListeners()) {
                    // Removing the now-empty entry keeps the map from holding widgets that have no
                    // listeners left.
                    gWidgetsToHideListenersMap.remove(this);
                }
            }
        }
    }
    
    @Override
    public void checkInvariant()
        throws InvariantFailedException {
        // Adds no invariant of its own beyond the superclass's.
        super.checkInvariant();
    }
}
