/*
 * Describes list widgets to the reflection layer: a data model held in an any-typed attribute, a
 * selection-focus flag, a shared one-to-one link to a tree style, and an item-activated signal
 * that takes one item argument. Each member definition is built on the first call to its getter,
 * kept in a static field, and added to the member list by doAddMembers after the superclass's
 * members. The accessor methods switch on a numeric member id and route to the widget's own fields
 * or methods. Any id they do not handle goes to the WidgetClass implementation, so the chain of
 * class definitions covers every member.
 */
package com.drarovan.widget.complex;

import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.complex.event.AbstractListWidgetItemActivatedEvent;
import com.drarovan.widget.theme.TreeStyle;
import com.drarovan.widget.theme.TreeStyleClass;

import java.util.List;

/**
 * The type parameter lets subclasses reuse this class's id dispatch while typing the object
 * argument to their own widget class.
 */
public class AbstractListWidgetClass<T extends AbstractListWidget> extends WidgetClass<T>
{
    /**
     * The short name and id are passed to the superclass constructor by the private constructor;
     * the full name adds the module prefix.
     */
    public final static String CLASS_NAME = "abstract_list_widget";
    public final static String FULL_CLASS_NAME = "complex_widgets.abstract_list_widget";
    public final static int CLASS_ID = 3902;

    /**
     * This is the single instance for plain list widgets, and each lazily built definition below
     * names it as its owner.
     */
    public final static AbstractListWidgetClass<AbstractListWidget> CLASS_DEFINITION =
        new AbstractListWidgetClass<AbstractListWidget>();

    public final static String DATA_MODEL_ATTRIBUTE_NAME = "data_model";
    public final static int DATA_MODEL_ATTRIBUTE_ID = 11444;
    /**
     * This stays null until getDataModelAttributeDefinition runs. The field is static, so every
     * definition instance, subclasses included, shares the one object.
     */
    private static com.drarovan.ramona.reflection.AnyAttributeDefinition
        DATA_MODEL_DEFINITION = null;

    public final static String IS_SELECTION_FOCUSED_ATTRIBUTE_NAME = "is_selection_focused";
    public final static int IS_SELECTION_FOCUSED_ATTRIBUTE_ID = 11453;
    private static com.drarovan.ramona.reflection.BoolAttributeDefinition
        IS_SELECTION_FOCUSED_DEFINITION = null;

    public final static String TREE_STYLE_RELATIONSHIP_NAME = "tree_style";
    public final static int TREE_STYLE_RELATIONSHIP_ID = 8391;
    private static com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends TreeStyle>
        TREE_STYLE_DEFINITION = null;

    public final static String ITEM_ACTIVATED_SIGNAL_NAME = "item_activated";
    public final static int ITEM_ACTIVATED_SIGNAL_ID = 11459;
    private static com.drarovan.ramona.reflection.SignalDefinition<AbstractListWidgetItemActivatedEvent>
        ITEM_ACTIVATED_DEFINITION = null;

