/*
 * Turns a search string into a filter whose element type is left open.
 */
package com.drarovan.widget.text;

import com.drarovan.base.util.Filter;

public interface SearchEntryFilterFactory
{
    Filter<?> createFilter(final String filter);
}
