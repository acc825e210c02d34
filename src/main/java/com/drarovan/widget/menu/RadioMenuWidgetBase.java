package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.menu.iface.IRadioMenuWidgetBase;

import java.util.HashMap;

/**
 * RadioMenuWidget object.
 */
abstract public class RadioMenuWidgetBase
	extends CellWidget
	implements IRadioMenuWidgetBase
{

	/** Only to be called by subclasses. */
	protected RadioMenuWidgetBase()
	{
		//nop
	}

	//--------------------------------------------------------------------------------

	protected final void initRadioMenuWidgetProperties()
	{
	}

	//--------------------------------------------------------------------------------

	/**
	 * Disposes this object. May now be garbage collected.
	 * Removes all listeners registered for this object.
	 */
	@Override
	public void dispose()
	{
		// Disposing twice trips this assertion when assertions are enabled.
		assert MenuWidgetsModule.check(!hasBeenDisposed());

		// The listener maps are static and keyed by instance, so this entry would keep the widget
		// reachable after disposal. The map stays null until a listener is first added.
		if (gSelectedChoiceListenersMap != null)
			gSelectedChoiceListenersMap.remove(this);

		if (gChoicesListenersMap != null)
			gChoicesListenersMap.remove(this);

		// The parent runs last, after this class has dropped its own listener entries.
		super.dispose();
	}

	//--------------------------------------------------------------------------------
	//--- Copy ---------------------------------------------------------------------
	//--------------------------------------------------------------------------------

	/**
	 * Copies this object and its contents.
	 */
	@Override
	public RadioMenuWidget clone()
	{
		// The cast requires the runtime object to be a RadioMenuWidget; any other subclass throws
		// ClassCastException here.
		return new ObjectCloner().cloneObject((RadioMenuWidget) this);
	}

	//--------------------------------------------------------------------------------
	//--- Class definition ---------------------------------------------------------
	//--------------------------------------------------------------------------------

	/** Returns the class which defines this object type. */
	@Override
	public RadioMenuWidgetClass<? extends RadioMenuWidget> getDefinition()
	{
		return RadioMenuWidgetClass.CLASS_DEFINITION;
	}

	//--------------------------------------------------------------------------------
	//--- Selected_choice ----------------------------------------------------------
	//--------------------------------------------------------------------------------

	/**
	 * Returns the selected_choice of this object as an AnyAttribute.
	 */
	@Override
	public AnyAttribute getSelectedChoiceAttribute()
	{
		assert checkIsObjectManagerThread();
		// A new wrapper is built on every call, pairing this object with the shared attribute
		// definition.
		return new AnyAttribute(this, getDefinition().getSelectedChoiceAttributeDefinition());
	}

	/**
	 * Returns the selected_choice value of this object.
	 */
	@Override
	public Object getSelectedChoice()
	{
		assert checkIsObjectManagerThread();
		return mSelectedChoice;
	}

	/**
	 * Sets the value of the selected_choice of this object.
	 */
	@Override
	public void setSelectedChoice(Object value)
	{
		assert checkIsObjectManagerThread();

		// When selected_choice is automated, the write goes through the automation Value and is
		// dropped silently if that Value is not settable. Only an unautomated attribute is stored
		// directly.
		Value lSelectedChoice = getAutomatedValue("selected_choice");
		if (lSelectedChoice != null)
		{
			if (lSelectedChoice.isSettable())
				lSelectedChoice.setValue(value);
		}
		else
			doSetSelectedChoice(value);
	}

	/**
	 * "internal" version of setSelectedChoice.
	 * You should not use that directly, but rather setSelectedChoice.
	 */
	protected void doSetSelectedChoice(Object value)
	{
		assert checkIsObjectManagerThread();
		// Equal values and null-to-null writes are ignored, so no hook or event fires. For
		// example, setting "A" while an equal "A" is held does nothing. Equality is decided by
		// equals on the held value.
		if ((mSelectedChoice == null) && (value != null) || (mSelectedChoice != null) && !mSelectedChoice.equals(value))
		{
			Object lOldValue = mSelectedChoice;
			mSelectedChoice = value;
			// The hook runs after the field holds the new value and before listeners are told, so
			// overrides see the new state and get the old one.
			selectedChoiceChanged(lOldValue);
			if (gSelectedChoiceListenersMap != null)
			{
				ValueChangedEventListenerList<Object> lListenerList = gSelectedChoiceListenersMap.get(this);
				if (lListenerList != null)
				{
					// The attribute wrapper is built only when someone is listening.
					AnyAttribute lValueContainer = getSelectedChoiceAttribute();
					lListenerList.fireValueChanged(lValueContainer, value, lOldValue);
				}
			}
		}
	}

	/**
	 * The value of this object's selected_choice has changed.
	 */
	protected void selectedChoiceChanged(Object oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/** Adds a listener to the given object for the "selected_choice" attribute. */
	@Override
	public void addSelectedChoiceListener(EventListener<? super ValueChangedEvent<Object>> listener)
	{
		assert MenuWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert MenuWidgetsModule.check(!hasBeenDisposed());

		// The shared map is created lazily on the first listener for any instance.
		if (gSelectedChoiceListenersMap == null)
			gSelectedChoiceListenersMap = new HashMap<RadioMenuWidgetBase, ValueChangedEventListenerList<Object>>();

		ValueChangedEventListenerList<Object> lListenerList = gSelectedChoiceListenersMap.get(this);

		if (lListenerList == null)
		{
			lListenerList = new ValueChangedEventListenerList<Object>();
			gSelectedChoiceListenersMap.put(this, lListenerList);
		}
		lListenerList.addListener(listener);
	}

	/** Removes a listener from the given object. */
	@Override
	public void removeSelectedChoiceListener(EventListener<? super ValueChangedEvent<Object>> listener)
	{
		assert checkIsObjectManagerThread();
		// Removing a listener before any was ever added fails this assertion. Without assertions
		// the call does nothing.
		assert MenuWidgetsModule.check(gSelectedChoiceListenersMap != null);

		if (gSelectedChoiceListenersMap != null)
		{
			ValueChangedEventListenerList<Object> lListenerList = gSelectedChoiceListenersMap.get(this);

			if (lListenerList != null)
			{
				lListenerList.removeListener(listener);
				// An empty list is removed so the static map holds no reference to widgets that
				// have no listeners.
				if (lListenerList.getListenerCount() == 0)
					gSelectedChoiceListenersMap.remove(this);
			}
		}
	}

	/** Hashmap for the listeners for "selected_choice" attribute. */
	private static HashMap<RadioMenuWidgetBase, ValueChangedEventListenerList<Object>> gSelectedChoiceListenersMap;

	//--------------------------------------------------------------------------------
	//--- Choices ------------------------------------------------------------------
	//--------------------------------------------------------------------------------

	/**
	 * Returns the choices of this object as an AnyAttribute.
	 */
	@Override
	public AnyAttribute getChoicesAttribute()
	{
		assert checkIsObjectManagerThread();
		return new AnyAttribute(this, getDefinition().getChoicesAttributeDefinition());
	}

	/**
	 * Returns the choices value of this object.
	 */
	@Override
	public Object getChoices()
	{
		assert checkIsObjectManagerThread();
		return mChoices;
	}

	/**
	 * Sets the value of the choices of this object.
	 */
	@Override
	public void setChoices(Object value)
	{
		assert checkIsObjectManagerThread();

		// Unlike setSelectedChoice, choices is never routed through automation.
		doSetChoices(value);
	}

	/**
	 * "internal" version of setChoices.
	 * You should not use that directly, but rather setChoices.
	 */
	protected void doSetChoices(Object value)
	{
		assert checkIsObjectManagerThread();
		// The same change rule applies as for selected_choice: equal values and null-to-null
		// writes fire nothing.
		if ((mChoices == null) && (value != null) || (mChoices != null) && !mChoices.equals(value))
		{
			Object lOldValue = mChoices;
			mChoices = value;
			// The hook sees the new value already stored; listeners are told afterwards.
			choicesChanged(lOldValue);
			if (gChoicesListenersMap != null)
			{
				ValueChangedEventListenerList<Object> lListenerList = gChoicesListenersMap.get(this);
				if (lListenerList != null)
				{
					AnyAttribute lValueContainer = getChoicesAttribute();
					lListenerList.fireValueChanged(lValueContainer, value, lOldValue);
				}
			}
		}
	}

	/**
	 * The value of this object's choices has changed.
	 */
	protected void choicesChanged(Object oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/** Adds a listener to the given object for the "choices" attribute. */
	@Override
	public void addChoicesListener(EventListener<? super ValueChangedEvent<Object>> listener)
	{
		assert MenuWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert MenuWidgetsModule.check(!hasBeenDisposed());

		if (gChoicesListenersMap == null)
			gChoicesListenersMap = new HashMap<RadioMenuWidgetBase, ValueChangedEventListenerList<Object>>();

		ValueChangedEventListenerList<Object> lListenerList = gChoicesListenersMap.get(this);

		if (lListenerList == null)
		{
			lListenerList = new ValueChangedEventListenerList<Object>();
			gChoicesListenersMap.put(this, lListenerList);
		}
		lListenerList.addListener(listener);
	}

	/** Removes a listener from the given object. */
	@Override
	public void removeChoicesListener(EventListener<? super ValueChangedEvent<Object>> listener)
	{
		assert checkIsObjectManagerThread();
		// Removing a listener before any was ever added fails this assertion. Without assertions
		// the call does nothing.
		assert MenuWidgetsModule.check(gChoicesListenersMap != null);

		if (gChoicesListenersMap != null)
		{
			ValueChangedEventListenerList<Object> lListenerList = gChoicesListenersMap.get(this);

			if (lListenerList != null)
			{
				lListenerList.removeListener(listener);
				// An empty list is removed so the static map holds no reference to this widget.
				if (lListenerList.getListenerCount() == 0)
					gChoicesListenersMap.remove(this);
			}
		}
	}

	/** Hashmap for the listeners for "choices" attribute. */
	private static HashMap<RadioMenuWidgetBase, ValueChangedEventListenerList<Object>> gChoicesListenersMap;

	//--------------------------------------------------------------------------------
	//--- Attribute fields ---------------------------------------------------------
	//--------------------------------------------------------------------------------

	/** Value of the selected_choice attribute. */
	protected Object mSelectedChoice = null;

	/** Value of the choices attribute. */
	protected Object mChoices = null;

	//--------------------------------------------------------------------------------
	//--- Invariants ---------------------------------------------------------------
	//--------------------------------------------------------------------------------

	/** Runs the invariant checks for this object. */
	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}
}
