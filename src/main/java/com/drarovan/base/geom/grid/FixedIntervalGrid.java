package com.drarovan.base.geom.grid;

import com.drarovan.projects.BaseGeomProject;

/**
 * A Grid with Gridlines at regular intervals. The gridline positions are relative to 0, i.e. can be calculated as
 * {@code N*D} where D is the distance between the Gridlines and N is an integer.
 */
public class FixedIntervalGrid implements Grid
{
    /**
     * Plain constructor.
     */
    public FixedIntervalGrid() {
        // The distance starts at 0, so setDistance must supply a positive value before any query,
        // since every query divides by it.
        this(0);
    }

    /**
     * Create a FixedIntervalGrid with the specified distance between gridlines.
     * @param distance the distance
     */
    public FixedIntervalGrid(final double distance) {
        mDistance = distance;
    }

    /**
     * A value is an element of the grid if a multiple of distance between gridlines
     */
    @Override
    public boolean isGridValue(double absoluteValue)
    {
        final double value = convertToGridUnits(absoluteValue);
        // The comparison is exact, so rounding in the division counts. With distance 0.25, 1.0
        // gives 4.0 and is a grid value, while 1.1 gives 4.4 and is not. 0.3 / 0.1 is not exactly
        // 3 in doubles.
        return value == (int) value;
    }

    /**
     * The nearest value is the nearest multiple of the distance between gridlines.
     */
    @Override
    public double getNearestValue(double absoluteValue)
    {
        // Math.round rounds halves up. With distance 2, value 3 gives 1.5, then 2, then 4, while
        // value -3 gives -1.5, then -1, then -2.
        final double v = Math.round(convertToGridUnits(absoluteValue));
        return revertFromGridUnits(v);
    }

    /**
     * The adjacent value equal to or greater than the value is the ceil of the value.
     */
    @Override
    public double getAdjacentGridValueEqualToOrGreaterThan(double absoluteValue)
    {
        final double v = Math.ceil(convertToGridUnits(absoluteValue));
        return revertFromGridUnits(v);
    }

    /**
     * The adjacent value greater than the value is the floor of the value + 1.
     */
    @Override
    public double getAdjacentGridValueGreaterThan(double absoluteValue)
    {
        // floor + 1 rather than ceil moves a value on a gridline to the next one. With distance 2,
        // value 4 gives 2, then 3, then 6.
        final double v = Math.floor(convertToGridUnits(absoluteValue)) + 1;
        return revertFromGridUnits(v);
    }

    /**
     * The adjacent value equal to or smaller than the value is the floor of the value.
     */
    @Override
    public double getAdjacentGridValueEqualToOrSmallerThan(double absoluteValue)
    {
        final double v = Math.floor(convertToGridUnits(absoluteValue));
        return revertFromGridUnits(v);
    }

    /**
     * The adjacent value smaller than the value is the ceil of the value - 1.
     */
    @Override
    public double getAdjacentGridValueSmallerThan(double absoluteValue)
    {
        // ceil - 1 moves a value on a gridline to the one below. With distance 2, value 4 gives 2;
        // value 5 gives 2.5, then 3, then 2, then 4.
        final double v = Math.ceil(convertToGridUnits(absoluteValue)) - 1;
        return revertFromGridUnits(v);
    }

    /**
     * gets the distance between gridlines.
     */
    public double getDistance()
    {
        return mDistance;
    }

    /**
     * sets the distance between gridlines.
     */
    public void setDistance(double distance)
    {
        // No check is made here; the positive-distance rule is only asserted when a query converts
        // a value.
        mDistance = distance;
    }

    /**
     * converts an absolute value to a relative value respecting the current distance.
     * @param absoluteValue absolute value
     * @return relative value (in grid lines, 0 at 0)
     */
    private double convertToGridUnits(double absoluteValue)
    {
        assert (BaseGeomProject.nick(mDistance > 0));

        // Gridline N maps to exactly N, so round, floor and ceil pick gridlines in grid units.
        return absoluteValue / mDistance;
    }

    /**
     * inverse function of convertToGridUnits, revert relative values back to absolute values respecting the current distance.
     * @param relativeValue in grid lines relative to 0
     * @return absolute value
     */
    private double revertFromGridUnits(final double relativeValue)
    {
        return relativeValue * mDistance;
    }

    /**
     * distance between gridlines.
     */
    private double mDistance;

}
