/*
 * Creates a Cairo surface that writes PDF output to a file of the given page width and height, and
 * hands the native surface to CairoSurface.
 */
package com.drarovan.graphics.cairo;

import java.io.File;

public class CairoPdfSurface extends CairoSurface
{
    // --------------------------------------------------------------------------------------------
    static
    {
        CairoGraphicsOutput.loadLibrary();
    }

    // --------------------------------------------------------------------------------------------
    public CairoPdfSurface(CairoGraphicsSystem graphicsSystem, File file, double width, double height)
    {
        // The native surface is created before the superclass constructor runs, and that creation
        // may throw CairoException.
        super(graphicsSystem, create(file.getPath(), width, height));
    }

    // --------------------------------------------------------------------------------------------
    private static native long create(String path, double width, double height) throws CairoException;
}
