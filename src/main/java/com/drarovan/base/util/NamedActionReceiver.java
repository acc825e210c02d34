package com.drarovan.base.util;

/**
 * Interface that can receive named actions, passing them along to some
 * other object that can perform the action or interpret the name.
 */
public interface NamedActionReceiver
{
	/**
	 * Sends a named action to some other object.
	 * 
	 * @param actionName
	 * 		will be a String formatted like a normal method name, format, containing no
	 *      spaces and starting with a verb, like "zoomToFit" or "deleteAll".
	 *
	 * @param action
	 * 		the Runnable to use as the action.
	 */
	void addAction(String actionName, Runnable action);
}
