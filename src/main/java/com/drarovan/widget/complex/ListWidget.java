/*
 * A vertical list in which every row has the same height, so positions and indices convert by
 * multiplying or dividing by the row height. Those conversions drive hit testing, row bounds and
 * the visible index range. The preferred height is row height times item count. Row height follows
 * the tree style while the widget has a top-level widget, and each change invalidates the visible
 * items.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.StandardItemSelectionActionTypes;
import com.drarovan.widget.complex.iface.IListWidget;
import com.drarovan.widget.theme.TreeStyle;

public class ListWidget extends ListWidgetBase implements IListWidget {
  public static ListWidget create() {
    ListWidget object = new ListWidget();
    object.initListWidget();
    object.afterConstruction();
    assert ComplexWidgetsModule.check(object.isInvariantValid());
    
    return object;
  }
  
  protected ListWidget() {
  }
  
  protected final void initListWidget() {
    super.initAbstractListWidget();
    initListWidgetProperties();
  }
  
  @Override
  public Orientation getListItemOrientation() {
    return Orientation.VERTICAL;
  }
  
  @Override
  public LongRectangle getItemIndexBounds(int index) {
    return new LongRectangle(0, getYForIndex(index), getWidth(), getRowHeight());
  }
  
  public long getYForIndex(int index) {
    assert GuiToolkitCoreProject.nick(index >= 0);
    
    return (long)index * mRowHeight;
  }
  
  /**
   * The cast truncates toward zero. For example, with a row height of 19, y = 40 gives 40 / 19 ≈
   * 2.1, which is index 2. Any y between -19 and 0 also yields 0.
   */
  public int getIndexForY(double y) {
    // all rows share the same height
    return (int)(y / mRowHeight);
  }
  
  @Override
  public Object getItemAt(double x, double y) {
    int index = getIndexForY(y);
    
    // A negative index or one past the last item gives null instead of an out-of-range lookup.
    return (index >= 0 && index < getItemCount()) ? getItemAt(index) : null;
  }
  
  /**
   * Minimum and maximum both use the preferred height, so the list cannot be stretched or squeezed
   * vertically. Only the width can vary, from 5 upward.
   */
  @Override
  protected LongSize calculateMinimumSize() {
    return new LongSize(5, getPreferredHeight());
  }
  
  @Override
  protected LongSize calculatePreferredSize() {
    long height = ((long)mRowHeight) * getItemCount();
    
    return new LongSize(200, height);
  }
  
  @Override
  protected LongSize calculateMaximumSize() {
    return new LongSize(Long.MAX_VALUE, getPreferredHeight());
  }
  
  @Override
  protected int calculateRowCount() {
    return getItemCount();
  }
  
  @Override
  protected int getFirstVisibleItemIndex(LongRectangle visibleArea) {
    return getIndexForY(visibleArea.getY());
  }
  
  @Override
  protected int getLastVisibleItemIndex(LongRectangle visibleArea) {
    return getIndexForY(visibleArea.getY2());
  }
  
  @Override
  public boolean isActionApplicable(Action action) {
    ActionType actionType = action.getActionType();
    
    // Moving to the previous or next item is not applicable when the cursor has no neighbour in
    // that direction. All other cases defer to the parent.
    if (actionType == StandardItemSelectionActionTypes.SELECT_PREVIOUS_ITEM && getSelection().getItemBeforeCursor() == null) {
      return false;
    }
    
    if (actionType == StandardItemSelectionActionTypes.SELECT_NEXT_ITEM && getSelection().getItemAfterCursor() == null) {
      return false;
    }
    
    return super.isActionApplicable(action);
  }
  
  @Override
  protected void updateFromTreeStyle(TreeStyle style) {
    super.updateFromTreeStyle(style);
    
    // The style's row height is converted from device-independent units to pixels, and it is
    // applied only while a top-level widget exists.
    if (getTopLevelWidget() != null) {
      setRowHeight((int)dipToPixel(getTreeStyle().getRowHeight()));
    }
  }
  
  @Override
  protected void rowHeightChanged(int oldValue) {
    super.rowHeightChanged(oldValue);
    invalidateVisibleItems();
  }
  
  public void setTreeStyle(String styleName) {
    super.setTreeStyle(getWidgetTheme().getTreeStyles().getStyleWithName(styleName));
  }
}
