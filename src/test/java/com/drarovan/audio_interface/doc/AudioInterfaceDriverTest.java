/*
 * Runs AudioInterfaceDriver against ScriptedDevice, a HidDevice subclass with no hardware behind
 * it. Writes land in mWritten, and reads take from mToHost, which the tests fill through send.
 * Before each test the driver is opened and the test waits for deviceIsReady, then clears the
 * settings reported during the initial read. The tests cover the byte form of a setting write, the
 * settings the driver implies on its own, which incoming settings messages it drops, and how one
 * frame of meter packets becomes peak levels.
 */
package com.drarovan.audio_interface.doc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.audio_interface.doc.iface.InputType;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.hid4java.HidDevice;
import org.hid4java.HidServicesSpecification;
import org.hid4java.jna.HidDeviceInfoStructure;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The driver's message rules, against a scripted device: what the driver writes is kept, what it reads is queued by
 * the test (a read with nothing queued is an empty one, as on a timeout); the device answers a get with 0 and the
 * serial request with serial part 2.
 */
class AudioInterfaceDriverTest {

    /**
     * Field initializers run in order, so the device must be declared before the driver that is
     * built around it.
     */
    private final ScriptedDevice mDevice = new ScriptedDevice();
    private final AudioInterfaceDriver mDriver = new AudioInterfaceDriver(mDevice);
    /**
     * The listener is called from a thread other than the test's, as the polling loop below shows,
     * so the list must tolerate reading and clearing while callbacks add to it.
     */
    private final List<String> mSettings = new CopyOnWriteArrayList<>();
    /**
     * Completes on the first meter callback only; later frames cannot change what the test reads.
     */
    private final CompletableFuture<float[][]> mLevels = new CompletableFuture<>();

    @BeforeEach
    void openAndReadAllSettings() throws Exception {
        final CompletableFuture<Void> ready = new CompletableFuture<>();
        mDriver.addListener(new AudioInterfaceDriverListener() {
            @Override
            public void deviceSettingChanged(int settingIndex, int value) {
                mSettings.add(settingIndex + "=" + value);
            }

            @Override
            public void deviceIsReady() {
                ready.complete(null);
            }

            @Override
            public void audioLevelsChanged(float[] inputRms, float[] inputPeak, float[] outputRms, float[] outputPeak) {
                mLevels.complete(new float[][]{inputPeak, outputPeak});
            }

            @Override
            public void ht32FirmwareVersionChanged(int version) {
            }
        });
        mDriver.open();
        // The ready signal depends on the scripted answers in write. The 30-second limit turns a
        // hang into a failure.
        ready.get(30, TimeUnit.SECONDS);
        // The values reported during the initial read are dropped, so each test sees only the
        // changes it causes itself.
        mSettings.clear();
    }

    @AfterEach
    void close() {
        mDriver.close();
    }

    @Test
    void settingsTravelAsTwoSevenBitHalvesAndPairingAndXlrImplyTheirSettings() throws Exception {
        mDriver.setDeviceSetting(SettingsInfo.INPUT_1_LEVEL.index(), 300);
        // 300 = 2*128 + 44, so the high seven bits go first, then the low seven. They follow 0x04
        // and the index byte, which is 0 here, matching the incoming form 0x04, index, high, low.
        assertArrayEquals(new byte[]{0x04, 0x00, 2, 44}, mDevice.mWritten.poll(5, TimeUnit.SECONDS));

        // pairing on forces inputs 1 and 2 to line at once, before the device confirms
        mDriver.setDeviceSetting(SettingsInfo.CHANNEL_PAIRING_ENABLED.index(), 1);
        final int line = InputType.LINE.getId();
        assertEquals(List.of("1=" + line, "4=" + line), mSettings);
        mSettings.clear();

        // a settings message of another length is dropped; input 1's XLR plugged in turns pairing off
        mDevice.send(0x04, 0x6f, 0);
        // 0x6f is 111 and 0x0f is 15. Only the three-byte form counts as a settings message, so
        // the two-byte message before it is dropped.
        mDevice.send(0x04, 0x6f, 0, 1);
        mDevice.send(0x04, 0x0f, 0, 1);
        // Polls up to 100 times 20 ms, about 2 s, for the five callbacks, since they arrive from
        // the driver's other thread.
        for (int i = 0; i < 100 && mSettings.size() < 5; i++) {
            Thread.sleep(20);
        }
        // Traced: 111=1 is followed by the driver's own 15=0. The device's 15=1 is then followed
        // by 1 and 4 at line, just as setting pairing did above.
        assertEquals(List.of("111=1", "15=0", "15=1", "1=" + line, "4=" + line), mSettings);
    }

