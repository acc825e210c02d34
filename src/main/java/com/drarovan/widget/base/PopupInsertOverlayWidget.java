/*
 * Shows a dialog panel over the whole window on the glass pane, wrapped in a resizable bordered
 * cell, and highlights the insertion area reported by the displayer's PopupInsertLocation. Each
 * layout pass first makes sure the location and its clipped insertion rectangle are current. It
 * then places the dialog either automatically above or below that rectangle or at a position the
 * user dragged it to, shrinking the dialog to fit and growing it back later. Last, it decides
 * whether to draw a connection line between dialog and insertion area. Mouse and touch drags
 * inside the dialog write the target position into shared fields and invalidate layout, so the
 * next layout pass applies it. Window layout changes refresh the location through a listener that
 * is added during initialization and removed in dispose.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.Int32Value;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.event.TopLevelWidgetLayoutChangedEvent;
import com.drarovan.widget.base.iface.IPopupInsertOverlayWidget;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.HorizResizeMode;
import com.drarovan.widget.structure.ResizableCellWidget;
import com.drarovan.widget.structure.VertResizeMode;
import com.drarovan.widget.util.WidgetOverlayPainter;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay widget on the glass pane that shows a resizable, movable dialog next to a highlighted insertion area.
 */
public class PopupInsertOverlayWidget extends PopupInsertOverlayWidgetBase implements IPopupInsertOverlayWidget {
    /**
     * Creates and initializes a new overlay widget.
     */
    static PopupInsertOverlayWidget create(PopupInsertDialogDisplayer popupInsertDialogDisplayer, TopLevelWidget topLevelWidget,
            Widget childPanel) {
        // Initialization runs before afterConstruction and before the invariant check, so both
        // already see the displayer, the child widgets and the window listener.
        final PopupInsertOverlayWidget object = new PopupInsertOverlayWidget();
        object.initPopupInsertOverlayWidget(popupInsertDialogDisplayer, topLevelWidget, childPanel);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Constructor.
     */
    protected PopupInsertOverlayWidget() {
        super();
    }

    /**
     * Wires the panel into a resizable cell that can be resized on all sides, and binds the cell's
     * size to the displayer's optional width and height values.
     */
    protected final void initPopupInsertOverlayWidget(PopupInsertDialogDisplayer popupInsertDialogDisplayer,
            TopLevelWidget topLevelWidget, Widget childPanel) {
        super.initWidget();
        initPopupInsertOverlayWidgetProperties();
        mDialogDisplayer = popupInsertDialogDisplayer;
        mTopLevelWidget = topLevelWidget;
        mChildPanel = childPanel;
        mResizableCellWidget = ResizableCellWidget.create();
        mResizableCellWidget.setResizeHandleWidth(10f);
        mResizableCellWidget.setHorizontalResizeMode(HorizResizeMode.BOTH);
        mResizableCellWidget.setVerticalResizeMode(VertResizeMode.BOTH);
        // The bordered cell puts a DIALOG_RESIZABLE_FROM_OUTSIDE_AMOUNT margin around the panel;
        // the positioning and connection line code subtract that margin to reach the visible panel
        // edges.
        mResizableCellWidget.setChildWidget(BorderedCellWidget.create(childPanel, DIALOG_RESIZABLE_FROM_OUTSIDE_AMOUNT));
        final Int32Value widthValue = popupInsertDialogDisplayer.getDialogDipWidthValue();
        // A null value leaves the user-defined width unbound; otherwise automate links the cell's
        // dip width attribute to the displayer's value.
        if (widthValue != null) {
            automate(mResizableCellWidget.getUserDefinedDipWidthAttribute(), widthValue);
        }
        final Int32Value heightValue = popupInsertDialogDisplayer.getDialogDipHeightValue();
        if (heightValue != null) {
            automate(mResizableCellWidget.getUserDefinedDipHeightAttribute(), heightValue);
        }
        // The connection line stays hidden until updateConnectionLine decides, during layout, that
        // it should be drawn.
        mConnectionWidget.setIsVisible(false);
        addChildWidget(mResizableCellWidget);
        addChildWidget(mConnectionWidget);
        childPanel.setIsSolidLayer(true);
        // Removed again in dispose; without that removal the window would keep calling back into a
        // disposed overlay.
        topLevelWidget.addLayoutChangedListener(mWindowLayoutChangedListener);
    }

    /**
     * Detaches the listener added in initPopupInsertOverlayWidget before the base disposal.
     */
    @Override
    public void dispose() {
        mTopLevelWidget.removeLayoutChangedListener(mWindowLayoutChangedListener);
        super.dispose();
    }

    /**
     * Minimum and preferred sizes come from the panel, while the maximum is unbounded because
     * showPopup always stretches the overlay over the whole glass pane.
     */
    @Override
    protected LongSize calculateMinimumSize() {
        return mChildPanel.getEffectiveMinimumSize();
    }

    @Override
    protected LongSize calculatePreferredSize() {
        return mChildPanel.getEffectivePreferredSize();
    }

    @Override
    protected LongSize calculateMaximumSize() {
        return LongSize.max();
    }

    @Override
    protected void layoutChildren() {
        // The first layout can run before any window layout event has arrived, so the location is
        // fetched here once; later refreshes come only from windowLayoutChanged.
        if (!mHasUpdatedPopupInsertLocation) {
            updatePopupInsertLocation();
        }

        assert GuiToolkitCoreProject.nick(mResizableCellWidget.getParentWidget() == this);
        // Once the dialog has been dragged, this flag is never cleared, so automatic placement is
        // not used again for this overlay.
        if (mHasDialogBeenMovedToCustomPosition) {
            layoutCustomPosition();
        } else {
            layoutAutomaticPosition();
        }
        // Must run after the dialog bounds are set, because the line's end points are read from
        // those bounds.
        updateConnectionLine();
    }

    /**
     * Centres the dialog when there is no insertion location. Otherwise it puts the dialog on
     * whichever side of the insertion area has more room, pinning the dialog inside the allowed
     * area.
     */
    private void layoutAutomaticPosition() {
        if (mPopupInsertLocation == null) {
            mConnectionWidget.setIsVisible(false);
            mResizableCellWidget.setHorizontalResizeMode(HorizResizeMode.BOTH);
            mResizableCellWidget.setVerticalResizeMode(VertResizeMode.BOTH);
            WidgetLayoutUtilities.layout(mResizableCellWidget, 0.5f, 0.5f);
        } else {
            assert GuiToolkitCoreProject.nick(mInsertionAreaInWindow != null);
            final LongRectangle allowedArea = getAllowedArea();
            final long insertionAreaX = mInsertionAreaInWindow.getX();
            final long insertionAreaY = mInsertionAreaInWindow.getY();
            final long dialogDistanceFromInsertionArea = dipToPixel(DIALOG_DISTANCE_FROM_INSERTION_AREA);
            // Free room on each side, minus the gap. Example with allowed top 3, bottom 797, area
            // y 300, height 50 and a 4 px gap: above = 300-4-3 = 293, below = 797-350-4 = 443, so
            // the dialog goes below.
            long spaceAbove = insertionAreaY - dialogDistanceFromInsertionArea - allowedArea.getY();
            long spaceBelow = allowedArea.getY2() - (insertionAreaY + mInsertionAreaInWindow.getHeight()) - dialogDistanceFromInsertionArea;
            // updateLocationsWhereAutomaticPlacementIsNotAllowed never leaves both flags set, so
            // at most one side is zeroed here; zeroing a side makes the other side win whenever
            // its space is positive.
            if (mDontAllowAutomaticPlacementAboveInsertionArea) {
                spaceAbove = 0;
            } else if (mDontAllowAutomaticPlacementBelowInsertionArea) {
                spaceBelow = 0;
            }
            final long minGapInsideWindow = dipToPixel(MIN_GAP_INSIDE_WINDOW);
            // These caps keep the dialog MIN_GAP_INSIDE_WINDOW short of the allowed area's full
            // width and height.
            final long maxWidth = (allowedArea.getWidth() - minGapInsideWindow);
            final long maxHeight = (allowedArea.getHeight() - minGapInsideWindow);
            // The width is shrunk or restored first, so the preferred width read next already fits
            // maxWidth.
            resizeDialogWidthToFitSpaceAvailable(maxWidth);
            final long width = mResizableCellWidget.getEffectivePreferredWidth();
            final long dialogResizableFromOutsideAmount = dipToPixel(DIALOG_RESIZABLE_FROM_OUTSIDE_AMOUNT);
            final long tx = mPopupInsertLocation.transformDialogX(insertionAreaX);
            final long ty = mPopupInsertLocation.transformDialogY(insertionAreaY);
            // Keeps the left edge between the allowed area's left edge and the last x where the
            // full width still fits on the right.
            final long x = MathUtils.pinToRange(tx, allowedArea.getX(), allowedArea.getX2() - width);
            // A tie goes to the else branch, so equal space places the dialog below the insertion
            // area.
            if (spaceAbove > spaceBelow) {
                // The resize mode names the edge facing away from the insertion area: TOP while
                // the dialog sits above it, BOTTOM while it sits below.
                mResizableCellWidget.setVerticalResizeMode(VertResizeMode.TOP);
                resizeDialogHeightToFitSpaceAvailable(spaceAbove);
                final long height = Math.min(maxHeight, mResizableCellWidget.getEffectivePreferredHeight());
                // The bottom edge ends one gap above the transformed insertion y. If the dialog is
                // taller than the room allows, its top is pinned to the allowed area's top
                // instead.
                final long y = Math.max(allowedArea.getY(), ty - height - dialogDistanceFromInsertionArea);
                // Shifting left by the bordered cell's margin puts the panel inside the border,
                // not the border itself, at x.
                setDialogPosition(x - dialogResizableFromOutsideAmount, y, width, height);
            } else {
                mResizableCellWidget.setVerticalResizeMode(VertResizeMode.BOTTOM);
                resizeDialogHeightToFitSpaceAvailable(spaceBelow);
                final long height = Math.min(maxHeight, mResizableCellWidget.getEffectivePreferredHeight());
                // The top is placed at the insertion area's bottom. The Math.min moves the dialog
                // up so its bottom does not pass the allowed area's bottom.
                final long y = Math.min(ty + mInsertionAreaInWindow.getHeight(), allowedArea.getY2() - height);
                setDialogPosition(x - dialogResizableFromOutsideAmount, y, width, height);
            }
        }
    }

    /**
     * Applies a user-dragged position. The dialog may use the whole allowed area, and each new
     * drag is converted once into a stored anchor that survives later size changes.
     */
    private void layoutCustomPosition() {

        final LongRectangle allowedArea = getAllowedArea();
        resizeDialogWidthToFitSpaceAvailable(allowedArea.getWidth());
        resizeDialogHeightToFitSpaceAvailable(allowedArea.getHeight());
        final long dialogWidth = mResizableCellWidget.getEffectivePreferredWidth();
        final long dialogHeight = mResizableCellWidget.getEffectivePreferredHeight();
        if (mHasUserChangedCustomPosition) {
            mCustomPositionX = mDialogMovedToX;
            // A dialog dragged to a top above the insertion area's bottom is anchored by its
            // bottom edge instead of its top, so size changes grow or shrink it upwards, away from
            // the insertion area.
            mIsCustomPositionYFromBottomOfWindowToBottomOfDialog = mInsertionAreaInWindow != null
                    && mDialogMovedToY < mInsertionAreaInWindow.getY2();
            if (mIsCustomPositionYFromBottomOfWindowToBottomOfDialog) {
                // Stores the distance from the allowed height to the dialog bottom. Example:
                // height 794, drag to y 100 with dialog height 200 gives 794 - 300 = 494.
                mCustomPositionY = allowedArea.getHeight() - (mDialogMovedToY + dialogHeight);
            } else {
                mCustomPositionY = mDialogMovedToY;
            }
            // Cleared so later layouts keep reusing the stored anchor until the next drag.
            mHasUserChangedCustomPosition = false;
        }
        long dialogY;
        if (mIsCustomPositionYFromBottomOfWindowToBottomOfDialog) {
            // Inverts the stored distance: 794 - 494 - 200 = 100 again. If the dialog height drops
            // to 150, y becomes 144 and the bottom stays at 294.
            dialogY = allowedArea.getHeight() - mCustomPositionY - dialogHeight;
            dialogY = Math.min(allowedArea.getY2() - dialogHeight, dialogY);
            dialogY = Math.max(allowedArea.getY(), dialogY);
            // With the bottom anchored, only the top edge is set to resize.
            mResizableCellWidget.setVerticalResizeMode(VertResizeMode.TOP);
        } else {
            // With a top anchor, only the bottom is clamped, so a dialog taller than the area is
            // not pulled above its stored top.
            dialogY = mCustomPositionY;
            dialogY = Math.min(allowedArea.getY2() - dialogHeight, dialogY);
            mResizableCellWidget.setVerticalResizeMode(VertResizeMode.BOTTOM);
        }
        // Clamps right, then left, so the left edge wins for a dialog wider than the area. The
        // result is written back, so the clamped x persists for later layouts.
        if (mCustomPositionX + dialogWidth > allowedArea.getX2()) {
            mCustomPositionX = allowedArea.getX2() - dialogWidth;
        }
        if (mCustomPositionX < allowedArea.getX()) {
            mCustomPositionX = allowedArea.getX();
        }
        setDialogPosition(mCustomPositionX, dialogY, dialogWidth, dialogHeight);
    }

    /**
     * Sets the bounds and picks the horizontal resize edge. Resizing is from the left when the
     * dialog touches the right edge of the allowed area and is not at its left edge, otherwise
     * from the right.
     */
    private void setDialogPosition(long x, long y, long width, long height) {
        final LongRectangle allowedArea = getAllowedArea();
        mResizableCellWidget.setHorizontalResizeMode(
                (x + width >= allowedArea.getX2() && x > allowedArea.getX()) ? HorizResizeMode.LEFT : HorizResizeMode.RIGHT);
        mResizableCellWidget.setBounds(x, y, width, height);
    }

    private void updateConnectionLine() {
        LongRectangle dialogBounds = null;
        // The dialog bounds are shrunk by the border margin to get the visible panel rectangle; a
        // hidden panel leaves them null, which suppresses the line.
        if (mChildPanel.isShown()) {
            dialogBounds = mResizableCellWidget.getBounds();
            dialogBounds.shrink(dipToPixel(DIALOG_RESIZABLE_FROM_OUTSIDE_AMOUNT));
        }
        // mInsertionAreaInWindow is only non-null while mPopupInsertLocation is non-null, so the
        // last call cannot hit a missing location. The line is drawn only when dialog and area do
        // not intersect.
        final boolean shouldShowConnection = dialogBounds != null && mInsertionAreaInWindow != null && !mInsertionAreaInWindow.isEmpty()
                && !mInsertionAreaInWindow.intersects(dialogBounds) && mPopupInsertLocation.shouldShowConnectionLine();
        mConnectionWidget.setIsVisible(shouldShowConnection);
        if (shouldShowConnection) {
            // The connection widget spans the whole overlay, so its points are given in overlay
            // coordinates.
            mConnectionWidget.setBounds(0, 0, getWidth(), getHeight());
            // The insertion end sits at most 27 dip into the area, or at its horizontal middle
            // when narrower. Example: width 40 gives 20, width 200 gives 27 (at one pixel per
            // dip).
            final long insertX = mInsertionAreaInWindow.getX() + Math.min(mInsertionAreaInWindow.getWidth() / 2, dipToPixel(27));
            final long dialogX = dialogBounds.getX() + dipToPixel(27);
            // When the area is fully below the dialog, the line runs from the dialog's bottom edge
            // down to the area's top edge.
            if (mInsertionAreaInWindow.getY() >= dialogBounds.getY2()) {
                mConnectionWidget.setConnectionPoints(dialogX, dialogBounds.getY2(), insertX, mInsertionAreaInWindow.getY());
            } else if (dialogBounds.getY() >= mInsertionAreaInWindow.getY2()) {
                mConnectionWidget.setConnectionPoints(dialogX, dialogBounds.getY(), insertX, mInsertionAreaInWindow.getY2());
            } else {
                // When the two rectangles overlap vertically, they sit side by side, and a
                // horizontal line is drawn at the middle of their shared vertical range.
                final long overlapY = Math.max(dialogBounds.getY(), mInsertionAreaInWindow.getY());
                final long overlapY2 = Math.min(dialogBounds.getY2(), mInsertionAreaInWindow.getY2());
                assert GuiToolkitCoreProject.nick(overlapY <= overlapY2);
                // The halving is long division before widening to double. Example: an overlap from
                // 100 to 151 gives 100 + 25 = 125.
                final double insertionAreaCenterY = overlapY + (overlapY2 - overlapY) / 2;
                if (dialogBounds.getX2() <= mInsertionAreaInWindow.getX()) {
                    mConnectionWidget.setConnectionPoints(dialogBounds.getX2(), insertionAreaCenterY, mInsertionAreaInWindow.getX(),
                            insertionAreaCenterY);
                } else {
                    assert GuiToolkitCoreProject.nick(dialogBounds.getX() > mInsertionAreaInWindow.getX2());
                    mConnectionWidget.setConnectionPoints(mInsertionAreaInWindow.getX2(), insertionAreaCenterY, dialogBounds.getX(),
                            insertionAreaCenterY);
                }
            }
        }
    }

    /**
     * Shrinks the user-defined width to the available space and later grows it back. The width to
     * restore is saved in mUserDefinedWidth, and mResizedWidth (-1 when nothing is shrunk) records
     * the width this method set last.
     */
    private void resizeDialogWidthToFitSpaceAvailable(long spaceAvailable) {
        if (spaceAvailable < mResizableCellWidget.getEffectivePreferredWidth()) {
            // The original width is saved only at the first shrink, so repeated shrinking does not
            // overwrite it with an already reduced value.
            if (mResizedWidth == -1) {
                mUserDefinedWidth = mResizableCellWidget.getUserDefinedPixelWidth();
            }
            mResizableCellWidget.setUserDefinedPixelWidth(spaceAvailable);
            // Reading the value back from the cell makes the later equality test compare against
            // what the cell actually stores.
            mResizedWidth = mResizableCellWidget.getUserDefinedPixelWidth();
        } else if (mResizedWidth != -1 && mResizableCellWidget.getUserDefinedPixelWidth() == mResizedWidth) {
            final long expandedWidth = Math.min(spaceAvailable, mUserDefinedWidth);
            mResizableCellWidget.setUserDefinedPixelWidth(expandedWidth);
            if (expandedWidth == mUserDefinedWidth) {
                mResizedWidth = -1;
            } else {
                mResizedWidth = mResizableCellWidget.getUserDefinedPixelWidth();
            }
        }
    }

    /**
     * Same shrink-and-restore bookkeeping as the width method, kept in mUserDefinedHeight and
     * mResizedHeight.
     */
    private void resizeDialogHeightToFitSpaceAvailable(long spaceAvailable) {
        if (spaceAvailable < mResizableCellWidget.getEffectivePreferredHeight()) {
            if (mResizedHeight == -1) {
                mUserDefinedHeight = mResizableCellWidget.getUserDefinedPixelHeight();
            }
            mResizableCellWidget.setUserDefinedPixelHeight(spaceAvailable);
            mResizedHeight = mResizableCellWidget.getUserDefinedPixelHeight();
        } else if (mResizedHeight != -1 && mResizableCellWidget.getUserDefinedPixelHeight() == mResizedHeight) {
            final long expandedHeight = Math.min(spaceAvailable, mUserDefinedHeight);
            mResizableCellWidget.setUserDefinedPixelHeight(expandedHeight);
            if (expandedHeight == mUserDefinedHeight) {
                mResizedHeight = -1;
            } else {
                mResizedHeight = mResizableCellWidget.getUserDefinedPixelHeight();
            }
        }
    }

    /**
     * Shows this popup overlay on the glass pane, covering the whole window.
     */
    public void showPopup() {
        // Whenever the glass pane lays out, the callback stretches the overlay over the whole
        // glass pane.
        mTopLevelWidget.getGlassPane().addChildWidget(this, new GlassPaneWidget.LayoutCallback() {

            @Override
            public void layout(Widget widget) {

                assert GuiToolkitCoreProject.nick(widget == PopupInsertOverlayWidget.this);
                final long windowWidth = mTopLevelWidget.getGlassPane().getWidth();
                final long windowHeight = mTopLevelWidget.getGlassPane().getHeight();
                widget.setBounds(0, 0, windowWidth, windowHeight);
            }

        });
        // The panel takes keyboard focus as soon as the popup is shown.
        mChildPanel.requestFocus();
    }

    /**
     * Area of the glass pane, inset by a small margin, in which the dialog may be placed.
     */
    public LongRectangle getAllowedArea() {
        final GlassPaneWidget glassPane = mTopLevelWidget.getGlassPane();
        final LongRectangle area = new LongRectangle(0, 0, glassPane.getWidth(), glassPane.getHeight());
        // The 3 passed to shrink is raw pixels, not dip.
        area.shrink(3);
        return area;
    }

    /**
     * Gets the panel shown inside the dialog.
     */
    public Widget getChildPanel() {
        return mChildPanel;
    }

    /**
     * Hides this popup overlay and disposes it.
     */
    public void hidePopup() {
        assert GuiToolkitCoreProject.nick(getParentWidget() != null);
        assert GuiToolkitCoreProject.nick(getParentWidget() == mTopLevelWidget.getGlassPane());
        ((SingleChildWidget) mChildPanel.getParentWidget()).setChildWidget(null);
        assert GuiToolkitCoreProject.nick(mChildPanel.getParentWidget() == null);
        mTopLevelWidget.getGlassPane().removeChildWidget(this);
        // Disposal also removes the window layout listener.
        dispose();
    }

    @Override
    public TopLevelWidget getTopLevelWidget() {
        return mTopLevelWidget;
    }

    @Override
    protected void widgetShown() {
        // Paired with closedPopupOverlay in aboutToHideWidget.
        GUIApplication.getInstance().startedShowingPopupOverlay();
        super.widgetShown();
        final LongSize childSize = mChildPanel.getSize();
        // A zero panel size means the panel has not been laid out yet. Any dimension without a
        // user-defined size is then seeded from the bordered cell's preferred size, so later
        // shrinking and restoring start from a concrete value.
        if (childSize.getWidth() == 0 || childSize.getHeight() == 0) {
            if (mResizableCellWidget.getUserDefinedDipWidth() == 0) {
                final long initialWidth = mResizableCellWidget.getChildWidget().getEffectivePreferredWidth();
                mResizableCellWidget.setUserDefinedPixelWidth(initialWidth);
            }
            if (mResizableCellWidget.getUserDefinedDipHeight() == 0) {
                final long initialHeight = mResizableCellWidget.getChildWidget().getEffectivePreferredHeight();
                mResizableCellWidget.setUserDefinedPixelHeight(initialHeight);
            }
        }
    }

    @Override
    protected void aboutToHideWidget() {
        super.aboutToHideWidget();
        GUIApplication.getInstance().closedPopupOverlay();
    }

    /**
     * Every window layout change refetches the location; updatePopupInsertLocation invalidates
     * layout only when something relevant changed.
     */
    private void windowLayoutChanged() {
        updatePopupInsertLocation();
    }

    /**
     * Fetches the current location from the displayer and caches the insertion area for it. Layout
     * is invalidated when the location appears, disappears or its area changes, and the old area
     * is repainted so its highlight is redrawn.
     */
    private void updatePopupInsertLocation() {
        final PopupInsertLocation popupInsertLocation = mDialogDisplayer.getPopupInsertLocation(mTopLevelWidget);
        // onLocationShown fires only for a location that differs, by equals, from the cached one,
        // not on every refresh.
        if (popupInsertLocation != null && !popupInsertLocation.equals(mPopupInsertLocation)) {
            popupInsertLocation.onLocationShown();
        }
        if ((popupInsertLocation == null) != (mPopupInsertLocation == null)) {
            invalidateLayout();
        }
        mPopupInsertLocation = popupInsertLocation;
        if (popupInsertLocation != null) {
            final LongRectangle insertionArea = getClippedInsertionAreaInWindow(popupInsertLocation);
            assert GuiToolkitCoreProject.nick(insertionArea != null);
            if (mInsertionAreaInWindow == null || !mInsertionAreaInWindow.equals(insertionArea)) {
                invalidateLayout();
            }
            if (mInsertionAreaInWindow != null) {
                // Repaints the previous area before it is replaced, so the outline drawn there is
                // refreshed.
                repaint(mInsertionAreaInWindow);
            }
            mInsertionAreaInWindow = insertionArea;
        } else {
            if (mInsertionAreaInWindow != null) {
                repaint(mInsertionAreaInWindow);
            }
            mInsertionAreaInWindow = null;
        }
        // Tells layoutChildren it no longer needs to fetch the location itself.
        mHasUpdatedPopupInsertLocation = true;
        updateLocationsWhereAutomaticPlacementIsNotAllowed();
    }

    /**
     * Blocks automatic placement on one side when a blocker widget lies wholly on that side of the
     * insertion area. Blockers on both sides cancel out.
     */
    private void updateLocationsWhereAutomaticPlacementIsNotAllowed() {
        mDontAllowAutomaticPlacementAboveInsertionArea = false;
        mDontAllowAutomaticPlacementBelowInsertionArea = false;
        // We don't care about placement if there's no insertion area:
        if (mInsertionAreaInWindow == null) {
            return;
        }
        final List<PopupInsertOverlayBlocker> blockers = new ArrayList<PopupInsertOverlayBlocker>();
        WidgetUtilities.listOutermostVisibleWidgetsOfType(getTopLevelWidget(), PopupInsertOverlayBlocker.class, blockers);
        // A blocker entirely below the area blocks placement below, and one entirely above blocks
        // placement above; the continue keeps one blocker from setting both flags.
        for (final PopupInsertOverlayBlocker blocker : blockers) {
            final Widget widget = (Widget) blocker;
            final LongRectangle rect = new LongRectangle(widget.getPositionInRoot().getX(), widget.getPositionInRoot().getY(),
                    widget.getWidth(), widget.getHeight());
            if (rect.getY() > mInsertionAreaInWindow.getY2()) {
                mDontAllowAutomaticPlacementBelowInsertionArea = true;
                continue;
            }
            if (rect.getY2() < mInsertionAreaInWindow.getY()) {
                mDontAllowAutomaticPlacementAboveInsertionArea = true;
            }
        }
        // With both sides blocked, neither flag is kept, and layoutAutomaticPosition simply
        // compares the free space.
        if (mDontAllowAutomaticPlacementAboveInsertionArea && mDontAllowAutomaticPlacementBelowInsertionArea) {
            mDontAllowAutomaticPlacementAboveInsertionArea = false;
            mDontAllowAutomaticPlacementBelowInsertionArea = false;
        }
    }

    /**
     * Walks from the location's widget up to the content widget, translating the bounds into each
     * parent's coordinates. At each level they are clipped to the parent's area, widened by the
     * border distance, so the outline just outside a widget is not cut off.
     */
    private LongRectangle getClippedInsertionAreaInWindow(PopupInsertLocation popupInsertLocation) {

        // Matches the outer stroke width used in paintWidget.
        final double outlineWidth = 4;
        final LongRectangle bounds = popupInsertLocation.getAutoLayoutBounds(outlineWidth);
        final int distanceOutsideWidgetToPaintBorder = popupInsertLocation.getDistanceOutsideWidgetToPaintBorder(outlineWidth);
        final Widget widget = popupInsertLocation.getWidget();
        final TopLevelWidget topLevelWidget = widget.getTopLevelWidget();
        final Widget contentWidget = topLevelWidget.getContentWidget();

        assert GuiToolkitCoreProject.nick(widget.hasAncestorWidget(contentWidget));
        {
            Widget currentWidget = widget;
            Widget parentWidget = currentWidget.getParentWidget();
            // The loop also stops at a widget without a parent; the result is in content widget
            // coordinates.
            for (; currentWidget != contentWidget && parentWidget != null; currentWidget = parentWidget,
                    parentWidget = currentWidget.getParentWidget()) {
                bounds.translate(currentWidget.getX(), currentWidget.getY());
                bounds.setToIntersection(-distanceOutsideWidgetToPaintBorder, -distanceOutsideWidgetToPaintBorder,
                        parentWidget.getWidth() + distanceOutsideWidgetToPaintBorder * 2,
                        parentWidget.getHeight() + distanceOutsideWidgetToPaintBorder * 2);
            }
        }
        return bounds;
    }

    @Override
    protected MouseInteraction determineMouseInteraction(MouseButton button, double x, double y, Modifiers modifiers, int priorClickCount) {
        // Only an unmodified selection-button press inside the dialog cell starts a drag; every
        // other press goes to the base class.
        if (button == MouseButton.SELECTION && modifiers.equals(Modifiers.NONE)) {
            final DoublePoint posInDialog = WidgetUtilities.convertPosition(this, x, y, mResizableCellWidget);
            if (mResizableCellWidget.isInBounds(posInDialog)) {
                return new MoveDialogMouseInteraction();
            }
        }
        return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
    }

    @Override
    public TouchInteraction getTouchInteraction(double x, double y, Modifiers modifiers, DoubleRectangle contactArea,
            int priorClickCount) {
        // Unlike the mouse path, a touch inside the dialog cell starts a move regardless of
        // modifiers.
        final DoublePoint posInDialog = WidgetUtilities.convertPosition(this, x, y, mResizableCellWidget);
        if (mResizableCellWidget.isInBounds(posInDialog)) {
            return new MoveDialogTouchInteraction(this);
        }
        return super.getTouchInteraction(x, y, modifiers, contactArea, priorClickCount);
    }

    @Override
    protected void doRepaint(LongRectangle rectangle) {

        // Grows the repaint rectangle by the outline's outside distance, then clips it to the
        // overlay, so the outline pixels beyond the area are repainted too.
        if (mPopupInsertLocation != null) {
            rectangle.expand(mPopupInsertLocation.getDistanceOutsideWidgetToPaintBorder(4d));
            rectangle.setToIntersection(0, 0, getWidth(), getHeight());
        }
        super.doRepaint(rectangle);
    }

    @Override
    protected void paintWidget(GraphicsOutput g) {
        // Draws the highlight in two passes over the content widget: a 4-wide outer stroke, then a
        // 3-wide inner stroke on top of it.
        super.paintWidget(g);
        if (mPopupInsertLocation != null) {
            g.setColor(getColorTheme().getPopupInsertOuterStrokeColor().getColor(this));
            mInsertionAreaBorderPainter.setOutlineWidth(4d);
            mInsertionAreaBorderPainter.paintOverlays(g, mTopLevelWidget.getContentWidget(),
                    mPopupInsertLocation.getDistanceOutsideWidgetToPaintBorder(4d));
            g.setColor(getColorTheme().getPopupInsertInnerStrokeColor().getColor(this));
            mInsertionAreaBorderPainter.setOutlineWidth(3d);
            mInsertionAreaBorderPainter.paintOverlays(g, mTopLevelWidget.getContentWidget(),
                    mPopupInsertLocation.getDistanceOutsideWidgetToPaintBorder(3d));
            assert GuiToolkitCoreProject.nick(mInsertionAreaInWindow != null);
        }
    }

    /**
     * Drags the dialog with the mouse. The position is kept in doubles so fractional deltas add
     * up, and a press that barely moves still acts as a click.
     */
    private class MoveDialogMouseInteraction extends MouseInteraction {

        @Override
        public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers) {
            return GUIApplication.HAND_CURSOR;
        }

        @Override
        public boolean wantsMouseMoveEvents() {
            return true;
        }

        @Override
        protected void interactionStarted() {
            super.interactionStarted();
            // The drag starts from the cell's current position, not the pointer's.
            mNewDialogX = mResizableCellWidget.getX();
            mNewDialogY = mResizableCellWidget.getY();
        }

        @Override
        public void mouseButtonReleased(MouseButtonReleasedEvent event) {
            super.mouseButtonReleased(event);
            // Total movement under 8 dip counts as a click, so focus moves to the deepest
            // focusable widget under the pointer.
            if (event.getButton() == MouseButton.SELECTION
                    && getAccumulatedMouseMoveDistanceSinceStart() < PopupInsertOverlayWidget.this.dipToPixel(8)) {
                final Widget widget = PopupInsertOverlayWidget.this.getDeepestWidgetToFocusOnMouseButtonPress(MouseButton.SELECTION,
                        event.getX(), event.getY(), event.getModifiers());
                if (widget != null) {
                    widget.requestFocus();
                }
            }
        }

        @Override
        public void mouseMoved(MouseMovedEvent event) {
            // The dialog leaves automatic placement on the first move event.
            mHasDialogBeenMovedToCustomPosition = true;
            mNewDialogX += event.getDeltaX();
            mNewDialogY += event.getDeltaY();
            final LongRectangle allowedArea = PopupInsertOverlayWidget.this.getAllowedArea();
            // Pinned so the whole cell stays inside the allowed area.
            mNewDialogX = MathUtils.pinToRange(mNewDialogX, allowedArea.getX(),
                    allowedArea.getX2() - mResizableCellWidget.getWidth());
            mNewDialogY = MathUtils.pinToRange(mNewDialogY, allowedArea.getY(),
                    allowedArea.getY2() - mResizableCellWidget.getHeight());

            final long newX = Math.round(mNewDialogX);
            final long newY = Math.round(mNewDialogY);
            // Layout is invalidated only when the rounded position changes by at least one pixel;
            // layoutCustomPosition then consumes mDialogMovedToX and mDialogMovedToY.
            if (newX != mDialogMovedToX || newY != mDialogMovedToY) {
                mDialogMovedToX = newX;
                mDialogMovedToY = newY;
                mHasUserChangedCustomPosition = true;
                PopupInsertOverlayWidget.this.invalidateLayout();
            }
        }

        private double mNewDialogX;

        private double mNewDialogY;
    }

