/*
 * Reflection class for WidgetDebuggerWidget. It declares the class id and name, and builds and
 * caches the definitions of two one-to-one relationships and one boolean attribute. It also routes
 * generic get, set, init and listener calls, keyed by member id, to the matching typed methods on
 * the widget. Each dispatch method switches on the id, handles the ids it knows and hands any
 * other id to the WidgetClass implementation, so inherited members keep working. The single
 * instance CLASS_DEFINITION is the owner passed to each member definition built here. doAddMembers
 * collects those definitions, and each one is created on first request by its getter.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

public class WidgetDebuggerWidgetClass<T extends WidgetDebuggerWidget> extends WidgetClass<T> {
    public static final String CLASS_NAME = "widget_debugger_widget";
    public static final String FULL_CLASS_NAME = "debug_widgets.widget_debugger_widget";
    /**
     * Equal to WidgetDebuggerWidgetIds.CLASS_ID in DebugWidgetsIdentifiers; the member ids below
     * likewise equal that class's 8447, 8448 and 8449.
     */
    public static final int CLASS_ID = 2371;
    /**
     * Shared instance built through the private constructor; every member definition built below
     * names it as its owning class.
     */
    public static final WidgetDebuggerWidgetClass<WidgetDebuggerWidget> CLASS_DEFINITION =
            new WidgetDebuggerWidgetClass<>();

    public static final String WIDGET_TO_DEBUG_RELATIONSHIP_NAME =
            "widget_to_debug";
    /**
     * Must stay a compile-time constant: Java only accepts constant expressions as case labels,
     * and the dispatch switches below use this id as one, as they do the other two member ids.
     */
    public static final int WIDGET_TO_DEBUG_RELATIONSHIP_ID =
            8447;

    /**
     * Stays null until getWidgetToDebugRelationshipDefinition first runs; the attribute and state
     * definition fields follow the same lazy pattern.
     */
    private static OneToOneRelationshipDefinition<? extends Widget> WIDGET_TO_DEBUG_DEFINITION =
            null;

    public static final String PICK_WIDGET_WITH_MOUSE_INTERACTION_ATTRIBUTE_NAME =
            "pick_widget_with_mouse_interaction";
    public static final int PICK_WIDGET_WITH_MOUSE_INTERACTION_ATTRIBUTE_ID =
            8448;

    private static BoolAttributeDefinition PICK_WIDGET_WITH_MOUSE_INTERACTION_DEFINITION = null;

    public static final String WIDGET_DEBUGGER_STATE_RELATIONSHIP_NAME =
            "widget_debugger_state";
    public static final int WIDGET_DEBUGGER_STATE_RELATIONSHIP_ID =
            8449;

    private static OneToOneRelationshipDefinition<? extends WidgetDebuggerState>
            WIDGET_DEBUGGER_STATE_DEFINITION = null;

    /**
     * Used only to build CLASS_DEFINITION, with this class's own name and id.
     */
    private WidgetDebuggerWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass reuse the member handling here under its own class name and id.
     */
    protected
    WidgetDebuggerWidgetClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Registers the widget class definition as the parent of this one.
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> out) {
        // Super runs first, so the inherited members are added before the three declared here.
        // Those follow in the order widget_to_debug, pick_widget_with_mouse_interaction,
        // widget_debugger_state, and each getter builds its definition if it does not exist yet.
        super.doAddMembers(out);
        addMember(getWidgetToDebugRelationshipDefinition(), out);
        addMember(getPickWidgetWithMouseInteractionAttributeDefinition(), out);
        addMember(getWidgetDebuggerStateRelationshipDefinition(), out);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants of its own, so only the inherited ones apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends WidgetDebuggerWidget> getJavaClass() {
        return WidgetDebuggerWidget.class;
    }

    /**
     * Returns a plain WidgetDebuggerWidget whatever T is, so a subclass that reuses this class
     * through the protected constructor still gets WidgetDebuggerWidget instances unless it
     * overrides this.
     */
    @Override
    protected WidgetDebuggerWidget allocate() {
        return new WidgetDebuggerWidget();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    public OneToOneRelationshipDefinition<? extends Widget>
    getWidgetToDebugRelationshipDefinition() {
        // Built on the first call and reused afterwards, so every caller gets the same definition
        // instance. The arguments are name, id, owning class, target class WidgetClass, shared
        // ownership, the name string again, true and 394; the widget_debugger_state relationship
        // below passes false in the place of true.
        if (WIDGET_TO_DEBUG_DEFINITION == null) {
            WIDGET_TO_DEBUG_DEFINITION =
                    new OneToOneRelationshipDefinition<Widget>(
                            WIDGET_TO_DEBUG_RELATIONSHIP_NAME,
                            WIDGET_TO_DEBUG_RELATIONSHIP_ID,
                            CLASS_DEFINITION,
                            WidgetClass.CLASS_DEFINITION,
                            Ownership.SHARED,
                            "widget_to_debug",
                            true,
                            394);
        }
        // DebugWidgetsModule.check is evaluated only when the JVM runs with assertions enabled;
        // otherwise the whole statement is skipped, here and in every method below.
        assert DebugWidgetsModule.check(WIDGET_TO_DEBUG_DEFINITION != null);
        return WIDGET_TO_DEBUG_DEFINITION;
    }

    public BoolAttributeDefinition getPickWidgetWithMouseInteractionAttributeDefinition() {
        // Built once like the relationship definitions; the arguments are name, id, owning class,
        // false and 394.
        if (PICK_WIDGET_WITH_MOUSE_INTERACTION_DEFINITION == null) {
            PICK_WIDGET_WITH_MOUSE_INTERACTION_DEFINITION =
                    new BoolAttributeDefinition(
                            PICK_WIDGET_WITH_MOUSE_INTERACTION_ATTRIBUTE_NAME,
                            PICK_WIDGET_WITH_MOUSE_INTERACTION_ATTRIBUTE_ID,
                            CLASS_DEFINITION,
                            false,
                            394);
        }
        assert DebugWidgetsModule.check(PICK_WIDGET_WITH_MOUSE_INTERACTION_DEFINITION != null);
        return PICK_WIDGET_WITH_MOUSE_INTERACTION_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends WidgetDebuggerState>
    getWidgetDebuggerStateRelationshipDefinition() {
        if (WIDGET_DEBUGGER_STATE_DEFINITION == null) {
            // Same shape as the widget_to_debug definition, but it targets
            // WidgetDebuggerStateClass.CLASS_DEFINITION and passes false where that one passes
            // true.
            WIDGET_DEBUGGER_STATE_DEFINITION =
                    new OneToOneRelationshipDefinition<WidgetDebuggerState>(
                            WIDGET_DEBUGGER_STATE_RELATIONSHIP_NAME,
                            WIDGET_DEBUGGER_STATE_RELATIONSHIP_ID,
                            CLASS_DEFINITION,
                            WidgetDebuggerStateClass.CLASS_DEFINITION,
                            Ownership.SHARED,
                            "widget_debugger_state",
                            false,
                            394);
        }
        assert DebugWidgetsModule.check(WIDGET_DEBUGGER_STATE_DEFINITION != null);
        return WIDGET_DEBUGGER_STATE_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        // These checks state the preconditions shared by every dispatch method: a non-null object
        // and a non-zero id.
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case PICK_WIDGET_WITH_MOUSE_INTERACTION_ATTRIBUTE_ID:
            {
                // Writes the field directly instead of calling setPickWidgetWithMouseInteraction,
                // so nothing that setter does runs during initialization.
                object.mPickWidgetWithMouseInteraction = value;
                break;
            }
            default:
            {
                // Ids not declared in this class are left to WidgetClass to initialize.
                super.initBoolAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch(attributeId) {
            // The three inherited flags are read through the widget's own getters instead of being
            // passed to super. For example, id 8448 returns getPickWidgetWithMouseInteraction(),
            // and an id with no case here goes to WidgetClass.
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                return object.isVisible();
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                return object.isShown();
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                return object.isEnabled();
            }
            case PICK_WIDGET_WITH_MOUSE_INTERACTION_ATTRIBUTE_ID:
            {
                return object.getPickWidgetWithMouseInteraction();
            }
            default:
            {
                return super.getBoolAttributeValue(object, attributeId);
            }
        }
    }

    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        // Unlike the getter, this switch has no case for IS_SHOWN_ATTRIBUTE_ID, so a set of that
        // id reaches WidgetClass.setBoolAttributeValue.
        switch(attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                object.setIsVisible(value);
                return;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                object.setIsEnabled(value);
                return;
            }
            case PICK_WIDGET_WITH_MOUSE_INTERACTION_ATTRIBUTE_ID:
            {
                // Goes through the public setter. doSetBoolAttributeValue below calls
                // doSetPickWidgetWithMouseInteraction for the same id, so the two paths differ in
                // which widget method they reach.
                object.setPickWidgetWithMouseInteraction(value);
                return;
            }
            default:
            {
                super.setBoolAttributeValue(object, attributeId, value);
                return;
            }
        }
    }

    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        // Only the attribute declared here gets a case; on this path, inherited ids, including the
        // visibility and enabled flags, are handled entirely by WidgetClass.
        switch (attributeId) {
            case PICK_WIDGET_WITH_MOUSE_INTERACTION_ATTRIBUTE_ID:
            {
                object.doSetPickWidgetWithMouseInteraction(value);
                break;
            }
            default:
            {
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int attributeId,
                                         EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        // Listeners are attached on the widget itself, with one add method per flag, and an id
        // with no case here is passed to WidgetClass. removeBoolAttributeListener has the same
        // cases, so an add and a remove with the same id reach matching widget methods.
        switch(attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                object.addIsVisibleListener(listener);
                return;
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                object.addIsShownListener(listener);
                return;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                object.addIsEnabledListener(listener);
                return;
            }
            case PICK_WIDGET_WITH_MOUSE_INTERACTION_ATTRIBUTE_ID:
            {
                object.addPickWidgetWithMouseInteractionListener(listener);
                return;
            }
            default:
            {
                super.addBoolAttributeListener(object, attributeId, listener);
                return;
            }
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int attributeId,
                                            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(attributeId != 0);
        switch(attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                object.removeIsVisibleListener(listener);
                return;
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                object.removeIsShownListener(listener);
                return;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                object.removeIsEnabledListener(listener);
                return;
            }
            case PICK_WIDGET_WITH_MOUSE_INTERACTION_ATTRIBUTE_ID:
            {
                object.removePickWidgetWithMouseInteractionListener(listener);
                return;
            }
            default:
            {
                super.removeBoolAttributeListener(object, attributeId, listener);
                return;
            }
        }
    }

    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case WIDGET_TO_DEBUG_RELATIONSHIP_ID:
            {
                // The cast throws ClassCastException if value is not a Widget, while null passes
                // the cast and is stored. The value goes straight into the field without calling
                // setWidgetToDebug.
                object.mWidgetToDebug = (Widget)value;
                break;
            }
            case WIDGET_DEBUGGER_STATE_RELATIONSHIP_ID:
            {
                object.mWidgetDebuggerState = (WidgetDebuggerState)value;
                break;
            }
            default:
            {
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
            }
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            // Parent widget and background color are inherited relationships, read here through
            // the widget's getters. Id 8447 returns getWidgetToDebug() and 8449 returns
            // getWidgetDebuggerState().
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                return object.getParentWidget();
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                return object.getBackgroundColor();
            }
            case WIDGET_TO_DEBUG_RELATIONSHIP_ID:
            {
                return object.getWidgetToDebug();
            }
            case WIDGET_DEBUGGER_STATE_RELATIONSHIP_ID:
            {
                return object.getWidgetDebuggerState();
            }
            default:
            {
                return super.getOneToOneRelationshipValue(object, relationshipId);
            }
        }
    }

    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                object.setParentWidget((Widget)value);
                return;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.setBackgroundColor((ColorStyle)value);
                return;
            }
            case WIDGET_TO_DEBUG_RELATIONSHIP_ID:
            {
                // Each cast matches the relationship's target type, so passing, say, a ColorStyle
                // for id 8447 throws ClassCastException before setWidgetToDebug is reached.
                object.setWidgetToDebug((Widget)value);
                return;
            }
            case WIDGET_DEBUGGER_STATE_RELATIONSHIP_ID:
            {
                object.setWidgetDebuggerState((WidgetDebuggerState)value);
                return;
            }
            default:
            {
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                return;
            }
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            // Only the two relationships declared here are routed to their doSet methods; on this
            // path, parent widget and background color go to WidgetClass.
            case WIDGET_TO_DEBUG_RELATIONSHIP_ID:
            {
                object.doSetWidgetToDebug((Widget)value);
                return;
            }
            case WIDGET_DEBUGGER_STATE_RELATIONSHIP_ID:
            {
                object.doSetWidgetDebuggerState((WidgetDebuggerState)value);
                return;
            }
            default:
            {
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                return;
            }
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId,
                                                   EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                // The raw EventListener cast drops the type argument, so the listener, typed for
                // ModelObject events, is accepted by each typed add method. Generics are erased,
                // so nothing checks the event type at run time.
                object.addParentWidgetListener((EventListener) listener);
                return;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.addBackgroundColorListener((EventListener) listener);
                return;
            }
            case WIDGET_TO_DEBUG_RELATIONSHIP_ID:
            {
                object.addWidgetToDebugListener((EventListener) listener);
                return;
            }
            case WIDGET_DEBUGGER_STATE_RELATIONSHIP_ID:
            {
                object.addWidgetDebuggerStateListener((EventListener) listener);
                return;
            }
            default:
            {
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                return;
            }
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId,
                                                      EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert DebugWidgetsModule.check(object != null);
        assert DebugWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            // Has the same cases as addOneToOneRelationshipListener, so a listener added for an id
            // is removed through the matching method for that id.
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                object.removeParentWidgetListener((EventListener) listener);
                return;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.removeBackgroundColorListener((EventListener) listener);
                return;
            }
            case WIDGET_TO_DEBUG_RELATIONSHIP_ID:
            {
                object.removeWidgetToDebugListener((EventListener) listener);
                return;
            }
            case WIDGET_DEBUGGER_STATE_RELATIONSHIP_ID:
            {
                object.removeWidgetDebuggerStateListener((EventListener) listener);
                return;
            }
            default:
            {
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                return;
            }
        }
    }


}
