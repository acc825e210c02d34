/*
 * Holds a widget's data model, which can be any object, and reports changes to it. setDataModel
 * passes to doSetDataModel, which detaches the old model, stores the new one, connects it, runs
 * the dataModelChanged hook and then notifies listeners. Listeners for every instance live in one
 * static map keyed by widget; it is created on first registration and pruned when a widget's list
 * empties or the widget is disposed. The widget also hands descendants an evaluation context,
 * built lazily and dropped on detach, that exposes the model as "data_model".
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.structure.iface.IDynamicFlowLayoutWidgetBase;

import java.util.HashMap;

public abstract class DynamicFlowLayoutWidgetBase extends FlowLayoutWidget implements IDynamicFlowLayoutWidgetBase {

    protected DynamicFlowLayoutWidgetBase() {}

    protected final void initDynamicFlowLayoutWidgetProperties() {}

    @Override
    public void dispose() {
        assert StructureWidgetsModule.check(! hasBeenDisposed());
        // Clearing the model first runs the full change path, so the old model is disconnected and
        // listeners see the change to null before this widget's listener entry is dropped from the
        // shared map.
        setDataModel(null);
        if (gDataModelListenersMap != null) {
            gDataModelListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public DynamicFlowLayoutWidget clone() {
        // The cast requires the runtime object to be a DynamicFlowLayoutWidget; any other subclass
        // throws ClassCastException here.
        return new ObjectCloner().cloneObject((DynamicFlowLayoutWidget) this);
    }

    @Override
    public DynamicFlowLayoutWidgetClass<? extends DynamicFlowLayoutWidget> getDefinition() {
        return DynamicFlowLayoutWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public Property<?> getDataModelProperty() {
        return getDataModelAttribute();
    }

    /**
     * Empty hook, called with the new model just after it is stored; doSetDataModel never passes
     * null.
     */
    protected void connectToDataModel(Object dataModel) {
        assert dataModel != null;
    }

    /**
     * Empty hook, called with the outgoing model before the field is overwritten, so it still sees
     * the old value in mDataModel.
     */
    protected void disconnectFromDataModel(Object dataModel) {
        assert dataModel != null;
    }

    @Override
    public AnyAttribute getDataModelAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new wrapper on every call, pairing this widget with the attribute definition
        // shared by all instances.
        return new AnyAttribute(this, getDefinition().getDataModelAttributeDefinition());
    }

    @Override
    public Object getDataModel() {
        assert checkIsObjectManagerThread();
        return mDataModel;
    }

    @Override
    public void setDataModel(final Object value) {
        assert checkIsObjectManagerThread();
        doSetDataModel(value);
    }

    protected void doSetDataModel(final Object value) {
        assert checkIsObjectManagerThread();
        // A change exists when null becomes non-null, or a non-null model is not equal to the new
        // value; setting a model equal to the current one, or null over null, does nothing and
        // fires no event.
        if (((mDataModel == null) && (value != null)) ||
            ((mDataModel != null) && (!mDataModel.equals(value)))) {
            final Object _oldValue = mDataModel;
            if (_oldValue != null) {
                disconnectFromDataModel(_oldValue);
            }
            mDataModel = value;
            if (value != null) {
                connectToDataModel(value);
            }
            // The hook runs after connect and before listeners, so subclasses react before outside
            // observers do.
            dataModelChanged(_oldValue);
            if (gDataModelListenersMap != null) {
                final ValueChangedEventListenerList<Object> _listeners =
                        gDataModelListenersMap.get(this);
                // No entry means no listener was ever added, or all were removed, so nothing is
                // fired.
                if (_listeners != null) {
                    final AnyAttribute _attribute = getDataModelAttribute();
                    // Listeners receive the new value first and the old value second.
                    _listeners.fireValueChanged(_attribute, value, _oldValue);
                }
            }
        }
    }

    protected void dataModelChanged(final Object oldValue) {
        assert checkIsObjectManagerThread();
    }

    @Override
    public void addDataModelListener(final EventListener<? super ValueChangedEvent<Object>> listener) {
        assert StructureWidgetsModule.check(listener != null);
        assert checkIsObjectManagerThread();
        assert StructureWidgetsModule.check(! hasBeenDisposed());
        // The shared map is allocated on first registration by any widget of this class.
        if (gDataModelListenersMap == null) {
            gDataModelListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gDataModelListenersMap.put(this, _listeners);
        }
        _listeners.addListener(listener);
    }

    @Override
    public void
    removeDataModelListener(final EventListener<? super ValueChangedEvent<Object>> listener) {
        assert checkIsObjectManagerThread();
        // Assumes an earlier add; with no map the call is a no-op when assertions are off.
        assert StructureWidgetsModule.check(gDataModelListenersMap != null);
        if (gDataModelListenersMap != null) {
            final ValueChangedEventListenerList<Object> _listeners =
                    gDataModelListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // Removing the emptied entry keeps the shared map holding only widgets that still
                // have listeners.
                if (_listeners.getListenerCount() == 0) {
                    gDataModelListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Also written directly by the class definition's initAnyAttributeValue, which skips connect,
     * hook and events.
     */
    protected Object mDataModel = null;

    // Data model listeners of all widgets, keyed by widget; created on first registration
    private static HashMap<DynamicFlowLayoutWidgetBase, ValueChangedEventListenerList<Object>>
            gDataModelListenersMap;
    /**
     * Cached context for descendants; null until first requested while attached and reset on
     * detach.
     */
    private EvaluationContext mEvaluationContextForDescendants;

    @Override
    public boolean providesVariables() {
        return true;
    }

    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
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
        // Cleared after the superclass detaches, so the next attach builds a fresh context.
        mEvaluationContextForDescendants = null;
    }

    @Override
    protected void addVariables(final EvaluationContext context) {
        super.addVariables(context);
        // Binds a new attribute wrapper rather than the current value, so expressions read the
        // model through the attribute.
        context.addLocalVariable("data_model", getDataModelAttribute());
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // A shown widget must have a non-null data model; hidden widgets may have none.
        assert StructureWidgetsModule
                               .check(isShown() ? (getDataModel() != null) : true);
    }

}