    /**
     * Touch counterpart of the mouse drag. Nothing moves until the pointer has travelled more than
     * 25 dip from the press, and only then is the interaction committed.
     */
    private class MoveDialogTouchInteraction extends TouchInteraction {

        protected MoveDialogTouchInteraction(final Widget widget) {
            super(widget);
        }

        @Override
        public void touchPressed(PointerPressedEvent event) {
            mNewDialogX = mResizableCellWidget.getX();
            mNewDialogY = mResizableCellWidget.getY();
        }

        @Override
        public void touchUpdate(PointerUpdateEvent event) {
            // 25 dip converted to pixels, so the threshold is the same physical distance on any
            // display density.
            final double threshold = 25 * PopupInsertOverlayWidget.this.getPixelsPerDIP();

            if (event.getDistanceMovedSincePressedInPixels() > threshold) {
                mHasMoved = true;
                mHasDialogBeenMovedToCustomPosition = true;
                mNewDialogX += event.getDeltaX();
                mNewDialogY += event.getDeltaY();
                final LongRectangle allowedArea = PopupInsertOverlayWidget.this.getAllowedArea();
                mNewDialogX = MathUtils.pinToRange(mNewDialogX, allowedArea.getX(),
                        allowedArea.getX2() - mResizableCellWidget.getWidth());
                mNewDialogY = MathUtils.pinToRange(mNewDialogY, allowedArea.getY(),
                        allowedArea.getY2() - mResizableCellWidget.getHeight());

                final long newX = Math.round(mNewDialogX);
                final long newY = Math.round(mNewDialogY);
                if (newX != mDialogMovedToX || newY != mDialogMovedToY) {
                    mDialogMovedToX = newX;
                    mDialogMovedToY = newY;
                    mHasUserChangedCustomPosition = true;
                    PopupInsertOverlayWidget.this.invalidateLayout();
                }
            }
        }

