package com.drarovan.base.util;

/**
 * Takes filters over ItemType or any of its supertypes.
 */
public interface Filterable<ItemType> {

    /**
     * Gets the current filter.
     *
     * @return the current filter.
     */
    Filter<? super ItemType> getFilter();


    /**
     * Sets the filter.
     *
     * @param filter the new filter.
     */
    void setFilter(Filter<? super ItemType> filter);

}
