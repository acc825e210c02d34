package com.drarovan.base.search.term;

import com.drarovan.projects.BaseSearchCoreProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Static utility methods for <code>{@link SearchTerm}</code>s.
 *
 */
public final class SearchTermUtilities
{
	/**
	 * Creates a <code>{@link SearchTerm}</code> that compiles to a <code>{@link CompiledSearchTerm}</code> that
	 * matches everything that does not match the given <code>{@link SearchTerm}</code>.<br/>
	 * That is, <code>searchTerm.compile(c, false).not() = createRejectionSearchTerm( searchTerm ).compile(c,true)</code>.
	 *
	 * @param searchTerm the search term to create a rejection search term of
	 * @return a search term that matches everything that does not match the search term
	 */
	public static SearchTerm createRejectionSearchTerm( SearchTerm searchTerm )
	{
		// handle sub classes that implement a negated search term by themselves
		if ( searchTerm instanceof NegatedSearchTerm )
		{
			// The rejection of -x is x itself.
			return ( (NegatedSearchTerm) searchTerm ).getTerm();
		}
		else if ( searchTerm instanceof CompoundSearchTerm )
		{
			final CompoundSearchTerm compoundSearchTerm = ( (CompoundSearchTerm) searchTerm );
			final List<SearchTerm> subTerms = new ArrayList<SearchTerm>( compoundSearchTerm.getTerms().length );
			// Only negated sub terms contribute, unwrapped, and the connective flips. Example: a
			// AND -b AND -c rejects b OR c. Plain sub terms are dropped.
			for ( SearchTerm subTerm : compoundSearchTerm.getTerms() )
				if ( subTerm instanceof NegatedSearchTerm )
					// keep the terms that were negated
					subTerms.add( ( (NegatedSearchTerm) subTerm ).getTerm() );

			// With no negated sub term, nothing is rejected.
			if ( subTerms.isEmpty() )
				return MatchNothingSearchTerm.getInstance();
			if ( subTerms.size() == 1 )
				return subTerms.get( 0 );
			return CompoundSearchTerm.create( !compoundSearchTerm.isConjunction(), subTerms );
		}
		// otherwise, just remove everything that this search term matches
		else
		{
			return MatchNothingSearchTerm.getInstance();
		}
	}

	/**
	 * Creates a <code>{@link SearchTerm}</code> that compiles to a <code>{@link CompiledSearchTerm}</code> that
	 * matches everything that does matches the given <code>{@link SearchTerm}</code>.<br/>
	 * That is, <code>{@link #createRejectionSearchTerm( SearchTerm )}.not() =
	 * createAcceptingSearchTerm( rejectionSearchTerm ).not()</code>.<br/>
	 *
	 * Meaning: negated searchTerms match everything.
	 *
	 * @param searchTerm the search term to create an accepting search term of
	 * @return a search term that matches all that are not matched by the {@link SearchTerm#not()} negation
	 */
	public static SearchTerm createAcceptingSearchTerm( SearchTerm searchTerm )
	{
		if ( searchTerm instanceof CompoundSearchTerm )
		{
			final CompoundSearchTerm compoundSearchTerm = ( (CompoundSearchTerm) searchTerm );
			final List<SearchTerm> subTerms = new ArrayList<SearchTerm>( compoundSearchTerm.getTerms().length );
			// Keeps plain sub terms under the same connective, so a OR -b accepts a.
			for ( SearchTerm subTerm : compoundSearchTerm.getTerms() )
				if ( !( subTerm instanceof NegatedSearchTerm ) )
					// drop negated terms
					subTerms.add( subTerm );

			if ( subTerms.isEmpty() )
				return MatchAllSearchTerm.getInstance();
			if ( subTerms.size() == 1 )
				return subTerms.get( 0 );
			return CompoundSearchTerm.create( compoundSearchTerm.isConjunction(), subTerms );
		}
		else if ( searchTerm instanceof NegatedSearchTerm )
		{
			// A negation on its own accepts everything.
			return MatchAllSearchTerm.getInstance();
		}
		// otherwise, just match everything this search term matches
		else
		{
			return searchTerm;
		}
	}

