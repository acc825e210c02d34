/*
 * Implements rubber-band selection on top of list-style mouse selection. A press on empty space,
 * or anywhere if shouldSelectOnPress returns false, records the press point and a mode taken from
 * the modifier keys. Later moves wait until the pointer has moved past the minimum distance, then
 * start the selection once and recompute the rectangle and its items on every move, until release
 * ends the drag. The current rectangle is kept in mSelectionRectangle, which mouseMoved, paint and
 * interactionStopped share to draw it and erase it. Subclasses supply the widget class to hit-test
 * and map each widget to its item.
 */
package com.drarovan.widget.selection;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RectangleSelectionMouseInteraction<ItemType, WidgetType extends Widget> extends
   ListSelectionMouseInteraction<ItemType>
{
   /**
    * This constructor takes a {@link Selection} and uses it to determine which items are selected.
    * Furthermore, if rectangular selection is activated, the {@link Selection} will be used to actually perform the
    * selection.
    *
    * @param selection the {@link Selection} to be used.
    */
   public RectangleSelectionMouseInteraction(Selection<ItemType> selection, boolean allowDragAndDrop)
   {
      // Uses a minimum distance of zero, so the rectangular selection begins on the press itself.
      this(selection, allowDragAndDrop, 0);
   }

   public RectangleSelectionMouseInteraction(Selection<ItemType> selection, boolean allowDragAndDrop, long minDistanceBeforeStartingSelection)
   {
      super(selection, allowDragAndDrop);

      // The distance is in device-independent units; mouseMoved converts it with dipToPixel before
      // comparing it with the pixel distance the pointer moved.
      mMinDistance = minDistanceBeforeStartingSelection;
   }

   @Override
   public boolean wantsMouseMoveEvents()
   {
      // Returns true because the rectangle grows only from move events.
      return true;
   }

   /**
    * @return the class of the widgets which are to be selected.
    */
   protected abstract Class<WidgetType> getWidgetType();

   /**
    * @param widget the widget
    * @return the item that a widget represents.
    */
   protected abstract ItemType getItemForWidget(WidgetType widget);

   /**
    * @return the items that are within the current selection rectangle.
    */
   public Set<? extends ItemType> getRectangularSelectionItems(DoublePoint mouseLocation)
   {
      // The rectangle is stored in the field, not just used locally, so paint and the repaint
      // calls work on the same bounds that were hit-tested here.
      mSelectionRectangle = LongRectangle.create(mMouseDownLocation, mouseLocation);
      mSelectionRectangle.grow(1, 1);

      // Collecting into a set means two widgets that map to the same item select it only once.
      final Set<ItemType> items = new HashSet<ItemType>();
      final List<WidgetType> widgets = getWidget().getAllWidgetsOfTypeWithinRectangle(mSelectionRectangle,
         getWidgetType(), false, true);
      for (WidgetType widget : widgets)
      {
         items.add(getItemForWidget(widget));
      }
      return items;
   }

   @Override
   public String getDragDescription(double x, double y, Modifiers modifiers)
   {
      // shouldDoRectangularSelection returns true in this class, so by default the rectangular
      // description replaces the superclass one.
      if (shouldDoRectangularSelection())
         return GUIApplication.i18n("mouse.rectangular_selection.desc");
      return super.getDragDescription(x, y, modifiers);
   }

   protected boolean shouldDoRectangularSelection()
   {
      return true;
   }

   protected boolean shouldSelectOnPress()
   {
      return true;
   }

   @Override
   public void mouseButtonPressed(MouseButtonPressedEvent mouseEvent)
   {
      // Requires that the previous rectangular drag was ended by a release before a new press
      // arrives.
      assert GuiToolkitCoreProject.nick(!mIsPerformingRectangularSelection);

      // A press on an item keeps the superclass list behaviour, and clearing the flag sends the
      // following moves and the release to the superclass too.
      if (shouldSelectOnPress() && getItemAt(mouseEvent.getX(), mouseEvent.getY()) != null)
      {
         super.mouseButtonPressed(mouseEvent);
         mIsPerformingRectangularSelection = false;
         return;
      }

      mIsPerformingRectangularSelection = true;
      mHasPassedMinDistance = false;
      mMouseDownLocation = mouseEvent.getPosition();
      final Modifiers modifiers = mouseEvent.getModifiers();
      // The mode is fixed at press time, so changing modifiers during the drag has no effect.
      mMode = getRectangularSelectionMode(modifiers);
      // With a distance of zero the selection is cleared or snapshotted at the press, before any
      // move.
      if (mMinDistance == 0)
      {
         // No minimum distance required, so the selection starts right away.
         mHasPassedMinDistance = true;
         beginRectangularSelection();
      }
   }

   protected RectangularSelectionMode getRectangularSelectionMode(Modifiers modifiers)
   {
      // Example: no modifiers gives NEW_SELECTION; Shift, alone or with other keys, gives
      // EXTEND_SELECTION; any other combination without Shift, such as Ctrl alone, gives
      // TOGGLE_SELECTION.
      if (modifiers.equals(Modifiers.NONE))
         return RectangularSelectionMode.NEW_SELECTION;
      if (modifiers.isShiftPressed())
         return RectangularSelectionMode.EXTEND_SELECTION;
      else
         return RectangularSelectionMode.TOGGLE_SELECTION;
   }

   @Override
   public void mouseMoved(MouseMovedEvent mouseEvent)
   {
      // Repainting the old bounds before the update and the new bounds after it keeps a shrinking
      // drag from leaving old outline pixels on screen.
      if (mIsPerformingRectangularSelection)
      {
         // Repaint the area of the last drawn selection rectangle
         if (mSelectionRectangle != null)
            repaintSelectionRectangle(mSelectionRectangle);

         if (!mHasPassedMinDistance)
         {
            // Example: if dipToPixel turns a distance of 10 into 20 pixels, a move 15 pixels away
            // changes nothing and a move 21 pixels away starts the selection.
            double distanceMovedInPixels = mouseEvent.getPosition().getDistanceFrom(mMouseDownLocation);
            if (distanceMovedInPixels > getWidget().dipToPixel(mMinDistance))
            {
               mHasPassedMinDistance = true;
               beginRectangularSelection();
            }
         }

         // Until the threshold is passed no rectangle is computed and the selection is left
         // untouched.
         if (mHasPassedMinDistance)
            updateRectangularSelection(getRectangularSelectionItems(mouseEvent.getPosition()));

         // Draw the selection over the new rect
         if (mSelectionRectangle != null)
            repaintSelectionRectangle(mSelectionRectangle);
      }
      else
      {
         super.mouseMoved(mouseEvent);
      }
   }

   private void repaintSelectionRectangle(LongRectangle r)
   {
      // Widens the repaint area by one pixel on every side, so the outline drawn at the
      // rectangle's edge is included.
      getWidget().repaint(r.getX() - 1, r.getY() - 1, r.getWidth() + 2, r.getHeight() + 2);
   }

   @Override
   public void mouseButtonReleased(MouseButtonReleasedEvent mouseEvent)
   {
      if (mIsPerformingRectangularSelection)
      {
         // The drag ends on the release of any button.
         endRectangularSelection();

         mIsPerformingRectangularSelection = false;

         // Check whether we should stop the interaction
         if (!mouseEvent.getMouseButtons().areAnyButtonsPressed())
            stop();
      }
      else
      {
         super.mouseButtonReleased(mouseEvent);
      }
   }

   @Override
   protected void interactionStopped()
   {
      // Runs the superclass shutdown first, then repaints the last rectangle's area so it
      // disappears.
      super.interactionStopped();

      // Make sure that the last drawn rectangle is erased
      if (mSelectionRectangle != null)
         getWidget().repaint(mSelectionRectangle);
   }

   private void beginRectangularSelection()
   {
      // Resetting this makes the first update call setSelectedItems even if its set equals the
      // result of an earlier drag.
      mLastItemsToSelect = null;
      if (mMode == RectangularSelectionMode.NEW_SELECTION)
      {
         // NEW_SELECTION empties the selection at once; the other modes copy it so that each
         // update is computed from the selection as it was at drag start, not from the previous
         // update.
         getSelection().clearSelection();
      }
      else
      {
         mOriginalSelectedItems = new HashSet<ItemType>(getSelection().getSelectedItems().getValue());
      }
   }

   private void updateRectangularSelection(Set<? extends ItemType> items)
   {
      Set<? extends ItemType> itemsToSelect = null;
      if (mMode == RectangularSelectionMode.NEW_SELECTION)
      {
         itemsToSelect = items;
      }
      else if (mMode == RectangularSelectionMode.EXTEND_SELECTION)
      {
         // Example: original {A, B} and rectangle {B, C} give {A, B, C}; shrinking the rectangle
         // to {C} gives {A, B, C} minus nothing from the original, i.e. {A, B, C} becomes {A, B,
         // C}→{A, B, C} only while C is inside, else {A, B}.
         final HashSet<ItemType> combinedSelectedItems = new HashSet<ItemType>(mOriginalSelectedItems.size()
            + items.size());
         combinedSelectedItems.addAll(items);
         combinedSelectedItems.addAll(mOriginalSelectedItems);
         itemsToSelect = combinedSelectedItems;
      }
      else if (mMode == RectangularSelectionMode.TOGGLE_SELECTION)
      {
         // Keeps the symmetric difference. Example: original {A, B} and rectangle {B, C} give {A,
         // C}; once the rectangle no longer covers B, B returns to selected.
         final HashSet<ItemType> combinedSelectedItems = new HashSet<ItemType>(mOriginalSelectedItems.size()
            + items.size());

         for (ItemType originalSelectedItem : mOriginalSelectedItems)
         {
            if (!items.contains(originalSelectedItem))
               combinedSelectedItems.add(originalSelectedItem);
         }

         for (ItemType item : items)
         {
            if (!mOriginalSelectedItems.contains(item))
               combinedSelectedItems.add(item);
         }

         itemsToSelect = combinedSelectedItems;
      }
      if (itemsToSelect != null)
      {
         // Skips setSelectedItems when the result equals the last one, so moves that cover the
         // same items do not set the selection again.
         if (mLastItemsToSelect == null || !mLastItemsToSelect.equals(itemsToSelect))
            getSelection().setSelectedItems(itemsToSelect);
         mLastItemsToSelect = itemsToSelect;
      }
   }

   private void endRectangularSelection()
   {
      // Drops the snapshot taken when the drag began.
      mOriginalSelectedItems = null;
   }

   @Override
   protected boolean wantsToPaint()
   {
      // Returns true so that paint is called and can draw the rectangle.
      return true;
   }
   
   @Override
   protected void paint(GraphicsOutput g)
   {
      super.paint(g);
      
      if (mSelectionRectangle != null)
      {
         DoubleRectangle rect = new DoubleRectangle(mSelectionRectangle.getX(),
                                                    mSelectionRectangle.getY(),
                                                    mSelectionRectangle.getWidth(),
                                                    mSelectionRectangle.getHeight());
         // Fills the rectangle with 25% white, then strokes a white outline of width 1 on the
         // rectangle shrunk by 0.5.
         g.rectangle(rect);
         g.setColor(new Color(1.0f, 1.0f, 1.0f, 0.25f));
         g.fill();
         rect.shrink(0.5);
         g.setColor(Color.WHITE);
         g.setLineWidth(1);
         g.rectangle(rect);
         g.stroke();
      }
   }

   protected boolean hasRectangularSelectionStarted()
   {
      // Becomes true once the threshold is passed and is reset only when a press starts a new
      // rectangular drag.
      return mHasPassedMinDistance;
   }

   private RectangularSelectionMode mMode;
   /**
    * Null until the first rectangle is computed; protected so subclasses can read the current
    * bounds.
    */
   protected LongRectangle mSelectionRectangle;
   private boolean mIsPerformingRectangularSelection;
   private long mMinDistance = 10;
   private boolean mHasPassedMinDistance = false;
   /**
    * Snapshot used only by EXTEND_SELECTION and TOGGLE_SELECTION; null outside a drag and in
    * NEW_SELECTION mode.
    */
   private HashSet<ItemType> mOriginalSelectedItems;
   /**
    * The set last passed to setSelectedItems during the current drag, compared to avoid repeated
    * updates.
    */
   private Set<? extends ItemType> mLastItemsToSelect;
}
