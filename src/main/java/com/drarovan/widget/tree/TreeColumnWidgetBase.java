/*
 * Holds a tree column widget's link to its TreeColumn and handles changing that link and notifying
 * listeners. setTreeColumn checks the value's type and delegates to doSetTreeColumn. When the new
 * value differs, doSetTreeColumn swaps the field, adopts the new value only under STRONG
 * ownership, calls the treeColumnChanged hook, fires change events and finally releases the old
 * value. Listener lists live in one static map keyed by widget instance. The map is created on the
 * first listener, and an entry is dropped when its last listener is removed or when the widget is
 * disposed.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.structure.ContainerWidget;
import com.drarovan.widget.tree.iface.ITreeColumn;
import com.drarovan.widget.tree.iface.ITreeColumnWidgetBase;

import java.util.HashMap;

/**
 * A Tree column.
 */
public abstract class TreeColumnWidgetBase
    extends ContainerWidget
    implements ITreeColumnWidgetBase
{
    protected TreeColumnWidgetBase() {
    }

    /**
     * Assigns the field directly, with no ownership handling, hook call or change event;
     * initTreeColumnWidget calls this during construction.
     */
    protected final void initTreeColumnWidgetProperties (TreeColumn treeColumn) {
        assert TreeWidgetModule.check (treeColumn != null);
        
        mTreeColumn = treeColumn;
    }

    @Override
    public void dispose() {
        // Drops this widget's listener list from the static map before the superclass dispose, so
        // the shared map no longer holds the disposed widget.
        assert TreeWidgetModule.check (!hasBeenDisposed());
        
        // remove the listeners
        if (gTreeColumnListenersMap != null) {
            gTreeColumnListenersMap.remove (this);
        }
        
        super.dispose();
    }

    @Override
    public TreeColumnWidget clone() {
        // The cast assumes the object is a TreeColumnWidget; calling this on any other subclass
        // throws ClassCastException.
        return new ObjectCloner().cloneObject ((TreeColumnWidget)this);
    }

    @Override
    public TreeColumnWidgetClass<? extends TreeColumnWidget> getDefinition() {
        return TreeColumnWidgetClass.CLASS_DEFINITION;
    }

    
    /**
     * The column of the tree.
     * @return The column.
     */
    @Override
    public TreeColumn getTreeColumn() {
        assert checkIsObjectManagerThread();
        return mTreeColumn;
    }


    /**
     * The column of the tree.
     * @return A one to one relationship .
     */
    @Override
    public OneToOneRelationship<? extends TreeColumn> getTreeColumnRelationship() {
        assert checkIsObjectManagerThread();
        
        // Builds a new relationship object on each call, pairing this widget with the class's
        // relationship definition.
        return new OneToOneRelationship <TreeColumn> (
                this,
                getDefinition().getTreeColumnRelationshipDefinition());
    }


    /**
     * The column of the tree.
     * @param value The column.
     * @pre The value can't be null.
     */
    @Override
    public void setTreeColumn (ITreeColumn value) {
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check (value instanceof TreeColumn);
        assert checkIsObjectManagerThread();
        
        doSetTreeColumn ((TreeColumn)value);
    }

    protected void doSetTreeColumn(TreeColumn value)
    {
        assert value != null;
        assert value instanceof TreeColumn;
        assert checkIsObjectManagerThread();
        
        // TreeColumnWidgetClass defines this relationship as SHARED, so with that definition
        // shouldOwnValues is false and both the adopt and release steps are skipped.
        Ownership ownership = getDefinition().getTreeColumnRelationshipDefinition()
                .getOwnership();
        boolean shouldOwnValues = (ownership == Ownership.STRONG);
        
        // value is asserted non-null, so equals is called on it. Setting an equal column does
        // nothing and fires no event.
        if (!value.equals(mTreeColumn)) {
            TreeColumn oldValue = mTreeColumn;
            mTreeColumn = value;
            if ((value != null) && shouldOwnValues) {
                value.setParentRelationship(
                        getDefinition().getTreeColumnRelationshipDefinition(), this);
                descendantAdded (value);
            }
            // The field is updated before the hook and the listeners run, so getTreeColumn already
            // returns the new value. The old value is released only after notification.
            treeColumnChanged (oldValue);
            if (gTreeColumnListenersMap != null) {
                ValueChangedEventListenerList<TreeColumn> listeners = gTreeColumnListenersMap.get(this);
                if (listeners != null) {
                    OneToOneRelationship <TreeColumn> r =
                            new OneToOneRelationship <TreeColumn> 
                                (this, getDefinition()
                                    .getTreeColumnRelationshipDefinition());
                    // Listeners receive a fresh relationship object along with the new value and
                    // the old value, which may be null on the first assignment.
                    listeners.fireValueChanged (r, value, oldValue);
                }
            }
            if ((oldValue != null) && shouldOwnValues) {
                oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void treeColumnChanged(TreeColumn oldValue) {
        assert checkIsObjectManagerThread();
    }

    /**
     * Add a listener to listen for events when the value changes.
     * @param listener The listener.
     */
    @Override
    public void addTreeColumnListener(EventListener<? super ValueChangedEvent<ITreeColumn>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(!hasBeenDisposed());

        // The shared map is created on the first listener added by any instance.
        if (gTreeColumnListenersMap == null) {
            gTreeColumnListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<TreeColumn> listeners = gTreeColumnListenersMap.get(this);
        if (listeners == null) {
            listeners = new ValueChangedEventListenerList<>();
            gTreeColumnListenersMap.put(this, listeners);
        }
        // The raw cast lets a listener typed for ITreeColumn events be stored in the list typed
        // for TreeColumn.
        listeners.addListener((EventListener) listener);
    }

    /**
     * Remove a previously registered value changed listener.
     * @param listener The listener.
     */
    @Override
    public void removeTreeColumnListener(EventListener<? super ValueChangedEvent<ITreeColumn>> listener)
    {
        assert TreeWidgetModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert TreeWidgetModule.check(gTreeColumnListenersMap != null);

        if (gTreeColumnListenersMap != null) {
            ValueChangedEventListenerList<TreeColumn> listeners = gTreeColumnListenersMap.get(this);
            if (listeners != null) {
                listeners.removeListener((EventListener) listener);
                // An empty list is removed so that the static map does not keep a widget that has
                // no listeners.
                if (listeners.getListenerCount() == 0) {
                    gTreeColumnListenersMap.remove(this);
                }
            }
        }
    }


    // Invariant methods.

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

    // Fields.

    protected TreeColumn mTreeColumn;

    /**
     * Static and shared by every instance, keyed by widget. It is only touched by dispose and by
     * methods that assert the object-manager thread.
     */
    private static HashMap<TreeColumnWidgetBase, ValueChangedEventListenerList<TreeColumn>> gTreeColumnListenersMap;
}
