/*
 * Describes the login_succeeded_response class to the reflection layer: its name and ids, its
 * parent class, the six members it adds, and how to allocate LoginSucceededResponse instances.
 * Each member definition is built on first request and then cached in a static field. The typed
 * init and get methods map a numeric attribute or relationship id to the matching field or
 * accessor of a LoginSucceededResponse. Any id they do not know goes to the LoginResponseClass
 * version, so ids that belong to ancestor classes are still handled. The users relationship
 * methods route to the object's getUsers, getUserAt, doAddUser, doRemoveUser and doClearUsers.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * The type parameter lets subclass definitions reuse these id mappings for subtypes of
 * LoginSucceededResponse.
 */
public class LoginSucceededResponseClass< T extends LoginSucceededResponse > extends LoginResponseClass< T >
{
   public static final String CLASS_NAME = "login_succeeded_response";
   /**
    * Evaluates to "ramona_protocol.login_succeeded_response".
    */
   public static final String FULL_CLASS_NAME = "ramona_protocol." + CLASS_NAME;
   public static final int CLASS_ID = 26;
   /**
    * The shared definition for this class; the private constructor keeps outside code from making
    * another, while subclasses use the protected constructor with their own name and id.
    */
   public static final LoginSucceededResponseClass< LoginSucceededResponse > CLASS_DEFINITION =
      new LoginSucceededResponseClass<>();

   public static final String DOCUMENT_DATA_ATTRIBUTE_NAME = "document_data";
   /**
    * These numeric ids are the keys that the switch statements below match on, so each id must
    * stay distinct from the others in the same switch.
    */
   public static final int DOCUMENT_DATA_ATTRIBUTE_ID = 24;

   /**
    * Not final because it is created on the first call to getDocumentDataAttributeDefinition and
    * reused afterwards; the other definition fields below follow the same pattern.
    */
   private static ByteArrayAttributeDefinition DOCUMENT_DATA_DEFINITION = null;

   public static final String ACTUAL_USER_NAME_ATTRIBUTE_NAME = "actual_user_name";
   public static final int ACTUAL_USER_NAME_ATTRIBUTE_ID = 25;

   private static StringAttributeDefinition ACTUAL_USER_NAME_DEFINITION = null;

   public static final String USER_ID_ATTRIBUTE_NAME = "user_id";
   public static final int USER_ID_ATTRIBUTE_ID = 26;

   private static Int32AttributeDefinition USER_ID_DEFINITION = null;

   public static final String CLIENT_ID_BIT_COUNT_ATTRIBUTE_NAME = "client_id_bit_count";
   public static final int CLIENT_ID_BIT_COUNT_ATTRIBUTE_ID = 85;

   private static Int32AttributeDefinition CLIENT_ID_BIT_COUNT_DEFINITION = null;

   public static final String USERS_RELATIONSHIP_NAME = "users";
   public static final int USERS_RELATIONSHIP_ID = 27;

   private static OneToManyRelationshipDefinition< ? extends UserInfo> USERS_DEFINITION = null;

   public static final String REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_NAME =
      "request_queue_capacity_semaphore_name";
   public static final int REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_ID = 101;

   private static StringAttributeDefinition REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_DEFINITION = null;

   /**
    * Private, so that CLASS_DEFINITION is the only instance registered under CLASS_NAME and
    * CLASS_ID.
    */
   private LoginSucceededResponseClass()
   {
      super( CLASS_NAME, CLASS_ID );
   }

   /**
    * Lets a subclass definition register under its own name and id while inheriting all member
    * definitions and mappings from here.
    */
   protected LoginSucceededResponseClass( String name, int id )
   {
      super( name, id );
   }

   @Override
   public void initParentClass()
   {
      // The parent is LoginResponseClass.CLASS_DEFINITION, which matches the Java superclass of
      // this definition.
      setParentClass( LoginResponseClass.CLASS_DEFINITION );
   }

