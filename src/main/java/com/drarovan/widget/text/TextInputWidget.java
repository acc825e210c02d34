/*
 * Implements the editing behaviour shared by text input widgets built on a TextDocument: cursor
 * and selection, the keyboard actions, clipboard, word and number selection, mouse and
 * drag-and-drop handling, and input-method composition. Edits always go to the document first, and
 * the document listener's insertedText/deletedText callbacks then shift the cursor, anchor and
 * composition range. Gaining focus starts a TextEditSession, which owns a caret blink timer, the
 * platform TextInputSession and a pre-paint hook. Losing focus asks the display to end that
 * session, and the display's textInputSessionFinished callback tears it down. Composition text is
 * stored inside the document between a tracked start and length, and most editing commands do
 * nothing while it exists. Subclasses supply sizes and the mapping between character offsets and
 * coordinates.
 */
package com.drarovan.widget.text;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Rectangle;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.adapt.BooleanNotValue;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.AboutToPaintHook;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.base.FocusState;
import com.drarovan.widget.base.FramePaintContext;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.InstalledPaintHook;
import com.drarovan.widget.base.LayoutScalingFactorListener;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.StandardEditingActionTypes;
import com.drarovan.widget.base.StandardItemSelectionActionTypes;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.TouchTappable;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.dnd.DragAndDropInteraction;
import com.drarovan.widget.dnd.DropLocation;
import com.drarovan.widget.event.DragEnterEvent;
import com.drarovan.widget.event.DragExitEvent;
import com.drarovan.widget.event.DragOverEvent;
import com.drarovan.widget.event.DropEvent;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.text.iface.ITextInputWidget;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;
import com.drarovan.windowing_system.TextLineRegionScreenLocationInfo;
import com.drarovan.windowing_system.TextRange;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.TimerTask;

/**
 * Abstract base class for text input widgets.
 */
