/*
 * Describes the card layout widget to the model's reflection layer. A single shared
 * CLASS_DEFINITION names the class, sets the container widget class as its parent and lists its
 * own members: an int32 active child index, a shared one-to-one active child relationship, and
 * four parameterless void card operations. Each member definition is built lazily by its getter
 * and cached in a static field, and doAddMembers appends these after the parent's members. The
 * generic get, set, init, doSet, listener and invoke methods switch on numeric member ids, send
 * this class's ids to typed fields and methods of the widget, and pass any other id up to
 * ContainerWidgetClass.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * T lets subclasses of the card layout widget reuse this dispatch, while the singleton itself is
 * typed for CardLayoutWidget.
 */
public class CardLayoutWidgetClass<T extends CardLayoutWidget> extends ContainerWidgetClass<T>
{
    public static final String CLASS_NAME = "card_layout_widget";

    public static final String FULL_CLASS_NAME = "structure_widgets.card_layout_widget";

    public static final int CLASS_ID = 2138;

    /**
     * Built during class initialization. The lazy member getters pass this instance as the owner
     * of every definition, so it must already be assigned when any getter is first called.
     */
    public static final CardLayoutWidgetClass<CardLayoutWidget> CLASS_DEFINITION = new CardLayoutWidgetClass<>();

    public static final String ACTIVE_CHILD_INDEX_ATTRIBUTE_NAME = "active_child_index";

    public static final int ACTIVE_CHILD_INDEX_ATTRIBUTE_ID = 7746;

    /**
     * This and the other cached definition fields are set to null after CLASS_DEFINITION, in
     * textual order. A definition created while CLASS_DEFINITION is being constructed would be
     * cleared again, so the getters must run only once class initialization has finished.
     */
    private static Int32AttributeDefinition ACTIVE_CHILD_INDEX_DEFINITION = null;

    public static final String ACTIVE_CHILD_RELATIONSHIP_NAME = "active_child";

    public static final int ACTIVE_CHILD_RELATIONSHIP_ID = 7747;

    private static OneToOneRelationshipDefinition<? extends Widget> ACTIVE_CHILD_DEFINITION = null;

    public static final String SHOW_NEXT_CARD_OPERATION_NAME = "show_next_card";

    public static final int SHOW_NEXT_CARD_OPERATION_ID = 7748;

    private static OperationDefinition SHOW_NEXT_CARD_DEFINITION = null;

    public static final String SHOW_PREVIOUS_CARD_OPERATION_NAME = "show_previous_card";

    public static final int SHOW_PREVIOUS_CARD_OPERATION_ID = 7749;

    private static OperationDefinition SHOW_PREVIOUS_CARD_DEFINITION = null;

    public static final String SHOW_FIRST_CARD_OPERATION_NAME = "show_first_card";

    public static final int SHOW_FIRST_CARD_OPERATION_ID = 7750;

    private static OperationDefinition SHOW_FIRST_CARD_DEFINITION = null;

    public static final String SHOW_LAST_CARD_OPERATION_NAME = "show_last_card";

    public static final int SHOW_LAST_CARD_OPERATION_ID = 7751;

    private static OperationDefinition SHOW_LAST_CARD_DEFINITION = null;

