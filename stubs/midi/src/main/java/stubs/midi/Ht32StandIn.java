/*
 * STAND-IN for the Connect 4/12's HT32 controller as its MIDI port shows it: a simulated chip that answers the
 * control panel's system-exclusive messages (header F0 00 20 54 35, then command, data, a 7-bit checksum of all
 * earlier bytes, F7). It keeps a flash memory and the version of the firmware it runs:
 * - 0x01 get version: answers major, minor and patch in two 7-bit bytes;
 * - 0x3F boot mode [on/off]: on erases the flash for a new image, off leaves boot mode; answers status 0;
 * - 0x04 program data [package number in two 7-bit bytes, size 0x20, 8 x (top bits, 4 low-7-bit bytes)]: writes
 *   the 32 bytes at package * 32; answers status 0, or 1 when it is refused: not in boot mode, a bad frame or
 *   checksum, past the end of the flash, or a first package that is no HT32 image (its vector table must start
 *   with a stack pointer in the 16 KB of SRAM at 0x20000000 and a Thumb reset address inside the flash);
 * - 0x05 verify [size as top bits + four 7-bit bytes]: answers the 16-bit sum of the first size bytes of flash.
 *   A verify in boot mode over a whole image that was written ends the update: the chip leaves boot mode and
 *   runs the new image, whose version it reads from the vector table's reserved word at 0x1C (major, minor,
 *   patch bytes).
 * Messages with a bad frame or checksum, other than program data, get no answer, as garbage on a real port.
 */
package stubs.midi;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.function.Consumer;

final class Ht32StandIn {
    static final byte[] HEADER = { (byte) 0xF0, 0x00, 0x20, 0x54, 0x35 };
    static final int FLASH_SIZE = 0x20000;
    static final int SRAM_START = 0x20000000;
    static final int SRAM_SIZE = 0x4000;
    static final int VERSION_OFFSET = 0x1C;
    static final int PACKAGE_SIZE = 32;

    Ht32StandIn(Consumer<byte[]> replies) {
        mReplies = replies;
    }

    /** Takes one message from the host and answers it through the reply consumer. */
    synchronized void receive(byte[] message) {
        int end = message.length - 2;
        if (end < HEADER.length + 1 || !Arrays.equals(message, 0, HEADER.length, HEADER, 0, HEADER.length)
                || message[message.length - 1] != (byte) 0xF7) {
            return;
        }
        boolean checksumOk = message[end] == checksum(message, end);
        byte command = message[HEADER.length];
        byte[] data = Arrays.copyOfRange(message, HEADER.length + 1, end);
        if (command == 0x04) {
            reply(0x04, writeProgramData(checksumOk, data) ? 0 : 1);
            return;
        }
        if (!checksumOk || data.length < 1 || data[0] != data.length - 1) {
            return;
        }
        switch (command) {
            case 0x01 -> reply(0x01, (mVersion[0] & 0x3f) | (mVersion[1] & 0x08) << 3,
                    (mVersion[1] & 0x07) << 4 | (mVersion[2] & 0x0f));
            case 0x3F -> {
                if (data.length == 2) {
                    setBootMode(data[1] != 0);
                    reply(0x3F, 0);
                }
            }
            case 0x05 -> {
                if (data.length == 6) {
                    int size = 0;
                    for (int i = 0; i < 4; i++) {
                        size |= ((data[1] >> i & 1) << 7 | data[2 + i]) << 8 * i;
                    }
                    verify(size);
                }
            }
            default -> {
            }
        }
    }

    private void setBootMode(boolean enable) {
        if (enable) {
            Arrays.fill(mFlash, (byte) 0xFF);
            mWritten = new boolean[FLASH_SIZE / PACKAGE_SIZE];
        }
        mBootMode = enable;
    }

    /** The data: package number low and high 7 bits, size, then 8 sub packages of top bits and 4 bytes. */
    private boolean writeProgramData(boolean checksumOk, byte[] data) {
        if (!checksumOk || !mBootMode || data.length != 3 + PACKAGE_SIZE / 4 * 5 || data[2] != PACKAGE_SIZE) {
            return false;
        }
        int packageNumber = data[0] | data[1] << 7;
        if ((packageNumber + 1) * PACKAGE_SIZE > FLASH_SIZE) {
            return false;
        }
        byte[] bytes = new byte[PACKAGE_SIZE];
        for (int i = 0; i < PACKAGE_SIZE; i++) {
            int subPackage = 3 + i / 4 * 5;
            bytes[i] = (byte) ((data[subPackage] >> i % 4 & 1) << 7 | data[subPackage + 1 + i % 4]);
        }
        if (packageNumber == 0 && !isVectorTable(bytes)) {
            return false;
        }
        System.arraycopy(bytes, 0, mFlash, packageNumber * PACKAGE_SIZE, PACKAGE_SIZE);
        mWritten[packageNumber] = true;
        return true;
    }

    private static boolean isVectorTable(byte[] bytes) {
        long stackPointer = word(bytes, 0);
        long resetAddress = word(bytes, 4);
        return stackPointer > SRAM_START && stackPointer <= SRAM_START + SRAM_SIZE && (resetAddress & 1) == 1
                && resetAddress < FLASH_SIZE;
    }

    private static long word(byte[] bytes, int offset) {
        long value = 0;
        for (int i = 3; i >= 0; i--) {
            value = value << 8 | (bytes[offset + i] & 0xff);
        }
        return value;
    }

    private void verify(int size) {
        int sum = 0;
        for (int i = 0; i < Math.min(size, FLASH_SIZE); i++) {
            sum += mFlash[i] & 0xff;
        }
        sum &= 0xffff;
        reply(0x05, (sum >> 7 & 1) | (sum >> 15 & 1) << 1, sum & 0x7f, sum >> 8 & 0x7f);

        boolean whole = mBootMode && size > 0 && size <= FLASH_SIZE;
        for (int i = 0; whole && i * PACKAGE_SIZE < size; i++) {
            whole = mWritten[i];
        }
        if (whole) {
            mVersion = new int[] { mFlash[VERSION_OFFSET] & 0xff, mFlash[VERSION_OFFSET + 1] & 0xff,
                    mFlash[VERSION_OFFSET + 2] & 0xff };
            mBootMode = false;
        }
    }

    /** Sends command, length and data in the host's framing, with the checksum over all earlier bytes. */
    private void reply(int command, int... data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(HEADER);
        out.write(command);
        out.write(data.length);
        for (int b : data) {
            out.write(b);
        }
        byte[] bytes = out.toByteArray();
        out.write(checksum(bytes, bytes.length));
        out.write(0xF7);
        mReplies.accept(out.toByteArray());
    }

    private static byte checksum(byte[] bytes, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += bytes[i] & 0xff;
        }
        return (byte) (sum & 0x7f);
    }

    private final Consumer<byte[]> mReplies;
    private final byte[] mFlash = new byte[FLASH_SIZE];
    private boolean[] mWritten = new boolean[FLASH_SIZE / PACKAGE_SIZE];
    private boolean mBootMode;
    /** The firmware the chip runs when the process starts. */
    private int[] mVersion = { 1, 0, 0 };
}
