package com.drarovan.base.util.properties_file;

import com.drarovan.base.string.CodePointBuffer;
import com.drarovan.base.string.IntCodePointBuffer;
import com.drarovan.base.util.ParseException;
import com.drarovan.projects.BaseUtilProject;

/**
 * Edits the text contents of a file in the typical .properties file format, so its key value pairs can be modified.
 */
public class PropertiesFileEditor {
   /**
    * Capacity only sizes the initial code point buffer; text is added afterwards with append.
    */
   public PropertiesFileEditor(final int capacity) {
      mBuffer = new IntCodePointBuffer(capacity);
   }

   /**
    * The text is kept as given, comments and layout included, so later edits only replace the key
    * or value text they touch.
    */
   public PropertiesFileEditor(final String contents) {
      this(contents.length());
      mBuffer.append(contents);

      assert this.checkCanParse();
   }

   public void append(final String text) {
      mBuffer.append(text);
   }

   /**
    * Walks every key from offset 0, each step resuming at the previous value's end. It only runs
    * inside asserts, so only with assertions enabled. A parse error is logged here rather than
    * thrown.
    */
   private boolean checkCanParse() {
      int offset = 0;
      try {
         for (; ; ) {
            final PropertiesFileEditor.KeyInfo keyInfo = this.getNextKeyInfo(offset);
            if (keyInfo == null) {
               return true; // No more keys found = we can parse the buffer just fine
            }
            offset = keyInfo.mValueEnd;
         }
      } catch (final ParseException e) {
         BaseUtilProject.LOG.error("Error parsing properties file contents", e);
         assert BaseUtilProject.nick("Error parsing contents");

         return true;
      }
   }

   /**
    * Returns false if the key is absent. With duplicate keys only the first match is removed.
    * Comment lines above the key are kept.
    */
   public boolean deleteKey(final String keyName) throws ParseException {
      final KeyInfo keyInfo = this.findKeyInfo(keyName);
      if (keyInfo == null) {
         return false;
      }

      // Delete from beginning of line to end of value
      int startOfLine;
      // Scans back to just after the previous line break, or to 0 on the first line.
      for (startOfLine = keyInfo.mKeyNameStart; startOfLine > 0; --startOfLine) {
         final int c = mBuffer.charAt(startOfLine - 1);
         if (c == '\n') {
            break;
         }
      }

      // mValueEnd is the index of the value's '\n' or the buffer length. Example: in "a=1\nb=2",
      // deleting a removes 0..4 and leaves "b=2"; deleting b removes 4..7 and leaves "a=1\n".
      int endOfLine = keyInfo.mValueEnd;
      if (endOfLine < mBuffer.length()) {
         ++endOfLine; // If not last line in file, include line break char in deleted range
      }

      mBuffer.delete(startOfLine, endOfLine);

      assert this.checkCanParse();

      return true;
   }

   /**
    * Only the key text between mKeyNameStart and mKeyNameEnd is replaced; separator, value and
    * spacing stay. Returns false if oldKeyName is absent.
    */
   public boolean renameKey(final String oldKeyName, final String newKeyName) throws ParseException {
      final KeyInfo keyInfo = this.findKeyInfo(oldKeyName);
      if (keyInfo == null) {
         return false;
      }

      // Delete before insert, both at the same start offset, so the insert position is still
      // valid.
      mBuffer.delete(keyInfo.mKeyNameStart, keyInfo.mKeyNameEnd);
      mBuffer.insert(keyInfo.mKeyNameStart, this.escapeKeyName(newKeyName));

      assert this.checkCanParse();

      return true;
   }

   /**
    * Returns true only if the buffer changed. A missing key is appended as a new "key=value" line
    * at the end.
    */
   public boolean setKeyValue(final String keyName, final String value) throws ParseException {
      final KeyInfo keyInfo = this.findKeyInfo(keyName);
      if (keyInfo == null) {
         // keyName does not exist in buffer, add a new line at the end for it
         if (mBuffer.length() > 0) {
            // No line break is added to an empty buffer, so the first line is never blank.
            mBuffer.append("\n");
         }
         mBuffer.append(this.escapeKeyName(keyName));
         mBuffer.append("=");
         mBuffer.append(this.escapeValue(value));

         assert this.checkCanParse();

         assert BaseUtilProject.nick(this.findKeyInfo(keyName) != null);
         assert BaseUtilProject.nick(this.findKeyInfo(keyName).mValue.equals(value));

         return true;
      }

      // Compares decoded values, so a value stored with different escaping but equal content is
      // left unchanged.
      if (keyInfo.mValue.equals(value)) {
         return false; // Key exists with same value
      }

      // Only the stored value range is replaced; key, separator and surrounding text keep their
      // exact form.
      mBuffer.delete(keyInfo.mValueStart, keyInfo.mValueEnd);
      mBuffer.insert(keyInfo.mValueStart, this.escapeValue(value));

      assert this.checkCanParse();

      return true;
   }

