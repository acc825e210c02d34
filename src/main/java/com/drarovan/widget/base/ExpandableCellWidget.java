package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.grid.Grid;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IExpandableCellWidget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.theme.AreaStyle;

/**
 * A Widget that contains exactly one child Widget.
 * 
 * Its sizes follow those of the child Widget, except that it may be made
 * expandable on either axis (see {@link #setIsHorizExpandable(boolean)
 * isHorizExpandable} and {@link #setIsVertExpandable(boolean)
 * isVertExpandable}).  On an expandable axis its maximum size is unbounded.
 */
public class ExpandableCellWidget
    extends ExpandableCellWidgetBase
    implements IExpandableCellWidget
{
  /**
   * Creates a default new ExpandableCellWidget.
   */
  public static ExpandableCellWidget create()
  {
    // The order matters: fields are set up first, then afterConstruction() runs, then the
    // invariant is asserted on the finished object.
    final ExpandableCellWidget object = new ExpandableCellWidget();
    object.initExpandableCellWidget();
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  /**
   * Initializes this widget and its properties.
   */
  protected void initExpandableCellWidget()
  {
    initSingleChildWidget();
    initExpandableCellWidgetProperties();
  }

  /**
   * Creates an ExpandableCellWidget for the given Widget and expandability
   * settings.
   */
  public static ExpandableCellWidget create(
      Widget child,
      boolean horizExpandable,
      boolean vertExpandable
  )
  {
    final ExpandableCellWidget cellWidget = create();
    // The child is set before the flags. A flag that differs from its default of false triggers
    // invalidateLayout() through the change hook.
    cellWidget.setChildWidget(child);
    cellWidget.setIsHorizExpandable(horizExpandable);
    cellWidget.setIsVertExpandable(vertExpandable);
    return cellWidget;
  }

  /**
   * Protected Constructor for subclasses.
   */
  protected ExpandableCellWidget()
  {
  }

  /**
   * Applies the background color of the given style.
   */
  public void configureFromAreaStyle(AreaStyle style)
  {
    setBackgroundColor(style.getBackgroundColor());
  }

  /** {@inheritDoc} */
  @Override
  public Grid getWidthQuantizationGrid(long width)
  {
    Grid grid = super.getWidthQuantizationGrid(width);
    // A grid from the superclass takes precedence. The child is consulted only when the superclass
    // returns null.
    if (grid == null) {
      final Widget w = getChildWidget();
      if (w != null) {
        // When expandable on this axis, the child's grid only applies up to
        // the child's maximum size.
        if (isHorizExpandable()) {
          final long maxWidth = w.getEffectiveMaximumWidth();
          // Past the child's maximum width the cell applies no grid. With a child maximum of 200,
          // width 150 uses the child's grid, while widths 200 and 300 return null.
          if (width < maxWidth) {
            grid = w.getWidthQuantizationGrid(width);
          }
        } else {
          grid = w.getWidthQuantizationGrid(width);
        }
      }
    }
    return grid;
  }

  /** {@inheritDoc} */
  @Override
  public Grid getHeightQuantizationGrid(long width)
  {
    Grid grid = super.getHeightQuantizationGrid(width);
    if (grid == null) {
      final Widget w = getChildWidget();
      if (w != null) {
        // When expandable on this axis, the child's grid only applies up to
        // the child's maximum size.
        if (isVertExpandable()) {
          final long maxHeight = w.getEffectiveMaximumHeight();
          // The argument is compared with the child's maximum height here, so callers pass a
          // height despite the parameter name.
          if (width < maxHeight) {
            grid = w.getHeightQuantizationGrid(width);
          }
        } else {
          grid = w.getHeightQuantizationGrid(width);
        }
      }
    }
    return grid;
  }

  /** {@inheritDoc} */
  @Override
  public ScrollBehavior getHorizontalScrollBehavior()
  {
    final Widget w = getChildWidget();
    if (w != null) {
      return w.getHorizontalScrollBehavior();
    }
    return super.getHorizontalScrollBehavior();
  }

  /** {@inheritDoc} */
  @Override
  public ScrollBehavior getVerticalScrollBehavior()
  {
    final Widget w = getChildWidget();
    if (w != null) {
      return w.getVerticalScrollBehavior();
    }
    return super.getVerticalScrollBehavior();
  }

  /** {@inheritDoc} */
  @Override
  protected void isHorizExpandableChanged(boolean oldValue)
  {
    super.isHorizExpandableChanged(oldValue);
    // Layout is invalidated after the superclass hook because calculateMaximumSize() reads the
    // expandability flags.
    invalidateLayout();
  }

  /** {@inheritDoc} */
  @Override
  protected void isVertExpandableChanged(boolean oldValue)
  {
    super.isVertExpandableChanged(oldValue);
    invalidateLayout();
  }

  /** {@inheritDoc} */
  @Override
  protected LongSize calculatePreferredSize()
  {
    final  Widget w = getChildWidget();
    LongSize result = null;
    // A missing child, or one that shouldLayout() rejects, gives a default-constructed LongSize
    // rather than null.
    if (w != null && shouldLayout(w)) {
      result = w.getEffectivePreferredSize();
    } else {
      result = new LongSize();
    }
    return result;
  }

  /** {@inheritDoc} */
  @Override
  protected LongSize calculateMinimumSize()
  {
    final Widget child = getChildWidget();
    LongSize result = null;
    if (child != null && shouldLayout(child)) {
      result = child.getEffectiveMinimumSize();
    } else {
      result = new LongSize();
    }
    return result;
  }

  /** {@inheritDoc} */
  @Override
  protected LongSize calculateMaximumSize()
  {
    // When both axes are expandable the child is not consulted at all.
    if (mIsHorizExpandable && mIsVertExpandable) {
      // No constraint.
      return LongSize.max();
    }

    final Widget child = getChildWidget();
    final LongSize result;
    if (child != null && shouldLayout(child)) {
      result = child.getEffectiveMaximumSize();
    } else {
      result = new LongSize();
    }

    //
    // Grow as necessary according to the settings.
    //
    if (mIsHorizExpandable) {
      // Long.MAX_VALUE marks the width as unbounded. Only the expandable axis is overwritten; the
      // other keeps the child's value.
      result.setWidth(Long.MAX_VALUE);
    }
    if (mIsVertExpandable) {
      result.setHeight(Long.MAX_VALUE);
    }
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public LongSize calculateUsefulMaximumSize()
  {
    final Widget child = getChildWidget();
    LongSize result = null;
    if (child != null && shouldLayout(child)) {
      // Unlike the maximum size, the useful maximum ignores the expandability flags and follows
      // the child alone.
      result = child.getUsefulMaximumSize();
    } else {
      result = new LongSize();
    }
    return result;
  }

  /** {@inheritDoc} */
  @Override
  protected void layoutChildren()
  {
    final Widget child = getChildWidget();
    if (child != null && shouldLayout(child)) {
      // Uses the same shouldLayout() test as the size calculations, so sizing and layout agree on
      // whether the child counts.
      WidgetLayoutUtilities.layout(child);
    }
  }

}