   @Override
   protected void doAddMembers( List< MemberDefinition > members )
   {
      // The parent's members are added first and then these six in a fixed order, so the members
      // list always starts with the inherited entries.
      super.doAddMembers( members );
      addMember( getDocumentDataAttributeDefinition(), members );
      addMember( getActualUserNameAttributeDefinition(), members );
      addMember( getUserIdAttributeDefinition(), members );
      addMember( getClientIdBitCountAttributeDefinition(), members );
      addMember( getUsersRelationshipDefinition(), members );
      addMember( getRequestQueueCapacitySemaphoreNameAttributeDefinition(), members );
   }

   @Override
   public void addInvariants()
   {
      // Adds no invariants of its own; it only keeps those of the parent.
      super.addInvariants();
   }

   @Override
   public Class< ? extends LoginSucceededResponse> getJavaClass()
   {
      return LoginSucceededResponse.class;
   }

   @Override
   protected LoginSucceededResponse allocate()
   {
      // Returns a concrete object, which is consistent with isAbstract returning false.
      return new LoginSucceededResponse();
   }

   @Override
   public boolean isAbstract()
   {
      return false;
   }

   @Override
   public String getCategory()
   {
      return "requests";
   }

   public ByteArrayAttributeDefinition getDocumentDataAttributeDefinition()
   {
      if ( DOCUMENT_DATA_DEFINITION == null )
      {
         // The owner passed is CLASS_DEFINITION rather than this, so even a subclass definition
         // gets a member that is owned by this base class definition.
         DOCUMENT_DATA_DEFINITION = new ByteArrayAttributeDefinition( DOCUMENT_DATA_ATTRIBUTE_NAME,
            DOCUMENT_DATA_ATTRIBUTE_ID, CLASS_DEFINITION, 264 );
      }

      assert RamonaProtocolModule.check( DOCUMENT_DATA_DEFINITION != null );

      return DOCUMENT_DATA_DEFINITION;
   }

   public StringAttributeDefinition getActualUserNameAttributeDefinition()
   {
      if ( ACTUAL_USER_NAME_DEFINITION == null )
      {
         // The two int bounds passed here span 0 to Integer.MAX_VALUE.
         ACTUAL_USER_NAME_DEFINITION = new StringAttributeDefinition( ACTUAL_USER_NAME_ATTRIBUTE_NAME,
            ACTUAL_USER_NAME_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 264 );
      }

      assert RamonaProtocolModule.check( ACTUAL_USER_NAME_DEFINITION != null );

      return ACTUAL_USER_NAME_DEFINITION;
   }

   public Int32AttributeDefinition getUserIdAttributeDefinition()
   {
      if ( USER_ID_DEFINITION == null )
      {
         // The bounds cover the full int range, so every int value passes; the client id bit count
         // below uses the same bounds.
         USER_ID_DEFINITION = new Int32AttributeDefinition( USER_ID_ATTRIBUTE_NAME, USER_ID_ATTRIBUTE_ID, CLASS_DEFINITION,
            null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE );
      }

      assert RamonaProtocolModule.check( USER_ID_DEFINITION != null );

      return USER_ID_DEFINITION;
   }

   public Int32AttributeDefinition getClientIdBitCountAttributeDefinition()
   {
      if ( CLIENT_ID_BIT_COUNT_DEFINITION == null )
      {
         CLIENT_ID_BIT_COUNT_DEFINITION = new Int32AttributeDefinition( CLIENT_ID_BIT_COUNT_ATTRIBUTE_NAME,
            CLIENT_ID_BIT_COUNT_ATTRIBUTE_ID, CLASS_DEFINITION, null,
            264, Integer.MIN_VALUE, Integer.MAX_VALUE );
      }

      assert RamonaProtocolModule.check( CLIENT_ID_BIT_COUNT_DEFINITION != null );

      return CLIENT_ID_BIT_COUNT_DEFINITION;
   }