   public String getKeyValue(final String keyName) throws ParseException {
      final KeyInfo keyInfo = this.findKeyInfo(keyName);
      if (keyInfo == null) {
         return null;
      }
      return keyInfo.mValue;
   }

   /**
    * Linear scan from the start; returns the first key whose unescaped name matches, or null.
    */
   public KeyInfo findKeyInfo(final String keyName) throws ParseException {
      int offset = 0;

      // Skip BOM
      if (mBuffer.length() > 0 && mBuffer.charAt(0) == 0xfeff /* BOM */) {
         offset = 1;
      }

      while (true) {
         final KeyInfo keyInfo = this.getNextKeyInfo(offset);
         if (keyInfo == null) {
            return null; // No more keys, key not found
         }
         if (keyInfo.mKeyName.equals(keyName)) {
            return keyInfo; // Found it
         }
         offset = keyInfo.mValueEnd;
      }
   }

   /**
    * Returns the next key at or after offset, or null if only whitespace and '#' comment lines
    * remain. Positions in the result are buffer indices with exclusive ends. Throws ParseException
    * for a bad escape in a key name or a key that ends the buffer with no separator.
    */
   private KeyInfo getNextKeyInfo(int offset) throws ParseException {
      // Skip whitespace (and comment lines)
      while (offset < mBuffer.length()) {
         final int c = mBuffer.charAt(offset);
         if (!Character.isWhitespace(c)) {
            break; // Non-whitespace, probably start of a key name
         }
         ++offset;
      }
      if (offset == mBuffer.length()) {
         return null; // All whitespace, no more keys
      }

      int c = mBuffer.charAt(offset);
      assert BaseUtilProject.nick(!Character.isWhitespace(c));

      // Loops because comment lines may follow one another. '#' only counts where a key could
      // start.
      while (c == '#') { // Check for start of a comment
         // Skip comment
         ++offset;
         while (offset < mBuffer.length()) {
            c = mBuffer.charAt(offset);
            if (c == '\n') {
               ++offset; // Skip line break char
               break;
            }
            ++offset;
         }

         // Skip following whitespace again
         while (offset < mBuffer.length()) {
            c = mBuffer.charAt(offset);
            if (!Character.isWhitespace(c)) {
               break; // Non-whitespace, probably start of a key name
            }
            ++offset;
         }
         if (offset == mBuffer.length()) {
            return null; // All whitespace, no more keys
         }
         c = mBuffer.charAt(offset);
      }
      assert BaseUtilProject.nick(offset < mBuffer.length());

      // Parse key name
      final int keyNameStart = offset;
      int keyNameEnd = keyNameStart;
      final StringBuilder s = new StringBuilder();
      while (offset < mBuffer.length()) {
         c = mBuffer.charAt(offset);
         // Unescaped whitespace, '=' or ':' ends the key; the escaped forms become part of the
         // name.
         if (Character.isWhitespace(c) || c == '=' || c == ':') {
            keyNameEnd = offset;
            break; // Value starts
         }

         if (c == '\\') {
            // Handle escape sequence
            ++offset;
            if (offset >= mBuffer.length()) {
               throw new ParseException(offset, "Unterminated escape char in key name");
            }

            c = mBuffer.charAt(offset);
            // Accepts exactly the escapes escapeKeyName writes; any other escaped character is an
            // error.
            if (c != '=' && c != ':' && c != ' ' && c != '\\') {
               if (c == 'r') {
                  s.append('\r');
               } else if (c == 'n') {
                  s.append('\n');
               } else {
                  throw new ParseException(offset, "Unrecognized escape sequence in key name");
               }
            } else {
               s.appendCodePoint(c);
            }
         } else {
            s.appendCodePoint(c);
         }
         ++offset;
      }
      final String keyName = s.toString();
      // The builder is reused for the value, so it must be empty here.
      s.setLength(0);

      // Skip whitespace
      while (offset < mBuffer.length()) {
         c = mBuffer.charAt(offset);
         if (c == '\n' || !Character.isWhitespace(c)) {
            break; // Non-whitespace, probably start of value / separator
         }
         ++offset;
      }
      // A key at the end of the buffer with no separator and no value is an error.
      if (offset == mBuffer.length()) {
         throw new ParseException(offset, "No value found after key name");
      }

      c = mBuffer.charAt(offset);
      assert BaseUtilProject.nick(c == '\n' || !Character.isWhitespace(c));

      // Skip separator between key and value, if any
      if (c == '=' || c == ':') {
         ++offset;

         // Skip whitespace
         while (offset < mBuffer.length()) {
            c = mBuffer.charAt(offset);
            if (c == '\n' || !Character.isWhitespace(c)) {
               break; // Non-whitespace or line break, start of the value
            }
            ++offset;
         }
      }

      // Parse the value until the end of line
      final int valueStart = offset;
      int valueEnd = valueStart;

      assert BaseUtilProject.nick(offset == mBuffer.length() || mBuffer.charAt(offset) == '\n'
         || !Character.isWhitespace(mBuffer.charAt(offset)));

      assert BaseUtilProject.nick(s.length() == 0);
      while (true) {
         if (offset == mBuffer.length()) {
            valueEnd = offset; // Value ends at end of buffer
            break;
         }
         c = mBuffer.charAt(offset);
         if (c == '\n') {
            valueEnd = offset; // Value ends at eol
            break;
         } else if (c == '\\') {
            // Handle escape sequence
            ++offset;
            if (offset >= mBuffer.length()) {
               throw new ParseException(offset, "Unterminated escape sequence in value for key " + keyName);
            }

            c = mBuffer.charAt(offset);
            // A backslash before a line break continues the value on the next line, keeping a '\n'
            // in the decoded value.
            if (c == '\\') {
               s.appendCodePoint(c);
            } else if (c == 'n') {
               s.append('\n');
            } else if (c == 'r') {
               s.append('\r');
            } else if (c == '\n') {
               s.append('\n');
            } else if (c == 't') {
               s.append('\t');
            } else if (c == 'f') {
               s.append('\f');
            } else {
               // '=', ':', ' ', '#', '!' and any other escaped character stand for themselves.
               s.appendCodePoint(c);
            }
         } else {
            s.appendCodePoint(c);
         }
         ++offset;
      }

      final String value = s.toString();

      // valueEnd is the index of the terminating '\n' or the buffer length.
      return new KeyInfo(keyName, value, keyNameStart, keyNameEnd, valueStart, valueEnd);
   }

