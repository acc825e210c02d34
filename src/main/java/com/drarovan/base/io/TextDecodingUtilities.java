/*
 * Builds character readers over streams, re-openable stream sources, files and byte arrays, and
 * reads their text whole or as lines. Every reader is layered the same way: a strict charset
 * decoder inside a LineAndColumnTrackingReader, wrapped by the chosen LineEndingStyle's reader,
 * with a BufferedReader on top where asked. When several charsets are offered, each is tried by
 * decoding the whole source from a freshly opened stream, and the first that decodes without error
 * is used for a new reader over another fresh stream, so the source must be openable more than
 * once. readText and readLines hand the finished reader to ReaderUtilities.
 */
package com.drarovan.base.io;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.List;

/**
 * Contains methods for creating readers and reading text to and from streams and files.
 */
public final class TextDecodingUtilities {

   public static Reader createReader(final InputStream stream, final Charset charSet,
      final LineEndingStyle lineEndingStyle) {
      // The line-ending reader sits outermost, so the position tracking below it sees the decoded
      // text before any line endings are converted.
      return lineEndingStyle.createReader(createSameLineEndingReader(stream, charSet));
   }

   /**
    * returns an unbuffered reader that uses the same line ending style as the stream.
    */
   private static Reader createSameLineEndingReader(final InputStream stream, final Charset charSet) {
      assert BaseVfsCoreProject.nick(charSet != null);
      // In builds with assertions on, a null charSet is flagged by the assertion; otherwise it
      // falls back to the platform default charset.
      final Charset effectiveCharSet = (charSet == null) ? Charset.defaultCharset() : charSet;

      final CharsetDecoder decoder = effectiveCharSet.newDecoder();
      // REPORT makes bad bytes raise an error instead of being silently replaced, which is what
      // lets findTextDecodingError reject a candidate charset.
      decoder.onMalformedInput(CodingErrorAction.REPORT);
      decoder.onUnmappableCharacter(CodingErrorAction.REPORT);

      final Reader reader0 = new InputStreamReader(stream, decoder);
      return new LineAndColumnTrackingReader(reader0, effectiveCharSet);
   }

   public static String readText(final InputStream stream, final Charset charSet,
      final LineEndingStyle lineEndingStyle) throws IOException {
      assert BaseVfsCoreProject.nick(charSet != null);
      return ReaderUtilities.readText(createReader(stream, charSet, lineEndingStyle));
   }

   /**
    * returns an unbuffered reader that uses the same line ending style as the stream.
    */
   private static Reader createSameLineEndingReader(final InputStreamable streamable,
      final Charset charSet) throws IOException {
      // Each call opens a new stream from the streamable, so the trial pass and the real reader
      // never share a read position.
      return createSameLineEndingReader(streamable.createInputStream(), charSet);
   }

   public static BufferedReader createBufferedReader(final InputStreamable streamable,
      final Charset charSet, final LineEndingStyle lineEndingStyle) throws IOException {
      return new BufferedReader(
         lineEndingStyle.createReader(createSameLineEndingReader(streamable, charSet)));
   }

   public static Reader createReader(final InputStreamable streamable, final Charset charSet,
      final LineEndingStyle lineEndingStyle) throws IOException {
      return lineEndingStyle.createReader(createSameLineEndingReader(streamable, charSet));
   }

   public static String readText(final InputStreamable streamable, final Charset charSet,
      final LineEndingStyle lineEndingStyle) throws IOException {
      return ReaderUtilities.readText(createReader(streamable, charSet, lineEndingStyle));
   }

   /**
    * This method creates a reader that reads text. The reader will make use of the first encountered
    * char set from possibleCharSets, for which the data can be successfully decoded. If reading with
    * none of the provided char sets succeeds, then the first TextDecodingException will be thrown.
    *
    * @throws IOException
    */
   public static Reader createReader(final InputStreamable streamable,
      final List<Charset> possibleCharSets, final LineEndingStyle lineEndingStyle)
      throws IOException {
      assert BaseVfsCoreProject.nick(!possibleCharSets.isEmpty());

      // With a single candidate there is no trial pass, so decoding errors surface only while the
      // caller reads.
      if (possibleCharSets.size() == 1) {
         return createReader(streamable, possibleCharSets.get(0), lineEndingStyle);
      }

      TextDecodingException firstError = null;
      for (final Charset charSet : possibleCharSets) {
         // The trial reads the entire source once per candidate, so a source needing two attempts
         // is decoded three times in total, counting the final reader.
         final TextDecodingException error =
            findTextDecodingError(streamable.createInputStream(), charSet);
         if (error == null) {
            return createReader(streamable, charSet, lineEndingStyle);
         }
         // Only the earliest failure is kept: if both UTF-8 and UTF-16 are offered and both fail,
         // the UTF-8 error is thrown.
         if (firstError == null) {
            firstError = error;
         }
      }
      throw firstError;
   }

