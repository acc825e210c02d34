/*
 * Assigns dense integer ids to strings in the order they are first added, with mStrings holding
 * each string at the index equal to its id. Unless the file is null, every new string is appended
 * to a binary file that the constructor reads back to rebuild the same ids. Lookups binary-search
 * mSortedStringIds, a sorted permutation of the first ids, and then scan the ids added since the
 * last sort one by one. Word matchers combine prefix matches from the sorted ids and the unsorted
 * tail with tests on strings holding non-letter-or-digit characters. Public methods read and
 * change the lists while holding the mStrings lock.
 */
package com.drarovan.base.search.util;

import static com.drarovan.projects.BaseSearchCoreProject.LOG;
import static com.drarovan.projects.BaseSearchCoreProject.nick;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.sort.IntComparator;
import com.drarovan.base.sort.SortUtilities;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DefaultStringIdProvider implements StringIdProvider
{
	public DefaultStringIdProvider(final File file)
	{
		this(file, true);
	}

	public DefaultStringIdProvider(final File file, final boolean shouldPreserveCase)
	{
		this(file, shouldPreserveCase, true);
	}

	public DefaultStringIdProvider(final File file, final boolean shouldPreserveCase, final boolean shouldOptimize)
	{
		this(file, shouldPreserveCase, "Unknown", shouldOptimize);

	}

	/**
	 * Reads strings until EOFException, so each string's id is its position in the file; an I/O
	 * error, or a string that is not lower case when case is not preserved, deletes the file and
	 * leaves the provider empty.
	 */
	public DefaultStringIdProvider(final File file, final boolean shouldPreserveCase, final String emptyStringValue, final boolean shouldOptimize)
	{
		// Only TemporaryStringIdProvider instances run without a file; every other instance must
		// be backed by one.
		assert nick(this instanceof TemporaryStringIdProvider ? file == null : file != null);
		assert nick(emptyStringValue != null);
		assert nick(!emptyStringValue.isEmpty());

		mFile = file;
		mShouldPreserveCase = shouldPreserveCase;
		mEmptyStringValue = emptyStringValue;

		if (shouldPreserveCase)
		{
			// Orders ids by their strings ignoring case and breaks ties case-sensitively, so "Red"
			// sorts directly before "red" and both sort after "blue".
			mIdComparator = new IntComparator()
			{
				@Override
				public boolean lessThan(final int id1, final int id2)
				{
					final String s1 = mStrings.get(id1);
					final String s2 = mStrings.get(id2);
					int result = s1.compareToIgnoreCase(s2);
					if (result == 0)
						result = s1.compareTo(s2);
					return result < 0;
				}
			};
		}
		else
		{
			// Plain natural order is enough here because every stored string is lower case.
			mIdComparator = new IntComparator()
			{
				@Override
				public boolean lessThan(final int id1, final int id2)
				{
					final String s1 = mStrings.get(id1);
					final String s2 = mStrings.get(id2);
					assert nick(s1.toLowerCase().equals(s1));
					assert nick(s2.toLowerCase().equals(s2));
					return s1.compareTo(s2) < 0;
				}
			};
		}

		if (mFile != null)
		{
			try
			{
				final BinaryInputStream binaryInputStream = BinaryInputStream.create(new BufferedInputStream(new FileInputStream(file)));
				try
				{
					while (true)
					{
						final String s = binaryInputStream.readBinaryString();
						if (shouldPreserveCase)
							mStrings.add(s);
						else
						{
							if (!s.toLowerCase().equals(s))
								throw new IOException("String is not lower case");
							mStrings.add(s);
						}

						// Any string with a character that is not a letter or digit is also
						// recorded in the parallel multi-word lists under the id it was just
						// given.
						if (containsNonWordChars(s))
						{
							mMultiWordStrings.add(s);
							mMultiWordStringIds.add(mStrings.size() - 1);
						}
					}
				}
				catch (final EOFException e)
				{
					// End of file reached.
				}
				finally
				{
					binaryInputStream.close();
				}
			}
			catch (final IOException e)
			{
				// Discarding a partial load together with the file means later appends start a
				// fresh file at id 0, so file positions and ids still agree.
				mFile.delete();
				mStrings.clear();
				mMultiWordStrings.clear();
				mMultiWordStringIds.clear();
			}

			assert nick(checkInvariant());

			// Only file-backed instances sort here; a temporary provider stays unsorted until
			// optimize() is called.
			if (shouldOptimize)
				optimize();
		}

		assert nick(checkInvariant());
	}

	public String getEmptyStringValue()
	{
		return mEmptyStringValue;
	}

	/**
	 * Returns NO_ID when the string has no id; nothing is added.
	 */
	@Override
	public int stringToId(final String string)
	{
		assert nick(string != null);
		assert nick(checkInvariant());

		int result = NO_ID;
		// Lower-casing the key in case-insensitive mode lets "Red" find the stored "red".
		final String searchString = mShouldPreserveCase ? string : string.toLowerCase();

		synchronized (mStrings)
		{
			// The sorted array only covers ids 0 to length-1; ids appended by compileString after
			// the last sort form the tail from length to size-1 and are compared one by one when
			// the binary search misses.
			if (mSortedStringIds != null)
			{
				assert nick(checkStringIdsAreCorrectlySorted());
				assert nick(mSortedStringIds != null);

				// First search in sorted string ids.
				final int index = findStringIdIndex(searchString);
				if (index < 0)
				{
					// Search the part that's not sorted.
					for (int i = mSortedStringIds.length; i < mStrings.size(); i++)
					{
						if (mStrings.get(i).equals(searchString))
						{
							result = i;
							break;
						}
					}
				}
				else
				{
					assert nick(index >= 0 && index < mSortedStringIds.length);
					final int id = mSortedStringIds[index];
					assert nick(mStrings.get(id).equals(searchString));
					result = id;
				}
			}
			else
			{
				// Not sorted yet, so search linearly.
				final int id = mStrings.indexOf(searchString);
				if (id >= 0)
				{
					assert nick(mStrings.get(id).equals(searchString));
					result = id;
				}
			}
		}

		assert nick(result != NO_ID ? mShouldPreserveCase ? mStrings.get(result).equals(string) : mStrings.get(result).equalsIgnoreCase(string) : true);
		assert nick(result == NO_ID ? mStrings.indexOf(mShouldPreserveCase ? string : string.toLowerCase()) < 0 : true);

		return result;
	}

	@Override
	public int compileString(String string)
	{
		assert nick(string != null);
		assert nick(checkInvariant());

		// Empty input is stored as mEmptyStringValue, so with the default value compileString("")
		// and compileString("Unknown") return the same id.
		if (string.isEmpty())
			string = mEmptyStringValue;
		if (!mShouldPreserveCase)
			string = string.toLowerCase();

		// needsToAppendToFile stays false when the string already has an id, so the file only
		// receives new strings.
		int id;
		boolean needsToAppendToFile = false;
		synchronized (mStrings)
		{
			// stringToId takes the mStrings lock again, which Java's reentrant monitors allow;
			// holding the lock across lookup and append keeps two threads from giving one string
			// two ids.
			id = stringToId(string);
			if (id == NO_ID)
			{
				final String searchString = mShouldPreserveCase ? string : string.toLowerCase();
				assert nick(mStrings.indexOf(searchString) < 0);

				// The new id is the current list size, which keeps ids dense and equal to list
				// positions; the string joins the unsorted tail until the next optimize().
				id = mStrings.size();
				mStrings.add(searchString);

				if (containsNonWordChars(string))
				{
					mMultiWordStrings.add(string);
					mMultiWordStringIds.add(id);
				}

				needsToAppendToFile = true;
			}

			assert nick(mStrings.get(id).equals(string));

			// File writes happen inside the mStrings lock and are serialized on mFile, so strings
			// reach the file in the same order as the ids.
			if (needsToAppendToFile && mFile != null)
			{
				synchronized (mFile)
				{
					// Appends to the file are serialized.
					try
					{
						// Creating the parent directories first lets the first append to a new
						// path succeed.
						final File f = mFile.getParentFile();
						assert nick(f != null);
						if (f != null)
							f.mkdirs();

						// The buffer is sized from the string length with a floor of 2, since
						// BufferedOutputStream rejects a size of zero; a 10-character string gets
						// a 20-byte buffer.
						final BinaryOutputStream binaryOutputStream = BinaryOutputStream.create(//
						        new BufferedOutputStream(//
						                new FileOutputStream(mFile, true),// true means we append
						                Math.max(string.length() * 2, 2)));

						try
						{
							assert nick(mShouldPreserveCase ? true : string.toLowerCase().equals(string));
							binaryOutputStream.writeBinaryString(string);
						}
						finally
						{
							binaryOutputStream.close();
						}
					}
					catch (final IOException e)
					{
						LOG.error("Error appending to string id provider file", e);
						// On a write failure the caller gets NO_ID, although the string stays in memory
						// under its new id.
						return NO_ID;
					}
				}
			}
		}

		assert nick(checkInvariant());
		assert nick(stringToId(string) == id);
		return id;
	}

	@Override
	public String idToString(final int id)
	{
		assert nick(checkInvariant());
		assert nick(id >= 0);

		// Negative or unknown ids return INVALID_ID_STRING instead of throwing.
		if (id < 0)
		{
			assert nick(false);
			return INVALID_ID_STRING;
		}

		// Ids are list positions, so a known id is a direct index with no search.
		synchronized (mStrings)
		{
			if (id < mStrings.size())
				return mStrings.get(id);
		}

		assert nick(false);
		return INVALID_ID_STRING;
	}

	@Override
	public StringIdMatcher createStringIdWordMatcher(final String word)
	{
		assert nick(checkInvariant());

		final IntList matchingIds = getMatchingWordIds(word);
		final StringIdMatcher matcher = StringIdMatcher.create(this, word, matchingIds);

		assert nick(checkInvariant());

		return matcher;
	}

	@Override
	public SearchWordsRelevanceComputer createRelevanceComputer(final List<String> words)
	{
		assert nick(words != null);
		// Returns null whenever no word can match, so callers must handle a null computer.
		if (words.isEmpty())
			return null;

		if (words.size() == 1)
		{
			final String word = words.get(0);
			assert nick(word.toLowerCase().equals(word));
			final StringIdMatcher wordMatcher = createStringIdWordMatcher(word);

			if (wordMatcher.willNeverMatchAnything())
				return null;
			else
				return new SingleSearchWordRelevanceComputer(this, wordMatcher, 0);
		}
		else
		{
			// Words whose matcher can never match are dropped, but survivors keep their original
			// positions: for "red", "zzz", "car" with "zzz" unmatched, the indexes are 0 and 2.
			final List<StringIdMatcher> wordMatchers = new ArrayList<>(words.size());
			final IntList wordIndexesList = new IntArrayList(words.size());
			for (int i = 0; i < words.size(); i++)
			{
				final String word = words.get(i);
				assert nick(word.toLowerCase().equals(word));
				final StringIdMatcher wordMatcher = createStringIdWordMatcher(word);
				if (!wordMatcher.willNeverMatchAnything())
				{
					wordMatchers.add(wordMatcher);
					wordIndexesList.add(i);
				}
			}

			if (wordMatchers.isEmpty())
				return null;
			else if (wordMatchers.size() == 1)
				return new SingleSearchWordRelevanceComputer(this, wordMatchers.get(0), wordIndexesList.getInt(0));
			else
				return new MultiSearchWordRelevanceComputer(this, wordMatchers, wordIndexesList);
		}
	}

	/**
	 * Collects, each once, the ids of strings that start with the word ignoring case, plus
	 * multi-word strings that SearchUtilities.wordMatchesString accepts.
	 */
	private IntList getMatchingWordIds(final String word)
	{
		final String wordLower = word.toLowerCase();

		final IntList matchingIds = new IntArrayList();

		synchronized (mStrings)
		{
			if (mSortedStringIds != null)
			{
				// The word need not be lowered here: in lower-case mode findStringIdIndex lowers
				// it, and in case-preserving mode the comparison ignores case before the
				// tie-break.
				int startIndex = findStringIdIndex(word);

				// If there was no exact match, start at the insertion point.
				if (startIndex < 0)
					startIndex = -startIndex - 1;

				// Case variants of the word may sort before the insertion point.
				if (mShouldPreserveCase)
					while (startIndex > 0 && mStrings.get(mSortedStringIds[startIndex - 1]).toLowerCase().startsWith(wordLower))
						startIndex--;

				// Example: with sorted strings "blue", "Red", "Reds" and word "red", the search
				// ends at "Reds" because "Red" sorts before "red", and the step back moves the
				// start to "Red".
				assert nick(startIndex >= 0 && startIndex <= mSortedStringIds.length);

				// Go forwards from the start index until a sorted string no longer
				// starts with the word.
				for (int i = startIndex; i < mSortedStringIds.length; i++)
				{
					// Strings sharing a prefix are contiguous in the sort order, so the first one
					// that does not match ends the scan.
					final int id = mSortedStringIds[i];
					String string = mStrings.get(id);
					if (mShouldPreserveCase)
						string = string.toLowerCase();
					if (!string.startsWith(wordLower))
						break;
					assert nick(!matchingIds.contains(id));
					matchingIds.add(id);
				}
			}

			// Here we look at the part of mStrings that wasn't part of mSortedStringIds.
			// Actually this is to "catch up" to all strings that aren't sorted yet.
			for (int i = mSortedStringIds != null ? mSortedStringIds.length : 0; i < mStrings.size(); i++)
			{
				String string = mStrings.get(i);
				if (mShouldPreserveCase)
					string = string.toLowerCase();
				if (string.startsWith(wordLower))
				{
					assert nick(!matchingIds.contains(i));
					matchingIds.add(i);
				}
			}

			// Multi-word strings are checked linearly.
			for (int i = 0; i < mMultiWordStrings.size(); i++)
			{
				// The contains test keeps ids already found by the prefix scans from being added
				// twice, at a linear cost per multi-word string.
				final int id = mMultiWordStringIds.getInt(i);
				final String s = mMultiWordStrings.get(i);
				if (SearchUtilities.wordMatchesString(wordLower, s) && !matchingIds.contains(id))
					matchingIds.add(id);
			}
		}

		return matchingIds;
	}

	@Override
	public void visitStrings(final StringIdVisitor visitor)
	{
		assert nick(checkInvariant());

		synchronized (mStrings)
		{
			// The visitor runs in id order from 0 while the mStrings lock is held, so it must not
			// add strings to this provider, which would break the ArrayList iteration.
			int id = 0;
			for (final String string : mStrings)
			{
				assert nick(idToString(id).equals(string));
				visitor.visit(id, string);
				id++;
			}
		}
	}

	@Override
	public void optimize()
	{
		assert nick(checkInvariant());
		ensureStringIdsAreCompletelySorted();
		assert nick(checkInvariant());
	}

	/**
	 * Sorts only when there are more than 256 strings and the array is missing or shorter than the
	 * string count; with 300 strings and a 280-long array, all 300 ids are sorted again from
	 * scratch.
	 */
	private void ensureStringIdsAreCompletelySorted()
	{
		assert nick(checkInvariant());
		synchronized (mStrings)
		{
			final int stringCount = mStrings.size();
			if (stringCount > MIN_STRINGS_BEFORE_SORTING_THRESHOLD && (mSortedStringIds == null || mSortedStringIds.length < stringCount))
			{
				sortStringIds();
				assert nick(mSortedStringIds != null);
			}
		}
	}

	/**
	 * When the array is missing or shorter than the string count, it is rebuilt as the identity
	 * permutation 0 to count-1 and then sorted with mIdComparator, so it covers exactly the ids
	 * present at the call.
	 */
	private void sortStringIds()
	{
		assert nick(checkInvariant());
		final int stringCount = mStrings.size();
		assert nick(stringCount != 0);
		assert nick(stringCount > MIN_STRINGS_BEFORE_SORTING_THRESHOLD);
		if (mSortedStringIds == null || mSortedStringIds.length < stringCount)
		{
			mSortedStringIds = new int[stringCount];
			for (int i = 0; i < stringCount; i++)
				mSortedStringIds[i] = i;
		}
		assert nick(mSortedStringIds != null);
		assert nick(mSortedStringIds.length >= stringCount);
		SortUtilities.qsort(mSortedStringIds, mIdComparator);

		assert nick(checkInvariant());
	}

	/**
	 * Returns the position in mSortedStringIds of an exact match, or minus the insertion point
	 * minus one when absent, as Arrays.binarySearch does; a key belonging at position 3 yields -4.
	 */
	private int findStringIdIndex(final String key)
	{
		assert nick(mSortedStringIds != null);
		assert nick(checkInvariant());
		if (mShouldPreserveCase)
			return findStringIdIndexCaseInsensitive(0, mSortedStringIds.length, key);
		else
			return findStringIdIndex(0, mSortedStringIds.length, key.toLowerCase());
	}

	private int findStringIdIndex(final int fromIndex, final int toIndex, final String key)
	{

		assert nick(mSortedStringIds != null);
		assert nick(!mShouldPreserveCase);

		// Binary search.
		assert nick(key.toLowerCase().equals(key));
		int low = fromIndex;
		int high = toIndex - 1;
		final int[] stringIds = mSortedStringIds;
		final List<String> strings = mStrings;

		while (low <= high)
		{
			// Addition binds tighter than the unsigned shift, so the sum is halved as an unsigned
			// value and an overflowing low + high still gives the right midpoint.
			final int mid = low + high >>> 1;
			final int midVal = stringIds[mid];

			final String midValString = strings.get(midVal);
			final int cmp = midValString.compareTo(key);

			if (cmp < 0)
				low = mid + 1;
			else if (cmp > 0)
				high = mid - 1;
			else
				return mid;
		}
		return -(low + 1); // key not found.
	}

	private int findStringIdIndexCaseInsensitive(final int fromIndex, final int toIndex, final String key)
	{
		assert nick(mSortedStringIds != null);
		assert nick(mShouldPreserveCase);

		// Binary search.
		int low = fromIndex;
		int high = toIndex - 1;
		final int[] stringIds = mSortedStringIds;
		final List<String> strings = mStrings;

		while (low <= high)
		{
			final int mid = low + high >>> 1;
			final int midVal = stringIds[mid];

			final String midValString = strings.get(midVal);
			int cmp = midValString.compareToIgnoreCase(key);
			// Breaking ties case-sensitively matches mIdComparator, so the search follows the same
			// order the array was sorted in.
			if (cmp == 0)
				cmp = midValString.compareTo(key);

			if (cmp < 0)
				low = mid + 1;
			else if (cmp > 0)
				high = mid - 1;
			else
				return mid;
		}

		// key not found.
		return -(low + 1);
	}

	/**
	 * Any char failing Character.isLetterOrDigit marks the string as multi-word: "new york" and
	 * "a-b" are, "abc123" is not, and the empty string is not.
	 */
	private boolean containsNonWordChars(final String s)
	{
		// Strings containing non-word characters (e.g. spaces) are handled
		// as multi-word strings.
		for (int i = 0; i < s.length(); i++)
		{
			final char c = s.charAt(i);
			if (!isWordChar(c))
				return true;
		}
		return false;
	}

	private boolean isWordChar(final char c)
	{
		return Character.isLetterOrDigit(c);
	}

	private boolean checkInvariant()
	{
		assert nick(this instanceof TemporaryStringIdProvider ? mFile == null : mFile != null);
		// The flag stops recursion: checkMultiStringIdsAreCorrect calls stringToId, which calls
		// checkInvariant again, and the nested call returns true at once.
		if (!mIsCheckingInvariant)
		{
			mIsCheckingInvariant = true;
			synchronized (mStrings)
			{
				assert nick(mStrings != null);
				assert nick(mSortedStringIds != null ? mSortedStringIds.length <= mSortedStringIds.length : true);
				assert nick(mSortedStringIds != null ? mSortedStringIds.length >= MIN_STRINGS_BEFORE_SORTING_THRESHOLD : true);
				assert nick(checkStringIdsAreCorrectlySorted());
				assert nick(mMultiWordStrings.size() == mMultiWordStringIds.size());
				assert nick(checkMultiStringIdsAreCorrect());
				assert nick(checkAllStringsAreLowerCaseIfNotPreservingCase());
			}
			mIsCheckingInvariant = false;
		}
		return true;
	}

	/**
	 * Comparing with == holds because idToString hands back the very String instance stored in
	 * mStrings.
	 */
	@SuppressWarnings("unused")
	private boolean checkStringIdsCorrect()
	{
		for (int i = 0; i < mStrings.size(); i++)
		{
			final String string = mStrings.get(i);
			assert nick(stringToId(string) == i);
			assert nick(idToString(i) == string);
		}
		return true;
	}

	private boolean checkMultiStringIdsAreCorrect()
	{
		for (int i = 0; i < mMultiWordStrings.size(); i++)
		{
			final String s = mMultiWordStrings.get(i);
			assert nick(containsNonWordChars(s));
			final int id = mMultiWordStringIds.getInt(i);
			assert nick(id == stringToId(s));
		}
		return true;
	}

	private boolean checkAllStringsAreLowerCaseIfNotPreservingCase()
	{
		if (!mShouldPreserveCase)
		{
			for (int i = 0; i < mStrings.size(); i++)
			{
				final String s = mStrings.get(i);
				assert nick(s.toLowerCase().equals(s));
			}
		}
		return true;
	}

	/**
	 * Requires strictly increasing order, so the sorted ids must name distinct strings;
	 * compileString looks a string up before adding it, which keeps duplicates out.
	 */
	private boolean checkStringIdsAreCorrectlySorted()
	{
		if (mSortedStringIds != null)
		{
			String prevString = null;
			for (int i = 0; i < mSortedStringIds.length; i++)
			{
				final int id = mSortedStringIds[i];
				final String string = mStrings.get(id);
				if (prevString != null)
				{
					if (mShouldPreserveCase)
						assert nick(compareStringsCaseSensitive(prevString, string) < 0);
					else
						assert nick(prevString.compareTo(string) < 0);
				}
				prevString = string;
			}
		}
		return true;
	}

	/**
	 * Same order as the case-preserving mIdComparator: case-insensitive first, then
	 * case-sensitive.
	 */
	private static int compareStringsCaseSensitive(final String s1, final String s2)
	{
		int result = s1.compareToIgnoreCase(s2);
		if (result == 0)
			result = s1.compareTo(s2);
		return result;
	}

	@Override
	public String toString()
	{
		return mFile == null ? "TemporaryStringIdProvider" : mFile.getPath();
	}

	private final File mFile;
	/**
	 * Index is the id; after construction entries are only appended, so existing ids keep their
	 * strings.
	 */
	private final List<String> mStrings = new ArrayList<>();
	/**
	 * Parallel to mMultiWordStringIds: entry i here has the id mMultiWordStringIds.getInt(i).
	 */
	private final List<String> mMultiWordStrings = new ArrayList<>();
	private final IntList mMultiWordStringIds = new IntArrayList();
	// If this is non-null mSortedStringIds contains the string ids of mStrings, sorted by the strings.
	// This allows for a faster string -> id lookup and thus faster searches.
	private int[] mSortedStringIds;
	private final boolean mShouldPreserveCase;
	private final IntComparator mIdComparator;
	private boolean mIsCheckingInvariant;
	private final String mEmptyStringValue;

	/**
	 * Sorting starts only above this count; until then mSortedStringIds stays null and stringToId
	 * searches with indexOf.
	 */
	private static final int MIN_STRINGS_BEFORE_SORTING_THRESHOLD = 256;
}
