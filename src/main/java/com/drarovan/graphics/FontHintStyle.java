package com.drarovan.graphics;

/**
 * After DEFAULT, values run from no outline hinting to the strongest.
 */
public enum FontHintStyle {
    /**
     * Use the default hint style for font backend and target device
     */
    DEFAULT,
    /**
     * Do not hint outlines
     */
    NONE,
    /**
     * Hint outlines slightly to improve contrast while retaining good fidelity to the original shapes
     */
    SLIGHT,
    /**
     * Hint outlines with medium strength giving a compromise between fidelity to the original shapes
     * and contrast
     */
    MEDIUM,
    /**
     * Hint outlines to maximize contrast
     */
    FULL
}
