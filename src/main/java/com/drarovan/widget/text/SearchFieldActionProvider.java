/*
 * Looks up the search field action that matches a given search string.
 */
package com.drarovan.widget.text;

public interface SearchFieldActionProvider
{
    SearchFieldAction getSearchFieldAction(String searchString);
}
