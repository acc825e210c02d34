package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

@SuppressWarnings("unchecked")

/**
 * Auto-generated class for BorderedCellWidget. The implementation must be provided in {@link BorderedCellWidget}
 * instead of here (that's the whole point).<p>
 *
 * This class definition inherits from the {@link ExpandableCellWidgetClass} class.<p>
 *
 * A bordered cell widget is a cell widget with a border around it. The leftMargin, rightMargin, topMargin and
 * bottomMargin attributes provide space around the border.
 *
 * <hr>
 * <p><strong>Attributes:</strong></p>
 * <ul>
 * <li>leftMargin -- This is the width that will be reserved on the left side of the border.</li>
 * <li>rightMargin -- This is the width that will be reserved on the right side of the border.</li>
 * <li>topMargin -- This is the height that will be reserved on the top side of the border.</li>
 * <li>bottomMargin -- This is the height that will be reserved on the bottom side of the border.</li>
 * <li>ignoreBorderMargins -- If set to true, the border margins will be ignored.</li>
 * </ul>
 * <hr>
 * <p><strong>Default constructor (from {@link BorderedCellWidgetClass#newInstance()}):</strong> yes<br>
 */
public class BorderedCellWidgetClass<T extends BorderedCellWidget> extends ExpandableCellWidgetClass<T> {

    /**
     * The simple name of the class.
     */
    public static final String CLASS_NAME = "bordered_cell_widget";

    /**
     * The fully-qualified name of the class.
     */
    public static final String FULL_CLASS_NAME = "base_widgets.bordered_cell_widget";

    /**
     * The ID of the class.
     */
    public static final int CLASS_ID = 2091;

    /**
     * The meta-class definition.
     */
    public static final BorderedCellWidgetClass<BorderedCellWidget> CLASS_DEFINITION = new BorderedCellWidgetClass<>();

    /* ****************************** */
    /* MANAGED ATTRIBUTES */
    /* ****************************** */

    /**
     * The @leftMargin attribute name.
     */
    public static final String LEFT_MARGIN_ATTRIBUTE_NAME = "left_margin";

    /**
     * The @leftMargin attribute ID.
     */
    public static final int LEFT_MARGIN_ATTRIBUTE_ID = 7620;

    /**
     * The definition for leftMargin.
     */
    private static Int32AttributeDefinition LEFT_MARGIN_DEFINITION = null;

    /**
     * The @rightMargin attribute name.
     */
    public static final String RIGHT_MARGIN_ATTRIBUTE_NAME = "right_margin";

    /**
     * The @rightMargin attribute ID.
     */
    public static final int RIGHT_MARGIN_ATTRIBUTE_ID = 7621;

    /**
     * The definition for rightMargin.
     */
    private static Int32AttributeDefinition RIGHT_MARGIN_DEFINITION = null;

    /**
     * The @topMargin attribute name.
     */
    public static final String TOP_MARGIN_ATTRIBUTE_NAME = "top_margin";

    /**
     * The @topMargin attribute ID.
     */
    public static final int TOP_MARGIN_ATTRIBUTE_ID = 7622;

    /**
     * The definition for topMargin.
     */
    private static Int32AttributeDefinition TOP_MARGIN_DEFINITION = null;

    /**
     * The @bottomMargin attribute name.
     */
    public static final String BOTTOM_MARGIN_ATTRIBUTE_NAME = "bottom_margin";

    /**
     * The @bottomMargin attribute ID.
     */
    public static final int BOTTOM_MARGIN_ATTRIBUTE_ID = 7623;

    /**
     * The definition for bottomMargin.
     */
    private static Int32AttributeDefinition BOTTOM_MARGIN_DEFINITION = null;

    /**
     * The @ignoreBorderMargins attribute name.
     */
    public static final String IGNORE_BORDER_MARGINS_ATTRIBUTE_NAME = "ignore_border_margins";

    /**
     * The @ignoreBorderMargins attribute ID.
     */
    public static final int IGNORE_BORDER_MARGINS_ATTRIBUTE_ID = 7624;

    /**
     * The definition for ignoreBorderMargins.
     */
    private static BoolAttributeDefinition IGNORE_BORDER_MARGINS_DEFINITION = null;

