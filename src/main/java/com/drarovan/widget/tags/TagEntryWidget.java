/*
 * Combines a text field with a row of tag pills and a popup list of completions. The pill row is
 * bound to the Tags list, so adding or removing a tag adds or removes its pill. Typed text goes to
 * the completer, whose matching list feeds the popup's tree, and a chosen entry or free text goes
 * through selectTag into Tags. The Tags listener clears the selected pill when its tag is removed
 * and refocuses the input after an insertion. create must run initTagEntryWidget before
 * afterConstruction, and dispose detaches from Tags before tearing down the base widget and the
 * popup.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.tags.Tag;
import com.drarovan.base.tags.Tags;
import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.PopupWindowWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.scroller.ModernScrollerWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.tags.iface.ITagEntryWidget;
import com.drarovan.widget.text.TextDocument;
import com.drarovan.widget.theme.TagEntryStyle;
import com.drarovan.widget.tree.TreeColumn;
import com.drarovan.widget.tree.TreePath;
import com.drarovan.widget.tree.TreeSelection;
import com.drarovan.widget.tree.TreeWidget;
import com.drarovan.widget.tree.event.TreeWidgetItemActivatedEvent;

public class TagEntryWidget extends TagEntryWidgetBase implements ITagEntryWidget
{
  /** Static creator method.
   *  Note: MUST invoke {@link #afterConstruction()}, either directly or indirectly via super call.
   */
  public static TagEntryWidget create(Tags tags, TagAutoCompleter tagAutoCompleter, boolean ownsTags)
  {
    final TagEntryWidget object = new TagEntryWidget();
    // Every field the other methods use is set here, and before this call they are all null.
    object.initTagEntryWidget(tags, tagAutoCompleter, ownsTags);
    object.afterConstruction();
    assert(GuiToolkitCoreProject.nick(object.isInvariantValid()));
    return object;
  }

  /**
   * Defaults ownsTags to false, so dispose leaves the Tags object for the caller to dispose.
   */
  public static TagEntryWidget create(Tags tags, TagAutoCompleter tagAutoCompleter)
  {
    return create(tags, tagAutoCompleter, false);
  }

  protected TagEntryWidget()
  {
  }

  /////
  ///// Functional Interface
  ///

  public Tags getTags()
  {
    return mTags;
  }

  public TagAutoCompleter getTagAutoCompleter()
  {
    return mTagAutoCompleter;
  }

  protected void showAutoCompletePopup()
  {
    // The popup opens only when there is at least one match, so it is never shown empty.
    if (!mTagAutoCompleter.getMatchingTags().isEmpty())
      mAutoCompletePopupWindow.setIsVisible(true);
  }

  protected void hideAutoCompletePopup()
  {
    mAutoCompletePopupWindow.setIsVisible(false);
  }

  protected void updateAutoCompletePopupAfterTextInput(String text, int length)
  {
    // The completer is updated first so that the emptiness check below sees the matches for the
    // new text.
    mTagAutoCompleter.setTagStartText(text);
    
    // A zero length hides the popup even when matches exist.
    if (length != 0 && !mTagAutoCompleter.getMatchingTags().isEmpty())
      showAutoCompletePopup();
    else
      hideAutoCompletePopup();
  }

  protected void selectPreviousTagInList()
  {
    // When the popup is closed, the first call only opens it, and only later calls move the
    // selection.
    if (!mAutoCompletePopupWindow.isShown())
      showAutoCompletePopup();
    else
    {
      final TreeSelection selection = mAutoCompleteListWidget.getSelection();
      final TreePath itemBeforeCursor = selection.getItemBeforeCursor();
      // At the first item there is nothing before the cursor, so the selection stays put and does
      // not wrap.
      if (itemBeforeCursor != null)
      {
        selection.moveCursorTo(itemBeforeCursor);
        selection.selectSingleItemAtCursor();
      }
    }
  }

  protected void selectNextTagInList()
  {
    if (!mAutoCompletePopupWindow.isShown())
      showAutoCompletePopup();
    else
    {
      final TreeSelection selection = mAutoCompleteListWidget.getSelection();
      final TreePath itemAfterCursor = selection.getItemAfterCursor();
      // At the last item the selection stays put and does not wrap.
      if (itemAfterCursor != null)
      {
        selection.moveCursorTo(itemAfterCursor);
        selection.selectSingleItemAtCursor();
      }
    }
  }

  /** Selects the currently selected list tag if there is one (that is mAutoCompleteListWidget.getSelection().getItemAtCursor() != null).
   *
   *  If there's no tag selected: if the entered text is non-empty, treat it as a new tag and add it; otherwise do nothing.
   */
  public void acceptSelectedTag()
  {
    // The tree's rows come from the completer's list of String, so the last element of the cursor
    // path is the tag text.
    final TreePath cursor = mAutoCompleteListWidget.getSelection().getItemAtCursor();
    if (cursor != null)
    {
      /** In this case we select the tag item which is currently under the cursor. */
      selectTag((String)cursor.getLastPathElement());
    }
    else
    {
      // With no list item under the cursor, the typed text is added as a new tag.
      final String tag = mTagInputTextDocument.getText();
      if (!tag.isEmpty())
        selectTag(tag);
    }
  }

  private void selectTag(String localizedTagName)
  {
    // The name shown to the user is turned into the English name before storing, so Tags keeps
    // English names. The input is then emptied and scrolled to the cursor.
    final String englishTagName = mTags.getEnglishTagName(localizedTagName);
    mTags.addTag(englishTagName);
    mTagInputTextDocument.deleteText(0, mTagInputTextDocument.getLength());
    getTextInputWidget().makeCursorVisible();
  }

  protected Widget createTagListEntryWidget(String tag)
  {
    return TreeWidget.createDefaultViewWidgetForText(tag);
  }

  @Override
  public boolean canBeFocused()
  {
    return true;
  }

  @Override
  public void requestFocus()
  {
    getTextInputWidget().requestFocus();
  }

  public void deleteSelectedTagPill()
  {
    // Removing the tag triggers the Tags listener's aboutToRemoveItem, which clears
    // mSelectedTagPill before the tag leaves the list.
    if (mSelectedTagPill != null)
    {
      final Tag tag = mSelectedTagPill.getTag();
      mTags.removeTag(tag);
    }
  }

  public TagPillWidget getPreviousTagPill(TagPillWidget tagPillWidget)
  {
    final int index = mTagPillsBox.getChildWidgetIndex(tagPillWidget);
    // An index of 0 means the pill is first, so null is returned.
    if (index > 0)
      return (TagPillWidget)mTagPillsBox.getChildWidgetAt(index - 1);
    else
      return null;
  }

  public TagPillWidget getNextTagPill(TagPillWidget tagPillWidget)
  {
    final int index = mTagPillsBox.getChildWidgetIndex(tagPillWidget);
    // For example, with 3 pills and index 2, 2 + 1 < 3 is false, so the last pill has no next
    // pill.
    if (index + 1 < mTagPillsBox.getChildWidgetCount())
      return (TagPillWidget)mTagPillsBox.getChildWidgetAt(index + 1);
    else
      return null;
  }

  public TagPillWidget getLastTagPill()
  {
    if (mTagPillsBox.getChildWidgetCount() > 0)
      return (TagPillWidget)mTagPillsBox.getChildWidgetAt(mTagPillsBox.getChildWidgetCount() - 1);
    else
      return null;
  }
  
  @Override
  protected void selectedTagPillChanged(TagPillWidget oldValue)
  {
    // The old pill is deselected and the new one marked. Setting the anchor at the cursor
    // collapses any text selection in the input to an empty range.
    super.selectedTagPillChanged(oldValue);
    if (oldValue != null)
      oldValue.setIsSelected(false);
    if (mSelectedTagPill != null)
    {
      mSelectedTagPill.setIsSelected(true);
      getTextInputWidget().setSelectionAnchor(getTextInputWidget().getCursorPosition());
    }
  }

  /////
  ///// Class implementation
  ///
  
  private final EventListener<TreeWidgetItemActivatedEvent> mItemActivatedListener = new EventListener<TreeWidgetItemActivatedEvent>()
    {
      @Override
      public void eventOccurred(TreeWidgetItemActivatedEvent event)
      {
        // The list's items are TreePaths whose last element is the tag string, the same shape that
        // acceptSelectedTag reads.
        final TreePath path = (TreePath)event.getItem();
        final String tag = (String)path.getLastPathElement();
        selectTag(tag);
      }
    };
  
  /**
   * Pending text is turned into tags through the document before the popup is hidden.
   */
  void textFieldFocusLost()
  {
    mTagInputTextDocument.addTags();
    hideAutoCompletePopup();
  }

  private final ListChangedListener<Tag> mTagsListener = new AbstractListChangedListener<Tag>()
    {
      @Override
      public void addedAsListenerTo(ListValue<? extends Tag> source)
      {
      }

      @Override
      public void aboutToRemoveAsListenerFrom(ListValue<? extends Tag> source)
      {
      }
      
      @Override
      protected void insertedItem(final ListValue<? extends Tag> source, final Tag item, int index)
      {
        // Defer until the current operation has finished.
        GUIApplication.getInstance().asyncExec(new Runnable()
          {
            @Override
            public void run()
            {
              if (isShown())
              {
                getTextInputWidget().makeCursorVisible();
                getTextInputWidget().requestFocus();
              }
            }
          });
      }
      
      @Override
      protected void aboutToRemoveItem(ListValue<? extends Tag> source, Tag item, int index)
      {
        if (mSelectedTagPill != null)
        {
          final Tag tag = mSelectedTagPill.getTag();
          // The match is by identity, and the selection is cleared before the tag is removed, so
          // no pill stays selected for a removed tag.
          if (tag == item)
            setSelectedTagPill(null);
        }
      }
    };
  
  protected TagPillWidget createTagPillWidget(Tag tag)
  {
    return TagPillWidget.create(tag, this);
  }
  
  @Override
  protected TagTextInputWidget createTextInputWidget(TextDocument document)
  {
    // The text input widget is built from this widget, and the assert ties the given document to
    // the one created in initTagEntryWidget.
    assert GuiToolkitCoreProject.nick(document == mTagInputTextDocument);
    return TagTextInputWidget.create(this);
  }

  @Override
  public void dispose()
  {
    // The listener is removed first, so changes to Tags during its own disposal do not call back
    // into this widget. Tags is disposed only when this widget owns it.
    mTags.getTags().removeListChangedListener(mTagsListener);
    if (mOwnsTags)
      mTags.dispose();
    super.dispose();
    mAutoCompletePopupWindow.dispose();
  }
  
  @Override
  protected TagEntryStyle getDefaultStyle()
  {
    return getWidgetTheme().getTagEntryStyles().getDefault();
  }
  
  @Override
  protected Widget createViewportContentWidget()
  {
    // The pills sit before the text field's own content in a horizontal box, centred on the cross
    // axis with a gap of 5.
    BoxWidget box = BoxWidget.createHorizontal();
    box.setDefaultSecondaryAxisAlignment(0.5f);
    box.setGap(5);

    mTagPillsBox = DynamicBoxWidget.createHorizontal();
    mTagPillsBox.setDefaultSecondaryAxisAlignment(0.5f);
    box.addChildWidget(mTagPillsBox);
    mTagPillsBox.setWidgetFactory(new WidgetFactory<Tag>()
        {
          @Override
          public Widget createWidget(Tag item)
          {
            return createTagPillWidget(item);
          }
        });
    // Binding the data model lets the box build and remove one pill per Tag through the factory
    // above, with no manual syncing here.
    mTagPillsBox.setDataModel(mTags.getTags());

    box.addChildWidget(super.createViewportContentWidget());
    return box;
  }
  
  protected final void initTagEntryWidget(Tags tags, TagAutoCompleter tagAutoCompleter, boolean ownsTags)
  {
    mTags = tags;
    mOwnsTags = ownsTags;
    mTagAutoCompleter = tagAutoCompleter;

    // The document and the Tags listener are set up before initTextFieldWidget, which receives
    // this document.
    mTagInputTextDocument = new TagInputTextDocument(this);
    mTags.getTags().addListChangedListener(mTagsListener);

    super.initTextFieldWidget(mTagInputTextDocument);
    
    initTagEntryWidgetProperties();
    
    mAutoCompleteListWidget = TreeWidget.create();

    {
      final TreeColumn nameColumn = TreeColumn.create("name");
      nameColumn.setPreferredWidth(300);
      {
        final WidgetFactory<String> widgetFactory = new WidgetFactory<String>()
          {
            @Override
            public Widget createWidget(String tag)
            {
              return createTagListEntryWidget(tag);
            }
            
          };
        nameColumn.setViewWidgetFactory(widgetFactory);
      }
      mAutoCompleteListWidget.addColumn(nameColumn);
    }
    
    mAutoCompleteListWidget.addItemActivatedListener(mItemActivatedListener);
    // This binds the tree to the completer's matching list, which setTagStartText refills in
    // place, so the popup follows the typing.
    mAutoCompleteListWidget.setDataModel(tagAutoCompleter.getMatchingTags());
    mAutoCompleteListWidget.setIsVertExpandable(true);
    final ModernScrollerWidget scroller = ModernScrollerWidget.create(mAutoCompleteListWidget);
    
    mAutoCompletePopupWindow = PopupWindowWidget.create();
    mAutoCompletePopupWindow.setContentWidget(scroller);
    // The popup is placed start-aligned and after this widget, with offsets 0 and 5.
    mAutoCompletePopupWindow.setPopupPositioner(new WidgetRelativePopupPositioner(this,
        PopupAlignment.START_ALIGNED, PopupAlignment.AFTER, 0L, 5L));
    mAutoCompletePopupWindow.setCanFocusWindow(false);
    
    setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
  }

  private Tags mTags;
  private TagAutoCompleter mTagAutoCompleter;
  private PopupWindowWidget mAutoCompletePopupWindow;
  private TreeWidget mAutoCompleteListWidget;
  /**
   * Decides whether dispose also disposes mTags.
   */
  private boolean mOwnsTags;

  private TagInputTextDocument mTagInputTextDocument;
  private DynamicBoxWidget mTagPillsBox;

}
