package com.drarovan.base.async;

public interface AsyncExecable
{
    /**
     * runs the task on the thread the implementation has. Run later is async
     * exec.
     *
     * @param task
     *            The task
     */
    void asyncExec( Runnable task );

    /**
     * Tells whether the caller is already on the thread that asyncExec runs tasks on.
     */
    boolean isEventDispatchThread();
}
