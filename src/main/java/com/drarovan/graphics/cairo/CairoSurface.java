package com.drarovan.graphics.cairo;

import com.drarovan.graphics.DrawableSurface;
import com.drarovan.graphics.SourceSurface;
import com.drarovan.graphics.render_commands.NativeRenderCommandResourceCreatable;
import com.drarovan.projects.CairoGraphicsProject;
import com.drarovan.projects.GraphicsCoreProject;

import java.io.File;
import java.io.IOException;

/**
 * Base for surfaces backed by a native cairo surface pointer. The pointer is released by
 * dispose(), which must not run while a graphics output from createGraphicsOutput() is still open.
 */
public abstract class CairoSurface implements DrawableSurface, SourceSurface,
    NativeRenderCommandResourceCreatable
{
  /**
   * Loads the native library before any native method of this class can be called.
   */
  static
  {
    CairoGraphicsOutput.loadLibrary();
  }

  private int UNDISPOSED_CAIRO_SURFACE_COUNT = 0;

  protected long mSurfacePtr;
  private final CairoGraphicsSystem mGraphicsSystem;

  /**
   * Requires a non-null graphics system and a non-zero native surface pointer.
   */
  protected CairoSurface(final CairoGraphicsSystem graphicsSystem, final long surfacePtr)
  {
    assert CairoGraphicsProject.nick(graphicsSystem != null);
    assert CairoGraphicsProject.nick(surfacePtr != 0);
    mGraphicsSystem = graphicsSystem;
    mSurfacePtr = surfacePtr;
    UNDISPOSED_CAIRO_SURFACE_COUNT++;
    assert CairoGraphicsProject.nick(UNDISPOSED_CAIRO_SURFACE_COUNT < 20);
  }

  /**
   * Leaves mSurfacePtr at 0, so dispose() does nothing until a subclass sets the pointer.
   */
  protected CairoSurface(final CairoGraphicsSystem graphicsSystem)
  {
    assert CairoGraphicsProject.nick(graphicsSystem != null);
    this.mGraphicsSystem = graphicsSystem;
  }

  public CairoGraphicsSystem getGraphicsSystem() {
    return this.mGraphicsSystem;
  }

  /**
   * Only one graphics output may be open at a time. The flag is cleared again by
   * graphicsOutputWasDisposed().
   */
  @Override
  public CairoGraphicsOutput createGraphicsOutput()
  {
    assert GraphicsCoreProject.alexCritical(!mHasCurrentGraphicOutput);
    this.mHasCurrentGraphicOutput = true;
    return new CairoGraphicsOutput(this, false);
  }

  @Override
  public void graphicsOutputWasDisposed()
  {
    assert GraphicsCoreProject.alexCritical(mHasCurrentGraphicOutput);
    this.mHasCurrentGraphicOutput = false;
  }

  @Override
  public void dispose()
  {
    // Zeroing the pointer after the native release makes a second dispose() a no-op.
    assert GraphicsCoreProject.alexCritical(!mHasCurrentGraphicOutput);
    if (mSurfacePtr != 0)
    {
      dispose(mSurfacePtr);
      mSurfacePtr = 0;
      UNDISPOSED_CAIRO_SURFACE_COUNT--;
    }
  }

  /**
   * Do any pending drawing for the surface and also restore any temporary modifications cairo has
   * made to the surface's state.
   *
   * This method must/should be called before doing any non-GraphicsOutput based drawing or reading
   * from the surface and again before using the surface with GraphicsOutput based drawing.
   */
  public void flush()
  {
    flush(mSurfacePtr);
  }

  private static native void flush(long surfacePtr);

  /**
   * Tells that drawing has been done from surface to some external target. For example, when the
   * surface is an image surface and painted via platform specific facilities using a different
   * surface object.
   */
  public void markDirtyRect(final int x, final int y, final int width, final int height)
  {
    markDirtyRect(mSurfacePtr, x, y, width, height);
  }

  /**
   * A non-zero result from the native writer is reported as an IOException that names the file.
   */
  public void saveToPng(final File file) throws IOException
  {
    int errorCode = saveToPng(mSurfacePtr, file.getAbsolutePath());
    if (errorCode != 0)
    {
      throw new IOException("Error writing PNG file: " + file.toString());
    }
  }

  private static native void markDirtyRect(long surfacePtr,
      final int x,
      final int y,
      final int width,
      final int height);

  /**
   * Tells that drawing has been done to surface and drawing using the same surface object is
   * expected next. The surface implementation should know how to synchronize data from outside
   * changes to the next outside drawing
   */
  public void markDirty()
  {
    markDirty(mSurfacePtr);
  }

  private static native void markDirty(long surfacePtr);

  private static native int saveToPng(long surfacePtr, String filePath);

  private static native void dispose(final long surfacePtr);

  @Override
  public long createNativeResource()
  {
    // Each call asks the native side for a new resource derived from this surface.
    return createNativeSurface(mSurfacePtr);
  }

  private static native long createNativeSurface(long surfacePtr);

  private boolean mHasCurrentGraphicOutput = false;

  /**
   * Accepts a CairoSurface itself or a CairoBitmap, from which its surface is taken. Any other
   * type throws IllegalStateException. A null argument matches neither instanceof test, so
   * object.getClass() throws NullPointerException.
   */
  public static CairoSurface get(final Object object)
  {
    if (object instanceof CairoSurface)
    {
      return (CairoSurface) object;
    }
    else if (object instanceof CairoBitmap)
    {
      return ((CairoBitmap) object).getSurface();
    }
    else
    {
      throw new IllegalStateException(
          "Could not get CairoSurface for image of type " + object.getClass());
    }
  }
}
