/*
 * Describes BoxWidget to the reflection model. It gives seven attributes and one color
 * relationship fixed names and numeric ids, builds one definition for each on first use, and
 * registers those definitions after the parent's members. Generic callers reach a widget's values
 * by id through the init, get, set and doSet methods and through the add and remove listener
 * methods. Each switch handles the ids it knows, some of them inherited constants from parent
 * classes, and passes every other id to the ContainerWidgetClass implementation. Init assigns the
 * widget's fields directly, while get, set and doSet call the widget's own methods.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

/**
 * T lets a subclass of this class reuse all of the id dispatch for a subclass of BoxWidget,
 * because every case calls BoxWidget members on T.
 */
public class BoxWidgetClass<T extends BoxWidget> extends ContainerWidgetClass<T> {
    public static final String CLASS_NAME = "box_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets.box_widget";
    /**
     * Ids are int compile-time constants so they can serve as case labels. Within one switch, the
     * ids declared here and the inherited ids that switch handles must stay distinct, or the
     * switch no longer compiles.
     */
    public static final int CLASS_ID = 2163;
    /**
     * Static initializers run in text order, so this singleton is built before the definition
     * fields below are assigned null. The lazy getters pass CLASS_DEFINITION as the owning class,
     * so a getter that ran before this line finished would pass null as the owner.
     */
    public static final BoxWidgetClass<BoxWidget> CLASS_DEFINITION = new BoxWidgetClass<BoxWidget>();

    public static final String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";
    public static final int IS_HORIZONTAL_ATTRIBUTE_ID = 7820;
    /**
     * The definition fields are static even though the getters are instance methods. One
     * definition per attribute is therefore shared by this singleton and by any subclass instance,
     * and its owner is always CLASS_DEFINITION.
     */
    private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;
    public static final String GAP_ATTRIBUTE_NAME = "gap";
    public static final int GAP_ATTRIBUTE_ID = 7821;
    private static Int32AttributeDefinition GAP_DEFINITION = null;
    public static final String DEFAULT_WEIGHT_ATTRIBUTE_NAME = "default_weight";
    public static final int DEFAULT_WEIGHT_ATTRIBUTE_ID = 7822;
    private static FloatAttributeDefinition DEFAULT_WEIGHT_DEFINITION = null;
    public static final String DEFAULT_SECONDARY_AXIS_ALIGNMENT_ATTRIBUTE_NAME = "default_secondary_axis_alignment";
    public static final int DEFAULT_SECONDARY_AXIS_ALIGNMENT_ATTRIBUTE_ID = 7823;
    private static FloatAttributeDefinition DEFAULT_SECONDARY_AXIS_ALIGNMENT_DEFINITION = null;
    public static final String SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_ATTRIBUTE_NAME = "secondary_axis_expands_to_maximum";
    public static final int SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_ATTRIBUTE_ID = 7824;
    private static BoolAttributeDefinition SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_DEFINITION = null;
    public static final String SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_NAME = "should_keep_same_length";
    public static final int SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID = 7825;
    private static BoolAttributeDefinition SHOULD_KEEP_SAME_LENGTH_DEFINITION = null;
    public static final String INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_NAME = "inner_children_have_hard_corners";
    public static final int INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID = 7826;
    private static BoolAttributeDefinition INNER_CHILDREN_HAVE_HARD_CORNERS_DEFINITION = null;
    public static final String GAP_COLOR_RELATIONSHIP_NAME = "gap_color";
    public static final int GAP_COLOR_RELATIONSHIP_ID = 7827;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> GAP_COLOR_DEFINITION = null;


    /**
     * Lets a subclass pass its own class name and id while it inherits this class's member list
     * and dispatch.
     */
    protected BoxWidgetClass(String name, int id) {
        super(name, id);
    }

    /**
     * Private, so outside this class the default name and id can only be reached through
     * CLASS_DEFINITION and not through this constructor.
     */
    private BoxWidgetClass() {
        this(CLASS_NAME, CLASS_ID);
    }

