package com.drarovan.widget.base;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizeHintProvider;
import com.drarovan.base.layout.policy.ResizePolicy;

import java.util.ArrayList;
import java.util.List;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

/**
 * Helper class, use one of the subclasses to call {@link #addWidget(Widget)} and {@link #removeWidget(Widget)}
 *
 */
public abstract class LengthLinker implements ResizeHintProvider {

    /**
     * Constructor
     *
     * @param resizePolicy                 the resize policy applied to the linked lengths
     * @param shouldLinkVisibleWidgetsOnly whether only visible widgets are included in layout calculation
     */
    protected LengthLinker(ResizePolicy resizePolicy, boolean shouldLinkVisibleWidgetsOnly) {
        mResizePolicy = resizePolicy;
        mShouldLinkVisibleWidgetsOnly = shouldLinkVisibleWidgetsOnly;
    }

    /**
     * Adds a widget to this length linker, causing layout invalidation if necessary
     *
     * @param widget the widget to add, must not be null and must not have already been added to this linker.
     */
    public void addWidget(final Widget widget) {
        assert nick(widget != null);
        assert nick(!mLinkedLengthWidgets.contains(widget));
        // The widget must not be an ancestor or a descendant of any widget already linked. The
        // helper asserts each pair itself and then returns true, so this check runs only when
        // assertions are enabled.
        assert nick(widgetIsNotAncestorOfAnyLinkedWidgets(widget));

        mLinkedLengthWidgets.add(widget);
        if (getOrientation().isHorizontal()) {
            widget.addedToWidthLinker(this);
        } else {
            widget.addedToHeightLinker(this);
        }
        // Passing null invalidates every linked widget, including the one just added, and clears
        // the cached lengths so they are recomputed with the new member.
        invalidateOtherWidgetLayouts(null);
    }

    private boolean widgetIsNotAncestorOfAnyLinkedWidgets(final Widget widget) {
        for (final Widget linkedWidget : mLinkedLengthWidgets) {
            assert nick(!linkedWidget.hasAncestorWidget(widget));
            assert nick(!widget.hasAncestorWidget(linkedWidget));
        }
        return true;
    }

    /**
     * Removes a widget from this length linker, causing layout invalidation if necessary
     *
     * @param widget the widget to remove, must not be null and must have previously been added to this linker.
     */
    public void removeWidget(final Widget widget) {
        assert nick(widget != null);
        assert nick(mLinkedLengthWidgets.contains(widget));

        mLinkedLengthWidgets.remove(widget);
        if (getOrientation().isHorizontal()) {
            widget.removedFromWidthLinker(this);
        } else {
            widget.removedFromHeightLinker(this);
        }
        invalidateOtherWidgetLayouts(null);

        // Once the last widget is gone, the owning LengthLinkers drops this linker from its map. A
        // linker with no owner set is simply left empty.
        if (mLinkedLengthWidgets.isEmpty()) {
            if (mLengthLinkers != null) {
                mLengthLinkers.lengthLinkerNoLongerNeeded(this);
            }
        }
    }

    /**
     * @return the resize policy
     */
    public ResizePolicy getResizePolicy() {
        return mResizePolicy;
    }

    /**
     * Sets the resize policy, causing layout invalidation if necessary
     *
     * @param resizePolicy the new resize policy
     */
    public void setResizePolicy(final ResizePolicy resizePolicy) {
        // This compares references, so an equal but distinct policy object still triggers
        // invalidation.
        if (mResizePolicy != resizePolicy) {
            mResizePolicy = resizePolicy;
            invalidateOtherWidgetLayouts(null);
        }
    }

    /**
     * @return the number of widgets linked by this link
     */
    public int getWidgetCount() {
        return mLinkedLengthWidgets.size();
    }

    /**
     * @return the orientation of the linked lengths
     */
    public abstract Orientation getOrientation();

    /**
     * @return the minimum length
     */
    public long getEffectiveMinimumLength() {
        // The policy receives this linker as its ResizeHintProvider, so it reads the combined
        // lengths from the getters below rather than from any single widget.
        return mResizePolicy.getMinimumLength(this);
    }

    /**
     * @return the preferred length
     */
    public long getEffectivePreferredLength() {
        return mResizePolicy.getPreferredLength(this);
    }

    /**
     * @return the maximum length
     */
    public long getEffectiveMaximumLength() {
        return mResizePolicy.getMaximumLength(this);
    }

    //------------------------- ResizeHintProvider Implementation ------------------------------------------------------

    // Part of ResizeHintProvider interface
    @Override
    public long getCurrentLength() {
        // Several widgets can have different current lengths, so no single value exists and
        // callers must not ask for one.
        throw new IllegalStateException("Current length is not supported for a LengthLinker");
    }

    // Part of ResizeHintProvider interface
    @Override
    public ResizePolicy getRecommendedResizePolicy() {
        return MinimumToMaximumLengthPolicy.getInstance();
    }

    // Part of ResizeHintProvider interface
    @Override
    public long dipToPixel(final long dips) {
        // Uses the first added widget's scale. With no widgets linked, dips are returned
        // unchanged.
        return mLinkedLengthWidgets.isEmpty() ? dips : mLinkedLengthWidgets.get(0).dipToPixel(dips);
    }

