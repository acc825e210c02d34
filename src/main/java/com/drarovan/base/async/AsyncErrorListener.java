/*
 * Receives task failures; the String overload wraps the message in a plain Exception and forwards
 * it.
 */
package com.drarovan.base.async;

public interface AsyncErrorListener
{
    default void errorExecutingTask( final String errorMessage )
    {
        errorExecutingTask( new Exception( errorMessage ) );
    }


    void errorExecutingTask( Exception error );
}
