/*
 * Supplies the delay for AbstractDelayedValue, either as a fixed number of milliseconds wrapped in
 * a SimpleInt32Value or as an IntegerValue read at every delegate event, so its current value sets
 * each delay.
 */
package com.drarovan.widget.value;

import com.drarovan.base.values.IntegerValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.simple.SimpleInt32Value;

public class DelayedValue<T> extends AbstractDelayedValue<T>
{
	public DelayedValue(Value<T> delegate, int delayInMilliseconds)
	{
		super(delegate);
		mDelayInMilliseconds = new SimpleInt32Value(delayInMilliseconds);
	}

	public DelayedValue(Value<T> delegate, IntegerValue delayInMilliseconds)
	{
		super(delegate);
		mDelayInMilliseconds = delayInMilliseconds;
	}

	@Override
	protected int getDelayInMilliseconds()
	{
		return mDelayInMilliseconds.getIntegerValue();
	}

	private final IntegerValue mDelayInMilliseconds;
}
