package com.drarovan.base.concurrent;

/**
 * This interface is similar to {@link Runnable} but is allowed to throw exceptions.
 * 
 * This interface can be used with {@link SynchronizedBlockExecutor}.
 */
public interface CodeBlock
{
	/**
	 * Checked exceptions propagate to whoever calls execute.
	 */
	void execute() throws Exception;
}
