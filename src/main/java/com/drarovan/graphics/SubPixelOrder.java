package com.drarovan.graphics;

/**
 * Subpixel orders (used for antialiasing).
 */
public enum SubPixelOrder {
    /**
     * The default subpixel order.
     */
    DEFAULT,
    /**
     * Subpixel rendering using RGB (horizontal).
     */
    RGB,
    /**
     * Subpixel rendering using BGR (horizontal).
     */
    BGR,
    /**
     * Subpixel rendering using VRGB (vertical)
     */
    VRGB,
    /**
     * Subpixel rendering using VBGR (vertical)
     */
    VBGR
}
