package com.drarovan.samplefile;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.io.InvalidDataException;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseSoundProject;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Each constant fixes the sample width, the byte order and the decoding to float, and all of them
 * are little endian. Integer formats are divided by their full-scale value, so their results lie
 * near [-1, 1].
 */
public enum SampleDataFormat {
   /**
    * Unsigned 8-bit encoding. The lowest possible value is -1.0f. 
    */
   UINT8
   {
      @Override
      public int getBytesPerSample()
      {
         return 1;
      }

      @Override
      public ByteOrder getByteOrder()
      {
         return ByteOrder.LITTLE_ENDIAN;
      }

      @Override
      public float readSampleAsFloat(InputStream input) throws IOException
      {
         final int b = input.read();
         // read() returns -1 at end of stream. Turning that into EOFException lets callers treat
         // it the same way as the end of data in the other formats.
         if (b < 0)
            throw new EOFException();
         final int sample = b - 0x80;
         // Centres the unsigned byte and divides by 128: byte 0 gives -1.0, 128 gives 0.0 and 255
         // gives 127/128.
         final float result = -((float) sample) * (-1.0f / 0x80);
         assert (BaseSoundProject.nick(result >= -1 && result < 1));
         return result;
      }
   },

   /**
    * 16-bit signed integer, little endian
    */
   INT16LE
   {
      @Override
      public int getBytesPerSample()
      {
         return 2;
      }

      @Override
      public ByteOrder getByteOrder()
      {
         return ByteOrder.LITTLE_ENDIAN;
      }

      @Override
      public float readSampleAsFloat(InputStream input) throws IOException
      {
         final short sample = BinaryIOUtilities.readInt16LE(input);
         // Divides by 32768: -32768 gives -1.0 and 32767 gives just under 1.0.
         final float result = -(float) sample * (-1.0f / 0x8000);
         assert (BaseSoundProject.nick(result >= -1 && result < 1));
         return result;
      }
   },

   /**
    * 16-bit signed integer, little endian. Maximum value is 2.0f
    */
   INT16LE_6DB
   {
      @Override
      public int getBytesPerSample()
      {
         return 2;
      }

      @Override
      public ByteOrder getByteOrder()
      {
         return ByteOrder.LITTLE_ENDIAN;
      }

      @Override
      public float readSampleAsFloat(InputStream input) throws IOException
      {
         final short sample = BinaryIOUtilities.readInt16LE(input);
         // Divides by 16384, so 16384 is 1.0 and -32768 gives -2.0. Values beyond 1.0 are kept at
         // this point.
         final float result = -(float) sample * (-1.0f / 0x4000);
         assert (BaseSoundProject.alex(result >= -2.0f && result < 2.0f));
         return result;
      }
   },

   /**
    * 16-bit signed integer, little endian. The unused extra bit that would be
    * necessary to fill the sign bit is assumed to be zero.
    */
   INT15LE
   {
      @Override
      public int getBytesPerSample()
      {
         return 2;
      }

      @Override
      public ByteOrder getByteOrder()
      {
         return ByteOrder.LITTLE_ENDIAN;
      }

      @Override
      public float readSampleAsFloat(InputStream input) throws IOException
      {
         // Clamps to ±16384 before scaling, so the result covers [-1, 1] and 1.0 can be reached,
         // unlike INT16LE.
         final int sample = MathUtils.pinToRange((int) (BinaryIOUtilities.readInt16LE(input)), -0x4000, 0x4000);
         final float result = sample * (1.0f / 0x4000);
         assert (BaseSoundProject.nick(result >= -1 && result <= 1));
         return result;
      }
   },