public abstract class TextInputWidget extends TextInputWidgetBase
		implements ITextInputWidget, LayoutScalingFactorListener {
	/**
	 * A single static instance shared by every text input widget.
	 */
	public static final ShortcutContext CONTEXT = new ShortcutContext("text_input");

	protected TextInputWidget() {
	}

	/**
	 * Subclass constructors must call this with a non-null document. initWidget runs before the
	 * document properties are set up. Only undo and redo are registered here; the other editing
	 * actions are added in afterConstruction.
	 */
	protected final void initTextInputWidget(TextDocument textDocument) {
		assert nick(textDocument != null);

		initWidget();
		initTextInputWidgetProperties(textDocument);

		addAction(Action.create(StandardEditingActionTypes.UNDO, getUndoOperation()));
		addAction(Action.create(StandardEditingActionTypes.REDO, getRedoOperation()));
	}

	/**
	 * Binds each editing, cursor-movement and selection action type to its operation. The
	 * unselect-all action is the only one whose applicability is tied to state: it follows the
	 * has-selection attribute.
	 */
	@Override
	public void afterConstruction() {
		super.afterConstruction();

		addAction(Action.create(TextEditingActionTypes.DELETE_CHAR_TO_LEFT, getDeletePrevCharOperation()));
		addAction(Action.create(TextEditingActionTypes.DELETE_CHAR_TO_RIGHT, getDeleteOperation()));
		addAction(Action.create(StandardEditingActionTypes.CUT, getCutOperation()));
		addAction(Action.create(StandardEditingActionTypes.COPY, getCopyOperation()));
		addAction(Action.create(StandardEditingActionTypes.PASTE, getPasteOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_LEFT, getMoveCursorLeftOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_RIGHT, getMoveCursorRightOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_DOCUMENT,
				getMoveCursorToStartOfDocumentOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_DOCUMENT,
				getMoveCursorToEndOfDocumentOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_TO_START_OF_LINE,
				getMoveCursorToStartOfLineOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_TO_END_OF_LINE,
				getMoveCursorToEndOfLineOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_WORD_LEFT, getMoveCursorWordLeftOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_WORD_RIGHT, getMoveCursorWordRightOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_LEFT,
				getMoveCursorAndExtendSelectionLeftOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_RIGHT,
				getMoveCursorAndExtendSelectionRightOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_DOCUMENT,
				getMoveCursorAndExtendSelectionToStartOfDocumentOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_DOCUMENT,
				getMoveCursorAndExtendSelectionToEndOfDocumentOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_START_OF_LINE,
				getMoveCursorAndExtendSelectionToStartOfLineOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_TO_END_OF_LINE,
				getMoveCursorAndExtendSelectionToEndOfLineOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_LEFT,
				getMoveCursorAndExtendSelectionWordLeftOperation()));
		addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_WORD_RIGHT,
				getMoveCursorAndExtendSelectionWordRightOperation()));

		addAction(Action.create(StandardItemSelectionActionTypes.SELECT_ALL, getSelectAllOperation()));

		final Action unselectAllAction = Action.create(StandardItemSelectionActionTypes.UNSELECT_ALL,
				getClearSelectionOperation());
		this.automate(unselectAllAction.getIsApplicableAttribute(), getHasSelectionAttribute());
		addAction(unselectAllAction);
	}

	/**
	 * Optional and not called by afterConstruction. The action's applicability is bound to the
	 * negation of has-selection, so it is unavailable while text is selected.
	 */
	public void addStopEditingTextAction() {
		final Action action = Action.create(TextEditingActionTypes.STOP_EDITING_TEXT,
				getStopTextEditingOperation());
		this.automate(action.getIsApplicableAttribute(), new BooleanNotValue(getHasSelectionAttribute()));
		addAction(action);
	}

	@Override
	protected void focusStateChanged(FocusState oldValue) {
		super.focusStateChanged(oldValue);

		// Losing focus collapses the selection onto the cursor by moving the anchor there.
		if (mFocusState == FocusState.NOT_FOCUSED) {
			clearSelection();
		}
	}

	@Override
	public boolean canBeFocused() {
		// Read-only widgets cannot take focus, so no text edit session is started for them through
		// focus.
		return (!isReadOnly());
	}

	/** default implementation */
	public boolean isSingleLineInput() {
		// The base widget reports multi-line input; subclasses return true when they hold a single
		// line.
		return false;
	}

	@Override
	protected boolean wantsContextMenu() {
		return true;
	}

	@Override
	protected void doInvalidateLayout() {
		super.doInvalidateLayout();

		// A layout change can move the text on screen, so an active platform input session is told
		// its area changed.
		if (mTextEditSession != null) {
			mTextEditSession.mTextInputSession.areaOnScreenChanged();
		}
	}

	@Override
	protected void attachedToDisplay(ApplicationDisplay display) {
		super.attachedToDisplay(display);

		// The font is resolved only once the widget is attached; getFont and getFontExtents assert
		// attachment for this reason.
		mFont = getDisplay().getScaledFont(getFontStyle(), this);
		assert nick(mFont != null);

		mFontExtents = mFont.getFontExtents();
	}

	@Override
	public void layoutScalingFactorChanged(final TopLevelWidget topLevelWidget) {
		assert nick(topLevelWidget != null);

		// The scaled font depends on the layout scaling factor, so the font and its extents are
		// re-resolved and layout is redone.
		mFont = topLevelWidget.getDisplay().getScaledFont(getFontStyle(), this);
		mFontExtents = mFont.getFontExtents();

		invalidateLayout();
	}

	@Override
	protected void aboutToDetatchFromDisplay() {
		super.aboutToDetatchFromDisplay();
	}

	/**
	 * Size calculation is left to subclasses, which know whether they show one line or many.
	 */
	@Override
	protected abstract LongSize calculateMinimumSize();

	@Override
	protected abstract LongSize calculatePreferredSize();

	@Override
	protected abstract LongSize calculateMaximumSize();

	@Override
	protected void leftMarginChanged(int oldValue) {
		super.leftMarginChanged(oldValue);
		// Margins shift every text x position and change the measured widths, so layout must be
		// redone.
		invalidateLayout();
	}

	@Override
	protected void rightMarginChanged(int oldValue) {
		super.rightMarginChanged(oldValue);
		invalidateLayout();
	}

	public FontStyle getFontStyle() {
		// An explicit font style wins; when none is set (null), the theme style's font is used.
		if (mFontStyle != null)
			return mFontStyle;

		return getStyle().getFont();
	}

	public void setFontStyle(FontStyle fontStyle) {
		// Identity comparison; passing null reverts to the style font. When not attached, the font
		// is resolved later in attachedToDisplay.
		if (fontStyle != mFontStyle) {
			mFontStyle = fontStyle;

			if (isAttachedToADisplay()) {
				mFont = getTopLevelWidget().getDisplay().getScaledFont(getFontStyle(), this);
				mFontExtents = mFont.getFontExtents();

				invalidateLayout();
			}
		}
	}

	public ScaledFont getFont() {
		assert nick(isAttachedToADisplay());
		assert nick(mFont != null);

		return mFont;
	}

	public FontExtents getFontExtents() {
		assert nick(isAttachedToADisplay());
		assert nick(mFontExtents != null);

		return mFontExtents;
	}

	public int getLeftMarginPixels() {
		// Margins are held in device-independent units; the pixel value is truncated to an int.
		return (int) dipToPixel(getLeftMargin());
	}

	public int getRightMarginPixels() {
		return (int) dipToPixel(getRightMargin());
	}

	/**
	 * Measures a run of numChars '0' characters plus both margins. For example, numChars 3
	 * measures "000" via getWidthForText. Zero skips font measurement and returns the margins
	 * alone. A negative count makes the StringBuilder constructor throw.
	 */
	public long getWidthForChars(int numChars) {
		if (numChars == 0)
			return getLeftMarginPixels() + getRightMarginPixels();

		final StringBuilder s = new StringBuilder(numChars);
		for (int i = 0; i < numChars; ++i)
			s.append('0');

		final String text = s.toString();
		return getWidthForText(text);
	}

	/**
	 * Returns the caret boundary nearest to x, with x including the left margin. Each prefix
	 * text[0, i) is measured with the font, so every boundary reflects the whole prefix as laid
	 * out; this costs one measurement per character. Example: left margin 4, "ab", each glyph 10
	 * wide, so boundaries fall at 4, 14 and 24. x 8 gives 0 because it lies in the left half of
	 * 'a' (the midpoint counts as left). x 10 gives 1, and x 30 gives 2. Any x left of the margin
	 * gives 0.
	 */
	public int getCharIndexForX(final double x, final String text) {
		final ScaledFont font = getFont();
		final int leftMargin = getLeftMarginPixels();

		double previousLength = leftMargin;

		for (int i = 1; i <= text.length(); ++i) {
			final String s = text.substring(0, i);
			final TextExtents textExtents = font.getTextExtents(s);
			final double lengthToEndOfChar = leftMargin + textExtents.getAdvanceX();

			final double charWidth = lengthToEndOfChar - previousLength;

			if (x < lengthToEndOfChar) {
				final double posInChar = x - previousLength;
				if (posInChar <= charWidth / 2)
					return i - 1;

				return i;
			}

			previousLength = lengthToEndOfChar;
		}

		return text.length();
	}

	@Override
	public void undo() {
		// Undo and redo are blocked while read-only or while an input-method composition is stored
		// in the document.
		if (!isReadOnly() && !isComposing())
			getTextDocument().undo();
	}

	@Override
	public void redo() {
		if (!isReadOnly() && !isComposing())
			getTextDocument().redo();
	}

	public void insertText(String text, int pos) {
		// Goes straight to the document. The cursor and anchor are shifted afterwards by the
		// insertedText callback.
		if (!isReadOnly() && !isComposing())
			mTextDocument.insertText(text, pos);
	}

	public String getCurrentText() {
		assert nick(mTextDocument != null);

		// With assertions disabled, a missing document yields an empty string instead of a
		// failure.
		if (mTextDocument == null)
			return "";

		return mTextDocument.getText(0, mTextDocument.getLength());
	}

	public final void insertText(String text) {
		// insertedText shifts the cursor when the offset is at or before it, so the cursor ends up
		// after the inserted text.
		insertText(text, mCursorPosition);
	}

	/**
	 * Upper bound using the font's maximum advance. For example, 5 chars at a maximum advance of
	 * 7.2 gives ceil(36.0) = 36 plus both margins.
	 */
	public long getMaxWidthForChars(int numChars) {
		if (numChars == 0)
			return getLeftMarginPixels() + getRightMarginPixels();

		return (long) (getLeftMarginPixels() + getRightMarginPixels()) + (long) Math.ceil(
				getFontExtents().getMaxAdvanceX() * numChars);
	}

	/**
	 * Gives the x where single-line, tab-free text ends, including the left margin, rounded up.
	 * For example, an advance of 12.3 with margin 4 gives ceil(16.3) = 17. Empty text ends at the
	 * margin itself.
	 */
	public long getTextEndX(String text) {
		assert nick(text.indexOf('\n') == -1);
		assert nick(text.indexOf('\t') == -1);

		if (text.isEmpty())
			return getLeftMarginPixels();

		final ScaledFont font = getFont();
		final TextExtents extents = font.getTextExtents(text);

		return (long) Math.ceil(extents.getAdvanceX() + getLeftMarginPixels());
	}

	protected long getWidthForText(String text) {
		// Full width is the text end plus the right margin.
		return getTextEndX(text) + getRightMarginPixels();
	}

	@Override
	public void deletePrevChar() {
		// Backspace behaviour: a selection is deleted as a whole; otherwise the character before
		// the cursor is removed, and nothing happens at position 0.
		if (!isReadOnly() && !isComposing()) {
			if (mHasSelection)
				deleteText(getSelectionStart(), getSelectionEnd());
			else if (mCursorPosition > 0)
				deleteText(mCursorPosition - 1, mCursorPosition);
		}
	}

	@Override
	public void setSelectionAnchor(int value) {
		// The anchor is clamped to [0, length]. Without a document the call is ignored.
		if (mTextDocument != null)
			super.setSelectionAnchor(MathUtils.pinToRange(value, 0, mTextDocument.getLength()));
	}

	@Override
	public void clearSelection() {
		// Moving the anchor onto the cursor makes selectionAnchorChanged recompute has-selection
		// as false.
		setSelectionAnchor(mCursorPosition);
	}

	@Override
	public void copy() {
		final String selectedText = getSelectedText();
		final ApplicationDisplay display = getDisplay();

		assert nick(display != null);

		// An empty selection leaves the clipboard untouched. Copy works even when read-only.
		if (display != null && !selectedText.isEmpty())
			display.getDisplay().getClipboard().setText(selectedText);
	}

	@Override
	public void cut() {
		if (!isReadOnly() && !isComposing()) {
			// Copy runs first so the text reaches the clipboard before delete removes it from the
			// document.
			copy();
			delete();
		}
	}

	public int getTextLength() {
		// Returns 0 when no document is connected.
		return mTextDocument != null ? mTextDocument.getLength() : 0;
	}

	/**
	 * The selection is an ordered range whatever its direction: anchor 7 with cursor 3 gives start
	 * 3 and end 7.
	 */
	public int getSelectionStart() {
		return Math.min(mSelectionAnchor, mCursorPosition);
	}

	public int getSelectionEnd() {
		return Math.max(mSelectionAnchor, mCursorPosition);
	}

	/**
	 * Returns an empty string with no selection or after disposal. Document getText takes an
	 * offset and a length, hence end minus start.
	 */
	public String getSelectedText() {
		if (mHasSelection && !hasBeenDisposed()) {
			final int selectionStart = getSelectionStart();
			final int selectionEnd = getSelectionEnd();
			assert nick(selectionEnd > selectionStart);
			return getTextDocument().getText(selectionStart, selectionEnd - selectionStart);
		} else
			return "";
	}

	@Override
	public void delete() {
		// Forward delete: removes the selection if there is one, else the character right of the
		// cursor, and does nothing at the end of the text.
		if (!isReadOnly() && !isComposing()) {
			if (mHasSelection)
				deleteText(getSelectionStart(), getSelectionEnd());
			else {
				if (mCursorPosition < getTextDocument().getLength())
					deleteText(mCursorPosition, mCursorPosition + 1);
			}
		}
	}

	@Override
	public void setCursorPosition(int value) {
		// Collapses any selection to the new position and scrolls it into view.
		moveCursor(value, false, true);
	}

	/**
	 * While composing, only setCompositionText may move the cursor, which it signals through
	 * mIsUpdatingCompositionText; other calls are ignored. The position is clamped, so -5 becomes
	 * 0 and 100 becomes 10 in a 10-char document. While composing, the anchor always follows the
	 * cursor, so no selection can form; checkInvariant requires this. The anchor is set before the
	 * cursor so the cursor change sees the final anchor when has-selection is recomputed.
	 */
	public void moveCursor(int position, boolean extendSelection, boolean makeCursorVisible) {
		if (isComposing() && !mTextEditSession.mIsUpdatingCompositionText)
			return;

		final int validPosition = MathUtils.pinToRange(position, 0, mTextDocument.getLength());

		if (!extendSelection || isComposing())
			doSetSelectionAnchor(validPosition);

		doSetCursorPosition(validPosition);

		if (makeCursorVisible)
			makeCursorVisible();
	}

	public void makeCursorVisible() {
		// Cursor bounds come from the layout-dependent getCharTopLeftPos, so layout is brought up
		// to date before scrolling.
		GUIApplication.getInstance().ensureValidLayout();
		makeVisible(getCursorBounds());
	}

	public final void moveCursor(int position, boolean extendSelection) {
		moveCursor(position, extendSelection, true);
	}

	@Override
	protected void cursorPositionChanged(int oldValue) {
		super.cursorPositionChanged(oldValue);

		// Has-selection is always derived from anchor versus cursor, never set independently.
		doSetHasSelection(mSelectionAnchor != mCursorPosition);

		if (isShown()) {
			// With a plain caret, only the old and new caret rectangles are repainted. With a
			// selection, or during a document edit where the text itself changed, the whole widget
			// is repainted.
			if (!mHasSelection && !mIsTextBeingEdited) {
				repaint(getCursorBounds(oldValue).expandToLongRectangle());
				repaint(getCursorBounds().expandToLongRectangle());
			} else
				repaint();
		}

		// Keeps the platform input method informed so its candidate window can follow the caret.
		if (mTextEditSession != null)
			mTextEditSession.mTextInputSession.cursorPositionChanged();
	}

	@Override
	protected void selectionAnchorChanged(int oldValue) {
		super.selectionAnchorChanged(oldValue);

		doSetHasSelection(mSelectionAnchor != mCursorPosition);

		// Only repaints while a selection exists; when a selection disappears, hasSelectionChanged
		// does the repaint.
		if (mHasSelection)
			repaint();
	}

	@Override
	protected void hasSelectionChanged(boolean oldValue) {
		super.hasSelectionChanged(oldValue);

		repaint();
	}

	@Override
	public void moveCursorLeft() {
		// With a selection, Left collapses to its start instead of moving one character.
		if (mHasSelection)
			moveCursor(getSelectionStart(), false);
		else
			moveCursorLeft(false);
	}

	public void moveCursorLeft(boolean extendSelection) {
		// At position 0 there is nothing to the left, so the call is a no-op.
		if (mCursorPosition > 0)
			moveCursor(mCursorPosition - 1, extendSelection);
	}

	@Override
	public void moveCursorRight() {
		// With a selection, Right collapses to its end.
		if (mHasSelection)
			moveCursor(getSelectionEnd(), false);
		else
			moveCursorRight(false);
	}

	public void moveCursorRight(boolean extendSelection) {
		// At the end of the document the call is a no-op.
		if (mCursorPosition < getTextDocument().getLength())
			moveCursor(mCursorPosition + 1, extendSelection);
	}

	@Override
	public void stopTextEditing() {
		// Dropping focus ends the edit session through focusLost.
		loseFocus();
	}

	@Override
	public void moveCursorToEndOfDocument() {
		moveCursorToEndOfDocument(false);
	}

	public void moveCursorToEndOfDocument(boolean extendSelection) {
		moveCursor(mTextDocument.getLength(), extendSelection);
	}

	public int getEndOfLine(int offset) {
		// The base treats the whole document as one line; the offset is unused here.
		return getTextDocument().getLength();
	}

	@Override
	public void moveCursorToEndOfLine() {
		moveCursorToEndOfLine(false);
	}

	public void moveCursorToEndOfLine(boolean extendSelection) {
		moveCursor(getEndOfLine(mCursorPosition), extendSelection);
	}

	@Override
	public void moveCursorWordRight() {
		moveCursorWordRight(false);
	}

	public void moveCursorWordRight(boolean extendSelection) {
		moveCursor(getStartOfWordAfter(mCursorPosition), extendSelection);
	}

	@Override
	public void moveCursorToStartOfDocument() {
		moveCursorToStartOfDocument(false);
	}

	public void moveCursorToStartOfDocument(boolean extendSelection) {
		moveCursor(0, extendSelection);
	}

	@Override
	public void moveCursorAndExtendSelectionLeft() {
		moveCursorLeft(true);
	}

	@Override
	public void moveCursorAndExtendSelectionRight() {
		moveCursorRight(true);
	}

	@Override
	public void moveCursorAndExtendSelectionToStartOfDocument() {
		moveCursorToStartOfDocument(true);
	}

	@Override
	public void moveCursorAndExtendSelectionToEndOfDocument() {
		moveCursorToEndOfDocument(true);
	}

	@Override
	public void moveCursorAndExtendSelectionToStartOfLine() {
		moveCursorToStartOfLine(true);
	}

	@Override
	public void moveCursorAndExtendSelectionToEndOfLine() {
		moveCursorToEndOfLine(true);
	}

	@Override
	public void moveCursorAndExtendSelectionWordLeft() {
		moveCursorWordLeft(true);
	}

	@Override
	public void moveCursorAndExtendSelectionWordRight() {
		moveCursorWordRight(true);
	}

	public int getStartOfLine(int offset) {
		// As with getEndOfLine, the whole document counts as one line.
		return 0;
	}

	@Override
	public void moveCursorToStartOfLine() {
		moveCursorToStartOfLine(false);
	}

	public void moveCursorToStartOfLine(boolean extendSelection) {
		moveCursor(getStartOfLine(mCursorPosition), extendSelection);
	}

	@Override
	public void moveCursorWordLeft() {
		moveCursorWordLeft(false);
	}

	public void moveCursorWordLeft(boolean extendSelection) {
		moveCursor(getStartOfWordBefore(mCursorPosition), extendSelection);
	}

	/**
	 * Scans left from position - 1, skipping separators until a word char is found, then continues
	 * to the first separator and returns the index after it. Example "ab cd": position 5 gives 3.
	 * Position 3 skips the space, walks "ab" and reaches the start, giving 0.
	 */
	public int getStartOfWordBefore(int position) {
		if (position == 0)
			return 0;

		boolean foundWordChar = false;

		for (int i = position - 1; i >= 0; --i) {
			final int c = mTextDocument.getChar(i);

			if (!isWordChar(c)) {
				if (foundWordChar)
					return i + 1;
			} else
				foundWordChar = true;
		}

		return 0;
	}

	/**
	 * The scan begins at position + 1, so the char at position is never examined. It returns the
	 * first word char that follows a separator, else the length. Example "ab cd": position 0 gives
	 * 3.
	 */
	public int getStartOfWordAfter(int position) {
		final int length = mTextDocument.getLength();
		boolean foundNonWordChar = false;

		for (int i = position + 1; i < length; ++i) {
			final int c = mTextDocument.getChar(i);

			if (!isWordChar(c))
				foundNonWordChar = true;
			else if (foundNonWordChar)
				return i;
		}

		return length;
	}

	/**
	 * Anything that is neither whitespace nor one of the listed punctuation marks counts as a word
	 * char, so letters, digits, '_', '#', '=' and '&' all qualify.
	 */
	private boolean isWordChar(int c) {
		if (Character.isWhitespace(c))
			return false;

		final char[] delimiters = { '.', ',', '@', '!', ':', ';', '(', ')', '[', ']', '{', '}', '+', '-', '*', '/',
				'\\', '"', '\'', '<', '>', '?', '%' };

		for (char d : delimiters) {
			if (c == d)
				return false;
		}

		return true;
	}

	/**
	 * Same scan as getStartOfWordBefore, using number chars instead of word chars.
	 */
	public int getStartOfNumberBefore(int position) {
		if (position == 0)
			return 0;

		boolean foundNumberChar = false;

		for (int i = position - 1; i >= 0; --i) {
			final int c = mTextDocument.getChar(i);

			if (!isNumberChar(c)) {
				if (foundNumberChar)
					return i + 1;
			} else
				foundNumberChar = true;
		}

		return 0;
	}

	/**
	 * Same scan as getStartOfWordAfter, using number chars.
	 */
	public int getStartOfNumberAfter(int position) {
		final int length = mTextDocument.getLength();
		boolean foundNonNumberChar = false;

		for (int i = position + 1; i < length; ++i) {
			final int c = mTextDocument.getChar(i);

			if (!isNumberChar(c))
				foundNonNumberChar = true;
			else if (foundNonNumberChar)
				return i;
		}

		return length;
	}

	private boolean isNumberChar(int c) {
		if (Character.isWhitespace(c))
			return false;

		// Character.isDigit also accepts digits from other scripts.
		if (Character.isDigit(c))
			return true;

		// Besides digits, a number may contain a decimal point, plus and minus signs (ASCII and
		// the Unicode minus sign) and the infinity sign.
		final char[] numberChars = { '.', '+', '-', '\u2212', '\u221E' };

		for (char d : numberChars) {
			if (c == d)
				return true;
		}

		return false;
	}

	/**
	 * Finds both the word span and the number span around the clicked char and selects the longer
	 * one, with ties going to the word. Example "x=-3.5" clicked at '3' (index 3): the word span
	 * is 3..4 because '-' and '.' are delimiters, while the number span is 2..6. So "-3.5" is
	 * selected, with the anchor at 2 and the cursor at 6. A position at or past the end matches
	 * neither span and selects nothing.
	 */
	public void selectWordOrNumber(int posInDocument) {
		if (isComposing())
			return;

		final boolean clickedInWordChar = posInDocument < mTextDocument.getLength() ?
				isWordChar(mTextDocument.getChar(posInDocument)) :
				false;

		final boolean clickedInNumberChar = posInDocument < mTextDocument.getLength() ?
				isNumberChar(mTextDocument.getChar(posInDocument)) :
				false;

		int startOfWord = 0;
		int endOfWord = 0;

		int startOfNumber = 0;
		int endOfNumber = 0;

		if (clickedInWordChar) {
			// If the previous char already ends the span, the clicked char is the start; otherwise
			// the left scan finds it.
			if (posInDocument > 0 && !isWordChar(mTextDocument.getChar(posInDocument - 1)))
				startOfWord = posInDocument;
			else
				startOfWord = getStartOfWordBefore(posInDocument);

			if (posInDocument >= mTextDocument.getLength())
				endOfWord = posInDocument;
			else {
				endOfWord = posInDocument + 1;

				while (endOfWord < mTextDocument.getLength() && isWordChar(mTextDocument.getChar(endOfWord)))
					++endOfWord;
			}
		}

		if (clickedInNumberChar) {
			if (posInDocument > 0 && !isNumberChar(mTextDocument.getChar(posInDocument - 1)))
				startOfNumber = posInDocument;
			else
				startOfNumber = getStartOfNumberBefore(posInDocument);

			if (posInDocument >= mTextDocument.getLength())
				endOfNumber = posInDocument;
			else {
				endOfNumber = posInDocument + 1;

				while (endOfNumber < mTextDocument.getLength() && isNumberChar(mTextDocument.getChar(endOfNumber)))
					++endOfNumber;
			}
		}

		// endOfNumber > 0 marks that a number span was found, since a found span ends at
		// posInDocument + 1 or later.
		if (endOfNumber > 0 && endOfNumber - startOfNumber > endOfWord - startOfWord) {
			moveCursor(startOfNumber, false);
			moveCursor(endOfNumber, true);
		} else if (endOfWord > 0) {
			moveCursor(startOfWord, false);
			moveCursor(endOfWord, true);
		}
	}

	@Override
	protected DoubleClickAction getDoubleClickAction(final double x, final double y, final Modifiers modifiers,
			final InputDevice inputDevice) {
		assert nick(getTextDocument() != null);

		// Null means no double-click behaviour: read-only, composing, or no document.
		if (getTextDocument() == null || isReadOnly() || isComposing())
			return null;

		final int posInDocument = getCharIndexAt(x, y);

		// Double-clicking past the last character does nothing, because there is no char to select
		// around.
		if (posInDocument >= getTextDocument().getLength())
			return null;

		// The offset is captured at click time, not re-read when the action runs.
		return new DoubleClickAction("Select word", e -> selectWordOrNumber(posInDocument));
	}

	@Override
	public void paste() {
		if (!isReadOnly() && !isComposing()) {
			final String text = getDisplay().getClipboard().getContents().getText();

			// A null clipboard text means there is no text content to paste.
			if (text != null)
				paste(text);
		}
	}

	public void paste(String text) {
		// Routing through textTyped makes pasted text replace the selection, just like typing.
		textTyped(text);
	}

	@Override
	public void selectAll() {
		if (isComposing())
			return;

		// The anchor is placed at 0 first, then the cursor moves to the end while extending, so
		// the view scrolls to the end.
		setSelectionAnchor(0);
		moveCursorToEndOfDocument(true);
	}

	@Override
	public void selectLine() {
		if (isComposing())
			return;

		// In the base class this spans the whole document, because start and end of line are the
		// document bounds.
		final int startOfLine = getStartOfLine(mCursorPosition);
		final int endOfLine = getEndOfLine(mCursorPosition);

		setSelectionAnchor(startOfLine);
		moveCursor(endOfLine, true);
	}

	@Override
	public void selectWord() {
		if (isComposing())
			return;

		selectWordOrNumber(mCursorPosition);
	}

	/**
	 * endPos is exclusive and converted to offset plus length for the document. Empty or inverted
	 * ranges are ignored when assertions are off.
	 */
	public void deleteText(int startPos, int endPos) {
		if (!isReadOnly() && !isComposing()) {
			assert nick(endPos > startPos);
			if (endPos <= startPos)
				return;

			mTextDocument.deleteText(startPos, endPos - startPos);
		}
	}

	public abstract int getCharIndexAt(double x, double y);

	public abstract DoublePoint getCharTopLeftPos(int offset);

	@Override
	protected void focusGained() {
		super.focusGained();

		// Only editable widgets get a session, matching the preconditions asserted in
		// startTextEditSession.
		if (!isReadOnly())
			startTextEditSession();
	}

	@Override
	protected void focusLost() {
		if (mTextEditSession != null)
			stopTextEditSession();

		// Repaints so the caret and focus visuals are redrawn in the unfocused state.
		repaint();

		super.focusLost();
	}

	/**
	 * Callers must be on the event thread with no session yet, and the widget must be shown,
	 * focused and editable. The Target adapter is how the platform input method reads and edits
	 * this widget.
	 */
	private void startTextEditSession() {
		assert nick(isEventDispatchThread());
		assert nick(mTextEditSession == null);
		assert nick(isShown());
		assert nick(getFocusState() == FocusState.FOCUSED);
		assert nick(!isReadOnly());

		mTextEditSession = new TextEditSession(this, new Target());

		assert nick(mTextEditSession != null);
	}

	private void blinkCursor() {
		assert nick(isEventDispatchThread());

		// The caret rectangle is repainted whenever the widget is shown, even when unfocused and
		// the visibility flag was not toggled.
		if (isShown()) {
			if (mFocusState == FocusState.FOCUSED) {
				assert nick(mTextEditSession != null);
				if (mTextEditSession != null)
					mTextEditSession.mCursorVisible = !mTextEditSession.mCursorVisible;
			}

			repaint(getCursorBounds().expandToLongRectangle());
		}
	}

	/**
	 * Does not clear mTextEditSession itself. It asks the display to end the platform session, and
	 * that is expected to call textInputSessionFinished before returning, which the final
	 * assertion checks.
	 */
	private void stopTextEditSession() {
		assert nick(isEventDispatchThread());
		assert nick(mTextEditSession != null);

		if (mTextEditSession != null)
			getDisplay().getDisplay().endTextInputSession(mTextEditSession.mTextInputSession);

		assert nick(mTextEditSession == null);
	}

	private void textEditSessionFinished() {
		assert nick(isEventDispatchThread());
		assert nick(mTextEditSession != null);

		// Any pending composition is cancelled while the session still exists, because isComposing
		// reads it.
		if (isComposing())
			mTextEditSession.mTextInputSession.cancelComposition();

		// Stops the blink timer and paint hook before the session is dropped.
		mTextEditSession.finished();
		mTextEditSession = null;

		repaint();
	}

	@Override
	public boolean wantsToLoseFocusWhenMouseClickedOutside() {
		return true;
	}

	@Override
	protected MouseInteraction determineMouseInteraction(final MouseButton button, final double x, final double y,
			final Modifiers modifiers, final int priorClickCount) {
		// Only plain clicks with the selection button are handled here, and only when editable or
		// selectable while read-only; everything else goes to the superclass.
		if ((isReadOnly() && !canBeSelectedWhenReadOnly()) || button != MouseButton.SELECTION || !modifiers.equals(
				Modifiers.NONE))
			return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);

		if (isComposing()) {
			final int pos = getCharIndexAt(x, y);
			// A click outside [start, end] of the composition cancels it; a click inside leaves
			// it. In both cases the cursor does not move.
			final boolean shouldCancel = pos < getCompositionTextStart() || pos > getCompositionTextEnd();

			return new ClickWhileComposingMouseInteraction(shouldCancel);
		}

		return new SetCursorPosHandler();
	}

	@Override
	public DropLocation getDropLocation(final double x, final double y, final ClipboardContents dragData) {
		if (isReadOnly() || isComposing())
			return null;

		// Accepts drags carrying a local String, which is what this widget's own drags provide, or
		// a text/plain provider. Drops are refused while read-only or composing.
		if (dragData.hasLocalObject(String.class) || dragData.hasDataProvider("text/plain"))
			return new TextDropLocation();

		return super.getDropLocation(x, y, dragData);
	}

	/**
	 * Replaces the selection with the text and scrolls to the caret. Input is ignored while
	 * hidden, read-only or composing.
	 */
	protected void textTyped(String text) {
		assert nick(!text.isEmpty());
		assert nick(!isComposing());

		if (isReadOnly() || isComposing() || !isShown())
			return;

		if (mHasSelection) {
			delete();
			assert nick(!mHasSelection);
		}

		insertText(text);

		makeCursorVisible();
	}

	/**
	 * Composition text is kept in the document. The first call inserts it at the cursor and
	 * records its start. Later calls replace the old composition text in place, skipping the
	 * document edit when the text is identical. Example: start 5, old "ab", new "abc" with cursor
	 * offset 3 deletes 2 chars at 5, inserts "abc" at 5, sets length 3 and puts the cursor at 8.
	 */
	protected void setCompositionText(String compositionText, int cursorOffsetInMarkedText, int replaceStart,
			int replaceLength) {
		assert nick(isEventDispatchThread());
		assert nick(mTextEditSession != null);
		assert nick(cursorOffsetInMarkedText >= 0 && cursorOffsetInMarkedText <= compositionText.length());
		assert nick(replaceStart >= 0 && replaceStart <= compositionText.length());
		assert nick(replaceLength >= 0);

		if (isReadOnly() || !isShown() || mTextEditSession == null)
			return;

		// A selection is deleted first, since a composition never coexists with a selection.
		if (mHasSelection) {
			assert nick(!isComposing());
			delete();
		}

		assert nick(!mHasSelection);

		// While this flag is set, insertedText and deletedText leave the composition range alone,
		// because this method sets it itself; the flag also lets moveCursor act during
		// composition.
		mTextEditSession.mIsUpdatingCompositionText = true;

		// Counted in code points rather than UTF-16 units, so a surrogate pair counts once.
		final int compositionTextLength = (int) compositionText.codePoints().count();

		if (isComposing()) {
			boolean compositionTextChanged = true;

			if (mTextEditSession.mCompositionTextLength == compositionTextLength) {
				final String currentCompositionText = mTextDocument.getText(mTextEditSession.mCompositionTextStart,
						compositionTextLength);

				if (currentCompositionText.equals(compositionText))
					compositionTextChanged = false;
			}

			if (compositionTextChanged) {
				if (mTextEditSession.mCompositionTextLength > 0) {
					mTextDocument.deleteText(mTextEditSession.mCompositionTextStart,
							mTextEditSession.mCompositionTextLength);
				}

				mTextDocument.insertText(compositionText, mTextEditSession.mCompositionTextStart);
			}

			assert nick(isComposing());
		} else {
			mTextEditSession.mIsComposing = true;
			mTextEditSession.mCompositionTextStart = mCursorPosition;
			mTextDocument.insertText(compositionText, mCursorPosition);
		}

		mTextEditSession.mCompositionTextLength = compositionTextLength;
		// The replace range is stored relative to the composition start;
		// getCompositionReplaceStart turns it into a document offset.
		mTextEditSession.mCompositionReplaceStart = replaceStart;
		mTextEditSession.mCompositionReplaceLength = replaceLength;

		assert nick(mTextEditSession.mCompositionTextLength >= 0);
		assert nick(mTextEditSession.mCompositionTextLength == compositionText.codePoints().count());

		// The cursor is placed relative to the composition start, and the anchor follows because
		// extendSelection is false.
		moveCursor(mTextEditSession.mCompositionTextStart + cursorOffsetInMarkedText, false);

		assert nick(isComposing());
		assert nick(
				mTextEditSession.mCompositionTextStart >= 0 && mTextEditSession.mCompositionTextStart <= mTextDocument.getLength());
		assert nick(mTextEditSession.mCompositionTextStart +
				mTextEditSession.mCompositionTextLength >= 0 && mTextEditSession.mCompositionTextStart +
				mTextEditSession.mCompositionTextLength <= mTextDocument.getLength());

		mTextEditSession.mIsUpdatingCompositionText = false;
	}

	public final boolean isComposing() {
		assert nick(isEventDispatchThread());
		// True only while a session exists and it has marked composition text active.
		return (mTextEditSession != null && mTextEditSession.mIsComposing);
	}

	public void cancelComposition() {
		assert nick(isEventDispatchThread());

		assert nick(isComposing());
		assert nick(mTextEditSession != null);

		// Cancellation goes through the platform session rather than editing the document
		// directly.
		if (mTextEditSession != null)
			mTextEditSession.mTextInputSession.cancelComposition();
	}

	public final int getCompositionTextStart() {
		assert nick(isEventDispatchThread());
		assert nick(isComposing());
		assert nick(mTextEditSession.mCompositionTextStart >= 0);
		assert nick(mTextEditSession.mCompositionTextLength >= 0);

		final int start = mTextEditSession.mCompositionTextStart;

		assert nick(start >= 0 && start <= mTextDocument.getLength());

		return start;
	}

	public final int getCompositionTextLength() {
		assert nick(isEventDispatchThread());
		assert nick(isComposing());
		assert nick(mTextEditSession.mCompositionTextStart >= 0);
		assert nick(mTextEditSession.mCompositionTextLength >= 0);

		final int length = mTextEditSession.mCompositionTextLength;

		assert nick(length >= 0);
		assert nick(length <= mTextDocument.getLength() - mTextEditSession.mCompositionTextStart);

		return length;
	}

	public final int getCompositionTextEnd() {
		assert nick(isEventDispatchThread());
		assert nick(isComposing());
		assert nick(mTextEditSession.mCompositionTextStart >= 0);
		assert nick(mTextEditSession.mCompositionTextLength >= 0);

		final int end = mTextEditSession.mCompositionTextStart + mTextEditSession.mCompositionTextLength;

		assert nick(end >= 0 && end <= mTextDocument.getLength());

		return end;
	}

	/**
	 * Converts the stored relative replace start into an absolute document offset.
	 */
	public final int getCompositionReplaceStart() {
		assert nick(isEventDispatchThread());
		assert nick(isComposing());
		assert nick(mTextEditSession.mCompositionTextStart >= 0);
		assert nick(mTextEditSession.mCompositionTextLength >= 0);

		final int start = mTextEditSession.mCompositionTextStart + mTextEditSession.mCompositionReplaceStart;

		assert nick(start >= 0 && start <= mTextDocument.getLength());

		return start;
	}

	public final int getCompositionReplaceLength() {
		assert nick(isEventDispatchThread());
		assert nick(isComposing());
		assert nick(mTextEditSession.mCompositionTextStart >= 0);
		assert nick(mTextEditSession.mCompositionTextLength >= 0);

		final int length = mTextEditSession.mCompositionReplaceLength;

		assert nick(length >= 0);
		assert nick(length <= mTextDocument.getLength() - mTextEditSession.mCompositionReplaceStart);

		return length;
	}

	public final int getCompositionReplaceEnd() {
		assert nick(isEventDispatchThread());
		assert nick(isComposing());
		assert nick(mTextEditSession.mCompositionTextStart >= 0);
		assert nick(mTextEditSession.mCompositionTextLength >= 0);

		// Built from the absolute replace start plus the replace length.
		final int end = getCompositionReplaceStart() + getCompositionReplaceLength();

		assert nick(end >= 0 && end <= mTextDocument.getLength());

		return end;
	}

	@Override
	protected void connectToTextDocument(TextDocument textDocument) {
		super.connectToTextDocument(textDocument);

		// The listener is attached after the superclass connects and removed before it
		// disconnects, mirroring each other.
		textDocument.addTextDocumentListener(mListener);
	}

	@Override
	protected void disconnectFromTextDocument(TextDocument textDocument) {
		textDocument.removeTextDocumentListener(mListener);

		super.disconnectFromTextDocument(textDocument);
	}

	/**
	 * An insertion at or before the cursor shifts it. For example, cursor 4 with 3 chars inserted
	 * at 4 gives 7, while an insertion at 6 leaves it at 4. An insertion at or before the
	 * composition start moves that start; one inside or at its end lengthens the composition.
	 * mIsTextBeingEdited makes cursorPositionChanged repaint the whole widget.
	 */
	protected void insertedText(final int offset, final int length) {
		assert nick(!mIsTextBeingEdited);
		mIsTextBeingEdited = true;

		if (offset <= mCursorPosition)
			doSetCursorPosition(mCursorPosition + length);

		if (offset <= mSelectionAnchor)
			doSetSelectionAnchor(mSelectionAnchor + length);

		if (isComposing() && !mTextEditSession.mIsUpdatingCompositionText) {
			if (offset <= mTextEditSession.mCompositionTextStart)
				mTextEditSession.mCompositionTextStart += length;
			else if (offset <= mTextEditSession.mCompositionTextStart + mTextEditSession.mCompositionTextLength) {
				mTextEditSession.mCompositionTextLength += length;
			}
		}

		mIsTextBeingEdited = false;

		repaint();
	}

	/**
	 * A cursor inside (offset, offset + length] moves to offset, and one beyond that range moves
	 * left by length. Example: deleting 3 chars at 2 moves cursor 4 to 2, cursor 5 to 2 and cursor
	 * 8 to 5. The anchor and both ends of the composition range are adjusted the same way, so a
	 * deletion covering the whole composition leaves it with length 0.
	 */
	protected void deletedText(final int offset, final int length) {
		assert nick(!mIsTextBeingEdited);
		mIsTextBeingEdited = true;

		if (mCursorPosition > offset && mCursorPosition <= offset + length)
			doSetCursorPosition(offset);
		else if (mCursorPosition >= offset + length)
			doSetCursorPosition(mCursorPosition - length);

		if (mSelectionAnchor >= offset && mSelectionAnchor <= offset + length)
			doSetSelectionAnchor(offset);
		else if (mSelectionAnchor >= offset + length)
			doSetSelectionAnchor(mSelectionAnchor - length);

		if (isComposing() && !mTextEditSession.mIsUpdatingCompositionText) {
			int markedTextOffset = mTextEditSession.mCompositionTextStart;
			int markedTextEndOffset = mTextEditSession.mCompositionTextStart + mTextEditSession.mCompositionTextLength;

			assert nick(markedTextEndOffset > markedTextOffset);

			if (markedTextOffset > offset && markedTextOffset <= offset + length)
				markedTextOffset = offset;
			else if (markedTextOffset >= offset + length)
				markedTextOffset -= length;

			if (markedTextEndOffset > offset && markedTextEndOffset <= offset + length)
				markedTextEndOffset = offset;
			else if (markedTextEndOffset >= offset + length)
				markedTextEndOffset -= length;

			assert nick(markedTextEndOffset >= markedTextOffset);

			mTextEditSession.mCompositionTextStart = markedTextOffset;
			mTextEditSession.mCompositionTextLength = markedTextEndOffset - markedTextOffset;
		}

		mIsTextBeingEdited = false;

		repaint();
	}

	public final DoubleRectangle getCursorBounds() {
		return getCursorBounds(mCursorPosition);
	}

	protected int getCursorWidth() {
		// A fixed width of 2, not scaled with dipToPixel.
		return 2;
	}

	protected int getCursorHeight() {
		return (int) getFontExtents().getHeight();
	}

	/**
	 * The caret is shifted left by one dip in pixels so it straddles the char boundary, and x is
	 * clamped into [0, width - 2 * margin]. Example: margin 2 and width 100 turn char x 1 into -1
	 * and clamp it to 0, and char x 101 becomes 99, clamped to 96.
	 */
	public final DoubleRectangle getCursorBounds(int cursorOffset) {
		final DoublePoint cursorTopLeft = getCharTopLeftPos(cursorOffset);
		final long margin = dipToPixel(1L);
		final double x = MathUtils.pinToRange(cursorTopLeft.getX() - margin, 0.0, Math.max(0L, getWidth() - 2L * margin));

		return new DoubleRectangle(x, cursorTopLeft.getY(), getCursorWidth(), getCursorHeight());
	}

	protected void paintCursor(GraphicsOutput g) {
		// Drawn only during a session and in the visible blink phase, clipped to the current clip
		// bounds.
		if (mTextEditSession != null && mTextEditSession.mCursorVisible) {
			Rectangle cursorBounds = getCursorBounds();
			cursorBounds.setToIntersection(g.getLongClipBounds());

			if (!cursorBounds.isEmpty()) {
				g.rectangle(cursorBounds);
				g.setColor(getStyle().getCursorColor().getColor(this));
				g.fill();
			}
		}
	}

	/**
	 * Draws a white line from startX to endX at height y, to mark the composition replace range.
	 */
	protected void paintCompositionReplaceRangeUnderline(GraphicsOutput g, double startX, double endX, double y) {
		assert nick(isComposing());

		g.setColor(Color.WHITE);
		g.moveTo(startX, y);
		g.lineTo(endX, y);
		g.stroke();
	}

	@Override
	protected boolean wantsStandardContextMenuItems() {
		return true;
	}

	/**
	 * Lives from focus gain until the platform session ends. Its pre-paint hook compares the
	 * widget's screen position and visible area with the last values. When either changed, for
	 * example after scrolling or moving the window, it notifies the platform session. The
	 * constructor records the starting values so an unchanged first frame sends nothing.
	 */
	private class TextEditSession implements AboutToPaintHook {
		public TextEditSession(final TextInputWidget widget, final Target target) {
			mCursorBlinkTask = GUIApplication.getInstance().scheduleTimerTask(widget::blinkCursor,
					0L,
					300L);

			mTextInputSession = widget.getDisplay().getDisplay().startTextInputSession(target);
			mPaintHook = InstalledPaintHook.installWindowHook(this, widget);

			mLastVisibleArea = getVisibleArea();
			mLastPositionOnScreen = getPositionOnScreen();
		}

		/**
		 * Stops only the timer and the paint hook; the platform session is ended by the display.
		 */
		public void finished() {
			mCursorBlinkTask.cancel();
			mPaintHook.uninstall();
		}

		@Override
		public void aboutToPaint(FramePaintContext context) {
			final LongPoint positionOnScreen = getPositionOnScreen();
			final LongRectangle visibleArea = getVisibleArea();

			if (!positionOnScreen.equals(mLastPositionOnScreen) || !visibleArea.equals(mLastVisibleArea)) {
				mLastPositionOnScreen = positionOnScreen;
				mLastVisibleArea = visibleArea;
				mTextInputSession.areaOnScreenChanged();
			}
		}

		private TextInputSession mTextInputSession;

		/**
		 * mIsComposing marks an active composition, and mCompositionTextStart is its absolute
		 * document offset.
		 */
		private boolean mIsComposing;
		private int mCompositionTextStart;
		private int mCompositionTextLength;
		/**
		 * The replace start is relative to mCompositionTextStart.
		 */
		private int mCompositionReplaceStart;
		private int mCompositionReplaceLength;
		/**
		 * True only while setCompositionText runs.
		 */
		private boolean mIsUpdatingCompositionText;

		private boolean mCursorVisible = true;
		private final TimerTask mCursorBlinkTask;
		private LongRectangle mLastVisibleArea;
		private LongPoint mLastPositionOnScreen;
		private final InstalledPaintHook mPaintHook;
	}

	/**
	 * Adapter through which the platform input method queries and edits the widget. Each method
	 * asserts it runs on the event thread.
	 */
	private class Target implements TextInputTarget {
		Target() {
		}

		@Override
		public TopLevelWindowHandle getWindowHandle() {
			assert nick(isEventDispatchThread());
			return getTopLevelWidget().getWindowHandle();
		}

		@Override
		public boolean isComposing() {
			assert nick(isEventDispatchThread());
			return TextInputWidget.this.isComposing();
		}

		@Override
		public TextRange getCompositionTextRange() {
			assert nick(isEventDispatchThread());

			// Returns null, not an empty range, when nothing is being composed.
			if (TextInputWidget.this.isComposing())
				return new TextRange(getCompositionTextStart(), getCompositionTextLength());

			return null;
		}

		@Override
		public TextRange getSelectedRange() {
			assert nick(isEventDispatchThread());

			final int cursorPosition = TextInputWidget.this.getCursorPosition();

			// Returns null when there is no selection, rather than an empty range at the cursor.
			if (TextInputWidget.this.getHasSelection()) {
				final int selectionAnchor = TextInputWidget.this.getSelectionAnchor();

				final int start = Math.min(selectionAnchor, cursorPosition);
				final int end = Math.max(selectionAnchor, cursorPosition);

				final int length = end - start;

				assert nick(length > 0);

				if (length > 0)
					return new TextRange(start, length);
			}

			return null;
		}

		@Override
		public void setCompositionText(String markedText, int cursorOffsetInMarkedText, int replaceStart,
				int replaceLength) {
			assert nick(isEventDispatchThread());
			TextInputWidget.this.setCompositionText(markedText, cursorOffsetInMarkedText, replaceStart, replaceLength);
			assert nick(TextInputWidget.this.isComposing());
		}

		@Override
		public int getCharOffsetAtScreenPosition(double screenX, double screenY) {
			assert nick(isEventDispatchThread());

			// Converts screen coordinates to widget coordinates; -1 means the point lies outside
			// the visible area.
			final LongPoint positionOnScreen = TextInputWidget.this.getPositionOnScreen();
			final double x = screenX - positionOnScreen.getX();
			final double y = screenY - positionOnScreen.getY();

			final LongRectangle visibleArea = TextInputWidget.this.getVisibleArea();

			if (visibleArea.containsPoint(x, y))
				return TextInputWidget.this.getCharIndexAt(x, y);

			return -1;
		}

		@Override
		public LongRectangle getCursorAreaOnScreen(int cursorOffset) {
			assert nick(isEventDispatchThread());
			assert nick(cursorOffset >= 0 && cursorOffset <= TextInputWidget.this.getTextLength());

			// The offset is clamped to the text length before measuring.
			final DoubleRectangle cursorBounds = TextInputWidget.this.getCursorBounds(
					MathUtils.pinToRange(cursorOffset, 0, TextInputWidget.this.getTextLength()));

			final LongRectangle visibleArea = TextInputWidget.this.getVisibleArea();
			final LongPoint positionOnScreen = TextInputWidget.this.getPositionOnScreen();

			// When the caret is scrolled out of view, a caret-sized rectangle at the visible
			// area's top-left is reported, so input method windows stay near the widget.
			// Coordinates are truncated to longs.
			if (!visibleArea.intersects(cursorBounds)) {
				return new LongRectangle(positionOnScreen.getX() + visibleArea.getX(),
						positionOnScreen.getY() + visibleArea.getY(),
						TextInputWidget.this.getCursorWidth(),
						TextInputWidget.this.getCursorHeight());
			} else {

				return new LongRectangle(positionOnScreen.getX() + (long) cursorBounds.getX(),
						positionOnScreen.getY() + (long) cursorBounds.getY(),
						(long) cursorBounds.getWidth(),
						(long) cursorBounds.getHeight());
			}
		}

		@Override
		public TextLineRegionScreenLocationInfo getTextLineRegionScreenLocationInfo(final int offset, final int length) {
			assert nick(isEventDispatchThread());

			final DoublePoint topLeftPos = TextInputWidget.this.getCharTopLeftPos(offset);

			final LongRectangle visibleArea = TextInputWidget.this.getVisibleArea();
			final LongPoint positionOnScreen = TextInputWidget.this.getPositionOnScreen();

			long x;
			long y;
			long width;

			// If the first char is not visible, the whole visible width from its top-left is
			// reported. Otherwise the region runs from the char to the right edge of the visible
			// area. In both cases the height is one caret height and length does not affect the
			// geometry.
			if (!visibleArea.containsPoint(topLeftPos)) {
				x = visibleArea.getX();
				y = visibleArea.getY();
				width = visibleArea.getWidth();
			} else {
				x = (long) topLeftPos.getX();
				y = (long) topLeftPos.getY();
				width = visibleArea.getX2() - x;
			}

			final long height = TextInputWidget.this.getCursorHeight();

			return new TextLineRegionScreenLocationInfo(
					new LongRectangle(positionOnScreen.getX() + x, positionOnScreen.getY() + y, width, height),
					offset,
					length);
		}

		@Override
		public int getCursorOffset() {
			assert nick(isEventDispatchThread());
			return TextInputWidget.this.mCursorPosition;
		}

		@Override
		public void insertText(String text) {
			assert nick(isEventDispatchThread());

			// Committed text first removes the marked text from the document, then goes in as
			// typed text, replacing any selection.
			cancelComposing();
			assert nick(!TextInputWidget.this.isComposing());

			TextInputWidget.this.textTyped(text);
		}

		/**
		 * Requires a live session. The deletion runs while mIsComposing is still true and the
		 * update flag is off, so deletedText adjusts the cursor and composition range before the
		 * flag is cleared.
		 */
		@Override
		public void cancelComposing() {
			if (isComposing() && TextInputWidget.this.mTextEditSession.mCompositionTextLength > 0) {
				TextInputWidget.this.mTextDocument.deleteText(TextInputWidget.this.mTextEditSession.mCompositionTextStart,
						TextInputWidget.this.mTextEditSession.mCompositionTextLength);
			}

			TextInputWidget.this.mTextEditSession.mIsComposing = false;
			assert nick(!isComposing());
		}

		@Override
		public boolean cancelTextInput() {
			// Returns whether a handler was set; without one the request is reported as not
			// handled.
			if (TextInputWidget.this.mCancelTextInputRunnable != null) {
				TextInputWidget.this.mCancelTextInputRunnable.run();
				return true;
			} else
				return false;
		}

		@Override
		public void textInputSessionFinished() {
			textEditSessionFinished();
		}
	}

	/**
	 * Used for clicks while composing. It cancels the composition when the interaction starts if
	 * the click was outside the composed text, and never moves the cursor.
	 */
	private class ClickWhileComposingMouseInteraction extends MouseInteraction {

		public ClickWhileComposingMouseInteraction(final boolean shouldCancel) {
			mShouldCancel = shouldCancel;
		}

		@Override
		protected void interactionStarted() {
			super.interactionStarted();

			if (mShouldCancel && TextInputWidget.this.mTextEditSession != null)
				TextInputWidget.this.mTextEditSession.mTextInputSession.cancelComposition();
		}

		@Override
		public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers) {
			return GUIApplication.TEXT_CURSOR;
		}

		private final boolean mShouldCancel;
	}

	/**
	 * A press outside the selection places the cursor, and dragging then extends the selection
	 * without scrolling. A press inside the selection arms drag-and-drop instead; if the button is
	 * released without a drag, the selection collapses at the release point. A touch tap takes
	 * focus and places the cursor.
	 */
	private class SetCursorPosHandler extends DragAndDropInteraction implements TouchTappable {
		protected SetCursorPosHandler() {
		}

		@Override
		public void touchTapped(final PointerReleasedEvent event) {
			requestFocus();

			final int newCursorPos = getCharIndexAt(event.getX(), event.getY());
			moveCursor(newCursorPos, false, true);
		}

		@Override
		public MouseCursorStyle getMouseCursorStyle(double x, double y, Modifiers modifiers) {
			return GUIApplication.TEXT_CURSOR;
		}

		@Override
		public String getClickDescription(double x, double y, Modifiers modifiers) {
			return GUIApplication.i18n("mouse.set_text_cursor.desc");
		}

		@Override
		public String getDragDescription(double x, double y, Modifiers modifiers) {
			if (getSelectionEnd() > getSelectionStart())
				return GUIApplication.i18n("mouse.drag_text.desc");
			else
				return null;
		}

		@Override
		protected void interactionStarted() {
			super.interactionStarted();
			// Reset for every interaction so that state from an earlier drag does not carry over.
			mIsFirstPress = true;
			mPressedInSelectedText = false;
		}

		@Override
		public void mouseButtonPressed(final MouseButtonPressedEvent event) {
			super.mouseButtonPressed(event);

			// Only the first press of an interaction places the cursor; later presses in the same
			// interaction do not.
			if (mIsFirstPress) {
				mIsFirstPress = false;

				final int newCursorPos = getCharIndexAt(event.getX(), event.getY());
				assert nick(newCursorPos >= 0 && newCursorPos <= getTextDocument().getLength());

				if (getHasSelection()) {
					final int selectionStart = getSelectionStart();
					final int selectionEnd = getSelectionEnd();

					// The bounds are inclusive, so pressing exactly on a selection edge counts as
					// inside.
					if (newCursorPos >= selectionStart && newCursorPos <= selectionEnd)
						mPressedInSelectedText = true;
				}

				if (!mPressedInSelectedText)
					moveCursor(newCursorPos, false, true);
			}
		}

		@Override
		protected boolean canBeginDragAndDrop(MouseMovedEvent event) {
			return mPressedInSelectedText;
		}

		@Override
		public void mouseMoved(final MouseMovedEvent event) {
			super.mouseMoved(event);

			if (!mPressedInSelectedText) {
				final int newCursorPos = getCharIndexAt(event.getX(), event.getY());
				assert nick(newCursorPos >= 0 && newCursorPos <= getTextDocument().getLength());
				moveCursor(newCursorPos, true, false);
			}
		}

		@Override
		public void mouseButtonReleased(final MouseButtonReleasedEvent event) {
			if (mPressedInSelectedText) {
				final int newCursorPos = getCharIndexAt(event.getX(), event.getY());
				assert nick(newCursorPos >= 0 && newCursorPos <= getTextDocument().getLength());
				moveCursor(newCursorPos, false);
			}

			super.mouseButtonReleased(event);
		}

		@Override
		protected void addDragData(LocalClipboardContents data) {
			// The selected text is offered as a local String, which getDropLocation accepts.
			data.addLocalObject(TextInputWidget.this.getSelectedText());
		}

		private boolean mIsFirstPress = true;
		private boolean mPressedInSelectedText;
	}

	/**
	 * Two drop locations are equal when they belong to the same widget, regardless of the drop
	 * point.
	 */
	private class TextDropLocation implements DropLocation {
		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;

			if (obj == null || obj.getClass() != getClass())
				return false;

			final TextDropLocation other = (TextDropLocation) obj;
			return getWidget() == other.getWidget();
		}

		@Override
		public Widget getWidget() {
			return TextInputWidget.this;
		}

		@Override
		public DropAction dropped(DropEvent event) {
			// With no selection, the drop point sets the cursor. With a selection, paste goes
			// through textTyped, so the dropped text replaces the selection. The result is always
			// COPY.
			if (!mHasSelection) {
				final int newCursorPos = getCharIndexAt(event.getX(), event.getY());
				assert nick(newCursorPos >= 0 && newCursorPos <= getTextDocument().getLength());
				moveCursor(newCursorPos, false);
			}

			final String text = event.getClipboardContents().getText();
			paste(text);

			return DropAction.COPY;
		}

		@Override
		public DropAction draggedOver(DragOverEvent event) {
			// Takes focus so the caret appears, and the caret tracks the pointer while there is no
			// selection.
			requestFocus();

			if (!mHasSelection) {
				final int newCursorPos = getCharIndexAt(event.getX(), event.getY());
				assert nick(newCursorPos >= 0 && newCursorPos <= getTextDocument().getLength());
				moveCursor(newCursorPos, false);
			}

			return DropAction.COPY;
		}

		@Override
		public void dragExited(DragExitEvent event) {
			// Returns focus to whichever widget had it when the drag entered.
			if (mPrevFocusWidget != null)
				mPrevFocusWidget.requestFocus();
		}

		@Override
		public void dragEntered(DragEnterEvent event) {
			// Remembers the focused widget so dragExited can restore it.
			mPrevFocusWidget = getTopLevelWidget().getFocusedWidget();
		}

		private Widget mPrevFocusWidget;
	}

	/**
	 * Forwards document changes to the widget's adjusters; the notice sent before deletion is not
	 * needed.
	 */
	private final TextDocumentListener mListener = new TextDocumentListener() {
		@Override
		public void insertedText(int offset, int length) {
			TextInputWidget.this.insertedText(offset, length);
		}

		@Override
		public void aboutToDeleteText(int offset, int length) {
		}

		@Override
		public void deletedText(int offset, int length) {
			TextInputWidget.this.deletedText(offset, length);
		}
	};

	/**
	 * Used by Target.cancelTextInput; null means cancel requests are reported as not handled.
	 */
	public Runnable getCancelTextInputRunnable() {
		return mCancelTextInputRunnable;
	}

	public void setCancelTextInputRunnable(Runnable cancelTextInputRunnable) {
		mCancelTextInputRunnable = cancelTextInputRunnable;
	}

	/**
	 * Asserts that the cursor and anchor lie in [0, length] and that has-selection matches anchor
	 * != cursor. While composing, it also asserts there is no selection, the composition start is
	 * in range and the cursor lies within the composed text.
	 */
	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();

		assert nick(mCursorPosition >= 0);
		assert nick(mCursorPosition <= getTextDocument().getLength());
		assert nick(mSelectionAnchor >= 0);
		assert nick(mSelectionAnchor <= getTextDocument().getLength());
		assert nick(mHasSelection == (mSelectionAnchor != mCursorPosition));

		assert nick(isComposing() ? !mHasSelection : true);
		assert nick(isComposing() ? mTextEditSession.mCompositionTextStart >= 0 : true);
		assert nick(
				isComposing() ? mTextEditSession.mCompositionTextStart <= getTextDocument().getLength() : true);
		assert nick(isComposing() ?
				mCursorPosition >= mTextEditSession.mCompositionTextStart &&
						mCursorPosition <= mTextEditSession.mCompositionTextStart + mTextEditSession.mCompositionTextLength :
				true);
	}

	/**
	 * True only during insertedText and deletedText, which also assert it is not already set.
	 */
	private boolean mIsTextBeingEdited;
	private FontStyle mFontStyle;
	private ScaledFont mFont;
	private FontExtents mFontExtents;
	/**
	 * Non-null from startTextEditSession until textEditSessionFinished, so only while an editable
	 * widget is focused.
	 */
	private TextEditSession mTextEditSession;
	private Runnable mCancelTextInputRunnable;
}
