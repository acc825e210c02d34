package com.drarovan.base.json.scanner;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseJsonScannerProject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.util.LinkedList;
import java.util.List;

/**
 * Breaks up an IO input stream containing JSON data into discrete chunks.
 *
 */
public class JSONScanner {
    /**
     * Creates a new JSONScanner from the specified IO stream. (If the stream does not support marking
     * it will first be wrapped in a BufferedReader so that it does.)
     *
     * @param input the input stream that the JSON data will be read from
     */
    public JSONScanner(Reader input) {
        // A reader without mark support is wrapped because skipWhitespace peeks at the character
        // after '/' with mark(1), read() and reset().
        if (!input.markSupported()) {
            mInput = new BufferedReader(input);
        } else {
            mInput = input;
        }
        assert BaseJsonScannerProject.nick(mInput.markSupported());

        // Offset starts at 0, not the field's -1, because Location asserts that offsets are
        // non-negative.
        mOffset = 0;
        mLine = 1;
        mColumn = 1;
    }

    /**
     * Consumes the current character (provided it hasn't already been consumed), moving on to the next
     * one.
     *
     * @throws IOException
     */
    private void readChar() throws IOException {
        ensureCharHasBeenRead();
        // Lines are counted on '\n' only; '\r' advances the column like any other character.
        if (mChar == '\n') {
            ++mLine;
            ++mOffset;
            mColumn = 1;
        } else if (mChar == '\t') {
            ++mOffset;
            // A tab moves to the next tab stop. With the default size 4 the stops are columns 5,
            // 9, 13, so a tab at column 2 or 4 lands on 5. mTabSize must be positive, because zero
            // makes the modulo throw.
            if ((mColumn % mTabSize) == 0) {
                ++mColumn;
            } else {
                mColumn = (((mColumn / mTabSize) + 1) * mTabSize) + 1;
            }
        } else if (mChar != -1) {
            ++mOffset;
            ++mColumn;
        }

        // Clearing the flag makes the next getChar() pull a fresh character from the stream.
        mHasReadChar = false;
    }

    /**
     * Returns the current character. If it has not yet been read by calling readChar(), then it will
     * be read the first time you call this method.
     *
     * @return the current character
     * @throws IOException
     */
    private int getChar() throws IOException {
        ensureCharHasBeenRead();
        return mChar;
    }

    /**
     * Reads the current character from the stream if it hasn't been read yet. Repeated calls without
     * an intervening readChar() have no further effect.
     *
     * @throws IOException
     */
    private void ensureCharHasBeenRead() throws IOException {
        if (!mHasReadChar) {
            mChar = mInput.read();
            mHasReadChar = true;
        }
    }

    /**
     * Returns the number of spaces that a tab character (i.e. '\t') is presumed to expand to. This is
     * only used when reporting column numbers. The default is 4.
     *
     * @return the number of spaces that a tab character is presumed to expand to
     */
    public int getTabSize() {
        return mTabSize;
    }

    /**
     * Sets the number of spaces that a tab character (i.e. '\t') is presumed to expand to. This is only
     * used when reporting column numbers.
     *
     * @param tabSize the number of spaces that a tab character is presumed to expand to
     */
    public void setTabSize(int tabSize) {
        mTabSize = tabSize;
    }

    /**
     * Closes the underlying IO stream, releasing any system resources associated with it.
     *
     * @throws IOException
     */
    public void close() throws IOException {
        mInput.close();
    }

    /**
     * Returns the current token, reading it from the input if it hasn't been read yet.
     *
     * @throws IOException
     * @throws JSONScannerException
     */
    public Token getToken() throws IOException, JSONScannerException {
        if (mToken == null) {
            doReadToken();
        }

        assert BaseJsonScannerProject.nick(mToken != null);
        return mToken;
    }

