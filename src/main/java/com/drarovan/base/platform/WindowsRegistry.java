/*
 * Declares a lookup of registry string values whose body lives in the native platform library,
 * which the static initializer loads before any call can run.
 */
package com.drarovan.base.platform;

/**
 * Reads values from the Windows registry through the native platform library. Only usable on
 * Windows.
 */
public final class WindowsRegistry {
    static {
        // Bound on first use of the class, like the other native helpers of this package.
        Platform.loadLibrary();
    }

    /**
     * No instances; the class only groups the native method.
     */
    private WindowsRegistry() {
    }

    /**
     * Returns the string value with the given name under the key below the root key (such as
     * 0x80000001, HKEY_CURRENT_USER), or null when it does not exist.
     */
    public static native String readRegistryStringValue(int rootKey, String keyPath, String valueName);
}
