/*
 * Maps touch gestures on a list widget to three modes, chosen by the quadrant of the initial
 * swipe. Right opens a context menu, up or down scrolls the viewport, and left starts a drag when
 * the list has a drag handler. In scroll mode the work goes to a viewport helper built for the
 * list's vertically scrollable viewport. Menu and drag first make sure the pressed row is selected
 * so that they act on it. Updates and release do work only in scroll mode.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.geom.Orientation;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.dnd.QuadrantBasedTouchInteraction;
import com.drarovan.widget.dnd.ViewportQuadrantModeHandler;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.scroller.ViewportWidget;
import com.drarovan.widget.selection.ListSelection;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;

import java.util.List;

public class ListTouchInteraction extends QuadrantBasedTouchInteraction<ListTouchInteraction.Mode, AbstractListWidget> {
  
  enum Mode {
    SCROLL,
    DRAG,
    CONTEXT_MENU
  }
  
  /**
   * Created once per interaction. It handles scroll-mode start, updates, release and the scroll
   * icons.
   */
  private ViewportQuadrantModeHandler mViewportQuadrantModeHandler;
  
  public ListTouchInteraction(AbstractListWidget widget) {
    super(widget);
    mViewportQuadrantModeHandler = new ViewportQuadrantModeHandler(widget, ViewportWidget.getScrollableViewport(widget, Orientation.VERTICAL));
  }
  
  public Mode getModeForQuadrant(QuadrantBasedTouchInteraction.Quadrant quadrant) {
    switch (quadrant) {
      case RIGHT:
        return Mode.CONTEXT_MENU;
        
      case UP:
      case DOWN:
        return Mode.SCROLL;
        
      case LEFT:
        return getWidget().getDragHandler() != null ? Mode.DRAG : null;
        
      default:
        return null;
    }
  }
  
  protected String getIconName(Mode mode, QuadrantBasedTouchInteraction.AbstractQuadrant quadrant) {
    switch (mode) {
      case SCROLL:
        return mViewportQuadrantModeHandler.getIconName(quadrant);
        
      case DRAG:
        return "touch/start_drag.svg";
        
      case CONTEXT_MENU:
        return "touch/menu.svg";
    }
    return null;
  }
  
  /**
   * If the pressed row is already selected, the selection is left untouched, so a multi-selection
   * survives. Otherwise the selection becomes that single row. A press outside any row, or no
   * recorded press, changes nothing.
   */
  private void makeSureItemIsSelected() {
    if (mPressedEvent == null) {
      return;
    }
    
    Object pressedPath = getWidget().getItemAt(mPressedEvent.getX(), mPressedEvent.getY());
    ListSelection selection = getWidget().getSelection();
    
    if (pressedPath != null && !selection.isItemSelected(pressedPath)) {
      selection.moveCursorTo(pressedPath);
      selection.selectSingleItemAtCursor();
    }
  }
  
  @Override
  protected void selectedMode(Mode mode, PointerUpdateEvent event) {
    if (isMode(Mode.CONTEXT_MENU)) {
      makeSureItemIsSelected();
      getWidget().showContextMenu(event.getX(), event.getY(), event.getModifiers());
    }
    
    if (isMode(Mode.SCROLL)) {
      mViewportQuadrantModeHandler.onStart(mPressedEvent, event);
    }
    
    if (isMode(Mode.DRAG)) {
      makeSureItemIsSelected();
      startDragAndDrop(event, true);
    }
  }
  
  @Override
  protected void addDragData(LocalClipboardContents clipboardContents, boolean shouldCopyByDefault) {
    ListDragHandler dragHandler = getWidget().getDragHandler();
    if (dragHandler != null) {
      // The dragged data is the whole current selection, which is why drag mode selects the
      // pressed row first.
      dragHandler.addDragData((List<Object>)getWidget().getSelection().getSelectedItems().getValue(), clipboardContents);
    }
  }
  
  @Override
  protected void onUpdate(PointerUpdateEvent event) {
    if (isMode(Mode.SCROLL)) {
      mViewportQuadrantModeHandler.onUpdate(event);
    }
  }
  
  @Override
  protected TouchInteraction.InteractionResult onRelease(PointerReleasedEvent event, boolean hasShownMenu) {
    if (isMode(Mode.SCROLL)) {
      return mViewportQuadrantModeHandler.onRelease(event, hasShownMenu);
    }
    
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
    return !isMode(Mode.SCROLL);
  }
}
