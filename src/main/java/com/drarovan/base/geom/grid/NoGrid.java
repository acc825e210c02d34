package com.drarovan.base.geom.grid;

/**
 * A Grid without grid lines; every query returns the value unchanged.
 */
public class NoGrid implements Grid {

    /**
     * The instance is created on the first call and reused once stored.
     */
    public static NoGrid getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NoGrid();
        }
        return INSTANCE;
    }

    private static NoGrid INSTANCE;

    /**
     * There is no grid.
     */
    private NoGrid() {
    }

    /**
     * @return false - there are no grid lines at all.
     */
    @Override
    public boolean isGridValue(final double value) {
        // Without this override, the default would answer true for every value, since
        // getNearestValue returns the input.
        return false;
    }

    /**
     * @param value the value
     *
     * @return the value.
     */
    @Override
    public double getNearestValue(final double value) {
        // This never returns INVALID_GRID_VALUE, so quantize leaves values unchanged, and
        // OverlayedCompositeGrid sees a distance of 0 and returns the value at once.
        return value;
    }

    /**
     * @param value the value
     *
     * @return the value.
     */
    @Override
    public double getAdjacentGridValueEqualToOrGreaterThan(final double value) {
        return value;
    }

    /**
     * @param value the value
     *
     * @return the value.
     */
    @Override
    public double getAdjacentGridValueGreaterThan(final double value) {
        // Strict queries also return the input unchanged, so the result is not strictly greater.
        return value;
    }

    /**
     * @param value the value
     *
     * @return the value.
     */
    @Override
    public double getAdjacentGridValueEqualToOrSmallerThan(final double value) {
        return value;
    }

    /**
     * @param value the value
     *
     * @return the value.
     */
    @Override
    public double getAdjacentGridValueSmallerThan(final double value) {
        return value;
    }

}
