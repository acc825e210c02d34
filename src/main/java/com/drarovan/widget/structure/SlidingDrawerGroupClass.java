/*
 * Describes the sliding drawer group type to the reflection layer. A single shared definition,
 * CLASS_DEFINITION, is built once in the static initializer. It registers two extra attributes,
 * is_open and animation_duration, after the parent's members. Their definition objects are created
 * lazily and cached in static fields. Every attribute method switches on the attribute id and
 * handles these two ids by calling the matching accessor or field on the group. Any other id is
 * passed up to AutomatableClass, so inherited attributes keep working through the same entry
 * points.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.AutomatableClass;

import java.util.List;

/**
 * Class definition of a sliding drawer group, which holds one or more sliding drawer widgets. The drawers are
 * managed with the addSlidingDrawerWidget and removeSlidingDrawerWidget methods of the group.
 */

public class SlidingDrawerGroupClass<T extends SlidingDrawerGroup> extends AutomatableClass<T> {

    // Properties ---------------------------------------------------------------------------------------------

    
    public static final String CLASS_NAME = "sliding_drawer_group";
    public static final String FULL_CLASS_NAME = "structure_widgets.sliding_drawer_group";
    public static final int CLASS_ID = 2147;
    /**
     * The one definition instance for SlidingDrawerGroup itself; attribute definitions record it
     * as their owning class.
     */
    public static final SlidingDrawerGroupClass<SlidingDrawerGroup> CLASS_DEFINITION;
    
    static {
        // The constructor reads CLASS_NAME and CLASS_ID, which are compile-time constants, so they
        // already hold their values when this runs.
        CLASS_DEFINITION = new SlidingDrawerGroupClass<SlidingDrawerGroup>();
    }
    
    
    // Construction and destruction ---------------------------------------------------------------------------

    
    private SlidingDrawerGroupClass() {
        // Private so that, apart from subclasses, CLASS_DEFINITION is the only instance.
        super(CLASS_NAME, CLASS_ID);
    }
    
    @Override
    public void initParentClass() {
        setParentClass(AutomatableClass.CLASS_DEFINITION);
    }

    /**
     * For subclass definitions that register their own class name and id but reuse this class's
     * attribute handling.
     */
    protected SlidingDrawerGroupClass(final String className, final int classId) {
        super(className, classId);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Inherited members are added first, so the member order is the parent's members, then
        // is_open, then animation_duration.
        super.doAddMembers(members);
        
        addMember(getIsOpenAttributeDefinition(), members);
        addMember(getAnimationDurationAttributeDefinition(), members);
    }
    
    @Override
    public void addInvariants() {
        // Adds no invariants beyond those of the parent class.
        super.addInvariants();
    }

    
    // Class implementation interface -------------------------------------------------------------------------
    
    
    @Override
    public Class<? extends SlidingDrawerGroup> getJavaClass() {
        return SlidingDrawerGroup.class;
    }
    
    @Override
    protected SlidingDrawerGroup allocate() {
        // Also used by subclass definitions unless they override it, so they would allocate a
        // plain SlidingDrawerGroup.
        return new SlidingDrawerGroup();
    }
    
    @Override
    public boolean isAbstract() {
        // Not abstract, so instances of the group can be allocated through allocate.
        return false;
    }
    
    
    // IsOpen bool attribute definition -----------------------------------------------------------------------
    
    
    public static final String IS_OPEN_ATTRIBUTE_NAME = "is_open";
    /**
     * Used as a switch case label below, so it must stay a compile-time constant and differ from
     * the animation duration id; an id equal to one the superclass handles would be caught here
     * instead of reaching super.
     */
    public static final int IS_OPEN_ATTRIBUTE_ID = 7793;

    /**
     * Static, so one definition is shared by this class and all subclass definitions; null until
     * first requested.
     */
    private static BoolAttributeDefinition IS_OPEN_DEFINITION = null;


    public BoolAttributeDefinition getIsOpenAttributeDefinition() {
        if (IS_OPEN_DEFINITION == null) {
            // Built only on the first call and cached, so later calls return the same instance.
            IS_OPEN_DEFINITION
                = new BoolAttributeDefinition(IS_OPEN_ATTRIBUTE_NAME, IS_OPEN_ATTRIBUTE_ID, CLASS_DEFINITION, false,
                    394);
        }

        assert StructureWidgetsModule.check(IS_OPEN_DEFINITION != null);
        return IS_OPEN_DEFINITION;
    }


