/*
 * Runs indexing and querying at the same time over one pair of WAV and MP3 indexes. The arguments
 * are the directory to crawl, the base path for the index files and a search string. A background
 * thread re-indexes the crawl directory endlessly through one FileSystemIndexer. Meanwhile the
 * main thread repeats the query every 500 ms against the same SearchIndex objects, so both threads
 * use them at once. Neither loop ends on its own.
 */
package com.drarovan.base.search.index.test;

import com.drarovan.base.search.index.FileSystemIndexer;
import com.drarovan.base.search.index.SearchIndex;
import com.drarovan.base.search.index.SearchIndexFormat;
import com.drarovan.base.search.index.SearchQueryExecutor;
import com.drarovan.base.search.term.SearchTerm;
import com.drarovan.base.search.term.SearchTermParser;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSearchCoreProject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreateAndQuerySearchIndexSimultaneously {

	public static void main (String[] args) throws IOException, InterruptedException {
		final File crawlPath = new File(args[0]);
		final File indexBasePath = new File(args[1]);
		final String searchString = args[2];
		final SearchTerm searchTerm = SearchTermParser.parse(searchString, Collections.EMPTY_LIST);
		final SearchIndex wavIndex = createSearchIndex(indexBasePath, WavSearchIndexFormat.getInstance());
		final SearchIndex mp3Index = createSearchIndex(indexBasePath, Mp3SearchIndexFormat.getInstance());
		List<SearchIndex> indexes = new ArrayList<SearchIndex>();
		indexes.add(wavIndex);
		indexes.add(mp3Index);
		// The indexer and the query executor below hold the very same two SearchIndex instances,
		// which is what makes writes and reads overlap.
		final FileSystemIndexer indexer = new FileSystemIndexer(VFSFile.get(crawlPath), indexes, 2000, null);
		SearchQueryExecutor searchQueryExecutor = new SearchQueryExecutor();
		searchQueryExecutor.addSearchIndex(mp3Index);
		searchQueryExecutor.addSearchIndex(wavIndex);
		new Thread() {

			@Override
			public void run() {
				while (true) {
					try {
						// An I/O failure is logged and the next reindex pass begins at once, so
						// the thread keeps running.
						createSearchIndexes(VFSFile.get(crawlPath), indexer);
					}
					catch (IOException ex) {
						BaseSearchCoreProject.LOG.error(ex);
					}
				}
			}

		}.start();
		while (true) {
			QuerySearchIndex.performSearch(searchQueryExecutor, searchTerm);
			Thread.sleep(500);
		}
	}

	private static void createSearchIndexes (VFSFile crawlPath, final FileSystemIndexer indexer) throws IOException {
		final long startTime = System.currentTimeMillis();
		// No listener is passed; the returned file count is printed with the elapsed time and then
		// each index file's size.
		final int numFiles = indexer.reindexAll(null);
		final long endTime = System.currentTimeMillis();
		System.out.println("Index creation took " + (endTime - startTime) + " ms for " + numFiles + " files");
		for (final SearchIndex searchIndex : indexer.getSearchIndexes()) {
			final File indexFile = searchIndex.getSearchIndexFile();
			System.out.println(indexFile + " " + indexFile.length());
		}
	}

	/* package */ static SearchIndex createSearchIndex (File indexBasePath, SearchIndexFormat format)
		throws IOException {
		// Example: base path /tmp/idx with format id mp3 gives /tmp/idx-mp3.index in the same
		// parent directory.
		final File indexFile = new File(indexBasePath.getParentFile(), indexBasePath.getName() + "-" + format.getId()
			+ ".index");
		return new TestSearchIndex(indexFile, format);
	}

}