    /**
     * Scans a new token when nothing is buffered (index -1) or the current index is the last
     * buffered token. Otherwise, while replaying after restore(), it hands out the next buffered
     * token.
     */
    private void doReadToken() throws IOException, JSONScannerException {
        if (mCurrentIndex == -1 || (mCurrentIndex >= (mTokens.size() - 1))) {
            skipWhitespace();

            int c = getChar();
            if (c == -1) {
                // End of stream is never added to the buffer, even while marked.
                mToken = new EOSToken(getLocation());
            } else {
                if (c == '\"') {
                    readString();
                } else if (c == '-') {
                    readNumber();
                } else if (Character.isDigit((char) c)) {
                    readNumber();
                } else if (Character.isLetter((char) c) || (c == '_')) {
                    readIdentifierOrKeyword();
                } else {
                    readSingleCharToken();
                }

                assert BaseJsonScannerProject.nick(mToken != null);
                // While marked, every new token is appended so restore() can replay it. Unmarked,
                // the buffer is dropped as soon as replay has reached its end.
                if (isMarked()) {
                    pushState();
                } else {
                    mTokens.clear();
                    mCurrentIndex = -1;
                }
            }
        } else {
            // Replay advances within the buffer instead of reading from the stream.
            ++mCurrentIndex;
            mToken = mTokens.get(mCurrentIndex);
        }
    }

    /**
     * Consumes the current token, if it hasn't already been consumed, moving on to the next one.
     *
     * @throws IOException
     * @throws JSONScannerException
     */
    public void readToken() throws IOException, JSONScannerException {
        // This only drops the current token; the next getToken() scans or replays the following
        // one. getToken() must have been called first.
        assert BaseJsonScannerProject.nick(mToken != null);
        mToken = null;
    }

    /**
     * Skips any mix of whitespace, block comments and line comments, stopping at the first
     * character of a token or at end of stream.
     */
    private void skipWhitespace() throws IOException {
        while (true) {
            // Skip spaces and newlines
            int c = getChar();
            while (((c == ' ') || (c == '\n') || (c == '\t')) || Character.isWhitespace(c)) {
                readChar();
                c = getChar();
            }

            // Skip comments (/* ... */)
            // Skip comments (// ... \n)
            if (c == '/') {
                // mChar already holds '/', so the stream sits just after it. The peek looks one
                // character further, and reset() leaves the stream where it was.
                mInput.mark(1);
                int nextChar = mInput.read();
                mInput.reset();
                if (nextChar == '*') {
                    // The first readChar() consumes '/', the second reads and consumes the peeked
                    // '*'.
                    readChar();
                    readChar();
                    readBlockComment();
                } else if (nextChar == '/') {
                    readChar();
                    readChar();
                    readSingleLineComment();
                } else {
                    // A lone '/' is left for readSingleCharToken, which rejects it with
                    // UnrecognizedTokenException.
                    break;
                }
            } else {
                break;
            }
        }
    }

    private void readSingleLineComment() throws IOException {
        // Read  until end of line or end-of-stream
        int c = getChar();
        while ((c != '\n') && (c != -1)) {
            readChar();
            c = getChar();
        }

        // Consume the newline; end-of-stream is left in place
        if (c == '\n') {
            readChar();
        }
    }

    /**
     * An unclosed block comment ends silently at end of stream, and the next token is then end of
     * stream.
     */
    private void readBlockComment() throws IOException {
        while (true) {
            // Read  until '*/' or end-of-stream
            int c = getChar();
            if (c == '*') {
                readChar();
                c = getChar();
                if (c == '/') {
                    readChar();
                    break;
                }
            } else if (c == -1) {
                break;
            }

            readChar();
        }
    }

    /**
     * Reads a single character token, such as a comma or an open brace i.e. '{'.
     * <pre>
     *     COMMA      : &#044;
     *     COLON      : &#058;
     *     OPEN_SQUARE_BRACKET : '['
     *     CLOSE_SQUARE_BRACKET: ']'
     *     OPEN_BRACE  : '{'
     *     CLOSE_BRACE : '}'
     * </pre>
     */
    private void readSingleCharToken() throws IOException, UnrecognizedTokenException {
        // The location is taken before readChar(), so the token and any error point at the
        // character itself. c is never -1 here because doReadToken handles end of stream first.
        int c = getChar();

        switch (c) {
            case ',':
                mToken = new CommaToken(getLocation());
                break;
            case ':':
                mToken = new ColonToken(getLocation());
                break;
            case '[':
                mToken = new OpenSquareBracketToken(getLocation());
                break;
            case ']':
                mToken = new CloseSquareBracketToken(getLocation());
                break;
            case '{':
                mToken = new OpenBraceToken(getLocation());
                break;
            case '}':
                mToken = new CloseBraceToken(getLocation());
                break;

            default:
                throw new UnrecognizedTokenException(mOffset, mLine, (char) c);
        }

        readChar();
    }

