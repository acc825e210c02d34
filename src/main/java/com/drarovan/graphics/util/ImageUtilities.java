/*
 * Saves a bitmap as an 8-bit PNG through the PNGJ writer, one row at a time. It reads each pixel
 * row from the bitmap's byte buffer, fills a single reused scanline and hands that scanline to the
 * writer.
 */
package com.drarovan.graphics.util;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.ImageLineHelper;
import ar.com.hjg.pngj.ImageLineInt;
import ar.com.hjg.pngj.PngWriter;

import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.BitmapFormat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Image file helpers for bitmaps.
 */
public final class ImageUtilities {
  private ImageUtilities() {
  }

  /**
   * Writes an 8-bit PNG, the reverse of CairoBitmap.createForPngStream: ARGB32 becomes RGBA,
   * RGB24_32 becomes RGB and A8 becomes greyscale. Rows are read stride bytes apart.
   */
  public static void savePng(final File file, final Bitmap bitmap) throws IOException {
    final int width = bitmap.getWidth();
    final int height = bitmap.getHeight();
    final BitmapFormat format = bitmap.getBitmapFormat();
    // The alpha flag is set only for ARGB32 and the greyscale flag only for A8, so RGB24_32 is
    // written as three-channel RGB with no alpha.
    final ImageInfo info = new ImageInfo(width, height, 8, format == BitmapFormat.ARGB32,
        format == BitmapFormat.A8, false);
    final ByteBuffer bytes = bitmap.createByteBuffer();
    // An int view of the same bytes, so that each get on the 32-bit formats reads one whole pixel.
    final IntBuffer ints = bytes.asIntBuffer();
    final int stride = bitmap.getStride();
    try (OutputStream output = new BufferedOutputStream(new FileOutputStream(file))) {
      final PngWriter writer = new PngWriter(output, info);
      // One scanline is reused for every row, and each row overwrites all width entries before it
      // is written.
      final ImageLineInt line = new ImageLineInt(info);
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          switch (format) {
            // A8 has one byte per pixel, so row y starts at byte y * stride, and the 0xff mask
            // turns the signed byte into 0..255.
            case A8 -> line.getScanline()[x] = bytes.get(y * stride + x) & 0xff;
            // The int view counts in 4-byte units, so the row offset is stride / 4. With stride
            // 40, row 2 starts at int 20.
            case ARGB32 -> ImageLineHelper.setPixelRGBA8(line, x, ints.get(y * stride / 4 + x));
            case RGB24_32 -> ImageLineHelper.setPixelRGB8(line, x, ints.get(y * stride / 4 + x));
          }
        }
        writer.writeRow(line);
      }
      // end finishes the PNG stream, and the try block then closes the file.
      writer.end();
    }
  }
}