   public OneToManyRelationshipDefinition< ? extends UserInfo> getUsersRelationshipDefinition()
   {
      if ( USERS_DEFINITION == null )
      {
         // Links this class to UserInfoClass.CLASS_DEFINITION with Ownership.SHARED, giving "user"
         // as the name of a single item.
         USERS_DEFINITION = new OneToManyRelationshipDefinition<>( USERS_RELATIONSHIP_NAME,
            USERS_RELATIONSHIP_ID, CLASS_DEFINITION, UserInfoClass.CLASS_DEFINITION, Ownership.SHARED,
            "user", 0, null, 264 );
      }

      assert RamonaProtocolModule.check( USERS_DEFINITION != null );

      return USERS_DEFINITION;
   }

   public StringAttributeDefinition getRequestQueueCapacitySemaphoreNameAttributeDefinition()
   {
      if ( REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_DEFINITION == null )
      {
         REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_DEFINITION = new StringAttributeDefinition(
            REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_NAME, REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_ID,
            CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 264 );
      }

      assert RamonaProtocolModule.check( REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_DEFINITION != null );

      return REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_DEFINITION;
   }

   @Override
   protected void initInt32AttributeValue( T object, int attributeId, int value )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( attributeId != 0 );

      // Only the two int fields declared here are handled; any other id, including ancestor ids,
      // falls through to the parent.
      switch ( attributeId )
      {
         case USER_ID_ATTRIBUTE_ID:
            // Writes the field directly and bypasses any setter; the other init methods here do
            // the same.
            object.mUserId = value;
            break;

         case CLIENT_ID_BIT_COUNT_ATTRIBUTE_ID:
            object.mClientIdBitCount = value;
            break;

         default:
            super.initInt32AttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public int getInt32AttributeValue( T object, int attributeId )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         // The managed object ID is answered here instead of being passed to the parent.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();

         case USER_ID_ATTRIBUTE_ID:
            return object.getUserId();

         case CLIENT_ID_BIT_COUNT_ATTRIBUTE_ID:
            return object.getClientIdBitCount();

         default:
            return super.getInt32AttributeValue( object, attributeId );
      }
   }

   @Override
   protected void initByteArrayAttributeValue( T object, int attributeId, byte[] value )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case DOCUMENT_DATA_ATTRIBUTE_ID:
            // Stores the given array reference itself, so later changes the caller makes to that
            // array are visible through getDocumentData.
            object.mDocumentData = value;
            break;

         default:
            super.initByteArrayAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public byte[] getByteArrayAttributeValue( T object, int attributeId )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case DOCUMENT_DATA_ATTRIBUTE_ID:
            return object.getDocumentData();

         default:
            return super.getByteArrayAttributeValue( object, attributeId );
      }
   }

   @Override
   protected void initStringAttributeValue( T object, int attributeId, String value )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case ACTUAL_USER_NAME_ATTRIBUTE_ID:
            object.mActualUserName = value;
            break;

         case REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_ID:
            // A null value passed here is stored as it is and replaces the "" default.
            object.mRequestQueueCapacitySemaphoreName = value;
            break;

         default:
            super.initStringAttributeValue( object, attributeId, value );
            break;
      }
   }

   @Override
   public String getStringAttributeValue( T object, int attributeId )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( attributeId != 0 );

      switch ( attributeId )
      {
         case ACTUAL_USER_NAME_ATTRIBUTE_ID:
            return object.getActualUserName();

         case REQUEST_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_ID:
            return object.getRequestQueueCapacitySemaphoreName();

         default:
            return super.getStringAttributeValue( object, attributeId );
      }
   }

   /**
    * The cast is unchecked, so if the list holds items that are not UserInfo, the
    * ClassCastException only shows up later when an item is read as a UserInfo.
    */
   @SuppressWarnings( "unchecked" )
   @Override
   protected void initOneToManyRelationshipValue( T object, int relationshipId, List< ? extends ModelObject> value )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( relationshipId != 0 );

      switch ( relationshipId )
      {
         case USERS_RELATIONSHIP_ID:
            // The list is adopted rather than copied, so later changes the caller makes to it show
            // up in this object.
            object.mUsers = (List< UserInfo>) value;
            break;

         default:
            super.initOneToManyRelationshipValue( object, relationshipId, value );
            break;
      }
   }

   @Override
   public List< ? extends ModelObject> getOneToManyRelationshipValue( T object, int relationshipId )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( relationshipId != 0 );

      switch ( relationshipId )
      {
         case USERS_RELATIONSHIP_ID:
            // Returns the unmodifiable view, or an empty list when no users were ever added.
            return object.getUsers();

         default:
            return super.getOneToManyRelationshipValue( object, relationshipId );
      }
   }

   @Override
   public int getOneToManyRelationshipCount( T object, int relationshipId )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( relationshipId != 0 );

      switch ( relationshipId )
      {
         case USERS_RELATIONSHIP_ID:
            return object.getUserCount();

         default:
            return super.getOneToManyRelationshipCount( object, relationshipId );
      }
   }

   @Override
   public ModelObject getOneToManyRelationshipItemAt( T object, int relationshipId, int index )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( relationshipId != 0 );
      // Only the lower bound is checked here; getUserAt checks the upper bound against the user
      // count.
      assert RamonaProtocolModule.check( index >= 0 );

      switch ( relationshipId )
      {
         case USERS_RELATIONSHIP_ID:
            return object.getUserAt( index );

         default:
            return super.getOneToManyRelationshipItemAt( object, relationshipId, index );
      }
   }

   @Override
   public int getOneToManyRelationshipItemIndex( T object, int relationshipId, ModelObject item )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( relationshipId != 0 );
      assert RamonaProtocolModule.check( item != null );

      switch ( relationshipId )
      {
         case USERS_RELATIONSHIP_ID:
            // The cast throws ClassCastException if the item is not a UserInfo.
            return object.getUserIndex( (UserInfo) item );

         default:
            return super.getOneToManyRelationshipItemIndex( object, relationshipId, item );
      }
   }

   @Override
   protected void doAddOneToManyRelationshipItem( T object, int relationshipId, ModelObject itemToInsert,
            int insertIndex )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( relationshipId != 0 );
      assert RamonaProtocolModule.check( itemToInsert != null );
      assert RamonaProtocolModule.check( insertIndex >= 0 );

      switch ( relationshipId )
      {
         case USERS_RELATIONSHIP_ID:
            // doAddUser throws IllegalArgumentException for a null item and asserts that the item
            // is not already in the list and that the index is at most the count.
            object.doAddUser( (UserInfo) itemToInsert, insertIndex );
            return;

         default:
            super.doAddOneToManyRelationshipItem( object, relationshipId, itemToInsert, insertIndex );
            return;
      }
   }

   @Override
   protected void doRemoveOneToManyRelationshipItem( T object, int relationshipId, ModelObject item, int index,
            boolean isDeleting )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( relationshipId != 0 );
      assert RamonaProtocolModule.check( item != null );
      assert RamonaProtocolModule.check( index >= 0 );

      switch ( relationshipId )
      {
         case USERS_RELATIONSHIP_ID:
            // The isDeleting flag has no effect on users; only the parent version receives it.
            object.doRemoveUser( (UserInfo) item, index );
            return;

         default:
            super.doRemoveOneToManyRelationshipItem( object, relationshipId, item, index, isDeleting );
            return;
      }
   }

   @Override
   protected void doRemoveAllItems( T object, int relationshipId )
   {
      assert RamonaProtocolModule.check( object != null );
      assert RamonaProtocolModule.check( relationshipId != 0 );

      switch ( relationshipId )
      {
         case USERS_RELATIONSHIP_ID:
            // Drops a non-empty user list to null, after which getUserCount returns 0 and getUsers
            // returns an empty list.
            object.doClearUsers();
            return;

         default:
            super.doRemoveAllItems( object, relationshipId );
            return;
      }
   }
}
