/*
 * Shows a scroll position as a handle widget inside a track, keeps that handle in step with a
 * ScrollbarModel, and turns pointer, touch, wheel and gesture input into changes on that model.
 * One listener on the model's position and length events schedules a handle update, which runs
 * once layout has been validated. Two flags make sure at most one update is pending and that
 * layout invalidations raised during the update are dropped. determineMouseInteraction sends
 * presses to inner handlers: dragging the handle, paging from the track, and, for zoomable models,
 * zooming by resizing a handle edge or by dragging the handle across the axis. Subclasses supply
 * the style and can reserve track length for buttons through the length and offset hooks.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.EventListener;
import com.drarovan.graphics.ShapeType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.InteractionDescriptions;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.MouseToTouchInteraction;
import com.drarovan.widget.base.MouseWheelInteraction;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.ZoomInteraction;
import com.drarovan.widget.base.ZoomScrollBehavior;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseEnteredEvent;
import com.drarovan.widget.event.MouseExitedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.MouseWheelEvent;
import com.drarovan.widget.scroller.iface.IScrollbarWidget;
import com.drarovan.widget.theme.ScrollbarStyle;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.SystemMouseCursorStyle;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseWheelScrollAmountUnits;

/**
 * The base-class of actual scrollbar widgets.
 *
 */
