package com.drarovan.audio_interface.connect_4_12.ht32;

public class Protocol {
    // The prefix/suffix for all of the SysEx commands
    public static final byte[] SYSEX_HEADER = { (byte)0xF0, 0x00, 0x20, 0x54, 0x35 };
    public static final byte[] SYSEX_FOOTER = { (byte)0xF7 };

    /**
     * Matches the 32-byte package that MidiOut.sendProgramData asserts.
     */
    public static final int PROGRAM_DATA_PACKAGE_SIZE = 32;

    /**
     * For example, {0xF0, 0x20} sums to 0x110, keeps 0x10 and returns 0x10.
     */
    public static byte computeChecksum(byte[] bytes) {
        int checksum = 0;
        for (byte b : bytes) {
            // Implements an *unsigned* 8-bit integer with a range 0 to 255
            checksum += (b >= 0 ? b : 256 + b);
            checksum &= 0xff; // Throw away the higher part
        }
        // SysEx data bytes are limited to 7 bits
        return (byte) (checksum & 0x7f);
    }
}
