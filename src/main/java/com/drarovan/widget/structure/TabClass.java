/*
 * Describes the Tab model class to a reflective object model: two one-to-one relationships (a
 * selector widget and a content widget), one parameterless void operation and one signal, each
 * identified by a fixed integer id. Each member definition lives in a static field that its getter
 * builds on first call and then reuses, and doAddMembers pulls all four through those getters. The
 * generic accessors switch on a member id, map the ids declared here onto Tab's typed fields and
 * methods, and pass other ids to ObjectClassDefinition. The single instance CLASS_DEFINITION is
 * recorded as owner in every member definition.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.structure.event.TabCloseRequestedEvent;

import java.util.List;

/**
 * Bounding T by Tab lets every switch below reach Tab's fields and methods directly on the object
 * it is handed.
 */
public class TabClass<T extends Tab> extends ObjectClassDefinition<T> {

    // definition

    public static final String CLASS_NAME = "tab";
    public static final String FULL_CLASS_NAME = "structure_widgets.tab";
    public static final int CLASS_ID = 2148;



    // definition occurence
    @SuppressWarnings("rawtypes")
    public static final TabClass<Tab> CLASS_DEFINITION = new TabClass<>();


    // relationship selector_widget
    public static final String SELECTOR_WIDGET_RELATIONSHIP_NAME = "selector_widget";
    /**
     * Used as a case label in every relationship switch below, so it must stay a compile-time
     * constant and differ from the other ids here; an id equal to one the parent handles would be
     * caught here and never reach super.
     */
    public static final int SELECTOR_WIDGET_RELATIONSHIP_ID = 7795;
    /**
     * Null until getSelectorWidgetRelationshipDefinition first runs. Being static, one definition
     * serves every TabClass instance, subclass instances included, and its owner is always
     * CLASS_DEFINITION.
     */
    private static OneToOneRelationshipDefinition<? extends TabSelectorWidget> SELECTOR_WIDGET_DEFINITION = null;
    // relationship content_widget
    public static final String CONTENT_WIDGET_RELATIONSHIP_NAME = "content_widget";
    public static final int CONTENT_WIDGET_RELATIONSHIP_ID = 7796;
    /**
     * Built like the selector definition, but it targets WidgetClass, so any Widget may be the
     * content, and it uses Ownership.STRONG where the selector uses SHARED.
     */
    private static OneToOneRelationshipDefinition<? extends Widget> CONTENT_WIDGET_DEFINITION = null;

    // operation request_close
    public static final String REQUEST_CLOSE_OPERATION_NAME = "request_close";
    public static final int REQUEST_CLOSE_OPERATION_ID = 7797;
    private static OperationDefinition REQUEST_CLOSE_DEFINITION = null;

    // signal close_requested
    public static final String CLOSE_REQUESTED_SIGNAL_NAME = "close_requested";
    public static final int CLOSE_REQUESTED_SIGNAL_ID = 7798;
    private static SignalDefinition<TabCloseRequestedEvent> CLOSE_REQUESTED_DEFINITION = null;

