/*
 * Event with a numeric widget as source and one boolean telling whether the finished adjustment
 * spanned many events. It overrides SignalEvent's parameter count and indexed access, so that
 * index 0 yields the boxed flag.
 */
package com.drarovan.widget.numeric.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.numeric.iface.INumericWidget;

public class NumericWidgetFinishedAdjustingEvent extends SignalEvent
{
	public NumericWidgetFinishedAdjustingEvent
		(
		INumericWidget	source,
		boolean			isLongRunningMultiEventAdjustment
		)
	{
		super(source);

		mIsLongRunningMultiEventAdjustment = isLongRunningMultiEventAdjustment;
	}

	@Override
	public int getParamCount()
	{
		return 1;
	}

	@Override
	public Object getParamAt
		(
		int
		index
		)
	{
		assert(index >= 0 && index < getParamCount());

		switch (index)
		{
			case 0: return mIsLongRunningMultiEventAdjustment;
			default:
				// With assertions disabled, any index other than 0 reaches this throw.
				throw new IllegalStateException();
		}
	}

	public boolean getIsLongRunningMultiEventAdjustment()
	{
		return mIsLongRunningMultiEventAdjustment;
	}

	private final boolean mIsLongRunningMultiEventAdjustment;
}
