/*
 * Wraps operating-system specific services in static methods. These cover a cached machine name
 * and machine UUID, desktop and documents folders resolved at class initialization, opening files,
 * folders and URLs through the OS shell tools, detailed OS info text, and conversions between
 * clocks. The static initializer loads the native library first, so the native methods declared
 * here can be called once the class is initialized; it then builds the first ClockSync and
 * resolves the two folders. Most OS-dependent methods branch on isLinux, isMac and isWindows and
 * do nothing or return null on any other OS. Every clock conversion goes through getClockSync,
 * which may replace the shared ClockSync.
 */
package com.drarovan.base.platform;

import com.drarovan.base.io.ProcessException;
import com.drarovan.base.io.ProcessResult;
import com.drarovan.base.string_obfuscator.StringObfuscator;
import com.drarovan.base.util.MiscUtilities;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.UUID;

import static com.drarovan.base.io.FileUtilities.getExecutableOnPath;
import static com.drarovan.base.io.FileUtilities.getUserHomeDir;
import static com.drarovan.base.io.FileUtilities.readContents;
import static com.drarovan.base.io.ProcessUtilities.exec;
import static com.drarovan.base.io.ReaderUtilities.readText;
import static com.drarovan.base.platform.WindowsRegistry.readRegistryStringValue;
import static com.drarovan.base.util.MiscUtilities.isLinux;
import static com.drarovan.base.util.MiscUtilities.isMac;
import static com.drarovan.base.util.MiscUtilities.isWindows;
import static com.drarovan.projects.BasePlatformProject.LOG;
import static com.drarovan.projects.BasePlatformProject.alex;
import static com.drarovan.projects.BasePlatformProject.nick;
import static com.drarovan.projects.BasePlatformProject.thomas;

public final class Platform {
    /**
     * Result of determineMachineName, filled on the first getMachineName call; the check and
     * assignment are not synchronized, so concurrent first calls may each compute it.
     */
    private static String MACHINE_NAME;
    /**
     * Filled by getMachineUUID; because a null result from determineMachineUUID leaves this null,
     * that case is recomputed on every call.
     */
    private static UUID MACHINE_UUID;

    /**
     * Set only after MiscUtilities.loadLibrary returns, so a load that throws leaves it false and
     * a later call tries again.
     */
    private static boolean IS_LIBRARY_LOADED;

    /**
     * Current mapping between the high-resolution clock and the system clocks; getClockSync swaps
     * in a newer instance when the two disagree.
     */
    private static ClockSync CLOCK_SYNC;

    private static File DESKTOP_FOLDER;
    private static File DOCUMENTS_FOLDER;

    static {
        // Runs first so the native methods of this class are bound before anything below might
        // need them.
        loadLibrary();

        CLOCK_SYNC = new ClockSync();

        // On Windows the per-user Shell Folders registry values give the folders; a missing or
        // empty value falls back to a folder of the usual name under the home directory.
        if (isWindows()) {
            String desktopPath = readRegistryStringValue(
                    0x80000001, // HKEY_CURRENT_USER
                    "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders",
                    "DESKTOP"
            );
            if (desktopPath == null || desktopPath.isEmpty()) {
                DESKTOP_FOLDER = new File(getUserHomeDir(), "Desktop");
            } else {
                DESKTOP_FOLDER = new File(desktopPath);
            }

            String documentsPath = readRegistryStringValue(
                    0x80000001, // HKEY_CURRENT_USER
                    "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders",
                    "Personal"
            );
            if (documentsPath == null || documentsPath.isEmpty()) {
                DOCUMENTS_FOLDER = new File(getUserHomeDir(), "Documents");
            } else {
                DOCUMENTS_FOLDER = new File(documentsPath);
            }
        } else {
            // Non-Windows systems use Desktop under the home directory and the home directory
            // itself as the documents folder; neither is checked for existence.
            DESKTOP_FOLDER = new File(getUserHomeDir(), "Desktop");
            DOCUMENTS_FOLDER = getUserHomeDir();
        }
    }

