package com.drarovan.base.util;

/**
 * Indicates how restrictive one filter is when compared to another.
 */
public enum FilterClassification {

    /**
     * Indicates this filter is more restrictive than the specified filter.
     */
    MORE_RESTRICTIVE,

    /**
     * Indicates this filter is less restrictive than the specified filter.
     */
    LESS_RESTRICTIVE,

    /**
     * Indicates some combination of two filters would be required to replicate this filter on the specified filter.
     */
    MORE_AND_LESS_RESTRICTIVE

}
