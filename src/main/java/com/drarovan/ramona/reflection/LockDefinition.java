/*
 * Stores an object's lock as a single string property. write records the current owner's user ID
 * or name, chosen by the write options, and records an empty string when no one owns the lock.
 * readIntoObject reverses this, taking the ID or name branch from the read options, so the read
 * mode must match the mode used for writing.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.User;
import com.drarovan.ramona.model_interface.ILockDefinition;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.ramona.type.LockType;

import java.io.IOException;

public class LockDefinition extends MemberDefinition implements ILockDefinition
{
	public LockDefinition(String name, int id, ClassDefinition< ? extends ModelObject> declaringClassDefinition)
	{
		super(name, id, declaringClassDefinition);
	}

	@Override
	public LockType getType()
	{
		return LockType.getInstance();
	}

	@Override
	public Lock getMember(ModelObject object)
	{
		final ClassDefinition definition = object.getDefinition();
		return definition.getLock(object, getID());
	}

	protected void readIntoObject(ObjectInput input, ReadOptions options, TypeIdentifier typeIdentifier, ModelObject object) throws SerializationException,
		IOException
	{
		final String lockString = typeIdentifier.readAsString(input);

		// An empty string stands for an unowned lock, so there is nothing to restore.
		if (!lockString.isEmpty())
		{
			final Lock lock = getMember(object);

			// In ID mode the string is parsed as the owner's user ID. In name mode it only sets
			// the last owner's display name.
			if (options.shouldReadLockUserIdsInsteadOfNames())
			{
				try
				{
					final int userId = StringUtilities.parseInt(lockString);
					lock.initOwnerUserId(userId);
				}
				catch (ParseException e)
				{
				}
			}
			else
			{
				// This is the owner name that write produces in name mode.
				lock.initLastOwnerDisplayName(lockString);
			}
		}
	}

	public void write(ModelObject object, ObjectOutput output, WriteOptions options) throws IOException
	{
		// The string value must sit between the property begin and end markers.
		output.writePropertyBegin(getPropertyIdentifier());

		final Lock lock = getMember(object);
		final User currentOwner = lock.getCurrentOwner();
		final String lockString;

		// For example, an owner with ID 42 is written as "42" in ID mode and as the owner's name
		// otherwise.
		if (options.shouldWriteLockUserIdsInsteadOfNames())
			lockString = currentOwner != null ? String.valueOf(currentOwner.getId()) : "";
		else
			lockString = currentOwner != null ? currentOwner.getName() : "";

		output.writeString(lockString);
		output.writePropertyEnd();
	}
}