    /**
     * Loads the base-platform native library once per JVM. PosixUtilities and SharedMemory call it
     * from their own static blocks, so the flag keeps those calls from loading it again; the check
     * and set are not synchronized.
     */
    public static void loadLibrary() {
        if (!IS_LIBRARY_LOADED) {
            MiscUtilities.loadLibrary("base-platform");
            IS_LIBRARY_LOADED = true;
        }
    }

    /**
     * The asserts state the result is never null or empty, which the fallback chain in
     * determineMachineName backs up by ending in the literal "localhost".
     */
    public static String getMachineName() {
        if (MACHINE_NAME == null) {
            MACHINE_NAME = determineMachineName();
        }

        assert nick(MACHINE_NAME != null);
        assert nick(!MACHINE_NAME.isEmpty());

        return MACHINE_NAME;
    }

    /**
     * Tries sources in a fixed order per OS and returns the first non-empty one. macOS uses
     * HOSTNAME, then the native computer name, then InetAddress; Windows uses InetAddress, then
     * COMPUTERNAME; Linux uses HOSTNAME, then InetAddress. For example, on Linux with HOSTNAME
     * unset and getLocalHost naming the host "build01", the result is "build01". Any other OS, or
     * all sources failing, gives "localhost".
     */
    private static String determineMachineName() {
        if (isMac()) {
            String hostName = System.getenv("HOSTNAME");
            if (hostName != null && !hostName.isEmpty()) {
                return hostName;
            }

            String name = getNativeComputerName();
            if (name != null && !name.isEmpty()) {
                return name;
            }

            // Reaching this point means both macOS sources were empty, so the warning is logged
            // before the network lookup; an exception from that lookup is logged and also ends in
            // "localhost".
            try {
                LOG.error("Warning: determining macOS host name failed, using fallback instead.");
                name = InetAddress.getLocalHost().getHostName();
                if (name == null || name.isEmpty()) {
                    return "localhost";
                } else {
                    return name;
                }
            } catch (Exception e) {
                LOG.error("Error: unable to determine macOS host name.");
            }

            return "localhost";
        } else if (isWindows()) {
            // Lookup failures are swallowed so the COMPUTERNAME variable still gets tried.
            try {
                String name = InetAddress.getLocalHost().getHostName();
                if (name != null && !name.isEmpty()) {
                    return name;
                }
            } catch (Exception ignored) {
            }

            String windowsComputerName = System.getenv("COMPUTERNAME");
            if (windowsComputerName != null && !windowsComputerName.isEmpty()) {
                return windowsComputerName;
            }
        } else if (isLinux()) {
            String hostName = System.getenv("HOSTNAME");
            if (hostName != null && !hostName.isEmpty()) {
                return hostName;
            }

            try {
                String name = InetAddress.getLocalHost().getHostName();
                if (name == null || name.isEmpty()) {
                    return "localhost";
                } else {
                    return name;
                }
            } catch (Exception e) {
            }
        }

        return "localhost";
    }

    private static native String getNativeComputerName();

    /**
     * Computes on first use and keeps the result for later calls.
     */
    public static UUID getMachineUUID() {
        if (MACHINE_UUID == null) {
            MACHINE_UUID = determineMachineUUID();
        }

        assert nick(MACHINE_UUID != null);

        return MACHINE_UUID;
    }

