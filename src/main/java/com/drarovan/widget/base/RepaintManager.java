/*
 * Collects the regions of a widget tree that need repainting and renders them. Damaged areas sit
 * in a list kept free of overlaps: addDamagedArea merges a new area with every stored area it
 * intersects, repeating until nothing more merges, and once the list holds five or more areas also
 * merges areas whose bounding union wastes fewer than 64×64 pixels. addWidgetToPaintDirectly keeps
 * one area per widget so that widget can be repainted alone; such entries are folded into the
 * damaged list once a damaged area touches them. paint renders the root widget clipped to each
 * damaged area, then each direct widget, and empties both collections.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongRectangleUtilities;
import com.drarovan.graphics.DamagedAreaRenderer;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.util.WidgetUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Repaint Manager is the part of GUI toolkit where repainting the widget subtrees takes place. It
 * maintains a list of visible damaged areas that need to be repainted and tries to optimize the
 * repaint operation by early checks for overlapping rectangles and also as jigsaw power tries to
 * fit smaller rectangles into bigger ones.
 */
public class RepaintManager
{
    /**
     * Largest number of pixels a merge may add outside both rectangles. Example: (0,0,100,10) and
     * (0,20,100,10) cover 1000 each and their bounds (0,0,100,30) cover 3000, so 1000 extra
     * pixels, below 4096, and they merge.
     */
    private static final int EXTRA_REPAINT_AREA_PIXEL_THRESHOLD = 64 * 64;
    /**
     * Below this many stored areas, only intersecting areas are merged.
     */
    private static final int DAMAGE_AREA_REDUCTION_THRESHOLD = 5;

    /**
     * Invariant: no two entries intersect, checked by the assertions that call rectanglesOverlap.
     */
    private final List<LongRectangle> mDamagedAreas = new ArrayList<>(50);

    /**
     * At most one rectangle per widget; repeated additions for the same widget grow it by union,
     * and an entry is dropped when a damaged area absorbs it.
     */
    private final Map<Widget, LongRectangle> mWidgetsToPaintDirectly = new HashMap<>();

