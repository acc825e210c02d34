package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.protocol.values.ProtocolValue;
import com.drarovan.ramona.protocol.values.ProtocolValueClass;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * Reflective class for InvokeOperationRequest<br/>
 *
*/
public class InvokeOperationRequestClass<T extends InvokeOperationRequest>
                                 extends ObjectChangeRequestClass<T>
{
   public static final String CLASS_NAME = "invoke_operation_request";
   public static final String FULL_CLASS_NAME = "ramona_protocol.invoke_operation_request";
   /**
    * CLASS_ID and the member ids below are the keys the switches in this class dispatch on.
    * Changing one changes which field that id maps to.
    */
   public static final int CLASS_ID = 39;
   /**
    * Created during static initialization, before the definition fields below run their "= null"
    * initializers. A definition built by the lazy getters from inside this constructor would then
    * be reset to null.
    */
   public static final InvokeOperationRequestClass<InvokeOperationRequest> CLASS_DEFINITION = new InvokeOperationRequestClass<InvokeOperationRequest>();
   
   public static final String OPERATION_ID_ATTRIBUTE_NAME = "operation_id";
   public static final int OPERATION_ID_ATTRIBUTE_ID = 81;
   /**
    * Built on the first call to getOperationIdAttributeDefinition and then shared by every
    * instance of this definition, including subclass definitions.
    */
   private static Int32AttributeDefinition OPERATION_ID_DEFINITION = null;
   public static final String ARGUMENTS_RELATIONSHIP_NAME = "arguments";
   public static final int ARGUMENTS_RELATIONSHIP_ID = 37;
   private static OneToManyRelationshipDefinition<? extends ProtocolValue> ARGUMENTS_DEFINITION = null;
   
   /**
    * Singleton class, so the constructor is kept private. Use the singleton CLASS_DEFINITION instance<br/>
    * to access class objects
    */
   private InvokeOperationRequestClass() {
      super(CLASS_NAME, CLASS_ID);
   }
   
   /**
    * Subclass constructor<br/>
    */
   protected InvokeOperationRequestClass(String className, int classId) {
      super(className, classId);
   }
   
   /**
    * Identifies the parent class of this class if any<br/>
    */
   @Override
   public void initParentClass() {
      setParentClass(ObjectChangeRequestClass.CLASS_DEFINITION);
   }

   /**
    * Adds the members of this class<br/>
    */
   @Override
   protected void doAddMembers(List<MemberDefinition> definitions) {
      // Parent members are added first, so inherited members come before operation_id and
      // arguments in the list. The two calls below fix the order between those two.
      super.doAddMembers(definitions);
      addMember(getOperationIdAttributeDefinition(), definitions);
      addMember(getArgumentsRelationshipDefinition(), definitions);
   }
   
   /**
    * Adds the invariants of this class<br/>
    */
   @Override
   public void addInvariants() {
      super.addInvariants();
   }

   /**
    * Returns the java class representing objects of this ClassDefinition<br/>
    */
   @Override
   public Class<? extends InvokeOperationRequest> getJavaClass() {
      return InvokeOperationRequest.class;
   }
   
   /**
    * Allocates a new instance of the java class representing InvokeOperationRequest objects<br/>
    */
   @Override
   protected InvokeOperationRequest allocate() {
      return new InvokeOperationRequest();
   }

   /**
    * Identifies whether InvokeOperationRequest objects are instantiable (in the sense of Java) or not<br/>
    */
   @Override
   public boolean isAbstract() {
      return false;
   }

   /**
    * Returns the category name of this class<br/>
    */
   @Override
   public String getCategory() {
      return "requests";
   }

   /**
    * Returns the definition of the OperationId attribute<br/>
    */
   public Int32AttributeDefinition getOperationIdAttributeDefinition() {
      // Created on first use. The bounds passed are Integer.MIN_VALUE and Integer.MAX_VALUE, the
      // full int range.
      if (OPERATION_ID_DEFINITION == null) {
         OPERATION_ID_DEFINITION =
                    new Int32AttributeDefinition(OPERATION_ID_ATTRIBUTE_NAME,
                                   OPERATION_ID_ATTRIBUTE_ID,
                                   CLASS_DEFINITION,
                                   null,
                                   264,
                                   Integer.MIN_VALUE,
                                   Integer.MAX_VALUE);
      }
      // This is a Java assert, so the check runs only when assertions are enabled.
      assert RamonaProtocolModule.check(OPERATION_ID_DEFINITION != null);
      return OPERATION_ID_DEFINITION;
   }

   /**
    * Returns the definition of the Arguments relationship<br/>
    */
   public OneToManyRelationshipDefinition<? extends ProtocolValue> getArgumentsRelationshipDefinition() {
      // Items are ProtocolValue objects held with Ownership.SHARED. The definition is cached like
      // the operation id one.
      if (ARGUMENTS_DEFINITION == null) {
         ARGUMENTS_DEFINITION =
                    new OneToManyRelationshipDefinition<ProtocolValue>(ARGUMENTS_RELATIONSHIP_NAME,
                                ARGUMENTS_RELATIONSHIP_ID,
                                CLASS_DEFINITION,
                                ProtocolValueClass.CLASS_DEFINITION,
                                Ownership.SHARED,
                                "argument",
                                0,
                                null,
                                264);
      }
      assert RamonaProtocolModule.check(ARGUMENTS_DEFINITION != null);
      return ARGUMENTS_DEFINITION;
   }

   /**
    * Initializes the value of the given 32 bits attribute<br/>
    */
   @Override
   protected void initInt32AttributeValue(T object, int attributeId, int value) {
      // These checks run only with assertions enabled. Without them, id 0 is not matched by any
      // case and is passed on to the superclass.
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch(attributeId) {
         // The object ID is written to mObjectId here instead of leaving it to the superclass.
         case OBJECT_ID_ATTRIBUTE_ID:
            object.mObjectId = value;
            break;
         case OPERATION_ID_ATTRIBUTE_ID:
            object.mOperationId = value;
            break;
         default:
            super.initInt32AttributeValue(object, attributeId, value);
            break;
      }
   }

   /**
    * Returns the value of the given 32 bits attribute<br/>
    */
   @Override
   public int getInt32AttributeValue(T object, int attributeId) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch(attributeId) {
         // The managed object ID is answered only by this getter. initInt32AttributeValue has no
         // case for it and hands it to the superclass.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();         
         case OBJECT_ID_ATTRIBUTE_ID:
            return object.getObjectId();         
         case OPERATION_ID_ATTRIBUTE_ID:
            return object.getOperationId();         
         default:
            return super.getInt32AttributeValue(object, attributeId);
      }
   }

   /**
    * Initializes the value of the given 1:N relationship<br/>
    */
   @Override
   protected void initOneToManyRelationshipValue(T object, int relationshipId, List<? extends ModelObject> value) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      switch(relationshipId) {
         case ARGUMENTS_RELATIONSHIP_ID:
            // Stores the given list itself, not a copy. The cast is unchecked, so an element that
            // is not a ProtocolValue fails only later, where it is read as one.
            object.mArguments = (List<ProtocolValue>) value;
            break;
         default:
            super.initOneToManyRelationshipValue(object, relationshipId, value);
            break;
      }
   }

   /**
    * Returns the value of the given 1:N relationship<br/>
    */
   @Override
   public List<? extends ModelObject> getOneToManyRelationshipValue(T object, int relationshipId) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      switch(relationshipId) {
         case ARGUMENTS_RELATIONSHIP_ID:
            return object.getArguments();
         default:
            return super.getOneToManyRelationshipValue(object, relationshipId);
      }
   }

   /**
    * Returns the size of the given 1:N relationship<br/>
    */
   @Override
   public int getOneToManyRelationshipCount(T object, int relationshipId) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      switch(relationshipId) {
         case ARGUMENTS_RELATIONSHIP_ID:
            return object.getArgumentCount();
         default:
            return super.getOneToManyRelationshipCount(object, relationshipId);
      }
   }

   /**
    * Returns the item at the given position of the given 1:N relationship<br/>
    */
   @Override
   public ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int itemIndex) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      // Only the lower bound is asserted. An index past the end is left to getArgumentAt.
      assert RamonaProtocolModule.check(itemIndex >= 0);
      switch(relationshipId) {
         case ARGUMENTS_RELATIONSHIP_ID:
            return object.getArgumentAt(itemIndex);
         default:
            return super.getOneToManyRelationshipItemAt(object, relationshipId, itemIndex);
      }
   }

   /**
    * Returns the position of the given item inside the given 1:N relationship<br/>
    */
   @Override
   public int getOneToManyRelationshipItemIndex(T object, int relationshipId, ModelObject item) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      assert RamonaProtocolModule.check(item != null);
      switch(relationshipId) {
         case ARGUMENTS_RELATIONSHIP_ID:
            // For arguments the item must be a ProtocolValue, or the cast throws
            // ClassCastException.
            return object.getArgumentIndex((ProtocolValue) item);
         default:
            return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
      }
   }

   /**
    * Performs the actual addition of an item to a 1:N relationship<br/>
    */
   @Override
   protected void doAddOneToManyRelationshipItem(T object, int relationshipId, ModelObject itemToInsert, int insertIndex) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      assert RamonaProtocolModule.check(itemToInsert != null);
      assert RamonaProtocolModule.check(insertIndex >= 0);
      switch(relationshipId) {
         case ARGUMENTS_RELATIONSHIP_ID:
            // The item must be a ProtocolValue. insertIndex is passed through unchanged, with only
            // its lower bound asserted.
            object.doAddArgument((ProtocolValue) itemToInsert, insertIndex);
            break;
         default:
            super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
            break;
      }
   }

   /**
    * Performs the actual removal of an item from a 1:N relationship<br/>
    */
   @Override
   protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId, ModelObject itemToRemove, int index, boolean isDeleting) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      assert RamonaProtocolModule.check(itemToRemove != null);
      assert RamonaProtocolModule.check(index >= 0);
      switch(relationshipId) {
         case ARGUMENTS_RELATIONSHIP_ID:
            // isDeleting is forwarded only to the superclass. Removal from arguments does not use
            // it.
            object.doRemoveArgument((ProtocolValue) itemToRemove, index);
            break;
         default:
            super.doRemoveOneToManyRelationshipItem(object, relationshipId, itemToRemove, index, isDeleting);
            break;
      }
   }

   /**
    * Performs the actual removal of all items from a 1:N relationship<br/>
    */
   @Override
   protected void doRemoveAllItems(T object, int relationshipId) {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(relationshipId != 0);
      switch(relationshipId) {
         case ARGUMENTS_RELATIONSHIP_ID:
            // Clears only the arguments list. Any other relationship id goes to the superclass.
            object.doClearArguments();
            break;
         default:
            super.doRemoveAllItems(object, relationshipId);
            break;
      }
   }

}
