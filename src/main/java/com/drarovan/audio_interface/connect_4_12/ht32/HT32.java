/*
 * Drives an HT32 controller over a pair of MIDI ports with request and reply messages. The
 * constructor finds input and output ports whose names match per-platform patterns, then connects
 * the input transmitter to SysExParser, ResponseParser and mResponseHandler, which puts each
 * decoded reply into a typed blocking queue. Each public command sends through MidiOut and then
 * waits up to 3 seconds on the matching queue, returning null on timeout or interrupt. Commands
 * block the calling thread, while replies arrive on the thread that Java Sound uses to call the
 * receiver.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

import com.drarovan.base.util.MiscUtilities;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.DoubleConsumer;
import java.util.regex.Pattern;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;

public class HT32 {
    /**
     * Throws RuntimeException if either port cannot be found or opened.
     */
    public HT32() {
        mInputDevice = getInputDevice();
        if (mInputDevice == null) {
            throw new RuntimeException("Could not find input device");
        }

        System.out.println("Input device: " + mInputDevice.getDeviceInfo().getName());

        mOutputDevice = getOutputDevice();
        if (mOutputDevice == null) {
            throw new RuntimeException("Could not find output device");
        }

        System.out.println("Output device: " + mOutputDevice.getDeviceInfo().getName());

        // The parser chain is built before the transmitter gets its receiver, so every incoming
        // message already has a handler.
        var responseParser = new ResponseParser();
        responseParser.setResponseHandler(mResponseHandler);

        var sysExParser = new SysExParser();
        sysExParser.setReponseParser(responseParser);

        try {
            mInputDevice.open();

            Transmitter trans = mInputDevice.getTransmitter();
            trans.setReceiver(new Receiver() {
                @Override
                public void send(MidiMessage midiMessage, long l) {
                    try {
                        // A malformed message is printed and dropped without any queue entry, so
                        // the waiting caller times out with null.
                        sysExParser.parse(midiMessage.getMessage());
                    }
                    catch (IllegalArgumentException e) {
                        System.err.println("Failed to parse message: " + e.getMessage());
                    }
                }

                @Override
                public void close() {

                }
            });

            mOutputDevice.open();
            mMidiOut = new MidiOut(mOutputDevice);
        }
        catch (MidiUnavailableException e) {
            throw new RuntimeException(e);
        }
    }

    public void close() {
        mOutputDevice.close();
        mInputDevice.close();
    }

    /**
     * Returns major, minor and patch in that order, or null if no reply arrives within 3 seconds.
     */
    public int[] getVersion() {
        mMidiOut.sendGetVersionCommand();
        return waitForGetVersionResponse();
    }

    private int[] waitForGetVersionResponse() {
        try {
            return mVersionResponseQueue.poll(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return null;
        }
    }

    /**
     * Returns the device's success flag, or null on timeout or interrupt.
     */
    public Boolean setBootModeEnabled(boolean enable) {
        mMidiOut.sendEnableBootModeCommand(enable);
        return waitForEnableBootModeResponse();
    }

    private Boolean waitForEnableBootModeResponse() {
        try {
            return mEnableBootModeQueue.poll(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return null;
        }
    }

    /**
     * Sends the data in 32-byte pages. With 70 bytes, numPackages is (70 + 31) / 32 = 3, and the
     * last page carries bytes 64 to 69 followed by 26 zeros. Progress is reported after each
     * accepted page as 1/3, 2/3 and 1.0. Empty data sends nothing and returns null.
     */
    public Boolean writeProgramData(byte[] data, DoubleConsumer progressCb) {
        Boolean success = null;

        // Write package by package
        var pageSize = 0x20;
        var numPackages = (data.length + pageSize - 1) / pageSize;

        for (int i = 0; i < numPackages; ++i) {
            var startIndex = i * pageSize;
            var endIndex = startIndex + pageSize;
            if (endIndex > data.length) {
                endIndex = data.length;
            }

            // A new array is zero-filled by Java, which provides the padding of a short last page.
            var packageData = new byte[pageSize];
            System.arraycopy(data, startIndex, packageData, 0, endIndex - startIndex);

            success = writeProgramData(i, packageData);
            // Stops at the first timeout or rejected page and returns that result.
            if (success == null || !success) {
                return success;
            }

            progressCb.accept(((double)(i + 1) / (double)numPackages));
        }

        return success;
    }

    public Boolean writeProgramData(int packageNumber, byte[] data) {
        mMidiOut.sendProgramData(packageNumber, data);
        return waitForProgramDataResponse();
    }

    private Boolean waitForProgramDataResponse() {
        try {
            return mProgramDataQueue.poll(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return null;
        }
    }

    /**
     * Sends a verify command for numBytes and returns the checksum from the reply, or null after 3
     * seconds.
     */
    public Integer getChecksum(int numBytes) {
        mMidiOut.sendVerifyCommand(numBytes);
        return waitForVerifyResponse();
    }

    private Integer waitForVerifyResponse() {
        try {
            return mVerifyResponseQueue.poll(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return null;
        }
    }

    /**
     * Returns the first port that passes isCorrectMidiPort and offers transmitters for input or
     * receivers for output. Only a count of 0 excludes a port, because -1 means unlimited. A port
     * that throws is skipped after its stack trace is printed.
     */
    private MidiDevice getDevice(boolean isInput) {
        for (var info: MidiSystem.getMidiDeviceInfo()) {
            if (!isCorrectMidiPort(info))
                continue;

            try {
                var device = MidiSystem.getMidiDevice(info);

                if (isInput && device.getMaxTransmitters() == 0) {
                    continue;
                }

                if ((!isInput) && device.getMaxReceivers() == 0) {
                    continue;
                }

                return device;
            } catch (MidiUnavailableException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    private MidiDevice getInputDevice() {
        return getDevice(true);
    }

    private MidiDevice getOutputDevice() {
        return getDevice(false);
    }

    /**
     * matches() must cover the whole name. On Windows the vendor string must also match exactly,
     * and an optional one-digit prefix is allowed. macOS compares vendor and name literally. Linux
     * accepts a single-digit card number with device 0 and subdevice 1. Any other platform finds
     * no port.
     */
    private boolean isCorrectMidiPort(MidiDevice.Info info) {
        if (MiscUtilities.isWindows()) {
            if (!info.getVendor().equals("Unknown vendor"))
                return false;

            Pattern namePattern = Pattern.compile("(\\d- )?Drarovan Connect Control");
            return namePattern.matcher(info.getName()).matches();
        } else if (MiscUtilities.isMac()) {
            return info.getVendor().equals("Drarovan GmbH") && info.getName().equals("DAW");
        } else if (MiscUtilities.isLinux()) {
            Pattern namePattern = Pattern.compile("Connect \\[hw:\\d,0,1]");
            return namePattern.matcher(info.getName()).matches();
        }

        return false;
    }

    final private MidiDevice mInputDevice;
    final private MidiDevice mOutputDevice;

    MidiOut mMidiOut;
    /**
     * Each queue holds at most 8 replies, and offer drops a reply when the queue is full instead
     * of blocking the receiving thread.
     */
    BlockingQueue<int[]> mVersionResponseQueue = new ArrayBlockingQueue<>(8);
    BlockingQueue<Boolean> mEnableBootModeQueue = new ArrayBlockingQueue<>(8);
    BlockingQueue<Boolean> mProgramDataQueue = new ArrayBlockingQueue<>(8);
    BlockingQueue<Integer> mVerifyResponseQueue = new ArrayBlockingQueue<>(8);

    /**
     * Called from the receiving thread. It turns each decoded reply into an entry in the queue
     * that the matching command waits on.
     */
    ResponseHandler mResponseHandler = new ResponseHandler() {
        @Override
        public void handleVersionResponse(int major, int minor, int patch) {
            mVersionResponseQueue.offer(new int[] { major, minor, patch });
        }

        @Override
        public void handleBootModeResponse(boolean success) {
            mEnableBootModeQueue.offer(success);
        }

        @Override
        public void handleWriteDataResponse(boolean success) {
            mProgramDataQueue.offer(success);
        }

        @Override
        public void handleVerifyResponse(int checksum) {
            mVerifyResponseQueue.offer(checksum);
        }
    };
}