    public void addDamagedArea(LongRectangle area)
    {
        assert GuiToolkitCoreProject.nick(area != null);
        assert GuiToolkitCoreProject.nick(!area.isEmpty());

        // An area already inside a stored one changes nothing, so the method returns before any
        // merging and before the direct-paint entries are checked.
        for (int k = 0; k < mDamagedAreas.size(); k++)
        {
            LongRectangle r = mDamagedAreas.get(k);
            if (r.contains(area))
            {
                return;
            }
        }

        // Cloned because setToUnion changes the rectangle in place, which leaves the caller's
        // rectangle unchanged.
        LongRectangle currentAreaToRepaint = area.clone();

        boolean restartCheckingForOverlapping;
        // A merge grows the area, which can make it reach a rectangle already passed over, so
        // passes repeat until one merges nothing. Example: with A (0,20,10,10) and B (5,0,25,10)
        // stored, adding C (25,5,10,20) misses A but hits B, giving (5,0,30,25); only the next
        // pass sees that this now meets A.
        do
        {
            restartCheckingForOverlapping = false;

            for (Iterator<LongRectangle> it = mDamagedAreas.iterator(); it.hasNext(); )
            {
                LongRectangle areaThatWasUpdated = it.next();

                if (currentAreaToRepaint.intersects(areaThatWasUpdated))
                {
                    currentAreaToRepaint.setToUnion(areaThatWasUpdated);

                    // The absorbed rectangle leaves the list, so appending the grown area at the
                    // end cannot create an overlap.
                    it.remove();
                    restartCheckingForOverlapping = true;

                    assert GuiToolkitCoreProject.nick(!rectanglesOverlap(mDamagedAreas));
                }
            }

            // Intersecting direct-paint areas are absorbed too; their widget entry is dropped, so
            // that region is repainted through the root widget instead.
            for (Iterator<LongRectangle> it = mWidgetsToPaintDirectly.values().iterator(); it.hasNext(); )
            {
                LongRectangle areaThatWasUpdated = it.next();

                if (currentAreaToRepaint.intersects(areaThatWasUpdated))
                {
                    currentAreaToRepaint.setToUnion(areaThatWasUpdated);

                    it.remove();
                    restartCheckingForOverlapping = true;

                    assert GuiToolkitCoreProject.nick(!rectanglesOverlap(mDamagedAreas));
                }
            }
            assert GuiToolkitCoreProject.nick(!rectanglesOverlap(mDamagedAreas));

            if (mDamagedAreas.size() >= DAMAGE_AREA_REDUCTION_THRESHOLD)
            {
                for (Iterator<LongRectangle> it = mDamagedAreas.iterator(); it.hasNext(); )
                {
                    LongRectangle areaThatWasUpdated = it.next();

                    LongRectangle bounds = currentAreaToRepaint.getUnion(areaThatWasUpdated);
                    long unionArea = bounds.getWidth() * bounds.getHeight();
                    long areaToRepaint = currentAreaToRepaint.getWidth() * currentAreaToRepaint.getHeight();
                    long areaThatWasUpdatedArea = areaThatWasUpdated.getWidth() * areaThatWasUpdated.getHeight();

                    // Pixels covered by the union but by neither rectangle, the extra painting the
                    // merge would cost; see the example at the threshold constant.
                    long additionalSpace = unionArea - areaToRepaint - areaThatWasUpdatedArea;
                    if (additionalSpace < EXTRA_REPAINT_AREA_PIXEL_THRESHOLD)
                    {
                        currentAreaToRepaint = bounds;

                        it.remove();
                        restartCheckingForOverlapping = true;

                        assert GuiToolkitCoreProject.nick(!rectanglesOverlap(mDamagedAreas));
                    }
                }
            }
        } while (restartCheckingForOverlapping);

        // After the loop the grown area meets no remaining stored area, so appending it keeps the
        // list overlap-free.
        mDamagedAreas.add(currentAreaToRepaint);

        // Any direct-paint entry whose area intersects a damaged area is moved into the damaged
        // areas, including entries that were added earlier.
        if (!mWidgetsToPaintDirectly.isEmpty())
        {
            for (Iterator<Map.Entry<Widget, LongRectangle>> i = mWidgetsToPaintDirectly.entrySet().iterator();
                 i.hasNext(); )
            {
                Map.Entry<Widget, LongRectangle> data = i.next();
                LongRectangle directRepaintDamagedArea = data.getValue();

                for (int k = 0; k < mDamagedAreas.size(); k++)
                {
                    LongRectangle r = mDamagedAreas.get(k);
                    if (r.intersects(directRepaintDamagedArea))
                    {
                        LongRectangleUtilities.addToNonOverlappingRectangleList(directRepaintDamagedArea, mDamagedAreas);
                        i.remove();
                        // One intersecting damaged area is enough to move the entry; the break
                        // also stops walking a list the helper has just changed.
                        break;
                    }
                }
            }
        }
    }

    public boolean needsToPaint()
    {
        return !mDamagedAreas.isEmpty() || !mWidgetsToPaintDirectly.isEmpty();
    }

    public void clearDamagedAreas()
    {
        mDamagedAreas.clear();
        mWidgetsToPaintDirectly.clear();
    }

    /**
     * Drops every area lying wholly outside limitArea and shrinks the rest in place to their
     * intersection with it; clipping disjoint rectangles to one rectangle keeps them disjoint, so
     * the invariant holds.
     */
    public void clipAllDamagedAreas(LongRectangle limitArea)
    {
        for (Iterator<LongRectangle> it = mDamagedAreas.iterator(); it.hasNext(); )
        {
            LongRectangle damged = it.next();

            if (!damged.intersects(limitArea))
                it.remove();
            else
                damged.setToIntersection(limitArea);
        }

        for (Iterator<Map.Entry<Widget, LongRectangle>> it = mWidgetsToPaintDirectly.entrySet().iterator();
             it.hasNext(); )
        {
            Map.Entry<Widget, LongRectangle> entry = it.next();
            LongRectangle damged = entry.getValue();

            if (!damged.intersects(limitArea))
                it.remove();
            else
                damged.setToIntersection(limitArea);
        }
    }

