/*
 * Base wrapper for a native Cairo pattern pointer: subclasses hand over the pointer at
 * construction and may push pending state in commit, and dispose releases the native pattern once.
 */
package com.drarovan.graphics.cairo;

import static com.drarovan.projects.CairoGraphicsProject.alex;

import com.drarovan.graphics.Pattern;

/**
 * A pattern is used to add color, gradients and textures to 2D drawing commands.
 */
public abstract class CairoPattern implements Pattern
{
    public CairoPattern(long patternPtr)
    {
        mPatternPtr = patternPtr;
        UNDISPOSED_CAIRO_GRADIENT_COUNT++;
        assert alex(UNDISPOSED_CAIRO_GRADIENT_COUNT < 20);
    }

    @Override
    public void dispose() {
        // Zeroing the pointer makes a second dispose call do nothing.
        if (mPatternPtr != 0) {
            assert alex(UNDISPOSED_CAIRO_GRADIENT_COUNT > 0);
            dispose(mPatternPtr);
            mPatternPtr = 0;
            UNDISPOSED_CAIRO_GRADIENT_COUNT--;
        }
    }

    private static native void dispose(long patternPtr);

    /**
     * Does nothing by default; subclasses with state to send override it.
     */
    public void commit(CairoGraphicsOutput g) {
    }

    private int UNDISPOSED_CAIRO_GRADIENT_COUNT = 0;

    protected long mPatternPtr;
}
