/*
 * Keeps one observable list of tags that start with the current prefix. The list is built on the
 * first getMatchingTags call and is then refilled in place by each later prefix change, so a view
 * bound to it follows the typing. The tags themselves come from the subclass's
 * getTagsStartingWithText.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleListValue;

import java.util.List;

public abstract class AbstractTagAutoCompleter implements TagAutoCompleter
{
    @Override
    public void setTagStartText(String tagStartText)
    {
        // Calling this with a null prefix throws NullPointerException, and repeating the same
        // prefix does not run the search again.
        if (!tagStartText.equals(mTagStartText))
        {
            final List<String> matchingTags = getTagsStartingWithText(tagStartText);
            // Before anyone has asked for the list, only the prefix is stored, and the list is
            // filled later from it.
            if (mMatchingTags != null)
                mMatchingTags.setValue(matchingTags);
            mTagStartText = tagStartText;
        }
    }

    @Override
    public ListValue<String> getMatchingTags()
    {
        if (mMatchingTags == null)
        {
            mMatchingTags = new SimpleListValue<String>();
            // The new list is filled from the prefix stored so far, so it has the same contents
            // whether setTagStartText ran before or after this call.
            mMatchingTags.addAll(getTagsStartingWithText(mTagStartText));
        }
        return mMatchingTags;
    }

    protected abstract List<String> getTagsStartingWithText(String tagStartText);

    private String mTagStartText = "";
    private SimpleListValue<String> mMatchingTags;
}
