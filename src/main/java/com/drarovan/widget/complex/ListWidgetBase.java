/*
 * Holds the list's row height as a property with change notification. The setter routes through
 * doSetRowHeight, which stores the value, calls the rowHeightChanged hook for subclasses, and then
 * notifies listeners. Listeners live in one static map keyed by widget and created on first
 * registration. An entry leaves the map when its last listener is removed or the widget is
 * disposed. Every access is asserted to run on the object manager thread.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.complex.iface.IListWidgetBase;

import java.util.HashMap;

public abstract class ListWidgetBase extends AbstractListWidget implements IListWidgetBase {
  /**
   * Shared by every list. It stays null until the first listener is added anywhere, so each access
   * checks for null first.
   */
  private static HashMap<ListWidgetBase, ValueChangedEventListenerList<Integer>> gRowHeightListenersMap;
  
  protected ListWidgetBase() {
  }
  
  protected final void initListWidgetProperties() {
  }
  
  public void dispose() {
    assert ComplexWidgetsModule.check(!hasBeenDisposed());
    
    // Dropping the entry on dispose stops the static map from holding the disposed widget and its
    // listeners.
    if (gRowHeightListenersMap != null) {
      gRowHeightListenersMap.remove(this);
    }
    super.dispose();
  }
  
  public ListWidget clone() {
    return new ObjectCloner().cloneObject((ListWidget)this);
  }
  
  @Override
  public ListWidgetClass< ? extends ListWidget> getDefinition() {
    return ListWidgetClass.CLASS_DEFINITION;
  }
  
  public Int32Attribute getRowHeightAttribute() {
    assert checkIsObjectManagerThread();
    return new Int32Attribute(this, getDefinition().getRowHeightAttributeDefinition());
  }
  
  public int getRowHeight() {
    assert checkIsObjectManagerThread();
    return mRowHeight;
  }
  
  public void setRowHeight(int value) {
    assert checkIsObjectManagerThread();
    // Any int value, including zero or a negative one, passes through to doSetRowHeight.
    value = Math.max(value, Integer.MIN_VALUE);
    value = Math.min(value, Integer.MAX_VALUE);
    doSetRowHeight(value);
  }
  
  protected void doSetRowHeight(int value) {
    assert ComplexWidgetsModule.check(value >= Integer.MIN_VALUE);
    assert ComplexWidgetsModule.check(value <= Integer.MAX_VALUE);
    assert checkIsObjectManagerThread();
    // Setting the current value again does nothing, with no hook call and no event. For example,
    // changing 19 to 24 stores 24, calls rowHeightChanged(19), and then fires the event with 24
    // and 19.
    if (value != mRowHeight) {
      int oldValue = mRowHeight;
      mRowHeight = value;
      rowHeightChanged(oldValue);
      if (gRowHeightListenersMap != null) {
        ValueChangedEventListenerList<Integer> listenerList = gRowHeightListenersMap.get(this);
        if (listenerList != null) {
          // A new attribute wrapper is built for each event, naming this widget and the row height
          // definition as the source.
          Int32Attribute attribute = getRowHeightAttribute();
          listenerList.fireValueChanged(attribute, value, oldValue);
        }
      }
    }
  }
  
  protected void rowHeightChanged(int oldValue) {
    assert checkIsObjectManagerThread();
  }
  
  public void addRowHeightListener(EventListener< ? super ValueChangedEvent<Integer>> listener) {
    assert ComplexWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert ComplexWidgetsModule.check(!hasBeenDisposed());
    if (gRowHeightListenersMap == null) {
      gRowHeightListenersMap = new HashMap<>();
    }
    ValueChangedEventListenerList<Integer> listenerList = gRowHeightListenersMap.get(this);
    if (listenerList == null) {
      listenerList = new ValueChangedEventListenerList<>();
      gRowHeightListenersMap.put(this, listenerList);
    }
    listenerList.addListener(listener);
  }
  
  public void removeRowHeightListener(EventListener< ? super ValueChangedEvent<Integer>> listener) {
    assert checkIsObjectManagerThread();
    assert ComplexWidgetsModule.check(gRowHeightListenersMap != null);
    if (gRowHeightListenersMap != null) {
      ValueChangedEventListenerList<Integer> listenerList = gRowHeightListenersMap.get(this);
      if (listenerList != null) {
        listenerList.removeListener(listener);
        // An emptied listener list is dropped from the map, so a later add creates a fresh one.
        if (listenerList.getListenerCount() == 0) {
          gRowHeightListenersMap.remove(this);
        }
      }
    }
  }
  
  /**
   * Starting row height until a setter or a style changes it. Subclasses read this field directly.
   */
  protected int mRowHeight = 19;
  
  public void checkInvariant() throws InvariantFailedException {
    super.checkInvariant();
  }
}
