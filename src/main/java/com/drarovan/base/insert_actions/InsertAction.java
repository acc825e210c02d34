/*
 * Base for one planned insertion of a DataSource at an InsertionPoint, with a bitmask of
 * InsertModifier flags. The listener type parameter lets subclasses choose between a completion
 * listener and a result listener. insert first tells the insertion point that an insert is about
 * to happen, then wraps the subclass's doInsert between the source's beforeInsert and afterInsert
 * hooks. Preview is opt-in: a subclass that returns true from canBePreviewed supplies
 * doPreviewInsert, and canUpdatePreview decides whether a new action may update the preview of a
 * previous one.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.async.AsyncTaskResultListener;

import java.util.Objects;

import static com.drarovan.projects.BaseInsertActionsProject.nick;

public abstract class InsertAction<AsyncListenerType extends AsyncTaskResultListener> {
    protected InsertAction(DataSource dataSource,
                           InsertionPoint insertionPoint,
                           int insertModifierMask) {
        // These asserts run only when assertions are enabled. The insertion point must be valid,
        // and the mask may hold only valid modifiers.
        assert nick(dataSource != null);
        assert nick(insertionPoint != null);
        assert nick(insertionPoint.isValid());
        assert nick(InsertModifier.areValidModifiers(insertModifierMask));

        mDataSource = dataSource;
        mInsertionPoint = insertionPoint;
        mInsertModifiers = insertModifierMask;
    }

    public DataSource getDataSource() {
        assert nick(mDataSource != null);
        return mDataSource;
    }

    public InsertionPoint getInsertionPoint() {
        assert nick(mInsertionPoint != null);
        return mInsertionPoint;
    }

    public final InsertionPointAndModifiers getInsertPointAndModifiers() {
        InsertionPoint insertionPoint = getInsertionPoint();
        // getInsertionPoint is not final, so this check covers an override that returns null.
        if (insertionPoint == null) {
            return null;
        }
        return new InsertionPointAndModifiers<>(insertionPoint, getInsertModifierMask());
    }

    public final int getInsertModifierMask() {
        return mInsertModifiers;
    }

    public final void addInsertModifier(InsertModifier insertModifier) {
        // Each modifier is a bit, so it is added by ORing in its mask, and adding one that is
        // already set leaves the mask unchanged. The mask is also part of equals, so adding a
        // modifier changes which actions this one equals.
        mInsertModifiers |= insertModifier.getMask();
    }

    public abstract InsertAction<AsyncListenerType> withInsertionPoint(InsertionPoint insertionPoint);

    public boolean shouldCopy() {
        return InsertModifier.COPY.isSet(mInsertModifiers);
    }

    public boolean should(InsertModifier insertModifier) {
        return insertModifier.isSet(mInsertModifiers);
    }

    public boolean willDoSomethingOnInsert() {
        return true;
    }

    public final void insert(AsyncListenerType asyncListener) {
        // The order is source hook, insertion point notice, the actual insert, then the after
        // hook. afterInsert runs as soon as doInsert returns, which can be before an async
        // listener is called.
        mDataSource.beforeInsert(this);
        mInsertionPoint.aboutToInsert(mDataSource);

        doInsert(asyncListener);

        mDataSource.afterInsert(this);
    }

    protected abstract void doInsert(AsyncListenerType asyncListener);

    public boolean canBePreviewed() {
        return false;
    }

    public final void previewInsert() throws InsertNotPossibleException {
        assert nick(canBePreviewed());

        doPreviewInsert();
    }

    protected void doPreviewInsert() throws InsertNotPossibleException {
        assert nick("Should override doPreviewInsert if InsertAction.canBePreviewed returns true");
    }

    public void clearPreview() {
        assert nick(canBePreviewed());

        getInsertionPoint().clearPreview(this);
    }

    public boolean canUpdatePreview(InsertAction prevInsertAction) {
        assert nick(canBePreviewed());
        assert nick(prevInsertAction != null);
        assert nick(prevInsertAction != this);
        assert nick(!this.equals(prevInsertAction));

        // Returns true only when both actions use the very same source object, have the same
        // class, their insertion points have the same class, the masks match and the new insertion
        // point accepts the previous one. Any difference gives false.
        if (mDataSource != prevInsertAction.mDataSource)
            return false;

        if (getClass() != prevInsertAction.getClass()) {
            return false;
        }

        InsertionPoint insertionPoint = getInsertionPoint();
        InsertionPoint prevInsertionPoint = prevInsertAction.getInsertionPoint();

        if (insertionPoint.getClass() != prevInsertionPoint.getClass())
            return false;

        if (getInsertModifierMask() != prevInsertAction.getInsertModifierMask())
            return false;

        if (!insertionPoint.canUpdatePreview(prevInsertionPoint))
            return false;

        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        if (obj == null || obj.getClass() != getClass())
            return false;

        InsertAction other = (InsertAction) obj;

        // Actions are equal when they have the same class, equal data sources and insertion
        // points, and the same current mask.
        return Objects.equals(mDataSource, other.mDataSource)
               && Objects.equals(mInsertionPoint, other.mInsertionPoint)
               && getInsertModifierMask() == other.getInsertModifierMask();
    }

    public boolean willThisActionAlwaysHappenForSameDataSourceInsertionPointAndModifiers() {
        return true;
    }

    private final DataSource mDataSource;
    private final InsertionPoint mInsertionPoint;
    /**
     * Not final, because addInsertModifier can set bits after construction.
     */
    private int mInsertModifiers;
}