   /**
    * The positions are only valid until the buffer is next edited.
    */
   public static class KeyInfo {
      public KeyInfo(final String keyName, final String value, final int keyNameStart, final int keyNameEnd,
         final int valueStart, final int valueEnd) {
         mKeyName = keyName;
         mValue = value;
         mKeyNameStart = keyNameStart;
         mKeyNameEnd = keyNameEnd;
         mValueStart = valueStart;
         mValueEnd = valueEnd;
      }

      public String getKeyName() {
         return mKeyName;
      }

      public String getValue() {
         return mValue;
      }

      public int getKeyNameStart() {
         return mKeyNameStart;
      }

      public int getKeyNameEnd() {
         return mKeyNameEnd;
      }

      public int getValueStart() {
         return mValueStart;
      }

      public int getValueEnd() {
         return mValueEnd;
      }

      private final String mKeyName;
      private final String mValue;

      // Positions in buffer where the key name and values start and end
      private final int mKeyNameStart;
      private final int mKeyNameEnd;
      private final int mValueStart;
      private final int mValueEnd;
   }

   @Override
   public String toString() {
      return mBuffer.toString();
   }

   /**
    * Escapes every character that would end a key name, plus CR and LF. Example: "a b" becomes "a\
    * b".
    */
   public static String escapeKeyName(final String keyName) {
      final StringBuilder s = new StringBuilder();
      for (int i = 0; i < keyName.length(); ++i) {
         final char c = keyName.charAt(i);
         if (c == '=' || c == ':' || c == ' ' || c == '\\') {
            s.append('\\');
            s.append(c);
         } else if (c == '\r') {
            s.append('\\');
            s.append('r');
         } else if (c == '\n') {
            s.append('\\');
            s.append('n');
         } else {
            s.append(c);
         }
      }
      return s.toString();
   }

   /**
    * '=' and ':' stay unescaped because only the first separator after the key splits the line.
    * Example: "C:\x" becomes "C:\\x".
    */
   public static String escapeValue(final String value) {
      final StringBuilder s = new StringBuilder();
      for (int i = 0; i < value.length(); ++i) {
         final char c = value.charAt(i);
         if (c == '\\') {
            s.append('\\');
            s.append('\\');
         } else if (c == '\r') {
            s.append('\\');
            s.append('r');
         } else if (c == '\n') {
            s.append('\\');
            s.append('n');
         } else {
            s.append(c);
         }
      }
      return s.toString();
   }

   private final CodePointBuffer mBuffer;
}
