/*
 * Repeats one search endlessly against WAV and MP3 indexes built earlier, printing each query's
 * timing and hit count. main parses the string, registers file types, opens both indexes under the
 * file names CreateSearchIndex produces, and loops over performSearch, which
 * CreateAndQuerySearchIndexSimultaneously also calls. Each search hands an anonymous visitor to
 * the executor. The executor gives the visitor a SearchContext per index and calls visitFile for
 * each match.
 */
package com.drarovan.base.search.index.test;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.index.SearchIndex;
import com.drarovan.base.search.index.SearchQueryExecutor;
import com.drarovan.base.search.index.SearchResultsVisitor;
import com.drarovan.base.search.index.SearchTermBuilder;
import com.drarovan.base.search.index.SearchVisitorStatus;
import com.drarovan.base.search.term.SearchTerm;
import com.drarovan.base.search.term.SearchTermParser;
import com.drarovan.base.search.term.compiled.SearchQueryState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class QuerySearchIndex {

	public static void main (String[] args) throws IOException {
		final File indexBasePath = new File(args[0]);
		final String searchString = args[1];
		final SearchTerm searchTerm = SearchTermParser.parse(searchString, Collections.EMPTY_LIST);
		FileType.registerAll();
		SearchIndex wavIndex = CreateSearchIndex.createSearchIndex(indexBasePath, WavSearchIndexFormat.getInstance());
		SearchIndex mp3Index = CreateSearchIndex.createSearchIndex(indexBasePath, Mp3SearchIndexFormat.getInstance());
		SearchQueryExecutor searchQueryExecutor = new SearchQueryExecutor();
		searchQueryExecutor.addSearchIndex(mp3Index);
		searchQueryExecutor.addSearchIndex(wavIndex);
		while (true) {
			performSearch(searchQueryExecutor, searchTerm);
		}
	}

	/**
	 * Orders results by file name first and directory path second, so files with the same name
	 * from different directories sort next to each other.
	 */
	private static class FileResult implements Comparable<FileResult> {

		public FileResult (String dirPath, String fileName) {
			mDirPath = dirPath;
			mFileName = fileName;
		}

		@Override
		public int compareTo (FileResult o) {
			final int result = mFileName.compareTo(o.mFileName);
			if (result != 0) {
				return result;
			}
			return mDirPath.compareTo(o.mDirPath);
		}

		@Override
		public String toString () {
			return mDirPath + File.separator + mFileName;
		}

		private final String mDirPath;
		private final String mFileName;

	}

	protected static void performSearch (SearchQueryExecutor searchQueryExecutor, SearchTerm searchTerm) throws IOException {
		// A one-element array lets the anonymous visitor change a counter owned by this method,
		// since captured locals cannot be reassigned.
		final int[] hits = new int[1];
		final long startTime = System.currentTimeMillis();
		final String subDirPath = "";
		final int MAX_HITS = 10000;
		final ArrayList<FileResult> matchingFileNames = new ArrayList<FileResult>();
		SearchResultsVisitor hitsVisitor = new SearchResultsVisitor() {

			@Override
			public void beginPerformingQuery (SearchQueryState state) {
			}

			@Override
			public final SearchResultsVisitor beginVisitingSearchIndex (SearchContext context) {
				// Keeps the context so visitFile can read the current file's directory path and
				// name; returning this makes the same visitor handle every index.
				mContext = context;
				return this;
			}

			@Override
			public final SearchVisitorStatus visitFile () {
				// Counts every match, whether or not results are collected.
				hits[0]++;
				if (CREATE_RESULTS) {
					// getFileName() yields a StringResult, so getValue() decodes the name from
					// index memory once for each hit.
					matchingFileNames.add(new FileResult(mContext.getRelativePathToDirectory(), mContext.getFileName()
						.getValue()));
				}
				return SearchVisitorStatus.CONTINUE;
			}

			@Override
			public void exitDirectory () {
			}

			@Override
			public final SearchVisitorStatus enterDirectory () {
				return SearchVisitorStatus.CONTINUE;
			}

			@Override
			public SearchVisitorStatus enterContainerFile () {
				return SearchVisitorStatus.CONTINUE;
			}

			@Override
			public void exitContainerFile () {
			}

			@Override
			public void endVisitingSearchIndex () {
			}

			@Override
			public void endPerformingQuery () {
			}

			private SearchContext mContext;

		};
		// Searches every added index with the term built for the empty sub-directory path, with
		// MAX_HITS as the hit count, and reports matches to hitsVisitor.
		searchQueryExecutor.performSearchQuery(new SearchTermBuilder(searchTerm, subDirPath).getSearchTerm(), MAX_HITS,
			hitsVisitor);
		Collections.sort(matchingFileNames);
		// The elapsed time covers both the query and the sorting of the collected results.
		final long endTime = System.currentTimeMillis();
		System.out.println("Search took " + (endTime - startTime) + " ms and found " + hits[0] + " hits for search term \""
			+ searchTerm.toString() + "\"");
	}

	private static final boolean CREATE_RESULTS = true;

	private static final boolean LIST_RESULTS = false;

}
