/*
 * Holds the delete button style relationship of a tag pill style and tells registered listeners
 * when it changes. Listener lists live in one static map shared by all instances and keyed by the
 * instance. The map is created on the first registration, and an entry goes away when its last
 * listener is removed or the style is disposed. Setting a new value runs a fixed sequence of
 * relationship bookkeeping, a subclass hook and listener notification.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.theme.iface.IPushButtonStyle;
import com.drarovan.widget.theme.iface.ITagPillStyleBase;

import java.util.HashMap;

/**
 * Defines the style of a tag pill widget.
 */
public abstract class TagPillStyleBase extends AreaStyle implements ITagPillStyleBase
{
	/**
	 * Null until the first listener is added on any instance; holds each registered instance
	 * strongly until its entry is removed.
	 */
	private static HashMap<TagPillStyleBase, ValueChangedEventListenerList<PushButtonStyle> > gDeleteButtonStyleListenersMap;
	
	protected PushButtonStyle mDeleteButtonStyle;

	protected TagPillStyleBase()
	{
		super();
	}

	protected final void initTagPillStyleProperties(final PushButtonStyle deleteButtonStyle)
	{
		assert WidgetThemeModule.check(deleteButtonStyle != null);
		mDeleteButtonStyle = deleteButtonStyle;
	}

	@Override
	public void dispose()
	{
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if (gDeleteButtonStyleListenersMap != null)
		{
			// Dropping this instance's entry keeps the static map from holding a disposed style
			// and its listeners.
			gDeleteButtonStyleListenersMap.remove(this);
		}
		super.dispose();
	}

	@Override
	public TagPillStyle clone()
	{
		return new ObjectCloner().cloneObject((TagPillStyle)this);
	}

	@Override
	public TagPillStyleClass<? extends TagPillStyle> getDefinition()
	{
		return TagPillStyleClass.CLASS_DEFINITION;
	}

	@Override
	public PushButtonStyle getDeleteButtonStyle()
	{
		assert checkIsObjectManagerThread();
		return mDeleteButtonStyle;
	}

	@Override
	public OneToOneRelationship<? extends PushButtonStyle> getDeleteButtonStyleRelationship()
	{
		assert checkIsObjectManagerThread();
		// A new relationship handle is made on each call.
		return new OneToOneRelationship<>(this, getDefinition().getDeleteButtonStyleRelationshipDefinition());
	}

	@Override
	public void setDeleteButtonStyle(final IPushButtonStyle value)
	{
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(value instanceof PushButtonStyle);
		assert checkIsObjectManagerThread();
		doSetDeleteButtonStyle((PushButtonStyle)value);
	}

	protected void doSetDeleteButtonStyle(final PushButtonStyle value)
	{
		assert value != null;
		assert value instanceof PushButtonStyle;
		assert checkIsObjectManagerThread();
		final boolean strongOwnership = getDefinition().getDeleteButtonStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
		// A value equal to the current one changes nothing and fires no event.
		if (!value.equals(mDeleteButtonStyle))
		{
			// The change is announced before the field is swapped; then a strongly owned new value
			// is attached to this style as its parent before the hook and listeners run.
			aboutToChangeOneToOneRelationship(getDefinition().getDeleteButtonStyleRelationshipDefinition(), this, value, false);
			final PushButtonStyle oldValue = mDeleteButtonStyle;
			mDeleteButtonStyle = value;
			if (value != null && strongOwnership)
			{
				value.setParentRelationship(getDefinition().getDeleteButtonStyleRelationshipDefinition(), this);
				descendantAdded(value);
			}
			deleteButtonStyleChanged(oldValue);
			if (gDeleteButtonStyleListenersMap != null)
			{
				final ValueChangedEventListenerList<PushButtonStyle> listeners = gDeleteButtonStyleListenersMap.get(this);
				if (listeners != null)
				{
					final OneToOneRelationship rel = new OneToOneRelationship<>(this, getDefinition().getDeleteButtonStyleRelationshipDefinition());
					listeners.fireValueChanged(rel, value, oldValue);
				}
			}
			// The old value is detached only after listeners have fired, so it still carries its
			// parent link while they run.
			if (oldValue != null && strongOwnership)
			{
				oldValue.setParentRelationship(null, null);
			}
		}
	}

	/**
	 * Empty hook for subclasses, called after the field holds the new value and before listeners
	 * are told.
	 */
	protected void deleteButtonStyleChanged(final PushButtonStyle oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addDeleteButtonStyleListener(final EventListener<? super ValueChangedEvent<IPushButtonStyle > > listener)
	{
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		if(gDeleteButtonStyleListenersMap == null)
		{
			gDeleteButtonStyleListenersMap = new HashMap<TagPillStyleBase, ValueChangedEventListenerList<PushButtonStyle> >();
		}
		ValueChangedEventListenerList<PushButtonStyle> listeners = gDeleteButtonStyleListenersMap.get(this);
		if (listeners == null)
		{
			listeners = new ValueChangedEventListenerList<PushButtonStyle>();
			gDeleteButtonStyleListenersMap.put(this, listeners);
		}
		// The raw cast bridges the listener's IPushButtonStyle event type and the list's
		// PushButtonStyle type.
		listeners.addListener((EventListener) listener);
	}

	@Override
	public void removeDeleteButtonStyleListener(final EventListener<? super ValueChangedEvent<IPushButtonStyle > > listener)
	{
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Expects a listener to have been added to some instance before; with assertions off, a
		// missing map or entry is ignored.
		assert WidgetThemeModule.check(gDeleteButtonStyleListenersMap != null);
		if (gDeleteButtonStyleListenersMap != null)
		{
			final ValueChangedEventListenerList<PushButtonStyle> listeners = gDeleteButtonStyleListenersMap.get(this);
			if (listeners != null)
			{
				listeners.removeListener((EventListener) listener);
				if (listeners.getListenerCount() == 0)
				{
					// An emptied list is removed so an instance without listeners takes no space
					// in the map.
					gDeleteButtonStyleListenersMap.remove(this);
				}
			}
		}
	}

}
