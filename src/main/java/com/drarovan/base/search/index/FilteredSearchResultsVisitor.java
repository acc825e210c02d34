package com.drarovan.base.search.index;

import com.drarovan.base.search.term.MatchAllSearchTerm;
import com.drarovan.base.search.term.MatchNothingSearchTerm;
import com.drarovan.base.search.term.SearchTerm;
import com.drarovan.base.search.term.SearchTermUtilities;
import com.drarovan.base.search.term.compiled.CompiledMatchAllSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledMatchNothingSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.DirectoryMatchStatus;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.projects.BaseSearchCoreProject;

/**
 * A SearchResultsVisitor that implements folder based filtering of search
 * results.
 *
 * <p>Instances of this class wrap an existing SearchResultsVisitor. A set of accept
 * and reject search terms are used to determine whether or not to pass items
 * visited to the embedded SearchResultsVisitor.</p>
 */
public final class FilteredSearchResultsVisitor implements SearchResultsVisitor
{
	/**
	 * Creates a search results visitor that filters on a single search term.
	 */
	public static SearchResultsVisitor create(SearchTerm searchTerm,
											  SearchResultsVisitor resultsVisitor)
	{
		// Identity check against the singleton. An equivalent but different term object still gets
		// wrapped, which costs only speed.
		if (searchTerm == MatchAllSearchTerm.getInstance())
		{
			// Since we know that we're going to match all files, we can simply return the
			// visitor that was passed to us
			return resultsVisitor;
		}

		// The single term is split into an accept part and a reject part. A file passes only when
		// it is accepted and not rejected.
		SearchTerm acceptTerm =
			SearchTermUtilities.createAcceptingSearchTerm(searchTerm);
		SearchTerm rejectTerm =
			SearchTermUtilities.createRejectionSearchTerm(searchTerm);
		return create(acceptTerm, rejectTerm, resultsVisitor);
	}
	
	/**
	 * Creates a search results visitor that filters on separate accept and
	 * reject search terms.
	 *
	 * <p>If the accept term is <code>null</code> then a SearchTerm that
	 * matches all folders and files is used in its place; if the reject term is
	 * <code>null</code> then one that matches nothing is used.</p>
	 */
	public static SearchResultsVisitor create(SearchTerm acceptTerm,
											  SearchTerm rejectTerm,
											  SearchResultsVisitor resultsVisitor)
	{
		// Null terms are not short-circuited here. The constructor replaces them with these same
		// singletons, so the result is still correct, just wrapped.
		if (acceptTerm == MatchAllSearchTerm.getInstance() &&
			rejectTerm == MatchNothingSearchTerm.getInstance())
		{
			// Since we know that we're going to match all files, we can simply return the
			// visitor that was passed to us
			return resultsVisitor;
		}

		return new FilteredSearchResultsVisitor(resultsVisitor, acceptTerm, rejectTerm);
	}

	/**
	 * Private constructor.
	 *
	 * <p>Use one of the create functions to instantiate a filter.</p>
	 */
	private FilteredSearchResultsVisitor(SearchResultsVisitor resultsVisitor,
										 SearchTerm acceptTerm,
										 SearchTerm rejectTerm)
	{
		// If no accept or reject terms have been specified, then we use terms that
		// let all files through. This allows us to process the filter as normal without
		// needing to special case the "no terms" case.
		if (acceptTerm == null) acceptTerm = MatchAllSearchTerm.getInstance();
		if (rejectTerm == null) rejectTerm = MatchNothingSearchTerm.getInstance();

		mAcceptSearchTerm = acceptTerm;
		mRejectSearchTerm = rejectTerm;

		mResultsVisitor = resultsVisitor;
	}

	/**
	 * Returns the search results visitor used by this search results
	 * visitor.
	 */
	public SearchResultsVisitor getResultsVisitor()
	{
		return mResultsVisitor;
	}

	/**
	 * Informs us that we're about to perform the actual search query.
	 */
	@Override
	public void beginPerformingQuery(SearchQueryState queryState)
	{
		assert BaseSearchCoreProject.nick(queryState != null);
		// One query at a time: a second beginPerformingQuery without an endPerformingQuery in
		// between trips this assertion.
		assert BaseSearchCoreProject.nick(mCompileCache == null);

		// The query state serves as the compile cache for every index visited during this query.
		mCompileCache = queryState;
		mResultsVisitor.beginPerformingQuery(queryState);
	}

