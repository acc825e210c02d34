/*
 * Hands out colors by stepping one shared index through a palette, wrapping at its end. The same
 * index serves the stored palette and any palette passed in. mark() and restore() bracket a run of
 * calls so the position can be rewound; marks nest, and only the outermost pair saves and restores
 * the index.
 */
package com.drarovan.base.color;

import com.drarovan.projects.BaseColorProject;

import java.util.Arrays;
import java.util.List;

/**
 * Gives the next color from the list of known colors. Calling {@link #getNextColor()} does not mutate the
 * passed color list.
 *
 */
public class RandomColorGenerator implements ColorSequence
{
    public static int MAX_COLOR_PALETTE_WIDTH = 16;
    public static int MAX_COLOR_PALETTE_HEIGHT = 4;

    private static Color DARK_GREY = Color.createFromRGB8(84, 84, 84);
    private static Color MID_GREY = Color.createFromRGB8(122, 122, 122);
    private static Color LIGHT_GREY = Color.createFromRGB8(201, 201, 201);
    private static Color METAL_GREY = Color.createFromRGB8(134, 137, 172);

    private static Color SUN_BLUE = Color.createFromRGB8(87, 97, 198);
    private static Color LIGHT_SUN_BLUE = Color.createFromRGB8(132, 138, 224);

    private static Color BROWN = Color.createFromRGB8(163, 121, 67);
    private static Color LIGHT_BROWN = Color.createFromRGB8(198, 159, 112);

    private static Color RED = Color.createFromRGB8(217, 46, 36);
    private static Color ORANGE = Color.createFromRGB8(255, 87, 6);
    private static Color YELLOW = Color.createFromRGB8(217, 157, 16);
    private static Color PUKE_GREEN = Color.createFromRGB8(115, 152, 20);
    private static Color BLUE_GREEN = Color.createFromRGB8(0, 157, 71);

    private static Color LIGHT_RED = Color.createFromRGB8(236, 97, 87);
    private static Color LIGHT_ORANGE = Color.createFromRGB8(255, 131, 62);
    private static Color LIGHT_YELLOW = Color.createFromRGB8(228, 183, 78);
    private static Color LIGHT_PUKE_GREEN = Color.createFromRGB8(160, 192, 76);
    private static Color LIGHT_BLUE_GREEN = Color.createFromRGB8(62, 187, 98);

    private static Color PETROL = Color.createFromRGB8(0, 166, 148);
    private static Color SKY_BLUE = Color.createFromRGB8(0, 153, 217);
    private static Color VIOLET = Color.createFromRGB8(149, 73, 203);
    private static Color MAGENTA = Color.createFromRGB8(217, 56, 113);

    private static Color LIGHT_PETROL = Color.createFromRGB8(67, 210, 185);
    private static Color LIGHT_SKY_BLUE = Color.createFromRGB8(68, 200, 255);
    private static Color LIGHT_VIOLET = Color.createFromRGB8(188, 118, 240);
    private static Color LIGHT_MAGENTA = Color.createFromRGB8(225, 102, 145);

    public static final List<Color> SATURATED_COLOR_PALETTE = Arrays.asList(
        VIOLET,
        MAGENTA,
        RED,
        ORANGE,
        YELLOW,
        PUKE_GREEN,
        BLUE_GREEN,
        PETROL,
        SKY_BLUE);

    public static final List<Color> LIGHT_COLOR_PALETTE = Arrays.asList(
        DARK_GREY,
        MID_GREY,
        LIGHT_GREY,
        METAL_GREY,
        BROWN,
        LIGHT_BROWN,
        SUN_BLUE,
        LIGHT_SUN_BLUE,
        VIOLET,
        MAGENTA,
        RED,
        ORANGE,
        YELLOW,
        PUKE_GREEN,
        BLUE_GREEN,
        PETROL,
        SKY_BLUE,
        LIGHT_VIOLET,
        LIGHT_MAGENTA,
        LIGHT_RED,
        LIGHT_ORANGE,
        LIGHT_YELLOW,
        LIGHT_PUKE_GREEN,
        LIGHT_BLUE_GREEN,
        LIGHT_PETROL,
        LIGHT_SKY_BLUE);