    /**
     * Unquoted words start with a letter or '_' and may continue with letters, digits, '_', '.'
     * and '-', e.g. foo.bar-2. Only the exact lowercase null, true and false become keywords. Any
     * other word becomes a string literal whose value and text are both the bare word.
     */
    private void readIdentifierOrKeyword() throws IOException {
        Location startLocation = getLocation();
        StringBuilder buffer = new StringBuilder();

        buffer.append((char) getChar());
        readChar();

        while (true) {
            int c = getChar();
            if (Character.isLetterOrDigit(c) || (c == '_') || (c == '.') || (c == '-')) {
                buffer.append((char) c);
                readChar();
            } else {
                break;
            }
        }

        Location endLocation = getLocation();
        String identifier = buffer.toString();
        if (identifier.equals("null")) {
            mToken = new NullToken(startLocation, endLocation);
        } else if (identifier.equals("true")) {
            mToken = new BooleanLiteralToken(startLocation, endLocation, true);
        } else if (identifier.equals("false")) {
            mToken = new BooleanLiteralToken(startLocation, endLocation, false);
        } else {
            mToken = new StringLiteralToken(startLocation, endLocation, identifier, identifier);
        }
    }

    /**
     * Builds two forms: text keeps the source with quotes and escapes, value holds the decoded
     * characters. For the quoted source "a\n" the text is five characters and the value is 'a'
     * followed by a newline.
     */
    private void readString() throws IOException,
        UnknownEscapeCharacterException,
        UnterminatedStringException,
        InvalidUnicodeEscapeCharacterException {

        Location startLocation = getLocation();
        StringBuilder textBuilder = new StringBuilder();
        StringBuilder valueBuilder = new StringBuilder();

        textBuilder.append((char) getChar());
        readChar();

        // Raw line breaks inside a string are accepted; only end of stream or an unescaped '"'
        // ends the loop.
        while ((getChar() != -1) && (getChar() != '"')) {
            textBuilder.append((char) getChar());
            if (getChar() == '\\') {
                readChar();
                int c = getChar();
                if (c == -1) {
                    throw new UnterminatedStringException(mOffset, mLine);
                } else {
                    textBuilder.append((char) c);
                    if (c == '"') {
                        valueBuilder.append('"');
                    } else if (c == '\\') {
                        valueBuilder.append('\\');
                    } else if (c == '/') {
                        valueBuilder.append('/');
                    } else if (c == 'b') {
                        valueBuilder.append('\b');
                    } else if (c == 'f') {
                        valueBuilder.append('\f');
                    } else if (c == 'n') {
                        valueBuilder.append('\n');
                    } else if (c == 'r') {
                        valueBuilder.append('\r');
                    } else if (c == 't') {
                        valueBuilder.append('\t');
                    } else if (c == 'u') {
                        StringBuilder unicodeBuilder = new StringBuilder();
                        // We always expect to read exactly 4 characters
                        for (int i = 0; i < 4; i++) {
                            readChar();
                            c = getChar();
                            if (c == -1) {
                                throw new InvalidUnicodeEscapeCharacterException(mOffset, mLine, "Expected 4 hex digits");

                            }
                            textBuilder.append((char) c);
                            unicodeBuilder.append((char) c);
                        }

                        try {
                            int unicodeChar = StringUtilities.parseInt(unicodeBuilder.toString(), 16);
                            valueBuilder.appendCodePoint(unicodeChar);
                        } catch (ParseException e) {
                            throw new InvalidUnicodeEscapeCharacterException(mOffset, mLine, e.getLocalizedMessage());
                        }

                    } else {
                        if (c == -1) {
                            throw new UnterminatedStringException(mOffset, mLine);
                        } else {
                            throw new UnknownEscapeCharacterException(mOffset, mLine, (char) c);
                        }
                    }
                }
            } else {
                valueBuilder.append((char) getChar());
            }

            readChar();
        }

        // The exception reports the current position, here the end of stream, not the opening
        // quote.
        if (getChar() == -1) {
            throw new UnterminatedStringException(mOffset, mLine);
        } else {
            textBuilder.append((char) getChar());
            readChar();

            // The end location is taken after the closing quote, i.e. one past the token.
            Location endLocation = getLocation();
            String value = valueBuilder.toString();
            String text = textBuilder.toString();
            mToken = new StringLiteralToken(startLocation, endLocation, value, text);
        }
    }

