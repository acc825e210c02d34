package com.drarovan.base.search.util;

import static com.drarovan.projects.BaseSearchCoreProject.nick;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A read-only view over an English provider. Ids are the English ids, and strings are translated
 * on the way in and out. Strings without a translation pass through unchanged.
 */
public class LocalizedStringIdProvider implements StringIdProvider
{
	/**
	 * Creates a newly localized string id provider.
	 * 
	 * @param englishStringIdProvider The string id provider with English strings.
	 * @param englishToForeignLanguageMap Maps String -&gt; localized String e.g.
	 *            Red -&gt; Rouge
	 * @return The localized string id provider or {@code englishStringIdProvider} if
	 *         {@code englishToForeignLanguageMap} is {@code null} or empty.
	 */
	public static StringIdProvider localize(final StringIdProvider englishStringIdProvider, final Map<String, String> englishToForeignLanguageMap)
	{
		assert nick(englishStringIdProvider != null);
		assert nick(!(englishStringIdProvider instanceof LocalizedStringIdProvider));
		if (englishToForeignLanguageMap == null || englishToForeignLanguageMap.isEmpty())
			return englishStringIdProvider;
		return new LocalizedStringIdProvider(englishStringIdProvider, englishToForeignLanguageMap);
	}

	/**
	 * If two English strings share one translation, the later entry in map iteration order wins
	 * the reverse lookup. stringToId then returns only that English string's id.
	 */
	private LocalizedStringIdProvider(//
	        final StringIdProvider englishStringIdProvider,//
	        final Map<String, String> englishToForeignMap)
	{
		mEnglishStringIdProvider = englishStringIdProvider;
		mEngishToForeignLanguageMap = englishToForeignMap;
		mForeignToEnglshMap = new HashMap<>(englishToForeignMap.size());
		mSortedForeignStrings = new ArrayList<>(englishToForeignMap.size());
		for (final Map.Entry<String, String> entry : englishToForeignMap.entrySet())
		{
			final String english = entry.getKey();
			final String localized = entry.getValue();
			mForeignToEnglshMap.put(localized, english);
			// The linear contains keeps duplicate translations out of the list, at quadratic cost.
			if (!mSortedForeignStrings.contains(localized))
				mSortedForeignStrings.add(localized);
		}

		Collections.sort(mSortedForeignStrings);
	}

	/**
	 * Converts a localized string -&gt; English string, e.g. Rouge -&gt; Red
	 */
	private String localizedToEnglish(final String foreignLanguageString)
	{
		final String english = mForeignToEnglshMap.get(foreignLanguageString);
		if (english == null)
			return foreignLanguageString;
		else
			return english;
	}

	/**
	 * Converts a English string -&gt; localized string, e.g. Red -&gt; Rouge
	 */
	String englishToLocalized(final String englishString)
	{
		final String localized = mEngishToForeignLanguageMap.get(englishString);
		if (localized == null)
			return englishString;
		else
			return localized;
	}

	@Override
	public int stringToId(final String foreignLanguageString)
	{
		return mEnglishStringIdProvider.stringToId(localizedToEnglish(foreignLanguageString));
	}

	/**
	 * Always throws, because new strings can only be added through the English provider.
	 */
	@Override
	public int compileString(final String string)
	{
		// Strings can't be added to a localized provider.
		throw new IllegalStateException();
	}

	@Override
	public String idToString(final int id)
	{
		return englishToLocalized(mEnglishStringIdProvider.idToString(id));
	}

	@Override
	public StringIdMatcher createStringIdWordMatcher(final String word)
	{
		// Visits every English string and matches word against its translation. The English
		// provider's sorted index is never used, so the cost grows with the number of strings.
		final String wordLower = word.toLowerCase();
		final IntArrayList matchingIds = new IntArrayList();
		mEnglishStringIdProvider.visitStrings((id, s) -> {
			final String localized = englishToLocalized(s);
			if (SearchUtilities.wordMatchesString(wordLower, localized))
				matchingIds.add(id);
		});

		return StringIdMatcher.create(this, wordLower, matchingIds);
	}

	@Override
	public SearchWordsRelevanceComputer createRelevanceComputer(final List<String> words)
	{
		// Not expected to be called. With assertions off it delegates, so words are matched
		// against the English strings.
		assert nick(false);
		return mEnglishStringIdProvider.createRelevanceComputer(words);
	}

	@Override
	public void visitStrings(final StringIdVisitor visitor)
	{
		mEnglishStringIdProvider.visitStrings((id, s) -> {
			final String localized = englishToLocalized(s);
			visitor.visit(id, localized);
		});
	}

	@Override
	public void optimize()
	{
		mEnglishStringIdProvider.optimize();
	}

	private final StringIdProvider mEnglishStringIdProvider;
	// Key: "English" string , value "Foreign" (localized) string
	private final Map<String, String> mEngishToForeignLanguageMap;
	// Key: foreign string, value: English string (if any)
	private final Map<String, String> mForeignToEnglshMap;
	private final List<String> mSortedForeignStrings;

}
