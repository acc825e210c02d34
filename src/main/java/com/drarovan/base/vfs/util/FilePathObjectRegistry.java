package com.drarovan.base.vfs.util;

import com.drarovan.base.vfs.FilePath;

import java.util.HashMap;
import java.util.Map;

public class FilePathObjectRegistry<T>
{
	/**
	 * Registers an object at the provided path. The provided path can have both branches and ancestors registrations
	 * (i.e. if something is already registered for the parent or child of the given path). 
	 *  
	 * @param path The path to register the object at.
	 * @param object The object to register.
	 */
	public void register (FilePath path, T object)
	{
		// A second registration at the same path replaces the first one.
		mFilePathToObjectMap.put(path, object);
	}

	/**
	 * Checks the path itself, then each parent in turn; the nearest registration wins. Returns
	 * null when nothing on that chain is registered.
	 */
	public RegisteredObjectAndPathBelowRegistrationPoint<T> getRegisteredObjectAndPathBelowRegistrationPoint (FilePath filePath)
	{
		FilePath current = filePath;
		
		while (current != null)
		{
			T registeredObject = mFilePathToObjectMap.get (current);
			// A null object counts as no registration, so the search moves on to the parent.
			if (registeredObject != null)
				return new RegisteredObjectAndPathBelowRegistrationPoint<T> (filePath == current
					? FilePath.ROOT
					: filePath.getPathBelow (current)
					, registeredObject);
			current = current.getParent();
		}
		
		return null;
	}
	
	private final Map<FilePath, T> mFilePathToObjectMap = new HashMap<> (3);
}
