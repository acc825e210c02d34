/*
 * Builds an index with CreateSearchIndex over a small folder tree. It then runs two queries
 * through QuerySearchIndex.performSearch on a SearchQueryExecutor holding that index, and checks
 * the summaries both tools print. System.out is swapped for a buffer during the run and restored
 * in finally, even when a tool throws.
 */
package com.drarovan.base.search.index.test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.search.index.SearchQueryExecutor;
import com.drarovan.base.search.term.SearchTermParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SearchIndexToolsTest {

	@Test
	void createdIndexFindsFilesByName(@TempDir Path dir) throws Exception {
		final Path crawl = Files.createDirectories(dir.resolve("samples/sub"));
		// Two .wav files, one of them nested, plus a .txt file: a printed count of 2 shows that
		// subfolders are crawled and the text file left out.
		Files.write(dir.resolve("samples/drums.wav"), new byte[44]);
		Files.write(crawl.resolve("bass.wav"), new byte[44]);
		Files.write(crawl.resolve("notes.txt"), new byte[4]);
		final File indexBase = dir.resolve("index").toFile();

		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		final PrintStream oldOut = System.out;
		// Autoflush with UTF-8 means everything printed is already in the buffer when it is
		// decoded below.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			CreateSearchIndex.main(new String[] { dir.resolve("samples").toString(), indexBase.getPath() });
			// QuerySearchIndex.main repeats its query forever: one round of it, on the indexes it opens.
			final SearchQueryExecutor executor = new SearchQueryExecutor();
			// The same base path ties the query to the files main wrote.
			executor.addSearchIndex(CreateSearchIndex.createSearchIndex(indexBase, WavSearchIndexFormat.getInstance()));
			// "drums" matches drums.wav alone, and "nothing" matches no file.
			QuerySearchIndex.performSearch(executor, SearchTermParser.parse("drums", Collections.EMPTY_LIST));
			QuerySearchIndex.performSearch(executor, SearchTermParser.parse("nothing", Collections.EMPTY_LIST));
		}
		finally {
			System.setOut(oldOut);
		}
		final String output = printed.toString(StandardCharsets.UTF_8);
		assertTrue(output.contains(" for 2 files"), output);
		assertTrue(output.contains("found 1 hits for search term \"drums\""), output);
		assertTrue(output.contains("found 0 hits for search term \"nothing\""), output);
	}
}
