/*
 * Builds WAV and MP3 search indexes in a single pass over a directory and reports the timing and
 * file sizes. The first argument is the directory to crawl, the second the base path from which
 * each index file name is derived. One FileSystemIndexer feeds both indexes during reindexAll, and
 * then each index file's length is printed.
 */
package com.drarovan.base.search.index.test;

import com.drarovan.base.search.index.FileSystemIndexer;
import com.drarovan.base.search.index.FileSystemIndexerListener;
import com.drarovan.base.search.index.SearchIndex;
import com.drarovan.base.search.index.SearchIndexFormat;
import com.drarovan.base.vfs.VFSFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CreateSearchIndex {

	public static void main (String[] args) throws IOException {
		final File crawlPath = new File(args[0]);
		final File indexBasePath = new File(args[1]);
		final SearchIndex wavIndex = createSearchIndex(indexBasePath, WavSearchIndexFormat.getInstance());
		final SearchIndex mp3Index = createSearchIndex(indexBasePath, Mp3SearchIndexFormat.getInstance());
		List<SearchIndex> indexes = new ArrayList<SearchIndex>();
		indexes.add(wavIndex);
		indexes.add(mp3Index);
		final FileSystemIndexer indexer = new FileSystemIndexer(VFSFile.get(crawlPath), indexes, 2000, null);
		final long startTime = System.currentTimeMillis();
		// The listener does nothing for each file indexed.
		final int numFiles = indexer.reindexAll(new FileSystemIndexerListener() {

			@Override
			public void indexingFile (VFSFile file) {
			}

		});
		final long endTime = System.currentTimeMillis();
		System.out.println("Index creation took " + (endTime - startTime) + " ms for " + numFiles + " files");
		for (final SearchIndex searchIndex : indexer.getSearchIndexes()) {
			final File indexFile = searchIndex.getSearchIndexFile();
			System.out.println(indexFile + " " + indexFile.length());
		}
	}

	/* package */ static SearchIndex createSearchIndex (File indexBase, SearchIndexFormat format) {
		// Example: base path music with format id wav gives music-wav.index beside it;
		// QuerySearchIndex calls this same method, so both tools agree on the file names.
		final File indexFile = new File(indexBase.getParentFile(), indexBase.getName() + "-" + format.getId() + ".index");
		return new TestSearchIndex(indexFile, format);
	}

}