public abstract class ScrollbarWidget extends ScrollbarWidgetBase
    implements IScrollbarWidget
{
    // <functions>
    protected ScrollbarWidget()
    {
    }



    /**
     * Subclasses must call this once during construction. The widget is initialised before its
     * properties and before the handle child is added. mHandleWidget stays null until this runs,
     * and layoutChildren and every handler dereference it.
     */
    protected final void initScrollbarWidget(Orientation orientation)
    {
        initWidget();
        initScrollbarWidgetProperties(orientation.isHorizontal());

        mHandleWidget = ScrollbarHandleWidget.create();
        addChildWidget(mHandleWidget);
    }



    /**
     * Detaches the shared listener from both model events so the model stops calling back into a
     * disposed widget. An update that is already queued also checks hasBeenDisposed before it
     * runs.
     */
    @Override
    public void dispose()
    {
        if (mScrollbarModel != null) {
            mScrollbarModel.removePositionListener(mScrollbarModelListener);
            mScrollbarModel.removeLengthsChangedListener(mScrollbarModelListener);
        }
        super.dispose();
    }



    public Orientation getOrientation()
    {
        return mIsHorizontal ? Orientation.HORIZONTAL : Orientation.VERTICAL;
    }



    /**
     * Assigning the current model again returns early, so the listener is never registered twice.
     * The listener is removed from the old model before super replaces mScrollbarModel, and it is
     * added to whatever model is stored afterwards. A null model gets no listener, but a handle
     * update is still scheduled.
     */
    @Override
    protected void doSetScrollbarModel(ScrollbarModel value)
    {
        if (value == mScrollbarModel) {
            return;
        }

        if (mScrollbarModel != null) {
            mScrollbarModel.removePositionListener(mScrollbarModelListener);
            mScrollbarModel.removeLengthsChangedListener(mScrollbarModelListener);
        }
        super.doSetScrollbarModel(value);
        if (mScrollbarModel != null) {
            mScrollbarModel.addPositionListener(mScrollbarModelListener);
            mScrollbarModel.addLengthsChangedListener(mScrollbarModelListener);
        }

        updateHandlePosAndSizeAfterLayoutValid();
    }



    /**
     * Visibility is only decided by updateVisibility during a layout pass, so a change to
     * auto-hide has to request one.
     */
    @Override
    protected void autoHideChanged(boolean oldValue)
    {
        super.autoHideChanged(oldValue);
        invalidateLayout();
    }



    /**
     * Does nothing unless a layout pass is running, auto-hide is on and a non-zoomable model is
     * set, so zoomable scrollbars are never hidden here. The bar is needed only when the visible
     * length is below the total length. For example, visible 300 of 1200 is needed, while visible
     * 1200 of 1200 is not.
     */
    private void updateVisibility()
    {
        final GUIApplication application = GUIApplication.getInstance();

        if (mScrollbarModel == null ||
            mScrollbarModel.isZoomable() ||
            !application.isPerformingLayout())
        {
            return;
        }
        if (mAutoHide) {
            boolean isNeeded = mScrollbarModel.getVisibleLength() <
                mScrollbarModel.getTotalLength();

            // Hiding is throttled per layout phase, but showing is not. The else branch covers two
            // cases: a needed bar becomes visible, and an unneeded bar that is already hidden
            // stays hidden.
            if (!isNeeded && isVisible()) {
                // Hide at most once per layout phase.
                long layoutPhaseId = application.getLayoutPhaseId();
                if (layoutPhaseId != mLastAutoHideLayoutPhaseId) {
                    mLastAutoHideLayoutPhaseId = layoutPhaseId;
                    setIsVisible(false);
                }
            }
            else {
                setIsVisible(isNeeded);
            }
        }
    }



    /**
     * Mouse enter and exit, and auto-hide changes, invalidate layout outside any layout phase, and
     * this override permits that.
     */
    @Override
    public boolean canChangeLayoutOutsideOfLayoutPhase()
    {
        return true;
    }



    /**
     * Only the handle's cross-axis size is set here; it matches the scrollbar's own thickness. For
     * example, a vertical bar 12 pixels wide gets a handle 12 pixels wide. Position and length
     * along the axis come from updateHandlePosAndLength instead.
     */
    @Override
    protected void layoutChildren()
    {
        Orientation orientation = getOrientation();
        Orientation otherOrientation = orientation.getOpposite();

        long otherLength = getLength(otherOrientation);
        mHandleWidget.setLength(otherLength, otherOrientation);
    }



    /**
     * The handle may have missed model changes while the widget was hidden, so a fresh computation
     * is queued when it is shown.
     */
    @Override
    protected void widgetShown()
    {
        super.widgetShown();
        updateHandlePosAndSizeAfterLayoutValid();
    }



    /**
     * Invalidations that arrive while the handle update runs are dropped. Without this, the update
     * performed after layout validation could make layout invalid again.
     */
    @Override
    protected void doInvalidateLayout()
    {
        if (!mIsUpdatingHandlePosAndLength) {
            super.doInvalidateLayout();
        }
    }



    /**
     * This is the track length, along the axis, taken by buttons. It is subtracted from the
     * scrollbar length before the handle is sized or moved. It is 0 here, meaning there are no
     * buttons.
     */
    protected long getLengthUsedByButtons()
    {
        return 0;
    }



    /**
     * This is the length taken by the forward button alone. It bounds how far the end edge of the
     * handle can be resized.
     */
    protected long getLengthUsedByForwardButton()
    {
        return 0;
    }



    /**
     * This is the offset along the axis at which the track begins. It is added to computed handle
     * positions and subtracted before they are mapped back to scroll positions.
     */
    protected long getMinHandlePosition()
    {
        return 0;
    }



    @Override
    public boolean wantsMouseEnterExitEvents()
    {
        return true;
    }



    /**
     * Sets the handle's hover state and forces a relayout and repaint so the style can react.
     */
    @Override
    protected void mouseEntered(MouseEnteredEvent event)
    {
        super.mouseEntered(event);

        mMouseOver = true;
        mHandleWidget.setState(ButtonState.MOUSEOVER);

        invalidateLayout();
        repaint();
    }



    /**
     * Mirrors mouseEntered, returning the handle to its normal state.
     */
    @Override
    protected void mouseExited(MouseExitedEvent event)
    {
        super.mouseExited(event);

        mMouseOver = false;
        mHandleWidget.setState(ButtonState.NORMAL);

        invalidateLayout();
        repaint();
    }



    /**
     * Requires valid layout and no nested call. The track is taken two pixels longer than the
     * space left by the buttons, and the resulting position is shifted back one pixel, so the
     * handle range runs one pixel past each end of the track. Nothing is laid out when there is no
     * model, no positive track length, or a zero visible or total length. The re-entrancy flag is
     * cleared on every normal return.
     */
    private void updateHandlePosAndLength()
    {
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isLayoutValid());
        assert GuiToolkitCoreProject.nick(!mIsUpdatingHandlePosAndLength);

        mIsUpdatingHandlePosAndLength = true;
        if (mScrollbarModel != null) {
            Orientation orientation = getOrientation();
            long length = getLength(orientation) - getLengthUsedByButtons() + 2;
            // A worked example: a vertical bar 200 long with no buttons gives length 202. With
            // visible 300, total 1200 and position 450, the handle is round(0.25 × 202) = 51.
            // freeSpace is 900, and the position is round(0.5 × (202 − 51) − 1) = round(74.5) =
            // 75.
            if (length > 0) {
                long position = mScrollbarModel.getPosition();
                long visibleLength = mScrollbarModel.getVisibleLength();

                long minContentPixelPos;
                long totalLength;
                // When we are zoomable calculate the handle size and position for the virtual
                // size.
                // Otherwise the size and position of the handle is determined by the visible size
                // and the total size.
                if (mScrollbarModel.isZoomable()) {
                    final ZoomScrollBehavior zoomBehavior =
                        (ZoomScrollBehavior)mScrollbarModel.getBehavior();

                    // The range runs from the content start to the content end in pixels, widened
                    // to include the viewport, so the handle still fits when the view is scrolled
                    // into a margin. For example, content 100..900 with the viewport at 50 and 200
                    // long gives a range 50..900, a total of 850 and a position offset of 0.
                    minContentPixelPos = (long)mScrollbarModel.convertContentPosToPixelPos(
                        zoomBehavior.getContentStartPos());
                    minContentPixelPos = Math.min(position, minContentPixelPos);
                    long maxContentPixelPos = (long)mScrollbarModel.convertContentPosToPixelPos(
                        zoomBehavior.getContentEndPos());
                    maxContentPixelPos = Math.max(position + visibleLength, maxContentPixelPos);
                    totalLength = maxContentPixelPos - minContentPixelPos;
                    assert GuiToolkitCoreProject.nick(totalLength > 0);
                }
                else {
                    totalLength = mScrollbarModel.getTotalLength();
                    minContentPixelPos = 0;
                }

                // A zero visible or total length would make the ratio meaningless, so the handle
                // is left untouched. The handle length is pinned between the minimum length in
                // pixels and the whole track. A zero freeSpace pins the handle to the track start.
                if (visibleLength > 0 && totalLength > 0) {
                    long newHandleLength = MathUtils.pinToRange(
                        Math.round((double)visibleLength / totalLength * length),
                        dipToPixel(MIN_HANDLE_LENGTH), length);
                    float freeSpace = totalLength - visibleLength;
                    long newHandlePos = Math.round(
                        (freeSpace == 0.0F ? 0.0F : (position - minContentPixelPos) / freeSpace) *
                            (length - newHandleLength) +
                            getMinHandlePosition() - 1);

                    mHandleWidget.setPositionAndLength(
                        newHandlePos, newHandleLength, orientation);
                    // The handle position is also handed to doSetHandlePosition. The drag and page
                    // handlers read it back through getHandlePosition.
                    doSetHandlePosition(newHandlePos);
                    mHandleWidget.layout();

                    // Visibility is only reconsidered after a handle has actually been computed.
                    updateVisibility();
                }
            }
        }
        mIsUpdatingHandlePosAndLength = false;
    }



    /**
     * Touch reuses the mouse routing. A contact on the handle or track behaves like an unmodified
     * selection press with no prior clicks. Other contacts fall through to the base class.
     */
    @Override
    public TouchInteraction getTouchInteraction(
        double x,
        double y,
        Modifiers modifiers,
        DoubleRectangle contactArea,
        int priorClickCount)
    {
        MouseInteraction mouseInteraction =
            determineMouseInteraction(MouseButton.SELECTION, x, y, modifiers, 0);
        if (mouseInteraction != null) {
            return new MouseToTouchInteraction(this, mouseInteraction, x, y, modifiers);
        }
        return super.getTouchInteraction(x, y, modifiers, contactArea, priorClickCount);
    }



    /**
     * Only an unmodified selection-button press is routed here. It assumes a model is set whenever
     * the handle is hit. On a zoomable model, the first 6 pixels of the handle resize its start
     * and the last 6 pixels resize its end; the start test runs first, so it wins on handles under
     * 12 pixels long. The middle zooms and scrolls. For example, a handle at 40 that is 30 long
     * resizes at 46 or below and at 64 or above. Track presses page.
     */
    @Override
    protected MouseInteraction determineMouseInteraction(
        MouseButton button, double x, double y, Modifiers modifiers, int priorClickCount)
    {
        if (button == MouseButton.SELECTION && modifiers.equals(Modifiers.NONE)) {
            Widget child = getChildWidgetAt(x, y);
            if (child == mHandleWidget) {
                if (mScrollbarModel.isZoomable()) {
                    final int RESIZE_EDGE_SIZE = 6;
                    Orientation orientation = getOrientation();
                    double coord = orientation.isHorizontal() ? x : y;
                    if (coord <= mHandleWidget.getPosition(orientation) + RESIZE_EDGE_SIZE) {
                        return new HandleResizeHandler(true);
                    }
                    else if (coord >=
                        mHandleWidget.getPosition(orientation) +
                            mHandleWidget.getLength(orientation) -
                            RESIZE_EDGE_SIZE)
                    {
                        // This is the viewport's end pixel less the after-content margin and 5
                        // pixels, converted to content units. Resizing the end edge is offered
                        // only while that point has not passed the content end. Otherwise dragging
                        // there zooms and scrolls instead.
                        long rightEdge =
                            mScrollbarModel.getPosition() + mScrollbarModel.getVisibleLength() -
                                mScrollbarModel.getMarginInPixelsAfterContent() - 5;
                        double rightEdgeContentPos =
                            mScrollbarModel.convertPixelPosToContentPos(rightEdge);
                        if (rightEdgeContentPos <= mScrollbarModel.getContentEndPos()) {
                            return new HandleResizeHandler(false);
                        }
                        else {
                            return new ZoomScrollHandler();
                        }
                    }
                    return new ZoomScrollHandler();
                }
                return new HandleDragHandler();
            }
            else if (child == null) {
                return new PageAutoScrollHandler();
            }
        }
        return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }



    /**
     * Only a double click on the handle of a zoomable model, with no modifiers, has an action,
     * which is zooming to fit the selection or everything. Any other point returns null. The point
     * must lie inside this widget.
     */
    @Override
    protected DoubleClickAction getDoubleClickAction(
        double x, double y, Modifiers modifiers, InputDevice inputDevice)
    {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));

        if (mScrollbarModel.isZoomable() && modifiers.equals(Modifiers.NONE)) {
            Widget child = getChildWidgetAt(x, y);
            if (child == mHandleWidget) {
                return new DoubleClickAction(
                    GUIApplication.i18n("mouse.zoom_to_fit.desc"),
                    e -> mScrollbarModel.zoomToFitSelectionOrAll());
            }
        }
        return null;
    }



    /**
     * Pan gestures always scroll, whatever the orientation, modifiers or model.
     */
    @Override
    public MouseWheelInteraction getPanGestureInteraction(
        double x, double y, Orientation orientation, Modifiers modifiers)
    {
        return new ScrollMouseWheelInteraction();
    }



    /**
     * Pinch gestures only zoom when the model is zoomable; otherwise null declines the gesture.
     */
    @Override
    public ZoomInteraction getPinchGestureInteraction(double x, double y, Modifiers modifiers)
    {
        if (mScrollbarModel.isZoomable()) {
            return new ZoomMouseWheelInteraction();
        }
        return null;
    }



    /**
     * Control together with a zoomable model zooms. Every other case scrolls, including Control on
     * a non-zoomable model.
     */
    @Override
    public MouseWheelInteraction getMouseWheelInteraction(
        double x, double y, Orientation orientation, Modifiers modifiers)
    {
        if (modifiers.isControlPressed() && mScrollbarModel.isZoomable()) {
            return new ZoomMouseWheelInteraction();
        }
        return new ScrollMouseWheelInteraction();
    }



    public abstract ScrollbarStyle getScrollbarStyle();
    public void setStyle(ScrollbarStyle style)
    {
    }



    /**
     * The shape comes straight from the border of the subclass's style.
     */
    @Override
    public ShapeType getWidgetShape()
    {
        final ScrollbarStyle style = getScrollbarStyle();
        final Border border = style.getBorder().getBorder();
        return border.getShapeType();
    }



    /**
     * Without the base class's answer, the bar counts as opaque only when the style's background
     * colour for this widget is opaque and the border is rectangular, so no corners show through.
     */
    @Override
    public boolean isOpaque()
    {
        if (super.isOpaque())
            return true;

        final ScrollbarStyle style = getScrollbarStyle();
        if (!style.getBackgroundColor().getColor(this).isOpaque())
            return false;

        final Border border = style.getBorder().getBorder();
        return border.hasRectangularShape();
    }



    /**
     * This is the distance the handle's start can travel along the track. For example, length 200,
     * buttons 30 and handle 51 give 119. Unlike updateHandlePosAndLength, no extra two pixels are
     * added here.
     */
    protected long getSpaceForMoving()
    {
        // Move the handle inside the part which may actually be moved.
        final Orientation orientation = getOrientation();
        final long length = getLength(orientation) - getLengthUsedByButtons();
        final long handleLength = mHandleWidget.getLength(orientation);
        return length - handleLength;
    }



    /**
     * Maps a handle position linearly onto the scroll range and sets only the model position. The
     * handle widget follows later, through the listener and the deferred update. When the handle
     * fills the track, nothing moves. For example, with min 0 and space 119, position 60 with
     * visible 300 and total 1200 gives 60 × 900 / 119 = 453 under integer division. Multiplying
     * before dividing keeps the precision.
     */
    @Override
    public void setHandlePosition(long handlePosition)
    {
        long spaceForMoving = getSpaceForMoving();
        if (spaceForMoving > 0) {
            long minHandlePos = getMinHandlePosition();
            long newHandlePos = MathUtils.pinToRange(
                Math.round(handlePosition), minHandlePos, minHandlePos + spaceForMoving);

            long visibleLength = mScrollbarModel.getVisibleLength();
            long totalLength = mScrollbarModel.getTotalLength();
            long newScrollPosition = (newHandlePos - minHandlePos) *
                (totalLength - visibleLength) / spaceForMoving;

            mScrollbarModel.setPosition(newScrollPosition);
        }
    }



    /**
     * While the widget is shown, no handle update may be queued or half-done. The update runs once
     * layout is validated, so both flags should be false by the time invariants are checked.
     */
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
        assert GuiToolkitCoreProject.nick(isShown() ? !mHasScheduledHandlePosAndSizeUpdate : true);
        assert GuiToolkitCoreProject.nick(isShown() ? !mIsUpdatingHandlePosAndLength : true);
    }



    /**
     * The flag lets many model events share one queued update. It is cleared after the update
     * runs, even for a disposed widget, so updates can be scheduled again later.
     */
    private void updateHandlePosAndSizeAfterLayoutValid()
    {
        if (!mHasScheduledHandlePosAndSizeUpdate) {
            mHasScheduledHandlePosAndSizeUpdate = true;
            GUIApplication.getInstance().runAfterLayoutValidated(() -> {
                if (!hasBeenDisposed()) {
                    updateHandlePosAndLength();
                }
                mHasScheduledHandlePosAndSizeUpdate = false;
            });
        }
    }
    // </functions>



    // <constants>
    protected static final long MIN_HANDLE_LENGTH = 13 + 4;
    // </constants>



    // <fields>
    protected ScrollbarHandleWidget mHandleWidget;
    /**
     * The layout phase in which auto-hide last hid the bar; it limits hiding to once per phase.
     */
    private long mLastAutoHideLayoutPhaseId;
    /**
     * True from scheduling until the queued update has run.
     */
    private boolean mHasScheduledHandlePosAndSizeUpdate;
    /**
     * True only while updateHandlePosAndLength runs; doInvalidateLayout reads it.
     */
    private boolean mIsUpdatingHandlePosAndLength;
    /**
     * True between mouseEntered and mouseExited.
     */
    protected boolean mMouseOver;
    // </fields>



    // <inner classes>
    private class HandleDragHandler extends MouseInteraction
    {
        // <functions>
        protected HandleDragHandler()
        {
        }



        /**
         * Marks the model as user-adjusted for the whole drag; interactionStopped clears the mark.
         */
        @Override
        protected void interactionStarted()
        {
            super.interactionStarted();
            setIsUserAdjusting(true);
            mScrollbarModel.fireUserInteractedWithScrollbar();
        }



        @Override
        protected void interactionStopped()
        {
            super.interactionStopped();
            setIsUserAdjusting(false);
        }



        /**
         * The pointer's offset inside the handle is captured only on the first press, marked by
         * the -1 sentinel, so further button presses during the drag keep the original grip.
         */
        @Override
        public void mouseButtonPressed(MouseButtonPressedEvent event)
        {
            if (mPressPosInHandle == -1) {
                Orientation orientation = getOrientation();
                mPressPosInHandle = event.getPosition(orientation) - getHandlePosition();
            }
        }



        @Override
        public String getDragDescription(double x, double y, Modifiers modifiers)
        {
            return GUIApplication.i18n("mouse.scroll.drag.desc");
        }



        /**
         * Keeps the grip offset constant. For example, a press at 120 on a handle at 100 gives
         * offset 20, and moving to 150 requests handle position 130. setHandlePosition then clamps
         * that and converts it.
         */
        @Override
        public void mouseMoved(MouseMovedEvent event)
        {
            Orientation orientation = getOrientation();
            long newHandlePos = Math.round(event.getPosition(orientation) - mPressPosInHandle);
            setHandlePosition(newHandlePos);
        }



        @Override
        public boolean wantsMouseMoveEvents()
        {
            return true;
        }
        // </functions>



        // <fields>
        private double mPressPosInHandle = -1;
        // </fields>
    }



    /**
     * Handles dragging the middle of a zoomable handle. Motion across the axis zooms, with the
     * direction inverted, and motion along the axis scrolls. Holding Control suppresses the zoom.
     * The cursor is hidden, and its position is reported back as the handle's centre.
     */
    private class ZoomScrollHandler extends MouseInteraction
    {
        // <functions>
        public ZoomScrollHandler()
        {
        }



        @Override
        public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers)
        {
            return GUIApplication.MAGNIFY_CURSOR;
        }



        @Override
        public String getDragDescription(double x, double y, Modifiers modifiers)
        {
            // Only the exact Control set, compared by identity, switches the description to
            // scroll-only.
            if (modifiers == Modifiers.CONTROL) {
                return getScrollOnlyModifierName();
            }
            return GUIApplication.i18n("mouse.zoom_scroll.desc");
        }



        private String getScrollOnlyModifierName()
        {
            return GUIApplication.i18n("mouse.zoom_scroll.scroll_only");
        }



        @Override
        public void collectDragModifierToggles(InteractionDescriptions descriptions)
        {
            super.collectDragModifierToggles(descriptions);
            descriptions
                .addDragInteractionToggle(getScrollOnlyModifierName(), Modifiers.CONTROL);
        }



        @Override
        public boolean wantsMouseMoveEvents()
        {
            return true;
        }



        @Override
        protected void interactionStarted()
        {
            super.interactionStarted();
            setIsUserAdjusting(true);
            mScrollbarModel.fireUserInteractedWithScrollbar();
        }



        @Override
        public MouseCursorStyle getMouseDragCursorStyle(double x, double y, Modifiers modifiers)
        {
            return SystemMouseCursorStyle.INVISIBLE;
        }



        @Override
        protected boolean wantsToAdjustMouseMoveSpeed()
        {
            return true;
        }



        /**
         * A vertical bar zooms on horizontal motion, so the cursor is held still on that axis. The
         * next method does the same for horizontal bars.
         */
        @Override
        protected boolean wantsToKeepMouseCursorStillWhenMovingHorizontally()
        {
            return getOrientation().isVertical();
        }



        @Override
        protected boolean wantsToKeepMouseCursorStillWhenMovingVertically()
        {
            return getOrientation().isHorizontal();
        }



        /**
         * Whatever the pointer reports, the validated coordinate is the handle's centre converted
         * into this widget's coordinates. validateMouseMoveY does the same on the other axis.
         */
        @Override
        protected double validateMouseMoveX(double mouseX)
        {
            return WidgetUtilities.convertX(
                mHandleWidget,
                mHandleWidget.getWidth() / 2,
                ScrollbarWidget.this);
        }



        @Override
        protected double validateMouseMoveY(double mouseY)
        {
            return WidgetUtilities.convertY(
                mHandleWidget,
                mHandleWidget.getHeight() / 2,
                ScrollbarWidget.this);
        }



        /**
         * The zoom session starts on the first move, not on the press, so a click without motion
         * never starts one. The viewport's start, centre and end are read in content units before
         * zooming, so the view can be re-anchored afterwards.
         */
        @Override
        public void mouseMoved(MouseMovedEvent event)
        {
            if (!mHasMovedMouse) {
                mHasMovedMouse = true;
                mScrollbarModel.startZoomingByMouseMovement();
            }

            Orientation orientation = getOrientation();
            Orientation zoomOrientation = orientation.getOpposite();

            long position = mScrollbarModel.getPosition();
            long visibleLength = mScrollbarModel.getVisibleLength();
            double startOfScrollContentPosition =
                mScrollbarModel.convertPixelPosToContentPos(position);
            double centerScrollContentPosition = mScrollbarModel.convertPixelPosToContentPos(
                position + visibleLength / 2);
            double endOfScrollContentPosition =
                mScrollbarModel.convertPixelPosToContentPos(position + visibleLength);
            double contentStartPos = mScrollbarModel.getContentStartPos();
            double contentEndPos = mScrollbarModel.getContentEndPos();

            if (!event.getModifiers().isControlPressed()) {
                // The zoom direction is inverted relative to the mouse movement
                mScrollbarModel.zoomByMouseMovement(-event.getDelta(zoomOrientation));
            }

            // When the viewport straddles the content end, with its end past the content and its
            // start before it, the start stays fixed so the view does not slide over the end.
            // Otherwise the centre stays fixed while zooming.
            double newScrollPosition;
            if (!(endOfScrollContentPosition <= contentEndPos) &&
                !(startOfScrollContentPosition >= contentEndPos))
            {
                newScrollPosition =
                    mScrollbarModel.convertContentPosToPixelPos(startOfScrollContentPosition);
            }
            else {
                newScrollPosition =
                    mScrollbarModel.convertContentPosToPixelPos(
                        centerScrollContentPosition) -
                        visibleLength / 2;
            }

            // Along-axis motion is scaled by the content length over the visible length, so one
            // handle pixel scrolls about one handle's worth of content. For example, content 4000
            // pixels long with visible 400 gives a scale of 10, so a 3-pixel move scrolls 30.
            double handleMoveDistance = event.getDelta(orientation);
            double currentContentStartPixelPos =
                mScrollbarModel.convertContentPosToPixelPos(contentStartPos);
            double currentContentEndPixelPos =
                mScrollbarModel.convertContentPosToPixelPos(contentEndPos);
            double contentLengthInPixels =
                currentContentEndPixelPos - currentContentStartPixelPos;
            double scale = contentLengthInPixels / mScrollbarModel.getVisibleLength();
            newScrollPosition += mHandlePositionDiscrepancy + handleMoveDistance * scale;

            // Don't scroll further back than the margin before the content start.
            double newContentScrollPosition =
                Math.max(mScrollbarModel.convertPixelPosToContentPos(newScrollPosition),
                    mScrollbarModel.getContentStartPos());
            newScrollPosition = Math.max(
                mScrollbarModel.convertContentPosToPixelPos(newContentScrollPosition) -
                    mScrollbarModel.getMarginInPixelsBeforeContent(),
                newScrollPosition);

            // The fraction lost to rounding is carried into the next move. For example, 12.4 sets
            // 12 and keeps 0.4, so slow drags still accumulate motion.
            long newRoundedScrollPosition = Math.round(newScrollPosition);
            mScrollbarModel.setPosition(newRoundedScrollPosition);
            mHandlePositionDiscrepancy = newScrollPosition - newRoundedScrollPosition;
        }



        /**
         * The zoom session is ended only if mouseMoved actually started one.
         */
        @Override
        protected void interactionStopped()
        {
            setIsUserAdjusting(false);
            super.interactionStopped();
            if (mHasMovedMouse) {
                mScrollbarModel.endZoomingByMouseMovement();
            }
        }
        // </functions>



        // <fields>
        private boolean mHasMovedMouse;
        private double mHandlePositionDiscrepancy;
        // </fields>
    }



    /**
     * Resizing one edge of a zoomable handle changes the zoom. The content position under the
     * opposite edge of the viewport stays fixed: the viewport end when the start edge is dragged,
     * and the viewport start when the end edge is dragged.
     */
    private class HandleResizeHandler extends MouseInteraction
    {
        // <functions>
        public HandleResizeHandler(final boolean draggingHandleStart)
        {
            mDraggingHandleStart = draggingHandleStart;
        }



        @Override
        public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers)
        {
            return getOrientation().isHorizontal() ? GUIApplication.RESIZE_HORIZONTAL_CURSOR
                : GUIApplication.RESIZE_VERTICAL_CURSOR;
        }



        @Override
        protected void interactionStarted()
        {
            super.interactionStarted();
            mScrollbarModel.fireUserInteractedWithScrollbar();
        }



        /**
         * Everything is captured on the first press only, using the -1 sentinel. For the start
         * edge, the anchor is the handle's end relative to the track, and the maximum length
         * stretches back to the track start. For example, a handle at 100 that is 50 long with min
         * 0 gives anchor 150 and maximum 150. For the end edge, the maximum runs to the scrollbar
         * end less the forward button. Either maximum is at least MIN_HANDLE_LENGTH.
         */
        @Override
        public void mouseButtonPressed(MouseButtonPressedEvent event)
        {
            if (mMouseDownPos == -1) {
                Orientation orientation = getOrientation();
                mMouseDownPos = event.getPosition(orientation);
                mHandleLengthOnMouseDown = mHandleWidget.getLength(orientation);

                if (mDraggingHandleStart) {
                    mAnchoredContentPos = mScrollbarModel.convertPixelPosToContentPos(
                        mScrollbarModel.getPosition() + mScrollbarModel.getVisibleLength());
                    mAnchoredHandlePos = mHandleWidget.getPosition(orientation) +
                        mHandleWidget.getLength(orientation) - getMinHandlePosition();
                    mMaxHandleLength = Math.max(
                        MIN_HANDLE_LENGTH,
                        getHandlePosition() + mHandleLengthOnMouseDown - getMinHandlePosition());
                }
                else {
                    mAnchoredContentPos = mScrollbarModel.convertPixelPosToContentPos(
                        mScrollbarModel.getPosition());
                    mAnchoredHandlePos =
                        mHandleWidget.getPosition(orientation) - getMinHandlePosition();
                    mMaxHandleLength = Math.max(
                        MIN_HANDLE_LENGTH,
                        getLength(orientation) - getLengthUsedByForwardButton() -
                            getHandlePosition());
                }
            }
        }



        @Override
        public boolean wantsMouseMoveEvents()
        {
            return true;
        }



        @Override
        public void mouseMoved(MouseMovedEvent event)
        {
            Orientation orientation = getOrientation();

            // Moving toward the track start lengthens the handle. The new zoomed length is chosen
            // so the handle keeps the ratio of visible length to the span before the anchor. For
            // example, visible 400, anchor 150 and a new handle of 50 give 1200 less the
            // before-margin, capped at 2^32. Content per pixel then spreads the content before the
            // anchor over that length.
            if (mDraggingHandleStart) {
                long newHandleLength = Math.round(
                    mHandleLengthOnMouseDown + mMouseDownPos - event.getPosition(orientation));
                newHandleLength = MathUtils.pinToRange(newHandleLength, MIN_HANDLE_LENGTH,
                    mMaxHandleLength);

                if (mHandleWidget.getLength(orientation) != newHandleLength) {
                    long newZoomedLength = Math.min(
                        4294967296L,
                        Math.round(
                            (double)(mScrollbarModel.getVisibleLength() * mAnchoredHandlePos) /
                                newHandleLength -
                                mScrollbarModel.getMarginInPixelsBeforeContent()));
                    assert GuiToolkitCoreProject.nick(newZoomedLength > 0);

                    double newContentPerPixel = (mAnchoredContentPos -
                        mScrollbarModel.getContentStartPos()) / newZoomedLength;
                    mScrollbarModel.setContentPerPixel(newContentPerPixel, true, false);

                    double actualContentPerPixel = mScrollbarModel.getContentPerPixel();
                    long endPixelPos;
                    // If the model settled on a smaller content per pixel than requested, the view
                    // end is placed by the handle ratio from the content start. Otherwise the
                    // anchored content stays exactly at the viewport end. In both cases the
                    // position is that end minus the visible length.
                    if (actualContentPerPixel < newContentPerPixel) {
                        double contentStartPixelPos = mScrollbarModel.convertContentPosToPixelPos(
                            mScrollbarModel.getContentStartPos());
                        endPixelPos = (long)(contentStartPixelPos + ((double)mMaxHandleLength /
                            newHandleLength *
                            mScrollbarModel.getVisibleLength()) -
                            mScrollbarModel.getMarginInPixelsBeforeContent());
                    }
                    else {
                        endPixelPos = Math.round(
                            mScrollbarModel.convertContentPosToPixelPos(
                                mAnchoredContentPos));
                    }
                    mScrollbarModel.setPosition(endPixelPos - mScrollbarModel.getVisibleLength());
                }
            }
            else {
                // This mirrors the start-edge branch: dragging forward lengthens the handle. The
                // zoomed length comes from the whole track over the new handle length, less the
                // after-content margin. The content span begins at the anchor when the anchor lies
                // before the content start.
                long spaceAvailable = getLength(orientation) - getLengthUsedByButtons();
                long newHandleLength = Math.round(mHandleLengthOnMouseDown +
                    event.getPosition(orientation) - mMouseDownPos);
                newHandleLength = MathUtils.pinToRange(newHandleLength, MIN_HANDLE_LENGTH,
                    mMaxHandleLength);

                if (mHandleWidget.getLength(orientation) != newHandleLength) {
                    long newZoomedLength = Math.min(
                        4294967296L,
                        Math.round(
                            (double)(mScrollbarModel.getVisibleLength() * spaceAvailable) /
                                newHandleLength -
                                mScrollbarModel.getMarginInPixelsAfterContent()));
                    double contentStartPos =
                        Math.min(mAnchoredContentPos,
                            mScrollbarModel.getContentStartPos());
                    double newContentPerPixel = (mScrollbarModel.getContentEndPos() -
                        contentStartPos) / newZoomedLength;
                    mScrollbarModel.setContentPerPixel(newContentPerPixel, true, false);

                    double actualContentPerPixel = mScrollbarModel.getContentPerPixel();
                    long startPixelPos;
                    // If the requested scale was not reached, the view start is placed back from
                    // the content end, plus both margins, by the handle ratio. Otherwise the
                    // anchored content stays at the viewport start.
                    if (actualContentPerPixel < newContentPerPixel) {
                        double contentEndPixelPos = mScrollbarModel.convertContentPosToPixelPos(
                            mScrollbarModel.getContentEndPos());
                        startPixelPos = (long)((contentEndPixelPos +
                            mScrollbarModel.getMarginInPixelsBeforeContent() +
                            mScrollbarModel.getMarginInPixelsAfterContent()) -
                            (double)mMaxHandleLength / newHandleLength *
                                mScrollbarModel.getVisibleLength());
                    }
                    else {
                        startPixelPos = Math.round(
                            mScrollbarModel.convertContentPosToPixelPos(
                                mAnchoredContentPos));
                    }
                    mScrollbarModel.setPosition(startPixelPos);
                }
            }
        }



        /**
         * The resize ends only once no button is still held.
         */
        @Override
        public void mouseButtonReleased(MouseButtonReleasedEvent event)
        {
            if (!event.getMouseButtons().areAnyButtonsPressed()) {
                stop();
            }
        }
        // </functions>



        // <fields>
        private double mMouseDownPos = -1;
        private long mHandleLengthOnMouseDown;
        private double mAnchoredContentPos;
        private long mAnchoredHandlePos;
        private long mMaxHandleLength;
        private final boolean mDraggingHandleStart;
        // </fields>
    }



    /**
     * A press on the track outside the handle pages repeatedly toward the pointer until every
     * button is released.
     */
    private class PageAutoScrollHandler extends MouseInteraction
    {
        // <functions>
        public PageAutoScrollHandler()
        {
        }



        @Override
        protected void interactionStarted()
        {
            super.interactionStarted();
            setIsUserAdjusting(true);
            mScrollbarModel.fireUserInteractedWithScrollbar();
        }



        @Override
        protected void interactionStopped()
        {
            super.interactionStopped();
            setIsUserAdjusting(false);
        }



        @Override
        public String getClickDescription(double x, double y, Modifiers modifiers)
        {
            return GUIApplication.i18n("mouse.scroll.step.desc");
        }



        @Override
        public void mouseButtonPressed(MouseButtonPressedEvent event)
        {
            // The direction is fixed by the first press only. A press beyond the handle's start
            // pages forward; any other press pages backward.
            if (mIsFirstPress) {
                mIsFirstPress = false;
                Orientation orientation = getOrientation();
                boolean forwards = event.getPosition(orientation) > getHandlePosition();
                mScrollbarModel.startAutoScrollingByPages(forwards);
            }
        }



        @Override
        public void mouseButtonReleased(MouseButtonReleasedEvent event)
        {
            if (!event.getMouseButtons().areAnyButtonsPressed()) {
                // Auto-scrolling is stopped before the interaction ends, so no page step outlives
                // the press.
                mScrollbarModel.stopAutoScrolling();
                stop();
            }
        }
        // </functions>



        // <fields>
        private boolean mIsFirstPress = true;
        // </fields>
    }



    protected class ScrollMouseWheelInteraction extends MouseWheelInteraction
    {
        // <functions>
        public ScrollMouseWheelInteraction()
        {
            super(ScrollbarWidget.this);
        }



        /**
         * Step-based wheel events are converted with the widget's pixels per DIP. Every other unit
         * is applied as raw pixels.
         */
        @Override
        public void mouseWheelScrolled(MouseWheelEvent event)
        {
            ScrollbarModel scrollbarModel = getScrollbarModel();
            scrollbarModel.fireUserInteractedWithScrollbar();
            if (event.getUnits() == MouseWheelScrollAmountUnits.STEPS) {
                scrollbarModel.scrollByMouseWheelSteps(
                    event.getScrollAmount(), false, getPixelsPerDIP());
            }
            else {
                scrollbarModel.scrollByPixels(event.getScrollAmount());
            }
        }
        // </functions>
    }



    protected class ZoomMouseWheelInteraction extends MouseWheelInteraction
    {
        // <functions>
        protected ZoomMouseWheelInteraction()
        {
            super(ScrollbarWidget.this);
        }



        /**
         * The scroll amount is passed on as pixels without checking its units.
         */
        @Override
        public void mouseWheelScrolled(MouseWheelEvent event)
        {
            ScrollbarModel scrollbarModel = getScrollbarModel();
            scrollbarModel.fireUserInteractedWithScrollbar();
            scrollbarModel.zoomByMouseWheelPixels(event.getScrollAmount());
        }
        // </functions>
    }



    /**
     * A single listener instance serves both position and length events, so removing it from a
     * model detaches both. The event itself is ignored; it only queues a handle update.
     */
    private final EventListener<Object> mScrollbarModelListener =
        event -> updateHandlePosAndSizeAfterLayoutValid();
    // </inner classes>
}
