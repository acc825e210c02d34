/*
 * Reads primitive values and arrays in order from a fixed range of off-heap native memory, using a
 * raw address cursor that moves between a start and an end address set at construction. Each read
 * checks the range, then the disposal flag of the block that owns the memory, then fetches through
 * Unsafe and advances the cursor. Reads for a given byte order all go through the native-order
 * readers and swap bytes when that order differs from the platform's. Typed array reads use a
 * direct copy only when the stream's order is native; otherwise they fall back to the base class.
 * Thread access is checked only in assertions, and withDifferentByteOrder returns a second stream
 * over the same range with its own cursor.
 */
package com.drarovan.base.platform;

import static com.drarovan.projects.BasePlatformProject.nick;

import com.drarovan.base.io.BinaryInputStream;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Every field is final except the cursor, so a stream's range, byte order and owning block never
 * change after construction; only reads, skip and setPosition move the cursor.
 */
public final class NativeMemoryInputStream extends BinaryInputStream {
   /**
    * Construct a stream from given memory block.
    * 
    * @param memory the memory block
    * @param offset the offset in bytes from the start of the memory block where this subregion begins
    * @param size the size of this subregion in bytes
    * @param byteOrder the byte order to use
    */
   NativeMemoryInputStream (final NativeMemoryBlock memory, final long offset, final long size,
      final ByteOrder byteOrder)
   {
      // Negative values are rejected before any address arithmetic, so the start and end addresses
      // computed below never lie before the block's base address.
      if (offset < 0)
         throw new IllegalArgumentException("offset must be >= 0");
      if (size < 0)
         throw new IllegalArgumentException("size must be >= 0");
      // With offset 16 and size 32 on a 40-byte block, 16 + 32 = 48 exceeds 40 and the region is
      // rejected; the same request on a 48-byte block is accepted.
      if (offset + size > memory.getSize())
         throw new IllegalArgumentException("Region not within memory block");

      // The disposal flag and thread checks are read from this owning block rather than from the
      // block passed in, so disposing the owner stops reads through any view of it.
      mSourceMemoryBlock = memory.getSource ();
      assert nick (!(mSourceMemoryBlock instanceof SubRegionNativeMemoryBlock));
      mMemoryBlock = memory;
      // Addresses are absolute: for a block at address A with offset 16 and size 32, the start is
      // A + 16 and the end (exclusive) is A + 48.
      mMemoryStartAddress = memory.getAddress () + offset;
      mNextReadStartAddress = mMemoryStartAddress;
      mAddressBeyondEnd = mNextReadStartAddress + size;
      mByteOrder = byteOrder;
      // Cached once so the order-dependent readers choose between a direct read and a byte swap
      // with a single flag test.
      mIsUsingNativeByteOrder = byteOrder == ByteOrder.nativeOrder ();
   }

   /**
    * The cursor is copied as a primitive value, so the new stream starts at the same position but
    * then moves independently of this one.
    */
   private NativeMemoryInputStream (final NativeMemoryInputStream other, final ByteOrder byteOrder)
   {
      mMemoryBlock = other.mMemoryBlock;
      mSourceMemoryBlock = other.mSourceMemoryBlock;
      mMemoryStartAddress = other.mMemoryStartAddress;
      mNextReadStartAddress = other.mNextReadStartAddress;
      mAddressBeyondEnd = other.mAddressBeyondEnd;
      mByteOrder = byteOrder;
      mIsUsingNativeByteOrder = byteOrder == ByteOrder.nativeOrder ();
   }

   /**
    * Get the memory block this stream is reading from.
    * 
    * @return the memory block
    */
   public NativeMemoryBlock getMemoryBlock ()
   {
      return mMemoryBlock;
   }

   @Override
   public ByteOrder getByteOrder ()
   {
      return mByteOrder;
   }

   @Override
   protected NativeMemoryInputStream withDifferentByteOrder (final ByteOrder byteOrder)
   {
      // Only reached when the requested order differs, so each call yields a stream whose reads
      // swap where this one's don't, or the reverse.
      assert nick (byteOrder != mByteOrder);
      return new NativeMemoryInputStream (this, byteOrder);
   }

