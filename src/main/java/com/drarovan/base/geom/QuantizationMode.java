package com.drarovan.base.geom;

/**
 * Without _EQUAL, a point already on a grid tick moves to the neighbouring tick.
 */
public enum QuantizationMode
{
    /** Quantize to the nearest grid divider. */
    NEAREST,
    /** Quantize to the closest smaller grid divider. */
    LESS_THAN,
    /**
     * Quantize to the closest non-larger grid divider. If the point coincides with
     * a grid tick, it stays at that point.
     */
    LESS_THAN_EQUAL,
    /** Quantize to the closest larger grid divider. */
    GREATER_THAN,
    /** Quantize to the closest non-smaller grid divider. */
    GREATER_THAN_EQUAL
}
