/*
 * Encodes commands as SysEx messages and hands each one to the Receiver taken from the MIDI device
 * at construction. Short commands go through send, which writes the header, command byte, payload
 * length, payload, a 7-bit checksum over all preceding bytes, and the end byte. Program data uses
 * its own layout: sendProgramData writes a package number, then splits the 32 bytes into 4-byte
 * groups, and createSubPackage moves each byte's top bit into a leading byte. ResponseParser
 * decodes replies keyed by the same command codes.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

import static com.drarovan.audio_interface.connect_4_12.ht32.Protocol.PROGRAM_DATA_PACKAGE_SIZE;
import static com.drarovan.audio_interface.connect_4_12.ht32.Protocol.SYSEX_FOOTER;
import static com.drarovan.audio_interface.connect_4_12.ht32.Protocol.SYSEX_HEADER;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;

public class MidiOut {
    private static final byte GET_VERSION_COMMAND = 0x01;
    private static final byte ENABLE_BOOT_MODE_COMMAND = 0x3F;
    private static final byte WRITE_PROGRAM_DATA_COMMAND = 0x04;
    private static final byte GET_CHECKSUM_COMMAND = 0x05;

    public MidiOut(MidiDevice device) throws MidiUnavailableException {
        mReceiver = device.getReceiver();
    }

    public void sendGetVersionCommand() {
        send(GET_VERSION_COMMAND);
    }

    public void sendEnableBootModeCommand(boolean enabled) {
        send(ENABLE_BOOT_MODE_COMMAND, new byte[]{(byte) (enabled ? 1 : 0)});
    }

    public void sendProgramData(int packageNumber, byte[] data) {
        assert packageNumber < 0x4000; // Must fit within two 7-bit bytes

        // The package is always 32 bytes, sent as 8 sub packages of 4 bytes each.
        assert data.length == PROGRAM_DATA_PACKAGE_SIZE;
        // The layout is the header, then command, two package-number bytes and the size byte, then
        // 32 data bytes plus one top-bit byte per 4-byte group (8), then checksum and footer. With
        // the 5-byte header and 1-byte footer that is 5+4+32+8+1+1 = 51.
        int messageSize = SYSEX_HEADER.length + 1 + 1 + 1 + 1 + data.length
                + (1 << 3) + 1 + SYSEX_FOOTER.length;

        ByteArrayOutputStream msg = new ByteArrayOutputStream(messageSize);

        msg.writeBytes(SYSEX_HEADER);
        msg.write(WRITE_PROGRAM_DATA_COMMAND);
        // The package number is split low 7 bits first, so 200 (0xC8) becomes 0x48 then 0x01.
        msg.write((byte) ((packageNumber >>> 0 * 7) & 0x7f));
        msg.write((byte) ((packageNumber >>> 1 * 7) & 0x7f));
        msg.write(PROGRAM_DATA_PACKAGE_SIZE);

        int subPackageSize = 4;
        int numSubPackages = data.length / 4;

        // Go through the data, put it into chunks of 4 bytes, and interleave
        // with the extra bit data.
        for (int i = 0; i < numSubPackages; ++i) {
            byte[] d = Arrays.copyOfRange(data, i * subPackageSize, i * subPackageSize + subPackageSize);
            assert d.length == subPackageSize;

            byte[] subPackage = createSubPackage(d);
            assert subPackage.length == subPackageSize + 1;
            msg.writeBytes(subPackage);
        }

        // The checksum covers every byte written so far, header included, so it must be taken
        // before the footer is appended.
        byte checksum = computeChecksum(msg.toByteArray());
        msg.write(checksum);
        msg.writeBytes(SYSEX_FOOTER);

        assert msg.size() == messageSize;

        sendRawMidi(msg.toByteArray());
    }

    /**
     * Bit 7 of data[i] lands in bit i of the leading byte, so {0x80, 0x01, 0xFF, 0x00} yields
     * 0x05, 0x00, 0x01, 0x7F, 0x00. Keeping the input under 8 bytes keeps the leading byte within
     * 7 bits.
     */
    private byte[] createSubPackage(byte[] data) {
        assert data.length < 8;
        byte[] subPackageBytes = new byte[data.length + 1];
        for (int i = 0; i < data.length; ++i) {
            byte b = data[i];
            int shiftCount = 7 - i;
            subPackageBytes[0] |= (b & 0x80) >>> shiftCount;
            subPackageBytes[i + 1] = (byte) (b & 0x7f);
        }

        return subPackageBytes;
    }

    /**
     * Sends the size as five bytes: one byte collecting bit 7 of each of its four little-endian
     * bytes (bit i from byte i), then the low 7 bits of each byte. For example, 0x1280 gives 0x01,
     * 0x00, 0x12, 0x00, 0x00.
     */
    public void sendVerifyCommand(int size) {
        ByteArrayOutputStream msg = new ByteArrayOutputStream();
        // Encode the size as 7bit
        byte msbs = 0;
        msbs |= (((size >>> 7) & 0x01) << 0); // Bit 0 - extract the MSB of byte 0
        msbs |= (((size >>> 15) & 0x01) << 1); // Bit 1 - extract the MSB of byte 1
        msbs |= (((size >>> 23) & 0x01) << 2); // Bit 2 - extract the MSB of byte 2
        msbs |= (((size >>> 31) & 0x01) << 3); // Bit 3 - extract the MSB of byte 3

        msg.write(msbs);
        msg.write(((size >>> 0) & 0x7f));
        msg.write(((size >>> 8) & 0x7f));
        msg.write(((size >>> 16) & 0x7f));
        msg.write(((size >>> 24) & 0x7f));
        send(GET_CHECKSUM_COMMAND, msg.toByteArray());
    }

    public void send(byte command) {
        send(command, new byte[]{});
    }

    public void send(byte command, byte[] payload) {
        // The payload length travels in one 7-bit data byte, so it is capped at 127. The 4 extra
        // bytes are command, length, checksum and end byte.
        assert payload.length <= 127;

        final int messageLength = HEADER.length + payload.length + 4;
        ByteArrayOutputStream out = new ByteArrayOutputStream(messageLength);
        out.writeBytes(HEADER);
        out.write(command);
        out.write((byte) payload.length);
        out.writeBytes(payload);
        out.write(computeChecksum(out.toByteArray()));
        out.write((byte) 0xf7); // SysEx end

        sendRawMidi(out.toByteArray());
    }

    public void sendRawMidi(byte[] bytes) {
        try {
            final MidiMessage midiMessage = new SysexMessage(bytes, bytes.length);
            // A timestamp of -1 sends the message without timing information, and invalid data is
            // rethrown unchecked.
            mReceiver.send(midiMessage, -1);
        } catch (InvalidMidiDataException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sums the bytes as unsigned values modulo 256, then keeps the low 7 bits: 0xF0 + 0x20 = 272
     * wraps to 16, which gives 0x10.
     */
    private byte computeChecksum(byte[] bytes) {
        int checksum = 0;
        for (byte b : bytes) {
            // Implements an *unsigned* 8-bit integer with a range 0 to 255
            checksum += (b >= 0 ? b : 256 + b);
            checksum &= 0xff; // Throw away the higher part
        }
        // SysEx data bytes are limited to 7 bits
        return (byte) (checksum & 0x7f);
    }

    private static final byte[] HEADER = SYSEX_HEADER;
    private final Receiver mReceiver;
}
