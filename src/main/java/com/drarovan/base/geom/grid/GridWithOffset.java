package com.drarovan.base.geom.grid;

/**
 * An interface used for grids that need to have a known position in Value space like the {@link ShiftedGrid}.
 */
public interface GridWithOffset extends Grid {

    /**
     * This is the grid's position in value space; SegmentedGrid orders and selects its sub grids
     * by it.
     */
    double getOffset();

}
