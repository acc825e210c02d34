/*
 * Scanner exception with only the offset and line passed to the base class, and no fields of its
 * own.
 */
package com.drarovan.ramona.path.scanner;

public class UnterminatedStringException extends ModelPathScannerException
{

   private static final long serialVersionUID = 8435657657428899355L;

   public UnterminatedStringException(final int offset, final int line)
   {
      super(offset, line);
   }
}
