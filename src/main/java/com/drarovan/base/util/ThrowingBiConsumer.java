/*
 * Lets checked-throwing lambdas serve as a BiConsumer: accept calls acceptImpl and hands any
 * Throwable to ExceptionUtilities.sneakyThrow.
 */
package com.drarovan.base.util;

import java.util.function.BiConsumer;

@FunctionalInterface
public interface ThrowingBiConsumer<T, U> extends BiConsumer<T, U>
{
	void acceptImpl(T a, U b) throws Throwable;

	@Override
	default void accept(T t, U u)
	{
		try
		{
			acceptImpl(t, u);
		} 
		catch (Throwable e)
		{
			ExceptionUtilities.sneakyThrow(e);
		}
	}
}
