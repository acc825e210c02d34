/*
 * Tests whether a byte array starts or ends with a given byte sequence; an array shorter than the
 * sequence never matches.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

import java.util.Arrays;

/**
 * Prefix and postfix tests on byte arrays, used to frame SysEx messages.
 */
class ArrayUtils {
    static boolean hasPrefix(byte[] bytes, byte[] prefix) {
        return bytes.length >= prefix.length && Arrays.equals(bytes, 0, prefix.length, prefix, 0, prefix.length);
    }

    /**
     * Compares the last postfix.length bytes; an empty postfix always matches.
     */
    static boolean hasPostfix(byte[] bytes, byte[] postfix) {
        return bytes.length >= postfix.length
            && Arrays.equals(bytes, bytes.length - postfix.length, bytes.length, postfix, 0, postfix.length);
    }
}
