package com.drarovan.ramona.undo;

// Signals that the current state of the document is not a valid state, in order to restore some operation,
// because the current state does not fulfill some pre-requisite, so a restore is not possible.
public class CurrentStateNotAllowedException extends Exception
{
   /**
    * Only a message is carried, with no cause and no error code.
    */
   public CurrentStateNotAllowedException(String message)
   {
      super(message);
   }
}
