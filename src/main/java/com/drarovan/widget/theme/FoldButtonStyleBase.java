/*
 * Holds two integer style values for fold buttons on top of the toggle button style: a button size
 * starting at 13 and a height starting at 17. Each value changes through a set/doSet pair. The
 * pair does nothing when the value is unchanged; otherwise it announces the change, stores it,
 * calls an overridable hook and notifies listeners. Listeners live not on the instance but in two
 * static maps keyed by instance, created on first use. An instance's entry is dropped when its
 * last listener is removed or when the instance is disposed.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IFoldButtonStyleBase;

import java.util.HashMap;

public abstract class FoldButtonStyleBase extends ToggleButtonStyle implements IFoldButtonStyleBase
{
	protected FoldButtonStyleBase()
	{
		super();
	}

	//-----------------------------------------------------------------------------------------------------------------------

	protected final void initFoldButtonStyleProperties()
	{
	}

	//-----------------------------------------------------------------------------------------------------------------------
	// DISPOSE
	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public void dispose()
	{
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// Removes this instance's entries from both static listener maps before the superclass
		// disposes it; without this, the maps would keep referencing the disposed object.
		if (gButtonSizeListenersMap != null)
		{
			gButtonSizeListenersMap.remove(this);
		}
		if (gHeightListenersMap != null)
		{
			gHeightListenersMap.remove(this);
		}
		super.dispose();
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public FoldButtonStyle clone()
	{
		// The cast requires the runtime object to be a FoldButtonStyle; ObjectCloner makes the
		// copy.
		return new ObjectCloner().cloneObject((FoldButtonStyle)this);
	}

	//-----------------------------------------------------------------------------------------------------------------------
	
	@Override
	public FoldButtonStyleClass< ? extends FoldButtonStyle > getDefinition()
	{
		return FoldButtonStyleClass.CLASS_DEFINITION;
	}
	
	//-----------------------------------------------------------------------------------------------------------------------
	
	@Override
	public Int32Attribute getButtonSizeAttribute()
	{
		assert checkIsObjectManagerThread();

		// A new Int32Attribute pairing this object with the button size definition is built on
		// each call.
		return new Int32Attribute(this, getDefinition().getButtonSizeAttributeDefinition());
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public int getButtonSize()
	{
		assert checkIsObjectManagerThread();

		return mButtonSize;
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public void setButtonSize(final int value)
	{
		assert checkIsObjectManagerThread();
		int validValue = value;
		// Every int already lies between Integer.MIN_VALUE and Integer.MAX_VALUE, so the value
		// reaches doSetButtonSize unchanged; for example, -5 stays -5.
		validValue = Math.max(validValue, Integer.MIN_VALUE);
		validValue = Math.min(validValue, Integer.MAX_VALUE);
		doSetButtonSize(validValue);
	}

	//-----------------------------------------------------------------------------------------------------------------------

	protected void doSetButtonSize(int value)
	{
		assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
		assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();

		// An equal value returns early, so no announcement, hook call or listener event happens.
		if (value != mButtonSize)
		{
			// Called while mButtonSize still holds the old value and before any listener hears of
			// the change.
			aboutToChangeAttributeValue(getDefinition().getButtonSizeAttributeDefinition(), this, value);

			final int oldValue = mButtonSize;
			mButtonSize = value;

			// Worked case: starting from 13, setting 20 stores 20, passes 13 to buttonSizeChanged,
			// then fires listeners with 20 as the new value and 13 as the old. The attribute
			// object is built only when this instance has listeners.
			buttonSizeChanged(oldValue);
			if (gButtonSizeListenersMap != null)
			{
				final ValueChangedEventListenerList< Integer > listeners = gButtonSizeListenersMap.get(this);
				if (listeners != null)
				{
					final Int32Attribute attribute = getButtonSizeAttribute();
					listeners.fireValueChanged(attribute, value, oldValue);
				}
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------

	protected void buttonSizeChanged(final int oldValue)
	{
		// Empty hook for subclasses; it runs after the field is updated and before listeners are
		// notified.
		assert checkIsObjectManagerThread();
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public void addButtonSizeListener(EventListener<? super ValueChangedEvent< Integer > > listener)
	{
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());

		ValueChangedEventListenerList< Integer > listeners;

		// The shared map and this instance's list are both created lazily, on the first listener.
		if (gButtonSizeListenersMap == null)
		{
			gButtonSizeListenersMap = new HashMap<>();
		}
		listeners = gButtonSizeListenersMap.get(this);
		if (listeners == null)
		{
			listeners = new ValueChangedEventListenerList<>();
			gButtonSizeListenersMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public void removeButtonSizeListener(EventListener<? super ValueChangedEvent< Integer > > listener)
	{
		assert checkIsObjectManagerThread();
		// With assertions enabled, removing before any listener was ever added fails here;
		// otherwise the null check below makes that call do nothing.
		assert WidgetThemeModule.check(gButtonSizeListenersMap != null);

		if (gButtonSizeListenersMap != null)
		{
			final ValueChangedEventListenerList< Integer > listeners = gButtonSizeListenersMap.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				// Dropping the empty list removes this instance's key from the static map.
				if (listeners.getListenerCount() == 0)
				{
					gButtonSizeListenersMap.remove(this);
				}
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------
	// BUTTON_SIZE
	//-----------------------------------------------------------------------------------------------------------------------

	protected int mButtonSize = 13;
	/**
	 * Static and shared by all instances, keyed by the style object itself.
	 */
	private static HashMap< FoldButtonStyleBase, ValueChangedEventListenerList< Integer > > gButtonSizeListenersMap = null;

	//-----------------------------------------------------------------------------------------------------------------------
	
	@Override
	public Int32Attribute getHeightAttribute()
	{
		assert checkIsObjectManagerThread();

		return new Int32Attribute(this, getDefinition().getHeightAttributeDefinition());
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public int getHeight()
	{
		assert checkIsObjectManagerThread();

		return mHeight;
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public void setHeight(final int value)
	{
		assert checkIsObjectManagerThread();
		int validValue = value;
		// As in setButtonSize, the clamp leaves any int unchanged.
		validValue = Math.max(validValue, Integer.MIN_VALUE);
		validValue = Math.min(validValue, Integer.MAX_VALUE);
		doSetHeight(validValue);
	}

	//-----------------------------------------------------------------------------------------------------------------------

	protected void doSetHeight(int value)
	{
		assert WidgetThemeModule.check(value >= Integer.MIN_VALUE);
		assert WidgetThemeModule.check(value <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();

		// Mirrors doSetButtonSize: starting from the default 17, setting 24 passes 17 to
		// heightChanged and fires listeners with 24 as the new value and 17 as the old.
		if (value != mHeight)
		{
			aboutToChangeAttributeValue(getDefinition().getHeightAttributeDefinition(), this, value);

			final int oldValue = mHeight;
			mHeight = value;

			heightChanged(oldValue);
			if (gHeightListenersMap != null)
			{
				final ValueChangedEventListenerList< Integer > listeners = gHeightListenersMap.get(this);
				if (listeners != null)
				{
					final Int32Attribute attribute = getHeightAttribute();
					listeners.fireValueChanged(attribute, value, oldValue);
				}
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------

	protected void heightChanged(final int oldValue)
	{
		// Overridable hook, called with the previous height before listeners fire.
		assert checkIsObjectManagerThread();
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public void addHeightListener(EventListener<? super ValueChangedEvent< Integer > > listener)
	{
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());

		ValueChangedEventListenerList< Integer > listeners;

		// Created on the first listener, as for button size.
		if (gHeightListenersMap == null)
		{
			gHeightListenersMap = new HashMap<>();
		}
		listeners = gHeightListenersMap.get(this);
		if (listeners == null)
		{
			listeners = new ValueChangedEventListenerList<>();
			gHeightListenersMap.put(this, listeners);
		}
		listeners.addListener(listener);
	}

	//-----------------------------------------------------------------------------------------------------------------------

	@Override
	public void removeHeightListener(EventListener<? super ValueChangedEvent< Integer > > listener)
	{
		assert checkIsObjectManagerThread();
		// Same assertion and null-check behaviour as removeButtonSizeListener.
		assert WidgetThemeModule.check(gHeightListenersMap != null);

		if (gHeightListenersMap != null)
		{
			final ValueChangedEventListenerList< Integer > listeners = gHeightListenersMap.get(this);
			if (listeners != null)
			{
				listeners.removeListener(listener);
				if (listeners.getListenerCount() == 0)
				{
					gHeightListenersMap.remove(this);
				}
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------
	// HEIGHT
	//-----------------------------------------------------------------------------------------------------------------------

	protected int mHeight = 17;
	/**
	 * Shared across instances like gButtonSizeListenersMap; dispose clears this instance's entry.
	 */
	private static HashMap< FoldButtonStyleBase, ValueChangedEventListenerList< Integer > > gHeightListenersMap = null;

	//-----------------------------------------------------------------------------------------------------------------------


}
