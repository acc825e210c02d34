/*
 * Checked exception for a task that missed its deadline; it keeps the timeout amount and unit and
 * builds a message such as "Task did not complete within timeout of 5 SECONDS".
 */
package com.drarovan.base.async;

import java.util.concurrent.TimeUnit;

public class AsyncTaskTimedOutException extends Exception
{
    private static final long serialVersionUID = 7416082537445345946L;


    public AsyncTaskTimedOutException( final long timeout,
        final TimeUnit timeUnit )
    {
        super( "Task did not complete within timeout of " + timeout + " "
            + timeUnit );
        mTimeout = timeout;
        mTimeUnit = timeUnit;
    }


    public long getTimeout()
    {
        return mTimeout;
    }


    public TimeUnit getTimeUnit()
    {
        return mTimeUnit;
    }


    private final long mTimeout;
    private final TimeUnit mTimeUnit;
}
