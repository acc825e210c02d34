package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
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
import com.drarovan.widget.task.iface.IBackgroundTaskWidgetBase;
import com.drarovan.widget.theme.BackgroundTaskStyle;
import com.drarovan.widget.theme.iface.IBackgroundTaskStyle;

import java.util.HashMap;

/**
 * A {@link Widget} subclass that can display information about a {@link BackgroundTask}.
 * Subclasses should override the method
 * {@link BackgroundTaskWidgetBase#connectToBackgroundTask(BackgroundTask)}
 * and
 * {@link BackgroundTaskWidgetBase#disconnectFromBackgroundTask(BackgroundTask)} to perform
 * any necessary initialization after construction and deinitialization when
 * this widget is disposed.
 */
public abstract class BackgroundTaskWidgetBase extends CellWidget implements IBackgroundTaskWidgetBase {
    protected BackgroundTaskWidgetBase()    {}
    /**
     * Only stores the task. The connect hook runs later, in afterConstruction, so this must be
     * called before afterConstruction or the widget is never connected to the task.
     */
    protected final void initBackgroundTaskWidgetProperties(BackgroundTask pBackgroundTask) {
        mBackgroundTask                 = pBackgroundTask;
    }

    @Override
    public void afterConstruction() {
        // The base construction finishes before the subclass hook runs. The null check means
        // connectToBackgroundTask never receives null, which matches its assert.
        super.afterConstruction();
        if (mBackgroundTask != null) {
            connectToBackgroundTask(mBackgroundTask);
        }
    }

    @Override
    public void dispose() {
        // Disconnect mirrors the connect done in afterConstruction. The field is cleared
        // afterwards, so the task is disconnected at most once.
        assert BackgroundTaskWidgetsModule.check(!hasBeenDisposed());
        if (mBackgroundTask != null) {
            disconnectFromBackgroundTask(mBackgroundTask);
            mBackgroundTask = null;
        }
        // Drops this widget's style listener list from the static map. Without this, the map would
        // keep the disposed widget reachable. super.dispose() runs last, after the task and the
        // listeners are released.
        if (gStyleListenersMap != null) {
            gStyleListenersMap.remove(this);
        }
        super.dispose();
    }

    @Override
    public BackgroundTaskWidget clone() {
        // The cast holds only when this object is a BackgroundTaskWidget. Any other subclass gets
        // a ClassCastException here.
        return new ObjectCloner().cloneObject((BackgroundTaskWidget)this);
    }

    @Override
    public BackgroundTaskWidgetClass<? extends BackgroundTaskWidget> getDefinition() {
        return BackgroundTaskWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public Property<?> getDataModelProperty() {
        // The data model property of this widget is its "background_task" attribute.
        return getBackgroundTaskAttribute();
    }

    /**
     * Called after construction when a {@code BackgroundTask} is set.
     * Subclasses should override this method
     * to perform any necessary initialization.
     * The default implementation is empty.
     *
     * @param pBackgroundTask the {@code BackgroundTask} property value
     */
    protected void connectToBackgroundTask(BackgroundTask pBackgroundTask) {
        assert pBackgroundTask != null;
    }

    /**
     * Called when this widget is disposed while a {@code BackgroundTask} is set.
     * Subclasses should override this method
     * to perform any necessary deinitialization.
     * The default implementation is empty.
     *
     * @param pBackgroundTask the {@code BackgroundTask} property value to deinitialize
     */
    protected void disconnectFromBackgroundTask(BackgroundTask pBackgroundTask) {
        assert pBackgroundTask != null;
    }


    /**
     * Returns the "background_task" {@link AnyAttribute} of this
     * {@code BackgroundTaskWidgetBase}.
     *
     * @return the "background_task" {@code AnyAttribute} property value
     */
    @Override
    public AnyAttribute getBackgroundTaskAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new AnyAttribute handle on every call. Nothing is cached here.
        return new AnyAttribute(this, getDefinition().getBackgroundTaskAttributeDefinition());
    }

    /**
     * Returns the value of the "background_task" property of this {@code BackgroundTaskWidgetBase}.
     *
     * @return the "background_task" property value
     */
    @Override
    public BackgroundTask getBackgroundTask() {
        return mBackgroundTask;
    }

    protected BackgroundTask mBackgroundTask = null;
    /**
     * Style listener lists live in one static map keyed by widget. It is created on the first
     * addStyleListener, so widgets that never get a style listener carry no list. An entry leaves
     * the map when its last listener is removed or when the widget is disposed.
     */
    private static HashMap<BackgroundTaskWidgetBase,ValueChangedEventListenerList<BackgroundTaskStyle>> gStyleListenersMap;
    protected BackgroundTaskStyle mStyle;

    /**
     * Returns the "style" {@link BackgroundTaskStyle} relationship of this
     * {@code BackgroundTaskWidgetBase}.
     *
     * @return the {@code BackgroundTaskStyle} "style" relationship
     */
    @Override
    public BackgroundTaskStyle getStyle() {
        assert checkIsObjectManagerThread();
        return mStyle;
    }

