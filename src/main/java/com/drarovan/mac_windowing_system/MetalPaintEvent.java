package com.drarovan.mac_windowing_system;

/**
 * Timing values and drawable shared by initial and scheduled Metal paint events.
 */
public interface MetalPaintEvent
{
    double getEstimatedDisplayTimeStamp();

    double getPresentationDeadline();

    /**
     * Returns a memory address which points to a CAMetalDrawable instance
     */
    long getNativeDrawableId();
}
