/*
 * Result listener without a value: the Object overload ignores its argument and calls
 * taskCompleted().
 */
package com.drarovan.base.async;

public interface AsyncTaskCompletedListener extends
    AsyncTaskResultListener< Object >
{
    void taskCompleted();


    default void taskCompleted( @SuppressWarnings( "unused" ) final Object dummy )
    {
        taskCompleted();
    }
}
