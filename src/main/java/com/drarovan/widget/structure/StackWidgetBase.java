package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.structure.iface.IStackWidgetBase;

import java.util.HashMap;

/**
 * Holds the can_expand_to_maximum_child_size attribute, which defaults to true, and its change
 * listeners.
 */
public abstract class StackWidgetBase extends ContainerWidget implements IStackWidgetBase
{
	protected StackWidgetBase()
	{
		super();
	}

	/**
	 * Initializes all member variables of this instance with initial values. Must be called immediately after this
	 * instance has been created.
	 */
	protected final void initStackWidgetProperties()
	{}

	/**
	 * Disposes this instance so that it can be garbage collected without causing any memory leaks. This method must be
	 * called explicitly as soon as an object will no longer be used. As a rule of thumb, as soon as a client registers
	 * an interest in receiving events from an object, a reference to that object must be explicitly disposed at some
	 * point, if the client ceases to exist or when it is determined that it will no longer receive events from the
	 * object.
	 *  <br><br>
	 * This method performs the following actions:<ul>
	 * <li>It removes any connection to other objects held by this instance
	 *     so that they can be garbage collected.</li>
	 * <li>This instance will be marked as 'disposed' and will no longer
	 *     accept method calls.</li>
	 * </ul>
	 */
	public void dispose() {
		assert StructureWidgetsModule.check(!hasBeenDisposed());

		// The listener map is static and keyed by instance. Removing this entry keeps the map from
		// holding a disposed widget reachable.
		if(gCanExpandToMaximumChildSizeListenersMap != null)
		{
			gCanExpandToMaximumChildSizeListenersMap.remove(this);
		}

		super.dispose();
	}



	// can_expand_to_maximum_child_size

	/**
	 * A flag indicating whether the stack widget will expand to its childs' max width/height.
	 */
	public BoolAttribute getCanExpandToMaximumChildSizeAttribute()
	{
		assert checkIsObjectManagerThread();
		// A new attribute wrapper is created on every call.
		return new BoolAttribute(this,
			getDefinition().getCanExpandToMaximumChildSizeAttributeDefinition());
	}

	/**
	 * A flag indicating whether the stack widget will expand to its childs' max width/height.
	 */
	public boolean canExpandToMaximumChildSize()
	{
		assert checkIsObjectManagerThread();
		return mCanExpandToMaximumChildSize;
	}

	/**
	 * A flag indicating whether the stack widget will expand to its childs' max width/height.
	 */
	public void setCanExpandToMaximumChildSize(boolean value)
	{
		assert checkIsObjectManagerThread();
		doSetCanExpandToMaximumChildSize(value);
	}

	/**
	 * Do not call this method directly. Use setCanExpandToMaximumChildSize() instead.
	 */
	protected void doSetCanExpandToMaximumChildSize(boolean value)
	{
		assert checkIsObjectManagerThread();

		// Setting the current value again is a no-op that triggers neither the hook nor the
		// listeners.
		if(value != mCanExpandToMaximumChildSize)
		{
			boolean oldValue = mCanExpandToMaximumChildSize;
			mCanExpandToMaximumChildSize = value;

			// The hook runs before the listeners, so overrides such as the layout invalidation in
			// StackWidget take effect before listeners are notified.
			canExpandToMaximumChildSizeChanged(oldValue);

			if(gCanExpandToMaximumChildSizeListenersMap != null)
			{
				ValueChangedEventListenerList< Boolean > listeners = gCanExpandToMaximumChildSizeListenersMap.get(this);

				if(listeners != null)
				{
					BoolAttribute attribute = getCanExpandToMaximumChildSizeAttribute();
					listeners.fireValueChanged(attribute, value, oldValue);
				}
			}
		}
	}

	/**
	 * Function that tells you when the attribute 'can_expand_to_maximum_child_size' has changed
	 */
	protected void canExpandToMaximumChildSizeChanged(boolean oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Adds a listener that will be notified whenever this attribute changes.
	 */
	public void addCanExpandToMaximumChildSizeListener(
		EventListener< ? super ValueChangedEvent< Boolean > > listener)
	{
		assert StructureWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(!hasBeenDisposed());

		if(gCanExpandToMaximumChildSizeListenersMap == null)
		{
			// The map is created on the first listener and is shared by all instances. Access to
			// it relies on the object manager thread assertions.
			gCanExpandToMaximumChildSizeListenersMap = new HashMap< StackWidgetBase, ValueChangedEventListenerList< Boolean > >();
		}

		ValueChangedEventListenerList< Boolean > listeners =
			gCanExpandToMaximumChildSizeListenersMap.get(this);

		if(listeners == null)
		{
			listeners = new ValueChangedEventListenerList< Boolean >();
			gCanExpandToMaximumChildSizeListenersMap.put(this, listeners);
		}

		listeners.addListener(listener);
	}

	/**
	 * Removes a listener that has been added earlier with addCanExpandToMaximumChildSizeListener().
	 */
	public void removeCanExpandToMaximumChildSizeListener(
		EventListener< ? super ValueChangedEvent< Boolean > > listener)
	{
		assert checkIsObjectManagerThread();
		assert StructureWidgetsModule.check(gCanExpandToMaximumChildSizeListenersMap != null);

		if(gCanExpandToMaximumChildSizeListenersMap != null)
		{
			ValueChangedEventListenerList< Boolean > listeners =
				gCanExpandToMaximumChildSizeListenersMap.get(this);

			if(listeners != null)
			{
				listeners.removeListener(listener);
				// The entry is dropped with its last listener, so the map holds only widgets that
				// have listeners.
				if(listeners.getListenerCount() == 0)
				{
					gCanExpandToMaximumChildSizeListenersMap.remove(this);
				}
			}
		}
	}

	protected boolean mCanExpandToMaximumChildSize = true;
	private static HashMap< StackWidgetBase,
		ValueChangedEventListenerList<Boolean > > gCanExpandToMaximumChildSizeListenersMap = null;



	// cloneable interface

	/**
	 * Creates a clone of this object.
	 */
	public StackWidget clone() {
		return new ObjectCloner().cloneObject((StackWidget)this);
	}



	// definition interface

	/**
	 * Returns the object's meta object.
	 */
	public StackWidgetClass< ? extends StackWidget> getDefinition()
	{
		return StackWidgetClass.CLASS_DEFINITION;
	}



	// object interface

	public void checkInvariant(
	) throws InvariantFailedException
	{
		super.checkInvariant();
	}

}
