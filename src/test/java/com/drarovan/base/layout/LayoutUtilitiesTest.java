/*
 * Checks that layoutInLine, aligned by 1.0, puts two fixed-size items and the gap between them at
 * the right end of a 100-wide line.
 */
package com.drarovan.base.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class LayoutUtilitiesTest {

    @Test
    void alignedItemsWithGapsStayInsideTheLine() {
        final LayoutItem first = new LayoutItem(10, 10, 1f, 0);
        final LayoutItem second = new LayoutItem(10, 10, 1f, 0);

        // Right alignment: the last item ends at the end of the line.
        LayoutUtilities.layoutInLine(List.of(first, second), 0, 100, 5, 1.0);
        // Traced: 10 + 5 + 10 = 25, so the row starts at 100 - 25 = 75 and the second item at 75 +
        // 10 + 5 = 90.
        assertEquals(75, first.getPosition());
        assertEquals(90, second.getPosition());
    }
}
