/*
 * Collects the mouse and modifier interactions a widget offers as InteractionDescription entries
 * and turns them into child widgets for display. Callers add clicks, drags and drag-and-drop
 * modifiers to one list, and drag toggles to a second list. The toggle list is filled and shown
 * only when the mode is not QUERY_INTERACTIONS. reduce() can prune the first list, and
 * createWidgets() then adds one child per entry to a box. highlight() later refreshes every entry
 * against the held modifiers, and equality compares the mode and both lists, so a display can skip
 * rebuilding when an equal set arrives.
 */
package com.drarovan.widget.base;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class InteractionDescriptions {
   /**
    * The mode is fixed at construction. It decides whether toggles are kept, and it is passed to
    * each entry when highlights are updated.
    */
   public enum Mode {
      QUERY_INTERACTIONS,
      INTERACTION_IS_ACTIVE,
      DRAG_AND_DROP,
   }

   public InteractionDescriptions(@NotNull final Mode mode) {
      mMode = mode;
   }

   public int getInteractionCount() {
      return mInteractions.size();
   }

   public void addClickAction(@NotNull final String description,
                              @NotNull final MouseButton button,
                              @NotNull final Modifiers modifiers) {
      // A plain click uses a click count of 0, while the double- and triple-click helpers pass 1
      // and 2.
      addClickAction(description, button, modifiers, 0);
   }

   public void addClickAction(@NotNull final String description,
                              @NotNull final MouseButton button,
                              @NotNull final Modifiers modifiers,
                              final int clickCount) {
      mInteractions.add(new InteractionDescription(description, button, modifiers, clickCount, false, false));
   }

   public void addDragAction(@NotNull final String description,
                             @NotNull final MouseButton button,
                             @NotNull final Modifiers modifiers,
                             final int clickCount) {
      final InteractionDescription interactionDescription = new InteractionDescription(description, button, modifiers,
                                                                                       clickCount, true, false);

      mInteractions.add(interactionDescription);
   }

   public void addDragAndDropModifier(@NotNull final String description,
                                      @NotNull final Modifiers modifiers,
                                      final boolean shouldHighlight) {
      // Drag-and-drop modifiers always use MouseButton.SELECTION and a click count of 0. The
      // highlight flag is set on the entry before it is stored.
      final InteractionDescription interactionDescription = new InteractionDescription(description,
                                                                                       MouseButton.SELECTION, modifiers,
                                                                                       0, true, true);
      interactionDescription.setShouldHighlight(shouldHighlight);
      mInteractions.add(interactionDescription);
   }

   public void addDoubleClickAction(@NotNull final String description,
                                    @NotNull final MouseButton button,
                                    @NotNull final Modifiers modifiers) {
      addClickAction(description, button, modifiers, 1);
   }

   public void addTripleClickAction(@NotNull final String description,
                                    @NotNull final MouseButton button,
                                    @NotNull final Modifiers modifiers) {
      addClickAction(description, button, modifiers, 2);
   }

   public void addDragInteractionToggle(@NotNull final String description, @NotNull final Modifiers modifier) {
      // The assertion requiring at least one pressed modifier runs in every mode. In
      // QUERY_INTERACTIONS mode the call then stores nothing, and because the mode is final,
      // mToggles stays empty for the object's whole life.
      assert GuiToolkitCoreProject.claes(modifier.areAnyModifiersPressed());
      if (mMode != Mode.QUERY_INTERACTIONS) {
         mToggles.add(new InteractionDescription(description, null, modifier, 0, true, true));
      }
   }

   /**
    * Keeps, in order, each entry for which isRedundant is false against every entry already kept,
    * so the first of a redundant group wins. For A, B, A2 where A2 is redundant to A, the result
    * is A, B. An empty list is left as it is.
    */
   public void reduce() {
      if (!mInteractions.isEmpty()) {
         final List<InteractionDescription> interactions = new ArrayList<>(mInteractions.size());
         for (InteractionDescription description : mInteractions) {
            boolean add = true;
            for (InteractionDescription ref : interactions) {
               if (description.isRedundant(ref)) {
                  add = false;
               }
            }
            if (add) {
               interactions.add(description);
            }
         }

         // The list is replaced rather than edited in place, which is why mInteractions is not
         // final.
         mInteractions = interactions;
      }
   }

   public boolean wantToggles() {
      return mMode != Mode.QUERY_INTERACTIONS;
   }

   @Override
   public String toString() {
      // Entries are separated by five spaces with none at the start, for example "A     B".
      // Toggles follow the interactions only when toggles are wanted.
      StringBuilder sb = new StringBuilder(256);
      for (InteractionDescription interaction : mInteractions) {
         if (sb.length() > 0) {
            sb.append("     ");
         }
         sb.append(interaction.toString());
      }
      if (wantToggles()) {
         for (InteractionDescription toggle : mToggles) {
            if (sb.length() > 0) {
               sb.append("     ");
            }
            sb.append(toggle.toString());
         }
      }
      return sb.toString();
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj == null || !(obj instanceof InteractionDescriptions other)) {
         return false;
      } else {
         if (mMode != other.mMode) {
            return false;
         }

         // List equality compares entries pairwise with their own equals, so the same entries in a
         // different order are unequal.
         if (!mInteractions.equals(other.mInteractions)) {
            return false;
         }

         if (!mToggles.equals(other.mToggles)) {
            return false;
         }

         return true;
      }
   }

   private final Mode                   mMode;
   private       List<InteractionDescription> mInteractions = new ArrayList<>();
   private       List<InteractionDescription> mToggles = new ArrayList<>();

   /**
    * Adds interactions first, then toggles, each flagged with setShouldDisposeOnRemove(true)
    * before it joins the container. Existing children are not removed here, so a caller rebuilding
    * the box clears it first.
    */
   public void createWidgets(@NotNull final BoxWidget container) {
      for (InteractionDescription interaction : mInteractions) {
         final Widget widget = interaction.createWidget();
         widget.setShouldDisposeOnRemove(true);
         container.addChildWidget(widget);
      }
      if (wantToggles()) {
         for (InteractionDescription toggle : mToggles) {
            final Widget widget = toggle.createWidget();
            widget.setShouldDisposeOnRemove(true);
            container.addChildWidget(widget);
         }
      }
   }

   public void highlight(@Nullable final Modifiers modifiers) {
      // A null argument becomes Modifiers.NONE, so no entry receives null. Toggles are walked too,
      // which does nothing in QUERY_INTERACTIONS mode since that list is empty there.
      final Modifiers heldModifiers = modifiers != null ? modifiers : Modifiers.NONE;
      for (InteractionDescription interaction : mInteractions) {
         interaction.updateHighlights(heldModifiers, mMode);
      }
      for (InteractionDescription toggle : mToggles) {
         toggle.updateHighlights(heldModifiers, mMode);
      }
   }
}
