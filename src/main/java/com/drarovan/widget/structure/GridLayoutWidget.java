/*
 * Container that places children in a grid whose row and column tracks are two GridRowsOrColumns
 * objects, mRows and mColumns. Each size hint pairs the column hint as width with the row hint as
 * height. Layout hands the height to the rows and the width to the columns. The list of children
 * taking part in layout is cached and cleared on invalidation, and corner hardness depends on
 * whether a child touches the grid's outer corners.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.iface.IGridLayoutWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class GridLayoutWidget extends GridLayoutWidgetBase implements IGridLayoutWidget {

  public static GridLayoutWidget create() {
    GridLayoutWidget object = new GridLayoutWidget();
    object.initGridLayoutWidget();
    object.afterConstruction();
    assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));
    return object;
  }

  protected GridLayoutWidget() {}

  protected final void initGridLayoutWidget() {
    initContainerWidget();
    initGridLayoutWidgetProperties();
  }

  protected LongSize calculatePreferredSize() {
    return new LongSize(
        mColumns.calculateSizeHint(ResizeHintType.PREFERRED_LENGTH),
        mRows.calculateSizeHint(ResizeHintType.PREFERRED_LENGTH)
    );
  }

  protected LongSize calculateMinimumSize() {
    return new LongSize(
        mColumns.calculateSizeHint(ResizeHintType.MINIMUM_LENGTH),
        mRows.calculateSizeHint(ResizeHintType.MINIMUM_LENGTH)
    );
  }

  protected LongSize calculateMaximumSize() {
    return new LongSize(
        mColumns.calculateSizeHint(ResizeHintType.MAXIMUM_LENGTH),
        mRows.calculateSizeHint(ResizeHintType.MAXIMUM_LENGTH)
    );
  }

  protected LongSize calculateUsefulMaximumSize() {
    return new LongSize(
        mColumns.calculateSizeHint(ResizeHintType.USEFUL_MAXIMUM_LENGTH),
        mRows.calculateSizeHint(ResizeHintType.USEFUL_MAXIMUM_LENGTH)
    );
  }

  protected void layoutChildren() {
    mRows.layout((int) getHeight());
    mColumns.layout((int) getWidth());
  }

  //
  // Widget collation
  //
  private List<Widget> mChildrenToLayout;

  protected List<Widget> getChildrenToLayout() {
    // Built on first use and kept until doInvalidateLayout clears it. The assertion checks the
    // cache against a fresh scan, so any change to the children, or to what shouldLayout returns,
    // must come with a layout invalidation.
    if (mChildrenToLayout == null) {
      mChildrenToLayout = determineChildrenToLayout();
    }
    assert (GuiToolkitCoreProject.nick(mChildrenToLayout.equals(determineChildrenToLayout())));
    return mChildrenToLayout;
  }

  private List<Widget> determineChildrenToLayout() {
    // No children yields the shared immutable empty list.
    if (mChildWidgets == null) {

      return Collections.EMPTY_LIST;
    }
    List<Widget> childrenToLayout = new ArrayList<Widget>(mChildWidgets.size());
    for (Widget child : mChildWidgets) {
      if (shouldLayout(child)) {
        childrenToLayout.add(child);
      }
    }
    return childrenToLayout;
  }

  /**
   * Writes the placement into the child's layout settings before attaching it; a span below 1
   * fails the setters' assertions.
   */
  public void addChildWidget(Widget child, int column, int row, int columnSpan, int rowSpan) {
    assert (GuiToolkitCoreProject.nick(column >= 0));
    assert (GuiToolkitCoreProject.nick(row >= 0));
    GridLayoutSettings.setColumn(child, column);
    GridLayoutSettings.setRow(child, row);
    GridLayoutSettings.setColumnSpan(child, columnSpan);
    GridLayoutSettings.setRowSpan(child, rowSpan);
    super.addChildWidget(child);
  }

  public void addChildWidget(Widget child, int column, int row) {
    addChildWidget(child, column, row, 1, 1);
  }

  /**
   * Replaces the inherited invalidation without calling it: it drops the cached child list and
   * invalidates both tracks.
   */
  protected void doInvalidateLayout() {
    mChildrenToLayout = null;
    mRows.invalidateLayout();
    mColumns.invalidateLayout();
  }

  /**
   * Runs only the inherited invalidation, leaving the child cache and the tracks as they are;
   * being package-private, it can be called only from this package.
   */
  void gridInvalidated() {
    super.doInvalidateLayout();
  }

  /**
   * Calls the inherited marking, then passes the mark on to both tracks.
   */
  protected void markLayoutAsInvalid() {
    super.markLayoutAsInvalid();
    mRows.markLayoutAsInvalid();
    mColumns.markLayoutAsInvalid();
  }

  protected GridRowsOrColumns createRows() {
    // Points the new track back at this grid through mContainerGrid.
    GridRowsOrColumns rows = GridRowsOrColumns.create(this);
    rows.mContainerGrid = this;
    return rows;
  }

  protected GridRowsOrColumns createColumns() {
    GridRowsOrColumns columns = GridRowsOrColumns.create(this);
    columns.mContainerGrid = this;
    return columns;
  }

  public EnumSet<Corner> getChildHardCorners(Widget childWidget) {
    // Every corner starts hard, and a corner turns soft only when the child's cell touches that
    // outer corner of the grid. Example: with 3 columns and 2 rows, a child at column 1, row 0
    // with column span 2 ends at column 3, so it loses only TOP_RIGHT.
    if (mInnerChildrenHaveHardCorners) {
      final EnumSet<Corner> corners = EnumSet.allOf(Corner.class);
      int column = GridLayoutSettings.getColumn(childWidget);
      int row = GridLayoutSettings.getRow(childWidget);
      int columnSpan = GridLayoutSettings.getColumnSpan(childWidget);
      int rowSpan = GridLayoutSettings.getRowSpan(childWidget);
      int columnCount = getColumns().getRowsOrColumns().size();
      int rowCount = getRows().getRowsOrColumns().size();
      if (column == 0 && row == 0) {
        corners.remove(Corner.TOP_LEFT);
      }
      if (column + columnSpan == columnCount && row == 0) {
        corners.remove(Corner.TOP_RIGHT);
      }
      if (column == 0 && row + rowSpan == rowCount) {
        corners.remove(Corner.BOTTOM_LEFT);
      }
      if (column + columnSpan == columnCount && row + rowSpan == rowCount) {
        corners.remove(Corner.BOTTOM_RIGHT);
      }
      return corners;
    } else
      return super.getChildHardCorners(childWidget);
  }

  public float getDefaultHorizAlignmentForChildWidgets() {
    return getColumns().getDefaultChildWidgetAlignment();
  }

  public float getDefaultVertAlignmentForChildWidgets() {
    return getRows().getDefaultChildWidgetAlignment();
  }

}
