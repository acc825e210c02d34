/*
 * Debug-time integrity checks for the model, of two kinds.
 * checkNoReferencesToMutableObjectsOutsideHierarchy walks every object reachable from a root
 * through its relationships. It keeps one visited set and a path stack, and reports mutable
 * objects it reaches that are neither the root nor below it. The rest tracks per-thread nesting
 * counters, in a ThreadDebugState, for do-method calls and undo-step regions. The public wrappers
 * forward to that state only when assertions were enabled at class load, and each begin must be
 * matched by its end on the same thread.
 */
package com.drarovan.ramona.core;

import com.drarovan.base.concurrent.EventProcessorContext;
import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.ramona.undo.UndoManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RamonaDebugUtilities
{
   /**
    * Passes null, so objects tolerated because their relationship declares referenced objects
    * immutable are not collected anywhere.
    */
   public static String checkNoReferencesToMutableObjectsOutsideHierarchy(final IModelObject pRootObject)
   {
      return checkNoReferencesToMutableObjectsOutsideHierarchy(pRootObject, null);
   }
   
   /**
    * Must run on the object manager thread. Returns an empty string when nothing is found;
    * otherwise it returns a report of each offending path followed by the relationship definitions
    * involved. A non-null pobjectsThatsHaveToBeImmutable receives the outside objects that are
    * accepted only because their relationship declares its referenced objects immutable.
    */
   public static String checkNoReferencesToMutableObjectsOutsideHierarchy(final IModelObject pRootObject, final Set<ModelObject> pobjectsThatsHaveToBeImmutable)
   {
      assert(pRootObject.getModelObject().checkIsObjectManagerThread());
      
      // The begin and end calls sit inside asserts, so they run only with assertions enabled, and
      // they bracket exactly the traversal.
      assert(ModelElement.beginIgnoreCheckForObjectManagerThread());
      
      final List<String> editableObjectsOutsideOfHierarcy = new ArrayList<String>();
      // A set, so a definition that led to several offending objects is listed once, in no fixed
      // order.
      final Set<RelationshipDefinition<?, ?>> relationshipDefinitionsThatReferedToObjectsOutsideHierarchy = new HashSet<>();
      
      findReferencesToMutableObjectsOutsideHierarchy(pRootObject.getModelObject(), editableObjectsOutsideOfHierarcy, relationshipDefinitionsThatReferedToObjectsOutsideHierarchy, pobjectsThatsHaveToBeImmutable);
      
      assert(ModelElement.endIgnoreCheckForObjectManagerThread());
      
      if ( !editableObjectsOutsideOfHierarcy.isEmpty() )
      {
         final StringBuilder stringBuilder = new StringBuilder();
         
         stringBuilder.append("The following objects are editable and exist outside of the document hierarchy for a ");
         stringBuilder.append(pRootObject.getDefinition().getFullName());
         stringBuilder.append(":\n\n");
         
         for ( String editableObjectOutsideOfHierarchy : editableObjectsOutsideOfHierarcy )
         {
            stringBuilder.append(editableObjectOutsideOfHierarchy);
            stringBuilder.append('\n');
         }
         
         stringBuilder.append("\n\nThe objects were referenced through the following relationship definitions:\n\n");
         
         for ( RelationshipDefinition<?, ?> relationshipDefinition : relationshipDefinitionsThatReferedToObjectsOutsideHierarchy )
         {
            stringBuilder.append(relationshipDefinition.getClassDefinition().getFullName());
            stringBuilder.append('/');
            stringBuilder.append(relationshipDefinition.getName());
            stringBuilder.append('\n');
         }
         
         return stringBuilder.toString();
      }
      
      return "";
   }
   
   private static void findReferencesToMutableObjectsOutsideHierarchy(final ModelObject pRootObject, final List<String> pEditableObjectsOutsideOfHierarcy, final Set<RelationshipDefinition<?, ?>> pRelationshipDefinitionsThatReferedToObjectsOutsideHierarchy, final Set<ModelObject> objectsThatsHaveToBeImmutable)
   {
      checkNoReferencesToMutableObjectsOutsideHierarchy(pRootObject, pRootObject, new ArrayList<Relationship<?, ?>>(), false, new HashSet<ModelObject>(), pEditableObjectsOutsideOfHierarcy, pRelationshipDefinitionsThatReferedToObjectsOutsideHierarchy, objectsThatsHaveToBeImmutable);
   }
   
   /**
    * Depth-first step of the walk; the caller pushes and pops pPathToCurrentObject around each
    * call. Objects outside the root's hierarchy are judged but never descended into, so the walk
    * stops at that boundary. Every object, inside or outside, goes into the visited set, so an
    * object reachable along several paths is judged once, through the first path found.
    */
   private static void checkNoReferencesToMutableObjectsOutsideHierarchy(final ModelObject pRootObject, final ModelObject pCurrentObject, List<Relationship<?, ?>> pPathToCurrentObject, boolean pPathContainsSharedOrWeakReferences, final Set<ModelObject> pObjectsThatHaveBeenChecked, final List<String> pEditableObjectsOutsideOfHierarcy, final Set<RelationshipDefinition<?, ?>> pRelationshipDefinitionsThatReferedToObjectsOutsideHierarchy, final Set<ModelObject> objectsThatsHaveToBeImmutable)
   {
      // The caller recurses only into unvisited items, so this holds as long as that check stays
      // in place.
      assert(RamonaCoreJavaProject.nick(!pObjectsThatHaveBeenChecked.contains(pCurrentObject)));
      
      pObjectsThatHaveBeenChecked.add(pCurrentObject);
      
      // Outside the hierarchy means not the root, not a descendant of it and not of an immutable
      // class; immutable objects fall to the else branch and are walked like members of the
      // hierarchy.
      if ( pCurrentObject != pRootObject && !pCurrentObject.hasAncestor(pRootObject) && ! pCurrentObject.getDefinition().isImmutable() )
      {
         // The path is non-empty here, because only the root is visited with an empty path and the
         // root never enters this branch.
         final Relationship<?, ?> lastRelationship = pPathToCurrentObject.get(pPathToCurrentObject.size() - 1);
         final RelationshipDefinition<?, ?> relationshipDefinition = lastRelationship.getDefinition();
         
         if ( !relationshipDefinition.isComputed() )
         {
            // The outer test already excluded immutable classes, so in practice this turns on the
            // relationship definition alone.
            if ( relationshipDefinition.areReferencedObjectsImmutable() || pCurrentObject.getDefinition().isImmutable()  )
            {
               if ( objectsThatsHaveToBeImmutable != null )
               {
                  objectsThatsHaveToBeImmutable.add(pCurrentObject);
               }
            }
            else
            {
               // Builds one report line. For example, following link a from R to A, then link b
               // from A to an outside B, gives "R.a(<ownership>) -> A.b(<ownership>) -> B", using
               // full class names.
               final StringBuilder stringBuilder = new StringBuilder();
               
               for ( Relationship<?, ?> relationship : pPathToCurrentObject )
               {
                  stringBuilder.append(relationship.getParent().getDefinition().getFullName());
                  stringBuilder.append(".");
                  stringBuilder.append(relationship.getDefinition().getName());
                  stringBuilder.append('(');
                  stringBuilder.append(relationship.getDefinition().getOwnership().toString());
                  stringBuilder.append(')');
                  stringBuilder.append(" -> ");
               }
               
               stringBuilder.append(pCurrentObject.getDefinition().getFullName());
               
               final String displayName = PerDisplayRelationshipDefinition.getDisplayName(pCurrentObject);
               
               if ( displayName != null )
               {
                  stringBuilder.append("  (on display " + displayName + ")");
               }
               
               pEditableObjectsOutsideOfHierarcy.add(stringBuilder.toString());
               pRelationshipDefinitionsThatReferedToObjectsOutsideHierarchy.add(relationshipDefinition);
            }
         }
      }
      else
      {
         // Once a non-STRONG link has been followed, the path no longer matches the object's
         // ownership chain. On reaching an object inside the hierarchy, the path is therefore
         // rebuilt by walking getParentRelationship up until it returns null, inserting each step
         // at the front. Reassigning the parameter leaves the caller's list untouched, so the
         // caller's pop still removes its own push.
         if ( pPathContainsSharedOrWeakReferences )
         {
            pPathToCurrentObject = new ArrayList<Relationship<?, ?>>();
            
            Relationship<? extends ModelObject, ?> parentRelationship = pCurrentObject.getParentRelationship();
            
            while ( parentRelationship != null )
            {
               pPathToCurrentObject.add(0, parentRelationship);
               parentRelationship = parentRelationship.getParent().getParentRelationship(); 
            }    
            
            pPathContainsSharedOrWeakReferences = false;
         }
         
         // Every relationship is followed regardless of ownership; items are fetched from the
         // definition with a null display id.
         final List<Relationship<? extends ModelObject, ?>> relationships = pCurrentObject.getRelationships();
         
         for ( Relationship<? extends ModelObject, ?> relationship : relationships )
         {
            final List<? extends ModelObject> items = relationship.getDefinition().getItems(pCurrentObject, null );
            
            for ( ModelObject item : items )
            {
               // Skipping visited items also stops cycles, such as a child that refers back to its
               // parent.
               if ( !pObjectsThatHaveBeenChecked.contains(item) )
               {
                  pPathToCurrentObject.add(relationship);
                  
                  // The flag turns true at the first non-STRONG relationship and stays true until
                  // the next rebuild resets it.
                  checkNoReferencesToMutableObjectsOutsideHierarchy(pRootObject, item, pPathToCurrentObject, pPathContainsSharedOrWeakReferences || relationship.getDefinition().getOwnership() != Ownership.STRONG, pObjectsThatHaveBeenChecked, pEditableObjectsOutsideOfHierarcy, pRelationshipDefinitionsThatReferedToObjectsOutsideHierarchy, objectsThatsHaveToBeImmutable);
                  
                  pPathToCurrentObject.remove(pPathToCurrentObject.size() - 1);
               }
            }
         }
      }
   }
   
   /**
    * Per-thread nesting counters for the undo-usage checks. mIsCallingDoMethodLevel counts open
    * do-method call brackets, and mDisallowCreatingUndoStepsLevel counts regions where new undo
    * steps are forbidden. mCodeOnlyRunsWhileMakingUndoStepsLevel counts regions declared to run
    * only during an undoable change; a positive value relaxes the other two checks.
    */
   private static final class ThreadDebugState
   {
      private int mIsCallingDoMethodLevel;
      private int mDisallowCreatingUndoStepsLevel;
      private int mCodeOnlyRunsWhileMakingUndoStepsLevel;
      
      ThreadDebugState()
      {
         
      }
      
      /**
       * Begin and end calls nest; the matching end asserts that the counter is positive before
       * decrementing, so an unmatched end is caught.
       */
      void beginDisallowCreateUndoSteps()
      {
         assert(RamonaCoreJavaProject.nick(mDisallowCreatingUndoStepsLevel >= 0));
         
         ++mDisallowCreatingUndoStepsLevel;
      }
      
      void endDisallowCreateUndoSteps()
      {
         assert(RamonaCoreJavaProject.nick(mDisallowCreatingUndoStepsLevel > 0));
         
         --mDisallowCreatingUndoStepsLevel;
      }
      
      /**
       * Only objects that are not blocked from undo and have an ObjectManager are checked, and
       * endCallDoMethod tests the same condition so the counter pairs up. Inside a code-only
       * region, or with no current event processor, an undoable change must be in progress and no
       * undo or redo running. Otherwise, undo steps must be allowed and no other do-method call
       * may already be open, so do methods cannot nest.
       */
      void beginCallDoMethod(final ModelObject pObject)
      {
         if ( !RamonaUtilities.shouldBlockUndo(pObject) && ObjectManager.get(pObject) != null )
         {
            if ( mCodeOnlyRunsWhileMakingUndoStepsLevel > 0 || EventProcessorContext.getCurrentEventProcessor() == null )
            {
               final UndoManager undoManager = UndoManager.get(pObject);
               
               // An UndoManager that is idle or replaying undo fails this check; an object with no
               // UndoManager passes only when its managed id is 0.
               if ( (undoManager != null && (!undoManager.isMakingUndoableChange() || undoManager.isPerformingUndoOrRedo()) ) || (undoManager == null && pObject.getManagedObjectID() != 0) )
               {
                  final String message = "Code runs even when not making undoable changes but was marked as only happennig in this case";
                  
                  if ( !DebugUtilities.areAssertionsEnabled() )
                  {
                     throw new IllegalStateException(message);
                  }
                  
                  assert(RamonaCoreJavaProject.nickCritical(message));
               }
            }
            else
            {
               checkAllowedToCreateUndoSteps();
               
               if ( mIsCallingDoMethodLevel > 0 )
               {
                  final String message = "A doXXX method cannot call another doXXX method that is also part of the undo history";
                  
                  if ( !DebugUtilities.areAssertionsEnabled() )
                  {
                     throw new IllegalStateException(message);
                  }
                  
                  assert(RamonaCoreJavaProject.nickCritical(message));
               }
            }
            
            // Incremented whichever branch ran, so the nesting is counted even after a reported
            // problem.
            ++mIsCallingDoMethodLevel;
         }
      }
      
      void endCallDoMethod(final ModelObject pObject)
      {
         if ( !RamonaUtilities.shouldBlockUndo(pObject) && ObjectManager.get(pObject) != null )
         {
            assert(RamonaCoreJavaProject.nick(mIsCallingDoMethodLevel > 0));
            --mIsCallingDoMethodLevel;
         }
      }
      
      
      /**
       * Called from inside a do method and changes no counter. It repeats the undoable-change
       * check for code-only regions. It then flags a do method running while neither a disallow
       * region nor a call bracket is open, because checkAllowedToCreateUndoSteps could not catch
       * undo steps created at that time.
       */
      void beginDoMethod(final ModelObject pObject)
      {
         if ( !RamonaUtilities.shouldBlockUndo(pObject) && ObjectManager.get(pObject) != null )
         {
            if ( mCodeOnlyRunsWhileMakingUndoStepsLevel > 0 )
            {
               final UndoManager undoManager = UndoManager.get(pObject);
               
               if ( (undoManager != null && (!undoManager.isMakingUndoableChange() || undoManager.isPerformingUndoOrRedo()) ) || (undoManager == null && pObject.getManagedObjectID() != 0) )
               {
                  final String message = "Code runs even when not making undoable changes but was marked as only happening in this case";
                  
                  if ( !DebugUtilities.areAssertionsEnabled() )
                  {
                     throw new IllegalStateException(message);
                  }
                  
                  assert(RamonaCoreJavaProject.nickCritical(message));
               }
            }
            
            if ( mDisallowCreatingUndoStepsLevel == 0 && mIsCallingDoMethodLevel == 0 )
            {
               final String message = "It should not be possible to create undo steps at this time but the check won't work because of missing calls to beginDisallowCreateUndoSteps and endDisallowCreateUndoSteps";
               
               if ( !DebugUtilities.areAssertionsEnabled() )
               {
                  throw new IllegalStateException(message);
               }
               
               assert(RamonaCoreJavaProject.nickTrivial(message));
            }
         }
      }
      
      void beginCodeOnlyRunsWhileMakingUndoSteps()
      {
         assert(RamonaCoreJavaProject.nick(mCodeOnlyRunsWhileMakingUndoStepsLevel >= 0));
         
         ++mCodeOnlyRunsWhileMakingUndoStepsLevel;
      }
      
      void endCodeOnlyRunsWhileMakingUndoSteps()
      {
         assert(RamonaCoreJavaProject.nick(mCodeOnlyRunsWhileMakingUndoStepsLevel > 0));
         
         --mCodeOnlyRunsWhileMakingUndoStepsLevel;
      }
      
      /**
       * For example, disallow 1, call 0 and code-only 0 fails, while the same counts with
       * code-only 1 pass.
       */
      void checkAllowedToCreateUndoSteps()
      {
         if ( (mDisallowCreatingUndoStepsLevel > 0 || mIsCallingDoMethodLevel > 0 ) && mCodeOnlyRunsWhileMakingUndoStepsLevel == 0 )
         {
            final String message = "It is not possible to create undo steps at the moment\n" +
            		"Likely you have tried to begin an undo operation or called code that records undo changes from within a doXXXX method";
            
            if ( !DebugUtilities.areAssertionsEnabled() )
            {
               throw new IllegalStateException( message );
            }
            
            assert (RamonaCoreJavaProject.nickCritical(message));
         }
      }
      
      /**
       * Every counter should be back at zero here, so a begin left unmatched by earlier code is
       * reported.
       */
      void checkValidEventState()
      {
         assert(RamonaCoreJavaProject.nickCritical(mIsCallingDoMethodLevel == 0));
         assert(RamonaCoreJavaProject.nickCritical(mDisallowCreatingUndoStepsLevel == 0));
         assert(RamonaCoreJavaProject.nickCritical(mCodeOnlyRunsWhileMakingUndoStepsLevel == 0));
      }
   }
   
   /**
    * Each thread gets its own state on its first get, so the counters need no synchronization and
    * a bracket opened on one thread is invisible to the others.
    */
   private final static ThreadLocal<ThreadDebugState> DEBUG_STATE = new ThreadLocal<ThreadDebugState>()
   {
      protected ThreadDebugState initialValue()
      {
         return new ThreadDebugState();
      }
   };
   
   /**
    * Read once at class initialization; when false, every wrapper below does nothing and no thread
    * state is ever created.
    */
   private final static boolean SHOULD_CHECK_CORRECT_UNDO_USAGE = DebugUtilities.areAssertionsEnabled();
   
   public static void beginDisallowCreateUndoSteps()
   {
      if ( SHOULD_CHECK_CORRECT_UNDO_USAGE )
      {
         DEBUG_STATE.get().beginDisallowCreateUndoSteps();
      }
   }
   
   public static void endDisallowCreateUndoSteps()
   {
      if ( SHOULD_CHECK_CORRECT_UNDO_USAGE )
      {
         DEBUG_STATE.get().endDisallowCreateUndoSteps();
      }
   }
   
   public static void beginCallDoMethod(final ModelObject pObject)
   {
      if ( SHOULD_CHECK_CORRECT_UNDO_USAGE )
      {
         DEBUG_STATE.get().beginCallDoMethod( pObject );
      }
   }
   
   public static void endCallDoMethod(final ModelObject pObject)
   {
      if ( SHOULD_CHECK_CORRECT_UNDO_USAGE )
      {
         DEBUG_STATE.get().endCallDoMethod(pObject);
      }
   }
   
   public static void beginDoMethod(final ModelObject pObject)
   {
      if ( SHOULD_CHECK_CORRECT_UNDO_USAGE )
      {
         DEBUG_STATE.get().beginDoMethod( pObject );
      }
   }
   
   public static void beginCodeOnlyRunsWhileMakingUndoSteps()
   {
      if ( SHOULD_CHECK_CORRECT_UNDO_USAGE )
      {
         DEBUG_STATE.get().beginCodeOnlyRunsWhileMakingUndoSteps();
      }
   }
   
   public static void endCodeOnlyRunsWhileMakingUndoSteps()
   {
      if ( SHOULD_CHECK_CORRECT_UNDO_USAGE )
      {
         DEBUG_STATE.get().endCodeOnlyRunsWhileMakingUndoSteps();
      }
   }
   
   public static void checkAllowedToCreateUndoSteps()
   {
      if ( SHOULD_CHECK_CORRECT_UNDO_USAGE )
      {
         DEBUG_STATE.get().checkAllowedToCreateUndoSteps();
      }
   }
   
   public static void checkValidEventState()
   {
      if ( SHOULD_CHECK_CORRECT_UNDO_USAGE )
      {
         DEBUG_STATE.get().checkValidEventState();
      }
   }
}
