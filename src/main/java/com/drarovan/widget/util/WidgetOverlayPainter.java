/*
 * Walks a widget tree and lets subclasses paint an overlay on each widget they select. It recurses
 * into visible children under a clip narrowed to each child's bounds. A non-zero distance widens
 * each child's clip by that many units on every side, so overlays can spill past the child's
 * edges. That path also brackets each painted widget's subtree with begin and end hooks. With
 * distance zero a leaner path runs without those hooks. The public entry points wrap the whole
 * pass in start and end hooks, except the form that takes explicit clip bounds.
 */
package com.drarovan.widget.util;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;

public abstract class WidgetOverlayPainter {

    public final void paintOverlays(GraphicsOutput g, Widget widget) {
        paintOverlays(g, widget, 0);
    }

    public final void paintOverlays(GraphicsOutput g, Widget widget, int distanceOutsideWidget) {

        startPaintingOverlays();
        // The pass starts from the graphics output's current clip.
        paintOverlays(g, widget, distanceOutsideWidget, g.getLongClipBounds());
        endPaintingOverlays();
    }

    protected void startPaintingOverlays() {

    }

    protected void endPaintingOverlays() {

    }

    public final void paintOverlays(GraphicsOutput g, Widget widget, int distanceOutsideWidget, LongRectangle clipBounds) {

        // Preconditions: the clip is non-empty and lies inside the output's clip, and the widget
        // is visible and shown.
        assert GuiToolkitCoreProject.nick(!clipBounds.isEmpty());
        assert GuiToolkitCoreProject.nick(g.getLongClipBounds().contains(clipBounds));
        assert GuiToolkitCoreProject.nick(widget.isVisible());
        assert GuiToolkitCoreProject.nick(widget.isShown());
        if (distanceOutsideWidget == 0) {
            paintOverlaysNoDistanceOutsideWidget(g, widget, clipBounds);
            return;
        }
        boolean shouldPaintOverlay = shouldPaintOverlay(widget);
        if (shouldPaintOverlay) {
            // Begin is called before the children are painted and end after them, so a subclass
            // can treat the subtree as one unit.
            beginPaintingOverlay(widget);
            paintOverlay(g, this, widget, clipBounds);
        }
        for (Widget childWidget : widget.getChildWidgets()) {
            if (childWidget.isVisible() && shouldPaintOverlaysInsideWidget(childWidget)) {
                long childX = childWidget.getX();
                long childY = childWidget.getY();
                // Example: distance 5 and a child at (10, 20) sized 30 by 40 give (5, 15, 40, 50)
                // before the intersection with the parent clip.
                LongRectangle childClipBounds = new LongRectangle(
                        childX - distanceOutsideWidget,
                        childY - distanceOutsideWidget,
                        childWidget.getWidth() + distanceOutsideWidget * 2,
                        childWidget.getHeight() + distanceOutsideWidget * 2
                );
                childClipBounds.setToIntersection(clipBounds);
                if (!childClipBounds.isEmpty()) {
                    assert GuiToolkitCoreProject.nick(clipBounds.contains(childClipBounds));

                    // Save and restore wrap the clip and the translation, so each sibling starts
                    // from the parent's state.
                    g.save();
                    g.rectangle(childClipBounds);
                    g.clip();
                    g.translate(childX, childY);

                    // Moves the clip into child coordinates to match the translated output; the
                    // example becomes (-5, -5, 40, 50).
                    childClipBounds.translate(-childX, -childY);
                    paintOverlays(g, childWidget, distanceOutsideWidget, childClipBounds);

                    g.restore();
                }
            }
        }
        if (shouldPaintOverlay) {
            endPaintingOverlay(widget);
        }
    }

    /**
     * A hook to prune whole subtrees: returning false skips the child and all its descendants.
     */
    protected boolean shouldPaintOverlaysInsideWidget(Widget childWidget) {

        return true;
    }

    protected void beginPaintingOverlay(Widget widget) {

    }

    protected void endPaintingOverlay(Widget widget) {

    }

    private final void paintOverlaysNoDistanceOutsideWidget(GraphicsOutput g, Widget widget, LongRectangle clipBounds) {

        assert GuiToolkitCoreProject.nick(!clipBounds.isEmpty());
        assert GuiToolkitCoreProject.nick(g.getLongClipBounds().contains(clipBounds));
        assert GuiToolkitCoreProject.nick(widget.isVisible());
        assert GuiToolkitCoreProject.nick(widget.isShown());
        if (shouldPaintOverlay(widget)) {
            paintOverlay(g, this, widget, clipBounds);
        }

        for (Widget childWidget : widget.getChildWidgets()) {
            if (childWidget.isVisible() && shouldPaintOverlaysInsideWidget(childWidget)) {
                long childX = childWidget.getX();
                long childY = childWidget.getY();

                // There is no margin here: the clip is exactly the child's bounds in parent
                // coordinates.
                LongRectangle childClipBounds = new LongRectangle(
                        childX,
                        childY,
                        childWidget.getWidth(),
                        childWidget.getHeight()
                );

                childClipBounds.setToIntersection(clipBounds);
                if (!childClipBounds.isEmpty()) {
                    assert GuiToolkitCoreProject.nick(clipBounds.contains(childClipBounds));

                    g.save();
                    g.rectangle(childClipBounds);
                    g.clip();
                    g.translate(childX, childY);

                    childClipBounds.translate(-childX, -childY);
                    paintOverlaysNoDistanceOutsideWidget(g, childWidget, childClipBounds);

                    g.restore();
                }
            }
        }
    }

    protected abstract boolean shouldPaintOverlay(Widget widget);

    protected abstract void paintOverlay(GraphicsOutput g,
                                         WidgetOverlayPainter overlayPainter,
                                         Widget widget,
                                         LongRectangle clipBounds);
}
