/*
 * Mirrors another Value but republishes its change events after a delay, giving a read-only view
 * that lags behind its delegate. It subscribes to the delegate only while it has listeners of its
 * own. Each delegate event updates the cached value and refires that same event, either at once or
 * from a GUI timer task. Subclasses supply the delay, which is read anew for every event.
 */
package com.drarovan.widget.value;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;

public abstract class AbstractDelayedValue<T> extends ValueChangedEventListenerList<T> implements Value<T>
{
	protected AbstractDelayedValue(Value<T> delegate)
	{
		assert GuiToolkitCoreProject.nick(delegate != null);
		mDelegate = delegate;
		mDelayedValue = delegate.getValue();
	}

	@Override
	public void addListener(EventListener<? super ValueChangedEvent<T>> listener)
	{
		// On the first listener, subscribe to the delegate and refresh the cache, because changes
		// made while nobody was subscribed were never seen.
		if (!hasListeners())
		{
			if (mDelegate.isObservable())
				mDelegate.addListener(mListener);
			mDelayedValue = mDelegate.getValue();
		}
		super.addListener(listener);
	}

	@Override
	public void removeListener(EventListener<? super ValueChangedEvent<T>> listener)
	{
		// The listener is removed first, so hasListeners reflects the remaining set and the
		// delegate is dropped only after the last one leaves.
		super.removeListener(listener);
		if (!hasListeners() &&
			mDelegate.isObservable())
			mDelegate.removeListener(mListener);
	}

	protected abstract int getDelayInMilliseconds();

	@Override
	public T getValue()
	{
		// Without listeners the cache is not refreshed, so it keeps the value from construction or
		// from the last delivered event.
		return mDelayedValue;
	}

	@Override
	public boolean isObservable()
	{
		return mDelegate.isObservable();
	}

	@Override
	public boolean isSettable()
	{
		return false;
	}

	@Override
	public void setValue(T value)
	{
		throw new IllegalStateException("Causality be damned");
	}

	public Value<T> getDelegate()
	{
		return mDelegate;
	}

	private EventListener<? super ValueChangedEvent<T>> mListener = new EventListener<ValueChangedEvent<T>>()
	{
		@Override
		public void eventOccurred(final ValueChangedEvent<T> event)
		{
			int delayInMilliseconds = getDelayInMilliseconds();
			// With the threshold at 20, a 10 ms delay applies the change synchronously, while 250
			// ms schedules the update and the event together so that getValue and the listeners
			// agree when the event arrives.
			if (delayInMilliseconds >= MIN_DELAY_THRESHOLD)
				GUIApplication.getInstance().scheduleTimerTask(() ->
					{
						mDelayedValue = event.getNewValue();
						fireEvent(event);
					}, delayInMilliseconds);
			else
			{
				mDelayedValue = event.getNewValue();
				fireEvent(event);
			}
		}
	};

	private final Value<T> mDelegate;
	private T mDelayedValue;

	/**
	 * Mutable and read at every event, so a change affects later events only.
	 */
	public static int MIN_DELAY_THRESHOLD = 20;
}
