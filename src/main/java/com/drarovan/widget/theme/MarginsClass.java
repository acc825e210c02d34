/*
 * Describes the Margins type to the reflection model. It declares four int32 attributes (left,
 * right, top and bottom) and routes each generic, ID-based attribute operation to the matching
 * field or method of a Margins object. The attribute definitions are built lazily, held in static
 * fields and shared by every use of this class. Each dispatch method switches on the attribute ID
 * and passes any ID it does not handle to ObjectClassDefinition, so inherited attributes keep
 * working. initParentClass links the class under the core object class, and doAddMembers appends
 * the four attributes after the inherited members.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * T lets a subclass definition reuse this dispatch for Margins subtypes, because each switch only
 * touches the Margins members of T.
 */
public class MarginsClass<T extends Margins>
    extends ObjectClassDefinition<T>
{
    public static final String CLASS_NAME = "margins";
    public static final String FULL_CLASS_NAME = "widget_theme.margins";
    public static final int CLASS_ID = 2170;
    /**
     * Single shared definition, built through the private constructor with the fixed name and ID.
     * Every attribute definition names it as its owner, even when a getter runs on a subclass
     * definition.
     */
    public static final MarginsClass<Margins> CLASS_DEFINITION = new MarginsClass<>();
    public static final String LEFT_ATTRIBUTE_NAME = "left";
    public static final int LEFT_ATTRIBUTE_ID = 7832;
    /**
     * Stays null until getLeftAttributeDefinition first runs; the other three definition fields
     * follow the same pattern.
     */
    private static Int32AttributeDefinition LEFT_DEFINITION = null;
    public static final String RIGHT_ATTRIBUTE_NAME = "right";
    public static final int RIGHT_ATTRIBUTE_ID = 7833;
    private static Int32AttributeDefinition RIGHT_DEFINITION = null;
    public static final String TOP_ATTRIBUTE_NAME = "top";
    public static final int TOP_ATTRIBUTE_ID = 7834;
    private static Int32AttributeDefinition TOP_DEFINITION = null;
    public static final String BOTTOM_ATTRIBUTE_NAME = "bottom";
    public static final int BOTTOM_ATTRIBUTE_ID = 7835;
    private static Int32AttributeDefinition BOTTOM_DEFINITION = null;

    private MarginsClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition give its own debug name and class ID while it inherits the
     * Margins attributes.
     */
    protected MarginsClass(String debugName, int classID)
    {
        super(debugName, classID);
    }

    @Override
    public void initParentClass()
    {
        // Looks up the parent through the model instead of a static reference, so getModel must
        // already return the owning model when this runs.
        this.setParentClass(this.getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Inherited members are added first, then the four margins in left, right, top, bottom
        // order, which sets their positions in the members list.
        super.doAddMembers(members);
        this.addMember(this.getLeftAttributeDefinition(), members);
        this.addMember(this.getRightAttributeDefinition(), members);
        this.addMember(this.getTopAttributeDefinition(), members);
        this.addMember(this.getBottomAttributeDefinition(), members);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    /**
     * Returns Margins.class even when T is a subclass; a subclass definition keeps this result,
     * and that of allocate and newInstance, unless it overrides them.
     */
    @Override
    public Class<? extends Margins> getJavaClass()
    {
        return Margins.class;
    }

    /**
     * allocate uses the plain constructor, while newInstance below goes through the Margins.create
     * factory instead.
     */
    @Override
    protected Margins allocate()
    {
        return new Margins();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    @Override
    public Margins newInstance()
    {
        return Margins.create();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }

    public Int32AttributeDefinition getLeftAttributeDefinition()
    {
        // Created on the first call and reused after that. The four getters differ only in name
        // and ID, and each passes CLASS_DEFINITION rather than this as the owner.
        if(LEFT_DEFINITION == null) {
            LEFT_DEFINITION = new Int32AttributeDefinition(LEFT_ATTRIBUTE_NAME, LEFT_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        // The check runs only when assertions are enabled; with them off the method just returns
        // the cached definition.
        assert WidgetThemeModule.check(LEFT_DEFINITION != null);

        return LEFT_DEFINITION;
    }

    public Int32AttributeDefinition getRightAttributeDefinition()
    {
        if(RIGHT_DEFINITION == null) {
            RIGHT_DEFINITION = new Int32AttributeDefinition(RIGHT_ATTRIBUTE_NAME, RIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert WidgetThemeModule.check(RIGHT_DEFINITION != null);

        return RIGHT_DEFINITION;
    }

    public Int32AttributeDefinition getTopAttributeDefinition()
    {
        if(TOP_DEFINITION == null) {
            TOP_DEFINITION = new Int32AttributeDefinition(TOP_ATTRIBUTE_NAME, TOP_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert WidgetThemeModule.check(TOP_DEFINITION != null);

        return TOP_DEFINITION;
    }

    public Int32AttributeDefinition getBottomAttributeDefinition()
    {
        if(BOTTOM_DEFINITION == null) {
            BOTTOM_DEFINITION = new Int32AttributeDefinition(BOTTOM_ATTRIBUTE_NAME, BOTTOM_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert WidgetThemeModule.check(BOTTOM_DEFINITION != null);

        return BOTTOM_DEFINITION;
    }

    /**
     * Writes the fields directly instead of calling the setters that setInt32AttributeValue uses,
     * so any logic in setLeft and the other setters is skipped during initialization.
     */
    @Override
    protected void initInt32AttributeValue(T object, int attributeID, int value)
    {
        assert WidgetThemeModule.check(object != null);
        // With assertions off, ID 0 is not rejected here and falls to the superclass like any
        // other ID this switch does not list.
        assert WidgetThemeModule.check(attributeID != 0);

        // For example, attributeID 7833 matches RIGHT_ATTRIBUTE_ID and stores value in mRight,
        // while 7836 matches no case and goes to the superclass.
        switch(attributeID) {
        case LEFT_ATTRIBUTE_ID:
            object.mLeft = value;
            break;
        case RIGHT_ATTRIBUTE_ID:
            object.mRight = value;
            break;
        case TOP_ATTRIBUTE_ID:
            object.mTop = value;
            break;
        case BOTTOM_ATTRIBUTE_ID:
            object.mBottom = value;
            break;
        default:
            super.initInt32AttributeValue(object, attributeID, value);
        }

    }

    @Override
    public int getInt32AttributeValue(T object, int attributeID)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        switch(attributeID) {
        // The managed object ID is answered here only for reads. The init, set and listener
        // switches pass it to the superclass.
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
        case LEFT_ATTRIBUTE_ID:
            return object.getLeft();
        case RIGHT_ATTRIBUTE_ID:
            return object.getRight();
        case TOP_ATTRIBUTE_ID:
            return object.getTop();
        case BOTTOM_ATTRIBUTE_ID:
            return object.getBottom();
        default:
            return super.getInt32AttributeValue(object, attributeID);
        }
    }

    @Override
    public void setInt32AttributeValue(T object, int attributeID, int value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        // Routes through the public setters, unlike initInt32AttributeValue, which writes fields,
        // and doSetInt32AttributeValue, which calls the doSet variants.
        switch(attributeID) {
        case LEFT_ATTRIBUTE_ID:
            object.setLeft(value);
            break;
        case RIGHT_ATTRIBUTE_ID:
            object.setRight(value);
            break;
        case TOP_ATTRIBUTE_ID:
            object.setTop(value);
            break;
        case BOTTOM_ATTRIBUTE_ID:
            object.setBottom(value);
            break;
        default:
            super.setInt32AttributeValue(object, attributeID, value);
        }

    }

    @Override
    public void doSetInt32AttributeValue(T object, int attributeID, int value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        // Uses the same ID mapping as setInt32AttributeValue but ends in doSetLeft and its
        // siblings, so the path a caller picks decides which Margins method runs.
        switch(attributeID) {
        case LEFT_ATTRIBUTE_ID:
            object.doSetLeft(value);
            break;
        case RIGHT_ATTRIBUTE_ID:
            object.doSetRight(value);
            break;
        case TOP_ATTRIBUTE_ID:
            object.doSetTop(value);
            break;
        case BOTTOM_ATTRIBUTE_ID:
            object.doSetBottom(value);
            break;
        default:
            super.doSetInt32AttributeValue(object, attributeID, value);
        }

    }

    @Override
    public void addInt32AttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        // Listeners are kept per attribute. A listener added under LEFT_ATTRIBUTE_ID goes to
        // addLeftListener and reaches removeLeftListener only when removed under the same ID.
        switch(attributeID) {
        case LEFT_ATTRIBUTE_ID:
            object.addLeftListener(listener);
            break;
        case RIGHT_ATTRIBUTE_ID:
            object.addRightListener(listener);
            break;
        case TOP_ATTRIBUTE_ID:
            object.addTopListener(listener);
            break;
        case BOTTOM_ATTRIBUTE_ID:
            object.addBottomListener(listener);
            break;
        default:
            super.addInt32AttributeListener(object, attributeID, listener);
        }

    }

    @Override
    public void removeInt32AttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeID != 0);

        switch(attributeID) {
        case LEFT_ATTRIBUTE_ID:
            object.removeLeftListener(listener);
            break;
        case RIGHT_ATTRIBUTE_ID:
            object.removeRightListener(listener);
            break;
        case TOP_ATTRIBUTE_ID:
            object.removeTopListener(listener);
            break;
        case BOTTOM_ATTRIBUTE_ID:
            object.removeBottomListener(listener);
            break;
        default:
            super.removeInt32AttributeListener(object, attributeID, listener);
        }

    }
}
