/*
 * Holds ten observable properties of a numeric field widget: value text, truncation mode, ranged
 * flag, mouse adjustment flag, two digit counts, editing flag, bar visibility, button state and
 * horizontal text alignment. Each property has a getter, a public setter, a protected do-setter,
 * an empty change hook and add/remove listener methods. A set goes through the do-setter, which
 * ignores an unchanged value, stores the new one, calls the hook and then fires a value-changed
 * event, carrying a newly built attribute, to the listeners registered for this instance. Listener
 * lists live in static maps, one per property, shared by every instance, created on the first add
 * and keyed by the widget; a list that becomes empty is dropped from its map. Each property method
 * asserts it runs on the object-manager thread, and dispose clears this widget's entries in all
 * ten maps before handing on to the superclass.
 */
package com.drarovan.widget.numeric;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.numeric.iface.INumberFieldWidgetBase;

import java.util.HashMap;

/**
 * Abstract, so only subclasses are instantiated; clone casts to NumberFieldWidget, so it relies on
 * that being the concrete type.
 */
public abstract class NumberFieldWidgetBase extends ModulateableNumericWidget implements INumberFieldWidgetBase {

	/**
	 * Protected, so only subclass constructors reach it; the field initializers below give every
	 * property its default before any subclass constructor body runs.
	 */
	protected NumberFieldWidgetBase() {
	}
	
	protected final void initNumberFieldWidgetProperties() {
	}
	

	////////////////////////////////////////////////////////////////////////////////
	//
	// Destruction.

	public void dispose() {
		// A second dispose trips this assertion when assertions are enabled; with them disabled,
		// the map removals below find nothing left to remove.
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		// A map exists only once some widget has added a listener for that property, so any of
		// them may still be null here; removing this widget's key discards all of its listeners
		// for that property in one step, however many there were.
		if (gValueTextListenersMap != null) {
			gValueTextListenersMap.remove(this);
		}
		if (gTextTruncationModeListenersMap != null) {
			gTextTruncationModeListenersMap.remove(this);
		}
		if (gIsRangedListenersMap != null) {
			gIsRangedListenersMap.remove(this);
		}
		if (gCanAdjustValueWithMouseListenersMap != null) {
			gCanAdjustValueWithMouseListenersMap.remove(this);
		}
		if (gMinDigitsListenersMap != null) {
			gMinDigitsListenersMap.remove(this);
		}
		if (gPreferredDigitsListenersMap != null) {
			gPreferredDigitsListenersMap.remove(this);
		}
		if (gIsEditingValueListenersMap != null) {
			gIsEditingValueListenersMap.remove(this);
		}
		if (gShouldShowBarListenersMap != null) {
			gShouldShowBarListenersMap.remove(this);
		}
		if (gButtonStateListenersMap != null) {
			gButtonStateListenersMap.remove(this);
		}
		if (gHorizTextAlignmentListenersMap != null) {
			gHorizTextAlignmentListenersMap.remove(this);
		}
		
		// Runs only after all ten removals, so the superclass's teardown starts once this class's
		// listener entries for the widget are gone.
		super.dispose();
	}
	

	////////////////////////////////////////////////////////////////////////////////
	//
	// Cloning.

	@Override
	public com.drarovan.widget.numeric.NumberFieldWidget clone() {
		// The cast works only when the runtime object is a NumberFieldWidget or a subclass of it;
		// any other subclass of this base throws ClassCastException before ObjectCloner is
		// reached.
		return new ObjectCloner().cloneObject((com.drarovan.widget.numeric.NumberFieldWidget) this);
	}
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// Object class definition.

	@Override
	public NumberFieldWidgetClass<? extends NumberFieldWidget> getDefinition() {
		// Every instance returns the same static definition; the attribute getters below call this
		// method to find their per-property definitions, so a subclass override changes which
		// definitions they use.
		return NumberFieldWidgetClass.CLASS_DEFINITION;
	}
	

		
	////////////////////////////////////////////////////////////////////////////////
	//
	// ValueText property.