	/**
	 * Informs us that we're about to start visiting all of the folders
	 * and files that match the search criteria and that are contained within
	 * the specified search index.
	 *
	 * This implementation checks the accept and reject search terms provided
	 * to us. If we have a situation in which no folders or files will possbably
	 * match then it returns null indicating that the search index should be
	 * skipped and therefore that the embedded SearchResultsVisitor will not be
	 * bothered. Otherwise, it returns itself indicating that we need to
	 * visit the search results.
	 */
	@Override
	public SearchResultsVisitor beginVisitingSearchIndex(SearchContext context)
	{
		SearchResultsVisitor outerVisitor =
			mResultsVisitor.beginVisitingSearchIndex(context);

		// Test whether or not the results visitor told us not to bother visiting
		// the current search index.
		if (outerVisitor == null) return null;

		// Terms are compiled again for each index because compiling depends on the SearchContext.
		// endVisitingSearchIndex disposes them.
		mCompiledAcceptSearchTerm =
			mAcceptSearchTerm.compile(context, true, mCompileCache);
		mCompiledRejectSearchTerm =
			mRejectSearchTerm.compile(context, false, mCompileCache);

		// If the reject or accept terms specify that we won't match any files then
		// return null indicating that the search index should be skipped
		if (mCompiledAcceptSearchTerm == CompiledMatchNothingSearchTerm.getInstance() ||
			mCompiledRejectSearchTerm == CompiledMatchAllSearchTerm.getInstance())
		{
			outerVisitor.endVisitingSearchIndex();
			return null;
		}

		// Test to see if we need to perform any accept or reject tests. If both
		// test objects let all folders and files through then we can simply return the
		// visitor that was returned from the embedded visitor, otherwise we
		// need to return ourself so that subsequent method calls do the filtering
		if (mCompiledAcceptSearchTerm == CompiledMatchAllSearchTerm.getInstance() &&
			mCompiledRejectSearchTerm == CompiledMatchNothingSearchTerm.getInstance())
		{
			// From here on the wrapped visitor receives this index's callbacks directly, so none
			// of the filtering methods below run for it.
			return outerVisitor;
		}
		else
		{
			// mActualResultsVisitor is set only on this path, and every method below relies on it.
			mActualResultsVisitor = outerVisitor;
			return this;
		}
	}

	/**
	 * Informs us that a folder has been matched but not visited and that all
	 * of its child folders and files are about to be visited. The normal
	 * solution is to return CONTINUE so that the children of the folder can be
	 * examined.
	 *
	 * We first perform tests against the reject and accept terms to determine if
	 * we should stop now, and then we get the results visitor to decide.
	 *
	 * @return One of the SearchVisitorStatus constants.
	 */
	@Override
	public SearchVisitorStatus enterDirectory()
	{
		// Step #1
		// Determine whether we can terminate now because there can be no subsequent
		// files that are a hit. We don't notify the wrapped results visitor as well.
		if (mCompiledRejectSearchTerm.enterDirectory() == DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY)
		{
			// Every enterDirectory on a compiled term must be balanced by one exitDirectory. When
			// returning SKIP_DIRECTORY the balancing happens here, and so far only the reject term
			// was entered.
			mCompiledRejectSearchTerm.exitDirectory();

			return SearchVisitorStatus.SKIP_DIRECTORY;
		}

		// Step #2
		// Determine whether we can terminate now because there can be no subsequent
		// files that are going to match. We don't notify the wrapped results visitor
		// as well.
		if (mCompiledAcceptSearchTerm.enterDirectory() == DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY)
		{
			// Both terms have been entered by now, so both are exited. The wrapped visitor was
			// never told about this folder.
			mCompiledRejectSearchTerm.exitDirectory();
			mCompiledAcceptSearchTerm.exitDirectory();

			return SearchVisitorStatus.SKIP_DIRECTORY;
		}

		// OK. We need to continue in accordance with our embedded results visitor
		// so notify it about the folder
		SearchVisitorStatus visitorStatus = mActualResultsVisitor.enterDirectory();

		// Determine whether or not to terminate or skip the folder in accordance
		// with what the results visitor told us to do. We ignore all other instructions
		if (visitorStatus == SearchVisitorStatus.TERMINATE ||
			visitorStatus == SearchVisitorStatus.SKIP_DIRECTORY)
		{
			// The wrapped visitor entered the folder and made its own decision. Only the two terms
			// need unwinding here.
			mCompiledAcceptSearchTerm.exitDirectory();
			mCompiledRejectSearchTerm.exitDirectory();

			return visitorStatus;
		}

		// Any other status from the wrapped visitor becomes CONTINUE. The terms stay entered until
		// exitDirectory balances them.
		return SearchVisitorStatus.CONTINUE;
	}

