/*
 * Flashes a firmware image to a USB device through libusb, using DFU class control requests.
 * run(File) reads the file into memory and passes the bytes to run(byte[]), which starts a libusb
 * context, opens the device under its regular or DFU product id, and asks the device to reset into
 * DFU mode if needed. It then sends the image in 64-byte blocks and resets the device back to
 * regular mode if it still reports the DFU id. All steps share mDeviceHandle, which openDevice
 * replaces after each reset request; the mode checks read the product id of whatever handle it
 * currently holds. Progress goes to the DoubleConsumer as a fraction from 0 to 1.
 */
package com.drarovan.audio_interface.connect_4_12;

import static com.drarovan.projects.AudioInterfaceControlPanelAppProject.LOG;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.function.DoubleConsumer;

import org.usb4java.ConfigDescriptor;
import org.usb4java.Context;
import org.usb4java.DeviceDescriptor;
import org.usb4java.DeviceHandle;
import org.usb4java.InterfaceDescriptor;
import org.usb4java.LibUsb;

public class XmosFirmwareUpdateRunnable {
    public XmosFirmwareUpdateRunnable(DoubleConsumer progressCb) {
        mProgressCb = progressCb;
    }

    /**
     * Reads the whole file before any USB work, so a read error is logged and returned as false
     * without touching the device.
     */
    public boolean run(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            return run(fileInputStream.readAllBytes());
        }
        catch (IOException e) {
            LOG.error(e);
            return false;
        }
    }

    public boolean run(byte data[]) {
        // Start by initialising USB
        mUsbContext = new Context();
        int result = LibUsb.init(mUsbContext);
        if (result != LibUsb.SUCCESS) {
            return false;
        }

        // Make sure we have a connected device
        openDevice();
        if (mDeviceHandle == null) {
            LOG.error("Device not found");
            return false;
        }

        // Logged here and again after the update, so the two log lines show the version before and
        // after.
        logDeviceVersion();

        // Switch the DFU mode if necessary
        if (isRegularMode()) {
            // 5 is the number of one-second polls after each reset request.
            switchToDfuMode(5);
        }

        // Make sure the device is in DFU mode
        if (!isDfuMode()) {
            LOG.error("Device did not switch to DFU mode");
            return false;
        }

        LOG.info("Starting firmware update");

        // The result is kept rather than returned at once, so the attempt to restore regular mode
        // runs even when sending failed.
        boolean sendFirmwareSucceeded = sendFirmware(data);

        // If the device is still in DFU mode, switch it back to regular mode manually
        if (isDfuMode()) {
            switchToRegularMode(5);
        }

        logDeviceVersion();

        return sendFirmwareSucceeded;
    }

    /**
     * Closes any previous handle first, so only one handle is held at a time. Leaves mDeviceHandle
     * null when neither product id is present.
     */
    private void openDevice() {
        if (mDeviceHandle != null) {
            LibUsb.close(mDeviceHandle);
        }
        mDeviceHandle = LibUsb.openDeviceWithVidPid(mUsbContext, USB_VENDOR_ID, USB_PRODUCT_ID);
        if (mDeviceHandle != null) {
            return;
        }
        mDeviceHandle = LibUsb.openDeviceWithVidPid(mUsbContext, USB_VENDOR_ID, USB_DFU_PRODUCT_ID);
    }

    private boolean isRegularMode() {
        return getProductId() == USB_PRODUCT_ID;
    }

    private boolean isDfuMode() {
        return getProductId() == USB_DFU_PRODUCT_ID;
    }

    /**
     * Returns 0 when no handle is open, which makes isRegularMode and isDfuMode both false.
     */
    private short getProductId() {
        if (mDeviceHandle == null) {
            return 0;
        }

        var desc = new DeviceDescriptor();
        LibUsb.getDeviceDescriptor(LibUsb.getDevice(mDeviceHandle), desc);
        return desc.idProduct();
    }

    private void logDeviceVersion() {
        if (mDeviceHandle == null) {
            return;
        }

        var desc = new DeviceDescriptor();
        LibUsb.getDeviceDescriptor(LibUsb.getDevice(mDeviceHandle), desc);

        // bcdDevice holds major and minor in its high and low bytes, and both are printed in
        // decimal, so 0x0105 is logged as 1.5.
        int versionMajor = (desc.bcdDevice() >>> 8) & 0xff;
        int versionMinor = desc.bcdDevice() & 0xff;

        LOG.infof("Version: %d.%d", versionMajor, versionMinor);
    }

    /**
     * Sends request 0xF2 to the DFU interface, then polls once a second up to timeoutInSeconds,
     * reopening the device each time. The outer while sends the request again if the device still
     * shows the regular id. An interrupt returns at once.
     */
    private void switchToDfuMode(int timeoutInSeconds) {
        short dfuInterface = getDfuInterfaceNumber();

        // -1 means the config descriptor could not be read or no DFU interface exists, so no
        // request is sent.
        if (dfuInterface == -1) {
            return;
        }

        // Explicitly request device to switch to DFU mode
        while (isRegularMode()) {
            byte RESET_INTO_DFU = (byte) 0xF2;
            // wIndex carries the interface number found above, as required when the recipient bits
            // of DFU_REQUEST_TO_DEV select an interface.
            int transferred = LibUsb.controlTransfer(mDeviceHandle, DFU_REQUEST_TO_DEV,
                    RESET_INTO_DFU,
                    (short) 0,
                    dfuInterface,
                    ByteBuffer.allocateDirect(0),
                    LIBUSB_TIMEOUT_IN_MS);

            // Should have transferred 0 bytes
            if (transferred < 0) {
                LOG.errorf("Cannot reset device to DFU mode (%s)", LibUsb.strError(transferred));
                return;
            }

            for (int i = 0; i < timeoutInSeconds; ++i) {
               try {
                    TimeUnit.SECONDS.sleep(1);

                    // The handle is reopened before each check because the device is looked up
                    // again by vendor and product id, and only a fresh lookup can see the DFU
                    // product id.
                    openDevice();
                    if (isDfuMode()) {
                        break;
                    }
                } catch(InterruptedException e) { return; }
            }
        }

        if (!isDfuMode()) {
            LOG.error("Device did not switch to DFU mode");
        }
    }

    /**
     * Scans only the first alternate setting of each interface in the active configuration for
     * class 0xFE, subclass 1, the USB DFU class code. Returns the interface's position in the
     * array.
     */
    private short getDfuInterfaceNumber() {
        var configDescriptor = new ConfigDescriptor();
        int result = LibUsb.getActiveConfigDescriptor(LibUsb.getDevice(mDeviceHandle),
                                                      configDescriptor);
        if (result != LibUsb.SUCCESS) {
            LOG.error("Could not get config descriptor");
            return -1;
        }

        for (short i = 0; i < configDescriptor.bNumInterfaces(); ++i) {
            var interfaceDescriptor = configDescriptor.iface()[i].altsetting()[0];
            if (interfaceDescriptor.bInterfaceClass() == (byte)0xFE &&
                    interfaceDescriptor.bInterfaceSubClass() == 1) {
                return i;
            }
        }

        return -1;
    }

    private boolean sendFirmware(byte data[]) {
        // Interface 0 is claimed in DFU mode; if the claim fails, nothing is sent.
        int err = LibUsb.claimInterface(mDeviceHandle, 0);
        if (err != LibUsb.SUCCESS) {
            LOG.errorf("Could not claim interface (%s)", LibUsb.strError(err));
            return false;
        }

        int blockSize = 64;

        // The image must be a whole number of blocks: 1000 bytes leaves 1000 % 64 = 40 and is
        // rejected. Empty data passes with zero blocks, and only the closing empty block is sent.
        if (data.length % blockSize != 0) {
            LOG.errorf("Data length is not a multiple of block size (%d %% %d = %d)",
                       data.length,
                       blockSize,
                       data.length % blockSize);
            return false;
        }

        int numBlocks = data.length / blockSize;
        // One direct buffer is reused for every block. The absolute put overwrites it from index 0
        // and leaves its position unchanged.
        ByteBuffer block = ByteBuffer.allocateDirect(blockSize);

        // The closing empty block is counted as a step, so loop progress stays below 1. With 4
        // blocks, numSteps is 5 and the values reported are 0, 0.2, 0.4 and 0.6, followed by 1.0
        // after the closing block.
        long numSteps = numBlocks + 1;

        for (int i = 0; i < numBlocks; ++i) {
            block.put(0, data, i * blockSize, blockSize);
            if (!sendFirmwareBlock(i, block)) {
                return false;
            }

            // Start at 0%.
            mProgressCb.accept((double)i / (double)numSteps);
        }

        // Send empty block to indicate end of download
        if (!sendFirmwareBlock(0, ByteBuffer.allocateDirect(0))) {
            return false;
        }

        // Indicate completion
        mProgressCb.accept(1.0);

        return true;
    }

    /**
     * Sends DFU_DNLOAD (request 1) with blockIndex as wValue, so only its low 16 bits reach the
     * device. It then reads the 6-byte GET_STATUS (request 3) reply. The result depends only on
     * both transfers completing; the status bytes are logged at debug level.
     */
    private boolean sendFirmwareBlock(int blockIndex, ByteBuffer block) {
        LOG.infof("Sending block %d", blockIndex);

        // Send the block
        byte dfuDownload = 0x1;

        int numBytesWritten = LibUsb.controlTransfer(mDeviceHandle,
                                                     DFU_REQUEST_TO_DEV,
                                                     dfuDownload,
                                                     (short)blockIndex,
                                                     (short)0,
                                                     block,
                                                     LIBUSB_TIMEOUT_IN_MS);
        if (numBytesWritten < 0) {
            LOG.error("Could not send block: " + LibUsb.strError(numBytesWritten));
            return false;
        }
        // The buffer is sized exactly to the payload, so capacity is the intended length; a short
        // write only produces a warning.
        if (numBytesWritten != block.capacity()) {
            LOG.warningf("Wrote unexpected amount of data (wrote %d, but wanted to write %d)",
                    numBytesWritten,
                    block.capacity());
        }

        // Poll device status
        byte dfuGetStatus = 0x03;
        ByteBuffer status = ByteBuffer.allocateDirect(6);
        numBytesWritten = LibUsb.controlTransfer(mDeviceHandle,
                                                 DFU_REQUEST_FROM_DEV,
                                                 dfuGetStatus,
                                                 (short)0,
                                                 (short)0,
                                                 status,
                                                 LIBUSB_TIMEOUT_IN_MS);
        if (numBytesWritten < 0) {
            LOG.errorf("Could not get status (%s)", LibUsb.strError(numBytesWritten));
            return false;
        }
        if (numBytesWritten != status.capacity()) {
            LOG.warning("Read unexpected amount of data");
        } else {
            byte bStatus = status.get(0);
            // ByteBuffer reads big-endian by default, so masking to 24 bits keeps bytes 1 to 3
            // with byte 1 as the most significant.
            int bwPollTimeout = status.getInt(0) & 0xffffff;
            byte bState = status.get(4);
            byte iString = status.get(5);
            LOG.debugf("%d %d %d %d", bStatus, bwPollTimeout, bState, iString);
        }

        return true;
    }

    /**
     * Sends request 0xF3 with wIndex 0, then checks for the regular product id up to
     * timeoutInSeconds times, one second apart. An interrupt becomes a RuntimeException that
     * leaves run.
     */
    private void switchToRegularMode(int timeoutInSeconds) {
        // Send reset message
        byte DFU_RESET = (byte)0xF3;

        int transferred = LibUsb.controlTransfer(mDeviceHandle,
                                                 DFU_REQUEST_TO_DEV,
                                                 DFU_RESET,
                                                 (short)0,
                                                 (short)0,
                                                 ByteBuffer.allocateDirect(0),
                                                 LIBUSB_TIMEOUT_IN_MS);
        if (transferred < 0) {
            LOG.error("Could not reset from DFU mode");
            return;
        }

        // Poll to check if device is back
        for (int i = 0; i < timeoutInSeconds; ++i) {
            // The check runs before the sleep, so a device that is already back returns without
            // waiting.
            openDevice();
            if (isRegularMode()) {
                return;
            }

            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        LOG.error("Device did not switch to regular mode");
    }

    private final DoubleConsumer mProgressCb;

    private static final short USB_VENDOR_ID = 0x17C8;
    private static final short USB_PRODUCT_ID = 0x7010;
    private static final short USB_DFU_PRODUCT_ID = 0x7011;

    /**
     * 0x21 selects a host-to-device class request to an interface, and 0xA1 the same in the
     * device-to-host direction.
     */
    private static final byte DFU_REQUEST_TO_DEV = 0x21;
    private static final byte DFU_REQUEST_FROM_DEV = (byte)0xA1;

    /**
     * Applies to each control transfer on its own, not to the whole update.
     */
    private static final long LIBUSB_TIMEOUT_IN_MS = 5000;

    private Context mUsbContext;
    /**
     * Set by openDevice and read by every step. It is null whenever neither product id can be
     * opened.
     */
    private DeviceHandle mDeviceHandle;
}
