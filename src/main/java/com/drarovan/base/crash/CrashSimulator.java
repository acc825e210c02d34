/*
 * Always throws IllegalStateException, carrying either the given text or a fixed default message.
 */
package com.drarovan.base.crash;

public class CrashSimulator
{
    public static void simulateCrash(final String error)
    {
        throw new IllegalStateException(error);
    }

    public static void simulateCrash()
    {
        simulateCrash("Simulated application crash");
    }
}
