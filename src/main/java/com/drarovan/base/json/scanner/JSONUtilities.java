/*
 * Produces quoted JSON string literals by walking the string one char at a time and appending
 * either the char itself or its escape. Common control characters get their short escapes, other
 * control characters and, on request, all non-ASCII characters get four-digit hex escapes.
 */
package com.drarovan.base.json.scanner;

/**
 * Helpers for writing JSON text that JSONScanner reads back.
 */
public final class JSONUtilities {

    private JSONUtilities() {
    }

    /**
     * Returns the string as a quoted JSON string literal. Quotes, backslashes and control
     * characters are escaped; with escapeUnicodeCharacters, every character outside printable
     * ASCII is written as a \\uXXXX escape as well.
     */
    public static String asJSONString(final String value, final boolean escapeUnicodeCharacters) {
        // Sized for the value plus both quotes; escapes simply make the builder grow.
        final StringBuilder s = new StringBuilder(value.length() + 2);
        s.append('"');
        for (int i = 0; i < value.length(); ++i) {
            final char c = value.charAt(i);
            switch (c) {
                case '"':
                    s.append("\\\"");
                    break;
                case '\\':
                    s.append("\\\\");
                    break;
                case '\b':
                    s.append("\\b");
                    break;
                case '\f':
                    s.append("\\f");
                    break;
                case '\n':
                    s.append("\\n");
                    break;
                case '\r':
                    s.append("\\r");
                    break;
                case '\t':
                    s.append("\\t");
                    break;
                default:
                    // Example: char 0x01 becomes a backslash, u and 0001; with escaping on, 0xe9
                    // becomes the same with 00e9, and 0x7f is escaped as well because the test is
                    // c > 0x7e. A character beyond the basic plane is two chars, giving one escape
                    // per surrogate.
                    if (c < 0x20 || (escapeUnicodeCharacters && c > 0x7e)) {
                        // %04x pads to four lowercase hex digits, enough for any char.
                        s.append(String.format("\\u%04x", (int) c));
                    } else {
                        s.append(c);
                    }
            }
        }
        s.append('"');
        return s.toString();
    }
}
