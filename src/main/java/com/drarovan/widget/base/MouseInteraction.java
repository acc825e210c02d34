package com.drarovan.widget.base;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.popup.SimplePopupPositioner;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

/**
 * Some widgets can be interacted with by moving the mouse while a mouse button is pressed.
 * <p>
 * This class receives mouse move events ({@link #dispatchMouseMoved}), and automatically stops on mouse release.
 * <p>
 * Interactions also show descriptions of the interactions that you can perform. For that, override
 * {@link #getClickDescription} and/or {@link #getDragDescription} as appropriate. If those descriptions differ
 * when pressing different modifier combinations, also override {@link #collectDragModifierToggles}.
 * <p>
 * The interaction will stop on mouse release if {@link #mouseButtonReleased} has not explicitly been overridden.
 */
@SuppressWarnings({"SameReturnValue", "WeakerAccess"})
public abstract class MouseInteraction implements MouseOrTouchInteraction, LocalizationKeySource {
    // Instances start unbound; init must run before anything that reads mWidget, such as start,
    // getDisplay or the tooltip methods.
    protected MouseInteraction() {
    }

    // Binds the interaction once; the first assert rejects a second init on the same instance. A
    // non-null modifiers value is required because isSameAs calls equals on it.
    public void init(Widget widget, MouseButton mouseButton, double x, double y, Modifiers modifiers) {
        assert GuiToolkitCoreProject.nick(mWidget == null);
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(modifiers != null);
        mWidget = widget;
        mMouseButton = mouseButton;
        mX = x;
        mY = y;
        mModifiers = modifiers;
        // An auto-scroll widget set before init is kept; otherwise it defaults to the bound
        // widget.
        if (mAutoScrollInnerWidget == null) {
            mAutoScrollInnerWidget = widget;
        }
    }

    final boolean hasBeenInitialized() {
        return mWidget != null;
    }

    public final MouseButton getMouseButton() {
        return mMouseButton;
    }

    public final double getX() {
        return mX;
    }

    public final double getY() {
        return mY;
    }

    public final Modifiers getModifiers() {
        return mModifiers;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Requiring the exact runtime class means two different subclasses never compare equal
        // even when their base fields match.
        if (object == null || object.getClass() != getClass()) {
            return false;
        }
        // Subclasses with extra state extend the comparison by overriding isSameAs.
        return isSameAs((MouseInteraction)object);
    }

    //noinspection OverlyComplexBooleanExpression
    protected boolean isSameAs(MouseInteraction object) {
        // The press position is compared with exact double equality.
        return mWidget == object.mWidget && mMouseButton == object.mMouseButton && mX == object.mX
                && mY == object.mY && mModifiers.equals(object.mModifiers);
    }

    // The widget is told first, so it can prepare before the display takes over the interaction.
    public void start(MouseButton mouseButton, Modifiers modifiers) {
        mWidget.aboutToStartMouseInteraction(this);
        mWidget.getDisplay().startMouseInteraction(this, mouseButton, modifiers);
    }

    // Searches every display for the one currently running this interaction and stops only that
    // one. It does nothing when no display reports this as current.
    public void stop() {
        for (ApplicationDisplay display : GUIApplication.getInstance().getDisplays()) {
            if (display.getCurrentMouseInteraction() == this) {
                display.stopMouseInteraction();
                break;
            }
        }
    }

    /**
     * Called if we're about to show a context menu. This default implementation does nothing.
     *
     * @param x the X coordinate at which to show the context menu
     * @param y the Y coordinate at which to show the context menu
     */
    @SuppressWarnings("UnusedParameters")
    protected void aboutToShowContextMenu(double x, double y) {
    }

    protected void willStartOnLeftPress(Modifiers modifiers) {
        getWidget().willStartMouseInteractionOnLeftPress(this);
        showTooltip(modifiers);
    }

