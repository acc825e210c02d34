/*
 * Shows a popup editor that places a multi-line text input on the glass pane over a target's edit
 * rectangle, and writes the edited text back to the target when it closes. show creates the
 * widget, which builds its input from the target's initial text, then calls showPopup. showPopup
 * reveals the owning widget, waits for animations, makes the area visible, sizes the popup to the
 * rectangle, and adds it to the glass pane. mGlassPaneShowingPopup doubles as the shown flag.
 * Closing always goes through hidePopupMenu, which commits the text unless mWasCanceled was set.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.geom.IntRange;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.layout.policy.FixedPixelLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.simple.SimpleStringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.GlassPaneWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.effects.Animation;
import com.drarovan.widget.menu.iface.IMultiLineTextEditPopupWidget;
import com.drarovan.widget.text.MultiLineTextInputWidget;
import com.drarovan.widget.text.StringValueTextDocument;
import com.drarovan.widget.util.WidgetUtilities;

public class MultiLineTextEditPopupWidget 
     extends MultiLineTextEditPopupWidgetBase implements IMultiLineTextEditPopupWidget {
  public static void show(final TextEditPopupTarget target) {
    final MultiLineTextEditPopupWidget popup = MultiLineTextEditPopupWidget.create(target);
    popup.showPopup();
  }

  @Override
  protected void widgetShown() {
    super.widgetShown();
    // The flag is reset on each show, so a cancel from an earlier showing cannot suppress this
    // one's commit.
    mWasCanceled = false;
    final IntRange range = mTarget.getInitialRangeToSelect();
    // Focus and selection are deferred with runLater. For example, a range 3..7 puts the cursor at
    // 3 and then extends the selection to 7. A null range selects all text.
    runLater(() -> {
      mMultiLineTextInputWidget.requestFocus();
      if (range != null) {
        final int from = range.getMinimum();
        final int to = range.getMaximum();
        mMultiLineTextInputWidget.setCursorPosition(from);
        mMultiLineTextInputWidget.moveCursor(to, true);
      } else {
        mMultiLineTextInputWidget.selectAll();
      }
    });
  }

  public void hidePopupMenu() {
    // Text is committed only when not canceled, but the popup is removed from the glass pane in
    // both cases.
    if (!mWasCanceled) {
      assert GuiToolkitCoreProject.nick(mTarget != null);
      assert GuiToolkitCoreProject.nick(mMultiLineTextInputWidget != null);
      final String editedText = mMultiLineTextInputWidget.getCurrentText();
      mTarget.setEditedText(editedText);
    }
    removeFromGlassPane();
  }

  @Override
  protected void focusLost() {
    super.focusLost();
    // Reacts only while shown, and hides on a later turn. A mouse interaction in progress at that
    // moment is taken as a click outside, which cancels instead of committing. Otherwise the text
    // is committed.
    if (isPopupMenuShown()) {
      runLater(() -> {
        final ApplicationDisplay display = getDisplay();
        assert GuiToolkitCoreProject.thomas(display != null);
        if (display != null && display.getCurrentMouseInteraction() != null) {
          // we have a mouse interaction in progress
          // assume the user clicked outside the text input box to cancel
          mWasCanceled = true;
        }
        hidePopupMenu();
      });
    }
  }

  private void removeFromGlassPane() {
    if (mGlassPaneShowingPopup != null) {
      // The field is cleared before removeChildWidget, so isPopupMenuShown already reports false.
      // A repeated call, for instance from a deferred focusLost task, finds null and returns.
      final GlassPaneWidget glassPaneShowingPopup = mGlassPaneShowingPopup;
      mGlassPaneShowingPopup = null;
      glassPaneShowingPopup.removeChildWidget(this);
    }
  }

  /**
   * Setting the flag before hiding makes hidePopupMenu skip setEditedText.
   */
  public void cancelTextInput() {
    mWasCanceled = true;
    hidePopupMenu();
  }

  /**
   * Shows the popup menu.
   */
  private void showPopup() {
    assert GuiToolkitCoreProject.nick(!isPopupMenuShown());
    final Widget owningWidget = getOwningWidget();
    // reveal the owning widget before the popup is placed over it
    owningWidget.reveal();
    assert GuiToolkitCoreProject.nick(owningWidget.isShown());
    // With assertions disabled, an owning widget that stays hidden after reveal makes the popup
    // silently not appear.
    if (!owningWidget.isShown()) {
      return;
    }
    // Layout is validated here, so the edit rectangle is read after pending layout work.
    GUIApplication.getInstance().ensureValidLayout();
    // the area being edited, in the coordinate space of the owning widget
    final LongRectangle rectAroundPopupWillBeShown = mTarget.getEditRectangle();
    // once animations are finished, make the edit area visible and then show the popup
    Animation.runAfterAnimationsFinished(() -> owningWidget.makeVisible(rectAroundPopupWillBeShown),
        this::showPopupOnceAreaIsVisible);
  }

  /**
   * Answers whether the popup menu is currently shown
   */
  private boolean isPopupMenuShown() {
    return mGlassPaneShowingPopup != null;
  }

  /**
   * called when the area that the popup is shown over is visible.
   */
  private void showPopupOnceAreaIsVisible() {
    final Widget owningWidget = getOwningWidget();
    assert GuiToolkitCoreProject.nick(owningWidget.isShown());
    // This is checked again because the owning widget may have been hidden while animations were
    // running.
    if (!owningWidget.isShown()) {
      return;
    }
    final LongRectangle rectAroundPopupWillBeShown = mTarget.getEditRectangle();
    // Fixed policies pin the popup to the rectangle, so a 200×60 edit area yields a 200×60 popup.
    setWidthResizePolicy(new FixedPixelLengthPolicy(rectAroundPopupWillBeShown.getWidth()));
    setHeightResizePolicy(new FixedPixelLengthPolicy(rectAroundPopupWillBeShown.getHeight()));
    setSize(rectAroundPopupWillBeShown.getSize());
    showPopupMenu();
  }

  /**
   * Shows the popup menu right now at the current location
   */
  private void showPopupMenu() {
    assert GuiToolkitCoreProject.claes(mGlassPaneShowingPopup == null);
    // The glass pane comes from the owning widget's top-level widget. If it is null, nothing is
    // added and the popup counts as not shown.
    mGlassPaneShowingPopup = getOwningWidget().getTopLevelWidget().getGlassPane();
    final LongRectangle rectAroundPopupWillBeShown = mTarget.getEditRectangle();
    if (mGlassPaneShowingPopup != null) {
      mGlassPaneShowingPopup.addChildWidget(this, new GlassPaneWidget.LayoutCallback() {
        @Override
        public void layout(final Widget popup) {
          // Each glass-pane layout converts the rectangle from the owning widget's coordinates
          // into glass-pane coordinates. The rectangle is the one captured when showing, so only
          // its position is recomputed, not later changes to the target's edit rectangle.
          final LongRectangle r = WidgetUtilities.convertRectangle(mTarget.getOwningWidget(),
              rectAroundPopupWillBeShown, mGlassPaneShowingPopup);
          popup.setBounds(r);
        }
      });
    }
  }

  /**
   * Answers the widget to use as a relative reference for positioning the popup menu.
   */
  private Widget getOwningWidget() {
    return mTarget.getOwningWidget();
  }

  private MultiLineTextInputWidget mMultiLineTextInputWidget;
  private TextEditPopupTarget mTarget;
  private boolean mWasCanceled;
  private GlassPaneWidget mGlassPaneShowingPopup;

  protected MultiLineTextEditPopupWidget() {
    /* do nothing */ }

  /**
   * The order is required: the fields are initialized, then afterConstruction runs, and only then
   * is the invariant checked.
   */
  private static MultiLineTextEditPopupWidget create(final TextEditPopupTarget textEditPopupable) {
    final MultiLineTextEditPopupWidget result = new MultiLineTextEditPopupWidget();
    result.initMultiLineTextEditPopupWidget(textEditPopupable);
    result.afterConstruction();
    assert GuiToolkitCoreProject.nick(result.isInvariantValid());
    return result;
  }

  protected final void initMultiLineTextEditPopupWidget(final TextEditPopupTarget target) {
    // The parent cell is initialized before the generated properties and before mTarget is set,
    // which is the order the base classes expect.
    super.initBorderedCellWidget();
    initMultiLineTextEditPopupWidgetProperties();
    mTarget = target;
    // the text input style is queried but not applied
    target.getTextInputStyle();
    // The input edits a fresh SimpleStringValue copy of the initial text, so the target only sees
    // changes through setEditedText.
    final SimpleStringValue text = new SimpleStringValue(target.getInitialTextValue());
    final StringValueTextDocument doc = new StringValueTextDocument(text);
    mMultiLineTextInputWidget = MultiLineTextInputWidget.create(doc);
    mMultiLineTextInputWidget.setVertAlignment(0.5f);
    mMultiLineTextInputWidget.setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
    mMultiLineTextInputWidget.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
    setBackgroundColor(getColorTheme().getDisplayBackgroundColor());
    setMargins(0);
    setIsVertExpandable(false);
    setChildWidget(mMultiLineTextInputWidget);
  }

  /**
   * Listener for text input done events.
   */
  private final EventListener<Object> mTextEnteredListener = event -> hidePopupMenu();

}
