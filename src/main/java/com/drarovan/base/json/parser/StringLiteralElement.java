/*
 * Holds a non-null string literal and prints it either as a quoted, escaped JSON string or as a
 * bare word. Bare printing happens only in relaxed mode and only when needsQuotes finds
 * identifier-like text, so the strict flag always forces quotes.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.projects.BaseJsonParserProject;

import java.io.IOException;

public class StringLiteralElement extends LiteralElement {

    public StringLiteralElement(final String value) {
        assert BaseJsonParserProject.nick(value != null);
        mValue = value;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    @Override
    public void prettyPrint(final IndentableOutput output, final boolean strictJSONFormat)
        throws IOException {
        // In relaxed mode, name prints bare, while "my key", "2x" and "null" are quoted.
        final boolean needsQuotes = strictJSONFormat || needsQuotes();
        if (needsQuotes) {
            output.printCharacter('"');
            final int oldMargin = output.getMargin();
            // The margin is held at 1 while the characters are emitted, then restored so the
            // caller's indentation continues unchanged.
            output.setMargin(1);
            for (int i = 0; i < mValue.length(); i++) {
                final char c = mValue.charAt(i);
                if (c == '"') {
                    output.printCharacter('\\');
                    output.printCharacter(c);
                } else if (c == '\\') {
                    output.printCharacter('\\');
                    output.printCharacter('\\');
                } else if (c == '\b') {
                    output.printCharacter('\\');
                    output.printCharacter('b');
                } else if (c == '\f') {
                    output.printCharacter('\\');
                    output.printCharacter('f');
                } else if (c == '\n') {
                    output.printCharacter('\\');
                    output.printCharacter('n');
                } else if (c == '\r') {
                    output.printCharacter('\\');
                    output.printCharacter('r');
                } else if (c == '\t') {
                    output.printCharacter('\\');
                    output.printCharacter('t');
                } else if (c < 0x20) {
                    final String escape = String.format("\\u%04x", (int) c);
                    for (int j = 0; j < escape.length(); j++) {
                        output.printCharacter(escape.charAt(j));
                    }
                } else {
                    output.printCharacter(c);
                }
            }
            output.setMargin(oldMargin);
            output.printCharacter('"');
        } else {
            output.printText(mValue);
        }
    }

    /** Only identifier-like strings that are not JSON keywords may be printed without quotes. */
    private boolean needsQuotes() {
        // Character.isLetter accepts any Unicode letter, so a value such as "été" can print bare,
        // while a leading digit or underscore forces quotes.
        if (mValue.isEmpty() || !Character.isLetter(mValue.charAt(0))) {
            return true;
        }
        if (mValue.equals("true") || mValue.equals("false") || mValue.equals("null")) {
            return true;
        }
        for (int i = 0; i < mValue.length(); i++) {
            final char c = mValue.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '_') {
                continue;
            } else {
                return true;
            }
        }
        return false;
    }

    private final String mValue;
}
