/*
 * Holds a cell widget's single root_object link and notifies registered listeners when it changes.
 * Callers go through setRootObject, which checks the value's type and hands off to
 * doSetRootObject. That method swaps the field, updates parent links if the relationship is
 * strongly owned, runs the rootObjectChanged hook and fires listeners. Listener lists live in one
 * static map shared by all instances and keyed by widget. The map is created on the first
 * registration, and a widget's entry is dropped when its list empties or the widget is disposed.
 * Every accessor asserts that it runs on the object manager thread.
 */
package com.drarovan.widget.debug;

public abstract class DocumentDebuggerWidgetBase extends com.drarovan.widget.base.CellWidget implements com.drarovan.widget.debug.iface.IDocumentDebuggerWidgetBase {
	
	protected DocumentDebuggerWidgetBase() {
	}
	
	/**
	 * Writes the field directly during initialization, so no parent link is set, no hook runs and
	 * no listener is told. The argument must be non-null.
	 */
	protected final void initDocumentDebuggerWidgetProperties(com.drarovan.ramona.core.ModelObject rootObject) {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(rootObject != null);
		mRootObject = rootObject;
	}
	
	/**
	 * Called before disposing to release any resources created by an object. Anything that touches the database or is created dynamically must be cleaned up here or else a memory leak will occur.
	 */
	@Override
	public void dispose() {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(!hasBeenDisposed());
		// Removes this widget's listener list from the shared static map before super.dispose
		// runs, so the map no longer holds the disposed widget as a key.
		if (gRootObjectListenersMap != null) {
			gRootObjectListenersMap.remove(this);
		}
		super.dispose();
	}
	
	/**
	 * Create a recursive copy of this object.
	 * This is meant as a convenience method.
	 */
	@Override
	public com.drarovan.widget.debug.DocumentDebuggerWidget clone() {
		// Copies the object through ObjectCloner, and the cast makes the copy typed as
		// DocumentDebuggerWidget.
		return new com.drarovan.ramona.core.ObjectCloner().cloneObject((com.drarovan.widget.debug.DocumentDebuggerWidget)this);
	}
	
	/**
	 * Returns class information about this object.
	 */
	@Override
	public com.drarovan.widget.debug.DocumentDebuggerWidgetClass<? extends com.drarovan.widget.debug.DocumentDebuggerWidget> getDefinition() {
		return com.drarovan.widget.debug.DocumentDebuggerWidgetClass.CLASS_DEFINITION;
	}
	
	@Override
	public com.drarovan.ramona.core.ModelObject getRootObject() {
		assert checkIsObjectManagerThread();
		return mRootObject;
	}
	
	@Override
	public com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.ramona.core.ModelObject> getRootObjectRelationship() {
		assert checkIsObjectManagerThread();
		// Builds a new wrapper on every call, pairing this widget with the root_object definition;
		// nothing is cached.
		return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.ramona.core.ModelObject>(this, getDefinition().getRootObjectRelationshipDefinition());
	}
	@Override
	public void setRootObject(com.drarovan.ramona.core.IModelObject value) {
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(value instanceof com.drarovan.ramona.core.ModelObject);
		assert checkIsObjectManagerThread();
		doSetRootObject((com.drarovan.ramona.core.ModelObject)value);
	}
	
	protected void doSetRootObject(com.drarovan.ramona.core.ModelObject value) {
		assert value != null;
		assert value instanceof com.drarovan.ramona.core.ModelObject;
		assert checkIsObjectManagerThread();
		
		// Ownership comes from the relationship definition. The definition built in
		// DocumentDebuggerWidgetClass uses Ownership.SHARED, so with it isStrong is false and both
		// parent-link steps below are skipped.
		boolean isStrong = getDefinition().getRootObjectRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		// Comparison uses equals, so setting an equal object does nothing and fires nothing. While
		// the field is still null, the equals call on the non-null value returns false and the
		// change goes ahead.
		if (!value.equals((Object)mRootObject)) {
			com.drarovan.ramona.core.ModelObject oldValue = mRootObject;
			// The field is updated before the hook and listeners run, so getRootObject called
			// inside them already returns the new value.
			mRootObject = value;
			if ((value != null) && isStrong) {
				// Under strong ownership, the new object is reparented to this widget and reported
				// as a descendant before anyone is notified.
				value.setParentRelationship(getDefinition().getRootObjectRelationshipDefinition(), this);
				descendantAdded(value);
			}
			rootObjectChanged(oldValue);
			if (gRootObjectListenersMap != null) {
				com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.ramona.core.ModelObject> listeners = gRootObjectListenersMap.get(this);
				if (listeners != null) {
					com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.ramona.core.ModelObject> relationship = new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.ramona.core.ModelObject>(this, getDefinition().getRootObjectRelationshipDefinition());
					// Listeners receive a new relationship wrapper as the source, plus the new and
					// old values. Nothing fires if no listener was ever registered for this
					// widget.
					listeners.fireValueChanged(relationship, value, oldValue);
				}
			}
			if ((oldValue != null) && isStrong) {
				// The old object's parent link is cleared only after listeners have run, so they
				// still see it attached.
				oldValue.setParentRelationship(null, null);
			}
		}
	}
	
	/**
	 * Empty hook for subclasses; it runs after the field has changed and before listeners fire.
	 */
	protected void rootObjectChanged(com.drarovan.ramona.core.ModelObject oldValue) {
		assert checkIsObjectManagerThread();
	}
	@Override
	@SuppressWarnings("unchecked")public void addRootObjectListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.IModelObject>> listener) {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(!hasBeenDisposed());
		// The shared map is created lazily, on the first registration by any instance.
		if (gRootObjectListenersMap == null) {
			gRootObjectListenersMap = new java.util.HashMap<com.drarovan.widget.debug.DocumentDebuggerWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.ramona.core.ModelObject>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.ramona.core.ModelObject> listeners = gRootObjectListenersMap.get(this);
		if (listeners == null) {
			listeners = new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.ramona.core.ModelObject>();
			gRootObjectListenersMap.put(this, listeners);
		}
		// The unchecked cast lets a listener typed for IModelObject events sit in a list that
		// fires ModelObject events.
		listeners.addListener((com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>>)listener);
	}
	@Override
	@SuppressWarnings("unchecked")public void removeRootObjectListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.IModelObject>> listener) {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// If nothing was ever registered, this assertion fails when assertions are enabled;
		// otherwise the call does nothing.
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(gRootObjectListenersMap != null);
		if (gRootObjectListenersMap != null) {
			com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.ramona.core.ModelObject> listeners = gRootObjectListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener((com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.ramona.core.ModelObject>>)listener);
				// When a widget's list becomes empty, its map entry is removed, so a later add
				// starts a new list.
				if (listeners.getListenerCount() == 0) {
					gRootObjectListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Call after making a change to check if the model adheres to its invariants.
	 */
	@Override
	public void checkInvariant() throws com.drarovan.ramona.core.InvariantFailedException {
		super.checkInvariant();
	}
	
	///Members
	private static java.util.HashMap<com.drarovan.widget.debug.DocumentDebuggerWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.ramona.core.ModelObject>> gRootObjectListenersMap;
	/**
	 * Protected so that DocumentDebuggerWidgetClass, in the same package, can write it directly in
	 * initOneToOneRelationshipValue.
	 */
	protected com.drarovan.ramona.core.ModelObject mRootObject;
}
