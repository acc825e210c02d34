/*
 * Checked exception that carries only a message string.
 */
package com.drarovan.mac_windowing_system;

public class MetalDisplayLinkException extends Exception
{
    public MetalDisplayLinkException(final String message) {
        super(message);
    }
}
