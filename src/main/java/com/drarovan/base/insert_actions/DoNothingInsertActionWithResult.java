/*
 * Counterpart of DoNothingInsertAction for actions that produce a result. It is built with no
 * modifiers and a fixed result, reports that it will do nothing, and its insert only hands the
 * stored result to the listener, if one was given.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.async.AsyncTaskResultListener;

public class DoNothingInsertActionWithResult<ResultType>
        extends InsertActionWithResult<ResultType> {
    public DoNothingInsertActionWithResult(DataSource dataSource,
                                           InsertionPoint insertionPoint,
                                           ResultType result) {
        super(dataSource, insertionPoint, 0);

        mResult = result;
    }

    @Override
    public boolean willDoSomethingOnInsert() {
        return false;
    }

    @Override
    protected void doInsert(AsyncTaskResultListener<? super ResultType> asyncListener) {
        if (asyncListener != null)
            asyncListener.taskCompleted(mResult);
    }

    private final ResultType mResult;
}
