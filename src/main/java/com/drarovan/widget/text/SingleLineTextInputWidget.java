/*
 * A one-line text input that measures, lays out and paints its text, selection, composition
 * underline and cursor. The create method runs init, then afterConstruction, which adds the commit
 * action bound to the enter operation. Horizontal placement spreads the free width after the
 * margins by the fraction mAlignX, and vertical placement spreads the free height by mAlignY.
 * Painting, hit testing and caret positions all use this same offset. Pressing enter reports the
 * text and then gives up focus unless keep-focus was set.
 */
package com.drarovan.widget.text;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.DoubleClickAction;
import com.drarovan.widget.base.FocusState;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.text.iface.ISingleLineTextInputWidget;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.TextFieldStyle;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.List;

public class SingleLineTextInputWidget extends SingleLineTextInputWidgetBase implements ISingleLineTextInputWidget
{
    public static final ShortcutContext CONTEXT = new ShortcutContext("single_line_text_input", TextInputWidget.CONTEXT);
    
    public static SingleLineTextInputWidget create(TextDocument textDocument)
    {
        // The order matters: init first, then afterConstruction adds the commit action, and only
        // then is the invariant checked.
        SingleLineTextInputWidget object = new SingleLineTextInputWidget();
        object.initSingleLineTextInputWidget(textDocument);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        
        return object;
    }
    
    public static SingleLineTextInputWidget create()
    {
        return create(new DefaultTextDocument(30));
    }
    
    protected final void initSingleLineTextInputWidget(TextDocument textDocument)
    {
        // The base text input init runs before this class's own property init.
        initTextInputWidget(textDocument);
        initSingleLineTextInputWidgetProperties();
    }
    
    protected SingleLineTextInputWidget()
    {
    }
    
    @Override
    public void afterConstruction()
    {
        super.afterConstruction();
        
        // The commit action is added after the parent's setup and is bound to the enter operation.
        addAction(Action.create(TextEditingActionTypes.COMMIT_TEXT, getEnterOperation()));
    }
    
    @Override
    public boolean isActionApplicable(Action action)
    {
        // Moving left is not offered at the first position, so the action is off there instead of
        // doing nothing.
        if (action.getActionType() == TextEditingActionTypes.MOVE_CURSOR_LEFT && mCursorPosition == 0)
        {
            return false;
        }
        return super.isActionApplicable(action);
    }
    
    @Override
    public void paste(String text)
    {
        // Only the text before the first '\n' or '\r' is pasted, so "ab\ncd" pastes "ab".
        int newLineIndex = text.indexOf('\n');
        int carriageReturnIndex = text.indexOf('\r');
        // The earlier of the two breaks wins. For example, "a\r\nb" has '\r' at 1 and '\n' at 2,
        // so only "a" is pasted.
        if (carriageReturnIndex >= 0 && (newLineIndex < 0 || carriageReturnIndex < newLineIndex))
        {
            newLineIndex = carriageReturnIndex;
        }
        if (newLineIndex >= 0)
        {
            super.paste(text.substring(0, newLineIndex));
            return;
        }
        super.paste(text);
    }
    
    @Override
    public void listShortcutContexts(List<ShortcutContext> contexts)
    {
        contexts.add(CONTEXT);
        super.listShortcutContexts(contexts);
    }
    
    @Override
    public boolean isSingleLineInput()
    {
        return true;
    }
    
    @Override
    public ResizePolicy getRecommendedHeightResizePolicy()
    {
        return PreferredLengthPolicy.getInstance();
    }
    
    @Override
    public ResizePolicy getRecommendedWidthResizePolicy()
    {
        return MinimumToMaximumLengthPolicy.getInstance();
    }
    
    @Override
    protected LongSize calculatePreferredSize()
    {
        // The preferred height is at least the minimum height. For example, a minimum of 24 and a
        // font height of 17.6 (rounded to 18) give 24.
        long minimumHeight = getMinimumHeight();
        return new LongSize(getWidthForText(getTextToDisplay()),
            Math.max(minimumHeight, Math.round(getFontExtents().getHeight())));
    }
    
    @Override
    protected LongSize calculateMinimumSize()
    {
        // The minimum width is the same as the preferred width. The height is the standard button
        // height, converted from dip to pixels.
        return new LongSize(getWidthForText(getTextToDisplay()),
            dipToPixel((long) CommonLengths.BUTTON_HEIGHT_STANDARD.getValue()));
    }
    
    public String getTextToDisplay()
    {
        return getCurrentText();
    }
    
    @Override
    protected long getWidthForText(String text)
    {
        // Only text before the first '\n' is measured, so "ab\ncd" is as wide as "ab".
        int newLine = text.indexOf('\n');
        if (newLine != -1)
        {
            return super.getWidthForText(text.substring(0, newLine));
        }
        return super.getWidthForText(text);
    }
    
