package com.drarovan.base.descriptions;

/**
 * Describable version of {@link Runnable}.
 */
public interface DescribableRunnable extends Describable, Runnable
{
}
