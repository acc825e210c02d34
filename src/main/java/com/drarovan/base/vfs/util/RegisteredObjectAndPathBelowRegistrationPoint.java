/*
 * Holds the result of a registry lookup: the object found at the nearest registered path and the
 * remaining path below that point, which is the root path when the registration was on the
 * looked-up path itself.
 */
package com.drarovan.base.vfs.util;

import com.drarovan.base.vfs.FilePath;

public class RegisteredObjectAndPathBelowRegistrationPoint<T>
{
	public RegisteredObjectAndPathBelowRegistrationPoint (FilePath filePath, T registeredObject)
	{
		mFilePath = filePath;
		mRegisteredObject = registeredObject;
	}

	public FilePath getPathBelowRegistrationPoint ()
	{
		return mFilePath;
	}

	public T getRegisteredObject ()
	{
		return mRegisteredObject;
	}
	
	private final FilePath mFilePath;
	private final T mRegisteredObject;
}
