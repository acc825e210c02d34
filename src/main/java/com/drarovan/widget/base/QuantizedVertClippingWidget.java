/*
 * Wraps one content widget and clips it vertically to a height rounded down to the content's own
 * height grid, so only whole grid steps are visible. The real child of this widget is an internal
 * clippable cell; getChildWidget and setChildWidget forward to that cell, so callers see only the
 * content. Preferred, maximum and useful maximum sizes come straight from the content, while the
 * minimum height is zero so a parent can shrink it freely.
 */
package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.QuantizationMode;
import com.drarovan.base.geom.grid.Grid;
import com.drarovan.widget.base.iface.IQuantizedVertClippingWidget;
import com.drarovan.widget.base.iface.IWidget;

public class QuantizedVertClippingWidget extends QuantizedVertClippingWidgetBase implements IQuantizedVertClippingWidget {
  /**
   * Initialisation must run before afterConstruction, and the invariant is checked only once both
   * are done.
   */
  public static QuantizedVertClippingWidget create() {
    final QuantizedVertClippingWidget object = new QuantizedVertClippingWidget();
    object.initQuantizedVertClippingWidget();
    object.afterConstruction();
    assert nick(object.isInvariantValid());
    return object;
  }

  public static QuantizedVertClippingWidget create(final Widget contents) {
    final QuantizedVertClippingWidget widget = create();
    widget.setChildWidget(contents);
    return widget;
  }

  protected QuantizedVertClippingWidget() {
  }

  /**
   * The cell never expands and clips only vertically, so the content keeps its width while its
   * height is cut to the cell's bounds.
   */
  protected final void initQuantizedVertClippingWidget() {
    super.initSingleChildWidget();
    initQuantizedVertClippingWidgetProperties();
    mClippingWidget.setIsHorizExpandable(false);
    mClippingWidget.setIsVertExpandable(false);
    mClippingWidget.setIsHorizClippable(false);
    mClippingWidget.setIsVertClippable(true);
    // super.setChildWidget is needed because the overridden setChildWidget would put the cell
    // inside itself.
    super.setChildWidget(mClippingWidget);
  }

  @Override
  protected void layoutChildren() {
    final Widget childWidget = getChildWidget();
    final long height = getHeight();
    final Grid grid = childWidget.getHeightQuantizationGrid(height);
    // For example, with a height of 100 and a grid of steps of 30 from 0, the quantized height is
    // 90; the cell gets 90 and the last 10 stay empty.
    final long quantizedHeight = (long)grid.getGridValue(height, QuantizationMode.LESS_THAN_EQUAL);
    mClippingWidget.setBounds(0, 0, getWidth(), quantizedHeight);
  }

  @Override
  protected LongSize calculateMinimumSize() {
    final Widget childWidget = getChildWidget();
    final LongSize size = childWidget.getEffectiveMinimumSize();
    // Only the height minimum is dropped to zero; the content's minimum width is kept.
    size.setHeight(0);
    return size;
  }

  @Override
  protected LongSize calculatePreferredSize() {
    final Widget childWidget = getChildWidget();
    return childWidget.getEffectivePreferredSize();
  }

  @Override
  protected LongSize calculateMaximumSize() {
    final Widget childWidget = getChildWidget();
    return childWidget.getEffectiveMaximumSize();
  }

  @Override
  protected LongSize calculateUsefulMaximumSize() {
    final Widget childWidget = getChildWidget();
    return childWidget.getUsefulMaximumSize();
  }

  @Override
  public Widget getChildWidget() {
    return mClippingWidget.getChildWidget();
  }

  @Override
  public void setChildWidget(final IWidget value) {
    mClippingWidget.setChildWidget(value);
  }

  /**
   * Created by the field initialiser during construction, so it already exists when
   * initQuantizedVertClippingWidget configures it.
   */
  private final ClippableAndExpandableCellWidget mClippingWidget = ClippableAndExpandableCellWidget.create();
}
