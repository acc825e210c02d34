/*
 * Gives a graphics system default behaviour for flushing, pinging and loading images, and turns
 * decoded bitmaps into offscreen images. Files enter through loadImage, which sends SVG to loadSvg
 * and everything else to loadBitmap. Bitmap loading runs from File to VFSFile to InputStream, is
 * decoded with ImageIO, and the BufferedImage is handed to the conversion path. That path fills a
 * native block from BITMAP_MEMORY_ALLOCATOR pixel by pixel through setBufferColorAtPosition and
 * setBufferColorAtIndex. It then passes the block to createOffScreenImageWithPixelData to build
 * the image.
 */
package com.drarovan.graphics;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.platform.NativeMemoryAllocator;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.GraphicsCoreProject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;
import javax.imageio.stream.MemoryCacheImageInputStream;

public interface GraphicsSystem extends ClientOrServerGraphicsSystem {

  /**
   * the graphics system allocates memory for offscreen images here
   */
  public static final NativeMemoryAllocator BITMAP_MEMORY_ALLOCATOR =
      new NativeMemoryAllocator("bitmaps");

  /**
   * The default does no work, so callers may invoke it unconditionally.
   */
  public default void flush() {
    // nothing...
  }

  /*
   * ping does nothing - it just waits until preceding operations have actually been
   * carried out, notifying the provided runnable callback when it has done that.
   */
  public default void ping(Runnable pongCallback) {
    // The default runs the callback at once on the calling thread, before ping returns.
    pongCallback.run();
  }

  public GraphicsOutput createNullGraphicsOutput();

  public default boolean isUsingGPU() {
    return false;
  }

  public FontFace loadFontFace(FontSet fontSet, FontFaceLoader fontFaceLoader) throws IOException;

  public OffScreenImage createOffScreenImage(int width, int height, BitmapFormat format);

  public OffScreenImage createOffScreenImageWithPixelData(NativeMemoryBlock nativePixels,
      int width, int height, BitmapFormat format);

  public default OffScreenImage createOffScreenImageFromBufferedImage(BufferedImage bufferedImage,
      boolean sourceHasPremultipliedAlpha) {
    // Always converts into ARGB32, a four-byte-per-pixel format as the private helper asserts.
    BitmapFormat format = BitmapFormat.ARGB32;
    return createOffScreenImageForBufferedImage(bufferedImage, sourceHasPremultipliedAlpha, format);
  }

  private OffScreenImage createOffScreenImageForBufferedImage(BufferedImage bufferedImage,
      boolean sourceHasPremultipliedAlpha, BitmapFormat format) {
    assert (GraphicsCoreProject.nick(format.bytesPerPixel() == 4));
    int width = bufferedImage.getWidth();
    int height = bufferedImage.getHeight();
    // Stride comes from the implementation so rows match its bitmap layout; each pixel is
    // addressed as y * stride + x * bytesPerPixel.
    int stride = getBitmapStrideForWidth(format, width);
    NativeMemoryBlock bitmapNativeMemoryBlock =
        BITMAP_MEMORY_ALLOCATOR.allocate(height * stride * format.bytesPerPixel());
    ByteBuffer byteBuffer = bitmapNativeMemoryBlock.createByteBuffer();
    // Traversal is column by column, but every write uses an absolute index, so the order does not
    // change the result.
    for (int x = 0; x < bufferedImage.getWidth(); x++) {
      for (int y = 0; y < bufferedImage.getHeight(); y++) {
        int p = bufferedImage.getRGB(x, y);
        // getRGB packs alpha in the top byte, then red, green and blue; the shifts and masks split
        // it into four channels from 0 to 255.
        int b = p & 0xff;
        int g = (p >> 8) & 0xff;
        int r = (p >> 16) & 0xff;
        int a = (p >> 24) & 0xff;
        // Non-premultiplied sources are scaled by alpha with truncating integer division, e.g.
        // r=200 and a=128 give 25600/255 = 100.
        if (!sourceHasPremultipliedAlpha) {
          r = (r * a) / 255;
          g = (g * a) / 255;
          b = (b * a) / 255;
        }
        assert (GraphicsCoreProject.nick(a >= r && a >= g && a >= b, "alpha should be pre-multiplied!"));
        // The red, green and blue arguments are reordered so bytes land in blue, green, red, alpha
        // order.
        setBufferColorAtPosition(x, y, stride, format, byteBuffer, (byte) r, (byte) g, (byte) b,
            (byte) a);
      }
    }
    OffScreenImage offScreenImage =
        createOffScreenImageWithPixelData(bitmapNativeMemoryBlock, width, height, format);
    // The temporary block is released once the image is built; if creation throws, this line is
    // not reached.
    bitmapNativeMemoryBlock.dispose();
    return offScreenImage;
  }

