/*
 * Holds a service's id, type and name with a copy of the given properties; getProperties returns
 * the internal map itself, so edits through it change this object.
 */
package com.drarovan.base.client;

import java.util.HashMap;
import java.util.Map;

/**
 * Info on a service provided by a remote computer. The service can be connected to with a
 * {@link ServiceConnectionUtilities}.
 */
public class RemoteServiceInfo {

	public RemoteServiceInfo(final int id, final String type, final String name, final Map<String, String> properties) {
		mId = id;
		mType = type;
		mName = name;
		// putAll copies the entries, so later changes to the caller's map do not show here.
		mProperties.putAll(properties);
	}

	public int getId() {
		return mId;
	}

	public String getType() {
		return mType;
	}

	public String getName() {
		return mName;
	}

	public Map<String, String> getProperties() {
		return mProperties;
	}

	private final int mId;
	private final String mType;
	private final String mName;
	private final Map<String, String> mProperties = new HashMap<>();

}
