/*
 * Deep-copies one or more model objects and keeps a two-way map between each original and its
 * clone, so an object reached more than once is cloned only once. cloneObjects resets the state,
 * records the roots and passes itself to each root's class definition, through which clones are
 * registered with aboutToCloneObject. While added-to-ancestor calls are held back, afterClone runs
 * on every clone and afterDocumentCloned on those that asked for it, both newest first. The hold
 * is then lifted and callAddedToAncestors runs on each root's clone. The mappings stay readable
 * until the next clone run.
 */
package com.drarovan.ramona.core;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.collection.IdentityModelObjectHashMap;
import com.drarovan.ramona.reflection.ClassDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ObjectCloner {
	/**
	 * Roots of the current run, read by getRootObjectToClone; null between clear and the
	 * assignment in cloneObjects.
	 */
	private Collection<? extends ModelObject> mRootObjectsToClone;
	
	/**
	 * Needs a non-null, non-empty root collection and non-null options. Any mappings from an
	 * earlier call are discarded first.
	 */
	public final void cloneObjects(Collection<? extends ModelObject> rootObjects, CloneOptions cloneOptions) {
		assert RamonaCoreJavaProject.nick(rootObjects != null);
		assert RamonaCoreJavaProject.nick(!rootObjects.isEmpty());
		assert RamonaCoreJavaProject.nick(cloneOptions != null);
		
		// Lets one cloner be reused, but clones from a previous run can no longer be looked up
		// afterwards.
		clear();
		
		mRootObjectsToClone = rootObjects;

		// Held until every clone exists and both after-hooks have run; the matching end call comes
		// just before the final loop.
		ModelObject.beginPreventCallingAddedToAncestor();
		for (ModelObject object : rootObjects) {
			assert RamonaCoreJavaProject.nick(object != null);
			final ClassDefinition classDef = object.getDefinition();
			if (!mObjectThatWasClonedToClonedObjectMap.containsKey(object)) {
				// this object might have already been cloned, as it
				// might have been reached on the clone of another object
				classDef.cloneObject(object, cloneOptions, this);
			}
		}
		
		// afterClone runs on all clones before any afterDocumentCloned, and callAfterClone asserts
		// the hold is still on.
		callAfterClone();
		callAfterDocumentCloned();
		ModelObject.endPreventCallingAddedToAncestor();
		
		// call added to ancestors on all objects
		for (ModelObject object : rootObjects) {
			// Each root has a clone here, either from its own cloneObject call or because it was
			// reached while cloning an earlier root.
			final ModelObject clonedObject = getClonedObject(object);
			assert RamonaCoreJavaProject.nick(clonedObject != null);
			clonedObject.callAddedToAncestors();
			assert RamonaCoreJavaProject.nick(clonedObject.isInvariantValid());
		}
	}
	
	/**
	 * Runs a one-root clone, then reads the copy back from the map; the clone is expected to have
	 * the original's exact runtime class.
	 */
	public final <T extends ModelObject> T cloneObject(T object, CloneOptions cloneOptions) {
		assert RamonaCoreJavaProject.nick(object != null);
		cloneObjects(Collections.singleton(object), cloneOptions);
		@SuppressWarnings("unchecked")
		T clonedObject = getClonedObject(object);
		assert RamonaCoreJavaProject.nick(clonedObject.getClass() == object.getClass());
		return clonedObject;
	}
	
	public final <T extends ModelObject> T cloneObject(T object) {
		return cloneObject(object, CloneOptions.DEFAULT);
	}

	/**
	 * Returns the first root, in the collection's iteration order, that is the context itself or
	 * one of its ancestors, or null if none is. Valid only once a run has set the roots.
	 */
	public ModelObject getRootObjectToClone(IModelObject context) {
		assert RamonaCoreJavaProject.nick(mRootObjectsToClone != null);
		assert RamonaCoreJavaProject.nick(!mRootObjectsToClone.isEmpty());
		assert RamonaCoreJavaProject.nick(context != null);
		for (ModelObject rootObject : mRootObjectsToClone) {
			if (context == rootObject || context.hasAncestor(rootObject)) {
				return rootObject;
			}
		}
		return null;
	}

	/**
	 * Registers a new clone against its original; each original may be registered only once per
	 * run, on the object manager thread.
	 */
	public void aboutToCloneObject(ModelObject clonedObject, ModelObject objectToBeCloned) {
		assert RamonaCoreJavaProject.nick(clonedObject != null);
		assert RamonaCoreJavaProject.nick(objectToBeCloned != null);
		assert RamonaCoreJavaProject.nick(!mObjectThatWasClonedToClonedObjectMap.containsKey(objectToBeCloned));
		assert objectToBeCloned.checkIsObjectManagerThread();
		
		mClonedObjectToObjectThatWasClonedMap.put(clonedObject, objectToBeCloned);
		mObjectThatWasClonedToClonedObjectMap.put(objectToBeCloned, clonedObject);
		// Appended in registration order, which the after-hooks walk backwards.
		mClonedObjects.add(clonedObject);

		if (clonedObject.wantsAfterDocumentCloned()) {
			// Created only when the first clone that wants the hook appears.
			if (mClonedObjectsThatWantAfterDocumentCloned == null) {
				mClonedObjectsThatWantAfterDocumentCloned = new ArrayList<ModelObject>();
			}
			mClonedObjectsThatWantAfterDocumentCloned.add(clonedObject);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModelObject> T getClonedObject(T objectThatWasCloned) {
		assert RamonaCoreJavaProject.nick(objectThatWasCloned != null);
		return (T) mObjectThatWasClonedToClonedObjectMap.get(objectThatWasCloned);
	}
	
	@SuppressWarnings("unchecked")
	public <T extends IModelObject> T getObjectThatWasCloned(T clonedObject) {
		assert RamonaCoreJavaProject.nick(clonedObject != null);
		assert RamonaCoreJavaProject.nick(mClonedObjectToObjectThatWasClonedMap.get(clonedObject) != null);
		return (T) mClonedObjectToObjectThatWasClonedMap.get(clonedObject);
	}
	
	/**
	 * With clones registered as A, B, C, afterClone is called on C, then B, then A.
	 */
	private void callAfterClone() {
		assert RamonaCoreJavaProject.nick(ModelObject.shouldPreventCallingAddedToAncestor());
		// Iterate in reverse order of cloning.
		for (int i = mClonedObjects.size() - 1; i >= 0; --i) {
			final ModelObject clonedObject = mClonedObjects.get(i);
			final ModelObject objectThatWasCloned = getObjectThatWasCloned(clonedObject);
			assert RamonaCoreJavaProject.nick(objectThatWasCloned != null);
			clonedObject.afterClone(objectThatWasCloned);
		}
	}
	
	private void callAfterDocumentCloned() {
		// Null means no clone in this run asked for the hook.
		if (mClonedObjectsThatWantAfterDocumentCloned != null) {
			// Iterate in reverse order of cloning.
			for (int i = mClonedObjectsThatWantAfterDocumentCloned.size() - 1; i >= 0; --i) {
				final ModelObject clonedObject = mClonedObjectsThatWantAfterDocumentCloned.get(i);
				clonedObject.afterDocumentCloned();
			}
		}
	}
	
	/**
	 * Empties both maps and the clone list and drops the roots and hook list, leaving the cloner
	 * as if new.
	 */
	private void clear() {
		mRootObjectsToClone = null;
		
		mClonedObjectToObjectThatWasClonedMap.clear();
		mObjectThatWasClonedToClonedObjectMap.clear();

		if (mClonedObjectsThatWantAfterDocumentCloned != null) {
			mClonedObjectsThatWantAfterDocumentCloned.clear();
			mClonedObjectsThatWantAfterDocumentCloned = null;
		}

		mClonedObjects.clear();

		assert RamonaCoreJavaProject.nick(mClonedObjectToObjectThatWasClonedMap.isEmpty());
		assert RamonaCoreJavaProject.nick(mObjectThatWasClonedToClonedObjectMap.isEmpty());
		assert RamonaCoreJavaProject.nick(mClonedObjectsThatWantAfterDocumentCloned == null || mClonedObjectsThatWantAfterDocumentCloned.isEmpty());
		assert RamonaCoreJavaProject.nick(mClonedObjects.isEmpty());
	}

	/**
	 * Clone to original; read by getObjectThatWasCloned and callAfterClone.
	 */
	private final IdentityModelObjectHashMap mClonedObjectToObjectThatWasClonedMap = new IdentityModelObjectHashMap(50);
	/**
	 * Original to clone; also the check that keeps a shared object from being cloned twice.
	 */
	private final IdentityModelObjectHashMap mObjectThatWasClonedToClonedObjectMap = new IdentityModelObjectHashMap(50);
	/**
	 * Every clone of the run, in registration order.
	 */
	private final List<ModelObject> mClonedObjects = new ArrayList<ModelObject>(50);
	/**
	 * Clones wanting afterDocumentCloned; null until the first one registers, and set back to null
	 * by clear.
	 */
	private List<ModelObject> mClonedObjectsThatWantAfterDocumentCloned;
}
