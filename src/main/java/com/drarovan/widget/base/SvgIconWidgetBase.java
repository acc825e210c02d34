/*
 * Holds the two model properties of an SVG icon widget, the SVG text and an icon color, and
 * notifies other code when either one changes. Each setter goes through a protected doSet method.
 * That method compares the old and new values, stores the new one, calls an overridable changed
 * hook and then fires the listeners registered for this instance. Listeners live in two static
 * maps shared by every instance and keyed by the widget. An instance's entry is created on its
 * first registration and removed when its last listener goes or the widget is disposed. Attribute
 * and relationship definitions come from the SvgIconWidgetClass singleton returned by
 * getDefinition.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

public abstract class SvgIconWidgetBase extends com.drarovan.widget.base.Widget implements com.drarovan.widget.base.iface.ISvgIconWidgetBase
{
	/** The SVG data. */
	public String getSvgData()
	{
		assert checkIsObjectManagerThread();
		
		return mSvgData;
	};
	/** The SvgData attribute. SvgData */
	public StringAttribute getSvgDataAttribute()
	{
		assert checkIsObjectManagerThread();
		
		// A new StringAttribute wrapper is built on each call from this widget and the class's
		// SvgData definition, and doSetSvgData passes it to listeners as the event source.
		return new StringAttribute(this, getDefinition().getSvgDataAttributeDefinition());
	}
	/** Set the SvgData value. */
	public void setSvgData(final String value)
	{		assert checkIsObjectManagerThread();
		
		doSetSvgData(value);
	};
	
	protected void doSetSvgData(final String value)
	{
		assert checkIsObjectManagerThread();
		
		assert value != null;
		
		// Null is not allowed (asserted above), and the equals test means setting the current text
		// again, for example "" on a fresh widget, changes nothing and notifies no one.
		if (!value.equals(mSvgData))
		{
			final String _oldValue;
			
			_oldValue = mSvgData;
			mSvgData = value;
		
			// The field already holds the new value when the hook runs, so overrides read the new
			// text from mSvgData and the old one from the argument.
			svgDataChanged(_oldValue);
			
			// The map stays null until the first addSvgDataListener on any instance, and this
			// widget may have no entry even when the map exists.
			if (gSvgDataListenersMap != null)
			{
				final ValueChangedEventListenerList<String> _listeners;
				
				_listeners = gSvgDataListenersMap.get(this);
				if (_listeners != null)
				{
					final StringAttribute _attribute;
					
					_attribute = getSvgDataAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}
	
	/**
	 * Called when the SvgData value changes.
	 * 
	 * @param oldValue
	 *            The old value before it changed.
	 */
	protected void svgDataChanged(final String oldValue)
	{
		assert checkIsObjectManagerThread();
		
		// Do nothing by default.
	}
	public void addSvgDataListener(final EventListener<? super ValueChangedEvent<String>> listener)
	{
		assert BaseWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check(!hasBeenDisposed());
	
		// Created lazily on the first registration by any widget, then kept and shared by all
		// instances.
		if (gSvgDataListenersMap == null)
		{
			gSvgDataListenersMap = new java.util.HashMap<SvgIconWidgetBase, ValueChangedEventListenerList<String>>();
		}
		
		ValueChangedEventListenerList<String> _listeners;
		
		_listeners = gSvgDataListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<String>();
			// A list is stored for a widget only while it has at least one listener;
			// removeSvgDataListener drops the entry again when the count reaches zero, so the
			// static map no longer holds the widget.
			gSvgDataListenersMap.put(this, _listeners);
		}
		
		_listeners.addListener(listener);
	}
	public void removeSvgDataListener(final EventListener<? super ValueChangedEvent<String>> listener)
	{
		assert checkIsObjectManagerThread();
		// With assertions enabled this expects an earlier registration; without them, a missing
		// map or list makes the call do nothing.
		assert BaseWidgetsModule.check(gSvgDataListenersMap != null);
	
		if (gSvgDataListenersMap != null)
		{
			final ValueChangedEventListenerList<String> _listeners;
			
			_listeners = gSvgDataListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gSvgDataListenersMap.remove(this);
				}
			}
		}
	}
	
	/** The icon color. */
	public ColorStyle getIconColor()
	{
		assert checkIsObjectManagerThread();
		
		return mIconColor;
	};
	/** The relationship to the icon color. */
	public OneToOneRelationship<? extends ColorStyle> getIconColorRelationship()
	{
		assert checkIsObjectManagerThread();
		
		return new OneToOneRelationship<>(this, getDefinition().getIconColorRelationshipDefinition());
	}
	/** Set the IconColor value. */
	public void setIconColor(final IColorStyle value)
	{		assert checkIsObjectManagerThread();
		// Values come in through the interface type, but only the ColorStyle class can be stored,
		// so any other implementation fails this check and would fail the cast below.
		assert BaseWidgetsModule.check(value == null || value instanceof ColorStyle);
		
		assert checkIsObjectManagerThread();
		doSetIconColor((ColorStyle)value);
	};
	
	protected void doSetIconColor(final ColorStyle value)
	{
		assert value == null || value instanceof ColorStyle;
		assert checkIsObjectManagerThread();
		
		boolean _isStrong;
		
		// Ownership comes from the relationship definition; SvgIconWidgetClass defines it as
		// SHARED, so with that definition both reparenting steps below are skipped.
		_isStrong = getDefinition().getIconColorRelationshipDefinition().getOwnership() == Ownership.STRONG;
		
		// Covers the null cases that equals alone cannot: null to a color is a change, a color to
		// null is a change because equals(null) is false, and null to null is not.
		if (mIconColor == null && value != null || mIconColor != null && !mIconColor.equals(value))
		{
			final ColorStyle _oldValue;
			
			_oldValue = mIconColor;
			mIconColor = value;
			// A strongly owned new color is attached to this widget before the hook and the
			// listeners run, so they already see it in place.
			if (value != null && _isStrong)
			{
				value.setParentRelationship(getDefinition().getIconColorRelationshipDefinition(), this);
				descendantAdded(value);
			}
		
			iconColorChanged(_oldValue);
			
			if (gIconColorListenersMap != null)
			{
				final ValueChangedEventListenerList<ColorStyle> _listeners;
				
				_listeners = gIconColorListenersMap.get(this);
				if (_listeners != null)
				{
					final OneToOneRelationship _relationship;
					
					// Listeners receive a fresh relationship object as the event source, along
					// with the new and old colors.
					_relationship = new OneToOneRelationship<>(this, getDefinition().getIconColorRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			
			// The old color is detached only after the listeners have run, so during notification
			// it still has this widget as its parent.
			if (_oldValue != null && _isStrong)
			{
				_oldValue.setParentRelationship(null, null);
			}
		}
	}
	
	/**
	 * Called when the IconColor value changes.
	 * 
	 * @param oldValue
	 *            The old value before it changed.
	 */
	protected void iconColorChanged(final ColorStyle oldValue)
	{
		assert checkIsObjectManagerThread();
		
		// Do nothing by default.
	}
	public void addIconColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
	{
		assert BaseWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check(!hasBeenDisposed());
	
		if (gIconColorListenersMap == null)
		{
			gIconColorListenersMap = new java.util.HashMap<SvgIconWidgetBase, ValueChangedEventListenerList<ColorStyle>>();
		}
		
		ValueChangedEventListenerList<ColorStyle> _listeners;
		
		_listeners = gIconColorListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<ColorStyle>();
			gIconColorListenersMap.put(this, _listeners);
		}
		
		// The raw cast lets a listener typed for IColorStyle events join a list typed for
		// ColorStyle values; the events carry ColorStyle objects, which setIconColor's parameter
		// shows are IColorStyle values.
		_listeners.addListener((EventListener) listener);
	}
	public void removeIconColorListener(final EventListener<? super ValueChangedEvent<IColorStyle>> listener)
	{
		assert BaseWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert BaseWidgetsModule.check(gIconColorListenersMap != null);
	
		if (gIconColorListenersMap != null)
		{
			final ValueChangedEventListenerList<ColorStyle> _listeners;
			
			_listeners = gIconColorListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener((EventListener) listener);
				if (_listeners.getListenerCount() == 0)
				{
					gIconColorListenersMap.remove(this);
				}
			}
		}
	}

	protected SvgIconWidgetBase()
	{
		// No initialization code, but this constructor must be declared protected
		// so instances cannot be constructed directly.
	}
	
	protected final void initSvgIconWidgetProperties()
	{
	}
	
	@Override
	public void dispose()
	{
		assert BaseWidgetsModule.check(!hasBeenDisposed());
		// Removing both entries lets the static maps release the widget; either map may still be
		// null if no listener was ever added.
		if (gSvgDataListenersMap != null)
		{
			gSvgDataListenersMap.remove(this);
		}
		if (gIconColorListenersMap != null)
		{
			gIconColorListenersMap.remove(this);
		}
		super.dispose();
	}
	
	public SvgIconWidget clone()
	{
		// Throws ClassCastException if this object is not a SvgIconWidget.
		return new ObjectCloner().cloneObject((SvgIconWidget)this);
	}
	
	public SvgIconWidgetClass<? extends SvgIconWidget> getDefinition()
	{
		return SvgIconWidgetClass.CLASS_DEFINITION;
	}
	
	@Override
	public void checkInvariant()
	throws InvariantFailedException
	{
		super.checkInvariant();
		
	}
	
	/** The SVG data. */
	protected String mSvgData = "";
	/** Listeners that will be notified when SvgData changes. */
	private static java.util.HashMap<SvgIconWidgetBase, ValueChangedEventListenerList<String>> gSvgDataListenersMap;
	/** The icon color. */
	protected ColorStyle mIconColor;
	/** Listeners that will be notified when IconColor changes. */
	private static java.util.HashMap<SvgIconWidgetBase, ValueChangedEventListenerList<ColorStyle>> gIconColorListenersMap;
}
