/*
 * Bitmap whose pixels live in a native memory block that a CairoBitmapSurface wraps, so Cairo can
 * render into it and native render commands can use it. PNG decoding picks a BitmapFormat from the
 * image header, allocates a bitmap with Cairo's stride, and copies each decoded row into the
 * block. The pixel bytes can be written back out as PNG or as a binary PPM. Thread ownership and
 * disposal are passed on to the surface and its memory block, and the surface is always created in
 * the constructor.
 */
package com.drarovan.graphics.cairo;

import ar.com.hjg.pngj.ImageLineByte;
import ar.com.hjg.pngj.ImageLineHelper;
import ar.com.hjg.pngj.PngReaderByte;
import ar.com.hjg.pngj.chunks.PngChunkPLTE;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.base.platform.ThreadOwned;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.graphics.AbstractBitmap;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.Image;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.graphics.render_commands.NativeRenderCommandResourceCreatable;
import com.drarovan.graphics.util.ImageUtilities;
import com.drarovan.projects.CairoGraphicsProject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class CairoBitmap extends AbstractBitmap
    implements ThreadOwned, NativeRenderCommandResourceCreatable {
  /**
   * Reads the owner from the memory block directly instead of asking the surface, whose
   * getOwnerThread reports null when it does not own the block. The null check matters only while
   * the superclass constructor runs, before the final mSurface is assigned.
   */
  @Override
  public Thread getOwnerThread() {
    if (mSurface == null) {
      return null;
    }
    return mSurface.getMemoryBlock().getOwnerThread();
  }

  @Override
  public void transferOwnershipToThread(final Thread t) {
    if (mSurface != null) {
      mSurface.transferOwnershipToThread(t);
    }
  }

  /**
   * Main constructor that every other one reaches. The surface is built from this bitmap with
   * ownsMemoryBlock false, so the bitmap keeps ownership of the block. That surface derives its
   * stride from the format and width, not from the stride passed here.
   */
  protected CairoBitmap(final CairoGraphicsSystem graphicsSystem, final NativeMemoryBlock memoryBlock,
                        final int width, final int height, final int stride, final BitmapFormat format,
                        final boolean ownsMemoryBlock) {
    super(memoryBlock, width, height, stride, format, ownsMemoryBlock);

    assert CairoGraphicsProject.nick(MiscUtilities.isMac() || stride == CairoBitmapSurface.strideForWidth(format, width));

    mSurface = new CairoBitmapSurface(graphicsSystem, this);
  }

  protected CairoBitmap(final CairoGraphicsSystem graphicsSystem, final NativeMemoryBlock memoryBlock,
      final int width, final int height, final BitmapFormat format, final boolean ownsMemoryBlock) {
    this(graphicsSystem, memoryBlock, width, height, CairoBitmapSurface.strideForWidth(format, width), format,
        ownsMemoryBlock);
  }

  private CairoBitmap(final CairoGraphicsSystem graphicsSystem, final int width, final int height,
      final int stride, final BitmapFormat format) {
    // Allocates exactly height * stride bytes, for example 120 bytes for 3 rows with a stride of
    // 40. It passes ownsMemoryBlock true because the block is created here.
    this(graphicsSystem, GraphicsSystem.BITMAP_MEMORY_ALLOCATOR.allocate(height * stride), width, height, stride,
        format, true);
  }

  public CairoBitmap(final CairoGraphicsSystem graphicsSystem, final int width, final int height) {
    this(graphicsSystem, width, height, BitmapFormat.ARGB32);
  }

  public CairoBitmap(final CairoGraphicsSystem graphicsSystem, final int width, final int height, final BitmapFormat format) {
    this(graphicsSystem, width, height, CairoBitmapSurface.strideForWidth(format, width), format);
  }

  /**
   * Decodes the file through createForPngStream and closes the stream afterwards. A failure to
   * close is swallowed, so it cannot replace the decoded image or the exception already thrown.
   */
  public static Image createFromPngFile(final CairoGraphicsSystem graphicsSystem, final File file) throws IOException {
    final InputStream input = new BufferedInputStream(new FileInputStream(file));
    try {
      return createForPngStream(graphicsSystem, input);
    } finally {
      try {
        input.close();
      } // Intentionally empty catch block
      catch (final IOException e) {
      }
    }
  }

  /**
   * Chooses the format from the PNG header. Indexed images become RGB24_32 with the palette
   * expanded, 8-bit grey becomes A8, RGB becomes RGB24_32, and RGBA becomes ARGB32. The bit depth
   * check runs for every colour type, so 16-bit images and 1, 2 or 4-bit palettes are all
   * rejected.
   */
  public static Image createForPngStream(final CairoGraphicsSystem graphicsSystem, final InputStream input) throws IOException {
    try {
      final PngReaderByte pngReader = new PngReaderByte(input);
      final int width = pngReader.imgInfo.cols;
      final int height = pngReader.imgInfo.rows;
      // A zero width or height returns the shared EMPTY_IMAGE before any format check, so even an
      // unsupported PNG with no pixels loads without error.
      if (width == 0 || height == 0) {
        return EMPTY_IMAGE;
      } else if (width < 0 || height < 0) {
        throw new IOException("Invalid image size: " + width + "x" + height);
      }
      final boolean hasAlpha = pngReader.imgInfo.alpha;
      final boolean isGreyscale = pngReader.imgInfo.greyscale;
      final boolean isIndexed = pngReader.imgInfo.indexed;
      if (isGreyscale && hasAlpha) {
        assert CairoGraphicsProject.claes("Not implemented by us yet, would need its own format or magic code");
        throw new IOException("Greyscale + Alpha not supported");
      } else if (pngReader.imgInfo.bitDepth != 8) {
        throw new IOException("Only 8-bit depth png files are currently supported");
      }
      final BitmapFormat bitmapFormat;
      if (isIndexed) {
        bitmapFormat = BitmapFormat.RGB24_32;
      } else if (isGreyscale) {
        bitmapFormat = BitmapFormat.A8;
      } else {
        bitmapFormat = hasAlpha ? BitmapFormat.ARGB32 : BitmapFormat.RGB24_32;
      }
      final int stride = CairoBitmapSurface.strideForWidth(bitmapFormat, width);
      assert CairoGraphicsProject.nick(stride % 4 == 0);
      final CairoBitmap bitmap = new CairoBitmap(graphicsSystem, width, height, stride, bitmapFormat);
      if (isIndexed) {
        // Expand palette entries into opaque 32-bit pixels
        final IntBuffer buffer = bitmap.getSurface().createByteBuffer()
            .asIntBuffer();
        final PngChunkPLTE plte = pngReader.getMetadata().getPLTE();
        final int strideInInts = stride / 4;
        assert CairoGraphicsProject.nick(width <= strideInInts);
        for (int y = 0; y < height; y++) {
          // If the stream runs out of rows before height, decoding stops and the remaining rows of
          // the block are left untouched.
          if (!pngReader.hasMoreRows()) {
            break;
          }
          final ImageLineByte imageLine = pngReader.readRowByte();
          int x = 0;
          for (x = 0; x < width; x++) {
            final byte b = imageLine.getScanline()[x];
            // The mask turns the signed byte into a palette index from 0 to 255, so byte -1 looks
            // up entry 255.
            final int rgb = plte.getEntry(b & 0xff);
            buffer.put(0xff000000 | rgb); // TODO: does not support indexed PNGs that fade to alpha
          }
          assert CairoGraphicsProject.nick(x == strideInInts);
          assert CairoGraphicsProject.nick(x >= width);
        }
      } else if (isGreyscale) {
        assert CairoGraphicsProject.claes(!hasAlpha);
        // Single-component
        final ByteBuffer buffer = bitmap.getSurface().createByteBuffer();
        // One byte per pixel; each row starts at its stride offset, so row padding is skipped.
        for (int y = 0; y < height; y++) {
          if (!pngReader.hasMoreRows()) {
            break;
          }
          final ImageLineByte imageLine = pngReader.readRowByte();
          buffer.position(y * stride);
          int x = 0;
          for (x = 0; x < width; x++) {
            final byte b = imageLine.getScanline()[x];
            buffer.put(b);
          }
          assert CairoGraphicsProject.nick(x <= stride);
          assert CairoGraphicsProject.nick(x >= width);
        }
      } else {
        final IntBuffer buffer = bitmap.getSurface().createByteBuffer()
            .asIntBuffer();
        final int strideInInts = stride / 4;
        assert CairoGraphicsProject.nick(width <= strideInInts);
        for (int y = 0; y < height; y++) {
          if (!pngReader.hasMoreRows()) {
            break;
          }
          final ImageLineByte imageLine = pngReader.readRowByte();
          int x = 0;
          for (x = 0; x < width; x++) {
            // The pngj helpers pack each pixel's channels into one int per pixel, read from the
            // current row.
            final int pixel = hasAlpha ? ImageLineHelper.getPixelARGB8(imageLine, x)
                : ImageLineHelper.getPixelRGB8(imageLine, x);
            buffer.put(pixel);
          }
          assert CairoGraphicsProject.nick(x == strideInInts);
          assert CairoGraphicsProject.nick(x >= width);
        }
      }
      // Before returning, the filled block is handed to no thread by passing null.
      bitmap.getMemoryBlock().transferOwnershipToThread(null);
      return bitmap;
    }
    catch (final IOException e) {
      // IOExceptions pass through unchanged. Any other Throwable from decoding, including
      // unchecked errors from the PNG reader, is wrapped so callers handle only IOException.
      throw e;
    }
    catch (final Throwable e) {
      throw new IOException("Error reading PNG stream", e);
    }
  }

  @Override
  public void saveToPng(final File file, final AsyncTaskCompletedListener listener) {
    try {
      saveToPng(file);
      listener.taskCompleted();
    } catch (final IOException e) {
      listener.errorExecutingTask(e);
    }
  }

  public void saveToPng(final File file) throws IOException {
    ImageUtilities.savePng(file, this);
  }

  /**
   * Shared placeholder returned for zero-sized PNGs. It reports 0x0, draws and masks nothing, and
   * its dispose does nothing, so one instance can be handed out any number of times.
   */
  private static final Image EMPTY_IMAGE = new Image() {

    @Override
    public void paintWithAlpha(final GraphicsOutput g, final double x, final double y, final double alpha) {
    }

    @Override
    public void paint(final GraphicsOutput g, final double x, final double y, final GraphicsOutput.Filter filter) {
    }

    @Override
    public void mask(final GraphicsOutput g, final double x, final double y) {
    }

    @Override
    public int getWidth() {
      return 0;
    }

    @Override
    public int getHeight() {
      return 0;
    }

    @Override
    public void dispose() {
    }
  };

  private final CairoBitmapSurface mSurface;

  @Override
  public CairoGraphicsOutput createGraphicsOutput() {
    return mSurface.createGraphicsOutput();
  }

  @Override
  public void graphicsOutputWasDisposed() {
    throw new IllegalStateException();
  }

  public CairoBitmapSurface getSurface() {
    return mSurface;
  }

  @Override
  public void convolute(final OffScreenImage source, final float[][] kernel, final OffScreenImage.ConvolutionMode sum,
      final int centerX,
      final int centerY, final float gamma) {
    // The source must be a CairoBitmap; any other OffScreenImage fails the cast with
    // ClassCastException.
    convolute((CairoBitmap) source, kernel, sum, centerX, centerY, gamma);
  }

  @Override
  public void dispose() {
    // The Cairo surface, which points at the bitmap's memory, is released before the superclass
    // dispose runs.
    mSurface.dispose();
    super.dispose();
  }

  /**
   * Writes a binary PPM (P6, maxval 255). Each 4-byte pixel is read in memory order as B, G, R and
   * a skipped fourth byte, then written as R, G, B. I/O errors are logged rather than thrown.
   */
  public void exportToPpm(final File file) {
    final ByteBuffer buffer = createByteBuffer();

    try {
      final OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));

      final int N = buffer.limit() / 4;
      final OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8");
      writer.write("P6\n");
      writer.write(getWidth() + " " + getHeight() + "\n");
      writer.write("255\n");
      // The text header has to be flushed before the raw pixel bytes go to the same underlying
      // stream. Otherwise the writer's buffer could put the header after the pixels.
      writer.flush();

      for (int i = 0; i < N; i++) {
        final int B = buffer.get();
        final int G = buffer.get();
        final int R = buffer.get();
        buffer.get();

        outputStream.write(R);
        outputStream.write(G);
        outputStream.write(B);
      }

      outputStream.close();

    } catch (final IOException e) {
      CairoGraphicsProject.LOG.error(e);
    }
  }

  @Override
  public long createNativeResource() {
    // The format reaches native code as its enum ordinal, so reordering BitmapFormat constants
    // changes what the native side receives.
    return createNativeOffScreenImage(getMemoryBlock().getAddress(), getWidth(), getHeight(), getBitmapFormat().ordinal());
  }

  private static native long createNativeOffScreenImage(long address, int width, int height, int format);

}
