package com.drarovan.base.search.index;

import com.drarovan.base.search.util.SearchWordsRelevanceComputer;
import com.drarovan.base.search.util.StringIdMatcher;
import com.drarovan.base.search.util.StringIdProvider;
import static com.drarovan.projects.BaseSearchCoreProject.nick;

import java.io.IOException;

/**
 * Holds a list of string ids read from a search index.
 *
 * <p>Only up to a maximum number of string ids is stored. Anything beyond that limit is read and
 * discarded. The maximum number of string ids is set when the result is created.
 */
public class StringIdListResult {


  /**
   * maxLength fixes the storage size. A negative value makes the array allocation throw.
   */
  public StringIdListResult(SearchContext context, int maxLength, StringIdProvider stringIdProvider) {
    assert nick(context != null);

    assert nick(stringIdProvider != null);

    mContext = context;
    mStringIds = new int[maxLength];
    mStringIdProvider = stringIdProvider;
  }

  /**
   * Reads/parses an int list from the input. Any additional items beyond the maximum length will be
   * discarded but will still be read.
   *
   * <p>Lists with a negative length or more than 1024 entries are rejected as invalid.
   */
  public void read() throws InvalidSearchIndexException, IOException {
    int count = mContext.readInt();

    // The 1024 cap bounds how much is read from a corrupt or misread list.
    if (count < 0 || count > 1024) {
      throw new InvalidSearchIndexException("Invalid length for int list " + count);
    }

    // For example, with maxLength 8 and count 20, 8 ids are kept and 12 are read and discarded.
    mLength = Math.min(count, mStringIds.length);

    int i;
    for (i = 0; i < mLength; ++i) {
      int stringId = mContext.readInt();
      mStringIds[i] = stringId;
    }

    // Discarded ids are still consumed so the context is positioned after the list for the next
    // field.
    for (; i < count; ++i) {
      mContext.readInt();
    }
  }

  /**
   * Searches for the int 'value' in its storage and returns true if it exists, otherwise it'll
   * respond with false.
   */
  public boolean contains(int value) {
    for (int i = 0; i < mLength; ++i) {
      if (mStringIds[i] == value) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the number of string ids stored from the list that was read.
   */
  public int getCount() {
    return mLength;
  }

  /**
   * Returns the value with the index specified. The value will be stored at exactly the index
   * specified (e.g. it will not have been reordered or anything).
   */
  public int getValueAt(int index) {
    assert nick(index >= 0 && index < mLength);
    return mStringIds[index];
  }

  public boolean matches(StringIdMatcher matcher) {
    // Ids are only comparable when they come from the same provider.
    assert nick(!matcher.willNeverMatchAnything()
            ? (matcher.getStringIdProvider() == mStringIdProvider)
            : true);

    // Only the first mLength entries are valid. The rest of the array may hold ids from an earlier
    // read.
    return matcher.matchesAnyId(mStringIds, mLength);
  }

  public int determineRelevance(SearchWordsRelevanceComputer relevanceComputer) {

    assert nick(relevanceComputer.getStringIdProvider() == mStringIdProvider);

    return relevanceComputer.determineRelevance(mStringIds, mLength);
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();

    s.append("StringIdListResult[");

    for (int i = 0; i < mLength; ++i) {

      if (i > 0) {
        s.append(',');
      }

      int wordId = mStringIds[i];

      s.append(mStringIdProvider.idToString(wordId));

    }

    s.append(']');

    return s.toString();
  }

  private final SearchContext mContext;
  private final int[] mStringIds;
  private int mLength;
  private final StringIdProvider mStringIdProvider;
}
