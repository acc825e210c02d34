/*
 * Keeps a cell widget's is_double_buffer_enabled flag, which starts true, and tells per-widget
 * listeners when it changes. A change goes through setIsDoubleBufferEnabled into
 * doSetIsDoubleBufferEnabled. That method stores the new value, runs the
 * isDoubleBufferEnabledChanged hook, then fires the widget's listeners with the new and old
 * values. Listener lists for all instances live in one static map, keyed by widget. The map is
 * created on the first add, and a widget's entry is dropped when its last listener is removed or
 * when it is disposed.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IDoubleBufferedCellWidgetBase;

import java.util.HashMap;

/** Base class.
*/
public abstract class DoubleBufferedCellWidgetBase extends CellWidget implements IDoubleBufferedCellWidgetBase {
	
	/** Constructor. */
	protected DoubleBufferedCellWidgetBase() {
	}
	
	protected final void initDoubleBufferedCellWidgetProperties() {
	}
	
	
	/** Disposes this object and drops the listeners registered for it.
	*/
	@Override
	public void dispose() {
		assert BaseWidgetsModule.check(!hasBeenDisposed());
		// Dropping this widget's entry stops the shared static map from keeping a reference to a
		// disposed widget and its listeners.
		if (null != gIsDoubleBufferEnabledListenersMap) {
			gIsDoubleBufferEnabledListenersMap.remove(this);
		}
		super.dispose();
	}
	
	/** Returns a deep clone of this. */
	@Override
	public com.drarovan.widget.base.DoubleBufferedCellWidget clone() {
		// Copying is left to ObjectCloner and works on the concrete DoubleBufferedCellWidget type.
		return new ObjectCloner().cloneObject((com.drarovan.widget.base.DoubleBufferedCellWidget)(this));
	}
	
	/** Returns a definition for the class " base_widgets.double_buffered_cell_widget". */
	@Override
	public DoubleBufferedCellWidgetClass<? extends com.drarovan.widget.base.DoubleBufferedCellWidget> getDefinition() {
		return com.drarovan.widget.base.DoubleBufferedCellWidgetClass.CLASS_DEFINITION;
	}
	
	// PUBLIC attribute is_double_buffer_enabled.
	
	@Override
	public BoolAttribute getIsDoubleBufferEnabledAttribute() {
		assert checkIsObjectManagerThread();
		// Each call builds a new BoolAttribute that pairs this widget with the attribute
		// definition shared by the class.
		return new BoolAttribute(this, getDefinition().getIsDoubleBufferEnabledAttributeDefinition());
	}
	
	@Override
	public boolean isDoubleBufferEnabled() {
		assert checkIsObjectManagerThread();
		return mIsDoubleBufferEnabled;
	}
	
	@Override
	public void setIsDoubleBufferEnabled(final boolean value) {
		assert checkIsObjectManagerThread();
		doSetIsDoubleBufferEnabled(value);
	}
	
	protected void doSetIsDoubleBufferEnabled(final boolean value) {
		assert checkIsObjectManagerThread();
		// An equal value returns at once, with no hook call and no event, so setting true twice in
		// a row fires nothing the second time.
		if (value != mIsDoubleBufferEnabled) {
			final boolean _oldValue = this.mIsDoubleBufferEnabled;
			this.mIsDoubleBufferEnabled = value;
			// The hook runs after the field is updated and before listeners fire, so an override
			// reads the new value from the field and the old one from its argument.
			isDoubleBufferEnabledChanged(_oldValue);
			if (null != gIsDoubleBufferEnabledListenersMap) {
				final ValueChangedEventListenerList<Boolean> _listeners = gIsDoubleBufferEnabledListenersMap.get(this);
				if (null != _listeners) {
					final BoolAttribute _attribute = getIsDoubleBufferEnabledAttribute();
					// Listeners get the new value first and then the old one; for example,
					// switching from true to false fires value false and old value true.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	protected void isDoubleBufferEnabledChanged(final boolean oldValue) {
		// This method should be overridden if special actions must be performed when this attribute "is_double_buffer_enabled" changes.
		assert checkIsObjectManagerThread();
	}

	// PUBLIC attribute is_double_buffer_enabled.
	
	@Override
	public void addIsDoubleBufferEnabledListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert BaseWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check(!hasBeenDisposed());
		// Until the first listener is added anywhere, the map is null and setters and dispose skip
		// listener work.
		if (null == gIsDoubleBufferEnabledListenersMap) {
			gIsDoubleBufferEnabledListenersMap = new HashMap<DoubleBufferedCellWidgetBase, ValueChangedEventListenerList<Boolean>>();
		}
		ValueChangedEventListenerList<Boolean> _listeners = gIsDoubleBufferEnabledListenersMap.get(this);
		if (null == _listeners) {
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gIsDoubleBufferEnabledListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeIsDoubleBufferEnabledListener(final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert checkIsObjectManagerThread();
		// Calling remove before any listener was ever added trips this check when assertions are
		// on; otherwise the call does nothing.
		assert BaseWidgetsModule.check(null != gIsDoubleBufferEnabledListenersMap);
		if (null != gIsDoubleBufferEnabledListenersMap) {
			final ValueChangedEventListenerList<Boolean> _listeners = gIsDoubleBufferEnabledListenersMap.get(this);
			if (null != _listeners) {
				_listeners.removeListener(listener);
				// Removing empty lists means the map holds only widgets that still have listeners.
				if (_listeners.getListenerCount() == 0) {
					gIsDoubleBufferEnabledListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Shared by every instance and not synchronized; the methods that touch it assert that they
	 * run on the object manager thread.
	 */
	private static HashMap<DoubleBufferedCellWidgetBase, ValueChangedEventListenerList<Boolean>> gIsDoubleBufferEnabledListenersMap;
	
	protected boolean mIsDoubleBufferEnabled  = true;
	
	// Invariants.
	
	@Override
	public void checkInvariant() throws InvariantFailedException {
		  super.checkInvariant();
	}

}
