/*
 * A single-line text field inside a tag entry widget; the keyboard uses it to move between, select
 * and delete tag pills as well as to edit text. It keeps a reference to its TagEntryWidget
 * container and takes its text document from that container. Enter, delete and the cursor and
 * backspace keys first ask whether a pill is selected and act on the container's pills if so;
 * otherwise they fall back to the inherited text editing. Instances come from create, which runs
 * initialization, afterConstruction and the invariant check in that order.
 */
package com.drarovan.widget.tags;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.tags.iface.ITagTextInputWidget;
import com.drarovan.widget.text.SingleLineTextInputWidget;

import java.util.List;

public class TagTextInputWidget extends TagTextInputWidgetBase implements ITagTextInputWidget
{
  public static TagTextInputWidget create(final TagEntryWidget container)
  {
    final var obj = new TagTextInputWidget();

    obj.initTagTextInputWidget(container);
    obj.afterConstruction();

    assert GuiToolkitCoreProject.nick(obj.isInvariantValid());

    return obj;
  }

  protected TagTextInputWidget()
  {
    super();
  }

  protected final void initTagTextInputWidget(final TagEntryWidget container)
  {
    // The container is stored first; both actions and every override reach it through this field,
    // and the text document comes from it.
    mTagEntryWidget = container;
    super.initSingleLineTextInputWidget(container.getTextDocument());
    initTagTextInputWidgetProperties();

    setShouldKeepFocus(true);

    this.addAction(Action.create(SELECT_NEXT_AUTO_COMPLETE_ITEM_ACTION_TYPE, new Runnable()
    {
      @Override
      public void run()
      {
        mTagEntryWidget.selectNextTagInList();
      }
    }));
    this.addAction(Action.create(SELECT_PREVIOUS_AUTO_COMPLETE_ITEM_ACTION_TYPE, new Runnable()
    {
      @Override
      public void run()
      {
        mTagEntryWidget.selectPreviousTagInList();
      }
    }));
  }

  // Business Methods

  @Override
  public void listShortcutContexts(final List<ShortcutContext> contexts)
  {
    super.listShortcutContexts(contexts);
    contexts.add(IN_AUTO_COMPLETE_TEXT_ENTRY_WIDGET);
  }

  @Override
  public void enter()
  {
    // Enter accepts the container's selected tag instead of running the superclass behaviour.
    mTagEntryWidget.acceptSelectedTag();
  }

  @Override
  public void delete()
  {
    if (mTagEntryWidget.getSelectedTagPill() != null)
    {
      // The next pill is looked up before the deletion, since the selected pill is gone
      // afterwards; if it was the last pill, null is passed and no pill stays selected.
      final var pNextPill = mTagEntryWidget.getNextTagPill(mTagEntryWidget.getSelectedTagPill());

      mTagEntryWidget.deleteSelectedTagPill();
      mTagEntryWidget.setSelectedTagPill(pNextPill);
    }
    else
      super.delete();
  }

  @Override
  public void deletePrevChar()
  {
    if (mTagEntryWidget.getSelectedTagPill() != null)
    {
      final var pPrevPill = mTagEntryWidget.getPreviousTagPill(mTagEntryWidget.getSelectedTagPill());

      mTagEntryWidget.deleteSelectedTagPill();

      if (pPrevPill != null)
        mTagEntryWidget.setSelectedTagPill(pPrevPill);
    }
    else if (this.getCursorPosition() == 0)
    {
      // With the cursor at the start and no pill selected, backspace selects the last pill instead
      // of deleting. With pills A and B, the first backspace selects B and the second deletes B
      // and selects A.
      final var pLastPill = mTagEntryWidget.getLastTagPill();

      if (pLastPill != null)
        mTagEntryWidget.setSelectedTagPill(pLastPill);
    }
    else
      super.deletePrevChar();
  }

  @Override
  public void moveCursorLeft()
  {
    if (mTagEntryWidget.getSelectedTagPill() != null)
    {
      final var pPrevPill = mTagEntryWidget.getPreviousTagPill(mTagEntryWidget.getSelectedTagPill());

      // At the first pill the selection stays where it is.
      if (pPrevPill != null)
        mTagEntryWidget.setSelectedTagPill(pPrevPill);
    }
    else if (this.getCursorPosition() == 0)
    {
      // As with backspace at position 0, left arrow at the start moves the selection onto the last
      // pill, if there is one.
      final var pLastPill = mTagEntryWidget.getLastTagPill();

      if (pLastPill != null)
        mTagEntryWidget.setSelectedTagPill(pLastPill);
    }
    else
      super.moveCursorLeft();
  }

  @Override
  public void moveCursorRight()
  {
    if (mTagEntryWidget.getSelectedTagPill() != null)
    {
      final var pNextPill = mTagEntryWidget.getNextTagPill(mTagEntryWidget.getSelectedTagPill());

      if (pNextPill != null)
        mTagEntryWidget.setSelectedTagPill(pNextPill);
      else
      {
        // Moving past the last pill returns to the start of the text field
        mTagEntryWidget.setSelectedTagPill(null);
        this.setCursorPosition(0);
      }

    }
    else
      super.moveCursorRight();
  }

  // Overridden Methods

  @Override
  protected void focusLost()
  {
    super.focusLost();
    // The superclass focus handling runs first, then the container is told that the text field
    // lost focus.
    mTagEntryWidget.textFieldFocusLost();
  }

  public static final ShortcutContext IN_AUTO_COMPLETE_TEXT_ENTRY_WIDGET = new ShortcutContext(
    "in_auto_complete_text_entry",
    SingleLineTextInputWidget.CONTEXT);

  public static final ActionType SELECT_NEXT_AUTO_COMPLETE_ITEM_ACTION_TYPE = new ActionType(
    "select_next_auto_complete_item");
  public static final ActionType SELECT_PREVIOUS_AUTO_COMPLETE_ITEM_ACTION_TYPE = new ActionType(
    "select_prev_auto_complete_item");

  private TagEntryWidget mTagEntryWidget;
}
