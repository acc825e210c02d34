/*
 * Describes the hard_corner_cell_widget type to a reflection layer. It registers one shared
 * definition object and adds four boolean corner attributes after the members inherited from
 * CellWidgetClass. Reads, writes, raw writes, initial values and listener calls are then routed by
 * attribute id to the matching widget methods. Each per-id switch handles its own ids and passes
 * any other id to the parent definition, so parent attributes keep working without being listed
 * here. The four attribute definitions are created on the first getter call and cached in static
 * fields. Widgets are made either through newInstance, which uses the widget's create factory, or
 * through allocate, which calls the bare constructor.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * T lets a subclass definition, built with the protected constructor, narrow the widget type that
 * the accessor methods receive, while CLASS_DEFINITION itself uses HardCornerCellWidget.
 */
public class HardCornerCellWidgetClass<T extends HardCornerCellWidget> extends CellWidgetClass<T> {
    /**
     * Constructs the class definition of the hard_corner_cell_widget class.
     */
    private HardCornerCellWidgetClass() {
        // CLASS_NAME and CLASS_ID are compile-time constants, so their values are inlined here.
        // They are available even though they are declared at the end of the class and
        // CLASS_DEFINITION is built during static initialization.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Constructs a new HardCornerCellWidgetClass object.
*
     * @param name a name.
     * @param id an id.
     */
    protected HardCornerCellWidgetClass(String name, int id) {
        super(name, id);
    }

    /**
     * The class definition that reflects the hard_corner_cell_widget class from the structure_widgets module.
     */
    public static final HardCornerCellWidgetClass<HardCornerCellWidget> CLASS_DEFINITION = new HardCornerCellWidgetClass<>();

    /**
     * Initialize the parent class of this object.
     */
    @Override
    public void initParentClass() {
        // Links this definition to the parent's shared definition; the IS_VISIBLE, IS_SHOWN and
        // IS_ENABLED ids used in the switches below are inherited from that superclass chain.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers( List<MemberDefinition> list ) {
        // The parent's members are appended first, so the corner attributes follow them in the
        // order top-left, top-right, bottom-left, bottom-right. Calling each getter here also
        // creates its cached definition if it does not exist yet.
        super.doAddMembers(list);
        addMember(getIsTopLeftCornerHardAttributeDefinition(), list);
        addMember(getIsTopRightCornerHardAttributeDefinition(), list);
        addMember(getIsBottomLeftCornerHardAttributeDefinition(), list);
        addMember(getIsBottomRightCornerHardAttributeDefinition(), list);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends HardCornerCellWidget> getJavaClass() {
        // Returns this fixed class even for a subclass definition, which keeps this answer unless
        // it overrides the method.
        return HardCornerCellWidget.class;
    }

    @Override
    protected HardCornerCellWidget allocate() {
        // Uses the bare constructor, unlike newInstance below, which goes through the static
        // create factory.
        return new HardCornerCellWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        // Returning true pairs with newInstance, which builds a widget with no arguments through
        // HardCornerCellWidget.create.
        return true;
    }

    @Override
    public HardCornerCellWidget newInstance() {
        return HardCornerCellWidget.create();
    }

    /**
     * Cache for the top-left definition. Because it is static, every definition instance of this
     * class, subclass definitions included, shares the one object whose owner is CLASS_DEFINITION.
     */
    private static BoolAttributeDefinition IS_TOP_LEFT_CORNER_HARD_DEFINITION = null;

    public static final String IS_TOP_LEFT_CORNER_HARD_ATTRIBUTE_NAME = "is_top_left_corner_hard";
    /**
     * Ids 10519 to 10522 are the case labels in every switch below. They must stay distinct from
     * each other and from the inherited visible, shown and enabled ids, or the switches will not
     * compile.
     */
    public static final int IS_TOP_LEFT_CORNER_HARD_ATTRIBUTE_ID = 10519;

    /**
     * Returns a Class object that reflects the is_top_left_corner_hard@hard_corner_cell_widget attribute.
     *
     * @return the attribute definition.
     */
    public BoolAttributeDefinition getIsTopLeftCornerHardAttributeDefinition() {
        // The first call creates and stores the definition, and every later call returns that same
        // object.
        if (IS_TOP_LEFT_CORNER_HARD_DEFINITION == null) {
            // CLASS_DEFINITION is read here, so a call made before that static field is assigned
            // would cache a definition with a null owner.
            IS_TOP_LEFT_CORNER_HARD_DEFINITION = new BoolAttributeDefinition(IS_TOP_LEFT_CORNER_HARD_ATTRIBUTE_NAME, IS_TOP_LEFT_CORNER_HARD_ATTRIBUTE_ID,
                    CLASS_DEFINITION, true, 394
            );
        }
        assert StructureWidgetsModule.check(IS_TOP_LEFT_CORNER_HARD_DEFINITION != null);
        return IS_TOP_LEFT_CORNER_HARD_DEFINITION;
    }

    private static BoolAttributeDefinition IS_TOP_RIGHT_CORNER_HARD_DEFINITION = null;

    public static final String IS_TOP_RIGHT_CORNER_HARD_ATTRIBUTE_NAME = "is_top_right_corner_hard";
    public static final int IS_TOP_RIGHT_CORNER_HARD_ATTRIBUTE_ID = 10520;

    /**
     * Returns a Class object that reflects the is_top_right_corner_hard@hard_corner_cell_widget attribute.
     *
     * @return the attribute definition.
     */
    public BoolAttributeDefinition getIsTopRightCornerHardAttributeDefinition() {
        // Same lazy creation as the top-left getter, using id 10520 and the same remaining
        // arguments.
        if (IS_TOP_RIGHT_CORNER_HARD_DEFINITION == null) {
            IS_TOP_RIGHT_CORNER_HARD_DEFINITION = new BoolAttributeDefinition(IS_TOP_RIGHT_CORNER_HARD_ATTRIBUTE_NAME, IS_TOP_RIGHT_CORNER_HARD_ATTRIBUTE_ID,
                    CLASS_DEFINITION, true, 394
            );
        }
        assert StructureWidgetsModule.check(IS_TOP_RIGHT_CORNER_HARD_DEFINITION != null);
        return IS_TOP_RIGHT_CORNER_HARD_DEFINITION;
    }

    private static BoolAttributeDefinition IS_BOTTOM_LEFT_CORNER_HARD_DEFINITION = null;

    public static final String IS_BOTTOM_LEFT_CORNER_HARD_ATTRIBUTE_NAME = "is_bottom_left_corner_hard";
    public static final int IS_BOTTOM_LEFT_CORNER_HARD_ATTRIBUTE_ID = 10521;

    /**
     * Returns a Class object that reflects the is_bottom_left_corner_hard@hard_corner_cell_widget attribute.
     *
     * @return the attribute definition.
     */
    public BoolAttributeDefinition getIsBottomLeftCornerHardAttributeDefinition() {
        // Same lazy creation as the top-left getter, using id 10521.
        if (IS_BOTTOM_LEFT_CORNER_HARD_DEFINITION == null) {
            IS_BOTTOM_LEFT_CORNER_HARD_DEFINITION = new BoolAttributeDefinition(IS_BOTTOM_LEFT_CORNER_HARD_ATTRIBUTE_NAME, IS_BOTTOM_LEFT_CORNER_HARD_ATTRIBUTE_ID,
                    CLASS_DEFINITION, true, 394
            );
        }
        assert StructureWidgetsModule.check(IS_BOTTOM_LEFT_CORNER_HARD_DEFINITION != null);
        return IS_BOTTOM_LEFT_CORNER_HARD_DEFINITION;
    }

    private static BoolAttributeDefinition IS_BOTTOM_RIGHT_CORNER_HARD_DEFINITION = null;

    public static final String IS_BOTTOM_RIGHT_CORNER_HARD_ATTRIBUTE_NAME = "is_bottom_right_corner_hard";
    public static final int IS_BOTTOM_RIGHT_CORNER_HARD_ATTRIBUTE_ID = 10522;

    /**
     * Returns a Class object that reflects the is_bottom_right_corner_hard@hard_corner_cell_widget attribute.
     *
     * @return the attribute definition.
     */
    public BoolAttributeDefinition getIsBottomRightCornerHardAttributeDefinition() {
        // Same lazy creation as the top-left getter, using id 10522.
        if (IS_BOTTOM_RIGHT_CORNER_HARD_DEFINITION == null) {
            IS_BOTTOM_RIGHT_CORNER_HARD_DEFINITION = new BoolAttributeDefinition(IS_BOTTOM_RIGHT_CORNER_HARD_ATTRIBUTE_NAME, IS_BOTTOM_RIGHT_CORNER_HARD_ATTRIBUTE_ID,
                    CLASS_DEFINITION, true, 394
            );
        }
        assert StructureWidgetsModule.check(IS_BOTTOM_RIGHT_CORNER_HARD_DEFINITION != null);
        return IS_BOTTOM_RIGHT_CORNER_HARD_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue( T object, int attributeID, boolean value ) {
        // Both checks run only when assertions are enabled; without them an id of 0 reaches the
        // default case and is passed to the parent.
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        // Stores the value straight into the widget's field without calling its setter, so nothing
        // the setter does runs on this path. For example, id 10521 writes mIsBottomLeftCornerHard
        // and nothing else.
        switch (attributeID) {
            case IS_TOP_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                object.mIsTopLeftCornerHard = value;
                break;
            case IS_TOP_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                object.mIsTopRightCornerHard = value;
                break;
            case IS_BOTTOM_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                object.mIsBottomLeftCornerHard = value;
                break;
            case IS_BOTTOM_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                object.mIsBottomRightCornerHard = value;
                break;
            default:
                // Ids without a case here, the inherited flags among them, are left to the
                // parent's initializer.
                super.initBoolAttributeValue(object, attributeID, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue( T object, int attributeID ) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        switch (attributeID) {
            // The inherited is_visible, is_shown and is_enabled attributes are answered here
            // directly instead of through the parent.
            case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID: // is_shown
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
                return object.isEnabled();
            // Corner values are read through the widget's public getters rather than its fields.
            case IS_TOP_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                return object.isTopLeftCornerHard();
            case IS_TOP_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                return object.isTopRightCornerHard();
            case IS_BOTTOM_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                return object.isBottomLeftCornerHard();
            case IS_BOTTOM_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                return object.isBottomRightCornerHard();
            default:
                // Any other id is resolved by CellWidgetClass and its ancestors.
                return super.getBoolAttributeValue(object, attributeID);
        }
    }

    @Override
    public void setBoolAttributeValue( T object, int attributeID, boolean value ) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        // Writes go through the widget's public setters. The visible and enabled ids are handled
        // here, while any id without a case, is_shown included, falls to the parent's setter.
        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
                object.setIsEnabled(value);
                break;
            case IS_TOP_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                object.setIsTopLeftCornerHard(value);
                break;
            case IS_TOP_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                object.setIsTopRightCornerHard(value);
                break;
            case IS_BOTTOM_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                object.setIsBottomLeftCornerHard(value);
                break;
            case IS_BOTTOM_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                object.setIsBottomRightCornerHard(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeID, value);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue( T object, int attributeID, boolean value ) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        // Only the four corner ids are dispatched to doSet methods. All other ids, including the
        // visible, shown and enabled flags, go to the parent.
        switch (attributeID) {
            case IS_TOP_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                object.doSetIsTopLeftCornerHard(value);
                break;
            case IS_TOP_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                object.doSetIsTopRightCornerHard(value);
                break;
            case IS_BOTTOM_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                object.doSetIsBottomLeftCornerHard(value);
                break;
            case IS_BOTTOM_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                object.doSetIsBottomRightCornerHard(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeID, value);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener( T object, int attributeID, EventListener<? super ValueChangedEvent<Boolean>> listener ) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        // Registration mirrors the getter: the three inherited flags and the four corners go to
        // the widget's own add methods, so each listener is attached per widget and per attribute.
        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID: // is_shown
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
                object.addIsEnabledListener(listener);
                break;
            case IS_TOP_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                object.addIsTopLeftCornerHardListener(listener);
                break;
            case IS_TOP_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                object.addIsTopRightCornerHardListener(listener);
                break;
            case IS_BOTTOM_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                object.addIsBottomLeftCornerHardListener(listener);
                break;
            case IS_BOTTOM_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                object.addIsBottomRightCornerHardListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeID, listener);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener( T object, int attributeID, EventListener<? super ValueChangedEvent<Boolean>> listener ) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeID != 0);

        // Use the same id as in the matching addBoolAttributeListener call, since each id maps to
        // its own remove method on the widget.
        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID: // is_visible
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID: // is_shown
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID: // is_enabled
                object.removeIsEnabledListener(listener);
                break;
            case IS_TOP_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                object.removeIsTopLeftCornerHardListener(listener);
                break;
            case IS_TOP_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                object.removeIsTopRightCornerHardListener(listener);
                break;
            case IS_BOTTOM_LEFT_CORNER_HARD_ATTRIBUTE_ID:
                object.removeIsBottomLeftCornerHardListener(listener);
                break;
            case IS_BOTTOM_RIGHT_CORNER_HARD_ATTRIBUTE_ID:
                object.removeIsBottomRightCornerHardListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeID, listener);
                break;
        }
    }

    /**
     * FULL_CLASS_NAME adds the structure_widgets module prefix.
     */
    public static final String CLASS_NAME = "hard_corner_cell_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets.hard_corner_cell_widget";
    /**
     * Passed with CLASS_NAME to the private constructor and from there to CellWidgetClass.
     */
    public static final int CLASS_ID = 3478;
}