    /**
     * Used only to build CLASS_DEFINITION; subclasses go through the protected constructor with
     * their own name and id.
     */
    private TabClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected TabClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // The parent comes from the model's core module rather than a static reference, so
        // getModel() must already return the model when this is called.
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Parent members are requested first, then this class's four in a fixed order: selector,
        // content, operation, signal. Each getter creates its definition if needed, so building
        // the member list is what brings them into existence.
        super.doAddMembers(members);
        addMember(getSelectorWidgetRelationshipDefinition(), members);
        addMember(getContentWidgetRelationshipDefinition(), members);
        addMember(getRequestCloseOperationDefinition(), members);
        // Despite its name this getter returns the signal definition for close_requested.
        addMember(getCloseRequestedOperationDefinition(), members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Returns the Java class corresponding to this Data Dictionary class
     * definition.
     */
    @Override
    public Class<? extends Tab> getJavaClass() {
        // Returns Tab.class even when T is a subclass of Tab.
        return Tab.class;
    }

    @Override
    protected Tab allocate() {
        // Uses the plain constructor rather than Tab.create, so neither relationship is set yet;
        // initOneToOneRelationshipValue can write them straight into the fields.
        return new Tab();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    public OneToOneRelationshipDefinition<? extends TabSelectorWidget> getSelectorWidgetRelationshipDefinition() {
        // Built on the first request and cached in the static field; later calls return that same
        // object. The target is TabSelectorWidgetClass, and the relationship name is passed twice.
        if (SELECTOR_WIDGET_DEFINITION == null) {
            SELECTOR_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<>(SELECTOR_WIDGET_RELATIONSHIP_NAME,
                    SELECTOR_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION,
                    TabSelectorWidgetClass.CLASS_DEFINITION, Ownership.SHARED, SELECTOR_WIDGET_RELATIONSHIP_NAME,
                    false, 394);
        }
        assert StructureWidgetsModule.check(SELECTOR_WIDGET_DEFINITION != null);
        return SELECTOR_WIDGET_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends Widget> getContentWidgetRelationshipDefinition() {
        if (CONTENT_WIDGET_DEFINITION == null) {
            CONTENT_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<>(CONTENT_WIDGET_RELATIONSHIP_NAME,
                    CONTENT_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION,
                    WidgetClass.CLASS_DEFINITION, Ownership.STRONG, CONTENT_WIDGET_RELATIONSHIP_NAME,
                    false, 394);
        }
        assert StructureWidgetsModule.check(CONTENT_WIDGET_DEFINITION != null);
        return CONTENT_WIDGET_DEFINITION;
    }

    public OperationDefinition getRequestCloseOperationDefinition() {
        if (REQUEST_CLOSE_DEFINITION == null) {
            // A VoidType result with an empty parameter array: request_close takes nothing and
            // returns nothing, which is why invokeOperation ignores its arguments and answers
            // null.
            REQUEST_CLOSE_DEFINITION = new OperationDefinition(REQUEST_CLOSE_OPERATION_NAME,
                    REQUEST_CLOSE_OPERATION_ID, CLASS_DEFINITION,
                    VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert StructureWidgetsModule.check(REQUEST_CLOSE_DEFINITION != null);
        return REQUEST_CLOSE_DEFINITION;
    }

    public SignalDefinition<TabCloseRequestedEvent> getCloseRequestedOperationDefinition() {
        if (CLOSE_REQUESTED_DEFINITION == null) {
            // Built with the same arguments as the operation apart from name and id, so the signal
            // carries no parameters; its event object comes from createSignalEvent.
            CLOSE_REQUESTED_DEFINITION = new SignalDefinition<>(CLOSE_REQUESTED_SIGNAL_NAME,
                    CLOSE_REQUESTED_SIGNAL_ID, CLASS_DEFINITION,
                    VoidType.getInstance(), new ParameterDefinition[0], false);
        }
        assert StructureWidgetsModule.check(CLOSE_REQUESTED_DEFINITION != null);
        return CLOSE_REQUESTED_DEFINITION;
    }

    /**
     * Writes the Tab fields directly, skipping the setters that setOneToOneRelationshipValue uses.
     * A value of the wrong class throws ClassCastException at the cast, while a null value passes
     * the cast and clears the field.
     */
    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId,
            ModelObject value) {

        assert StructureWidgetsModule.check(object != null);
        // Id 0 is rejected up front; none of the ids declared here is 0, so it could only have
        // reached the default branch.
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case SELECTOR_WIDGET_RELATIONSHIP_ID: {
            object.mSelectorWidget = (TabSelectorWidget) value;
            return;
        }
        case CONTENT_WIDGET_RELATIONSHIP_ID: {
            object.mContentWidget = (Widget) value;
            return;
        }
        default:
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            return;

        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T object,
            int relationshipId) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case SELECTOR_WIDGET_RELATIONSHIP_ID:
            // Reads go through Tab's public getters, not the fields that
            // initOneToOneRelationshipValue writes.
            return object.getSelectorWidget();
        case CONTENT_WIDGET_RELATIONSHIP_ID:
            return object.getContentWidget();
        default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(T object,
            int relationshipId, ModelObject value) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case SELECTOR_WIDGET_RELATIONSHIP_ID:
            object.setSelectorWidget((TabSelectorWidget) value);
            return;
        case CONTENT_WIDGET_RELATIONSHIP_ID:
            object.setContentWidget((Widget) value);
            return;
        default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            return;
        }
    }

    /**
     * Same dispatch as setOneToOneRelationshipValue, but it calls Tab's doSet variants instead of
     * the public setters; the three write paths differ only in which Tab member they reach.
     */
    @Override
    public void doSetOneToOneRelationshipValue(T object,
            int relationshipId, ModelObject value) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case SELECTOR_WIDGET_RELATIONSHIP_ID:
            object.doSetSelectorWidget((TabSelectorWidget) value);
            return;
        case CONTENT_WIDGET_RELATIONSHIP_ID:
            object.doSetContentWidget((Widget) value);
            return;
        default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            return;
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(T object,
            int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case SELECTOR_WIDGET_RELATIONSHIP_ID:
            // The raw cast drops the ValueChangedEvent<ModelObject> bound so the listener fits
            // Tab's typed add method; the compiler no longer checks that the event types match.
            object.addSelectorWidgetListener((EventListener) listener);
            return;
        case CONTENT_WIDGET_RELATIONSHIP_ID:
            object.addContentWidgetListener((EventListener) listener);
            return;
        default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            return;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(T object,
            int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
        case SELECTOR_WIDGET_RELATIONSHIP_ID:
            object.removeSelectorWidgetListener((EventListener) listener);
            return;
        case CONTENT_WIDGET_RELATIONSHIP_ID:
            object.removeContentWidgetListener((EventListener) listener);
            return;
        default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            return;
        }
    }

    @Override
    public Object invokeOperation(T instance,
            int operationId, List<?> arguments) {

        assert StructureWidgetsModule.check(instance != null);
        assert StructureWidgetsModule.check(operationId != 0);
        switch (operationId) {
        case REQUEST_CLOSE_OPERATION_ID: {
            // Arguments are not read, and the void result is reported as null.
            instance.requestClose();
            return null;
        }
        default:
            return super.invokeOperation(instance, operationId, arguments);
        }
    }

    @Override
    protected Object createSignalEvent(T instance,
            int signalId, Object[] params) {

        assert StructureWidgetsModule.check(instance != null);
        assert StructureWidgetsModule.check(signalId != 0);
        switch (signalId) {
        case CLOSE_REQUESTED_SIGNAL_ID:
            // A fresh event holding the instance is built on each call; any other id yields null
            // here.
            return new TabCloseRequestedEvent(instance);
        default:
            return null;
        }
    }

    @Override
    protected void fireSignal(T instance, int signalId,
            Object event) {

        assert StructureWidgetsModule.check(instance != null);
        assert StructureWidgetsModule.check(signalId != 0);
        // The cast below requires the event for this id to be a TabCloseRequestedEvent, which is
        // what createSignalEvent builds; any other type throws ClassCastException.
        assert StructureWidgetsModule.check(event != null);
        switch (signalId) {
        case CLOSE_REQUESTED_SIGNAL_ID:
            instance.fireCloseRequested((TabCloseRequestedEvent) event);
            break;
        default:
            super.fireSignal(instance, signalId, event);
            break;
        }
    }

    @Override
    protected void addSignalListener(T instance, int signalId,
            EventListener listener) {

        assert StructureWidgetsModule.check(instance != null);
        assert StructureWidgetsModule.check(signalId != 0);
        switch (signalId) {
        case CLOSE_REQUESTED_SIGNAL_ID:
            instance.addCloseRequestedListener(listener);
            break;
        default:
            super.addSignalListener(instance, signalId, listener);
            break;
        }
    }

    @Override
    protected void removeSignalListener(T instance, int signalId,
            EventListener listener) {

        assert StructureWidgetsModule.check(instance != null);
        assert StructureWidgetsModule.check(signalId != 0);
        switch (signalId) {
        case CLOSE_REQUESTED_SIGNAL_ID:
            instance.removeCloseRequestedListener(listener);
            break;
        default:
            super.removeSignalListener(instance, signalId, listener);
            break;
        }
    }

}
