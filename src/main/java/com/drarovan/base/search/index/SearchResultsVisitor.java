package com.drarovan.base.search.index;

import com.drarovan.base.search.term.compiled.SearchQueryState;

/**
 * This interface contains visitor functions that iterate over search results and perform some kind
 * of action on them.
 *
 * <p>Visitors are not meant to perform too much work, because the iteration over the search
 * results may be stopped early (for example if the client limits the number of hits to return).
 * If expensive operations occur then these may be performed for nothing.
 */
public interface SearchResultsVisitor {

  /**
   * Called once per query before any index is visited. It is paired with endPerformingQuery().
   */
  void beginPerformingQuery(SearchQueryState searchQueryState);

  /**
   * Called when a search index is about to be visited. Returns the visitor to use for that search
   * index.
   */
  SearchResultsVisitor beginVisitingSearchIndex(SearchContext searchContext);

  /**
   * The returned status decides whether the directory's contents are visited, skipped, or the
   * whole query ends.
   */
  SearchVisitorStatus enterDirectory();

  /**
   * Called when a file has been found.
   *
   * <p>If possible, this method should determine whether the file might be relevant, and if not
   * omit reading it.
   */
  SearchVisitorStatus visitFile() throws InvalidSearchIndexException;

  /**
   * Like enterDirectory(), the status controls whether the container's contents are visited.
   */
  SearchVisitorStatus enterContainerFile();

  void exitContainerFile();

  void exitDirectory();

  void endVisitingSearchIndex();

  void endPerformingQuery();

}