    /**
     * Creates the meta-class definition for bordered cell widgets.
     */
    private BorderedCellWidgetClass() {
        // Only used to build CLASS_DEFINITION. Subclass definitions go through the protected
        // constructor with their own name and ID.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Creates the meta-class definition for a subclass of bordered cell widgets.
     *
     * @param name
     *            The class name.
     * @param id
     *            The class ID.
     */
    protected BorderedCellWidgetClass(String name, int id) {
        // For subclass definitions. Each must pass its own class name and ID rather than reuse
        // this class's.
        super(name, id);
    }

    /**
     * Initializes the parent class.
     */
    @Override
    public void initParentClass() {
        // Links this definition to the expandable-cell definition, so attribute IDs not handled
        // here are resolved by the parent class.
        setParentClass(ExpandableCellWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Initializes the Members and base-class Invariants.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Inherited members go into the list first, then this class's five attributes in a fixed
        // order. Calling the getters here also creates the lazily built definitions on first use.
        super.doAddMembers(members);
        addMember(getLeftMarginAttributeDefinition(), members);
        addMember(getRightMarginAttributeDefinition(), members);
        addMember(getTopMarginAttributeDefinition(), members);
        addMember(getBottomMarginAttributeDefinition(), members);
        addMember(getIgnoreBorderMarginsAttributeDefinition(), members);
    }

    /**
     * Adds Invariants from the base-class.
     */
    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Returns the Java class for the BorderedCellWidget class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends BorderedCellWidget> getJavaClass() {
        return BorderedCellWidget.class;
    }

    /**
     * Allocates a raw instance of the BorderedCellWidget class.
     */
    @Override
    protected BorderedCellWidget allocate() {
        return new BorderedCellWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public BorderedCellWidget newInstance() {
        return BorderedCellWidget.create();
    }

    /**
     * Gets the definition for the leftMargin attribute.
     */
    public Int32AttributeDefinition getLeftMarginAttributeDefinition() {
        // Created on first call and kept in a static field. The owner is always CLASS_DEFINITION,
        // so subclass definitions calling this get the same shared instance.
        if (LEFT_MARGIN_DEFINITION == null) {
            // All four margin definitions use identical arguments apart from name and ID. A change
            // to one would usually need to be mirrored in the others.
            LEFT_MARGIN_DEFINITION = new Int32AttributeDefinition(LEFT_MARGIN_ATTRIBUTE_NAME, LEFT_MARGIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        // Evaluated only when assertions are enabled. The check holds after the lazy block above.
        assert BaseWidgetsModule.check(LEFT_MARGIN_DEFINITION != null);
        return LEFT_MARGIN_DEFINITION;
    }

    /**
     * Gets the definition for the rightMargin attribute.
     */
    public Int32AttributeDefinition getRightMarginAttributeDefinition() {
        if (RIGHT_MARGIN_DEFINITION == null) {
            RIGHT_MARGIN_DEFINITION = new Int32AttributeDefinition(RIGHT_MARGIN_ATTRIBUTE_NAME, RIGHT_MARGIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert BaseWidgetsModule.check(RIGHT_MARGIN_DEFINITION != null);
        return RIGHT_MARGIN_DEFINITION;
    }

    /**
     * Gets the definition for the topMargin attribute.
     */
    public Int32AttributeDefinition getTopMarginAttributeDefinition() {
        if (TOP_MARGIN_DEFINITION == null) {
            TOP_MARGIN_DEFINITION = new Int32AttributeDefinition(TOP_MARGIN_ATTRIBUTE_NAME, TOP_MARGIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert BaseWidgetsModule.check(TOP_MARGIN_DEFINITION != null);
        return TOP_MARGIN_DEFINITION;
    }

    /**
     * Gets the definition for the bottomMargin attribute.
     */
    public Int32AttributeDefinition getBottomMarginAttributeDefinition() {
        if (BOTTOM_MARGIN_DEFINITION == null) {
            BOTTOM_MARGIN_DEFINITION = new Int32AttributeDefinition(BOTTOM_MARGIN_ATTRIBUTE_NAME, BOTTOM_MARGIN_ATTRIBUTE_ID,
                    CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert BaseWidgetsModule.check(BOTTOM_MARGIN_DEFINITION != null);
        return BOTTOM_MARGIN_DEFINITION;
    }

    /**
     * Gets the definition for the ignoreBorderMargins attribute.
     */
    public BoolAttributeDefinition getIgnoreBorderMarginsAttributeDefinition() {
        if (IGNORE_BORDER_MARGINS_DEFINITION == null) {
            // Unlike the margins, this is a boolean definition, with its own argument list.
            IGNORE_BORDER_MARGINS_DEFINITION = new BoolAttributeDefinition(IGNORE_BORDER_MARGINS_ATTRIBUTE_NAME,
                    IGNORE_BORDER_MARGINS_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert BaseWidgetsModule.check(IGNORE_BORDER_MARGINS_DEFINITION != null);
        return IGNORE_BORDER_MARGINS_DEFINITION;
    }

    /**
     * Writes the backing fields directly, so no setter logic and no listeners run. IDs not listed
     * here fall through to the parent class. ID 0 is rejected only by the assertion.
     */
    @Override
    protected void initInt32AttributeValue(T object, int attributeId, int value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Each case ends in break, not return, because the default branch must still reach the
        // parent for inherited int attributes.
        switch (attributeId) {
        case LEFT_MARGIN_ATTRIBUTE_ID:
            object.mLeftMargin = value;
            break;


        case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.mRightMargin = value;
            break;


        case TOP_MARGIN_ATTRIBUTE_ID:
            object.mTopMargin = value;
            break;


        case BOTTOM_MARGIN_ATTRIBUTE_ID:
            object.mBottomMargin = value;
            break;


        default:
            super.initInt32AttributeValue(object, attributeId, value);
            break;
        }

    }

    /**
     * The managed object ID is answered here before any margin case. Every other
     * unknown ID is passed up to the parent.
     */
    @Override
    public int getInt32AttributeValue(T object, int attributeId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        // managed object ID
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();

        case LEFT_MARGIN_ATTRIBUTE_ID:
            return object.getLeftMargin();

        case RIGHT_MARGIN_ATTRIBUTE_ID:
            return object.getRightMargin();

        case TOP_MARGIN_ATTRIBUTE_ID:
            return object.getTopMargin();

        case BOTTOM_MARGIN_ATTRIBUTE_ID:
            return object.getBottomMargin();

        }
        // Reached only when no case above returned.
        return super.getInt32AttributeValue(object, attributeId);
    }

    /**
     * Goes through the public setters. doSetInt32AttributeValue below calls the doSet variants
     * instead, so the two paths must stay in step when an attribute is added.
     */
    @Override
    public void setInt32AttributeValue(T object, int attributeId, int value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        case LEFT_MARGIN_ATTRIBUTE_ID:
            object.setLeftMargin(value);
            return;

        case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.setRightMargin(value);
            return;

        case TOP_MARGIN_ATTRIBUTE_ID:
            object.setTopMargin(value);
            return;

        case BOTTOM_MARGIN_ATTRIBUTE_ID:
            object.setBottomMargin(value);
            return;

        }
        super.setInt32AttributeValue(object, attributeId, value);
    }

    /**
     * Same dispatch as setInt32AttributeValue, but it calls the doSet methods of the widget.
     */
    @Override
    public void doSetInt32AttributeValue(T object, int attributeId, int value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        case LEFT_MARGIN_ATTRIBUTE_ID:
            object.doSetLeftMargin(value);
            return;

        case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.doSetRightMargin(value);
            return;

        case TOP_MARGIN_ATTRIBUTE_ID:
            object.doSetTopMargin(value);
            return;

        case BOTTOM_MARGIN_ATTRIBUTE_ID:
            object.doSetBottomMargin(value);
            return;

        }
        super.doSetInt32AttributeValue(object, attributeId, value);
    }

    /**
     * Listeners are registered on the widget's own per-attribute lists. Unknown IDs go to the
     * parent, so an ID must be handled here and in remove alike.
     */
    @Override
    public void addInt32AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        case LEFT_MARGIN_ATTRIBUTE_ID:
            object.addLeftMarginListener(listener);
            return;

        case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.addRightMarginListener(listener);
            return;

        case TOP_MARGIN_ATTRIBUTE_ID:
            object.addTopMarginListener(listener);
            return;

        case BOTTOM_MARGIN_ATTRIBUTE_ID:
            object.addBottomMarginListener(listener);
            return;

        }
        super.addInt32AttributeListener(object, attributeId, listener);
    }

    /**
     * Must mirror addInt32AttributeListener case for case, or a listener added here could not be
     * removed.
     */
    @Override
    public void removeInt32AttributeListener(T object, int attributeId,
            EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        case LEFT_MARGIN_ATTRIBUTE_ID:
            object.removeLeftMarginListener(listener);
            return;

        case RIGHT_MARGIN_ATTRIBUTE_ID:
            object.removeRightMarginListener(listener);
            return;

        case TOP_MARGIN_ATTRIBUTE_ID:
            object.removeTopMarginListener(listener);
            return;

        case BOTTOM_MARGIN_ATTRIBUTE_ID:
            object.removeBottomMarginListener(listener);
            return;

        }
        super.removeInt32AttributeListener(object, attributeId, listener);
    }



    /**
     * Also initializes inherited boolean attributes (visible, shown, enabled, expandable) by
     * writing their fields directly, alongside ignoreBorderMargins.
     */
    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        // is visible
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.mIsVisible = value;
            break;


        // is shown
        case IS_SHOWN_ATTRIBUTE_ID:
            object.mIsShown = value;
            break;


        // is enabled
        case IS_ENABLED_ATTRIBUTE_ID:
            object.mIsEnabled = value;
            break;


        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.mIgnoreBorderMargins = value;
            break;


        // is horizontally expandable
        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.mIsHorizExpandable = value;
            break;


        // is vertically expandable
        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.mIsVertExpandable = value;
            break;


        default:
            super.initBoolAttributeValue(object, attributeId, value);
            break;
        }

    }

    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Answers the inherited boolean IDs here as well, through the widget's public getters.
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            return object.isVisible();

        case IS_SHOWN_ATTRIBUTE_ID:
            return object.isShown();

        case IS_ENABLED_ATTRIBUTE_ID:
            return object.isEnabled();

        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            return object.getIgnoreBorderMargins();

        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            return object.isHorizExpandable();

        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            return object.isVertExpandable();

        }
        return super.getBoolAttributeValue(object, attributeId);
    }

    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // is_shown has no case here, unlike in the other boolean methods. A set for it is passed
        // to the parent class.
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.setIsVisible(value);
            return;

        case IS_ENABLED_ATTRIBUTE_ID:
            object.setIsEnabled(value);
            return;

        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.setIgnoreBorderMargins(value);
            return;

        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.setIsHorizExpandable(value);
            return;

        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.setIsVertExpandable(value);
            return;

        }
        super.setBoolAttributeValue(object, attributeId, value);
    }

    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Includes is_shown, so a doSet for it is handled here even though the plain set is not.
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.doSetIsVisible(value);
            return;

        case IS_SHOWN_ATTRIBUTE_ID:
            object.doSetIsShown(value);
            return;

        case IS_ENABLED_ATTRIBUTE_ID:
            object.doSetIsEnabled(value);
            return;

        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.doSetIgnoreBorderMargins(value);
            return;

        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.doSetIsHorizExpandable(value);
            return;

        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.doSetIsVertExpandable(value);
            return;

        }
        super.doSetBoolAttributeValue(object, attributeId, value);
    }

    @Override
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        // Covers the same six IDs as removeBoolAttributeListener below. The two switches must
        // match.
        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.addIsVisibleListener(listener);
            return;

        case IS_SHOWN_ATTRIBUTE_ID:
            object.addIsShownListener(listener);
            return;

        case IS_ENABLED_ATTRIBUTE_ID:
            object.addIsEnabledListener(listener);
            return;

        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.addIgnoreBorderMarginsListener(listener);
            return;

        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.addIsHorizExpandableListener(listener);
            return;

        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.addIsVertExpandableListener(listener);
            return;

        }
        super.addBoolAttributeListener(object, attributeId, listener);
    }

    @Override
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);

        switch (attributeId) {
        case IS_VISIBLE_ATTRIBUTE_ID:
            object.removeIsVisibleListener(listener);
            return;

        case IS_SHOWN_ATTRIBUTE_ID:
            object.removeIsShownListener(listener);
            return;

        case IS_ENABLED_ATTRIBUTE_ID:
            object.removeIsEnabledListener(listener);
            return;

        case IGNORE_BORDER_MARGINS_ATTRIBUTE_ID:
            object.removeIgnoreBorderMarginsListener(listener);
            return;

        case IS_HORIZ_EXPANDABLE_ATTRIBUTE_ID:
            object.removeIsHorizExpandableListener(listener);
            return;

        case IS_VERT_EXPANDABLE_ATTRIBUTE_ID:
            object.removeIsVertExpandableListener(listener);
            return;

        }
        super.removeBoolAttributeListener(object, attributeId, listener);
    }




}
