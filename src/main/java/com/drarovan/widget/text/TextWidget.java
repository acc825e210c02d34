/*
 * Keeps a text widget's text property and its TextDocument in step. Edits reported by the document
 * through the listener are committed into the property on each insert or delete when on-the-fly
 * updates are enabled, and on focus loss otherwise; a change of the property in turn rewrites the
 * document. Two flags stop the loop: mDidTextChange tells commitTextChanges whether the property
 * change has already synced the document, and mIsUpdatingTextDocument keeps the document's own
 * events from committing again while it is being rewritten.
 */
package com.drarovan.widget.text;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.WindowWidget;
import com.drarovan.widget.text.iface.ITextWidget;
import com.drarovan.widget.theme.TextInputStyle;

public abstract class TextWidget
  extends TextWidgetBase
  implements
    ITextWidget,
    TextEditable
{
  // ==============================================================================================
  //   constructor/destructor
  // ==============================================================================================

  protected TextWidget() { }


  /**
   * The listener is attached to the passed document, while dispose detaches it from mTextDocument,
   * so the two must be the same object for the listener to come off.
   */
  protected final void initTextWidget (TextDocument document) {
    assert GuiToolkitCoreProject.nick (document != null);
    super.initCellWidget();
    initTextWidgetProperties (document);
    mTextInputWidget = createTextInputWidget (document);
    document.addTextDocumentListener (mTextDocumentListener);}


  /**
   * Detaches the listener before super.dispose so later document edits no longer call into this
   * widget.
   */
  @Override
  public void dispose() {
    if (mTextDocument != null) {
      mTextDocument.removeTextDocumentListener (mTextDocumentListener);}
    super.dispose();}


  protected abstract TextInputWidget createTextInputWidget (TextDocument document);


  // ==============================================================================================
  //   commit_text_changes
  // ==============================================================================================

  public void commitTextChanges() {
    // Cleared first so that afterwards it tells whether setText led to textChanged, which sets it
    // and syncs the document itself.
    mDidTextChange = false;
    final String _textToCommit = getCurrentText();
    // don't directly set text_documents text as this might go out of sync with the
    // property 'text' and never be updated to match, as 'text' wasn't changed. So rather change
    // the property text, which in turn will update the text_document and if the text was
    // actually changed (i.e. we're not triggered by a call to textChanged) then update its value
    // from the text_document
    setText (_textToCommit);
    // Reached when setText did not lead to textChanged, for example when the property already
    // equals the document text; the document is then compared with the property directly.
    if (!mDidTextChange) {
      updateTextInDocument();}}


  // ==============================================================================================
  //   text_document hooks
  // ==============================================================================================

  protected void aboutToDeleteText (int offset, int length) { }


  protected void deletedText (int offset,
                              int length)
  {
    // Skipped while updateTextInDocument rewrites the document, or its delete would commit the
    // emptied document, then its insert would commit again, back into the property.
    if (!mIsUpdatingTextDocument && shouldUpdateTextOnTheFly()) {
      commitTextChanges();}}


  protected void insertedText (int offset,
                               int length)
  {
    // Same guard as deletedText.
    if (!mIsUpdatingTextDocument && shouldUpdateTextOnTheFly()) {
      commitTextChanges();}}


  // ==============================================================================================
  //   focus_gained/focus_lost
  // ==============================================================================================

  @Override
  protected void focusGained() {
    super.focusGained();
    // Focus on this widget is passed on to the inner input widget.
    getTextInputWidget().requestFocus();}


  @Override
  protected void focusLost() {
    super.focusLost();
    // Losing focus commits the document text, which covers edits not committed on the fly.
    commitTextChanges();}


  // ==============================================================================================
  //   getTextInputWidget
  // ==============================================================================================

  public TextInputWidget getTextInputWidget() { return mTextInputWidget;}


  // ==============================================================================================
  //   style
  // ==============================================================================================

  @Override
  protected void
  styleChanged (TextInputStyle oldValue)
  {
    super.styleChanged (oldValue);
    TextInputStyle style = getStyle();
    // configureFromStyle also sets the style on the input widget; subclasses that override it can
    // add their own settings.
    mTextInputWidget.setStyle (style);
    configureFromStyle (style);}


  // ==============================================================================================
  //   TextEditable support
  // ==============================================================================================

  @Override
  public boolean canBeFocused() { return true;}


  @Override
  public void requestFocus() {
    // In touch interaction mode the input widget is not focused; any other top-level widget, or a
    // window not in touch mode, forwards the request.
    final TopLevelWidget _topLevelWidget = getTopLevelWidget();
    // no focus request when the window is in touch interaction mode
    if (_topLevelWidget instanceof WindowWidget) {
      final WindowWidget _windowWidget = (WindowWidget) _topLevelWidget;
      if (_windowWidget.getUserInteractionModeIsTouch()) {
        return;}}
    mTextInputWidget.requestFocus();}


  // ==============================================================================================
  //   configureFromStyle
  // ==============================================================================================

  protected void configureFromStyle (TextInputStyle style) {
    mTextInputWidget.setStyle (style);}


  // ==============================================================================================
  //   getCurrentText
  // ==============================================================================================

  @Override
  public String getCurrentText() {
    // Reads the whole document, from offset 0 over its full length.
    return getTextDocument().getText (0, getTextDocument().getLength());}


  // ==============================================================================================
  //   text_changed
  // ==============================================================================================

  @Override
  protected void
  textChanged (String oldValue)
  {
    super.textChanged (oldValue);
    // Tells a running commitTextChanges that the document has already been synced here.
    mDidTextChange = true;
    updateTextInDocument();}


  private void updateTextInDocument() {
    final String _textInDocument = getCurrentText();
    // Compares first so an equal document is left untouched and fires no delete or insert events.
    // E.g. property "hello", document "help": delete 0 to 4, then insert "hello" at 0.
    if (!mText.equals (_textInDocument)) {
      // Rewriting must not start while another rewrite of this widget is running.
      assert GuiToolkitCoreProject.nick (!mIsUpdatingTextDocument);
      mIsUpdatingTextDocument = true;
      // Delete is skipped when the document is already empty.
      if (mTextDocument.getLength() > 0) {
        mTextDocument.deleteText (0, mTextDocument.getLength());}
      mTextDocument.insertText (mText, 0);
      mIsUpdatingTextDocument = false;}}


  // ==============================================================================================
  //   TextEditable support
  // ==============================================================================================

  @Override
  public Object getTarget() { return (Object) getAutomatedValue (getTextAttribute());}


  // ==============================================================================================
  //   DATA
  // ==============================================================================================

  private TextInputWidget mTextInputWidget;
  /**
   * Set by textChanged and read by commitTextChanges to avoid syncing the document twice.
   */
  private boolean mDidTextChange;
  /**
   * True only while updateTextInDocument replaces the document content; the insert and delete
   * hooks check it.
   */
  private boolean mIsUpdatingTextDocument;

  /**
   * Forwards each document event to the matching protected hook so subclasses can override the
   * hooks; one instance is used for both add and remove, so removal finds it.
   */
  private final TextDocumentListener mTextDocumentListener = new TextDocumentListener() {
    @Override
    public void insertedText (int offset, int length) {
      TextWidget.this.insertedText (offset, length);}
    @Override
    public void deletedText (int offset, int length) {
      TextWidget.this.deletedText (offset, length);}
    @Override
    public void aboutToDeleteText (int offset, int length) {
      TextWidget.this.aboutToDeleteText (offset, length);}};}
