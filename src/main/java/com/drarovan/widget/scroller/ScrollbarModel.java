package com.drarovan.widget.scroller;

import com.drarovan.base.geom.DoubleRange;
import com.drarovan.base.geom.InterpolationMode;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.DefaultScrollBehavior;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.ScrollBehavior;
import com.drarovan.widget.base.ZoomScrollBehavior;
import com.drarovan.widget.effects.Animation;
import com.drarovan.widget.effects.CurveAnimation;
import com.drarovan.widget.effects.ScrollAnimation;
import com.drarovan.widget.scroller.iface.IScrollbarModel;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

import java.util.TimerTask;

/**
 * A model that represents a scrollbar's current state.
 */
public class ScrollbarModel extends ScrollbarModelBase implements IScrollbarModel {
    /**
     * Creates a {@link ScrollbarModel} object.
     * 
     * @return A {@link ScrollbarModel} object.
     */
    public static ScrollbarModel create() {
        ScrollbarModel object = new ScrollbarModel();
        // Properties must be set before afterConstruction runs.
        object.initScrollbarModel();
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * All zeros leave the model uninitialized, because hasBeenInitialized requires a positive
     * visible length.
     */
    protected final void initScrollbarModel() {
        initScrollbarModelProperties(0, 0, 0);
    }

    protected ScrollbarModel() {
    }

    /**
     * Gets whether this model has been initialized.
     * 
     * @return True if this model has been initialized, false if not.
     */
    public boolean hasBeenInitialized() {
        // A model built by create has all lengths at zero, so it only counts as initialized once a
        // positive visible length has been set.
        return mPosition >= 0 && mVisibleLength > 0;
    }

    /**
     * Initializes this model.
     * 
     * @param visibleLength
     *            The initial visible length.
     * @param totalLength
     *            The initial total length.
     */
    public void initialize(long visibleLength, long totalLength) {
        assert GuiToolkitCoreProject.nick(!hasBeenInitialized());

        assert GuiToolkitCoreProject.nick(totalLength > 0);
        assert GuiToolkitCoreProject.nick(visibleLength > 0);
        // The visible length must be stored before the content per pixel is set, because
        // setContentPerPixel passes mVisibleLength to the behavior.
        setVisibleLength(visibleLength);
        if (isZoomable()) {
            ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
            double initialContentPerPixel = zoomBehavior.getInitialContentPerPixel(visibleLength);
            assert GuiToolkitCoreProject.nick(initialContentPerPixel > 0.0);
            setContentPerPixel(initialContentPerPixel, false, false);
        }

        long initialScrollPosition;
        if (mShouldUpdatePositionFromCenterPositionWhenLengthsSet) {
            // Example: a pending center of 300 with a visible length of 200 gives a position of
            // 200.
            initialScrollPosition = Math.round(mCenterPosition - visibleLength / 2.0);
        } else {
            initialScrollPosition = mBehavior.getInitialScrollPosition(visibleLength);
        }
        assert GuiToolkitCoreProject.nick(initialScrollPosition >= 0);
        // This bypasses the validating override, which asserts initialization and clamps against
        // mTotalLength, and mTotalLength is not set yet.
        super.setPosition(initialScrollPosition);
        assert GuiToolkitCoreProject.nick(mPosition >= 0);
        setTotalLength(totalLength);

        // Listeners are notified once, after both lengths and the position are in place.
        fireLengthsChanged(mVisibleLength, mTotalLength);

        assert GuiToolkitCoreProject.nick(mVisibleLength == visibleLength);
        assert GuiToolkitCoreProject.nick(mTotalLength == totalLength);
        assert GuiToolkitCoreProject.nick(hasBeenInitialized());
    }

    /**
     * Initializes this model with sensible values for a non-scrollable area.
     * 
     * @param visibleWidth
     *            An initial width.
     */
    public void initializeNonScrollable(long visibleWidth) {
        // This sets the field directly, without a change notification, so any size-change
        // adjustment in updateLengths starts from 0.
        mPosition = 0;
        // Equal visible and total lengths make canScroll false.
        updateLengths(visibleWidth, visibleWidth);
        setPosition(0);
    }

    @Override
    public void updateLengths(long visibleLength, long totalLength) {
        assert GuiToolkitCoreProject.nick(visibleLength >= 0);
        assert GuiToolkitCoreProject.nick(totalLength >= 0);

        // Zoomable models are never initialized implicitly here; they must call initialize
        // themselves.
        if (!hasBeenInitialized()) {
            if (!isZoomable()) {
                initialize(visibleLength, totalLength);
            }
        }

        assert GuiToolkitCoreProject.nick(mPosition >= 0);

        // Right after an implicit initialize the old and new lengths are equal, so the else branch
        // below only re-validates the position.
        long oldVisibleLength = getVisibleLength();
        long oldTotalLength = getTotalLength();

        setVisibleLength(visibleLength);
        setTotalLength(totalLength);

        boolean lengthsChanged = visibleLength != oldVisibleLength || mTotalLength != oldTotalLength;

        if (lengthsChanged) {
            // The behavior chooses where to land after a resize. super.setPosition does no
            // clamping, so the value returned is used as is.
            long positionAfterSizeChange = mBehavior.getPositionAfterSizeChange(getPosition(), visibleLength,
                    totalLength, oldVisibleLength, oldTotalLength);
            super.setPosition(positionAfterSizeChange);

            fireLengthsChanged(mVisibleLength, mTotalLength);
        } else {
            long validPosition = mBehavior.getValidScrollPosition(mPosition, mVisibleLength, mTotalLength);
            super.setPosition(validPosition);

            // Zoomable models notify listeners even when neither length changed.
            if (isZoomable()) {
                fireLengthsChanged(mVisibleLength, mTotalLength);
            }
        }

        // The flags depend on the lengths as well as the position, so they are recomputed even
        // when the position stayed the same.
        updateCanScrollStates();
    }

    @Override
    public void setPosition(long value) {
        assert GuiToolkitCoreProject.nick(hasBeenInitialized());
        // Every public position change is clamped by the behavior against the current lengths.
        long validScrollPosition = mBehavior.getValidScrollPosition(value, mVisibleLength, mTotalLength);
        super.setPosition(validScrollPosition);
    }

    @Override
    protected void positionChanged(long oldValue) {
        super.positionChanged(oldValue);

        // Position and center are kept in sync. With no visible length the center cannot be
        // derived from the position, so the center is flagged to drive the position once lengths
        // are known (see initialize).
        if (mVisibleLength == 0) {
            mShouldUpdatePositionFromCenterPositionWhenLengthsSet = false;
        } else if (!mIsUpdatingPositionFromCenterPosition) {
            // The guard flags stop the position-to-center update from bouncing back through
            // centerPositionChanged.
            assert GuiToolkitCoreProject.nick(!mIsUpdatingCenterPositionFromPosition);
            mIsUpdatingCenterPositionFromPosition = true;
            // Example: position 100 with a visible length of 50 gives a center of 125.
            setCenterPosition(Math.round(mPosition + mVisibleLength / 2.0));
            mIsUpdatingCenterPositionFromPosition = false;
        }

        updateCanScrollStates();

        mBehavior.scrollPositionChanged(mPosition);
    }

    private void updateCanScrollStates() {
        // Example: position 0, visible 100, total 300 gives canScroll true, up/left false and
        // down/right true (100 < 300).
        setCanScroll(mVisibleLength < mTotalLength);
        setCanScrollUpOrLeft(mPosition > 0);
        setCanScrollDownOrRight(mPosition + mVisibleLength < mTotalLength);
    }

    @Override
    protected void centerPositionChanged(long oldValue) {
        super.centerPositionChanged(oldValue);

        // A center set while the visible length is zero is kept and applied by initialize once
        // lengths exist.
        if (mVisibleLength == 0) {
            mShouldUpdatePositionFromCenterPositionWhenLengthsSet = true;
        } else if (!mIsUpdatingCenterPositionFromPosition) {
            assert GuiToolkitCoreProject.nick(!mIsUpdatingPositionFromCenterPosition);
            mIsUpdatingPositionFromCenterPosition = true;
            // Example: center 300 with a visible length of 200 gives position 200.
            setPosition(Math.round(mCenterPosition - mVisibleLength / 2.0));
            mIsUpdatingPositionFromCenterPosition = false;
        }
    }

    public void scrollToTop() {
        mScrollAnimation = ScrollAnimation.createDefault(this, mPosition, 0);
        mScrollAnimation.start();
    }

    public void scrollToBottom() {
        ScrollAnimation animation = ScrollAnimation.createDefault(this, mPosition, mTotalLength - mVisibleLength);
        animation.start();
    }

    public void scrollByPixels(long delta) {
        long newPosition = mPosition + delta;
        // Overshooting either end is clamped by setPosition.
        setPosition(newPosition);
    }

    public void scrollByPages(int pageDelta) {
        long newPosition = mBehavior.getPositionAfterScrollByPages(mPosition, mVisibleLength, mTotalLength, pageDelta);
        // super.setPosition skips clamping, so the behavior's result is used unchanged.
        super.setPosition(newPosition);
    }

    public void scrollByMouseWheelSteps(int steps, boolean magnify, double pixelsPerDIP) {
        long newPosition = mBehavior
                .getPositionAfterScrollByMouseWheelSteps(mPosition, mVisibleLength, mTotalLength, steps, magnify,
                        pixelsPerDIP);
        // super.setPosition skips clamping, so the behavior's result is used unchanged.
        super.setPosition(newPosition);
    }

    public void makeVisible(long contentPosition, long contentLength, float alignment, boolean animate) {
        // -1 selects edge alignment. Otherwise the value is a fraction in 0..1.
        assert GuiToolkitCoreProject.nick((alignment == -1.0f || (alignment >= 0.0f && alignment <= 1.0f)));

        if (canScroll()) {
            if (alignment == -1.0f) {
                // Edge alignment.
                final int EDGE_MARGIN = 3;

                // Example: item at 500 with length 20 in a 200-wide view. Start alignment gives
                // 497, which puts the item 3 px from the leading edge. End alignment gives 500 + 3
                // - 180 = 323, which puts the item's end (520) 3 px before the trailing edge
                // (523).
                long alignedStartPosition = contentPosition - EDGE_MARGIN;
                long alignedEndPosition = contentPosition + EDGE_MARGIN - (mVisibleLength - contentLength);

                long positionToScrollTo = 0;
                boolean shouldScroll = false;

                // Content that begins before the view scrolls backwards. Of the two candidates,
                // the larger one is the shorter move back.
                if (contentPosition < mPosition && contentPosition + contentLength < mPosition + mVisibleLength) {
                    positionToScrollTo = Math.max(alignedEndPosition, alignedStartPosition);
                    shouldScroll = true;
                } else if (contentPosition + contentLength > mPosition + mVisibleLength
                        && contentPosition > mPosition) {
                    // Content that ends past the view scrolls forwards. The smaller candidate is
                    // the shorter move. Content already fully visible causes no scroll.
                    positionToScrollTo = Math.min(alignedEndPosition, alignedStartPosition);
                    shouldScroll = true;
                }

                if (shouldScroll) {
                    if (animate) {
                        mScrollAnimation = ScrollAnimation.createDefault(this, mPosition, positionToScrollTo);
                        mScrollAnimation.start();
                    } else {
                        // A running scroll animation is stopped so it does not overwrite the
                        // immediate jump.
                        stopAnimation();
                        setPosition(positionToScrollTo);
                    }
                }
            } else {
                assert GuiToolkitCoreProject.nick(alignment >= 0.0f && alignment <= 1.0f);

                // Alignment 0 puts the item's start at the leading edge, 1 puts its end at the
                // trailing edge, and 0.5 centres it. Example: view 200, item 20, alignment 0.5
                // gives contentPosition - 90.
                long newPosition = contentPosition
                        - Math.round((mVisibleLength - contentLength) * (double) alignment);

                if (animate) {
                    mScrollAnimation = ScrollAnimation.createDefault(this, mPosition, newPosition);
                    mScrollAnimation.start();
                } else {
                    // A running scroll animation is stopped so it does not overwrite the immediate
                    // jump.
                    stopAnimation();
                    setPosition(newPosition);
                }
            }
        }
    }

    private void stopAnimation() {
        if (mScrollAnimation != null) {
            mScrollAnimation.stop();
            mScrollAnimation = null;
        }
    }

    /**
     * Starts an auto-scroll operation, or changes the desired speed of one in progress.
     * 
     * @param speed
     *            The desired auto-scroll speed. A speed of 0 stops auto-scrolling.
     */
    public void autoScroll(double speed) {
        assert GuiToolkitCoreProject.nick(speed != Double.NaN);
        assert GuiToolkitCoreProject.nick(speed != Double.POSITIVE_INFINITY);
        assert GuiToolkitCoreProject.nick(speed != Double.NEGATIVE_INFINITY);

        // A timer is only started for a non-zero speed on a scrollable model.
        if (mAutoScrollTimerTask == null) {
            if (speed != 0 && canScroll()) {
                mDesiredAutoScrollSpeed = speed;

                startAutoScrollTimer();
            }
        } else {
            // While a timer runs, this only changes the target. A speed of 0 lets the tick loop
            // decelerate and stop itself.
            mDesiredAutoScrollSpeed = speed;
        }
    }

    /**
     * Gets the number of milliseconds between each auto-scroll.
     * 
     * @return The interval in milliseconds.
     */
    public long getAutoScrollInterval() {
        return mAutoScrollInterval;
    }

    /**
     * Sets the number of milliseconds between each auto-scroll.
     * 
     * @param autoScrollInterval
     *            The interval in milliseconds.
     */
    public void setAutoScrollInterval(long autoScrollInterval) {
        mAutoScrollInterval = autoScrollInterval;
    }

    /**
     * Gets the current auto-scrolling speed in pixels per second.
     * 
     * @return The speed. A negative speed indicates that the content is moving up or left (depending on orientation),
     *         while a positive speed indicates movement down or right. No auto-scrolling corresponds to a speed of 0.
     */
    public double getAutoScrollSpeed() {
        return mCurrentAutoScrollSpeed;
    }

    /**
     * Gets an appropriate auto scroll speed for the given distance into the margin (i.e., past the edge of the current
     * view).
     * 
     * @param distanceIntoMargin
     *            The distance from the edge of the current view into the margin.
     * @param marginLength
     *            The length of the margin.
     * @return The speed to auto-scroll at in pixels per second.
     */
    public double getAutoScrollSpeed(double distanceIntoMargin, double marginLength) {
        assert GuiToolkitCoreProject.nick(distanceIntoMargin >= 0.0);
        assert GuiToolkitCoreProject.nick(marginLength > 0.0);
        // The margin used is capped at the behavior's external margin length.
        final double margin = Math.min(marginLength, mBehavior.getExternalAutoScrollMarginLength());
        long totalLength;
        if (isZoomable()) {
            // Extend the total length to include both the visible region and the content start and end positions.
            ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) getBehavior();
            // The total covers both the visible pixel range and the content extent. Example:
            // position 50, visible 400, content at pixels 100..300 gives min 50, max 450 and a
            // total of 400.
            long minContentPixelPos = (long) zoomBehavior.convertContentPosToPixelPos(
                    zoomBehavior.getContentStartPos(), 0.0);
            minContentPixelPos = Math.min(mPosition, minContentPixelPos);
            long maxContentPixelPos = (long) zoomBehavior.convertContentPosToPixelPos(zoomBehavior.getContentEndPos(),
                    0.0);
            maxContentPixelPos = Math.max(mPosition + mVisibleLength, maxContentPixelPos);
            totalLength = maxContentPixelPos - minContentPixelPos;
            assert GuiToolkitCoreProject.nick(totalLength > 0);
        } else {
            totalLength = mTotalLength;
        }
        return mBehavior.getAutoScrollSpeed(distanceIntoMargin, margin, mVisibleLength, totalLength);
    }

