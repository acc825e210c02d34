package com.drarovan.base.search.index;

import com.drarovan.base.search.term.compiled.SearchQueryState;

/**
 * A wrapper SearchResultsVisitor that terminates searching once a maximum
 * number of file hits is achieved.
 */
public final class LimitedFileHitSearchResultsVisitor 
    implements SearchResultsVisitor
{        
    /**
     * Creates a search results visitor that stops after a maximum number of file hits.
     */
    public static SearchResultsVisitor create(int maxHitCount,
                                              SearchResultsVisitor resultsVisitor)
    {
        // With Integer.MAX_VALUE, the test mHitCount > mMaxHitCount can never be true, even after
        // the counter wraps, so wrapping would add nothing.
        if (maxHitCount == Integer.MAX_VALUE)
        {
            // Short circuit creation since we wouldn't every exceed the
            // very large hit count anyway.
            return resultsVisitor;
        }

        // A limit of 0 or less ends the search at the first file.
        return new LimitedFileHitSearchResultsVisitor(maxHitCount,
                                                      resultsVisitor);
    }

    /**
     * Private constructor.
     * 
     * <p>Use one of the create functions to instantiate a filter.</p>
     */
    private LimitedFileHitSearchResultsVisitor(int maxHitCount,
                                               SearchResultsVisitor resultsVisitor)
    {        
        mMaxHitCount = maxHitCount;
        mResultsVisitor = resultsVisitor;
    }

    /**
     * Informs us that we're about to perform the actual search query.
     */
    @Override
    public void beginPerformingQuery(final SearchQueryState queryState)
    {
        mResultsVisitor.beginPerformingQuery(queryState);
        // Reset per query, not per index, so the limit covers all indexes of one query.
        mHitCount = 0;
    }

    /**
     * Informs us that we're about to start visiting all of the folders
     * and files that match the search criteria and that are contained within
     * the specified search index.
     *
     * This implementation returns null if the wrapped results visitor is
     * not interested, otherwise itself.
     */
    @Override
    public SearchResultsVisitor beginVisitingSearchIndex(SearchContext context)
    {
        SearchResultsVisitor outerVisitor =
                mResultsVisitor.beginVisitingSearchIndex(context);

        // Test whether or not the results visitor told us not to bother visiting
        // the current search index.
        if (outerVisitor == null) return null;

        // Install outerVisitor as the visitor we delegate to.
        mActualResultsVisitor = outerVisitor;                    
        // Always returns itself, even though nothing is filtered, so every file passes through
        // visitFile and gets counted.
        return this;
    }

    /**
     * Informs us that a folder has been matched but not visited and that all
     * of its child folders and files are about to be visited. The normal
     * solution is to return CONTINUE so that the children of the folder can be
     * examined.
     *
     * This implementation delegates to the wrapped results visitor.
     * 
     * @return One of the SearchVisitorStatus constants.
     */
    @Override
    public SearchVisitorStatus enterDirectory()
    {
        return mActualResultsVisitor.enterDirectory();
    }

    /**
     * Informs us that a regular file has been visited.
     *
         * @return One of the SearchVisitorStatus.* constants indicating
     *   how to continue.
     */
    @Override
    public SearchVisitorStatus visitFile()
            throws InvalidSearchIndexException
    {
        // We don't always visit the requested file, but we always count
        // a hit. That is the whole point of limiting the search.
        mHitCount++;
        // With a limit of 3, files 1 to 3 go to the wrapped visitor. The fourth returns TERMINATE
        // without being passed on.
        if (mHitCount > mMaxHitCount)
        {
            return SearchVisitorStatus.TERMINATE;
        }
        else
        {
            return mActualResultsVisitor.visitFile();
        }
    }

    /**
     * Informs us that a container file has been matched but not visited and that
     * all of its child folders and internal files are about to be visited. The
     * normal solution is to return CONTINUE so that the contents of the container
     * file can be examined.
     *
     * <p>This implementation assumes that the wrapped results visitor wants
     * to visit the contents of container files as it simply ends up
     * delegating the request to the wrapped results visitor.</p>
     *
     * @return One of the SearchVisitorStatus constants, where
     *   TERMINATE indicates that processing should terminate completely and
     *   SKIP_DIRECTORY indicates that processing of the internals of the
     *   container file should be skipped.
     */
    @Override
    public SearchVisitorStatus enterContainerFile()
    {
        return mActualResultsVisitor.enterContainerFile();
    }
	
    /**
     * Informs us that we've finished examining the innards of a container
     * file and that we're about to go back up a level to the parent folder.
     *
     * <p>This implementation assumes that the wrapped results visitor wants
     * to visit the contents of container files as it simply ends up
     * delegating the request to the wrapped results visitor.</p>
     */
    @Override
    public void exitContainerFile()
    {
        mActualResultsVisitor.exitContainerFile();		
    }

    /**
     * Informs us that we've finished examining all of the children of a folder
     * and that we're about to go back up a level to look at the contents of the
     * folder's parent.
     */
    @Override
    public void exitDirectory()
    {
        mActualResultsVisitor.exitDirectory();
    }

    /**
     * Informs us that we've finished visiting all of the folders and files
     * contained within the search index.
     */
    @Override
    public void endVisitingSearchIndex()
    {
        mActualResultsVisitor.endVisitingSearchIndex();
    }

    /**
     * Informs us that we've finished performing the current query.
     */
    @Override
    public void endPerformingQuery()
    {
        mResultsVisitor.endPerformingQuery();
    }

    private final int mMaxHitCount;
    private final SearchResultsVisitor mResultsVisitor;
	
    /**
     * Set by each beginVisitingSearchIndex. All per-index callbacks delegate to it.
     */
    private SearchResultsVisitor mActualResultsVisitor;
    /**
     * Hits counted since the last beginPerformingQuery.
     */
    private int mHitCount;
}