    protected void willNoLongerStartOnLeftPress() {
        assert GuiToolkitCoreProject.nick(getWidget() != null);
        assert GuiToolkitCoreProject.nick(getWidget().isShown());
        getWidget().willNoLongerStartMouseInteractionOnLeftPress(this);
        hideTooltip();
    }

    // A null or empty tooltip is skipped here because the three-argument showTooltip asserts it is
    // non-empty.
    protected void showTooltip(Modifiers modifiers) {
        String tooltip = getTooltip(modifiers);
        if (tooltip == null || tooltip.isEmpty()) {
            return;
        }
        showTooltip(tooltip, getTooltipPreferredCharWidth(), getTooltipPositioner(getX(), getY()));
    }

    // Unlike showTooltip(Modifiers), this places the tooltip at the current event position rather
    // than the press position.
    protected void showDragTooltip(MouseMovedEvent event) {
        String dragTooltip = getDragTooltip(event);
        if (dragTooltip == null || dragTooltip.isEmpty()) {
            return;
        }
        showTooltip(dragTooltip, getDragTooltipPreferredCharWidth(),
                getDragTooltipPositioner(event.getX(), event.getY()));
    }

    /**
     * @param tooltip           the tooltip to show
     * @param preferredCharWidth see ApplicationDisplay.showTooltip
     * @param popupPositioner      to determine the position for the help popup
     */
    protected void showTooltip(String tooltip, int preferredCharWidth, PopupPositioner popupPositioner) {
        assert GuiToolkitCoreProject.nick(tooltip != null);
        assert GuiToolkitCoreProject.nick(!tooltip.isEmpty());
        Widget widget = getWidget();
        widget.getDisplay().showTooltip(tooltip, preferredCharWidth, popupPositioner);
        // The flag lets hideTooltip leave alone a tooltip that this interaction did not show.
        mIsShowingTooltip = true;
    }

    protected void hideTooltip() {
        if (mIsShowingTooltip) {
            getWidget().getDisplay().hideTooltip();
            mIsShowingTooltip = false;
        }
    }

    // Click and drag descriptions are added independently, and a null description adds no entry.
    // Modifier toggles are collected only when the collector asks for them.
    public final void collectInteractionDescriptions(double x, double y, MouseButton mouseButton,
                                                     Modifiers modifiers, int numConsecutiveMouseClicks,
                                                     InteractionDescriptions interactionDescriptions) {
        String clickDescription = getClickDescription(x, y, modifiers);
        if (clickDescription != null) {
            interactionDescriptions.addClickAction(clickDescription, mouseButton, modifiers,
                    numConsecutiveMouseClicks);
        }
        String dragDescription = getDragDescription(x, y, modifiers);
        if (dragDescription != null) {
            interactionDescriptions.addDragAction(dragDescription, mouseButton, modifiers, numConsecutiveMouseClicks);
        }
        if (interactionDescriptions.wantToggles()) {
            collectDragModifierToggles(interactionDescriptions);
        }
    }

    public String getClickDescription(double x, double y, Modifiers modifiers) {
        return null;
    }

    public String getDragDescription(double x, double y, Modifiers modifiers) {
        return null;
    }

    public void collectDragModifierToggles(InteractionDescriptions interactionDescriptions) {
    }

    public ApplicationDisplay getDisplay() {
        return mWidget.getDisplay();
    }

    public void cancel() {
        stop();
    }