   @Override
   public int read () throws IOException
   {
      // At the end of the range this returns -1 before the disposal flag is checked, so an
      // exhausted stream reports end of data even after disposal.
      if (mNextReadStartAddress >= mAddressBeyondEnd)
         return -1;
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      // Masking maps the signed byte into 0..255; a stored 0xFF becomes 255 rather than -1, which
      // keeps -1 free to signal end of data.
      return NativeMemoryReader.UNSAFE.getByte (mNextReadStartAddress++) & 0xFF;
   }

   /**
    * Shared by every read path in this class to report a disposed owning block.
    */
   static IOException disposedException ()
   {
      return new IOException ("Native memory has been disposed");
   }

   @Override
   public byte readByte () throws IOException
   {
      // Unlike read(), running out here throws EOFException, and the byte is returned signed.
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      if (mNextReadStartAddress >= mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      return NativeMemoryReader.UNSAFE.getByte (mNextReadStartAddress++);
   }

   @Override
   public int read (final byte[] buffer) throws IOException
   {
      // Delegates with the whole array as the target, so at most buffer.length bytes are read.
      return read (buffer, 0, buffer.length);
   }

   @Override
   public int read (final byte[] buffer, final int off, final int len) throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      // Here disposal is checked before the range, so a disposed block throws even when no bytes
      // remain.
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();

      final long remaining = mAddressBeyondEnd - mNextReadStartAddress;
      // Returns -1 once the cursor has reached the end, following the InputStream contract for an
      // exhausted stream.
      if (remaining <= 0L)
         return -1;

      // Reads whatever is left when fewer than len bytes remain: with 5 bytes left and len 10,
      // count is 5.
      final int count = (int) Math.min (remaining, len);
      long address = mNextReadStartAddress;
      // The cursor moves before copying; the copy works from the saved local address.
      mNextReadStartAddress += count;
      // More than six bytes go through one copyMemory call, where a null source object means the
      // address is absolute and the destination is located by the array base offset plus off; six
      // or fewer are copied one byte at a time.
      if (count > 6)
         NativeMemoryReader.UNSAFE.copyMemory (null, address, buffer, Unsafe.ARRAY_BYTE_BASE_OFFSET + off, count);
      else
         for (int i = off, end = off + count; i < end; i++)
            buffer[i] = NativeMemoryReader.UNSAFE.getByte (address++);

      return count;
   }

   @Override
   public short readInt16 () throws IOException
   {
      // Follows the stream's own byte order; the LE and BE variants below instead follow a fixed
      // order whatever the stream's order.
      return mIsUsingNativeByteOrder ? readInt16Native () : Short.reverseBytes (readInt16Native ());
   }

   @Override
   public short readInt16Native () throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      // The whole width is checked before reading: with one byte left this throws EOFException and
      // leaves the cursor where it was.
      if (mNextReadStartAddress + 2L > mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      // The current address is saved before the cursor advances, so the value comes from the old
      // position.
      final long addr = mNextReadStartAddress;
      mNextReadStartAddress += 2L;
      return NativeMemoryReader.UNSAFE.getShort (addr);
   }

   @Override
   public short readInt16LE () throws IOException
   {
      // On a little-endian platform the native read already has the requested order; on a
      // big-endian one the two bytes are swapped.
      return IS_NATIVE_LITTLE_ENDIAN ? readInt16Native () : Short.reverseBytes (readInt16Native ());
   }

   @Override
   public short readInt16BE () throws IOException
   {
      return IS_NATIVE_LITTLE_ENDIAN ? Short.reverseBytes (readInt16Native ()) : readInt16Native ();
   }

   @Override
   public int readInt32 () throws IOException
   {
      return mIsUsingNativeByteOrder ? readInt32Native () : Integer.reverseBytes (readInt32Native ());
   }

