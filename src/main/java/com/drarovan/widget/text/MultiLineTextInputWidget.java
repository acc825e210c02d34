/*
 * Implements a multi-line text editor widget that splits its document into display lines. Lines
 * break at newline characters and, when word wrapping is on, also where text would exceed the
 * widget width; they are kept as a list of start and end offsets sorted by start. The list is
 * rebuilt lazily: edits, resizes, margin, scale and wrap changes mark it invalid, and updateLines
 * recomputes it during layout, on resize, or before a position query that needs it.
 * Offset-to-line, line-to-pixel and pixel-to-offset conversions, vertical cursor movement,
 * selection painting and text painting all read that list, with lines numbered from 1 and each one
 * line height tall. Inserts without newlines in unwrapped mode patch the offsets in place instead
 * of rebuilding.
 */
package com.drarovan.widget.text;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.string.CodePointBuffer;
import com.drarovan.base.string.IntCodePointBuffer;
import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.StringValue;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.TextExtents;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.base.FocusState;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.text.iface.IMultiLineTextInputWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.TextEditorStyle;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiLineTextInputWidget extends MultiLineTextInputWidgetBase implements IMultiLineTextInputWidget {

   /**
    * Shortcut context for this widget, chained to the single-line text input context passed as its
    * second argument.
    */
   public static final ShortcutContext CONTEXT =
      new ShortcutContext("multi_line_text_input", TextInputWidget.CONTEXT);

   /**
    * Construction runs in a fixed order: the protected constructor, document binding and property
    * setup, then afterConstruction, which registers the line-based actions, and finally an
    * invariant check under assertions.
    */
   public static MultiLineTextInputWidget create(TextDocument textDocument) {
      final MultiLineTextInputWidget object = new MultiLineTextInputWidget();
      object.initMultiLineTextInputWidget(textDocument);
      object.afterConstruction();
      assert GuiToolkitCoreProject.nick(object.isInvariantValid());
      return object;
   }

   public static MultiLineTextInputWidget create(String text) {
      return create(new DefaultTextDocument(text));
   }

   /**
    * Read-only variant whose height policy follows the preferred size, which
    * calculatePreferredSize derives as line count times line height.
    */
   public static MultiLineTextInputWidget createReadOnly(String text) {
      final MultiLineTextInputWidget widget = MultiLineTextInputWidget.create(new DefaultTextDocument(text));
      widget.setIsReadOnly(true);
      widget.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
      return widget;
   }

   /**
    * Same as the String variant but backed by a StringValue document.
    */
   public static MultiLineTextInputWidget createReadOnly(StringValue text) {
      final MultiLineTextInputWidget widget = MultiLineTextInputWidget.create(new StringValueTextDocument(text));
      widget.setIsReadOnly(true);
      widget.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
      return widget;
   }

   public static MultiLineTextInputWidget create() {
      return create(new DefaultTextDocument(100));
   }

   protected MultiLineTextInputWidget() {
   }

   /**
    * Binds the document through the base text input initialisation before the multi-line
    * properties are set up.
    */
   protected final void initMultiLineTextInputWidget(TextDocument textDocument) {
      super.initTextInputWidget(textDocument);
      initMultiLineTextInputWidgetProperties();
   }

   @Override
   public void afterConstruction() {
      // Adds the newline, vertical cursor movement and vertical selection-extending action types
      // on top of the inherited actions.
      super.afterConstruction();
      addAction(Action.create(TextEditingActionTypes.INSERT_NEW_LINE, getEnterOperation()));
      addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_UP, getMoveCursorUpOperation()));
      addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_DOWN, getMoveCursorDownOperation()));
      addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_UP,
         getMoveCursorAndExtendSelectionUpOperation()));
      addAction(Action.create(TextEditingActionTypes.MOVE_CURSOR_AND_EXTEND_SELECTION_DOWN,
         getMoveCursorAndExtendSelectionDownOperation()));
   }

   @Override
   public void listShortcutContexts(List<ShortcutContext> contexts) {
      // Adds this widget's context before the inherited ones, so it is listed first.
      contexts.add(CONTEXT);
      super.listShortcutContexts(contexts);
   }

   @Override
   protected void cursorPositionChanged(int oldValue) {
      super.cursorPositionChanged(oldValue);
      // While lines are invalid the cursor line and column are left stale; updateLines refreshes
      // them once it has rebuilt the list.
      if (mAreLinesValid) {
         updateCursorLineAndColumn();
      }
   }

   private void updateCursorLineAndColumn() {
      assert GuiToolkitCoreProject.nick(mAreLinesValid);
      final int line = getLineForOffset(mCursorPosition);
      doSetCursorLine(line);
      final int column = mCursorPosition - getLineStartOffset(line) + 1;
      doSetCursorColumn(column);
   }

   @Override
   public TextEditorStyle getStyle() {
      // Falls back to the theme's default text editor style when no style was set on the widget.
      return (TextEditorStyle) (mStyle == null ? getWidgetTheme().getTextEditorStyles().getDefault() : mStyle);
   }

   @Override
   public void makeCursorVisible() {
      // Lines are rebuilt first so that the inherited handling works from current line positions.
      updateLines();
      super.makeCursorVisible();
   }

   public int getLineForOffset(int offset) {
      assert GuiToolkitCoreProject.nick(offset >= 0 && offset <= mTextDocument.getLength());
      assert GuiToolkitCoreProject.nick(mAreLinesValid);
      int index = Collections.binarySearch(mLines, new Line(offset, offset));
      int lineNumber;
      if (index < 0) {
         index = -index - 1;
         // The offset lies after the start of every line, so it belongs to the last one.
         if (index == mLines.size()) {
            lineNumber = mLines.size();
         } else {
            final int lineEnd = mLines.get(index).mEndOffset;
            if (lineEnd >= offset) {
               lineNumber = index;
            } else {
               lineNumber = index + 1;
            }
         }
      } else {
         lineNumber = index + 1;
      }
      assert GuiToolkitCoreProject.nick(lineNumber >= 1 && lineNumber <= getLineCount());
      assert GuiToolkitCoreProject.nick(getLineStartOffset(lineNumber) <= offset);
      assert GuiToolkitCoreProject.nick(getLineEndOffset(lineNumber) >= offset);
      return lineNumber;
   }

   /**
    * Never below 1 once built, since updateLines always appends a final line.
    */
   public int getLineCount() {
      assert GuiToolkitCoreProject.nick(mAreLinesValid);
      return mLines.size();
   }

   public int getLineStartOffset(int line) {
      assert GuiToolkitCoreProject.nick(mAreLinesValid);
      assert GuiToolkitCoreProject.nick(line >= 1 && line <= getLineCount());
      // Line numbers are 1-based while the list is 0-based.
      return mLines.get(line - 1).mStartOffset;
   }

   @Override
   public int getStartOfLine(int offset) {
      final int line = getLineForOffset(offset);
      return getLineStartOffset(line);
   }

   @Override
   public int getEndOfLine(int offset) {
      final int line = getLineForOffset(offset);
      return getLineEndOffset(line);
   }

   public int getLineEndOffset(int line) {
      assert GuiToolkitCoreProject.nick(mAreLinesValid);
      assert GuiToolkitCoreProject.nick(line >= 1 && line <= getLineCount());
      return mLines.get(line - 1).mEndOffset;
   }

   public int getLineForY(double y) {
      // Rows have a fixed height, and the result is clamped so points above or below the text map
      // to the first or last line: with a line height of 20, y = 45 gives floor(2.25) + 1 = 3.
      return MathUtils.pinToRange((int) Math.floor(y / getLineHeight()) + 1, 1, getLineCount());
   }

   public long getLineStartY(int line) {
      assert GuiToolkitCoreProject.nick(line >= 1);
      return getLineHeight() * (line - 1);
   }

   @Override
   protected void attachedToDisplay(ApplicationDisplay display) {
      super.attachedToDisplay(display);
      // Line height is the rounded font height plus the style's line spacing converted to pixels;
      // it is computed here because font metrics come from the attached display.
      mLineHeight = (int) (Math.round(getFontExtents().getHeight()) + dipToPixel(getStyle().getLineSpacing()));
      updateLines();
   }

   @Override
   public void layoutScalingFactorChanged(TopLevelWidget topLevelWidget) {
      super.layoutScalingFactorChanged(topLevelWidget);
      // Scaling changes the pixel sizes of the font and spacing, so the height is recomputed and
      // the lines, whose wrap points and widths are measured in pixels, are marked for a rebuild.
      mLineHeight = (int) (Math.round(getFontExtents().getHeight()) + dipToPixel(getStyle().getLineSpacing()));
      invalidateLines();
   }

   public int getLineHeight() {
      // Only meaningful while attached, since mLineHeight is set when attaching and on scale
      // changes.
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
      return mLineHeight;
   }

   /**
    * Text between the line's start and end offsets, without the terminating newline.
    */
   public String getLineText(int lineNumber) {
      assert GuiToolkitCoreProject.nick(mAreLinesValid);
      assert GuiToolkitCoreProject.nick(lineNumber >= 1 && lineNumber <= getLineCount());
      final int startOffset = getLineStartOffset(lineNumber);
      final int endOffset = getLineEndOffset(lineNumber);
      return mTextDocument.getText(startOffset, endOffset - startOffset);
   }

   /**
    * Column is a 0-based character count into the line here; column 0 maps to the left margin, and
    * any other column to the end X of the text before it.
    */
   public double getXForColumn(int column, int line) {
      assert GuiToolkitCoreProject.nick(mAreLinesValid);
      if (column == 0) {
         return getLeftMarginPixels();
      } else {
         final String textToColumn = getLineText(line).substring(0, column);
         return getTextEndX(textToColumn);
      }
   }

   /**
    * The colour comes from the first character of the line in a ColoredTextDocument; for other
    * documents the result is null and paintLine uses the normal text colour.
    */
   public Color getLineColor(int lineNumber) {
      if (mTextDocument instanceof ColoredTextDocument) {
         final ColoredTextDocument ctd = (ColoredTextDocument) mTextDocument;
         assert GuiToolkitCoreProject.nick(mAreLinesValid);
         assert GuiToolkitCoreProject.nick(lineNumber >= 1 && lineNumber <= getLineCount());
         final int startOffset = getLineStartOffset(lineNumber);
         return ctd.getColorAtOffset(startOffset);
      } else {
         return null;
      }
   }

   @Override
   public DoublePoint getCharTopLeftPos(int offset) {
      updateLines();
      final int line = getLineForOffset(offset);
      final double y = getLineStartY(line);

      final String lineText = getLineText(line);
      final int offsetInLine = offset - getLineStartOffset(line);
      assert GuiToolkitCoreProject.nick(offsetInLine >= 0 && offsetInLine <= lineText.length());
      final String textToOffset = offsetInLine < lineText.length() ? lineText.substring(0, offsetInLine) : lineText;
      final double x = getTextEndX(textToOffset);
      return new DoublePoint(x, y);
   }

   @Override
   public void setBounds(long x, long y, long width, long height) {
      // The old width is read before the base call updates it, so a width change can be detected.
      final long oldWidth = getWidth();
      super.setBounds(x, y, width, height);
      // Only word-wrapped lines depend on the width; without wrapping a resize keeps the lines.
      if (width != oldWidth && mShouldWordWrap) {
         invalidateLines();
      }
      // Rebuilds here so lines match the new bounds; updateLines still returns early when the
      // width is zero with wrapping on.
      if (!mAreLinesValid) {
         updateLines();
      }

   }

   @Override
   protected void leftMarginChanged(int oldValue) {
      // Margins change the usable width that wrapping and line positions depend on, so the lines
      // are rebuilt.
      super.leftMarginChanged(oldValue);
      invalidateLines();
   }

   @Override
   protected void rightMarginChanged(int oldValue) {
      // Same reasoning as for the left margin.
      super.rightMarginChanged(oldValue);
      invalidateLines();
   }

   @Override
   protected LongSize calculateMinimumSize() {
      // Without wrapping the width is the widest measured line; with wrapping it follows the
      // configured character count. In both cases the height comes from getHeightForLineCount.
      if (!mShouldWordWrap) {
         return new LongSize(mMaxLineWidth, getHeightForLineCount());
      } else {
         return new LongSize(calculateMinimumWidth(), getHeightForLineCount());
      }
   }

   @Override
   protected LongSize calculatePreferredSize() {
      if (!mShouldWordWrap) {
         return new LongSize(mMaxLineWidth, getHeightForLineCount());
      } else {
         return new LongSize(calculatePreferredWidth(), getHeightForLineCount());
      }
   }

   @Override
   protected LongSize calculateMaximumSize() {
      // Unwrapped text imposes no upper size; wrapped text caps only the width.
      if (!mShouldWordWrap) {
         return new LongSize(Long.MAX_VALUE, Long.MAX_VALUE);
      } else {
         return new LongSize(calculateMaximumWidth(), Long.MAX_VALUE);
      }
   }

   protected long calculateMinimumWidth() {
      assert GuiToolkitCoreProject.nick(mShouldWordWrap);
      return getWidthForChars(mMinCharWidth);
   }

   protected long calculatePreferredWidth() {
      assert GuiToolkitCoreProject.nick(mShouldWordWrap);
      return getWidthForChars(mPreferredCharWidth);
   }

   protected long calculateMaximumWidth() {
      assert GuiToolkitCoreProject.nick(mShouldWordWrap);
      // A maximum character width of 0 means no width cap.
      return mMaxCharWidth == 0 ? Long.MAX_VALUE : getWidthForChars(mMaxCharWidth);
   }

   @Override
   protected void minCharWidthChanged(int oldValue) {
      super.minCharWidthChanged(oldValue);
      // Character-count widths feed the size only when wrapping, so layout is invalidated only
      // then.
      if (mShouldWordWrap) {
         invalidateLayout();
      }
   }

   @Override
   public void setPreferredCharWidth(int value) {
      assert GuiToolkitCoreProject.nick(value >= 0);
      super.setPreferredCharWidth(value);
   }

   @Override
   protected void preferredCharWidthChanged(int oldValue) {
      super.preferredCharWidthChanged(oldValue);
      if (mShouldWordWrap) {
         invalidateLayout();
      }
   }

   @Override
   protected void maxCharWidthChanged(int oldValue) {
      super.maxCharWidthChanged(oldValue);
      if (mShouldWordWrap) {
         invalidateLayout();
      }
   }

   @Override
   public void enter() {
      // During input-method composition Enter is left to the composition, so no newline is
      // inserted.
      if (isComposing()) {
         return;
      }
      textTyped("\n");
   }

   @Override
   public void moveCursor(int position, boolean extendSelection, boolean makeCursorVisible) {
      super.moveCursor(position, extendSelection, makeCursorVisible);
      // A cursor move made through this method ends a run of vertical moves, so the next up or
      // down move measures a fresh x position.
      mLastCursorMoveWasUpOrDown = false;
   }

   @Override
   public void moveCursorUp() {
      moveCursorUp(false);
   }

   public void moveCursorUp(boolean extendSelection) {
      moveCursorByLines(-1, extendSelection);
   }

   @Override
   public void moveCursorDown() {
      moveCursorDown(false);
   }

   public void moveCursorDown(boolean extendSelection) {
      moveCursorByLines(1, extendSelection);
   }

   @Override
   public void moveCursorAndExtendSelectionUp() {
      moveCursorUp(true);
   }

   @Override
   public void moveCursorAndExtendSelectionDown() {
      moveCursorDown(true);
   }

   private void moveCursorByLines(int lines, boolean extendSelection) {
      final int newLine = MathUtils.pinToRange(mCursorLine + lines, 1, getLineCount());
      if (newLine != mCursorLine) {
         if (!mLastCursorMoveWasUpOrDown) {
            mCursorXToPreserveWhenMovingCursorUpOrDown = getCharTopLeftPos(mCursorPosition).getX();
         }

         final String lineText = getLineText(newLine);
         // The remembered x is turned into a character index within the target line's text, then
         // offset by the line start.
         final int charIndexForX = getCharIndexForX(mCursorXToPreserveWhenMovingCursorUpOrDown, lineText);
         final int lineStartOffset = getLineStartOffset(newLine);
         final int newOffset = lineStartOffset + charIndexForX;
         assert GuiToolkitCoreProject.nick(newOffset <= getLineEndOffset(newLine));
         moveCursor(newOffset, extendSelection);

         // Set after moving, since the three-argument moveCursor override clears it.
         mLastCursorMoveWasUpOrDown = true;
      }
      assert GuiToolkitCoreProject.nick(mCursorLine == newLine);
   }

   @Override
   protected void shouldWordWrapChanged(boolean oldValue) {
      // Wrapping changes every break, so the lines are dropped and rebuilt right away rather than
      // at the next layout.
      super.shouldWordWrapChanged(oldValue);
      invalidateLines();
      updateLines();
   }

   @Override
   public int getCharIndexAt(double x, double y) {
      // y picks the line, clamped to existing lines, and x then picks the character within that
      // line's text.
      final int line = getLineForY(y);
      final int startOffset = getLineStartOffset(line);

      final String lineText = getLineText(line);
      final int charIndexInLine = getCharIndexForX(x, lineText);
      return startOffset + charIndexInLine;
   }

   private long getHeightForLineCount() {
      // Height of all lines when they are known; before the first build it keeps the current
      // height, at least 1, so layout never gets a zero height.
      return mAreLinesValid && !mLines.isEmpty() ?
         (long) getLineHeight() * mLines.size() :
         Math.max(1, getHeight());
   }

   /**
    * Rebuilds the line list from the document in one pass. It returns early when detached, when
    * wrapping with zero width, or when lines are already valid, so callers can invoke it freely.
    * Each newline ends a line at its own offset, and the next line starts one past it. The final
    * segment is always appended, so an empty document yields one line [0,0] and a trailing newline
    * yields an empty last line. Afterwards layout is invalidated and the cursor line and column
    * are refreshed.
    */
   private void updateLines() {
      if (!isAttachedToADisplay()) {
         return;
      }
      final long width = getWidth();
      if (width == 0 && mShouldWordWrap) {
         return;
      }
      if (mAreLinesValid) {
         return;
      }
      // The widest glyph advance bounds any run of characters, so a line no longer than
      // minCharsOnLine cannot overflow and needs no measuring. With width 300, margins 10 and 10
      // and an advance of 14, 280 / 14 gives 20 characters; Math.max keeps it at least 1 when the
      // margins take up the width.
      final long maxCharWidth = (long) Math.ceil(getFontExtents().getMaxAdvanceX());
      final long minCharsOnLine = Math.max(1, (width - getLeftMarginPixels() - getRightMarginPixels()) / maxCharWidth);
      final int oldLineCount = mLines.size();
      final CodePointBuffer currentLineText = new IntCodePointBuffer(200);
      mLines.clear();
      assert GuiToolkitCoreProject.nick(mTextDocument != null);

      if (mTextDocument != null) {
         int lineStartOffset = 0;
         final int length = mTextDocument.getLength();
         long maxLineWidth = 0;
         // Each offset holds one character read with getChar, so index i in currentLineText
         // corresponds to offset lineStartOffset + i.
         for (int offset = 0; offset < length; ++offset) {
            final int c = mTextDocument.getChar(offset);
            if (c == '\n') {
               assert GuiToolkitCoreProject.alex(getTextDocument().getText(lineStartOffset, offset - lineStartOffset)
                  .indexOf('\n') == -1);
               final Line line = new Line(lineStartOffset, offset);
               mLines.add(line);
               lineStartOffset = offset + 1;
               // The finished line is measured only when its upper-bound width could beat the
               // widest line so far, which avoids text measurement for short lines.
               if (!mShouldWordWrap && getMaxWidthForChars(currentLineText.length()) > maxLineWidth) {
                  final long currentLineWidth = getWidthForText(currentLineText.toString());
                  maxLineWidth = Math.max(maxLineWidth, currentLineWidth);
               }
               currentLineText.clear();
            } else {
               currentLineText.append(c);
               // Cheap checks come first: the line must exceed the guaranteed-fit length and its
               // upper-bound width must exceed the widget width before the exact text width is
               // measured.
               if (mShouldWordWrap && currentLineText.length() > minCharsOnLine) {
                  if (getMaxWidthForChars(currentLineText.length()) > width) {
                     final long currentLineWidth = getWidthForText(currentLineText.toString());
                     if (currentLineWidth > width) {
                        // Break the line after the last non-word character
                        for (int i = currentLineText.length() - 1; i > 0; --i) {
                           if (!mTextDocument.isWordChar(currentLineText.charAt(i))) {
                              assert GuiToolkitCoreProject.alex(getTextDocument()
                                 .getText(lineStartOffset, offset - lineStartOffset).indexOf('\n') == -1);
                              // The non-word character stays on the current line. For "hello world
                              // foo" overflowing inside "foo", the space at index 11 gives a line
                              // "hello world " and a new line starting at "foo".
                              offset = lineStartOffset + i + 1;
                              final Line line = new Line(lineStartOffset, offset);
                              mLines.add(line);
                              lineStartOffset = offset;
                              currentLineText.clear();
                              // Rewinds by one so the loop increment resumes at the new line
                              // start, reading the characters after the break again into the next
                              // line.
                              --offset;
                              break;
                           }
                        }
                     }
                  }
               }
            }
         }
         mLines.add(new Line(lineStartOffset, length));
         if (!mShouldWordWrap && getMaxWidthForChars(currentLineText.length()) > maxLineWidth) {
            final long currentLineWidth = getWidthForText(currentLineText.toString());
            maxLineWidth = Math.max(maxLineWidth, currentLineWidth);
         }

         assert GuiToolkitCoreProject.nick(!mLines.isEmpty());
         assert GuiToolkitCoreProject.nick(mLines.get(mLines.size() - 1).mEndOffset == getTextDocument().getLength());

         // A changed line count changes the preferred height.
         if (mLines.size() != oldLineCount) {
            invalidateLayout();
         }

         if (!mShouldWordWrap) {
            // The widest line is tracked only without wrapping, where it sizes the widget.
            mMaxLineWidth = maxLineWidth;
         }
      }

      // Set before updateCursorLineAndColumn, which asserts valid lines.
      mAreLinesValid = true;

      invalidateLayout();

      updateCursorLineAndColumn();
   }

   /**
    * Only the change from valid to invalid requests layout and repaint, so repeated calls cost
    * nothing; the rebuild comes later through performLayout, setBounds or any other caller of
    * updateLines.
    */
   private void invalidateLines() {
      if (mAreLinesValid) {
         mAreLinesValid = false;
         invalidateLayout();
         repaint();
      }
   }

   @Override
   protected void insertedText(int offset, int length) {
      if (mAreLinesValid) {
         // The inserted text is already in the document here, so it can be read back to look for
         // newlines. With lines [0,5] and [6,10], inserting 3 characters at offset 2 gives [0,8]
         // and [9,13]. Any insert with a newline or under wrapping drops the list for a full
         // rebuild.
         if (!mShouldWordWrap && getTextDocument().getText(offset, length).indexOf('\n') == -1) {
            // No new lines, no word wrapping - we just need to update the
            // offsets of all lines after the current one.
            final int startLine = getLineForOffset(offset);
            assert GuiToolkitCoreProject.nick(mLines.get(startLine - 1).mEndOffset >= offset);
            mLines.get(startLine - 1).mEndOffset += length;
            for (int lineNumber = startLine + 1; lineNumber <= mLines.size(); ++lineNumber) {
               final Line line = mLines.get(lineNumber - 1);
               assert GuiToolkitCoreProject.nick(line.mStartOffset > offset);
               assert GuiToolkitCoreProject.nick(line.mEndOffset > offset);
               line.mStartOffset += length;
               line.mEndOffset += length;
            }
            // Only the edited line can have grown wider, so only it is measured, and layout is
            // requested only when it exceeds the recorded maximum.
            final String lineText = getLineText(startLine);
            final long lineWidth = getWidthForText(lineText);
            if (lineWidth > mMaxLineWidth) {
               mMaxLineWidth = lineWidth;
               invalidateLayout();
            }
         } else {
            invalidateLines();
         }
      }
      super.insertedText(offset, length);
   }

   @Override
   protected void performLayout() {
      // Layout is where lines invalidated by edits or property changes get rebuilt.
      super.performLayout();
      updateLines();
   }

   @Override
   protected void deletedText(int offset, int length) {
      // Deletions always force a full rebuild, since removing a newline or a wrap point can merge
      // lines.
      super.deletedText(offset, length);
      invalidateLines();
      repaint();
   }

   @Override
   protected void horizTextAlignemntChanged(float oldValue) {
      super.horizTextAlignemntChanged(oldValue);
      repaint();
   }

   @Override
   protected void paintWidget(GraphicsOutput g) {
      // The call order sets the layering: selection background first, then text over it, then the
      // composition underline and the cursor on top.
      super.paintWidget(g);
      final LongRectangle clipBounds = g.getLongClipBounds();
      if (mHasSelection) {
         paintSelection(g, clipBounds);
      }
      paintText(g, clipBounds);

      if (isComposing() && getCompositionReplaceLength() > 0) {
         paintCompositionReplaceRangeUnderline(g);
      }

      paintCursor(g);
   }

   private void paintCompositionReplaceRangeUnderline(GraphicsOutput g) {
      // Underlines the replace range line by line, 1.5 pixels below each line's bottom, clipped to
      // each line's columns. A range covering offsets 8 to 20 over lines [0,10] and [11,25]
      // underlines columns 8 to 10 on the first line and 0 to 9 on the second.
      assert GuiToolkitCoreProject.nick(isComposing());

      final int compositionReplaceStart = getCompositionReplaceStart();
      final int compositionReplaceEnd = getCompositionReplaceEnd();

      final int startLine = getLineForOffset(compositionReplaceStart);
      final int endLine = getLineForOffset(compositionReplaceEnd);

      for (int line = startLine; line <= endLine; ++line) {
         final double y = getLineStartY(line) + getLineHeight() + 1.5;
         final int lineStartOffset = getLineStartOffset(line);
         final int lineEndOffset = getLineEndOffset(line);

         final int startColumn = compositionReplaceStart > lineStartOffset ? compositionReplaceStart
            - lineStartOffset : 0;
         final int endColumn = compositionReplaceEnd >= lineEndOffset ? lineEndOffset - lineStartOffset
            : compositionReplaceEnd - lineStartOffset;
         final double startX = getXForColumn(startColumn, line);
         final double endX = getXForColumn(endColumn, line);
         paintCompositionReplaceRangeUnderline(g, startX, endX, y);
      }
   }

   public void setTextColorStyle(ColorStyle textColorStyle) {
      // Overrides the style's text colour from the next paint on.
      mTextColorStyle = textColorStyle;
   }

   private Color getTextColor() {
      if (mTextColorStyle != null) {
         return mTextColorStyle.getColor(this);
      }
      return getStyle().getTextColor().getColor(this);
   }

   protected void paintText(GraphicsOutput g, LongRectangle clipBounds) {
      // Paints only the lines meeting the clip. With a selection, the start and end lines are
      // painted several times, each pass clipped to one horizontal band and coloured as selected
      // or not, so one line can switch colour mid-text without splitting the string.
      assert GuiToolkitCoreProject.nick(clipBounds.equals(g.getLongClipBounds()));

      final int startLine = Math.max(0, getLineForY(clipBounds.getY()));
      final int endLine = Math.min(getLineCount(), getLineForY(clipBounds.getY2()));

      g.setScaledFont(getFont());
      Color textColor = getTextColor();
      g.setColor(textColor);
      if (!mHasSelection) {
         for (int line = startLine; line <= endLine; ++line) {
            paintLine(line, g, false, textColor);
         }
      } else {
         final Color selectedTextColor = getStyle().getSelectedTextColor().getColor(this);

         final int selectionStart = getSelectionStart();
         final int selectionEnd = getSelectionEnd();
         assert GuiToolkitCoreProject.nick(selectionEnd > selectionStart);
         final int selectionStartLine = getLineForOffset(selectionStart);
         final int selectionStartLineOffset = getLineStartOffset(selectionStartLine);
         final int selectionStartColumn = selectionStart - selectionStartLineOffset;
         final int selectionEndLine = getLineForOffset(selectionEnd);
         // Lines above the selection start use the normal colour.
         for (int line = startLine; line < selectionStartLine; ++line) {
            paintLine(line, g, false, textColor);
         }
         final int firstCompletelySelectedLine;
         if (selectionStartLine >= startLine && selectionStartLine <= endLine) {
            final String unselectedTextOnStartLine = getTextDocument()
               .getText(selectionStartLineOffset, selectionStartColumn);
            final long selectionStartLineX = getTextEndX(unselectedTextOnStartLine);

            final long lineStartY = getLineStartY(selectionStartLine);

            // The unselected prefix is painted only when the selection does not start at column 0.
            if (selectionStartColumn > 0) {
               g.save();
               final LongRectangle newClipRect =
                  clipBounds.getIntersection(0, lineStartY, selectionStartLineX, getLineHeight());
               g.rectangle(newClipRect);
               g.clip();
               paintLine(selectionStartLine, g, false, textColor);
               g.restore();
            }
            final long selectionStartLineEndX;
            // The selected band ends at the selection end when the selection stays on one line,
            // otherwise at the widget's right edge.
            if (selectionStartLine == selectionEndLine) {
               final String textToEndOfSelectionOnStartLine = getTextDocument()
                  .getText(selectionStartLineOffset, selectionEnd - selectionStartLineOffset);
               selectionStartLineEndX = getTextEndX(textToEndOfSelectionOnStartLine);
            } else {
               selectionStartLineEndX = getWidth();
            }

            g.save();
            g.setColor(selectedTextColor);
            g.rectangle(clipBounds.getIntersection(selectionStartLineX, lineStartY,
               selectionStartLineEndX - selectionStartLineX, getLineHeight()));
            g.clip();
            paintLine(selectionStartLine, g, true, selectedTextColor);
            g.restore();

            // Text after a selection that ends on its start line is painted again in the normal
            // colour.
            if (selectionStartLineEndX < getWidth()) {
               g.save();
               g.setColor(textColor);
               g.rectangle(clipBounds.getIntersection(selectionStartLineEndX, lineStartY,
                  getWidth() - selectionStartLineEndX, getLineHeight()));
               g.clip();
               paintLine(selectionStartLine, g, false, textColor);
               g.restore();
            }

            firstCompletelySelectedLine = Math.max(startLine, selectionStartLine + 1);
         } else {
            // When the start line is not visible, fully selected lines begin at the first visible
            // line, or the loop below is skipped if the selection starts below the clip.
            firstCompletelySelectedLine = Math.max(startLine, selectionStartLine);
         }

         g.setColor(selectedTextColor);
         // Lines strictly between the start and end lines are selected throughout; the end line is
         // excluded because only its prefix is selected.
         for (int line = firstCompletelySelectedLine; line < Math.min(endLine + 1, selectionEndLine); ++line) {
            paintLine(line, g, true, selectedTextColor);
         }
         // The end line is split into the selected prefix up to the selection end and the
         // normal-coloured rest, each drawn only when its band meets the clip.
         if (selectionEndLine > selectionStartLine && selectionEndLine >= startLine
            && selectionEndLine <= endLine) {
            final int selectionEndLineOffset = getLineStartOffset(selectionEndLine);
            final String textSelectedOnEndLine = getTextDocument()
               .getText(selectionEndLineOffset, selectionEnd - selectionEndLineOffset);
            final long endX = getTextEndX(textSelectedOnEndLine);
            final long lineStartY = getLineStartY(selectionEndLine);
            final LongRectangle intersection = clipBounds.getIntersection(0, lineStartY, endX, getLineHeight());
            if (!intersection.isEmpty()) {
               g.save();
               g.setColor(selectedTextColor);
               g.rectangle(intersection);
               g.clip();
               paintLine(selectionEndLine, g, true, selectedTextColor);
               g.restore();
            }
            final LongRectangle intersection2 = clipBounds.getIntersection(endX, lineStartY, getWidth() - endX,
               getLineHeight());
            if (!intersection2.isEmpty()) {
               g.save();
               g.rectangle(intersection2);
               g.clip();
               paintLine(selectionEndLine, g, false, textColor);
               g.restore();
            }
         }
         // Remaining visible lines after the selection.
         for (int line = Math.max(startLine, selectionEndLine + 1); line <= endLine; ++line) {
            paintLine(line, g, false, textColor);
         }
      }
   }

   private void paintLine(int lineNumber, GraphicsOutput g, boolean isWithinSelection, Color textColor) {
      final String text = getLineText(lineNumber);
      // The per-line document colour applies only outside a selection; selected text always uses
      // the passed colour.
      final Color lineColor = isWithinSelection ? textColor : getLineColor(lineNumber);
      final Color color = lineColor != null && !isWithinSelection ? lineColor : textColor;
      assert GuiToolkitCoreProject.nick(text.indexOf('\n') == -1);
      final int leftMargin = getLeftMarginPixels();

      final FontExtents fontExtents = g.getFontExtents();
      // The baseline sits one ascent below the line top.
      final double y = getLineStartY(lineNumber) + fontExtents.getAscent();
      final double x;
      if (mHorizTextAlignemnt == 0.0f) {
         x = leftMargin;
      } else {
         // Alignment is a fraction of the free width: 0 is flush left and 1 puts the text against
         // the right margin. With width 200, margins 10 and 10, advance 80, bearing 0 and
         // alignment 0.5, x = 10 + (200 - 20 - 80) * 0.5 = 60.
         final TextExtents textExtents = g.getTextExtents(text);
         x = leftMargin + (getWidth() - leftMargin - getRightMarginPixels() - textExtents.getAdvanceX() - textExtents
            .getBearingX()) * mHorizTextAlignemnt + textExtents.getBearingX();
      }

      g.drawText(x, y, text, color);
   }

   /**
    * Fills the selection background in up to three rectangles: the start line from the selection
    * start to its end or the right edge, one block for all lines in between, and the end line from
    * the left margin to the selection end. The colour depends on whether the widget has focus.
    */
   protected void paintSelection(GraphicsOutput g, LongRectangle clipBounds) {
      assert GuiToolkitCoreProject.nick(mHasSelection);
      assert GuiToolkitCoreProject.nick(clipBounds != null);
      assert GuiToolkitCoreProject.nick(g.getLongClipBounds().equals(clipBounds));
      final TextEditorStyle style = getStyle();
      final Color backgroundColor =
         mFocusState == FocusState.FOCUSED ? style.getSelectedTextBackgroundColor().getColor(this) :
            style.getNotFocusedSelectedTextBackgroundColor().getColor(this);
      g.setColor(backgroundColor);

      final int selectionStart = getSelectionStart();
      final int selectionEnd = getSelectionEnd();
      assert GuiToolkitCoreProject.nick(selectionEnd > selectionStart);
      final int selectionStartLine = getLineForOffset(selectionStart);
      final int selectionStartLineOffset = getLineStartOffset(selectionStartLine);
      final int selectionStartColumn = selectionStart - selectionStartLineOffset;
      final String unselectedTextOnStartLine = getTextDocument()
         .getText(selectionStartLineOffset, selectionStartColumn);
      final long selectionStartLineX = getTextEndX(unselectedTextOnStartLine);

      final int selectionEndLine = getLineForOffset(selectionEnd);
      final long selectionStartLineEndX;
      if (selectionStartLine == selectionEndLine) {
         final String textToEndOfSelectionOnStartLine = getTextDocument()
            .getText(selectionStartLineOffset, selectionEnd - selectionStartLineOffset);
         selectionStartLineEndX = getTextEndX(textToEndOfSelectionOnStartLine);
      } else {
         selectionStartLineEndX = getWidth();
      }
      LongRectangle fillArea = clipBounds.getIntersection(selectionStartLineX, getLineStartY(selectionStartLine),
         selectionStartLineEndX - selectionStartLineX, getLineHeight());
      if (!fillArea.isEmpty()) {
         g.rectangle(fillArea);
         g.fill();
      }

      final int leftMargin = getLeftMarginPixels();
      // The middle block exists only when at least one line lies fully between the start and end
      // lines.
      if (selectionEndLine > selectionStartLine + 1) {
         final long y = getLineStartY(selectionStartLine + 1);
         fillArea = clipBounds.getIntersection(leftMargin, y, getWidth(), getLineStartY(selectionEndLine) - y);
         if (!fillArea.isEmpty()) {
            g.rectangle(fillArea);
            g.fill();
         }
      }

      if (selectionEndLine > selectionStartLine) {
         final int selectionEndLineOffset = getLineStartOffset(selectionEndLine);
         final String textSelectedOnEndLine = getTextDocument()
            .getText(selectionEndLineOffset, selectionEnd - selectionEndLineOffset);
         final long endX = getTextEndX(textSelectedOnEndLine);

         fillArea = clipBounds.getIntersection(leftMargin, getLineStartY(selectionEndLine), endX - leftMargin,
            getLineHeight());
         if (!fillArea.isEmpty()) {
            g.rectangle(fillArea);
            g.fill();
         }
      }
   }

   @Override
   protected DoubleClickAction getTripleClickAction(double x, double y, Modifiers modifiers) {
      // Only editable widgets get triple-click line selection; read-only ones get none. The anchor
      // goes to the line start and the cursor to the line end, selecting the display line without
      // its newline.
      if (!isReadOnly()) {
         return new DoubleClickAction(GUIApplication.i18n("action.Select Line.name"), event -> {
            final int line = getLineForY(event.getY());
            int lineStartOffset = getLineStartOffset(line);
            int lineEndOffset = getLineEndOffset(line);
            setSelectionAnchor(lineStartOffset);
            moveCursor(lineEndOffset, true);
         });
      } else {
         return null;
      }
   }

   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
      // Shown widgets with a non-zero size must have built lines, and built lines must be sorted
      // by start offset for the binary search in getLineForOffset.
      assert GuiToolkitCoreProject.nick(isShown() && getWidth() > 0 && getHeight() > 0 ? mAreLinesValid : true);
      assert GuiToolkitCoreProject.nick(mAreLinesValid ? CollectionUtilities.isSorted(mLines) : true);
   }

   /**
    * Display line covering document offsets from mStartOffset up to, not including, mEndOffset;
    * the fields are mutable so insertedText can shift them in place.
    */
   private static final class Line implements Comparable<Line> {
      private int mStartOffset;
      private int mEndOffset;

      public Line(int offset, int endOffset) {
         assert GuiToolkitCoreProject.nick(offset >= 0);
         assert GuiToolkitCoreProject.nick(endOffset >= offset);
         mStartOffset = offset;
         mEndOffset = endOffset;
      }

      @Override
      public int compareTo(Line o) {
         // Ordered by start offset only, which lets getLineForOffset probe with Line(offset,
         // offset).
         return mStartOffset - o.mStartOffset;
      }
   }

   /**
    * Display lines in document order, with line number n at index n - 1.
    */
   private final List<Line> mLines = new ArrayList<>(100);
   /**
    * Pixel x kept across consecutive up or down moves.
    */
   private double mCursorXToPreserveWhenMovingCursorUpOrDown;
   /**
    * True while the last cursor move was vertical; other moves through moveCursor clear it.
    */
   private boolean mLastCursorMoveWasUpOrDown;
   /**
    * Widest line in pixels, maintained only without wrapping.
    */
   private long mMaxLineWidth;
   /**
    * Whether mLines matches the current document and width; most line queries assert it.
    */
   private boolean mAreLinesValid;
   private int mLineHeight;
   /**
    * Optional text colour that takes precedence over the style's.
    */
   private ColorStyle mTextColorStyle;
}