    @Override
    protected LongSize calculateMaximumSize()
    {
        // The maximum size is unbounded, so the minimum-to-maximum width policy can stretch the
        // field.
        return new LongSize(Long.MAX_VALUE, Long.MAX_VALUE);
    }
    
    @Override
    public void enter()
    {
        // Listeners get the text before focus is lost.
        fireTextEntered(getCurrentText());
        
        if (!mShouldKeepFocus)
        {
            loseFocus();
        }
    }
    
    @Override
    protected void cursorPositionChanged(int oldValue)
    {
        super.cursorPositionChanged(oldValue);
        
        doSetCursorColumn(mCursorPosition + 1);
        assert GuiToolkitCoreProject.nick(mCursorLine == 1);
        
        repaint();
    }
    
    @Override
    public int getCharIndexAt(double x, double y)
    {
        String text = getCurrentText();
        
        ScaledFont font = getFont();
        TextExtents extents = font.getTextExtents(text);
        
        // The free width after the margins, never negative, is shifted back by the alignment
        // before mapping. For example, width 200, text width 100 and margins of 5 each give 90; at
        // align 0.5 a click at x 60 maps as 15.
        double excessX = Math.max(getWidth() - extents.getWidth() - getLeftMargin() - getRightMargin(), 0.0);
        
        return getCharIndexForX(x - excessX * mAlignX, text);
    }
    
    public double getCharX(int charIndex)
    {
        assert GuiToolkitCoreProject.nick(charIndex >= 0);
        
        // Index 0, or a negative index when asserts are off, maps to the start of the text.
        if (charIndex <= 0)
        {
            String text = getTextToDisplay();
            // With empty text or left alignment (0), index 0 sits at the left margin. Otherwise
            // the same alignment offset as the other paths is added.
            if (text.isEmpty() || mAlignX == 0.0f)
            {
                return getLeftMargin();
            }
            double startExcessX = Math.max(getWidth() - getFont().getTextExtents(text).getWidth() - getLeftMargin() - getRightMargin(), 0.0);
            return getLeftMargin() + startExcessX * mAlignX;
        }
        
        String textToDisplay = getTextToDisplay();
        
        if (textToDisplay.isEmpty())
        {
            return getLeftMargin();
        }
        
        assert GuiToolkitCoreProject.nick(charIndex <= textToDisplay.length());
        // Math.min keeps substring from throwing if an index past the end gets through with
        // asserts off.
        String textToChar = textToDisplay.substring(0, Math.min(charIndex, textToDisplay.length()));
        
        double offset = 0.0;
        if (mAlignX != 0.0f)
        {
            ScaledFont font = getFont();
            TextExtents extents = font.getTextExtents(textToDisplay);
            
            double excessX = Math.max(getWidth() - extents.getWidth() - getLeftMargin() - getRightMargin(), 0.0);
            offset = excessX * mAlignX;
        }
        // The x is the width of the prefix text from getTextEndX plus the alignment offset.
        return getTextEndX(textToChar) + offset;
    }
    
    @Override
    public DoublePoint getCharTopLeftPos(int offset)
    {
        final double x = getCharX(offset);
        // The glyph box is centred vertically and clamped at 0. For example, height 30 and font
        // height 18 give y 6.
        final double y = Math.max(0.0, getHeight() - getFontExtents().getHeight()) * 0.5;
        
        return new DoublePoint(x, y);
    }
    
    @Override
    public TextFieldStyle getStyle()
    {
        // The theme's default text field style is used when no style is set.
        return (TextFieldStyle) (mStyle == null ? getWidgetTheme().getTextFieldStyles().getDefault() : mStyle);
    }
    
    @Override
    protected void insertedText(int offset, int length)
    {
        super.insertedText(offset, length);
        
        // The preferred width follows the text, so inserting or deleting text re-runs layout.
        invalidateLayout();
    }
    
    @Override
    protected void deletedText(int offset, int length)
    {
        super.deletedText(offset, length);
        
        invalidateLayout();
        repaint();
    }
    
    @Override
    protected void paintWidget(GraphicsOutput g)
    {
        // Drawing order sets the stacking: the parent's painting, then the selection background
        // under the text, then the text, the composition underline and the cursor on top.
        super.paintWidget(g);
        
        if (mHasSelection)
        {
            paintSelection(g);
        }
        
        paintText(g);
        if (isComposing() && getCompositionReplaceLength() > 0)
        {
            paintCompositionReplaceRangeUnderline(g);
        }
        paintCursor(g);
    }
    
    public void setHorizTextAlign(float align)
    {
        // This value scales the free width: 0 is the left edge and 1 pushes the text to the right
        // margin.
        mAlignX = align;
    }
    
    public void setVertTextAlign(float align)
    {
        // This value scales the free height the same way; 0.5 centres the text.
        mAlignY = align;
    }
    
