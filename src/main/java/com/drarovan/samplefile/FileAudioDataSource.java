/*
 * Describes audio stored in a file, starting at a byte offset, together with the decoder method
 * that reads it. openAudioDataSource passes the file and offset to that decoder, which returns an
 * AudioFrameReader. Equality and hashing use the decoder, the file and the offset, so two sources
 * built from the same three values compare equal.
 */
package com.drarovan.samplefile;

import com.drarovan.projects.BaseSoundProject;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * {@link AudioDataSource} from a file (possibly with an offset)
 */
public class FileAudioDataSource implements AudioDataSource
{
   private final File mFile;
   private final long mOffset;
   private final AudioDecoderMethod mAudioDecoderMethod;

   public FileAudioDataSource(File file, long offset, AudioDecoderMethod audioDecoderMethod)
   {
      // An offset other than zero is only accepted together with an explicit decoder method.
      assert BaseSoundProject.nick(audioDecoderMethod != null ? true : offset == 0);
      mFile = file;
      mOffset = offset;
      // With no method given, the decoder is chosen from the file name; this lookup may give null,
      // which openAudioDataSource handles later.
      mAudioDecoderMethod = audioDecoderMethod != null ? audioDecoderMethod : AudioDecoderMethod.getForFileName(file.getName());
   }

   public FileAudioDataSource(File file, long offset)
   {
      this(file, offset, null);
   }

   public FileAudioDataSource(File file)
   {
      this(file, 0);
   }

   public File getFile()
   {
      return mFile;
   }

   public long getOffset()
   {
      return mOffset;
   }

   public AudioDecoderMethod getAudioDecoderMethod()
   {
      return mAudioDecoderMethod;
   }

   @Override
   public AudioFrameReader openAudioDataSource() throws IOException
   {
      AudioDecoderMethod audio_decoder_method = mAudioDecoderMethod;
      // When the name-based lookup in the constructor found nothing, the required lookup is tried
      // here, when the file is actually opened.
      if (audio_decoder_method == null)
      {
         audio_decoder_method = AudioDecoderMethod.getRequiredForFileName(mFile.getName());
      }
      return audio_decoder_method.open(mFile, mOffset);
   }

   @Override
   public int hashCode()
   {
      // Hashes the same three fields that equals compares, so equal sources get equal hashes.
      return Objects.hash(mAudioDecoderMethod, mFile, mOffset);
   }

   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      FileAudioDataSource other = (FileAudioDataSource) obj;
      return Objects.equals(mAudioDecoderMethod, other.mAudioDecoderMethod) && Objects.equals(mFile, other.mFile)
         && mOffset == other.mOffset;
   }
}
