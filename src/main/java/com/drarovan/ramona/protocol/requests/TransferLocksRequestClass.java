/*
 * Reflective definition for transfer-locks requests: it describes the three members of a
 * TransferLocksRequest, two 32-bit integer attributes and a one-to-many relationship to LockId
 * items, and routes generic id-based reads and writes to the request's fields. CLASS_DEFINITION is
 * the shared instance, and its member getters build each definition on first call and cache it in
 * a private static field. doAddMembers registers these members after the parent's. Every accessor
 * switches on the member id, handles ids 90, 91 and 92 itself and passes any other id to
 * ClientSideRequestClass, so inherited members keep working.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * The type parameter lets a subclass definition, built through the protected constructor, reuse
 * these accessors for a subtype of TransferLocksRequest.
 */
public class TransferLocksRequestClass<T extends TransferLocksRequest> extends ClientSideRequestClass<T>
{
   /**
    * Used only to build CLASS_DEFINITION, with this class's own name and id 113.
    */
   private TransferLocksRequestClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   
   /**
    * For subclass definitions that supply their own name and id while inheriting the member
    * handling below.
    */
   protected TransferLocksRequestClass(final String className, final int classId)
   {
      super(className, classId);
   }
   
   /**
    * The parent set here is the same class that every switch below falls back to for ids it does
    * not handle.
    */
   public void initParentClass()
   {
      setParentClass(ClientSideRequestClass.CLASS_DEFINITION);
   }
   
   protected void doAddMembers(final List<MemberDefinition> members)
   {
      // Parent members go first, so the list runs from base class to this class; this class's
      // members then follow in the order request id, target user, locks.
      super.doAddMembers(members);
      addMember(getTransferRequestIdAttributeDefinition(), members);
      addMember(getUserIdToTransferToAttributeDefinition(), members);
      addMember(getLocksToTransferRelationshipDefinition(), members);
   }
   
   /**
    * Adds no invariants of its own; only the parent's set applies.
    */
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   public Class<? extends TransferLocksRequest> getJavaClass()
   {
      return TransferLocksRequest.class;
   }
   
   /**
    * Returns an instance on which no init method has run; in this class, the init...Value hooks
    * below are what assign its fields.
    */
   protected TransferLocksRequest allocate()
   {
      return new TransferLocksRequest();
   }
   
   public boolean isAbstract()
   {
      return false;
   }
   
   public String getCategory()
   {
      return "requests";
   }
   
   /**
    * First call creates the definition with the full int range, Integer.MIN_VALUE to
    * Integer.MAX_VALUE, so no int value is out of bounds; it is stored in the static cache and
    * every later call returns that same object.
    */
   public Int32AttributeDefinition getTransferRequestIdAttributeDefinition()
   {
      if (TRANSFER_REQUEST_ID_DEFINITION == null)
      {
         TRANSFER_REQUEST_ID_DEFINITION = new Int32AttributeDefinition(
            TRANSFER_REQUEST_ID_ATTRIBUTE_NAME
            , TRANSFER_REQUEST_ID_ATTRIBUTE_ID
            , CLASS_DEFINITION
            , null
            , 264
            , Integer.MIN_VALUE, Integer.MAX_VALUE
         );
      }
      assert RamonaProtocolModule.check(TRANSFER_REQUEST_ID_DEFINITION != null);
      return TRANSFER_REQUEST_ID_DEFINITION;
   }
   
   /**
    * Same lazy pattern and full int range as the request id definition above, cached in its own
    * static field.
    */
   public Int32AttributeDefinition getUserIdToTransferToAttributeDefinition()
   {
      if (USER_ID_TO_TRANSFER_TO_DEFINITION == null)
      {
         USER_ID_TO_TRANSFER_TO_DEFINITION = new Int32AttributeDefinition(
            USER_ID_TO_TRANSFER_TO_ATTRIBUTE_NAME
            , USER_ID_TO_TRANSFER_TO_ATTRIBUTE_ID
            , CLASS_DEFINITION
            , null
            , 264
            , Integer.MIN_VALUE, Integer.MAX_VALUE
         );
      }
      assert RamonaProtocolModule.check(USER_ID_TO_TRANSFER_TO_DEFINITION
         != null);
      return USER_ID_TO_TRANSFER_TO_DEFINITION;
   }
   
