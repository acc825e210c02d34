package com.drarovan.base.platform;

/**
 * Static helpers around native Windows calls. None of them may run before the static block below
 * has loaded the native library.
 */
public final class WindowsPlatform {
    static {
        // Runs once, on first use of the class, so every native method here is bound before it is
        // called.
        Platform.loadLibrary();
    }

    public enum ProcessDpiAwareness {
        /**
         * All threads in the process run at 96 dpi. Coordinates received from Windows will not be
         * scaled.
         */
        Process_DPI_Unaware,

        /**
         * All threads in the process run at the DPI of the primary monitor. Coordinates received
         * from Windows will not be scaled.
         */
        Process_System_DPI_Aware,

        /**
         * All threads in the process run at their own DPI.
         */
        Process_Per_Monitor_DPI_Aware
    }

    /**
     * Set process wide DPI awareness.
     *
     * @param dpiAwareness new process wide DPI awareness
     */
    public static void SetProcessDpiAwareness(final ProcessDpiAwareness dpiAwareness) {
        // The ordinal is what crosses to native code, so the declaration order of the
        // ProcessDpiAwareness constants must stay as it is.
        SetProcessDpiAwareness(dpiAwareness.ordinal());
    }

    private static native void SetProcessDpiAwareness(int dpiAwareness);

    public static boolean openFile(String absolutePath) {
        final int result = ShellExecute(0L, "open", absolutePath, null, null, 1);
        // Only a native result of exactly 0 is reported as success.
        return result == 0;
    }

    public static boolean exploreFile(String absolutePath) {
        // The "/select," argument makes Explorer open the containing folder with the file
        // selected, instead of opening the file itself.
        final int result = ShellExecute(0L, null, "explorer.exe", "/select," + absolutePath, null, 1);
        return result == 0;
    }

    private static native int ShellExecute(final long hwnd, final String operation, final String file, final String parameters,
                                           final String directory, int showCmd);

    public static String getLocalAppdataFolder() {
        // -2147483647 (0x80000001) is HKEY_CURRENT_USER
        return WindowsRegistry.readRegistryStringValue(-2147483647,
                "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders",
                "Local AppData");
    }

    public static String getPublicUserFolder() {
        // Null when the PUBLIC environment variable is not set.
        return System.getenv("PUBLIC");
    }

    public static boolean closeWindow(final long hwnd) {
        return closeWindowImpl(hwnd);
    }

    private static native boolean closeWindowImpl(long hwnd);

    /**
     * Detect if the application was started from an MSIX installation.
     *
     * @return true from calling process detected inside MSIX environment
     */
    public static boolean isRunningFromMSIX() {
        return isRunningFromMSIXImpl();
    }

    private static native boolean isRunningFromMSIXImpl();
}
