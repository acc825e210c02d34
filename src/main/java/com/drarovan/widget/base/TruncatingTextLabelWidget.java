package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.StringValue;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.TextExtents;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.ITruncatingTextLabelWidget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;

/**

 <p>
 Displays text and truncates it dynamically to fit into the label's geometry.<br>
 The text truncation mode is set via <code>setTextTruncationMode(TextTruncationMode)</code>.
 </p>

 <p>
 The recommended width resize policy of the label is <code>MinimumToMaximumLengthPolicy</code>.
 </p>

 @see TextTruncationMode
 @see ResizePolicy

 */
public class TruncatingTextLabelWidget extends TruncatingTextLabelWidgetBase implements ITruncatingTextLabelWidget {
    /**
     Creates a new truncating text label.<br>
     When finished creating the new truncating text label, the method <code>afterConstruction()</code> will be called.

     @return The new truncating text label.
     */
    public static TruncatingTextLabelWidget create() {
        // Order matters: the base text label state is set up first, then afterConstruction() runs
        // on a fully initialised object, and only then is the invariant checked. The check runs
        // only when assertions are enabled.
        TruncatingTextLabelWidget object = new TruncatingTextLabelWidget();
        object.initTruncatingTextLabelWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     Creates a new truncating text label.<br>
     Sets its text via <code>setText(String)</code>.

     @param text The new truncating text label's text.

     @see com.drarovan.widget.base.TruncatingTextLabelWidgetBase#setText(java.lang.String)
     @return The new truncating text label.

     */
    public static TruncatingTextLabelWidget create(String text) {
        // The text is set after create() returns, so it goes through the normal textChanged() path
        // and clears any cached truncation.
        TruncatingTextLabelWidget label = create();
        label.setText(text);
        return label;
    }

    /**
     Creates a new truncating text label with a localized text.<br>
     Sets its text via <code>localizeWithKey(java.lang.String)</code>.

     @param key The key of the localized text to set as the new truncating text label's text.

     @see com.drarovan.widget.base.TruncatingTextLabelWidgetBase#localizeWithKey(java.lang.String)
     @return The new truncating text label.

     */
    public static TruncatingTextLabelWidget createLocalized(String key) {
        TruncatingTextLabelWidget label = create();
        label.localizeWithKey(key);
        return label;
    }

    /**
     Creates a new light truncating text label.<br>
     The truncating text label's text color will be <code>getLightTextColor()</code> of the application color theme.<br>
     Sets its text via <code>setText(String)</code>.

     @param text The new truncating text label's text.

     @see com.drarovan.widget.base.TruncatingTextLabelWidgetBase#setText(java.lang.String)

     @return The new light truncating text label.
     */
    public static TruncatingTextLabelWidget createLight(String text) {
        TruncatingTextLabelWidget label = create();
        label.setTextColorStyle(label.getColorTheme().getLightTextColor());
        label.setText(text);
        return label;
    }

    /**
     Creates a new light truncating text label.<br>
     The truncating text label's text color will be <code>getLightTextColor()</code> of the application color theme.<br>
     Its text attribute is automated by <code>text</code>.

     @param text The value driving the new truncating text label's text.

     @return The new light truncating text label.
     */
    public static TruncatingTextLabelWidget createLight(StringValue text) {
        // The text attribute is already automated by create(StringValue) before the light colour
        // style is applied.
        TruncatingTextLabelWidget label = create(text);
        label.setTextColorStyle(label.getColorTheme().getLightTextColor());
        return label;
    }

    /**
     Creates a new truncating text label.<br>
     Its text attribute is automated by <code>text</code>.

     @param text The value driving the new truncating text label's text.

     @return The new truncating text label.
     */
    public static TruncatingTextLabelWidget create(StringValue text) {
        TruncatingTextLabelWidget label = create();
        // The text attribute follows the value from here on, so later changes of the value arrive
        // through textChanged() like a setText() call.
        automate(label.getTextAttribute(), text);
        return label;
    }

    /**
     Creates a new truncating text label with a localized text.<br>
     Its text attribute is automated by <code>text</code> and then localized via <code>localize(StringValue)</code>.

     @param text The value driving the new truncating text label's text.

     @see com.drarovan.widget.base.TruncatingTextLabelWidgetBase#localize(com.drarovan.base.values.StringValue)
     @return The new truncating text label.
     */
    public static TruncatingTextLabelWidget createLocalized(StringValue text) {
        // The same value both drives the text attribute and is passed to localize().
        TruncatingTextLabelWidget label = create(text);
        label.localize(text);
        return label;
    }

    /**
     Creates a new truncating text label.<br>
     Sets its text via <code>setText(String)</code>.

     @param text The new truncating text label's text.
     @param truncationMode The new truncating text label's truncation mode.

     @see com.drarovan.widget.base.TruncatingTextLabelWidgetBase#setText(java.lang.String)
     @see com.drarovan.widget.base.TruncatingTextLabelWidgetBase#setTextTruncationMode(com.drarovan.widget.base.TextTruncationMode)
     @return The new truncating text label.
     */
    public static TruncatingTextLabelWidget create(String text, TextTruncationMode truncationMode) {
        TruncatingTextLabelWidget widget = create(text);
        widget.setTextTruncationMode(truncationMode);
        return widget;
    }

    /**
     Creates a new truncating text label.<br>
     Sets its text truncation mode to <code>truncMode</code>.<br>
     Sets its minimum number of characters visible after the truncation to <code>minChars</code>.

     @param truncMode The new truncating text label's truncation mode.
     @param minChars The new truncating text label's minimum number of characters visible after the truncation.

     @see com.drarovan.widget.base.TruncatingTextLabelWidgetBase#setTextTruncationMode(com.drarovan.widget.base.TextTruncationMode)
     @see com.drarovan.widget.base.TruncatingTextLabelWidgetBase#setMinVisibleChars(int)

     @return The new truncating text label.
     */
    public static TruncatingTextLabelWidget create(TextTruncationMode truncMode, int minChars) {
        TruncatingTextLabelWidget label = create();
        label.setTextTruncationMode(truncMode);
        label.setMinVisibleChars(minChars);
        return label;
    }

    /**
     Creates a new truncating text label.<br>
     Sets its text truncation mode to <code>truncMode</code>.<br>
     Sets its minimum number of characters visible after the truncation to <code>minChars</code>.

     @param text The new truncating text label's text.
     @param truncMode The new truncating text label's truncation mode.
     @param minChars The new truncating text label's minimum number of characters visible after the truncation.

     @see com.drarovan.widget.base.TruncatingTextLabelWidgetBase#setTextTruncationMode(com.drarovan.widget.base.TextTruncationMode)
     @see com.drarovan.widget.base.TruncatingTextLabelWidgetBase#setMinVisibleChars(int)

     @return The new truncating text label.
     */
    public static TruncatingTextLabelWidget create(String text, TextTruncationMode truncMode, int minChars) {
        // Mode and minimum characters are set before the text, so the first textChanged() already
        // sees the final truncation settings.
        TruncatingTextLabelWidget label = create(truncMode, minChars);
        label.setText(text);
        return label;
    }

    /**
     Creates a new truncating text label.<br>
     Sets its text truncation mode to <code>truncMode</code>.<br>
     Sets its minimum number of characters visible after the truncation to <code>minChars</code>.

     @param text The value driving the new truncating text label's text.
     @param truncMode The new truncating text label's truncation mode.
     @param minChars The new truncating text label's minimum number of characters visible after the truncation.

     @see TruncatingTextLabelWidgetBase#setTextTruncationMode(com.drarovan.widget.base.TextTruncationMode)
     @see TruncatingTextLabelWidgetBase#setMinVisibleChars(int)

     @return The new truncating text label.
     */
    public static TruncatingTextLabelWidget create(StringValue text, TextTruncationMode truncMode, int minChars) {
        TruncatingTextLabelWidget label = create(truncMode, minChars);
        automate(label.getTextAttribute(), text);
        return label;
    }

    /**
     Do not use!<br>
     For internal use only!<br>
     Call <code>create()</code> to create a new instance of the class <code>TruncatingTextLabelWidget</code>.
     */
    protected TruncatingTextLabelWidget() {
    }

    /**
     Do not use!<br>
     For internal use only!<br>
     Call <code>create()</code> to create a new instance of the class <code>TruncatingTextLabelWidget</code>.
     */
    protected final void initTruncatingTextLabelWidget() {
        // The text label fields must be set up before this class's own properties are initialised.
        super.initTextLabelWidget();
        initTruncatingTextLabelWidgetProperties();
    }

    /**
     * The minimum width can be smaller than the full text width (see calculateMinimumSize), so the
     * width may range from that minimum up to the maximum.
     */
    @Override
    public ResizePolicy getRecommendedWidthResizePolicy() {
        return MinimumToMaximumLengthPolicy.getInstance();
    }

    @Override
    protected void textTruncationModeChanged(TextTruncationMode oldValue) {
        super.textTruncationModeChanged(oldValue);
        mTruncatedText = null;

        // The minimum size depends on the truncation mode, so the layout must be recomputed.
        invalidateLayout();
        repaint();
    }

    @Override
    protected String getTextToPaint() {
        // This cached value is null until updateTruncatedText() has run. paintWidget() fills it
        // first.
        return mTruncatedText;
    }

    @Override
    public void setBounds(long x, long y, long width, long height) {
        // Only the length along the text direction affects truncation. It is measured before and
        // after the move so the cache survives position changes and cross-axis resizes.
        long oldLength = getLength(getTextOrientation());

        super.setBounds(x, y, width, height);

        long length = getLength(getTextOrientation());

        if (oldLength != length) {
            mTruncatedText = null;
        }
    }

    @Override
    protected void textChanged(String oldValue) {
        super.textChanged(oldValue);
        // A new text always makes the cached truncation stale.
        mTruncatedText = null;
    }

    @Override
    protected LongSize calculateMinimumSize() {
        String text = getText();
        boolean none = mTextTruncationMode == TextTruncationMode.NONE;
        boolean left = mTextTruncationMode == TextTruncationMode.LEFT;
        boolean right = mTextTruncationMode == TextTruncationMode.RIGHT;
        boolean middle = mTextTruncationMode == TextTruncationMode.MIDDLE;
        boolean dictionary = mTextTruncationMode == TextTruncationMode.DICTIONARY;

        // Truncation shrinks the minimum only when the text is longer than what must stay visible:
        // more than mMinVisibleChars characters for LEFT, RIGHT and DICTIONARY, and more than
        // twice that for MIDDLE, which keeps both ends. With the default of 5, a 10-character text
        // in MIDDLE mode falls back to the superclass minimum.
        if (!none &&
                (mMinVisibleChars < text.length() || !left && !right) &&
                (mMinVisibleChars * 2 < text.length() || !middle) &&
                (mMinVisibleChars < text.length() || !dictionary)) {
            StringBuffer effectiveText = new StringBuffer();

            if (dictionary) {
                // DICTIONARY keeps only the leading characters and adds no ellipsis.
                effectiveText.append(text, 0, mMinVisibleChars);
            } else if (middle) {
                effectiveText.append(text, 0, mMinVisibleChars);
                effectiveText.append("...");
                effectiveText.append(text.substring(text.length() - mMinVisibleChars));
            } else if (right) {
                effectiveText.append(text, 0, mMinVisibleChars);
                effectiveText.append("...");
            } else {
                // LEFT, and any mode not matched above, keeps the trailing characters after an
                // ellipsis.
                effectiveText.append("...");
                effectiveText
                        .append(text.substring(text.length() - mMinVisibleChars));
            }

            TextExtents effectiveTextExtent = mFont.getTextExtents(effectiveText.toString());
            FontExtents fontExtents = mFont.getFontExtents();
            // Width plus left bearing, rounded up to whole units. For example, 30.2 + 1.5 gives
            // 32.
            long lengthEllipsis = (long) Math
                    .ceil(effectiveTextExtent.getWidth() + effectiveTextExtent.getBearingX());
            TextExtents textExtents = mFont.getTextExtents(text);
            long lengthOriginal = (long) Math
                    .ceil(textExtents.getWidth() + textExtents.getBearingX());
            // The ellipsised sample can be wider than the whole text, e.g. "abcde..." versus
            // "abcdef", so the narrower one is taken. The result is never below 1.
            long lengthSize = Math.max(1, Math.min(lengthOriginal, lengthEllipsis));
            long oppositeSize = Math.round(fontExtents.getHeight());

            // For vertical text the measured length becomes the height and the font height becomes
            // the width.
            return getTextOrientation() == Orientation.HORIZONTAL ?
                    new LongSize(lengthSize, oppositeSize) : new LongSize(oppositeSize, lengthSize);
        }

        return super.calculateMinimumSize();
    }

    @Override
    public void paintWidget(GraphicsOutput g) {
        // getTextToPaint() reads the cache, so the cache must be filled before either paint path
        // runs.
        updateTruncatedText();

        if (getTextTruncationMode() == TextTruncationMode.DICTIONARY) {
            String text = modify(getTextToPaint());

            if (!text.isEmpty()) {
                // Colour precedence: an explicit non-transparent text colour, then the colour
                // style, then the theme's default text colour.
                Color c = mTextColor != null && !mTextColor.equals(Color.TRANSPARENT) ? mTextColor :
                        mTextColorStyle != null ? mTextColorStyle.getColor(this) :
                                getWidgetTheme().getColorStyles().getDefaultTextColor().getColor(this);

                g.setScaledFont(mFont);

                FontExtents fontExtents = mFont.getFontExtents();

                // Free space after the left offset and the text advance, never negative. For
                // example, width 100, offset 4 and advance 60 give 36; with an alignment of 0.5
                // the text starts at x = 4 + 18 = 22.
                double spareWidth = Math.max(0,
                        getWidth() -
                                mTextOffsetLeft -
                                mFont.getTextExtents(text).getAdvanceX());
                double x = mTextOffsetLeft + spareWidth * getHorizAlignment();
                // The text is drawn on its baseline, so the ascent is added to the top offset.
                double y = mTextOffsetTop + fontExtents.getAscent();

                g.drawText(x, y, text, c.alphaBlend((float) getOpacity()));
            }
        } else {
            super.paintWidget(g);
        }
    }

    private String computeTruncatedText() {
        Orientation orientation = getTextOrientation();
        // Only the leading offset along the text direction is subtracted, rounded up, and the
        // result is never negative. For example, width 50 and offset 3.2 leave 46.
        long availableLength = Math.max(0, getLength(orientation) -
                (long) Math.ceil(orientation == Orientation.HORIZONTAL ?
                        mTextOffsetLeft : mTextOffsetTop));
        String text = modify(getText());

        return WidgetLayoutUtilities
                .calculateTruncatedText(text, mTextTruncationMode, mFont, availableLength);
    }

    protected String computeTooltipText() {
        String text = getText();

        // The full text is shown as a tooltip only when the visible text differs from it and the
        // flag is set. Otherwise the tooltip is cleared with an empty string.
        if (mTruncatedText != null &&
                !mTruncatedText.equals(text) &&
                shouldShowTooltipForTruncatedText()) {
            return text;
        } else {
            return "";
        }
    }

    protected void updateTruncatedText() {
        // A null cache means stale. Both the text and the tooltip are recomputed only on this
        // transition, so the tooltip is refreshed no more often than the truncation.
        if (mTruncatedText == null) {
            mTruncatedText = computeTruncatedText();
            setTooltipText(computeTooltipText());
        }

        assert GuiToolkitCoreProject.nick(mTruncatedText != null);
    }

    @Override
    protected void minVisibleCharsChanged(int oldValue) {
        super.minVisibleCharsChanged(oldValue);
        // mMinVisibleChars is used only by calculateMinimumSize(), not by computeTruncatedText(),
        // so the layout is invalidated but the cache is kept.
        invalidateLayout();
    }

    /**
     * The last truncated text, or null when the text or the length along the text direction has
     * changed since it was computed.
     */
    private String mTruncatedText;
}
