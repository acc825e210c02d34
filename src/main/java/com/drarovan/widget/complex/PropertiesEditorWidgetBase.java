/*
 * Holds the object being edited and replaces it in a fixed order: disconnect the old one, store
 * the new one, connect it, call dataModelChanged, then notify data-model listeners. The listeners
 * live in a static map keyed by widget. The map is created on the first registration, and a
 * widget's entry is dropped when its last listener is removed or the widget is disposed.
 * Descendants also get an evaluation context exposing the data model as the "data_model" variable,
 * cached until the widget detaches from its display.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.complex.iface.IPropertiesEditorWidgetBase;

import java.util.HashMap;

public abstract class PropertiesEditorWidgetBase extends CellWidget implements IPropertiesEditorWidgetBase {
  protected PropertiesEditorWidgetBase() { }
  
  
  protected final void initPropertiesEditorWidgetProperties() {
    
  }
  
  
  /**
   * Clearing the data model first runs disconnectFromDataModel so a subclass can release what it
   * built. Removing the map entry stops the static map from keeping this widget reachable.
   */
  public void dispose() {
    assert ComplexWidgetsModule.check(! hasBeenDisposed());
    
    this.setDataModel(null);
    
    if (null != gDataModelListenersMap) {
      gDataModelListenersMap.remove(this);
    }
    
    super.dispose();
  }
  
  
  public abstract PropertiesEditorWidget clone();
  
  
  /**
   * getDataModelAttribute calls this, so the data_model attribute, listener notification and the
   * evaluation variable all need a subclass to override it.
   */
  @Override
  public PropertiesEditorWidgetClass<? extends PropertiesEditorWidget> getDefinition() {
    throw new IllegalStateException();
  }
  
  
  @Override
  public Property<?> getDataModelProperty() {
    return this.getDataModelAttribute();
  }
  
  
  protected void connectToDataModel(Object objectToConnect) {
    assert null != objectToConnect;
  }
  
  protected void disconnectFromDataModel(Object objectToDisconnect) {
    assert null != objectToDisconnect;
  }
  
  
  /**
   * Builds a new AnyAttribute on every call.
   */
  public AnyAttribute getDataModelAttribute() {
    assert checkIsObjectManagerThread();
    
    return new AnyAttribute(this, this.getDefinition().getDataModelAttributeDefinition());
  }
  
  
  public Object getDataModel() {
    assert checkIsObjectManagerThread();
    
    return mDataModel;
  }
  
  
  public void setDataModel(Object value) {
    assert checkIsObjectManagerThread();
    
    this.doSetDataModel(value);
  }
  
  protected void doSetDataModel(Object value) {
    assert checkIsObjectManagerThread();
    
    // A change means going from null to an object, or from an object to anything it does not
    // equal, including null, since equals(null) is false. Going from null to null, or to an equal
    // object, does nothing and fires no event. Example: replacing A with an equal copy of A leaves
    // mDataModel pointing at A.
    if ((null == mDataModel && null != value)
          || (null != mDataModel && ! mDataModel.equals(value))
        ) {
      final Object _oldValue = mDataModel;
      if (null != _oldValue) { this.disconnectFromDataModel(_oldValue); }
      mDataModel = value;
      if (null != value) { this.connectToDataModel(value); }
      this.dataModelChanged(_oldValue);
      
      if (null != gDataModelListenersMap) {
        final ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
        if (null != _listeners) {
          final AnyAttribute _attribute = this.getDataModelAttribute();
          // Listeners receive the new value before the old one, together with the attribute built
          // just above.
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }
  
  
  protected void dataModelChanged(Object oldValue) {
    assert checkIsObjectManagerThread();
    
    // subclasses to override
  }
  
  
  public void addDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener) {
    assert ComplexWidgetsModule.check(null != listener);
    assert checkIsObjectManagerThread();
    assert ComplexWidgetsModule.check(! hasBeenDisposed());
    
    if (null == gDataModelListenersMap) {
      gDataModelListenersMap = new HashMap<>();
    }
    
    ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
    if (null == _listeners) {
      _listeners = new ValueChangedEventListenerList<>();
      gDataModelListenersMap.put(this, _listeners);
    }
    
    _listeners.addListener(listener);
  }
  
  public void removeDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener) {
    assert checkIsObjectManagerThread();
    assert ComplexWidgetsModule.check(null != gDataModelListenersMap);
    
    if (null != gDataModelListenersMap) {
      final ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
      if (null != _listeners) {
        _listeners.removeListener(listener);
        // The entry is dropped once its list is empty, so widgets with no listeners are not held
        // in the static map.
        if (0 == _listeners.getListenerCount()) {
          gDataModelListenersMap.remove(this);
        }
      }
    }
  }
  
  protected Object mDataModel = null;
  
  private EvaluationContext mEvaluationContextForDescendants;
  
  
  
  @Override
  public boolean providesVariables() {
    return true;
  }
  
  
  @Override
  public EvaluationContext getEvaluationContextForDescendants() {
    assert isAttachedToADisplay();
    assert providesVariables();
    // Built lazily and reused until aboutToDetatchFromDisplay clears it, so a fresh context is
    // created after the widget reattaches.
    if (mEvaluationContextForDescendants == null) {
      mEvaluationContextForDescendants = createEvaluationContextForDescendants();
    }
    return mEvaluationContextForDescendants;
  }
  
  
  @Override
  protected void aboutToDetatchFromDisplay() {
    assert providesVariables();
    super.aboutToDetatchFromDisplay();
    mEvaluationContextForDescendants = null;
  }
  
  @Override
  protected void addVariables(EvaluationContext context) {
    super.addVariables(context);
    context.addLocalVariable("data_model", getDataModelAttribute());
    
  }
  
  
  
  
  @Override
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
  
  private static HashMap<PropertiesEditorWidgetBase, ValueChangedEventListenerList<Object>> gDataModelListenersMap;
}
