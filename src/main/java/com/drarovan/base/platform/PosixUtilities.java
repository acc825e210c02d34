/*
 * Sets up a per-launch directory that the native library uses to track POSIX resources on
 * Unix-like systems, and lets package code clean up such a directory. initPosixResourceManagement
 * is meant to be called once; until it runs, or on non-Unix systems where it returns early,
 * getPosixResourceFolder returns null.
 */
package com.drarovan.base.platform;

import com.drarovan.base.util.MiscUtilities;

import java.io.File;

import static com.drarovan.projects.BasePlatformProject.LOG;
import static com.drarovan.projects.BasePlatformProject.nick;

public class PosixUtilities {
    static {
        Platform.loadLibrary();
    }

    private static File POSIX_RESOURCES_DIR = null;

    static File getPosixResourceFolder() {
        return POSIX_RESOURCES_DIR;
    }

    static boolean needsPosixResourceManagement() {
        return MiscUtilities.isUnix();
    }

    /**
     * The native side picks the directory path from the launch id; mkdirs then creates it along
     * with any missing parents.
     */
    public static void initPosixResourceManagement(final String topLevelProcessLaunchId) {
        assert nick(POSIX_RESOURCES_DIR == null);
        assert nick(topLevelProcessLaunchId != null);
        assert nick(!topLevelProcessLaunchId.isBlank());

        if (!needsPosixResourceManagement()) {
            return;
        }

        final String path = initPosixResourceManagementNative(topLevelProcessLaunchId);
        LOG.info("Using " + path + " for POSIX resource tracking");
        POSIX_RESOURCES_DIR = new File(path);
        POSIX_RESOURCES_DIR.mkdirs();
    }

    /**
     * The assertion and the runtime check both require a Unix-like system; elsewhere the call does
     * nothing once assertions are off.
     */
    static void cleanUpPosixResources(File dir) {
        assert nick(needsPosixResourceManagement());

        if (!needsPosixResourceManagement()) {
            return;
        }

        cleanUpSharedPosixResourcesNative(dir.getAbsolutePath());
    }

    private static native String initPosixResourceManagementNative(String topLevelProcessLaunchId);

    private static native void cleanUpSharedPosixResourcesNative(String dirPath);

}