        @Override
        public InteractionResult touchReleased(PointerReleasedEvent event) {
            // Reports an action only if the dialog was actually dragged.
            return mHasMoved ? InteractionResult.HAD_ACTION : InteractionResult.HAD_NO_ACTION;
        }

        @Override
        public boolean isCommitted() {
            return mHasMoved;
        }

        private boolean mHasMoved = false;

        private double mNewDialogX;

        private double mNewDialogY;
    }

    /**
     * Dip gap subtracted from the allowed width and height during automatic placement.
     */
    private static final int MIN_GAP_INSIDE_WINDOW = 30;

    /**
     * Dip gap between the insertion area and the dialog edge facing it.
     */
    private static final int DIALOG_DISTANCE_FROM_INSERTION_AREA = 4;

    /**
     * Dip margin of the bordered cell around the panel; it is also used to shrink the cell bounds
     * down to the visible panel.
     */
    private static final int DIALOG_RESIZABLE_FROM_OUTSIDE_AMOUNT = 5;

    private PopupInsertDialogDisplayer mDialogDisplayer;

    /**
     * Null when the displayer reports no insertion location; the dialog is then centred and no
     * highlight is painted.
     */
    private PopupInsertLocation mPopupInsertLocation;

    /**
     * Insertion area in content widget coordinates. After each update it is non-null exactly when
     * mPopupInsertLocation is.
     */
    private LongRectangle mInsertionAreaInWindow;