    // Part of ResizeHintProvider interface
    @Override
    public long getMinimumLength() {
        // A null cache means the value is stale. Only invalidateOtherWidgetLayouts clears it.
        if (mCachedMinimumLength == null) {
            mCachedMinimumLength = calculateMinimumLength();
        }

        assert nick(isLengthValid(mCachedMinimumLength));
        return mCachedMinimumLength;
    }

    /**
     * The linked minimum is the largest widget minimum, so every widget can reach it. For example,
     * minimums of 10 and 25 give 25. No counted widgets gives 0.
     */
    private long calculateMinimumLength() {
        final Orientation orientation = getOrientation();
        long result = 0L;

        for (final Widget widget : mLinkedLengthWidgets) {
            if (mShouldLinkVisibleWidgetsOnly && !widget.isShown())
                continue;

            final ResizePolicy widgetLengthResizePolicy = orientation.isHorizontal() ? widget.getWidthResizePolicy() :
                    widget.getHeightResizePolicy();
            assert nick(widgetLengthResizePolicy != null);

            // Each provider obtained here is disposed right after use, so every get must stay
            // paired with a dispose.
            final WidgetResizeHintProvider resizeHintProvider = WidgetResizeHintProvider.get(widget, orientation);
            final long widgetMinimumLength = widgetLengthResizePolicy.getMinimumLength(resizeHintProvider);
            WidgetResizeHintProvider.dispose(resizeHintProvider);
            result = Math.max(result, widgetMinimumLength);
        }

        return result;
    }

    // Part of ResizeHintProvider interface
    @Override
    public long getPreferredLength() {
        if (mCachedPreferredLength == null) {

            // Preferred is raised to at least the minimum. For example, a largest preferred of 20
            // against a minimum of 25 gives 25.
            mCachedPreferredLength = Math.max(calculatePreferredLength(), getMinimumLength());
        }

        assert nick(mCachedPreferredLength >= getMinimumLength());
        assert nick(isLengthValid(mCachedPreferredLength));
        return mCachedPreferredLength;
    }

    private long calculatePreferredLength() {
        final Orientation orientation = getOrientation();
        long result = 0L;

        for (final Widget widget : mLinkedLengthWidgets) {
            if (mShouldLinkVisibleWidgetsOnly && !widget.isShown())
                continue;

            final ResizePolicy widgetLengthResizePolicy = orientation.isHorizontal() ? widget.getWidthResizePolicy() :
                    widget.getHeightResizePolicy();
            assert nick(widgetLengthResizePolicy != null);

            final WidgetResizeHintProvider resizeHintProvider = WidgetResizeHintProvider.get(widget, orientation);
            final long widgetPreferredLength = widgetLengthResizePolicy.getPreferredLength(resizeHintProvider);
            WidgetResizeHintProvider.dispose(resizeHintProvider);
            result = Math.max(result, widgetPreferredLength);
        }

        return result;
    }

    // Part of ResizeHintProvider interface
    @Override
    public long getMaximumLength() {
        // The maximum is clamped up to preferred, which is itself at least the minimum, so the
        // order min <= preferred <= max always holds.
        if (mCachedMaximumLength == null) {

            // Never below the preferred length
            mCachedMaximumLength = Math.max(calculateMaximumLength(), getPreferredLength());
        }

        assert nick(mCachedMaximumLength >= getMinimumLength());
        assert nick(mCachedMaximumLength >= getPreferredLength());
        assert nick(isLengthValid(mCachedMaximumLength));
        return mCachedMaximumLength;
    }

    /**
     * The linked maximum is the smallest widget maximum. For example, maximums of 100 and 80 give
     * 80, and a preferred of 90 then lifts the cached value to 90. No counted widgets gives
     * Long.MAX_VALUE.
     */
    private long calculateMaximumLength() {
        final Orientation orientation = getOrientation();
        long result = Long.MAX_VALUE;

        for (final Widget widget : mLinkedLengthWidgets) {
            if (mShouldLinkVisibleWidgetsOnly && !widget.isShown())
                continue;

            final ResizePolicy widgetLengthResizePolicy = orientation.isHorizontal() ? widget.getWidthResizePolicy() :
                    widget.getHeightResizePolicy();
            assert nick(widgetLengthResizePolicy != null);

            final WidgetResizeHintProvider resizeHintProvider = WidgetResizeHintProvider.get(widget, orientation);
            final long widgetMaximumLength = widgetLengthResizePolicy.getMaximumLength(resizeHintProvider);
            WidgetResizeHintProvider.dispose(resizeHintProvider);
            result = Math.min(result, widgetMaximumLength);
        }

        return result;
    }

    // Part of ResizeHintProvider interface
    @Override
    public long getUsefulMaximumLength() {
        if (mCachedUsefulMaximumLength == null) {

            // Never below the preferred length
            mCachedUsefulMaximumLength = Math.max(calculateUsefulMaximumLength(), getPreferredLength());
        }

        assert nick(mCachedUsefulMaximumLength >= getMinimumLength());
        assert nick(mCachedUsefulMaximumLength >= getPreferredLength());
        assert nick(isLengthValid(mCachedUsefulMaximumLength));
        return mCachedUsefulMaximumLength;
    }

