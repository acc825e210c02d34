package com.drarovan.ramona.core;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A set of locks that are handled together, plus a flag that tells whether pending changes should be aborted.
 */
public class LockSet 
{
	/**
	 * Duplicates collapse because this is a HashSet, and members compare by parent instance plus
	 * definition.
	 */
	public void 	    addLock(Lock lock) 	{assert nick(lock != null); mLocks.add(lock);}
	
	/**
	 * As a convenience, this method makes it easier for clients to figure out which locks are needed to move a model object or to add it to a new parent. It adds the
	 * deletion locks of all the objects from the parent of the moved object and from the new parent up to, but not including, their common ancestor.
	 * 
	 * @param objectToMove - the object being moved.
	 * @param newParent - The new parent.
	 */
	public void addMoveLocks(ModelObject objectToMove, ModelObject newParent)
	{
		assert nick(objectToMove != null);
		assert nick(newParent != null);
		assert nick(objectToMove.getObjectManager() != null);
		assert nick(objectToMove.getObjectManager() == newParent.getObjectManager());
		assert nick(objectToMove != newParent);
		assert nick(objectToMove.getLockNeededForObjectDeletion() != null);
		
		// The common ancestor's own lock is never added. Example: moving C from A/B/C to A/D adds
		// the deletion locks of B and D but not of A, and never of C itself.
		ModelObject commonAncestor = RamonaUtilities.getCommonAncestor(objectToMove, newParent);
		assert nick(commonAncestor != null);
		
		assert nick(objectToMove.hasAncestor(commonAncestor));
		assert nick(newParent.hasAncestor(commonAncestor));

		// add the locks for the source hierarchy change (from the parent of objectToMove up to but not including the common ancestor)
		ModelObject current = objectToMove.getParent();
		// Ends because the asserts above guarantee commonAncestor is on objectToMove's parent
		// chain.
		while (current != commonAncestor)
		{
			final Lock deleteLock = current.getLockNeededForObjectDeletion();
			if (deleteLock != null)
				addLock(deleteLock);
			
			current = current.getParent();
		}
		
		// add the locks for the destination hierarchy change (from the new parent up to but not including the common anscestor)
		current = newParent;
		// When newParent is itself the common ancestor, this loop adds nothing.
		while (current != commonAncestor)
		{
			final Lock deleteLock = current.getLockNeededForObjectDeletion();
			if (deleteLock != null)
				addLock(deleteLock);

			current = current.getParent();
		}
	}
	
	/**
	 * Allows the user to pull out the actual locks that make up this lock set.
	 * @return The set of locks in this lock set.
	 */
	Set<Lock> getLocks()
	{
		return Collections.unmodifiableSet(mLocks);
	}
	
	/**
	 * Tests whether two locksets contain the same locks.
	 * @param other - the other lock set to compare with.
	 * @return True if the two lock sets contain the same locks, false otherwise.
	 */
	public boolean isSameLockSet(LockSet other)
	{
		// Compares only the locks, ignoring order. The abort flag is not compared.
		return mLocks.equals(other.mLocks);
	}

	/**
	 * Marks that the changes associated with this lock set should not take place.
	 */
	public void abortChanges()
	{
		// One-way: no method clears the flag again.
		mShouldAbortChanges = true;
	}
	
	/**
	 * Test whether it is necessary to abort the changes or not (see abortChanges)
	 * @return true if it is necessary to abort the changes.
	 */
	public boolean shouldAbortChanges()
	{
		return mShouldAbortChanges;
	}
	
	private final Set<Lock>		mLocks 				= new HashSet<Lock>();
	private boolean				mShouldAbortChanges;

}