   public static String readText(final InputStreamable streamable,
      final List<Charset> possibleCharSets, final LineEndingStyle lineEndingStyle)
      throws IOException {
      return ReaderUtilities
         .readText(createReader(streamable, possibleCharSets, lineEndingStyle));
   }

   public static List<String> readLines(final InputStreamable file, final Charset charSet)
      throws IOException {
      // Without an explicit style, line endings are left as they are in the data.
      return ReaderUtilities
         .readLines(TextDecodingUtilities.createReader(file, charSet, LineEndingStyle.SAME));
   }

   public static List<String> readLines(final InputStreamable file, final Charset charSet,
      final LineEndingStyle lineEndingStyle) throws IOException {
      return ReaderUtilities
         .readLines(TextDecodingUtilities.createReader(file, charSet, lineEndingStyle));
   }

   public static Reader createReader(final File file, final Charset charSet,
      final LineEndingStyle lineEndingStyle) throws IOException {
      return createReader(InputStreamable.createForFile(file), charSet, lineEndingStyle);
   }

   public static String readText(final File file, final Charset charSet,
      final LineEndingStyle lineEndingStyle) throws IOException {
      return readText(InputStreamable.createForFile(file), charSet, lineEndingStyle);
   }

   public static Reader createReader(final File file, final List<Charset> possibleCharSets,
      final LineEndingStyle lineEndingStyle) throws IOException {
      return createReader(InputStreamable.createForFile(file), possibleCharSets,
         lineEndingStyle);
   }

   public static String readText(final File file, final List<Charset> possibleCharSets,
      final LineEndingStyle lineEndingStyle) throws IOException {
      return ReaderUtilities
         .readText(createReader(file, possibleCharSets, lineEndingStyle));
   }

   public static List<String> readLines(final File file, final Charset charSet)
      throws IOException {
      return ReaderUtilities
         .readLines(TextDecodingUtilities.createReader(file, charSet, LineEndingStyle.SAME));
   }

   public static Reader createReader(final byte[] data, final Charset charSet,
      final LineEndingStyle lineEndingStyle) {
      final ByteArrayInputStream stream = new ByteArrayInputStream(data);
      return createReader(stream, charSet, lineEndingStyle);
   }

   public static String readText(final byte[] data, final Charset charSet,
      final LineEndingStyle lineEndingStyle) throws TextDecodingException {
      try {
         final ByteArrayInputStream stream = new ByteArrayInputStream(data);
         return readText(stream, charSet, lineEndingStyle);
      } catch (final TextDecodingException ex) {
         throw ex;
      } catch (final IOException ex) {
         // A byte array stream raises no I/O errors of its own, so any other IOException is
         // treated as unexpected and wrapped unchecked.
         throw new IllegalStateException(ex);
      }
   }

   /**
    * Returns null when the whole stream decodes, or the caught TextDecodingException; any other
    * IOException from reading propagates after the reader is closed.
    */
   private static TextDecodingException findTextDecodingError(final InputStream stream,
      final Charset charSet) throws IOException {
      TextDecodingException error = null;
      final Reader reader = createSameLineEndingReader(stream, charSet);
      try {
         int x;
         do {
            // Reading one char at a time up to -1 forces every byte through the decoder, so an
            // error anywhere in the data is found.
            x = reader.read();
         }
         while (x != -1);
      } catch (final TextDecodingException ex) {
         error = ex;
      } finally {
         try {
            // A failure while closing is ignored so it cannot replace the decoding result or an
            // error already propagating.
            reader.close();
         } catch (final IOException ex) {
         }
      }
      return error;
   }
}
