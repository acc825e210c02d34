/*
 * Metadata for ShortcutMappings. It declares a STRONG one-to-many relationship to ShortcutMapping
 * and a parameterless mappings_changed signal. Each dispatch method compares the id with its own
 * constant, calls the matching typed method on the ShortcutMappings object, and otherwise defers
 * to ObjectClassDefinition. This lets the generic model layer read, count, index, insert, remove,
 * clear and observe the list, and create, fire and subscribe to the signal, without knowing the
 * concrete type. Both member definitions are built lazily and cached in static fields, and
 * doAddMembers triggers that creation.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.prefs.event.ShortcutMappingsMappingsChangedEvent;

import java.util.List;

public class ShortcutMappingsClass<T extends ShortcutMappings>
  extends ObjectClassDefinition<T>
{
   protected ShortcutMappingsClass(String name, int id)
   {
      super(name, id);
   }
   
   private ShortcutMappingsClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   
   @Override
   public void initParentClass()
   {
      // The parent is looked up at run time from the model's core module rather than from a static
      // constant, so getModel() must already return the model when this runs.
      setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
   }
   
   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      super.doAddMembers(members);
      // The relationship is added before the signal. Both getters create their cached definitions
      // on first call.
      addMember(getShortcutMappingsRelationshipDefinition(), members);
      addMember(getMappingsChangedOperationDefinition(), members);
   }
   
   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   @Override
   public Class<? extends ShortcutMappings> getJavaClass()
   {
      return ShortcutMappings.class;
   }
   
   @Override
   public String getCategory()
   {
      return "shortcuts";
   }
   
   public OneToManyRelationshipDefinition<? extends ShortcutMapping> getShortcutMappingsRelationshipDefinition()
   {
      // Built on first request and then reused. This list is declared with STRONG ownership,
      // whereas the chooser widget's settings link is SHARED.
      if(SHORTCUT_MAPPINGS_DEFINITION == null)
      {
         SHORTCUT_MAPPINGS_DEFINITION = new OneToManyRelationshipDefinition<>(
            SHORTCUT_MAPPINGS_RELATIONSHIP_NAME,
            SHORTCUT_MAPPINGS_RELATIONSHIP_ID,
            CLASS_DEFINITION,
            ShortcutMappingClass.CLASS_DEFINITION,
            Ownership.STRONG,
            "shortcut_mapping",
            0,
            null,
            392);
      }
      assert GuiPreferencesModule.check(SHORTCUT_MAPPINGS_DEFINITION != null);
      return SHORTCUT_MAPPINGS_DEFINITION;
   }
   
   public SignalDefinition<ShortcutMappingsMappingsChangedEvent> getMappingsChangedOperationDefinition()
   {
      if(MAPPINGS_CHANGED_DEFINITION == null)
      {
         // The signal has a void type and an empty parameter array. Its event object is therefore
         // built in createSignalEvent from the source object alone.
         MAPPINGS_CHANGED_DEFINITION = new SignalDefinition<>(
            MAPPINGS_CHANGED_SIGNAL_NAME,
            MAPPINGS_CHANGED_SIGNAL_ID,
            CLASS_DEFINITION,
            VoidType.getInstance(),
            new ParameterDefinition[]
            {
            },
            false);
      }
      assert GuiPreferencesModule.check(MAPPINGS_CHANGED_DEFINITION != null);
      return MAPPINGS_CHANGED_DEFINITION;
   }
   
   @Override
   protected void initOneToManyRelationshipValue(
      T object,
      int relationshipId,
      List<? extends ModelObject> value)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(relationshipId != 0);
      switch(relationshipId)
      {
         case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
            // The list reference is stored as given, without copying, after an unchecked cast to
            // List<ShortcutMapping>.
            object.mShortcutMappings = (List<ShortcutMapping>) value;
            break;
         
         default:
            super.initOneToManyRelationshipValue(object, relationshipId, value);
            break;
      }
   }
   
   @Override
   public List<? extends ModelObject> getOneToManyRelationshipValue(
      T object,
      int relationshipId)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(relationshipId != 0);
      // The read methods here and below only translate the id. Index and item handling beyond the
      // assertions is left to ShortcutMappings' own methods.
      switch(relationshipId)
      {
         case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
            // ShortcutMappings.shortcutMappings
            return object.getShortcutMappings();
         
         default:
            return super.getOneToManyRelationshipValue(object, relationshipId);
      }
   }
   
   @Override
   public int getOneToManyRelationshipCount(T object, int relationshipId)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(relationshipId != 0);
      switch(relationshipId)
      {
         case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
            // ShortcutMappings.shortcutMappings
            return object.getShortcutMappingCount();
         
         default:
            return super.getOneToManyRelationshipCount(object, relationshipId);
      }
   }
   
   @Override
   public ModelObject getOneToManyRelationshipItemAt(
      T object,
      int relationshipId,
      int index)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(relationshipId != 0);
      // A negative index is rejected only when assertions are enabled. An index past the end is
      // passed straight to getShortcutMappingAt.
      assert GuiPreferencesModule.check(index >= 0);
      switch(relationshipId)
      {
         case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
            // ShortcutMappings.shortcutMappings
            return object.getShortcutMappingAt(index);
         
         default:
            return super.getOneToManyRelationshipItemAt(object, relationshipId, index);
      }
   }
   
   @Override
   public int getOneToManyRelationshipItemIndex(
      T object,
      int relationshipId,
      ModelObject item)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(relationshipId != 0);
      assert GuiPreferencesModule.check(item != null);
      switch(relationshipId)
      {
         case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
            // ShortcutMappings.shortcutMappings
            return object.getShortcutMappingIndex(
               (ShortcutMapping) item);
         
         default:
            return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);
      }
   }
   
   @Override
   protected void doAddOneToManyRelationshipItem(
      T object,
      int relationshipId,
      ModelObject itemToInsert,
      int insertIndex)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(relationshipId != 0);
      assert GuiPreferencesModule.check(itemToInsert != null);
      // Only the lower bound of insertIndex is asserted; the upper bound is not checked here.
      assert GuiPreferencesModule.check(insertIndex >= 0);
      switch(relationshipId)
      {
         case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
            // The item and index are passed through unchanged. Each case returns, so a handled id
            // never reaches the superclass call.
            object.doAddShortcutMapping(
               (ShortcutMapping) itemToInsert,
               insertIndex);
            return;
         
         default:
            super.doAddOneToManyRelationshipItem(object,
               relationshipId,
               itemToInsert,
               insertIndex);
            return;
      }
   }
   
   @Override
   protected void doRemoveOneToManyRelationshipItem(
      T object,
      int relationshipId,
      ModelObject item,
      int index,
      boolean isDeleting)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(relationshipId != 0);
      assert GuiPreferencesModule.check(item != null);
      assert GuiPreferencesModule.check(index >= 0);
      switch(relationshipId)
      {
         case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
            // The item, its index and the isDeleting flag are all forwarded unchanged to
            // doRemoveShortcutMapping.
            object.doRemoveShortcutMapping(
               (ShortcutMapping) item,
               index,
               isDeleting);
            return;
         
         default:
            super.doRemoveOneToManyRelationshipItem(object,
               relationshipId,
               item,
               index,
               isDeleting);
            return;
      }
   }
   
   @Override
   protected void doRemoveAllItems(
      T object,
      int relationshipId)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(relationshipId != 0);
      switch(relationshipId)
      {
         case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
            // Clearing is a single call to doClearShortcutMappings rather than a loop of removals
            // here.
            object.doClearShortcutMappings();
            return;
         
         default:
            super.doRemoveAllItems(object, relationshipId);
            return;
      }
   }
   
   @Override
   protected void addOneToManyRelationshipListener(
      T object,
      int relationshipId,
      ListChangedListener<? extends ModelObject> listener)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(relationshipId != 0);
      assert GuiPreferencesModule.check(listener != null);
      switch(relationshipId)
      {
         case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
            // The raw ListChangedListener cast drops the wildcard so the listener fits
            // addShortcutMappingListener. Its element type is not checked.
            object.addShortcutMappingListener(
               (ListChangedListener) listener);
            return;
         
         default:
            super.addOneToManyRelationshipListener(object, relationshipId, listener);
            return;
      }
   }
   
   @Override
   protected void removeOneToManyRelationshipListener(
      T object,
      int relationshipId,
      ListChangedListener<? extends ModelObject> listener)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(relationshipId != 0);
      assert GuiPreferencesModule.check(listener != null);
      switch(relationshipId)
      {
         case SHORTCUT_MAPPINGS_RELATIONSHIP_ID:
            object.removeShortcutMappingListener(
               (ListChangedListener) listener);
            return;
         
         default:
            super.removeOneToManyRelationshipListener(object, relationshipId, listener);
            return;
      }
   }
   
   @Override
   protected Object createSignalEvent(
      T object,
      int signalId,
      Object[] args)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(signalId != 0);
      // An unknown signal id returns null here instead of being passed to the superclass, unlike
      // the other dispatch methods in this class.
      switch(signalId)
      {
         case MAPPINGS_CHANGED_SIGNAL_ID:
            // args is ignored, which matches the signal's empty parameter list; the event only
            // wraps the source object.
            return new ShortcutMappingsMappingsChangedEvent(object);
         
         default:
            return null;
      }
   }
   
   @Override
   protected void fireSignal(
      T object,
      int signalId,
      Object event)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(signalId != 0);
      // The event must be non-null. It is cast to ShortcutMappingsMappingsChangedEvent, so passing
      // an event of another type with this id throws ClassCastException.
      assert GuiPreferencesModule.check(event != null);
      switch(signalId)
      {
         case MAPPINGS_CHANGED_SIGNAL_ID:
            object.fireMappingsChanged(
               (ShortcutMappingsMappingsChangedEvent) event);
            break;
         
         default:
            super.fireSignal(object, signalId, event);
            break;
      }
   }
   
   @Override
   protected void addSignalListener(
      T object,
      int signalId,
      EventListener listener)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(signalId != 0);
      switch(signalId)
      {
         case MAPPINGS_CHANGED_SIGNAL_ID:
            // The listener is forwarded as a plain EventListener, with no cast.
            object.addMappingsChangedListener(listener);
            break;
         
         default:
            super.addSignalListener(object, signalId, listener);
            break;
      }
   }
   
   @Override
   protected void removeSignalListener(
      T object,
      int signalId,
      EventListener listener)
   {
      assert GuiPreferencesModule.check(object != null);
      assert GuiPreferencesModule.check(signalId != 0);
      switch(signalId)
      {
         case MAPPINGS_CHANGED_SIGNAL_ID:
            object.removeMappingsChangedListener(listener);
            break;
         
         default:
            super.removeSignalListener(object, signalId, listener);
            break;
      }
   }
   
   public static final String CLASS_NAME = "shortcut_mappings";
   
   public static final String FULL_CLASS_NAME =
      "gui_preferences.shortcut_mappings";
   
   /**
    * These ids are the keys the switch statements above compare against: 5682 selects the mapping
    * list and 5694 selects the signal.
    */
   public static final int CLASS_ID = 1560;
   
   /**
    * Both cached definitions name CLASS_DEFINITION as their owner class, so they are built only on
    * request after this field has been assigned.
    */
   public static final ShortcutMappingsClass<ShortcutMappings> CLASS_DEFINITION =
      new ShortcutMappingsClass<>();
   
   public static final String SHORTCUT_MAPPINGS_RELATIONSHIP_NAME = "shortcut_mappings";
   
   public static final int SHORTCUT_MAPPINGS_RELATIONSHIP_ID = 5682;
   
   private static OneToManyRelationshipDefinition<? extends ShortcutMapping> SHORTCUT_MAPPINGS_DEFINITION;
   
   public static final String MAPPINGS_CHANGED_SIGNAL_NAME = "mappings_changed";
   
   public static final int MAPPINGS_CHANGED_SIGNAL_ID = 5694;
   
   private static SignalDefinition<ShortcutMappingsMappingsChangedEvent> MAPPINGS_CHANGED_DEFINITION;
   
}
