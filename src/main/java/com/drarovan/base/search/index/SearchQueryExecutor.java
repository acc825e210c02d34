package com.drarovan.base.search.index;

import com.drarovan.base.search.term.MatchAllSearchTerm;
import com.drarovan.base.search.term.SearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.base.search.util.StringIdProvider;
import static com.drarovan.projects.BaseSearchCoreProject.nick;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This class can be used to execute a query. The class will execute a query on all search indexes
 * that have been added using addSearchIndex().
 */
public class SearchQueryExecutor {

  public List<SearchIndex> getSearchIndexes() {
    // This is a read-only view that reflects later additions.
    return Collections.unmodifiableList(mSearchIndexes);
  }

  /**
   * Adds the search index so that queries will be performed on it as well.
   */
  public void addSearchIndex(SearchIndex searchIndex) {
    assert nick(searchIndex != null);
    // Each index may be added only once. Adding all indexes from another executor that shares an
    // index breaks this.
    assert nick(!mSearchIndexes.contains(searchIndex));

    mSearchIndexes.add(searchIndex);
  }

  public void addAllSearchIndexes(SearchQueryExecutor other) {
    addAllSearchIndexes(other.getSearchIndexes());
  }

  public void addAllSearchIndexes(Collection<? extends SearchIndex> searchIndexes) {
    for (SearchIndex searchIndex : searchIndexes) {
      addSearchIndex(searchIndex);
    }
  }

  /**
   * Returns whether a particular search index is added to this query executor or not.
   */
  public boolean containsSearchIndex(SearchIndex searchIndex) {
    return mSearchIndexes.contains(searchIndex);
  }

  /**
   * Returns whether any of the search indexes passed are contained in this query executor.
   */
  public boolean containsAnySearchIndex(Collection<? extends SearchIndex> searchIndexes) {
    for (SearchIndex searchIndex : searchIndexes) {
      if (containsSearchIndex(searchIndex)) {
        return true;
      }
    }
    return false;
  }

  public final void performSearchQuery(SearchResultsVisitor visitor) {
    // Integer.MAX_VALUE means no hit limit.
    performSearchQuery(MatchAllSearchTerm.getInstance(), Integer.MAX_VALUE, visitor);
  }

  public final void performSearchQuery(SearchTerm searchTerm, SearchResultsVisitor visitor) {
    performSearchQuery(searchTerm, Integer.MAX_VALUE, visitor);
  }

  /**
   * Performs a search query on all added search indexes.
   */
  public void performSearchQuery(SearchTerm searchTerm, int maxHits, SearchResultsVisitor visitor) {

    assert nick(visitor != null);

    // If necessary, create an adapter suited for the visitor that makes sure visitor will not
    // return more than maxHits files.
    SearchResultsVisitor actualVisitor;
    // Integer.MAX_VALUE is the no-limit value and skips the limiting wrapper. The filter wraps the
    // limiter, so only files matching the term count toward maxHits.
    if (maxHits != Integer.MAX_VALUE) {
      actualVisitor = LimitedFileHitSearchResultsVisitor.create(maxHits, visitor);
    } else {
      actualVisitor = visitor;
    }

    // Create a filter which only allows files matching the search term to go into the visitor.
    actualVisitor = FilteredSearchResultsVisitor.create(searchTerm, actualVisitor);

    SearchQueryState searchQueryState = new SearchQueryState(this);

    actualVisitor.beginPerformingQuery(searchQueryState);

    int numSearchIndexes = mSearchIndexes.size();
    for (int i = 0; i < numSearchIndexes; ++i) {
      SearchIndex searchIndex = mSearchIndexes.get(i);
      // When an index reports that visiting should stop, the remaining indexes are skipped.
      // endPerformingQuery() is still called.
      if (!searchIndex.visitResults(actualVisitor)) {
        break;
      }
    }
    actualVisitor.endPerformingQuery();
  }


  /**
   * Returns the string id provider to use for localized strings. By default the provider passed is
   * returned unchanged.
   */
  public StringIdProvider getLocalizedStringIdProvider(StringIdProvider stringIdProvider) {
    // Subclasses may override this to supply a different provider.
    return stringIdProvider;
  }


  private final List<SearchIndex> mSearchIndexes = new ArrayList<>();

}