    /**
     * Windows and macOS parse a UUID string read from the registry or IOKit with UUID.fromString,
     * which throws IllegalArgumentException on text that is not in UUID form. Linux instead hashes
     * the raw bytes of a machine-id file into a name-based UUID, so identical file contents always
     * yield the same UUID. An IOException on Linux, or any other OS, gives null.
     */
    private static UUID determineMachineUUID() {
        if (isWindows()) {
            String machineGuid = WindowsRegistry.readRegistryStringValue(
                    0x80000002, // HKEY_LOCAL_MACHINE
                    "SOFTWARE\\Microsoft\\Cryptography",
                    "MachineGuid"
            );
            return UUID.fromString(machineGuid);
        } else if (isMac()) {
            String platformUuidString = MacOsXIoKit.readRegistryStringValue(MacOsXIoKit.IOPlatformUUIDKey);
            return UUID.fromString(platformUuidString);
        } else if (isLinux()) {
            try {
                byte[] machineIdPathScrambled = {
                        0x75, (byte) 0x8f, 0x25, (byte) 0xee, 0x14, 0x2a, 0x6a, (byte) 0x89, 0x73, 0x7a, 0x7e, 0x28,
                        0x37, 0x7b, 0x26, 0x5d, 0x16, 0x3f, (byte) 0xeb, (byte) 0x81, 0x44, 0x6b, 0x05, 0x25, 0x09,
                        0x1a, 0x6d, 0x33, 0x28, (byte) 0x93, 0x23, 0x29
                };
                String dbusMachineIdPath = StringObfuscator.descramble(machineIdPathScrambled);
                File machineIdFile = null;
                File machineDDUSFile = new File(dbusMachineIdPath);
                if (machineDDUSFile.isFile()) {
                    machineIdFile = machineDDUSFile;
                } else {
                    byte[] etcMachineId = {
                            0x00, 0x27, 0x55, (byte) 0xd2, 0x37, (byte) 0xf2, (byte) 0x93, 0x11, 0x06, (byte) 0xc1,
                            0x1b, 0x05, 0x14, (byte) 0xa2, (byte) 0xd7, (byte) 0xc4, 0x51, 0x32, (byte) 0xe7,
                            (byte) 0x91, 0x1a, 0x2d, 0x0c
                    };
                    String etcMachineIdPath = StringObfuscator.descramble(etcMachineId);
                    machineIdFile = new File(etcMachineIdPath);
                }
                byte[] machineIdBytes = readContents(machineIdFile);
                // The whole file content, including any trailing newline, is hashed, so any byte
                // change to the file changes the UUID.
                return UUID.nameUUIDFromBytes(machineIdBytes);
            } catch (IOException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Drops the calling thread's Java priority one step below normal and, on Linux only, makes the
     * native call; both affect only the current thread, so it must be called on the thread that
     * will do the background work.
     */
    public static void initThreadForBackgroundIO() {
        Thread.currentThread().setPriority(Thread.NORM_PRIORITY - 1);

        if (isLinux()) {
            initThreadForBackgroundIONative();
        }
    }

    private static native void initThreadForBackgroundIONative();

    /**
     * Opens the file with its default handler and waits for the launcher process to exit: xdg-open
     * on Linux, open on macOS, WindowsPlatform.openFile on Windows. A missing file throws
     * FileNotFoundException before any process starts, a non-zero exit code becomes an
     * IOException, and an interrupt while waiting is swallowed so the method returns normally. On
     * any other OS nothing happens.
     */
    public static void openFileWithDefaultApplication(File file) throws IOException {
        LOG.info("Openning file with default application " + file.getPath());

        if (!file.exists()) {
            throw new FileNotFoundException();
        } else if (isLinux()) {
            ProcessBuilder processBuilder = new ProcessBuilder("xdg-open", file.getAbsolutePath());

            Map<String, String> environment = processBuilder.environment();
            // Removes LD_LIBRARY_PATH from the child's environment only, so the launched desktop
            // tool does not inherit this process's library search path.
            environment.remove("LD_LIBRARY_PATH");

            // The child writes straight to this process's stdout and stderr, so it cannot stall on
            // a full pipe while waitFor blocks.
            processBuilder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
            processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);

            Process process = processBuilder.start();

            try {
                int result = process.waitFor();
                if (result != 0) {
                    throw new IOException("xdg-open returned error exit code " + result);
                }
            } catch (InterruptedException ignored) {
            }
        } else if (isMac()) {
            // For a directory, open -R reveals it in Finder rather than opening it.
            ProcessBuilder processBuilder = file.isDirectory()
                    ? new ProcessBuilder("open", "-R", file.getAbsolutePath())
                    : new ProcessBuilder("open", file.getAbsolutePath());
            processBuilder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
            processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);

            Process process = processBuilder.start();

            try {
                int result = process.waitFor();
                if (result != 0) {
                    throw new IOException("open " + file.getAbsolutePath() + " returned error exit code " + result);
                }
            } catch (InterruptedException ignored) {
            }
        } else if (isWindows()) {
            if (!WindowsPlatform.openFile(file.getAbsolutePath())) {
                throw new IOException("Couldn't open file: " + file.getAbsolutePath());
            }
        }
    }

    /**
     * Walks up from the given path to the nearest existing ancestor, so a path not yet created
     * still reveals its closest existing folder; for example, /a/b/c.txt where only /a exists
     * reveals /a. If no ancestor exists, FileNotFoundException is thrown. Launch failures and
     * non-zero exit codes become IOExceptions, and interrupts while waiting are swallowed.
     */
    public static void revealFileInOS(File file) throws IOException {
        File fileToReveal = file;
        while (fileToReveal != null && !fileToReveal.exists()) {
            fileToReveal = fileToReveal.getParentFile();
        }
        if (fileToReveal == null) {
            throw new FileNotFoundException();
        }

        if (isLinux()) {
            // When nautilus is on the PATH it is run with -s; otherwise xdg-open opens
            // fileToReveal if it is a directory, or else its parent folder.
            File nautilus = getExecutableOnPath("nautilus");
            if (nautilus != null) {
                ProcessBuilder processBuilder = new ProcessBuilder("nautilus", "-s", file.getAbsolutePath());

                Map<String, String> environment = processBuilder.environment();
                environment.remove("LD_LIBRARY_PATH");

                Process process = processBuilder.start();

                try {
                    int result = process.waitFor();
                    if (result != 0) {
                        throw new IOException("nautilus returned error exit code " + result);
                    }
                } catch (InterruptedException ignored) {

                }
            } else {
                File folder = fileToReveal.isDirectory() ? fileToReveal : fileToReveal.getParentFile();
                ProcessBuilder processBuilder = new ProcessBuilder("xdg-open", folder.getAbsolutePath());

                Map<String, String> environment = processBuilder.environment();
                environment.remove("LD_LIBRARY_PATH");

                Process process = processBuilder.start();

                try {
                    int result = process.waitFor();
                    if (result != 0) {
                        throw new IOException("xdg-open returned error exit code " + result);
                    }
                } catch (InterruptedException ignored) {

                }
            }
        } else if (isMac()) {
            // open -R selects the item in a Finder window.
            ProcessBuilder processBuilder = new ProcessBuilder("open", "-R", fileToReveal.getAbsolutePath());
            processBuilder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
            processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);

            Process process = processBuilder.start();

            try {
                int result = process.waitFor();
                if (result != 0) {
                    throw new IOException(
                            "open -R " + fileToReveal.getAbsolutePath() + " returned error exit code " + result);
                }
            } catch (InterruptedException ignored) {
            }
        } else if (isWindows()) {
            // A false result from the Windows call becomes an IOException.
            if (!WindowsPlatform.exploreFile(fileToReveal.getAbsolutePath())) {
                throw new IOException("Couldn't explore file: " + fileToReveal.getAbsolutePath());
            }
        }
    }

