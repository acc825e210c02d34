package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.button.iface.IToggleButtonGroupWidgetBase;

import java.util.HashMap;

/**
 * Holds the 'constraints' attribute and its change listeners. Listeners live in a static map
 * shared by all instances, so objects without listeners carry no list.
 */
public abstract class ToggleButtonGroupWidgetBase extends CellWidget implements IToggleButtonGroupWidgetBase {
	/** Constructs the object with default values. */
	protected ToggleButtonGroupWidgetBase() {
	}
	/** Initializes the attributes for this class. */
	protected final void initToggleButtonGroupWidgetProperties(final ToggleButtonGroupConstraints theConstraints) {
		mConstraints = theConstraints;
	}
	@Override
  public void dispose() {
		// The entry must be removed here. Otherwise the static map keeps referencing the disposed
		// widget and its listeners.
		assert ButtonWidgetsModule.check(!hasBeenDisposed());
	  // Remove self from static maps.
	  if (gConstraintsListenersMap != null) {
	    gConstraintsListenersMap.remove(this);
		}
		super.dispose();
	}

	/** Creates a copy of this object using {@link ObjectCloner}. */
	@Override
	public ToggleButtonGroupWidget clone() {
		return new ObjectCloner().cloneObject((ToggleButtonGroupWidget) this);
	}
	@SuppressWarnings("unchecked") 
	@Override
	public ToggleButtonGroupWidgetClass<? extends ToggleButtonGroupWidget> getDefinition() {
		return ToggleButtonGroupWidgetClass.CLASS_DEFINITION;
	}

	/** Returns a reference to the constraints attribute of this object. */
	@Override
	public EnumAttribute<ToggleButtonGroupConstraints> getConstraintsAttribute() {
		assert checkIsObjectManagerThread();

		// Creates a new attribute wrapper on each call, pointing at this object and the shared
		// attribute definition.
		return new EnumAttribute<ToggleButtonGroupConstraints>(this, getDefinition().getConstraintsAttributeDefinition());
	}
  /** Returns the 'constraints' of this object. This attribute is <code>non-null</code>. */
  @Override
  public ToggleButtonGroupConstraints getConstraints() {
    assert checkIsObjectManagerThread();
    return mConstraints;
  }
  /** Sets the 'constraints' of this object to the given value. This attribute is not <code>null</code>. */
  @Override
  public void setConstraints(final ToggleButtonGroupConstraints theValue) {
    assert checkIsObjectManagerThread();
    doSetConstraints(theValue);
  }
  /** Stores the given value and notifies the listeners when it differs from the current one. */
  protected void doSetConstraints(final ToggleButtonGroupConstraints theValue) {
    assert checkIsObjectManagerThread();
    assert theValue != null;
    // Setting an equal value is a no-op, so neither the hook nor the listeners run.
    if (!theValue.equals(mConstraints)) {
      final ToggleButtonGroupConstraints _oldValue = mConstraints;
      mConstraints = theValue;
      // The hook runs with mConstraints already updated and before any listener is notified.
      constraintsChanged(_oldValue);
			if (gConstraintsListenersMap != null) {
        final ValueChangedEventListenerList<ToggleButtonGroupConstraints> _listeners = gConstraintsListenersMap.get(this);
				if (_listeners != null) {
          final EnumAttribute<ToggleButtonGroupConstraints> _attribute = getConstraintsAttribute();
          _listeners.fireValueChanged(_attribute, theValue, _oldValue);
        }
      }
    }
  }
  /**
   * This method is called after the 'constraints' attribute has changed value, before the listeners
   * are notified.
   */
  protected void constraintsChanged(final ToggleButtonGroupConstraints theOldValue) {
    assert checkIsObjectManagerThread();
  }
  /** Adds a listener to the 'constraints' attribute of this object. */
  @Override
  public void addConstraintsListener(final EventListener<? super ValueChangedEvent<ToggleButtonGroupConstraints>> theListener) {
		assert ButtonWidgetsModule.check(theListener != null);
		assert checkIsObjectManagerThread();
		assert ButtonWidgetsModule.check(!hasBeenDisposed());
		// The map is created lazily on the first listener of any instance.
		if (gConstraintsListenersMap == null) {
			gConstraintsListenersMap = new HashMap<ToggleButtonGroupWidgetBase, ValueChangedEventListenerList<ToggleButtonGroupConstraints>>();
		}
    ValueChangedEventListenerList<ToggleButtonGroupConstraints> _listeners = gConstraintsListenersMap.get(this);
		if (_listeners == null) {
      _listeners = new ValueChangedEventListenerList<ToggleButtonGroupConstraints>();
			gConstraintsListenersMap.put(this, _listeners);
		}
    _listeners.addListener(theListener);
	}
  /** Removes a listener from the 'constraints' attribute of this object. */
  @Override
  public void removeConstraintsListener(final EventListener<? super ValueChangedEvent<ToggleButtonGroupConstraints>> theListener) {
		assert checkIsObjectManagerThread();
		// Removing from a widget when no listener map exists fails the assertion; with assertions
		// off, the call does nothing.
		assert ButtonWidgetsModule.check(gConstraintsListenersMap != null);
		if (gConstraintsListenersMap != null) {
      final ValueChangedEventListenerList<ToggleButtonGroupConstraints> _listeners = gConstraintsListenersMap.get(this);
			if (_listeners != null) {
        _listeners.removeListener(theListener);
				final int _listenerCount = _listeners.getListenerCount();
				// Drops the entry once its list is empty, so the map keeps only objects that still
				// have listeners.
				if (_listenerCount == 0) {
					gConstraintsListenersMap.remove(this);
				}
			}
		}
	}
	/** Stores the 'constraints' attribute of this object. */
  protected ToggleButtonGroupConstraints mConstraints = ToggleButtonGroupConstraints.NONE;
  /**
   * Maps each object with some value-listeners to its list of
   * {@link ValueChangedEventListenerList} for the constraints attribute.
   */
  private static HashMap<ToggleButtonGroupWidgetBase, ValueChangedEventListenerList<ToggleButtonGroupConstraints>> gConstraintsListenersMap;
	/**
	 * Tests all class invariants (pre-conditions) specified for this class.
	 * 
	 * @throws InvariantFailedException
	 *           when an invariant violation is detected.
	 */
	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}

}
