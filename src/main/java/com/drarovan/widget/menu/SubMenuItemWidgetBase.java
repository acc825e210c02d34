package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.menu.iface.IMenuWidget;
import com.drarovan.widget.menu.iface.ISubMenuItemWidgetBase;

import java.util.HashMap;

/**
 * SubMenuItemWidget object.
 */
abstract public class SubMenuItemWidgetBase
	extends MenuItemWidget
	implements ISubMenuItemWidgetBase
{

	/** Only to be called by subclasses. */
	protected SubMenuItemWidgetBase()
	{
		//nop
	}

	//--------------------------------------------------------------------------------

	protected final void initSubMenuItemWidgetProperties()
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

		// The static map would otherwise keep this item reachable after disposal. The map is null
		// until a listener is first added.
		if (gSubMenuListenersMap != null)
			gSubMenuListenersMap.remove(this);

		super.dispose();
	}

	//--------------------------------------------------------------------------------
	//--- Copy ---------------------------------------------------------------------
	//--------------------------------------------------------------------------------

	/**
	 * Copies this object and its contents.
	 */
	@Override
	public SubMenuItemWidget clone()
	{
		// The cast requires the runtime object to be a SubMenuItemWidget; any other subclass
		// throws ClassCastException.
		return new ObjectCloner().cloneObject((SubMenuItemWidget) this);
	}

	//--------------------------------------------------------------------------------
	//--- Class definition ---------------------------------------------------------
	//--------------------------------------------------------------------------------

	/** Returns the class which defines this object type. */
	@Override
	public SubMenuItemWidgetClass<? extends SubMenuItemWidget> getDefinition()
	{
		return SubMenuItemWidgetClass.CLASS_DEFINITION;
	}

	//--------------------------------------------------------------------------------
	//--- Sub menu ----------------------------------------------------------------
	//--------------------------------------------------------------------------------

	/**
	 * Returns the value of the sub_menu of this object.
	 */
	@Override
	public MenuWidget getSubMenu()
	{
		assert checkIsObjectManagerThread();
		return mSubMenu;
	}

	/**
	 * Returns the sub_menu relationship of this object as OneToOneRelationship.
	 */
	@Override
	public OneToOneRelationship<? extends MenuWidget> getSubMenuRelationship()
	{
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship<MenuWidget>(this, getDefinition().getSubMenuRelationshipDefinition());
	}

	/**
	 * Sets the value of the sub_menu of this object.
	 */
	@Override
	public void setSubMenu(IMenuWidget value)
	{
		assert checkIsObjectManagerThread();
		// Null clears the relationship. Any other value must be a MenuWidget, or the cast below
		// throws ClassCastException.
		assert MenuWidgetsModule.check((value == null) || (value instanceof MenuWidget));
		assert checkIsObjectManagerThread();

		doSetSubMenu((MenuWidget) value);
	}

	/**
	 * "internal" version of setSubMenu.
	 * You should not use that directly, but rather setSubMenu.
	 */
	@SuppressWarnings("unchecked")
	protected void doSetSubMenu(MenuWidget value)
	{
		assert ((value == null) || (value instanceof MenuWidget));
		assert checkIsObjectManagerThread();

		// With strong ownership this item becomes the parent of the sub-menu.
		final boolean isStrongOwnership = getDefinition().getSubMenuRelationshipDefinition().getOwnership() == Ownership.STRONG;

		// An equal or identical sub-menu, or null replacing null, changes nothing and fires
		// nothing.
		if (((mSubMenu == null) && (value != null) || (mSubMenu != null) && !mSubMenu.equals(value)))
		{
			MenuWidget oldValue = mSubMenu;
			mSubMenu = value;
			if (value != null)
			{
				if (isStrongOwnership)
				{
					// Under strong ownership the new sub-menu is given this item as parent before
					// the hook and listeners run.
					value.setParentRelationship(getDefinition().getSubMenuRelationshipDefinition(), this);
					descendantAdded(value);
				}
			}
			subMenuChanged(oldValue);
			if (gSubMenuListenersMap != null)
			{
				ValueChangedEventListenerList<MenuWidget> lListenerList = gSubMenuListenersMap.get(this);
				if (lListenerList != null)
				{
					OneToOneRelationship<MenuWidget> lValueContainer = new OneToOneRelationship<MenuWidget>(this, getDefinition().getSubMenuRelationshipDefinition());
					lListenerList.fireValueChanged(lValueContainer, value, oldValue);
				}
			}
			// The old sub-menu is detached only after listeners have been told, so during the
			// event it is still attached. Under any other ownership the parent links are left
			// alone.
			if ((oldValue != null))
			{
				if (isStrongOwnership)
				{
					oldValue.setParentRelationship(null, null);
				}
			}
		}
	}

	/**
	 * The value of this object's sub_menu has changed.
	 */
	protected void subMenuChanged(MenuWidget oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds a listener to the given object for the
	 * "sub_menu" relationship.
	 */
	@Override
	public void addSubMenuListener(EventListener<? super ValueChangedEvent<IMenuWidget>> listener)
	{
		assert MenuWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert MenuWidgetsModule.check(!hasBeenDisposed());

		if (gSubMenuListenersMap == null)
			gSubMenuListenersMap = new HashMap<SubMenuItemWidgetBase, ValueChangedEventListenerList<MenuWidget>>();

		ValueChangedEventListenerList<MenuWidget> lListenerList = gSubMenuListenersMap.get(this);

		if (lListenerList == null)
		{
			lListenerList = new ValueChangedEventListenerList<MenuWidget>();
			gSubMenuListenersMap.put(this, lListenerList);
		}
		// The double cast stores a listener declared for IMenuWidget events in a list typed for
		// MenuWidget. This relies on doSetSubMenu firing only MenuWidget values.
		lListenerList.addListener((EventListener<ValueChangedEvent<MenuWidget>>) (EventListener<?>) listener);

	}

	/**
	 * Removes a listener from the given object for the
	 * "sub_menu" relationship.
	 */
	@Override
	public void removeSubMenuListener(EventListener<? super ValueChangedEvent<IMenuWidget>> listener)
	{
		assert MenuWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Removing a listener before any was ever added fails this assertion. Without assertions
		// the call does nothing.
		assert MenuWidgetsModule.check(gSubMenuListenersMap != null);

		if (gSubMenuListenersMap != null)
		{
			ValueChangedEventListenerList<MenuWidget> lListenerList = gSubMenuListenersMap.get(this);

			if (lListenerList != null)
			{
				lListenerList.removeListener((EventListener<ValueChangedEvent<MenuWidget>>) (EventListener<?>) listener);
				// An empty list is removed so the static map holds no reference to this item.
				if (lListenerList.getListenerCount() == 0)
					gSubMenuListenersMap.remove(this);
			}
		}
	}

	/** Object for the relationship. */
	protected MenuWidget mSubMenu;

	/** Hashmap for the listeners of the sub_menu relationship. */
	private static HashMap<SubMenuItemWidgetBase, ValueChangedEventListenerList<MenuWidget>> gSubMenuListenersMap;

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
