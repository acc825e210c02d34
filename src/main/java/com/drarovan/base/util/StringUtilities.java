package com.drarovan.base.util;

import com.drarovan.projects.BaseUtilProject;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtilities {

    private static final String HEXES = "0123456789ABCDEF";

    public static String padZeros(int length, int value, int base) {
        long longValue = value & 0xFFFFFFFFL;

        String s = Long.toString(longValue, base);

        int padCount = length - s.length();
        if (padCount <= 0) {
            return s;
        }

        StringBuilder buffer = new StringBuilder(length);
        for (int i = 0; i < padCount; i++) {
            buffer.append('0');
        }

        buffer.append(s);

        return buffer.toString();
    }

    public static String padString(int length, String input) {
        return padString(length, input, ' ');
    }

    public static String padString(int length, String input, Character padding) {
        int padCount = length - input.length();
        if (padCount <= 0) {
            return input;
        }

        StringBuilder buffer = new StringBuilder(length);
        buffer.append(input);

        for (int i = 0; i < padCount; i++) {
            buffer.append(padding);
        }

        return buffer.toString();
    }

    public static String padZeros(int length, int value) {
        return StringUtilities.padZeros(length, value, 10);
    }

    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }

        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Invalid charaters for String literals in Java class files are illegal UTF-16 values which are:
     * \u0000, reserved characters \ud800 ... \udfff (Unicode surrogates) and encoding problems where
     * Character.isDefined() returns false.
     */
    public static String sanitizeIllegalUTF16(String input, char replacement) {
        StringBuilder output = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == '\u0000') {
                output.append(replacement);
            } else if (!Character.isDefined(c) && !Character.isWhitespace(c)) {
                output.append(replacement);
            } else if (Character.isSurrogate(c)) {
                output.append(replacement);
            } else {
                output.append(c);
            }
        }
        return output.toString();
    }

    public static String capitalizeFirstLettersOfWords(String s) {
        if (s == null) {
            return null;
        }

        StringBuilder buffer = new StringBuilder(s.trim());

        boolean bWordStart = true;

        for (int i = 0; i < buffer.length(); i++) {
            char c = buffer.charAt(i);

            if (Character.isWhitespace(c)) {
                bWordStart = true;
            } else {
                if (bWordStart) {
                    buffer.setCharAt(i, Character.toUpperCase(c));
                    bWordStart = false;
                } else {
                    buffer.setCharAt(i, Character.toLowerCase(c));
                }
            }
        }

        return buffer.toString();
    }

    public static String underscoreNameToHumanFriendlyName(String s) {
        if (s == null) {
            return null;
        }

        StringBuilder buffer = new StringBuilder(s.trim());
        boolean bWordStart = true;

        for (int i = 0; i < buffer.length(); i++) {
            char c = buffer.charAt(i);

            if (Character.isWhitespace(c)) {
                bWordStart = true;
            } else {
                if (c == '_') {
                    bWordStart = true;
                    buffer.setCharAt(i, ' ');
                } else {
                    if (bWordStart) {
                        buffer.setCharAt(i, Character.toUpperCase(c));
                        bWordStart = false;
                    } else {
                        buffer.setCharAt(i, Character.toLowerCase(c));
                    }
                }
            }
        }

        return buffer.toString();
    }

    public static String formatDecimal(double x, int numChars, int maxDecimals) {
        // HACK: Try different numbers of decimals until numChars are not exceeded.
        for (int d = maxDecimals; d > 0; d--) {
            String s = String.format(Locale.ENGLISH, "%." + d + "f", x);
            if (numChars >= s.length()) // Recheck if that length fits in the allotted area.
            {
                return s;
            }
        }

        return String.format(Locale.ENGLISH, "%.0f", x);
    }

    public static List<Long> findNumbers(String s) {
        List<Long> result = new ArrayList<Long>(2);

        final String numericRegularExpression = "\\d+"; // One or more decimal digits.
        Pattern pattern = Pattern.compile(numericRegularExpression);
        Matcher matcher = pattern.matcher(s);
        while (matcher.find()) {
            String numberString = matcher.group();
            long number = Long.parseLong(numberString);
            result.add(number);
        }

        return result;
    }

    public static String getHexString(byte[] data) {
        assert BaseUtilProject.nick(data != null);

        StringBuilder hex = new StringBuilder(2 * data.length);
        for (byte b : data) {
            hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F)));
        }

        return hex.toString();
    }

    public static List<String> separateStringAsList(String string, String separator, boolean trim, boolean includeEmptyParts) {
        final List<String> list = new ArrayList<>();

        for (int i = 0; ; ) {
            final int index = string.indexOf(separator, i);

            if (index == -1) {
                final String part = string.substring(i);
                final String entry = trim ? part.trim() : part;

                if (includeEmptyParts || !entry.isEmpty()) {
                    list.add(entry);
                }

                return list;
            } else {
                final String part = string.substring(i, index);
                final String entry = trim ? part.trim() : part;

                if (includeEmptyParts || !entry.isEmpty()) {
                    list.add(entry);
                }
                i = index + separator.length();
            }
        }
    }


    public static String[] separateString(String string, String separator, boolean trim) {
        final List<String> list = new LinkedList<>();

        for (int i = 0; ; ) {
            final int index = string.indexOf(separator, i);

            if (index == -1) {
                list.add(string.substring(i));
                break;
            } else {
                list.add(string.substring(i, index));
                i = index + separator.length();
            }
        }

        final String[] array = new String[list.size()];
        int index = 0;
        for (String s : list) {
            array[index] = trim ? s.trim() : s;
            index++;
        }

        return array;
    }

    public static String[] separateString(String string, String separator) {
        return StringUtilities.separateString(string, separator, false);
    }

    public static String[] separateString(String string, boolean trim) {
        return StringUtilities.separateString(string, ",", trim);
    }

    public static String[] separateString(String string) {
        return StringUtilities.separateString(string, false);
    }

    public static String[] seperateStringLines(String string) {
        return string.split("[\\r\\n]+");
    }

    /**
     * Replace all occurrences of "textToReplace" with "replacementText" in string "text".
     */
    public static String replaceAll(String text, String textToReplace, String replacementText) {
        if (textToReplace.equals(replacementText)) {
            return text;
        }

        StringBuilder buffer = new StringBuilder(text);
        StringUtilities.replaceAll(buffer, textToReplace, replacementText);
        return buffer.toString();
    }


    /**
     * Replace all occurrences of "textToReplace" with "replacementText" in string "buffer".
     */
    public static void replaceAll(StringBuilder buffer, String textToReplace, String replacementText) {
        int endIndex = 0;

        int textToReplaceLength = textToReplace.length();
        int replacementTextLength = replacementText.length();

        while (true) {
            int index = buffer.indexOf(textToReplace, endIndex);
            if (index == -1) {
                break;
            }

            buffer.replace(index, index + textToReplaceLength, replacementText);
            endIndex = index + replacementTextLength;
        }
    }

    public static String[] separateStringWithQuotes(String command) {
        List<String> result = new ArrayList<String>();
        StringBuilder buffer = new StringBuilder();

        // Not using "command.split("\\s+", -1)" because it handles quotes incorrectly.

        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);

            // Skip white space.
            while (Character.isWhitespace(c) && (i + 1 < command.length())) {
                i++;
                c = command.charAt(i);
            }

            // Only white space was left.
            if (Character.isWhitespace(c)) {
                break;
            }

            if (c == '"') {
                i++; // Skip the quote character.

                while (i < command.length()) {
                    c = command.charAt(i);

                    if (c == '"') {
                        break;
                    } else {
                        buffer.append(c);
                    }

                    i += 1;
                }
            } else {
                // Simple case without quoting.

                buffer.append(c);
                i++; // Skip first character.

                while (i < command.length()) {
                    c = command.charAt(i);

                    if (Character.isWhitespace(c)) {
                        break;
                    } else {
                        buffer.append(c);
                    }

                    i++;
                }
            }

            result.add(buffer.toString());
            buffer.setLength(0);
        }

        return result.toArray(new String[result.size()]);
    }


    public static String createStringWithQuotes(Collection<String> elements) {
        StringBuilder buffer = new StringBuilder();

        for (String element : elements) {
            boolean hasWhiteSpace = false;
            for (int i = 0; i < element.length(); i++) {
                char c = element.charAt(i);
                if (Character.isWhitespace(c)) {
                    hasWhiteSpace = true;
                    break;
                }
            }

            if (buffer.length() > 0) {
                buffer.append(' ');
            }

            if (hasWhiteSpace) {
                buffer.append('"');
                buffer.append(element);
                buffer.append('"');
            } else {
                buffer.append(element);
            }
        }

        return buffer.toString();
    }

    public static String createStringWithQuotes(String[] elements) {
        return StringUtilities.createStringWithQuotes(Arrays.asList(elements));
    }

    public static int numOccurences(String text, char c) {
        int result = 0;

        for (int i = 0; i < text.length(); i++) {
            char c2 = text.charAt(i);
            if (c2 == c) {
                result++;
            }
        }

        return result;
    }

    public static int numOccurences(String text, String subText) {
        int result = 0;

        for (int i = 0; ; ) {
            i = text.indexOf(subText, i);
            if (i == -1) {
                break;
            } else {
                result++;
                i += subText.length();
            }
        }

        return result;
    }

    // Escape characters for the regular expression library:
    // { } \ . ^ $ ? * + [ ] ( ) | " ! as well as new lines and tabs.
    public static String escapeStringLiteralForRegex(String string) {
        StringBuilder buffer = new StringBuilder(string);
        int i = 0;

        while (i < buffer.length()) {
            char c = buffer.charAt(i);

            switch (c) {
                case '.':
                case '(':
                case ')':
                case '*':
                case '"':
                case '+':
                case '?':
                case '\\':
                case '{':
                case '}':
                case '$':
                case '[':
                case ']':
                case '^':
                case '|':
                case '!': {
                    buffer.insert(i, '\\');
                    i += 1;
                    break;
                }
                case '\n':
                    buffer.replace(i, i + 1, "\\n");
                    i += 1;
                    break;
                case '\t':
                    buffer.replace(i, i + 1, "\\t");
                    i += 1;
                    break;
                default:
                    break;
            }

            i += 1;
        }

        String result = buffer.toString();

        assert BaseUtilProject.nick(Pattern.matches(result, string));

        return result;
    }

    public static String repeatString(String text, int n) {
        StringBuilder buffer = new StringBuilder(text.length() * n);
        for (int i = 0; i < n; i++) {
            buffer.append(text);
        }
        return buffer.toString();
    }

    public static String repeatChar(char c, int n) {
        StringBuilder buffer = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            buffer.append(c);
        }
        return buffer.toString();
    }

    public static void indentLines(StringBuilder buffer, String indentString) {
        boolean isLineStart = true;

        int i = 0;
        while (i < buffer.length()) {
            char c = buffer.charAt(i);
            if (isLineStart) {
                buffer.insert(i, indentString);
                i += indentString.length();
            }

            i += 1;

            isLineStart = c == '\n';
        }
    }

    public static String indentLines(String text, String indentString) {
        StringBuilder buffer = new StringBuilder(text);
        StringUtilities.indentLines(buffer, indentString);
        return buffer.toString();
    }


    public static String indentLines(String text, int numSpaces) {
        return StringUtilities.indentLines(text, StringUtilities.repeatChar(' ', numSpaces));
    }

    public static int indexOf(String text, String subString, int occurrence) {
        assert BaseUtilProject.nick(text != null);
        assert BaseUtilProject.nick(text.length() > 0);
        assert BaseUtilProject.nick(occurrence >= 1);

        int index = -1;

        for (int i = 1; i <= occurrence; i++) {
            index = text.indexOf(subString, index + 1);
            if (index == -1) {
                return -1;
            }
        }

        // Some sanity checks.
        assert BaseUtilProject.nick(text.substring(index, index + subString.length()).equals(subString));

        return index;
    }

    public static int indexOf(String text, char c, int occurrence) {
        assert BaseUtilProject.nick(occurrence >= 1);

        int index = -1;

        for (int i = 1; i <= occurrence; i++) {
            index = text.indexOf(c, index + 1);
            if (index == -1) {
                return -1;
            }
        }

        // Some sanity checks.
        assert BaseUtilProject.nick(text.charAt(index) == c);

        return index;
    }

    public static String normalizeUnicode(String str) {
        final Normalizer.Form form = Normalizer.Form.NFC;
        if (!Normalizer.isNormalized(str, form)) {
            return Normalizer.normalize(str, form);
        } else {
            return str;
        }
    }

    public static boolean containsWhiteSpace(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true iff the 'text' contains the 'word'.
     * <p>
     * The main difference to indexOf() is that a sequence of word characters must exactly match the word.
     * <p>
     * Examples:
     * <p>
     * containsWord("kampf", "ampf") -> false
     * <p>
     * containsWord("a kampf.", "ampf") -> false
     * <p>
     * containsWord("a kampf.", "kampf") -> true
     * <p>
     * containsWord("Der ampf.", "Der") -> true
     */
    public static boolean containsWord(String text, String word) {
        return containsWord(text, word, 0);
    }

    public static boolean containsWord(String text, String word, int fromIndex) {
        int i = text.indexOf(word, fromIndex);
        if (i < 0) {
            return false;
        }

        // Check the character before the potential start of 'word' in the 'text'.
        if (i > 0) {
            char charBeforeWord = text.charAt(i - 1);

            if (Character.isLetterOrDigit(charBeforeWord)) {
                // The word's potential start is preceded by a word character and will not be accepted.
                // Recursively search for the next occurrance.
                return containsWord(text, word, i + 1);
            }
        }

        int wordLength = word.length();
        int endOfWord = i + wordLength;

        // Check if the 'word' ends where the 'text' ends.
        if (endOfWord == text.length()) {
            return true;
        }

        // Check the character after the potential end of 'word' in the 'text'.

        char charAfterWord = text.charAt(endOfWord);

        if (Character.isLetterOrDigit(charAfterWord)) {
            // The word's end is followed by a word character and will not be accepted.
            // Recursively search for the next occurrance.
            return containsWord(text, word, i + 1);
        }

        // All tests passed. This word is a full word within the 'text'.
        return true;
    }

    public static String formatApproximateByteSizeString(long size) {
        if (size >= (1000L * 1000L * 1000L)) {
            double sizeInGigabytes = size / (1000.0 * 1000.0 * 1000.0);
            return String.format(Locale.ENGLISH, "%.1f GB", sizeInGigabytes);
        } else if (size >= (1000L * 1000L)) {
            double sizeInMegabytes = size / (1000.0 * 1000.0);
            return String.format(Locale.ENGLISH, "%.1f MB", sizeInMegabytes);
        } else if (size >= 1000L) {
            double sizeInKilobytes = size / 1000.0;
            return String.format(Locale.ENGLISH, "%.1f kB", sizeInKilobytes);
        } else {
            return String.valueOf(size) + " bytes";
        }
    }

    /**
     * @return a string representation of the given duration.
     */
    public static String formatSeconds(double x, boolean useMilliseconds) {
        if (useMilliseconds && (Math.abs(Math.round(x * 1000.0)) < 1000)) {
            return String.format(Locale.ENGLISH, "%.0f ms", x * 1000.0);
        } else if (Math.abs(x) >= 1000.0) {
            return String.format(Locale.ENGLISH, "%.0f s", x);
        } else if (Math.abs(x) >= 100.0) {
            return String.format(Locale.ENGLISH, "%.1f s", x);
        } else if (Math.abs(x) >= 10.0) {
            return String.format(Locale.ENGLISH, "%.2f s", x);
        } else {
            return String.format(Locale.ENGLISH, "%.3f s", x);
        }
    }

    /**
     * @return a string representation of the given sample rate.
     */
    public static String formatSamplerate(double x) {
        return String.format(Locale.ENGLISH, "%.1fk", x * 0.001);
    }

    public static boolean isValidAsciiFilenameChar(int x) {
        if (x == '\\') {
            return false;
        }
        if (x == '/') {
            return false;
        }
        if (x == '|') {
            return false;
        }
        if (x == '<') {
            return false;
        }
        if (x == '>') {
            return false;
        }
        if (x == ':') {
            return false;
        }
        if (x == '*') {
            return false;
        }
        if (x == '?') {
            return false;
        }
        if (x == '"') {
            return false;
        }
        if (x == '=') {
            return false;
        }

        return isAscii(x);
    }

    public static boolean isAscii(int x) {
        return (x & 0xFF80) == 0;
    }

    /**
     * @return a word text for certain non-ASCII characters that are meant to occur in human-facing texts.
     */
    public static String replaceCommonSpecialNonAsciiCharacters(char c) {
        if (c == 0x00D8) {
            return "Phase";
        } else if (c == 0x00F8) {
            return "phase";
        } else if (c == 0x2192) {
            return "To";
        } else if (c == 0x2190) {
            return "From";
        }
        return null;
    }

    public static String limitToAsciiString(String s) {
        final int N = s.length();
        if (s.isEmpty()) {
            return s;
        }

        final StringBuilder sb = new StringBuilder(N);
        for (int i = 0; i < N; ++i) {
            final char c = s.charAt(i);
            String word = replaceCommonSpecialNonAsciiCharacters(c);
            if (word != null) {
                sb.append(word);
            } else if (isValidAsciiFilenameChar(c)) {
                sb.append(c);
            } else {
                sb.append(NameUtilities.getCharacterDescription(c));
            }
        }

        return sb.toString();
    }

    public static boolean containsOnlyValidCharacters(String s, String validCharacters) {
        assert BaseUtilProject.nick(s != null);
        assert BaseUtilProject.nick(validCharacters != null);
        assert BaseUtilProject.nick(!validCharacters.isEmpty());

        try {
            checkContainsOnlyValidCharacters(s, validCharacters);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void checkContainsOnlyValidCharacters(String s, String validCharacters) throws IOException {
        assert BaseUtilProject.nick(s != null);
        assert BaseUtilProject.nick(validCharacters != null);
        assert BaseUtilProject.nick(!validCharacters.isEmpty());

        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);

            if (validCharacters.indexOf(c) < 0) {
                throw new IOException("Invalid character '" + c + "' used at offset " + i + ": " + "Only the following characters are allowed " + "\"" + validCharacters + "\"");
            }
        }
    }

    /**
     * Parses a string containing a number to a Java primitive value.
     *
     * @throws ParseException
     */
    public static int parseInt(String text) throws ParseException {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new ParseException(0, e);
        }
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Parses a string containing a number to a Java primitive value.
     *
     * @throws ParseException
     */
    public static int parseInt(String text, int radix) throws ParseException {
        try {
            return Integer.parseInt(text, radix);
        } catch (NumberFormatException e) {
            throw new ParseException(0, e);
        }
    }

    /**
     * Parses a string containing a number to a Java primitive value.
     *
     * @throws ParseException
     */
    public static long parseLong(String text) throws ParseException {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new ParseException(0, e);
        }
    }

    /**
     * Parses a string containing a number to a Java primitive value.
     *
     * @throws ParseException
     */
    public static long parseLong(String text, int radix) throws ParseException {
        try {
            return Long.parseLong(text, radix);
        } catch (NumberFormatException e) {
            throw new ParseException(0, e);
        }
    }

    /**
     * Parses a string containing a number to a Java primitive value.
     *
     * @throws ParseException
     */
    public static float parseFloat(String text) throws ParseException {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            throw new ParseException(0, e);
        }
    }

    /**
     * Parses a string containing a number to a Java primitive value.
     *
     * @throws ParseException
     */
    public static double parseDouble(String text) throws ParseException {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new ParseException(0, e);
        }
    }

    /**
     * Parses a string containing a boolean to a Java primitive value.
     *
     * @throws ParseException
     */
    public static boolean parseBoolean(String text) throws ParseException {
        try {
            return Boolean.parseBoolean(text);
        } catch (NumberFormatException e) {
            throw new ParseException(0, e);
        }
    }

    /**
     * Parses a string containing a UUID to UUID value.
     *
     * @throws ParseException
     */
    public static UUID parseUUID(String text) throws ParseException {
        try {
            UUID uuid = UUID.fromString(text);
            return ObjectSharer.UUIDS.getShared(uuid);
        } catch (Throwable e) {
            throw new ParseException(0, e);
        }
    }

    /**
     * @return <0 if 's1' comes alphabetically before 'S2', 0 if both s1 == s2, and >0 if 's1'
     * comes alphabetically after 's2'.
     */
    public static int compareIgnoreCaseAndLeadingWhiteSpace(String s1, String s2) {
        final int fromIndex1 = findIndexOfFirstNonWhiteSpaceChar(s1);
        final int fromIndex2 = findIndexOfFirstNonWhiteSpaceChar(s2);
        return StringUtilities.compareIgnoreCaseFrom(s1, fromIndex1, s2, fromIndex2);
    }

    private static int findIndexOfFirstNonWhiteSpaceChar(String s) {
        final int length = s.length();
        for (int i = 0; ; i++) {
            if (i >= length) {
                return length;
            }

            final char c = s.charAt(i);
            if (!Character.isWhitespace(c)) {
                return i;
            }
        }
    }

    /**
     * @return <0 if 's1' comes alphabetically before 'S2', 0 if both s1 == s2, and >0 if 's1'
     * comes alphabetically after 's2'.
     */
    public static int compareIgnoreCaseFrom(String s1, int fromIndex1, String s2, int fromIndex2) {
        assert BaseUtilProject.nick(s1 != null);
        assert BaseUtilProject.nick(fromIndex1 <= s1.length());
        assert BaseUtilProject.nick(s2 != null);
        assert BaseUtilProject.nick(fromIndex2 <= s2.length());

        final int n1 = s1.length() - fromIndex1;
        final int n2 = s2.length() - fromIndex2;
        final int n = Math.min(n1, n2);

        for (int isString1 = fromIndex1, isString2 = fromIndex2, i = fromIndex1, end = fromIndex1 + n; i < end; i++, isString1++, isString2++) {
            char c1 = s1.charAt(isString1);
            char c2 = s2.charAt(isString2);
            // First: Compare for 100% equality:
            if (c1 == c2) {
                continue;
            }
            // Second: Compare ignoring case:
            c1 = Character.toUpperCase(c1);
            c2 = Character.toUpperCase(c2);
            if (c1 == c2) {
                continue;
            }
            // Compare again after converting to lower case, as String.compareToIgnoreCase() does.
            c1 = Character.toLowerCase(c1);
            c2 = Character.toLowerCase(c2);

            if (c1 != c2) {
                return c1 - c2;
            }
            // The strings still didn't differ for this character.
        }

        // When we get here, every character of the shorter of the two
        // strings had matched.

        // If the difference in length between the strings is positive,
        // interpret that string as being ahead.

        return n1 - n2;
    }

    public static int compareStringsContainingNumbers(String s1, String s2) {
        return AlphanumComparator2.compare(s1, s2);
    }

    /**
     * @return the string without its trailing white space.
     */
    public static String trimTrailing(String s) {
        if (s.isEmpty()) {
            return s;
        }

        int end = s.length();

        for (int i = s.length() - 1; i >= 0; --i) {
            final char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                --end;
            } else {
                break;
            }
        }

        return s.substring(0, end);
    }


    public static int createIntMagicNumber(String s) {
        if (s.length() != 4) {
            throw new IllegalArgumentException("Must be 4 characters");
        }
        int result = 0;
        for (int i = 0; i < 4; ++i) {
            final char c = s.charAt(i);
            if ((c & 0xFF80) != 0) {
                throw new IllegalArgumentException("Must be ASCII");
            }
            result |= (c & 0x007F) << ((3 - i) * 8);
        }
        return result;
    }

    public static boolean startsWithIgnoreCase(String str, String prefix) {
        return str.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWithIgnoreCase(String str, String suffix) {
        final int suffixLength = suffix.length();
        return str.regionMatches(true, str.length() - suffixLength, suffix, 0, suffixLength);
    }

    public static String getCommonStringStart(Collection<String> strings) {
        if (strings.isEmpty()) {
            return "";
        }

        final int length = StringUtilities.getShortestStringLength(strings);
        if (length == 0) {
            return "";
        }
        final String firtString = strings.iterator().next();

        final StringBuilder s = new StringBuilder(length);
        for (int i = 0; ; i++) {
            if (i >= length) {
                break;
            }
            if (!StringUtilities.areCharsAtIndexTheSameInAllStrings(strings, i)) {
                break;
            }
            final char currentChar = firtString.charAt(i);
            s.append(currentChar);
        }

        return s.toString();
    }

    public static int getShortestStringLength(Collection<String> strings) {
        if (strings.isEmpty()) {
            return 0;
        }
        int result = Integer.MAX_VALUE;
        for (String s : strings) {
            result = Math.min(result, s.length());
        }
        return result;
    }

    private static boolean areCharsAtIndexTheSameInAllStrings(Collection<String> strings, int index) {
        boolean isFirstString = true;
        char c = 0;
        for (String s : strings) {
            char currertChar = s.charAt(index);
            if (isFirstString) {
                c = currertChar;
            } else if (currertChar != c) {
                return false;
            }
            isFirstString = false;
        }
        return true;
    }

    public static String getCommonStringPrefix(String s1, String s2) {
        final StringBuilder s = new StringBuilder();

        final int[] codePoints1 = s1.codePoints().toArray();
        final int[] codePoints2 = s2.codePoints().toArray();
        final int count = Math.min(codePoints1.length, codePoints2.length);

        for (int i = 0; ; ++i) {
            if (i >= count) {
                break;
            }

            final int c1 = codePoints1[i];
            final int c2 = codePoints2[i];
            if (c1 == c2) {
                s.appendCodePoint(c1);
            } else {
                break;
            }
        }

        return s.toString();
    }
}
