/*
 * Hooks that an object manager calls around operation invocations and property writes; by default
 * they all do nothing. A recorder is bound to one manager with install and unbound with uninstall.
 * A static count of installed recorders lets get return null at once when none exist, before
 * asking the context's manager.
 */
package com.drarovan.ramona.core;

import com.drarovan.projects.RamonaCoreJavaProject;

public abstract class ObjectManagerRecorder {
	/**
	 * Shared by all recorders; install and uninstall must pair up so it never drops below zero.
	 */
	static private int INSTALLED_RECORDER_COUNT = 0;
	private ObjectManager mObjectManager;
	
	/**
	 * Returns null if no recorder is installed anywhere or the context has no object manager;
	 * otherwise whatever recorder that manager reports.
	 */
	static public ObjectManagerRecorder get(ModelObject context) {
		if (INSTALLED_RECORDER_COUNT == 0) {
			return null;
		}
		final ObjectManager objectManager = context.getObjectManager();
		if (objectManager != null) {
			return objectManager.getRecorder();
		} else {
			return null;
		}
	}
	
	public void startedInvokingOperation(Operation operation, Object[] arguments) {
	}
	
	public void finishedInvokingOperation() {
	}
	
	public void startedSettingPropertyValue(Property<?> property, Object newValue) {
	}
	
	public void finishedSettingPropertyValue() {
	}

	public ObjectManager getObjectManager() {
		return mObjectManager;
	}
	
	/**
	 * Allowed once per instance, on the manager's thread, and never with a null manager.
	 */
	protected void install(ObjectManager objectManager) {
		assert RamonaCoreJavaProject.nick(mObjectManager == null);
		assert RamonaCoreJavaProject.nick(objectManager != null);
		assert RamonaCoreJavaProject.nick(objectManager.isObjectManagerThread());
		mObjectManager = objectManager;
		++INSTALLED_RECORDER_COUNT;
		assert RamonaCoreJavaProject.nick(INSTALLED_RECORDER_COUNT > 0);
	}
	
	protected void uninstall() {
		assert RamonaCoreJavaProject.nick(mObjectManager != null);
		mObjectManager = null;
		--INSTALLED_RECORDER_COUNT;
		assert RamonaCoreJavaProject.nick(INSTALLED_RECORDER_COUNT >= 0);
	}
}