    protected void paintText(GraphicsOutput g)
    {
        String text = getTextToDisplay();
        boolean isTextEmpty = text.isEmpty();
        
        int leftMargin = getLeftMargin();
        
        Color textColor = getStyle().getTextColor().getColor(this);
        
        if (isTextEmpty)
        {
            // Empty text shows the placeholder in the empty-text font and colour instead.
            text = getTextToShowWhenEmpty();
            
            FontStyle fontStyle = getStyle().getFontForEmptyText();
            g.setScaledFont(getDisplay().getScaledFont(fontStyle, this));
            
            textColor = getStyle().getTextColorForEmptyText().getColor(this);
        }
        else
        {
            ScaledFont font = getFont();
            g.setScaledFont(font);
        }
        
        FontExtents fontExtents = g.getFontExtents();
        TextExtents textExtents = g.getTextExtents(text);
        
        double excessX = Math.max(0.0, getWidth() - textExtents.getWidth() - leftMargin - getRightMargin());
        // Unlike excessX, this is not clamped, so a widget shorter than the font gives a negative
        // value.
        double excessY = getHeight() - (fontExtents.getAscent() + fontExtents.getDescent());
        
        double x = leftMargin + excessX * mAlignX;
        // This gives the baseline. For example, height 30, ascent 14 and descent 4 give excessY
        // 12; at 0.5 the baseline is ceil(6 + 14) = 20.
        double y = Math.ceil(mAlignY * excessY + fontExtents.getAscent());
        
        if (!mHasSelection)
        {
            g.drawText(x, y, text, textColor);
        }
        else
        {
            
            Color selectedTextColor = getStyle().getSelectedTextColor().getColor(this);
            
            int selectionStart = getSelectionStart();
            int selectionEnd = getSelectionEnd();
            
            double selectionStartX = getCharX(selectionStart);
            double selectionEndX = getCharX(selectionEnd);
            
            // The full string is drawn up to three times under clip rectangles: normal colour left
            // of the selection, selected colour inside it and normal colour to its right. The left
            // pass is skipped when the selection starts at 0.
            if (selectionStart > 0)
            {
                g.save();
                g.rectangle(0.0, 0.0, selectionStartX, getHeight());
                g.clip();
                
                g.drawText(x, y, text, textColor);
                
                g.restore();
            }
            
            g.save();
            g.rectangle(selectionStartX, 0.0, selectionEndX - selectionStartX, getHeight());
            g.clip();
            g.drawText(x, y, text, selectedTextColor);
            g.restore();
            
            // The right pass is skipped when the selection ends at or beyond the widget's right
            // edge.
            if (selectionEndX < getWidth())
            {
                g.save();
                g.rectangle(selectionEndX, 0.0, getWidth() - selectionEndX, getHeight());
                g.clip();
                
                g.drawText(x, y, text, textColor);
                
                g.restore();
            }
        }
    }
    
    protected void paintSelection(GraphicsOutput g)
    {
        assert GuiToolkitCoreProject.nick(mHasSelection);
        
        TextFieldStyle style = getStyle();
        
        // Focused and unfocused selections use different background colours from the style.
        Color backgroundColor = (mFocusState == FocusState.FOCUSED)
            ? style.getSelectedTextBackgroundColor().getColor(this)
            : style.getNotFocusedSelectedTextBackgroundColor().getColor(this);
        
        double startX = getCharX(getSelectionStart());
        double endX = getCharX(getSelectionEnd());
        
        g.setColor(backgroundColor);
        g.rectangle(startX, 0.0, endX - startX, getHeight());
        g.fill();
    }
    
    private void paintCompositionReplaceRangeUnderline(GraphicsOutput g)
    {
        assert GuiToolkitCoreProject.nick(isComposing());
        double startX = getCharX(getCompositionReplaceStart());
        double endX = getCharX(getCompositionReplaceEnd());
        // The underline sits 3 pixels above the bottom edge.
        long y = (getHeight() - 3L);
        paintCompositionReplaceRangeUnderline(g, startX, endX, y);
    }
    
    public void setShouldKeepFocus(boolean shouldKeepFocus)
    {
        mShouldKeepFocus = shouldKeepFocus;
    }
    
    @Override
    protected DoubleClickAction getTripleClickAction(double x, double y, Modifiers modifiers)
    {
        // A triple click selects all text when the field is editable. A null result gives
        // read-only fields no triple-click action.
        if (!isReadOnly())
        {
            return new DoubleClickAction(
                GUIApplication.i18n("action.Select All.name"),
                event -> selectAll()
            );
        }
        else
        {
            return null;
        }
    }
    
    @Override
    protected void textToShowWhenEmptyChanged(String oldValue)
    {
        super.textToShowWhenEmptyChanged(oldValue);
        
        // A new placeholder only shows after a repaint, so one is requested here.
        repaint();
    }
    
    /**
     * This starts false, so enter drops focus by default.
     */
    private boolean mShouldKeepFocus = false;
    /**
     * This starts at 0, so text is left-aligned by default.
     */
    private float mAlignX = 0.0f;
    /**
     * This starts at 0.5, so text is centred vertically by default.
     */
    private float mAlignY = 0.5f;
}
