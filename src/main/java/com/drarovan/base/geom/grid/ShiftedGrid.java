package com.drarovan.base.geom.grid;

/**
 * A copy of another Grid instance, which has every gridline value shifted by a fixed offset.
 */
public class ShiftedGrid implements Grid, GridWithOffset
{

    /**
     * @param wrappee the grid to shift
     * @param offset the shift applied to every gridline
     */
    public ShiftedGrid(final Grid wrappee, final double offset)
    {
        // Only a reference to the wrappee is kept, so later changes to it are seen here.
        mWrappee = wrappee;
        mOffset = offset;
    }

    /**
     * @return true if and only if the wrappee in the unshifted frame has a grid value for the given value.
     */
    @Override
    public boolean isGridValue(final double value)
    {
        // The value is moved into the wrappee's frame. With offset 1 over lines every 4, value 5
        // becomes 4, a gridline.
        return mWrappee.isGridValue(value - mOffset);
    }

    /**
     * @param value absolute value
     *
     * @return nearest absolute value on the shifted grid
     */
    @Override
    public double getNearestValue(final double value)
    {
        // The result is shifted back after the query. With offset 1 over lines every 4, value 6
        // becomes 5, the nearest line is 4, and the answer is 5.
        return mWrappee.getNearestValue(value - mOffset) + mOffset;
    }

    @Override
    public double getAdjacentGridValueEqualToOrGreaterThan(final double absoluteValue)
    {
        // INVALID_GRID_VALUE plus any finite offset stays negative infinity, so "no value"
        // survives the shift back.
        return mWrappee.getAdjacentGridValueEqualToOrGreaterThan(absoluteValue - mOffset) + mOffset;
    }

    @Override
    public double getAdjacentGridValueGreaterThan(final double value)
    {
        return mWrappee.getAdjacentGridValueGreaterThan(value - mOffset) + mOffset;
    }

    @Override
    public double getAdjacentGridValueEqualToOrSmallerThan(final double value)
    {
        return mWrappee.getAdjacentGridValueEqualToOrSmallerThan(value - mOffset) + mOffset;
    }

    @Override
    public double getAdjacentGridValueSmallerThan(final double value)
    {
        return mWrappee.getAdjacentGridValueSmallerThan(value - mOffset) + mOffset;
    }

    @Override
    public double getOffset()
    {
        return mOffset;
    }

    /**
     * The wrappee grid.
     */
    private final Grid mWrappee;

    /**
     * Offset.
     */
    private final double mOffset;

}
