/*
 * Base for the status bar message widget that owns the background_task reference and ties it into
 * the widget framework. It exposes the task as an attribute and as the data model property, and
 * offers connect and disconnect hooks run from afterConstruction and dispose. It also publishes
 * the task to descendant expressions as the local variable background_task. The evaluation context
 * for descendants is built lazily and dropped on detach from a display.
 */
package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.task.iface.IBackgroundTaskStatusBarMessageWidgetBase;

public abstract class BackgroundTaskStatusBarMessageWidgetBase extends CellWidget
        implements IBackgroundTaskStatusBarMessageWidgetBase {
    protected BackgroundTaskStatusBarMessageWidgetBase() {
        super();
    }

    protected final void initBackgroundTaskStatusBarMessageWidgetProperties(BackgroundTask backgroundTask) {
        mBackgroundTask = backgroundTask;
    }

    @Override
    public void afterConstruction() {
        super.afterConstruction();

        // The connect hook runs only if init stored a task before afterConstruction was called;
        // here the hook does nothing beyond asserting a non-null task.
        if(mBackgroundTask != null) {
            connectToBackgroundTask(mBackgroundTask);
        }
    }

    @Override
    public void dispose() {
        assert BackgroundTaskWidgetsModule.check(!hasBeenDisposed());

        // Disconnects while the field still holds the task, then clears it. The subclass dispose
        // checks this field for null to tell whether disposal already happened.
        if(mBackgroundTask != null) {
            disconnectFromBackgroundTask(mBackgroundTask);

            mBackgroundTask = null;
        }

        super.dispose();
    }

    /**
     * Returns a clone of the object.
     */
    @Override
    public BackgroundTaskStatusBarMessageWidget clone() {
        return new ObjectCloner().cloneObject((BackgroundTaskStatusBarMessageWidget)this);
    }

    @Override
    public BackgroundTaskStatusBarMessageWidgetClass<? extends BackgroundTaskStatusBarMessageWidget> getDefinition() {
        return BackgroundTaskStatusBarMessageWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public Property<?> getDataModelProperty() {
        return getBackgroundTaskAttribute();
    }

    protected void connectToBackgroundTask(BackgroundTask backgroundTask) {
        assert backgroundTask != null;
    }

    protected void disconnectFromBackgroundTask(BackgroundTask backgroundTask) {
        assert backgroundTask != null;
    }

    /**
     * The background task shown by this widget
     */
    @Override
    public AnyAttribute getBackgroundTaskAttribute() {
        // Builds a new AnyAttribute that wraps this widget and the class's background_task
        // definition on every call.
        assert checkIsObjectManagerThread();

        return new AnyAttribute(this, getDefinition().getBackgroundTaskAttributeDefinition());
    }

    @Override
    public BackgroundTask getBackgroundTask() {
        return mBackgroundTask;
    }

    protected BackgroundTask mBackgroundTask = null;

    @Override
    public boolean providesVariables() {
        return true;
    }

    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
        assert isAttachedToADisplay();
        assert providesVariables();

        // Cached until aboutToDetatchFromDisplay clears it, so each attachment to a display gets a
        // freshly built context.
        if(mEvaluationContextForDescendants == null) {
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

    @Override
    protected void addVariables(EvaluationContext context) {
        super.addVariables(context);

        // Descendant expressions see the task attribute under the name background_task, in
        // addition to whatever variables the parent class adds.
        context.addLocalVariable("background_task",getBackgroundTaskAttribute());
    }

    private EvaluationContext mEvaluationContextForDescendants;

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();

        // A shown widget must have a task; a widget that is not shown may hold null.
        assert BackgroundTaskWidgetsModule.check(isShown() ? getBackgroundTask() != null : true);
    }
}
