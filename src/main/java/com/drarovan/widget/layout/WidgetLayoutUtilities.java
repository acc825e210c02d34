package com.drarovan.widget.layout;

import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.LayoutItem;
import com.drarovan.base.layout.LayoutUtilities;
import com.drarovan.base.string.StringAbreviationDictionary;
import com.drarovan.base.util.MathUtils;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.structure.BoxLayoutSettings;
import com.drarovan.widget.structure.WidgetGapDeterminer;

import java.util.ArrayList;
import java.util.List;

/**
 * Dedicated to layouting widgets.  For more generic stuff see {@link
 * LayoutUtilities}.
 */
public final class WidgetLayoutUtilities {

    /**
     * the string used as an ellipsis.
     */
    public static final String ELLIPSIS = "...";

    /**
     * Adapts a widget to a LayoutItem. Min, max, current length and box layout weight are copied
     * at construction, so later widget changes are not seen by this item.
     */
    private static class WidgetLayoutItem extends LayoutItem {
        private WidgetLayoutItem(Widget widget, Orientation orientation, WidgetGapDeterminer widgetGapDeterminer) {
            mWidget = widget;
            mGapDeterminer = widgetGapDeterminer;
            setMinLength(widget.getEffectiveMinimumLength(orientation));
            setMaxLength(widget.getEffectiveMaximumLength(orientation));
            setLength(widget.getLength(orientation));
            setWeight(BoxLayoutSettings.getWeight(widget));
            assert GuiToolkitCoreProject.nick(getMinLength() <= getMaxLength());
        }

        @Override
        public boolean needsGapBefore(LayoutItem prev) {
            // Assumes every item in the same layout is a WidgetLayoutItem, which holds for lists
            // built by layoutInLine.
            Widget prevWidget = ((WidgetLayoutItem) prev).mWidget;
            return mGapDeterminer.needsGapBetweenWidgets(prevWidget, mWidget);
        }

        private final Widget mWidget;
        private final WidgetGapDeterminer mGapDeterminer;
    }

    /**
     * lays out a list of widget along a certain direction, using specified
     * start, end, gap, and alignment values.  The start and end coordinates
     * specify the range within which the widget are distributed.  The gap
     * determiner decides which widgets need a gap between them.
     */
    public static void layoutInLine(List<Widget> widgets, WidgetGapDeterminer gapDeterminer, long startCoord,
                                    long endCoord, int gap, float alignment, Orientation orientation) {

        // Items are built in widget order, so item i maps back to widget i after layout.
        List<LayoutItem> layoutItems = new ArrayList<>(widgets.size());
        for (Widget widget : widgets) {
            WidgetLayoutItem layoutItem = new WidgetLayoutItem(widget, orientation, gapDeterminer);
            layoutItems.add(layoutItem);
        }

        // Only the items are passed in. Widgets are updated afterwards from the items' results.
        LayoutUtilities.layoutInLine(layoutItems, startCoord, endCoord, gap, alignment);

        {
            // Walks both lists in step; they have the same size and order.
            int i = 0;
            for (Widget widget : widgets) {
                LayoutItem layoutItem = layoutItems.get(i);
                widget.setPositionAndLength(layoutItem.getPosition(), layoutItem.getLength(), orientation);
                i++;
            }
        }
    }

    /**
     * simply lays out a widget by starting position, ending position, and
     * orientation, taking into account its alignment and min/max size.
     *
     */
    public static void layout(Widget widget,
                              long startCoord,
                              long endCoord,
                              Orientation orientation,
                              float alignment) {
        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(orientation != null);
        long minLength = widget.getEffectiveMinimumLength(orientation);
        long maxLength = widget.getEffectiveMaximumLength(orientation);
        assert GuiToolkitCoreProject.nick(maxLength >= minLength);
        // The range is from start to end. Below, the length is pinned to the widget's min..max and
        // may not match this range.
        long desiredLength = endCoord - startCoord;
        // If the pinned length exceeds the range, spaceLeftOver goes negative and the widget
        // overhangs according to alignment. Example: range 0..100 with min 120 and alignment 0.5
        // gives length 120 at position (-20 + 1) / 2 = -9.
        long newLength = MathUtils.pinToRange(desiredLength, minLength, maxLength);
        long newPosition;
        // 0, 0.5 and 1 are handled in integer arithmetic. Other alignments go through float and
        // round. Example: leftover 10 at 0.25 gives start + round(2.5) = start + 3.
        if (alignment == 0.0F) {
            newPosition = startCoord;
        } else {
            long spaceLeftOver = desiredLength - newLength;
            if (alignment == 0.5F) {
                // Odd leftovers put the extra pixel before the widget: leftover 5 gives start + 3,
                // leftover 4 gives start + 2.
                newPosition = startCoord + ((spaceLeftOver + 1) / 2);
            } else if (alignment == 1.0F) {
                newPosition = startCoord + spaceLeftOver;
            } else {
                newPosition = Math.round(startCoord + (spaceLeftOver * alignment));
            }
        }

        widget.setPositionAndLength(newPosition, newLength, orientation);
    }

