package com.drarovan.base.geom.grid;

import com.drarovan.base.geom.QuantizationMode;

/**
 * Interface for grids.
 * <p>
 * A Grid basically is quantization tool, able to tell a value if it is a grid value, and with
 * various methods how to find values that have a certain relation to a value under query.
 * </p>
 * <p>
 * A grid is not necessarily limited to a 1-dimensional spacial domain, nor to a linear progression
 * of values. As such, a Grid can be used throughout many problems in various domains.
 * </p>
 */
public interface Grid {
    /**
     * Negative infinity marks "no grid value". It is an ordinary double, so compare against it
     * before doing arithmetic with a result.
     */
    double INVALID_GRID_VALUE = Double.NEGATIVE_INFINITY;
    /**
     * OverlayedCompositeGrid returns this for "greater than" queries when no sub grid has a line
     * above.
     */
    double MAX_GRID_VALUE = Double.POSITIVE_INFINITY;

    /**
     * @return true if the parameter passed is not {@code INVALID_GRID_VALUE}.
     */
    static boolean isValidGridValue(double value) {
        // NaN compares unequal too, so a NaN result counts as valid here.
        return value != Grid.INVALID_GRID_VALUE;
    }

    /**
     * Convenience quantization method for the case of non optional grids which will always pick the
     * closest grid value, unless that case does not exist (such as in an empty set Grid), where the
     * value will be left unchanged.
     *
     * @param value the value to quantize.
     *
     * @return either the nearest grid value, or the value itself if no Grid value exists.
     */
    default double quantize(final double value) {
        double result = getNearestValue(value);
        // Only INVALID_GRID_VALUE falls back to the input; every other result, including
        // infinities and NaN, is returned as is.
        if (result == Grid.INVALID_GRID_VALUE) {
            // We have no preference, just return the value.
            result = value;
        }
        return result;
    }

    /**
     * Generic quantization method
     *
     * @param value value to quantize.
     * @param mode  the kind of quantization.
     *
     * @return the quantized value.
     */
    default double getGridValue(final double value, final QuantizationMode mode) {
        // A null mode makes the enum switch throw NullPointerException.
        switch (mode) {
            case NEAREST:
                return getNearestValue(value);
            case LESS_THAN:
                return getAdjacentGridValueSmallerThan(value);
            case LESS_THAN_EQUAL:
                return getAdjacentGridValueEqualToOrSmallerThan(value);
            case GREATER_THAN:
                return getAdjacentGridValueGreaterThan(value);
            case GREATER_THAN_EQUAL:
                return getAdjacentGridValueEqualToOrGreaterThan(value);
            default:
                throw new IllegalStateException("Unknown quantization mode " + mode);
        }
    }

    /**
     * @param value the value to ask about.
     *
     * @return true if the nearest grid value is exactly the value.
     */
    default boolean isGridValue(final double value) {
        // The comparison is exact; implementations may override it with their own rule.
        return getNearestValue(value) == value;
    }

    /**
     * The nearest absolute value either equal or surrounding a point (e.g. a Vec2D, or just a simple
     * double) under question, or, if an exact match exists, equal to the point in question.
     *
     * @param value value to query about.
     *
     * @return absolute value
     */
    double getNearestValue(double value);

    /**
     * This method will return the next higher grid value equal greater than the specified value.
     *
     * @param value value to query about.
     *
     * @return The next grid value, >= the specified value. Or {@code INVALID_GRID_VALUE} if there is no grid
     *     value.
     * @see {@link Grid#isValidGridValue(double)}
     */

    double getAdjacentGridValueEqualToOrGreaterThan(double value);

    /**
     * This method will return the next higher grid value greater than the specified value.
     *
     * @param value value to query about.
     *
     * @return The next grid value, > the specified value. Or {@code INVALID_GRID_VALUE} if there is no grid
     *     value.
     * @see {@link Grid#isValidGridValue(double)}
     */

    double getAdjacentGridValueGreaterThan(double value);

    /**
     * This method will return the next smaller grid value, smaller or equal to specified value.
     *
     * @param value value to query
     *
     * @return {@code INVALID_GRID_VALUE} if there's no value smaller or equal to the specified value.
     */
    double getAdjacentGridValueEqualToOrSmallerThan(double value);

    /**
     * This method will return the next smaller grid value, smaller to specified value.
     *
     * @param value value to query
     *
     * @return the next grid value that is smaller than the specified value.
     * @see {@link Grid#isValidGridValue(double)}
     */
    double getAdjacentGridValueSmallerThan(double value);

    /**
     * Create a Grid based on this one, only being shifted by an offset such that the given time will be a grid value.
     *
     * @param time absolute value that should be a gridline after the operation.
     *
     * @return a new grid which contains at least double the gridlines before, and 'time' being a gridline.
     */
    default Grid createGridWithRelativeSnappingTo(final double time) {
        // Time is already on a gridline, so nothing is added and the same instance is returned.
        if (isGridValue(time)) {
            return this;
        }
        // The offset is the distance from the gridline below to time. With lines every 4, time 5
        // gives 4 and offset 1, so the shifted copy has lines at 1, 5, 9 and so on.
        final double gridValueBefore = getAdjacentGridValueSmallerThan(time);
        return createGridWithRelativeSnappingOffset(time - gridValueBefore);
    }

    /**
     * Create a new grid which contains an additional shifted copy of the current grid. The shifted copy is
     * offset by a certain difference. If the difference is 0 then this instance is returned
     * without any change.
     *
     * @param timeOffset relative difference. 0 returns {@code this}
     *
     * @return new grid instance or {@code this}
     */
    default Grid createGridWithRelativeSnappingOffset(final double timeOffset) {
        // Only an exact zero returns this; any nonzero offset, however tiny, builds a composite.
        if (timeOffset == 0) {
            return this;
        } else {
            // The result holds this grid plus a shifted copy of it, and both refer to this
            // instance, so later changes to it, such as setDistance, show through.
            final OverlayedCompositeGrid tg = new OverlayedCompositeGrid();
            tg.addSubTimeGrid(this);
            tg.addSubTimeGrid(new ShiftedGrid(this, timeOffset));
            return tg;
        }
    }

}
