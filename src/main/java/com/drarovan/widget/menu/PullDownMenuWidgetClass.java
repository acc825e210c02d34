/*
 * Describes the PullDownMenuWidget type to the reflection layer: its name and ID, its parent
 * CellWidgetClass, and two members of its own, a shared one-to-one "menu" relationship to a
 * MenuWidget and an "is_highlighted" boolean attribute. Both member definitions are built on first
 * request and cached in static fields. The generic accessors take a member ID and dispatch through
 * a switch to the widget's typed getters, setters and listener methods. IDs without a case here go
 * to the CellWidgetClass implementation. Every accessor asserts a non-null object and a non-zero
 * ID, and those checks run only when Java assertions are enabled.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 A PullDownMenuWidget encapsulates a MenuWidget.<br/>
 */
public class PullDownMenuWidgetClass<T extends PullDownMenuWidget> extends CellWidgetClass<T> {
    public static final String CLASS_NAME = "pull_down_menu_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.pull_down_menu_widget";
    public static final int CLASS_ID = 2300;
    /**
     * The singleton descriptor for this class; both member definitions below name it as their
     * owning class.
     */
    public static final PullDownMenuWidgetClass<PullDownMenuWidget> CLASS_DEFINITION = new PullDownMenuWidgetClass<>();


    /**
     * The entry (top level) menu shown when the PullDownMenuWidget is pulled down.
     */

    public static final String MENU_RELATIONSHIP_NAME = "menu";
    public static final int MENU_RELATIONSHIP_ID = 8287;
    /**
     * Stays null until getMenuRelationshipDefinition first runs. Java runs static initializers in
     * source order, so CLASS_DEFINITION above is built before this field is assigned.
     */
    private static OneToOneRelationshipDefinition<? extends MenuWidget> MENU_DEFINITION = null;

    public static final String IS_HIGHLIGHTED_ATTRIBUTE_NAME = "is_highlighted";
    public static final int IS_HIGHLIGHTED_ATTRIBUTE_ID = 8288;
    /**
     * A lazily built cache, filled and returned by getIsHighlightedAttributeDefinition in the same
     * way as MENU_DEFINITION.
     */
    private static BoolAttributeDefinition IS_HIGHLIGHTED_DEFINITION = null;


    /**
     * The private constructor is used only to build CLASS_DEFINITION under this class's own name
     * and ID.
     */
    private PullDownMenuWidgetClass() {
        super(CLASS_NAME, CLASS_ID);

    }

    /**
     * Subclass descriptors call this constructor to register under their own class name and ID
     * while inheriting the member dispatch below.
     */
    protected PullDownMenuWidgetClass(String className, int classId) {
        super(className, classId);

    }

    public void initParentClass() {
        // Links this descriptor to the CellWidgetClass singleton, the class that every unmatched
        // ID below is passed up to.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);

    }

    protected void doAddMembers(List<MemberDefinition> memberList) {
        // Inherited members are added first, then menu, then is_highlighted, so the list holds the
        // parent's members ahead of this class's own.
        super.doAddMembers(memberList);
        /** The entry (top level) menu shown when the PullDownMenuWidget is pulled down. */
        addMember(getMenuRelationshipDefinition(), memberList);
        addMember(getIsHighlightedAttributeDefinition(), memberList);

    }

    public void addInvariants() {
        super.addInvariants();

    }

    public Class<? extends PullDownMenuWidget> getJavaClass() {
        // Always reports the base PullDownMenuWidget type, whatever T a subclass descriptor is
        // parameterized with.
        return PullDownMenuWidget.class;

    }


    public boolean isAbstract() {
        // Marks the class abstract, so usable instances come from concrete subclasses rather than
        // from this descriptor.
        return true;

    }

    /**
     * The entry (top level) menu shown when the PullDownMenuWidget is pulled down.
     */

    public OneToOneRelationshipDefinition<? extends MenuWidget> getMenuRelationshipDefinition() {
        if (MENU_DEFINITION == null) {
            // Built once, owned by this class and pointing at MenuWidgetClass, with SHARED
            // ownership, so the menu is referenced rather than owned by the pull-down widget.
            MENU_DEFINITION = new OneToOneRelationshipDefinition<MenuWidget>(MENU_RELATIONSHIP_NAME, MENU_RELATIONSHIP_ID, CLASS_DEFINITION, MenuWidgetClass.CLASS_DEFINITION, Ownership.SHARED, "menu", true, 394);

        }

        // Confirms the cache is filled before it is returned. The check runs only under enabled
        // assertions.
        assert MenuWidgetsModule.check(MENU_DEFINITION != null);
        return MENU_DEFINITION;
    }

