/*
 * Lays out children as a flow that wraps into lines, then lines the wrapped widgets up in shared
 * columns along the main orientation. updateLines(List) packs widgets by minimum length and lowers
 * a column cap until no line before the last is short, then records per-column widths in
 * mMainAxisGridCellWidths. layoutChildren sizes one track per line across the orientation and one
 * per column along it, and places each widget where its line and column meet. The stored widths
 * carry over into the next packing.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.LayoutItem;
import com.drarovan.base.layout.LayoutUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.structure.iface.IGridFlowLayoutWidget;

import java.util.ArrayList;
import java.util.List;

public class GridFlowLayoutWidget extends GridFlowLayoutWidgetBase implements IGridFlowLayoutWidget {

  public static GridFlowLayoutWidget create(Orientation orientation) {
    GridFlowLayoutWidget object = new GridFlowLayoutWidget();
    object.initGridFlowLayoutWidget(orientation);
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  public static GridFlowLayoutWidget createHorizontal() {
    return create(Orientation.HORIZONTAL);
  }

  public static GridFlowLayoutWidget create() {
    return createHorizontal();
  }

  public static GridFlowLayoutWidget createVertical() {
    return create(Orientation.VERTICAL);
  }

  protected GridFlowLayoutWidget() {}

  protected final void initGridFlowLayoutWidget(Orientation orientation) {
    initFlowLayoutWidget(orientation);
    initGridFlowLayoutWidgetProperties();
  }

  @Override
  protected void layoutChildren() {
    final Orientation parallelOrientation = getOrientation();
    final Orientation orthogonalOrientation = parallelOrientation.getOpposite();
    // Must run first, because the loops below read the lines and the column widths.
    updateLines();
    final List<LayoutItem> orthogonalLines = new ArrayList<LayoutItem>();
    for (List<Widget> line : mWidgetLines) {
      final LayoutItem maxItem = new LayoutItem();
      for (Widget widget : line) {
        // A length of 0 counts as unset, so the first widget's value is taken as it is; after that
        // the line track keeps the largest minimum and the largest maximum in the line.
        final float minSize = maxItem.getMinLength();
        final float maxSize = maxItem.getMaxLength();
        final float widgetMinSize = widget.getEffectiveMinimumLength(orthogonalOrientation);
        final float widgetMaxSize = widget.getEffectiveMaximumLength(orthogonalOrientation);
        maxItem.setMinLength(
            Math.round(minSize == 0 ? widgetMinSize : Math.max(widgetMinSize, minSize)));
        maxItem.setMaxLength(
            Math.round(maxSize == 0 ? widgetMaxSize : Math.max(widgetMaxSize, maxSize)));
      }
      orthogonalLines.add(maxItem);
    }
    // Spreads the orthogonal length over the line tracks, using the line gap and mAlignment;
    // positions and lengths are read back from these items below.
    LayoutUtilities.layoutInLine(orthogonalLines, 0, getLength(orthogonalOrientation),
        getLineGap(), mAlignment);
    final List<LayoutItem> parallelLines = new ArrayList<LayoutItem>();
    // One track per column: its minimum is the packed column width, and its maximum is the largest
    // parallel maximum in that column. Lines too short to reach the column are skipped.
    for (int i = 0; i < mMainAxisGridCellWidths.length; i++) {
      final LayoutItem maxItem = new LayoutItem();
      maxItem.setMinLength(Math.round(mMainAxisGridCellWidths[i]));
      for (List<Widget> line : mWidgetLines) {
        if (i >= line.size()) {
          continue;
        }
        final Widget widget = line.get(i);
        final float maxSize = maxItem.getMaxLength();
        final float widgetMaxSize = widget.getEffectiveMaximumLength(parallelOrientation);
        maxItem.setMaxLength(
            Math.round(maxSize == 0 ? widgetMaxSize : Math.max(widgetMaxSize, maxSize)));
      }
      parallelLines.add(maxItem);
    }
    LayoutUtilities.layoutInLine(parallelLines, 0, getLength(parallelOrientation),
        getLineGap(), mAlignment);
    // Every index j has a column track, since there are as many widths as widgets on the longest
    // line.
    for (int i = 0; i < mWidgetLines.size(); i++) {
      final List<Widget> line = mWidgetLines.get(i);
      for (int j = 0; j < line.size(); j++) {
        final Widget widget = line.get(j);
        final LayoutItem layoutOrientation = parallelLines.get(j);
        WidgetLayoutUtilities.layout(widget, layoutOrientation.getPosition(),
            layoutOrientation.getPosition() + layoutOrientation.getLength(),
            parallelOrientation);
      }
      final LayoutItem layoutOtherOrientation = orthogonalLines.get(i);
      WidgetLayoutUtilities.layout(line, layoutOtherOrientation.getPosition(),
          layoutOtherOrientation.getPosition() + layoutOtherOrientation.getLength(),
          orthogonalOrientation);
    }
  }

  /**
   * Null until a packing completes; then holds one entry per column, each the largest minimum
   * length along the orientation in that column. The next packing reads it, so old widths can
   * widen widgets and move wrap points.
   */
  protected float[] mMainAxisGridCellWidths;

  /**
   * Repacks with a smaller column cap until no line before the last is shorter than the longest.
   * Example, with a zero child gap, no stored widths, container length 100 and minimum lengths 30,
   * 30, 30, 80, 30, 30, 30: the first pass gives lines of 3, 1 and 3, so the cap drops to 1 and
   * the next pass puts one widget on each line. Lines never exceed the cap, so it only falls and
   * the loop stops by a cap of 1 at the latest. An empty list yields one empty line and no widths.
   */
  @Override
  protected List<List<Widget>> updateLines(List<Widget> widgets) {
    final Orientation parallelOrientation = getOrientation();
    boolean sizingAgainLimited = true;
    int availableColumns = widgets.size();
    List<List<Widget>> workLines = null;
    float widgetContainerLength = getLength(parallelOrientation);
    while (sizingAgainLimited) {
      sizingAgainLimited = false;
      int widgetsPerLineCount = 0;
      int widgetLineCount = 0;
      float currentLineLength = 0L;
      workLines = new ArrayList<List<Widget>>();
      workLines.add(new ArrayList<Widget>());
      for (Widget widget : widgets) {
        currentLineLength += currentLineLength > 0 ? mChildGap : 0;
        float widgetWidth = widget.getEffectiveMinimumLength(parallelOrientation);
        if (mMainAxisGridCellWidths != null
            && mMainAxisGridCellWidths.length > widgetsPerLineCount) {
          widgetWidth = Math.max(widgetWidth, mMainAxisGridCellWidths[widgetsPerLineCount]);
        }
        // An empty line always takes the widget, so a widget wider than the container sits alone;
        // otherwise the line wraps at the column cap or on overrun.
        if (!workLines.get(widgetLineCount).isEmpty()
            && (availableColumns == workLines.get(widgetLineCount).size()
            || currentLineLength + widgetWidth > widgetContainerLength)) {
          workLines.add(new ArrayList<Widget>());
          widgetLineCount++;
          currentLineLength = 0L;
          widgetsPerLineCount = 0;
          // The widget now starts column 0, so its width is checked again against that column's
          // stored width.
          if (mMainAxisGridCellWidths != null
              && mMainAxisGridCellWidths.length > widgetsPerLineCount) {
            widgetWidth = Math.max(widgetWidth, mMainAxisGridCellWidths[widgetsPerLineCount]);
          }
        }
        workLines.get(widgetLineCount).add(widget);
        widgetsPerLineCount++;
        currentLineLength += widgetWidth;
      }
      // The fewest widgets on any line except the last, and the most widgets on any line.
      int widgetCountOnShortestLine = widgets.size();
      int widgetCountOnLongestLine = 0;
      int numLines = workLines.size();
      for (int lineIndex = 0; lineIndex < numLines; lineIndex++) {
        List<Widget> line = workLines.get(lineIndex);
        widgetCountOnShortestLine =
            (lineIndex < numLines - 1) ? Math.min(widgetCountOnShortestLine, line.size()) :
                widgetCountOnShortestLine;
        widgetCountOnLongestLine = Math.max(widgetCountOnLongestLine, line.size());
      }
      // A line before the last holds fewer widgets than the longest line; the columns are capped
      // at that count and the widgets are packed again.
      if (widgetCountOnShortestLine < widgetCountOnLongestLine) {
        availableColumns = widgetCountOnShortestLine;
        sizingAgainLimited = true;
        continue;
      }
      mMainAxisGridCellWidths = new float[widgetCountOnLongestLine];
      for (List<Widget> lineWidgets : workLines) {
        for (int widgetIndex = 0; widgetIndex < lineWidgets.size(); widgetIndex++) {
          mMainAxisGridCellWidths[widgetIndex] = Math.max(mMainAxisGridCellWidths[widgetIndex],
              lineWidgets.get(widgetIndex).getEffectiveMinimumLength(parallelOrientation));
        }
      }
    }
    return workLines;
  }

}
