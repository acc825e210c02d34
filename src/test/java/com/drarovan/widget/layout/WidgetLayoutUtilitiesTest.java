/*
 * Checks middle truncation in WidgetLayoutUtilities.calculateTruncatedText with a stub font that
 * gives every character a width of 10 px.
 */
package com.drarovan.widget.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.widget.base.TextTruncationMode;

import org.junit.jupiter.api.Test;

class WidgetLayoutUtilitiesTest {

    @Test
    void middleTruncationKeepsTheLastCandidateThatFits() {
        // Every character is 10 px wide, so "abc...rst" is 90 px and "abc...qrst" 100 px.
        final ScaledFont font = new ScaledFont() {
            @Override
            public FontFace getFontFace() {
                return null;
            }

            @Override
            public FontOptions getFontOptions() {
                return null;
            }

            @Override
            public FontExtents getFontExtents() {
                // Only the text extents drive the widths here. The font, face and options are
                // stubs.
                return new FontExtents(0, 0, 0, 20, 0);
            }

            @Override
            public TextExtents getTextExtents(final String text) {
                // Both width fields are ten times the character count, so any string's width is
                // simply 10 px per character.
                return new TextExtents(0, 0, 10 * text.length(), 0, 10 * text.length(), 0);
            }

            @Override
            public void dispose() {
            }
        };
        // With a limit of 100 px for the 20-character text, the expected result is the
        // 9-character, 90 px candidate, not the 100 px one.
        assertEquals("abc...rst", WidgetLayoutUtilities.calculateTruncatedText("abcdefghijklmnopqrst",
                TextTruncationMode.MIDDLE, font, 100));
    }
}
