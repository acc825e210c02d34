/*
 * Reflective definition for user-added events: it adds one one-to-one relationship, user_info with
 * id 65, to a UserInfo on top of ClientSideRequestClass, and maps id-based reads and writes of it
 * to the event's mUserInfo field. CLASS_DEFINITION, id 75, is the shared instance. The
 * relationship definition is cached in a static field after its first use, and all other ids go to
 * the parent.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class UserAddedEventClass<T extends UserAddedEvent> extends
   ClientSideRequestClass<T>
{
   private UserAddedEventClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   
   /**
    * For subclass definitions with their own name and id that reuse the user-info handling here.
    */
   protected UserAddedEventClass(final String className, final int classId)
   {
      super(className, classId);
   }
   
   public void initParentClass()
   {
      setParentClass(ClientSideRequestClass.CLASS_DEFINITION);
   }
   
   /**
    * Parent members first, then the single user-info relationship.
    */
   protected void doAddMembers(final List<MemberDefinition> members)
   {
      super.doAddMembers(members);
      addMember(getUserInfoRelationshipDefinition(), members);
   }
   
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   public Class<? extends UserAddedEvent> getJavaClass()
   {
      return UserAddedEvent.class;
   }
   
   /**
    * Returns an event on which no init method has run, so mUserInfo stays unset until a
    * relationship init assigns it.
    */
   protected UserAddedEvent allocate()
   {
      return new UserAddedEvent();
   }
   
   public boolean isAbstract()
   {
      return false;
   }
   
   public String getCategory()
   {
      return "requests";
   }
   
   public OneToOneRelationshipDefinition<? extends UserInfo> getUserInfoRelationshipDefinition()
   {
      // Created lazily and cached.
      if (USER_INFO_DEFINITION == null)
      {
         // Owner is this class and target is UserInfoClass, with strong ownership; the name string
         // matches USER_INFO_RELATIONSHIP_NAME.
         USER_INFO_DEFINITION = new OneToOneRelationshipDefinition<UserInfo>(
            USER_INFO_RELATIONSHIP_NAME
            , USER_INFO_RELATIONSHIP_ID
            , CLASS_DEFINITION
            , UserInfoClass.CLASS_DEFINITION
            , Ownership.STRONG
            , "user_info"
            , false
            , 264
         );
      }
      assert RamonaProtocolModule.check(USER_INFO_DEFINITION != null);
      return USER_INFO_DEFINITION;
   }
   
   /**
    * This path only assigns the field; unlike initUserAddedEventProperties it does not call
    * setParentRelationship. The value is cast to UserInfo, so another model type throws
    * ClassCastException.
    */
   protected void initOneToOneRelationshipValue(final T object
      , final int relationshipId, final ModelObject value)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(
         relationshipId != 0);
      switch (relationshipId)
      {
         case USER_INFO_RELATIONSHIP_ID:
         {
            object.mUserInfo = (UserInfo) value;
            break;
         }
         default:
         {
            super.initOneToOneRelationshipValue(object, relationshipId
               , value);
            break;
         }
      }
   }
   
   /**
    * Id 65 returns the stored info, which may still be null if nothing has set it; other ids go to
    * the parent.
    */
   public ModelObject getOneToOneRelationshipValue(final T object
      , final int relationshipId)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(
         relationshipId != 0);
      switch (relationshipId)
      {
         case USER_INFO_RELATIONSHIP_ID:
         {
            return object.getUserInfo();
         }
         default:
         {
            return super.getOneToOneRelationshipValue(object, relationshipId);
         }
      }
   }
   
   public static final String CLASS_NAME = "user_added_event";
   
   public static final String FULL_CLASS_NAME
      = "ramona_protocol" + "." + CLASS_NAME;
   
   public static final int CLASS_ID = 75;
   
   /**
    * Shared definition, returned by UserAddedEventBase.getDefinition and passed as owner to the
    * relationship definition.
    */
   public static final UserAddedEventClass<UserAddedEvent> CLASS_DEFINITION
      = new UserAddedEventClass<UserAddedEvent>();
   
   public static final String USER_INFO_RELATIONSHIP_NAME = "user_info";
   
   /**
    * Case label in both relationship hooks; it must not collide with a parent relationship id,
    * since matching ids are handled here first.
    */
   public static final int USER_INFO_RELATIONSHIP_ID = 65;
   
   private static OneToOneRelationshipDefinition<? extends UserInfo> USER_INFO_DEFINITION
      = null;
}
