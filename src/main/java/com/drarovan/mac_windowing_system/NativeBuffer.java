/*
 * Exposes the native memory address that backs a buffer.
 */
package com.drarovan.mac_windowing_system;

public interface NativeBuffer
{
    public long getNativeBufferAddress();
}