    /**
     * Uses the same per-OS launchers as openFileWithDefaultApplication but without an existence
     * check, since the argument is a URL; on Windows it goes through the same openFile call used
     * for files. Non-zero exit codes become IOExceptions and interrupts while waiting are
     * swallowed.
     */
    public static void openLocationInBrowser(String url) throws IOException {
        assert alex(url != null && !url.isEmpty());

        if (isLinux()) {
            ProcessBuilder processBuilder = new ProcessBuilder("xdg-open", url);

            Map<String, String> environment = processBuilder.environment();
            environment.remove("LD_LIBRARY_PATH");

            processBuilder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
            processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);

            Process process = processBuilder.start();

            try {
                int result = process.waitFor();
                if (result != 0) {
                    throw new IOException("xdg-open returned error exit code " + result);
                }
            } catch (InterruptedException ignored) {
            }
        } else if (isMac()) {
            ProcessBuilder processBuilder = new ProcessBuilder("open", url);
            processBuilder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
            processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);

            Process process = processBuilder.start();

            try {
                int result = process.waitFor();
                if (result != 0) {
                    throw new IOException("open " + url + " returned error exit code " + result);
                }
            } catch (InterruptedException ignored) {
            }
        } else if (isWindows()) {
            if (!WindowsPlatform.openFile(url)) {
                throw new IOException("Couldn't open URL: " + url);
            }
        }
    }

    /**
     * Any Throwable from the per-OS helpers, errors included, is logged as critical and turned
     * into null, so callers only need to handle a null result, which also means an unsupported OS.
     */
    public static String getDetailedOSInfo() {
        try {
            if (isLinux()) {
                return getDetailedLinuxOSInfo();
            } else if (isWindows()) {
                return getDetailedWindowsOSInfo();
            } else if (isMac()) {
                return getDetailedMacOSInfo();
            } else {
                return null;
            }
        } catch (Throwable t) {
            LOG.critical(t);
            return null;
        }
    }

    /**
     * Returns the sw_vers output, or null on a non-zero exit code or a failure to run it.
     */
    private static String getDetailedMacOSInfo() {
        ProcessResult processResult;
        try {
            processResult = exec(new String[]{"sw_vers"}, null);
            if (processResult.getExitCode() != 0) {
                return null;
            }

            return processResult.getOutputMessages();
        } catch (ProcessException ignored) {
            return null;
        }
    }

    /**
     * A non-zero exit code logs the exit code with both output streams before returning null; a
     * failure to start systeminfo is logged with its exception.
     */
    private static String getDetailedWindowsOSInfo() {
        try {
            ProcessResult processResult = exec(new String[]{"systeminfo"}, null);
            if (processResult.getExitCode() == 0) {
                return processResult.getOutputMessages();
            } else {
                LOG.critical("Error obtaining detailed OS info\nProcess returned exit code " +
                        processResult.getExitCode() + "\nOutput:\n" +
                        processResult.getOutputMessages() + "\n\nErrors:\n" +
                        processResult.getErrorMessages());

                return null;
            }
        } catch (ProcessException e) {
            LOG.critical("Error obtaining detailed OS info", e);
            return null;
        }
    }

    /**
     * Never returns null: each part becomes an empty string on failure, so the least it returns is
     * the single newline joining them.
     */
    private static String getDetailedLinuxOSInfo() {
        String distributionInfo = getLinuxDistributionInfo();
        String cpuInfo = getLinuxCPUInfo();

        return distributionInfo + "\n" + cpuInfo;
    }

    private static String getLinuxDistributionInfo() {
        try {
            // Only the standard output of lsb_release is kept; a non-zero exit code or a launch
            // failure gives an empty string.
            ProcessResult processResult = exec(new String[]{"lsb_release", "-a"}, null);
            if (processResult.getExitCode() != 0) {
                return "";
            }

            return processResult.getOutputMessages();
        } catch (ProcessException ignored) {
            return "";
        }
    }

    /**
     * Reads the whole of /proc/cpuinfo as text; a missing or unreadable file gives an empty
     * string.
     */
    private static String getLinuxCPUInfo() {
        try {
            return readText(new FileReader(new File("/proc/cpuinfo")));
        } catch (IOException ignored) {
            return "";
        }
    }

    /**
     * Fixed by the static initializer; the folder may not exist.
     */
    public static File getDesktopFolder() {
        return DESKTOP_FOLDER;
    }

    public static File getDocumentsFolder() {
        return DOCUMENTS_FOLDER;
    }


    /*
     * - - - - - - - - - - - - - - - - - - - - - - - -
     * Crash simulation
     * - - - - - - - - - - - - - - - - - - - - - - - -
     */

    public static void simulateCrashInNativeCode() {
        simulateCrashInNativeCode(CrashSimulationMode.getDefault());
    }

    public static void simulateCrashInNativeCode(CrashSimulationMode mode) {
        // The enum's ordinal is what native code receives, so reordering the CrashSimulationMode
        // constants changes which mode native code runs.
        simulateCrashInNativeCode(mode.ordinal());
    }

    private static native void simulateCrashInNativeCode(int mode);


    /*
     * - - - - - - - - - - - - - - - - - - - - - - - -
     * Drarovan Connect Control Panel (macOS only)
     * - - - - - - - - - - - - - - - - - - - - - - - -
     */

    private static final String DRAROVAN_CONNECT_CONTROL_PANEL_APP_BUNDLE_PATH =
            "/Applications/Drarovan Connect Control Panel.app";

    /**
     * True if the Drarovan Connect Control Panel is available for opening. This is only true on macOS with an
     * installation of the Drarovan Connect Control Panel. With other platforms, this method will return false.
     */
    public static boolean hasDrarovanConnectControlPanel() {
        if (isMac()) {
            File appBundle = new File(DRAROVAN_CONNECT_CONTROL_PANEL_APP_BUNDLE_PATH);
            // An app bundle is a directory, so isDirectory checks both that the path exists and
            // that it has bundle form.
            return appBundle.isDirectory();
        } else {
            return false;
        }
    }

    /**
     * Asserts availability, then re-checks the OS and bundle at run time, so with assertions off
     * the call does nothing where no bundle exists. A launch failure is logged rather than thrown,
     * and the exit code is not checked.
     */
    public static void openDrarovanConnectControlPanel() {
        assert thomas(hasDrarovanConnectControlPanel());

        if (isMac()) {
            File appBundle = new File(DRAROVAN_CONNECT_CONTROL_PANEL_APP_BUNDLE_PATH);
            if (appBundle.isDirectory()) {
                try {
                    exec(new String[]{"open", appBundle.getAbsolutePath()}, null);
                } catch (ProcessException e) {
                    LOG.error(e);
                }
            }
        }
    }


    /*
     * - - - - - - - - - - - - - - - - - - - - - - - -
     * Clock
     * - - - - - - - - - - - - - - - - - - - - - - - -
     */

    public static long highResolutionClockTimeNanosToSystemMsTime(long highresNanoTime) {
        // Each conversion fetches the sync through getClockSync, so any single conversion call may
        // trigger a resync.
        return getClockSync().highResolutionClockTimeNanosToSystemMsTime(highresNanoTime);
    }

    public static long highResolutionClockTimeNanosToSystemNanoTime(long highresNanoTime) {
        return getClockSync().highResolutionClockTimeNanosToSystemNanoTime(highresNanoTime);
    }

    public static long systemNanoTimeToHighResolutionClockNanoTime(long systemNanoTime) {
        return getClockSync().systemNanoTimeToHighResolutionClockNanoTime(systemNanoTime);
    }

    public static long systemMsTimeToSystemNanoTime(long systemMsTime) {
        return getClockSync().systemMsTimeToSystemNanoTime(systemMsTime);
    }

    public static long systemNanoTimeToSystemMsTime(long systemNanoTime) {
        return getClockSync().systemNanoTimeToSystemMsTime(systemNanoTime);
    }

    /**
     * Builds a fresh ClockSync on every call and keeps the current one when
     * isAccurateWithin(3000000, fresh) holds; otherwise the fresh one is stored in the shared
     * field and returned. The write is not synchronized, so concurrent callers that both detect
     * drift each store their own fresh instance, and the last write stays.
     */
    private static ClockSync getClockSync() {
        ClockSync currentClockSync = CLOCK_SYNC;
        final ClockSync newClockSync = new ClockSync();
        if (currentClockSync.isAccurateWithin(3000000, newClockSync)) {
            return currentClockSync;
        } else {
            CLOCK_SYNC = newClockSync;

            LOG.info("Clocks drifted apart and have been resynced");
            return newClockSync;
        }
    }


    /*
     * - - - - - - - - - - - - - - - - - - - - - - - -
     * Native queries
     * - - - - - - - - - - - - - - - - - - - - - - - -
     */

    public static native long getHighResolutionClockTimeNanos();

    /**
     * These natives come from the base-platform library loaded by the static initializer.
     */
    public static native long getProcessMemoryUsage();

    public static native boolean supportsWindowsDpiAwareFunctionality();

    public static native boolean isX64();

    public static native boolean hasAVX2();
}