   /**
    * Built once with this class as owner and LockIdClass as target, under the same name as
    * LOCKS_TO_TRANSFER_RELATIONSHIP_NAME, then reused on every later call.
    */
   public OneToManyRelationshipDefinition<? extends LockId> getLocksToTransferRelationshipDefinition()
   {
      if (LOCKS_TO_TRANSFER_DEFINITION == null)
      {
         // STRONG ownership toward LockIdClass.
         LOCKS_TO_TRANSFER_DEFINITION = new OneToManyRelationshipDefinition<LockId>(
            LOCKS_TO_TRANSFER_RELATIONSHIP_NAME
            , LOCKS_TO_TRANSFER_RELATIONSHIP_ID
            , CLASS_DEFINITION
            , LockIdClass.CLASS_DEFINITION
            , Ownership.STRONG
            , "locks_to_transfer"
            , 1
            , null
            , 264
         );
      }
      assert RamonaProtocolModule.check(LOCKS_TO_TRANSFER_DEFINITION != null);
      return LOCKS_TO_TRANSFER_DEFINITION;
   }
   
   /**
    * Assigns the request's fields directly rather than through a setter; for example, attributeId
    * 91 with value 7 sets mUserIdToTransferTo to 7. A zero id fails the assertion, and ids of
    * parent members are passed on unchanged.
    */
   protected void initInt32AttributeValue(final T object
      , final int attributeId, final int value)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch (attributeId)
      {
         case TRANSFER_REQUEST_ID_ATTRIBUTE_ID:
         {
            object.mTransferRequestId = value;
            break;
         }
         case USER_ID_TO_TRANSFER_TO_ATTRIBUTE_ID:
         {
            object.mUserIdToTransferTo = value;
            break;
         }
         default:
         {
            super.initInt32AttributeValue(object, attributeId, value);
            break;
         }
      }
   }
   
   /**
    * The managed object id is answered here before this class's own ids; any other id goes to the
    * parent.
    */
   public int getInt32AttributeValue(final T object, final int attributeId)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch (attributeId)
      {
         // managed object id attribute
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
         {
            return object.getManagedObjectID();
         }
         case TRANSFER_REQUEST_ID_ATTRIBUTE_ID:
         {
            return object.getTransferRequestId();
         }
         case USER_ID_TO_TRANSFER_TO_ATTRIBUTE_ID:
         {
            return object.getUserIdToTransferTo();
         }
         default:
         {
            return super.getInt32AttributeValue(object, attributeId);
         }
      }
   }
   
   /**
    * The list is stored by reference after an unchecked cast to List<LockId>, so its element types
    * are not checked at this point.
    */
   protected void initOneToManyRelationshipValue(final T object
      , final int relationshipId
      , final List<? extends ModelObject> value)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(
         relationshipId != 0);
      switch (relationshipId)
      {
         case LOCKS_TO_TRANSFER_RELATIONSHIP_ID:
         {
            object.mLocksToTransfer = (List<LockId>) value;
            break;
         }
         default:
         {
            super.initOneToManyRelationshipValue(object
               , relationshipId, value);
            break;
         }
      }
   }
   
   /**
    * Returns whatever list getLocksToTransfer returns for id 92; other ids go to the parent.
    */
   public List<? extends ModelObject> getOneToManyRelationshipValue(
      final T object, final int relationshipId)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(
         relationshipId != 0);
      switch (relationshipId)
      {
         case LOCKS_TO_TRANSFER_RELATIONSHIP_ID:
         {
            return object.getLocksToTransfer();
         }
         default:
         {
            return super.getOneToManyRelationshipValue(object
               , relationshipId);
         }
      }
   }
   
   /**
    * For id 92 the count comes from the request itself, not from the size of a fetched list.
    */
   public int getOneToManyRelationshipCount(final T object
      , final int relationshipId)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(
         relationshipId != 0);
      switch (relationshipId)
      {
         case LOCKS_TO_TRANSFER_RELATIONSHIP_ID:
         {
            return object.getLocksToTransferCount();
         }
         default:
         {
            return super.getOneToManyRelationshipCount(object
               , relationshipId);
         }
      }
   }
   
   /**
    * Only the lower bound of index is asserted here; the upper bound is left to
    * getLocksToTransferAt.
    */
   public ModelObject getOneToManyRelationshipItemAt(
      final T object, final int relationshipId, final int index)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(
         relationshipId != 0);
      assert RamonaProtocolModule.check(index >= 0);
      switch (relationshipId)
      {
         case LOCKS_TO_TRANSFER_RELATIONSHIP_ID:
         {
            return object.getLocksToTransferAt(index);
         }
         default:
         {
            return super.getOneToManyRelationshipItemAt(object
               , relationshipId, index);
         }
      }
   }
   
   /**
    * The item is cast to LockId, so an item of another type throws ClassCastException for id 92.
    */
   public int getOneToManyRelationshipItemIndex(final T object
      , final int relationshipId, final ModelObject item)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(
         relationshipId != 0);
      assert RamonaProtocolModule.check(item != null);
      switch (relationshipId)
      {
         case LOCKS_TO_TRANSFER_RELATIONSHIP_ID:
         {
            return object.getLocksToTransferIndex((LockId) item);
         }
         default:
         {
            return super.getOneToManyRelationshipItemIndex(object
               , relationshipId, item);
         }
      }
   }
   
   /**
    * Both a non-null item and a non-negative index are asserted; for id 92 the item is cast to
    * LockId and inserted at insertIndex by the request.
    */
   protected void doAddOneToManyRelationshipItem(final T object
      , final int relationshipId, final ModelObject itemToInsert
      , final int insertIndex)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(
         relationshipId != 0);
      assert RamonaProtocolModule.check(itemToInsert != null);
      assert RamonaProtocolModule.check(insertIndex >= 0);
      switch (relationshipId)
      {
         case LOCKS_TO_TRANSFER_RELATIONSHIP_ID:
         {
            object.doAddLocksToTransfer((LockId) itemToInsert
               , insertIndex);
            break;
         }
         default:
         {
            super.doAddOneToManyRelationshipItem(object, relationshipId
               , itemToInsert, insertIndex);
            break;
         }
      }
   }
   
   /**
    * isDeleting is passed through unchanged to the request's remover along with the item and its
    * index.
    */
   protected void doRemoveOneToManyRelationshipItem(final T object
      , final int relationshipId, final ModelObject item, final int index
      , final boolean isDeleting)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(
         relationshipId != 0);
      assert RamonaProtocolModule.check(item != null);
      assert RamonaProtocolModule.check(index >= 0);
      switch (relationshipId)
      {
         case LOCKS_TO_TRANSFER_RELATIONSHIP_ID:
         {
            object.doRemoveLocksToTransfer((LockId) item, index
               , isDeleting);
            break;
         }
         default:
         {
            super.doRemoveOneToManyRelationshipItem(object
               , relationshipId, item, index, isDeleting);
            break;
         }
      }
   }
   
   /**
    * For id 92 the whole locks list is emptied by the request; other relationships are cleared by
    * the parent.
    */
   protected void doRemoveAllItems(final T object, final int relationshipId)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(
         relationshipId != 0);
      switch (relationshipId)
      {
         case LOCKS_TO_TRANSFER_RELATIONSHIP_ID:
         {
            object.doClearLocksToTransfer();
            break;
         }
         default:
         {
            super.doRemoveAllItems(object, relationshipId);
            break;
         }
      }
   }
   
   public static final String CLASS_NAME = "transfer_locks_request";
   
   public static final String FULL_CLASS_NAME
      = "ramona_protocol" + "." + CLASS_NAME;
   
   public static final int CLASS_ID = 113;
   
   /**
    * The single shared definition; each member definition above records it as its owner.
    */
   public static final TransferLocksRequestClass<TransferLocksRequest> CLASS_DEFINITION
      = new TransferLocksRequestClass<TransferLocksRequest>();
   
   public static final String TRANSFER_REQUEST_ID_ATTRIBUTE_NAME
      = "transfer_request_id";
   
   /**
    * Used as a switch case label, so it must differ from ids 91 and 92; if it matched a parent
    * member id, that parent member would be handled here instead of by the parent.
    */
   public static final int TRANSFER_REQUEST_ID_ATTRIBUTE_ID = 90;
   
   /**
    * Cache for getTransferRequestIdAttributeDefinition; null until that getter is first called.
    */
   private static Int32AttributeDefinition TRANSFER_REQUEST_ID_DEFINITION
      = null;
   
   public static final String USER_ID_TO_TRANSFER_TO_ATTRIBUTE_NAME
      = "user_id_to_transfer_to";
   
   public static final int USER_ID_TO_TRANSFER_TO_ATTRIBUTE_ID = 91;
   
   private static Int32AttributeDefinition USER_ID_TO_TRANSFER_TO_DEFINITION
      = null;
   
   public static final String LOCKS_TO_TRANSFER_RELATIONSHIP_NAME
      = "locks_to_transfer";
   
   /**
    * Case label used by all seven relationship hooks above.
    */
   public static final int LOCKS_TO_TRANSFER_RELATIONSHIP_ID = 92;
   
   private static OneToManyRelationshipDefinition<? extends LockId> LOCKS_TO_TRANSFER_DEFINITION
      = null;
}
