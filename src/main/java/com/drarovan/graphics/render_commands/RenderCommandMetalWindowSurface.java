/*
 * Window surface that keeps the native Metal layer address given at creation. The graphics system
 * records the creation command that uses this address.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.PixelSurface;

/**
 * Window surface backed by a native Metal layer.
 */
public class RenderCommandMetalWindowSurface extends RenderCommandWindowSurface {


    protected RenderCommandMetalWindowSurface(final RenderCommandGraphicsSystem graphicsSystem,
        final PixelSurface pixelSurface,
        final long nativeMetalLayerAddress) {
        super(graphicsSystem, pixelSurface, true);
        mNativeMetalLayerAddress = nativeMetalLayerAddress;
    }


    public long getNativeMetalLayerAddress() { return mNativeMetalLayerAddress; }


    private final long mNativeMetalLayerAddress;


}
