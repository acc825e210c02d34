/*
 * Represents one keyword comparison against a UUID value in the uncompiled search tree. It keeps
 * the UUID, compares it with another term's value for term equality, and prints it as a string
 * literal. On compile it hands the keyword, operator and value to the UUID keyword, which builds
 * the CompiledSearchTerm.
 */
package com.drarovan.base.search.term;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.keyword.SearchKeywordOperator;
import com.drarovan.base.search.keyword.UUIDSearchKeyword;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.projects.BaseSearchCoreProject;

import java.io.IOException;
import java.util.UUID;

public class UUIDKeywordSearchTerm extends KeywordSearchTerm
{
   public UUIDKeywordSearchTerm (final UUIDSearchKeyword keyword, final SearchKeywordOperator operator,
      final UUID value)
   {
      super (keyword, operator);
      assert BaseSearchCoreProject.nick (value != null);
      mValue = value;
   }


   @Override
   public UUIDSearchKeyword getKeyword ()
   {
      // Narrows the superclass keyword to the UUIDSearchKeyword type that the constructor takes.
      return (UUIDSearchKeyword) super.getKeyword ();
   }


   @Override
   public UUID getValueAsObject ()
   {
      return mValue;
   }


   public UUID getValue ()
   {
      return mValue;
   }


   @Override
   protected boolean hasSameValue (final KeywordSearchTerm o)
   {
      // Valid only when o is a UUIDKeywordSearchTerm; any other KeywordSearchTerm subclass throws
      // ClassCastException here.
      final UUIDKeywordSearchTerm other = (UUIDKeywordSearchTerm) o;
      return mValue.equals (other.mValue);
   }


   @Override
   protected void prettyPrintValue (final IndentableOutput output) throws IOException
   {
      // UUID.toString gives the canonical hyphenated text, so equal values always print the same.
      prettyPrintStringLiteral (mValue.toString (), output);
   }


   @Override
   public CompiledSearchTerm compile (final SearchContext context, final SearchQueryState state)
   {
      return getKeyword ().compileKeywordSearchTerm (context, getOperator (), mValue, state);
   }


   private final UUID mValue;
}
