/*
 * Event that names a numeric widget as its source and carries nothing else, inheriting
 * SignalEvent's parameter handling unchanged.
 */
package com.drarovan.widget.numeric.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.numeric.iface.INumericWidget;

public class NumericWidgetSetToDefaultValueEvent extends SignalEvent
{
	public NumericWidgetSetToDefaultValueEvent
		(
		INumericWidget	source
		)
	{
		super(source);
	}
}
