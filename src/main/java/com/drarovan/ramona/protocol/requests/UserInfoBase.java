/*
 * Holds a user's name and id, exposing them both as plain getters and as attribute wrappers bound
 * to the UserInfoClass definitions for reflective access; clone copies the object through
 * ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;

public abstract class UserInfoBase extends ModelObject implements
   IUserInfoBase
{
   protected UserInfoBase()
   {
   }
   
   protected final void initUserInfoProperties(final String userName
      , final int userId)
   {
      // No null check is made, so a null userName replaces the empty-string default.
      this.mUserName = userName;
      this.mUserId = userId;
   }
   
   public UserInfo clone()
   {
      // Casts this to UserInfo, so the runtime type must be UserInfo or a subclass.
      return new ObjectCloner().cloneObject((UserInfo) this);
   }
   
   public UserInfoClass<? extends UserInfo> getDefinition()
   {
      return UserInfoClass.CLASS_DEFINITION;
   }
   
   /**
    * Asserts the object-manager thread; each call builds a new wrapper rather than returning a
    * cached one.
    */
   protected StringAttribute getUserNameAttribute()
   {
      assert checkIsObjectManagerThread();
      return new StringAttribute(this, getDefinition()
         .getUserNameAttributeDefinition());
   }
   
   public String getUserName()
   {
      return this.mUserName;
   }
   
   /**
    * Empty until initUserInfoProperties assigns the given name.
    */
   protected String mUserName = "";
   
   /**
    * Same thread assertion and fresh wrapper as the name attribute, bound to the user-id
    * definition.
    */
   protected Int32Attribute getUserIdAttribute()
   {
      assert checkIsObjectManagerThread();
      return new Int32Attribute(this, getDefinition()
         .getUserIdAttributeDefinition());
   }
   
   public int getUserId()
   {
      return this.mUserId;
   }
   
   /**
    * Zero until initUserInfoProperties assigns the given id.
    */
   protected int mUserId = 0;
}