    /**
     * Stops auto scrolling if it is currently in progress.
     */
    public void stopAutoScrolling() {
        // isAutoScrolling is false during page scrolling, so the two modes are stopped through
        // different paths.
        if (isAutoScrolling()) {
            autoScroll(0.0);
        } else if (isAutoScrollingByPages()) {
            stopAutoScrollTimer();
            mIsAutoScrollingByPages = false;
        }
    }

    public boolean isAutoScrollingByPages() {
        return mIsAutoScrollingByPages;
    }

    /**
     * Starts a continuous page-by-page auto-scrolling operation that uses the scroll behavior's auto-scroll delay and
     * page auto-scroll interval.
     * 
     * @param forward
     *            If true, the scrolling will be to the right or down, if false, it will be to the left or up.
     */
    public void startAutoScrollingByPages(boolean forward) {
        // Continuous scrolling, or page scrolling in the other direction, is stopped first. Page
        // scrolling already running in the same direction is left alone.
        if (isAutoScrolling()) {
            mCurrentAutoScrollSpeed = 0.0;
            stopAutoScrollTimer();
        } else if (isAutoScrollingByPages() && mIsPageAutoScrollForwards != forward) {
            stopAutoScrolling();
        }

        if (!isAutoScrollingByPages()) {
            // Each model owns at most one timer task, shared by both auto-scroll modes.
            assert GuiToolkitCoreProject.nick(mAutoScrollTimerTask == null);
            mIsAutoScrollingByPages = true;
            mIsPageAutoScrollForwards = forward;
            mAutoScrollTimerTask = GUIApplication.getInstance().scheduleTimerTask(this::pageAutoScroll,
                    mBehavior.getAutoScrollDelay(), mBehavior.getPageAutoScrollInterval());
        }
    }

