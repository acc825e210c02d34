package com.drarovan.base.geom.grid;

import com.drarovan.projects.BaseGeomProject;

/**
 * Composite of a collection of other grid instances.
 */
public class OverlayedCompositeGrid extends CompositeGrid<Grid>
{

    /**
     * @return true if any of the sub grids returns a gridline at given value.
     */
    @Override
    public boolean isGridValue(double value)
    {
        // An empty composite has no gridlines and answers false.
        for (final Grid sg : getSubGrids())
        {
            if (sg.isGridValue(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     *
     * @param value absolute value
     * @return value from subgrid nearest to absolute value. if two subgrids return same distance, then the first one is returned.
     */
    @Override
    public double getNearestValue(double value)
    {
        // This stays INVALID_GRID_VALUE when there are no sub grids or every sub grid answers
        // INVALID_GRID_VALUE.
        double cbt = Grid.INVALID_GRID_VALUE;
        double dist = Double.MAX_VALUE;
        for (final Grid sg : getSubGrids())
        {
            final double sub_t = sg.getNearestValue(value);
            if (sub_t != Grid.INVALID_GRID_VALUE) {
                final double new_t_dist = Math.abs(sub_t - value);
                // An exact hit cannot be beaten, so the search stops early.
                if (new_t_dist == 0.0) {
                    return value;
                } else if (new_t_dist < dist) {
                    cbt = sub_t;
                    dist = new_t_dist;
                }
            }
        }
        return cbt;
    }

    /**
     *
     * @param value absolute value
     * @return nearest absolute value on any of the subgrids, greater than or equal to value.
     */
    @Override
    public double getAdjacentGridValueEqualToOrGreaterThan(double value)
    {
        double cbt = Grid.INVALID_GRID_VALUE;
        double dist = Double.MAX_VALUE;
        for (final Grid sg : getSubGrids())
        {
            final double sub_t = sg.getAdjacentGridValueEqualToOrGreaterThan(value);
            if (sub_t != Grid.INVALID_GRID_VALUE) {
                assert (BaseGeomProject.nick(sub_t >= value));
                // Sub results are at or above value, so the smallest distance is the nearest line
                // above. With lines every 4 and every 4 shifted by 1, value 6 gives 8 and 9, and
                // the answer is 8.
                final double new_t_dist = sub_t - value;
                if (new_t_dist == 0.0) {
                    return value;
                } else if (new_t_dist < dist) {
                    cbt = sub_t;
                    dist = new_t_dist;
                }
            }
        }
        return cbt;

    }

    /**
     *
     * @param value absolute value
     * @return absolute value which is next higher to given value, from any of the subgrids.
     */
    @Override
    public double getAdjacentGridValueGreaterThan(double value)
    {
        double cbt = Grid.INVALID_GRID_VALUE;
        double dist = Double.MAX_VALUE;
        for (final Grid sg : getSubGrids())
        {
            final double sub_t = sg.getAdjacentGridValueGreaterThan(value);
            if (sub_t != Grid.INVALID_GRID_VALUE) {
                assert (BaseGeomProject.nick(sub_t > value));
                final double new_t_dist = sub_t - value;
                // There is no early exit here, because strict results never equal the value.
                if (new_t_dist < dist) {
                    cbt = sub_t;
                    dist = new_t_dist;
                }
            }
        }

        // Unlike the other queries, "no value above" maps to MAX_GRID_VALUE (positive infinity),
        // which isValidGridValue accepts as valid.
        if (cbt == Grid.INVALID_GRID_VALUE) {
            return Grid.MAX_GRID_VALUE;
        }
        return cbt;
    }

    /**
     * @param value absolute Value
     * @return absolute value which is lower or equal to given value, out of subgrids.
     */
    @Override
    public double getAdjacentGridValueEqualToOrSmallerThan(double value)
    {
        double cbt = Grid.INVALID_GRID_VALUE;
        double dist = Double.MAX_VALUE;
        for (final Grid sg : getSubGrids())
        {
            final double sub_t = sg.getAdjacentGridValueEqualToOrSmallerThan(value);
            if (sub_t != Grid.INVALID_GRID_VALUE) {
                assert (BaseGeomProject.nick(sub_t <= value));
                final double new_t_dist = value - sub_t;
                if (new_t_dist == 0.0) {
                    return value;
                } else if (new_t_dist < dist) {
                    cbt = sub_t;
                    dist = new_t_dist;
                }
            }
        }

        return cbt;
    }

    /**
     * @param value absolute Value
     * @return absolute value which is lower than given value, out of subgrids.
     */
    @Override
    public double getAdjacentGridValueSmallerThan(double value)
    {
        double cbt = Grid.INVALID_GRID_VALUE;
        double dist = Double.MAX_VALUE;
        for (final Grid sg : getSubGrids())
        {
            final double sub_t = sg.getAdjacentGridValueSmallerThan(value);
            if (sub_t != Grid.INVALID_GRID_VALUE) {
                assert (BaseGeomProject.nick(sub_t < value));
                // With lines every 4 and every 4 shifted by 1, value 6 gives 4 and 5, and the
                // answer is 5.
                final double new_t_dist = value - sub_t;
                if (new_t_dist < dist) {
                    cbt = sub_t;
                    dist = new_t_dist;
                }
            }
        }

        if (cbt == Grid.INVALID_GRID_VALUE) {
            return Grid.INVALID_GRID_VALUE;
        }

        return cbt;
    }

}
