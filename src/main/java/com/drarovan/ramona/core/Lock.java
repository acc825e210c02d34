package com.drarovan.ramona.core;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import com.drarovan.ramona.reflection.LockDefinition;
import com.drarovan.ramona.type.Type;
import com.drarovan.ramona.type.VoidType;

/**
 * Represents a lock in the model. A lock is owned by at most one user at a time, and ownership
 * can be transferred between the users of the object manager.
 */
public class Lock extends Member
{
	/**
	 * Creates a new Lock instance with the specified parent and definition.
	 * @param parent - the parent object of the lock.
	 * @param definition - the definition of the lock.
	 */
	public Lock(ModelObject parent, LockDefinition definition)
	{
		super(parent);
		assert nick(parent != null);
		assert nick(definition != null);
		
		mDefinition = definition;
	}
	
	/**
	 * Initializes the user id.
	 * 
	 * <p>
	 * Lock synchronization can happen before the session begins. In this case there isn't enough information to know the user that owns the lock. This call saves the
	 * owner user id so it can be used when the session starts. At this point, it will "transfer" ownership to the user.
	 * 
	 * @param ownerUserId - the id of the user who last owned this lock.
	 */
	public void initOwnerUserId(int ownerUserId)
	{
		mOwnerUserId = ownerUserId;
	}
	
	/**
	 * Initializes the name of the user who last owned this lock.
	 * 
	 * <p>
	 * Like {@link #initOwnerUserId(int)}, this saves the owner read with the lock. The lock then goes to the user with this display name once both are
	 * in the same object manager.
	 * 
	 * @param lastOwnerDisplayName - the display name of the user who last owned this lock.
	 */
	public void initLastOwnerDisplayName(String lastOwnerDisplayName)
	{
		mLastOwnerDisplayName = lastOwnerDisplayName;
	}
	
	/**
	 * Picks an owner only if none is set yet. It tries, in order: the saved owner id, then the
	 * last owner's display name, then the current user, then the first user. The field is set
	 * directly, so no ownership-changed event fires and the last owner name is not updated.
	 */
	protected void addedToObjectManager(ObjectManager manager)
	{
		if (mCurrentOwner == null)
		{
			// -1 is the field default and means no owner id was saved through initOwnerUserId.
			if (mOwnerUserId != -1)
			{
				User owner = manager.getUserWithId(mOwnerUserId);
				if (owner != null)
					mCurrentOwner = owner;
			}
			else if (mLastOwnerDisplayName != null && !mLastOwnerDisplayName.isEmpty())
			{
				User owner = manager.getUserWithDisplayName(mLastOwnerDisplayName);
				if (owner != null)
					mCurrentOwner = owner;
			}
			else
			{
				User currentUser = manager.getCurrentUser();
				if (currentUser != null)
					mCurrentOwner = currentUser;
				else if (manager.getUserCount() > 0)
					mCurrentOwner = manager.getUserAt(0);
			}
		}
	}

	/**
	 * The first branch covers the default state: no saved id, no remembered name, and this is the
	 * manager's only user.
	 */
	protected void userAdded(User user)
	{
		if (mCurrentOwner == null)
		{
			User userToTransferTo = null;

			if ((mOwnerUserId == -1) 
							&& (mLastOwnerDisplayName == null)
							&& (user.getObjectManager().getUserCount() == 1))
			{
				/* This is a lock that has no owner (it is in the default state), so it should be transferred to this user */
				userToTransferTo = user;
			}
			else if (mOwnerUserId == user.getId())
			{
				userToTransferTo = user;
			}
			else if (user.getDisplayName().equals(mLastOwnerDisplayName))
			{
				userToTransferTo = user;
			}
			else
			{
				// A local user takes the lock only when no owner id was saved. With a saved id,
				// only the matching user can claim it.
				if ((mOwnerUserId == -1) && (user instanceof LocalUser))
				{
					/* No known owner id, so a local user takes over the lock. */
					userToTransferTo = user;
				}
			}

			if (userToTransferTo != null)
			{
				transferTo(userToTransferTo);
			}
		}
	}

	/**
	 * The display name is kept so that a later user with the same name gets the lock back through
	 * userAdded.
	 */
	protected void userRemoved(User user)
	{
		if (mCurrentOwner == user)
		{
			mCurrentOwner = null;
			mLastOwnerDisplayName = user.getDisplayName();
		}
	}

	@Override
	public LockDefinition	getDefinition	() {return mDefinition;}
	
	/**
	 * Gets the time at which the lock was last edited.
	 * @return The time at which the lock was last edited.
	 */
	public long getLastEditedTime() 	{return mLastEditedTime;}
	
	/**
	 * Gets the current owner of the lock.
	 * @return The current owner of the lock.
	 */
	public User getCurrentOwner() 		{return mCurrentOwner;}
	
	/**
	 * Transfers the current lock to a specified user.
	 * @param toUser - the user to transfer to.
	 */
	public void transferTo(User toUser)
	{
		assert nick(toUser != null);
		assert nick(toUser.getObjectManager() == getObjectManager());
		
		// Transferring to the current owner does nothing and fires no event.
		if (toUser != mCurrentOwner)
		{
			User oldOwner = mCurrentOwner;
			mCurrentOwner = toUser;
			mLastOwnerDisplayName = toUser.getDisplayName();
			toUser.getObjectManager().fireLockOwnershipChanged(this, oldOwner, mCurrentOwner);
		}
	}
	
	/**
	 * Resets the lock state. Only allowed while the lock is not attached to an object manager.
	 */
	public void resetLockState()
	{
		// The saved owner id is not cleared, so addedToObjectManager may still resolve an owner
		// from it.
		assert nick(getObjectManager() == null);
		mCurrentOwner = null;
		mLastOwnerDisplayName = null;
	}
	
	@Override
	public Type getType()
	{
		return VoidType.getInstance();
	}

	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}
	
	
	private final LockDefinition mDefinition;
	/**
	 * Always 0, since the final field is only set here.
	 */
	private final long mLastEditedTime 			= 0;
	private User 	   mCurrentOwner; 
	private String 	   mLastOwnerDisplayName;
	private int 	   mOwnerUserId	= -1;
}
