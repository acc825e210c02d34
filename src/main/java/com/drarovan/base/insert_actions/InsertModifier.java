/*
 * Registers named insert modifiers and gives each one bit of an int mask, in the order they are
 * created. It also offers helpers to test, set, list, parse and describe such masks. Each new
 * instance is stored in the static MODIFIERS array at its index. Both iterators walk that array
 * until the first empty slot: ALL yields every registered modifier, and in(mask) yields only those
 * whose bit is set. A mask turns into a sorted, comma-separated id list, with "none" for zero, and
 * parses back again. getRelevantInsertModifiers flips each possible modifier on its own and keeps
 * only those that lead the insertion point to a different non-null action.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescriptionFieldKind;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.localization.LocalizationKeyDescriptionProvider;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import static com.drarovan.projects.BaseInsertActionsProject.nick;

public class InsertModifier implements Describable
{
   /**
    * Prefetches the next slot so hasNext only needs a null check. Modifiers fill the slots
    * contiguously from 0, so the first null marks the end.
    */
   private final static class AllIterator implements Iterator<InsertModifier>
   {
      protected AllIterator()
      {
         mIndex = 0;
         mNext = MODIFIERS[mIndex];
      }

      @Override
      public boolean hasNext()
      {
         return mNext != null;
      }

      @Override
      public InsertModifier next()
      {
         final InsertModifier next = mNext;
         ++mIndex;
         mNext = MODIFIERS[mIndex];
         return next;
      }

      private int mIndex;
      private InsertModifier mNext;
   }

   private final static class InMaskIterator implements Iterator<InsertModifier>
   {
      /**
       * Starting at -1 lets the first advance examine slot 0, so the first matching modifier is
       * ready before hasNext is called.
       */
      protected InMaskIterator(final int mask)
      {
         mMask = mask;
         mIndex = -1;

         advance();
      }

      @Override
      public boolean hasNext()
      {
         return mNext != null;
      }

      @Override
      public InsertModifier next()
      {
         final InsertModifier next = mNext;
         advance();

         assert nick(next != null);
         assert nick(next.isSet(mMask));

         return next;
      }

      /**
       * Skips the slots whose bit is not in mMask and stops at the first empty slot. Example: with
       * mask 0b100, slots 0 and 1 are passed over and slot 2 becomes mNext.
       */
      private void advance()
      {
         do
         {
            ++mIndex;
            mNext = MODIFIERS[mIndex];
         }
         while (mNext != null && !mNext.isSet(mMask));
      }

      private final int mMask;
      private int mIndex;
      private InsertModifier mNext;
   }

   /**
    * Takes the next counter value, so each instance gets a distinct bit: the first gets index 0
    * and mask 1, the second gets index 1 and mask 2.
    */
   public InsertModifier(final String id)
   {
      assert nick(id != null);
      mId = id;
      mIndex = COUNT.getAndIncrement();
      mMask = 1 << mIndex;
      ALL_MASK |= mMask;

      assert nick(MODIFIERS[mIndex] == null);

      // An int mask has one bit for each of at most MAX_COUNT modifiers, and MODIFIERS has exactly
      // that many slots.
      if (mIndex >= MAX_COUNT)
         throw new IllegalStateException("Maximum number of insert modifiers exceeded");

      MODIFIERS[mIndex] = this;
   }

   @Override
   public DescriptionProvider getDescriptionProvider()
   {
      return getObjectDescription(mId);
   }

   public Describable getInverseDescribable()
   {
      return getInverseDescribable(mId);
   }

   public static DescriptionProvider getObjectDescription(final String id, final Object... params)
   {
      return new LocalizationKeyDescriptionProvider(InsertActionsModule.getLocalizationProvider(), "insert_modifier." + id, params);
   }

   /**
    * Uses the same localization key as getObjectDescription, but looks up the NAME field under the
    * kind name "inverse". All other kinds fall back to the default names.
    */
   public static Describable getInverseDescribable(final String id, final Object... params)
   {
      return new LocalizationKeyDescriptionProvider(InsertActionsModule.getLocalizationProvider(), "insert_modifier." + id, params)
      {
         @Override
         protected String getKindName(final DescriptionFieldKind kind)
         {
            if (kind == DescriptionFieldKind.NAME)
            {
               return "inverse";
            }
            else
            {
               return super.getKindName(kind);
            }
         }
      };
   }

   public String getId()
   {
      return mId;
   }

   public int getMask()
   {
      return mMask;
   }

   /**
    * Returns this modifier's bit for true and 0 for false, so masks can be built by ORing results
    * taken from booleans.
    */
   public int getMask(final boolean value)
   {
      return value ? mMask : 0;
   }

   public int getIndex()
   {
      return mIndex;
   }

   public boolean isSet(final int mask)
   {
      return (mask & mMask) != 0;
   }

   /**
    * Returns a new mask and leaves the argument unchanged. Example: mask 0b101 with this bit 0b100
    * and value false gives 0b001.
    */
   public int setInMask(final int mask, final boolean value)
   {
      if (value)
         return mask | mMask;
      else
         return mask & ~mMask;
   }

   @Override
   public String toString()
   {
      return mId;
   }

   /**
    * True only if the mask uses no bits beyond those of registered modifiers; 0 is always valid.
    */
   public static boolean areValidModifiers(final int insertModifierMask)
   {
      return (insertModifierMask & ~ALL_MASK) == 0;
   }

   /**
    * @param id
    * @return null if there is no modifier with this id
    */
   public static InsertModifier getWithId(final String id)
   {
      // Linear scan over ALL; a null id never matches, because String.equals(null) is false.
      for (final InsertModifier modifier : ALL)
      {
         if (modifier.getId().equals(id))
            return modifier;
      }
      return null;
   }

   public static final String getModifiersIdList(final int mask)
   {
      if (mask == 0)
         return "none";
      final List<String> ids = new ArrayList<>();
      for (final InsertModifier modifier : in(mask))
      {
         ids.add(modifier.getId());
      }
      // Sorting makes the text depend only on which bits are set, not on the modifiers' indices.
      Collections.sort(ids);
      final StringBuilder s = new StringBuilder();
      for (final String id : ids)
      {
         if (s.length() > 0)
            s.append(",");
         s.append(id);
      }
      final String result = s.toString();

      // Under assertions, checks that parsing the text gives back exactly this mask.
      assert nick(parseModifierIdListIsCorrect(result, mask));

      return result;
   }

   /**
    * "none" maps to 0. Otherwise each comma-separated id must name a registered modifier, and
    * repeated ids do no harm because their bits are ORed. An unknown id throws ParseException at
    * position 0.
    */
   public static int parseModifiersIdList(final String modifierIdList) throws ParseException
   {
      if (modifierIdList.equals("none"))
         return 0;
      final String[] modifierIds = StringUtilities.separateString(modifierIdList, ",");
      int result = 0;
      for (final String modifierId : modifierIds)
      {
         final InsertModifier modifier = getWithId(modifierId);
         if (modifier == null)
         {
            throw new ParseException(0, "Invalid modifer id: " + modifierId);
         }
         result |= modifier.getMask();
      }
      return result;
   }

   /**
    * Always returns true so it can sit inside an assert. The real checks are the nested asserts,
    * and a parse failure trips assert false.
    */
   private static boolean parseModifierIdListIsCorrect(final String modifierIdList, final int expectedModifiers)
   {
      try
      {
         assert nick(parseModifiersIdList(modifierIdList) == expectedModifiers);
      }
      catch (final ParseException e)
      {
         assert nick(false);
      }
      return true;
   }

   /**
    * Returns those of the possible insert modifiers whose inverted state leads to a different,
    * still possible insert action.
    */
   public static int getRelevantInsertModifiers(final int possibleInsertModifiers,
                                                final int requestedInsertModifiers,
                                                final InsertionPoint insertionPoint,
                                                final DataSource dataSource,
                                                final InsertAction insertAction)
   {
      assert nick(insertionPoint != null);
      assert nick(dataSource != null);
      assert nick(Objects.equals(insertionPoint.getInsertAction(dataSource, requestedInsertModifiers), insertAction));

      // Starts with every possible modifier marked relevant and clears each one whose flip changes
      // nothing or makes insertion impossible.
      int relevantModifiers = possibleInsertModifiers;
      for (final InsertModifier insertModifier : in(possibleInsertModifiers))
      {
         // Query whether the state of this insert modifier while keeping all others changes the insert action
         final boolean newState = !insertModifier.isSet(requestedInsertModifiers);
         final int newInsertModifiersToRequest = insertModifier.setInMask(requestedInsertModifiers, newState);
         // The anonymous subclass answers true to isQueryingRelevantModifiers, so the insertion
         // point can tell this probe from a real request. Example: with possible 1 (copy) and
         // requested 0, the probe requests 1; if that gives the same action or null, bit 0 is
         // cleared and the result is 0.
         final InsertAction actionAfterInvertingInsertModifierState = insertionPoint.getInsertAction(dataSource,
            new InsertModifiers(newInsertModifiersToRequest)
         {
            @Override
            public boolean isQueryingRelevantModifiers()
            {
               return true;
            }
         });
         // It is relevant only if it makes a difference and an insert action still can be done.
         if (!Objects.equals(actionAfterInvertingInsertModifierState, insertAction) && actionAfterInvertingInsertModifierState != null)
            continue;
         // it is not relevant
         relevantModifiers = insertModifier.setInMask(relevantModifiers, false);
      }
      return relevantModifiers;
   }

   public static final int MAX_COUNT = 32;

   private final static AtomicInteger COUNT = new AtomicInteger(0);

   private static int ALL_MASK = 0;
   /**
    * Slot i holds the modifier with index i. Slots fill in creation order, so every empty slot
    * comes after all filled ones.
    */
   private static InsertModifier[] MODIFIERS = new InsertModifier[MAX_COUNT];

   /**
    * Each loop over ALL creates a fresh AllIterator, so it can be iterated repeatedly.
    */
   public final static Iterable<InsertModifier> ALL = AllIterator::new;

   public final static Iterable<InsertModifier> in(final int mask)
   {
      return () -> new InMaskIterator(mask);
   }

   /**
    * Must come after COUNT, ALL_MASK and MODIFIERS, because static initializers run in textual
    * order and the constructor uses all three. Being created during class initialization, it gets
    * index 0 and mask 1.
    */
   public final static InsertModifier COPY = new InsertModifier("copy");

   private final String mId;
   private String mName;
   private String mInverseName;
   private final int mIndex;
   private final int mMask;
}
