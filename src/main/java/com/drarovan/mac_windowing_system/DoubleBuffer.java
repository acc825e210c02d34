package com.drarovan.mac_windowing_system;

import static com.drarovan.projects.CocoaWindowingSystemProject.nick;

import com.drarovan.graphics.GraphicsOutput;

/**
 * A buffer at least as big as its window. For titled windows the buffer dimensions are quantized
 * (using {@code BUFFER_SIZE_QUANTIZATION}) so that the window can grow a little without needing a
 * bigger buffer.
 */
abstract class DoubleBuffer
{
    protected DoubleBuffer(final CocoaTopLevelWindowHandle windowHandle)
    {
        mWindowHandle = windowHandle;

        mWindowWidth = windowHandle.getWidth();
        mWindowHeight = windowHandle.getHeight();

        // Example: a titled window 100 wide gets a 112 buffer (100 / 16 = 6, +1, *16). A width of
        // exactly 96 also gets 112, since one step is always added, and a width of 0 gets 16.
        if (windowHandle instanceof CocoaTitledWindowHandle)
        {
            // Round up to the next multiple of BUFFER_SIZE_QUANTIZATION
            mWidth = (mWindowWidth / BUFFER_SIZE_QUANTIZATION + 1) * BUFFER_SIZE_QUANTIZATION;
            mHeight = (mWindowHeight / BUFFER_SIZE_QUANTIZATION + 1) * BUFFER_SIZE_QUANTIZATION;
        }
        else
        {
            // No quantization, but at least one pixel in each dimension
            mWidth = Math.max(1, mWindowWidth);
            mHeight = Math.max(1, mWindowHeight);
        }

        assert nick(mWindowWidth <= mWidth);
        assert nick(mWindowHeight <= mHeight);
    }

    public abstract void dispose();

    /** The width is not necessarily equal to the window handle's width */
    public final int getWidth()
    {
        return mWidth;
    }

    /** The height is not necessarily equal to the window handle's height */
    public final int getHeight()
    {
        return mHeight;
    }

    /**
     * This is the window's width, which can be less than {@link #getWidth()}.
     *
     * @return the window width
     */
    public final int getWindowWidth()
    {
        return mWindowWidth;
    }

    /**
     * This is the window's height, which can be less than {@link #getHeight()}.
     *
     * @return the window height
     */
    public final int getWindowHeight()
    {
        return mWindowHeight;
    }

    /**
     * Updates the stored window size, which must fit in the buffer.
     *
     * @param width the new width
     * @param height the new height
     */
    final void updateWindowSize(final int width, final int height)
    {
        // The window may shrink within the buffer. The buffer size is final, so a window larger
        // than mWidth or mHeight needs a new DoubleBuffer.
        assert nick(width >= 0);
        assert nick(width <= mWidth);

        assert nick(height >= 0);
        assert nick(height <= mHeight);

        mWindowWidth = width;
        mWindowHeight = height;
    }

    public abstract GraphicsOutput createGraphicsOutput();

    /** The buffer width, at least the window width. */
    protected final int mWidth;
    /** The buffer height, at least the window height. */
    protected final int mHeight;

    /** The window handle. */
    protected final CocoaTopLevelWindowHandle mWindowHandle;

    /**
     * The width of the CocoaWindowHandle which can be less than {@link #mWidth} when the window
     * has been resized to be smaller.
     */
    protected int mWindowWidth;

    /**
     * The height of the CocoaWindowHandle which can be less than {@link #mHeight} when the window
     * has been resized to be smaller.
     */
    protected int mWindowHeight;
    /**
     * The buffer dimensions of titled windows are rounded up to a multiple of this value.
     */
    private static final int BUFFER_SIZE_QUANTIZATION = 16;
}
