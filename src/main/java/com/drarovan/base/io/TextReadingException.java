/*
 * IOException that records the line, column and character offset where text reading failed,
 * keeping the underlying IOException as its cause. Line and column are appended to the message;
 * the character offset is stored and exposed by getCharOffset but does not appear in the message.
 */
package com.drarovan.base.io;

import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;

public class TextReadingException extends IOException {
   private static final long serialVersionUID = 9006788371770542140L;

   private static String addPositionToMessage(final String message, final int line, final int column,
      final int charOffset, final IOException cause) {
      String actualMessage = message;

      // An empty message is replaced by the cause's message, or its class name when it has none,
      // so the position always follows some text.
      if (actualMessage.isEmpty()) {
         actualMessage = ExceptionUtilities.getExceptionMessageOrClass(cause);
      }
      assert BaseVfsCoreProject.nick(!actualMessage.isEmpty());

      actualMessage = actualMessage + " at line " + line + " column " + column;
      return actualMessage;
   }

   public TextReadingException(final String message, final int line, final int column,
      final int charOffset, final IOException cause) {
      super(addPositionToMessage(message, line, column, charOffset, cause), cause);

      mLine = line;
      mColumn = column;
      mCharOffset = charOffset;
   }

   public TextReadingException(final int line, final int column, final int charOffset,
      final IOException cause) {
      this("", line, column, charOffset, cause);
   }

   public int getLine() {
      return mLine;
   }

   public int getColumn() {
      return mColumn;
   }

   public int getCharOffset() {
      return mCharOffset;
   }

   private final int mLine;
   private final int mColumn;
   private final int mCharOffset;
}
