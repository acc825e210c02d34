package com.drarovan.base.platform;

/**
 * An exception that is thrown when trying to write to a read-only memory block.
 */
public class NativeMemoryIsReadOnlyException extends NativeMemoryAccessException
{
   /**
    * Only this package and subclasses can create it. The message is always the same.
    */
   protected NativeMemoryIsReadOnlyException (final NativeMemoryBlock memoryBlock)
   {
      super (memoryBlock, "Memory is read-only", false);
   }
}
