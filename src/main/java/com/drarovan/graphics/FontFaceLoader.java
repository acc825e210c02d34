/*
 * Loads a font face from a resource path for a given graphics system and unloads it again; loading
 * may throw IOException.
 */
package com.drarovan.graphics;

import java.io.IOException;

public interface FontFaceLoader {
    FontFace loadFontFace(String resourcePath, GraphicsSystem graphicsSystem) throws IOException;
    void unloadFontFace(FontFace fontFace);
}