    public BoolAttributeDefinition getIsHighlightedAttributeDefinition() {
        if (IS_HIGHLIGHTED_DEFINITION == null) {
            // Built once with this class as its owner. Later calls return the same instance.
            IS_HIGHLIGHTED_DEFINITION = new BoolAttributeDefinition(IS_HIGHLIGHTED_ATTRIBUTE_NAME, IS_HIGHLIGHTED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 387);

        }

        assert MenuWidgetsModule.check(IS_HIGHLIGHTED_DEFINITION != null);
        return IS_HIGHLIGHTED_DEFINITION;
    }

    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
        // Shared precondition for every accessor in this class: a non-null object and a non-zero
        // member ID.
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                // Initialization writes the mIsHighlighted field directly instead of calling
                // setIsHighlighted, unlike setBoolAttributeValue below.
                object.mIsHighlighted = value;
                break;

            default:
                // Any other ID, including the inherited flags, is initialized by the parent class.
                super.initBoolAttributeValue(object, attributeId, value);
        }
    }

    /**
     * The inherited visible, shown and enabled flags are answered through the object's own
     * isVisible, isShown and isEnabled; any other unmatched ID falls through to the parent.
     */
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                // Read through the public getter rather than the mIsHighlighted field.
                return object.isHighlighted();

            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();

            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();

            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();

        }
        return super.getBoolAttributeValue(object, attributeId);
    }

    /**
     * is_shown has no case here, so a write to it is handed to the parent class like any unmatched
     * ID.
     */
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                // Public writes go through the widget's setters; doSetBoolAttributeValue below
                // uses doSetIsHighlighted instead.
                object.setIsHighlighted(value);
                break;

            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;

            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;

            default:
                super.setBoolAttributeValue(object, attributeId, value);
        }
    }

    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                // Only is_highlighted has a doSet route here. All other IDs, the inherited flags
                // included, go to the parent's doSet handling.
                object.doSetIsHighlighted(value);
                break;

            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
        }
    }


    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            // Listener routing covers the same four flags as getBoolAttributeValue, including
            // is_shown, which setBoolAttributeValue does not handle.
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                object.addIsHighlightedListener(listener);
                break;

            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(listener);
                break;

            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(listener);
                break;

            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;

            default:
                super.addBoolAttributeListener(object, attributeId, listener);
        }
    }

    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
            case IS_HIGHLIGHTED_ATTRIBUTE_ID:
                // Removal mirrors addBoolAttributeListener case by case, so a listener leaves the
                // same per-flag list it was added to.
                object.removeIsHighlightedListener(listener);
                break;

            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(listener);
                break;

            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(listener);
                break;

            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;

            default:
                super.removeBoolAttributeListener(object, attributeId, listener);
        }
    }

    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case MENU_RELATIONSHIP_ID:
                // Assigns the field directly after casting to MenuWidget. A value of another
                // ModelObject type throws ClassCastException.
                object.mMenu = (MenuWidget) value;
                break;

            default:
                // Unmatched relationship IDs are initialized by the parent class.
                super.initOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case MENU_RELATIONSHIP_ID:
                // Besides the menu, this answers the inherited parent widget, background color and
                // child widget relationships through the object's own getters.
                return object.getMenu();

            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();

            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();

            case CHILD_WIDGET_RELATIONSHIP_ID:
                return object.getChildWidget();

        }
        // Reached only when no case matched, because each case returns.
        return super.getOneToOneRelationshipValue(object, relationshipId);
    }

    /**
     * Casts depend on the ID: the menu needs a MenuWidget, the parent and child widget a Widget,
     * the background color a ColorStyle. A mismatched type throws ClassCastException.
     */
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case MENU_RELATIONSHIP_ID:
                object.setMenu((MenuWidget) value);
                return;

            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.setParentWidget((Widget) value);
                return;

            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle) value);
                return;

            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.setChildWidget((Widget) value);
                return;

            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case MENU_RELATIONSHIP_ID:
                // Only the menu has a doSet route here. The other relationship IDs are handled by
                // the parent's doSetOneToOneRelationshipValue.
                object.doSetMenu((MenuWidget) value);
                return;

            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        }
    }


    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case MENU_RELATIONSHIP_ID:
                // The raw EventListener cast lets a listener typed for ModelObject events pass to
                // a typed add method. The listener must therefore handle the event type that the
                // specific relationship sends.
                object.addMenuListener((EventListener) listener);
                return;

            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.addParentWidgetListener((EventListener) listener);
                return;

            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                return;

            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.addChildWidgetListener((EventListener) listener);
                return;
        }

        // Reached only for IDs without a case, since every case returns.
        super.addOneToOneRelationshipListener(object, relationshipId, listener);
    }

    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert MenuWidgetsModule.check(object != null);
        assert MenuWidgetsModule.check(relationshipId != 0);
        switch (relationshipId) {
            case MENU_RELATIONSHIP_ID:
                // Each removal goes to the same per-relationship list that
                // addOneToOneRelationshipListener used, so a listener must be removed with the ID
                // it was added under.
                object.removeMenuListener((EventListener) listener);
                return;

            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener) listener);
                return;

            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                return;

            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.removeChildWidgetListener((EventListener) listener);
                return;
        }

        // Unmatched IDs are passed to the parent class, as in addOneToOneRelationshipListener.
        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
    }

}
