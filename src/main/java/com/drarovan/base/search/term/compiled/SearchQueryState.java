/*
 * Holds state shared by the compiled terms of one query. This covers the query executor, a lazily
 * created map of objects registered under caller-chosen keys, and one cache of word matchers and
 * relevance computers. The cache is keyed by string-id provider plus the word or word list, so
 * terms of the same query asking for the same word reuse one object.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.search.index.SearchQueryExecutor;
import com.drarovan.base.search.util.SearchWordsRelevanceComputer;
import com.drarovan.base.search.util.StringIdMatcher;
import com.drarovan.base.search.util.StringIdProvider;
import com.drarovan.projects.BaseSearchCoreProject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchQueryState {
   public SearchQueryState(final SearchQueryExecutor searchQueryExecutor) {
      mSearchQueryExecutor = searchQueryExecutor;
   }


   public SearchQueryExecutor getSearchQueryExecutor() {
      return mSearchQueryExecutor;
   }


   public void registerStateObject(final Object key, final Object value) {
      if (mRegisteredStateObjects == null) {
         mRegisteredStateObjects = new HashMap<>(4);
      }

      // A duplicate key is rejected only by this assertion. With assertions off, the later value
      // replaces the earlier one.
      assert BaseSearchCoreProject.nick(!mRegisteredStateObjects.containsKey(key));
      mRegisteredStateObjects.put(key, value);
   }


   public Object getStateObject(final Object key) {
      // Returns null both before anything has been registered and when the key is absent.
      if (mRegisteredStateObjects == null) {
         return null;
      }
      return mRegisteredStateObjects.get(key);
   }


   public StringIdMatcher createStringIdWordMatcher(final StringIdProvider stringIdProvider,
                                                    final String word) {
      // The key uses the provider passed in, while the matcher is built from the executor's
      // localized provider for it. A cache hit skips that lookup.
      StringIdProviderAndValue key = new StringIdProviderAndValue(stringIdProvider, word);
      StringIdMatcher matcher = (StringIdMatcher)mCache.get(key);
      if (matcher == null) {
         matcher = mSearchQueryExecutor.getLocalizedStringIdProvider(stringIdProvider).createStringIdWordMatcher(word);
         mCache.put(key, matcher);
      }
      assert BaseSearchCoreProject.nick(matcher != null);
      return matcher;
   }


   public SearchWordsRelevanceComputer createRelevanceComputer(final StringIdProvider stringIdProvider,
                                                               final List<String> words) {
      // An empty word list yields null and is never cached, so callers must handle a missing
      // computer.
      if (words.isEmpty()) {
         return null;
      }

      // Word lists and single words share one cache without colliding, because a String value
      // never equals a List value.
      StringIdProviderAndValue key = new StringIdProviderAndValue(stringIdProvider, words);
      SearchWordsRelevanceComputer relevanceComputer = (SearchWordsRelevanceComputer)mCache.get(key);
      if (relevanceComputer == null) {
         relevanceComputer =
                 stringIdProvider.createRelevanceComputer(words);
         mCache.put(key, relevanceComputer);
      }

      return relevanceComputer;
   }


   private static final class StringIdProviderAndValue {
      public StringIdProviderAndValue(final StringIdProvider stringIdProvider, final Object value) {
         mStringIdProvider = stringIdProvider;
         mValue = value;
      }


      @Override
      public boolean equals(final Object obj) {
         // Providers compare by identity and values with equals. hashCode stays consistent with
         // this, because identical providers give identical hashes.
         if (obj == null || obj.getClass() != StringIdProviderAndValue.class) {
            return false;
         }
         StringIdProviderAndValue other = (StringIdProviderAndValue)obj;
         return mStringIdProvider == other.mStringIdProvider && mValue.equals(other.mValue);
      }


      @Override
      public int hashCode() {
         return mStringIdProvider.hashCode() + mValue.hashCode();
      }


      private final StringIdProvider mStringIdProvider;
      private final Object mValue;
   }


   private final SearchQueryExecutor mSearchQueryExecutor;
   private final Map<StringIdProviderAndValue, Object> mCache = new HashMap<>();
   private Map<Object, Object> mRegisteredStateObjects;
}
