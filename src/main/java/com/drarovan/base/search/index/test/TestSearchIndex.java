/*
 * Search index that keeps its word-to-id mapping in a companion file next to the index file, named
 * as the index file plus -file-name-ids. One DefaultStringIdProvider serves both file-name words
 * and directory-name words, so the two share a single id space.
 */
package com.drarovan.base.search.index.test;

import com.drarovan.base.search.index.SearchIndex;
import com.drarovan.base.search.index.SearchIndexFormat;
import com.drarovan.base.search.util.DefaultStringIdProvider;
import com.drarovan.base.search.util.StringIdProvider;

import java.io.File;

public class TestSearchIndex extends SearchIndex {

	public TestSearchIndex (File searchIndexFile, SearchIndexFormat format) {
		super(searchIndexFile, format);
		final File fileNameWordsFile = new File(searchIndexFile.getParentFile(), searchIndexFile.getName()
			+ "-file-name-ids");
		mFileNameWordStringIdProvider = new DefaultStringIdProvider(fileNameWordsFile, false);
	}

	@Override
	public StringIdProvider getFileNameWordStringIdProvider () {
		return mFileNameWordStringIdProvider;
	}

	@Override
	public StringIdProvider getDirectoryNameWordStringIdProvider () {
		return mFileNameWordStringIdProvider;
	}

	private final StringIdProvider mFileNameWordStringIdProvider;

}
