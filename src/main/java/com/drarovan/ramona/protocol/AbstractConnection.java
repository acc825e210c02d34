package com.drarovan.ramona.protocol;

/**
 * Base class for object-oriented connections (in contrast to C-style byte level protocols).
 */
public abstract class AbstractConnection implements Connection
{
   // do nothing
}
