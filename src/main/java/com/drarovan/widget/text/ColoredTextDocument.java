package com.drarovan.widget.text;

import com.drarovan.base.color.Color;

/**
 * A text document that can also report a color for the text at each offset.
 */
public interface ColoredTextDocument extends TextDocument {
    /**
     * Returns the color for the text at the given offset.
     *
     * @param offset  The offset of the text for which we want a color, in the range [0, getLength() - 1]
     * @return The color for the text at the given offset, or null if there is no specific color.
     */
    public Color getColorAtOffset(int offset);
}
