/*
 * Describes sliding drawer widgets to the reflection layer through one shared class definition. It
 * registers under a fixed name and id, with the single-child widget definition as parent, and adds
 * one boolean attribute, is_open, after the inherited members. Generic attribute access by numeric
 * id is routed through switch statements: ids this class handles go to the widget's own getter,
 * setter, do-setter or listener methods, and any other id falls through to the superclass. The
 * is_open attribute definition is built on first request and then cached in a static field, so
 * every later caller gets the same instance.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.SingleChildWidgetClass;

import java.util.List;

public class SlidingDrawerWidgetClass<T extends SlidingDrawerWidget> extends SingleChildWidgetClass<T> {
    public static final String CLASS_NAME = "sliding_drawer_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets.sliding_drawer_widget";
    public static final int CLASS_ID = 2154;
    /**
     * The shared definition for plain sliding drawers, created in the static block below through
     * the private constructor.
     */
    public static final SlidingDrawerWidgetClass<SlidingDrawerWidget> CLASS_DEFINITION;

    public static final String IS_OPEN_ATTRIBUTE_NAME = "is_open";

    public static final int IS_OPEN_ATTRIBUTE_ID = 7804;

    static {
        SlidingDrawerWidgetClass<SlidingDrawerWidget> classDef = new SlidingDrawerWidgetClass<SlidingDrawerWidget>();
        CLASS_DEFINITION = classDef;
    }

    /**
     * Cached is_open definition; it stays null until getIsOpenAttributeDefinition first runs.
     */
    private static BoolAttributeDefinition IS_OPEN_DEFINITION = null;


    private SlidingDrawerWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass register under its own name and id while reusing the attribute routing
     * below.
     */
    protected SlidingDrawerWidgetClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(SingleChildWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        // The inherited members are added first, so is_open follows them in the list.
        addMember(getIsOpenAttributeDefinition(), members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends SlidingDrawerWidget> getJavaClass() {
        return SlidingDrawerWidget.class;
    }

    @Override
    protected SlidingDrawerWidget allocate() {
        return new SlidingDrawerWidget();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    public BoolAttributeDefinition getIsOpenAttributeDefinition() {
        // The definition is created once, tied to CLASS_DEFINITION under IS_OPEN_ATTRIBUTE_ID, and
        // the same object is returned on every later call.
        if (IS_OPEN_DEFINITION == null)
            IS_OPEN_DEFINITION = new BoolAttributeDefinition(IS_OPEN_ATTRIBUTE_NAME, IS_OPEN_ATTRIBUTE_ID,
                    CLASS_DEFINITION, false, 394);

        assert StructureWidgetsModule.check(IS_OPEN_DEFINITION != null);
        return IS_OPEN_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        // Zero is rejected as an attribute id by each accessor in this class.
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_OPEN_ATTRIBUTE_ID:
                // Writes the field directly instead of calling setIsOpen, so the object's setter
                // logic does not run while the value is initialized.
                object.mIsOpen = value;
                break;
            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // Read routing covers is_visible, is_shown, is_enabled and is_open; any other id is
            // answered by the superclass.
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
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
        // is_shown has no case here, so setting it is left to the superclass. Only is_visible,
        // is_enabled and is_open are routed to setters on the object.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case IS_OPEN_ATTRIBUTE_ID:
                object.setIsOpen(value);
                break;
            default:
                super.setBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        // Only is_open has a do-setter route here; every other id, including is_visible and
        // is_enabled, goes to the superclass.
        switch (attributeId) {
            case IS_OPEN_ATTRIBUTE_ID:
                object.doSetIsOpen(value);
                break;
            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int attributeId,
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        // Listener routing covers all four boolean attributes, including is_shown, which the
        // setter above leaves to the superclass.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;
            case IS_OPEN_ATTRIBUTE_ID:
                object.addIsOpenListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int attributeId,
            EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);
        // Removal mirrors the add routing id for id, so a listener is removed through the same
        // object method it was added through.
        switch (attributeId) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(listener);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(listener);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;
            case IS_OPEN_ATTRIBUTE_ID:
                object.removeIsOpenListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
                break;
        }
    }
}