    public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers) {
        return null;
    }

    protected String getTooltip(Modifiers modifiers) {
        return null;
    }

    protected int getTooltipPreferredCharWidth() {
        return 50;
    }

    /**
     * Get the positioner which determines the position for the tooltip popup, slightly offset from the mouse cursor.
     * <p>
     * You can override this for custom tooltip positions.
     *
     * @param mouseX the X coordinate of the mouse cursor.
     * @param mouseY the Y coordinate of the mouse cursor.
     * @return the popup positioner to show the popup.
     */
    protected PopupPositioner getTooltipPositioner(double mouseX, double mouseY) {
        // Places the tooltip 12 right and 8 below the cursor in screen coordinates. The casts
        // truncate, so a widget at (100, 200) with the mouse at (10.7, 5.2) gives (122, 213).
        LongPoint positionOnScreen = getWidget().getPositionOnScreen();
        TopLevelWidget topLevelWidget = mWidget.getTopLevelWidget();
        assert GuiToolkitCoreProject.nick(topLevelWidget != null);
        // Touch scaling is used only when a top-level widget exists and is in touch mode, so the
        // null case still yields a positioner.
        boolean shouldUseTouchScalingFactor = topLevelWidget != null && topLevelWidget.isInTouchMode();
        return new SimplePopupPositioner(
            mWidget.getDisplay(),
            positionOnScreen.getX() + (long)mouseX + 12,
            positionOnScreen.getY() + (long)mouseY + 8,
            shouldUseTouchScalingFactor
        );
    }

    /**
     * Override this if you want a different tooltip while the user is dragging a mouse button. When overriding this also
     * override {@link #getDragTooltipPreferredCharWidth} and {@link #getDragTooltipPositioner} as appropriate.
     *
     * @param event your interaction should react to.
     * @return the drag tooltip or null to not show a drag tooltip at all
     */
    @SuppressWarnings("UnusedParameters")
    protected String getDragTooltip(MouseMovedEvent event) {
        return getTooltip(event.getModifiers());
    }

    protected int getDragTooltipPreferredCharWidth() {
        return getTooltipPreferredCharWidth();
    }

    protected PopupPositioner getDragTooltipPositioner(double mouseX, double mouseY) {
        return getTooltipPositioner(mouseX, mouseY);
    }

    public MouseCursorStyle getMouseDragCursorStyle(double x, double y, Modifiers modifiers) {
        return getMouseCursorStyle(x, y, modifiers);
    }

    @SuppressWarnings("UnusedParameters")
    public String getDragHoverInfoTitle(double x, double y) {
        return null;
    }

    @SuppressWarnings("UnusedParameters")
    public String getDragHoverInfoDescription(double x, double y) {
        return null;
    }

    @Override
    public Widget getWidget() {
        return mWidget;
    }

    public void mouseButtonPressed(MouseButtonPressedEvent event) {
    }

    // Stops only when the last button is released; releasing one of two pressed buttons keeps the
    // interaction running.
    public void mouseButtonReleased(MouseButtonReleasedEvent event) {
        if (!event.getMouseButtons().areAnyButtonsPressed()) {
            stop();
        }
    }

    // Has two modes. In speed-adjusting mode the cursor is detached from physical movement, and
    // the event gets a virtual position: the press position plus the adjusted deltas, clamped to
    // the widget. In the other mode the raw deltas are only accumulated.
    final void dispatchMouseMoved(MouseMovedEvent event) {
        double physicalDeltaX = event.getDeltaX();
        double physicalDeltaY = event.getDeltaY();
        // Absolute devices always use the raw branch. Once adjusting has begun it continues even
        // if wantsToAdjustMouseMoveSpeed later returns false, until interactionStopped reconnects
        // the cursor.
        if ((mIsAdjustingMouseMoveSpeed || wantsToAdjustMouseMoveSpeed()) && !event.isAbsoluteDevice()) {
            if (!mIsAdjustingMouseMoveSpeed) {
                getDisplay().getDisplay().setIsMouseCursorDisconnectedFromMouseMoves(true);
                mIsAdjustingMouseMoveSpeed = true;
            }
            double actualDeltaX = calculateMouseMoveDeltaX(event);
            mMouseMoveDeltaXSinceStart += actualDeltaX;
            double actualDeltaY = calculateMouseMoveDeltaY(event);
            mMouseMoveDeltaYSinceStart += actualDeltaY;
            mAccumulatedMouseMoveDistanceSinceStart += Math.sqrt(actualDeltaX * actualDeltaX
                    + actualDeltaY * actualDeltaY);
            // The per-axis distances use the event's DIP deltas rather than the adjusted ones, so
            // they follow physical travel even when the speed is scaled.
            mAccumulatedMouseMoveDipXDistanceSinceStart += Math.abs(event.getDIPDeltaX());
            mAccumulatedMouseMoveDipYDistanceSinceStart += Math.abs(event.getDIPDeltaY());
            // For example, a press at x = 50 in a widget 100 wide, with adjusted deltas summing to
            // 80, gives adjustedX = 100 after clamping.
            double adjustedX = validateMouseMoveX(mX + (wantsToKeepMouseCursorStillWhenMovingHorizontally() ? 0
                : mMouseMoveDeltaXSinceStart));
            double adjustedY = validateMouseMoveY(mY + (wantsToKeepMouseCursorStillWhenMovingVertically() ? 0
                : mMouseMoveDeltaYSinceStart));
            event.setAdjustedPosition(adjustedX, adjustedY, actualDeltaX, actualDeltaY);
        } else {
            mMouseMoveDeltaXSinceStart += physicalDeltaX;
            mMouseMoveDeltaYSinceStart += physicalDeltaY;
            mAccumulatedMouseMoveDistanceSinceStart += Math.sqrt(physicalDeltaX * physicalDeltaX
                    + physicalDeltaY * physicalDeltaY);
            mAccumulatedMouseMoveDipXDistanceSinceStart += Math.abs(physicalDeltaX);
            mAccumulatedMouseMoveDipYDistanceSinceStart += Math.abs(physicalDeltaY);
        }
        // The subclass handles the move before the drag tooltip is fetched, so the tooltip
        // reflects any state it just updated.
        mouseMoved(event);
        showDragTooltip(event);
    }

    // Subclasses that return true from wantsMouseMoveEvents must override this, because the
    // default only asserts.
    public void mouseMoved(MouseMovedEvent event) {
        assert GuiToolkitCoreProject.nick(wantsMouseMoveEvents());
    }

    public boolean wantsMouseMoveEvents() {
        return false;
    }

    /**
     * Called when the user presses hard enough to trigger a force touch.
     *
     * @param x         the X coordinate of the mouse pointer
     * @param y         the Y coordinate of the mouse pointer
     * @param modifiers the modifiers that are currently pressed
     */
    @SuppressWarnings("UnusedParameters")
    public void onForceTouch(double x, double y, Modifiers modifiers) {
    }

    @SuppressWarnings("UnusedParameters")
    public void onForcePressure(double x, double y, Modifiers modifiers, int numStages, double forcePressure) {
    }

    protected boolean wantsToAdjustMouseMoveSpeed() {
        return false;
    }

    /**
     * Only used when {@link #wantsToAdjustMouseMoveSpeed()} returns true.
     *
     * @return whether the mouse cursor should stay at its start X position instead of following the horizontal
     * mouse movement.
     */
    protected boolean wantsToKeepMouseCursorStillWhenMovingHorizontally() {
        assert GuiToolkitCoreProject.nick(wantsToAdjustMouseMoveSpeed());
        return false;
    }

    /**
     * Only used when {@link #wantsToAdjustMouseMoveSpeed()} returns true.
     *
     * @return whether the mouse cursor should stay at its start Y position instead of following the vertical
     * mouse movement.
     */
    protected boolean wantsToKeepMouseCursorStillWhenMovingVertically() {
        assert GuiToolkitCoreProject.nick(wantsToAdjustMouseMoveSpeed());
        return false;
    }

    /**
     * For finer control you can override this function to return a smaller or larger number in order to let the mouse
     * move slower or faster.
     * <p>
     * Default implementation returns {@link MouseMovedEvent#getDeltaX()}.
     *
     * @param event the mouse move event
     * @return the X delta to apply to x in {@link #dispatchMouseMoved}.
     */
    @SuppressWarnings("UnusedParameters")
    protected double calculateMouseMoveDeltaX(MouseMovedEvent event) {
        assert GuiToolkitCoreProject.nick(wantsToAdjustMouseMoveSpeed());
        return event.getDeltaX();
    }

    /**
     * @see #calculateMouseMoveDeltaX
     */
    @SuppressWarnings("UnusedParameters")
    protected double calculateMouseMoveDeltaY(MouseMovedEvent event) {
        assert GuiToolkitCoreProject.nick(wantsToAdjustMouseMoveSpeed());
        return event.getDeltaY();
    }

    // Clamps to the closed range [0, width] of the widget.
    protected double validateMouseMoveX(double x) {
        assert GuiToolkitCoreProject.nick(wantsToAdjustMouseMoveSpeed());
        return MathUtils.pinToRange(x, 0, getWidget().getWidth());
    }

    protected double validateMouseMoveY(double y) {
        assert GuiToolkitCoreProject.nick(wantsToAdjustMouseMoveSpeed());
        return MathUtils.pinToRange(y, 0, getWidget().getHeight());
    }

    public double getMouseMoveDeltaXSinceStart() {
        return mMouseMoveDeltaXSinceStart;
    }

    public double getMouseMoveDeltaYSinceStart() {
        return mMouseMoveDeltaYSinceStart;
    }

    /**
     * @return the total distance that the mouse has moved since the interaction started.
     */
    public double getAccumulatedMouseMoveDistanceSinceStart() {
        return mAccumulatedMouseMoveDistanceSinceStart;
    }

    /**
     * @param orientation The orientation for the calculation of the mouse movement
     * @return the distance that the mouse has moved since the interaction started for the given orientation.
     */
    public double getAccumulatedMouseMoveDipDistanceSinceStart(Orientation orientation) {
        if (orientation.isHorizontal()) {
            return mAccumulatedMouseMoveDipXDistanceSinceStart;
        } else {
            return mAccumulatedMouseMoveDipYDistanceSinceStart;
        }
    }

    public boolean canCompressMouseMoveEvents() {
        return true;
    }

    public boolean shouldAutoScroll() {
        return true;
    }

    public Widget getAutoScrollInnerWidget() {
        return mAutoScrollInnerWidget;
    }

    public void setAutoScrollInnerWidget(Widget autoScrollInnerWidget) {
        mAutoScrollInnerWidget = autoScrollInnerWidget;
    }

    public void mouseEntered() {
        assert GuiToolkitCoreProject.nick(wantsMouseEnterExitEvents());
    }

    public void mouseExited() {
        assert GuiToolkitCoreProject.nick(wantsMouseEnterExitEvents());
    }

    public boolean wantsMouseEnterExitEvents() {
        return false;
    }

    protected boolean wantsToPaint() {
        return false;
    }

    @SuppressWarnings("UnusedParameters")
    protected void paint(GraphicsOutput g) {
        assert GuiToolkitCoreProject.nick(wantsToPaint());
    }

    protected boolean wantsToPaintPreview() {
        return false;
    }

    @SuppressWarnings("UnusedParameters")
    protected void paintPreview(GraphicsOutput g) {
        assert GuiToolkitCoreProject.nick(wantsToPaintPreview());
    }

    /**
     * Called when a paint update for the preview may be necessary. The default implementation does nothing.
     *
     * @param context in which a paint update for your preview is going to be necessary
     */
    protected void schedulePreviewPaintUpdate(FramePaintContext context) {
        assert GuiToolkitCoreProject.nick(wantsToPaintPreview());
        assert GuiToolkitCoreProject.nick(getWidget().isShown());
    }

    // Nothing in this class resets the accumulators, so an instance is meant to run one
    // interaction only; these asserts catch movement recorded before start.
    protected void interactionStarted() {
        assert GuiToolkitCoreProject.nick(mMouseMoveDeltaXSinceStart == 0);
        assert GuiToolkitCoreProject.nick(mMouseMoveDeltaYSinceStart == 0);
    }

    protected void interactionStopped() {
        // The hook is cleared after it fires, so it runs at most once per registration.
        if (mMouseInteractionStoppedHook != null) {
            mMouseInteractionStoppedHook.mouseInteractionStopped();
            mMouseInteractionStoppedHook = null;
        }
        // Before the cursor is reattached, it is warped to the clamped virtual position so it
        // reappears where the drag ended. The keep-still flags must match the ones used during the
        // moves, or the cursor would jump.
        if (mIsAdjustingMouseMoveSpeed) {
            double adjustedX = validateMouseMoveX(mX + (wantsToKeepMouseCursorStillWhenMovingHorizontally()
                ? 0 : mMouseMoveDeltaXSinceStart));
            double adjustedY = validateMouseMoveY(mY + (wantsToKeepMouseCursorStillWhenMovingVertically()
                ? 0 : mMouseMoveDeltaYSinceStart));
            getWidget().moveMouseCursorTo(adjustedX, adjustedY);
            getDisplay().getDisplay().setIsMouseCursorDisconnectedFromMouseMoves(false);
            mIsAdjustingMouseMoveSpeed = false;
        }
        // The tooltip is hidden last, after the hook and cursor handling.
        hideTooltip();
    }

    public void setMouseInteractionStoppedHook(MouseInteractionStoppedHook mouseInteractionStoppedHook) {
        mMouseInteractionStoppedHook = mouseInteractionStoppedHook;
    }

    // The conversion registers itself as this instance's stop hook and calls init, so this must be
    // called on an instance that has not been initialized yet.
    public TouchInteraction convertToTouchInteraction(Widget widget, double x, double y, Modifiers modifiers) {
        return new MouseToTouchInteraction(widget, this, x, y, modifiers);
    }

    /**
     * The default is false.
     *
     * @return whether the display should set the focus to this interaction's widget as soon as the mouse button is
     * pressed.
     */
    public boolean shouldUpdateFocus() {
        return false;
    }

    /**
     * @return whether to allow changing the widget's focus after this interaction.
     */
    public boolean allowFocusChangeAfterInteraction() {
        return true;
    }

    // Keys are gathered by evaluating the descriptions at the press position and modifiers, under
    // separate click and drag groups.
    @Override
    public void visitLocalizationKeys(GroupedLocalizationKeysVisitor groupedLocalizationKeysVisitor) {
        groupedLocalizationKeysVisitor.beginGroup("Click Description", false);
        ResourceFilesLocalizationProvider.visitLocalizationKeysUsedBySupplier(groupedLocalizationKeysVisitor, () ->
                getClickDescription(mX, mY, mModifiers)
        );
        groupedLocalizationKeysVisitor.beginGroup("Drag Description", false);
        ResourceFilesLocalizationProvider.visitLocalizationKeysUsedBySupplier(groupedLocalizationKeysVisitor, () ->
                getDragDescription(mX, mY, mModifiers)
        );
    }

    private Widget mWidget;
    private Widget mAutoScrollInnerWidget;
    private MouseButton mMouseButton;
    private double mX;
    private double mY;
    private boolean mIsAdjustingMouseMoveSpeed;
    private double mMouseMoveDeltaXSinceStart;
    private double mMouseMoveDeltaYSinceStart;
    private double mAccumulatedMouseMoveDistanceSinceStart;
    private double mAccumulatedMouseMoveDipXDistanceSinceStart;
    private double mAccumulatedMouseMoveDipYDistanceSinceStart;
    private Modifiers mModifiers;
    private boolean mIsShowingTooltip;
    private MouseInteractionStoppedHook mMouseInteractionStoppedHook;
}
