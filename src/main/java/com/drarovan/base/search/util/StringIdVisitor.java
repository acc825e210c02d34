package com.drarovan.base.search.util;

/**
 * Visitor for {@link StringIdProvider#visitStrings}.
 *
 * @see StringIdProvider#visitStrings
 */
public interface StringIdVisitor {
    /**
     * Visits the string with ID {@code stringId}.
     *
     * @param stringId The ID of the current string
     * @param string   The current string
     */
    void visit(int stringId, String string);
}