    /**
     * Gets whether auto scrolling is in progress.
     * 
     * @return True if auto scrolling is in progress, or false if not.
     */
    public boolean isAutoScrolling() {
        // A timer that exists only for page scrolling does not count as continuous auto-scrolling.
        return mAutoScrollTimerTask != null && !mIsAutoScrollingByPages;
    }

    public ScrollBehavior getBehavior() {
        return mBehavior;
    }

    public void setBehavior(ScrollBehavior behaviour) {
        // isZoomable and every ZoomScrollBehavior cast in this class follow the type of this
        // behavior.
        mBehavior = behaviour;
    }

    /**
     * Gets whether auto-scrolling should be used when an object is being dragged over the scroller's container with the
     * specified drag data.
     * 
     * @param dragData
     *            The drag data.
     * @return True if auto-scrolling should be used, and false if not.
     */
    public boolean shouldAutoScrollWithDragData(ClipboardContents dragData) {
        assert GuiToolkitCoreProject.nick(dragData != null);
        return mBehavior.shouldAutoScrollWithDragData(dragData);
    }

    /**
     * Gets whether this model is zoomable.
     * 
     * @return True if this model is zoomable, or false if not.
     */
    public boolean isZoomable() {
        return mBehavior instanceof ZoomScrollBehavior;
    }

