/*
 * Maps touch gestures on a tree widget to modes by quadrant: up and down scroll, right opens the
 * context menu, and left starts a drag only when the widget has a drag handler. Scrolling is
 * delegated to a handler built on the widget's vertical scrollable viewport, which receives the
 * start, update and release events while the mode is SCROLL. Before a menu or a drag, the pressed
 * row is selected if it was not already, so the action applies to what the finger touched.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.geom.Orientation;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.dnd.QuadrantBasedTouchInteraction;
import com.drarovan.widget.dnd.ViewportQuadrantModeHandler;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.scroller.ViewportWidget;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;

public class TreeTouchInteraction extends QuadrantBasedTouchInteraction<TreeTouchInteraction.Mode, TreeWidget> {

	private ViewportQuadrantModeHandler mViewportQuadrantModeHandler;

	enum Mode {
		SCROLL, DRAG, CONTEXT_MENU
	}

	public TreeTouchInteraction(final TreeWidget pWidget) {
		super(pWidget);
		mViewportQuadrantModeHandler = new ViewportQuadrantModeHandler(pWidget,
				ViewportWidget.getScrollableViewport(pWidget, Orientation.VERTICAL));
	}

	@Override
	public Mode getModeForQuadrant(final Quadrant pQuadrant) {

		switch(pQuadrant) {
			case RIGHT: return Mode.CONTEXT_MENU;
			case DOWN: return Mode.SCROLL;

			// Returning null leaves the left quadrant without a mode when nothing can be dragged.
			case LEFT: return getWidget().getDragHandler() != null ? Mode.DRAG : null;
			case UP: return Mode.SCROLL;

			default: return null;
		}
	}

	@Override
	protected String getIconName(final Mode pMode, final AbstractQuadrant pQuadrant) {
		switch(pMode) {
			case SCROLL: return mViewportQuadrantModeHandler.getIconName(pQuadrant);
			case DRAG: return "touch/start_drag.svg";
			case CONTEXT_MENU: return "touch/menu.svg";
			default: return null;
		}
	}

	/**
	 * Uses the position of the initial press rather than the current pointer; if the pressed path
	 * is already selected, a multi-selection is kept as it is.
	 */
	private void makeSureItemIsSelected() {
		if (mPressedEvent == null) return;

		final TreePath pressedPath = getWidget().getPathAtLocation(mPressedEvent.getX(), mPressedEvent.getY());
		final TreeSelection selection = getWidget().getSelection();
		if (pressedPath != null && !selection.isItemSelected(pressedPath)) {
			selection.moveCursorTo(pressedPath);
			selection.selectSingleItemAtCursor();
		}
	}

	@Override
	protected void selectedMode(final Mode pMode, final PointerUpdateEvent pUpdateEvent) {
		// Branches on the current mode through isMode rather than on pMode.
		if (isMode(Mode.CONTEXT_MENU)) {
			makeSureItemIsSelected();
			getWidget().showContextMenu(pUpdateEvent.getX(), pUpdateEvent.getY(), pUpdateEvent.getModifiers());
		}

		if (isMode(Mode.SCROLL)) {
			mViewportQuadrantModeHandler.onStart(mPressedEvent, pUpdateEvent);
		}

		if (isMode(Mode.DRAG)) {
			makeSureItemIsSelected();
			startDragAndDrop(pUpdateEvent, true);
		}
	}

	@Override
	protected void addDragData(final LocalClipboardContents pClipboardContents, final boolean pShouldCopyByDefault) {
		final TreeDragHandler dragHandler = getWidget().getDragHandler();
		if (dragHandler != null) {
			// The paths handed over are the selection that makeSureItemIsSelected may have just
			// changed.
			dragHandler.addDragData(getWidget().getSelection().getSelectedItems().getValue(), pClipboardContents);
		}
	}

	@Override
	protected void onUpdate(final PointerUpdateEvent pUpdateEvent) {
		if (isMode(Mode.SCROLL)) {
			mViewportQuadrantModeHandler.onUpdate(pUpdateEvent);
		}
	}

	@Override
	protected TouchInteraction.InteractionResult onRelease(final PointerReleasedEvent pEvent, final boolean pHasShownMenu) {
		if (isMode(Mode.SCROLL)) {
			return mViewportQuadrantModeHandler.onRelease(pEvent, pHasShownMenu);
		}
		// Only scrolling reports a result of its own; every other mode yields HAD_NO_ACTION.
		return TouchInteraction.InteractionResult.HAD_NO_ACTION;
	}

	@Override
	protected void onMenuShown() {
		if (isMode()) {
			makeSureItemIsSelected();
		}
	}

	@Override
	protected boolean shouldPaintOverlay() {
		// The quadrant overlay is hidden only while scrolling.
		return !isMode(Mode.SCROLL);
	}

}
