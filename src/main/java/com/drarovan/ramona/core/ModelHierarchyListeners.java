/*
 * Keeps an ordered list of listeners and broadcasts each event to every one of them, in
 * registration order, within a single loop. Registration may change while a broadcast is running,
 * including from inside a callback or a nested broadcast. A nesting counter records how many
 * broadcasts are active, and add or remove requests made while it is above zero are queued in two
 * lazily created pending lists. When the outermost broadcast ends, the class applies the queued
 * adds and then the queued removes. A queued add and a queued remove of the same listener cancel
 * each other.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.color.Color;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Int64ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

/**
 * Because it extends ArrayList, the inherited add and remove stay public. Change registration only
 * through addListener and removeListener, since a direct change during a broadcast modifies the
 * list under the for-each iterator, which then throws ConcurrentModificationException.
 */
class ModelHierarchyListeners extends ArrayList<ModelHierarchyListener>
{
   /**
    * A capacity of four suits the few listeners expected, and the pending lists use the same size.
    */
   protected ModelHierarchyListeners()
   {
      super(4);
   }

   /**
    * At level zero the listener goes straight into the live list. The asserted preconditions are
    * that it is not yet registered and that nothing is pending. During a broadcast it is queued
    * instead, so it receives no callback from the broadcast in progress or from any nested one.
    */
   public void addListener(ModelHierarchyListener listener)
   {
      assert nick(listener != null);
      if (mNotifyingListenersLevel == 0)
      {
         assert nick(!this.contains(listener));
         assert nick(mListenersToAddAfterFinishedNotifying == null);
         assert nick(mListenersToRemoveAfterFinishedNotifying == null);
         this.add(listener);
      }
      else
      {
         if ((mListenersToRemoveAfterFinishedNotifying != null) && mListenersToRemoveAfterFinishedNotifying.contains(listener))
         {
            // Still registered; cancelling the pending removal is enough
            mListenersToRemoveAfterFinishedNotifying.remove(listener);
         }
         else
         {
            // The pending list exists only while something is queued. It is null otherwise, and
            // startNotifyingListeners asserts exactly that whenever no broadcast is active.
            if (mListenersToAddAfterFinishedNotifying == null)
            {
               mListenersToAddAfterFinishedNotifying = new ArrayList<>(4);
            }
            // The same listener must not be queued for adding twice within one broadcast.
            assert nick(!mListenersToAddAfterFinishedNotifying.contains(listener));
            mListenersToAddAfterFinishedNotifying.add(listener);
         }
      }
   }

   /**
    * Example: listener L is registered and calls removeListener(L) from its own callback. L is
    * queued, stays in the live list, and so still receives the rest of this broadcast and any
    * nested one; it is removed only when the outermost broadcast finishes. If L had only been
    * queued for adding, dropping that entry means it never joins the list.
    */
   public void removeListener(ModelHierarchyListener listener)
   {
      assert nick(listener != null);
      // At level zero, ArrayList.remove(Object) takes out the first element equal to the listener,
      // and the asserted precondition is that one exists.
      if (mNotifyingListenersLevel == 0)
      {
         assert nick(this.contains(listener));
         this.remove(listener);
      }
      else
      {
         if ((mListenersToAddAfterFinishedNotifying != null) && mListenersToAddAfterFinishedNotifying.contains(listener))
         {
            mListenersToAddAfterFinishedNotifying.remove(listener);
         }
         else
         {
            if (mListenersToRemoveAfterFinishedNotifying == null)
            {
               mListenersToRemoveAfterFinishedNotifying = new ArrayList<>(4);
            }
            // No duplicate check is needed here, because removeAll later drops every equal
            // element, so queuing a listener twice has the same effect as queuing it once.
            mListenersToRemoveAfterFinishedNotifying.add(listener);
         }
      }
   }

