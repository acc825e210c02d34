package com.drarovan.widget.structure;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.SingleChildWidgetClass;

import java.util.List;

/**
 * Reflection descriptor for WormholeWidget. It adds the destination_widget relationship to the
 * members of SingleChildWidgetClass and routes id-based relationship access to the typed
 * accessors.
 */
public class WormholeWidgetClass<T extends com.drarovan.widget.structure.WormholeWidget>
    extends SingleChildWidgetClass<T>
{
    /**
     * Used only for CLASS_DEFINITION, the single descriptor of WormholeWidget itself.
     */
    private WormholeWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For subclasses that describe a subtype under their own name and id.
     */
    protected WormholeWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

   /**
     * Initialize the parent class information.
     */
    @Override
    public void initParentClass()
    {
        setParentClass(SingleChildWidgetClass.CLASS_DEFINITION);
    }

   /**
     * Add all members (properties) of this class.
     * 
     * @param   members         List of members (properties) to add
     *                          the properties to.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);
        // Inherited members are added first, then the destination relationship.
        addMember(getDestinationWidgetRelationshipDefinition(), members);
    }

   /**
     * Add invariants (constraints) for this class.
     */
    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }
    
    public static final String CLASS_NAME = "wormhole_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets.wormhole_widget";
    public static final int CLASS_ID = 2155;
    /**
     * Built during static initialization. The destination relationship definition refers to it, so
     * it has to exist before that getter runs.
     */
    public static final WormholeWidgetClass<WormholeWidget>
        CLASS_DEFINITION = new WormholeWidgetClass<WormholeWidget>();
    
   /**
     * Constant containing the name of the
     * {@link com.drarovan.widget.structure.WormholeWidget#getDestinationWidget()} relationship.
     * @see com.drarovan.widget.structure.WormholeWidget#getDestinationWidget()
     */
    public static final String DESTINATION_WIDGET_RELATIONSHIP_NAME =
        "destination_widget";
    /**
     * Constant containing the id of the
     * {@link com.drarovan.widget.structure.WormholeWidget#getDestinationWidget()} relationship.
     * @see com.drarovan.widget.structure.WormholeWidget#getDestinationWidget()
     */
    public static final int DESTINATION_WIDGET_RELATIONSHIP_ID =
        7805;
    /**
     * This explicit null initializer runs after CLASS_DEFINITION is constructed, in textual order,
     * so the definition is built by the first getter call after that.
     */
    private static com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends com.drarovan.widget.base.CellWidget>
        DESTINATION_WIDGET_DEFINITION = null;
    
    @Override
    public Class<? extends WormholeWidget> getJavaClass()
    {
        return WormholeWidget.class;
    }
    
    /**
     * Create a new instance of {@link com.drarovan.widget.structure.WormholeWidget}
     * by using the default constructor.
     */
    @Override
    protected WormholeWidget allocate()
    {
        // Bare allocation. Unlike newInstance, it runs neither initWormholeWidget nor
        // afterConstruction.
        return new WormholeWidget();
    }
    
    /**
     * Return <code>true</code> if this class has a default constructor.
     */
    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }
    
    /**
     * Create a new instance of {@link com.drarovan.widget.structure.WormholeWidget}.
     * The implementation of this method simply calls
     * <code>com.drarovan.widget.structure.WormholeWidget.create()</code>.
     */
    @Override
    public WormholeWidget newInstance()
    {
        // Full construction through create, including the invariant check.
        return WormholeWidget.create();  
    }
    
    
    /**
     * Returns <code>true</code> if class is abstract; otherwise
     * <code>false</code>.
     */
    @Override
    public boolean isAbstract()
    {
        return false;
    }

   /**
     * Get relationship definition for 
     * {@link com.drarovan.widget.structure.WormholeWidget#getDestinationWidget()} relationship.
     * @see com.drarovan.widget.structure.WormholeWidget#getDestinationWidget()
     */
    public com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<? extends com.drarovan.widget.base.CellWidget>
        getDestinationWidgetRelationshipDefinition()
    {
        // Built on the first request and reused by every later call. With SHARED ownership,
        // doSetDestinationWidget does not make the wormhole the destination's parent.
        if (DESTINATION_WIDGET_DEFINITION == null)
        {
            DESTINATION_WIDGET_DEFINITION =
                new com.drarovan.ramona.reflection.OneToOneRelationshipDefinition<>( 
                    DESTINATION_WIDGET_RELATIONSHIP_NAME,
                    DESTINATION_WIDGET_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    com.drarovan.widget.base.CellWidgetClass.CLASS_DEFINITION,
                    com.drarovan.ramona.model_interface.Ownership.SHARED,
                    "destination_widget",
                    true,
                 394);
        }
        assert StructureWidgetsModule.check(
           DESTINATION_WIDGET_DEFINITION != null);
        return DESTINATION_WIDGET_DEFINITION;
    }
    
    //-----------------------------------------------------------------------
    // Initialization framework support for this class.
    //-----------------------------------------------------------------------
    
    /**
     * Initialize a one-to-one relationship value.
     * 
     * @param   object          The object to initialize the value for.
     * @param   relationshipId  The relationship id.
     * @param   value           The value to initialize the one-to-one
     *                          relationship to.
     * @precondition    object != null
     * @precondition    relationshipId != 0
     */
    @Override
    protected void initOneToOneRelationshipValue(final T object,
        final int relationshipId,
        final com.drarovan.ramona.core.ModelObject value)
    {
        // Every dispatcher in this class rejects relationship id 0.
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            // Writes the field directly. This bypasses the change hook, listeners,
            // parent-relationship update and thread check.
            case DESTINATION_WIDGET_RELATIONSHIP_ID:
            {
                // value must be a CellWidget or null, otherwise the cast throws
                // ClassCastException.
                object.mDestinationWidget =
                    (com.drarovan.widget.base.CellWidget) value;
                break;
            }
            default:
            {
                super.initOneToOneRelationshipValue(object, relationshipId,
                    value);
            }
        }
    }

   /**
     * Get a one-to-one relationship value.
     * 
     * @param   object          The object to get the one-to-one 
     *                          relationship for.
     * @param   relationshipId  The relationship id.
     * @precondition    object != null
     * @precondition    relationshipId != 0
     */
    @Override
    public com.drarovan.ramona.core.ModelObject getOneToOneRelationshipValue(
        final T object,
        final int relationshipId)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        // Besides the destination, ids of inherited relationships are answered here as well. Any
        // other id goes to the superclass.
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
            case CHILD_WIDGET_RELATIONSHIP_ID:
            {
                return object.getChildWidget();
            }
            case DESTINATION_WIDGET_RELATIONSHIP_ID:
            {
                return object.getDestinationWidget();
            }
            default:
            {
                return super.getOneToOneRelationshipValue(object,
                    relationshipId);
            }
        }
    }
    
   /**
     * Set a one-to-one relationship value.
     * 
     * @param   object          The object to set the one-to-one 
     *                          relationship for.
     * @param   relationshipId  The relationship id.
     * @precondition    object != null
     * @precondition    relationshipId != 0
     */
    @Override
    public void setOneToOneRelationshipValue(final T object,
        final int relationshipId,
        final com.drarovan.ramona.core.ModelObject value)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                object.setParentWidget((com.drarovan.widget.base.Widget) value);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.setBackgroundColor((com.drarovan.widget.theme.ColorStyle) value);
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID:
            {
                object.setChildWidget((com.drarovan.widget.base.Widget) value);
                break;
            }
            case DESTINATION_WIDGET_RELATIONSHIP_ID:
            {
                // Goes through the public setter, so its thread and type assertions apply.
                object.setDestinationWidget((com.drarovan.widget.base.CellWidget) value);
                break;
            }
            default:
            {
                super.setOneToOneRelationshipValue(object,
                    relationshipId, value);
            }
        }
    }
    
   /**
     * Set a one-to-one relationship value.
     * 
     * @param   object          The object to set the one-to-one 
     *                          relationship for.
     * @param   relationshipId  The relationship id.
     * @precondition    object != null
     * @precondition    relationshipId != 0
     */
    @Override
    public void doSetOneToOneRelationshipValue(final T object,
        final int relationshipId,
        final com.drarovan.ramona.core.ModelObject value)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case DESTINATION_WIDGET_RELATIONSHIP_ID:
            {
                // Calls doSetDestinationWidget directly, bypassing setDestinationWidget. The
                // change hook and listeners still run on a real change.
                object.doSetDestinationWidget((com.drarovan.widget.base.CellWidget) value);
                break;
            }
            default:
            {
                super.doSetOneToOneRelationshipValue(object,
                    relationshipId, value);
            }
        }
    }


   /**
     * Add a one-to-one relationship change listener.
     * 
     * @param   object          The object to add the one-to-one 
     *                          relationship listener to.
     * @param   relationshipId  The relationship id.
     * @precondition    object != null
     * @precondition    relationshipId != 0
     */
    @Override
    protected void addOneToOneRelationshipListener(final T object,
        final int relationshipId,
        final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>> listener)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                object.addParentWidgetListener((com.drarovan.base.values.EventListener) listener);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.addBackgroundColorListener((com.drarovan.base.values.EventListener) listener);
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID:
            {
                object.addChildWidgetListener((com.drarovan.base.values.EventListener) listener);
                break;
            }
            case DESTINATION_WIDGET_RELATIONSHIP_ID:
            {
                // Listener lists are kept per widget in a static map of WormholeWidgetBase and are
                // created on first use.
                object.addDestinationWidgetListener((com.drarovan.base.values.EventListener) listener);
                break;
            }
            default:
            {
                super.addOneToOneRelationshipListener(object,
                    relationshipId, listener);
            }
        }
    }
    
   /**
     * Remove a one-to-one relationship change listener.
     * 
     * @param   object          The object to remove the one-to-one 
     *                          relationship listener from.
     * @param   relationshipId  The relationship id.
     * @precondition    object != null
     * @precondition    relationshipId != 0
     */
    @Override
    protected void removeOneToOneRelationshipListener(final T object,
        final int relationshipId,
        final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>> listener)
    {
        assert StructureWidgetsModule.check(object != null);
        assert StructureWidgetsModule.check(relationshipId != 0);
        switch (relationshipId)
        {
            case PARENT_WIDGET_RELATIONSHIP_ID:
            {
                object.removeParentWidgetListener((com.drarovan.base.values.EventListener) listener);
                break;
            }
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.removeBackgroundColorListener((com.drarovan.base.values.EventListener) listener);
                break;
            }
            case CHILD_WIDGET_RELATIONSHIP_ID:
            {
                object.removeChildWidgetListener((com.drarovan.base.values.EventListener) listener);
                break;
            }
            case DESTINATION_WIDGET_RELATIONSHIP_ID:
            {
                // Removing a listener before any was ever added trips the assertion that the map
                // exists.
                object.removeDestinationWidgetListener((com.drarovan.base.values.EventListener) listener);
                break;
            }
            default:
            {
                super.removeOneToOneRelationshipListener(object,
                    relationshipId, listener);
            }
        }
    }
}