    /**
     * Returns a {@link OneToOneRelationship} to the "style" {@link BackgroundTaskStyle} relationship of this
     * {@code BackgroundTaskWidgetBase}.
     *
     * @return the "style" {@code OneToOneRelationship} value
     */
    @Override
    public OneToOneRelationship<? extends BackgroundTaskStyle> getStyleRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this, getDefinition().getStyleRelationshipDefinition());
    }

    /**
     * Sets the value of the "style" {@link OneToOneRelationship} relationship of this
     * {@code BackgroundTaskWidgetBase}.
     *
     * @param pValue the {@code BackgroundTaskStyle} property value
     */
    @Override
    public void setStyle(IBackgroundTaskStyle pValue) {
        assert checkIsObjectManagerThread();
        assert BackgroundTaskWidgetsModule.check(pValue == null || pValue instanceof BackgroundTaskStyle);
        assert checkIsObjectManagerThread();
        doSetStyle((BackgroundTaskStyle)pValue);
    }

    /**
     * Setting an equal style, or null over null, does nothing and fires no event. Order on change:
     * assign the field, adopt a strongly owned new style, call styleChanged, fire listeners with
     * (new, old), and only then release the old style. So the hook and the listeners still see the
     * old style attached. The style relationship is defined as SHARED, so neither parent branch
     * runs for it as defined.
     */
    protected void doSetStyle(BackgroundTaskStyle pValue) {
            assert pValue == null || pValue instanceof BackgroundTaskStyle;
            assert checkIsObjectManagerThread();
            boolean _isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
            if (mStyle == null && pValue != null || mStyle != null && !mStyle.equals(pValue)) {
                BackgroundTaskStyle _oldValue = mStyle;
                mStyle = pValue;
                if (pValue != null && _isStrong) {
                    pValue.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
                    descendantAdded(pValue);
                }
                styleChanged(_oldValue);
                if (gStyleListenersMap != null) {
                    ValueChangedEventListenerList<BackgroundTaskStyle> _listeners = gStyleListenersMap.get(this);
                    if (_listeners != null) {
                        // The relationship passed to the event is a new handle built per change.
                        OneToOneRelationship _relationship = new OneToOneRelationship(this, getDefinition().getStyleRelationshipDefinition());
                        _listeners.fireValueChanged(_relationship, pValue, _oldValue);
                    }
                }
                if (_oldValue != null && _isStrong) {
                    _oldValue.setParentRelationship(null, null);
                }
            }
        }

    /**
     * This method is called after setting the value of the {@code style}
     * relationship property.
     * @param pOldValue value of the {@code style} property before the new value was set.
     */
    protected void styleChanged(BackgroundTaskStyle pOldValue) {
        // mStyle already holds the new value when this hook runs.
        assert checkIsObjectManagerThread();
    }

    /**
     * Adds an event listener to the "style" relationship property of this
     * {@code BackgroundTaskWidgetBase}
     *
     * @param pListener the event listener to add
     */
    @Override
    public void addStyleListener(EventListener<? super ValueChangedEvent<IBackgroundTaskStyle>>
     pListener) {
        assert BackgroundTaskWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        assert BackgroundTaskWidgetsModule.check(!hasBeenDisposed());
        if (gStyleListenersMap == null) {
            gStyleListenersMap = new HashMap<>();
        }
        ValueChangedEventListenerList<BackgroundTaskStyle> _listeners = gStyleListenersMap.get(this);
        if (_listeners == null) {
            _listeners = new ValueChangedEventListenerList<>();
            gStyleListenersMap.put(this, _listeners);
        }
        _listeners.addListener((EventListener) pListener);
    }

    /**
     * Removes an event listener from the "style" property of this
     * {@code BackgroundTaskWidgetBase}
     *
     * @param pListener the event listener to remove
     */
    @Override
    public void removeStyleListener(
     EventListener<? super ValueChangedEvent<IBackgroundTaskStyle>> pListener) {
        assert BackgroundTaskWidgetsModule.check(pListener != null);
        assert checkIsObjectManagerThread();
        // Removing a listener assumes one was added before, so the map should exist.
        assert BackgroundTaskWidgetsModule.check(gStyleListenersMap != null);
        if (gStyleListenersMap != null) {
            ValueChangedEventListenerList<BackgroundTaskStyle> _listeners = gStyleListenersMap.get(this);
            if (_listeners != null) {
                _listeners.removeListener((EventListener) pListener);
                // Empty lists are removed, so the map holds only widgets that have listeners.
                if (_listeners.getListenerCount() == 0) {
                    gStyleListenersMap.remove(this);
                }
            }
        }
    }


    /**
     * Returns {@code true} if this {@link Widget} provides variable
     * definitions for its descendants. Otherwise, returns {@code false}.
     * This method can be overridden by subclasses. This
     * implementation returns {@code true}.
     * @return whether variables are provided for descendants
     */
    @Override
    public boolean providesVariables() {
        return true;
    }

    /**
     * Cached per display attachment. It is created on first use and cleared in
     * aboutToDetatchFromDisplay, so a reattached widget gets a new context.
     */
    private EvaluationContext mEvaluationContextForDescendants;

    /**
     * Returns an {@link EvaluationContext} to be used by the
     * descendants of this Widget, creating it on first use.
     */
    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
        // Only valid while attached to a display.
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
        mEvaluationContextForDescendants = null;
    }

    /**
     * Adds the inherited variables and the "background_task" variable
     * to the given {@link EvaluationContext}.
     *
     * @param pContext the {@code EvaluationContext} to
     *                 which local variables should be added.
     */
    @Override
    protected void addVariables(EvaluationContext pContext) {
        super.addVariables(pContext);
        // Descendants see "background_task" bound to this widget's attribute handle, after the
        // inherited variables.
        pContext.addLocalVariable("background_task", getBackgroundTaskAttribute());
    }

    /**
     * Asserts the invariants of the {@link ModelObject}.
     *
     * @throws InvariantFailedException if an invariant is violated
     */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // Invariant: a shown widget must have a background task.
        assert BackgroundTaskWidgetsModule.check(isShown() ? getBackgroundTask() != null : true);
    }
}
