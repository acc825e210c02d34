/*
 * Wraps another InsertAction so that it reports a new insertion point and modifier mask but passes
 * its work to that action. Insert, preview, clearing the preview, willDoSomethingOnInsert and the
 * always-happens query all go to the delegate, and the delegate's data source is reused as this
 * action's source.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.async.AsyncTaskCompletedListener;

public class DelegatingInsertActionWithoutResult extends InsertActionWithoutResult {
    public DelegatingInsertActionWithoutResult(InsertionPoint insertionPoint, int insertModifierMask, InsertAction delegate) {
        super(delegate.getDataSource(), insertionPoint, insertModifierMask);

        mDelegate = delegate;
    }

    public DelegatingInsertActionWithoutResult(InsertActionWithoutResult delegate) {
        this(delegate.getInsertionPoint(), delegate.getInsertModifierMask(), delegate);
    }

    @Override
    public boolean willDoSomethingOnInsert() {
        return mDelegate.willDoSomethingOnInsert();
    }

    @Override
    public boolean canBePreviewed() {
        return mDelegate.canBePreviewed();
    }

    @Override
    protected void doPreviewInsert() throws InsertNotPossibleException {
        mDelegate.previewInsert();
    }

    @Override
    public void clearPreview() {
        mDelegate.clearPreview();
    }

    @Override
    protected void doInsert(AsyncTaskCompletedListener asyncListener) {
        // The delegate inserts at its own insertion point, not the one given to this wrapper.
        // Because InsertAction.insert runs the data source hooks, the hooks run once for this
        // wrapper and once more inside the delegate.
        mDelegate.insert(asyncListener);
    }

    @Override
    public boolean equals(Object obj) {
        // A true result from super.equals means the class, data source, insertion point and mask
        // already match, so the cast cannot fail and only the delegates are left to compare.
        if (!super.equals(obj))
            return false;

        DelegatingInsertActionWithoutResult other = (DelegatingInsertActionWithoutResult) obj;
        return mDelegate.equals(other.mDelegate);
    }

    @Override
    public boolean willThisActionAlwaysHappenForSameDataSourceInsertionPointAndModifiers() {
        return mDelegate.willThisActionAlwaysHappenForSameDataSourceInsertionPointAndModifiers();
    }

    private final InsertAction mDelegate;
}