    /**
     * Private, so the only instance of exactly this class is CLASS_DEFINITION; subclasses go
     * through the protected constructor with their own name and id.
     */
    private CardLayoutWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected CardLayoutWidgetClass(final String className, final int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        setParentClass(ContainerWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> pMembers)
    {
        // The parent's members come first, then this class's six in a fixed order. Each getter
        // builds its definition on its first call.
        super.doAddMembers(pMembers);
        addMember(getActiveChildIndexAttributeDefinition(), pMembers);
        addMember(getActiveChildRelationshipDefinition(), pMembers);
        addMember(getShowNextCardOperationDefinition(), pMembers);
        addMember(getShowPreviousCardOperationDefinition(), pMembers);
        addMember(getShowFirstCardOperationDefinition(), pMembers);
        addMember(getShowLastCardOperationDefinition(), pMembers);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends CardLayoutWidget> getJavaClass()
    {
        return CardLayoutWidget.class;
    }

    @Override
    protected CardLayoutWidget allocate()
    {
        return new CardLayoutWidget();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    @Override
    public CardLayoutWidget newInstance()
    {
        // Unlike allocate, which only runs the constructor, this goes through the widget's create
        // factory.
        return CardLayoutWidget.create();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }

    public Int32AttributeDefinition getActiveChildIndexAttributeDefinition()
    {
        // The first call builds the definition and every later call returns the cached one.
        if (ACTIVE_CHILD_INDEX_DEFINITION == null)
        {
            ACTIVE_CHILD_INDEX_DEFINITION = new Int32AttributeDefinition(ACTIVE_CHILD_INDEX_ATTRIBUTE_NAME,
                    ACTIVE_CHILD_INDEX_ATTRIBUTE_ID, CLASS_DEFINITION, -1, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert StructureWidgetsModule.check(ACTIVE_CHILD_INDEX_DEFINITION != null);
        return ACTIVE_CHILD_INDEX_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends Widget> getActiveChildRelationshipDefinition()
    {
        if (ACTIVE_CHILD_DEFINITION == null)
        {
            // The relationship targets the general widget class with shared ownership, so any
            // widget can be named as the active child.
            ACTIVE_CHILD_DEFINITION = new OneToOneRelationshipDefinition<>(ACTIVE_CHILD_RELATIONSHIP_NAME,
                    ACTIVE_CHILD_RELATIONSHIP_ID, CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION, Ownership.SHARED,
                    "active_child", true, 394);
        }
        assert StructureWidgetsModule.check(ACTIVE_CHILD_DEFINITION != null);
        return ACTIVE_CHILD_DEFINITION;
    }

    public OperationDefinition getShowNextCardOperationDefinition()
    {
        if (SHOW_NEXT_CARD_DEFINITION == null)
        {
            // Void result and an empty parameter array, which is why invokeOperation ignores pArgs
            // for this id and returns null.
            SHOW_NEXT_CARD_DEFINITION = new OperationDefinition(SHOW_NEXT_CARD_OPERATION_NAME,
                    SHOW_NEXT_CARD_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[]{},
                    false);
        }
        assert StructureWidgetsModule.check(SHOW_NEXT_CARD_DEFINITION != null);
        return SHOW_NEXT_CARD_DEFINITION;
    }

    public OperationDefinition getShowPreviousCardOperationDefinition()
    {
        if (SHOW_PREVIOUS_CARD_DEFINITION == null)
        {
            SHOW_PREVIOUS_CARD_DEFINITION = new OperationDefinition(SHOW_PREVIOUS_CARD_OPERATION_NAME,
                    SHOW_PREVIOUS_CARD_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(),
                    new ParameterDefinition[]{}, false);
        }
        assert StructureWidgetsModule.check(SHOW_PREVIOUS_CARD_DEFINITION != null);
        return SHOW_PREVIOUS_CARD_DEFINITION;
    }

    public OperationDefinition getShowFirstCardOperationDefinition()
    {
        if (SHOW_FIRST_CARD_DEFINITION == null)
        {
            SHOW_FIRST_CARD_DEFINITION = new OperationDefinition(SHOW_FIRST_CARD_OPERATION_NAME,
                    SHOW_FIRST_CARD_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(),
                    new ParameterDefinition[]{}, false);
        }
        assert StructureWidgetsModule.check(SHOW_FIRST_CARD_DEFINITION != null);
        return SHOW_FIRST_CARD_DEFINITION;
    }

    public OperationDefinition getShowLastCardOperationDefinition()
    {
        if (SHOW_LAST_CARD_DEFINITION == null)
        {
            SHOW_LAST_CARD_DEFINITION = new OperationDefinition(SHOW_LAST_CARD_OPERATION_NAME,
                    SHOW_LAST_CARD_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(),
                    new ParameterDefinition[]{}, false);
        }
        assert StructureWidgetsModule.check(SHOW_LAST_CARD_DEFINITION != null);
        return SHOW_LAST_CARD_DEFINITION;
    }

    @Override
    protected void initInt32AttributeValue(final T pObject, final int pAttributeID, final int pValue)
    {
        // These asserts run only when the JVM enables assertions. An id of 0 is a rejected
        // precondition in every dispatch method here.
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID)
        {
            case ACTIVE_CHILD_INDEX_ATTRIBUTE_ID:
                // Writes the field directly instead of calling setActiveChildIndex, unlike
                // setInt32AttributeValue below.
                pObject.mActiveChildIndex = pValue;
                break;
            default:
                super.initInt32AttributeValue(pObject, pAttributeID, pValue);
                break;
        }
    }

    @Override
    public int getInt32AttributeValue(final T pObject, final int pAttributeID)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID)
        {
            // The managed object id is answered at this level instead of by the superclass.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return pObject.getManagedObjectID();
            case ACTIVE_CHILD_INDEX_ATTRIBUTE_ID:
                return pObject.getActiveChildIndex();
            default:
                return super.getInt32AttributeValue(pObject, pAttributeID);
        }
    }

    @Override
    public void setInt32AttributeValue(final T pObject, final int pAttributeID, final int pValue)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID)
        {
            case ACTIVE_CHILD_INDEX_ATTRIBUTE_ID:
                // Goes through the widget's public setter, whereas doSetInt32AttributeValue
                // reaches doSetActiveChildIndex instead.
                pObject.setActiveChildIndex(pValue);
                break;
            default:
                super.setInt32AttributeValue(pObject, pAttributeID, pValue);
                break;
        }
    }

    @Override
    public void doSetInt32AttributeValue(final T pObject, final int pAttributeID, final int pValue)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID)
        {
            case ACTIVE_CHILD_INDEX_ATTRIBUTE_ID:
                pObject.doSetActiveChildIndex(pValue);
                break;
            default:
                super.doSetInt32AttributeValue(pObject, pAttributeID, pValue);
                break;
        }
    }

    @Override
    public void addInt32AttributeListener(final T pObject, final int pAttributeID,
            final EventListener<? super ValueChangedEvent<Integer>> pListener)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID)
        {
            case ACTIVE_CHILD_INDEX_ATTRIBUTE_ID:
                // The widget itself holds the active child index listeners; any id not matched
                // here is registered through the parent class.
                pObject.addActiveChildIndexListener(pListener);
                break;
            default:
                super.addInt32AttributeListener(pObject, pAttributeID, pListener);
                break;
        }
    }

    @Override
    public void removeInt32AttributeListener(final T pObject, final int pAttributeID,
            final EventListener<? super ValueChangedEvent<Integer>> pListener)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pAttributeID != 0);
        switch (pAttributeID)
        {
            case ACTIVE_CHILD_INDEX_ATTRIBUTE_ID:
                pObject.removeActiveChildIndexListener(pListener);
                break;
            default:
                super.removeInt32AttributeListener(pObject, pAttributeID, pListener);
                break;
        }
    }

    @Override
    protected void initOneToOneRelationshipValue(final T pObject, final int pRelationshipID,
            final ModelObject pValue)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipID != 0);
        switch (pRelationshipID)
        {
            case ACTIVE_CHILD_RELATIONSHIP_ID:
                // The cast lets null through and throws ClassCastException for a value that is not
                // a Widget. The field is written directly, not through setActiveChild.
                pObject.mActiveChild = (Widget) pValue;
                break;
            default:
                super.initOneToOneRelationshipValue(pObject, pRelationshipID, pValue);
                break;
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(final T pObject, final int pRelationshipID)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipID != 0);
        switch (pRelationshipID)
        {
            // The parent widget and background color are handled at this level in get, set and
            // both listener methods.
            // The init and doSet paths leave them to the superclass.
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return pObject.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return pObject.getBackgroundColor();
            case ACTIVE_CHILD_RELATIONSHIP_ID:
                return pObject.getActiveChild();
            default:
                return super.getOneToOneRelationshipValue(pObject, pRelationshipID);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(final T pObject, final int pRelationshipID,
            final ModelObject pValue)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipID != 0);
        switch (pRelationshipID)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // Each case returns at once, so only one setter runs. The value is cast to the
                // type the widget's setter takes, which is ColorStyle for the background.
                pObject.setParentWidget((Widget) pValue);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                pObject.setBackgroundColor((ColorStyle) pValue);
                return;
            case ACTIVE_CHILD_RELATIONSHIP_ID:
                pObject.setActiveChild((Widget) pValue);
                return;
            default:
                super.setOneToOneRelationshipValue(pObject, pRelationshipID, pValue);
                return;
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(final T pObject, final int pRelationshipID,
            final ModelObject pValue)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipID != 0);
        switch (pRelationshipID)
        {
            case ACTIVE_CHILD_RELATIONSHIP_ID:
                // Reaches doSetActiveChild rather than the public setActiveChild used by
                // setOneToOneRelationshipValue.
                pObject.doSetActiveChild((Widget) pValue);
                return;
            default:
                super.doSetOneToOneRelationshipValue(pObject, pRelationshipID, pValue);
                return;
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(final T pObject, final int pRelationshipID,
            final EventListener<? super ValueChangedEvent<ModelObject>> pListener)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipID != 0);
        switch (pRelationshipID)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // The raw EventListener cast lets a listener typed for ModelObject events be
                // handed to the widget's relationship-specific listener methods. The generic types
                // are not checked at run time.
                pObject.addParentWidgetListener((EventListener) pListener);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                pObject.addBackgroundColorListener((EventListener) pListener);
                return;
            case ACTIVE_CHILD_RELATIONSHIP_ID:
                pObject.addActiveChildListener((EventListener) pListener);
                return;
            default:
                super.addOneToOneRelationshipListener(pObject, pRelationshipID, pListener);
                return;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(final T pObject, final int pRelationshipID,
            final EventListener<? super ValueChangedEvent<ModelObject>> pListener)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pRelationshipID != 0);
        switch (pRelationshipID)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                pObject.removeParentWidgetListener((EventListener) pListener);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                pObject.removeBackgroundColorListener((EventListener) pListener);
                return;
            case ACTIVE_CHILD_RELATIONSHIP_ID:
                pObject.removeActiveChildListener((EventListener) pListener);
                return;
            default:
                super.removeOneToOneRelationshipListener(pObject, pRelationshipID, pListener);
                return;
        }
    }

    @Override
    public Object invokeOperation(final T pObject, final int pOperationID, final List<?> pArgs)
    {
        assert StructureWidgetsModule.check(pObject != null);
        assert StructureWidgetsModule.check(pOperationID != 0);
        // Example: id 7748 calls showNextCard and returns null. Id 7746 names an attribute, not an
        // operation, so it falls through to the parent class.
        switch (pOperationID)
        {
            case SHOW_NEXT_CARD_OPERATION_ID:
                pObject.showNextCard();
                return null;
            case SHOW_PREVIOUS_CARD_OPERATION_ID:
                pObject.showPreviousCard();
                return null;
            case SHOW_FIRST_CARD_OPERATION_ID:
                pObject.showFirstCard();
                return null;
            case SHOW_LAST_CARD_OPERATION_ID:
                pObject.showLastCard();
                return null;
            default:
                return super.invokeOperation(pObject, pOperationID, pArgs);
        }
    }
}
