package com.drarovan.base.sound;

import com.drarovan.base.util.MiscUtilities;

/**
 * Misc methods for loading native sound library.
 */
public final class Sound
{
    private static boolean IS_LIBRARY_LOADED;

    /**
     * Any first use of this class loads the native library before running.
     */
    static
    {
        loadLibrary();
    }


    /**
     * Load native libary.
     */
    public static void loadLibrary()
    {
        // Later calls return without loading the library again.
        if (!IS_LIBRARY_LOADED)
        {
            MiscUtilities.loadLibrary("base-sound");
            
            IS_LIBRARY_LOADED = true;
        }
    }
}
