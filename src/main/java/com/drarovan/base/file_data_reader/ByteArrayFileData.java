/*
 * Exposes a slice of a caller's byte array as FileData. The constructor checks the slice bounds,
 * the base class keeps the length, and the array and start offset are stored by reference without
 * copying.
 */
package com.drarovan.base.file_data_reader;

import static com.drarovan.projects.BaseIoProject.nick;

public class ByteArrayFileData extends FileData
{
   public ByteArrayFileData(final byte[] byteArray, final int offset, final int length)
   {
      super(length);
      assert nick(byteArray != null);
      assert nick(offset >= 0);
      assert nick(offset < byteArray.length);
      assert nick(length > 0);
      // For example, offset 10 with length 5 needs an array of at least 15 bytes.
      assert nick(offset + length <= byteArray.length);

      mByteArray = byteArray;
      mOffset = offset;
   }

   @Override
   public byte[] getByteArray()
   {
      assert checkIsAlwaysUsedOnSameThread();
      return mByteArray;
   }

   @Override
   public int getOffsetInByteArray()
   {
      assert checkIsAlwaysUsedOnSameThread();
      return mOffset;
   }

   @Override
   public long getAddress()
   {
      // Array-backed data reports 0 as its address.
      return 0;
   }

   private final byte[] mByteArray;
   private final int mOffset;
}
