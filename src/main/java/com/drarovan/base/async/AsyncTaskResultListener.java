/*
 * Callback for a task's result on success, or an exception through the inherited error method.
 */
package com.drarovan.base.async;

public interface AsyncTaskResultListener< ResultType > extends
    AsyncErrorListener
{
    void taskCompleted( ResultType result );
}