    /**
     * The smallest useful maximum among the counted widgets, or Long.MAX_VALUE when none are
     * counted.
     */
    private long calculateUsefulMaximumLength() {
        final Orientation orientation = getOrientation();
        long result = Long.MAX_VALUE;

        for (final Widget widget : mLinkedLengthWidgets) {
            if (mShouldLinkVisibleWidgetsOnly && !widget.isShown())
                continue;
            result = Math.min(result, widget.getUsefulMaximumLength(orientation));
        }

        return result;
    }

    //---------------------------- Layout Invalidation -----------------------------------------------------------------

    /* package */ void invalidateOtherWidgetLayouts(final Widget invalidatedWidget) {
        // If the layout is already being invalidated, it means that code inside the loop below is calling
        // a method with in turn calls invalidateOtherWidgetLayouts(). To avoid infinite recursion, this can
        // be safely ignored.
        if (!mIsInvalidatingLayout) {
            // The flag is set before any widget is invalidated, because widget.invalidateLayout()
            // may call back into this method.
            mIsInvalidatingLayout = true;
            {
                mCachedMinimumLength = null;
                mCachedPreferredLength = null;
                mCachedMaximumLength = null;
                mCachedUsefulMaximumLength = null;

                // The widget that started the invalidation is skipped, since it is already
                // invalidating itself. Null skips none.
                for (final Widget widget : mLinkedLengthWidgets) {
                    if (widget != invalidatedWidget) {
                        widget.invalidateLayout();
                    }
                }
            }
            mIsInvalidatingLayout = false;
        }
    }

    /**
     * This is used only inside asserts. It recomputes the bounds from every widget on each call
     * and returns true, leaving any failure to its own asserts.
     */
    private boolean isLengthValid(final long length) {
        final long absoluteMinimumLength = calculateAbsoluteMinimumLength();
        final long absoluteMaximumLength = calculateAbsoluteMaximumLength();

        assert nick(length >= absoluteMinimumLength);
        assert nick(length <= absoluteMaximumLength);
        return true;
    }

    /**
     * This bound uses each widget's own minimum length rather than its resize policy, so it checks
     * the policy-derived cached values against it.
     */
    private long calculateAbsoluteMinimumLength() {
        long result = 0L;

        for (final Widget widget : mLinkedLengthWidgets) {
            if (mShouldLinkVisibleWidgetsOnly && !widget.isShown())
                continue;

            result = Math.max(widget.getMinimumLength(getOrientation()), result);
        }

        return result;
    }

    private long calculateAbsoluteMaximumLength() {
        long result = Long.MAX_VALUE;

        for (final Widget widget : mLinkedLengthWidgets) {
            if (mShouldLinkVisibleWidgetsOnly && !widget.isShown())
                continue;

            result = Math.min(widget.getMaximumLength(getOrientation()), result);
        }

        return result;
    }

    /**
     * @return <code>true</code> if only visible {@link #addWidget(Widget) added} widgets
     * should be included in layout calculation, <code>false</code> if all widgets should be
     * included in layout calculation.
     */
    public boolean shouldLinkVisibleWidgetsOnly() {
        return mShouldLinkVisibleWidgetsOnly;
    }

    /**
     * Sets whether only visible {@link #addWidget(Widget) added} should be included in layout
     * calculation or all should be included.
     *
     * @param shouldLinkVisibleWidgetsOnly whether to only include visible widgets in layout calculation.
     */
    public void setShouldLinkVisibleWidgetsOnly(final boolean shouldLinkVisibleWidgetsOnly) {
        if (shouldLinkVisibleWidgetsOnly != mShouldLinkVisibleWidgetsOnly) {
            mShouldLinkVisibleWidgetsOnly = shouldLinkVisibleWidgetsOnly;
            invalidateOtherWidgetLayouts(null);
        }
    }

    /*package*/ LengthLinkers getLengthLinkers() {
        return mLengthLinkers;
    }

    /*package*/ void setLengthLinkers(final LengthLinkers lengthLinkers) {
        // An owner may only be set when none is present, or cleared when one is present. Replacing
        // one owner directly with another is rejected.
        assert nick((lengthLinkers != null) != (mLengthLinkers != null));
        mLengthLinkers = lengthLinkers;
    }

    /**
     * Insertion order matters, because dipToPixel uses the first element.
     */
    private final List<Widget> mLinkedLengthWidgets = new ArrayList<>();

    private boolean mIsInvalidatingLayout;
    /**
     * Null means not computed since the last invalidation.
     */
    private Long mCachedMinimumLength;
    private Long mCachedPreferredLength;
    private Long mCachedMaximumLength;
    private Long mCachedUsefulMaximumLength;
    private ResizePolicy mResizePolicy;
    private boolean mShouldLinkVisibleWidgetsOnly;
    private LengthLinkers mLengthLinkers;
}
