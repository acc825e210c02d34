/*
 * Holds the state of a successful login response: document bytes, the actual user name, a user id,
 * a client id bit count, a semaphore name and an ordered list of UserInfo items. The five scalar
 * fields are set together by initLoginSucceededResponseProperties, or one at a time by the class
 * definition's init methods, and plain getters read them back. The user list is created on the
 * first add and set back to null by a clear, so every reader treats null as an empty list. The
 * public add, remove and clear methods assert the object-manager thread and then delegate to the
 * do* methods, which the definition class also calls directly.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ByteArrayAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.protocol.RamonaProtocolModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LoginSucceededResponseBase extends LoginResponse
   implements ILoginSucceededResponseBase
{
   protected LoginSucceededResponseBase()
   {
   }
   
   /**
    * Sets all five scalar fields in one step and leaves the users list alone, so on a new object
    * that list stays null.
    */
   protected final void initLoginSucceededResponseProperties(
            byte[] documentData, String actualUserName, int userId, int clientIdBitCount, String requestQueueCapacitySemaphoreName)
   {
      mDocumentData = documentData;
      mActualUserName = actualUserName;
      mUserId = userId;
      mClientIdBitCount = clientIdBitCount;
      mRequestQueueCapacitySemaphoreName = requestQueueCapacitySemaphoreName;
   }

   @Override
   public LoginSucceededResponse clone()
   {
      // The cast to LoginSucceededResponse throws ClassCastException for any other subclass;
      // ObjectCloner does the actual copy.
      return new ObjectCloner().cloneObject( (LoginSucceededResponse) this );
   }

   @Override
   public LoginSucceededResponseClass<? extends LoginSucceededResponse> getDefinition()
   {
      return LoginSucceededResponseClass.CLASS_DEFINITION;
   }
   
   /**
    * Builds a new wrapper on each call that binds this object to the shared document_data
    * definition; nothing is cached here.
    */
   protected ByteArrayAttribute getDocumentDataAttribute()
   {
      
      assert checkIsObjectManagerThread();
      return
         new ByteArrayAttribute
         (
            this,
            getDefinition().getDocumentDataAttributeDefinition()
         );
                
   }
   
   @Override
   public byte[] getDocumentData()
   {
      
      
      return mDocumentData;
   }
   
   /**
    * Stays null until it is set, and getDocumentData returns this stored reference itself.
    */
   protected byte[] mDocumentData = null;
   
   protected StringAttribute getActualUserNameAttribute()
   {
      
      assert checkIsObjectManagerThread();
      return
         new StringAttribute
         (
            this,
            getDefinition().getActualUserNameAttributeDefinition()
         );
                
   }
   
   @Override
   public String getActualUserName()
   {
      
      
      return mActualUserName;
   }
   
   protected String mActualUserName = "";
   
   protected Int32Attribute getUserIdAttribute()
   {
      
      assert checkIsObjectManagerThread();
      return
         new Int32Attribute
         (
            this,
            getDefinition().getUserIdAttributeDefinition()
         );
                
   }
   
   @Override
   public int getUserId()
   {
      
      
      return mUserId;
   }
   
   protected int mUserId = 0;
   
   protected Int32Attribute getClientIdBitCountAttribute()
   {
      
      assert checkIsObjectManagerThread();
      return
         new Int32Attribute
         (
            this,
            getDefinition().getClientIdBitCountAttributeDefinition()
         );
                
   }
   
   @Override
   public int getClientIdBitCount()
   {
      
      
      return mClientIdBitCount;
   }
   
   protected int mClientIdBitCount = 0;
   
   /**
    * Null until the first add and null again after a clear of a non-empty list, so each reader
    * below checks for null first.
    */
   protected List< UserInfo > mUsers;
   
   @Override
   public List<? extends UserInfo> getUsers()
   {
      
      
      assert checkIsObjectManagerThread();
      // Callers get an unmodifiable view, so changes have to go through addUser, removeUser or
      // clearUsers; the view follows later adds and removes for as long as mUsers refers to the
      // same list.
      return ( mUsers == null ) ? Collections.< UserInfo >emptyList() : Collections.unmodifiableList( mUsers );
      
   }
   
   protected OneToManyRelationship<? extends UserInfo> getUsersRelationship()
   {
      
      
      assert checkIsObjectManagerThread();
      return new OneToManyRelationship<>( this, getDefinition().getUsersRelationshipDefinition() );
      
   }
   
   @Override
   public int getUserCount()
   {
      
      assert checkIsObjectManagerThread();
      return (mUsers == null) ? 0 : mUsers.size();
   }

   @Override
   public UserInfo getUserAt(int index)
   {
      // The index must lie in 0 to count minus 1; with a null list the count is 0, so every index
      // fails this check.
      assert RamonaProtocolModule.check( index >= 0 );
      assert RamonaProtocolModule.check( index < getUserCount() );
      
      assert checkIsObjectManagerThread();
      return mUsers.get(index);
   }
   
   @Override
   public int getUserIndex( IUserInfo user )
   {
      assert RamonaProtocolModule.check( (user != null) );
      assert RamonaProtocolModule.check( user instanceof UserInfo );
      
      assert checkIsObjectManagerThread();
      // Returns -1 when the list was never created, which matches what indexOf returns for an item
      // that is not there.
      return (mUsers == null) ? -1 : mUsers.indexOf(user);
   }
   
   
   public void addUser(UserInfo user, int index)
   {
      
      assert checkIsObjectManagerThread();
      doAddUser(user, index);
   }
   
   /**
    * Appends by inserting at the current count; with 3 users the new one goes to index 3.
    */
   public final void addUser(UserInfo user)
   {
      
      assert checkIsObjectManagerThread();
      addUser(user, getUserCount());
   }
   
   public void clearUsers()
   {
      
      assert checkIsObjectManagerThread();
      doClearUsers();
   }
   
   public void removeUser(UserInfo user)
   {
      
      
      assert checkIsObjectManagerThread();
      // The position is looked up before delegating, and doRemoveUser removes by that position;
      // mUsers must be non-null here because indexOf is called on it directly.
      doRemoveUser(user, mUsers.indexOf(user));
   }
   
   
   
   
   
   
   
   public void doAddUser( UserInfo user, int index )
   {
      // A null user is rejected even with assertions disabled, unlike the duplicate and range
      // checks that follow.
      if (user == null) throw new IllegalArgumentException();
             
      assert RamonaProtocolModule.check( ( mUsers == null ) || ( ! mUsers.contains( user ) ) );
      // The index may equal the count, which appends; with 2 users the allowed indexes are 0, 1
      // and 2.
      assert RamonaProtocolModule.check( ( index >= 0 ) && ( index <= getUserCount() ) );
      assert checkIsObjectManagerThread();
      
      if ( mUsers == null )
      {
         // This is only the starting capacity; the ArrayList grows as users are added.
         final int INITIAL_LIST_SIZE = 10;
         mUsers = new ArrayList<>( INITIAL_LIST_SIZE );
      }
      mUsers.add( index, user );
   }
   
   protected void doRemoveUser( UserInfo user, int index )
   {
      assert RamonaProtocolModule.check( user != null );
      assert RamonaProtocolModule.check( mUsers != null );
      assert RamonaProtocolModule.check( mUsers.contains( user ) );
      assert RamonaProtocolModule.check( ( index >= 0 ) && ( index < mUsers.size() ) );
      // The given index must hold this same user, so the item checked and the item removed by
      // position are the same.
      assert RamonaProtocolModule.check( mUsers.get( index ).equals( user ) );
      assert checkIsObjectManagerThread();
      
      mUsers.remove( index );
   }
   
   protected void doClearUsers()
   {
      assert checkIsObjectManagerThread();
      
      
      // An empty list is left as it is; a non-empty one is dropped to null rather than emptied in
      // place, so a view returned earlier by getUsers still shows the old items.
      if (mUsers != null && !mUsers.isEmpty())
      {
         mUsers = null;
      }
   }
   
   protected StringAttribute getRequestQueueCapacitySemaphoreNameAttribute()
   {
      
      assert checkIsObjectManagerThread();
      return
         new StringAttribute
         (
            this,
            getDefinition().getRequestQueueCapacitySemaphoreNameAttributeDefinition()
         );
                
   }
   
   @Override
   public String getRequestQueueCapacitySemaphoreName()
   {
      
      
      return mRequestQueueCapacitySemaphoreName;
   }
   
   protected String mRequestQueueCapacitySemaphoreName = "";

   
   
}