    @Test
    void aMeterFrameGivesEveryChannelsLevelFromTenthsOfADecibelAboveMinus60() throws Exception {
        // input 1: 300 (low bits 0x2c, top bits 01), input 2: 600 (0x58, 10), output 7: 341 spread over bytes 0 and 3
        // of packet 0x10 and byte 0 of 0x15, output 12: 600; every other level 0
        mDevice.send(0xb0, 0x2c, 0x58, 0x65);
        // Packets 0x10 to 0x15 make one frame. The low bits of the first byte are the packet
        // number, as 0xb0 and 0x55 carry 0x10 and 0x15. Output 12 comes only from the last packet,
        // so the checked callback fired after it.
        mDevice.send(0x11, 0, 0, 0);
        mDevice.send(0x12, 0, 0, 0);
        mDevice.send(0x13, 0, 0, 0);
        mDevice.send(0x14, 0, 0, 0);
        mDevice.send(0x55, 0x58, 0x80, 0);
        final float[][] peaks = mLevels.get(5, TimeUnit.SECONDS);
        // 300 tenths above -60 is -30 dB, and 10^(-30/20) = 0.0316228.
        assertEquals(0.0316228f, peaks[0][0], 1e-6f); // -30 dB
        // 600 tenths above -60 is 0 dB, which is a gain of exactly 1.
        assertEquals(1f, peaks[0][1], 1e-6f);
        assertEquals(0f, peaks[0][2]); // the floor is silence
        // 341 tenths gives -60 + 34.1 = -25.9 dB, and 10^(-25.9/20) = 0.0506990.
        assertEquals(0.0506990f, peaks[1][6], 1e-6f); // -25.9 dB
        assertEquals(1f, peaks[1][11], 1e-6f);
    }

    private static final class ScriptedDevice extends HidDevice {
        final BlockingQueue<byte[]> mWritten = new LinkedBlockingQueue<>();
        private final BlockingQueue<Byte[]> mToHost = new LinkedBlockingQueue<>();

        ScriptedDevice() {
            super(info(), null, new HidServicesSpecification());
        }

        /**
         * The structure carries only a path and the interface's vendor and product IDs.
         */
        private static HidDeviceInfoStructure info() {
            final HidDeviceInfoStructure info = new HidDeviceInfoStructure();
            info.path = "scripted";
            info.vendor_id = AudioInterface.VENDOR_ID;
            info.product_id = AudioInterface.PRODUCT_ID;
            return info;
        }

        void send(int... message) {
            // Boxed Byte because HidDevice.read returns Byte[]. Taking ints lets tests write
            // values like 0xb0 without casts.
            final Byte[] bytes = new Byte[message.length];
            for (int i = 0; i < message.length; i++) {
                bytes[i] = (byte) message[i];
            }
            mToHost.add(bytes);
        }

        @Override
        public boolean open() {
            return true;
        }

        @Override
        public void close() {
        }

        @Override
        public int write(byte[] message, int length, byte reportId) {
            // A 0x05 get is answered with the same index and value 0, and 0x07 with a 0x09 reply.
            // Only other writes are recorded, so mWritten holds setting writes alone.
            if (message[0] == 0x05) {
                send(0x05, message[1], 0, 0);
            } else if (message[0] == 0x07) {
                send(0x09, '0', '0', '1');
            } else {
                // The copy keeps the recorded bytes unchanged whatever later happens to the
                // caller's array.
                mWritten.add(message.clone());
            }
            return length + 1;
        }

        @Override
        public Byte[] read(int amountToRead, int timeoutMillis) {
            try {
                // Waits no longer than the timeout the driver asks for.
                final Byte[] message = mToHost.poll(timeoutMillis, TimeUnit.MILLISECONDS);
                return message == null ? new Byte[0] : message;
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
