/*
 * Assembles a multi-line editor. The text input widget sits in a viewport, the viewport and a
 * placeholder label share a stack inside a bordered cell, and that cell is stacked with a vertical
 * and a horizontal scrollbar that use the viewport's scrollbar models. Each create method supplies
 * a document if needed, runs initTextEditorWidget, and then runs afterConstruction. The
 * placeholder's visibility follows the document length through a listener that is held only while
 * a document is connected. Character-width limits and the style's border, background and margins
 * are passed on to the inner widgets.
 */
package com.drarovan.widget.text;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.values.StringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.scroller.ModernScrollbarWidget;
import com.drarovan.widget.structure.StackWidget;
import com.drarovan.widget.text.iface.ITextEditorWidget;
import com.drarovan.widget.theme.ScrollbarStyle;
import com.drarovan.widget.theme.TextEditorStyle;
import com.drarovan.widget.theme.TextInputStyle;

/**
 * A multiline text editor widget.
 */
public class TextEditorWidget extends TextEditorWidgetBase implements ITextEditorWidget, TextEditable {
  /**
   * Initialization must finish before afterConstruction, and the invariant check runs only when
   * assertions are enabled.
   */
  public static TextEditorWidget create(TextDocument document) {
    final TextEditorWidget widget = new TextEditorWidget();
    widget.initTextEditorWidget(document);
    widget.afterConstruction();
    assert GuiToolkitCoreProject.nick(widget.isInvariantValid());
    return widget;
  }

  public static TextEditorWidget create(String text) {
    return create(new DefaultTextDocument(text));
  }

  public static TextEditorWidget create(final StringValue text) {
    return create(new StringValueTextDocument(text));
  }

  public static TextEditorWidget create() {
    return create(new DefaultTextDocument(100));
  }

  public BorderedCellWidget getBorderedCellWidget() {
    return mBorderedCellWidget;
  }

  /**
   * This constructor is not public, so instances come from the create methods or from allocate in
   * TextEditorWidgetClass, which skips initTextEditorWidget.
   */
  protected TextEditorWidget() {
    super();
  }

  /**
   * The inherited initialization runs before any child widget is built, because the viewport is
   * given getTextInputWidget as its child.
   */
  protected final void initTextEditorWidget(TextDocument textDocument) {
    super.initTextWidget(textDocument);
    initTextEditorWidgetProperties();

    mTextViewportWidget = TextViewportWidget.create();
    // The viewport gets the current width limits here, and later changes reach it through the
    // three CharWidthChanged overrides.
    mTextViewportWidget.setMinCharWidth(mMinCharWidth);
    mTextViewportWidget.setPreferredCharWidth(mPreferredCharWidth);
    mTextViewportWidget.setMaxCharWidth(mMaxCharWidth);
    mTextViewportWidget.setChildWidget(getTextInputWidget());

    mBorderedCellWidget = BorderedCellWidget.create();

    mVertScrollbar = ModernScrollbarWidget.create(Orientation.VERTICAL);
    mVertScrollbar.setScrollbarModel(mTextViewportWidget.getVertScrollbarModel());
    mVertScrollbar.setHorizAlignment(1f);

    mHorizScrollbar = ModernScrollbarWidget.create(Orientation.HORIZONTAL);
    mHorizScrollbar.setScrollbarModel(mTextViewportWidget.getHorizScrollbarModel());
    mHorizScrollbar.setVertAlignment(1f);

    mPlaceholderLabel = TextLabelWidget.create();
    mPlaceholderLabel.setFontStyle(getFontTheme().getFontByName("Italic"));
    // The empty-text colour comes from the theme's default text field style, not from this
    // editor's style, and it is resolved against the viewport.
    mPlaceholderLabel.setTextColor(this.getWidgetTheme()
        .getTextFieldStyles()
        .getDefault()
        .getTextColorForEmptyText()
        .getColor(mTextViewportWidget));
    this.automate(mPlaceholderLabel.getTextAttribute(), this.getTextToShowWhenEmptyAttribute());
    // The document listener reacts only to later inserts and deletes, so the starting visibility
    // is set here.
    this.updatePlaceholderVisibility();

    mBorderedCellWidget.setChildWidget(StackWidget.create(
        mTextViewportWidget,
        mPlaceholderLabel
    ));

    this.setChildWidget(StackWidget.create(
        mBorderedCellWidget,
        mVertScrollbar,
        mHorizScrollbar
    ));

    // This call must come last, because the override below writes to mBorderedCellWidget; calling
    // it earlier would throw a NullPointerException.
    this.configureFromStyle(getStyle());
  }