  public default void setBufferColorAtPosition(int x, int y, int stride, BitmapFormat format,
        ByteBuffer byteBuffer, byte r, byte g, byte b, byte a) {
    // Example: x=3, y=2, stride=40 and four bytes per pixel give index 92, so bytes 92 to 95 are
    // written.
    int index = y * stride + x * format.bytesPerPixel();
    setBufferColorAtIndex(byteBuffer, index, b, g, r, a);
  }

  public default void setBufferColorAtIndex(ByteBuffer byteBuffer, int index, byte b, byte g,
        byte r, byte a) {
    // Absolute puts leave the buffer position unchanged, so writes need no particular order.
    byteBuffer.put(index + 0, b);
    byteBuffer.put(index + 1, g);
    byteBuffer.put(index + 2, r);
    byteBuffer.put(index + 3, a);
  }

  public default Image loadImage(File file) throws IOException {
    // An unreadable file yields null rather than an exception; only a missing extension throws
    // here.
    if (!file.canRead()) {
      return null;
    }

    String fileExtension = FileUtilities.getFileExtension(file);
    if (fileExtension == null) {
      throw new IOException("Could not determine file type for image " + file.getPath());
    }
    // Lowercasing lets an upper-case extension such as SVG match the check below.
    fileExtension = fileExtension.toLowerCase();

    if (fileExtension.equals("svg")) {
      try (InputStream svgInputStream = new FileInputStream(file.getAbsolutePath())) {
        // SVGs load with no id and scale 1.0; try-with-resources closes the stream even when
        // loading fails.
        return loadSvg(svgInputStream, null, 1.0);
      }
    } else {
      return loadBitmap(file);
    }
  }

  public default Image loadSvg(InputStream inputStream, String id, double scaleFactor)
      throws IOException {
    return BatikSVGImage.load(this, inputStream, id, scaleFactor);
  }

  public default Image loadBitmap(InputStream inputStream) throws IOException {
    MemoryCacheImageInputStream memoryCacheImageInputStream =
        new MemoryCacheImageInputStream(inputStream);
    // this may attempt to load any image type ImageIO has a reader for, not just bitmaps
    BufferedImage bufferedImage = ImageIO.read(memoryCacheImageInputStream);
    // ImageIO.read returns null when no registered reader accepts the data, which is turned into
    // an exception.
    if (bufferedImage == null) {
      throw new IOException("Image could not be loaded from input stream "
          + "as no image reader for it could be found");
    } else {
      // Decoded images are treated as not premultiplied, so the conversion scales each colour by
      // alpha.
      return createOffScreenImageFromBufferedImage(bufferedImage, false);
    }
  }

  public default Image loadPng(InputStream inputStream) throws IOException {
    return loadBitmap(inputStream);
  }

  public default Image loadPng(File file) throws IOException {
    return loadBitmap(file);
  }

  public default Image loadBitmap(File file) throws IOException {
    // getRequired wraps the plain file so file loading shares the VFS stream path below.
    return loadBitmap(VFSFile.getRequired(file));
  }

  public default Image loadBitmap(VFSFile vfsFile) throws IOException {
    try (InputStream inputStream = vfsFile.createInputStream()) {
      return loadBitmap(inputStream);
    }
  }

}
