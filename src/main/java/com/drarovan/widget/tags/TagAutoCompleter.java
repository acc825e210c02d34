/*
 * Suggests tags: set a typed prefix, then observe the list of matching tags.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.values.ListValue;

public interface TagAutoCompleter
{
    void setTagStartText(String tagStartText);

    ListValue<String> getMatchingTags();
}