    /**
     * Gets whether the zoomable model supports standard zoom gestures and/or actions.
     * 
     * @return True if the zoomable model supports standard zoom gestures and/or actions, or false if not.
     */
    public boolean supportsStandardZoomActions() {
        return isZoomable() && ((ZoomScrollBehavior) mBehavior).supportsStandardZoomActions();
    }

    /**
     * Gets whether this model is zooming.
     * 
     * @return True if this model is zooming, or false if not.
     */
    public boolean isZooming() {
        return mIsZooming;
    }

    /**
     * Starts zooming by mouse movement.
     */
    public void startZoomingByMouseMovement() {
        assert GuiToolkitCoreProject.nick(isZoomable());
        assert GuiToolkitCoreProject.nick(!isZooming());
        mZoomDistance = 0.0;
        mZoomDistanceWhenContentPerPixelLastChanged = 0.0;
        mIsZoomingInPositiveMouseMoveDirection = true;
        ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        mContentPerPixelOnMouseDown = zoomBehavior.getContentPerPixel();
        mIsZooming = true;
    }

    /**
     * Adjusts the zoom level based on the specified mouse movement.
     * 
     * @param mouseMoveDistance
     *            A mouse move distance.
     */
    public void zoomByMouseMovement(double mouseMoveDistance) {
        assert GuiToolkitCoreProject.nick(isZoomable());
        assert GuiToolkitCoreProject.nick(isZooming());
        final boolean isZoomingInPositiveMouseMoveDirection = mouseMoveDistance >= 0.0;
        if (isZoomingInPositiveMouseMoveDirection != mIsZoomingInPositiveMouseMoveDirection) {
            // Allow for immediate response if the user reverses the mouse move direction while zooming.
            mZoomDistance = mZoomDistanceWhenContentPerPixelLastChanged;
        }
        mIsZoomingInPositiveMouseMoveDirection = isZoomingInPositiveMouseMoveDirection;
        ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        double contentPerPixelBeforeZooming = zoomBehavior.getContentPerPixel();
        mZoomDistance += mouseMoveDistance;
        final boolean shouldReverse = GUIApplication.getInstance().shouldReverseZoomDirection();
        // The zoom is computed from the total distance since mouse down and the level at mouse
        // down, not incrementally.
        final double contentPerPixel = zoomBehavior.getContentPerPixelWhenZoomingByMouseMovement(
                mContentPerPixelOnMouseDown, shouldReverse ? -mZoomDistance : mZoomDistance, mVisibleLength);
        zoomBehavior.setContentPerPixel(contentPerPixel, mVisibleLength, true);
        double actualContentPerPixel = zoomBehavior.getContentPerPixel();
        // Only movement that actually changed the zoom is recorded. Movement that was clamped at a
        // limit is not.
        if (actualContentPerPixel != contentPerPixelBeforeZooming) {
            mZoomDistanceWhenContentPerPixelLastChanged = mZoomDistance;
        }
    }

