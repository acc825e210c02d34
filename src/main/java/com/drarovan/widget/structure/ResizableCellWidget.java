/*
 * A container for one child widget that lets the user drag its edges to resize it, and reports
 * size hints built from a user-chosen size. A press with the selection button near an enabled edge
 * yields a ResizeMouseInteraction. Its mouse moves add up pointer deltas, constrain the result
 * with validateCellWidth/validateCellHeight, and then pass it either to a custom updater or to
 * setUserDefinedPixelWidth/Height. Pixel and dip copies of the user size mirror each other through
 * the change hooks, with three guard flags that stop the echoes. When the widget is attached to a
 * display or the layout scaling factor changes, the pixel values are rebuilt from the dip values,
 * and calculateSizeHints feeds the stored size, pinned to the child's limits, back into layout.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.QuantizationMode;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.LayoutScalingFactorListener;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.IResizableCellWidget;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

public class ResizableCellWidget extends ResizableCellWidgetBase implements
    IResizableCellWidget,
    LayoutScalingFactorListener {

    /**
     * When non-null, drag updates go to this updater instead of to
     * setUserDefinedPixelWidth/Height, so the updater alone decides whether the cell's size
     * changes.
     */
    private ResizeableCellUpdater mCustomResizeUpdater;

    /**
     * Drag callbacks: beginInteraction runs after the interaction has started, one update call is
     * made per mouse move for each active axis, and endInteraction runs before the interaction's
     * own stop handling; the begin and end callbacks default to doing nothing.
     */
    public interface ResizeableCellUpdater {
        default void beginInteraction() {
        }

        /**
         * The value passed in has already been rounded, floored at zero and run through
         * validateCellWidth; the mode is the edge grabbed at press time (LEFT or RIGHT).
         */
        void updateWidth(final long argNewLongValue,
                                final HorizResizeMode argHorizResizeMode,
                                 final MouseEvent argMouseEvent);

        /**
         * Receives the height after validateCellHeight; the mode is TOP or BOTTOM.
         */
        void updateHeight(final long argNewLongValue,
                                 final VertResizeMode argVertResizeMode,
                                  final MouseEvent argMouseEvent);

        default void endInteraction() {
        }
    }

    /**
     * Construction order matters: init sets up the child slot and properties before
     * afterConstruction, and the invariant check then expects every guard flag to be false.
     */
    public static ResizableCellWidget create() {
        final ResizableCellWidget object = new ResizableCellWidget();
        object.initResizableCellWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    /**
     * The single-child setup runs before the resizable-cell properties are initialised.
     */
    protected final void initResizableCellWidget() {
        initSingleChildWidget();
        initResizableCellWidgetProperties();
    }

    /**
     * Sets the mode after full construction, so horizontalResizeModeChanged runs on a completed
     * widget.
     */
    public static ResizableCellWidget create(final HorizResizeMode horizResizeMode) {
        final ResizableCellWidget object = ResizableCellWidget.create();
        object.setHorizontalResizeMode(horizResizeMode);
        return object;
    }

    public static ResizableCellWidget create(final VertResizeMode vertResizeMode) {
        final ResizableCellWidget object = ResizableCellWidget.create();
        object.setVerticalResizeMode(vertResizeMode);
        return object;
    }

    public static ResizableCellWidget create(final HorizResizeMode horizResizeMode,
                                             final VertResizeMode vertResizeMode) {
        final ResizableCellWidget object = ResizableCellWidget.create();
        object.setHorizontalResizeMode(horizResizeMode);
        object.setVerticalResizeMode(vertResizeMode);
        return object;
    }

    /**
     * Walks up through ResizableCellWidget ancestors and returns the nearest one whose horizontal
     * mode is not OFF, whether or not its resizing is enabled; returns null when the chain runs
     * out.
     */
    public static ResizableCellWidget getHorizResizable(final Widget argWidget) {
        ResizableCellWidget tmpResizableCellWidget = argWidget.getAncestorWidgetOfType(ResizableCellWidget.class);
        while (tmpResizableCellWidget != null) {
            if (tmpResizableCellWidget.getHorizontalResizeMode() != HorizResizeMode.OFF) {
                return tmpResizableCellWidget;
            }
            tmpResizableCellWidget = tmpResizableCellWidget.getAncestorWidgetOfType(ResizableCellWidget.class);
        }

        return null;
    }

    /**
     * Protected so that instances come from the create methods, which run the init and
     * construction steps in order.
     */
    protected ResizableCellWidget() {
    }


    /**
     * Provides you with a suggestion for the preferred size.
     *
     * @return a new instance of an {@link LongSize}
     */
    @Override
    protected LongSize calculatePreferredSize() {
        // All three hint kinds go through calculateSizeHints; only the minimum adds the clipping
        // step.
        return calculateSizeHints(ResizeHintType.PREFERRED_LENGTH);
    }

    /**
     * Provides you with a suggestion for the minimum size.
     *
     * @return a new instance of an {@link LongSize}.
     */
    @Override
    protected LongSize calculateMinimumSize() {

        // Clipping sets a dimension's minimum to zero so the cell can shrink below its child;
        // validateCellWidth/Height likewise skip pinning when clipping is on.
        final LongSize size = calculateSizeHints(ResizeHintType.MINIMUM_LENGTH);
        if (mShouldClipHorizontally) {
            size.setWidth(0L);
        }

        if (mShouldClipVertically) {
            size.setHeight(0L);
        }

        return size;
    }

    /**
     * Provides you with a suggestion for the maximal size.
     *
     * @return a new instance of an {@link LongSize}.
     */
    @Override
    protected LongSize calculateMaximumSize() {
        return calculateSizeHints(ResizeHintType.MAXIMUM_LENGTH);
    }

    /**
     * On each axis, when the mode is not OFF and resizing is enabled (or the resized size is kept
     * while disabled), the hint ignores the requested type and returns the stored user size pinned
     * to the child's limits. For example, a user width of 150 with a child range of 80..120 gives
     * 120 for the preferred, minimum and maximum hints alike. Otherwise the child's own length of
     * the requested type is used.
     */
    private LongSize calculateSizeHints(final ResizeHintType argWidthLengthType) {
        if ((mChildWidget == null) || (!shouldLayout(mChildWidget))) {
            // With no child, or a child excluded from layout, a default-constructed LongSize is
            // returned.
            return new LongSize();
        }
        long tmpNewWidth;
        if ((mHorizontalResizeMode != HorizResizeMode.OFF) && (isHorizResizingEnabled() || shouldUseResizedWidthWhenResizingDisabled())) {
            // Only the lower bound is quantized, using GREATER_THAN_EQUAL, so the pinned width
            // never falls below the smallest quantized width that still meets the child's minimum;
            // the upper bound stays the raw maximum.
            if (mShouldQuantizeWidth) {
                tmpNewWidth = MathUtils.pinToRange(
                    mUserDefinedPixelWidth,
                    mChildWidget.getQuantizedWidth(mChildWidget.getEffectiveMinimumWidth(), QuantizationMode.GREATER_THAN_EQUAL),
                    mChildWidget.getEffectiveMaximumWidth());

            } else {
                tmpNewWidth = MathUtils.pinToRange(
                    mUserDefinedPixelWidth,
                    mChildWidget.getEffectiveMinimumWidth(),
                    mChildWidget.getEffectiveMaximumWidth());
            }
        } else {
            // The axis is not user-sized, so the child's own minimum, preferred or maximum length
            // passes through unchanged.
            tmpNewWidth = mChildWidget.getEffectiveLength(argWidthLengthType, Orientation.HORIZONTAL);
        }
        long tmpNewHeight;
        // Same rule as the width branch, applied to the vertical mode, flags and child heights.
        if ((mVerticalResizeMode != VertResizeMode.OFF) && (isVertResizingEnabled() || shouldUseResizedHeightWhenResizingDisabled())) {

            if (mShouldQuantizeHeight) {
                tmpNewHeight = MathUtils.pinToRange(
                    mUserDefinedPixelHeight,
                    mChildWidget.getQuantizedHeight(mChildWidget.getEffectiveMinimumHeight(), QuantizationMode.GREATER_THAN_EQUAL),
                    mChildWidget.getEffectiveMaximumHeight());

            } else {
                tmpNewHeight = MathUtils.pinToRange(
                    mUserDefinedPixelHeight,
                    mChildWidget.getEffectiveMinimumHeight(),
                    mChildWidget.getEffectiveMaximumHeight());
            }
        } else {
            tmpNewHeight = mChildWidget.getEffectiveLength(argWidthLengthType, Orientation.VERTICAL);
        }

        return new LongSize(tmpNewWidth, tmpNewHeight);
    }

    @Override
    protected void layoutChildren() {
        final Widget tmpChildWidget = getChildWidget();
        // Same guard as calculateSizeHints: an absent or non-laid-out child gets no layout pass.
        if ((tmpChildWidget == null) || (!shouldLayout(tmpChildWidget))) {
            return;
        }

        WidgetLayoutUtilities.layout(mChildWidget);
    }

    @Override
    public MouseInteraction determineMouseInteractionForHierarchy(final MouseButton argButton,
                                                                  final double x,
                                                                  final double y,
                                                                  final Modifiers argKeyModifiers,
                                                                  final int argClickCount) {
        // Edge dragging starts only for the selection button with no modifier keys held and a
        // child present; anything else falls through to the default hierarchy handling.
        if ((argButton == MouseButton.SELECTION)
            && argKeyModifiers.equals(Modifiers.NONE)
            && (mChildWidget != null)) {
            HorizResizeMode tmpHorizResizeMode = HorizResizeMode.OFF;
            // The handle width is stored in dips and converted to pixels for comparison with x and
            // y. For example, if it converts to 8 pixels on a 200-pixel-wide cell, the left zone
            // is x <= 8 and the right zone is x >= 192.
            final long tmpResizeHandleWidthInPixels = dipToPixel((long) mResizeHandleWidth);
            // An edge is offered only when the child can actually change width, that is, when its
            // minimum is below its maximum.
            if (mChildWidget.getEffectiveMinimumWidth() < mChildWidget.getEffectiveMaximumWidth()) {
                // In BOTH mode the left test runs first, so on a cell narrower than two handle
                // widths the left edge wins where the zones overlap.
                if (((mHorizontalResizeMode == HorizResizeMode.LEFT) || (mHorizontalResizeMode == HorizResizeMode.BOTH))
                    && (x <= tmpResizeHandleWidthInPixels)) {
                    tmpHorizResizeMode = HorizResizeMode.LEFT;
                } else if (((mHorizontalResizeMode == HorizResizeMode.RIGHT) || (mHorizontalResizeMode == HorizResizeMode.BOTH))
                    && (x >= (getWidth() - tmpResizeHandleWidthInPixels))) {
                    tmpHorizResizeMode = HorizResizeMode.RIGHT;
                }
            }
            // A detected edge is dropped when resizing is disabled and is not switched on by the
            // user's drag; mouseMoved performs that switching.
            if (!isHorizResizingEnabled() && !shouldEnableHorizResizingWhenUserResizes()) {
                tmpHorizResizeMode = HorizResizeMode.OFF;
            }

            VertResizeMode tmpVertResizeMode = VertResizeMode.OFF;
            // Mirrors the horizontal test: TOP is checked before BOTTOM and only applies when the
            // child's height range is non-empty.
            if (mChildWidget.getEffectiveMinimumHeight() < mChildWidget.getEffectiveMaximumHeight()) {
                if (((mVerticalResizeMode == VertResizeMode.TOP) || (mVerticalResizeMode == VertResizeMode.BOTH))
                    && (y <= tmpResizeHandleWidthInPixels)) {
                    tmpVertResizeMode = VertResizeMode.TOP;
                } else if (((mVerticalResizeMode == VertResizeMode.BOTTOM) || (mVerticalResizeMode == VertResizeMode.BOTH))
                    && (y >= getHeight() - tmpResizeHandleWidthInPixels)) {
                    tmpVertResizeMode = VertResizeMode.BOTTOM;
                }
            }
            if (!isVertResizingEnabled() && !shouldEnableVertResizingWhenUserResizes()) {
                tmpVertResizeMode = VertResizeMode.OFF;
            }

            // A hit on either axis starts a resize interaction; clicks in the interior, or on
            // disabled edges, go to the normal handling.
            if ((tmpHorizResizeMode != HorizResizeMode.OFF) || (tmpVertResizeMode != VertResizeMode.OFF)) {
                return new ResizeMouseInteraction(tmpHorizResizeMode, tmpVertResizeMode);
            }
        }
        return super.determineMouseInteractionForHierarchy(argButton, x, y, argKeyModifiers, argClickCount);
    }

    /**
     * Holds the edges chosen at press time for the whole drag, together with a running
     * double-precision size that the pointer deltas are added to.
     */
    private class ResizeMouseInteraction extends MouseInteraction {
        protected ResizeMouseInteraction(final HorizResizeMode argHorizResizeMode,
                                         final VertResizeMode argVertResizeMode) {
            assert GuiToolkitCoreProject.nick((argHorizResizeMode != HorizResizeMode.OFF) || (argVertResizeMode != VertResizeMode.OFF));
            mCurrentHorizResizeMode = argHorizResizeMode;
            mCurrentVertResizeMode = argVertResizeMode;

            // The cursor is chosen from the edge pair: a vertical-only drag gets the vertical
            // cursor for both TOP and BOTTOM, a horizontal-only drag gets the horizontal cursor,
            // and corner drags get the matching diagonal cursor. Any vertical value other than OFF
            // or TOP is treated as bottom.
            if (argHorizResizeMode == HorizResizeMode.OFF) {
                if (argVertResizeMode == VertResizeMode.OFF) {
                    assert GuiToolkitCoreProject.nick(false);
                } else if (argVertResizeMode == VertResizeMode.TOP) {
                    mMouseCursorStyle = GUIApplication.RESIZE_VERTICAL_CURSOR;
                } else { // BOTTOM and BOTH
                    mMouseCursorStyle = GUIApplication.RESIZE_VERTICAL_CURSOR;
                }
            } else if (argHorizResizeMode == HorizResizeMode.LEFT) {
                if (argVertResizeMode == VertResizeMode.OFF) {
                    mMouseCursorStyle = GUIApplication.RESIZE_HORIZONTAL_CURSOR;
                } else if (argVertResizeMode == VertResizeMode.TOP) {
                    mMouseCursorStyle = GUIApplication.RESIZE_TOP_LEFT_CORNER_CURSOR;
                } else { // BOTTOM and BOTH
                    mMouseCursorStyle = GUIApplication.RESIZE_BOTTOM_LEFT_CORNER_CURSOR;
                }
            } else if (argHorizResizeMode == HorizResizeMode.RIGHT) {
                if (argVertResizeMode == VertResizeMode.OFF) {
                    mMouseCursorStyle = GUIApplication.RESIZE_HORIZONTAL_CURSOR;
                } else if (argVertResizeMode == VertResizeMode.TOP) {
                    mMouseCursorStyle = GUIApplication.RESIZE_TOP_RIGHT_CORNER_CURSOR;
                } else { // BOTTOM and BOTH
                    mMouseCursorStyle = GUIApplication.RESIZE_BOTTOM_RIGHT_CORNER_CURSOR;
                }
            }
            assert GuiToolkitCoreProject.nick(mMouseCursorStyle != null);
        }

        /**
         * When mSupportsResizeAll is true and all of these modifiers are held, the drag
         * description switches to the resize_all resource keys; nothing else here reads this
         * value.
         */
        public static Modifiers RESIZE_ALL_MODIFIERS = Modifiers.SHIFT;
        private final HorizResizeMode mCurrentHorizResizeMode;
        private final VertResizeMode mCurrentVertResizeMode;

        @Override
        public String getDragDescription(final double argX,
                                         final double argY,
                                         final Modifiers argModifiers) {
            // The key is built from a prefix plus the axis; for example, both axes with Shift held
            // and resize-all supported give mouse.resize_all.both.
            final String tmpBaseResourceName = (mSupportsResizeAll && argModifiers.areAllModifiersPressed(RESIZE_ALL_MODIFIERS)) ? "mouse.resize_all." : "mouse.resize.";
            if ((mCurrentHorizResizeMode != HorizResizeMode.OFF) && (mCurrentVertResizeMode != VertResizeMode.OFF)) {
                return GUIApplication.i18n(tmpBaseResourceName + "both");
            } else if (mCurrentHorizResizeMode != HorizResizeMode.OFF) {
                return GUIApplication.i18n(tmpBaseResourceName + "horizontal");
            } else if (mCurrentVertResizeMode != VertResizeMode.OFF) {
                return GUIApplication.i18n(tmpBaseResourceName + "vertical");
            }
            return super.getDragDescription(argX, argY, argModifiers);
        }

        @Override
        public MouseCursorStyle getMouseCursorStyle(final double argX,
                                                    final double argY,
                                                    final Modifiers argModifiers) {
            // The cursor is fixed at construction, so it does not depend on the position or the
            // modifiers.
            return mMouseCursorStyle;
        }

        @Override
        public void mouseButtonPressed(final MouseButtonPressedEvent argMouseButtonPressedEvent) {
            // Seeds the running size from the cell's current on-screen size rather than from the
            // stored user size, so the first move adds its delta to what the user sees.
            mNewWidth = ResizableCellWidget.this.getWidth();
            mNewHeight = ResizableCellWidget.this.getHeight();
        }

        @Override
        public void mouseButtonReleased(final MouseButtonReleasedEvent argMouseEvent) {
            // The finished-runnable runs after the base release handling, once for each release.
            super.mouseButtonReleased(argMouseEvent);
            if (mResizeInteractionFinishedRunnable != null) {
                mResizeInteractionFinishedRunnable.run();
            }
        }

        @Override
        public void mouseMoved(final MouseMovedEvent argMouseMoveEvent) {
            // Each active axis is handled on its own, so a corner drag updates the width and then
            // the height within the same move event.
            if (mCurrentHorizResizeMode != HorizResizeMode.OFF) {
                // The flag is re-applied on every move for as long as the drag is active.
                if (shouldEnableHorizResizingWhenUserResizes()) {
                    // Enable the resizing if we are supposed to when the user resizes.
                    setIsHorizResizingEnabled(true);
                }

                double tmpDeltaX;
                // Dragging the left edge leftwards (a negative deltaX) must grow the cell, so the
                // delta is negated; for example, a width of 200 dragged 10 pixels left gives 210.
                if (mCurrentHorizResizeMode == HorizResizeMode.LEFT) {
                    tmpDeltaX = -argMouseMoveEvent.getDeltaX();
                } else {
                    tmpDeltaX = argMouseMoveEvent.getDeltaX();
                }
                // The running width is not pinned to the child's limits, so the edge stays with
                // the pointer: at a maximum of 120 with the running value at 180, moving back 30
                // gives 150, which still validates to 120.
                mNewWidth += tmpDeltaX;

                // Constrain the width so it's positive.
                mNewWidth = Math.max(0.0, mNewWidth);

                // Rounds the accumulated double only at this point, so sub-pixel deltas build up
                // across events; for example, 150.6 becomes 151 before validation.
                final long tmpValidatedLongWidth = validateCellWidth(Math.round(mNewWidth));

                if (mCustomResizeUpdater != null) {
                    mCustomResizeUpdater.updateWidth(tmpValidatedLongWidth, mCurrentHorizResizeMode, argMouseMoveEvent);
                } else {
                    setUserDefinedPixelWidth(tmpValidatedLongWidth);
                }
            }

            if (mCurrentVertResizeMode != VertResizeMode.OFF) {
                if (shouldEnableVertResizingWhenUserResizes()) {
                    // Enable the resizing if we are supposed to when the user resizes.
                    setIsVertResizingEnabled(true);
                }

                double tmpDeltaY;
                if (mCurrentVertResizeMode == VertResizeMode.TOP) {
                    tmpDeltaY = -argMouseMoveEvent.getDeltaY();
                } else {
                    tmpDeltaY = argMouseMoveEvent.getDeltaY();
                }
                // Unlike the width, the running height is not floored here; only the validated
                // value is kept at zero or above.
                mNewHeight += tmpDeltaY;

                final long tmpValidatedLongHeight = validateCellHeight(Math.round(mNewHeight));

                if (mCustomResizeUpdater != null) {
                    mCustomResizeUpdater.updateHeight(tmpValidatedLongHeight, mCurrentVertResizeMode, argMouseMoveEvent);
                } else {
                    setUserDefinedPixelHeight(tmpValidatedLongHeight);
                }
            }
        }

        @Override
        public boolean wantsMouseMoveEvents() {
            // Move events are always requested, since every size update happens in mouseMoved.
            return true;
        }

        @Override
        protected void interactionStarted() {
            // The updater's begin call is nested inside the base start, and its end call in
            // interactionStopped comes before the base stop, so the updater callbacks sit inside
            // the interaction's lifetime.
            super.interactionStarted();
            if (mCustomResizeUpdater != null) {
                mCustomResizeUpdater.beginInteraction();
            }
        }

        @Override
        protected void interactionStopped() {
            if (mCustomResizeUpdater != null) {
                mCustomResizeUpdater.endInteraction();
            }
            super.interactionStopped();
        }

        /**
         * Set once in the constructor; the constructor's final assertion requires that a cursor
         * was chosen.
         */
        private MouseCursorStyle mMouseCursorStyle = null;
        /**
         * Running sizes in pixels, reset on each button press and adjusted by every move.
         */
        private double mNewWidth;
        private double mNewHeight;


    }

    @Override
    public void setUserDefinedPixelHeight(final long argHeight) {
        assert GuiToolkitCoreProject.nick(!mIsUserAdjustingSizeOfThisWidget);
        // The round trip through dips snaps the pixel value to one that a dip value maps back to
        // exactly, which keeps the pixel and dip copies consistent.
        final long tmpHeight = dipToPixel(pixelToDip(argHeight));
        // Validation is skipped while detached, and during a dip-driven resync, so a value
        // restored from dips is not re-pinned against the child.
        final long tmpValidatedHeight = (isAttachedToADisplay()) && (!mIsUpdatingPixelSizeFromDipSize) ? validateCellHeight(tmpHeight) : tmpHeight;
        // An unchanged value makes no change call; the flag set around the super call tells the
        // change hook that the change came through this setter, and the assertion above rejects
        // re-entry.
        if (tmpValidatedHeight != mUserDefinedPixelHeight) {
            mIsUserAdjustingSizeOfThisWidget = true;
            super.setUserDefinedPixelHeight(tmpValidatedHeight);
            mIsUserAdjustingSizeOfThisWidget = false;
        }
    }

    /**
     * Keeps the dip height in step with a pixel change, unless a dip-driven resync is running and
     * the dip value is already the source.
     */
    @Override
    protected void userDefinedPixelHeightChanged(final long oldValue) {
        super.userDefinedPixelHeightChanged(oldValue);
        if (!mIsUpdatingPixelSizeFromDipSize) {
            // The change did not come through this class's setter, so the dip copy is written
            // directly, with a flag that stops the dip hook from writing pixels back.
            if (!mIsUserAdjustingSizeOfThisWidget) {
                final long tmpHeightInFromPixelSizeOnly = pixelToDip(mUserDefinedPixelHeight);

                assert GuiToolkitCoreProject.nick(!mIsUpdatingDipSizeFromPixelSize);
                mIsUpdatingDipSizeFromPixelSize = true;
                doSetUserDefinedDipHeight(tmpHeightInFromPixelSizeOnly);
                mIsUpdatingDipSizeFromPixelSize = false;
            } else {
                // The change came through this class's setter, so setUserDefinedDipHeight sees the
                // adjusting flag and only stores the dip value.
                final long tmpHeightInFromPixelSizeOnly = pixelToDip(mUserDefinedPixelHeight);
                setUserDefinedDipHeight(tmpHeightInFromPixelSizeOnly);
            }
        }
        // Size hints read the user height only when the vertical mode is not OFF, so a relayout is
        // needed only then.
        if (mVerticalResizeMode != VertResizeMode.OFF) {
            invalidateLayout();
        }
    }


    /**
     * Outside an adjustment made by this class, a dip request is sent down the pixel path for
     * snapping and validation, and the dip value is then mirrored back from the result, so the
     * stored dip height can differ from the argument.
     */
    @Override
    public void setUserDefinedDipHeight(final long argHeight) {
        if (!mIsUserAdjustingSizeOfThisWidget) {
            // We should only change the user pixel height if we're not the ones adjusting the size of the widget.
            // If we're the ones adjusting the size, then mUserDefinedDipHeight will be correct.
            final long tmpPixelHeight = dipToPixel(argHeight);
            setUserDefinedPixelHeight(tmpPixelHeight);
        } else {
            super.setUserDefinedDipHeight(argHeight);
        }
    }

    /**
     * A dip change from anywhere other than the two mirroring paths is pushed to the pixel copy
     * with doSetUserDefinedPixelHeight, which skips validation; the flag keeps the pixel hook from
     * echoing it back.
     */
    @Override
    protected void userDefinedDipHeightChanged(final long oldHeight) {
        super.userDefinedDipHeightChanged(oldHeight);
        if ((!mIsUpdatingDipSizeFromPixelSize) && (!mIsUserAdjustingSizeOfThisWidget)) {
            final long tmpHeightInFromDipSizeOnly = dipToPixel(mUserDefinedDipHeight);

            assert GuiToolkitCoreProject.nick(!mIsUpdatingPixelSizeFromDipSize);
            mIsUpdatingPixelSizeFromDipSize = true;
            doSetUserDefinedPixelHeight(tmpHeightInFromDipSizeOnly);
            mIsUpdatingPixelSizeFromDipSize = false;
        }
    }

    /**
     * This is a override point for the constraining of an unvalidated height.  The height is kept non-negative and,
     * when vertical resizing is on and there is a child widget, quantized and pinned to the child's limits.
     *
     * @param argUnvalidatedHeight unvalidated height
     * @return validated height
     */
    public long validateCellHeight(final long argUnvalidatedHeight) {
        // Quantizes to the nearest step first and then pins, so a pinned result at the child's
        // limit may not be quantized; for example, 300 with a child maximum of 250 gives 250, and
        // -5 gives 0.
        long tmpValidatedHeight = Math.max(0L, argUnvalidatedHeight);
        if (mVerticalResizeMode != VertResizeMode.OFF && mChildWidget != null) {
            if (mShouldQuantizeHeight) {
                tmpValidatedHeight = mChildWidget.getQuantizedHeight(tmpValidatedHeight, QuantizationMode.NEAREST);
            }
            if (!mShouldClipVertically) {
                tmpValidatedHeight = MathUtils.pinToRange(tmpValidatedHeight, mChildWidget.getEffectiveMinimumHeight(),
                    mChildWidget.getEffectiveMaximumHeight());
            }

        }
        return tmpValidatedHeight;
    }

    /**
     * Width counterpart of setUserDefinedPixelHeight: it snaps through dips, validates only when
     * attached and not resyncing from dips, and applies only real changes under the adjusting
     * flag.
     */
    @Override
    public void setUserDefinedPixelWidth(final long argWidth) {
        assert GuiToolkitCoreProject.nick(!mIsUserAdjustingSizeOfThisWidget);
        final long tmpWidth = dipToPixel(pixelToDip(argWidth));
        final long tmpValidatedWidth = (isAttachedToADisplay()) && (!mIsUpdatingPixelSizeFromDipSize) ? validateCellWidth(tmpWidth) : tmpWidth;
        if (tmpValidatedWidth != mUserDefinedPixelWidth) {
            mIsUserAdjustingSizeOfThisWidget = true;
            super.setUserDefinedPixelWidth(tmpValidatedWidth);
            mIsUserAdjustingSizeOfThisWidget = false;
        }
    }

    /**
     * Same three-way routing as the height hook: skip during a dip-driven resync, write the dip
     * value directly for a change from elsewhere, and go through the setter for a change this
     * class made.
     */
    @Override
    protected void userDefinedPixelWidthChanged(final long oldWidth) {
        super.userDefinedPixelWidthChanged(oldWidth);

        if (!mIsUpdatingPixelSizeFromDipSize) {
            if (!mIsUserAdjustingSizeOfThisWidget) {
                final long tmpWidthInDipsJustFromPixelSizeOnly = pixelToDip(mUserDefinedPixelWidth);

                // mIsUpdatingDipSizeFromPixelSize can only be false, so we don't have to save and restore
                assert GuiToolkitCoreProject.nick(!mIsUpdatingDipSizeFromPixelSize);
                mIsUpdatingDipSizeFromPixelSize = true;
                doSetUserDefinedDipWidth(tmpWidthInDipsJustFromPixelSizeOnly);
                mIsUpdatingDipSizeFromPixelSize = false;
            } else {
                final long tmpWidthInDipsJustFromPixelSizeOnly = pixelToDip(mUserDefinedPixelWidth);
                setUserDefinedDipWidth(tmpWidthInDipsJustFromPixelSizeOnly);
            }
        }
        // Relayout only matters when the horizontal mode is not OFF, since only then do the hints
        // use the user width.
        if (mHorizontalResizeMode != HorizResizeMode.OFF) {
            invalidateLayout();
        }
    }

    /**
     * Sends outside dip requests through the validated pixel setter; when this class is adjusting
     * the size, it just stores the dip value.
     */
    @Override
    public void setUserDefinedDipWidth(final long argWidth) {
        if (!mIsUserAdjustingSizeOfThisWidget) {
            // We should only change the user pixel width if we're not the ones adjusting the size of the widget.
            // If we're the ones adjusting the size, then mUserDefinedDipWidth will be correct.
            final long pixelWidth = dipToPixel(argWidth);
            setUserDefinedPixelWidth(pixelWidth);
        } else {
            super.setUserDefinedDipWidth(argWidth);
        }
    }

    /**
     * Pushes an outside dip change to the pixel width without validation, guarded so the pixel
     * hook does not write the dip value back.
     */
    @Override
    protected void userDefinedDipWidthChanged(final long oldWidth) {
        super.userDefinedDipWidthChanged(oldWidth);
        if ((!mIsUpdatingDipSizeFromPixelSize) && (!mIsUserAdjustingSizeOfThisWidget)) {
            final long tmpWidthInPixelsJustFromDipSizeOnly = dipToPixel(mUserDefinedDipWidth);

            // mIsUpdatingPixelSizeFromDipSize can only be false, so we don't have to save and restore
            assert GuiToolkitCoreProject.nick(!mIsUpdatingPixelSizeFromDipSize);
            mIsUpdatingPixelSizeFromDipSize = true;
            doSetUserDefinedPixelWidth(tmpWidthInPixelsJustFromDipSizeOnly);
            mIsUpdatingPixelSizeFromDipSize = false;
        }
    }

    /**
     * This is a override point for the constraining (used by {@link #setUserDefinedPixelWidth(long)}) of an
     * unvalidated width.  The width is kept non-negative and, when {@link #getHorizontalResizeMode()} is not
     * {@link HorizResizeMode#OFF} and there is a child widget, quantized to the nearest increment (if width
     * quantization is on) and pinned to the child's minimum and maximum widths (unless clipping horizontally).
     *
     * @param argUnvalidatedWidth Unvalidated width.
     * @return the width to use (possibly constrained).
     */
    public long validateCellWidth(final long argUnvalidatedWidth) {
        // Example: -20 becomes 0; with the mode on, no quantizing, no clipping and a child range
        // of 80..120, 150 becomes 120 and 100 stays 100.
        long tmpValidatedWidth = Math.max(0L, argUnvalidatedWidth);

        if (mHorizontalResizeMode != HorizResizeMode.OFF && mChildWidget != null) {
            if (mShouldQuantizeWidth) {
                tmpValidatedWidth = mChildWidget.getQuantizedWidth(tmpValidatedWidth, QuantizationMode.NEAREST);
            }

            if (!mShouldClipHorizontally) {
                tmpValidatedWidth = MathUtils.pinToRange(tmpValidatedWidth, mChildWidget.getEffectiveMinimumWidth(),
                    mChildWidget.getEffectiveMaximumWidth());

            }
        }
        return tmpValidatedWidth;
    }

    /**
     * When the mode leaves OFF, the user width is seeded from the width currently shown, if
     * positive and the keep-resized flag is set, so the cell starts from its present size.
     * Switching between two non-OFF modes does not invalidate, because the hints do not depend on
     * which edge is used.
     */
    @Override
    protected void horizontalResizeModeChanged(final HorizResizeMode oldMode) {
        super.horizontalResizeModeChanged(oldMode);

        if (oldMode == HorizResizeMode.OFF) {
            final long tmpCurrentWidth = getWidth();
            if (tmpCurrentWidth > 0L && mShouldUseResizedWidthWhenResizingDisabled) {
                setUserDefinedPixelWidth(tmpCurrentWidth);
            }
            invalidateLayout();
        } else if (mHorizontalResizeMode == HorizResizeMode.OFF) {
            invalidateLayout();
        }
    }

    /**
     * Vertical counterpart of horizontalResizeModeChanged, using the current height and the height
     * keep-resized flag.
     */
    @Override
    protected void verticalResizeModeChanged(final VertResizeMode oldMode) {
        super.verticalResizeModeChanged(oldMode);
        if (oldMode == VertResizeMode.OFF) {
            final long tmpCurrentHeight = getHeight();
            if (tmpCurrentHeight > 0L && mShouldUseResizedHeightWhenResizingDisabled) {
                setUserDefinedPixelHeight(getHeight());
            }
            invalidateLayout();
        } else if (mVerticalResizeMode == VertResizeMode.OFF) {
            invalidateLayout();
        }
    }

    /**
     * Clipping, the enabled flags and the keep-resized flags all feed calculateSizeHints or
     * calculateMinimumSize, so each change to them triggers a relayout.
     */
    @Override
    protected void shouldClipHorizontallyChanged(final boolean oldShouldClipHorizontally) {
        super.shouldClipHorizontallyChanged(oldShouldClipHorizontally);
        invalidateLayout();
    }

    @Override
    protected void isHorizResizingEnabledChanged(final boolean oldIsHorizResizingEnabled) {
        super.isHorizResizingEnabledChanged(oldIsHorizResizingEnabled);
        invalidateLayout();
    }

    @Override
    protected void isVertResizingEnabledChanged(final boolean oldIsVertResizingEnabled) {
        super.isVertResizingEnabledChanged(oldIsVertResizingEnabled);
        invalidateLayout();
    }

    @Override
    protected void shouldUseResizedWidthWhenResizingDisabledChanged(final boolean oldShouldUseResizedWidthWhenResizingDisabled) {
        super.shouldUseResizedWidthWhenResizingDisabledChanged(oldShouldUseResizedWidthWhenResizingDisabled);
        invalidateLayout();
    }

    @Override
    protected void shouldUseResizedHeightWhenResizingDisabledChanged(final boolean oldShouldUseResizedHeightWhenResizingDisabled) {
        super.shouldUseResizedHeightWhenResizingDisabledChanged(oldShouldUseResizedHeightWhenResizingDisabled);
        invalidateLayout();
    }

    @Override
    protected void shouldClipVerticallyChanged(final boolean oldShouldClipVertically) {
        super.shouldClipVerticallyChanged(oldShouldClipVertically);
        invalidateLayout();
    }

    /**
     * When resizing turns from disabled to enabled on a shown cell with the keep-resized flag set,
     * the on-screen width is captured as the user width before the flag changes, so the cell does
     * not jump to an older stored width.
     */
    @Override
    public void doSetIsHorizResizingEnabled(final boolean enabled) {
        if (enabled) {
            if (!mIsHorizResizingEnabled && mShouldUseResizedWidthWhenResizingDisabled && isShown()) {
                setUserDefinedPixelWidth(getWidth());
            }
        }
        super.doSetIsHorizResizingEnabled(enabled);
    }

    /**
     * Same capture step for the height when vertical resizing becomes enabled.
     */
    @Override
    public void doSetIsVertResizingEnabled(final boolean enabled) {
        if (enabled) {
            if (!mIsVertResizingEnabled && mShouldUseResizedHeightWhenResizingDisabled && isShown()) {
                setUserDefinedPixelHeight(getHeight());
            }
        }
        super.doSetIsVertResizingEnabled(enabled);
    }

    public ResizeableCellUpdater getCustomResizeUpdater() {
        return mCustomResizeUpdater;
    }

    /**
     * The new updater is used from the next mouse move or interaction start or stop onward.
     */
    public void setCustomResizeUpdater(final ResizeableCellUpdater argCustomResizeUpdater) {
        mCustomResizeUpdater = argCustomResizeUpdater;
    }

    @Override
    protected void attachedToDisplay(final ApplicationDisplay argDisplay) {
        super.attachedToDisplay(argDisplay);

        // When attached to a display we want to confirm that the user widget width/height is correct.  In other words,
        // it should be in agreement with the latest mUserDefinedDipWidth and mUserDefinedDipHeight
        GUIApplication.getInstance().runAtEndOfCurrentEvent(() -> updateUserDefinedPixelSizeFromDipSize());
    }

    /**
     * Runs the dip-to-pixel resync at once, so the user size keeps its dip value under the new
     * scaling.
     */
    @Override
    public void layoutScalingFactorChanged(final TopLevelWidget argTopLevelWidget) {
        updateUserDefinedPixelSizeFromDipSize();
    }

    /**
     * Updates both the setUserDefinedPixelWidth and setUserDefinedPixelHeight by calling setUserDefinedPixelWidth
     * and setUserDefinedPixelHeight with the latest dip values of setUserDefinedDipWidth and setUserDefinedDipHeight.
     * i.e. this forces the pixel values to be in agreement with the latest dip values.
     */
    private void updateUserDefinedPixelSizeFromDipSize() {
        // With this flag set, the pixel setters skip validation and the pixel change hooks skip
        // writing dips, so the dip values stay the source; the width is applied before the height.
        assert GuiToolkitCoreProject.nick(!mIsUpdatingPixelSizeFromDipSize);
        mIsUpdatingPixelSizeFromDipSize = true;
        setUserDefinedPixelWidth(dipToPixel(mUserDefinedDipWidth));
        setUserDefinedPixelHeight(dipToPixel(mUserDefinedDipHeight));
        mIsUpdatingPixelSizeFromDipSize = false;
    }

    /**
     * Run on every button release of a resize interaction, after the base release handling; null
     * means nothing runs.
     */
    public void setResizeInteractionFinishedRunnable(final Runnable argResizeInteractionFinishedRunnable) {
        mResizeInteractionFinishedRunnable = argResizeInteractionFinishedRunnable;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();

        // Outside a setter or resync, every guard flag must be back to false, so each set/reset
        // pair has to complete.
        assert GuiToolkitCoreProject.nick(!mIsUpdatingPixelSizeFromDipSize);
        assert GuiToolkitCoreProject.nick(!mIsUpdatingDipSizeFromPixelSize);

        assert GuiToolkitCoreProject.nick(!mIsUserAdjustingSizeOfThisWidget);
    }

    /**
     * Only affects the drag description text chosen in getDragDescription.
     */
    public void setSupportsResizeAll(final boolean supportsResizeAll) {
        mSupportsResizeAll = supportsResizeAll;
    }


    private Runnable mResizeInteractionFinishedRunnable = null;

    /**
     * True while we are in the process of updating the pixel size from the dip size.  Used to avoid the case of when
     * the setUserDefinedPixelWidth event causes the dip size to be set and we don't want that dip size set to cause
     * the pixel size to be set again, which would loop.
     */
    private boolean mIsUpdatingPixelSizeFromDipSize;

    /**
     * True while we are in the process of updating the dip size from setting the pixel size.  Used so that the dip
     * size change does not set the pixel size again.
     */
    private boolean mIsUpdatingDipSizeFromPixelSize;
    /**
     * True only while an override here calls the super pixel setter; it routes the change hook to
     * store the dip value without a new pixel round trip.
     */
    private boolean mIsUserAdjustingSizeOfThisWidget;
    /**
     * Together with RESIZE_ALL_MODIFIERS, decides whether the resize_all description keys are
     * used.
     */
    private boolean mSupportsResizeAll;

}