    public boolean areAllDamagedAreasInside(LongRectangle area)
    {
        for (LongRectangle damaged : mDamagedAreas)
        {
            if (!area.contains(damaged))
            {
                assert GuiToolkitCoreProject.nick("Damaged is outside of the visible area");
            }
        }
        return true;
    }

    /**
     * Skipped when a stored damaged area already contains the rectangle, since painting the root
     * there covers it. The map keeps the caller's rectangle object itself, so later unions and
     * clips change that object.
     */
    public void addWidgetToPaintDirectly(Widget widget, LongRectangle damagedAreaInWidgetCoords)
    {
        assert GuiToolkitCoreProject.nick(widget != null);
        for (int k = 0; k < mDamagedAreas.size(); k++)
        {
            LongRectangle r = mDamagedAreas.get(k);
            if (r.contains(damagedAreaInWidgetCoords))
            {
                return;
            }
        }

        LongRectangle existingArea = mWidgetsToPaintDirectly.get(widget);
        if (existingArea != null)
        {
            existingArea.setToUnion(damagedAreaInWidgetCoords);
        }
        else
        {
            mWidgetsToPaintDirectly.put(widget, damagedAreaInWidgetCoords);
        }
    }

    /**
     * Fills each damaged area fully transparent (alpha 0) using SOURCE, which replaces pixels
     * instead of blending, then restores OVER for later drawing. Direct-paint areas are not
     * filled, and both collections are left as they are, so a later paint still renders these
     * areas.
     */
    public void clearDamagedAreas(DamagedAreaRenderer damagedAreaRenderer)
    {
        for (int i = 0; i < mDamagedAreas.size(); i++)
        {
            LongRectangle damagedArea = mDamagedAreas.get(i);
            assert GuiToolkitCoreProject.nick(!damagedArea.isEmpty());
            GraphicsOutput g = damagedAreaRenderer.beginRenderDamagedArea(damagedArea);
            g.setColor(0, 0, 0, 0);
            g.setOperator(GraphicsOutput.Operator.SOURCE);
            g.rectangle(damagedArea);
            g.fill();
            g.setOperator(GraphicsOutput.Operator.OVER);
            damagedAreaRenderer.endRenderDamagedArea();
        }
        damagedAreaRenderer.finishedRenderingAllDamagedAreas();
    }

    /**
     * Repaints all the damaged areas on a widget.
     */
    public void paint(Widget widget, DamagedAreaRenderer damagedAreaRenderer,
                      List<LongRectangle> outDamagedAreas, boolean canRepaintDirectly)
    {
        // Precondition: outDamagedAreas is null or empty; when given, it receives every rectangle
        // painted, damaged areas first and direct-paint areas after.
        assert GuiToolkitCoreProject.nick(outDamagedAreas == null || outDamagedAreas.isEmpty());

        // Without direct painting, every direct area is moved into the damaged list and painted
        // through the root widget.
        if (!canRepaintDirectly)
        {
            for (LongRectangle directRepaintArea : mWidgetsToPaintDirectly.values())
            {
                LongRectangleUtilities.addToNonOverlappingRectangleList(directRepaintArea, mDamagedAreas);
            }
            mWidgetsToPaintDirectly.clear();
        }

        assert GuiToolkitCoreProject.volker(!LongRectangleUtilities.rectanglesOverlap(mDamagedAreas));

        // The root widget paints itself whole for each area; the clip limits the drawing to that
        // area.
        for (int i = 0; i < mDamagedAreas.size(); i++)
        {
            LongRectangle damagedArea = mDamagedAreas.get(i);
            assert GuiToolkitCoreProject.nick(!damagedArea.isEmpty());
            GraphicsOutput g = damagedAreaRenderer.beginRenderDamagedArea(damagedArea);
            g.rectangle(damagedArea);
            g.clip();

            widget.paint(g);
            damagedAreaRenderer.endRenderDamagedArea();

            if (outDamagedAreas != null)
            {
                outDamagedAreas.add(damagedArea);
            }
        }

        // Runs after the damaged areas, so direct widgets are drawn over what the root painted.
        paintWidgetsDirectly(widget, damagedAreaRenderer, outDamagedAreas);

        // Highlighting runs before the collections are cleared, so it marks exactly what was just
        // painted.
        if (shouldHighlightRepaintAreas())
            highlightRepaintAreas(damagedAreaRenderer);

        damagedAreaRenderer.finishedRenderingAllDamagedAreas();

        mDamagedAreas.clear();
        mWidgetsToPaintDirectly.clear();
    }

