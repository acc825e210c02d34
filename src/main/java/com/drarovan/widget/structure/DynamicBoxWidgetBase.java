/*
 * Holds the data model of a dynamic box and reports changes to it. doSetDataModel detects a real
 * change, disconnects from the old model, stores the new one and connects to it, then calls the
 * dataModelChanged hook and fires the listeners kept for this widget in a static map. The map is
 * created with the first listener, and an entry is dropped when a widget's last listener goes or
 * the widget is disposed. For expressions, the widget offers a data_model variable and caches the
 * evaluation context for its descendants until it is detached from the display.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.structure.iface.IDynamicBoxWidgetBase;

import java.util.HashMap;

/**
 * A box widget which creates its children dynamically depending on the data model. A widget factory is used for creating the widgets for the objects from the data model.
 */
public abstract class DynamicBoxWidgetBase extends com.drarovan.widget.structure.BoxWidget implements IDynamicBoxWidgetBase {
	/**
	 * Non-public constructor
	 */
	protected DynamicBoxWidgetBase() {
	}
	
	/**
	 * Initialise all members
	 *
	 * {@link DynamicBoxWidget#initDynamicBoxWidget(Orientation)} is usually the entry point
	 */
	protected final void initDynamicBoxWidgetProperties() {
	}
	
	@Override
	public void dispose() {
		assert StructureWidgetsModule.check(!hasBeenDisposed());
		// Clearing the model first runs disconnectFromDataModel on the old model and notifies
		// listeners of the change to null while their map entry still exists.
		this.setDataModel(null);
		if (gDataModelListenersMap != null) {
			gDataModelListenersMap.remove(this);
		}
		super.dispose();
	}
	
	@Override
	public com.drarovan.widget.structure.DynamicBoxWidget clone() {
		ObjectCloner cloner = new ObjectCloner();
		return cloner.cloneObject((com.drarovan.widget.structure.DynamicBoxWidget) this);
	}
	
	@Override
	public DynamicBoxWidgetClass<? extends com.drarovan.widget.structure.DynamicBoxWidget> getDefinition() {
		return DynamicBoxWidgetClass.CLASS_DEFINITION;
	}
	
	@Override
	public Property<?> getDataModelProperty() {
		return getDataModelAttribute();
	}
	
	/**
	 * Called after changing data model to allow for connecting to the newly connected data model.
	 */
	protected void connectToDataModel(Object dataModel) {
		// doSetDataModel calls this only with a non-null model, so the assertion holds on that
		// path.
		assert dataModel != null;
	}
	
	/**
	 * Called before changing data model to allow for disconnecting from the about-to-be-disconnected data model.
	 */
	protected void disconnectFromDataModel(Object dataModel) {
		assert dataModel != null;
	}
	
	@Override
	public AnyAttribute getDataModelAttribute() {
		assert checkIsObjectManagerThread();
		return new AnyAttribute(this, getDefinition().getDataModelAttributeDefinition());
	}

	@Override
	public Object getDataModel() {
		assert checkIsObjectManagerThread();
		return mDataModel;
	}
	
	@Override
	public void setDataModel(Object value) {
		assert checkIsObjectManagerThread();		
		doSetDataModel(value); 
	}
	
	protected void doSetDataModel(Object value) {
		assert checkIsObjectManagerThread();		
		// A change is either null to non-null, or a non-null old value not equal to the new one;
		// non-null to null counts because equals(null) is false. Example: old "a" and new "a" is
		// no change, and nothing fires. Old "a" and new null disconnects "a", stores null, skips
		// connect and fires with new null and old "a".
		if ((mDataModel == null && value != null) || (mDataModel != null && !mDataModel.equals(value))) {
			Object _oldValue = mDataModel;
			if (_oldValue != null) {
				disconnectFromDataModel(_oldValue);
			}
			mDataModel = value;
			if (value != null) {
				connectToDataModel(value);
			}
			// The hook runs after mDataModel is updated, so overrides that read getDataModel see
			// the new value, and it runs before the listeners are told.
			dataModelChanged(_oldValue);
			if (gDataModelListenersMap != null) {
				ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
				if (_listeners != null) {
					AnyAttribute _attribute = getDataModelAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * called when the value of the dataModel changes
	 */
	protected void dataModelChanged(Object oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener) {
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());

		// Allocated lazily, so the shared map is never created while no widget has a data-model
		// listener.
		if (gDataModelListenersMap == null) {
			gDataModelListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gDataModelListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener) {
		assert checkIsObjectManagerThread();
		// Under assertions, removing a listener before any was ever added fails; without
		// assertions, the null check below turns it into a no-op.
		assert StructureWidgetsModule.check(gDataModelListenersMap != null);
		
		if (gDataModelListenersMap != null) {
			ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				// Dropping empty lists keeps the static map from holding entries for widgets that
				// no longer have listeners.
				if (_listeners.getListenerCount() == 0) {
					gDataModelListenersMap.remove(this);
				}
			}
		}
	}
	
	//static (class) members
	private static HashMap<com.drarovan.widget.structure.DynamicBoxWidgetBase, ValueChangedEventListenerList<Object>> gDataModelListenersMap = null;
	
	//member data
	protected Object mDataModel = null;
	
	private EvaluationContext mEvaluationContextForDescendants = null;
	
	@Override
	public boolean providesVariables() {
		return true;
	}
	
	@Override
	public EvaluationContext getEvaluationContextForDescendants() {
		assert this.isAttachedToADisplay();  //do not use on hidden widgets which need not have a context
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
		// The cache is cleared after the superclass detach logic, so the next attachment builds a
		// fresh context.
		mEvaluationContextForDescendants = null;
	}
	
	@Override
	protected void addVariables(EvaluationContext context) {
		super.addVariables(context);
		// The variable is bound to the attribute wrapper from getDataModelAttribute rather than to
		// the current value.
		context.addLocalVariable("data_model", getDataModelAttribute());
	}
	
	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
		// A shown box must have a data model; a hidden one may have none.
		assert StructureWidgetsModule.check(isShown() ? (getDataModel() != null) : true);
	}
}
