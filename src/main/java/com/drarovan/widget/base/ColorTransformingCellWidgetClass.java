/*
 * Describes the color-transforming cell widget type to the reflection layer. A single shared
 * definition, CLASS_DEFINITION, names the class, links it to the cell widget definition as its
 * parent, registers one extra boolean attribute, should_transform, and creates instances. Generic
 * code reaches widget state through numeric attribute IDs. Each bool accessor below switches on
 * the ID, handles the flags it lists through the widget, and passes any other ID to the parent
 * definition. The attribute definition object is built on first request and cached in a static
 * field.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * A color transforming cell widget is like a cell widget but it can
 * automatically transform its colors for simple feedback when some data
 * changes.
 */
public class ColorTransformingCellWidgetClass <T extends ColorTransformingCellWidget> extends CellWidgetClass<T>
{
    public static final String CLASS_NAME = "color_transforming_cell_widget";
    public static final String FULL_CLASS_NAME = "base_widgets.color_transforming_cell_widget";
    public static final int CLASS_ID = 2127;
    /**
     * Singleton built through the private constructor; the shouldTransform attribute definition
     * names it as its owning class.
     */
    public static final ColorTransformingCellWidgetClass<ColorTransformingCellWidget> CLASS_DEFINITION = new ColorTransformingCellWidgetClass<ColorTransformingCellWidget>();

    /** Whether the colors of the cell should be transformed. */
    public static final String SHOULD_TRANSFORM_ATTRIBUTE_NAME = "should_transform";
    /**
     * Used as a case label in the switches below, so it must stay a compile-time constant and
     * differ from every inherited attribute ID used there, or the switches no longer compile.
     */
    public static final int SHOULD_TRANSFORM_ATTRIBUTE_ID = 7727;

    /**
     * Only reachable from the CLASS_DEFINITION initializer, which fixes the short name and class
     * ID for this exact class.
     */
    private ColorTransformingCellWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclass definitions reuse this member setup under their own name and class ID.
     */
    protected ColorTransformingCellWidgetClass(final String name, final int classId)
    {
        super(name, classId);
    }

    @Override
    public void initParentClass()
    {
        // Links to the shared cell widget definition instance rather than a new one.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> memberList)
    {
        // Parent members are added first, so shouldTransform comes after every inherited member in
        // the list.
        super.doAddMembers(memberList);

        // shouldTransform
        addMember(getShouldTransformAttributeDefinition(), memberList);
    }

    @Override
    public void addInvariants()
    {
        // Contributes no invariants of its own beyond the inherited ones.
        super.addInvariants();
    }

    @Override
    public Class<? extends ColorTransformingCellWidget> getJavaClass()
    {
        return ColorTransformingCellWidget.class;
    }

    @Override
    protected ColorTransformingCellWidget allocate()
    {
        // Returns an object from the bare constructor only; newInstance below goes through the
        // create factory instead.
        return new ColorTransformingCellWidget();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    /**
     * Creates and returns a new instance of this class.
     */
    @Override
    public ColorTransformingCellWidget newInstance()
    {
        return ColorTransformingCellWidget.create();
    }

    // -----------------------------------------------------------------------
    // shouldTransform
    // -----------------------------------------------------------------------

    private static BoolAttributeDefinition SHOULD_TRANSFORM_DEFINITION = null;

    public BoolAttributeDefinition getShouldTransformAttributeDefinition()
    {
        // Created on the first call, then reused by every later call and by every definition
        // instance, since the field is static.
        if( SHOULD_TRANSFORM_DEFINITION == null )
        {
            SHOULD_TRANSFORM_DEFINITION = new BoolAttributeDefinition(
                SHOULD_TRANSFORM_ATTRIBUTE_NAME, SHOULD_TRANSFORM_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert BaseWidgetsModule.check(SHOULD_TRANSFORM_DEFINITION != null);
        return SHOULD_TRANSFORM_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value)
    {
        // Both checks run only when assertions are enabled; an attribute ID of 0 is treated as
        // invalid.
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Unlike setBoolAttributeValue, this stores straight into the widget's fields and bypasses
        // its setter methods and any work they do.
        switch(attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.mIsVisible = value;
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.mIsShown = value;
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.mIsEnabled = value;
                break;
            case SHOULD_TRANSFORM_ATTRIBUTE_ID:
                object.mShouldTransform = value;
                break;
            default:
                // IDs not listed here are resolved further up the cell widget definition chain.
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Reads go through the widget's public getters rather than its fields.
        switch(attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case SHOULD_TRANSFORM_ATTRIBUTE_ID:
                return object.shouldTransform();
            default:
                return super.getBoolAttributeValue(object, attributeId);
        }
    }

    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, final boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Routes to the widget's public setters; IDs without a case here go to the parent
        // definition's setter.
        switch(attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case SHOULD_TRANSFORM_ATTRIBUTE_ID:
                object.setShouldTransform(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Dispatches to the widget's doSet methods rather than its public setters.
        switch(attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.doSetIsVisible(value);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.doSetIsShown(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.doSetIsEnabled(value);
                break;
            case SHOULD_TRANSFORM_ATTRIBUTE_ID:
                object.doSetShouldTransform(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean> > listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // The listener is attached through per-attribute methods on the widget itself; this
        // definition keeps no listener state.
        switch(attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;
            case SHOULD_TRANSFORM_ATTRIBUTE_ID:
                object.addShouldTransformListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean> > listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(attributeId != 0);
        // Mirrors addBoolAttributeListener case for case, so a listener is removed through the
        // same per-attribute method it was added with.
        switch(attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;
            case SHOULD_TRANSFORM_ATTRIBUTE_ID:
                object.removeShouldTransformListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }
}