    // Animation duration double attribute definition ---------------------------------------------------------
    
    
    public static final String ANIMATION_DURATION_ATTRIBUTE_NAME = "animation_duration";
    public static final int ANIMATION_DURATION_ATTRIBUTE_ID = 7794;

    /**
     * Same lazy, static caching as IS_OPEN_DEFINITION.
     */
    private static DoubleAttributeDefinition ANIMATION_DURATION_DEFINITION = null;


    public DoubleAttributeDefinition getAnimationDurationAttributeDefinition() {
        if (ANIMATION_DURATION_DEFINITION == null) {
            ANIMATION_DURATION_DEFINITION
                = new DoubleAttributeDefinition(ANIMATION_DURATION_ATTRIBUTE_NAME,
                    ANIMATION_DURATION_ATTRIBUTE_ID, CLASS_DEFINITION, 0.1, 394, null, null);
        }

        assert StructureWidgetsModule.check(ANIMATION_DURATION_DEFINITION != null);
        return ANIMATION_DURATION_DEFINITION;
    }



    // Attribute value manipulation ---------------------------------------------------------------------------


    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        // Preconditions on every attribute method: a non-null object and a non-zero id; checked
        // only when assertions are enabled.
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_OPEN_ATTRIBUTE_ID:
                // Writes the field directly, so no setter runs for the initial value.
                object.mIsOpen = value;
                break;
            default:
                // Ids not defined here, for example attributes of AutomatableClass, are resolved
                // by the parent definition.
                super.initBoolAttributeValue(object, attributeId, value);
        }
    }


    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_OPEN_ATTRIBUTE_ID:
                return object.isOpen();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }


    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_OPEN_ATTRIBUTE_ID:
                // Goes through the group's public setter rather than straight to doSetIsOpen as in
                // doSetBoolAttributeValue below.
                object.setIsOpen(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
        }
    }
    

    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_OPEN_ATTRIBUTE_ID:
                // Calls doSetIsOpen directly, skipping setIsOpen.
                object.doSetIsOpen(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
        }
    }


    @Override
    public void addBoolAttributeListener(T object, int attributeId,
                                         final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_OPEN_ATTRIBUTE_ID:
                // The listener is stored on the group object itself; removal below must pass the
                // same listener instance.
                object.addIsOpenListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
        }
    }


    @Override
    public void removeBoolAttributeListener(T object, int attributeId,
                                            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_OPEN_ATTRIBUTE_ID:
                object.removeIsOpenListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
        }
    }


    @Override
    protected void initDoubleAttributeValue(T object, int attributeId, double value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case ANIMATION_DURATION_ATTRIBUTE_ID:
                // Like the is_open init case, the field is set without calling
                // setAnimationDuration.
                object.mAnimationDuration = value;
                break;
            default:
                super.initDoubleAttributeValue(object, attributeId, value);
        }
    }


    @Override
    public double getDoubleAttributeValue(T object, int attributeId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case ANIMATION_DURATION_ATTRIBUTE_ID:
                return object.getAnimationDuration();
            default:
                return super.getDoubleAttributeValue(object, attributeId);
        }
    }


    @Override
    public void setDoubleAttributeValue(T object, int attributeId, double value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case ANIMATION_DURATION_ATTRIBUTE_ID:
                // Uses the group's public setter; doSetDoubleAttributeValue below calls
                // doSetAnimationDuration instead.
                object.setAnimationDuration(value);
                break;
            default:
                super.setDoubleAttributeValue(object, attributeId, value);
        }
    }


    @Override
    public void doSetDoubleAttributeValue(T object, int attributeId, double value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case ANIMATION_DURATION_ATTRIBUTE_ID:
                object.doSetAnimationDuration(value);
                break;
            default:
                super.doSetDoubleAttributeValue(object, attributeId, value);
        }
    }


    @Override
    public void addDoubleAttributeListener(T object, int attributeId,
                                           final EventListener<? super ValueChangedEvent<Double>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case ANIMATION_DURATION_ATTRIBUTE_ID:
                // Only the animation_duration id is handled here; any other double attribute id
                // goes to the parent definition.
                object.addAnimationDurationListener(listener);
                break;
            default:
                super.addDoubleAttributeListener(object, attributeId, listener);
        }
    }


    @Override
    public void removeDoubleAttributeListener(T object, int attributeId,
                                              EventListener<? super ValueChangedEvent<Double>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case ANIMATION_DURATION_ATTRIBUTE_ID:
                object.removeAnimationDurationListener(listener);
                break;
            default:
                super.removeDoubleAttributeListener(object, attributeId, listener);
        }
    }




}
