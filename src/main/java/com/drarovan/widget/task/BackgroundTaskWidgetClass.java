/*
 * Describes the background_task_widget class for the model's reflection layer: its name and id
 * constants, one shared CLASS_DEFINITION instance, lazily built definitions for the
 * "background_task" attribute and the "style" relationship, and id-keyed switches. The switches
 * route generic init, get, set and listener calls to the widget's own fields and methods. The
 * module's init calls initParentClass, then addMembers, then addInvariants on this definition. Ids
 * not matched by a switch are passed up to CellWidgetClass.
 */
package com.drarovan.widget.task;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.BackgroundTaskStyle;
import com.drarovan.widget.theme.BackgroundTaskStyleClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * The {@link Class} definition of the type {@code BackgroundTaskWidget}.
 *
 * @see BackgroundTaskWidget
 */
public class BackgroundTaskWidgetClass <T extends BackgroundTaskWidget> extends CellWidgetClass<T> {
    /**
     * The private constructor passes CLASS_NAME and CLASS_ID to the superclass; FULL_CLASS_NAME is
     * CLASS_NAME prefixed with the module name "background_task_widgets".
     */
    public static final String CLASS_NAME = "background_task_widget";
    public static final String FULL_CLASS_NAME = "background_task_widgets.background_task_widget";
    public static final int CLASS_ID = 2366;
    /**
     * Returned by the widget's getDefinition() and used as the owning class of both member
     * definitions built below; creating it runs the private constructor.
     */
    public static final BackgroundTaskWidgetClass<BackgroundTaskWidget> CLASS_DEFINITION = new BackgroundTaskWidgetClass<>();

    public static final String BACKGROUND_TASK_ATTRIBUTE_NAME = "background_task";
    /**
     * These ids are the case labels in the init, get, set and listener methods below, and any id
     * not matched there goes to CellWidgetClass.
     */
    public static final int BACKGROUND_TASK_ATTRIBUTE_ID = 8425;

    public static final String STYLE_RELATIONSHIP_NAME = "style";
    public static final int STYLE_RELATIONSHIP_ID = 8426;

    private BackgroundTaskWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition pass its own name and id while reusing the member routing of this
     * class.
     */
    protected BackgroundTaskWidgetClass(String pClassName, int pClassId) {
        super(pClassName, pClassId);
    }

    @Override
    public void initParentClass() {
        // The module's init calls this on every class before any addMembers call, so the parent
        // link is set when members are collected.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> pMembers) {
        // Inherited members are listed first, then background_task and style; calling the two
        // getters here creates their static definitions if they do not exist yet.
        super.doAddMembers(pMembers);
        addMember(getBackgroundTaskAttributeDefinition(), pMembers);
        addMember(getStyleRelationshipDefinition(), pMembers);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends BackgroundTaskWidget> getJavaClass() {
        return BackgroundTaskWidget.class;
    }

    @Override
    protected BackgroundTaskWidget allocate() {
        return new BackgroundTaskWidget();
    }

    /**
     * Created on the first call of getBackgroundTaskAttributeDefinition and then shared through
     * this static field by every instance of this class.
     */
    private static AnyAttributeDefinition BACKGROUND_TASK_DEFINITION = null;

    public AnyAttributeDefinition getBackgroundTaskAttributeDefinition() {
        if (BACKGROUND_TASK_DEFINITION == null) {
            BACKGROUND_TASK_DEFINITION = new AnyAttributeDefinition(BACKGROUND_TASK_ATTRIBUTE_NAME, BACKGROUND_TASK_ATTRIBUTE_ID, CLASS_DEFINITION, 257);
        }
        assert BackgroundTaskWidgetsModule.check(BACKGROUND_TASK_DEFINITION != null);
        return BACKGROUND_TASK_DEFINITION;
    }

    private static OneToOneRelationshipDefinition<? extends BackgroundTaskStyle> STYLE_DEFINITION = null;

    public OneToOneRelationshipDefinition<? extends BackgroundTaskStyle> getStyleRelationshipDefinition() {
        if (STYLE_DEFINITION == null) {
            // With Ownership.SHARED, the widget's doSetStyle finds _isStrong false, so a new style
            // is not given this widget as parent or passed to descendantAdded, and a replaced
            // style keeps its parent relationship.
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, BackgroundTaskStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
        }
        assert BackgroundTaskWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }

    /**
     * Stores the value straight into mBackgroundTask without calling connectToBackgroundTask;
     * afterConstruction makes that call if the field is non-null by then. A value that is not a
     * BackgroundTask fails the cast with ClassCastException.
     */
    @Override
    protected void initAnyAttributeValue(T pObject, int pAnyAttributeId, Object pValue) {
        assert BackgroundTaskWidgetsModule.check(pObject != null);
        assert BackgroundTaskWidgetsModule.check(pAnyAttributeId != 0);
        switch (pAnyAttributeId) {
            case BACKGROUND_TASK_ATTRIBUTE_ID: {
                pObject.mBackgroundTask = (BackgroundTask)pValue;
                break;
            }
            default: {
                super.initAnyAttributeValue(pObject, pAnyAttributeId, pValue);
                break;
            }
        }
    }

    @Override
    public Object getAnyAttributeValue(T pObject, int pAnyAttributeId) {
        assert BackgroundTaskWidgetsModule.check(pObject != null);
        assert BackgroundTaskWidgetsModule.check(pAnyAttributeId != 0);
        switch (pAnyAttributeId) {
            case BACKGROUND_TASK_ATTRIBUTE_ID: {
                return pObject.getBackgroundTask();
            }
            default: {
                return super.getAnyAttributeValue(pObject, pAnyAttributeId);
            }
        }
    }

    /**
     * Assigns mStyle directly and skips doSetStyle, so there is no equality check, no styleChanged
     * call and no listener event.
     */
    @Override
    protected void initOneToOneRelationshipValue(T pObject, int pRelationshipId, ModelObject pValue) {
        assert BackgroundTaskWidgetsModule.check(pObject != null);
        assert BackgroundTaskWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case STYLE_RELATIONSHIP_ID: {
                pObject.mStyle = (BackgroundTaskStyle)pValue;
                break;
            }
            default: {
                super.initOneToOneRelationshipValue(pObject, pRelationshipId, pValue);
                break;
            }
        }
    }