    /**
     * Set by updateLocationsWhereAutomaticPlacementIsNotAllowed; this flag and the next are never
     * both true.
     */
    private boolean mDontAllowAutomaticPlacementAboveInsertionArea;

    private boolean mDontAllowAutomaticPlacementBelowInsertionArea;

    private TopLevelWidget mTopLevelWidget;

    private Widget mChildPanel;

    /**
     * Set by the first drag and never cleared, switching layout to layoutCustomPosition for good.
     */
    private boolean mHasDialogBeenMovedToCustomPosition;

    /**
     * Set when a drag changes the rounded position; cleared once layoutCustomPosition has turned
     * that position into the stored anchor.
     */
    private boolean mHasUserChangedCustomPosition;

    private long mDialogMovedToX;

    private long mDialogMovedToY;

    private long mCustomPositionX;

    /**
     * Holds either the top y or the distance from the allowed height to the dialog bottom,
     * depending on mIsCustomPositionYFromBottomOfWindowToBottomOfDialog.
     */
    private long mCustomPositionY;

    private boolean mIsCustomPositionYFromBottomOfWindowToBottomOfDialog;

    /**
     * -1 means no shrink is pending; see resizeDialogWidthToFitSpaceAvailable.
     */
    private long mUserDefinedWidth = -1;

