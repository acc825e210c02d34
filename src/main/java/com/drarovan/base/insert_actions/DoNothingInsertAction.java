/*
 * Insert action with no modifiers that changes nothing: it reports that it will do nothing, and
 * its insert only tells the listener, if there is one, that the task completed.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.async.AsyncTaskCompletedListener;

public final class DoNothingInsertAction extends InsertActionWithoutResult {
    public DoNothingInsertAction(DataSource dataSource,
                                 InsertionPoint insertionPoint) {
        super(dataSource, insertionPoint, 0);
    }

    @Override
    public boolean willDoSomethingOnInsert() {
        return false;
    }

    @Override
    protected void doInsert(AsyncTaskCompletedListener asyncListener) {
        if (asyncListener != null)
            asyncListener.taskCompleted();
    }
}
