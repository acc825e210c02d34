package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * Reflective class for LockId<br/>
 *
*/
public class LockIdClass<T extends LockId>
                                 extends ObjectClassDefinition<T>
{
   public static final String CLASS_NAME = "lock_id";
   public static final String FULL_CLASS_NAME = "ramona_protocol.lock_id";
   /**
    * CLASS_ID and the attribute ids are the keys the switches in this class dispatch on.
    */
   public static final int CLASS_ID = 116;
   /**
    * Created before the definition fields below run their "= null" initializers. A definition
    * built from inside this constructor would be reset to null.
    */
   public static final LockIdClass<LockId> CLASS_DEFINITION = new LockIdClass<LockId>();
   
   public static final String OBJECT_ID_ATTRIBUTE_NAME = "object_id";
   /**
    * Same names as in LockOwnershipChangedEventClass but different ids (97 and 98 against 93 and
    * 94). The switches below match on id, not name.
    */
   public static final int OBJECT_ID_ATTRIBUTE_ID = 97;
   /**
    * Built on first request and then shared by every instance of this definition.
    */
   private static Int32AttributeDefinition OBJECT_ID_DEFINITION = null;
   public static final String LOCK_ID_ATTRIBUTE_NAME = "lock_id";
   public static final int LOCK_ID_ATTRIBUTE_ID = 98;
   private static Int32AttributeDefinition LOCK_ID_DEFINITION = null;
   
   /**
    * Singleton class, so the constructor is kept private. Use the singleton CLASS_DEFINITION instance<br/>
    * to access class objects
    */
   private LockIdClass() {
      super(CLASS_NAME, CLASS_ID);
   }
   
   /**
    * Subclass constructor<br/>
    */
   protected LockIdClass(String className, int classId) {
      super(className, classId);
   }
   
   /**
    * Identifies the parent class of this class if any<br/>
    */
   @Override
   public void initParentClass() {
      // The parent is looked up from the model when this runs. The other request classes here name
      // a static parent definition instead.
      setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
   }

   /**
    * Adds the members of this class<br/>
    */
   @Override
   protected void doAddMembers(List<MemberDefinition> definitions) {
      // Inherited members go first, then object_id, then lock_id.
      super.doAddMembers(definitions);
      addMember(getObjectIdAttributeDefinition(), definitions);
      addMember(getLockIdAttributeDefinition(), definitions);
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
   public Class<? extends LockId> getJavaClass() {
      return LockId.class;
   }
   
   /**
    * Allocates a new instance of the java class representing LockId objects<br/>
    */
   @Override
   protected LockId allocate() {
      return new LockId();
   }

   /**
    * Identifies whether LockId objects are instantiable (in the sense of Java) or not<br/>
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
    * Initializes the value of the given 32 bits attribute<br/>
    */
   @Override
   protected void initInt32AttributeValue(T object, int attributeId, int value) {
      // Checks run only with assertions enabled. An unmatched id, including 0, goes to the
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
         default:
            return super.getInt32AttributeValue(object, attributeId);
      }
   }

}
