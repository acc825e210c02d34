/*
 * Holds the observable state of a notifications indicator cell widget: four boolean flags and an
 * int count, each with a getter, a setter, an attribute handle and per-widget change listeners.
 * Every public setter hands off to a protected doSet method. That method ignores unchanged values,
 * stores the new one, calls an overridable hook with the old value, and then fires any listeners
 * registered for this widget. Listener lists live in five static maps keyed by widget instance,
 * created lazily on the first add and shared by every instance, so dispose has to remove this
 * widget's entries. Every accessor asserts it runs on the object manager thread.
 */
package com.drarovan.widget.notification;

/**
 * Base implementation of class com.drarovan.widget.notification.NotificationsIndicatorWidget.
 */
public abstract class NotificationsIndicatorWidgetBase
	extends com.drarovan.widget.base.CellWidget
	implements com.drarovan.widget.notification.iface.INotificationsIndicatorWidgetBase
{
	/**
	 * Removes this widget's listener list from each of the five static maps, skipping maps never
	 * created, before the base class disposes. Without the removals, a static map would keep a
	 * strong reference to the disposed widget as a key, along with its listeners.
	 */
	@Override
	public void dispose()
	{
		// With assertions enabled, a second dispose of the same widget fails here before any map
		// is touched.
		assert NotificationWidgetsModule.check(!hasBeenDisposed());
		if (gIsShowingNotificationsListenersMap != null)
		{
			gIsShowingNotificationsListenersMap.remove(this);
		}
		if (gHasNotificationsListenersMap != null)
		{
			gHasNotificationsListenersMap.remove(this);
		}
		if (gHasActiveBackgroundTaskListenersMap != null)
		{
			gHasActiveBackgroundTaskListenersMap.remove(this);
		}
		if (gHasErrorsListenersMap != null)
		{
			gHasErrorsListenersMap.remove(this);
		}
		if (gNotificationCountListenersMap != null)
		{
			gNotificationCountListenersMap.remove(this);
		}
		// Runs last, so while entries are removed the widget has not yet been marked disposed by
		// the base class.
		super.dispose();
	}

	/**
	 * Copies through ObjectCloner after casting this to NotificationsIndicatorWidget. The cast
	 * throws ClassCastException if the runtime object is some other subclass of this base.
	 */
	@Override
	public NotificationsIndicatorWidget clone()
	{
		@SuppressWarnings("unchecked")
		final NotificationsIndicatorWidget poNewClone = new com.drarovan.ramona.core.ObjectCloner().cloneObject((NotificationsIndicatorWidget)this);
		return poNewClone;
	}

	/**
	 * Returns the definition of the class of this object.
	 *
	 * @return the class definition
	 */
	@Override
	public com.drarovan.widget.notification.NotificationsIndicatorWidgetClass<? extends NotificationsIndicatorWidget> getDefinition()
	{
		// Returns the one shared class definition. Every attribute handle below takes its
		// attribute definition from it.
		return com.drarovan.widget.notification.NotificationsIndicatorWidgetClass.CLASS_DEFINITION;
	}

	protected final void initNotificationsIndicatorWidgetProperties()
	{
	}

	// IsShowingNotifications

	@Override
	public com.drarovan.ramona.core.BoolAttribute getIsShowingNotificationsAttribute()
	{
		assert checkIsObjectManagerThread();
		// Builds a new attribute object on each call, pairing this widget with the
		// IsShowingNotifications definition, so callers should not rely on getting the same
		// instance twice.
		return new com.drarovan.ramona.core.BoolAttribute(this, getDefinition().getIsShowingNotificationsAttributeDefinition());
	}

	// accessor
	@Override
	public boolean isShowingNotifications()
	{
		assert checkIsObjectManagerThread();
		return this.mIsShowingNotifications;
	}

	// mutator
	@Override
	public void setIsShowingNotifications(final boolean value)
	{
		assert checkIsObjectManagerThread();
		doSetIsShowingNotifications(value);
	}

	/**
	 * Shared body of the setter, kept protected so subclasses can change the value without going
	 * through the public entry point. The order is fixed: compare, store, run the hook, notify.
	 */
	protected void doSetIsShowingNotifications(final boolean value)
	{
		assert checkIsObjectManagerThread();
		// Equal values return at once with no hook call and no event. For example, setting true
		// when the flag is already true does nothing.
		if (value != this.mIsShowingNotifications)
		{
			final boolean _oldValue = this.mIsShowingNotifications;
			this.mIsShowingNotifications = value;
			// The field already holds the new value here, so the hook and the listeners both read
			// the new state through the getter and receive the previous one as a parameter.
			isShowingNotificationsChanged(_oldValue);
			if (gIsShowingNotificationsListenersMap != null)
			{
				final com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gIsShowingNotificationsListenersMap.get(this);
				if (_listeners != null)
				{
					// The attribute is built only when this widget actually has listeners, so a
					// change on a widget nobody observes allocates nothing.
					final com.drarovan.ramona.core.BoolAttribute _attribute = getIsShowingNotificationsAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	/**
	 * Overridable hook called after the field changes and before listeners fire. The base version
	 * only checks the thread.
	 */
	protected /*virtual*/ void isShowingNotificationsChanged(boolean oldValue)	// for subclasses
	{
		assert checkIsObjectManagerThread();
	}

	/**
	 * Registers a listener for this widget only. It asserts a non-null listener, the object
	 * manager thread, and a widget that has not been disposed. A listener added after dispose
	 * would put back an entry that dispose had already cleared.
	 */
	@Override
	public void addIsShowingNotificationsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
	{
		assert NotificationWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert NotificationWidgetsModule.check(!hasBeenDisposed());
		// The map shared by all widgets is created on the first add anywhere, and it stays
		// allocated afterwards even when it becomes empty.
		if (gIsShowingNotificationsListenersMap == null)
		{
			gIsShowingNotificationsListenersMap = new java.util.HashMap<NotificationsIndicatorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gIsShowingNotificationsListenersMap.get(this);
		// The first listener for this widget creates its list. Later adds reuse that list.
		if (_listeners == null)
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList<Boolean>();
			gIsShowingNotificationsListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	/**
	 * Asserts that some add has happened before, since the map exists only after one. With
	 * assertions off, a missing map or missing list is simply ignored.
	 */
	@Override
	public void removeIsShowingNotificationsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		assert NotificationWidgetsModule.check(gIsShowingNotificationsListenersMap != null);
		if (gIsShowingNotificationsListenersMap != null)
		{
			final com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gIsShowingNotificationsListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				// Once the last listener is gone, the widget's entry is dropped, so the next add
				// starts a fresh list and the map holds no idle keys.
				if (_listeners.getListenerCount() == 0)
				{
					gIsShowingNotificationsListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Static map shared by all instances, holding listener lists only for widgets that have at
	 * least one listener. It is not synchronized, which relies on the object manager thread rule.
	 */
	private static java.util.HashMap<NotificationsIndicatorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>> gIsShowingNotificationsListenersMap;
	/**
	 * Starts false. Listeners hear nothing about this initial value, only about later changes.
	 */
	protected boolean mIsShowingNotifications = false;

	// HasNotifications
	// Observable which can be true if this widget should currently show an indicator for new notifications

	@Override
	public com.drarovan.ramona.core.BoolAttribute getHasNotificationsAttribute()
	{
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.BoolAttribute(this, getDefinition().getHasNotificationsAttributeDefinition());
	}

	// accessor
	@Override
	public boolean getHasNotifications()
	{
		assert checkIsObjectManagerThread();
		return this.mHasNotifications;
	}

	// mutator
	@Override
	public void setHasNotifications(final boolean value)
	{
		assert checkIsObjectManagerThread();
		doSetHasNotifications(value);
	}

	/**
	 * Follows the same compare, store, hook, notify order as doSetIsShowingNotifications, using
	 * the HasNotifications field and map.
	 */
	protected void doSetHasNotifications(final boolean value)
	{
		assert checkIsObjectManagerThread();
		if (value != this.mHasNotifications)
		{
			final boolean _oldValue = this.mHasNotifications;
			this.mHasNotifications = value;
			// Runs the subclass hook before listeners, with the field already updated. A hook that
			// calls the setter again re-enters this method before the outer listeners fire.
			hasNotificationsChanged(_oldValue);
			if (gHasNotificationsListenersMap != null)
			{
				final com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gHasNotificationsListenersMap.get(this);
				if (_listeners != null)
				{
					final com.drarovan.ramona.core.BoolAttribute _attribute = getHasNotificationsAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected /*virtual*/ void hasNotificationsChanged(boolean oldValue)	// for subclasses
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addHasNotificationsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
	{
		assert NotificationWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Asserting not disposed keeps a listener from being stored against a widget whose map
		// entries dispose has already cleared.
		assert NotificationWidgetsModule.check(!hasBeenDisposed());
		if (gHasNotificationsListenersMap == null)
		{
			gHasNotificationsListenersMap = new java.util.HashMap<NotificationsIndicatorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gHasNotificationsListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList<Boolean>();
			gHasNotificationsListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeHasNotificationsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		// Fails under assertions if no HasNotifications listener was ever added to any widget.
		assert NotificationWidgetsModule.check(gHasNotificationsListenersMap != null);
		if (gHasNotificationsListenersMap != null)
		{
			final com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gHasNotificationsListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				// An emptied list is removed so the map only keys widgets that still have
				// listeners.
				if (_listeners.getListenerCount() == 0)
				{
					gHasNotificationsListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * One static map per observable, shared by every widget instance and created lazily in the add
	 * method.
	 */
	private static java.util.HashMap<NotificationsIndicatorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>> gHasNotificationsListenersMap;
	protected boolean mHasNotifications = false;

	// HasActiveBackgroundTask
	// Observable which can be true if this widget should currently show an indicator for active background tasks

	@Override
	public com.drarovan.ramona.core.BoolAttribute getHasActiveBackgroundTaskAttribute()
	{
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.BoolAttribute(this, getDefinition().getHasActiveBackgroundTaskAttributeDefinition());
	}

	// accessor
	@Override
	public boolean getHasActiveBackgroundTask()
	{
		assert checkIsObjectManagerThread();
		return this.mHasActiveBackgroundTask;
	}

	// mutator
	@Override
	public void setHasActiveBackgroundTask(final boolean value)
	{
		assert checkIsObjectManagerThread();
		doSetHasActiveBackgroundTask(value);
	}

	/**
	 * Same order as the other boolean setters. An unchanged value produces no hook call and no
	 * event.
	 */
	protected void doSetHasActiveBackgroundTask(final boolean value)
	{
		assert checkIsObjectManagerThread();
		if (value != this.mHasActiveBackgroundTask)
		{
			final boolean _oldValue = this.mHasActiveBackgroundTask;
			this.mHasActiveBackgroundTask = value;
			hasActiveBackgroundTaskChanged(_oldValue);
			if (gHasActiveBackgroundTaskListenersMap != null)
			{
				final com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gHasActiveBackgroundTaskListenersMap.get(this);
				if (_listeners != null)
				{
					// A new BoolAttribute is created for each firing and passed as the event
					// source together with the new and old values.
					final com.drarovan.ramona.core.BoolAttribute _attribute = getHasActiveBackgroundTaskAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected /*virtual*/ void hasActiveBackgroundTaskChanged(boolean oldValue)	// for subclasses
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addHasActiveBackgroundTaskListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
	{
		assert NotificationWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert NotificationWidgetsModule.check(!hasBeenDisposed());
		// The map is created lazily here, on the first listener added to any widget.
		if (gHasActiveBackgroundTaskListenersMap == null)
		{
			gHasActiveBackgroundTaskListenersMap = new java.util.HashMap<NotificationsIndicatorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gHasActiveBackgroundTaskListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList<Boolean>();
			gHasActiveBackgroundTaskListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeHasActiveBackgroundTaskListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		assert NotificationWidgetsModule.check(gHasActiveBackgroundTaskListenersMap != null);
		if (gHasActiveBackgroundTaskListenersMap != null)
		{
			final com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gHasActiveBackgroundTaskListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				if (_listeners.getListenerCount() == 0)
				{
					gHasActiveBackgroundTaskListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Shared static map for this observable. dispose clears this widget's entry from it.
	 */
	private static java.util.HashMap<NotificationsIndicatorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>> gHasActiveBackgroundTaskListenersMap;
	/**
	 * Starts false, like the other flags.
	 */
	protected boolean mHasActiveBackgroundTask = false;

	// HasErrors
	// Observable which can be true if there have been notifications that indicate an error.

	@Override
	public com.drarovan.ramona.core.BoolAttribute getHasErrorsAttribute()
	{
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.BoolAttribute(this, getDefinition().getHasErrorsAttributeDefinition());
	}

	// accessor
	@Override
	public boolean getHasErrors()
	{
		assert checkIsObjectManagerThread();
		return this.mHasErrors;
	}

	// mutator
	@Override
	public void setHasErrors(final boolean value)
	{
		assert checkIsObjectManagerThread();
		doSetHasErrors(value);
	}

	/**
	 * Same compare, store, hook, notify sequence, applied to the HasErrors field.
	 */
	protected void doSetHasErrors(final boolean value)
	{
		assert checkIsObjectManagerThread();
		if (value != this.mHasErrors)
		{
			final boolean _oldValue = this.mHasErrors;
			this.mHasErrors = value;
			// The hook sees the updated field and receives the previous value, for example false
			// when the flag goes from false to true.
			hasErrorsChanged(_oldValue);
			if (gHasErrorsListenersMap != null)
			{
				final com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gHasErrorsListenersMap.get(this);
				if (_listeners != null)
				{
					final com.drarovan.ramona.core.BoolAttribute _attribute = getHasErrorsAttribute();
					_listeners.fireValueChanged(_attribute, value, _oldValue);
				}
			}
		}
	}

	protected /*virtual*/ void hasErrorsChanged(boolean oldValue)	// for subclasses
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addHasErrorsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
	{
		assert NotificationWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Adding after dispose fails the assertion. With assertions off, the listener is stored in
		// the static map again.
		assert NotificationWidgetsModule.check(!hasBeenDisposed());
		if (gHasErrorsListenersMap == null)
		{
			gHasErrorsListenersMap = new java.util.HashMap<NotificationsIndicatorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gHasErrorsListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList<Boolean>();
			gHasErrorsListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeHasErrorsListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Boolean>> listener)
	{
		assert checkIsObjectManagerThread();
		// Asserts that some HasErrors listener was registered earlier on some widget.
		assert NotificationWidgetsModule.check(gHasErrorsListenersMap != null);
		if (gHasErrorsListenersMap != null)
		{
			final com.drarovan.base.values.ValueChangedEventListenerList<Boolean> _listeners = gHasErrorsListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				// Drops the widget's entry when its list becomes empty, which matches what dispose
				// does unconditionally.
				if (_listeners.getListenerCount() == 0)
				{
					gHasErrorsListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Lazily created static map, keyed by widget, for HasErrors listeners.
	 */
	private static java.util.HashMap<NotificationsIndicatorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Boolean>> gHasErrorsListenersMap;
	protected boolean mHasErrors = false;

	// NotificationCount
	// Observable indicating how many notifications this UI widget should show.

	@Override
	public com.drarovan.ramona.core.Int32Attribute getNotificationCountAttribute()
	{
		assert checkIsObjectManagerThread();
		return new com.drarovan.ramona.core.Int32Attribute(this, getDefinition().getNotificationCountAttributeDefinition());
	}

	// accessor
	@Override
	public int getNotificationCount()
	{
		assert checkIsObjectManagerThread();
		return this.mNotificationCount;
	}

	// mutator
	@Override
	public void setNotificationCount(final int value_)
	{
		assert checkIsObjectManagerThread();
		// The bounds span the full int range, so Math.max and Math.min return the input unchanged.
		// For example, -3 stays -3 and 42 stays 42.
		final int _min = Integer.MIN_VALUE;
		final int _max = Integer.MAX_VALUE;
		int _validValue = java.lang.Math.max(value_, _min);
		_validValue = java.lang.Math.min(_validValue, _max);
		// The bounded value goes through the same protected path that subclasses use.
		doSetNotificationCount(_validValue);
	}

	/**
	 * Int version of the change-and-notify sequence. Listeners are typed with ValueChangedEvent of
	 * Integer and get an Int32Attribute as the source.
	 */
	protected void doSetNotificationCount(final int value_)
	{
		assert NotificationWidgetsModule.check(value_ >= Integer.MIN_VALUE);
		assert NotificationWidgetsModule.check(value_ <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		// A count of 3 set to 3 does nothing. A count of 3 set to 5 stores 5, passes 3 to the
		// hook, and then fires listeners with 5 as the new value and 3 as the old one.
		if (value_ != this.mNotificationCount)
		{
			final int _oldValue = this.mNotificationCount;
			this.mNotificationCount = value_;
			notificationCountChanged(_oldValue);
			if (gNotificationCountListenersMap != null)
			{
				final com.drarovan.base.values.ValueChangedEventListenerList<Integer> _listeners = gNotificationCountListenersMap.get(this);
				if (_listeners != null)
				{
					// An Int32Attribute rather than a BoolAttribute, matching the int type of this
					// observable's definition.
					final com.drarovan.ramona.core.Int32Attribute _attribute = getNotificationCountAttribute();
					_listeners.fireValueChanged(_attribute, value_, _oldValue);
				}
			}
		}
	}

	protected /*virtual*/ void notificationCountChanged(int oldValue)	// for subclasses
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addNotificationCountListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener)
	{
		assert NotificationWidgetsModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Same preconditions as the boolean add methods: a non-null listener, the object manager
		// thread, and a widget that has not been disposed.
		assert NotificationWidgetsModule.check(!hasBeenDisposed());
		if (gNotificationCountListenersMap == null)
		{
			gNotificationCountListenersMap = new java.util.HashMap<NotificationsIndicatorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>>();
		}
		com.drarovan.base.values.ValueChangedEventListenerList<Integer> _listeners = gNotificationCountListenersMap.get(this);
		if (_listeners == null)
		{
			_listeners = new com.drarovan.base.values.ValueChangedEventListenerList<Integer>();
			gNotificationCountListenersMap.put(this, _listeners);
		}
		_listeners.addListener(listener);
	}

	@Override
	public void removeNotificationCountListener(com.drarovan.base.values.EventListener<? super com.drarovan.base.values.ValueChangedEvent<Integer>> listener)
	{
		assert checkIsObjectManagerThread();
		// Fails under assertions when no count listener has ever been added to any widget, because
		// the map exists only after an add.
		assert NotificationWidgetsModule.check(gNotificationCountListenersMap != null);
		if (gNotificationCountListenersMap != null)
		{
			final com.drarovan.base.values.ValueChangedEventListenerList<Integer> _listeners = gNotificationCountListenersMap.get(this);
			if (_listeners != null)
			{
				_listeners.removeListener(listener);
				// Removes the entry once the widget's count listeners are all gone.
				if (_listeners.getListenerCount() == 0)
				{
					gNotificationCountListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Static map of Integer-typed listener lists, one per observed widget, shared by all
	 * instances.
	 */
	private static java.util.HashMap<NotificationsIndicatorWidgetBase, com.drarovan.base.values.ValueChangedEventListenerList<Integer>> gNotificationCountListenersMap;
	/**
	 * Starts at 0, and any int value is accepted afterwards.
	 */
	protected int mNotificationCount = 0;

	/**
	 * Protected, so only subclasses create instances. Field initializers set every flag to false
	 * and the count to 0.
	 */
	protected NotificationsIndicatorWidgetBase()
	{
	}

	/**
	 * Adds no checks of its own and only defers to the base class invariant.
	 */
	@Override
	public void checkInvariant() throws com.drarovan.ramona.core.InvariantFailedException
	{
		super.checkInvariant();
	}
}
