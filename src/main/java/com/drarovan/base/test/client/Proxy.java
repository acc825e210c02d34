/*
 * Wraps a target object and runs work on the event processor of the test executor's target.
 * asyncExec queues work, exec queues it and blocks until it finishes, and get returns a value
 * computed on the event thread.
 */
package com.drarovan.base.test.client;

import com.drarovan.projects.BaseTestClientProject;

import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

public abstract class Proxy<T> {

    protected Proxy(final TestExecutorProxy testExecutor, final T target) {
        mTestExecutor = testExecutor;
        mTarget = target;
    }

    public boolean isEventDispatchThread() {
        return getTestExecutor().isEventDispatchThread();
    }

    public TestExecutorProxy getTestExecutor() {
        return mTestExecutor;
    }

    public T getTarget() {
        return mTarget;
    }

    protected void asyncExec(final Runnable r) {
        getTestExecutor().getTarget().getEventProcessor().asyncExec(r);
    }

    protected void exec(final Runnable r) {
        // The latch is released in a finally block, so the caller is released even when the
        // runnable throws.
        final CountDownLatch latch = new CountDownLatch(1);
        asyncExec(() -> {
            try {
                r.run();
            } finally {
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (final InterruptedException e) {
            BaseTestClientProject.LOG.error("Error executing on event thread", e);
        }
    }

    protected <U> U get(final Supplier<U> supplier) {
        // On the event thread the supplier runs directly; queuing it and waiting would block the
        // only thread that could run it.
        if (isEventDispatchThread()) {
            return supplier.get();
        }
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals.
        final Object[] t = new Object[1];
        exec(() -> t[0] = supplier.get());
        return (U) t[0];
    }

    private final TestExecutorProxy mTestExecutor;
    protected final T mTarget;
}
