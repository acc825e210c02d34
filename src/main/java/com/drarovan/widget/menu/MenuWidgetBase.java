/*
 * Holds the state of a menu widget: whether its popup menu is shown, whether it closes when a menu
 * item is chosen, and its menu style, with change notification for each. Each value goes through a
 * public or protected setter into a doSet method. That method returns early when nothing changes,
 * stores the new value, calls an overridable changed hook and then fires any registered listeners.
 * Popup listeners live in a per-instance list, while should-close and style listeners live in
 * static maps keyed by widget, so dispose must remove this widget's entries. Access is asserted to
 * run on the object manager thread.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.menu.iface.IMenuWidgetBase;
import com.drarovan.widget.theme.MenuStyle;
import com.drarovan.widget.theme.iface.IMenuStyle;

import java.util.HashMap;

public abstract class MenuWidgetBase extends BorderedCellWidget
		implements IMenuWidgetBase

{
	protected MenuWidgetBase()
	{
	}

	//
	// Member Initialization
	//

	protected final void initMenuWidgetProperties()
	{
	}

	@Override
	public MenuWidgetClass<? extends MenuWidget> getDefinition()
	{
		return MenuWidgetClass.CLASS_DEFINITION;
	}

	/**
	 * Removes this widget from both static listener maps before delegating upward; without this
	 * the maps would keep the disposed widget and its listeners reachable. The popup listener list
	 * is an instance field and needs no such step.
	 */
	@Override
	public void dispose()
	{
		assert MenuWidgetsModule.check(!hasBeenDisposed());

		if (gShouldCloseWhenMenuItemChosenListenersMap != null)
			gShouldCloseWhenMenuItemChosenListenersMap.remove(this);
		if (gStyleListenersMap != null)
			gStyleListenersMap.remove(this);
		super.dispose();
	}

	/**
	 * The cast means a concrete subclass that is not a MenuWidget would throw ClassCastException
	 * here.
	 */
	@Override
	public MenuWidget clone()
	{
		return new ObjectCloner().cloneObject((MenuWidget) this);
	}

	//
	// IsPopupMenuShown
	//

	@Override
	public BoolAttribute getIsPopupMenuShownAttribute()
	{
		assert checkIsObjectManagerThread();
		// A new BoolAttribute is built on each call, pairing this widget with the shared attribute
		// definition from MenuWidgetClass.
		return new BoolAttribute(
				this,
				getDefinition().getIsPopupMenuShownAttributeDefinition()
		);
	}

	@Override
	public boolean isPopupMenuShown()
	{
		assert checkIsObjectManagerThread();
		return mIsPopupMenuShown;
	}

	protected void setIsPopupMenuShown(boolean	value)
	{
		assert checkIsObjectManagerThread();
		doSetIsPopupMenuShown(value);
	}

	/**
	 * Example: with the flag false, doSetIsPopupMenuShown(true) stores true, calls
	 * isPopupMenuShownChanged(false), then fires listeners with new value true and old value
	 * false; a second call with true does nothing.
	 */
	protected void doSetIsPopupMenuShown(boolean	value)
	{
		assert checkIsObjectManagerThread();
		if (value != mIsPopupMenuShown)
		{
			final boolean _oldValue = mIsPopupMenuShown;
			// The field is written before the hook runs, so the hook sees the new value in the
			// field and the old one in its argument.
			mIsPopupMenuShown = value;
			isPopupMenuShownChanged(_oldValue);
			// The attribute object is only created when some listener has been added.
			if (mIsPopupMenuShownListeners != null)
			{
				final BoolAttribute _attribute = getIsPopupMenuShownAttribute();
				mIsPopupMenuShownListeners.fireValueChanged(_attribute, value, _oldValue);
			}
		}
	}

	/**
	 * Empty hook for subclasses; it runs before any listener is notified.
	 */
	protected void isPopupMenuShownChanged(boolean	oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addIsPopupMenuShownListener(EventListener<? super ValueChangedEvent<Boolean>>	listener)
	{
		assert MenuWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert MenuWidgetsModule.check(!hasBeenDisposed());
		// The list is created on the first add and is kept even after its last listener is
		// removed.
		if (mIsPopupMenuShownListeners == null)
			mIsPopupMenuShownListeners = new ValueChangedEventListenerList<Boolean>();
		mIsPopupMenuShownListeners.addListener(listener);
	}

	@Override
	public void removeIsPopupMenuShownListener(EventListener<? super ValueChangedEvent<Boolean>>	listener)
	{
		assert checkIsObjectManagerThread();
		// Removing before any add trips this assertion; with assertions off the call is ignored.
		assert MenuWidgetsModule.check(mIsPopupMenuShownListeners != null);
		if (mIsPopupMenuShownListeners != null)
			mIsPopupMenuShownListeners.removeListener(listener);
	}
	
	protected ValueChangedEventListenerList<Boolean> mIsPopupMenuShownListeners;
	/**
	 * Matches the false passed when MenuWidgetClass builds the is_popup_menu_shown definition.
	 */
	protected boolean mIsPopupMenuShown = false;

	//
	// ShouldCloseWhenMenuItemChosen
	//

	@Override
	public BoolAttribute getShouldCloseWhenMenuItemChosenAttribute()
	{
		assert checkIsObjectManagerThread();
		return new BoolAttribute(
				this,
				getDefinition().getShouldCloseWhenMenuItemChosenAttributeDefinition()
		);
	}

	@Override
	public boolean shouldCloseWhenMenuItemChosen()
	{
		assert checkIsObjectManagerThread();
		return mShouldCloseWhenMenuItemChosen;
	}

	@Override
	public void setShouldCloseWhenMenuItemChosen(boolean	value)
	{
		assert checkIsObjectManagerThread();
		doSetShouldCloseWhenMenuItemChosen(value);
	}

	protected void doSetShouldCloseWhenMenuItemChosen(boolean	value)
	{
		assert checkIsObjectManagerThread();
		// Same order as the popup setter: store, hook, then notify, all skipped when the value is
		// unchanged.
		if (value != mShouldCloseWhenMenuItemChosen)
		{
			final boolean _oldValue = mShouldCloseWhenMenuItemChosen;
			mShouldCloseWhenMenuItemChosen = value;
			shouldCloseWhenMenuItemChosenChanged(_oldValue);
			// Listeners are looked up by this widget in the shared static map, which has no entry
			// for widgets that never registered one.
			if (gShouldCloseWhenMenuItemChosenListenersMap != null)
			{
				final ValueChangedEventListenerList<Boolean> _listeners = gShouldCloseWhenMenuItemChosenListenersMap.get(this);
				if (_listeners != null)
				{
					final BoolAttribute _attribute = getShouldCloseWhenMenuItemChosenAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected void shouldCloseWhenMenuItemChosenChanged(boolean	oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addShouldCloseWhenMenuItemChosenListener(EventListener<? super ValueChangedEvent<Boolean>>	listener)
	{
		assert MenuWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert MenuWidgetsModule.check(!hasBeenDisposed());
		// The static map and this widget's list are each created on first use; the map is shared
		// by all menu widgets.
		if (gShouldCloseWhenMenuItemChosenListenersMap == null)
			gShouldCloseWhenMenuItemChosenListenersMap = new HashMap<MenuWidgetBase, ValueChangedEventListenerList<Boolean>>();
		ValueChangedEventListenerList<Boolean> _listeners = gShouldCloseWhenMenuItemChosenListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<Boolean>();
			gShouldCloseWhenMenuItemChosenListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeShouldCloseWhenMenuItemChosenListener(EventListener<? super ValueChangedEvent<Boolean>>	listener)
	{
		assert checkIsObjectManagerThread();
		assert MenuWidgetsModule.check(gShouldCloseWhenMenuItemChosenListenersMap != null);
		if (gShouldCloseWhenMenuItemChosenListenersMap != null)
		{
			final ValueChangedEventListenerList<Boolean> _listeners = gShouldCloseWhenMenuItemChosenListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				// An emptied list is dropped from the map so widgets without listeners keep no
				// entry.
				if (_listeners.getListenerCount() == 0)
					gShouldCloseWhenMenuItemChosenListenersMap.remove(this);
			}
		}
	}
	
	/**
	 * Created on first add; entries leave it when their list empties or when the widget is
	 * disposed.
	 */
	private static java.util.HashMap<MenuWidgetBase, ValueChangedEventListenerList<Boolean>> gShouldCloseWhenMenuItemChosenListenersMap = null;
	/**
	 * Matches the true passed when MenuWidgetClass builds the should_close_when_menu_item_chosen
	 * definition.
	 */
	protected boolean mShouldCloseWhenMenuItemChosen = true;

	//
	// Style
	//

	@Override
	public MenuStyle getStyle()
	{
		assert checkIsObjectManagerThread();
		return mStyle;
	}

	@Override
	public OneToOneRelationship<? extends MenuStyle> getStyleRelationship()
	{
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship<MenuStyle>(
				this,
				getDefinition().getStyleRelationshipDefinition()
		);
	}

	@Override
	public void setStyle(IMenuStyle	value)
	{
		assert checkIsObjectManagerThread();
		// A value that is not a MenuStyle fails this assertion; with assertions off the cast below
		// throws ClassCastException instead.
		assert MenuWidgetsModule.check(value == null || value instanceof MenuStyle);
		assert checkIsObjectManagerThread();
		doSetStyle((MenuStyle) value);
	}

	protected void doSetStyle(MenuStyle	value)
	{
		assert value == null || value instanceof MenuStyle;
		assert checkIsObjectManagerThread();
		// The style relationship definition built in MenuWidgetClass declares SHARED ownership, so
		// for it _isStrong is false and the parent-link branches below are skipped.
		final boolean _isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
		// A change is going from null to a style, or from a style to null or to one it is not
		// equal to; MenuStyle.equals decides, so an equal but distinct style is not stored.
		if ((mStyle == null && value != null) ||
			(mStyle != null && !mStyle.equals(value)))
		{
			final MenuStyle _oldValue = mStyle;
			mStyle = value;
			// Under strong ownership the new style is linked to this widget as its parent and
			// reported as a descendant before listeners run.
			if (value != null && _isStrong)
			{
				value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
				descendantAdded(value);
			}
			styleChanged(_oldValue);
			if (gStyleListenersMap != null)
			{
				final ValueChangedEventListenerList<MenuStyle> _listeners = gStyleListenersMap.get(this);
				if (_listeners != null)
				{
					final OneToOneRelationship _relationship = new OneToOneRelationship<MenuStyle>(
							this,
							getDefinition().getStyleRelationshipDefinition()
					);
					_listeners.fireValueChanged(_relationship, value, _oldValue);
				}
			}
			// The old style is detached only after listeners fire, so they still see it linked to
			// this widget.
			if (_oldValue != null && _isStrong)
				_oldValue.setParentRelationship(null, null);
		}
	}

	protected void styleChanged(MenuStyle	oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addStyleListener(EventListener<? super ValueChangedEvent<IMenuStyle>>	listener)
	{
		assert MenuWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert MenuWidgetsModule.check(!hasBeenDisposed());
		if (gStyleListenersMap == null)
			gStyleListenersMap = new HashMap<MenuWidgetBase, ValueChangedEventListenerList<MenuStyle>>();
		ValueChangedEventListenerList<MenuStyle> _listeners = gStyleListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new ValueChangedEventListenerList<MenuStyle>();
			gStyleListenersMap.put(this, _listeners);
		}
		// The raw cast lets a listener typed for IMenuStyle events enter a list typed for
		// MenuStyle; it is an unchecked cast.
		_listeners.addListener((EventListener) listener);
	}

	@Override
	public void removeStyleListener(EventListener<? super ValueChangedEvent<IMenuStyle>>	listener)
	{
		assert MenuWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Calling this before any style listener was added on any menu widget trips this
		// assertion.
		assert MenuWidgetsModule.check(gStyleListenersMap != null);
		if (gStyleListenersMap != null)
		{
			final ValueChangedEventListenerList<MenuStyle> _listeners = gStyleListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener((EventListener) listener);
				if (_listeners.getListenerCount() == 0)
					gStyleListenersMap.remove(this);
			}
		}
	}
	
	private static java.util.HashMap<MenuWidgetBase, ValueChangedEventListenerList<MenuStyle>> gStyleListenersMap = null;
	/**
	 * May be null; doSetStyle accepts null and notifies on changes to or from it.
	 */
	protected MenuStyle mStyle;

	//
	// Misc. Methods
	//

	@Override
	public void checkInvariant() throws InvariantFailedException
	{
		super.checkInvariant();
	}
}
