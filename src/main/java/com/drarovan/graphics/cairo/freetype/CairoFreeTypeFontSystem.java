/*
 * Holds one process-wide font system, the Cairo graphics system built on it, and a backend loader
 * whose command server runs against that graphics system. Fonts are loaded through native calls,
 * either from a file path or from bytes read fully from a stream. A zero native pointer becomes an
 * IOException. Each load is timed with a duration monitor that is ended in a finally block.
 */
package com.drarovan.graphics.cairo.freetype;

import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.graphics.cairo.CairoFontFace;
import com.drarovan.graphics.cairo.CairoFontSystem;
import com.drarovan.graphics.cairo.CairoGraphicsSystem;
import com.drarovan.graphics.render_commands.GraphicsBackendLoader;
import com.drarovan.graphics.render_commands.NativeRenderCommandExecutor;
import com.drarovan.graphics.render_commands.RenderCommandServer;
import com.drarovan.projects.CairoFreetypeFontSystemProject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A font system for text rendering using Cairo with fonts loaded through FreeType.
 */
public class CairoFreeTypeFontSystem implements CairoFontSystem
{
  /**
   * Static fields initialise in textual order, so INSTANCE must stay above GRAPHICS_SYSTEM, which
   * is built from it.
   */
  private static final CairoFreeTypeFontSystem INSTANCE = new CairoFreeTypeFontSystem();

  @SuppressWarnings("JniMissingFunction")
  private static native void init();

  /**
   * Get the global Cairo graphics system that uses this font system.
   *
   * @return a Cairo graphics system for use
   */
  @SuppressWarnings("unused")
  public static CairoGraphicsSystem getGraphicsSystem() {
    return GRAPHICS_SYSTEM;
  }

  /**
   * Returned by getGraphicsSystem, and also used for every command server the loader below
   * creates.
   */
  private static final CairoGraphicsSystem GRAPHICS_SYSTEM =
      new CairoGraphicsSystem(INSTANCE);

  public static final GraphicsBackendLoader NATIVE_BACKEND_LOADER =
      new GraphicsBackendLoader("cairo-native", "Cairo Native")
      {
        @Override
        public RenderCommandServer createRenderCommandServer()
        {
          return new NativeRenderCommandExecutor(GRAPHICS_SYSTEM);
        }

        @Override
        public boolean isAvailable()
        {
          // Reports the backend as usable without any runtime check.
          return true;
        }
      };

  static
  {
    // Runs after the three static objects above are built; the libraries must be loaded before
    // init is called.
    GraphicsUtilities.loadLibraries();
    init();
  }

  private CairoFreeTypeFontSystem()
  {
    // Hide constructor to ensure only a single object is instantiated.
  }

  @Override
  public FontFace loadFontFace(final File file) throws IOException
  {
    // The absolute path is used both for the native load and as the font face name.
    final String path = file.getAbsolutePath();
    DurationMonitor duration =
        DurationMonitor.begin("CairoFreeTypeFontSystem.loadFontFace(file:" + path + ")");
    try
    {
      final long fontPtr = CairoFreeTypeFontSystem.loadFontFaceWithPath(path);
      // Zero is the native failure result; the finally block still ends the timing.
      if (fontPtr == 0)
      {
        throw new IOException("Error loading font from " + path);
      }
      return new CairoFontFace(path, fontPtr);
    }
    finally
    {
      duration.end();
    }
  }

  @SuppressWarnings("JniMissingFunction")
  private static native long loadFontFaceWithPath(final String path);

  @Override
  public CairoFontFace loadFontFace(final String name, final InputStream stream)
      throws IOException
  {
    assert CairoFreetypeFontSystemProject.nick(stream != null);
    DurationMonitor duration =
        DurationMonitor.begin("CairoFreeTypeFontSystem.loadFontFace(stream:" + name + ")");
    try
    {
      // The whole stream is buffered because the native loader takes one byte array; 10000 is only
      // the starting capacity, and the buffer grows as needed.
      final ByteArrayOutputStream baos = new ByteArrayOutputStream(10000);
      int c;
      while ((c = stream.read()) != -1)
      {
        baos.write(c);
      }
      final byte[] data = baos.toByteArray();
      final long fontPtr = loadFontFaceWithData(data);
      if (fontPtr == 0)
      {
        throw new IOException("Error loading font");
      }
      return new CairoFontFace(name, fontPtr);
    }
    finally
    {
      // The stream is closed here even when loading fails, so callers hand over ownership of it.
      stream.close();
      duration.end();
    }
  }

  @SuppressWarnings("JniMissingFunction")
  private static native long loadFontFaceWithData(final byte[] data);
}