    private long mResizedWidth = -1;

    private long mUserDefinedHeight = -1;

    private long mResizedHeight = -1;

    private ResizableCellWidget mResizableCellWidget;

    private final ConnectionWidget mConnectionWidget = ConnectionWidget.create();

    private final EventListener<TopLevelWidgetLayoutChangedEvent> mWindowLayoutChangedListener = event -> windowLayoutChanged();

    /**
     * False until the location has been fetched once, either by the first layout or by a window
     * layout change.
     */
    private boolean mHasUpdatedPopupInsertLocation;

    /**
     * Paints the highlight only over the location's widget. paintWidget calls it only while a
     * location exists, so mPopupInsertLocation is non-null here.
     */
    class PopupInsertOverlayPainter extends WidgetOverlayPainter {
        @Override
        protected boolean shouldPaintOverlay(Widget widget) {
            return widget == mPopupInsertLocation.getWidget();
        }

        @Override
        protected void paintOverlay(GraphicsOutput g, WidgetOverlayPainter overlayPainter, Widget widget, LongRectangle clipBounds) {
            mPopupInsertLocation.paintInsertionAreaHighlight(g, mOutlineWidth);
        }

        public void setOutlineWidth(double outlineWidth) {
            mOutlineWidth = outlineWidth;
        }

        /**
         * The default is replaced before each paint pass in paintWidget.
         */
        private double mOutlineWidth = 2d;

    }

    private final PopupInsertOverlayPainter mInsertionAreaBorderPainter = new PopupInsertOverlayPainter();

}