   /**
    * Overloads are picked by the definition's static type. This one keeps the primitive boolean
    * unboxed all the way to the listener.
    */
   public void fireAboutToChangeAttributeValue(BoolAttributeDefinition attributeDefinition, ModelObject object, boolean value)
   {
      // Every fire method brackets its loop with start/finish so the level counter tracks nesting.
      // Finish runs in a finally block, so a listener that throws does not leave the level raised.
      // A new fire method must do the same, or listener changes made from its callbacks would hit
      // the live list mid-iteration.
      startNotifyingListeners();
      try
      {
         // The loop iterates the live list itself, not a copy, which is why registration changes
         // must be deferred until the level drops back to zero.
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         // If a listener throws, the listeners after it miss this event, but the queued adds and
         // removes are still applied when this is the outermost broadcast.
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(Int32AttributeDefinition attributeDefinition, ModelObject object, int value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(Int64AttributeDefinition attributeDefinition, ModelObject object, long value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   /**
    * Float and double attributes have separate overloads, so a float value is never widened to
    * double on its way to listeners.
    */
   public void fireAboutToChangeAttributeValue(FloatAttributeDefinition attributeDefinition, ModelObject object, float value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(DoubleAttributeDefinition attributeDefinition, ModelObject object, double value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(StringAttributeDefinition attributeDefinition, ModelObject object, String value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(EnumAttributeDefinition attributeDefinition, ModelObject object, EnumValue value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(ColorAttributeDefinition attributeDefinition, ModelObject object, Color value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(UUIDAttributeDefinition attributeDefinition, ModelObject object, UUID value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   /**
    * The same array reference is handed to each listener in turn, with no copy made here.
    */
   public void fireAboutToChangeAttributeValue(BoolArrayAttributeDefinition attributeDefinition, ModelObject object, boolean[] value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(ByteArrayAttributeDefinition attributeDefinition, ModelObject object, byte[] value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(Int16ArrayAttributeDefinition attributeDefinition, ModelObject object, short[] value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(Int32ArrayAttributeDefinition attributeDefinition, ModelObject object, int[] value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(Int64ArrayAttributeDefinition attributeDefinition, ModelObject object, long[] value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(FloatArrayAttributeDefinition attributeDefinition, ModelObject object, float[] value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(DoubleArrayAttributeDefinition attributeDefinition, ModelObject object, double[] value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToChangeAttributeValue(StringArrayAttributeDefinition attributeDefinition, ModelObject object, String[] value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeAttributeValue(attributeDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   /**
    * The index is forwarded without any range check, so its meaning and validity rest with the
    * code that fires the event.
    */
   public void fireAboutToInsertItem(OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, ModelObject object, ModelObject newItem,
                                     int index)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToInsertItem(relationshipDefinition, object, newItem, index);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   public void fireAboutToRemoveItem(OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, ModelObject object, ModelObject oldItem,
                                     int index, boolean isDeleting)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToRemoveItem(relationshipDefinition, object, oldItem, index, isDeleting);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   /**
    * Only the relationship and its owner are passed; listeners get no list of the items affected.
    */
   public void fireAboutToRemoveAllItems(OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, ModelObject object)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToRemoveAllItems(relationshipDefinition, object);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   /**
    * The definition is bounded by IModelObject, while the owner and the new target are typed as
    * ModelObject.
    */
   public void fireAboutToChangeOneToOneRelationship(OneToOneRelationshipDefinition<? extends IModelObject> relationshipDefinition, ModelObject object,
                                                     ModelObject newValue, boolean isDeleting)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.aboutToChangeOneToOneRelationship(relationshipDefinition, object, newValue, isDeleting);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   /**
    * It is named after the listener method rather than with a fire prefix, but it brackets its
    * loop the same way. The wildcard on the definition leaves the event as a plain Object for
    * listeners.
    */
   public void signalFired(SignalDefinition<?> signalDefinition, ModelObject object, Object value)
   {
      startNotifyingListeners();
      try
      {
         for (ModelHierarchyListener listener : this)
         {
            listener.signalFired(signalDefinition, object, value);
         }
      }
      finally
      {
         finishNotifyingListeners();
      }
   }

   /**
    * The second assertion states the class invariant: outside any broadcast, both pending lists
    * are null.
    */
   private void startNotifyingListeners()
   {
      assert nick(mNotifyingListenersLevel >= 0);
      assert nick(mNotifyingListenersLevel == 0 ? ((mListenersToAddAfterFinishedNotifying == null) && (mListenersToRemoveAfterFinishedNotifying == null)) : true);

      // The counter is raised only after the checks, so nested calls from within a callback push
      // it to two, three and so on.
      mNotifyingListenersLevel++;
   }

   /**
    * Example: an outer broadcast raises the level to 1, and one of its callbacks starts a nested
    * broadcast that raises it to 2. Inside the nested callback, addListener(X) is queued. When the
    * nested broadcast finishes, the level drops to 1 and nothing is applied; when the outer one
    * finishes, the level reaches 0 and X is added. X therefore receives neither event.
    */
   private void finishNotifyingListeners()
   {
      assert nick(mNotifyingListenersLevel > 0);

      mNotifyingListenersLevel--;

      // Pending changes are applied only by the outermost finish, because any inner level still
      // has an iterator open on the live list.
      if (mNotifyingListenersLevel == 0)
      {
         if (mListenersToAddAfterFinishedNotifying != null)
         {
            // Queued listeners are appended in the order they were requested, after every listener
            // already registered.
            this.addAll(mListenersToAddAfterFinishedNotifying);
            mListenersToAddAfterFinishedNotifying = null;
         }

         if (mListenersToRemoveAfterFinishedNotifying != null)
         {
            // Removes run after adds, and removeAll drops every element equal to a queued
            // listener.
            this.removeAll(mListenersToRemoveAfterFinishedNotifying);
            mListenersToRemoveAfterFinishedNotifying = null;
         }

         assert nick(mListenersToAddAfterFinishedNotifying == null);
         assert nick(mListenersToRemoveAfterFinishedNotifying == null);
      }
   }

   /**
    * This counts the fire calls on this instance that are currently on the call stack; zero means
    * no iteration is in progress.
    */
   private int mNotifyingListenersLevel;
   /**
    * This stays null except between a deferred addListener and the end of the outermost broadcast.
    */
   private List<ModelHierarchyListener> mListenersToAddAfterFinishedNotifying;
   private List<ModelHierarchyListener> mListenersToRemoveAfterFinishedNotifying;
}
