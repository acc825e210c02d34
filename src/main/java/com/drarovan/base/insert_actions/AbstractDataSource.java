/*
 * Base DataSource that stores the copy-as-default flag and offers helpers that report async
 * completion or errors to a listener only when one was given. isValid reports true unless a
 * subclass overrides it.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.async.AsyncErrorListener;
import com.drarovan.base.async.AsyncTaskCompletedListener;

public abstract class AbstractDataSource implements DataSource {
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean shouldCopyAsDefaultAction() {
        return mShouldCopyAsDefaultAction;
    }

    @Override
    public void setShouldCopyAsDefaultAction(boolean shouldCopyAsDefaultAction) {
        // Turning copy on also clears the swap flag, so the two defaults are never both set.
        // Turning it off leaves the swap flag as it was.
        mShouldCopyAsDefaultAction = shouldCopyAsDefaultAction;
        if (shouldCopyAsDefaultAction)
            mShouldSwapAsDefaultAction = false;
    }

    /**
     * These helpers do nothing when the listener is null, so subclasses can pass whatever listener
     * they got without checking it first.
     */
    protected final void asyncTaskCompleted(AsyncTaskCompletedListener asyncListener) {
        if (asyncListener != null)
            asyncListener.taskCompleted();
    }

    protected final void errorExecutingAsyncTask(AsyncErrorListener asyncListener, String error) {
        if (asyncListener != null)
            asyncListener.errorExecutingTask(error);
    }

    protected final void errorExecutingAsyncTask(AsyncErrorListener asyncListener, Exception ex) {
        if (asyncListener != null)
            asyncListener.errorExecutingTask(ex);
    }

    private boolean mShouldCopyAsDefaultAction = false;
    private boolean mShouldSwapAsDefaultAction = false; // TODO: implement
}