    /**
     * Ends zooming.
     */
    public void endZoomingByMouseMovement() {
        assert GuiToolkitCoreProject.nick(isZoomable());
        assert GuiToolkitCoreProject.nick(isZooming());
        mIsZooming = false;
    }

    /**
     * Gets the ratio of content units per screen pixel.
     * 
     * @return The ratio of content units per screen pixel.
     */
    public double getContentPerPixel() {
        ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        return zoomBehavior.getContentPerPixel();
    }

    /**
     * Sets the ratio of content units per screen pixel.
     * 
     * @param contentPerPixel
     *            The ratio of content units per screen pixel.
     * @param wasAdjustedByUser
     *            Whether the zoom level was adjusted directly by the user (as opposed to automatically adjusted by the
     *            application without any user interaction).
     * @param animated
     *            If true, the content per pixel setting will be animated, and false if the content per pixel setting
     *            will be set instantly.
     */
    public void setContentPerPixel(final double contentPerPixel, final boolean wasAdjustedByUser,
            final boolean animated) {
        assert GuiToolkitCoreProject.nick(isZoomable());
        ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        double currentContentPerPixel = zoomBehavior.getContentPerPixel();
        // An unchanged value causes no animation or update.
        if (contentPerPixel != currentContentPerPixel) {
            if (animated) {
                double duration = 0.2;
                // The value is interpolated linearly from the current value to the target over 0.2
                // duration units. Each frame re-enters this method non-animated, passing the
                // original wasAdjustedByUser.
                Animation animation = new CurveAnimation(InterpolationMode.LINEAR.createCurveFunction(0.0,
                        currentContentPerPixel, duration, contentPerPixel), duration) {
                    @Override
                    protected void changeAnimatedValue(double value) {
                        setContentPerPixel(value, wasAdjustedByUser, false);
                    }
                };
                animation.start();
            } else {
                zoomBehavior.setContentPerPixel(contentPerPixel, mVisibleLength, wasAdjustedByUser);
            }
        }
    }

    /**
     * Zooms so that the visible region of the model will correspond to the zoom-to-fit content region of the zoomable
     * scroll behavior.
     */
    public void zoomToFit() {
        assert GuiToolkitCoreProject.nick(isZoomable());
        ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        zoomToContentRegion(zoomBehavior.getZoomToFitContentStartPos(), zoomBehavior.getZoomToFitContentEndPos());
    }

    /**
     * Zooms so that the visible region of the model will correspond to the content region specified by the
     * selection in the zoomable scroll behavior, if that selection has a non-zero length.
     */
    public void zoomToSelection() {
        assert GuiToolkitCoreProject.nick(isZoomable());
        ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        DoubleRange selectedContentRange = zoomBehavior.getSelectedContentRange();
        // Only a region of non-zero length is used, because zoomToContentRegion requires end >
        // start.
        if (selectedContentRange != null
                && selectedContentRange.getDoubleMaximum() > selectedContentRange.getDoubleMinimum()) {
            zoomToContentRegion(selectedContentRange.getMinimum(), selectedContentRange.getMaximum());
        }
    }

    /**
     * Zooms to the selection if it has a non-zero length and the model is not already zoomed to it; otherwise zooms to
     * fit as described in the zoomToFit method.
     */
    public void zoomToFitSelectionOrAll() {
        assert GuiToolkitCoreProject.nick(isZoomable());
        ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        DoubleRange selectedContentRange = zoomBehavior.getSelectedContentRange();
        if (selectedContentRange != null
                && selectedContentRange.getDoubleMaximum() > selectedContentRange.getDoubleMinimum()) {
            // Repeating the command while already zoomed to the selection toggles out to fit.
            if (isZoomedToContentRegion(selectedContentRange.getDoubleMinimum(), selectedContentRange.getDoubleMaximum())) {
                zoomToFit();
            } else {
                zoomToSelection();
            }
        } else {
            zoomToFit();
        }
    }

    /**
     * If a zoom level and position were remembered by the previous call to this method, restores them. Otherwise
     * remembers the current zoom level and position and zooms to the selection if it has a non-zero length, or to fit
     * if not.
     */
    public void zoomToFitSelectionOrCurrent() {
        assert GuiToolkitCoreProject.nick(isZoomable());
        ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        // The remembered state makes this method a toggle. The second call restores the zoom level
        // and position and clears the state.
        if (mRememberedZoomPositionAndLevel != null) {
            // The zoom is restored before the position, because converting the remembered content
            // start to pixels depends on the content per pixel.
            setContentPerPixel(mRememberedZoomPositionAndLevel.mContentPerPixel, true, false);
            long position = (long) Math.floor(zoomBehavior.convertContentPosToPixelPos(
                    mRememberedZoomPositionAndLevel.mContentStartPos, mTotalLength));
            setPosition(position);
            mRememberedZoomPositionAndLevel = null;
        } else {
            // The start is remembered in content units, because its pixel position changes with
            // zoom.
            double contentStartPos = mBehavior.convertPixelPosToContentPos(getPosition(), mTotalLength);
            mRememberedZoomPositionAndLevel = new RememberedZoomPositionAndLevel(contentStartPos, getContentPerPixel());

            DoubleRange selectedContentRange = zoomBehavior.getSelectedContentRange();
            if (selectedContentRange != null
                    && selectedContentRange.getDoubleMaximum() > selectedContentRange.getDoubleMinimum()) {
                zoomToContentRegion(selectedContentRange);
            } else {
                zoomToFit();
            }
        }
    }

