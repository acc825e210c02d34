/*
 * Builds a search term that combines a base term, an extra filter and an optional subdirectory
 * restriction. Instances are immutable: descendBy and filter return new builders through
 * createNewBuilder, which subclasses can override. A DescendableSearchTerm absorbs the
 * subdirectory path itself, so its stored path stays empty. Other terms keep the path, and
 * getSearchTerm ANDs a fuzzy below-subpath keyword term on top.
 */
package com.drarovan.base.search.index;

import com.drarovan.base.search.keyword.BelowSubPathSearchKeyword;
import com.drarovan.base.search.keyword.SearchKeywordOperator;
import com.drarovan.base.search.term.AndSearchTerm;
import com.drarovan.base.search.term.DescendableSearchTerm;
import com.drarovan.base.search.term.MatchAllSearchTerm;
import com.drarovan.base.search.term.SearchTerm;
import static com.drarovan.projects.BaseSearchCoreProject.nick;

/**
 * This class is used to build search terms, optionally directed into a subdirectory. For
 * descendable search terms the search term itself is descended into the subdirectory. For other
 * search terms a subdirectory filter is added.
 */
public class SearchTermBuilder implements Cloneable {

  public SearchTermBuilder(SearchTerm searchTerm, String subDirPath,
      SearchTerm additionalFilter) {

    assert nick(searchTerm != null);
    assert nick(subDirPath != null);
    assert nick(additionalFilter != null);

    if (searchTerm instanceof DescendableSearchTerm) {
      if (!subDirPath.isEmpty()) {
        mSearchTerm = ((DescendableSearchTerm) searchTerm).descendBy(subDirPath);
        // The path is already built into the descended term, so it is cleared; getSearchTerm then
        // adds no below-path term for it.
        mSubDirPath = "";
      } else {
        mSearchTerm = searchTerm;
        mSubDirPath = subDirPath;
      }
    } else {
      mSubDirPath = subDirPath;
      mSearchTerm = searchTerm;
    }

    mAdditionalFilter = additionalFilter;
  }

  public SearchTermBuilder(SearchTerm searchTerm, String subDirPath ) {
    this(searchTerm, subDirPath, MatchAllSearchTerm.getInstance());
  }


  public SearchTermBuilder(String subDirPath) {
    this(MatchAllSearchTerm.getInstance(), subDirPath);
  }


  public SearchTermBuilder(SearchTerm searchTerm) {
    this(searchTerm, "");
  }


  public SearchTerm getSearchTerm() {

    // The base term and the additional filter are always ANDed, even when the filter is the
    // match-all default.
    SearchTerm filter = AndSearchTerm.create(mSearchTerm, mAdditionalFilter);

    if (mSubDirPath.isEmpty()) {
      return filter;
    }

    // Only non-descendable terms reach this point with a non-empty path.
    return AndSearchTerm.create(
        BelowSubPathSearchKeyword.getInstance().createSearchTerm(SearchKeywordOperator.FUZZY,
            mSubDirPath), filter);

  }

  /**
   * Returns a builder which searches inside the given subdirectory of the current subdirectory.
   */
  public final SearchTermBuilder descendBy(String subDirPath) {

    if (mSearchTerm instanceof DescendableSearchTerm) {
      // This holds because the constructor clears the path whenever it descends a
      // DescendableSearchTerm.
      assert nick(mSubDirPath.isEmpty());

      SearchTerm newSearchTerm = ((DescendableSearchTerm) mSearchTerm).descendBy(subDirPath);
      return createNewBuilder(newSearchTerm, mSubDirPath, mAdditionalFilter);

    } else {
      String newSubDirPath;
      if (!mSubDirPath.isEmpty()) {
        // For example, a path of "a" descended by "b" becomes "a/b".
        newSubDirPath = mSubDirPath + "/" + subDirPath;
      } else {
        newSubDirPath = subDirPath;
      }
      return createNewBuilder(mSearchTerm, newSubDirPath, mAdditionalFilter);
    }
  }

  public SearchTermBuilder filter(SearchTerm searchTerm) {
    // Filters accumulate: each call ANDs the new term onto the filters already held, and the
    // current builder is left unchanged.
    return createNewBuilder(mSearchTerm, mSubDirPath, AndSearchTerm.create(mAdditionalFilter, searchTerm));
  }

  protected SearchTermBuilder createNewBuilder(SearchTerm searchTerm, String subDirPath ,
      SearchTerm filter) {
    return new SearchTermBuilder(searchTerm, subDirPath, filter);
  }

  /**
   * Shared builder with a match-all term, no subdirectory and no extra filter.
   */
  public static final SearchTermBuilder ALL = new SearchTermBuilder(MatchAllSearchTerm.getInstance());
  /**
   * An additional 'filter' term, which is anded with the search term.
   */
  private final SearchTerm mAdditionalFilter;
  private final String mSubDirPath;
  private final SearchTerm mSearchTerm;

}
