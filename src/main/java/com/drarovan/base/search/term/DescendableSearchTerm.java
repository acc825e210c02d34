/*
 * Declares a way to obtain a search term derived from a string argument.
 */
package com.drarovan.base.search.term;

public interface DescendableSearchTerm {
    SearchTerm descendBy(String from);
}
