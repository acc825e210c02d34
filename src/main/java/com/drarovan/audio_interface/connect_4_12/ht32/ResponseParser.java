/*
 * Decodes a reply payload made of a command byte, a length byte and data bytes, then passes the
 * decoded values to the registered ResponseHandler. With no handler set, replies are still
 * validated but the results are dropped.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

public class ResponseParser {
    public void setResponseHandler(ResponseHandler responseHandler) {
        mResponseHandler = responseHandler;
    }

    public void parse(byte[] msg) {
        byte command = msg[0];
        byte length = msg[1];
        // The length counts only the data bytes, so a version reply is {0x01, 0x02, a, b}, four
        // bytes in all.
        if (length + 2 != msg.length) {
            throw new IllegalArgumentException("Bad length");
        }
        if (command == 1) {
            if (length != 2) {
                throw new IllegalArgumentException("Unexpected length for version response");
            }
            int major = msg[2] & 0x3f;
            // Minor takes bit 6 of the first byte as its bit 3 and bits 4-6 of the second byte as
            // bits 0-2, so 0x41, 0x23 decodes to 1.10.3.
            int minor = (msg[2] & 0x40) >>> 3 | (msg[3] & 0x70) >>> 4;
            int patch = msg[3] & 0x0f;

            if (mResponseHandler != null) {
                mResponseHandler.handleVersionResponse(major, minor, patch);
            }
        } else if (command == 0x3F) {
            if (length != 1) {
                throw new IllegalArgumentException("Unexpected length for boot mode response");
            }

            // A status byte of 0 means success, and any other value means failure.
            boolean successful = msg[2] == 0;
            if (mResponseHandler != null) {
                mResponseHandler.handleBootModeResponse(successful);
            }
        } else if (command == 0x04) {
            if (length != 1) {
                throw new IllegalArgumentException("Unexpected length for verify response");
            }

            boolean successful = msg[2] == 0;
            if (mResponseHandler != null) {
                mResponseHandler.handleWriteDataResponse(successful);
            }
        } else if (command == 0x05) {
            if (length != 3) {
                throw new IllegalArgumentException("Unexpected length for verify response");
            }

            int checksum = 0;
            // msg[2] carries the top bits that 7-bit bytes cannot hold: its bit 0 becomes bit 7 of
            // the low byte and its bit 1 becomes bit 7 of the high byte. So 0x03, 0x12, 0x34 gives
            // 0xB492.
            checksum |= (((msg[2] << 7 & 0x80) | (msg[3] & 0x7f)) << 0);
            checksum |= (((msg[2] << 6 & 0x80) | (msg[4] & 0x7f)) << 8);
            if (mResponseHandler != null) {
                mResponseHandler.handleVerifyResponse(checksum);
            }
        } else {
            // Unknown commands are reported but not thrown.
            System.err.println("Unknown command: " + command);
        }
    }

    private ResponseHandler mResponseHandler;
}
