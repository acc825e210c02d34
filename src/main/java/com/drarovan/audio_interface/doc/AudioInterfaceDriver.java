/*
 * Drives one HID audio interface on a thread of its own. Callers queue setting changes, and the
 * thread opens the device and a native handle. It reads every device-side setting, then loops: it
 * runs the queued commands, then reads one incoming message. Each message is sorted by its low
 * five bits into a setting change, part of the serial number, or a piece of a level meter; when
 * the last meter piece arrives, the levels are smoothed into RMS and peak values. Listeners get
 * every result, and open must come before close because close joins the thread that open created.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.InputType;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.util.MiscUtilities;

import static com.drarovan.projects.AudioInterfaceControlPanelAppProject.LOG;
import static com.drarovan.projects.AudioInterfaceControlPanelAppProject.thomas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hid4java.HidDevice;
import org.usb4java.LibUsb;

public class AudioInterfaceDriver {
    public AudioInterfaceDriver(HidDevice hidDevice) {
        mHidDevice = hidDevice;
    }

    public void addListener(final AudioInterfaceDriverListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(final AudioInterfaceDriverListener listener) {
        mListeners.remove(listener);
    }

    public void open() {
        // The thread runs threadMain and owns the HID device from open until close. isDeviceThread
        // compares against this field, so the asserts in device-side methods pass only on this
        // thread.
        mThread = new Thread(null, this::threadMain, "AudioInterfaceThread");
        mThread.start();
    }

    public void close() {
        // Stopping goes through the queue rather than setting mRun directly. So the loop ends only
        // after the commands queued before this one have run and their settings have been sent,
        // since processCommands sends its batch after running the stop command.
        enqueueCommand(() -> {
            mRun = false;
        });

        try {
            mThread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        mThread = null;
    }

    public void setDeviceSetting(final int settingsIndex, final int value) {
        // Turning pairing on makes inputs 1 and 2 line type. Listeners are told at once on the
        // calling thread, while the setting itself is sent later by the device thread.
        if (settingsIndex == SettingsInfo.CHANNEL_PAIRING_ENABLED.index() && value > 0) {
            emitInputsOneAndTwoChangedToLine();
        }
        // Applied later on the device thread.
        enqueueCommand(() -> doSetDeviceSetting(settingsIndex, value));
    }

    /**
     * Only the latest value per index is kept. processCommands clears this map before a batch and
     * sends it afterwards, so several changes to one setting in the same batch become one write of
     * the last value.
     */
    private void doSetDeviceSetting(int settingsIndex, int value) {
        assert thomas(isDeviceThread());
        mDeviceSettingsToUpdate.put(settingsIndex, value);
    }

    private void sendSetDeviceSettingCommand(int settingsIndex, int value) {
        assert thomas(isDeviceThread());
        // Indices of 0x100 and above go to native calls instead of HID messages; an index there
        // that matches none of the three branches is ignored.
        if (settingsIndex >= 0x100) {
            if (settingsIndex == SettingsInfo.SAMPLE_RATE.index()) {
                setSampleRateNative(value);
            } else if (settingsIndex == SettingsInfo.BUFFER_SIZE.index()) {
                setBufferSizeNative(value);
            } else if (settingsIndex == SettingsInfo.NUMBER_OF_USB_IRPS.index()) {
                setNumberOfUsbIrpsNative(value);
            }
        } else {
            // The value is split into two 7-bit bytes, high part first, so only 14 bits survive (0
            // to 16383). For example, 300 becomes 0x02 and 0x2C, and parse rebuilds it as (2 << 7)
            // | 44.
            final byte commandByte = 0b00_00_01_00;
            final byte[] msg = new byte[]{
                    commandByte,
                    (byte) settingsIndex,
                    (byte) ((value >>> 7) & 0x7f),
                    (byte) (value & 0x7f),
            };
            writeToDevice(msg);
        }
    }

    /**
     * Asks the device to report one setting. The answer arrives later through readOneMessage, and
     * parse then marks that index as known.
     */
    private void doSendGetDeviceSettingsRequest(final int settingsIndex) {
        assert thomas(isDeviceThread());
        final byte commandByte = 0b00_00_01_01;
        final byte[] msg = new byte[]{
                commandByte,
                (byte) settingsIndex,
                (byte) 0,
                (byte) 0,
        };
        writeToDevice(msg);
    }

    private void writeToDevice(byte[] msg) {
        assert thomas(isDeviceThread());

        // The trailing 0x00 is the report ID given to hid4java. A full write counts that byte too,
        // so the expected count is msg.length + 1; a negative count means failure.
        final int numBytesWritten = mHidDevice.write(msg, msg.length, (byte) 0x00);
        final int expectedNumBytesWritten = msg.length + 1;
        if (numBytesWritten < 0) {
            LOG.error("Could not send block: " + LibUsb.strError(numBytesWritten));
        } else if (numBytesWritten != expectedNumBytesWritten) {
            LOG.warningf("Wrote unexpected amount of data (wrote %d, but wanted to write %d)",
                    numBytesWritten,
                    expectedNumBytesWritten);
        }
    }

    /**
     * Any thread may call this. processCommands holds the same lock while it runs the list and
     * clears it, so nothing can be added between the run loop and the clear.
     */
    private void enqueueCommand(Runnable r) {
        synchronized (mCommands) {
            mCommands.add(r);
        }
    }

    private void threadMain() {
        assert thomas(isDeviceThread());

        // If the device can't be opened, the thread ends at once: mRun stays false, the native
        // side never starts and no listener is told anything.
        if (!mHidDevice.open()) {
            LOG.error("Could not open HID device");
            return;
        }

        mRun = true;
        // The native side starts after the HID device opens and stops before it closes. Its handle
        // is zeroed once it has been released.
        mNativeHandle = startNative(mHidDevice.getPath());
        threadMainImpl();
        stopNative(mNativeHandle);
        mNativeHandle = 0;

        mHidDevice.close();
    }

    private void threadMainImpl() {
        mRun = true;

        try {
            readAllSettingsFromDevice();
            // Each pass applies the queued commands first and then waits up to 20 ms for one
            // report. So on a quiet device, a queued setting waits at most about one read timeout
            // before it is sent.
            while (mRun) {
                processCommands();
                readOneMessage();
            }
        } catch (NegativeArraySizeException ignored) {
        }
    }

    private void processCommands() {
        // Clearing first leaves the map holding only the settings from this batch. The writes
        // happen after the lock is released, so device I/O doesn't block callers of
        // enqueueCommand.
        mDeviceSettingsToUpdate.clear();

        synchronized (mCommands) {
            for (final Runnable command : mCommands) {
                command.run();
            }
            mCommands.clear();
        }

        mDeviceSettingsToUpdate.forEach(this::sendSetDeviceSettingCommand);
    }

    private void readOneMessage() {
        try {
            // Reads up to 64 bytes and waits at most 20 ms. If nothing arrives the array is empty,
            // and parse ignores it.
            final Byte[] data = mHidDevice.read(64, 20);
            parse(data);
        } catch (IllegalStateException exception) {
            LOG.error("Could not read from HID device: " + exception.getMessage());
        }
    }

    private void readAllSettingsFromDevice() {
        try {
            // Waits up to 5 s for the serial number, and pauses one more second only if it
            // arrived. If the thread is interrupted here, no settings are read and deviceIsReady
            // is never sent.
            if (waitForSerialNumber(5000)) {
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            return;
        }

        // Request each device-side setting and wait for its answer before the next one.
        for (final SettingsInfo value : SettingsInfo.values()) {
            if (!mRun) {
                return;
            }

            if (value.index() >= 0x100) {
                continue;
            }

            // While waiting for the answer, queued commands and other messages are still handled.
            // After 5 s the setting is logged as unread and the next one is tried, so
            // deviceIsReady can fire while some settings are still unknown.
            doSendGetDeviceSettingsRequest(value.index());
            long t0 = System.currentTimeMillis();
            while (mRun && !mKnownDeviceSettings.contains(value.index())) {
                if (System.currentTimeMillis() - t0 > 5000) {
                    LOG.error("Could not read setting " + value);
                    break;
                }
                processCommands();
                readOneMessage();
            }
        }
        // Runs once the loop ends, even if some reads timed out, but not when mRun turned false
        // partway through.
        for (final var listener : mListeners) {
            listener.deviceIsReady();
        }
    }

    /**
     * Sends the request again each round. A round is up to five reads of at most 20 ms each,
     * followed by a 100 ms sleep, so 5000 ms gives about 25 rounds if the device never answers. It
     * ends early once message 0x09 sets mHasReceivedSerial.
     */
    private boolean waitForSerialNumber(final int timeoutMs) throws InterruptedException {
        final byte[] getSerialRequest = new byte[]{
                0b00_00_01_11,
                (byte) 0,
                (byte) 0,
                (byte) 0,
        };
        final long endTime = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < endTime) {
            writeToDevice(getSerialRequest);
            for (int i = 0; i < 5; i++) {
                readOneMessage();
                if (mHasReceivedSerial) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    private void parse(final Byte[] data) {
        if (data.length == 0) {
            return;
        }

        // Only the low five bits choose the message type; in meter packets, the top three bits of
        // byte 0 carry level data.
        final int msgId = data[0] & 0x1f;
        switch (msgId) {
            case 0x04, 0x05 -> {
                // A setting message must be exactly four bytes: id, index and the value as two
                // 7-bit halves.
                if (data.length != 4) {
                    return;
                }

                final byte settingIndex = data[1];
                // Reverses the split made in sendSetDeviceSettingCommand; for example, bytes 0x02
                // and 0x2C give 300.
                final int value = (data[2] << 7) | data[3];

                deviceSettingChanged(settingIndex, value);

                // Pairing on means both inputs are line type, and XLR on input 1 means pairing is
                // off. These derived changes reach listeners after the setting itself.
                if (settingIndex == SettingsInfo.CHANNEL_PAIRING_ENABLED.index() && value > 0) {
                    emitInputsOneAndTwoChangedToLine();
                } else if (settingIndex == SettingsInfo.INPUT_1_XLR_CONNECTED.index() && value > 0) {
                    emitChannelPairingDisabled();
                }
            }
            case 0x08 -> {
                LOG.infof("Serial pt. 1: %s", renderMsg(Arrays.copyOfRange(data, 1, data.length)));
            }
            case 0x09 -> {
                LOG.infof("Serial pt. 2: %s", renderMsg(Arrays.copyOfRange(data, 1, data.length)));
                // Only part 2 ends waitForSerialNumber; part 1 is only logged.
                mHasReceivedSerial = true;
            }
            // Level meter packets: the bits of each level are spread over the message bytes.
            case 0x10 -> {
                // Each level has 10 bits. Here inputs 0 and 1 get their low 8 bits from bytes 1
                // and 2 and their top 2 bits from byte 3 (bits 7-6 and 5-4). Output 6 gets bits
                // 6-4 from the top of byte 0 and bits 3-0 from the bottom of byte 3; its bits 9-7
                // come in packet 0x15.
                mOutputLevels[6] = replaceBits(mOutputLevels[6], 4, data[0], 5, 3);
                mInputLevels[0] = replaceBits(mInputLevels[0], 0, data[1], 0, 8);
                mInputLevels[1] = replaceBits(mInputLevels[1], 0, data[2], 0, 8);
                mInputLevels[0] = replaceBits(mInputLevels[0], 8, data[3], 6, 2);
                mInputLevels[1] = replaceBits(mInputLevels[1], 8, data[3], 4, 2);
                mOutputLevels[6] = replaceBits(mOutputLevels[6], 0, data[3], 0, 4);
            }
            case 0x11 -> {
                mOutputLevels[7] = replaceBits(mOutputLevels[7], 4, data[0], 5, 3);
                mInputLevels[2] = replaceBits(mInputLevels[2], 0, data[1], 0, 8);
                mInputLevels[3] = replaceBits(mInputLevels[3], 0, data[2], 0, 8);
                mInputLevels[2] = replaceBits(mInputLevels[2], 8, data[3], 6, 2);
                mInputLevels[3] = replaceBits(mInputLevels[3], 8, data[3], 4, 2);
                mOutputLevels[7] = replaceBits(mOutputLevels[7], 0, data[3], 0, 4);
            }
            case 0x12 -> {
                mOutputLevels[8] = replaceBits(mOutputLevels[8], 4, data[0], 5, 3);
                mOutputLevels[0] = replaceBits(mOutputLevels[0], 0, data[1], 0, 8);
                mOutputLevels[1] = replaceBits(mOutputLevels[1], 0, data[2], 0, 8);
                mOutputLevels[0] = replaceBits(mOutputLevels[0], 8, data[3], 6, 2);
                mOutputLevels[1] = replaceBits(mOutputLevels[1], 8, data[3], 4, 2);
                mOutputLevels[8] = replaceBits(mOutputLevels[8], 0, data[3], 0, 4);
            }
            case 0x13 -> {
                mOutputLevels[9] = replaceBits(mOutputLevels[9], 4, data[0], 5, 3);
                mOutputLevels[2] = replaceBits(mOutputLevels[2], 0, data[1], 0, 8);
                mOutputLevels[3] = replaceBits(mOutputLevels[3], 0, data[2], 0, 8);
                mOutputLevels[2] = replaceBits(mOutputLevels[2], 8, data[3], 6, 2);
                mOutputLevels[3] = replaceBits(mOutputLevels[3], 8, data[3], 4, 2);
                mOutputLevels[9] = replaceBits(mOutputLevels[9], 0, data[3], 0, 4);
            }
            case 0x14 -> {
                mOutputLevels[10] = replaceBits(mOutputLevels[10], 4, data[0], 5, 3);
                mOutputLevels[4] = replaceBits(mOutputLevels[4], 0, data[1], 0, 8);
                mOutputLevels[5] = replaceBits(mOutputLevels[5], 0, data[2], 0, 8);
                mOutputLevels[4] = replaceBits(mOutputLevels[4], 8, data[3], 6, 2);
                mOutputLevels[5] = replaceBits(mOutputLevels[5], 8, data[3], 4, 2);
                mOutputLevels[10] = replaceBits(mOutputLevels[10], 0, data[3], 0, 4);
            }
            case 0x15 -> {
                // Packet 0x15 completes outputs 6 to 10 with their bits 9-7 and carries all of
                // output 11. Bits from packets that have not been sent again since the last update
                // keep their old values.
                mOutputLevels[6] = replaceBits(mOutputLevels[6], 7, data[0], 5, 3);
                mOutputLevels[11] = replaceBits(mOutputLevels[11], 0, data[1], 0, 8);
                mOutputLevels[11] = replaceBits(mOutputLevels[11], 8, data[2], 6, 2);
                mOutputLevels[7] = replaceBits(mOutputLevels[7], 7, data[2], 3, 3);
                mOutputLevels[8] = replaceBits(mOutputLevels[8], 7, data[2], 0, 3);
                mOutputLevels[9] = replaceBits(mOutputLevels[9], 7, data[3], 5, 3);
                mOutputLevels[10] = replaceBits(mOutputLevels[10], 7, data[3], 2, 3);
                // last packet of a meter update
                notifyListenersAboutInputAndOutputLevels();
            }
            default -> {
                LOG.infof("Unknown msg: %s", renderMsg(data));
            }
        }
    }

    /**
     * The handle returned here is what stopNative and the other native setters work with while the
     * thread runs.
     */
    private native long startNative(String devicePath);
    private native void stopNative(long nativeHandle);
    private native void setSampleRateNative(double newSampleRate);

    @SuppressWarnings("unused") // called from native code
    private void notifySampleRateChangeFromNative(double newSampleRate) {
        // The rate is cut to an int before it is reported, so any fraction is lost; 48000.0 stays
        // 48000.
        deviceSettingChanged(SettingsInfo.SAMPLE_RATE.index(), (int)newSampleRate);
    }

    private native void setBufferSizeNative(int newBufferSize);

    @SuppressWarnings("unused") // called from native code
    private void notifyBufferSizeChangeFromNative(int newBufferSize) {
        deviceSettingChanged(SettingsInfo.BUFFER_SIZE.index(), newBufferSize);
    }

    private native void setNumberOfUsbIrpsNative(int newNumberOfUsbIrps);

    @SuppressWarnings("unused") // called from native code
    private void notifyNumberOfUsbIrpsChangeFromNative(int newNumIrps) {
        deviceSettingChanged(SettingsInfo.NUMBER_OF_USB_IRPS.index(), newNumIrps);
    }

    /**
     * Tells listeners and marks the indices as known without sending anything to the device.
     */
    private void emitInputsOneAndTwoChangedToLine() {
        deviceSettingChanged((byte) SettingsInfo.INPUT_1_TYPE.index(), InputType.LINE.getId());
        deviceSettingChanged((byte) SettingsInfo.INPUT_2_TYPE.index(), InputType.LINE.getId());
    }

    private void emitChannelPairingDisabled() {
        deviceSettingChanged((byte) SettingsInfo.CHANNEL_PAIRING_ENABLED.index(), 0);
    }

    private void notifyListenersAboutInputAndOutputLevels() {
        updateRmsCoeffs();

        updateMeanAndPeaks(mInputLevels, mInputLevelsMeanSquared, mInputLevelsPeakSquared);
        updateMeanAndPeaks(mOutputLevels, mOutputLevelsMeanSquared, mOutputLevelsPeakSquared);

        final float[] inputLevelsRms = new float[mInputLevels.length];
        final float[] inputLevelsPeak = new float[mInputLevels.length];
        for (int i = 0; i < mInputLevels.length; i++) {
            inputLevelsRms[i] = (float) Math.sqrt(mInputLevelsMeanSquared[i]);
            inputLevelsPeak[i] = (float) Math.sqrt(mInputLevelsPeakSquared[i]);
        }

        final float[] outputLevelsRms = new float[mOutputLevels.length];
        final float[] outputLevelsPeak = new float[mOutputLevels.length];
        for (int i = 0; i < mOutputLevels.length; i++) {
            outputLevelsRms[i] = (float) Math.sqrt(mOutputLevelsMeanSquared[i]);
            outputLevelsPeak[i] = (float) Math.sqrt(mOutputLevelsPeakSquared[i]);
        }

        for (var listener : mListeners) {
            listener.audioLevelsChanged(inputLevelsRms, inputLevelsPeak, outputLevelsRms, outputLevelsPeak);
        }
    }

    private void updateRmsCoeffs() {
        final float W = 0.2f;
        final float U = 5f;

        final float ut = 0.024f;
        final float t = 0.060000002f;

        // mPeakMul = 0.1^0.06 ≈ 0.871 and mRmsCoeff ≈ 0.759. Both depend only on constants, so
        // every call gives the same values.
        mPeakMul = (float) Math.pow(0.1, t);
        mRmsCoeff = mPeakMul * mPeakMul;

        assert thomas(0 < mRmsCoeff && mRmsCoeff < 1);
    }

    private void updateMeanAndPeaks(final int[] deviceLevels,
                                    final float[] accMeanSquared,
                                    final float[] accPeakSquared) {
        assert accMeanSquared.length == deviceLevels.length;
        assert accPeakSquared.length == deviceLevels.length;

        for (int i = 0; i < deviceLevels.length; i++) {
            final int FLOOR_DBFS = -60;

            // Device levels are tenths of a dB above -60 dBFS. For example, 480 gives -12 dB and
            // 600 gives 0 dB, while 0 gives exactly -60 and becomes amplitude 0.
            final float amplitude = decibelToLinear(deviceLevels[i] / 10.0f + FLOOR_DBFS);
            final float sq = amplitude * amplitude;
            // One-pole smoothing of power: each update keeps about 76% of the old mean square and
            // adds about 24% of the new square. A peak takes the larger of the new square and the
            // old one times 0.871, so a held peak falls by about 0.6 dB per update.
            accMeanSquared[i] = sq * (1f - mRmsCoeff) + accMeanSquared[i] * mRmsCoeff;
            accPeakSquared[i] = Math.max(sq, accPeakSquared[i] * mPeakMul);
        }
    }

    private static float decibelToLinear(final float decibels) {
        // An exact comparison works here because a device level of 0 gives 0 / 10 - 60, which is
        // exactly -60.
        if (decibels == -60) {
            return 0;
        } else {
            return (float) MathUtils.decibelToLinear(decibels);
        }
    }

    /**
     * Copies numBits bits of y, starting at yPos, into x at xPos and leaves x's other bits alone.
     * For example, replaceBits(0, 8, 0xC0, 6, 2) takes bits 7-6 of 0xC0 (value 3) and gives 0x300.
     * Because of the mask, the sign extension of a negative byte never reaches the result.
     */
    private int replaceBits(int x, int xPos, int y, int yPos, int numBits) {
        assert thomas(0 < numBits && numBits <= 8);
        final int mask = (1 << numBits) - 1;
        final int xMask = mask << xPos;
        final int yMask = mask << yPos;
        final int xClean = x & ~xMask;
        final int yClean = y & yMask;

        // moves the selected bits of y from yPos to xPos
        final int ySet = (yClean >>> yPos) << xPos;
        return xClean | ySet;
    }

    private String renderMsg(final Byte [] data) {
        final StringBuilder s = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                s.append(" ");
            }
            // %2x pads to two places with a space, so 5 prints as " 5". A negative Byte prints as
            // its unsigned value, so -1 prints as "ff".
            s.append(String.format("%2x", data[i]));
        }
        return s.toString();
    }

    private void deviceSettingChanged(final int settingIndex, final int value) {
        LOG.infof("Drarovan Connect 4/12 setting %d -> %d", settingIndex, value);
        for (final var listener : mListeners) {
            listener.deviceSettingChanged(settingIndex, value);
        }
        // The index is marked known after the listeners run; readAllSettingsFromDevice polls this
        // set to see that an answer came.
        mKnownDeviceSettings.add(settingIndex);
    }

    private boolean isDeviceThread() {
        return Thread.currentThread() == mThread;
    }

    /**
     * Both maps are filled once in the static initializer from SettingsInfo, and the assert there
     * checks that they end with the same number of entries.
     */
    private static final Map<Integer, SettingsInfo> mParameterIdToSettingsInfo = new HashMap<>();
    private static final Map<Integer, SettingsInfo> mSettingsIndexToSettingsInfo = new HashMap<>();

    private final HidDevice mHidDevice;
    private long mNativeHandle;
    private final List<AudioInterfaceDriverListener> mListeners = new ArrayList<>();
    private final ArrayList<Runnable> mCommands = new ArrayList<>();
    private Thread mThread;
    /**
     * Only the device thread reads or writes this: threadMain sets it, and the queued stop command
     * clears it.
     */
    private boolean mRun = false;
    private final HashMap<Integer, Integer> mDeviceSettingsToUpdate = new HashMap<>();
    /**
     * Only ever grows, so a setting reported once stays known for every later wait.
     */
    private final Set<Integer> mKnownDeviceSettings = new HashSet<>();
    private boolean mHasReceivedSerial = false;
    /**
     * Raw 10-bit meter values put together by parse, one per channel: 4 inputs and 12 outputs.
     */
    int[] mInputLevels = new int[4];
    int[] mOutputLevels = new int[12];
    float mPeakMul;
    float mRmsCoeff;
    /**
     * Smoothed squared amplitudes, updated on each 0x15 packet; listeners get their square roots
     * as RMS and peak.
     */
    float[] mInputLevelsMeanSquared = new float[4];
    float[] mInputLevelsPeakSquared = new float[4];
    float[] mOutputLevelsMeanSquared = new float[12];
    float[] mOutputLevelsPeakSquared = new float[12];

    static {
        // The native library is loaded before any driver exists, so the native methods can be
        // linked by the time the thread calls them.
        MiscUtilities.loadLibrary("DrarovanConnectControlPanelApp");
        for (SettingsInfo value : SettingsInfo.values()) {
            mParameterIdToSettingsInfo.put(value.propertyID(), value);
            mSettingsIndexToSettingsInfo.put(value.index(), value);
        }
        assert thomas(mParameterIdToSettingsInfo.size() == mSettingsIndexToSettingsInfo.size());
    }
}
