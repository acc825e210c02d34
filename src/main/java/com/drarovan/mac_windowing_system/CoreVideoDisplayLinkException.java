/*
 * Checked exception thrown when a display link cannot be created or started.
 */
package com.drarovan.mac_windowing_system;

public class CoreVideoDisplayLinkException extends Exception
{
    public CoreVideoDisplayLinkException(final String message)
    {
        super(message);
    }
}
