/*
 * Insert action whose listener is only told that the task completed. When the new point equals the
 * current one, withInsertionPoint returns this same action; otherwise it wraps this action in a
 * DelegatingInsertActionWithoutResult that keeps its modifier mask.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.async.AsyncTaskCompletedListener;

public abstract class InsertActionWithoutResult extends InsertAction<AsyncTaskCompletedListener> {

    protected InsertActionWithoutResult(DataSource dataSource,
                                        InsertionPoint insertionPoint,
                                        int insertModifierMask) {
        super(dataSource, insertionPoint, insertModifierMask);
    }

    @Override
    public InsertAction<AsyncTaskCompletedListener> withInsertionPoint(InsertionPoint insertionPoint) {
        if (insertionPoint.equals(getInsertionPoint())) {
            return this;
        }
        return new DelegatingInsertActionWithoutResult(insertionPoint,
                getInsertModifierMask(),
                this);
    }

}
