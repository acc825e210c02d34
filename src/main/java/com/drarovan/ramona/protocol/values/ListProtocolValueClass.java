package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * Model class definition of {@link ListProtocolValue}.
 */
public class ListProtocolValueClass<T extends ListProtocolValue> extends ProtocolValueClass<T> {

   /**
    * The short name of this class.
    */
   public static final String CLASS_NAME = "list_protocol_value";

   /**
    * The full name of this class, which is "namespace.model class
    * name".
    */
   public final static String FULL_CLASS_NAME = "ramona_protocol." + CLASS_NAME;

   /**
    * The ID of this class.
    */
   public static final int CLASS_ID = 52;

   /**
    * The definition of this class.
    */
   public final static ListProtocolValueClass<ListProtocolValue> CLASS_DEFINITION = new ListProtocolValueClass<>();

   /**
    * The name of the "values" relationship. 
    */
   public static final String VALUES_RELATIONSHIP_NAME = "values";

   /**
    * The id of the "values" relationship. 
    */
   public static final int VALUES_RELATIONSHIP_ID = 49;

   /**
    * The instance holding the definition for the "values" relationship.
    */
   static private OneToManyRelationshipDefinition<? extends ProtocolValue> VALUES_DEFINITION = null;

   /**
    * Constructs a new ListProtocolValueClass.
    */
   private ListProtocolValueClass() {
      super(CLASS_NAME, CLASS_ID);
      // Initialized in the initParentClass method.
   }

   protected ListProtocolValueClass(String name, int id) {
      super(name, id);
   }

   /**
    * Sets the parent class of this class.
    */
   @Override
   public void initParentClass() {
      setParentClass(ProtocolValueClass.CLASS_DEFINITION);
   }

   /**
    * Adds the members of this model class.
    *
    * @param result set of members to add the members to.
    */
   @Override
   protected void doAddMembers(final List<MemberDefinition> result) {
      // The parent's members come first, then this class's own "values" relationship.
      super.doAddMembers(result);
      // Instance members:
      addMember(getValuesRelationshipDefinition(), result);
   }

   @Override
   public void addInvariants() {
      // This class adds no invariants of its own.
      super.addInvariants();
   }

   /**
    * Returns the java class corresponding to this model class.
    *
    * @return the java class corresponding to this model class.
    */
   @Override
   public Class<? extends ListProtocolValue> getJavaClass() {
      return ListProtocolValue.class;
   }

   /**
    * Allocates a new, uninitialized instance of this class.
    *
    * @return a new, uninitialized instance of this class.
    */
   @Override
   protected ListProtocolValue allocate() {
      return new ListProtocolValue();
   }

   /**
    * Returns whether the java class has a no-argument constructor (a default constructor).
    *
    * @return true if the java class has a default constructor.
    */
   @Override
   public boolean hasDefaultConstructor() {
      return true;
   }

   /**
    * Returns a new instance initialized with default values.
    *
    * @return a new instance.
    */
   @Override
   public ListProtocolValue newInstance() {
      return ListProtocolValue.create();
   }

   /**
    * Returns whether this class is abstract.
    */
   @Override
   public boolean isAbstract() {
      return false;
   }

   /**
    * Returns the category of this class.
    *
    * @return category of this class.
    */
   @Override
   public String getCategory() {
      return "values";
   }

  /**
   * Returns the "values" relationship instance. 
   *
   * @return the "values" relationship instance.
   */
  public OneToManyRelationshipDefinition<? extends ProtocolValue> getValuesRelationshipDefinition() {
     // The definition is built on the first call and then reused, so every caller receives the
     // same instance.
     if (VALUES_DEFINITION == null) {
        // Items are typed by ProtocolValueClass.CLASS_DEFINITION, so any protocol value subclass
        // may appear in the list.
        VALUES_DEFINITION = new OneToManyRelationshipDefinition<ProtocolValue>(
              VALUES_RELATIONSHIP_NAME, VALUES_RELATIONSHIP_ID, CLASS_DEFINITION,
              ProtocolValueClass.CLASS_DEFINITION, Ownership.SHARED, "value",
              0/* adapter type */, null/* adapter interface */, 264);
     }
    assert RamonaProtocolModule.check(VALUES_DEFINITION != null);
    return VALUES_DEFINITION;
  }

