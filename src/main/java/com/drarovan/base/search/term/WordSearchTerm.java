/*
 * Holds a single free-text word in the search tree. Compiling first asks the search context
 * whether the word occurs in every file. If it does, the shared match-all term is returned;
 * otherwise the context builds a word matcher. The word is also reported in lower case for
 * relevance ranking, and it is printed as a string literal.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.keyword.SearchKeyword;
import com.drarovan.base.search.term.compiled.CompiledMatchAllSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.projects.BaseSearchCoreProject;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public class WordSearchTerm extends SearchTerm
{

   /**
    * Asserted non-null and non-empty at construction.
    */
   private String mValue;


   public WordSearchTerm (final String value)
   {
      assert BaseSearchCoreProject.nick (value != null);
      assert BaseSearchCoreProject.nick (!value.isEmpty ());
      mValue = value;
   }


   public String getValue ()
   {
      return mValue;
   }


   public void setValue (final String value)
   {
      mValue = value;
   }


   @Override
   public int getPrecedence ()
   {
      return 3;
   }


   @Override
   public void prettyPrint (final IndentableOutput output) throws IOException
   {
      prettyPrintStringLiteral (mValue, output);
   }


   @Override
   protected boolean isSameAs (final SearchTerm other)
   {
      // Case-sensitive comparison; the cast requires other to be a WordSearchTerm.
      return ((WordSearchTerm) other).mValue.equals (mValue);
   }


   @Override
   public CompiledSearchTerm compile (final SearchContext context, final SearchQueryState state)
   {
      final String word = getValue ();
      // The match-all shortcut skips building a matcher for a word that would filter nothing out.
      if (context.wordMatchesAllFiles (word))
         return CompiledMatchAllSearchTerm.getInstance ();
      return context.compileWordSearchTerm (word, state);
   }


   @Override
   public void listWordsToUseFindRelevance (final List<String> words)
   {
      // Lower-cased and added at most once, so "Foo" and "foo" give one entry; List.contains makes
      // this check linear in the list size.
      final String lower = mValue.toLowerCase ();
      if (!words.contains (lower))
         words.add (lower);
   }


   @Override
   public Set<Set<Object>> getPossibleValuesForSearchKeyword (final SearchKeyword keyword)
   {
      // Returns null for every keyword rather than an empty set.
      return null;
   }
}
