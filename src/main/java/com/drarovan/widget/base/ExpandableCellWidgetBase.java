package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IExpandableCellWidgetBase;

import java.util.HashMap;

/**
 * Base class of ExpandableCellWidget holding its expandability properties.
 */
public abstract class ExpandableCellWidgetBase
    extends SingleChildWidget
    implements IExpandableCellWidgetBase
{
  @Override
  public void checkInvariant() throws InvariantFailedException
  {
    super.checkInvariant();
  }

  protected ExpandableCellWidgetBase()
  {
  }

  protected final void initExpandableCellWidgetProperties()
  {
  }

  @Override
  public void dispose()
  {
    assert BaseWidgetsModule.check(!hasBeenDisposed());
    // The listener maps are static and hold strong references keyed by widget. Removing this
    // widget's entries here keeps a disposed widget and its listeners from staying reachable.
    if (gIsHorizExpandableListenersMap != null) {
      gIsHorizExpandableListenersMap.remove(this);
    }
    if (gIsVertExpandableListenersMap != null) {
      gIsVertExpandableListenersMap.remove(this);
    }
    super.dispose();
  }

  @Override
  public ExpandableCellWidget clone()
  {
    // The cast requires every concrete subclass to be an ExpandableCellWidget. Any other subclass
    // would throw ClassCastException.
    return new ObjectCloner().cloneObject((ExpandableCellWidget)this);
  }

  @Override
  public ExpandableCellWidgetClass<? extends ExpandableCellWidget> getDefinition()
  {
    return ExpandableCellWidgetClass.CLASS_DEFINITION;
  }





  /** {@inheritDoc} */
  @Override
  public BoolAttribute getIsHorizExpandableAttribute()
  {
    assert checkIsObjectManagerThread();
    // A new BoolAttribute wrapper is built on every call.
    return new BoolAttribute(this, getDefinition().getIsHorizExpandableAttributeDefinition());
  }

  /**
   * {@inheritDoc}
   *
   * Note that the horizontally expandable state is an intrinsic property of an
   * ExpandableCellWidget irrespective of the status of its child Widget.
   */
  @Override
  public boolean isHorizExpandable()
  {
    assert checkIsObjectManagerThread();

    // Reflects only this widget's own setting, whatever the state of the child.
    return mIsHorizExpandable;
  }

  /** {@inheritDoc} */
  @Override
  public void setIsHorizExpandable(boolean value)
  {
    assert checkIsObjectManagerThread();

    doSetIsHorizExpandable(value);
  }

  /**
   * Sets the value, then calls the change hook and notifies any listeners.
   */
  protected void doSetIsHorizExpandable(boolean value)
  {
    assert checkIsObjectManagerThread();

    // Setting the current value is a no-op: no hook and no listeners. The field is assigned before
    // the hook runs, so the hook and listeners both see the new value, and the hook always runs
    // before any listener.
    if (value != mIsHorizExpandable) {
      // Squirrel away the old value for posterity.
      final boolean _oldValue = mIsHorizExpandable;

      // Reset the value.
      mIsHorizExpandable = value;

      // Call the hook.
      isHorizExpandableChanged(_oldValue);

      // Notify any listeners.
      if (gIsHorizExpandableListenersMap != null) {
        // The map stays null until some instance adds a listener, so it may be absent here.
        final ValueChangedEventListenerList<Boolean> _listeners =
            gIsHorizExpandableListenersMap.get(this);
        if (_listeners != null) {
          // The attribute object is created only when there are listeners to receive it.
          final BoolAttribute _attribute = getIsHorizExpandableAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }

  /**
   * Hook method called after the value of the <code>isHorizExpandable</code>
   * property has changed.
   *
   * @p oldValue is the previous value of <code>isHorizExpandable</code>.
   *
   * Subclasses should call the superclass's
   * isHorizExpandableChanged(boolean) first.
   */
  protected void isHorizExpandableChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /** {@inheritDoc} */
  @Override
  public void addIsHorizExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    // Make sure the static data structure is allocated.
    if (gIsHorizExpandableListenersMap == null) {
      // Allocated lazily and shared by all instances. Every access is asserted to run on the
      // object manager thread, and the map itself is not synchronized.
      gIsHorizExpandableListenersMap =
          new HashMap<ExpandableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();
    }

    // Retrieve the listeners for this instance.
    ValueChangedEventListenerList<Boolean> _listeners = gIsHorizExpandableListenersMap.get(this);

    // In case there are no listeners yet for this Widget, allocate such data
    // structure.
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      // Each widget key holds at most one list. Later listeners are appended to it.
      gIsHorizExpandableListenersMap.put(this, _listeners);
    }

    _listeners.addListener(listener);
  }

  /** {@inheritDoc} */
  @Override
  public void removeIsHorizExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    // Asserts that some listener was added earlier on any instance. Without assertions, a missing
    // map is simply ignored.
    assert BaseWidgetsModule.check(gIsHorizExpandableListenersMap != null);

    // A missing map is tolerated when assertions are disabled.
    if (gIsHorizExpandableListenersMap != null) {
      // Retrieve the listeners for this instance.  Note that it is not an
      // error if there are no listeners yet for this Widget!
      final ValueChangedEventListenerList<Boolean> _listeners =
          gIsHorizExpandableListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);

        // Clean up key if it no longer has any listeners.
        if (_listeners.getListenerCount() == 0) {
          // Dropping the empty entry releases the map's reference to this widget.
          gIsHorizExpandableListenersMap.remove(this);
        }
      }
    }
  }

  /** ValueChangedListener map for the IsHorizExpandableListeners. */
  private static HashMap<ExpandableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gIsHorizExpandableListenersMap = null;

  /** Raw property value for this WidgetClass attribute. */
  protected boolean mIsHorizExpandable = false;

  /** {@inheritDoc} */
  @Override
  public BoolAttribute getIsVertExpandableAttribute()
  {
    assert checkIsObjectManagerThread();
    return new BoolAttribute(this, getDefinition().getIsVertExpandableAttributeDefinition());
  }

  /**
   * {@inheritDoc}
   *
   * Note that the vertically expandable state is an intrinsic property of an
   * ExpandableCellWidget irrespective of the status of its child Widget.
   */
  @Override
  public boolean isVertExpandable()
  {
    assert checkIsObjectManagerThread();

    // Reflects only this widget's own setting, whatever the state of the child.
    return mIsVertExpandable;
  }

  /** {@inheritDoc} */
  @Override
  public void setIsVertExpandable(boolean value)
  {
    assert checkIsObjectManagerThread();

    doSetIsVertExpandable(value);
  }

  /**
   * Sets the value, then calls the change hook and notifies any listeners.
   */
  protected void doSetIsVertExpandable(boolean value)
  {
    assert checkIsObjectManagerThread();

    // Same rules as the horizontal setter: unchanged values are ignored, and the field is set,
    // then the hook runs, then listeners fire.
    if (value != mIsVertExpandable) {
      // Squirrel away the old value for posterity.
      final boolean _oldValue = mIsVertExpandable;

      // Reset the value.
      mIsVertExpandable = value;

      // Call the hook.
      isVertExpandableChanged(_oldValue);

      // Notify any listeners.
      if (gIsVertExpandableListenersMap != null) {
        final ValueChangedEventListenerList<Boolean> _listeners =
            gIsVertExpandableListenersMap.get(this);
        if (_listeners != null) {
          final BoolAttribute _attribute = getIsVertExpandableAttribute();
          _listeners.fireValueChanged(_attribute, value, _oldValue);
        }
      }
    }
  }

  /**
   * Hook method called after the value of the <code>isVertExpandable</code>
   * property has changed.
   *
   * @p oldValue is the previous value of <code>isVertExpandable</code>.
   *
   * Subclasses should call the superclass's
   * isVertExpandableChanged(boolean) first.
   */
  protected void isVertExpandableChanged(boolean oldValue)
  {
    assert checkIsObjectManagerThread();
  }

  /** {@inheritDoc} */
  @Override
  public void addIsVertExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert BaseWidgetsModule.check(listener != null);
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(!hasBeenDisposed());

    // Make sure the static data structure is allocated.
    if (gIsVertExpandableListenersMap == null) {
      // Separate static map from the horizontal one, allocated lazily on the first vertical
      // listener.
      gIsVertExpandableListenersMap =
          new HashMap<ExpandableCellWidgetBase, ValueChangedEventListenerList<Boolean>>();
    }

    // Retrieve the listeners for this instance.
    ValueChangedEventListenerList<Boolean> _listeners = gIsVertExpandableListenersMap.get(this);

    // In case there are no listeners yet for this Widget, allocate such data
    // structure.
    if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<Boolean>();
      gIsVertExpandableListenersMap.put(this, _listeners);
    }

    _listeners.addListener(listener);
  }

  /** {@inheritDoc} */
  @Override
  public void removeIsVertExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
  {
    assert checkIsObjectManagerThread();
    assert BaseWidgetsModule.check(gIsVertExpandableListenersMap != null);

    // A missing map is tolerated when assertions are disabled.
    if (gIsVertExpandableListenersMap != null) {
      // Retrieve the listeners for this instance.  Note that it is not an
      // error if there are no listeners yet for this Widget!
      final ValueChangedEventListenerList<Boolean> _listeners =
          gIsVertExpandableListenersMap.get(this);
      if (_listeners != null) {
        _listeners.removeListener(listener);

        // Clean up key if it no longer has any listeners.
        if (_listeners.getListenerCount() == 0) {
          // Dropping the empty entry releases the map's reference to this widget.
          gIsVertExpandableListenersMap.remove(this);
        }
      }
    }
  }

  /** ValueChangedListener map for the IsVertExpandableListeners. */
  private static HashMap<ExpandableCellWidgetBase, ValueChangedEventListenerList<Boolean>>
    gIsVertExpandableListenersMap = null;

  /** Raw property value for this WidgetClass attribute. */
  protected boolean mIsVertExpandable = false;


}
