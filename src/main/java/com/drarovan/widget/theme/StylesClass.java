/*
 * Describes the Styles model class to the reflection layer and routes its generic one-to-many
 * operations to the typed methods of Styles. A single CLASS_DEFINITION instance, made through the
 * private constructor, gives the class name and id, names its parent class, and registers one
 * member: the strongly owned styles relationship. Each generic method switches on the relationship
 * id. STYLES_RELATIONSHIP_ID goes to the matching Styles method, and any other id goes to the
 * superclass, so further relationships can be handled along the same chain.
 */
package com.drarovan.widget.theme;

public class StylesClass<T extends Styles> extends com.drarovan.ramona.reflection.ObjectClassDefinition<T> {
   /**
    * Lets subclasses of this definition supply their own class name and id.
    */
   protected StylesClass(String className, int classId) {
      super(className, classId);
   }

   /**
    * Used only to build CLASS_DEFINITION, which therefore carries this class's own name and id.
    */
   private StylesClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   public static final java.lang.String CLASS_NAME = "styles";
   public static final java.lang.String FULL_CLASS_NAME = "widget_theme.styles";
   public static final int CLASS_ID = 2200;
   public static final StylesClass<Styles> CLASS_DEFINITION = new StylesClass<Styles>();
   
   public void initParentClass()
   {
      // The parent class is the core object class.
      setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
   }
   
   /**
    * Superclass members are added first and the styles relationship after them, so inherited
    * members come earlier in the list.
    */
   protected void doAddMembers(java.util.List<com.drarovan.ramona.reflection.MemberDefinition> members)
   {
      // Call the same method of the superclass.
      super.doAddMembers(members);
      
      // Add any members of this class.
      addMember(getStylesRelationshipDefinition(), members);
   }
   
   public void addInvariants()
   {
      // Add the invariants of the superclass (if any).
      super.addInvariants();
   }
   
   /**
    * Returns Styles.class; a subclass of this definition that describes a different Java class has
    * to override this.
    */
   public java.lang.Class<? extends com.drarovan.widget.theme.Styles> getJavaClass()
   {
      return Styles.class;
   }
   
    public static final java.lang.String STYLES_RELATIONSHIP_NAME = "styles";
    public static final int STYLES_RELATIONSHIP_ID = 7943;
    /**
     * Built on first use and then shared by every definition instance, since the field is static.
     * Its owning class is always CLASS_DEFINITION.
     */
    private static com.drarovan.ramona.reflection.OneToManyRelationshipDefinition<? extends Style> STYLES_DEFINITION = null;
    
    public com.drarovan.ramona.reflection.OneToManyRelationshipDefinition<? extends Style> getStylesRelationshipDefinition()
    {
      if (STYLES_DEFINITION == null)
      {
        // The relationship links this class to StyleClass with STRONG ownership, under the name
        // and id defined above.
        STYLES_DEFINITION = new com.drarovan.ramona.reflection.OneToManyRelationshipDefinition<Style>(
          STYLES_RELATIONSHIP_NAME, 
          STYLES_RELATIONSHIP_ID, 
          CLASS_DEFINITION, 
          StyleClass.CLASS_DEFINITION, 
          com.drarovan.ramona.model_interface.Ownership.STRONG, 
          "style", 
          0, 
          null, 
          392);
      }
      
      // Check for correct state.
      assert(WidgetThemeModule.check(STYLES_DEFINITION != null));
      
      return STYLES_DEFINITION;
    }
    
    /**
     * Stores the given list itself as mStyles without going through doAddStyle. No parent links
     * are set and no hooks or listeners run here, and the unchecked cast accepts the list as a
     * list of Style.
     */
    protected void initOneToManyRelationshipValue(T object, int relationshipId, java.util.List<? extends com.drarovan.ramona.core.ModelObject> value)
    {
      // Check for correct state.
      assert(WidgetThemeModule.check(object != null));
      assert(WidgetThemeModule.check(relationshipId != 0));
  
      // Set the value.
      switch (relationshipId) {
        case STYLES_RELATIONSHIP_ID:
          object.mStyles  = (java.util.List<com.drarovan.widget.theme.Style>)value;
          break;
            
        default:
          super.initOneToManyRelationshipValue(object, relationshipId, value);
          break;
      }
    }
  
    /**
     * For the styles id the value is the read-only view from getStyles, so callers of this generic
     * getter cannot change the list through it.
     */
    public java.util.List<? extends com.drarovan.ramona.core.ModelObject> getOneToManyRelationshipValue(T object, int relationshipId)
    {
      // Check for correct state.
      assert(WidgetThemeModule.check(object != null));
      assert(WidgetThemeModule.check(relationshipId != 0));
  
      // Get the value.
      java.util.List<? extends com.drarovan.ramona.core.ModelObject> value;
      switch (relationshipId) {
        case STYLES_RELATIONSHIP_ID:
          value = object.getStyles();
          break;
            
        default:
          value = super.getOneToManyRelationshipValue(object, relationshipId);
          break;
      }
      
      return value;
    }
    