	/**
	 * Informs us that a regular file has been visited.
	 *
	 * @return One of the SearchVisitorStatus.* constants indicating
	 *   how to continue.
	 */
	@Override
	public SearchVisitorStatus visitFile() throws InvalidSearchIndexException
	{
		// The reject term is tested first, and the accept term is not evaluated once reject
		// matches. Filtered-out files still return CONTINUE so the traversal goes on.
		if (!mCompiledRejectSearchTerm.matchesFile() &&
			mCompiledAcceptSearchTerm.matchesFile())
		{
			return mActualResultsVisitor.visitFile();
		}
		else
		{
			return SearchVisitorStatus.CONTINUE;
		}
	}

	/**
	 * Informs us that a container file has been matched but not visited and that
	 * all of its child folders and internal files are about to be visited. The
	 * normal solution is to return CONTINUE so that the contents of the container
	 * file can be examined.
	 *
	 * <p>While container files are a little bit different to folders, they do
	 * have enough in common that we can just treat them as a folder for the
	 * purposes of filtering. This virtual folder's properties is the logical
	 * composite set of properties of all of the contents.</p>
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
		// Step #1
		// Determine whether we can terminate now because there can be no subsequent
		// files that are a hit. We don't notify the wrapped results visitor as well.
		if (mCompiledRejectSearchTerm.enterDirectory() == DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY)
		{
			// Container files use the same enter/exit balancing of compiled terms as folders.
			mCompiledRejectSearchTerm.exitDirectory();

			return SearchVisitorStatus.SKIP_DIRECTORY;
		}

		// Step #2
		// Determine whether we can terminate now because there can be no subsequent
		// files that are going to match. We don't notify the wrapped results visitor
		// as well.
		if (mCompiledAcceptSearchTerm.enterDirectory() == DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY)
		{
			mCompiledRejectSearchTerm.exitDirectory();
			mCompiledAcceptSearchTerm.exitDirectory();

			return SearchVisitorStatus.SKIP_DIRECTORY;
		}

		// OK. We need to continue in accordance with our embedded results visitor
		// so notify it about the folder
		SearchVisitorStatus visitorStatus = mActualResultsVisitor.enterContainerFile();

		// Determine whether or not to terminate or skip the folder in accordance
		// with what the results visitor told us to do. We ignore all other instructions
		if (visitorStatus == SearchVisitorStatus.TERMINATE ||
			visitorStatus == SearchVisitorStatus.SKIP_DIRECTORY)
		{
			mCompiledRejectSearchTerm.exitDirectory();
			mCompiledAcceptSearchTerm.exitDirectory();

			return visitorStatus;
		}

		return SearchVisitorStatus.CONTINUE;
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
		// Balances the enters made when enterContainerFile returned CONTINUE: the wrapped visitor
		// and both terms.
		mActualResultsVisitor.exitContainerFile();
		mCompiledRejectSearchTerm.exitDirectory();
		mCompiledAcceptSearchTerm.exitDirectory();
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
		mCompiledRejectSearchTerm.exitDirectory();
		mCompiledAcceptSearchTerm.exitDirectory();
	}

	/**
	 * Informs us that we've finished visiting all of the folders and files
	 * contained within the search index.
	 */
	@Override
	public void endVisitingSearchIndex()
	{
		mActualResultsVisitor.endVisitingSearchIndex();
		// Disposed and cleared after each index. The next beginVisitingSearchIndex compiles fresh
		// ones.
		mCompiledAcceptSearchTerm.dispose();
		mCompiledRejectSearchTerm.dispose();
		mCompiledAcceptSearchTerm = null;
		mCompiledRejectSearchTerm = null;
	}

	/**
	 * Informs us that we've finished performing the current query.
	 */
	@Override
	public void endPerformingQuery()
	{
		assert BaseSearchCoreProject.nick(mCompileCache != null);

		mResultsVisitor.endPerformingQuery();
		// Cleared so that the next beginPerformingQuery passes its assertion.
		mCompileCache = null;
	}

	private final SearchResultsVisitor mResultsVisitor;
	private final SearchTerm mAcceptSearchTerm;
	private final SearchTerm mRejectSearchTerm;
	/**
	 * Non-null exactly between beginPerformingQuery and endPerformingQuery.
	 */
	private SearchQueryState mCompileCache;

	private CompiledSearchTerm mCompiledAcceptSearchTerm;
	private CompiledSearchTerm mCompiledRejectSearchTerm;

	// Only valid between a called to beginVisitingSearchIndex and
	// a call to endVisitingSearchIndex, and only when the compiled
	// terms neither let everything through nor reject everything.
	private SearchResultsVisitor mActualResultsVisitor;
}
