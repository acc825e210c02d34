/*
 * Reflective class definition for ActionMenuItemWidget, with a name, an ID, a parent definition,
 * an allocator and a member list that adds the should_perform_click_on_drag_and_hover attribute.
 * It also routes generic boolean attribute access by attribute ID to the right widget method.
 * Reads, public sets, raw doSet writes, initialisation and listener add and remove each have their
 * own switch, and any ID without a case falls through to MenuItemWidgetClass. One shared instance,
 * CLASS_DEFINITION, is what the widget's getDefinition returns.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class ActionMenuItemWidgetClass<T extends ActionMenuItemWidget> extends MenuItemWidgetClass<T> {
    public static final String CLASS_NAME = "action_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.action_menu_item_widget";
    public static final int CLASS_ID = 2295;
    /**
     * Created once when the class loads. The private constructor binds it to CLASS_NAME and
     * CLASS_ID, while the protected one lets subclass definitions pass their own name and ID.
     */
    public static final ActionMenuItemWidgetClass<ActionMenuItemWidget> CLASS_DEFINITION = new ActionMenuItemWidgetClass<>();

    @Override
    public void initParentClass() {
        // Links this definition to the menu item widget definition as its parent.
        setParentClass(MenuItemWidgetClass.CLASS_DEFINITION);
    }

    /*** Private constructor. ***/
    private ActionMenuItemWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /*** Begin subclass instantiability. ***/
    protected ActionMenuItemWidgetClass(
        final String name,
        final int classID) {
        super(name, classID);
    }

    /*** End subclass instantiability. ***/
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Inherited members are added first and the new attribute last, so the list gains exactly
        // one member over the parent's.
        super.doAddMembers(members);
        addMember(getShouldPerformClickOnDragAndHoverAttributeDefinition(), members);
    }


    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends ActionMenuItemWidget> getJavaClass() {
        return ActionMenuItemWidget.class;
    }


    @Override
    protected ActionMenuItemWidget allocate() {
        // Returns a bare instance: unlike the widget's create(), no init method and no
        // afterConstruction are called here.
        return new ActionMenuItemWidget();
    }


    @Override
    public boolean isAbstract() {
        // Marks the class as concrete, consistent with allocate returning a real instance.
        return false;
    }


    public BoolAttributeDefinition getShouldPerformClickOnDragAndHoverAttributeDefinition() {
        // Built on first request and cached in a static field, using the attribute name and ID
        // constants with CLASS_DEFINITION as the owner.
        if (SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_DEFINITION == null) {
            SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_DEFINITION = new BoolAttributeDefinition(SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_NAME, SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert MenuWidgetsModule.check(SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_DEFINITION != null);
        return SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(
        T object,
        final int attributeID,
        final boolean value) {
        assert MenuWidgetsModule.check(object != null);
        // ID 0 is rejected as a precondition in this method and in every routing method below.
        assert MenuWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            case ActionMenuItemWidgetClass.SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                // Writes the field directly, bypassing the setter: no thread assertion, no change
                // hook and no listener event.
                object.mShouldPerformClickOnDragAndHover = value;
                break;
            // is_highlighted goes straight into mIsHighlighted.
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                object.mIsHighlighted = value;
                break;

            default:
                super.initBoolAttributeValue(object, attributeID, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(
        T object,
        final int attributeID) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeID != 0);
        // Reads go through the public getters. Unmatched IDs go to the parent, which is expected
        // to know them.
        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();
            case ActionMenuItemWidgetClass.SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                return object.shouldPerformClickOnDragAndHover();
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                return object.isHighlighted();

            default:
                return super.getBoolAttributeValue(object, attributeID);
        }
    }

    @Override
    public void setBoolAttributeValue(
        T object,
        final int attributeID,
        final boolean value) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeID != 0);
        // Goes through the public setters, so changes are assertion-checked and notify listeners.
        // IDs with no case here, such as is_shown, which is readable above, are passed to the
        // parent.
        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;
            case ActionMenuItemWidgetClass.SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                // The setter fires the change hook and the listeners only when the value actually
                // changes.
                object.setShouldPerformClickOnDragAndHover(value);
                break;
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                object.setIsHighlighted(value);
                break;

            default:
                super.setBoolAttributeValue(object, attributeID, value);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(
        T object,
        final int attributeID,
        final boolean value) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeID != 0);
        // Only the two attributes with a doSet method here are routed; visibility and enabled
        // state fall to the parent's doSet. For the drag-hover flag, set and doSet end in the same
        // method, and the public setter only adds a thread assertion first.
        switch (attributeID) {
            case ActionMenuItemWidgetClass.SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                object.doSetShouldPerformClickOnDragAndHover(value);
                break;
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                object.doSetIsHighlighted(value);
                break;

            default:
                super.doSetBoolAttributeValue(object, attributeID, value);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener(
        T object,
        final int attributeID,
        final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeID != 0);
        // Listener registration mirrors the readable IDs, so is_shown accepts listeners even
        // though it has no set case.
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
            case ActionMenuItemWidgetClass.SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                object.addShouldPerformClickOnDragAndHoverListener(listener);
                break;
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                object.addIsHighlightedListener(listener);
                break;

            default:
                super.addBoolAttributeListener(object, attributeID, listener);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener(
        T object,
        final int attributeID,
        final EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeID != 0);
        // Removal routes the same IDs as registration, so a listener is removed through the same
        // widget method family it was added with.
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
            case ActionMenuItemWidgetClass.SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
                object.removeShouldPerformClickOnDragAndHoverListener(listener);
                break;
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                object.removeIsHighlightedListener(listener);
                break;

            default:
                super.removeBoolAttributeListener(object, attributeID, listener);
                break;
        }
    }

    public static final String SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_NAME = "should_perform_click_on_drag_and_hover";
    /**
     * The ID is what the switches above match on to reach the drag-hover attribute.
     */
    public static final int SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID = 8281;
    /**
     * Null until getShouldPerformClickOnDragAndHoverAttributeDefinition first runs.
     */
    private static BoolAttributeDefinition SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_DEFINITION = null;
}