    /*
     * Reads a number starting with '-' or a digit. Numbers with an exponent or a fractional part become
     * real literals; all others get the smallest integer token type that holds them.
     */
    private void readNumber() throws IOException {
        Location startLocation = getLocation();
        StringBuilder buffer = new StringBuilder();

        buffer.append((char) getChar());
        readChar();
        readDigits(buffer);

        // An exponent without a fraction, as in 1e5, still makes a real literal.
        if (acceptExponent(buffer)) {
            String text = buffer.toString();

            mToken = new RealLiteralToken(startLocation, getLocation(), text);
        } else if (getChar() == '.') {
            buffer.append((char) getChar());
            readChar();
            readDigits(buffer);
            // The result is ignored because the token is real with or without an exponent, e.g.
            // 1.5 or 1.5e3.
            acceptExponent(buffer);

            String text = buffer.toString();

            mToken = new RealLiteralToken(startLocation, getLocation(), text);
        } else {
            String text = buffer.toString();
            Location endLocation = getLocation();
            try {
                // The smallest fitting type wins: 100 gives a byte token, 200 an Int16, 40000 an
                // Int32, 3000000000 an Int64. A failed parse falls through to BigInteger.
                long int64Value = StringUtilities.parseLong(text);
                if ((int64Value >= Byte.MIN_VALUE) && (int64Value <= Byte.MAX_VALUE)) {
                    mToken = new ByteLiteralToken(startLocation, endLocation, (byte) int64Value);
                } else if ((int64Value >= Short.MIN_VALUE) && (int64Value <= Short.MAX_VALUE)) {
                    mToken = new Int16LiteralToken(startLocation, endLocation, (short) int64Value);
                } else if ((int64Value >= Integer.MIN_VALUE) && (int64Value <= Integer.MAX_VALUE)) {
                    mToken = new Int32LiteralToken(startLocation, endLocation, (int) int64Value);
                } else {
                    mToken = new Int64LiteralToken(startLocation, endLocation, int64Value);
                }
            } catch (ParseException | NumberFormatException pe) {
                // Too big for even a 64-bit integer.
                mToken = new BigIntegerLiteralToken(startLocation, endLocation, new BigInteger(text));
            }
        }
    }
    /**
     * Consumes an optional e or E with sign and digits. It returns true once the e is seen, even
     * if no digits follow.
     */
    protected boolean acceptExponent(StringBuilder buffer) throws IOException {
        if ((getChar() == 'e') || (getChar() == 'E')) {
            buffer.append((char) getChar());
            readChar();
            acceptSign(buffer);
            readDigits(buffer);

            return true;
        } else {
            return false;
        }
    }

    protected void acceptSign(StringBuilder buffer) throws IOException {
        if ((getChar() == '-') || (getChar() == '+')) {
            buffer.append((char) getChar());
            readChar();
        }
    }

    /**
     * Appends digits up to the first non-digit, which stays unconsumed as the current character.
     */
    protected void readDigits(StringBuilder buffer) throws IOException {
        int c = getChar();
        while ((c != -1) && Character.isDigit((char) c)) {
            buffer.append((char) c);
            readChar();
            c = getChar();
        }
    }
    /**
     * Marks nest: each mark() needs a matching restore() or unmark(), most recent first.
     */
    public boolean isMarked() {
        return !mMarkedPositions.isEmpty();
    }

