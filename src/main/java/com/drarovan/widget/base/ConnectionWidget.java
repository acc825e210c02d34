/*
 * Draws an insert connector between a start point and an end point with two stacked strokes, and
 * keeps the screen in sync when the points move. setConnectionPoints repaints the old bounding
 * box, updates all four coordinates through the inherited attribute setters, then repaints the new
 * box. paintWidget then rebuilds the path from the stored coordinates.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.IConnectionWidget;

public class ConnectionWidget extends ConnectionWidgetBase implements IConnectionWidget
{
  protected ConnectionWidget()
  {
  }

  public static ConnectionWidget create()
  {
    // The widget is initialized first, then afterConstruction runs, then the invariant is
    // asserted.
    final ConnectionWidget object = new ConnectionWidget();
    object.initConnectionWidget();
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  protected final void initConnectionWidget()
  {
    super.initWidget();
    initConnectionWidgetProperties();
  }

  @Override
  protected LongSize calculateMinimumSize()
  {
    return new LongSize();
  }

  @Override
  protected LongSize calculateMaximumSize()
  {
    return LongSize.max();
  }

  public void setConnectionPoints(final double startX, final double startY, final double endX, final double endY)
  {
    // Invalidates the area under the current line before the points move; without this the old
    // line would stay on screen.
    repaintConnectionArea();
    // Each setter may fire its own change event, so listeners can see a partly updated line
    // between these calls.
    setStartX(startX);
    setStartY(startY);
    setEndX(endX);
    setEndY(endY);
    repaintConnectionArea();
  }

  private void repaintConnectionArea()
  {
    // Bounds are rounded outward and widened by half the 5 DIP outer stroke plus one. For example,
    // at one pixel per DIP, start (10.4, 20) and end (30.6, 5) give repaint(6, 1, 29, 23).
    final long margin = (long) Math.ceil(5 * getPixelsPerDIP() / 2.0) + 1;
    final long leftEdge = (long) Math.floor(Math.min(mStartX, mEndX)) - margin;
    final long topEdge = (long) Math.floor(Math.min(mStartY, mEndY)) - margin;
    final long rightEdge = (long) Math.ceil(Math.max(mStartX, mEndX)) + margin;
    final long bottomEdge = (long) Math.ceil(Math.max(mStartY, mEndY)) + margin;
    if (bottomEdge > topEdge && rightEdge > leftEdge)
    {
      repaint(leftEdge, topEdge, rightEdge - leftEdge, bottomEdge - topEdge);
    }
  }

  @Override
  protected void paintWidget(final GraphicsOutput g)
  {
    // save and restore keep the line join, color and width set here from leaking into later
    // painting.
    g.save();
    g.setLineJoin(GraphicsOutput.LineJoin.ROUND);

    // A vertical gap above the threshold gives a three-segment elbow through the middle height.
    // With a 4-pixel threshold, start (0, 0) and end (40, 20) route through (0, 10) and (40, 10).
    if (Math.abs(mEndY - mStartY) > g.dipToPixel(4))
    {
      final double midY = (mStartY + mEndY) / 2;
      g.moveTo(mStartX, mStartY);
      g.lineTo(mStartX, midY);
      g.lineTo(mEndX, midY);
      g.lineTo(mEndX, mEndY);
    }
    else
    {
      g.moveTo(mStartX, mStartY);
      g.lineTo(mEndX, mEndY);
    }
    g.setColor(getColorTheme().getPopupInsertOuterStrokeColor().getColor(this));
    final int outerLine = 5;
    g.setLineWidth(outerLine * getPixelsPerDIP());
    // strokePreserve keeps the path, so the 3 DIP inner stroke is drawn over the same path and
    // leaves a 1 DIP rim of the outer color on each side.
    g.strokePreserve();
    g.setColor(getColorTheme().getPopupInsertInnerStrokeColor().getColor(this));
    g.setLineWidth((outerLine - 2) * getPixelsPerDIP());
    g.stroke();

    g.restore();
  }
}
