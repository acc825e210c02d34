/*
 * Java side of a native flasher: the static block loads the native library when the class
 * initializes, so the native methods are bound before any call. flash turns a nonzero native
 * result into a RuntimeException carrying that code, while getFirmwareVersion returns the native
 * value unchanged.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;

import java.io.File;
import java.io.IOException;
import java.util.function.DoubleConsumer;

public class NativeHT32Flasher {
    public void flash(byte[] data, DoubleConsumer progressCallback) {
        final int err = flashImpl(data, progressCallback);
        if (err != 0) {
            throw new RuntimeException("Failed to flash firmware: " + err);
        }
    }

    private native int flashImpl(byte[] data, DoubleConsumer progressCallback);

    public int getFirmwareVersion() {
        return getFirmwareVersionImpl();
    }

    private native int getFirmwareVersionImpl();

    /**
     * Command-line entry taking one firmware path. Progress arrives as a fraction and is logged as
     * a percentage, so 0.25 logs 25.000000.
     */
    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("Usage: foo.jar FIRMWARE");
            System.exit(1);
        }

        final String path = args[0];
        final byte[] data = FileUtilities.readContents(new File(path));

        final DoubleConsumer progressCallback = progress -> AudioInterfaceControlPanelAppProject.LOG.infof("Progress: %f", progress * 100.0);
        final NativeHT32Flasher flasher = new NativeHT32Flasher();
        flasher.flash(data, progressCallback);
    }

    static {
        MiscUtilities.loadLibrary("DrarovanConnectControlPanelApp");
    }
}
