/*
 * Finds suggestions by scanning the collection given at construction in full on every prefix
 * change. It keeps each tag whose text starts with the prefix, case-sensitively and in iteration
 * order.
 */
package com.drarovan.widget.tags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SimpleTagAutoCompleter extends AbstractTagAutoCompleter
{
  public SimpleTagAutoCompleter(Collection<String> tags)
  {
    mPossibleTags = tags;
  }

  @Override
  protected List<String> getTagsStartingWithText(String tagStartText)
  {
    final List<String> matchingTags = new ArrayList<String>();
    for (String tag : mPossibleTags)
    {
      if (tag.startsWith(tagStartText))
        matchingTags.add(tag);
    }
    return matchingTags;
  }

  /**
   * The collection is kept as passed in, so later changes to it affect the next search.
   */
  private final Collection<String> mPossibleTags;
}
