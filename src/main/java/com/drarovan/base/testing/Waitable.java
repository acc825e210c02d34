/*
 * A blocking wait, bounded in milliseconds, that yields a result.
 */
package com.drarovan.base.testing;

import com.drarovan.base.async.AsyncTaskTimedOutException;

public interface Waitable<ResultType>
{
    ResultType await(long timeoutInMillies) throws AsyncTaskTimedOutException, InterruptedException, Exception;
}