   /**
    * 24-bit signed integer, little endian
    */
   INT24LE
   {
      @Override
      public int getBytesPerSample()
      {
         return 3;
      }

      @Override
      public ByteOrder getByteOrder()
      {
         return ByteOrder.LITTLE_ENDIAN;
      }

      @Override
      public float readSampleAsFloat(InputStream input) throws IOException
      {
         final int byte1 = BinaryIOUtilities.readByte(input) & 0xFF;
         final int byte2 = BinaryIOUtilities.readByte(input) & 0xFF;
         final int byte3 = BinaryIOUtilities.readByte(input) & 0xFF;

         // Putting the three bytes in the top of the int makes byte3's high bit the int's sign
         // bit, so negative values need no extra sign extension. Example: bytes 00 00 40 give
         // 0x40000000, which decodes to 0.5.
         final int intValue = (byte3 << 24) | (byte2 << 16) | (byte1 << 8);
         // (double) -0x80000000 is -2147483648.0, so dividing by it and negating amounts to
         // dividing by 2^31.
         final float result = (float) -(intValue / (double) -0x80000000);

         assert (BaseSoundProject.nick(result >= -1 && result < 1));
         return result;
      }
   },

   /**
    * 32-bit signed integer, little endian
    */
   INT32LE
   {
      @Override
      public int getBytesPerSample()
      {
         return 4;
      }

      @Override
      public ByteOrder getByteOrder()
      {
         return ByteOrder.LITTLE_ENDIAN;
      }

      @Override
      public float readSampleAsFloat(InputStream input) throws IOException
      {
         final int intValue = BinaryIOUtilities.readInt32LE(input);
         // The long literal keeps 2^31 positive; the int literal 0x80000000 would be negative.
         final double result = intValue * (1.0 / (double) 0x80000000L);
         assert (BaseSoundProject.nick(result >= -1 && result < 1));
         // The float cast can round values just under 1, such as 2147483647 / 2^31, up to exactly
         // 1.0f. The returned value stays within [-1, 1].
         return MathUtils.pinToRange((float) result, -1f, 1f);
      }
   },

   FLOATLE
   {
      @Override
      public int getBytesPerSample()
      {
         return 4;
      }

      @Override
      public ByteOrder getByteOrder()
      {
         return ByteOrder.LITTLE_ENDIAN;
      }

      @Override
      public float readSampleAsFloat(InputStream input) throws IOException
      {
         final float result = BinaryIOUtilities.readFloatLE(input);

         /*
          * Make sure we are not getting some garbage from the stream -- in that
          * case, the returned float value will likely be something like
          * NaN/Infinity/-Infinity. Since that may have very unexpected effects
          * on further data processing, we need to bail here.
          */
         if (!Float.isFinite(result))
            throw new InvalidDataException("Float sample data needs to be finite");

         return result;
      }
   };

   /**
    * Returns the number of bytes this format has per sample
    */
   public abstract int getBytesPerSample();

   /**
    * Returns the byte order this format uses
    */
   public abstract ByteOrder getByteOrder();

   /**
    * Reads a sample as float from the provided input stream. For integer
    * formats, this will internally apply the inverse of the format dependent
    * multiplying factor.
    */
   public abstract float readSampleAsFloat(InputStream input) throws IOException;

   /**
    * Returns the ideal length of a byte[] array to read and convert format on.
    * Some formats need additional space because they need to temporarily hold
    * more data while performing the conversion
    */
   public int getPaddedByteLengthForReadBuffer(int requestedLengthInBytes)
   {
      // Every format gets the same 4 extra bytes, which is the largest getBytesPerSample() here. A
      // request for 1024 returns 1028.
      int additional = 4;
      return requestedLengthInBytes + additional;
   }

   /**
    * Returns the suitable data format depending on the provided bytes per
    * sample, returns null if the bytes per sample are unsupported
    */
   public static SampleDataFormat getForBytesPerSample(int bytesPerSample)
   {
      // Only plain integer formats are chosen here. 4 maps to INT32LE and never to FLOATLE, and
      // INT16LE_6DB and INT15LE are never returned.
      if (bytesPerSample == 1)
         return UINT8;
      if (bytesPerSample == 2)
         return INT16LE;
      if (bytesPerSample == 3)
         return INT24LE;
      if (bytesPerSample == 4)
         return INT32LE;

      // Callers must handle null for 0, for negative widths and for widths above 4.
      return null;
   }
}
