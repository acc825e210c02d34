/*
 * Receives service additions, removals, renames and property changes, identified by service id.
 */
package com.drarovan.base.client;

public interface RemoteServicesListener {

	void serviceAdded(RemoteServiceInfo serviceInfo);

	void serviceRemoved(int id);

	void serviceRenamed(int id, String newName);

	void propertyChanged(int id, String property, String value);

}