    public void mark() throws JSONScannerException, IOException {
        // When already buffering, the current buffer index is remembered. Marks are never earlier
        // than the previous one.
        if (mCurrentIndex != -1) {
            assert BaseJsonScannerProject.nick(mCurrentIndex >= 0 && mCurrentIndex < mTokens.size());
            assert BaseJsonScannerProject.nick(
                mMarkedPositions.isEmpty()
                    || mMarkedPositions.get(mMarkedPositions.size() - 1) <= mCurrentIndex
            );

            mMarkedPositions.add(mCurrentIndex);
        } else {
            assert BaseJsonScannerProject.nick(mTokens.isEmpty());
            assert BaseJsonScannerProject.nick(mMarkedPositions.isEmpty());

            // pushState runs before the mark is recorded. If getToken() has to scan here,
            // isMarked() is still false, so doReadToken does not push the token a second time. The
            // current token becomes buffer entry 0.
            pushState();
            mMarkedPositions.add(0);
            mCurrentIndex = 0;
        }

        assert BaseJsonScannerProject.nick(isMarked());
    }

    public void restore() {
        assert BaseJsonScannerProject.nick(isMarked());
        // Rewinds to the token that was current at the matching mark(). Later
        // readToken()/getToken() calls replay the buffer from there.
        int markedIndex = mMarkedPositions.remove(mMarkedPositions.size() - 1);
        assert BaseJsonScannerProject.nick(markedIndex >= 0 && markedIndex < mTokens.size());
        mCurrentIndex = markedIndex;
        mToken = mTokens.get(mCurrentIndex);
    }

    public void unmark() {
        assert BaseJsonScannerProject.nick(isMarked());
        mMarkedPositions.remove(mMarkedPositions.size() - 1);
        // The buffer is dropped only when the outermost mark is gone and nothing remains to
        // replay. Otherwise the remaining tokens are still handed out first.
        if (!isMarked() && (mCurrentIndex == mTokens.size() - 1)) {
            mTokens.clear();
            mCurrentIndex = -1;
        }
    }

    /**
     * Appends the current token to the buffer. The index must sit on the last buffered token so
     * that it keeps pointing at the newest one.
     */
    private void pushState() throws JSONScannerException, IOException {
        assert BaseJsonScannerProject.nick(mCurrentIndex == mTokens.size() - 1);
        Token token = getToken();

        assert BaseJsonScannerProject.nick(token != null);
        assert BaseJsonScannerProject.nick(mTokens.isEmpty() || mTokens.get(mTokens.size() - 1) != token);
        assert BaseJsonScannerProject.nick(
            mTokens.isEmpty() || mTokens.get(mTokens.size() - 1).getStartLocation().getLine() <= mLine
        );

        mTokens.add(token);
        mCurrentIndex++;
    }

    private Location getLocation() {
        return new Location(mLine, mColumn, mOffset);
    }

    // =====================================================================================================================
    // myInstance fields
    // =====================================================================================================================
    private final Reader mInput;

    /**
     * Current character.
     */
    private int mChar;

    /**
     * True if the current character has been read from the stream and not yet consumed by readChar();
     * false if the next call to getChar() has to read it from the stream.
     */
    private boolean mHasReadChar;

    /**
     * Zero-based count of characters consumed; the constructor resets it to 0.
     */
    private int mOffset = -1;

    /**
     * Current line number (the first line is considered to be line 1).
     */
    private int mLine = 1;

    /**
     * Current column number (the first column is considered to be column 1).
     */
    private int mColumn = 1;

    /**
     * The number of spaces that a tab character (i.e. '\t') is presumed to expand to.
     * This is only used when reporting column numbers.
     */
    private int mTabSize = 4;

    /**
     * The most recent token.
     */
    private Token mToken;

    /**
     * Tokens buffered while the scanner is marked, so that they can be replayed after restore().
     */
    private final List<Token> mTokens = new LinkedList<>();

    /**
     * Stack of mTokens indices saved by mark(), innermost last, in non-decreasing order.
     */
    private final List<Integer> mMarkedPositions = new LinkedList<>();

    /**
     * Index in mTokens of the current token while buffering or replaying; -1 when the buffer is
     * not in use.
     */
    private int mCurrentIndex = -1;
}
