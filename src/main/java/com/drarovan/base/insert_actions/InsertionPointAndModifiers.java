/*
 * Pairs an insertion point with the modifiers to apply there, as an immutable value compared by
 * both parts.
 */
package com.drarovan.base.insert_actions;

import java.util.Objects;

import static com.drarovan.projects.BaseInsertActionsProject.nick;

public class InsertionPointAndModifiers<T extends InsertionPoint<? extends DataSource>>
{
   public InsertionPointAndModifiers(final T insertionPoint, final InsertModifiers insertModifiers)
   {
      assert nick(insertionPoint != null);
      assert nick(insertModifiers != null);

      mInsertionPoint = insertionPoint;
      mInsertModifiers = insertModifiers;
   }

   /**
    * Convenience form that wraps the raw mask in a plain InsertModifiers.
    */
   public InsertionPointAndModifiers(final T insertionPoint, final int insertModifiers)
   {
      this(insertionPoint, new InsertModifiers(insertModifiers));
   }

   public T getInsertionPoint()
   {
      return mInsertionPoint;
   }

   public InsertModifiers getInsertModifiers()
   {
      return mInsertModifiers;
   }

   @Override
   public boolean equals(final Object obj)
   {
      if (obj == this)
         return true;
      if (obj == null || obj.getClass() != this.getClass())
         return false;

      final InsertionPointAndModifiers other = (InsertionPointAndModifiers) obj;
      // Modifier equality needs both the same InsertModifiers class and the same mask. Point
      // equality uses InsertionPoint.equals, which needs the same class and isSameAs to return
      // true.
      return Objects.equals(mInsertModifiers, other.mInsertModifiers) && Objects.equals(
         mInsertionPoint, other.mInsertionPoint);
   }

   @Override
   public String toString()
   {
      return "insertionPoint=" + mInsertionPoint + ",insertModifiers=" + mInsertModifiers;
   }

   private final T mInsertionPoint;
   private final InsertModifiers mInsertModifiers;
}
