/*
 * Wraps an insert modifier mask, which insertion points query one modifier at a time through
 * should. Subclasses override should or isQueryingRelevantModifiers to observe or mark those
 * queries.
 */
package com.drarovan.base.insert_actions;

import static com.drarovan.projects.BaseInsertActionsProject.nick;

public class InsertModifiers
{

   /**
    * Subclasses may override!
    */
   public boolean isQueryingRelevantModifiers()
   {
      return false;
   }

   public InsertModifiers(final int insertModifiersMask)
   {
      mInsertModifiersMask = insertModifiersMask;
   }

   /**
    * Goes through should, so a subclass that overrides should also sees copy queries.
    */
   public boolean shouldCopy()
   {
      return should(InsertModifier.COPY);
   }

   public boolean should(final InsertModifier modifier)
   {
      assert nick(modifier != null);
      return modifier.isSet(mInsertModifiersMask);
   }

   @Override
   public boolean equals(final Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // The classes must match, so an anonymous or other subclass never equals a plain
      // InsertModifiers, even with the same mask.
      if (getClass() != obj.getClass())
         return false;
      final InsertModifiers other = (InsertModifiers) obj;
      return mInsertModifiersMask == other.mInsertModifiersMask;
   }

   @Override
   public String toString()
   {
      return InsertModifier.getModifiersIdList(mInsertModifiersMask);
   }

   private final int mInsertModifiersMask;
}
