/*
 * Insert action whose listener receives a result of ResultType. When the new point equals the
 * current one, withInsertionPoint returns this same action. Otherwise it returns an anonymous
 * wrapper that carries the new point but sends insert and preview calls to this action.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.async.AsyncTaskResultListener;

public abstract class InsertActionWithResult<ResultType> extends
        InsertAction<AsyncTaskResultListener<? super ResultType>> {

    protected InsertActionWithResult(DataSource dataSource,
                                     InsertionPoint insertionPoint,
                                     int insertModifierMask) {
        super(dataSource, insertionPoint, insertModifierMask);
    }

    @Override
    public InsertActionWithResult<ResultType> withInsertionPoint(InsertionPoint insertionPoint) {
        if (insertionPoint.equals(getInsertionPoint())) {
            return this;
        }

        // The wrapper reports the new insertion point and this action's mask, but its doInsert
        // calls delegate.insert. So the real work, and a second run of the source hooks, happen at
        // this action's own insertion point.
        return new InsertActionWithResult<ResultType>(getDataSource(),
                insertionPoint,
                getInsertModifierMask()) {

            @Override
            public boolean willDoSomethingOnInsert() {
                return delegate.willDoSomethingOnInsert();
            }

            @Override
            protected void doInsert(AsyncTaskResultListener<? super ResultType> asyncListener) {
                delegate.insert(asyncListener);
            }

            @Override
            public boolean canBePreviewed() {
                return delegate.canBePreviewed();
            }

            @Override
            protected void doPreviewInsert() throws InsertNotPossibleException {
                delegate.previewInsert();
            }

            @Override
            public void clearPreview() {
                delegate.clearPreview();
            }

            // Holds the outer instance under its own name, so the overrides call the original
            // action instead of themselves.
            final InsertActionWithResult<ResultType> delegate = InsertActionWithResult.this;
        };
    }
}
