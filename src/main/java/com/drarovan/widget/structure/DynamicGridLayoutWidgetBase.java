/*
 * Holds a grid widget's data model and tells listeners when it changes. setDataModel calls
 * doSetDataModel, which disconnects the old model, stores and connects the new one, runs the
 * dataModelChanged hook and fires the listeners registered for this widget. Those listeners sit in
 * a static map shared by all instances, created on first add and pruned on last removal or
 * disposal. For descendants it provides an evaluation context, cached until detach, in which the
 * model is the variable "data_model". Subclasses may replace the storage by overriding the getter
 * and setter.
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
import com.drarovan.widget.structure.iface.IDynamicGridLayoutWidgetBase;

import java.util.HashMap;

public abstract class DynamicGridLayoutWidgetBase extends GridLayoutWidget implements
        IDynamicGridLayoutWidgetBase {

    protected DynamicGridLayoutWidgetBase() {}

    protected final void initDynamicGridLayoutWidgetProperties() {}

    @Override
    public void dispose() {
        assert StructureWidgetsModule.check(! hasBeenDisposed());
        // setDataModel is virtual; for DynamicGridLayoutWidget this null goes to its item creator
        // rather than the field here.
        setDataModel(null);
        if (gDataModelListenersMap != null) {
            gDataModelListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public DynamicGridLayoutWidget clone() {
        // Throws ClassCastException unless the runtime object is a DynamicGridLayoutWidget.
        return new ObjectCloner().cloneObject((DynamicGridLayoutWidget) this);
    }

    @Override
    public DynamicGridLayoutWidgetClass<? extends DynamicGridLayoutWidget> getDefinition() {
        return DynamicGridLayoutWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public Property<?> getDataModelProperty() {
        return getDataModelAttribute();
    }

    /**
     * Empty hook, run with the newly stored model, which is never null here.
     */
    protected void connectToDataModel(Object dataModel) {
        assert dataModel != null;
    }

    /**
     * Empty hook, run before the field changes, while mDataModel still holds the outgoing model.
     */
    protected void disconnectFromDataModel(Object dataModel) {
        assert dataModel != null;
    }

    @Override
    public AnyAttribute getDataModelAttribute() {
        assert checkIsObjectManagerThread();
        // A fresh wrapper per call, combining this widget with the shared data_model definition.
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
        // Example: with model A stored, setting an equal value fires nothing; setting null or a
        // different B passes this test.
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
            // Runs after the new model is connected and before external listeners are notified.
            dataModelChanged(_oldValue);
            if (gDataModelListenersMap != null) {
                final ValueChangedEventListenerList<Object> _listeners =
                        gDataModelListenersMap.get(this);
                if (_listeners != null) {
                    final AnyAttribute _attribute = getDataModelAttribute();
                    // Event carries the attribute, then the new value, then the old one.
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
        if (gDataModelListenersMap == null) {
            // Lazily created when the first listener for any grid widget arrives.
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
        // Expects an earlier add; without assertions a missing map is silently ignored.
        assert StructureWidgetsModule.check(gDataModelListenersMap != null);
        if (gDataModelListenersMap != null) {
            final ValueChangedEventListenerList<Object> _listeners =
                    gDataModelListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener(listener);
                // An emptied list is dropped so the map lists only widgets that have listeners.
                if (_listeners.getListenerCount() == 0) {
                    gDataModelListenersMap.remove(this);
                }
            }
        }
    }

    /**
     * Storage used by the base getter and setter; subclasses that override both do not use it.
     */
    protected Object mDataModel = null;

    // Data model listeners of all widgets, keyed by widget; created on first registration
    private static HashMap<DynamicGridLayoutWidgetBase, ValueChangedEventListenerList<Object>>
            gDataModelListenersMap;
    /**
     * Lazily built context for child expressions; reset to null on detach.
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
        // Reset after the superclass detach runs, forcing a rebuild on next use.
        mEvaluationContextForDescendants = null;
    }

    @Override
    protected void addVariables(final EvaluationContext context) {
        super.addVariables(context);
        // Descendant expressions read "data_model" through this wrapper.
        context.addLocalVariable("data_model", getDataModelAttribute());
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // getDataModel is virtual, so a subclass's own model source decides whether a shown widget
        // passes.
        assert StructureWidgetsModule
                               .check(isShown() ? (getDataModel() != null) : true);
    }

}
