package com.drarovan.ramona.protocol;

/**
 * A custom buffer whose changes should be sent over the protocol.
 */
public abstract class CustomBuffer
{
   /**
    * Causes any changes that happened on this custom buffer since last synchronization to be sent over the protocol.
    */
   public abstract void sendChanges();
}
