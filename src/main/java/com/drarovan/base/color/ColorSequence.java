package com.drarovan.base.color;

import java.util.List;

/**
 * Interface for as sequence of colors which can be used to assign colors sequentially
 * to different objects. I.e. random colors can be assigned to different objects one by one.
 *
 */
public interface ColorSequence
{

    /**
     * Return the next color of a predefined color palette
     *
     * @return next color
     */
    Color getNextColor();

    /**
     * @param colorPalette The palette from which the next color should be selected.
     *                     The index used for selecting will stay the same independently of
     *                     the provided palette.
     * @return next color
     */
    Color getNextColor(List<Color> colorPalette);

    /**
     * Remember the next index of the color palette to generate the next color.
     */
    void mark();

    /**
     * Restore the next position to generate a color of the color palette.
     */
    void restore();
}
