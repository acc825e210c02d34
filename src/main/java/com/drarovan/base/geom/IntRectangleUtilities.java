package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

import java.util.Iterator;
import java.util.List;

public final class IntRectangleUtilities
{
    /**
     * Adds rectangle to a list kept free of overlaps by merging. Returns false and leaves the list
     * unchanged when an existing entry already contains it, otherwise true. The rectangle must be
     * non-empty.
     */
    public static boolean addToNonOverlappingRectangleList(IntRectangle rectangle, List<IntRectangle> areas)
    {
        assert BaseGeomProject.nick(rectangle != null);
        assert BaseGeomProject.nick(!rectangle.isEmpty());

        //  Check if there is already an area in this list which contains rectangle.  In that case,
        //  no further work is necessary.
        for (int i = 0; i < areas.size(); ++i) {
            IntRectangle existingArea = areas.get(i);
            if (existingArea.contains(rectangle)) {
                return false;
            }
        }

        //  As an invariant, we maintain the property that there are no overlapping rectangles in the
        //  areas-to-repaint list.  To maintain this invariant we merge every intersecting area into the
        //  new one until nothing intersects it anymore.
        IntRectangle area = rectangle.clone();

        boolean expandedRectangle;

        // One pass is not enough, because the grown union can reach entries already passed over
        // earlier. Passes repeat until none of them merges anything.
        do {
            expandedRectangle = false;
            for (Iterator<IntRectangle> iterator = areas.iterator(); iterator.hasNext(); ) {
                IntRectangle currentAreaToRepaint = iterator.next();
                if (area.intersects(currentAreaToRepaint)) {
                    area.setToUnion(currentAreaToRepaint);
                    // Removing through the iterator avoids ConcurrentModificationException.
                    iterator.remove();
                    expandedRectangle = true;
                    assert BaseGeomProject.nick(!rectanglesOverlap(areas));
                }
            }
        }
        while (expandedRectangle);

        areas.add(area);
        assert BaseGeomProject.nick(!rectanglesOverlap(areas));
        return true;
    }

    /**
     * Pairwise check of every entry against every later one, used only in assertions.
     */
    private static boolean rectanglesOverlap(List<IntRectangle> areas)
    {
        for (int i = 0; i < areas.size(); i++) {
            IntRectangle rectangle = areas.get(i);
            for (int j = i + 1; j < areas.size(); j++) {
                IntRectangle rectangle2 = areas.get(j);
                if (rectangle.intersects(rectangle2)) {
                    return true;
                }
            }
        }
        return false;
    }
}
