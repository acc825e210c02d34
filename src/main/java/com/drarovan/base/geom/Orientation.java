package com.drarovan.base.geom;

/**
 * Enumeration of the two axis-aligned orientations.
 * <p>
 * The semantics of the enum are
 * <ul>
 * <li>HORIZONTAL: major axis is X, minor axis is Y</li>
 * <li>VERTICAL: major axis is Y, minor axis is X</li>
 * </ul>
 */
public enum Orientation
{
    /** Horizontal is the X axis. */
    HORIZONTAL,
    /** Vertical is the Y axis. */
    VERTICAL;

    /** Convenience conversion method for creating an instance from a boolean. */
    public static Orientation get(final boolean horizontal)
    {
        // true gives HORIZONTAL, false gives VERTICAL.
        return (horizontal ? HORIZONTAL : VERTICAL);
    }

    public boolean isHorizontal()
    {
        return (this == HORIZONTAL);
    }

    public boolean isVertical()
    {
        return (this == VERTICAL);
    }

    public Orientation getOpposite()
    {
        // With only two values, VERTICAL maps back to HORIZONTAL.
        return (isHorizontal() ? VERTICAL : HORIZONTAL);
    }

    /**
     * Creates a size whose length along this orientation is mainAxisLength.
     */
    public FloatSize createFloatSize(float mainAxisLength, float otherAxisLength)
    {
        // For VERTICAL the two arguments are passed in swapped order, as in createLongSize.
        return (isHorizontal() ? new FloatSize(mainAxisLength, otherAxisLength)
            : new FloatSize(otherAxisLength, mainAxisLength));
    }

    /**
     * Creates a size whose length along this orientation is mainAxisLength.
     */
    public LongSize createLongSize(long mainAxisLength, long otherAxisLength)
    {
        // VERTICAL.createLongSize(10, 3) gives width 3 and height 10.
        return (isHorizontal() ? new LongSize(mainAxisLength, otherAxisLength)
            : new LongSize(otherAxisLength, mainAxisLength));
    }
}
