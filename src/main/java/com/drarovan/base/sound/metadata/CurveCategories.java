package com.drarovan.base.sound.metadata;

/**
 * These are the official Drarovan factory content categories for curves.
 */
public class CurveCategories {
    public static final String CATEGORY_ENVELOPE = "Envelope";
    public static final String CATEGORY_LOOKUP = "Lookup";
    public static final String CATEGORY_PERIODIC = "Periodic";
    public static final String CATEGORY_SEQUENCE = "Sequence";

    /**
     * Lists all four curve categories above, in alphabetical order.
     */
    public static final String[] ALL = { CATEGORY_ENVELOPE, CATEGORY_LOOKUP, CATEGORY_PERIODIC, CATEGORY_SEQUENCE };
}