    /**
     * Sets the content per pixel and position so that the specified content region will fit in the view.
     * 
     * @param region
     *            The content region to fit in the view.
     */
    public void zoomToContentRegion(DoubleRange region) {
        zoomToContentRegion(region.getMinimum(), region.getMaximum());
    }

    /**
     * Sets the content per pixel and position so that the specified content region will fit in the view.
     * 
     * @param contentStartPos
     *            A content area start position.
     * @param contentEndPos
     *            A content area end position.
     */
    public void zoomToContentRegion(double contentStartPos, double contentEndPos) {
        assert GuiToolkitCoreProject.nick(isZoomable());
        assert GuiToolkitCoreProject.nick(contentEndPos > contentStartPos);
        assert GuiToolkitCoreProject.nick(mVisibleLength > 0);
        // The assert conditions are repeated as a runtime check, so invalid input does nothing
        // when assertions are off.
        if (isZoomable() && contentEndPos > contentStartPos && mVisibleLength > 0) {
            ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
            double contentPerPixel = zoomBehavior.getContentPerPixelToFitContent(mVisibleLength, contentStartPos,
                    contentEndPos);
            setContentPerPixel(contentPerPixel, true, false);
            // The position is applied after layout validation, so the conversion sees the layout
            // produced by the new content per pixel.
            GUIApplication.getInstance().runAfterLayoutValidated(() -> {
                // The leading margin is subtracted so the region's start sits just after that
                // margin.
                setPosition((long) zoomBehavior.convertContentPosToPixelPos(contentStartPos, 0.0) -
                        zoomBehavior.getMarginInPixelsBeforeContent());
                assert GuiToolkitCoreProject.nick(isZoomedToContentRegion(contentStartPos, contentEndPos));
            });
        }
    }

