package com.drarovan.base.sound.metadata;

/**
 * These are the official Drarovan factory content tags for curves.
 */
public class CurveTags {
    /**
     * No factory curve tags are defined, so ALL is an empty array rather than null.
     */
    public static final String[] ALL = { };
}