    /**
     * same as {@link #layout(Widget,
     * long, long, Orientation, float)}, but using the alignment value from {@link
     * Widget#getAlignment(Orientation)}.
     *
     */
    public static void layout(Widget widget,
                              long startCoord,
                              long endCoord,
                              Orientation orientation) {
        layout(widget, startCoord, endCoord, orientation,
                widget.getAlignment(orientation));
    }

    /**
     * uses the widget's parent to identify its current layout rectangle, then
     * layouts it, horizontally and vertically, using its alignment for both
     * directions.
     *
     */
    public static void layout(Widget widget) {
        // The widget must have a parent. Coordinates are in the parent's space, starting at 0.
        Widget parentWidget = widget.getParentWidget();
        layout(widget, 0, parentWidget.getWidth(), Orientation.HORIZONTAL);
        layout(widget, 0, parentWidget.getHeight(), Orientation.VERTICAL);
    }

    /**
     * uses the widget's parent to identify its current layout rectangle, then
     * layout it, using the given alignments
     *
     */
    public static void layout(Widget widget, float horizAlignment, float vertAlignment) {
        Widget parentWidget = widget.getParentWidget();
        layout(widget, 0, parentWidget.getWidth(), Orientation.HORIZONTAL, horizAlignment);
        layout(widget, 0, parentWidget.getHeight(), Orientation.VERTICAL, vertAlignment);
    }

    /**
     * uses the widget's parent to identify its current layout rectangle, then
     * layouts it, using the given margins and its alignment in both directions.
     *
     */
    public static void layout(Widget widget,
                              long leftMargin,
                              long rightMargin,
                              long topMargin,
                              long bottomMargin) {

        Widget parentWidget = widget.getParentWidget();
        // Margins narrow the range at both ends. Parent width 200 with left 10 and right 20 gives
        // the range 10..180.
        layout(widget, leftMargin, parentWidget.getWidth() - rightMargin,
                Orientation.HORIZONTAL);
        layout(widget, topMargin, parentWidget.getHeight() - bottomMargin,
                Orientation.VERTICAL);
    }

    /**
     * layouts a number of widget by calling {@link #layout(Widget, long,
     * long, Orientation)} for each of them.
     *
     */
    public static void layout(List<Widget> widget,
                              long startCoord,
                              long endCoord,
                              Orientation orientation) {
        for (Widget aWidget : widget) {
            layout(aWidget, startCoord, endCoord, orientation);
        }
    }

    /**
     * Calculates the truncated text from the input string based on the given available length, the scaled font
     * measurements, and a given truncation mode. The result will be either the original text or text that has been
     * altered by removing or shortening characters.
     *
     * @param text              The input string - to be truncated according to one of the truncation modes
     * @param truncationMode    The truncation mode used if the text exceeds the available length
     * @param font              The scaled font from which to take the text extents
     * @param availableLength   The available length in pixels for the truncated string to fit into
     * @return the truncated string
     */
    public static String calculateTruncatedText(String text, TextTruncationMode truncationMode, ScaledFont font, long availableLength) {
        return calculateTruncatedText(text, truncationMode, font, availableLength, ELLIPSIS);
    }

