/*
 * Represents a named context in which keyboard shortcuts apply, linked to any number of parent
 * contexts that form an ancestry. A shortcut that lists contexts applies only when each listed
 * context equals, or is an ancestor of, some currently active context. Each context also gets a
 * localized name on first use and a non-negative priority, set once, which the two comparators
 * order by.
 */
package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import java.util.Comparator;
import java.util.List;

public class ShortcutContext
{

   public static final Comparator<ShortcutContext> ASCENDING_PRIORITY_COMPARATOR =
      new Comparator<ShortcutContext>()
      {
         @Override
         public int
         compare(final ShortcutContext o1,
                 final ShortcutContext o2)
         {
            final int p1 = o1.getPriority();
            final int p2 = o2.getPriority();

            assert nick(p1 >= 0);
            assert nick(p2 >= 0);

            // The subtraction cannot overflow because both priorities are asserted non-negative.
            // For example, 3 and 7 give -4, which puts 3 first.
            return p1 - p2;
         }
      };


   public static final Comparator<ShortcutContext> DESCENDING_PRIORITY_COMPARATOR =
      new Comparator<ShortcutContext>()
      {
         @Override
         public int
         compare(final ShortcutContext o1,
                 final ShortcutContext o2)
         {
            final int p1 = o1.getPriority();
            final int p2 = o2.getPriority();

            assert nick(p1 >= 0);
            assert nick(p2 >= 0);

            // The operands are reversed, so 3 and 7 give 4, which puts 7 first.
            return p2 - p1;
         }
      };



   public ShortcutContext(final String id)
   {
      // The cast makes null the whole varargs array rather than a one-element array holding null,
      // so this context has no parents.
      this(id, (ShortcutContext[]) null);
   }


   public ShortcutContext(final String id,
                          final ShortcutContext... parentContexts)
   {
      mId = id;
      // Called inside an assert, so the null scan only runs with assertions enabled; it returns
      // true so the assert itself passes.
      assert checkNoNullParentContexts(parentContexts);
      mParentContexts = parentContexts;
   }


   private static boolean
   checkNoNullParentContexts(final ShortcutContext[] parentContexts)
   {
      if (parentContexts != null) {
         for (final ShortcutContext parentContext : parentContexts) {
            assert nick(parentContext != null);
         }
      }
      return true;
   }



   public String
   getId()
   {
      return mId;
   }

   public String
   getName()
   {
      // Looked up once and cached. An id of editor uses the key shortcut_context.editor.name, and
      // the id itself stands in when no translation comes back.
      if (mName == null) {
         final String key = "shortcut_context." + mId + ".name";
         mName = GUIApplication.i18n(key);
         if (mName == null) {
            mName = mId;
         }
      }
      return mName;
   }


   public int
   getPriority()
   {
      // A value of -1 marks a priority not yet assigned, so reading it before setPriority is
      // caught only when assertions are on.
      assert nick(mPriority != -1);
      return mPriority;
   }


   void
   setPriority(final int value)
   {
      // Package-private and one-shot: a second call trips this assertion.
      assert nick(mPriority == -1);
      assert nick(value >= 0);
      mPriority = value;
   }


   public ShortcutContext[]
   getParentContexts()
   {
      return mParentContexts;
   }


   public boolean
   hasAncestorContext(final ShortcutContext other)
   {
      // Searches depth-first through the parents and their ancestors; a context with no parents
      // has no ancestors.
      if (mParentContexts != null) {
         for (final ShortcutContext parentContext : mParentContexts) {
            if (parentContext.equals(other)) {
               return true;
            }
            if (parentContext.hasAncestorContext(other)) {
               return true;
            }
         }
      }
      return false;
   }


   public static boolean
   isKeyboardShortcutContextApplicable(final ShortcutContext[] shortcutContexts,
                                       final List< ? extends ShortcutContext> currentContexts)
   {
      // A null array means the shortcut is tied to no context. An empty array also returns true,
      // because the loop requires every listed context to match and there are none.
      if (shortcutContexts == null) {
         return true;
      }

      for (int i = 0; i < shortcutContexts.length; ++i) {
         final ShortcutContext shortcutContext = shortcutContexts[i];

         if (!shortcutContext.isApplicableInContext(currentContexts)) {
            return false;
         }
      }

      return true;
   }


   public boolean
   isApplicableInContext(final List< ? extends ShortcutContext> contexts)
   {
      for (final ShortcutContext currentContext : contexts) {
         // Matches this context itself or any context that descends from it; an empty list yields
         // false.
         if (currentContext.equals(this) || currentContext.hasAncestorContext(this)) {
            return true;
         }
      }
      return false;
   }



   @Override
   public String
   toString()
   {
      return mId;
   }

   private final String mId;

   private String mName;

   private final ShortcutContext[] mParentContexts;

   private int mPriority = -1;

}