   @Override
   public int readInt32Native () throws IOException
   {
      // Same pattern as the 16-bit reader: range check, disposal check, save address, advance by
      // 4, read.
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      if (mNextReadStartAddress + 4L > mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      final long addr = mNextReadStartAddress;
      mNextReadStartAddress += 4L;
      return NativeMemoryReader.UNSAFE.getInt (addr);
   }

   @Override
   public int readInt32LE () throws IOException
   {
      return IS_NATIVE_LITTLE_ENDIAN ? readInt32Native () : Integer.reverseBytes (readInt32Native ());
   }

   @Override
   public int readInt32BE () throws IOException
   {
      return IS_NATIVE_LITTLE_ENDIAN ? Integer.reverseBytes (readInt32Native ()) : readInt32Native ();
   }

   @Override
   public long readInt64Native () throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      // Needs 8 bytes left; the cursor advances by 8 only after both checks pass.
      if (mNextReadStartAddress + 8L > mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      final long addr = mNextReadStartAddress;
      mNextReadStartAddress += 8L;
      return NativeMemoryReader.UNSAFE.getLong (addr);
   }

   @Override
   public long readInt64LE () throws IOException
   {
      return IS_NATIVE_LITTLE_ENDIAN ? readInt64Native () : Long.reverseBytes (readInt64Native ());
   }

   @Override
   public long readInt64BE () throws IOException
   {
      return IS_NATIVE_LITTLE_ENDIAN ? Long.reverseBytes (readInt64Native ()) : readInt64Native ();
   }

   @Override
   public long readInt64 () throws IOException
   {
      return mIsUsingNativeByteOrder ? readInt64Native () : Long.reverseBytes (readInt64Native ());
   }

   @Override
   public float readFloat () throws IOException
   {
      // A non-native order goes through the int-bit path below rather than the native float read.
      return mIsUsingNativeByteOrder ? readFloatNative () : readFloatReversed ();
   }

   @Override
   public float readFloatNative () throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      if (mNextReadStartAddress + 4L > mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      final long addr = mNextReadStartAddress;
      mNextReadStartAddress += 4L;
      return NativeMemoryReader.UNSAFE.getFloat (addr);
   }

   @Override
   public float readFloatLE () throws IOException
   {
      return IS_NATIVE_LITTLE_ENDIAN ? readFloatNative () : readFloatReversed ();
   }

   private float readFloatReversed () throws IOException
   {
      // The swap is applied to the raw 32-bit pattern before it becomes a float, so the result has
      // the exact bits of the reordered bytes.
      return Float.intBitsToFloat (Integer.reverseBytes (readInt32Native ()));
   }

   @Override
   public float readFloatBE () throws IOException
   {
      return IS_NATIVE_LITTLE_ENDIAN ? readFloatReversed () : readFloatNative ();
   }

   @Override
   public double readDouble () throws IOException
   {
      return mIsUsingNativeByteOrder ? readDoubleNative () : readDoubleReversed ();
   }

   private double readDoubleReversed () throws IOException
   {
      // Swaps the raw 64-bit pattern, then reinterprets it as a double, as in the float case.
      return Double.longBitsToDouble (Long.reverseBytes (readInt64Native ()));
   }

   @Override
   public final double readDoubleBE () throws IOException
   {
      return IS_NATIVE_LITTLE_ENDIAN ? readDoubleReversed () : readDoubleNative ();
   }

   @Override
   public final double readDoubleNative () throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      if (mNextReadStartAddress + 8L > mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      final long addr = mNextReadStartAddress;
      mNextReadStartAddress += 8L;
      return NativeMemoryReader.UNSAFE.getDouble (addr);
   }

   @Override
   public double readDoubleLE () throws IOException
   {
      return IS_NATIVE_LITTLE_ENDIAN ? readDoubleNative () : readDoubleReversed ();
   }

   @Override
   public void readInt16ArrayElements (final short[] data, final int offset, final int length) throws IOException
   {
      // The direct copy is used only in native order, where memory bytes already match the Java
      // element layout; otherwise the base class handles each element.
      if (mIsUsingNativeByteOrder)
         readInt16ArrayNative (data, offset, length);
      else
         super.readInt16ArrayElements (data, offset, length);
   }

   public void readInt16ArrayNative (final short[] data, final int offset, final int length) throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      final int elementByteSize = 2;
      // Bytes to consume: 10 shorts give 20 bytes, checked against the end address before anything
      // is read.
      final long byteLength = length * elementByteSize;
      if (mNextReadStartAddress + byteLength > mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      long addr = mNextReadStartAddress;
      mNextReadStartAddress += byteLength;
      // More than six elements go through a single copyMemory whose destination offset is the
      // short-array base plus offset times 2; six or fewer are read one short at a time, stepping
      // the address by 2.
      if (length > 6L)
         NativeMemoryReader.UNSAFE.copyMemory (null, addr, data, Unsafe.ARRAY_SHORT_BASE_OFFSET + offset
            * elementByteSize, byteLength);
      else
         for (int i = offset, end = offset + length; i < end; i++)
         {
            data[i] = NativeMemoryReader.UNSAFE.getShort (addr);
            addr += elementByteSize;
         }
   }

   @Override
   public void readInt32ArrayElements (final int[] data, final int offset, final int length) throws IOException
   {
      if (mIsUsingNativeByteOrder)
         readInt32ArrayNative (data, offset, length);
      else
         super.readInt32ArrayElements (data, offset, length);
   }

   /**
    * Same scheme as the 16-bit array reader with 4-byte elements: 8 ints consume 32 bytes and take
    * the copyMemory path.
    */
   public void readInt32ArrayNative (final int[] data, final int offset, final int length) throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      final int elementByteSize = 4;
      final long byteLength = length * elementByteSize;
      if (mNextReadStartAddress + byteLength > mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      long addr = mNextReadStartAddress;
      mNextReadStartAddress += byteLength;
      if (length > 6L)
         NativeMemoryReader.UNSAFE.copyMemory (null, addr, data, Unsafe.ARRAY_INT_BASE_OFFSET + offset
            * elementByteSize, byteLength);
      else
         for (int i = offset, end = offset + length; i < end; i++)
         {
            data[i] = NativeMemoryReader.UNSAFE.getInt (addr);
            addr += elementByteSize;
         }
   }

   @Override
   public void readInt64ArrayElements (final long[] data, final int offset, final int length) throws IOException
   {
      if (mIsUsingNativeByteOrder)
         readInt64ArrayNative (data, offset, length);
      else
         super.readInt64ArrayElements (data, offset, length);
   }

   /**
    * Same scheme with 8-byte elements: 3 longs consume 24 bytes and are read one by one in the
    * loop.
    */
   public void readInt64ArrayNative (final long[] data, final int offset, final int length) throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      final int elementByteSize = 8;
      final long byteLength = length * elementByteSize;
      if (mNextReadStartAddress + byteLength > mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      long addr = mNextReadStartAddress;
      mNextReadStartAddress += byteLength;
      if (length > 6L)
         NativeMemoryReader.UNSAFE.copyMemory (null, addr, data, Unsafe.ARRAY_LONG_BASE_OFFSET + offset
            * elementByteSize, byteLength);
      else
         for (int i = offset, end = offset + length; i < end; i++)
         {
            data[i] = NativeMemoryReader.UNSAFE.getLong (addr);
            addr += elementByteSize;
         }
   }

   @Override
   public void readFloatArrayElements (final float[] data, final int offset, final int length) throws IOException
   {
      if (mIsUsingNativeByteOrder)
         readFloatArrayNative (data, offset, length);
      else
         super.readFloatArrayElements (data, offset, length);
   }

   /**
    * Float elements are copied as raw native-order bits; with 4-byte elements, 7 floats (28 bytes)
    * take the bulk path.
    */
   public void readFloatArrayNative (final float[] data, final int offset, final int length) throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      final int elementByteSize = 4;
      final int byteLength = length * elementByteSize;
      if (mNextReadStartAddress + byteLength > mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      long addr = mNextReadStartAddress;
      mNextReadStartAddress += byteLength;
      if (length > 6L)
         NativeMemoryReader.UNSAFE.copyMemory (null, addr, data, Unsafe.ARRAY_FLOAT_BASE_OFFSET + offset
            * elementByteSize, byteLength);
      else
         for (int i = offset, end = offset + length; i < end; i++)
         {
            data[i] = NativeMemoryReader.UNSAFE.getFloat (addr);
            addr += elementByteSize;
         }
   }

   @Override
   public void readDoubleArrayElements (final double[] data, final int offset, final int length) throws IOException
   {
      if (mIsUsingNativeByteOrder)
         readDoubleArrayNative (data, offset, length);
      else
         super.readDoubleArrayElements (data, offset, length);
   }

   /**
    * Double elements are copied as raw native-order bits, 8 bytes each.
    */
   public void readDoubleArrayNative (final double[] data, final int offset, final int length) throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      final int elementByteSize = 8;
      final int byteLength = length * elementByteSize;
      if (mNextReadStartAddress + byteLength > mAddressBeyondEnd)
         throw new EOFException ();
      if (mSourceMemoryBlock.mHasBeenDisposed)
         throw disposedException ();
      long addr = mNextReadStartAddress;
      mNextReadStartAddress += byteLength;
      if (length > 6L)
         NativeMemoryReader.UNSAFE.copyMemory (null, addr, data, Unsafe.ARRAY_DOUBLE_BASE_OFFSET + offset
            * elementByteSize, byteLength);
      else
         for (int i = offset, end = offset + length; i < end; i++)
         {
            data[i] = NativeMemoryReader.UNSAFE.getDouble (addr);
            addr += elementByteSize;
         }
   }

