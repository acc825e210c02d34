/*
 * Base for list-like widgets that hold three observable properties (a data model, a
 * selection-focused flag and a tree style) and an item-activated signal, and that give descendant
 * expressions the variables data_model and tree_style. Each public setter goes through a doSet
 * method that ignores unchanged values, updates the field, runs a protected hook and then notifies
 * ValueChangedEvent listeners. Property listeners live in lazily created static maps keyed by
 * widget instance, and dispose removes this widget's entries. Attribute, relationship and signal
 * handles are built fresh from getDefinition(), which a subclass has to supply.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.complex.event.AbstractListWidgetItemActivatedEvent;
import com.drarovan.widget.complex.iface.IAbstractListWidget;
import com.drarovan.widget.complex.iface.IAbstractListWidgetBase;
import com.drarovan.widget.theme.TreeStyle;
import com.drarovan.widget.theme.iface.ITreeStyle;

import java.util.HashMap;

public abstract class AbstractListWidgetBase extends Widget implements IAbstractListWidgetBase {

// This is the constructor that should be used by subclasses.
    protected AbstractListWidgetBase() {

    }

    protected final void initAbstractListWidgetProperties() {
    }

    @Override
    public void dispose() {
        // Clearing the data model first runs disconnectFromDataModel on the old model and tells
        // data-model listeners about the change to null before their entry is dropped.
        assert ComplexWidgetsModule.check(!hasBeenDisposed());
        setDataModel((ListValue)null);
        // Without these removals, the class-wide maps would keep the disposed widget reachable as
        // a key.
        if (gDataModelListenersMap != null) {
            gDataModelListenersMap.remove(this);
        }
        if (gIsSelectionFocusedListenersMap != null) {
            gIsSelectionFocusedListenersMap.remove(this);
        }
        if (gTreeStyleListenersMap != null) {
            gTreeStyleListenersMap.remove(this);
        }

        super.dispose();
    }

    @Override
    public abstract AbstractListWidget clone();

    @Override
    public AbstractListWidgetClass<? extends AbstractListWidget> getDefinition() {
        // This version throws IllegalStateException, so every member here that reads an attribute,
        // relationship or operation definition works only in a subclass that overrides this.
        throw new IllegalStateException();
    }

    @Override
    public Property<?> getDataModelProperty() {
        return getDataModelAttribute();
    }

    /**
     * Subclass hook, called with the new non-null model after mDataModel already refers to it;
     * this version does nothing.
     */
    protected void connectToDataModel(final ListValue _value) {
        assert _value != null;
    }

    /**
     * Called with the outgoing model before mDataModel is replaced, so mDataModel still equals
     * _value here.
     */
    protected void disconnectFromDataModel(final ListValue _value) {
        assert _value != null;
    }

    @Override
    public AnyAttribute getDataModelAttribute() {
        assert checkIsObjectManagerThread();
        // A new handle object is built from this widget and the definition on every call.
        return new AnyAttribute(this, getDefinition().getDataModelAttributeDefinition());
    }

    @Override
    public ListValue getDataModel() {
        assert checkIsObjectManagerThread();
        return mDataModel;
    }

    @Override
    public void setDataModel(final ListValue _value) {
        // _value can be null
        assert checkIsObjectManagerThread();
        doSetDataModel(_value);
    }

    protected void doSetDataModel(final ListValue _value) {
        assert checkIsObjectManagerThread();

        // A change is null to non-null, or non-null to anything not equal by equals(). Setting an
        // equal model, or null twice, runs no hook and fires no event.
        if (mDataModel == null && _value != null || mDataModel != null && !mDataModel.equals(_value)) {
            final ListValue _oldValue = mDataModel;

            // The order is: disconnect the old model while it is still current, swap the field,
            // connect the new model, run the hook and then notify, so listeners see the new value
            // already in place.
            if (_oldValue != null) {
                disconnectFromDataModel(_oldValue);
            }
            mDataModel = _value;
            if (_value != null) {
                connectToDataModel(_value);
            }
            dataModelChanged(_oldValue);

            if (gDataModelListenersMap != null) {
                final ValueChangedEventListenerList<Object> _listeners =
                        gDataModelListenersMap.get(this);

                if (_listeners != null) {
                    final AnyAttribute _attribute = getDataModelAttribute();
                    _listeners.fireValueChanged(_attribute, _value, _oldValue);
                }
            }
        }
    }

    /**
     * Subclass hook run after the field and model connections are updated and before listeners are
     * told; _oldValue may be null.
     */
    protected void dataModelChanged(final ListValue _oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addDataModelListener(final EventListener<? super ValueChangedEvent<Object>> _listener) {
        assert ComplexWidgetsModule.check(_listener != null);

        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());

        // The map is created on the first registration by any widget and then shared by every
        // instance without locking; add, fire and remove all assert the object manager thread.
        if (gDataModelListenersMap == null) {
            gDataModelListenersMap = new HashMap<AbstractListWidgetBase, ValueChangedEventListenerList<Object>>();
        }

        ValueChangedEventListenerList<Object> _listeners =
                gDataModelListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Object>();
            gDataModelListenersMap.put(this, _listeners);
        }

        _listeners.addListener(_listener);
    }

    @Override
    public void removeDataModelListener(final EventListener<? super ValueChangedEvent<Object>> _listener) {
        // Listeners can be removed even if the widget has been disposed.
        assert checkIsObjectManagerThread();
        // The assertion flags a removal before any widget has registered; with assertions off, the
        // null check below makes it a no-op.
        assert ComplexWidgetsModule.check(gDataModelListenersMap != null);

        if (gDataModelListenersMap != null) {
            final ValueChangedEventListenerList<Object> _listeners =
                    gDataModelListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener(_listener);
                // Dropping the emptied list removes this widget as a key, so no empty entry
                // lingers after its last listener goes.
                if (_listeners.getListenerCount() == 0) {
                    gDataModelListenersMap.remove(this);
                }
            }
        }
    }
    
    /**
     * Assigned only in doSetDataModel, which keeps it paired with the connect and disconnect
     * hooks; null means no model.
     */
    protected ListValue mDataModel = null;
    /**
     * Data-model listeners of every instance, keyed by widget, and null until any widget adds its
     * first listener.
     */
    private static HashMap<AbstractListWidgetBase, ValueChangedEventListenerList<Object>> gDataModelListenersMap;

    @Override
    public BoolAttribute getIsSelectionFocusedAttribute() {
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getIsSelectionFocusedAttributeDefinition());
    }

    @Override
    public boolean isSelectionFocused() {
        assert checkIsObjectManagerThread();
        return mIsSelectionFocused;
    }

    @Override
    public void setIsSelectionFocused(final boolean _value) {
        assert checkIsObjectManagerThread();
        doSetIsSelectionFocused(_value);
    }

    protected void doSetIsSelectionFocused(final boolean _value) {
        assert checkIsObjectManagerThread();

        // Only a real flip runs the hook and fires; since the field starts false, setting false on
        // a new widget does nothing.
        if (_value != mIsSelectionFocused) {
            final boolean _oldValue = mIsSelectionFocused;

            mIsSelectionFocused = _value;
            isSelectionFocusedChanged(_oldValue);

            if (gIsSelectionFocusedListenersMap != null) {
                final ValueChangedEventListenerList<Boolean> _listeners =
                        gIsSelectionFocusedListenersMap.get(this);

                if (_listeners != null) {
                    final BoolAttribute _attribute = getIsSelectionFocusedAttribute();
                    _listeners.fireValueChanged(_attribute, _value, _oldValue);
                }
            }
        }
    }

    protected void isSelectionFocusedChanged(final boolean _oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addIsSelectionFocusedListener(final EventListener<? super ValueChangedEvent<Boolean>> _listener) {
        assert ComplexWidgetsModule.check(_listener != null);

        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());

        if (gIsSelectionFocusedListenersMap == null) {
            gIsSelectionFocusedListenersMap = new HashMap<AbstractListWidgetBase, ValueChangedEventListenerList<Boolean>>();
        }

        ValueChangedEventListenerList<Boolean> _listeners =
                gIsSelectionFocusedListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Boolean>();
            gIsSelectionFocusedListenersMap.put(this, _listeners);
        }

        _listeners.addListener(_listener);
    }

    @Override
    public void removeIsSelectionFocusedListener(final EventListener<? super ValueChangedEvent<Boolean>> _listener) {
        // Listeners can be removed even if the widget has been disposed.
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gIsSelectionFocusedListenersMap != null);

        if (gIsSelectionFocusedListenersMap != null) {
            final ValueChangedEventListenerList<Boolean> _listeners =
                    gIsSelectionFocusedListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener(_listener);
                if (_listeners.getListenerCount() == 0) {
                    gIsSelectionFocusedListenersMap.remove(this);
                }
            }
        }
    }
    
    protected boolean mIsSelectionFocused = false;
    private static HashMap<AbstractListWidgetBase, ValueChangedEventListenerList<Boolean>> gIsSelectionFocusedListenersMap;

    @Override
    public TreeStyle getTreeStyle() {
        assert checkIsObjectManagerThread();
        return mTreeStyle;
    }

    @Override
    public OneToOneRelationship<? extends TreeStyle> getTreeStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(
                this, getDefinition().getTreeStyleRelationshipDefinition());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setTreeStyle(final ITreeStyle _value) {
        // _value can be null
        assert checkIsObjectManagerThread();
        // ITreeStyle is accepted but only a TreeStyle can be stored; any other implementation
        // fails this assertion, and with assertions off the cast below throws ClassCastException.
        assert ComplexWidgetsModule.check(_value == null || _value instanceof TreeStyle);
        assert checkIsObjectManagerThread();
        doSetTreeStyle((TreeStyle) _value);
    }

    protected void doSetTreeStyle(final TreeStyle _value) {
        assert _value == null || _value instanceof TreeStyle;
        assert checkIsObjectManagerThread();

        // With STRONG ownership this widget becomes the new style's parent; otherwise the style is
        // only referenced and its parent is left untouched.
        final boolean _isStrong = getDefinition()
                .getTreeStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;

        if (mTreeStyle == null && _value != null || mTreeStyle != null && !mTreeStyle.equals(_value)) {
            final TreeStyle _oldValue = mTreeStyle;

            mTreeStyle = _value;

            // The new style is parented here and descendantAdded is called before the hook and
            // listeners run.
            if (_value != null && _isStrong) {
                _value.setParentRelationship(
                        getDefinition().getTreeStyleRelationshipDefinition(), this);
                descendantAdded(_value);
            }

            treeStyleChanged(_oldValue);

            if (gTreeStyleListenersMap != null) {
                final ValueChangedEventListenerList<TreeStyle> _listeners =
                        gTreeStyleListenersMap.get(this);

                if (_listeners != null) {
                    final OneToOneRelationship _relationship =
                            new OneToOneRelationship<>(this, getDefinition().getTreeStyleRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, _value, _oldValue);
                }
            }

            // The old style keeps its parent link to this widget until listeners have been
            // notified, and is detached only then.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void treeStyleChanged(final TreeStyle _oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addTreeStyleListener(final EventListener<? super ValueChangedEvent<ITreeStyle>> _listener) {
        assert ComplexWidgetsModule.check(_listener != null);

        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(!hasBeenDisposed());

        if (gTreeStyleListenersMap == null) {
            gTreeStyleListenersMap = new HashMap<AbstractListWidgetBase, ValueChangedEventListenerList<TreeStyle>>();
        }

        ValueChangedEventListenerList<TreeStyle> _listeners =
                gTreeStyleListenersMap.get(this);

        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<TreeStyle>();
            gTreeStyleListenersMap.put(this, _listeners);
        }

        // The raw cast bypasses generics: the listener is typed for ITreeStyle events while the
        // list is typed for TreeStyle.
        _listeners.addListener((EventListener) _listener);
    }

    @Override
    public void removeTreeStyleListener(final EventListener<? super ValueChangedEvent<ITreeStyle>> _listener) {
        assert ComplexWidgetsModule.check(_listener != null);

        // Listeners can be removed even if the widget has been disposed.
        assert checkIsObjectManagerThread();
        assert ComplexWidgetsModule.check(gTreeStyleListenersMap != null);

        if (gTreeStyleListenersMap != null) {
            final ValueChangedEventListenerList<TreeStyle> _listeners =
                    gTreeStyleListenersMap.get(this);

            if (_listeners != null) {
                _listeners.removeListener((EventListener) _listener);
                if (_listeners.getListenerCount() == 0) {
                    gTreeStyleListenersMap.remove(this);
                }
            }
        }
    }
    
    protected TreeStyle mTreeStyle;
    private static HashMap<AbstractListWidgetBase, ValueChangedEventListenerList<TreeStyle>> gTreeStyleListenersMap;

    @Override
    public Signal<AbstractListWidgetItemActivatedEvent> getItemActivatedSignal() {
        assert checkIsObjectManagerThread();
        return new Signal<AbstractListWidgetItemActivatedEvent>(
                this, getDefinition().getItemActivatedOperationDefinition());
    }

    protected void fireItemActivated(final Object _item) {
        // The event's source is this widget cast to IAbstractListWidget, so a subclass that does
        // not implement that interface gets a ClassCastException here.
        fireItemActivated(
                new AbstractListWidgetItemActivatedEvent((IAbstractListWidget) this, _item));
    }

    protected void fireItemActivated(final AbstractListWidgetItemActivatedEvent _event) {
        // Direct listeners are notified first, then signalFired passes the same event on through
        // the operation definition; the signal fires even when no direct listener exists.
        if (mItemActivatedListeners != null) {
            mItemActivatedListeners.fireEvent(_event);
        }
        signalFired(getDefinition().getItemActivatedOperationDefinition(), this, _event);
    }

    @Override
    public void addItemActivatedListener(final EventListener<? super AbstractListWidgetItemActivatedEvent> _listener) {
        assert ComplexWidgetsModule.check(_listener != null);

        // Unlike the property listeners, these are held per instance in a list created on the
        // first add.
        if (mItemActivatedListeners == null) {
            mItemActivatedListeners = new EventListenerList<AbstractListWidgetItemActivatedEvent>();
        }
        mItemActivatedListeners.addListener(_listener);
    }

    @Override
    public void removeItemActivatedListener(final EventListener<? super AbstractListWidgetItemActivatedEvent> _listener) {
        assert ComplexWidgetsModule.check(_listener != null);

        // Expects an earlier addItemActivatedListener call, since the list is created only there.
        mItemActivatedListeners.removeListener(_listener);
    }
    protected EventListenerList<AbstractListWidgetItemActivatedEvent> mItemActivatedListeners;

    /**
     * Returning true makes this widget supply a context of its own to descendants; the two methods
     * below assert it.
     */
    @Override
    public boolean providesVariables() {
        return true;
    }

    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
        // Valid only while the widget is attached to a display; the context is built on first use
        // and cached until detach.
        assert isAttachedToADisplay();
        assert providesVariables();

        if (mEvaluationContextForDescendants == null) {
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        }
        return mEvaluationContextForDescendants;
    }

    @Override
    protected void aboutToDetatchFromDisplay() {
        assert providesVariables();
        super.aboutToDetatchFromDisplay();
        // Clearing the cache after the super call means the next attach builds a new context
        // instead of reusing the old one.
        mEvaluationContextForDescendants = null;
    }

    @Override
    protected void addVariables(final EvaluationContext _context) {
        super.addVariables(_context);
        // Descendant expressions get handles created when the context is built, in addition to
        // whatever super adds.
        _context.addLocalVariable("data_model", getDataModelAttribute());
        _context.addLocalVariable("tree_style", getTreeStyleRelationship());
    }
    private EvaluationContext mEvaluationContextForDescendants;

    @Override
    public void checkInvariant()  throws InvariantFailedException {
        super.checkInvariant();
    }
}
