/*
 * Describes the auto_compacting_widget model class to the reflection layer. It has one shared
 * definition, WidgetClass as its parent, and two members of its own, is_horizontal and
 * active_child, whose definitions are built on first use. The get, set, do-set, init and listener
 * methods take a numeric id and switch on it to call the matching typed method on the object. Any
 * id not matched in a switch goes to the WidgetClass version. Some switches answer inherited ids
 * such as is_visible or parent_widget directly through the object's own methods. Init methods
 * write fields directly, while set and do-set methods go through the object's doSet methods, which
 * fire change events.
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

import java.util.List;

public class AutoCompactingWidgetClass<T extends AutoCompactingWidget>
                 extends WidgetClass<T> {

    public static final String CLASS_NAME = "auto_compacting_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets.auto_compacting_widget";

    /**
     * Unique identifier of this class.
     */
    public static final int CLASS_ID = 2162;

    /**
     * Class definition for class <code>structure_widgets.auto_compacting_widget</code>.
     */
    public static final AutoCompactingWidgetClass<AutoCompactingWidget> CLASS_DEFINITION = new AutoCompactingWidgetClass<>();

    /*
     * Constructor.
     */
    private AutoCompactingWidgetClass() {
        // Registers the shared definition under CLASS_NAME and CLASS_ID. This private constructor
        // is reached only from the CLASS_DEFINITION initializer, and subclasses go through the
        // protected constructor with their own name and id.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Constructor for sub classes.
     *
     * @param name Class name.
     *
     * @param id Class id.
     */
    protected AutoCompactingWidgetClass(String name, int id) {
        super(name, id);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void initParentClass() {
        // Sets WidgetClass as the model parent, which is also the Java superclass that every
        // default branch below delegates to.
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    /**
     * Add attribute and relationship members defined for this class to
     * "members".
     *
     * @param members List of members to add members to.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Inherited members are added first and this class's two members after them, so the list
        // runs from parent to child: is_horizontal, then active_child.
        super.doAddMembers(members);
        addMember(getIsHorizontalAttributeDefinition(), members);
        addMember(getActiveChildRelationshipDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants beyond the inherited ones.
        super.addInvariants();
    }

    public Class<? extends AutoCompactingWidget> getJavaClass() {
        return AutoCompactingWidget.class;
    }

    /**
     * Builds the object with the bare constructor, while newInstance goes through the
     * AutoCompactingWidget.create factory.
     */
    protected AutoCompactingWidget allocate() {
        return new AutoCompactingWidget();
    }

    public boolean hasDefaultConstructor() {
        return true;
    }

    public AutoCompactingWidget newInstance() {
        return AutoCompactingWidget.create();
    }

    /**
     * Reports false because the described type, AutoCompactingWidget, can be constructed, even
     * though AutoCompactingWidgetBase is abstract.
     */
    public boolean isAbstract() {
        return false;
    }

    /*************************************************************
     * Generated methods for attribute is_horizontal.
     *************************************************************/

    /**
     * Get definition of attribute "is_horizontal".
     */
    public BoolAttributeDefinition getIsHorizontalAttributeDefinition() {
        // Built on the first call and kept in a static field, so every later call returns the same
        // object. That includes calls made through a subclass definition, and the object is always
        // owned by CLASS_DEFINITION.
        if (IS_HORIZONTAL_DEFINITION==null) {
            IS_HORIZONTAL_DEFINITION =
                new BoolAttributeDefinition(
                    IS_HORIZONTAL_ATTRIBUTE_NAME,
                    IS_HORIZONTAL_ATTRIBUTE_ID,
                    AutoCompactingWidgetClass.CLASS_DEFINITION,
                    true, 0x18a);
        }
        assert StructureWidgetsModule.check(IS_HORIZONTAL_DEFINITION != null);
        return IS_HORIZONTAL_DEFINITION;
    }

    public static final String IS_HORIZONTAL_ATTRIBUTE_NAME = "is_horizontal";

    public static final int IS_HORIZONTAL_ATTRIBUTE_ID = 7819;

    private static BoolAttributeDefinition IS_HORIZONTAL_DEFINITION = null;

    /*************************************************************
     * Generated methods for relationship active_child.
     *************************************************************/

    /**
     * Get definition of relationship "active_child".
     */
    public OneToOneRelationshipDefinition<? extends Widget> getActiveChildRelationshipDefinition() {
        // Built on first use like the is_horizontal definition. It targets WidgetClass with SHARED
        // ownership, which is why doSetActiveChild leaves parent links alone.
        if (ACTIVE_CHILD_DEFINITION==null) {
            ACTIVE_CHILD_DEFINITION =
                new OneToOneRelationshipDefinition<Widget>(
                    ACTIVE_CHILD_RELATIONSHIP_NAME,
                    ACTIVE_CHILD_RELATIONSHIP_ID,
                    AutoCompactingWidgetClass.CLASS_DEFINITION,
                    WidgetClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "active_child",
                    true, 0x18c);
        }
        assert StructureWidgetsModule.check(ACTIVE_CHILD_DEFINITION != null);
        return ACTIVE_CHILD_DEFINITION;
    }

    public static final String ACTIVE_CHILD_RELATIONSHIP_NAME = "active_child";

    public static final int ACTIVE_CHILD_RELATIONSHIP_ID = 0x2CD7;

    private static OneToOneRelationshipDefinition<? extends Widget> ACTIVE_CHILD_DEFINITION = null;

    /*************************************************************
     * Generated methods for class auto_compacting_widget.
     *************************************************************/

    /**
     * Initialize boolean attribute "attributeId" of new object.
     *
     * @param object New object.
     *
     * @param attributeId ID of attribute to initialize.
     *
     * @param value Initial value of attribute.
     */
    protected void initBoolAttributeValue(T object, int attributeId, boolean value) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        // For is_horizontal, writes mIsHorizontal directly, so setting up a new object runs no
        // change hook and fires no listeners. Any other id is handed to the superclass.
        switch (attributeId) {

            case IS_HORIZONTAL_ATTRIBUTE_ID:
                object.mIsHorizontal = value;
                break;

            default:
                super.initBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Get boolean attribute "attributeId" of object belonging to this class
     * by ID.
     *
     * @param object Object to get attribute from.
     *
     * @param attributeId ID of attribute to get.
     *
     * @return Attribute value.
     */
    public boolean getBoolAttributeValue(T object, int attributeId) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        // Reads is_visible, is_shown and is_enabled here through the object's own getters, and
        // is_horizontal through isHorizontal. Any other id falls through to the superclass.
        switch (attributeId) {

            // is_visible
            case IS_VISIBLE_ATTRIBUTE_ID:
                return object.isVisible();

            // is_shown
            case IS_SHOWN_ATTRIBUTE_ID:
                return object.isShown();

            // is_enabled
            case IS_ENABLED_ATTRIBUTE_ID:
                return object.isEnabled();

            case IS_HORIZONTAL_ATTRIBUTE_ID:
                return object.isHorizontal();

            default:
                return super.getBoolAttributeValue(
                    object,
                    attributeId);
        }
    }

    /**
     * Set boolean attribute "attributeId" of object belonging to this class
     * by ID.
     *
     * @param object Object to set attribute in.
     *
     * @param attributeId ID of attribute to set.
     *
     * @param value New value.
     */
    public void setBoolAttributeValue(T object, int attributeId, boolean value) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        // is_shown has no case here, so its id goes to the superclass like any other id not
        // matched. is_horizontal goes through setIsHorizontal, which fires listeners only when the
        // value actually changes.
        switch (attributeId) {

            // is_visible
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.setIsVisible(value);
                break;

            // is_enabled
            case IS_ENABLED_ATTRIBUTE_ID:
                object.setIsEnabled(value);
                break;

            case IS_HORIZONTAL_ATTRIBUTE_ID:
                object.setIsHorizontal(value);
                break;

            default:
                super.setBoolAttributeValue(
                    object,
                    attributeId,
                    value);
                break;
        }
    }

    /**
     * Do-set boolean attribute "attributeId" of object belonging to this
     * class by ID.
     *
     * @param object Object to do-set attribute in.
     *
     * @param attributeId ID of attribute to do-set.
     *
     * @param value New value.
     */
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        // Only is_horizontal is matched here. It calls doSetIsHorizontal directly, which still
        // skips equal values, runs the hook and fires listeners.
        switch (attributeId) {

            case IS_HORIZONTAL_ATTRIBUTE_ID:
                object.doSetIsHorizontal(value);
                break;

            default:
                super.doSetBoolAttributeValue(object, attributeId, value);
                break;
        }
    }

    /**
     * Register listener that is informed about changes of value of boolean
     * attribute "attributeId" of object belonging to this class.
     *
     * @param object Object to add listener to.
     *
     * @param attributeId Attribute ID.
     *
     * @param listener Listener to add.
     */
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        // Sends the listener to the add method for the given attribute. For is_horizontal, that
        // method stores it in the shared static map keyed by this object.
        switch (attributeId) {

            // is_visible
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.addIsVisibleListener(listener);
                break;

            // is_shown
            case IS_SHOWN_ATTRIBUTE_ID:
                object.addIsShownListener(listener);
                break;

            // is_enabled
            case IS_ENABLED_ATTRIBUTE_ID:
                object.addIsEnabledListener(listener);
                break;

            case IS_HORIZONTAL_ATTRIBUTE_ID:
                object.addIsHorizontalListener(listener);
                break;

            default:
                super.addBoolAttributeListener(
                    object,
                    attributeId,
                    listener);
                break;
        }
    }

    /**
     * Unregister listener registered with method
     * "addBoolAttributeListener".
     *
     * @param object Object to remove listener from.
     *
     * @param attributeId Attribute ID.
     *
     * @param listener Listener to remove.
     */
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>>listener) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(attributeId != 0);

        // Matches addBoolAttributeListener case for case. Removing the last is_horizontal listener
        // drops the object's entry from the shared map.
        switch (attributeId) {

            // is_visible
            case IS_VISIBLE_ATTRIBUTE_ID:
                object.removeIsVisibleListener(listener);
                break;

            // is_shown
            case IS_SHOWN_ATTRIBUTE_ID:
                object.removeIsShownListener(listener);
                break;

            // is_enabled
            case IS_ENABLED_ATTRIBUTE_ID:
                object.removeIsEnabledListener(listener);
                break;

            case IS_HORIZONTAL_ATTRIBUTE_ID:
                object.removeIsHorizontalListener(listener);
                break;

            default:
                super.removeBoolAttributeListener(
                    object,
                    attributeId,
                    listener);
                break;
        }
    }

    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        // Stores the value straight into mActiveChild after a cast, so no equality check, parent
        // linking, hook or listener runs. Null passes the cast, and a value that is not a Widget
        // throws ClassCastException.
        switch (relationshipId) {

            case ACTIVE_CHILD_RELATIONSHIP_ID:
                {
                    object.mActiveChild = (Widget)value;
                }
                break;

            default:
                super.initOneToOneRelationshipValue(
                    object,
                    relationshipId,
                    value);
                break;
        }
    }

    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        // active_child returns the stored widget. parent_widget and background_color are inherited
        // relationships answered through the object's getters.
        switch (relationshipId) {

            case ACTIVE_CHILD_RELATIONSHIP_ID:
                return object.getActiveChild();

            // parent_widget
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();

            // background_color
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();

            default:
                return super.getOneToOneRelationshipValue(
                    object,
                    relationshipId);
        }
    }

    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        // Sends active_child through doSetActiveChild, which handles change detection, the hook
        // and listener firing. A value that is not a Widget fails the cast before any of that
        // runs.
        switch (relationshipId) {

            case ACTIVE_CHILD_RELATIONSHIP_ID:
                object.doSetActiveChild((Widget)value);
                break;

            default:
                super.doSetOneToOneRelationshipValue(
                    object,
                    relationshipId,
                    value);
                break;
        }
    }

    protected void addOneToOneRelationshipListener(
            T object,
            int relationshipId,
            EventListener<? super ValueChangedEvent<ModelObject>> listener) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        // The raw casts pass a listener typed for ModelObject events to add methods declared with
        // other event types. The compiler does not check that this match is correct.
        switch (relationshipId) {

            case ACTIVE_CHILD_RELATIONSHIP_ID:
                {
                    object.addActiveChildListener((EventListener) listener);
                }
                break;

            // parent_widget
            case PARENT_WIDGET_RELATIONSHIP_ID:
                {
                    object.addParentWidgetListener((EventListener) listener);
                }
                break;

            // background_color
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                {
                    object.addBackgroundColorListener((EventListener) listener);
                }
                break;

            default:
                super.addOneToOneRelationshipListener(
                    object,
                    relationshipId,
                    listener);
                break;
        }
    }

    protected void removeOneToOneRelationshipListener(
            T object,
            int relationshipId,
            EventListener<? super ValueChangedEvent<ModelObject>> listener) {

        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);

        // Matches the add method case for case. The active_child case removes this object's shared
        // map entry once its last listener is gone.
        switch (relationshipId) {

            case ACTIVE_CHILD_RELATIONSHIP_ID:
                {
                    object.removeActiveChildListener((EventListener) listener);
                }
                break;

            // parent_widget
            case PARENT_WIDGET_RELATIONSHIP_ID:
                {
                    object.removeParentWidgetListener((EventListener) listener);
                }
                break;

            // background_color
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                {
                    object.removeBackgroundColorListener((EventListener) listener);
                }
                break;

            default:
                super.removeOneToOneRelationshipListener(
                    object,
                    relationshipId,
                    listener);
                break;
        }
    }

}
