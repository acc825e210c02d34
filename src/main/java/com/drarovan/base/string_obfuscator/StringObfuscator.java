package com.drarovan.base.string_obfuscator;

import com.drarovan.base.cipher.CipherFormat;
import com.drarovan.base.cipher.RotatingXorCipherFormat;

import java.io.IOException;

/**
 * Scrambles and descrambles strings with a rotating XOR cipher. Use the main() function to get the
 * scrambled byte array for a given string.
 */
public class StringObfuscator {
    /**
     * @param scrammbledString Byte array containing a scrambled string.
     * @return The original string (not scrambled).
     */
    public static String descramble(byte[] scrammbledString) {
        // Bytes passed here are expected to come from scramble(), so a deciphering failure is
        // rethrown as unchecked rather than handled.
        try {
            return CIPHER_FORMAT.decipherString(scrammbledString);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Prints a ready-to-paste Java byte array literal for each command-line argument.
     */
    public static void main(String[] args) {
        for (String arg : args) {
            scramble(arg);
        }
    }

    /**
     * @param stringToScramble The string that should be encoded into a byte array.
     */
    private static void scramble(String stringToScramble) {
        final byte[] byteArray = CIPHER_FORMAT.cipherString(stringToScramble);

        final StringBuilder javaArray = new StringBuilder("/* \"" + stringToScramble + "\"*/\n"
                + "final byte[] SCRAMMBLED_STRING = new byte[] {");

        boolean isFirst = true;
        for (byte b : byteArray) {
            // Byte.toString gives signed values from -128 to 127, which compile inside a byte[]
            // initializer without casts.
            final String byteString = Byte.toString(b);
            if (!isFirst) {
                javaArray.append(", ");
            }
            javaArray.append(byteString);
            isFirst = false;
        }

        javaArray.append("};");
        System.out.println("Scrambled version of \"" + stringToScramble + "\" is:\n\n");
        System.out.println(javaArray.toString());

        // Check that the scrambled bytes descramble to the original string.
        assert descramble(byteArray).equals(stringToScramble);
    }

    /**
     * Static fields initialize in textual order, so KEY must stay above CIPHER_FORMAT or the
     * cipher would receive null. Arrays scrambled with one key will not descramble with another.
     * RotatingXorCipherFormat needs a key of at least 48 bytes.
     */
    private static byte[] KEY = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, };

    private static final CipherFormat CIPHER_FORMAT = new RotatingXorCipherFormat(KEY, 8);
}
