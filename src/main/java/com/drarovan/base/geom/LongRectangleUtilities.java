package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

import java.util.Iterator;
import java.util.List;

/**
 * Maintains lists of rectangles in which no two intersect under the half-open rule.
 */
public final class LongRectangleUtilities
{
    /**
     * Add the rectangle to a list of rectangles, which do not overlap. If rectangles overlap, then the rectangles get joined.
     * 
     * @param rectangle
     *            Rectangle to add. Must not be equal to null and must not be empty.
     * @param areas
     *            list of rectangle areas to which the rectangle gets added. Must not overlap itself. Must not be equal to null.
     * @return False if an existing area already contains the rectangle, true if it was added (possibly joined with overlapping areas)
     */
    public static boolean addToNonOverlappingRectangleList(final LongRectangle rectangle, final List<LongRectangle> areas)
    {
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(!rectangle.isEmpty());

        // A single existing area must hold the whole rectangle. A rectangle covered only by
        // several areas together is still merged in. Returning here leaves the list unchanged.
        for (int i = 0; i < areas.size(); i++)
        {
            final LongRectangle existingArea = areas.get(i);
            if (existingArea.contains(rectangle))
                return false;
        }

        // Cloned so the caller's rectangle is neither changed nor stored in the list.
        final LongRectangle area = rectangle.clone();

        boolean expandedRectangle;
        // Repeated passes are needed because the grown area can now intersect areas the pass
        // already skipped.
        do
        {
            expandedRectangle = false;

            for (final Iterator<LongRectangle> iterator = areas.iterator(); iterator.hasNext();)
            {
                final LongRectangle currentAreaToRepaint = iterator.next();

                if (area.intersects(currentAreaToRepaint))
                {
                    area.setToUnion(currentAreaToRepaint);
                    // Removing through the iterator keeps the iteration valid while the list
                    // shrinks.
                    iterator.remove();
                    expandedRectangle = true;

                    assert BaseGeomProject.nick(!rectanglesOverlap(areas));
                }
            }
        }
        while (expandedRectangle);

        // The merged area goes to the end of the list, so list order is not preserved. Areas that
        // only touch edges stay separate.
        areas.add(area);

        assert BaseGeomProject.nick(!rectanglesOverlap(areas));
        return true;
    }

    /**
     * Compares every pair once, which is quadratic in the list size. Shared edges do not count as
     * overlap.
     */
    public static boolean rectanglesOverlap(final List<LongRectangle> areas)
    {
        for (int i = 0; i < areas.size(); i++)
        {
            final LongRectangle rectangle = areas.get(i);

            for (int j = i + 1; j < areas.size(); j++)
            {
                final LongRectangle rectangle2 = areas.get(j);

                if (rectangle.intersects(rectangle2))
                    return true;
            }
        }

        return false;
    }
}