    @Override
    public void initParentClass() {
        // Sets the model-level parent to ContainerWidgetClass's singleton, which matches the Java
        // superclass whose methods the default cases call.
        setParentClass(ContainerWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // The parent's members go in first, so the list holds inherited members before
        // BoxWidget's, in the order of the calls below. Each getter call also builds its
        // definition if this is its first use.
        super.doAddMembers(members);
        addMember(getIsHorizontalAttributeDefinition(), members);
        addMember(getGapAttributeDefinition(), members);
        addMember(getDefaultWeightAttributeDefinition(), members);
        addMember(getDefaultSecondaryAxisAlignmentAttributeDefinition(), members);
        addMember(getSecondaryAxisExpandsToMaximumAttributeDefinition(), members);
        addMember(getShouldKeepSameLengthAttributeDefinition(), members);
        addMember(getInnerChildrenHaveHardCornersAttributeDefinition(), members);
        addMember(getGapColorRelationshipDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // No box-specific invariants are added. Only the inherited ones are registered.
        super.addInvariants();
    }

    @Override
    public Class<? extends BoxWidget> getJavaClass() {
        // Returns BoxWidget.class whatever T is. A class for a BoxWidget subclass would have to
        // override this method, allocate and newInstance to report and create its own type.
        return BoxWidget.class;
    }

    @Override
    protected BoxWidget allocate() {
        // Calls the constructor directly, whereas newInstance goes through the static
        // BoxWidget.create.
        return new BoxWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        // True, consistent with newInstance creating a widget without any arguments.
        return true;
    }

    @Override
    public BoxWidget newInstance() {
        return BoxWidget.create();
    }

    @Override
    public boolean isAbstract() {
        // Not abstract, so this class describes a type whose instances can be created through
        // allocate or newInstance.
        return false;
    }

    /**
     * The first call builds the definition and stores it in the static field, and later calls
     * return that same object. The arguments are the name, the id, the owning class, the default
     * value true and the number 394, which every definition in this class passes.
     */
    public BoolAttributeDefinition getIsHorizontalAttributeDefinition() {
        if(IS_HORIZONTAL_DEFINITION == null) {
            IS_HORIZONTAL_DEFINITION = new BoolAttributeDefinition(IS_HORIZONTAL_ATTRIBUTE_NAME, IS_HORIZONTAL_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        // check wraps the condition inside an assert, so it is evaluated only when assertions are
        // enabled.
        assert StructureWidgetsModule.check(IS_HORIZONTAL_DEFINITION != null);
        return IS_HORIZONTAL_DEFINITION;
    }

    public Int32AttributeDefinition getGapAttributeDefinition() {
        if(GAP_DEFINITION == null) {
            // The gap defaults to 2 and is bounded to the range of a short. That matches the short
            // field that initInt32AttributeValue writes, so an in-range gap survives the narrowing
            // cast unchanged.
            GAP_DEFINITION = new Int32AttributeDefinition(GAP_ATTRIBUTE_NAME, GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 2, 394, Short.MIN_VALUE, Short.MAX_VALUE);
        }
        assert StructureWidgetsModule.check(GAP_DEFINITION != null);
        return GAP_DEFINITION;
    }

    public FloatAttributeDefinition getDefaultWeightAttributeDefinition() {
        if(DEFAULT_WEIGHT_DEFINITION == null) {
            // The weight defaults to 1.0 with a lower bound of 0.0. Null is passed for the upper
            // bound, where the alignment definition below passes 1.0F.
            DEFAULT_WEIGHT_DEFINITION = new FloatAttributeDefinition(DEFAULT_WEIGHT_ATTRIBUTE_NAME, DEFAULT_WEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0F, 394, 0.0F, null);
        }
        assert StructureWidgetsModule.check(DEFAULT_WEIGHT_DEFINITION != null);
        return DEFAULT_WEIGHT_DEFINITION;
    }

    public FloatAttributeDefinition getDefaultSecondaryAxisAlignmentAttributeDefinition() {
        if(DEFAULT_SECONDARY_AXIS_ALIGNMENT_DEFINITION == null) {
            // The alignment defaults to 0.0 and is bounded from 0.0 to 1.0.
            DEFAULT_SECONDARY_AXIS_ALIGNMENT_DEFINITION = new FloatAttributeDefinition(DEFAULT_SECONDARY_AXIS_ALIGNMENT_ATTRIBUTE_NAME, DEFAULT_SECONDARY_AXIS_ALIGNMENT_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0F, 394, 0.0F, 1.0F);
        }
        assert StructureWidgetsModule.check(DEFAULT_SECONDARY_AXIS_ALIGNMENT_DEFINITION != null);
        return DEFAULT_SECONDARY_AXIS_ALIGNMENT_DEFINITION;
    }

    public BoolAttributeDefinition getSecondaryAxisExpandsToMaximumAttributeDefinition() {
        if(SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_DEFINITION == null) {
            // Defaults to true, like is_horizontal. should_keep_same_length and
            // inner_children_have_hard_corners default to false.
            SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_DEFINITION = new BoolAttributeDefinition(SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_ATTRIBUTE_NAME, SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert StructureWidgetsModule.check(SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_DEFINITION != null);
        return SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_DEFINITION;
    }

    public BoolAttributeDefinition getShouldKeepSameLengthAttributeDefinition() {
        if(SHOULD_KEEP_SAME_LENGTH_DEFINITION == null) {
            SHOULD_KEEP_SAME_LENGTH_DEFINITION = new BoolAttributeDefinition(SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_NAME, SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert StructureWidgetsModule.check(SHOULD_KEEP_SAME_LENGTH_DEFINITION != null);
        return SHOULD_KEEP_SAME_LENGTH_DEFINITION;
    }

    public BoolAttributeDefinition getInnerChildrenHaveHardCornersAttributeDefinition() {
        if(INNER_CHILDREN_HAVE_HARD_CORNERS_DEFINITION == null) {
            INNER_CHILDREN_HAVE_HARD_CORNERS_DEFINITION = new BoolAttributeDefinition(INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_NAME, INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert StructureWidgetsModule.check(INNER_CHILDREN_HAVE_HARD_CORNERS_DEFINITION != null);
        return INNER_CHILDREN_HAVE_HARD_CORNERS_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends ColorStyle> getGapColorRelationshipDefinition() {
        if(GAP_COLOR_DEFINITION == null) {
            // The target class is ColorStyleClass and the ownership is Ownership.SHARED. The
            // string argument repeats the relationship name, and the flag true and 394 follow as
            // in the attribute definitions.
            GAP_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(GAP_COLOR_RELATIONSHIP_NAME, GAP_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "gap_color", true, 394);
        }
        assert StructureWidgetsModule.check(GAP_COLOR_DEFINITION != null);
        return GAP_COLOR_DEFINITION;
    }

    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value) {
        // Both checks run only when assertions are enabled. With them off, a null object fails
        // with NullPointerException at its first member access, and id 0 reaches the switch
        // unchecked.
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case GAP_ATTRIBUTE_ID: {
                // The narrowing cast keeps only the low 16 bits. For example, 40000 would be
                // stored as 40000 - 65536 = -25536, while any value inside the definition's short
                // range stays the same. Because this is a plain field assignment, no gap setter
                // runs.
                object.mGap = (short) value;
                break;
            }
            default: {
                super.initInt32AttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public int getInt32AttributeValue(T object, int attributeId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // The managed object id is read here. It has no case in the int32 set or doSet
            // switches, so a write for it goes to the parent class.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID: {
                return object.getManagedObjectID();
            }
            case GAP_ATTRIBUTE_ID: {
                return object.getGap();
            }
            default: {
                return super.getInt32AttributeValue(object, attributeId);
            }
        }
    }

    @Override
    public void setInt32AttributeValue(T object, int attributeId, int value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case GAP_ATTRIBUTE_ID: {
                // Unlike the init path, the int is passed on without a cast to short, so any
                // narrowing or range handling happens inside setGap.
                object.setGap(value);
                break;
            }
            default: {
                super.setInt32AttributeValue(object, attributeId, value);
            }
        }
    }

    /**
     * Gap is the only int32 id that set and doSet handle, so both methods route the same ids and
     * differ only in which widget method they call.
     */
    @Override
    public void doSetInt32AttributeValue(T object, int attributeId, int value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case GAP_ATTRIBUTE_ID: {
                object.doSetGap(value);
                break;
            }
            default: {
                super.doSetInt32AttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case GAP_ATTRIBUTE_ID: {
                object.addGapListener(listener);
                break;
            }
            default: {
                super.addInt32AttributeListener(object, attributeId, listener);
            }
        }
    }

    @Override
    public void removeInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        // Removal uses the same id routing as addInt32AttributeListener, so a listener added for
        // an id is removed through the same family of widget methods.
        switch (attributeId) {
            case GAP_ATTRIBUTE_ID: {
                object.removeGapListener(listener);
                break;
            }
            default: {
                super.removeInt32AttributeListener(object, attributeId, listener);
            }
        }
    }

    /**
     * Writes fields directly, bypassing the setters. should_reserve_space_for_invisible_widgets is
     * not declared in this class but is initialized here alongside this class's own bool
     * attributes.
     */
    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // An inherited id can appear here because its constant is inherited. Once an id is
            // handled in this switch, the parent's init is never reached for that id.
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID: {
                object.mShouldReserveSpaceForInvisibleWidgets = value;
                break;
            }
            case IS_HORIZONTAL_ATTRIBUTE_ID: {
                object.mIsHorizontal = value;
                break;
            }
            case SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_ATTRIBUTE_ID: {
                object.mSecondaryAxisExpandsToMaximum = value;
                break;
            }
            case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID: {
                object.mShouldKeepSameLength = value;
                break;
            }
            case INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
                object.mInnerChildrenHaveHardCorners = value;
                break;
            }
            default: {
                super.initBoolAttributeValue(object, attributeId, value);
            }
        }
    }

    /**
     * Answers eight bool ids, four inherited and four declared here. Every other id, including
     * those of more distant ancestors, is answered by the parent class.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // The visible, shown and enabled flags and should_reserve_space_for_invisible_widgets
            // are not declared in this class but are answered here. is_shown has get and listener
            // cases but no set or doSet case, so a write for it goes to the parent class.
            case IS_VISIBLE_ATTRIBUTE_ID: {
                return object.isVisible();
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                return object.isShown();
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                return object.isEnabled();
            }
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID: {
                return object.shouldReserveSpaceForInvisibleWidgets();
            }
            case IS_HORIZONTAL_ATTRIBUTE_ID: {
                return object.isHorizontal();
            }
            case SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_ATTRIBUTE_ID: {
                return object.getSecondaryAxisExpandsToMaximum();
            }
            case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID: {
                return object.shouldKeepSameLength();
            }
            case INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
                return object.getInnerChildrenHaveHardCorners();
            }
            default: {
                return super.getBoolAttributeValue(object, attributeId);
            }
        }
    }

    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // is_visible and is_enabled have set cases here but no doSet case, so
            // doSetBoolAttributeValue passes them to the parent.
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.setIsVisible(value);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.setIsEnabled(value);
                break;
            }
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID: {
                object.setShouldReserveSpaceForInvisibleWidgets(value);
                break;
            }
            case IS_HORIZONTAL_ATTRIBUTE_ID: {
                object.setIsHorizontal(value);
                break;
            }
            case SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_ATTRIBUTE_ID: {
                object.setSecondaryAxisExpandsToMaximum(value);
                break;
            }
            case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID: {
                object.setShouldKeepSameLength(value);
                break;
            }
            case INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
                object.setInnerChildrenHaveHardCorners(value);
                break;
            }
            default: {
                super.setBoolAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // Only should_reserve_space_for_invisible_widgets and this class's own bool ids are
            // handled. Every other id goes to the parent class.
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID: {
                object.doSetShouldReserveSpaceForInvisibleWidgets(value);
                break;
            }
            case IS_HORIZONTAL_ATTRIBUTE_ID: {
                object.doSetIsHorizontal(value);
                break;
            }
            case SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_ATTRIBUTE_ID: {
                object.doSetSecondaryAxisExpandsToMaximum(value);
                break;
            }
            case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID: {
                object.doSetShouldKeepSameLength(value);
                break;
            }
            case INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
                object.doSetInnerChildrenHaveHardCorners(value);
                break;
            }
            default: {
                super.doSetBoolAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // The listener cases cover exactly the eight ids the bool getter answers, so any bool
            // value that can be read here can also be watched here.
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.addIsVisibleListener(listener);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                object.addIsShownListener(listener);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.addIsEnabledListener(listener);
                break;
            }
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID: {
                object.addShouldReserveSpaceForInvisibleWidgetsListener(listener);
                break;
            }
            case IS_HORIZONTAL_ATTRIBUTE_ID: {
                object.addIsHorizontalListener(listener);
                break;
            }
            case SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_ATTRIBUTE_ID: {
                object.addSecondaryAxisExpandsToMaximumListener(listener);
                break;
            }
            case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID: {
                object.addShouldKeepSameLengthListener(listener);
                break;
            }
            case INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
                object.addInnerChildrenHaveHardCornersListener(listener);
                break;
            }
            default: {
                super.addBoolAttributeListener(object, attributeId, listener);
            }
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // Handles the same eight ids as addBoolAttributeListener, so each registration has a
            // matching removal path.
            case IS_VISIBLE_ATTRIBUTE_ID: {
                object.removeIsVisibleListener(listener);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID: {
                object.removeIsShownListener(listener);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID: {
                object.removeIsEnabledListener(listener);
                break;
            }
            case SHOULD_RESERVE_SPACE_FOR_INVISIBLE_WIDGETS_ATTRIBUTE_ID: {
                object.removeShouldReserveSpaceForInvisibleWidgetsListener(listener);
                break;
            }
            case IS_HORIZONTAL_ATTRIBUTE_ID: {
                object.removeIsHorizontalListener(listener);
                break;
            }
            case SECONDARY_AXIS_EXPANDS_TO_MAXIMUM_ATTRIBUTE_ID: {
                object.removeSecondaryAxisExpandsToMaximumListener(listener);
                break;
            }
            case SHOULD_KEEP_SAME_LENGTH_ATTRIBUTE_ID: {
                object.removeShouldKeepSameLengthListener(listener);
                break;
            }
            case INNER_CHILDREN_HAVE_HARD_CORNERS_ATTRIBUTE_ID: {
                object.removeInnerChildrenHaveHardCornersListener(listener);
                break;
            }
            default: {
                super.removeBoolAttributeListener(object, attributeId, listener);
            }
        }
    }

    /**
     * Init path for the two float attributes. Like the other init methods, it assigns fields and
     * leaves every other id to the parent.
     */
    @Override
    protected void initFloatAttributeValue(T object, int attributeId, float value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DEFAULT_WEIGHT_ATTRIBUTE_ID: {
                // The value is stored as given. The weight's 0.0 lower bound and the alignment's
                // 0.0 to 1.0 range from the definitions are not applied in this method.
                object.mDefaultWeight = value;
                break;
            }
            case DEFAULT_SECONDARY_AXIS_ALIGNMENT_ATTRIBUTE_ID: {
                object.mDefaultSecondaryAxisAlignment = value;
                break;
            }
            default: {
                super.initFloatAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public float getFloatAttributeValue(T object, int attributeId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DEFAULT_WEIGHT_ATTRIBUTE_ID: {
                return object.getDefaultWeight();
            }
            case DEFAULT_SECONDARY_AXIS_ALIGNMENT_ATTRIBUTE_ID: {
                return object.getDefaultSecondaryAxisAlignment();
            }
            default: {
                return super.getFloatAttributeValue(object, attributeId);
            }
        }
    }

    @Override
    public void setFloatAttributeValue(T object, int attributeId, float value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        // Both float ids of this class are handled in init, get, set, doSet and both listener
        // methods, so neither one ever falls through to the parent.
        switch (attributeId) {
            case DEFAULT_WEIGHT_ATTRIBUTE_ID: {
                object.setDefaultWeight(value);
                break;
            }
            case DEFAULT_SECONDARY_AXIS_ALIGNMENT_ATTRIBUTE_ID: {
                object.setDefaultSecondaryAxisAlignment(value);
                break;
            }
            default: {
                super.setFloatAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public void doSetFloatAttributeValue(T object, int attributeId, float value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DEFAULT_WEIGHT_ATTRIBUTE_ID: {
                object.doSetDefaultWeight(value);
                break;
            }
            case DEFAULT_SECONDARY_AXIS_ALIGNMENT_ATTRIBUTE_ID: {
                object.doSetDefaultSecondaryAxisAlignment(value);
                break;
            }
            default: {
                super.doSetFloatAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public void addFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DEFAULT_WEIGHT_ATTRIBUTE_ID: {
                object.addDefaultWeightListener(listener);
                break;
            }
            case DEFAULT_SECONDARY_AXIS_ALIGNMENT_ATTRIBUTE_ID: {
                object.addDefaultSecondaryAxisAlignmentListener(listener);
                break;
            }
            default: {
                super.addFloatAttributeListener(object, attributeId, listener);
            }
        }
    }

    @Override
    public void removeFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case DEFAULT_WEIGHT_ATTRIBUTE_ID: {
                object.removeDefaultWeightListener(listener);
                break;
            }
            case DEFAULT_SECONDARY_AXIS_ALIGNMENT_ATTRIBUTE_ID: {
                object.removeDefaultSecondaryAxisAlignmentListener(listener);
                break;
            }
            default: {
                super.removeFloatAttributeListener(object, attributeId, listener);
            }
        }
    }

    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case GAP_COLOR_RELATIONSHIP_ID: {
                // Casting null succeeds, so a null value is stored as a null gap color. A non-null
                // value that is not a ColorStyle throws ClassCastException before the field is
                // assigned.
                object.mGapColor = (ColorStyle) value;
                break;
            }
            default: {
                super.initOneToOneRelationshipValue(object, relationshipId, value);
            }
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            // The parent widget and background color are read here. Only the gap color has init
            // and doSet cases, so the other two go to the parent class for those operations.
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                return object.getParentWidget();
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                return object.getBackgroundColor();
            }
            case GAP_COLOR_RELATIONSHIP_ID: {
                return object.getGapColor();
            }
            default: {
                return super.getOneToOneRelationshipValue(object, relationshipId);
            }
        }
    }

    /**
     * Handles three relationship ids, two inherited and one declared here. Each is passed to the
     * widget's public setter after a cast.
     */
    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                // The value must be a Widget for the parent widget and a ColorStyle for the
                // background and gap colors, or the cast throws ClassCastException.
                object.setParentWidget((Widget) value);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                object.setBackgroundColor((ColorStyle) value);
                break;
            }
            case GAP_COLOR_RELATIONSHIP_ID: {
                object.setGapColor((ColorStyle) value);
                break;
            }
            default: {
                super.setOneToOneRelationshipValue(object, relationshipId, value);
            }
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case GAP_COLOR_RELATIONSHIP_ID: {
                // As in init, the cast lets null through and rejects any other ModelObject type
                // with ClassCastException before doSetGapColor runs.
                object.doSetGapColor((ColorStyle) value);
                break;
            }
            default: {
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            }
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                // The raw EventListener cast drops the generic event type so the listener fits the
                // widget's typed add methods. Because of erasure, the event type is not checked at
                // runtime either, so the listener receives whatever events the widget sends.
                object.addParentWidgetListener((EventListener) listener);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                object.addBackgroundColorListener((EventListener) listener);
                break;
            }
            case GAP_COLOR_RELATIONSHIP_ID: {
                object.addGapColorListener((EventListener) listener);
                break;
            }
            default: {
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
            }
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID: {
                // Uses the same raw casts and the same three ids as the add method, so removal
                // follows the routing that registration used.
                object.removeParentWidgetListener((EventListener) listener);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID: {
                object.removeBackgroundColorListener((EventListener) listener);
                break;
            }
            case GAP_COLOR_RELATIONSHIP_ID: {
                object.removeGapColorListener((EventListener) listener);
                break;
            }
            default: {
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            }
        }
    }

}
