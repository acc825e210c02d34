/*
 * Validates a raw incoming SysEx message and passes the bytes between the header and the checksum
 * to ResponseParser. Input that fails the header and footer checks is ignored silently, while
 * input that is too short or has a checksum mismatch throws IllegalArgumentException. Messages
 * that pass the framing and length checks are printed as hex before the checksum is tested.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

import static com.drarovan.audio_interface.connect_4_12.ht32.Protocol.SYSEX_FOOTER;
import static com.drarovan.audio_interface.connect_4_12.ht32.Protocol.SYSEX_HEADER;
import static com.drarovan.audio_interface.connect_4_12.ht32.Protocol.computeChecksum;

import java.util.Arrays;

public class SysExParser {
    void setReponseParser(ResponseParser responseParser) {
        mResponseParser = responseParser;
    }

    public void parse(byte[] bytes) {
        if (!ArrayUtils.hasPrefix(bytes, SYSEX_HEADER) || !ArrayUtils.hasPostfix(bytes, SYSEX_FOOTER)) {
            return;
        }

        int minLength = SYSEX_HEADER.length + SYSEX_FOOTER.length + 1;
        if (bytes.length < minLength) {
            throw new IllegalArgumentException("SysEx message too short");
        }

        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (!sb.isEmpty()) {
                sb.append(" ");
            }
            sb.append(String.format("%02X", b));
        }
        System.out.println(sb);

        // The checksum is the byte before the single-byte footer and covers everything before it,
        // header included.
        byte checksum = bytes[bytes.length - 2];

        if (checksum != computeChecksum(Arrays.copyOf(bytes, bytes.length - 2))) {
            throw new IllegalArgumentException("Message had a bad checksum");
        }

        // For a 12-byte message the payload is bytes 5 through 9: command, length and three data
        // bytes.
        byte[] payload = Arrays.copyOfRange(bytes, SYSEX_HEADER.length, bytes.length - SYSEX_FOOTER.length - 1);
        if (mResponseParser != null) {
            mResponseParser.parse(payload);
        }
    }

    private ResponseParser mResponseParser;
}