    /**
     * Parent widget, background color and child widget ids are answered here through the widget's
     * own getters; only unmatched ids reach the superclass.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(T pObject, int pRelationshipId) {
        assert BackgroundTaskWidgetsModule.check(pObject != null);
        assert BackgroundTaskWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                return pObject.getParentWidget();
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                return pObject.getBackgroundColor();
            }
            case CHILD_WIDGET_RELATIONSHIP_ID: {
                return pObject.getChildWidget();
            }
            case STYLE_RELATIONSHIP_ID: {
                return pObject.getStyle();
            }
            default: {
                return super.getOneToOneRelationshipValue(pObject, pRelationshipId);
            }
        }
    }

    /**
     * Goes through the public setters; for style, setStyle runs its thread and type assertions and
     * then doSetStyle, which changes the field only when the new value differs (by equals, with
     * null handled) and then calls styleChanged and fires any registered style listeners.
     */
    @Override
    public void setOneToOneRelationshipValue(T pObject, int pRelationshipId, ModelObject pValue) {
        assert BackgroundTaskWidgetsModule.check(pObject != null);
        assert BackgroundTaskWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                pObject.setParentWidget((Widget)pValue);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                pObject.setBackgroundColor((ColorStyle)pValue);
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID: {
                pObject.setChildWidget((Widget)pValue);
                break;
            }
            case STYLE_RELATIONSHIP_ID: {
                pObject.setStyle((BackgroundTaskStyle)pValue);
                break;
            }
            default: {
                super.setOneToOneRelationshipValue(pObject, pRelationshipId, pValue);
                break;
            }
        }
    }

    /**
     * Calls doSetStyle directly, so setStyle's assertions are skipped, but the change check,
     * styleChanged and listener firing still happen.
     */
    @Override
    public void doSetOneToOneRelationshipValue(T pObject, int pRelationshipId, ModelObject pValue) {
        assert BackgroundTaskWidgetsModule.check(pObject != null);
        assert BackgroundTaskWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case STYLE_RELATIONSHIP_ID: {
                pObject.doSetStyle((BackgroundTaskStyle)pValue);
                break;
            }
            default: {
                super.doSetOneToOneRelationshipValue(pObject, pRelationshipId, pValue);
                break;
            }
        }
    }

    /**
     * For style, addStyleListener keeps the listener in a static map keyed by widget and creates
     * the map and the per-widget list on first use; the raw EventListener casts let the
     * ModelObject-typed listener be stored under each property's own event type.
     */
    @Override
    protected void addOneToOneRelationshipListener(T pObject, int pRelationshipId,
                                                   EventListener<? super ValueChangedEvent<ModelObject>> pListener) {
        assert BackgroundTaskWidgetsModule.check(pObject != null);
        assert BackgroundTaskWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                pObject.addParentWidgetListener((EventListener)pListener);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                pObject.addBackgroundColorListener((EventListener)pListener);
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID: {
                pObject.addChildWidgetListener((EventListener)pListener);
                break;
            }
            case STYLE_RELATIONSHIP_ID: {
                pObject.addStyleListener((EventListener)pListener);
                break;
            }
            default: {
                super.addOneToOneRelationshipListener(pObject, pRelationshipId, pListener);
                break;
            }
        }
    }

    /**
     * removeStyleListener deletes the widget's map entry once its list is empty, and the widget's
     * dispose also removes that entry.
     */
    @Override
    protected void removeOneToOneRelationshipListener(T pObject, int pRelationshipId,
                                                      EventListener<? super ValueChangedEvent<ModelObject>> pListener) {
        assert BackgroundTaskWidgetsModule.check(pObject != null);
        assert BackgroundTaskWidgetsModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                pObject.removeParentWidgetListener((EventListener)pListener);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                pObject.removeBackgroundColorListener((EventListener)pListener);
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID: {
                pObject.removeChildWidgetListener((EventListener)pListener);
                break;
            }
            case STYLE_RELATIONSHIP_ID: {
                pObject.removeStyleListener((EventListener)pListener);
                break;
            }
            default: {
                super.removeOneToOneRelationshipListener(pObject, pRelationshipId, pListener);
                break;
            }
        }
    }
}
