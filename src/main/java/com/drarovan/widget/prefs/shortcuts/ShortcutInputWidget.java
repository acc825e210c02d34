/*
 * Abstract field that records a keyboard shortcut and looks like a text field: a bordered box
 * holds a placeholder label, the shortcut label and a clear button. Focus drives capture: gaining
 * focus turns grabbing on, while losing focus (unless the hook declines) or hiding turns it off.
 * setIsGrabbingInput is the single switch: turning it on starts a cursor-blink timer and calls the
 * subclass's startGrabbingInput, and turning it off cancels the timer and calls stopGrabbingInput.
 * Subclasses capture keys, build the Shortcut, and report text through updateShortcutText. The
 * cursor is a thin bar painted in the foreground while mCursorVisible is set.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Rectangle;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.FocusState;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutInputWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.PushButtonStyles;
import com.drarovan.widget.theme.TextFieldStyle;

import java.util.TimerTask;

public abstract class ShortcutInputWidget extends ShortcutInputWidgetBase
	implements IShortcutInputWidget {
  protected ShortcutInputWidget() {
  }

  /**
   * The bordered cell and both labels already exist as field initialisers. The elastic gap after
   * the labels pushes the clear button to the far end.
   */
  protected final void initShortcutInputWidget() {
    super.initCellWidget();
    initShortcutInputWidgetProperties();
    final BoxWidget contentsBox = BoxWidget.createHorizontal();
    contentsBox.setDefaultSecondaryAxisAlignment(0.5f);
    contentsBox.setVertAlignment(0.5f);
    mBorderedCellWidget.setChildWidget(contentsBox);

    contentsBox.addChildWidget(mTextWhenEmptyWidget);
    contentsBox.addChildWidget(mShortcutTextWidget);
    contentsBox.addElasticGap();

    final PushButtonWidget clearButton = PushButtonWidget.create();
    clearButton.setStyle(getWidgetTheme().getPushButtonStyles().getStyleWithName(PushButtonStyles.ICON_BUTTON_STYLE_NAME));
    clearButton.setIconName("close.svg");
    clearButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
    clearButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
    clearButton.setVertAlignment(0.5f);
    // Clearing works whether or not input is being grabbed and leaves the grabbing state
    // unchanged.
    clearButton.setClickedRunnable(this::clear);
    contentsBox.addChildWidget(clearButton);

    setChildWidget(mBorderedCellWidget);

    setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
    // Ties the placeholder label's text to the widget's textToShowWhenEmpty attribute.
    automate(mTextWhenEmptyWidget.getTextAttribute(), getTextToShowWhenEmptyAttribute());
    // Must run after the children exist, since it styles the bordered cell and both labels.
    configureFromStyle(getStyle());
  }

  public TextFieldStyle getStyle() {
    return getWidgetTheme().getTextFieldStyles().getDefault();
  }

  @Override
  public boolean canBeFocused() {
    return true;
  }

  protected void configureFromStyle(final TextFieldStyle style) {
    mBorderedCellWidget.setBackgroundColor(style.getBackgroundColor());
    mBorderedCellWidget.setBorder(style.getBorder().getBorder());
    mBorderedCellWidget.setMargins(style.getMargins());
    mShortcutTextWidget.setTextColorStyle(style.getTextColor());
    mTextWhenEmptyWidget.setFontStyle(style.getFontForEmptyText());
    mTextWhenEmptyWidget.setTextColorStyle(style.getTextColorForEmptyText());
  }

  @Override
  protected void focusGained() {
    super.focusGained();
    setIsGrabbingInput(true);
  }

  /**
   * blinkCursor is scheduled with delay 0 and period 300, so the cursor starts toggling at once.
   * The returned task is stored so that callStopGrabbingInput can cancel it.
   */
  private void callStartGrabbingInput() {
    mCursorBlinkTask =
	GUIApplication.getInstance().scheduleTimerTask(this::blinkCursor, 0, 300);
    startGrabbingInput();
  }

  /**
   * Toggles only while focused and otherwise forces the cursor off. Only the cursor rectangle is
   * repainted, and nothing happens while the widget is not shown.
   */
  private void blinkCursor() {
    if (isShown()) {
      if (mFocusState == FocusState.FOCUSED) {
	mCursorVisible = !mCursorVisible;
      } else {
	mCursorVisible = false;
      }
      repaint(getCursorBounds());
    }
  }

  @Override
  protected void focusLost() {
    if (shouldStopGrabbingInputWhenFocusLost()) {
      setIsGrabbingInput(false);
    }
    super.focusLost();
  }

  @Override
  protected void aboutToHideWidget() {
    // Hiding always stops grabbing, whatever the focus hook says, so the blink timer does not run
    // for a hidden widget.
    setIsGrabbingInput(false);
    super.aboutToHideWidget();
  }

  protected boolean shouldStopGrabbingInputWhenFocusLost() {
    return true;
  }

  /**
   * Expects mCursorBlinkTask to be set; setIsGrabbingInput calls this only when the flag was on,
   * which means the task was started. If nothing complete was entered, any partial text is wiped
   * and the placeholder comes back. A full repaint removes the cursor.
   */
  private void callStopGrabbingInput() {
    mCursorBlinkTask.cancel();
    mCursorBlinkTask = null;
    mCursorVisible = false;
    if (hasEnteredShortcut() == false) {
      mShortcutTextWidget.setText("");
      mTextWhenEmptyWidget.setIsVisible(true);
    }
    repaint();
    stopGrabbingInput();
  }

  public final void clear() {
    // The subclass state is emptied first, so the assertion below can confirm it now reports no
    // shortcut.
    clearImpl();
    mShortcutTextWidget.setText("");
    mTextWhenEmptyWidget.setIsVisible(true);
    assert GuiToolkitCoreProject.nick((hasEnteredShortcut() == false) == true);
  }

  /**
   * Acts only on a real change, so repeated calls with the same value are no-ops. Going from true
   * to false runs the stop steps, and going from false to true runs the start steps.
   */
  public void setIsGrabbingInput(final boolean value) {
    if (value != mIsGrabbingInput) {
      if (mIsGrabbingInput) {
	callStopGrabbingInput();
      }
      mIsGrabbingInput = value;
      if (mIsGrabbingInput) {
	callStartGrabbingInput();
      }
    }
  }

  public abstract Shortcut createShortcut(final ShortcutContext[] contexts);

  protected abstract void clearImpl();

  protected abstract void startGrabbingInput();

  protected abstract void stopGrabbingInput();

  protected abstract boolean hasEnteredShortcut();

  /**
   * The placeholder is visible exactly when the text is empty: "" shows it, while any non-empty
   * text hides it.
   */
  protected final void updateShortcutText(final String text) {
    mShortcutTextWidget.setText(text);
    mTextWhenEmptyWidget.setIsVisible(text.isEmpty());
  }

  @Override
  protected boolean wantsToPaintForeground() {
    return true;
  }

  @Override
  protected void paintForeground(final GraphicsOutput g) {
    super.paintForeground(g);
    if (mCursorVisible) {
      paintCursor(g);
    }
  }

  /**
   * Clips the bar to the current clip bounds and fills nothing if they do not overlap.
   */
  protected void paintCursor(final GraphicsOutput g) {
    final Rectangle cursorBounds = getCursorBounds();
    cursorBounds.setToIntersection(g.getLongClipBounds());
    if (cursorBounds.isEmpty() == false) {
      g.rectangle(cursorBounds);
      g.setColor(getStyle().getCursorColor().getColor(this));
      g.fill();
    }
  }

  protected LongRectangle getCursorBounds() {
    // The bar is 2 wide, one unit inside the left margin, and spans the height between the
    // margins. With margins left 4, top 3, bottom 3 and height 30, that gives x 5, y 3, width 2,
    // height 24.
    return new LongRectangle(mBorderedCellWidget.getLeftMargin() + 1,
	mBorderedCellWidget.getTopMargin(), 2,
	mBorderedCellWidget.getHeight() - mBorderedCellWidget.getTopMargin()
	    - mBorderedCellWidget.getBottomMargin());
  }

  private final BorderedCellWidget mBorderedCellWidget = BorderedCellWidget.create();
  private final TruncatingTextLabelWidget mShortcutTextWidget =
      TruncatingTextLabelWidget.create(TextTruncationMode.RIGHT, 20);
  private final TruncatingTextLabelWidget mTextWhenEmptyWidget =
      TruncatingTextLabelWidget.create(TextTruncationMode.RIGHT, 20);
  /**
   * Toggled by blinkCursor and cleared when grabbing stops; paintForeground reads it.
   */
  protected boolean mCursorVisible;
  private TimerTask mCursorBlinkTask;
  private boolean mIsGrabbingInput;
}
