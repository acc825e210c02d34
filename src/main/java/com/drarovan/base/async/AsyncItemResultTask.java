package com.drarovan.base.async;

public interface AsyncItemResultTask< ItemType, ResultType >
{
    /**
     * The task must report through the listener exactly once. The next item starts only after that
     * report.
     */
    void run( ItemType host, int index, AsyncTaskResultListener< ResultType > listener );


    default void itemTaskCompleted( ItemType host, int index, ResultType result )
    {
        // Do nothing by default
    }


    /**
     * return true if should continue executing other tasks.
     */
    default boolean errorExecutingItemTask( ItemType item, int index, Exception error )
    {
        // Returning false stops the sequence, and later items never run.
        return true;
    }


    default void allItemTasksCompleted()
    {
        // Do nothing by default
    }
}