  @Override
  protected MultiLineTextInputWidget createTextInputWidget(TextDocument document) {
    return MultiLineTextInputWidget.create(document);
  }

  @Override
  protected void connectToTextDocument(TextDocument textDocument) {
    super.connectToTextDocument(textDocument);
    // The listener is registered on mTextDocument rather than on the argument, so this relies on
    // the superclass call having set that field first.
    mTextDocument.addTextDocumentListener(mUpdatePlaceholderLabelVisibilityListener);
  }

  @Override
  protected void disconnectFromTextDocument(TextDocument textDocument) {
    // Removal runs before the superclass call, so it acts on mTextDocument before that call can
    // change it.
    mTextDocument.removeTextDocumentListener(mUpdatePlaceholderLabelVisibilityListener);
    super.disconnectFromTextDocument(textDocument);
  }

  @Override
  public TextEditorStyle getStyle() {
    // When no style is set, the theme's default editor style is used; a style that is set must be
    // a TextEditorStyle, or the cast throws ClassCastException.
    return (TextEditorStyle) (mStyle == null ? getWidgetTheme().getTextEditorStyles().getDefault() : mStyle);
  }

  public void setScrollbarStyle(ScrollbarStyle scrollbarStyle) {
    mHorizScrollbar.setStyle(scrollbarStyle);
    mVertScrollbar.setStyle(scrollbarStyle);
  }

  @Override
  public MultiLineTextInputWidget getTextInputWidget() {
    return (MultiLineTextInputWidget) super.getTextInputWidget();
  }

  @Override
  protected void minCharWidthChanged(int oldValue) {
    super.minCharWidthChanged(oldValue);
    mTextViewportWidget.setMinCharWidth(mMinCharWidth);
  }

  @Override
  protected void preferredCharWidthChanged(int oldValue) {
    super.preferredCharWidthChanged(oldValue);
    mTextViewportWidget.setPreferredCharWidth(mPreferredCharWidth);
  }

  @Override
  protected void maxCharWidthChanged(int oldValue) {
    super.maxCharWidthChanged(oldValue);
    mTextViewportWidget.setMaxCharWidth(mMaxCharWidth);
  }

  @Override
  protected void configureFromStyle(TextInputStyle textInputStyle) {
    super.configureFromStyle(textInputStyle);
    // Border, background and margins go on the bordered cell, so they frame both the viewport and
    // the placeholder but not the scrollbars.
    mBorderedCellWidget.setBorder(textInputStyle.getBorder().getBorder());
    mBorderedCellWidget.setBackgroundColor(textInputStyle.getBackgroundColor());
    mBorderedCellWidget.setMargins(textInputStyle.getMargins());
  }

  private void updatePlaceholderVisibility() {
    if (mTextDocument == null) {
      mPlaceholderLabel.setIsVisible(true);
      return;
    }
    // With no document, the label is shown; otherwise it is shown only at length zero, so deleting
    // the last character leaves length 0 and shows it.
    mPlaceholderLabel.setIsVisible(mTextDocument.getLength() == 0);
  }

  private TextViewportWidget mTextViewportWidget;
  private BorderedCellWidget mBorderedCellWidget;
  private TextLabelWidget mPlaceholderLabel;

  private TextDocumentListener mUpdatePlaceholderLabelVisibilityListener =
      new TextDocumentListener() {
        @Override
        public void insertedText(int offset, int length) {
          updatePlaceholderVisibility();
        }

        // There is nothing to do before a deletion because the length has not changed yet;
        // deletedText handles it.
        @Override
        public void aboutToDeleteText(int offset, int length) {
        }

        @Override
        public void deletedText(int offset, int length) {
          updatePlaceholderVisibility();
        }
      };

  private ModernScrollbarWidget mHorizScrollbar;
  private ModernScrollbarWidget mVertScrollbar;
}
