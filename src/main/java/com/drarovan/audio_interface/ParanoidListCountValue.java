/*
 * Exposes the item count of a ListValue as a read-only, observable integer value. The count is
 * copied at construction and kept current only while this value has at least one listener and the
 * list is observable. The first listener triggers a resync and subscribes to list changes, and
 * removing the last listener unsubscribes. Listeners are notified only when the count actually
 * differs.
 */
package com.drarovan.audio_interface;

import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;

public class ParanoidListCountValue extends ValueChangedEventListenerList<Integer> implements Int32Value {
	public ParanoidListCountValue(ListValue<?> listValue) {
		mListValue = listValue;
		mValue = mListValue.getCount();
	}

	@Override public Integer getMinValue() { return 0; }
	@Override public Integer getMaxValue() { return Integer.MAX_VALUE; }

	/**
	 * Without listeners this can be stale, since list changes made while unsubscribed are not
	 * seen.
	 */
	@Override public int getIntegerValue() { return mValue; }
	@Override public long getLongValue() { return mValue; }
	@Override public float getFloatValue() { return mValue; }
	@Override public double getDoubleValue() { return mValue; }

	/**
	 * All setters, setValue included, ignore their argument, consistent with isSettable()
	 * returning false.
	 */
	@Override public void setIntegerValue(int value) {}
	@Override public void setLongValue(long value) {}
	@Override public void setFloatValue(float value) {}
	@Override public void setDoubleValue(double value) {}

	@Override public Integer getValue() { return mValue; }
	@Override public boolean isSettable() { return false; }
	@Override public void setValue(Integer value) {}

	private void setValueImpl(int value) {
		if (mValue != value) {
			final int oldValue = mValue;
			mValue = value;
			fireValueChanged(this, oldValue, mValue);
		}
	}

	@Override public boolean isObservable() { return true; }

	@Override
	public void addListener(EventListener<? super ValueChangedEvent<Integer>> eventListener) {
		super.addListener(eventListener);
		// Resyncs only on the first listener, because the count may have drifted while
		// unsubscribed; later listeners rely on the live subscription.
		if (getListenerCount() == 1 && mListValue.isListObservable()) {
			setValueImpl(mListValue.getCount());
			mListValue.addListChangedListener(mListener);
		}
	}

	@Override
	public void removeListener(EventListener<? super ValueChangedEvent<Integer>> eventListener) {
		super.removeListener(eventListener);
		if (!hasListeners() && mListValue.isListObservable()) {
			mListValue.removeListChangedListener(mListener);
		}
	}

	private final ListValue<?> mListValue;
	private int mValue;

	private final AbstractListChangedListener<Object> mListener = new AbstractListChangedListener<Object>() {
		@SuppressWarnings("rawtypes")
		@Override protected void insertedItem(ListValue source, Object item, int index) {
			// Called after insertion, so getCount() already includes the new item.
			setValueImpl(source.getCount());
		}

		@SuppressWarnings("rawtypes")
		@Override protected void aboutToRemoveItem(ListValue source, Object item, int index) {
			// Called before the item leaves the list, so the count is still one higher than it
			// will be. For example, a list of 3 about to lose an item yields 2.
			setValueImpl(source.getCount() - 1);
		}
	};
}
