/*
 * Abstract hook that runs a code block under a caller-supplied lock.
 */
package com.drarovan.base.concurrent;

public abstract class SynchronizedBlockExecutor<LockType> {
    public abstract void perform(final LockType lock, final CodeBlock codeBlock) throws Exception;
}
