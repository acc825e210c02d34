/*
 * Converts a DIP length to pixels on a grid where 4 DIPs make one step of gridSize pixels. The
 * length is rounded to the nearest whole step, and the leftover offset is scaled, except that an
 * offset of ±1 DIP stays a single pixel.
 */
package com.drarovan.widget.scaling;

/**
 * Round the coordinates of a descendant widget to the nearest value that will land on the grid after scaling
 */
public class GridPreservingDipScalingPolicy
implements DipScalingPolicy
{
    @Override
    public long dipToPixels(long length, int gridSize)
    {
        if (length == 0) {
            return 0;
        } else if (length == 1) {
            return 1;
        } else if (length == -1) {
            return -1;
        } else if (length == 2) {
            return 1 + ((length - 1) * gridSize / 4);
        } else if (length == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
        }
        // With gridSize 8, length 5 gives round(1.25)=1 step, offset 1, so 8+1=9; length 6 gives
        // round(1.5)=2 steps, offset -2, so 16-4=12.
        long lengthInGridUnits = Math.round(length/4.0);
        long offset = length - (4*lengthInGridUnits);
        long newLength = lengthInGridUnits*gridSize;
        if (offset == 0) {
            return newLength;
        } else if (offset == 1) {
            return newLength + 1;
        } else if (offset == -1) {
            return newLength - 1;
        } else {
            return newLength + (int) Math.floor(offset*(gridSize/4.0));
        }
    }

    public static GridPreservingDipScalingPolicy getInstance()
    {
        return INSTANCE_;
    }

    private static GridPreservingDipScalingPolicy INSTANCE_ = new GridPreservingDipScalingPolicy();
}
