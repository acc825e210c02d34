package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Reflective class for LockOwnershipChangedEvent<br/>
 *
*/
public class LockOwnershipChangedEventClass<T extends LockOwnershipChangedEvent>
                                 extends ClientSideRequestClass<T>
{
   public static final String CLASS_NAME = "lock_ownership_changed_event";
   public static final String FULL_CLASS_NAME = "ramona_protocol.lock_ownership_changed_event";
   /**
    * CLASS_ID and the attribute ids below are the keys the switches in this class dispatch on.
    */
   public static final int CLASS_ID = 114;
   /**
    * Created before the definition fields below run their "= null" initializers. A definition
    * built from inside this constructor would be reset to null.
    */
   public static final LockOwnershipChangedEventClass<LockOwnershipChangedEvent> CLASS_DEFINITION = new LockOwnershipChangedEventClass<LockOwnershipChangedEvent>();
   
   public static final String OBJECT_ID_ATTRIBUTE_NAME = "object_id";
   /**
    * Same names as the lock_id class uses, with different ids (93 and 94 against 97 and 98).
    * Lookups here match on id, not name.
    */
   public static final int OBJECT_ID_ATTRIBUTE_ID = 93;
   /**
    * Each definition field is built on first request and then shared by every instance of this
    * definition.
    */
   private static Int32AttributeDefinition OBJECT_ID_DEFINITION = null;
   public static final String LOCK_ID_ATTRIBUTE_NAME = "lock_id";
   public static final int LOCK_ID_ATTRIBUTE_ID = 94;
   private static Int32AttributeDefinition LOCK_ID_DEFINITION = null;
   public static final String NEW_OWNER_USER_ID_ATTRIBUTE_NAME = "new_owner_user_id";
   public static final int NEW_OWNER_USER_ID_ATTRIBUTE_ID = 95;
   private static Int32AttributeDefinition NEW_OWNER_USER_ID_DEFINITION = null;
   
   /**
    * Singleton class, so the constructor is kept private. Use the singleton CLASS_DEFINITION instance<br/>
    * to access class objects
    */
   private LockOwnershipChangedEventClass() {
      super(CLASS_NAME, CLASS_ID);
   }
   
   /**
    * Subclass constructor<br/>
    */
   protected LockOwnershipChangedEventClass(String className, int classId) {
      super(className, classId);
   }
   
   /**
    * Identifies the parent class of this class if any<br/>
    */
   @Override
   public void initParentClass() {
      setParentClass(ClientSideRequestClass.CLASS_DEFINITION);
   }

   /**
    * Adds the members of this class<br/>
    */
   @Override
   protected void doAddMembers(List<MemberDefinition> definitions) {
      // Inherited members go first, then object_id, lock_id and new_owner_user_id in that order.
      super.doAddMembers(definitions);
      addMember(getObjectIdAttributeDefinition(), definitions);
      addMember(getLockIdAttributeDefinition(), definitions);
      addMember(getNewOwnerUserIdAttributeDefinition(), definitions);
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
   public Class<? extends LockOwnershipChangedEvent> getJavaClass() {
      return LockOwnershipChangedEvent.class;
   }
   
   /**
    * Allocates a new instance of the java class representing LockOwnershipChangedEvent objects<br/>
    */
   @Override
   protected LockOwnershipChangedEvent allocate() {
      return new LockOwnershipChangedEvent();
   }

   /**
    * Identifies whether LockOwnershipChangedEvent objects are instantiable (in the sense of Java) or not<br/>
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
    * Returns the definition of the ObjectId attribute<br/>
    */
   public Int32AttributeDefinition getObjectIdAttributeDefinition() {
      // Created on first use, with bounds Integer.MIN_VALUE and Integer.MAX_VALUE, the full int
      // range.
      if (OBJECT_ID_DEFINITION == null) {
         OBJECT_ID_DEFINITION =
                    new Int32AttributeDefinition(OBJECT_ID_ATTRIBUTE_NAME,
                                   OBJECT_ID_ATTRIBUTE_ID,
                                   CLASS_DEFINITION,
                                   null,
                                   264,
                                   Integer.MIN_VALUE,
                                   Integer.MAX_VALUE);
      }
      // This is a Java assert, so it runs only with assertions enabled.
      assert RamonaProtocolModule.check(OBJECT_ID_DEFINITION != null);
      return OBJECT_ID_DEFINITION;
   }

   /**
    * Returns the definition of the LockId attribute<br/>
    */
   public Int32AttributeDefinition getLockIdAttributeDefinition() {
      if (LOCK_ID_DEFINITION == null) {
         LOCK_ID_DEFINITION =
                    new Int32AttributeDefinition(LOCK_ID_ATTRIBUTE_NAME,
                                   LOCK_ID_ATTRIBUTE_ID,
                                   CLASS_DEFINITION,
                                   null,
                                   264,
                                   Integer.MIN_VALUE,
                                   Integer.MAX_VALUE);
      }
      assert RamonaProtocolModule.check(LOCK_ID_DEFINITION != null);
      return LOCK_ID_DEFINITION;
   }

   /**
    * Returns the definition of the NewOwnerUserId attribute<br/>
    */
   public Int32AttributeDefinition getNewOwnerUserIdAttributeDefinition() {
      if (NEW_OWNER_USER_ID_DEFINITION == null) {
         NEW_OWNER_USER_ID_DEFINITION =
                    new Int32AttributeDefinition(NEW_OWNER_USER_ID_ATTRIBUTE_NAME,
                                   NEW_OWNER_USER_ID_ATTRIBUTE_ID,
                                   CLASS_DEFINITION,
                                   null,
                                   264,
                                   Integer.MIN_VALUE,
                                   Integer.MAX_VALUE);
      }
      assert RamonaProtocolModule.check(NEW_OWNER_USER_ID_DEFINITION != null);
      return NEW_OWNER_USER_ID_DEFINITION;
   }

   /**
    * Initializes the value of the given 32 bits attribute<br/>
    */
   @Override
   protected void initInt32AttributeValue(T object, int attributeId, int value) {
      // Checks run only with assertions enabled. An unmatched id, including 0, is handed to the
      // superclass.
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch(attributeId) {
         case OBJECT_ID_ATTRIBUTE_ID:
            object.mObjectId = value;
            break;
         case LOCK_ID_ATTRIBUTE_ID:
            object.mLockId = value;
            break;
         case NEW_OWNER_USER_ID_ATTRIBUTE_ID:
            object.mNewOwnerUserId = value;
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
         // The managed object ID is readable here but has no case in initInt32AttributeValue,
         // which passes it to the superclass.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();         
         case OBJECT_ID_ATTRIBUTE_ID:
            return object.getObjectId();         
         case LOCK_ID_ATTRIBUTE_ID:
            return object.getLockId();         
         case NEW_OWNER_USER_ID_ATTRIBUTE_ID:
            return object.getNewOwnerUserId();         
         default:
            return super.getInt32AttributeValue(object, attributeId);
      }
   }

}