   public int getOneToManyRelationshipCount(T object, int relationshipId)
  {
    // Check for correct model state.
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
  
    // Get the number of items in the list.
    int count;
    switch (relationshipId) {
      case STYLES_RELATIONSHIP_ID:
        // getStyleCount reports 0 when the list has not been allocated.
        count = object.getStyleCount();
        break;
        
      default:
        count = super.getOneToManyRelationshipCount(object, relationshipId);
        break;
    }
    
    return count;
  }
  
    /**
     * Only the lower bound of the index is checked here; for the styles relationship, getStyleAt
     * asserts the upper bound.
     */
    public com.drarovan.ramona.core.ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int index)
  {
    // Check for correct model state.
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    assert(WidgetThemeModule.check(index >= 0));
  
    // Get the model item.
    com.drarovan.ramona.core.ModelObject item;
    switch (relationshipId) {
      case STYLES_RELATIONSHIP_ID:
        item = object.getStyleAt(index);
        break;
        
      default:
        item = super.getOneToManyRelationshipItemAt(object, relationshipId, index);
        break;
    }
    
    return item;
  }
  
    /**
     * The cast to Style runs before getStyleIndex's own instanceof assertion, so an item of
     * another type throws ClassCastException here.
     */
    public int getOneToManyRelationshipItemIndex(T object, int relationshipId, com.drarovan.ramona.core.ModelObject item)
  {
    // Check for correct model state.
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    assert(WidgetThemeModule.check(item != null));
  
    // Get the index of the model item.
    int index;
    switch (relationshipId) {
      case STYLES_RELATIONSHIP_ID:
        index = object.getStyleIndex((com.drarovan.widget.theme.Style)item);
        break;
        
      default:
        index = super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
        break;
    }
    
    return index;
  }
  
    /**
     * Goes straight to doAddStyle, which runs the hooks, sets the parent, notifies listeners and
     * enforces the null check and the bounds.
     */
    protected void doAddOneToManyRelationshipItem(T object, int relationshipId, com.drarovan.ramona.core.ModelObject itemToInsert, int insertIndex)
  {
    // Check for correct model state.
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    assert(WidgetThemeModule.check(itemToInsert != null));
    assert(WidgetThemeModule.check(insertIndex >= 0));
   
    // Add the item to the relationship.
    switch (relationshipId) {
      case STYLES_RELATIONSHIP_ID:
        object.doAddStyle((com.drarovan.widget.theme.Style)itemToInsert, insertIndex);
        break;
            
      default:
        super.doAddOneToManyRelationshipItem(object, relationshipId,  itemToInsert, insertIndex);
        break;
    }
  }
  
   /**
    * Passes on the caller's index, which must match the item's position in the list, as
    * doRemoveStyle asserts.
    */
   protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId, com.drarovan.ramona.core.ModelObject itemToDelete, int index, boolean isDeleting)
  {
    // Check for correct model state.
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    assert(WidgetThemeModule.check(itemToDelete != null));
    assert(WidgetThemeModule.check(index >= 0));
   
    // Remove the item from the relationship.
    switch (relationshipId) {
      case STYLES_RELATIONSHIP_ID:
        object.doRemoveStyle((com.drarovan.widget.theme.Style)itemToDelete, index, isDeleting);
        break;
            
      default:
        super.doRemoveOneToManyRelationshipItem(object, relationshipId, itemToDelete, index, isDeleting);
        break;
    }
  }
  
  
  /**
   * doClearStyles does nothing when the list is null or already empty.
   */
  protected void doRemoveAllItems(T object, int relationshipId)
  {
    // Check for correct model state.
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
   
    // Remove all items from the relationship.
    switch (relationshipId) {
      case STYLES_RELATIONSHIP_ID:
        object.doClearStyles();
        break;
            
      default:
        super.doRemoveAllItems(object, relationshipId);
        break;
    }
  }
  
  /**
   * Generic types are erased at runtime, so the cast to a Style listener is not checked. The
   * listener ends up in the static listener map of Styles.
   */
  protected void addOneToManyRelationshipListener(T object, int relationshipId, com.drarovan.base.values.ListChangedListener<? extends com.drarovan.ramona.core.ModelObject> listener)
  {
    // Check for correct model state.
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    assert(WidgetThemeModule.check(listener != null));
    
    switch (relationshipId) {
      case STYLES_RELATIONSHIP_ID:
        object.addStyleListener((com.drarovan.base.values.ListChangedListener<Style>)listener);
        break;
        
      default:
        super.addOneToManyRelationshipListener(object, relationshipId, listener);
        break;
    }
  }
  
  protected void removeOneToManyRelationshipListener(T object, int relationshipId, com.drarovan.base.values.ListChangedListener<? extends com.drarovan.ramona.core.ModelObject> listener)
  {
    // Check for correct model state.
    assert(WidgetThemeModule.check(object != null));
    assert(WidgetThemeModule.check(relationshipId != 0));
    assert(WidgetThemeModule.check(listener != null));
    
    switch (relationshipId) {
      case STYLES_RELATIONSHIP_ID:
        object.removeStyleListener((com.drarovan.base.values.ListChangedListener<Style>)listener);
        break;
        
      default:
        super.removeOneToManyRelationshipListener(object, relationshipId, listener);
        break;
    }
  }
}
