/*
 * Holds the four style parts of a scrollbar style as one-to-one relationships on a model object:
 * background color, border, handle style and scroll-button style. Each part has a getter, a
 * relationship accessor, a public setter that casts to the concrete type and delegates to a doSet
 * method, a change hook, and add/remove listener methods. A doSet method skips equal values,
 * announces the change to the model, reparents the new value when the relationship owns it, runs
 * the hook, fires listeners, and only then detaches the old value. Listeners live in static maps
 * keyed by instance, created lazily and cleared per instance on dispose or when its last listener
 * is removed. The handle style comes from the subclass factory during child creation or after
 * reading, while the other three parts are stored by initScrollbarStyleProperties.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.ValueChangedEventListenerList;

import java.io.IOException;
import java.util.HashMap;

public abstract class ScrollbarStyleBase extends com.drarovan.ramona.core.ModelObject implements com.drarovan.widget.theme.iface.IScrollbarStyleBase
{
	
	/**
	 * Leaves every style field null; a subclass must call initScrollbarStyleProperties, and
	 * createChildren or afterRead must run, before the getters return usable values.
	 */
	protected ScrollbarStyleBase /* ScrollbarStyleBase */()
	{
	}
	
	/**
	 * Stores the three parts straight into the fields, bypassing the doSet path, so no change
	 * announcement, parent relationship, hook or listener event happens here. The null checks sit
	 * inside assert statements, so with assertions disabled a null argument is stored as is.
	 */
	protected final void initScrollbarStyleProperties(com.drarovan.widget.theme.ColorStyle backgroundColor, com.drarovan.widget.theme.BorderStyle border, com.drarovan.widget.theme.PushButtonStyle scrollButtonStyle)
	{
		assert com.drarovan.widget.theme.WidgetThemeModule.check(backgroundColor != null);
		mBackgroundColor = backgroundColor;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(border != null);
		mBorder = border;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(scrollButtonStyle != null);
		mScrollButtonStyle = scrollButtonStyle;
	}
	
	/**
	 * Super runs first, then the handle is created and attached through the handle relationship
	 * definition, making it a child of this object from the start.
	 */
	protected @Override void createChildren()
	{
		super.createChildren();
		mHandleStyle = createHandleStyle();
		mHandleStyle.setParentRelationship(getDefinition().getHandleStyleRelationshipDefinition(), this);
	}
	
	/**
	 * Must return a non-null style; callers call setParentRelationship on the result at once.
	 */
	protected abstract com.drarovan.widget.theme.ButtonStyle createHandleStyle();
	
	/**
	 * Reading may already have restored a handle; only when none was read is a fresh one created
	 * and attached, so mHandleStyle is non-null after a successful read.
	 */
	public @Override void afterRead(com.drarovan.ramona.serial.ReadOptions options) throws IOException, com.drarovan.base.serial.SerializationException
	{
		super.afterRead(options);
		if (mHandleStyle == null)
		{
			mHandleStyle = createHandleStyle();
			mHandleStyle.setParentRelationship(getDefinition().getHandleStyleRelationshipDefinition(), this);
		}
	}
	
	/**
	 * Must run at most once. Dropping this instance's entries from the four static maps lets the
	 * shared maps stop referencing it and its listeners; the maps themselves stay allocated.
	 */
	public @Override void dispose()
	{
		boolean _hasBeenDisposed = hasBeenDisposed();
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!_hasBeenDisposed);
		if (gBackgroundColorListenersMap != null)
			gBackgroundColorListenersMap.remove(this);
		if (gBorderListenersMap != null)
			gBorderListenersMap.remove(this);
		if (gHandleStyleListenersMap != null)
			gHandleStyleListenersMap.remove(this);
		if (gScrollButtonStyleListenersMap != null)
			gScrollButtonStyleListenersMap.remove(this);
		super.dispose();
	}
	
	/** An object of this class can be cloned using an object cloner.
	  */
	public @Override com.drarovan.widget.theme.ScrollbarStyle clone()
	{
		// The cast succeeds only when the runtime object is a ScrollbarStyle; otherwise it throws
		// ClassCastException before any cloning starts.
		return (new com.drarovan.ramona.core.ObjectCloner()).cloneObject((com.drarovan.widget.theme.ScrollbarStyle)this);
	}
	
	/**
	 * Every relationship definition and ownership setting used below is read from this single
	 * shared class definition.
	 */
	public @Override com.drarovan.widget.theme.ScrollbarStyleClass<? extends com.drarovan.widget.theme.ScrollbarStyle> getDefinition()
	{
		return com.drarovan.widget.theme.ScrollbarStyleClass.CLASS_DEFINITION;
	}
	
	/**
	 * Static and shared by all instances: each instance that has background-color listeners maps
	 * to its own list. Stays null until the first listener is added to any instance.
	 */
	private static HashMap<ScrollbarStyleBase,ValueChangedEventListenerList<ColorStyle>> gBackgroundColorListenersMap;
	/**
	 * Protected, so a subclass writing it directly skips the announcement, reparenting, hook and
	 * listener events that doSetBackgroundColor performs.
	 */
	protected com.drarovan.widget.theme.ColorStyle mBackgroundColor;
	public @Override com.drarovan.widget.theme.ColorStyle getBackgroundColor()
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		return mBackgroundColor;
	}
	
	/**
	 * Builds a new relationship object on each call, pairing this object with the background-color
	 * definition.
	 */
	public @Override com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ColorStyle> getBackgroundColorRelationship()
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>((com.drarovan.widget.theme.ScrollbarStyle)this, getDefinition().getBackgroundColorRelationshipDefinition());
	}
	
	/**
	 * A null value or another implementation of the interface fails the instanceof check; with
	 * assertions off, a null passes through and fails on the equals call in doSetBackgroundColor.
	 */
	public @Override void setBackgroundColor(com.drarovan.widget.theme.iface.IColorStyle value)
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(value instanceof com.drarovan.widget.theme.ColorStyle);
		boolean _isObjectManagerThread2 = checkIsObjectManagerThread();
		assert _isObjectManagerThread2;
		doSetBackgroundColor((com.drarovan.widget.theme.ColorStyle)value);
	}
	
	/**
	 * Example: if value equals the current color, nothing happens and no listener fires. Otherwise
	 * the order is: announce, store, reparent if owned, run the hook, fire listeners with new and
	 * old, and detach the old value last.
	 */
	protected void doSetBackgroundColor(com.drarovan.widget.theme.ColorStyle value)
	{
		assert value != null;
		assert value instanceof com.drarovan.widget.theme.ColorStyle;
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		// Ownership is read from the definition on every call; when it is not STRONG this object
		// only references the color, and neither the new nor the old value is reparented or
		// detached.
		boolean _isStrong = getDefinition().getBackgroundColorRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		if (!value.equals(mBackgroundColor))
		{
			// The final false is the flag that doSetHandleStyle passes as true; the other three
			// setters all pass false.
			aboutToChangeOneToOneRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this, value, false);
			com.drarovan.widget.theme.ColorStyle _oldValue = mBackgroundColor;
			mBackgroundColor = value;
			if ((value != null) && _isStrong)
			{
				value.setParentRelationship(getDefinition().getBackgroundColorRelationshipDefinition(), this);
				descendantAdded(value);
			}
			backgroundColorChanged(_oldValue);
			if (gBackgroundColorListenersMap != null)
			{
				ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
				if (_listeners != null)
				{
					// The relationship object is built only when this instance has listeners, so
					// objects with no listeners create no event objects.
					com.drarovan.ramona.core.OneToOneRelationship _relationship = new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ColorStyle>((com.drarovan.widget.theme.ScrollbarStyle)this, getDefinition().getBackgroundColorRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// Detaching happens after the listeners run, so listeners still see the old value
			// attached to this parent.
			if ((_oldValue != null) && _isStrong)
			{
				_oldValue.setParentRelationship(null, null);
			}
		}
	}
	
	/**
	 * Does nothing beyond the thread check; subclasses override it to react. It runs after the
	 * field holds the new value but before listeners are told.
	 */
	protected void backgroundColorChanged(final com.drarovan.widget.theme.ColorStyle oldValue/* const */)
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
	}
	
	/**
	 * Must not be called after dispose, because dispose is what clears this instance's entry. The
	 * first call on any instance allocates the shared map; the first call on this instance adds
	 * its list.
	 */
	public @Override void addBackgroundColorListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener/* const */)
	{
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		boolean _hasBeenDisposed = hasBeenDisposed();
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!_hasBeenDisposed);
		if (gBackgroundColorListenersMap == null)
			gBackgroundColorListenersMap = new HashMap<ScrollbarStyleBase,ValueChangedEventListenerList<ColorStyle>>();
		ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ColorStyle>();
			gBackgroundColorListenersMap.put(this, _listeners);
		}
		// The raw cast drops the interface-typed generic bound so the listener fits the list typed
		// on the concrete ColorStyle.
		_listeners.addListener((com.drarovan.base.values.EventListener) listener);
	}
	
	/**
	 * The assert expects some listener to have been added earlier on some instance, which is what
	 * creates the map. Example: after adding two listeners, removing one leaves the entry;
	 * removing the second drops this instance's entry, but the map object itself is kept.
	 */
	public @Override void removeBackgroundColorListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IColorStyle>> listener/* const */)
	{
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(gBackgroundColorListenersMap != null);
		if (gBackgroundColorListenersMap != null)
		{
			ValueChangedEventListenerList<ColorStyle> _listeners = gBackgroundColorListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener((com.drarovan.base.values.EventListener) listener);
				if (_listeners.getListenerCount() == 0)
				{
					gBackgroundColorListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Same per-instance static layout as the background-color map, for border listeners.
	 */
	private static HashMap<ScrollbarStyleBase,ValueChangedEventListenerList<BorderStyle>> gBorderListenersMap;
	/**
	 * Writing this field directly skips every step of doSetBorder.
	 */
	protected com.drarovan.widget.theme.BorderStyle mBorder;
	public @Override com.drarovan.widget.theme.BorderStyle getBorder()
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		return mBorder;
	}
	
	public @Override com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.BorderStyle> getBorderRelationship()
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.BorderStyle>((com.drarovan.widget.theme.ScrollbarStyle)this, getDefinition().getBorderRelationshipDefinition());
	}
	
	/**
	 * Same instanceof gate as setBackgroundColor, here against BorderStyle.
	 */
	public @Override void setBorder(com.drarovan.widget.theme.iface.IBorderStyle value)
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(value instanceof com.drarovan.widget.theme.BorderStyle);
		boolean _isObjectManagerThread2 = checkIsObjectManagerThread();
		assert _isObjectManagerThread2;
		doSetBorder((com.drarovan.widget.theme.BorderStyle)value);
	}
	
	/**
	 * Follows the doSetBackgroundColor sequence for the border relationship: equal values are
	 * ignored, and only a STRONG ownership reparents the new border and later detaches the old
	 * one.
	 */
	protected void doSetBorder(com.drarovan.widget.theme.BorderStyle value)
	{
		assert value != null;
		assert value instanceof com.drarovan.widget.theme.BorderStyle;
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		boolean _isStrong = getDefinition().getBorderRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		if (!value.equals(mBorder))
		{
			aboutToChangeOneToOneRelationship(getDefinition().getBorderRelationshipDefinition(), this, value, false);
			com.drarovan.widget.theme.BorderStyle _oldValue = mBorder;
			mBorder = value;
			if ((value != null) && _isStrong)
			{
				value.setParentRelationship(getDefinition().getBorderRelationshipDefinition(), this);
				descendantAdded(value);
			}
			// The hook sees mBorder already set to the new value, with the previous one in its
			// argument.
			borderChanged(_oldValue);
			if (gBorderListenersMap != null)
			{
				ValueChangedEventListenerList<BorderStyle> _listeners = gBorderListenersMap.get(this);
				if (_listeners != null)
				{
					com.drarovan.ramona.core.OneToOneRelationship _relationship = new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.BorderStyle>((com.drarovan.widget.theme.ScrollbarStyle)this, getDefinition().getBorderRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The old border is detached only after listeners got both values.
			if ((_oldValue != null) && _isStrong)
			{
				_oldValue.setParentRelationship(null, null);
			}
		}
	}
	
	/**
	 * Empty hook for subclasses, called between the field update and listener notification.
	 */
	protected void borderChanged(final com.drarovan.widget.theme.BorderStyle oldValue/* const */)
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
	}
	
	/**
	 * Creates the shared border map and this instance's list on demand; must precede dispose.
	 */
	public @Override void addBorderListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IBorderStyle>> listener/* const */)
	{
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		boolean _hasBeenDisposed = hasBeenDisposed();
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!_hasBeenDisposed);
		if (gBorderListenersMap == null)
			gBorderListenersMap = new HashMap<ScrollbarStyleBase,ValueChangedEventListenerList<BorderStyle>>();
		ValueChangedEventListenerList<BorderStyle> _listeners = gBorderListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.BorderStyle>();
			gBorderListenersMap.put(this, _listeners);
		}
		_listeners.addListener((com.drarovan.base.values.EventListener) listener);
	}
	
	/**
	 * Drops this instance's entry once its border list is empty, leaving the shared map in place.
	 */
	public @Override void removeBorderListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IBorderStyle>> listener/* const */)
	{
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(gBorderListenersMap != null);
		if (gBorderListenersMap != null)
		{
			ValueChangedEventListenerList<BorderStyle> _listeners = gBorderListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener((com.drarovan.base.values.EventListener) listener);
				if (_listeners.getListenerCount() == 0)
				{
					gBorderListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Per-instance listener lists for handle-style changes, shared statically across instances.
	 */
	private static HashMap<ScrollbarStyleBase,ValueChangedEventListenerList<ButtonStyle>> gHandleStyleListenersMap;
	/**
	 * Filled by createHandleStyle in createChildren or afterRead, and by doSetHandleStyle
	 * afterwards.
	 */
	protected com.drarovan.widget.theme.ButtonStyle mHandleStyle;
	public @Override com.drarovan.widget.theme.ButtonStyle getHandleStyle()
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		return mHandleStyle;
	}
	
	/**
	 * A new relationship object per call, using the handle relationship definition.
	 */
	public @Override com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.ButtonStyle> getHandleStyleRelationship()
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ButtonStyle>((com.drarovan.widget.theme.ScrollbarStyle)this, getDefinition().getHandleStyleRelationshipDefinition());
	}
	
	/**
	 * Only the concrete ButtonStyle passes the instanceof check.
	 */
	public @Override void setHandleStyle(com.drarovan.widget.theme.iface.IButtonStyle value)
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(value instanceof com.drarovan.widget.theme.ButtonStyle);
		boolean _isObjectManagerThread2 = checkIsObjectManagerThread();
		assert _isObjectManagerThread2;
		doSetHandleStyle((com.drarovan.widget.theme.ButtonStyle)value);
	}
	
	/**
	 * Unlike the other three setters, this ignores the ownership setting: a new handle is always
	 * reparented to this object and the replaced one is always detached, matching createChildren,
	 * which attaches the handle as a child.
	 */
	protected void doSetHandleStyle(com.drarovan.widget.theme.ButtonStyle value)
	{
		assert value != null;
		assert value instanceof com.drarovan.widget.theme.ButtonStyle;
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		if (!value.equals(mHandleStyle))
		{
			// Passes true as the final flag, the only setter here to do so.
			aboutToChangeOneToOneRelationship(getDefinition().getHandleStyleRelationshipDefinition(), this, value, true);
			com.drarovan.widget.theme.ButtonStyle _oldValue = mHandleStyle;
			mHandleStyle = value;
			if (value != null)
			{
				value.setParentRelationship(getDefinition().getHandleStyleRelationshipDefinition(), this);
				descendantAdded(value);
			}
			handleStyleChanged(_oldValue);
			if (gHandleStyleListenersMap != null)
			{
				ValueChangedEventListenerList<ButtonStyle> _listeners = gHandleStyleListenersMap.get(this);
				if (_listeners != null)
				{
					com.drarovan.ramona.core.OneToOneRelationship _relationship = new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.ButtonStyle>((com.drarovan.widget.theme.ScrollbarStyle)this, getDefinition().getHandleStyleRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The old handle loses its parent only after listeners have seen the change.
			if (_oldValue != null)
			{
				_oldValue.setParentRelationship(null, null);
			}
		}
	}
	
	/**
	 * Empty hook for subclasses; runs after mHandleStyle is updated and before listeners fire.
	 */
	protected void handleStyleChanged(final com.drarovan.widget.theme.ButtonStyle oldValue/* const */)
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
	}
	
	/**
	 * Lazily creates the shared handle map and this instance's list; not allowed after dispose.
	 */
	public @Override void addHandleStyleListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IButtonStyle>> listener/* const */)
	{
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		boolean _hasBeenDisposed = hasBeenDisposed();
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!_hasBeenDisposed);
		if (gHandleStyleListenersMap == null)
			gHandleStyleListenersMap = new HashMap<ScrollbarStyleBase,ValueChangedEventListenerList<ButtonStyle>>();
		ValueChangedEventListenerList<ButtonStyle> _listeners = gHandleStyleListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.ButtonStyle>();
			gHandleStyleListenersMap.put(this, _listeners);
		}
		_listeners.addListener((com.drarovan.base.values.EventListener) listener);
	}
	
	/**
	 * Removes this instance's handle entry once its list count reaches zero.
	 */
	public @Override void removeHandleStyleListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IButtonStyle>> listener/* const */)
	{
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(gHandleStyleListenersMap != null);
		if (gHandleStyleListenersMap != null)
		{
			ValueChangedEventListenerList<ButtonStyle> _listeners = gHandleStyleListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener((com.drarovan.base.values.EventListener) listener);
				if (_listeners.getListenerCount() == 0)
				{
					gHandleStyleListenersMap.remove(this);
				}
			}
		}
	}
	
	/**
	 * Per-instance scroll-button listener lists, shared statically across instances.
	 */
	private static HashMap<ScrollbarStyleBase,ValueChangedEventListenerList<PushButtonStyle>> gScrollButtonStyleListenersMap;
	/**
	 * Set by initScrollbarStyleProperties or doSetScrollButtonStyle; direct writes skip
	 * notification.
	 */
	protected com.drarovan.widget.theme.PushButtonStyle mScrollButtonStyle;
	public @Override com.drarovan.widget.theme.PushButtonStyle getScrollButtonStyle()
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		return mScrollButtonStyle;
	}
	
	public @Override com.drarovan.ramona.core.OneToOneRelationship<? extends com.drarovan.widget.theme.PushButtonStyle> getScrollButtonStyleRelationship()
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		return new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.PushButtonStyle>((com.drarovan.widget.theme.ScrollbarStyle)this, getDefinition().getScrollButtonStyleRelationshipDefinition());
	}
	
	/**
	 * The instanceof check admits only the concrete PushButtonStyle.
	 */
	public @Override void setScrollButtonStyle(com.drarovan.widget.theme.iface.IPushButtonStyle value)
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(value instanceof com.drarovan.widget.theme.PushButtonStyle);
		boolean _isObjectManagerThread2 = checkIsObjectManagerThread();
		assert _isObjectManagerThread2;
		doSetScrollButtonStyle((com.drarovan.widget.theme.PushButtonStyle)value);
	}
	
	/**
	 * Same sequence as doSetBackgroundColor: an equal value does nothing, and reparenting and
	 * detaching happen only when the scroll-button relationship is STRONG.
	 */
	protected void doSetScrollButtonStyle(com.drarovan.widget.theme.PushButtonStyle value)
	{
		assert value != null;
		assert value instanceof com.drarovan.widget.theme.PushButtonStyle;
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		boolean _isStrong = getDefinition().getScrollButtonStyleRelationshipDefinition().getOwnership() == com.drarovan.ramona.model_interface.Ownership.STRONG;
		if (!value.equals(mScrollButtonStyle))
		{
			aboutToChangeOneToOneRelationship(getDefinition().getScrollButtonStyleRelationshipDefinition(), this, value, false);
			com.drarovan.widget.theme.PushButtonStyle _oldValue = mScrollButtonStyle;
			mScrollButtonStyle = value;
			if ((value != null) && _isStrong)
			{
				value.setParentRelationship(getDefinition().getScrollButtonStyleRelationshipDefinition(), this);
				descendantAdded(value);
			}
			// The hook runs with the new value stored and the previous one in its argument.
			scrollButtonStyleChanged(_oldValue);
			if (gScrollButtonStyleListenersMap != null)
			{
				ValueChangedEventListenerList<PushButtonStyle> _listeners = gScrollButtonStyleListenersMap.get(this);
				if (_listeners != null)
				{
					com.drarovan.ramona.core.OneToOneRelationship _relationship = new com.drarovan.ramona.core.OneToOneRelationship<com.drarovan.widget.theme.PushButtonStyle>((com.drarovan.widget.theme.ScrollbarStyle)this, getDefinition().getScrollButtonStyleRelationshipDefinition());
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// Detaching the old scroll-button style is the final step, after listeners have run.
			if ((_oldValue != null) && _isStrong)
			{
				_oldValue.setParentRelationship(null, null);
			}
		}
	}
	
	/**
	 * Empty except for the thread check; subclasses override it to react to a new scroll-button
	 * style.
	 */
	protected void scrollButtonStyleChanged(final com.drarovan.widget.theme.PushButtonStyle oldValue/* const */)
	{
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
	}
	
	/**
	 * Creates the shared scroll-button map and this instance's list on first use; call only before
	 * dispose.
	 */
	public @Override void addScrollButtonStyleListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IPushButtonStyle>> listener/* const */)
	{
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		boolean _hasBeenDisposed = hasBeenDisposed();
		assert com.drarovan.widget.theme.WidgetThemeModule.check(!_hasBeenDisposed);
		if (gScrollButtonStyleListenersMap == null)
			gScrollButtonStyleListenersMap = new HashMap<ScrollbarStyleBase,ValueChangedEventListenerList<PushButtonStyle>>();
		ValueChangedEventListenerList<PushButtonStyle> _listeners = gScrollButtonStyleListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList<com.drarovan.widget.theme.PushButtonStyle>();
			gScrollButtonStyleListenersMap.put(this, _listeners);
		}
		_listeners.addListener((com.drarovan.base.values.EventListener) listener);
	}
	
	/**
	 * Once this instance's scroll-button list is empty its entry is removed; the map stays
	 * allocated.
	 */
	public @Override void removeScrollButtonStyleListener(final com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<com.drarovan.widget.theme.iface.IPushButtonStyle>> listener/* const */)
	{
		assert com.drarovan.widget.theme.WidgetThemeModule.check(listener != null);
		boolean _isObjectManagerThread = checkIsObjectManagerThread();
		assert _isObjectManagerThread;
		assert com.drarovan.widget.theme.WidgetThemeModule.check(gScrollButtonStyleListenersMap != null);
		if (gScrollButtonStyleListenersMap != null)
		{
			ValueChangedEventListenerList<PushButtonStyle> _listeners = gScrollButtonStyleListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener((com.drarovan.base.values.EventListener) listener);
				if (_listeners.getListenerCount() == 0)
				{
					gScrollButtonStyleListenersMap.remove(this);
				}
			}
		}
	}
}
