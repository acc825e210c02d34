/*
 * Finds which modifiers an insertion point consults: it runs getInsertAction with a recorder that
 * answers false to every should call and ORs in each queried bit.
 */
package com.drarovan.base.insert_actions;

import static com.drarovan.projects.BaseInsertActionsProject.nick;

class QueryPossibleInsertModifiers extends InsertModifiers
{
   public static int queryPossibleModifiers(final DataSource dataSource, final InsertionPoint insertionPoint)
   {
      final QueryPossibleInsertModifiers modifiers = new QueryPossibleInsertModifiers();
      // The returned action is discarded. If the point or source is invalid, or no redirect is
      // found, nothing is queried and the result is 0.
      insertionPoint.getInsertAction(dataSource, modifiers);
      return modifiers.mPossibleModifiers;
   }

   QueryPossibleInsertModifiers()
   {
      super(0);
   }

   // InsertModifiers

   @Override
   public boolean should(final InsertModifier modifier)
   {
      assert nick(modifier != null);
      mPossibleModifiers |= modifier.getMask();
      return false;
   }

   // Data

   private int mPossibleModifiers;
}
