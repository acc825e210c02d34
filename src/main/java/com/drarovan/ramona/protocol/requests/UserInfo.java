/*
 * Names a user by name and numeric id. create fills both fields, runs afterConstruction and then
 * asserts the invariants.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;

public class UserInfo extends UserInfoBase implements IUserInfo
{
   public static UserInfo create(final String userName, final int userId)
   {
      final UserInfo object = new UserInfo();
      // Fields are set before afterConstruction so that step and the invariant check see the final
      // name and id.
      object.initUserInfo(userName, userId);
      object.afterConstruction();
      assert RamonaProtocolModule.check(object.isInvariantValid());
      return object;
   }
   
   protected UserInfo()
   {
   }
   
   protected final void initUserInfo(final String userName, final int userId)
   {
      initUserInfoProperties(userName, userId);
   }
}