    /**
     * Same as {@link #calculateTruncatedText(String, TextTruncationMode, ScaledFont, long)} but taking a custom
     * ellipsis string as input for explicit truncation (e.g. MIDDLE mode)
     *
     * @param text              The input string - to be truncated according to one of the truncation modes
     * @param truncationMode    The truncation mode used if the text exceeds the available length
     * @param font              The scaled font from which to take the text extents
     * @param availableLength   The available length in pixels for the truncated string to fit into
     * @param ellipsis          The string representing the ellipsis
     * @return the truncated string
     */
    public static String calculateTruncatedText(String text, TextTruncationMode truncationMode, ScaledFont font, long availableLength, String ellipsis) {
        // No space means an empty string, even in NONE mode.
        if (availableLength <= 0) {
            return "";
        }
        TextExtents textExtents = font.getTextExtents(text);
        // Measured length includes the x bearing and is rounded up to whole pixels. The loops
        // below use the same measure.
        long textLength = (long) Math.ceil(textExtents.getWidth() + textExtents.getBearingX());
        boolean noTruncation = truncationMode == TextTruncationMode.NONE;
        boolean truncateLeft = truncationMode == TextTruncationMode.LEFT;
        boolean truncateRight = truncationMode == TextTruncationMode.RIGHT;
        boolean truncateMiddle = truncationMode == TextTruncationMode.MIDDLE;
        boolean truncateDictionary = truncationMode == TextTruncationMode.DICTIONARY;

        // NONE returns the full text even when it does not fit.
        if (noTruncation || (textLength <= availableLength)) {
            return text;
        } else {
            double maxAdvance = font.getFontExtents().getMaxAdvanceX();
            // Dictionary mode adds no ellipsis, so the ellipsis is not counted in the target
            // character count.
            int targetLength = text.length() + (truncateDictionary ? 0 : ellipsis.length());
            // Starting guess: targetLength cancels out, leaving how many widest characters fit.
            // Example: 105 px at a max advance of 10 starts at 10 characters, so shorter
            // candidates that surely fit are skipped.
            int startLength = (int) Math.floor(availableLength / (targetLength * maxAdvance) * targetLength);
            assert GuiToolkitCoreProject.alex(startLength >= 0);
            String truncatedText = "";
            String testText = null;

            if (truncateDictionary) {
                StringAbreviationDictionary abreviationDictionary = StringAbreviationDictionary.getDefault();
                // Grows the kept character count one at a time and returns the last candidate that
                // was still shorter than the available length. A candidate exactly as long as the
                // space is rejected, unlike the <= check above.
                for (int i = startLength; i < text.length(); i++) {
                    testText = abreviationDictionary.shorten(text, i);
                    textExtents = font.getTextExtents(testText);
                    textLength = (long) Math.ceil(textExtents.getWidth() + textExtents.getBearingX());
                    if (textLength >= availableLength) {
                        // If the very first candidate is too long, truncatedText is still "" and
                        // an empty string is returned.
                        return truncatedText;
                    }
                    truncatedText = testText;
                }
                return truncatedText;
            } else if (truncateLeft) {
                for (int i = startLength; i < text.length(); i++) {
                    // Keeps the last i characters, behind the ellipsis.
                    testText = text.substring(text.length() - i);
                    textExtents = font.getTextExtents(ellipsis + testText);
                    textLength = (long) Math.ceil(textExtents.getWidth() + textExtents.getBearingX());
                    if (textLength >= availableLength) {
                        // If nothing fitted, only the ellipsis is returned.
                        return ellipsis + truncatedText;
                    }
                    truncatedText = testText;
                }
                // Also reached when the loop never runs because startLength is not below the text
                // length. The result is then the ellipsis alone.
                return ellipsis + truncatedText;
            } else if (truncateRight) {
                for (int i = startLength; i < text.length(); i++) {
                    // Keeps the first i characters, before the ellipsis.
                    testText = text.substring(0, i);
                    textExtents = font.getTextExtents(testText + ellipsis);
                    textLength = (long) Math.ceil(textExtents.getWidth() + textExtents.getBearingX());
                    if (textLength >= availableLength) {
                        return truncatedText + ellipsis;
                    }
                    truncatedText = testText;
                }
                return truncatedText + ellipsis;
            } else {
                assert GuiToolkitCoreProject.nick(truncateMiddle);
                String startText = "";
                String endText = "";
                for (int i = startLength; i < text.length(); i++) {
                    // Splits the kept count with the extra character going to the end: i = 5 keeps
                    // 2 leading and 3 trailing characters.
                    int startIndex = i / 2;
                    int endIndex = i - startIndex;
                    String candidateStart = text.substring(0, startIndex);
                    String candidateEnd = text.substring(text.length() - endIndex);
                    testText = candidateStart + candidateEnd;
                    textExtents = font.getTextExtents(testText + ellipsis);
                    textLength = (long) Math.ceil(textExtents.getWidth() + textExtents.getBearingX());
                    if (textLength >= availableLength) {
                        return startText + ellipsis + endText;
                    }
                    startText = candidateStart;
                    endText = candidateEnd;
                }
                return startText + ellipsis + endText;
            }
        }
    }
}