   /**
    * Initializes the one-to-many relationship with id relationshipId to value.<br>
    * <i>For internal use by deserialization </i>
    */
   @Override
   @SuppressWarnings("unchecked")
   protected void initOneToManyRelationshipValue(T object, int relationshipId, List<? extends ModelObject> value) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      // Only VALUES_RELATIONSHIP_ID is handled here. Any other nonzero id is passed to the parent
      // class.
      switch(relationshipId) {
         case VALUES_RELATIONSHIP_ID:
            // The deserialized list is assigned directly, so the object and the caller share it
            // afterwards. The unchecked cast relies on the list holding only protocol values.
            object.mValues = (List<ProtocolValue>) value;
            break;
         default:
            super.initOneToManyRelationshipValue(object, relationshipId, value);
      }
   }

   /**
    * Returns the value of the one-to-many relationship with relationshipId.
    */
   @Override
   public List<? extends ModelObject> getOneToManyRelationshipValue(T object, int relationshipId) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      switch(relationshipId) {
         case VALUES_RELATIONSHIP_ID:
            // Returns the read-only view from getValues, never the field itself.
            return object.getValues();
         default:
            return super.getOneToManyRelationshipValue(object, relationshipId);
      }
   }

   /**
    * Gets the number of items of a specific to-many relationship.
    */
   @Override
   public int getOneToManyRelationshipCount(T object, int relationshipId) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      switch(relationshipId) {
         case VALUES_RELATIONSHIP_ID:
            return object.getValueCount();
         default:
            return super.getOneToManyRelationshipCount(object, relationshipId);
      }
   }

   /**
    * Gets an item at an index of a one-to-many relationship.
    */
   @Override
   public ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int index) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      // Only the lower bound is checked here. The upper bound is asserted in getValueAt.
      assert RamonaProtocolModule.check(index >= 0);
      switch(relationshipId) {
         case VALUES_RELATIONSHIP_ID:
            return object.getValueAt(index);
         default:
            return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
      }
   }

   /**
    * Gets the index of a one-to-many relationship item.
    */
   @Override
   public int getOneToManyRelationshipItemIndex(T object, int relationshipId, ModelObject item) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      assert RamonaProtocolModule.check(item != null);
      switch(relationshipId) {
         case VALUES_RELATIONSHIP_ID:
            // An item that is not a ProtocolValue fails this cast before getValueIndex's own check
            // is reached.
            return object.getValueIndex((ProtocolValue) item);
         default:
            return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
      }
   }

   /**
    * Adds an item to a one-to-many relationship at an index.<br>
    * Bypasses all integrity checks.
    */
   @Override
   protected void doAddOneToManyRelationshipItem(T object, int relationshipId, ModelObject item, int index) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      assert RamonaProtocolModule.check(item != null);
      assert RamonaProtocolModule.check(index >= 0);
      switch(relationshipId) {
         case VALUES_RELATIONSHIP_ID:
            // This goes through doAddValue, so a null item still throws and the duplicate and
            // range assertions still apply.
            object.doAddValue((ProtocolValue) item, index);
            break;
         default:
            super.doAddOneToManyRelationshipItem(object, relationshipId, item, index);
      }
   }

   /**
    * Removes an item from a one-to-many relationship at an index.<br>
    * Bypasses all integrity checks.
    */
   @Override
   protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId, ModelObject item, int index, boolean isDispose) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      assert RamonaProtocolModule.check(item != null);
      assert RamonaProtocolModule.check(index >= 0);
      switch(relationshipId) {
         case VALUES_RELATIONSHIP_ID:
            // isDispose plays no part for this relationship. Removal is by index.
            object.doRemoveValue((ProtocolValue) item, index);
            return;
         default:
            super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDispose);
      }
   }

   /**
    * Removes all items from the relationship with id relationshipId, bypassing all integrity checks.
    */
   @Override
   protected void doRemoveAllItems(T object, int relationshipId) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      switch(relationshipId) {
         case VALUES_RELATIONSHIP_ID:
            // Afterwards mValues is null, and getValues yields an empty list.
            object.doClearValues();
            break;
         default:
            super.doRemoveAllItems(object, relationshipId);
      }
   }
}
