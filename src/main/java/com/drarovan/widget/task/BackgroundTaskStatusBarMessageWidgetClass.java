/*
 * Reflection definition for the status bar message widget. It names the class, sets
 * CellWidgetClass as its parent, registers the single extra member background_task, and reads or
 * writes that member by id. One shared instance, CLASS_DEFINITION, is built with the private
 * constructor, while the protected constructor lets subclasses supply their own name and id. The
 * attribute definition itself lives in a static field created on first request.
 */
package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * Reflection information for the background task status bar message widget.
 */
public class BackgroundTaskStatusBarMessageWidgetClass<T extends BackgroundTaskStatusBarMessageWidget>
        extends CellWidgetClass<T> {
    public static final String CLASS_NAME = "background_task_status_bar_message_widget";

    public static final String FULL_CLASS_NAME =
            "background_task_widgets.background_task_status_bar_message_widget";

    public static final int CLASS_ID = 2364;

    /**
     * The one static instance of this class.
     */
    public static final BackgroundTaskStatusBarMessageWidgetClass<BackgroundTaskStatusBarMessageWidget> CLASS_DEFINITION
            = new BackgroundTaskStatusBarMessageWidgetClass<>();

    private BackgroundTaskStatusBarMessageWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected BackgroundTaskStatusBarMessageWidgetClass(String name, int id) {
        super(name, id);
    }

    @Override
    public void initParentClass() {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Parent members are added first, so background_task comes after every inherited member in
        // the list.
        super.doAddMembers(members);
        addMember(getBackgroundTaskAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends BackgroundTaskStatusBarMessageWidget> getJavaClass() {
        return BackgroundTaskStatusBarMessageWidget.class;
    }

    @Override
    protected BackgroundTaskStatusBarMessageWidget allocate() {
        return new BackgroundTaskStatusBarMessageWidget();
    }

    public static final String BACKGROUND_TASK_ATTRIBUTE_NAME = "background_task";

    public static final int BACKGROUND_TASK_ATTRIBUTE_ID = 8422;

    private static AnyAttributeDefinition BACKGROUND_TASK_DEFINITION = null;

    /**
     * Built on first request and reused after that.
     */
    public AnyAttributeDefinition getBackgroundTaskAttributeDefinition() {
        if(BACKGROUND_TASK_DEFINITION == null) {
            // Owned by CLASS_DEFINITION and kept in a static field, so every definition object,
            // including subclass definitions, gets this same instance.
            BACKGROUND_TASK_DEFINITION = new AnyAttributeDefinition(BACKGROUND_TASK_ATTRIBUTE_NAME, BACKGROUND_TASK_ATTRIBUTE_ID, CLASS_DEFINITION,
                    257);
        }

        assert BackgroundTaskWidgetsModule.check(BACKGROUND_TASK_DEFINITION != null);

        return BACKGROUND_TASK_DEFINITION;
    }

    @Override
    protected void initAnyAttributeValue(T object, int member_id, Object value) {
        assert BackgroundTaskWidgetsModule.check(object != null);

        assert BackgroundTaskWidgetsModule.check(member_id != 0);

        // A background_task id writes the field directly, without calling connectToBackgroundTask.
        // The cast throws ClassCastException for a value that is not a BackgroundTask, and any
        // other id goes to the parent class.
        switch(member_id) {
        case BACKGROUND_TASK_ATTRIBUTE_ID:
            object.mBackgroundTask = (BackgroundTask)value;
            break;
        default:
            super.initAnyAttributeValue(object, member_id, value);
        }
    }

    @Override
    public Object getAnyAttributeValue(T object, int member_id) {
        // A null object or a zero member id fails these assertions before the switch is reached.
        assert BackgroundTaskWidgetsModule.check(object != null);

        assert BackgroundTaskWidgetsModule.check(member_id != 0);

        // Only background_task is handled here; every other id is answered by the parent class.
        switch(member_id) {
        case BACKGROUND_TASK_ATTRIBUTE_ID:
            return object.getBackgroundTask();
        default:
            return super.getAnyAttributeValue(object, member_id);
        }
    }
}