	public StringAttribute getValueTextAttribute() {
		// Thread checks run only when assertions are enabled; with them off, nothing in this class
		// stops a call from another thread.
		assert (checkIsObjectManagerThread());
		
		// A new StringAttribute pairing this widget with the ValueText definition is built on
		// every call; doSetValueText builds one only when this widget has ValueText listeners.
		return new StringAttribute(this, getDefinition().getValueTextAttributeDefinition());
	}

	public String getValueText() {
		assert (checkIsObjectManagerThread());
		return mValueText;
	}

	public void setValueText(String value) {
		assert (checkIsObjectManagerThread());
		// The public setter adds nothing but the thread check, so overriding doSetValueText
		// intercepts every set made through it.
		doSetValueText(value);
	}

	protected void doSetValueText(String value) {
		assert (checkIsObjectManagerThread());
		// Null is rejected only by assertion; with assertions off, a null value reaches
		// value.equals on the next line and throws NullPointerException before any state changes.
		assert (value != null);
		
		// Comparison is by content, so setting "12" while the text is already "12" changes
		// nothing, calls no hook and fires no event, and the stored reference stays the old one.
		if (!value.equals(mValueText)) {
			String _oldValue = mValueText;
			mValueText = value;
			// The hook runs after the field holds the new value and before any listener is told,
			// so an override reads the new text from mValueText, gets the old text as its
			// argument, and completes before listeners see the change.
			valueTextChanged(_oldValue);
			
			// A null map means no widget has ever added a ValueText listener; a missing entry
			// means this widget has none now. In both cases no attribute object is created.
			if (gValueTextListenersMap != null) {
				ValueChangedEventListenerList<String> _listeners = gValueTextListenersMap.get(this);
				if (_listeners != null) {
					StringAttribute _attribute = getValueTextAttribute();
					// Listeners receive the attribute, then the new value, then the old one; for
					// example, the first set of "7" on a fresh widget fires with new "7" and old
					// "".
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook for subclasses; it gets only the old value and must read the new one from
	 * mValueText.
	 */
	protected void valueTextChanged(String oldValue) {
		assert (checkIsObjectManagerThread());
		
	}

	public void addValueTextListener(EventListener<? super ValueChangedEvent<String>> listener) {
		// The listener must be non-null and the widget not yet disposed, both checked only by
		// assertion.
		assert (NumericWidgetsModule.check(listener != null));
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		// The shared map is created by the first ValueText add from any widget, and each widget
		// gets its own list the first time one of its listeners is added.
		if (gValueTextListenersMap == null) {
			gValueTextListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<String> _listeners = gValueTextListenersMap.get(this);
		
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<String>();
			gValueTextListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);		
	}

	public void removeValueTextListener(EventListener<? super ValueChangedEvent<String>> listener) {
		assert (checkIsObjectManagerThread());
		// Asserts that some ValueText listener was added before; with assertions off, the null
		// checks below turn a remove without any prior add into a no-op.
		assert (NumericWidgetsModule.check(gValueTextListenersMap != null));
		
		if (gValueTextListenersMap != null) {
			ValueChangedEventListenerList<String> _listeners = gValueTextListenersMap.get(this); 
			if (_listeners != null) {
				_listeners.removeListener(listener);
				
				// Dropping the emptied list keeps only widgets with listeners in the map, which
				// lets doSetValueText skip building an attribute for this widget.
				if (_listeners.getListenerCount() == 0) {
					gValueTextListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Starts as the empty string, so the first set of any non-empty text fires an event, while
	 * setting "" on a fresh widget fires nothing.
	 */
	protected String mValueText = "";
	/**
	 * Static, so one map serves all instances of this class and its subclasses; HashMap is not
	 * thread-safe, so every access relies on callers staying on the object-manager thread that the
	 * assertions check.
	 */
	private static HashMap<NumberFieldWidgetBase, ValueChangedEventListenerList<String>> gValueTextListenersMap;

	
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// TextTruncationMode property.

	public EnumAttribute<TextTruncationMode> getTextTruncationModeAttribute() {
		assert (checkIsObjectManagerThread());
		
		// Built fresh on each call, like every attribute getter here, so two calls return distinct
		// attribute objects for the same property.
		return new EnumAttribute<TextTruncationMode>(this, getDefinition().getTextTruncationModeAttributeDefinition());
	}

	public TextTruncationMode getTextTruncationMode() {
		assert (checkIsObjectManagerThread());
		return mTextTruncationMode;
	}

	public void setTextTruncationMode(TextTruncationMode value) {
		assert (checkIsObjectManagerThread());
		doSetTextTruncationMode(value);
	}

	protected void doSetTextTruncationMode(TextTruncationMode value) {
		assert (checkIsObjectManagerThread());
		// As with the text, null is rejected only by assertion; a null mode throws
		// NullPointerException at the equals call when assertions are off.
		assert (value != null);
		
		// An enum constant equals only itself, so this acts as an identity check: setting the
		// current mode again is ignored.
		if (!value.equals(mTextTruncationMode)) {
			TextTruncationMode _oldValue = mTextTruncationMode;
			mTextTruncationMode = value;
			// Hook first, listeners second, the same order every do-setter in this class follows.
			textTruncationModeChanged(_oldValue);
			
			if (gTextTruncationModeListenersMap != null) {
				ValueChangedEventListenerList<TextTruncationMode> _listeners = gTextTruncationModeListenersMap.get(this);
				if (_listeners != null) {
					EnumAttribute<TextTruncationMode> _attribute = getTextTruncationModeAttribute();
					// Fires with the new mode and the previous one, e.g. from the default NONE to
					// another constant, the old value passed is NONE.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void textTruncationModeChanged(TextTruncationMode oldValue) {
		assert (checkIsObjectManagerThread());
		
	}

	public void addTextTruncationModeListener(EventListener<? super ValueChangedEvent<TextTruncationMode>> listener) {
		assert (NumericWidgetsModule.check(listener != null));
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		if (gTextTruncationModeListenersMap == null) {
			// Created lazily, so a program that never observes truncation mode never allocates
			// this map.
			gTextTruncationModeListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<TextTruncationMode> _listeners = gTextTruncationModeListenersMap.get(this);
		
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<TextTruncationMode>();
			gTextTruncationModeListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);		
	}

	public void removeTextTruncationModeListener(EventListener<? super ValueChangedEvent<TextTruncationMode>> listener) {
		assert (checkIsObjectManagerThread());
		// Asserts the map was created by an earlier add; the guard below still tolerates its
		// absence.
		assert (NumericWidgetsModule.check(gTextTruncationModeListenersMap != null));
		
		if (gTextTruncationModeListenersMap != null) {
			ValueChangedEventListenerList<TextTruncationMode> _listeners = gTextTruncationModeListenersMap.get(this); 
			if (_listeners != null) {
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0) {
					// Once this widget's last truncation listener is removed, its entry leaves the
					// map, and later sets skip the event entirely.
					gTextTruncationModeListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Defaults to NONE, so setting NONE on a fresh widget fires nothing and any other mode
	 * notifies listeners.
	 */
	protected TextTruncationMode mTextTruncationMode = TextTruncationMode.NONE;
	private static HashMap<NumberFieldWidgetBase, ValueChangedEventListenerList<TextTruncationMode>> gTextTruncationModeListenersMap;

	
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// IsRanged property.

	public BoolAttribute getIsRangedAttribute() {
		assert (checkIsObjectManagerThread());
		
		return new BoolAttribute(this, getDefinition().getIsRangedAttributeDefinition());
	}

	public boolean isRanged() {
		assert (checkIsObjectManagerThread());
		return mIsRanged;
	}

	public void setIsRanged(boolean value) {
		assert (checkIsObjectManagerThread());
		doSetIsRanged(value);
	}

	protected void doSetIsRanged(boolean value) {
		assert (checkIsObjectManagerThread());
		
		// Primitive comparison: on a fresh widget, setIsRanged(false) matches the default and does
		// nothing, while setIsRanged(true) stores it, calls isRangedChanged(false) and then fires.
		if (value != mIsRanged) {
			boolean _oldValue = mIsRanged;
			mIsRanged = value;
			isRangedChanged(_oldValue);
			
			if (gIsRangedListenersMap != null) {
				ValueChangedEventListenerList<Boolean> _listeners = gIsRangedListenersMap.get(this);
				if (_listeners != null) {
					BoolAttribute _attribute = getIsRangedAttribute();
					// The boolean values are boxed to Boolean for the
					// ValueChangedEventListenerList<Boolean>, so listeners receive Boolean
					// objects, never null.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook; the old value is the only argument, and the new one is the negation of it, since
	 * this runs only when the flag actually flipped.
	 */
	protected void isRangedChanged(boolean oldValue) {
		assert (checkIsObjectManagerThread());
		
	}

	public void addIsRangedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert (NumericWidgetsModule.check(listener != null));
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		if (gIsRangedListenersMap == null) {
			gIsRangedListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Boolean> _listeners = gIsRangedListenersMap.get(this);
		
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Boolean>();
			// Each widget keeps its own list, so listeners on one widget never hear IsRanged
			// changes of another, though all the lists share this map.
			gIsRangedListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);		
	}

	public void removeIsRangedListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(gIsRangedListenersMap != null));
		
		if (gIsRangedListenersMap != null) {
			ValueChangedEventListenerList<Boolean> _listeners = gIsRangedListenersMap.get(this); 
			if (_listeners != null) {
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0) {
					// Removing the last listener drops the entry, so a later add for this widget
					// starts a new list.
					gIsRangedListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Defaults to false.
	 */
	protected boolean mIsRanged = false;
	private static HashMap<NumberFieldWidgetBase, ValueChangedEventListenerList<Boolean>> gIsRangedListenersMap;

	
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// CanAdjustValueWithMouse property.

	public BoolAttribute getCanAdjustValueWithMouseAttribute() {
		assert (checkIsObjectManagerThread());
		
		return new BoolAttribute(this, getDefinition().getCanAdjustValueWithMouseAttributeDefinition());
	}

	public boolean canAdjustValueWithMouse() {
		assert (checkIsObjectManagerThread());
		return mCanAdjustValueWithMouse;
	}

	public void setCanAdjustValueWithMouse(boolean value) {
		assert (checkIsObjectManagerThread());
		doSetCanAdjustValueWithMouse(value);
	}

	protected void doSetCanAdjustValueWithMouse(boolean value) {
		assert (checkIsObjectManagerThread());
		
		// Only a real flip passes: on a fresh widget the default is true, so
		// setCanAdjustValueWithMouse(false) is the first call that notifies anyone.
		if (value != mCanAdjustValueWithMouse) {
			boolean _oldValue = mCanAdjustValueWithMouse;
			mCanAdjustValueWithMouse = value;
			// The hook receives the old flag; because a boolean changed, the new value is always
			// its opposite.
			canAdjustValueWithMouseChanged(_oldValue);
			
			if (gCanAdjustValueWithMouseListenersMap != null) {
				ValueChangedEventListenerList<Boolean> _listeners = gCanAdjustValueWithMouseListenersMap.get(this);
				if (_listeners != null) {
					BoolAttribute _attribute = getCanAdjustValueWithMouseAttribute();
					// Fired only when this widget has a non-null list in the shared map; the
					// attribute is built just before firing.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void canAdjustValueWithMouseChanged(boolean oldValue) {
		assert (checkIsObjectManagerThread());
		
	}

	public void addCanAdjustValueWithMouseListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert (NumericWidgetsModule.check(listener != null));
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		if (gCanAdjustValueWithMouseListenersMap == null) {
			gCanAdjustValueWithMouseListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Boolean> _listeners = gCanAdjustValueWithMouseListenersMap.get(this);
		
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gCanAdjustValueWithMouseListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);		
	}

	public void removeCanAdjustValueWithMouseListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(gCanAdjustValueWithMouseListenersMap != null));
		
		if (gCanAdjustValueWithMouseListenersMap != null) {
			ValueChangedEventListenerList<Boolean> _listeners = gCanAdjustValueWithMouseListenersMap.get(this); 
			if (_listeners != null) {
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0) {
					// Keeps the map free of empty lists for this property.
					gCanAdjustValueWithMouseListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Defaults to true, unlike the other flags here except ShouldShowBar.
	 */
	protected boolean mCanAdjustValueWithMouse = true;
	private static HashMap<NumberFieldWidgetBase, ValueChangedEventListenerList<Boolean>> gCanAdjustValueWithMouseListenersMap;

	
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// MinDigits property.

	public Int32Attribute getMinDigitsAttribute() {
		assert (checkIsObjectManagerThread());
		
		return new Int32Attribute(this, getDefinition().getMinDigitsAttributeDefinition());
	}

	public int getMinDigits() {
		assert (checkIsObjectManagerThread());
		return mMinDigits;
	}

	public void setMinDigits(int value) {
		assert (checkIsObjectManagerThread());

		// TODO : provide valid minimum and maximum for integer value.
		int _validValue = value;
		_validValue = Math.max(_validValue, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		  		
		doSetMinDigits(_validValue);
	}

	protected void doSetMinDigits(int value) {
		assert (NumericWidgetsModule.check(value >= Integer.MIN_VALUE));
		assert (NumericWidgetsModule.check(value <= Integer.MAX_VALUE));
		assert (checkIsObjectManagerThread());
		
		// For example, from the default 5, setMinDigits(8) stores 8, calls minDigitsChanged(5),
		// then fires with new 8 and old 5; a second setMinDigits(8) does nothing.
		if (value != mMinDigits) {
			int _oldValue = mMinDigits;
			mMinDigits = value;
			minDigitsChanged(_oldValue);
			
			if (gMinDigitsListenersMap != null) {
				ValueChangedEventListenerList<Integer> _listeners = gMinDigitsListenersMap.get(this);
				if (_listeners != null) {
					Int32Attribute _attribute = getMinDigitsAttribute();
					// The ints are boxed to Integer for listeners of ValueChangedEvent<Integer>.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Empty hook; an override that reads getPreferredDigits here gets whatever that property
	 * holds, since nothing in this class keeps the two counts in step.
	 */
	protected void minDigitsChanged(int oldValue) {
		assert (checkIsObjectManagerThread());
		
	}

	public void addMinDigitsListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert (NumericWidgetsModule.check(listener != null));
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		if (gMinDigitsListenersMap == null) {
			// First MinDigits add by any widget creates the map.
			gMinDigitsListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Integer> _listeners = gMinDigitsListenersMap.get(this);
		
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Integer>();
			gMinDigitsListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);		
	}

	public void removeMinDigitsListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(gMinDigitsListenersMap != null));
		
		if (gMinDigitsListenersMap != null) {
			ValueChangedEventListenerList<Integer> _listeners = gMinDigitsListenersMap.get(this); 
			if (_listeners != null) {
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0) {
					// Emptied lists leave the map so the do-setter skips event building for this
					// widget.
					gMinDigitsListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Defaults to 5, the same as PreferredDigits; no code here ties the two together, so either
	 * may be set above, below or equal to the other.
	 */
	protected int mMinDigits = 5;
	private static HashMap<NumberFieldWidgetBase, ValueChangedEventListenerList<Integer>> gMinDigitsListenersMap;

	
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// PreferredDigits property.

	public Int32Attribute getPreferredDigitsAttribute() {
		assert (checkIsObjectManagerThread());
		
		return new Int32Attribute(this, getDefinition().getPreferredDigitsAttributeDefinition());
	}

	public int getPreferredDigits() {
		assert (checkIsObjectManagerThread());
		return mPreferredDigits;
	}

	public void setPreferredDigits(int value) {
		assert (checkIsObjectManagerThread());

		// TODO : provide valid minimum and maximum for integer value.
		int _validValue = value;
		_validValue = Math.max(_validValue, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		  		
		doSetPreferredDigits(_validValue);
	}

	protected void doSetPreferredDigits(int value) {
		assert (NumericWidgetsModule.check(value >= Integer.MIN_VALUE));
		assert (NumericWidgetsModule.check(value <= Integer.MAX_VALUE));
		assert (checkIsObjectManagerThread());
		
		// Same flow as MinDigits: from the default 5, setPreferredDigits(3) stores 3, calls
		// preferredDigitsChanged(5), then fires with new 3 and old 5.
		if (value != mPreferredDigits) {
			int _oldValue = mPreferredDigits;
			mPreferredDigits = value;
			preferredDigitsChanged(_oldValue);
			
			if (gPreferredDigitsListenersMap != null) {
				ValueChangedEventListenerList<Integer> _listeners = gPreferredDigitsListenersMap.get(this);
				if (_listeners != null) {
					Int32Attribute _attribute = getPreferredDigitsAttribute();
					// The attribute is built only here, after the listener list is found, so
					// widgets without PreferredDigits listeners pay no allocation on a set.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void preferredDigitsChanged(int oldValue) {
		assert (checkIsObjectManagerThread());
		
	}

	public void addPreferredDigitsListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert (NumericWidgetsModule.check(listener != null));
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		if (gPreferredDigitsListenersMap == null) {
			gPreferredDigitsListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Integer> _listeners = gPreferredDigitsListenersMap.get(this);
		
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Integer>();
			gPreferredDigitsListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);		
	}

	public void removePreferredDigitsListener(EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert (checkIsObjectManagerThread());
		// Asserts an earlier add for this property; the null checks make a stray remove harmless
		// once assertions are off.
		assert (NumericWidgetsModule.check(gPreferredDigitsListenersMap != null));
		
		if (gPreferredDigitsListenersMap != null) {
			ValueChangedEventListenerList<Integer> _listeners = gPreferredDigitsListenersMap.get(this); 
			if (_listeners != null) {
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0) {
					gPreferredDigitsListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Defaults to 5.
	 */
	protected int mPreferredDigits = 5;
	private static HashMap<NumberFieldWidgetBase, ValueChangedEventListenerList<Integer>> gPreferredDigitsListenersMap;

	
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// IsEditingValue property.

	public BoolAttribute getIsEditingValueAttribute() {
		assert (checkIsObjectManagerThread());
		
		return new BoolAttribute(this, getDefinition().getIsEditingValueAttributeDefinition());
	}

	public boolean isEditingValue() {
		assert (checkIsObjectManagerThread());
		return mIsEditingValue;
	}

	public void setIsEditingValue(boolean value) {
		assert (checkIsObjectManagerThread());
		doSetIsEditingValue(value);
	}

	protected void doSetIsEditingValue(boolean value) {
		assert (checkIsObjectManagerThread());
		
		// Setting the editing flag to its current value is a no-op, so repeated
		// setIsEditingValue(true) calls notify listeners only on the first one.
		if (value != mIsEditingValue) {
			boolean _oldValue = mIsEditingValue;
			mIsEditingValue = value;
			// The hook sees the flag already updated; it receives only the old value.
			isEditingValueChanged(_oldValue);
			
			if (gIsEditingValueListenersMap != null) {
				ValueChangedEventListenerList<Boolean> _listeners = gIsEditingValueListenersMap.get(this);
				if (_listeners != null) {
					BoolAttribute _attribute = getIsEditingValueAttribute();
					// Listeners get the new flag and the old one, e.g. true and false when editing
					// starts on a fresh widget.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void isEditingValueChanged(boolean oldValue) {
		assert (checkIsObjectManagerThread());
		
	}

	public void addIsEditingValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert (NumericWidgetsModule.check(listener != null));
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		if (gIsEditingValueListenersMap == null) {
			gIsEditingValueListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Boolean> _listeners = gIsEditingValueListenersMap.get(this);
		
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gIsEditingValueListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);		
	}

	public void removeIsEditingValueListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(gIsEditingValueListenersMap != null));
		
		if (gIsEditingValueListenersMap != null) {
			ValueChangedEventListenerList<Boolean> _listeners = gIsEditingValueListenersMap.get(this); 
			if (_listeners != null) {
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0) {
					// The last removal drops this widget's entry from the shared map.
					gIsEditingValueListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Defaults to false, so a fresh widget is not editing.
	 */
	protected boolean mIsEditingValue = false;
	private static HashMap<NumberFieldWidgetBase, ValueChangedEventListenerList<Boolean>> gIsEditingValueListenersMap;

	
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// ShouldShowBar property.

	public BoolAttribute getShouldShowBarAttribute() {
		assert (checkIsObjectManagerThread());
		
		return new BoolAttribute(this, getDefinition().getShouldShowBarAttributeDefinition());
	}

	public boolean shouldShowBar() {
		assert (checkIsObjectManagerThread());
		return mShouldShowBar;
	}

	public void setShouldShowBar(boolean value) {
		assert (checkIsObjectManagerThread());
		doSetShouldShowBar(value);
	}

	protected void doSetShouldShowBar(boolean value) {
		assert (checkIsObjectManagerThread());
		
		// On a fresh widget the default is true, so only setShouldShowBar(false) changes anything.
		if (value != mShouldShowBar) {
			boolean _oldValue = mShouldShowBar;
			mShouldShowBar = value;
			shouldShowBarChanged(_oldValue);
			
			if (gShouldShowBarListenersMap != null) {
				ValueChangedEventListenerList<Boolean> _listeners = gShouldShowBarListenersMap.get(this);
				if (_listeners != null) {
					BoolAttribute _attribute = getShouldShowBarAttribute();
					// Boxed Boolean values are fired with the ShouldShowBar attribute built just
					// above.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void shouldShowBarChanged(boolean oldValue) {
		assert (checkIsObjectManagerThread());
		
	}

	public void addShouldShowBarListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert (NumericWidgetsModule.check(listener != null));
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		if (gShouldShowBarListenersMap == null) {
			gShouldShowBarListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Boolean> _listeners = gShouldShowBarListenersMap.get(this);
		
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gShouldShowBarListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);		
	}

	public void removeShouldShowBarListener(EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(gShouldShowBarListenersMap != null));
		
		if (gShouldShowBarListenersMap != null) {
			ValueChangedEventListenerList<Boolean> _listeners = gShouldShowBarListenersMap.get(this); 
			if (_listeners != null) {
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0) {
					// Drops the emptied list so the map holds only widgets still observing this
					// property.
					gShouldShowBarListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Defaults to true.
	 */
	protected boolean mShouldShowBar = true;
	private static HashMap<NumberFieldWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldShowBarListenersMap;

	
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// ButtonState property.

	public EnumAttribute<ButtonState> getButtonStateAttribute() {
		assert (checkIsObjectManagerThread());
		
		return new EnumAttribute<ButtonState>(this, getDefinition().getButtonStateAttributeDefinition());
	}

	public ButtonState getButtonState() {
		assert (checkIsObjectManagerThread());
		return mButtonState;
	}

	public void setButtonState(ButtonState value) {
		assert (checkIsObjectManagerThread());
		doSetButtonState(value);
	}

	protected void doSetButtonState(ButtonState value) {
		assert (checkIsObjectManagerThread());
		// Null is rejected only by assertion; a null state reaches equals and throws
		// NullPointerException when assertions are off.
		assert (value != null);
		
		// Enum equality is identity, so repeating the current state, e.g. NORMAL on a fresh
		// widget, is ignored.
		if (!value.equals(mButtonState)) {
			ButtonState _oldValue = mButtonState;
			mButtonState = value;
			// Hook before listeners, as in every other property here.
			buttonStateChanged(_oldValue);
			
			if (gButtonStateListenersMap != null) {
				ValueChangedEventListenerList<ButtonState> _listeners = gButtonStateListenersMap.get(this);
				if (_listeners != null) {
					EnumAttribute<ButtonState> _attribute = getButtonStateAttribute();
					// Fires with the new state and the previous one, e.g. new value another
					// constant and old NORMAL on the first change.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void buttonStateChanged(ButtonState oldValue) {
		assert (checkIsObjectManagerThread());
		
	}

	public void addButtonStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener) {
		assert (NumericWidgetsModule.check(listener != null));
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		if (gButtonStateListenersMap == null) {
			// Created on the first ButtonState add from any widget.
			gButtonStateListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<ButtonState> _listeners = gButtonStateListenersMap.get(this);
		
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<ButtonState>();
			gButtonStateListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);		
	}

	public void removeButtonStateListener(EventListener<? super ValueChangedEvent<ButtonState>> listener) {
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(gButtonStateListenersMap != null));
		
		if (gButtonStateListenersMap != null) {
			ValueChangedEventListenerList<ButtonState> _listeners = gButtonStateListenersMap.get(this); 
			if (_listeners != null) {
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0) {
					// Once the last ButtonState listener for this widget is gone, its entry is
					// removed.
					gButtonStateListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Defaults to NORMAL.
	 */
	protected ButtonState mButtonState = ButtonState.NORMAL;
	private static HashMap<NumberFieldWidgetBase, ValueChangedEventListenerList<ButtonState>> gButtonStateListenersMap;

	
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// HorizTextAlignment property.

	public FloatAttribute getHorizTextAlignmentAttribute() {
		assert (checkIsObjectManagerThread());
		
		return new FloatAttribute(this, getDefinition().getHorizTextAlignmentAttributeDefinition());
	}

	public float getHorizTextAlignment() {
		assert (checkIsObjectManagerThread());
		return mHorizTextAlignment;
	}

	public void setHorizTextAlignment(float value) {
		assert (checkIsObjectManagerThread());

		// TODO : provide valid minimum and maximum for float value.
		float _validValue = value;  
		 		
		doSetHorizTextAlignment(_validValue);
	}

	protected void doSetHorizTextAlignment(float value) {
		assert (checkIsObjectManagerThread());
		
		// Float != compares numerically, so -0.0f and 0.0f count as equal and switching between
		// them fires nothing, while any other change, e.g. 1.0f to 0.5f, stores 0.5f and fires
		// with old 1.0f.
		if (value != mHorizTextAlignment) {
			float _oldValue = mHorizTextAlignment;
			mHorizTextAlignment = value;
			// The hook gets the old alignment as a primitive float; the new one is already in
			// mHorizTextAlignment.
			horizTextAlignmentChanged(_oldValue);
			
			if (gHorizTextAlignmentListenersMap != null) {
				ValueChangedEventListenerList<Float> _listeners = gHorizTextAlignmentListenersMap.get(this);
				if (_listeners != null) {
					FloatAttribute _attribute = getHorizTextAlignmentAttribute();
					// The floats are boxed to Float for the ValueChangedEventListenerList<Float>.
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void horizTextAlignmentChanged(float oldValue) {
		assert (checkIsObjectManagerThread());
		
	}

	public void addHorizTextAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert (NumericWidgetsModule.check(listener != null));
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(!hasBeenDisposed()));
		
		if (gHorizTextAlignmentListenersMap == null) {
			// Like the other nine maps, created lazily and shared by all instances.
			gHorizTextAlignmentListenersMap = new HashMap<>();
		}
		
		ValueChangedEventListenerList<Float> _listeners = gHorizTextAlignmentListenersMap.get(this);
		
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<Float>();
			gHorizTextAlignmentListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);		
	}

	public void removeHorizTextAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener) {
		assert (checkIsObjectManagerThread());
		assert (NumericWidgetsModule.check(gHorizTextAlignmentListenersMap != null));
		
		if (gHorizTextAlignmentListenersMap != null) {
			ValueChangedEventListenerList<Float> _listeners = gHorizTextAlignmentListenersMap.get(this); 
			if (_listeners != null) {
				_listeners.removeListener(listener);
				
				if (_listeners.getListenerCount() == 0) {
					// Drops the emptied list from the shared map.
					gHorizTextAlignmentListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Defaults to 1.0f.
	 */
	protected float mHorizTextAlignment = 1.0f;
	private static HashMap<NumberFieldWidgetBase, ValueChangedEventListenerList<Float>> gHorizTextAlignmentListenersMap;

	
	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// Invariant check.

	@Override
	public void checkInvariant() throws InvariantFailedException {
		// Adds no checks for the properties declared here and defers entirely to the superclass.
		super.checkInvariant();
	}
	

}
