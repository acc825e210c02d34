package com.drarovan.base.serial.json;

import com.drarovan.base.io.IndentationSettings;
import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.TextBasedSerializationFormat;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Implements a {@link TextBasedSerializationFormat} that uses JSON to serialize objects.
 */
public class JSONSerializationFormat extends TextBasedSerializationFormat {

  /** Singleton instance for default UTF8 serialization format */
  private static final JSONSerializationFormat UTF8 =
      new JSONSerializationFormat(StandardCharsets.UTF_8, true, true);

  /** Singleton instance for UTF8 serialization format without object id's written */
  private static final JSONSerializationFormat UTF8_WITHOUT_OBJECT_IDS =
      new JSONSerializationFormat(StandardCharsets.UTF_8, true, false);

  /**
   * @return the UTF8 serialization format singleton instance
   */
  public static JSONSerializationFormat getUTF8() {
    return UTF8;
  }

  /**
   * @return the UTF8 serialization format singleton instance that doesn't write object ids
   */
  public static JSONSerializationFormat getUTF8WithoutObjectIds() {
    // Still escapes unicode like the default; differs only by omitting object ids.
    return UTF8_WITHOUT_OBJECT_IDS;
  }

  /** Whether unicode characters are written as \\u escape sequences */
  private final boolean mShouldEscapeUnicodeCharacters;

  /** Whether object ids should be written to serialization data */
  private final boolean mShouldWriteObjectIds;

  /**
   * Creates the serialization format with additional flags for managing the serialization output
   * @param encoding the character encoding to use
   * @param shouldEscapeUnicodeCharacters whether unicode characters should be written in escaped form
   * @param shouldWriteObjectIds whether object ids should be written
   */
  public JSONSerializationFormat(Charset encoding,
                                 boolean shouldEscapeUnicodeCharacters,
                                 boolean shouldWriteObjectIds) {
    // The base format owns the charset used to turn bytes into the reader and writer.
    super(encoding);
    mShouldEscapeUnicodeCharacters = shouldEscapeUnicodeCharacters;
    mShouldWriteObjectIds = shouldWriteObjectIds;
  }

  /**
   * @return whether object ids should be written when objects are serialized
   */
  public boolean shouldWriteObjectIds() {
    return mShouldWriteObjectIds;
  }

  @Override
  protected LineEndingStyle getLineEndingStyleToRead() {
    // Input is read assuming Unix line endings, whatever platform wrote or reads it.
    return LineEndingStyle.UNIX;
  }

  @Override
  public ObjectInput createObjectInput(Reader reader) throws IOException {
    // Both flags only shape output, so any instance of this format reads the same data.
    return new JSONStreamingObjectInput(reader);
  }

  @Override
  public ObjectOutput createObjectOutput(Writer writer) throws IOException {
    // Indentation is always the default; only unicode escaping and object ids vary between
    // instances.
    return new JSONStreamingObjectOutput(writer,
        IndentationSettings.DEFAULT,
        mShouldEscapeUnicodeCharacters,
        mShouldWriteObjectIds);
  }
}
