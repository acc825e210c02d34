/*
 * Describes the TitleBarLayoutWidget type to the model's reflection layer through one shared
 * instance, CLASS_DEFINITION, whose parent is the container widget class. Definitions for three
 * one-to-one widget relationships and three boolean attributes are built on first request, cached
 * in static fields, and listed after the inherited members by doAddMembers. Generic code then
 * reads, writes and watches a widget's values by numeric member ID: each switch handles the IDs it
 * knows and passes every other ID to the superclass. The init variants assign the widget's fields,
 * the set variants call its setters, the doSet variants call its doSet methods, and the listener
 * variants route to per-member add and remove methods.
 */
package com.drarovan.widget.structure;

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

public class TitleBarLayoutWidgetClass<T extends TitleBarLayoutWidget>
        extends ContainerWidgetClass<T> {

    /**
     * Joined with the module prefix to form FULL_CLASS_NAME, which therefore evaluates to
     * structure_widgets.title_bar_layout_widget.
     */
    public static final String CLASS_NAME = "title_bar_layout_widget";
    public static final String FULL_CLASS_NAME =
            "structure_widgets." + CLASS_NAME;
    /**
     * Handed to the superclass together with CLASS_NAME by the private constructor that builds
     * CLASS_DEFINITION.
     */
    public static final int CLASS_ID = 0x859;

    /**
     * Static fields are initialized in textual order, so this instance is built before the
     * definition caches below are assigned null; a definition cached while this constructor runs
     * would be reset by those assignments and rebuilt on the next getter call.
     */
    public static final TitleBarLayoutWidgetClass<TitleBarLayoutWidget>
            CLASS_DEFINITION = new TitleBarLayoutWidgetClass<>();

    /**
     * LeftOrTopControlsWidget relationship
     */
    public static final String LEFT_OR_TOP_CONTROLS_WIDGET_RELATIONSHIP_NAME = "left_or_top_controls_widget";
    /**
     * Used as a case label in the relationship switches below, so it must differ from every other
     * relationship ID those switches test; the compiler rejects duplicate case labels.
     */
    public static final int LEFT_OR_TOP_CONTROLS_WIDGET_RELATIONSHIP_ID =
            0x1E3D;

    /**
     * Cache for getLeftOrTopControlsWidgetRelationshipDefinition; null until that method first
     * runs, then returned to every later caller.
     */
    private static OneToOneRelationshipDefinition<? extends Widget>
            LEFT_OR_TOP_CONTROLS_WIDGET_DEFINITION = null;

    /**
     * TitleWidget relationship
     */
    public static final String TITLE_WIDGET_RELATIONSHIP_NAME = "title_widget";
    /**
     * Sits between the left-or-top and right-or-bottom IDs in a run of consecutive values.
     */
    public static final int TITLE_WIDGET_RELATIONSHIP_ID =
            0x1E3E;

    /**
     * Cache for getTitleWidgetRelationshipDefinition, filled on its first call.
     */
    private static OneToOneRelationshipDefinition<? extends Widget>
            TITLE_WIDGET_DEFINITION = null;

    /**
     * RightOrBottomControlsWidget relationship
     */
    public static final String RIGHT_OR_BOTTOM_CONTROLS_WIDGET_RELATIONSHIP_NAME = "right_or_bottom_controls_widget";
    /**
     * Last of the three consecutive relationship IDs; the attribute IDs continue the run from
     * here.
     */
    public static final int RIGHT_OR_BOTTOM_CONTROLS_WIDGET_RELATIONSHIP_ID =
            0x1E3F;

    /**
     * Cache for getRightOrBottomControlsWidgetRelationshipDefinition, filled on its first call.
     */
    private static OneToOneRelationshipDefinition<? extends Widget>
            RIGHT_OR_BOTTOM_CONTROLS_WIDGET_DEFINITION = null;

    /**
     * IsHorizontal attribute
     */
    public static final String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
    /**
     * Matched in every boolean switch below: init, get, set, doSet and both listener methods.
     */
    public static final int IS_HORIZONTAL_ATTRIBUTE_ID = 0x1E40;

    /**
     * Cache for getIsHorizontalAttributeDefinition, filled on its first call.
     */
    private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;

    /**
     * ShouldTitleAlwaysBeCentered attribute
     */
    public static final String SHOULD_TITLE_ALWAYS_BE_CENTERED_ATTRIBUTE_NAME = "should_title_always_be_centered";
    /**
     * Follows is_horizontal in the consecutive run and is handled by the same six boolean
     * switches.
     */
    public static final int SHOULD_TITLE_ALWAYS_BE_CENTERED_ATTRIBUTE_ID =
            0x1E41;

    /**
     * Cache for getShouldTitleAlwaysBeCenteredAttributeDefinition, filled on its first call.
     */
    private static BoolAttributeDefinition
            SHOULD_TITLE_ALWAYS_BE_CENTERED_DEFINITION = null;

    /**
     * IsExpandable attribute
     */
    public static final String IS_EXPANDABLE_ATTRIBUTE_NAME = "is_expandable";
    /**
     * Lies outside the consecutive run that ends at 0x1E41; the switches depend only on it being a
     * distinct case label.
     */
    public static final int IS_EXPANDABLE_ATTRIBUTE_ID = 0x3821;

    /**
     * Cache for getIsExpandableAttributeDefinition, filled on its first call.
     */
    private static BoolAttributeDefinition IS_EXPANDABLE_DEFINITION = null;

    /**
     * Callable only inside this class, where it builds CLASS_DEFINITION.
     */
    private TitleBarLayoutWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition reuse this class's members and dispatch under its own name and
     * ID.
     */
    protected TitleBarLayoutWidgetClass(String name, int id) {
        super(name, id);
    }

    @Override
    public void initParentClass() {
        // Matches the extends clause, so the reflected hierarchy follows the Java one.
        setParentClass(ContainerWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Superclass members go into the list first, so this class's six members follow the
        // inherited ones, relationships before attributes.
        super.doAddMembers(members);
        // Calling the getter here also creates the cached definition if no earlier caller has.
        addMember(getLeftOrTopControlsWidgetRelationshipDefinition(),
                  members);
        addMember(getTitleWidgetRelationshipDefinition(),
                  members);
        addMember(getRightOrBottomControlsWidgetRelationshipDefinition(),
                  members);
        addMember(getIsHorizontalAttributeDefinition(), members);
        addMember(getShouldTitleAlwaysBeCenteredAttributeDefinition(), members);
        addMember(getIsExpandableAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds nothing, so only the invariants registered by the superclass apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends TitleBarLayoutWidget> getJavaClass() {
        return TitleBarLayoutWidget.class;
    }

    @Override
    protected TitleBarLayoutWidget allocate() {
        // Returns a bare instance from the constructor, without going through
        // TitleBarLayoutWidget.create as newInstance does.
        return new TitleBarLayoutWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        // Reported as true because newInstance can produce a widget with no arguments.
        return true;
    }

    @Override
    public TitleBarLayoutWidget newInstance() {
        return TitleBarLayoutWidget.create();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    /**
     * LeftOrTopControlsWidget relationship
     */
    public OneToOneRelationshipDefinition<? extends Widget>
    getLeftOrTopControlsWidgetRelationshipDefinition() {
        // Built on the first call and kept in the static field, so every later call returns the
        // same object. CLASS_DEFINITION is read as the owning class, so the first call has to come
        // after static initialization has assigned it. The target is the base widget class with
        // Ownership.SHARED, so any Widget may fill the slot.
        if (LEFT_OR_TOP_CONTROLS_WIDGET_DEFINITION == null)
            LEFT_OR_TOP_CONTROLS_WIDGET_DEFINITION =
                    new OneToOneRelationshipDefinition<Widget>(
                            LEFT_OR_TOP_CONTROLS_WIDGET_RELATIONSHIP_NAME,
                            LEFT_OR_TOP_CONTROLS_WIDGET_RELATIONSHIP_ID,
                            CLASS_DEFINITION,
                            WidgetClass.CLASS_DEFINITION,
                            Ownership.SHARED,
                            "left_or_top_controls_widget",
                            true,
                            0x18a);

        // Runs only when assertions are enabled; after the branch above the field cannot be null.
        assert StructureWidgetsModule.check(LEFT_OR_TOP_CONTROLS_WIDGET_DEFINITION != null);
        return LEFT_OR_TOP_CONTROLS_WIDGET_DEFINITION;
    }

    /**
     * TitleWidget relationship
     */
    public OneToOneRelationshipDefinition<? extends Widget>
    getTitleWidgetRelationshipDefinition() {
        // Same lazy pattern and arguments as the left-or-top relationship; only the name, ID and
        // matching name string differ.
        if (TITLE_WIDGET_DEFINITION == null)
            TITLE_WIDGET_DEFINITION =
                    new OneToOneRelationshipDefinition<Widget>(
                            TITLE_WIDGET_RELATIONSHIP_NAME,
                            TITLE_WIDGET_RELATIONSHIP_ID,
                            CLASS_DEFINITION,
                            WidgetClass.CLASS_DEFINITION,
                            Ownership.SHARED,
                            "title_widget",
                            true,
                            0x18a);

        assert StructureWidgetsModule.check(TITLE_WIDGET_DEFINITION != null);
        return TITLE_WIDGET_DEFINITION;
    }

    /**
     * RightOrBottomControlsWidget relationship
     */
    public OneToOneRelationshipDefinition<? extends Widget>
    getRightOrBottomControlsWidgetRelationshipDefinition() {
        // Same lazy pattern again, for the right-or-bottom slot, with its own name, ID and name
        // string.
        if (RIGHT_OR_BOTTOM_CONTROLS_WIDGET_DEFINITION == null)
            RIGHT_OR_BOTTOM_CONTROLS_WIDGET_DEFINITION =
                    new OneToOneRelationshipDefinition<Widget>(
                            RIGHT_OR_BOTTOM_CONTROLS_WIDGET_RELATIONSHIP_NAME,
                            RIGHT_OR_BOTTOM_CONTROLS_WIDGET_RELATIONSHIP_ID,
                            CLASS_DEFINITION,
                            WidgetClass.CLASS_DEFINITION,
                            Ownership.SHARED,
                            "right_or_bottom_controls_widget",
                            true,
                            0x18a);

        assert StructureWidgetsModule.check(RIGHT_OR_BOTTOM_CONTROLS_WIDGET_DEFINITION != null);
        return RIGHT_OR_BOTTOM_CONTROLS_WIDGET_DEFINITION;
    }

    /**
     * IsHorizontal attribute
     */
    public BoolAttributeDefinition getIsHorizontalAttributeDefinition() {
        // Built on first call and cached; passes true as its fourth argument, as the centering
        // attribute does, whereas is_expandable passes false.
        if (IS_HORIZONTAL_DEFINITION == null)
            IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(
                    IS_HORIZONTAL_ATTRIBUTE_NAME,
                    IS_HORIZONTAL_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    true,
                    0x18a);
        assert StructureWidgetsModule.check(IS_HORIZONTAL_DEFINITION != null);
        return IS_HORIZONTAL_DEFINITION;
    }

    /**
     * ShouldTitleAlwaysBeCentered attribute
     */
    public BoolAttributeDefinition getShouldTitleAlwaysBeCenteredAttributeDefinition() {
        // Same construction as is_horizontal apart from the name and ID.
        if (SHOULD_TITLE_ALWAYS_BE_CENTERED_DEFINITION == null)
            SHOULD_TITLE_ALWAYS_BE_CENTERED_DEFINITION =
                    new BoolAttributeDefinition(
                            SHOULD_TITLE_ALWAYS_BE_CENTERED_ATTRIBUTE_NAME,
                            SHOULD_TITLE_ALWAYS_BE_CENTERED_ATTRIBUTE_ID,
                            CLASS_DEFINITION,
                            true,
                            0x18a);

        assert StructureWidgetsModule.check(
                SHOULD_TITLE_ALWAYS_BE_CENTERED_DEFINITION != null);
        return SHOULD_TITLE_ALWAYS_BE_CENTERED_DEFINITION;
    }

    /**
     * IsExpandable attribute
     */
    public BoolAttributeDefinition getIsExpandableAttributeDefinition() {
        // The only attribute definition here that passes false as its fourth argument.
        if (IS_EXPANDABLE_DEFINITION == null)
            IS_EXPANDABLE_DEFINITION = new BoolAttributeDefinition(
                    IS_EXPANDABLE_ATTRIBUTE_NAME,
                    IS_EXPANDABLE_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    false,
                    0x18a);
        assert StructureWidgetsModule.check(IS_EXPANDABLE_DEFINITION != null);
        return IS_EXPANDABLE_DEFINITION;
    }

    /**
     * Assigns the widget's fields directly instead of calling its setters, so nothing the setters
     * do runs here.
     */
    @Override
    protected void initBoolAttributeValue(
            T object,
            int attributeID,
            boolean value) {
        // Both assertions require a non-null widget and a nonzero ID, and are evaluated only when
        // assertions are enabled.
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        // Example: an init with IS_HORIZONTAL_ATTRIBUTE_ID and true stores true in mIsHorizontal;
        // an unlisted ID such as that of is_visible drops to the default and reaches the
        // superclass.
        switch (attributeID) {
            case IS_HORIZONTAL_ATTRIBUTE_ID:
                object.mIsHorizontal = value;
                break;
            case SHOULD_TITLE_ALWAYS_BE_CENTERED_ATTRIBUTE_ID:
                object.mShouldTitleAlwaysBeCentered = value;
                break;
            // This ID is declared outside this class, yet its value is stored on this widget in
            // mShouldReserveSpaceForInvisibleWidgets.
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
                object.mShouldReserveSpaceForInvisibleWidgets = value;
                break;
            case IS_EXPANDABLE_ATTRIBUTE_ID:
                object.mIsExpandable = value;
                break;
            default:
                super.initBoolAttributeValue(object, attributeID, value);
                break;
        }
    }

    /**
     * Besides its own attributes, this answers the visible, shown and enabled flags and
     * should_reserve_space_for_invisible_widgets by calling the widget's accessors directly rather
     * than deferring to the superclass.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int attributeID) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case IS_HORIZONTAL_ATTRIBUTE_ID:
                return object.isHorizontal();
            case SHOULD_TITLE_ALWAYS_BE_CENTERED_ATTRIBUTE_ID:
                return object.shouldTitleAlwaysBeCentered();
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
                return object.shouldReserveSpaceForInvisibleWidgets();
            case IS_EXPANDABLE_ATTRIBUTE_ID:
                return object.isExpandable();
            // Any ID with no case here, including IDs this class does not know, is answered by the
            // superclass.
            default:
                return super.getBoolAttributeValue(object, attributeID);
        }
    }

    /**
     * Handles is_visible and is_enabled but has no case for is_shown, so a set of is_shown reaches
     * the superclass.
     */
    @Override
    public void setBoolAttributeValue(T object, int attributeID, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            // Each case calls the widget's public setter, so whatever that setter does besides
            // storing the value runs here too, unlike initBoolAttributeValue.
            case IS_HORIZONTAL_ATTRIBUTE_ID:
                object.setIsHorizontal(value);
                break;
            case SHOULD_TITLE_ALWAYS_BE_CENTERED_ATTRIBUTE_ID:
                object.setShouldTitleAlwaysBeCentered(value);
                break;
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
                object.setShouldReserveSpaceForInvisibleWidgets(value);
                break;
            case IS_EXPANDABLE_ATTRIBUTE_ID:
                object.setIsExpandable(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeID, value);
                break;
        }
    }

    /**
     * The do-variant covers only the four attributes stored on this widget. is_visible and
     * is_enabled go to the superclass here.
     */
    @Override
    public void doSetBoolAttributeValue(
            T object, int attributeID, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        switch (attributeID) {
            // Each case calls the widget's doSet method for the attribute instead of its public
            // setter, for the same four IDs that initBoolAttributeValue writes.
            case IS_HORIZONTAL_ATTRIBUTE_ID:
                object.doSetIsHorizontal(value);
                break;
            case SHOULD_TITLE_ALWAYS_BE_CENTERED_ATTRIBUTE_ID:
                object.doSetShouldTitleAlwaysBeCentered(value);
                break;
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
                object.doSetShouldReserveSpaceForInvisibleWidgets(value);
                break;
            case IS_EXPANDABLE_ATTRIBUTE_ID:
                object.doSetIsExpandable(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeID, value);
                break;
        }
    }

    /**
     * Registers a listener for one boolean attribute by ID, with seven cases: the visible, shown
     * and enabled flags plus the four values stored on this widget. Unlike setBoolAttributeValue,
     * is_shown has its own case here, so its listener goes straight to addIsShownListener; every
     * other ID goes to the superclass.
     */
    @Override
    public void addBoolAttributeListener(
            T object,
            int attributeID,
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;
            case IS_HORIZONTAL_ATTRIBUTE_ID:
                object.addIsHorizontalListener(listener);
                break;
            case SHOULD_TITLE_ALWAYS_BE_CENTERED_ATTRIBUTE_ID:
                object.addShouldTitleAlwaysBeCenteredListener(listener);
                break;
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
                object.addShouldReserveSpaceForInvisibleWidgetsListener(listener);
                break;
            case IS_EXPANDABLE_ATTRIBUTE_ID:
                object.addIsExpandableListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeID, listener);
                break;
        }
    }

    /**
     * Mirrors addBoolAttributeListener case for case, so a listener added under an ID is removed
     * through the remove method of the same attribute.
     */
    @Override
    public void removeBoolAttributeListener(
            T object,
            int attributeID,
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;
            case IS_HORIZONTAL_ATTRIBUTE_ID:
                object.removeIsHorizontalListener(listener);
                break;
            case SHOULD_TITLE_ALWAYS_BE_CENTERED_ATTRIBUTE_ID:
                object.removeShouldTitleAlwaysBeCenteredListener(listener);
                break;
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID:
                object.removeShouldReserveSpaceForInvisibleWidgetsListener(listener);
                break;
            case IS_EXPANDABLE_ATTRIBUTE_ID:
                object.removeIsExpandableListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeID, listener);
                break;
        }

    }

    /**
     * Stores the three relationship targets straight into the widget's fields, without setters,
     * casting each value to Widget: a null value passes the cast and empties the slot, while a
     * non-Widget object throws ClassCastException. Parent widget and background color have no case
     * here and go to the superclass.
     */
    @Override
    protected void initOneToOneRelationshipValue(
            T object,
            int relationshipID,
            ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipID != 0);

        switch (relationshipID) {
            case LEFT_OR_TOP_CONTROLS_WIDGET_RELATIONSHIP_ID:
                object.mLeftOrTopControlsWidget = (Widget) value;
                break;
            case TITLE_WIDGET_RELATIONSHIP_ID:
                object.mTitleWidget = (Widget) value;
                break;
            case RIGHT_OR_BOTTOM_CONTROLS_WIDGET_RELATIONSHIP_ID:
                object.mRightOrBottomControlsWidget = (Widget) value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipID, value);
                break;
        }
    }

    /**
     * Also answers the parent widget and background color through the widget's own accessors
     * before deferring to the superclass.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipID) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipID != 0);

        switch (relationshipID) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case LEFT_OR_TOP_CONTROLS_WIDGET_RELATIONSHIP_ID:
                return object.getLeftOrTopControlsWidget();
            case TITLE_WIDGET_RELATIONSHIP_ID:
                return object.getTitleWidget();
            case RIGHT_OR_BOTTOM_CONTROLS_WIDGET_RELATIONSHIP_ID:
                return object.getRightOrBottomControlsWidget();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipID);
        }
    }

    /**
     * The background color casts the value to ColorStyle; every other case here casts to Widget.
     */
    @Override
    public void setOneToOneRelationshipValue(
            T object,
            int relationshipID,
            ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipID != 0);

        switch (relationshipID) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // A null value passes either cast unchanged; an object of the wrong type throws
                // ClassCastException before the setter is reached.
                object.setParentWidget((Widget) value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle) value);
                break;
            case LEFT_OR_TOP_CONTROLS_WIDGET_RELATIONSHIP_ID:
                object.setLeftOrTopControlsWidget((Widget) value);
                break;
            case TITLE_WIDGET_RELATIONSHIP_ID:
                object.setTitleWidget((Widget) value);
                break;
            case RIGHT_OR_BOTTOM_CONTROLS_WIDGET_RELATIONSHIP_ID:
                object.setRightOrBottomControlsWidget((Widget) value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipID, value);
                break;
        }
    }

    /**
     * Only the three relationships declared in this class reach their doSet methods; parent widget
     * and background color, which setOneToOneRelationshipValue handles itself, fall through to the
     * superclass here.
     */
    @Override
    public void doSetOneToOneRelationshipValue(
            T object,
            int relationshipID,
            ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipID != 0);

        switch (relationshipID) {
            case LEFT_OR_TOP_CONTROLS_WIDGET_RELATIONSHIP_ID:
                object.doSetLeftOrTopControlsWidget((Widget) value);
                break;
            case TITLE_WIDGET_RELATIONSHIP_ID:
                object.doSetTitleWidget((Widget) value);
                break;
            case RIGHT_OR_BOTTOM_CONTROLS_WIDGET_RELATIONSHIP_ID:
                object.doSetRightOrBottomControlsWidget((Widget) value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipID, value);
                break;
        }
    }

    /**
     * Routes a listener for one relationship by ID to the widget's matching add method. The
     * listener is declared for ModelObject values, and casting it to the raw EventListener type
     * sets generic checking aside, so each call passes it on as is without any runtime type test
     * on its event type.
     */
    @Override
    protected void addOneToOneRelationshipListener(
            T object,
            int relationshipID,
            EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipID != 0);

        switch (relationshipID) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.addParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                break;
            case LEFT_OR_TOP_CONTROLS_WIDGET_RELATIONSHIP_ID:
                object.addLeftOrTopControlsWidgetListener((EventListener) listener);
                break;
            case TITLE_WIDGET_RELATIONSHIP_ID:
                object.addTitleWidgetListener((EventListener) listener);
                break;
            case RIGHT_OR_BOTTOM_CONTROLS_WIDGET_RELATIONSHIP_ID:
                object.addRightOrBottomControlsWidgetListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, relationshipID, listener);
                break;
        }
    }

    /**
     * Mirrors addOneToOneRelationshipListener with the same five IDs and the same raw casts, so
     * removal reaches the method family used for registration.
     */
    @Override
    protected void removeOneToOneRelationshipListener(
            T object,
            int relationshipID,
            EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipID != 0);

        switch (relationshipID) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            case LEFT_OR_TOP_CONTROLS_WIDGET_RELATIONSHIP_ID:
                object.removeLeftOrTopControlsWidgetListener((EventListener) listener);
                break;
            case TITLE_WIDGET_RELATIONSHIP_ID:
                object.removeTitleWidgetListener((EventListener) listener);
                break;
            case RIGHT_OR_BOTTOM_CONTROLS_WIDGET_RELATIONSHIP_ID:
                object.removeRightOrBottomControlsWidgetListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipID, listener);
                break;
        }
    }

}
