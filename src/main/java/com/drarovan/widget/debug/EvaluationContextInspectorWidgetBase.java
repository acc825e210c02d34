package com.drarovan.widget.debug;

/**
 * Base for the evaluation context inspector. It holds an untyped data model attribute and provides
 * an evaluation context to descendant widgets.
 */
public abstract class EvaluationContextInspectorWidgetBase extends com.drarovan.widget.base.CellWidget implements com.drarovan.widget.debug.iface.IEvaluationContextInspectorWidgetBase {
	
	protected EvaluationContextInspectorWidgetBase() {
	}
	
	protected final void initEvaluationContextInspectorWidgetProperties() {
	}
	
	/**
	 * Called before disposing to release any resources created by an object. Anything that touches the database or is created dynamically must be cleaned up here or else a memory leak will occur.
	 */
	@Override
	public void dispose() {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(!hasBeenDisposed());
		
		//dispose attribute
		setDataModel(null);
		
		if (gDataModelListenersMap != null) {
			gDataModelListenersMap.remove(this);
		}
		super.dispose();
	}
	
	/**
	 * Create a recursive copy of this object.
	 * This is meant as a convenience method.
	 */
	@Override
	public EvaluationContextInspectorWidget clone() {
		return new com.drarovan.ramona.core.ObjectCloner().cloneObject((com.drarovan.widget.debug.EvaluationContextInspectorWidget)this);
	}
	
	/**
	 * Returns class information about this object.
	 */
	@Override
	public EvaluationContextInspectorWidgetClass<? extends com.drarovan.widget.debug.EvaluationContextInspectorWidget> getDefinition() {
		return EvaluationContextInspectorWidgetClass.CLASS_DEFINITION;
	}
	
	/**
	 * Returns the data model attribute.
	 */
	@Override
	public com.drarovan.ramona.core.Property<?> getDataModelProperty() {
		return getDataModelAttribute();
	}
	
	/**
	* Callback used to connect to abstract property in subclass. Override in subclass to initialize database based on changing property.
	*
	* @param dataModel  Data model to connect to.
	*/
	
	protected void connectToDataModel(java.lang.Object dataModel) {
		// doSetDataModel calls these hooks only with non-null values.
		assert dataModel != null;
		
	}
	
	/**
	* Callback used to disconnect from dataModel. Override in subclass to deinitialize.
	*
	* @param dataModel  Data model to disconnect from.
	*/
	
	protected void disconnectFromDataModel(java.lang.Object dataModel) {
		assert dataModel != null;
		
	}
	
	@Override
	public com.drarovan.ramona.core.AnyAttribute getDataModelAttribute() {
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.AnyAttribute(this, getDefinition().getDataModelAttributeDefinition());
	}
	
	
	@Override
	public java.lang.Object getDataModel() {
		assert checkIsObjectManagerThread();
		return mDataModel;
	}
	
	
	@Override
	public void setDataModel(java.lang.Object value) {
		assert checkIsObjectManagerThread();
		doSetDataModel(value);
	}
	
	
	/**
	 * Called by setDataModel. Override this when customization is needed.
	 */
	protected void doSetDataModel(java.lang.Object value) {
		assert checkIsObjectManagerThread();
		// Change rules: null to non-null, or non-null to a value it does not equal. Null to null
		// and equal values do nothing.
		if (((mDataModel == null) && (value != null)) || ((mDataModel != null) && !mDataModel.equals(value))) {
			java.lang.Object oldValue = mDataModel;
			// The order is: disconnect the old value, store the new one, connect it, run
			// dataModelChanged, then notify listeners with both values.
			if (oldValue != null) {
				disconnectFromDataModel(oldValue);
			}
			mDataModel = value;
			if (value != null) {
				connectToDataModel(value);
			}
			dataModelChanged(oldValue);
			if (gDataModelListenersMap != null) {
				com.drarovan.base.values.ValueChangedEventListenerList<java.lang.Object> listeners = gDataModelListenersMap.get(this);
				if (listeners != null) {
					com.drarovan.ramona.core.AnyAttribute attribute = getDataModelAttribute();
					listeners.fireValueChanged(attribute, value, oldValue);
				}
			}
		}
	}
	
	protected void dataModelChanged(java.lang.Object oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	@Override
	@SuppressWarnings("unchecked")public void addDataModelListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Object>> listener) {
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(!hasBeenDisposed());
		// The static map is created on the first listener added by any instance.
		if (gDataModelListenersMap == null) {
			gDataModelListenersMap = new java.util.HashMap<com.drarovan.widget.debug.EvaluationContextInspectorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<java.lang.Object>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<java.lang.Object> listeners = gDataModelListenersMap.get(this);
		if (listeners == null) {
			listeners = new com.drarovan.base.values.ValueChangedEventListenerList<java.lang.Object>();
			gDataModelListenersMap.put(this, listeners);
		}
		listeners.addListener((com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Object>>)listener);
	}
	
	@Override
	@SuppressWarnings("unchecked")public void removeDataModelListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Object>> listener) {
		assert checkIsObjectManagerThread();
		// Removing before any listener was ever added fails this assertion. With assertions off,
		// it is a no-op.
		assert com.drarovan.widget.debug.DebugWidgetsModule.check(gDataModelListenersMap != null);
		
		if (gDataModelListenersMap != null) {
			com.drarovan.base.values.ValueChangedEventListenerList<java.lang.Object> listeners = gDataModelListenersMap.get(this);
			if (listeners != null) {
				listeners.removeListener((com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<java.lang.Object>>)listener);
				// The entry is dropped when empty, so the map does not hold widgets without
				// listeners.
				if (listeners.getListenerCount() == 0) {
					gDataModelListenersMap.remove(this);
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
	
	private static java.util.HashMap<com.drarovan.widget.debug.EvaluationContextInspectorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<java.lang.Object>> gDataModelListenersMap;
	
	protected java.lang.Object mDataModel = null;
	
	@Override
	public boolean providesVariables() {
		return true;
	}
	
	private com.drarovan.ramona.expression.eval.EvaluationContext mEvaluationContextForDescendants;
	
	@Override
	public com.drarovan.ramona.expression.eval.EvaluationContext getEvaluationContextForDescendants() {
		// Only valid while attached to a display. The context is built on first request and then
		// cached.
		assert isAttachedToADisplay();
		
		assert providesVariables();
		 if (mEvaluationContextForDescendants == null) {
			 mEvaluationContextForDescendants = createEvaluationContextForDescendants();
		 }
		 return mEvaluationContextForDescendants;
	}
	
	@Override
	protected void aboutToDetatchFromDisplay() {
		assert providesVariables();
		super.aboutToDetatchFromDisplay();
		
		// The cache is cleared on detach, so a later attachment builds a fresh context.
		mEvaluationContextForDescendants = null;
	}
	
	@Override
	protected void addVariables(com.drarovan.ramona.expression.eval.EvaluationContext context) {
		super.addVariables(context);
		// Expressions in descendants see the data model as "data_model" through an attribute
		// wrapper, not as a copied value.
		context.addLocalVariable("data_model", getDataModelAttribute());
	}
	
}
