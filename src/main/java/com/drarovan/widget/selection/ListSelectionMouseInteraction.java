/*
 * Turns mouse presses and releases, touch taps, long presses and context-menu requests over a
 * list-like widget into cursor moves and selection changes on one shared Selection, and supplies
 * drag data and hover descriptions. A press records the item under the pointer and either changes
 * the selection at once or defers the change to the release. The release then applies the deferred
 * single-select or toggle, or a range selection. Press and release share three fields:
 * mMouseDownItem, mMadeSelectionOnMouseDown and mFocusedSelectionOnMouseDown. Subclasses supply
 * hit testing through getItemAt and, optionally, getSpecialInsertionPointAt. A drag starts only
 * when it is allowed and the press hit an item, and it carries the whole selection.
 */
package com.drarovan.widget.selection;

import com.drarovan.base.descriptions.CommonDescribableActionTypes;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.FocusState;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.SelectionOwner;
import com.drarovan.widget.base.TouchLongPressable;
import com.drarovan.widget.base.TouchTappable;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.dnd.DragAndDropInteraction;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.Collection;

public abstract class ListSelectionMouseInteraction<ItemType> extends DragAndDropInteraction
    implements TouchTappable, TouchLongPressable {
  /**
   * The selection is asserted non-null; allowDragAndDrop is the only switch that
   * canBeginDragAndDrop reads besides the pressed item.
   */
  public ListSelectionMouseInteraction(final Selection<ItemType> selection,
      final boolean allowDragAndDrop) {
    assert GuiToolkitCoreProject.nick(selection != null);
    mSelection = selection;
    mAllowDragAndDrop = allowDragAndDrop;
  }

  @Override
  public void mouseButtonPressed(final MouseButtonPressedEvent event) {
    super.mouseButtonPressed(event);
    // Only the first press of a gesture runs the selection logic. Further buttons pressed while
    // one is held are ignored until a release with no buttons down sets the flag again.
    if (mIsFirstMousePress) {
      mIsFirstMousePress = false;
      mFocusedSelectionOnMouseDown = false;

      // Kept for the release, for drag start and for the drag description; null when the press hit
      // no item.
      mMouseDownItem = getItemAt(event.getX(), event.getY());

      final Widget widget = getWidget();
      // Focus is read before it is requested, so the branches below see whether the owner was
      // focused before this click.
      final boolean isSelectionFocused = isSelectionFocused();
      if (!isSelectionFocused) {
        widget.requestFocus();
      }

      if (mMouseDownItem != null) {
        // The cursor moves first, because toggleSelectionCursorItem and selectSingleItemAtCursor
        // both act on the cursor item.
        moveCursorToMouseDownItem();
        
        // If the selection owner does not currently have focus and the
        // current mouse down item is already selected, only the focus is
        // changed and the selection is left as it is
        if (!isSelectionFocused && isMouseDownItemSelected()) {
          mFocusedSelectionOnMouseDown = true;
        } else if (event.isOnlyMultiSelectRangeModifierPressed()) {
          mMadeSelectionOnMouseDown = false;
        } else if (event.isOnlyMultiSelectModifierPressed()) {
          // Here the item is mMouseDownItem, so this test reduces to the flag left by earlier
          // presses: when it is true the item is toggled now, otherwise the toggle waits for the
          // release.
          if (!shouldSelectOnMouseUp(mMouseDownItem)) {
            toggleSelectionCursorItem();
            mMadeSelectionOnMouseDown = true;
          } else if (!isMouseDownItemSelected() || mSelection.getSelectedItems().getCount() > 1) {
            mMadeSelectionOnMouseDown = false;
          }
        } else if (!isMouseDownItemSelected()) {
          selectSingleItemAtCursor();
          mMadeSelectionOnMouseDown = true;
        }
      } else {
        // A press on empty space leaves the selection alone and can only move the cursor to a
        // special insertion point.
        final Object specialInsertionPoint = getSpecialInsertionPointAt(event.getX(), event.getY());
        if (specialInsertionPoint != null) {
          mSelection.moveCursorToPosition(specialInsertionPoint);
        }
      }
    }
  }

  /**
   * Determines whether the owner of the selection (or the selection itself) currently has focus.
   */
  protected boolean isSelectionFocused() {
    final Widget widget = getWidget();
    final boolean isSelectionFocused;
    if (widget instanceof SelectionOwner<?>) {
      isSelectionFocused = ((SelectionOwner<?>) widget).isSelectionFocused();
    } else {
      isSelectionFocused = widget.getFocusState() == FocusState.FOCUSED;
    }
    return isSelectionFocused;
  }

  protected boolean isMouseDownItemSelected() {
    return mSelection.isItemSelected(mMouseDownItem);
  }

  /**
   * Called prior to an item potentially being selected on mouse-up. If this method returns
   * {@code true}, no selection is made on mouse-up.
   */
  protected boolean hadNonSelectionAction() {
    return false;
  }

  @Override
  public void mouseButtonReleased(final MouseButtonReleasedEvent event) {
    // The release item may differ from the pressed one. shouldSelectOnMouseUp needs them to be
    // equal, so releasing over another item or over empty space makes no single-select or toggle.
    final ItemType item = getItemAt(event.getX(), event.getY());
    if (!hadNonSelectionAction()) {
      // The range modifier wins over every other case, including a press that only gave focus.
      if (event.isMultiSelectRangeModifierPressed()) {
        mSelection.selectItemsBetweenAnchorAndCursor(event.isDragCopyModifierPressed());
      } else if (!mFocusedSelectionOnMouseDown && shouldSelectOnMouseUp(item)) {
        mSelection.moveCursorTo(item);
        if (event.isMultiSelectModifierPressed()) {
          toggleSelectionCursorItem();
        } else {
          selectSingleItemAtCursor();
        }
      }
    }
    // Selection changes are made before the base drag-and-drop handling sees the release.
    super.mouseButtonReleased(event);
    // Once all buttons are up, the next press of a restarted interaction is a new first press.
    if (!event.getMouseButtons().areAnyButtonsPressed()) {
      mIsFirstMousePress = true;
    }
  }

  @Override
  public String getDragDescription(final double x, final double y, final Modifiers modifiers) {
    // The pressed item is preferred, so during a drag the description stays tied to what was
    // pressed rather than to what is under the pointer.
    final ItemType item = mMouseDownItem != null ? mMouseDownItem : getItemAt(x, y);
    if (item != null) {
      final boolean plural = getSelection().isItemSelected(item)
          && getSelection().getSelectedItems().getCount() > 1;
      // The text comes from the selection's provider for a drag of all selected items, whichever
      // item was hit.
      return ObjectLocalizer.DEFAULT.getLocalizedName(getSelection()
          .getDescriptionProviderForActionOnSelectedItems(CommonDescribableActionTypes.DRAG_ACTION));
    }
    return null;
  }

  @Override
  public String getClickDescription(final double x, final double y, final Modifiers modifiers) {
    final ItemType item = getItemAt(x, y);
    if (item != null) {
      final Selection<ItemType> selection = getSelection();
      final boolean selectionIsEmpty = selection.getSelectedItems().isEmpty();
      final OSType osType = getDisplay().getDisplay().getOSType();
      // Modifiers are mapped per OS type. A range click is described only on an unselected item
      // while something else is selected; every other case falls through to the plain select
      // description.
      if (osType.isMultiSelectRangeModifierPressed(modifiers)) {
        if (!selection.isItemSelected(item) && !selectionIsEmpty) {
          return GUIApplication.i18n("mouse.selection.select_range.desc");

        }
      } else if (osType.isMultiSelectModifierPressed(modifiers)) {
        // With the multi-select modifier held, a selected item reads as remove and an unselected
        // one as add. With an empty selection the text falls through to the plain select
        // description.
        if (selection.isItemSelected(item)) {
          return GUIApplication.i18n("mouse.selection.remove.desc");
        } else if (!selectionIsEmpty) {
          return GUIApplication.i18n("mouse.selection.add.desc");
        }
      }
      return ObjectLocalizer.DEFAULT.getLocalizedName(selection
          .getDescriptionProviderForActionOnItem(CommonDescribableActionTypes.SELECT_ACTION, item));
    }
    return null;
  }

  protected void moveCursorToMouseDownItem() {
    mSelection.moveCursorTo(mMouseDownItem);
  }

  protected void toggleSelectionCursorItem() {
    mSelection.toggleItemAtCursor();
  }

  protected void selectSingleItemAtCursor() {
    mSelection.selectSingleItemAtCursor();
  }

  /**
   * True only for a non-null item equal to the pressed item when the press made no selection; for
   * example, a plain click on an already selected item.
   */
  protected boolean shouldSelectOnMouseUp(final ItemType item) {
    return (item != null && item.equals(mMouseDownItem) && !mMadeSelectionOnMouseDown);
  }

  @Override
  public void touchTapped(final PointerReleasedEvent event) {
    // A tap always selects a single item, whatever the modifiers. Focus is requested after the
    // selection changes, while a mouse press requests it before.
    final ItemType item = getItemAt(event.getX(), event.getY());
    if (item != null) {
      mSelection.moveCursorTo(item);
      selectSingleItemAtCursor();
    } else {
      final Object specialInsertionPoint = getSpecialInsertionPointAt(event.getX(), event.getY());
      if (specialInsertionPoint != null) {
        mSelection.moveCursorToPosition(specialInsertionPoint);
      }
    }
    getWidget().requestFocus();
  }

  @Override
  public void touchLongPressed(final PointerEvent event) {
    final ItemType item = getItemAt(event.getX(), event.getY());
    mSelection.moveCursorTo(item);
    mSelection.selectSingleItemAtCursor();
    getWidget().requestFocus();
  }

  @Override
  protected boolean canBeginDragAndDrop(final MouseMovedEvent event) {
    // Presses on empty space or on special insertion points never start a drag.
    return mAllowDragAndDrop && mMouseDownItem != null;
  }

  @Override
  protected void addDragData(final LocalClipboardContents clipboardContents) {
    // The drag carries every selected item, not only the pressed one.
    clipboardContents.addLocalObjects((Collection) mSelection.getSelectedItems().getValue());
  }

  /**
   * Return a opaque object representing the item the mouse is at the specified {@code x,y}
   * coordinates. If there is no such item, {@code null} is returned.
   */
  protected abstract ItemType getItemAt(double x, double y);

  /**
   * Return a opaque object representing the special insertion point at the specified {@code x,y}
   * coordinates. If there is no special insertion point there, {@code null} is returned.
   */
  protected Object getSpecialInsertionPointAt(final double x, final double y) {
    return null;
  }

  public final boolean isMadeSelectionOnMouseDown() {
    return mMadeSelectionOnMouseDown;
  }

  public final ItemType getMouseDownItem() {
    return mMouseDownItem;
  }

  public final boolean isAllowDragAndDrop() {
    return mAllowDragAndDrop;
  }

  public Selection<ItemType> getSelection() {
    return mSelection;
  }

  @Override
  protected void aboutToShowContextMenu(final double x, final double y) {
    // Over an unselected item the selection is replaced by that item; over a selected item the
    // existing selection is kept and only the cursor moves.
    getWidget().requestFocus();
    final ItemType item = getItemAt(x, y);
    if (item != null) {
      mSelection.moveCursorTo(item);
      if (!mSelection.isItemSelected(item)) {
        selectSingleItemAtCursor();
      }
    }
  }

  /**
   * @return the isFirstMousePress
   */
  public boolean isFirstMousePress() {
    return mIsFirstMousePress;
  }

  /**
   * @return the focusedSelectionOnMouseDown
   */
  public boolean focusedSelectionOnMouseDown() {
    return mFocusedSelectionOnMouseDown;
  }

  /**
   * Starts true, is cleared by the first press and is set again once a release leaves no buttons
   * down.
   */
  private boolean mIsFirstMousePress = true;
  private final Selection<ItemType> mSelection;
  private final boolean mAllowDragAndDrop;
  private ItemType mMouseDownItem;
  protected boolean mMadeSelectionOnMouseDown;
  /**
   * True when the press only focused an unfocused owner whose pressed item was already selected;
   * the release then skips the single-select and toggle.
   */
  private boolean mFocusedSelectionOnMouseDown;

}
