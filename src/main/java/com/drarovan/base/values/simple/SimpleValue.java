/*
 * Fixes the capability answers shared by all simple values: settable and observable are both
 * always true. Storing the value and raising change events are left to the subclasses and the
 * listener list base class.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.values.Value;
import com.drarovan.base.values.ValueChangedEventListenerList;

/**
 * Base of the simple values: a value that stores its own state, can always be set, and tells its
 * listeners about every change through fireValueChanged.
 */
public abstract class SimpleValue<T> extends ValueChangedEventListenerList<T> implements Value<T>
{
	@Override
	public boolean isSettable()
	{
		return true;
	}


	@Override
	public boolean isObservable()
	{
		return true;
	}
}
