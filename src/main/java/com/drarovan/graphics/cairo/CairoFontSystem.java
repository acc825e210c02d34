/*
 * Loads Cairo font faces either from a named input stream or from a font file.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.FontFace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface CairoFontSystem
{
    CairoFontFace loadFontFace(String name, InputStream input) throws IOException;

    FontFace loadFontFace(File file) throws IOException;
}
