/*
 * Tracks a cell widget's data model object and a widget held in the null_data_model_widget
 * relationship, and notifies registered listeners when either one changes. Each setter compares
 * old and new values with equals and runs hooks, then fires value-changed events from listener
 * lists kept in static maps keyed by widget instance, so a widget with no listeners holds no list.
 * dispose clears the data model before dropping the widget's map entries, so listeners see that
 * final change. While attached to a display, the widget lazily builds and caches an evaluation
 * context for descendants and exposes its data model to expressions as the variable data_model.
 * Accessors assert that they run on the object manager thread.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.structure.iface.IDynamicCellWidgetBase;

import java.util.HashMap;

public abstract class DynamicCellWidgetBase extends CellWidget implements IDynamicCellWidgetBase {
    protected DynamicCellWidgetBase() {
        super();
    }

    /**
     * Every instance reports the single static DynamicCellWidgetClass definition unless a subclass
     * overrides this, and all member definitions used below are read from it.
     */
    @Override
    public DynamicCellWidgetClass<? extends DynamicCellWidget> getDefinition() {
        return DynamicCellWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public Property<?> getDataModelProperty() {
        // Exposes the data model as a generic property by returning the same kind of AnyAttribute
        // wrapper that getDataModelAttribute builds.
        return getDataModelAttribute();
    }

    /**
     * Hook run by doSetDataModel just after a new non-null value is stored; doSetDataModel never
     * calls it with null, and the assertion enforces the same for direct calls.
     */
    protected void connectToDataModel(final Object pObject) {
        assert pObject != null;
    }

    /**
     * Hook run by doSetDataModel with the previous value while that value is still in the field;
     * it is never called for a null old value.
     */
    protected void disconnectFromDataModel(final Object pObject) {
        assert pObject != null;
    }

    @Override
    public AnyAttribute getDataModelAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new wrapper on each call, pairing this widget with the data_model definition,
        // rather than caching one.
        return new AnyAttribute(this, getDefinition().getDataModelAttributeDefinition());
    }

    @Override
    public Object getDataModel() {
        assert checkIsObjectManagerThread();
        return mDataModel;
    }

    @Override
    public void setDataModel(final Object pValue) {
        assert checkIsObjectManagerThread();
        // Only asserts the thread; all change logic is in doSetDataModel, which the class
        // definition's doSetAnyAttributeValue also calls directly.
        doSetDataModel(pValue);
    }

    protected void doSetDataModel(final Object pValue) {
        assert checkIsObjectManagerThread();
        // A change means null to non-null, or an old value that is not equals to the new one;
        // setting null over null or an equal object does nothing and fires no event, e.g.
        // assigning a list equal to the current one keeps the old instance.
        if ((mDataModel == null && pValue != null) || (mDataModel != null && !mDataModel.equals(pValue))) {
            final Object _oldValue = mDataModel;
            // Disconnect runs with the old value still stored, then the field changes, then
            // connect runs with the new value; dataModelChanged and listeners run last and so see
            // the widget already connected.
            if (_oldValue != null) {
                disconnectFromDataModel(_oldValue);
            }
            mDataModel = pValue;
            if (pValue != null) {
                connectToDataModel(pValue);
            }
            // The subclass hook runs before listeners fire, so state derived from the model is
            // updated by the time a listener observes the change.
            dataModelChanged(_oldValue);
            if (gDataModelListenersMap != null) {
                final ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
                if (_listeners != null) {
                    // The event carries a fresh attribute wrapper, then the new value, then the
                    // old value.
                    final AnyAttribute _attribute = getDataModelAttribute();
                    _listeners.fireValueChanged(_attribute, pValue, _oldValue);
                }
            }
        }
    }

    protected void dataModelChanged(final Object pOldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addDataModelListener(final EventListener<? super ValueChangedEvent<Object>> pListener) {
        // The static map is created on the first registration for any widget and shared by all
        // instances; each widget gets its own list on its first listener.
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gDataModelListenersMap == null) {
            gDataModelListenersMap = new HashMap<DynamicCellWidgetBase, ValueChangedEventListenerList<Object>>();
        }
        ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Object>();
            gDataModelListenersMap.put(this, _listeners);
        }
        _listeners.addListener(pListener);
    }

    @Override
    public void removeDataModelListener(final EventListener<? super ValueChangedEvent<Object>> pListener) {
        assert checkIsObjectManagerThread();
        // Removing from a widget when no listener was ever registered on any widget trips this
        // assertion when assertions are enabled; with them off the call does nothing.
        assert StructureWidgetsModule.check(gDataModelListenersMap != null);
        if (gDataModelListenersMap != null) {
            final ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(pListener);
                // Drops the widget's entry when its last listener goes, so the static map holds no
                // empty lists.
                if (_listeners.getListenerCount() == 0) {
                    gDataModelListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Written directly by the class definition's initAnyAttributeValue, which bypasses the hooks
     * and listeners of doSetDataModel.
     */
    protected Object mDataModel = null;
    /**
     * Static and keyed by widget instance, so an entry stays until the last listener is removed or
     * the widget is disposed.
     */
    private static HashMap<DynamicCellWidgetBase, ValueChangedEventListenerList<Object>> gDataModelListenersMap;
    private static HashMap<DynamicCellWidgetBase, ValueChangedEventListenerList<Widget>> gNullDataModelWidgetListenersMap;
    /**
     * Also assigned directly by the class definition's initOneToOneRelationshipValue, without
     * parenting or events.
     */
    protected Widget mNullDataModelWidget;
    /**
     * Cached context: null until first requested while attached, and reset to null on detach.
     */
    private EvaluationContext mEvaluationContextForDescendants;

    protected final void initDynamicCellWidgetProperties() {
    }

    @Override
    public void dispose() {
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        // Clearing through setDataModel runs disconnectFromDataModel and notifies listeners before
        // their entries are removed below; the assertion rejects a second dispose.
        setDataModel(null);
        if (gDataModelListenersMap != null) {
            gDataModelListenersMap.remove(this);
        }
        if (gNullDataModelWidgetListenersMap != null) {
            gNullDataModelWidgetListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public DynamicCellWidget clone() {
        // Copies through ObjectCloner; the cast requires the runtime instance to be a
        // DynamicCellWidget or a subclass, otherwise it throws ClassCastException.
        return new ObjectCloner().cloneObject((DynamicCellWidget) this);
    }

    @Override
    public Widget getNullDataModelWidget() {
        assert checkIsObjectManagerThread();
        return mNullDataModelWidget;
    }

    @Override
    public OneToOneRelationship<? extends Widget> getNullDataModelWidgetRelationship() {
        assert checkIsObjectManagerThread();
        // Returns a new relationship wrapper on each call, bound to this widget and the
        // null_data_model_widget definition.
        return new OneToOneRelationship<>(this, getDefinition().getNullDataModelWidgetRelationshipDefinition());
    }

    @Override
    public void setNullDataModelWidget(final IWidget pValue) {
        assert checkIsObjectManagerThread();
        // The interface accepts IWidget but the field stores Widget; the assertion checks that the
        // cast below holds for non-null values.
        assert StructureWidgetsModule.check((pValue == null || pValue instanceof Widget));
        assert checkIsObjectManagerThread();
        doSetNullDataModelWidget((Widget) pValue);
    }

    protected void doSetNullDataModelWidget(final Widget pValue) {
        assert (pValue == null || pValue instanceof Widget);
        assert checkIsObjectManagerThread();
        // Ownership comes from the relationship definition; only STRONG ownership makes this cell
        // parent the new widget and unparent the old one.
        boolean _isStrong = (getDefinition().getNullDataModelWidgetRelationshipDefinition().getOwnership() == Ownership.STRONG);
        // Same change test as for the data model: null over null or an equals widget does nothing
        // and fires no event.
        if ((mNullDataModelWidget == null && pValue != null) || (mNullDataModelWidget != null && !mNullDataModelWidget.equals(pValue))) {
            final Widget _oldValue = mNullDataModelWidget;
            mNullDataModelWidget = pValue;
            // The new widget is parented and reported as a descendant before the hook and
            // listeners run.
            if (pValue != null && _isStrong) {
                pValue.setParentRelationship(getDefinition().getNullDataModelWidgetRelationshipDefinition(), this);
                descendantAdded(pValue);
            }
            nullDataModelWidgetChanged(_oldValue);
            if (gNullDataModelWidgetListenersMap != null) {
                final ValueChangedEventListenerList<Widget> _listeners = gNullDataModelWidgetListenersMap.get(this);
                if (_listeners != null) {
                    final OneToOneRelationship _relationship = new OneToOneRelationship<>(this, getDefinition().getNullDataModelWidgetRelationshipDefinition());
                    _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                }
            }
            // The old widget is unparented only after the hook and listeners ran, so during
            // notification it is still attached to this cell.
            if (_oldValue != null && _isStrong) {
                _oldValue.setParentRelationship(null, null);
            }
        }
    }

    protected void nullDataModelWidgetChanged(final Widget pOldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addNullDataModelWidgetListener(final EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(!hasBeenDisposed());
        if (gNullDataModelWidgetListenersMap == null) {
            gNullDataModelWidgetListenersMap = new HashMap<DynamicCellWidgetBase, ValueChangedEventListenerList<Widget>>();
        }
        ValueChangedEventListenerList<Widget> _listeners = gNullDataModelWidgetListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<Widget>();
            gNullDataModelWidgetListenersMap.put(this, _listeners);
        }
        // Raw cast because the list is typed for Widget events while the listener accepts IWidget
        // events; with erasure nothing is checked at registration.
        _listeners.addListener((EventListener) pListener);
    }

    @Override
    public void removeNullDataModelWidgetListener(final EventListener<? super ValueChangedEvent<IWidget>> pListener) {
        assert StructureWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(gNullDataModelWidgetListenersMap != null);
        if (gNullDataModelWidgetListenersMap != null) {
            final ValueChangedEventListenerList<Widget> _listeners = gNullDataModelWidgetListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) pListener);
                if (_listeners.getListenerCount() == 0) {
                    gNullDataModelWidgetListenersMap.remove(this);
                }
            }
        }
    }

    @Override
    public boolean providesVariables() {
        // Returning true satisfies the assertions in getEvaluationContextForDescendants and
        // aboutToDetatchFromDisplay.
        return true;
    }

    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
        assert isAttachedToADisplay();
        assert providesVariables();
        // Created on the first call and reused until detach; calling while not attached to a
        // display trips the assertion above.
        if (mEvaluationContextForDescendants == null) {
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        }
        return mEvaluationContextForDescendants;
    }

    @Override
    protected void aboutToDetatchFromDisplay() {
        assert providesVariables();
        super.aboutToDetatchFromDisplay();
        // Cleared after the superclass detach work, so the next request builds a fresh context
        // instead of reusing this one.
        mEvaluationContextForDescendants = null;
    }

    @Override
    protected void addVariables(final EvaluationContext pContext) {
        super.addVariables(pContext);
        // Superclass variables are added first; expressions then see data_model as the attribute
        // wrapper, not the raw value.
        pContext.addLocalVariable("data_model", getDataModelAttribute());
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