   @Override
   public long skip (final long byteCount) throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      // At the end of the range nothing moves and 0 is returned.
      final long remaining = mAddressBeyondEnd - mNextReadStartAddress;
      if (remaining <= 0L)
         return 0L;
      // The skip is capped at what remains: with 10 bytes left, asking for 25 advances the cursor
      // by 10 and returns 10.
      final long amount = Math.min (byteCount, remaining);
      mNextReadStartAddress += amount;
      assert nick (mNextReadStartAddress <= mAddressBeyondEnd);
      return amount;
   }

   @Override
   public int available () throws IOException
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      final long remaining = mAddressBeyondEnd - mNextReadStartAddress;
      assert nick (remaining >= 0);
      // Clamped to the int range: with 3,000,000,000 bytes left this reports Integer.MAX_VALUE.
      return (int) Math.min (Integer.MAX_VALUE, remaining);
   }

   @Override
   public void close () throws IOException
   {
      // Only the thread check runs; nothing is released and the cursor and range are left as they
      // were.
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
   }

   @Override
   public void mark (final int readlimit)
   {
   }

   @Override
   public void reset () throws IOException
   {
   }

   /**
    * mark and reset above are empty, so reset leaves the cursor where it is.
    */
   @Override
   public boolean markSupported ()
   {
      return false;
   }

   public long getPosition ()
   {
      assert nick (mNextReadStartAddress >= mMemoryStartAddress);
      // Position is relative to the region start, not the block: after reading one int from a
      // fresh stream it is 4.
      return mNextReadStartAddress - mMemoryStartAddress;
   }

   public void setPosition (final long position) throws IOException
   {
      // The bound checked here is the size of the memory block the stream was built from.
      if (position < 0L || position > mMemoryBlock.getSize ())
         throw new IOException ("Invalid position " + position);
      // The new cursor is the region start plus the position, so 0 returns to the first byte of
      // the region.
      mNextReadStartAddress = mMemoryStartAddress + position;
      assert nick (getPosition () == position);
   }

   public long getRemainingBytes ()
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      assert nick (mNextReadStartAddress <= mAddressBeyondEnd);
      // Floored at zero, so the count is never negative.
      return Math.max (0L, mAddressBeyondEnd - mNextReadStartAddress);
   }

   public boolean hasRemainingBytes ()
   {
      assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess ();
      // True while at least one byte lies before the end address.
      return mNextReadStartAddress < mAddressBeyondEnd;
   }

   // FIELDS

   private final ByteOrder mByteOrder;
   /**
    * True when mByteOrder equals the platform order; picks direct reads over byte swaps.
    */
   private final boolean mIsUsingNativeByteOrder;

   /**
    * The block passed to the constructor, returned by getMemoryBlock and used by setPosition for
    * its bound.
    */
   private final NativeMemoryBlock mMemoryBlock;
   /**
    * Owning block whose disposal flag and thread check guard every read.
    */
   private final NativeMemoryBlock mSourceMemoryBlock;

   /**
    * Absolute address of the region's first byte; positions are measured from here.
    */
   private final long mMemoryStartAddress;
   /**
    * Absolute address one past the region's last byte; every range check compares against it.
    */
   private final long mAddressBeyondEnd;

   /**
    * Absolute address of the next byte to read, between the start and end addresses.
    */
   private long mNextReadStartAddress;

   /**
    * Platform order, fixed for the process, used by the explicit LE and BE readers.
    */
   private static final boolean IS_NATIVE_LITTLE_ENDIAN = ByteOrder.nativeOrder () == ByteOrder.LITTLE_ENDIAN;

}
