/*
 * Stores a widget's grid cell (row and column) and its spans in its layout settings. When a widget
 * has no GridLayoutSettings, the static helpers read 0 for row and column and 1 for each span. The
 * field defaults match, so an allocated but untouched object reads the same as having none.
 * Setters allocate a GridLayoutSettings only when a value differs from its default, carrying over
 * the existing settings. Otherwise they change the stored object in place and invalidate layout
 * only on a real change.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.LayoutSettings;
import com.drarovan.widget.base.Widget;

public class GridLayoutSettings extends LayoutSettings {

  // can't be instantiated from outside - use static factory methods provided below
  protected GridLayoutSettings() {}

  private int mRow;

  /**
   * Returns the row where the item is positioned
   */
  public int getRow() {
    return mRow;
  }

  /**
   * Sets the row where the item is positioned.
   */
  public void setRow(int row) {
    this.mRow = row;
  }

  /**
   * Returns the number of rows the item occupies.
   */
  public int getRowSpan() {
    assert (GuiToolkitCoreProject.nick(mRowSpan >= 1));
    return mRowSpan;
  }

  /**
   * Sets the number of rows the item occupies.
   */
  public void setRowSpan(int rowSpan) {
    assert (GuiToolkitCoreProject.nick(rowSpan >= 1));
    this.mRowSpan = rowSpan;
  }

  private int mColumn;

  public int getColumn() {
    assert (GuiToolkitCoreProject.nick(mColumn >= 0));
    return mColumn;
  }

  public void setColumn(int column) {
    assert (GuiToolkitCoreProject.nick(column >= 0));
    this.mColumn = column;
  }

  public int getColumnSpan() {
    assert (GuiToolkitCoreProject.nick(mColumnSpan >= 1));
    return mColumnSpan;
  }

  public void setColumnSpan(int columnSpan) {
    assert (GuiToolkitCoreProject.nick(columnSpan >= 1));
    this.mColumnSpan = columnSpan;
  }


  //
  // static utility methods
  //

  public static int getColumn(Widget widget) {
    // Null settings, or settings of another type, read as column 0.
    LayoutSettings ls = widget.getLayoutSettings();
    if (ls instanceof GridLayoutSettings) {
      return ((GridLayoutSettings) ls).getColumn();
    }
    // note default must be same for non-allocated and allocated settings structure
    return 0;
  }

  /**
   * Example: setColumn(w, 0) on a widget with plain settings does nothing, while setColumn(w, 2)
   * installs new GridLayoutSettings copied from the old settings, with column 2.
   */
  public static void setColumn(Widget widget, int column) {
    Object ls = widget.getLayoutSettings();
    if (ls instanceof GridLayoutSettings) {
      GridLayoutSettings gls = (GridLayoutSettings) ls;
      // Skips both the write and the layout invalidation when the column is unchanged.
      if (gls.getColumn() != column) {
        gls.setColumn(column);
        widget.invalidateLayout();
      }
    }
    else if (column != 0) {
      // The replacement object is installed through setLayoutSettings; this path makes no
      // invalidateLayout call of its own.
      GridLayoutSettings gls = new GridLayoutSettings();
      if (ls != null) {
        // Keeps the widget's existing settings; a widget with no settings just gets the defaults
        // plus this column.
        gls.copy((LayoutSettings) ls);
      }
      gls.setColumn(column);
      widget.setLayoutSettings(gls);
    }
    // Holds on both paths, including column 0 with no grid settings, because the getter's default
    // is 0.
    assert (GuiToolkitCoreProject.nick(getColumn(widget) == column));
  }

  public static int getRow(Widget widget) {
    LayoutSettings ls = widget.getLayoutSettings();
    if (ls instanceof GridLayoutSettings) {
      return ((GridLayoutSettings) ls).getRow();
    }
    // note default must be same for non-allocated and allocated settings structure
    return 0;
  }

  public static void setRow(Widget widget, int row) {
    Object ls = widget.getLayoutSettings();
    if (ls instanceof GridLayoutSettings) {
      GridLayoutSettings gls = (GridLayoutSettings) ls;
      if (gls.getRow() != row) {
        gls.setRow(row);
        widget.invalidateLayout();
      }
    }
    else if (row != 0) {
      GridLayoutSettings gls = new GridLayoutSettings();
      if (ls != null) {
        gls.copy((LayoutSettings) ls);
      }
      gls.setRow(row);
      widget.setLayoutSettings(gls);
    }
    assert (GuiToolkitCoreProject.nick(getRow(widget) == row));
  }

  public static int getColumnSpan(Widget widget) {
    LayoutSettings ls = widget.getLayoutSettings();
    if (ls instanceof GridLayoutSettings) {
      return ((GridLayoutSettings) ls).getColumnSpan();
    }
    // note default must be same for non-allocated and allocated settings structure
    return 1;
  }

  /**
   * Follows the same pattern as setColumn, with 1 as the value that needs no allocation; the span
   * is checked before any settings are touched.
   */
  public static void setColumnSpan(Widget widget, int columnSpan) {
    assert (GuiToolkitCoreProject.nick(columnSpan >= 1));
    Object ls = widget.getLayoutSettings();
    if (ls instanceof GridLayoutSettings) {
      GridLayoutSettings gls = (GridLayoutSettings) ls;
      if (gls.getColumnSpan() != columnSpan) {
        gls.setColumnSpan(columnSpan);
        widget.invalidateLayout();
      }
    } else if (columnSpan != 1) {
      GridLayoutSettings gls = new GridLayoutSettings();
      if (ls != null) {
        gls.copy((LayoutSettings) ls);
      }
      gls.setColumnSpan(columnSpan);
      widget.setLayoutSettings(gls);
    }
    assert (GuiToolkitCoreProject.nick(getColumnSpan(widget) == columnSpan));
  }

  public static int getRowSpan(Widget widget) {
    LayoutSettings ls = widget.getLayoutSettings();
    if (ls instanceof GridLayoutSettings) {
      return ((GridLayoutSettings) ls).getRowSpan();
    }
    // note default must be same for non-allocated and allocated settings structure
    return 1;
  }

  public static void setRowSpan(Widget widget, int rowSpan) {
    assert (GuiToolkitCoreProject.nick(rowSpan >= 1));
    Object ls = widget.getLayoutSettings();
    if (ls instanceof GridLayoutSettings) {
      GridLayoutSettings gls = (GridLayoutSettings) ls;
      if (gls.getRowSpan() != rowSpan) {
        gls.setRowSpan(rowSpan);
        widget.invalidateLayout();
      }
    } else if (rowSpan != 1) {
      GridLayoutSettings gls = new GridLayoutSettings();
      if (ls != null) {
        gls.copy((LayoutSettings) ls);
      }
      gls.setRowSpan(rowSpan);
      widget.setLayoutSettings(gls);
    }
    assert (GuiToolkitCoreProject.nick(getRowSpan(widget) == rowSpan));
  }

  /**
   * A horizontal orientation selects the column; any other orientation selects the row.
   */
  public static int getGridPosition(Widget widget, Orientation o) {
    return o.isHorizontal() ? getColumn(widget) : getRow(widget);
  }

  public static int getGridSpan(Widget widget, Orientation o) {
    return o.isHorizontal() ? getColumnSpan(widget) : getRowSpan(widget);
  }

  /**
   * Spans start at 1 to match the static getters' default, while row and column rely on int's
   * default of 0.
   */
  private int mColumnSpan = 1;
  private int mRowSpan = 1;

}
