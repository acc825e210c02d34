/*
 * Wraps each decoder that the native library reports in a NativeAudioDecoderMethod object, built
 * once when the class is first used. Name and default extension come from native calls at
 * construction. Matching a file name and opening a file are delegated to native code through the
 * stored address. Class loading fails with IllegalStateException if no decoder accepts a .wav name
 * or none accepts a .flac name.
 */
package com.drarovan.samplefile;

import com.drarovan.base.sound.Sound;
import com.drarovan.projects.BaseSoundProject;

import java.io.File;
import java.io.IOException;

/**
 * Information about an audio format handled by a native decoder
 */
public class NativeAudioDecoderMethod extends AudioDecoderMethod
{
   private static final NativeAudioDecoderMethod[] ALL_METHODS;
   private static final NativeAudioDecoderMethod WAV_DECODER_METHOD;
   private static final NativeAudioDecoderMethod FLAC_DECODER_METHOD;

   /**
    * The native library must be loaded before the first native call on the next line.
    */
   static
   {
      Sound.loadLibrary();
      long[] methods = getAllDecoderPointers();
      assert BaseSoundProject.nick(methods.length != 0);
      ALL_METHODS = new NativeAudioDecoderMethod[methods.length];
      for (int i = 0; i < methods.length; ++i)
      {
         ALL_METHODS[i] = new NativeAudioDecoderMethod(methods[i]);
      }
      // The WAV and FLAC decoders are found by probing made-up file names, so a lookup by a real
      // .wav or .flac name gives the same object.
      WAV_DECODER_METHOD = getForFileName("test.wav");
      if (WAV_DECODER_METHOD == null)
         throw new IllegalStateException("No native wav decoder method");
      FLAC_DECODER_METHOD = getForFileName("test.flac");
      if (FLAC_DECODER_METHOD == null)
         throw new IllegalStateException("No native FLAC decoder method");
   }

   public static NativeAudioDecoderMethod[] getAllMethods()
   {
      return ALL_METHODS;
   }

   public static NativeAudioDecoderMethod getWavDecoderMethod()
   {
      return WAV_DECODER_METHOD;
   }

   public static NativeAudioDecoderMethod getFlacDecoderMethod()
   {
      return FLAC_DECODER_METHOD;
   }

   /**
    * Compares by reference, which works because every instance comes from ALL_METHODS; an object
    * that is not in the array gives -1.
    */
   public static int getAudioDecoderMethodIndex(NativeAudioDecoderMethod audio_decoder_method)
   {
      for (int i = 0; i < ALL_METHODS.length; ++i)
      {
         if (audio_decoder_method == ALL_METHODS[i])
            return i;
      }
      assert BaseSoundProject.nick(false); // not found
      return -1;
   }

   /**
    * @return The native decoder method which support the format of the specified file or null if none could be found.
    */
   public static NativeAudioDecoderMethod getForFileName(String file_name)
   {
      // Searches in the order the native library listed the decoders, and the first one that
      // accepts the name wins.
      for (NativeAudioDecoderMethod method : ALL_METHODS)
      {
         if (method.supportsFileName(file_name))
            return method;
      }
      return null;
   }

   /**
    * Native address of this decoder, passed back to every native call.
    */
   private final long mAddress;

   private NativeAudioDecoderMethod(long address)
   {
      super(getName(address), getDefaultExtension(address));
      mAddress = address;
   }

   @Override
   public boolean supportsFileName(String file_name)
   {
      return supportsFileName(mAddress, file_name);
   }

   @Override
   public NativeAudioFrameReader open(File file, long offset) throws IOException
   {
      // The absolute path is passed so the native side does not depend on the current working
      // directory; the returned handle then belongs to the new NativeAudioFrameReader.
      long audio_frame_reader = open(mAddress, file.getAbsolutePath(), offset);
      assert BaseSoundProject.nick(audio_frame_reader != 0);
      return new NativeAudioFrameReader(audio_frame_reader);
   }

   private static native long[] getAllDecoderPointers();
   private static native String getName(long address);
   private static native String getDefaultExtension(long address);
   private static native boolean supportsFileName(long address, String file_name);
   private static native long open(long address, String file_name, long offset) throws IOException;
}