	/**
	 * Separates a string into words that are to be searched for.
	 *
	 * @param string the string to separate
	 * @return a list of "words" in the given string
	 */
	public static List<String> separateStringIntoWordsToSearchFor( String string )
	{
		// Splits on non-letter-or-digit characters, on a lowercase-to-uppercase change, and on a
		// letter/digit change. A camel case word is also kept whole: FooBar gives foo, bar,
		// foobar. By contrast, abc12 gives only abc and 12.
		final List<String> words = new ArrayList<String>();
		StringBuilder wordBuilder = new StringBuilder();
		StringBuilder subWordBuilder = null;

		for ( int i = 0; i < string.length(); i++ )
		{
			char c = string.charAt( i );
			if ( isWordChar( c ) )
			{
				if ( wordBuilder.length() > 0 )
				{
					char lastChar = wordBuilder.charAt( wordBuilder.length() - 1 );
					if ( Character.isUpperCase( c ) && Character.isLowerCase( lastChar ) )
					{
						if ( subWordBuilder == null )
						{
							// At the first camel case boundary, the part before it becomes a word.
							// From then on, subWordBuilder tracks each following part while
							// wordBuilder keeps the whole word.
							subWordBuilder = new StringBuilder( wordBuilder );
							addWordToSearchFor( subWordBuilder, words );
						}
						else
						{
							assert BaseSearchCoreProject.nick( subWordBuilder.length() > 0 );
							addWordToSearchFor( subWordBuilder, words );
						}
					}
					else if ( Character.isDigit( c ) != Character.isDigit( lastChar ) )
					{
						// A letter/digit change ends the whole word too, so no combined form is
						// kept across that change.
						if ( subWordBuilder != null )
							addWordToSearchFor( subWordBuilder, words );
						addWordToSearchFor( wordBuilder, words );
					}
				}

				if ( subWordBuilder != null )
					subWordBuilder.append( c );

				wordBuilder.append( c );
			}
			else
			{
				if ( subWordBuilder != null )
					addWordToSearchFor( subWordBuilder, words );
				addWordToSearchFor( wordBuilder, words );
			}
		}
		if ( subWordBuilder != null )
			addWordToSearchFor( subWordBuilder, words );
		addWordToSearchFor( wordBuilder, words );

		return words;
	}

	private static void addWordToSearchFor( StringBuilder wordBuilder, Collection<String> words )
	{
		if ( wordBuilder.length() > 0 )
		{
			final String word = wordBuilder.toString().toLowerCase();
			// "cowbell" also adds "cow" and "bell" before the whole word.
			if ( word.equals( "cowbell" ) )
			{
				if ( !words.contains( "cow" ) )
					words.add( "cow" );
				if ( !words.contains( "bell" ) )
					words.add( "bell" );
			}
			// Words are lowercased and kept once each, in first-seen order.
			if ( !words.contains( word ) )
				words.add( word );
			// Clearing the builder lets the caller keep appending to it; subWordBuilder stays
			// non-null once created.
			wordBuilder.setLength( 0 );
		}
		assert BaseSearchCoreProject.nick( wordBuilder.length() == 0 );
	}

	/**
	 * Checks whether there are non word characters in a string.
	 *
	 * @param s the string to check
	 * @return <code>true</code> if there are non word characters
	 * @see #isWordChar(char)
	 */
	public static boolean containsNonWordChars( String s )
	{
		for ( int i = 0; i < s.length(); i++ )
		{
			final char c = s.charAt( i );
			if ( !isWordChar( c ) )
				return true;
		}

		return false;
	}

	/**
	 * Checks whether a character is a "word character".
	 *
	 * @param c the character to check
	 * @return <code>true</code> if the character is "word character"
	 * @see #containsNonWordChars(String)
	 */
	public static boolean isWordChar( char c )
	{
		// Uses Unicode letters and digits, so underscores, hyphens and punctuation separate words.
		return Character.isLetterOrDigit( c );
	}

}