    /**
     * Holds the same 26 colors as LIGHT_COLOR_PALETTE with Color.TRANSPARENT appended at index 26,
     * so cycling reaches transparent only after every other color.
     */
    public static final List<Color> LIGHT_COLOR_PALETTE_WITH_TRANSPARENT_AS_LAST = Arrays.asList(
        DARK_GREY,
        MID_GREY,
        LIGHT_GREY,
        METAL_GREY,
        BROWN,
        LIGHT_BROWN,
        SUN_BLUE,
        LIGHT_SUN_BLUE,
        VIOLET,
        MAGENTA,
        RED,
        ORANGE,
        YELLOW,
        PUKE_GREEN,
        BLUE_GREEN,
        PETROL,
        SKY_BLUE,
        LIGHT_VIOLET,
        LIGHT_MAGENTA,
        LIGHT_RED,
        LIGHT_ORANGE,
        LIGHT_YELLOW,
        LIGHT_PUKE_GREEN,
        LIGHT_BLUE_GREEN,
        LIGHT_PETROL,
        LIGHT_SKY_BLUE,
        Color.TRANSPARENT
    );

    /**
     * The passed color list will not be mutated.
     *
     * @param colorPalette A list containing the colors which should be used for generating new colors.
     */
    public RandomColorGenerator(List<Color> colorPalette)
    {
        super();
        // Both checks run only when assertions are enabled; otherwise an empty palette fails later
        // in getNextColor with an ArithmeticException from modulo by zero.
        assert BaseColorProject.nick(colorPalette != null);
        assert BaseColorProject.nick(!colorPalette.isEmpty());
        // Keeps the caller's list itself rather than a copy, so later edits to that list change
        // what this generator returns.
        this.mColorPalette = colorPalette;
    }

    /**
     * Returns the index of the color last handed out, not the next one; passing it to setSeed on
     * another generator continues the same sequence.
     */
    public int getSeed()
    {
        return mLastUsedColorIndex;
    }

    /**
     * The next call uses (seed + 1) % size, e.g. seed 10 with nine colors gives index 2; seeds
     * below -1 can give a negative index, and colors.get then throws.
     */
    public void setSeed(int seed)
    {
        this.mLastUsedColorIndex = seed;
    }

    public List<Color> getColorPalette()
    {
        return mColorPalette;
    }

    @Override
    public Color getNextColor(List<Color> colors)
    {
        // Advances before reading, so a fresh generator starts at index 1: with
        // SATURATED_COLOR_PALETTE the first call returns MAGENTA and the ninth wraps to VIOLET. A
        // shorter list stays in range, e.g. index 20 with nine colors gives 3.
        mLastUsedColorIndex = (mLastUsedColorIndex + 1) % colors.size();

        return colors.get(mLastUsedColorIndex);
    }

    @Override
    public Color getNextColor()
    {
        return getNextColor(mColorPalette);
    }

    @Override
    public void mark()
    {
        assert BaseColorProject.nick(mMarkLevel >= 0);
        // Only the outermost mark saves the index; nested marks just count, so an inner
        // mark/restore pair rewinds nothing.
        if (mMarkLevel == 0) {
            mMarkedColorIndex = mLastUsedColorIndex;
        }
        mMarkLevel++;
        assert BaseColorProject.nick(isMarked());
    }

    @Override
    public void restore()
    {
        assert BaseColorProject.nick(isMarked());
        assert BaseColorProject.nick(mMarkLevel > 0);

        // The level drops on every restore, but the index is rewound only when it reaches zero,
        // undoing every color drawn since the outermost mark; -1 then flags that nothing is saved.
        mMarkLevel--;

        if (mMarkLevel == 0) {
            mLastUsedColorIndex = mMarkedColorIndex;
            mMarkedColorIndex = -1;
        }
    }

    public boolean isMarked()
    {
        return mMarkLevel > 0;
    }

    private int mLastUsedColorIndex = 0;
    private int mMarkedColorIndex = -1;
    private int mMarkLevel;
    private final List<Color> mColorPalette;
}