    /**
     * Gets whether the current zoom level and position is such that the model has been zoomed to get the specified
     * content region to fit in the view.
     * 
     * @param contentStartPos
     *            A content area start position.
     * @param contentEndPos
     *            A content area end position.
     * @return True if the model has been zoomed to get the content region to fit in the view, or false if not.
     */
    public boolean isZoomedToContentRegion(double contentStartPos, double contentEndPos) {
        assert GuiToolkitCoreProject.nick(isZoomable());
        assert GuiToolkitCoreProject.nick(contentEndPos > contentStartPos);
        assert GuiToolkitCoreProject.nick(mVisibleLength > 0);
        if (isZoomable() && contentEndPos > contentStartPos && mVisibleLength > 0) {
            ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
            final double contentPerPixelToFitContent = zoomBehavior.getContentPerPixelToFitContent(mVisibleLength,
                    contentStartPos, contentEndPos);
            final double contentPerPixel = zoomBehavior.getContentPerPixel();
            // This is an exact floating-point match. Any difference in zoom means the model is not
            // zoomed to the region.
            if (contentPerPixelToFitContent == contentPerPixel) {
                final long contentPixelStartPos = (long) zoomBehavior.convertContentPosToPixelPos(contentStartPos, 0.0)
                        - zoomBehavior.getMarginInPixelsBeforeContent();
                if (contentPixelStartPos == mPosition) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Zooms in or out by the specified amount, around an anchor point chosen by the zoomable scroll behavior from the
     * currently visible area and an optional mouse cursor position.
     * 
     * @param steps
     *            The number of mouse wheel detents to use to adjust the zoom level.
     * @param visibleAreaPos
     *            The position of the start of the zoomable area currently visible in the view.
     * @param visibleAreaLength
     *            The length of the zoomable area currently visible in the view.
     * @param mousePos
     *            An optional mouse cursor position, or null to indicate that no mouse position should be used.
     */
    public void zoomAnchoredByMouseWheelSteps(int steps, long visibleAreaPos, long visibleAreaLength,
            Double mousePos) {
        ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        // The behavior works in absolute pixels, so mPosition is added here. It is subtracted
        // again so the result is relative to the view.
        double anchorPos = zoomBehavior.getZoomAnchorInPixels(visibleAreaPos + mPosition,
                visibleAreaLength, mousePos != null ? mousePos + mPosition : null);
        zoomByMouseWheelSteps(steps, anchorPos - mPosition);
    }

    /**
     * Zooms in or out by the specified amount, keeping the specified position (within the currently visible area, or
     * outside of it) as an anchor point where the zoom will be focused.
     * 
     * @param steps
     *            The number of mouse wheel detents to use to adjust the zoom level.
     * @param pos
     *            The position to focus the zoom upon specified in pixels relative to the start of the zoomable area
     *            currently visible in the view (negative if outside the visible area).
     */
    public void zoomByMouseWheelSteps(int steps, double pos) {
        assert GuiToolkitCoreProject.nick(isZoomable());
        final ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        // The content position under the anchor is captured before zooming. After layout it is put
        // back at the same offset pos within the view.
        double contentPos = convertPixelPosToContentPos(mPosition + pos);
        double contentPerPixel = zoomBehavior.getContentPerPixelWhenZoomingByMouseWheelSteps(steps, mVisibleLength);
        zoomBehavior.setContentPerPixel(contentPerPixel, mVisibleLength, true);
        GUIApplication.getInstance().runAfterLayoutValidated(() -> {
            // Example: an anchor 100 px into the view whose content now maps to pixel 900 gives
            // position 800.
            long newPosition = Math.round(zoomBehavior.convertContentPosToPixelPos(contentPos, 0.0) - pos);
            setPosition(newPosition);
        });
    }

    /**
     * Zooms in or out by the specified amount, keeping the specified position (within the currently visible area, or
     * outside of it) as an anchor point where the zoom will be focused.
     * 
     * @param pixels
     *            The number of pixels to use to adjust the zoom level.
     * @param pos
     *            The position to focus the zoom upon specified in pixels relative to the start of the zoomable area
     *            currently visible in the view (negative if outside the visible area).
     */
    public void zoomByMouseWheelPixels(int pixels, double pos) {
        assert GuiToolkitCoreProject.nick(isZoomable());
        final ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        double contentPos = convertPixelPosToContentPos(mPosition + pos);
        double contentPerPixel = zoomBehavior
                .getContentPerPixelWhenZoomingByMouseWheelPixels(pixels, mVisibleLength);
        zoomBehavior.setContentPerPixel(contentPerPixel, mVisibleLength, true);
        GUIApplication.getInstance().runAfterLayoutValidated(() -> {
            long newPosition = Math.round(zoomBehavior.convertContentPosToPixelPos(contentPos, 0.0) - pos);
            setPosition(newPosition);
        });
    }

    /**
     * Zooms in or out by the specified amount, centering the view on the specified content position afterwards.
     * 
     * @param contentPos
     *            The position to focus the zoom upon specified in content coordinates.
     * @param normalizedDistance
     *            How much and in which direction to zoom: 1 zooms in by a factor of two, -1 zooms out by a factor of
     *            two.
     */
    public void zoomAtContentPosition(double contentPos, double normalizedDistance) {
        assert GuiToolkitCoreProject.nick(isZoomable());
        final ZoomScrollBehavior zoomBehavior = (ZoomScrollBehavior) mBehavior;
        // Example: normalizedDistance 1 halves the content per pixel (zoom in x2), and -1 doubles
        // it.
        double contentPerPixel = getContentPerPixel() * Math.pow(2.0, -normalizedDistance);
        zoomBehavior.setContentPerPixel(contentPerPixel, mVisibleLength, true);
        GUIApplication.getInstance().runAfterLayoutValidated(() -> {
            long newPosition = Math.round(zoomBehavior.convertContentPosToPixelPos(contentPos, 0.0));
            // The view is centred on the focus position rather than kept at its offset.
            setCenterPosition(newPosition);
        });
    }

    /**
     * Zooms in or out by the specified amount, keeping the position in the center of the currently visible area as an
     * anchor point where the zoom will be focused.
     * 
     * @param pixels
     *            The number of pixels to use to adjust the zoom level.
     */
    public void zoomByMouseWheelPixels(int pixels) {
        // Integer division: an odd visible length of 201 anchors at 100.
        zoomByMouseWheelPixels(pixels, mVisibleLength / 2);
    }

    /**
     * Converts a visible position to a position within the content area.
     * 
     * @param pixelPosition
     *            A position in the visible area.
     * @return An equivalent position in the content area.
     */
    public double convertPixelPosToContentPos(double pixelPosition) {
        return mBehavior.convertPixelPosToContentPos(pixelPosition, getTotalLength());
    }

    /**
     * Converts a position within the content area to a visible position.
     * 
     * @param contentPosition
     *            A position in the content area.
     * @return An equivalent position in the visible area.
     */
    public double convertContentPosToPixelPos(double contentPosition) {
        return mBehavior.convertContentPosToPixelPos(contentPosition, getTotalLength());
    }

    /**
     * Gets the starting position of the content area.
     * 
     * @return An arbitrary value representing the start of the content area in whatever units it uses.
     */
    public double getContentStartPos() {
        return mBehavior.getContentStartPos();
    }

    /**
     * Gets the ending position of the content area.
     * 
     * @return An arbitrary value representing the end of the content area in whatever units it uses.
     */
    public double getContentEndPos() {
        return mBehavior.getContentEndPos();
    }

    /**
     * Gets the amount of margin in pixels that should be allowed before the content start position.
     * 
     * @return The amount of margin in pixels.
     */
    public int getMarginInPixelsBeforeContent() {
        return ((ZoomScrollBehavior) mBehavior).getMarginInPixelsBeforeContent();
    }

    /**
     * Gets the amount of margin in pixels that should be allowed after the content end position.
     * 
     * @return The amount of margin in pixels.
     */
    public int getMarginInPixelsAfterContent() {
        return ((ZoomScrollBehavior) mBehavior).getMarginInPixelsAfterContent();
    }

    private void autoScroll() {
        // A timer tick can still arrive after cancel, so a null task means the tick is ignored.
        if (mAutoScrollTimerTask == null) {
            // The auto scroll was stopped in the middle of the timer task.
            return;
        }

        long time = System.currentTimeMillis();

        // The first tick has no previous timestamp, so it only records the time and does not move.
        if (mIsFirstAutoScroll) {
            mAutoScrollDiscrepancy = 0;
            mIsFirstAutoScroll = false;
        } else {
            // Elapsed time is in seconds. With the default 15 ms interval, this is about 0.015.
            float elapsedTime = (time - mLastAutoScrollTime) / 1000.0f;

            // A zero elapsed time would divide by zero when computing maxAcceleration, so such
            // ticks are skipped.
            if (elapsedTime > 0) {
                // Accelerate or decelerate to reach the desired auto-scroll speed.
                if (mCurrentAutoScrollSpeed != mDesiredAutoScrollSpeed) {
                    // Mirror both speeds into the current direction so the acceleration maths
                    // works on positive magnitudes. Example: current -100 and desired -300 become
                    // 100 and 300.
                    int currentDirection = mCurrentAutoScrollSpeed >= 0.0 ? 1 : -1;
                    double currentSpeed = mCurrentAutoScrollSpeed * currentDirection;
                    double desiredSpeed = mDesiredAutoScrollSpeed * currentDirection;
                    // This is the acceleration that would reach the desired speed in exactly one
                    // tick. Example: (300 - 100) / 0.015 s is about 13333 px/s². The behavior may
                    // return less but never more, so one tick cannot overshoot the target.
                    double maxAcceleration = (desiredSpeed - currentSpeed) / elapsedTime;
                    double acceleration = mBehavior.getAutoScrollAcceleration(currentSpeed, desiredSpeed, maxAcceleration);
                    assert GuiToolkitCoreProject.nick(Math.abs(acceleration) <= Math.abs(maxAcceleration));
                    // Multiplying by currentDirection maps the magnitude change back to the signed
                    // speed.
                    mCurrentAutoScrollSpeed += acceleration * elapsedTime * currentDirection;
                }

                double distance = mCurrentAutoScrollSpeed * elapsedTime;
                // Ask for the rounded target plus whatever the last tick's clamp held back. Then
                // store the part setPosition refused in this tick, so it can be retried next time.
                // Example: a target of 102 clamped to 98 leaves a discrepancy of 4.
                long newPosition = Math.round(mPosition + distance + mAutoScrollDiscrepancy);
                setPosition(newPosition);
                mAutoScrollDiscrepancy = newPosition - mPosition;

                // Stop once the scroll has coasted to a near stop after being asked for zero
                // speed, or once it has hit the start or end in the direction it is moving.
                if (Math.abs(mCurrentAutoScrollSpeed) < 0.1 && mDesiredAutoScrollSpeed == 0.0
                        || mPosition <= 0 && mCurrentAutoScrollSpeed < 0
                        || mPosition + mVisibleLength >= mTotalLength && mCurrentAutoScrollSpeed > 0) {
                    mCurrentAutoScrollSpeed = 0.0;
                    stopAutoScrollTimer();
                }
            }
        }

        // The time is recorded on every tick, including the first one and skipped ones, so the
        // next elapsed time is measured from here.
        mLastAutoScrollTime = time;
    }

    private void pageAutoScroll() {
        // A timer tick can still arrive after cancel, so a null task means the tick is ignored.
        if (mAutoScrollTimerTask == null) {
            // The auto scroll was stopped in the middle of the timer task.
            return;
        }
        scrollByPages(mIsPageAutoScrollForwards ? 1 : -1);
    }

    private void startAutoScrollTimer() {
        long autoScrollDelay = mBehavior.getAutoScrollDelay();
        assert GuiToolkitCoreProject.nick(mAutoScrollTimerTask == null);
        mIsFirstAutoScroll = true;
        mAutoScrollTimerTask = GUIApplication.getInstance().scheduleTimerTask(this::autoScroll,
                autoScrollDelay, mAutoScrollInterval);
    }

    private void stopAutoScrollTimer() {
        if (mAutoScrollTimerTask != null) {
            mAutoScrollTimerTask.cancel();
            mAutoScrollTimerTask = null;
        }
    }

    @Override
    public void fireUserInteractedWithScrollbar() {
        super.fireUserInteractedWithScrollbar();
    }

    private ScrollBehavior mBehavior = DefaultScrollBehavior.getInstance();

    private double mDesiredAutoScrollSpeed;
    private double mCurrentAutoScrollSpeed;
    private long mAutoScrollDiscrepancy;
    private long mLastAutoScrollTime;
    /**
     * This is read when a continuous timer starts, so a change applies from the next start.
     */
    private long mAutoScrollInterval = 15;
    private boolean mIsFirstAutoScroll;
    private TimerTask mAutoScrollTimerTask;
    private boolean mIsAutoScrollingByPages;
    private boolean mIsPageAutoScrollForwards;
    private boolean mIsZooming;
    private double mZoomDistance;
    private double mZoomDistanceWhenContentPerPixelLastChanged;
    private boolean mIsZoomingInPositiveMouseMoveDirection;
    private double mContentPerPixelOnMouseDown;
    private boolean mIsUpdatingCenterPositionFromPosition;
    private boolean mIsUpdatingPositionFromCenterPosition;
    private boolean mShouldUpdatePositionFromCenterPositionWhenLengthsSet;
    private ScrollAnimation mScrollAnimation;
    private RememberedZoomPositionAndLevel mRememberedZoomPositionAndLevel;

    /**
     * This holds a zoom state for zoomToFitSelectionOrCurrent. The start is kept in content units
     * so it remains valid across zoom changes.
     */
    private static class RememberedZoomPositionAndLevel {
        private final double mContentStartPos;
        private final double mContentPerPixel;

        public RememberedZoomPositionAndLevel(double contentStartPos, double contentPerPixel) {
            mContentStartPos = contentStartPos;
            mContentPerPixel = contentPerPixel;
        }
    }
}