    /**
     * Private, so the only instance built with this class's own name and id is CLASS_DEFINITION.
     */
    private AbstractListWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Subclass definitions pass their own name and id here, while still inheriting the member ids
     * and dispatch below.
     */
    protected AbstractListWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        // Setting WidgetClass's singleton as parent makes lookups that this class does not answer
        // continue at the generic widget level.
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<com.drarovan.ramona.reflection.MemberDefinition> members)
    {
        // Call super
        super.doAddMembers(members);
        // Add members
        addMember(this.getDataModelAttributeDefinition(), members);
        // The superclass members come first, and then these four are appended in a fixed order, so
        // the list runs from inherited members to this class's own members.
        addMember(this.getIsSelectionFocusedAttributeDefinition(), members);
        addMember(this.getTreeStyleRelationshipDefinition(), members);
        addMember(this.getItemActivatedOperationDefinition(), members);
    }

    /**
     * This class adds no invariants of its own, so the checks are exactly those of the superclass
     * chain.
     */
    @Override
    public void addInvariants()
    {
        // Call super
        super.addInvariants();
    }

    @Override
    public Class<? extends AbstractListWidget> getJavaClass()
    {
        return AbstractListWidget.class;
    }

    /**
     * The first call creates the definition and later calls return the same object. It reads
     * CLASS_DEFINITION as the owner, so it must run after this class's static initialization has
     * assigned that singleton.
     */
    public com.drarovan.ramona.reflection.AnyAttributeDefinition getDataModelAttributeDefinition()
    {
        if (DATA_MODEL_DEFINITION == null)
            DATA_MODEL_DEFINITION =
                new com.drarovan.ramona.reflection.AnyAttributeDefinition(DATA_MODEL_ATTRIBUTE_NAME,
                    DATA_MODEL_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    387);
        // This is evaluated only when assertions are enabled, and it confirms that the lazy branch
        // or an earlier call has filled the field.
        assert ComplexWidgetsModule.check(DATA_MODEL_DEFINITION != null);
        return DATA_MODEL_DEFINITION;
    }

    public com.drarovan.ramona.reflection.BoolAttributeDefinition getIsSelectionFocusedAttributeDefinition()
    {
        // This is built lazily like the data model definition, with the same owner, and it is
        // shared across all subclass definitions.
        if (IS_SELECTION_FOCUSED_DEFINITION == null)
            IS_SELECTION_FOCUSED_DEFINITION =
                new com.drarovan.ramona.reflection.BoolAttributeDefinition(IS_SELECTION_FOCUSED_ATTRIBUTE_NAME,
                    IS_SELECTION_FOCUSED_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    false,
                    394);
        assert ComplexWidgetsModule.check(IS_SELECTION_FOCUSED_DEFINITION != null);
        return IS_SELECTION_FOCUSED_DEFINITION;
    }

    public com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends TreeStyle> getTreeStyleRelationshipDefinition()
    {
        // The relationship targets TreeStyleClass's singleton with shared ownership, so a tree
        // style is referenced rather than owned by the widget.
        if (TREE_STYLE_DEFINITION == null)
            TREE_STYLE_DEFINITION =
                new com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<TreeStyle>(TREE_STYLE_RELATIONSHIP_NAME,
                    TREE_STYLE_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    TreeStyleClass.CLASS_DEFINITION,
                    com.drarovan.ramona.model_interface.Ownership.SHARED,
                    "tree_style",
                    true,
                    394);
        assert ComplexWidgetsModule.check(TREE_STYLE_DEFINITION != null);
        return TREE_STYLE_DEFINITION;
    }

    public com.drarovan.ramona.reflection.SignalDefinition<AbstractListWidgetItemActivatedEvent> getItemActivatedOperationDefinition()
    {
        // The signal has a void result and one any-typed parameter named item. createSignalEvent
        // relies on this by reading exactly args[0].
        if (ITEM_ACTIVATED_DEFINITION == null)
            ITEM_ACTIVATED_DEFINITION =
                new com.drarovan.ramona.reflection.SignalDefinition<AbstractListWidgetItemActivatedEvent>(ITEM_ACTIVATED_SIGNAL_NAME,
                    ITEM_ACTIVATED_SIGNAL_ID,
                    CLASS_DEFINITION,
                    com.drarovan.ramona.type.VoidType.getInstance(),
                    new com.drarovan.ramona.reflection.ParameterDefinition[]
                            {new com.drarovan.ramona.reflection.ParameterDefinition("item",
                                com.drarovan.ramona.type.AnyType.getInstance())},
                    false);
        assert ComplexWidgetsModule.check(ITEM_ACTIVATED_DEFINITION != null);
        return ITEM_ACTIVATED_DEFINITION;
    }

    /**
     * Initialization writes the field mIsSelectionFocused directly and never goes through
     * setIsSelectionFocused. Any other bool id is left to the superclass.
     */
    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            {
                object.mIsSelectionFocused = value;
                break;
            }
            default:
            {
                super.initBoolAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public boolean getBoolAttributeValue(T object, int attributeId)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        // The inherited visible, shown and enabled ids are answered here through the widget's
        // getters, together with this class's own flag. Only other bool ids reach the superclass.
        switch (attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                return object.isVisible();
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                return object.isShown();
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                return object.isEnabled();
            }
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            {
                return object.isSelectionFocused();
            }
            default:
            {
                return super.getBoolAttributeValue(object, attributeId);
            }
        }
    }

    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        // The shown flag has a getter and listeners but no case here, so a set on it is passed to
        // the superclass.
        switch (attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                object.setIsVisible(value);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                object.setIsEnabled(value);
                break;
            }
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            {
                object.setIsSelectionFocused(value);
                break;
            }
            default:
            {
                super.setBoolAttributeValue(object, attributeId, value);
            }
        }
    }

    /**
     * Only the selection-focus flag is handled at this level, through the widget's do-setter.
     * Visible, enabled and every other bool id fall through to the superclass.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            {
                object.doSetIsSelectionFocused(value);
                break;
            }
            default:
            {
                super.doSetBoolAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int attributeId,
        com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        // Listeners can be attached for the same four flags the getter answers here, shown
        // included. Unknown ids go up the chain.
        switch (attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                object.addIsVisibleListener(listener);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                object.addIsShownListener(listener);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                object.addIsEnabledListener(listener);
                break;
            }
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            {
                object.addIsSelectionFocusedListener(listener);
                break;
            }
            default:
            {
                super.addBoolAttributeListener(object, attributeId, listener);
            }
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int attributeId,
        com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        // Removal mirrors addBoolAttributeListener id by id, so a listener added through one case
        // is removed through the same case.
        switch (attributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                object.removeIsVisibleListener(listener);
                break;
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                object.removeIsShownListener(listener);
                break;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                object.removeIsEnabledListener(listener);
                break;
            }
            case IS_SELECTION_FOCUSED_ATTRIBUTE_ID:
            {
                object.removeIsSelectionFocusedListener(listener);
                break;
            }
            default:
            {
                super.removeBoolAttributeListener(object, attributeId, listener);
            }
        }
    }

    /**
     * The cast to ListValue is unchecked for its element type. A value of another class throws
     * ClassCastException here, while null passes the cast and is stored as is.
     */
    @Override
    protected void initAnyAttributeValue(T object, int attributeId, Object value)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        // Only the data model is an any-typed attribute at this level, and every other id is
        // initialized by the superclass.
        switch (attributeId)
        {
            case DATA_MODEL_ATTRIBUTE_ID:
            {
                object.mDataModel = (com.drarovan.base.values.ListValue<Object>) value;
                break;
            }
            default:
            {
                super.initAnyAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public Object getAnyAttributeValue(T object, int attributeId)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case DATA_MODEL_ATTRIBUTE_ID:
            {
                return object.getDataModel();
            }
            default:
            {
                return super.getAnyAttributeValue(object, attributeId);
            }
        }
    }

    /**
     * This routes through the widget's public setDataModel, unlike initAnyAttributeValue, which
     * assigns mDataModel directly. The same cast rules apply, so a non-list value throws and null
     * passes.
     */
    @Override
    public void setAnyAttributeValue(T object, int attributeId, Object value)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case DATA_MODEL_ATTRIBUTE_ID:
            {
                object.setDataModel((com.drarovan.base.values.ListValue<Object>) value);
                break;
            }
            default:
            {
                super.setAnyAttributeValue(object, attributeId, value);
            }
        }
    }

    /**
     * This calls doSetDataModel rather than setDataModel, so the set, do-set and init paths each
     * reach a different entry point on the widget.
     */
    @Override
    public void doSetAnyAttributeValue(T object, int attributeId, Object value)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case DATA_MODEL_ATTRIBUTE_ID:
            {
                object.doSetDataModel((com.drarovan.base.values.ListValue<Object>) value);
                break;
            }
            default:
            {
                super.doSetAnyAttributeValue(object, attributeId, value);
            }
        }
    }

    @Override
    public void addAnyAttributeListener(T object, int attributeId,
        com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Object>> listener)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        // The data model is the only any-typed attribute that accepts listeners here, and other
        // ids are delegated.
        switch (attributeId)
        {
            case DATA_MODEL_ATTRIBUTE_ID:
            {
                object.addDataModelListener(listener);
                break;
            }
            default:
            {
                super.addAnyAttributeListener(object, attributeId, listener);
            }
        }
    }

    @Override
    public void removeAnyAttributeListener(T object, int attributeId,
        com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Object>> listener)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(attributeId != 0);
        switch (attributeId)
        {
            case DATA_MODEL_ATTRIBUTE_ID:
            {
                object.removeDataModelListener(listener);
                break;
            }
            default:
            {
                super.removeAnyAttributeListener(object, attributeId, listener);
            }
        }
    }

    /**
     * The value is cast to TreeStyle and stored straight into mTreeStyle. A model object of
     * another type throws ClassCastException, while null is stored as is.
     */
    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId,
        com.drarovan.ramona.core.ModelObject value)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case TREE_STYLE_RELATIONSHIP_ID:
            {
                object.mTreeStyle = (TreeStyle) value;
                break;
            }
            default:
            {
                super.initOneToOneRelationshipValue(object, relationshipId, value);
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        // The parent widget and background color are inherited relationships, but they are
        // answered here through the widget's getters alongside the tree style.
        switch (relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                return object.getParentWidget();
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                return object.getBackgroundColor();
            }
            case TREE_STYLE_RELATIONSHIP_ID:
            {
                return object.getTreeStyle();
            }
            default:
            {
                return super.getOneToOneRelationshipValue(object, relationshipId);
            }
        }
    }

    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId,
        com.drarovan.ramona.core.ModelObject value)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        // Each case returns at once, which has the same effect as the break statements used in the
        // bool and any switches.
        switch (relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                // The value is cast to Widget, so passing a non-widget model object fails with
                // ClassCastException before the setter runs.
                object.setParentWidget((com.drarovan.widget.base.Widget) value);
                return;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.setBackgroundColor((com.drarovan.widget.theme.ColorStyle) value);
                return;
            }
            case TREE_STYLE_RELATIONSHIP_ID:
            {
                object.setTreeStyle((TreeStyle) value);
                return;
            }
            default:
            {
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                return;
            }
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId,
        com.drarovan.ramona.core.ModelObject value)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        // Only the tree style has a do-setter at this level, so the parent widget and background
        // color go to the superclass here even though the plain setter handles them.
        switch (relationshipId)
        {
            case TREE_STYLE_RELATIONSHIP_ID:
            {
                object.doSetTreeStyle((TreeStyle) value);
                return;
            }
            default:
            {
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                return;
            }
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId,
        com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>> listener)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        // The widget's add methods take listeners typed for their specific relationship value, so
        // the listener is cast to the raw EventListener type to pass it through. That makes the
        // type match unchecked.
        switch (relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                object.addParentWidgetListener((com.drarovan.base.values.EventListener) listener);
                return;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.addBackgroundColorListener((com.drarovan.base.values.EventListener) listener);
                return;
            }
            case TREE_STYLE_RELATIONSHIP_ID:
            {
                object.addTreeStyleListener((com.drarovan.base.values.EventListener) listener);
                return;
            }
            default:
            {
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                return;
            }
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId,
        com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>> listener)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        // The raw casts and cases mirror addOneToOneRelationshipListener, so removal reaches the
        // same per-relationship listener list.
        switch (relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                object.removeParentWidgetListener((com.drarovan.base.values.EventListener) listener);
                return;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.removeBackgroundColorListener((com.drarovan.base.values.EventListener) listener);
                return;
            }
            case TREE_STYLE_RELATIONSHIP_ID:
            {
                object.removeTreeStyleListener((com.drarovan.base.values.EventListener) listener);
                return;
            }
            default:
            {
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                return;
            }
        }
    }

    /**
     * For the item-activated id, the event wraps the widget and args[0]. An empty args array
     * throws ArrayIndexOutOfBoundsException. Any other id returns null and does not ask the
     * superclass.
     */
    @Override
    protected Object createSignalEvent(T object, int signalId, Object[] args)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(signalId != 0);
        switch (signalId)
        {
            case ITEM_ACTIVATED_SIGNAL_ID:
            {
                return new AbstractListWidgetItemActivatedEvent(object, args[0]);
            }
            default:
            {
                return null;
            }
        }
    }

    /**
     * The event must be non-null, and for the item-activated id it is cast to the same type that
     * createSignalEvent builds for that id.
     */
    @Override
    protected void fireSignal(T object, int signalId, Object event)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(signalId != 0);
        assert ComplexWidgetsModule.check(event != null);
        switch (signalId)
        {
            case ITEM_ACTIVATED_SIGNAL_ID:
            {
                object.fireItemActivated((AbstractListWidgetItemActivatedEvent) event);
                break;
            }
            default:
            {
                super.fireSignal(object, signalId, event);
            }
        }
    }

    @Override
    protected void addSignalListener(T object, int signalId, com.drarovan.base.values.EventListener listener)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(signalId != 0);
        // The item-activated signal is the only one handled at this level, and listeners for other
        // signal ids are registered through the superclass.
        switch (signalId)
        {
            case ITEM_ACTIVATED_SIGNAL_ID:
            {
                object.addItemActivatedListener(listener);
                break;
            }
            default:
            {
                super.addSignalListener(object, signalId, listener);
            }
        }
    }

    @Override
    protected void removeSignalListener(T object, int signalId, com.drarovan.base.values.EventListener listener)
    {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(signalId != 0);
        // Removal uses the same single case as addSignalListener and passes every other signal id
        // upward.
        switch (signalId)
        {
            case ITEM_ACTIVATED_SIGNAL_ID:
            {
                object.removeItemActivatedListener(listener);
                break;
            }
            default:
            {
                super.removeSignalListener(object, signalId, listener);
            }
        }
    }
}
