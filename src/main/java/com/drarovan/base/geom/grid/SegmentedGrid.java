package com.drarovan.base.geom.grid;

import com.drarovan.base.util.MathUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Composite grid in which each query is answered by a single sub grid, chosen by comparing the sub grid offsets
 * with the queried value.
 */
public class SegmentedGrid extends CompositeGrid<GridWithOffset>
{

    /**
     * Collections.binarySearch passes the list element first and the boxed Double key second.
     * Every sub grid must therefore be a ShiftedGrid, or the cast throws ClassCastException.
     */
    private static class GridSegmentComparator implements Comparator<Object>
    {

        GridSegmentComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            final ShiftedGrid tg = (ShiftedGrid) o1;
            final double gridSegmentStart = tg.getOffset();
            final double t = (Double) o2;
            return Double.compare(gridSegmentStart, t);
        }
    }

    /**
     * Provide the sub grid, which is defined for a given value
     */
    private GridWithOffset findSubGrid(final double absoluteValue)
    {
        // Sub grids must be sorted by ascending offset for the binary search to work. With an
        // empty list, get throws IndexOutOfBoundsException.
        final List<? extends GridWithOffset> subGrids = getSubGrids();
        // Binary search:
        int i = Collections.binarySearch(subGrids, Double.valueOf(absoluteValue), new GridSegmentComparator());
        // transform to the index of the sub grid whose segment contains the value:
        if (i < 0)
        {
            // The index before the insertion point is the last sub grid whose offset is below the
            // value, and an exact match keeps its own index. With offsets 0, 10, 20: value 5 gives
            // 0, value 10 gives 1, value 25 gives 2, and a value below 0 gives -1.
            i = -(i + 1) - 1;
        }
        // The index handed to get must lie within 0 to size - 1.
        i = MathUtils.pinToRange(i, 0, subGrids.size() - 1);
        return subGrids.get(i);
    }

    @Override
    public boolean isGridValue(final double absoluteValue)
    {
        // Each query is answered wholly by the one chosen sub grid, and results are never compared
        // across segments.
        return findSubGrid(absoluteValue).isGridValue(absoluteValue);
    }

    @Override
    public double getNearestValue(final double value)
    {
        return findSubGrid(value).getNearestValue(value);
    }

    @Override
    public double getAdjacentGridValueEqualToOrGreaterThan(final double value)
    {
        return findSubGrid(value).getAdjacentGridValueEqualToOrGreaterThan(value);
    }

    @Override
    public double getAdjacentGridValueGreaterThan(final double value)
    {
        return findSubGrid(value).getAdjacentGridValueGreaterThan(value);
    }

    @Override
    public double getAdjacentGridValueEqualToOrSmallerThan(final double value)
    {
        return findSubGrid(value).getAdjacentGridValueEqualToOrSmallerThan(value);
    }

    @Override
    public double getAdjacentGridValueSmallerThan(final double value)
    {
        return findSubGrid(value).getAdjacentGridValueSmallerThan(value);
    }
}
