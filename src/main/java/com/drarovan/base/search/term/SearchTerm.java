package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.keyword.SearchKeyword;
import com.drarovan.base.search.keyword.SearchKeywordOperator;
import com.drarovan.base.search.term.compiled.CompiledMatchAllSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledMatchNothingSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseSearchCoreProject;

import it.unimi.dsi.fastutil.objects.ObjectArraySet;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A {@link SearchTerm} is the parse tree representation of a search term.
 * <code>{@link SearchTerm}</code>s also support {@link SearchTerm#prettyPrint(IndentableOutput) pretty printing them}
 * (which also produces something that can parsed back into the same {@link SearchTerm search term parse tree}).
 *
 */
public abstract class SearchTerm
{
	/**
	 * Binding strength of this term when printed. A sub term with lower precedence than its parent
	 * is wrapped in parentheses by prettyPrintSubTerm, so the printed text parses back into the
	 * same tree.
	 */
	public abstract int getPrecedence();

	/**
	 * {@link #compile(SearchContext,SearchQueryState) Compiles} this {@link SearchTerm search term}.
	 *
	 * @param context the context for post-processing search terms
	 * @param matchAllIfCantCompile whether to match everything instead of nothing if this search term can't be compiled
	 * @param state the search query state
	 * @return A <code>{@link CompiledSearchTerm}</code> that represents this {@link SearchTerm search term}
	 */
	public final CompiledSearchTerm compile( SearchContext context, boolean matchAllIfCantCompile,
			SearchQueryState state )
	{
		assert BaseSearchCoreProject.nick( context != null );
		assert BaseSearchCoreProject.nick( state != null );

		// The abstract compile returns null when the term cannot be compiled. This overload never
		// returns null: it maps that case to the shared match-all or match-nothing instance.
		final CompiledSearchTerm compiledSearchTerm = compile( context, state );
		if ( compiledSearchTerm == null )
			return matchAllIfCantCompile ? CompiledMatchAllSearchTerm.getInstance() : CompiledMatchNothingSearchTerm.getInstance();
		return compiledSearchTerm;
	}

	/**
	 * Creates a {@link SearchTerm search term} that matches if this {@link SearchTerm search term} matches,
	 * or if any of the other {@link SearchTerm search terms} match.
	 *
	 * @param otherTerms the other search terms to OR with this search term
	 * @return the new {@link SearchTerm search term}
	 * @see #compile(SearchContext,boolean, SearchQueryState)
	 */
	public SearchTerm or( SearchTerm... otherTerms )
	{
		// With zero other terms the list path is taken, and the list holds only this term.
		if ( otherTerms.length == 1 )
			return OrSearchTerm.create( this, otherTerms[0] );

		ArrayList<SearchTerm> allTerms = new ArrayList<>( otherTerms.length + 1 );
		allTerms.add( this );
		for ( SearchTerm term : otherTerms )
			allTerms.add( term );

		return OrSearchTerm.create( allTerms );
	}

	/**
	 * Creates a {@link SearchTerm search term} that matches if this {@link SearchTerm search term} matches <em>and</em>
	 * if all other {@link SearchTerm search terms} match.
	 *
	 * @param otherTerms the other search terms to AND with this search term
	 * @return the new {@link SearchTerm search term}
	 * @see #compile(SearchContext,boolean, SearchQueryState)
	 */
	public SearchTerm and( SearchTerm... otherTerms )
	{
		if ( otherTerms.length == 1 )
			return AndSearchTerm.create( this, otherTerms[0] );

		ArrayList<SearchTerm> allTerms = new ArrayList<>( otherTerms.length + 1 );
		allTerms.add( this );
		for ( SearchTerm term : otherTerms )
			allTerms.add( term );

		return AndSearchTerm.create( allTerms );
	}

	/**
	 * Creates a {@link SearchTerm search term} that negates this {@link SearchTerm search term}
	 *
	 * @return the new {@link SearchTerm search term}
	 * @see #compile(SearchContext,boolean, SearchQueryState)
	 */
	public SearchTerm not()
	{
		return new NegatedSearchTerm( this );
	}

	/**
	 * Compiles this {@link SearchTerm search term}.
	 *
	 * @param context the context for post-processing search terms
	 * @param state the search query state
	 * @return the compiled search term; {@code null} if it can't be compiled
	 */
	public abstract CompiledSearchTerm compile( SearchContext context, SearchQueryState state );

	/**
	 * Prints this {@link SearchTerm search term}.
	 *
	 * @param out the {@link IndentableOutput output to pretty print to}
	 * @throws IOException when {@code out} throws up
	 */
	public abstract void prettyPrint( IndentableOutput out ) throws IOException;

	/**
	 * Pretty prints a string literal that may need to be quoted to parse back into the same string literal.
	 *
	 * @param value the string literal
	 * @param out the output to pretty print to
	 * @throws IOException when {@code out} fails
	 */
	protected final void prettyPrintStringLiteral( String value, IndentableOutput out ) throws IOException
	{
		// Quote whenever the bare text would not parse back as one word. Empty text would vanish,
		// whitespace splits it, and a leading '-' reads as negation. An operator would be taken as
		// a keyword operator, and quotes or backslashes need escaping.
		if ( value.isEmpty() ||
				StringUtilities.containsWhiteSpace( value ) ||
				value.startsWith( "-" ) ||
				containsSearchKeywordOperator( value ) ||
				value.contains( "\"" ) ||
				value.contains( "\\" ) )
		{
			out.printCharacter( '"' );
			for ( int i = 0; i < value.length(); i++ )
			{
				final char c = value.charAt( i );
				// Only '"' and '\\' are escaped, the same two escapes that the parser accepts in a
				// quoted word. Example: a"b prints as "a\"b".
				if ( c == '"' || c == '\\' )
					out.printCharacter( '\\' );
				out.printCharacter( c );
			}
			out.printCharacter( '"' );
		}
		else
			out.printText( value );
	}

	private static boolean containsSearchKeywordOperator( String string )
	{
		for ( SearchKeywordOperator searchKeywordOperator : SearchKeywordOperator.values() )
			if ( string.contains( searchKeywordOperator.toString() ) )
				return true;
		return false;
	}

	/**
	 * Pretty prints a sub term with parenthesis if it has has prescedence.
	 *
	 * @param subTerm the sub term to pretty print
	 * @param out the {@link IndentableOutput output to pretty print to}
	 * @throws IOException when {@code out} throws up
	 */
	protected final void prettyPrintSubTerm( SearchTerm subTerm, IndentableOutput out ) throws IOException
	{
		// The comparison is strict, so a sub term of equal precedence prints without parentheses.
		if ( subTerm.getPrecedence() < getPrecedence() )
		{
			out.printCharacter( '(' );
			subTerm.prettyPrint( out );
			out.printCharacter( ')' );
		}
		else
			subTerm.prettyPrint( out );
	}

	@Override
	public boolean equals( Object obj )
	{
		if ( obj == this )
			return true;
		// Requires exactly the same class, so isSameAs implementations may cast the other term to
		// their own class.
		if ( obj == null || obj.getClass() != getClass() )
			return false;

		return isSameAs( (SearchTerm) obj );
	}

	/**
	 * Checks whether this {@link SearchTerm search term} represents the same compiled search term as another.
	 *
	 * @param other another search term
	 * @return {@code true} if rpresent the same compiled search term
	 * @see #compile(SearchContext,boolean, SearchQueryState)
	 */
	protected abstract boolean isSameAs( SearchTerm other );

	/**
	 * Generates a list of all words that may be searched for by this search query.
	 * These words may not appear in the search query! This is a list of words that may be searched for!
	 *
	 * @return a list of words
	 * @see #listWordsToUseFindRelevance(List)
	 */
	public List<String> getWordsToUseToFindRelevance()
	{
		final List<String> words = new ArrayList<String>();
		listWordsToUseFindRelevance( words );
		return words;
	}

	/**
	 * Generates a list of all words that may be searched for by this search query.
	 * These words may not appear in the search query! This is a list of words that may be searched for!
	 *
	 * @param words the list to add words to
	 * @see #getWordsToUseToFindRelevance()
	 */
	public abstract void listWordsToUseFindRelevance( List<String> words );

	/**
	 * Converts localised string keyword values to English.
	 */
	public void convertLocalizedStringKeywordValuesToEnglish()
	{
		// do nothing.
	}

	/**
	 * Gets all values for a search keyword that every result is expected to contain.
	 *
	 * @param searchKeyword the search keyword
	 * @return all values for the search keyword in this search term that every result is expected to contain; may be more than the search term contains
	 */
	public Set<Object> getValuesEvenyResultGuaranteedToHaveForSearchKeyword( SearchKeyword searchKeyword )
	{
		// Each inner set lists values that must all be present, and the outer set lists
		// alternatives. Null means this term places no requirement on the keyword.
		final Set<Set<Object>> possibleValues = getPossibleValuesForSearchKeyword( searchKeyword );
		if ( possibleValues == null )
			return Set.of();

		assert BaseSearchCoreProject.nick( !possibleValues.isEmpty() );
		// With a single alternative, all of its values are required, and that set is returned
		// directly.
		if ( possibleValues.size() == 1 )
			return possibleValues.iterator().next();

		// find values that are in each list of possible values
		final ObjectArraySet<Object> commonValues = new ObjectArraySet<>( 3 );
		// Keeps only values present in every alternative. Example: {{a, b}, {b, c}} gives {b}.
		for ( Set<Object> andValues : possibleValues )
		{
			for ( Object value : andValues )
			{
				// Skip values already accepted while scanning an earlier alternative.
				if ( commonValues.contains( value ) )
					continue;

				boolean isContainedInAllOthers = true;
				for ( Set<Object> otherAndValues : possibleValues )
				{
					// The identity comparison skips the set that is currently being scanned.
					if ( otherAndValues != andValues && !otherAndValues.contains( value ) )
					{
						isContainedInAllOthers = false;
						break;
					}
				}
				if ( isContainedInAllOthers )
					commonValues.add( value );
			}
		}

		// Returns an immutable copy, so callers cannot alter the result.
		return Set.copyOf( commonValues );
	}

	/**
	 * Gets all possible values for a search keyword that any result may contain.
	 * The search term accepts values if any matching value is contained in a result.
	 * This method returns a list of values that must be contained in a matching result, but any one of them is enough for a match.
	 * Every inner set is a list of values that all must be contained in a matching result, but matching any one inner set is enough.
	 * This value represents the intersection of values (inner set) that must be contained in a matching result.
	 *
	 * @param searchKeyword the search keyword
	 * @return all values for the search keyword in this search term; <code>null</code> if there are no values
	 */
	public abstract Set<Set<Object>> getPossibleValuesForSearchKeyword( SearchKeyword searchKeyword );

	@Override
	public final String toString()
	{
		final StringWriter str = new StringWriter();
		final IndentableOutput out = new IndentableOutput( str );
		try
		{
			prettyPrint( out );
		}
		catch ( IOException e )
		{
			// string writer does not throw IO exceptions
			throw new IllegalStateException( e );
		}
		return str.toString();
	}

}
