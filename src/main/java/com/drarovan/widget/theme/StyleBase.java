/*
 * Holds a style's name and the listeners notified when it changes. The name lives in an instance
 * field that starts as an empty string. Listeners live in one static map keyed by style object,
 * which is created on the first registration and pruned when an object's last listener goes or the
 * object is disposed. A name change records the pending change, updates the field, runs the
 * nameChanged hook and then fires the listeners with the new and old values.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.theme.iface.IStyleBase;

public abstract class StyleBase extends ModelObject implements IStyleBase {

	protected StyleBase() {
			
	}

	protected final void initStyleProperties (final String name) {
		mName = name;
	}
	
	/**
	 * Drops this object's name listeners, then disposes it.
	 */
	public void dispose() {
		assert WidgetThemeModule.check (!hasBeenDisposed ()); 
		
		if (gNameListenersMap != null) {
			// Removing the entry drops the map's strong reference, so leftover name listeners do
			// not keep a disposed style reachable.
			gNameListenersMap.remove (this);
		}
	
		super.dispose ();
	}

	public abstract Style clone ();

	/**
	 * Not available on this base class; always throws {@link IllegalStateException}.
	 */
	public StyleClass<? extends Style> getDefinition() {
		throw new IllegalStateException();
	}
	
	public StringAttribute getNameAttribute () {
		assert checkIsObjectManagerThread ();
	
		// Each call wraps a new StringAttribute, and it depends on getDefinition, which throws in
		// this class, so only subclasses that override it can use this.
		return new StringAttribute (this, getDefinition ().getNameAttributeDefinition ());
	}
	public String getName () {
		assert checkIsObjectManagerThread ();
	
		return mName;
	}
	public void setName (final String value) {
		assert checkIsObjectManagerThread ();
	
		doSetName (value);
	}
	protected void doSetName (final String value) {
		assert checkIsObjectManagerThread ();
		
		assert value != null;
	
		// An unchanged name returns before getDefinition is reached, so it fires nothing and never
		// throws; with mName "a", setName("a") stops here.
		if (value.equals (mName)) {
			return;
		}
	
		// Runs before mName is assigned, so the object still holds the old name at this point.
		aboutToChangeAttributeValue(getDefinition ().getNameAttributeDefinition (), this, value);
	
		final String _oldValue = mName;
	
		mName = value;
		
		nameChanged (_oldValue);
	
		if (gNameListenersMap != null) {
			final ValueChangedEventListenerList<String> _listeners = gNameListenersMap.get (this);
	
			if (_listeners != null) {
				final StringAttribute _attribute = getNameAttribute ();
				_listeners.fireValueChanged (_attribute, value, _oldValue);
			}
		}
	}
	/**
	 * Empty hook, run after mName is updated and before listeners fire.
	 */
	protected void nameChanged (final String oldValue) {
		assert checkIsObjectManagerThread ();
	}
	public void addNameListener (final EventListener<? super ValueChangedEvent<String>> listener) {
		assert WidgetThemeModule.check (listener != null);
		assert checkIsObjectManagerThread ();
		assert WidgetThemeModule.check (!hasBeenDisposed ());
	
		if (gNameListenersMap == null) {
			gNameListenersMap = new java.util.HashMap<StyleBase, ValueChangedEventListenerList<String>> ();
		}
	
		ValueChangedEventListenerList<String> _listeners = gNameListenersMap.get (this);
	
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<String> ();
			gNameListenersMap.put (this, _listeners);
		}
	
		_listeners.addListener (listener);
	}
	public void removeNameListener (final EventListener<? super ValueChangedEvent<String>> listener) {
		assert checkIsObjectManagerThread ();
		assert WidgetThemeModule.check (gNameListenersMap != null);
	
		if (gNameListenersMap != null) {
			final ValueChangedEventListenerList<String> _listeners = gNameListenersMap.get (this);
	
			if (_listeners != null) {
				_listeners.removeListener (listener);
		
				// Dropping the empty list keeps the static map from holding styles that no longer
				// have listeners.
				if (_listeners.getListenerCount () == 0) {
					gNameListenersMap.remove (this);
				}
			}
		}
	}

	protected String mName = "";
	private static java.util.HashMap<StyleBase, ValueChangedEventListenerList<String>> gNameListenersMap = null;


}