    public void paint(Widget widget, DamagedAreaRenderer damagedAreaRenderer,
                      List<LongRectangle> outDamagedAreas)
    {
        paint(widget, damagedAreaRenderer, outDamagedAreas, true);
    }

    private void paintWidgetsDirectly(Widget ancestor, DamagedAreaRenderer damagedAreaRenderer,
                                      List<LongRectangle> outDamagedAreas)
    {
        for (Map.Entry<Widget, LongRectangle> data : mWidgetsToPaintDirectly.entrySet())
        {
            Widget widget = data.getKey();
            LongRectangle directRepaintDamagedArea = data.getValue();

            // Preconditions: each direct widget is shown, lies under the ancestor, and its
            // rectangle fits inside the ancestor's bounds (0,0,width,height).
            assert GuiToolkitCoreProject.nick(widget.isShown());
            assert GuiToolkitCoreProject.nick(widget.hasAncestorWidget(ancestor));
            assert GuiToolkitCoreProject.nick(new LongRectangle(0, 0, ancestor.getWidth(), ancestor.getHeight()).contains(
                    directRepaintDamagedArea));

            LongPoint positionInAncestor = WidgetUtilities.convertPosition(widget, 0, 0, ancestor);

            GraphicsOutput g = damagedAreaRenderer.beginRenderDamagedArea(directRepaintDamagedArea);
            // The clip is set before the translate, so the rectangle is taken in the ancestor's
            // space, matching the bounds assertion; the translate then moves drawing to the
            // widget's own origin so widget.paint draws relative to itself.
            g.rectangle(directRepaintDamagedArea);
            g.clip();
            g.translate(positionInAncestor);
            widget.paint(g);
            damagedAreaRenderer.endRenderDamagedArea();

            if (outDamagedAreas != null)
            {
                outDamagedAreas.add(directRepaintDamagedArea);
            }
        }
    }

    private void highlightRepaintAreas(DamagedAreaRenderer damagedAreaRenderer)
    {
        for (LongRectangle areaToRepaint : mDamagedAreas)
        {
            GraphicsOutput g = damagedAreaRenderer.beginRenderDamagedArea(areaToRepaint);
            g.setOperator(GraphicsOutput.Operator.OVER);
            // Random colour at alpha 0.2 drawn with OVER, so the painted content stays visible
            // beneath the tint.
            g.setColor(Math.random(), Math.random(), Math.random(), 0.2f);
            g.rectangle(areaToRepaint.getX(), areaToRepaint.getY(), areaToRepaint.getWidth(), areaToRepaint.getHeight());
            g.fill();
            damagedAreaRenderer.endRenderDamagedArea();
        }
        for (LongRectangle areaToRepaint : mWidgetsToPaintDirectly.values())
        {
            GraphicsOutput g = damagedAreaRenderer.beginRenderDamagedArea(areaToRepaint);
            g.setOperator(GraphicsOutput.Operator.OVER);
            g.setColor(Math.random(), Math.random(), Math.random(), 0.2f);
            g.rectangle(areaToRepaint.getX(), areaToRepaint.getY(), areaToRepaint.getWidth(), areaToRepaint.getHeight());
            g.fill();
            damagedAreaRenderer.endRenderDamagedArea();
        }
    }

    /**
     * Compares every pair, quadratic in the list size; only the assertions call it.
     */
    private static boolean rectanglesOverlap(List<LongRectangle> areasToRepaint)
    {
        for (int i = 0; i < areasToRepaint.size(); i++)
        {
            LongRectangle r = areasToRepaint.get(i);
            for (int j = i + 1; j < areasToRepaint.size(); j++)
            {
                LongRectangle other = areasToRepaint.get(j);
                if (r.intersects(other))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean shouldHighlightRepaintAreas()
    {
        // False here, so highlightRepaintAreas never runs unless a subclass overrides this.
        return false;
    }
}
