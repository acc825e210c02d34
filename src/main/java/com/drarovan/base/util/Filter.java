package com.drarovan.base.util;

/**
 * accepts decides membership. classifyAgainst defaults to a conservative answer that
 * implementations may refine.
 */
public interface Filter<Type> {

    /**
     * Determines if the filter accepts an item. Normally this test is done by returning the result of a boolean query.
     *
     * @param item item to test.
     * @return <code>true</code> if item is accepted by the filter, <code>false</code> if item is rejected.
     */
    boolean accepts(Type item);


    /**
     * Classifies one filter against another.
     * <p>
     * <ul>
     * <li> A classification of <tt>MORE_RESTRICTIVE</tt> indicates that the filter within which this method is called
     * is more restrictive than the specified filter.
     * <li> A classification of <tt>LESS_RESTRICTIVE</tt> indicates that this filter is less restrictive than the
     * specified filter.
     * <li> A classification of <tt>MORE_AND_LESS_RESTRICTIVE</tt> indicates that some combination of the two filters
     * would be required to replicate this filter using the specified filter. Although the specified filter may appear
     * more restrictive for some properties, this filter would be required to be more restrictive for other properties.
     * </ul>
     * </p>
     *
     * @param filter The filter to classify against.
     * @return A classification indicating how this filter restricts results when compared to the specified filter.
     */
    default FilterClassification classifyAgainst(Filter<?> filter) {
        // Compared by reference with AcceptAllFilter.getInstance(). Against any other filter the
        // default cannot tell which is narrower, so it reports both directions.
        if (filter == null || filter == AcceptAllFilter.getInstance()) {
            return FilterClassification.MORE_RESTRICTIVE;
        } else {
            return FilterClassification.MORE_AND_LESS_RESTRICTIVE;
        }
    }

}
