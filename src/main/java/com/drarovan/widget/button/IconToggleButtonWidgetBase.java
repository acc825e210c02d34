/*
 * Keeps two string properties of a toggle button, the selected and the unselected icon name, and
 * tells listeners when either changes. Each property is written through set, then doSet, which
 * stores the value, calls an overridable hook and then fires listeners. Listener lists are not
 * stored on the widget but in one static map per property, keyed by widget instance. A map is
 * created on the first add, and a widget's entry is dropped when its last listener goes or when
 * the widget is disposed. Every accessor asserts it runs on the object manager thread, and that is
 * the only guard on the shared static maps.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.button.iface.IIconToggleButtonWidgetBase;

import java.util.HashMap;

public abstract class IconToggleButtonWidgetBase extends ToggleButtonWidget implements IIconToggleButtonWidgetBase {
	/* creation methods */
	
	protected IconToggleButtonWidgetBase() {
	}
	
	protected final void initIconToggleButtonWidgetProperties() {
	}
	
	@Override
	public void dispose() {
		// Both static maps hold a strong reference to their widget keys, so removing this widget's
		// entries before the parent dispose stops a disposed widget from staying reachable through
		// them.
		assert ButtonWidgetsModule.check(!hasBeenDisposed());
		if (gSelectedIconNameListenersMap != null) {
			gSelectedIconNameListenersMap.remove(this);
		}
		if (gUnselectedIconNameListenersMap != null) {
			gUnselectedIconNameListenersMap.remove(this);
		}
		super.dispose();
	}
	
	@Override
	public IconToggleButtonWidget clone() {
		// The cast assumes the concrete object is an IconToggleButtonWidget; the copy itself is
		// made by ObjectCloner.
		return new ObjectCloner().cloneObject((IconToggleButtonWidget)this);
	}
	
	/* reflection methods */
	
	@Override
	public IconToggleButtonWidgetClass<? extends IconToggleButtonWidget> getDefinition() {
		return IconToggleButtonWidgetClass.CLASS_DEFINITION;
	}
	
	/* property: selectedIconName */
	
	@Override
	public StringAttribute getSelectedIconNameAttribute() {
		assert checkIsObjectManagerThread();
		// A new StringAttribute is built on each call, pairing this widget with the shared
		// definition, and it serves as the event source passed to listeners.
		return new StringAttribute(this, getDefinition().getSelectedIconNameAttributeDefinition());
	}
	
	@Override
	public String getSelectedIconName() {
		assert checkIsObjectManagerThread();
		return mSelectedIconName;
	}
	
	@Override
	public void setSelectedIconName(String value) {
		assert checkIsObjectManagerThread();
		doSetSelectedIconName(value);
	}
	
	/**
	 * Null is ruled out only by assertion, so with assertions off a null value fails at equals.
	 * Setting an equal value does nothing: no hook and no events. For a change from "" to "star",
	 * the field becomes "star", then selectedIconNameChanged("") runs, then listeners get new
	 * "star" and old "".
	 */
	protected void doSetSelectedIconName(String value) {
		assert checkIsObjectManagerThread();
		assert value != null;
		if (! value.equals(mSelectedIconName)) {
			final String _oldValue = mSelectedIconName;
			mSelectedIconName = value;
			selectedIconNameChanged(_oldValue);
			if (gSelectedIconNameListenersMap != null) {
				final ValueChangedEventListenerList<String> _listeners = gSelectedIconNameListenersMap.get(this);
				if (_listeners != null) {
					final StringAttribute _attribute = getSelectedIconNameAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * This hook runs after the field already holds the new value and before listeners are
	 * notified, so overrides see the updated state and receive the previous value.
	 */
	protected void selectedIconNameChanged(String oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addSelectedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener) {
		assert ButtonWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ButtonWidgetsModule.check(! hasBeenDisposed());
		// The map is created lazily, so widgets that never get a listener cost no map.
		if (gSelectedIconNameListenersMap == null) {
			gSelectedIconNameListenersMap = new HashMap<IconToggleButtonWidgetBase, ValueChangedEventListenerList<String>>();
		}
		ValueChangedEventListenerList<String> _listeners = gSelectedIconNameListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<String>();
			gSelectedIconNameListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeSelectedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener) {
		assert checkIsObjectManagerThread();
		// With assertions off, removing from a missing map or a widget with no list is silently
		// ignored.
		assert ButtonWidgetsModule.check(gSelectedIconNameListenersMap != null);
		if (gSelectedIconNameListenersMap != null) {
			final ValueChangedEventListenerList<String> _listeners = gSelectedIconNameListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				// An emptied list is removed so that the static map does not keep this widget as a
				// key.
				if (_listeners.getListenerCount() == 0) {
					gSelectedIconNameListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Starts as the empty string, never null, which doSetSelectedIconName relies on when it
	 * compares values.
	 */
	protected String mSelectedIconName = "";
	
	/**
	 * This map is static and shared by every instance of the class. Each entry maps one widget to
	 * its own listener list.
	 */
	private static HashMap<IconToggleButtonWidgetBase, ValueChangedEventListenerList<String>> gSelectedIconNameListenersMap;
	
	/* property: unselectedIconName */
	
	@Override
	public StringAttribute getUnselectedIconNameAttribute() {
		assert checkIsObjectManagerThread();
		return new StringAttribute(this, getDefinition().getUnselectedIconNameAttributeDefinition());
	}
	
	@Override
	public String getUnselectedIconName() {
		assert checkIsObjectManagerThread();
		return mUnselectedIconName;
	}
	
	@Override
	public void setUnselectedIconName(String value) {
		assert checkIsObjectManagerThread();
		doSetUnselectedIconName(value);
	}
	
	/**
	 * This works the same way as doSetSelectedIconName: an unchanged value is ignored, and
	 * otherwise the store, the unselectedIconNameChanged hook and then the listener firing happen
	 * in that order.
	 */
	protected void doSetUnselectedIconName(String value) {
		assert checkIsObjectManagerThread();
		assert value != null;
		if (! value.equals(mUnselectedIconName)) {
			final String _oldValue = mUnselectedIconName;
			mUnselectedIconName = value;
			unselectedIconNameChanged(_oldValue);
			if (gUnselectedIconNameListenersMap != null) {
				final ValueChangedEventListenerList<String> _listeners = gUnselectedIconNameListenersMap.get(this);
				if (_listeners != null) {
					final StringAttribute _attribute = getUnselectedIconNameAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Called after the new unselected name is stored and before listeners fire, with the previous
	 * value.
	 */
	protected void unselectedIconNameChanged(String oldValue) {
		assert checkIsObjectManagerThread();
	}
	
	@Override
	public void addUnselectedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener) {
		assert ButtonWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert ButtonWidgetsModule.check(! hasBeenDisposed());
		// This map is created on the first listener added for any widget.
		if (gUnselectedIconNameListenersMap == null) {
			gUnselectedIconNameListenersMap = new HashMap<IconToggleButtonWidgetBase, ValueChangedEventListenerList<String>>();
		}
		ValueChangedEventListenerList<String> _listeners = gUnselectedIconNameListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<String>();
			gUnselectedIconNameListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}
	
	@Override
	public void removeUnselectedIconNameListener(EventListener<? super ValueChangedEvent<String>> listener) {
		assert checkIsObjectManagerThread();
		assert ButtonWidgetsModule.check(gUnselectedIconNameListenersMap != null);
		if (gUnselectedIconNameListenersMap != null) {
			final ValueChangedEventListenerList<String> _listeners = gUnselectedIconNameListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(listener);
				// The entry is dropped once its list is empty, which keeps the static map from
				// holding widgets with no listeners.
				if (_listeners.getListenerCount() == 0) {
					gUnselectedIconNameListenersMap.remove(this);
				}
			}
		}
	}
	
	protected String mUnselectedIconName = "";
	
	/**
	 * This is a separate static map from the selected-name one. Because of that, dispose must
	 * clear both.
	 */
	private static HashMap<IconToggleButtonWidgetBase, ValueChangedEventListenerList<String>> gUnselectedIconNameListenersMap;
	
	/**
	 * No invariants are added beyond the inherited ones.
	 */
	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
}
