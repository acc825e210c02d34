/*
 * Recursive-descent parser that turns the tokens of a JSONScanner into a tree of ObjectElement,
 * ArrayElement, MemberElement and literal elements. The static entry points wrap a String, Reader,
 * File, VFSFile or InputStream in a JSONScanner, build one parser and call a single instance
 * method. The file variants decode with the given charset and close what they opened. All instance
 * methods share the one scanner: they peek at its current token with isTokenType, and consume it
 * with expect, which throws on a mismatch, or with accept, which returns null. parseValue picks
 * parseObject, parseArray or parseLiteral from the current token, and the first two call back into
 * parseValue for nested values.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.json.scanner.BooleanLiteralToken;
import com.drarovan.base.json.scanner.ByteLiteralToken;
import com.drarovan.base.json.scanner.CloseBraceToken;
import com.drarovan.base.json.scanner.CloseSquareBracketToken;
import com.drarovan.base.json.scanner.ColonToken;
import com.drarovan.base.json.scanner.CommaToken;
import com.drarovan.base.json.scanner.EOSToken;
import com.drarovan.base.json.scanner.Int16LiteralToken;
import com.drarovan.base.json.scanner.Int32LiteralToken;
import com.drarovan.base.json.scanner.Int64LiteralToken;
import com.drarovan.base.json.scanner.IntegerLiteralToken;
import com.drarovan.base.json.scanner.JSONScanner;
import com.drarovan.base.json.scanner.JSONScannerException;
import com.drarovan.base.json.scanner.LiteralToken;
import com.drarovan.base.json.scanner.NullToken;
import com.drarovan.base.json.scanner.OpenBraceToken;
import com.drarovan.base.json.scanner.OpenSquareBracketToken;
import com.drarovan.base.json.scanner.RealLiteralToken;
import com.drarovan.base.json.scanner.StringLiteralToken;
import com.drarovan.base.json.scanner.Token;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseJsonParserProject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON parser.
 */
public class JSONParser {
    /**
     * Parses one braced object from the scanner's current position. Tokens after the closing brace
     * are left unread in the scanner, so trailing input is neither consumed nor rejected.
     */
    public static ObjectElement parseObject(JSONScanner input)
            throws JSONParserException, JSONScannerException, IOException {
        var parser = new JSONParser(input);
        return parser.parseObject();
    }

    /**
     * Wraps the reader in a new scanner; the reader is not closed here, so the caller still owns
     * it.
     */
    public static ObjectElement parseObject(Reader input)
            throws JSONParserException, JSONScannerException, IOException {
        return parseObject(new JSONScanner(input));
    }

    /**
     * A StringReader over an in-memory string is not expected to raise IOException, so one that
     * does is logged and rethrown unchecked; that is why this overload does not declare
     * IOException.
     */
    public static ObjectElement parseObject(String input)
            throws JSONParserException, JSONScannerException {
        try {
            return parseObject(new StringReader(input));
        } catch (IOException e) {
            BaseJsonParserProject.LOG.error(e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the file itself and closes that FileInputStream in the finally block, whether parsing
     * succeeds or throws. An IOException from close is swallowed, so it can never replace the
     * parse result or the parse exception.
     */
    public static ObjectElement parseObject(File file, Charset encoding)
            throws IOException, JSONParserException, JSONScannerException {
        var fileInputStream = new FileInputStream(file);

        try {
            Reader input = TextDecodingUtilities.createReader(fileInputStream, encoding, LineEndingStyle.UNIX);
            return parseObject(input);
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Builds the reader from the VFS file's input stream and closes the reader after parsing,
     * ignoring close errors just as the File overload does.
     */
    public static ObjectElement parseObject(VFSFile file, Charset encoding)
            throws IOException, JSONParserException, JSONScannerException {
        Reader input = TextDecodingUtilities.createReader(file.createInputStream(), encoding, LineEndingStyle.UNIX);
        try {
            return parseObject(input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Same as parseObject(VFSFile, Charset) with the charset fixed to UTF-8.
     */
    public static ObjectElement parseObjectUTF8(VFSFile file)
            throws IOException, JSONParserException, JSONScannerException {
        return parseObject(file, StandardCharsets.UTF_8);
    }

    /**
     * Like parseObject(JSONScanner), but the top-level braces may be left out; the instance method
     * explains how the end of input is found.
     */
    public static ObjectElement parseObjectOptBraces(JSONScanner input)
            throws JSONParserException, JSONScannerException, IOException {
        var parser = new JSONParser(input);
        return parser.parseObjectOptBraces();
    }

    public static ObjectElement parseObjectOptBraces(Reader input)
            throws JSONParserException, JSONScannerException, IOException {
        return parseObjectOptBraces(new JSONScanner(input));
    }

    /**
     * Uses the same string handling as parseObject(String): an unexpected IOException is logged
     * and rethrown unchecked.
     */
    public static ObjectElement parseObjectOptBraces(String input)
            throws JSONParserException, JSONScannerException {
        try {
            return parseObjectOptBraces(new StringReader(input));
        } catch (IOException e) {
            BaseJsonParserProject.LOG.error(e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reader lifetime is the same as in parseObject(VFSFile, Charset): the reader is closed after
     * parsing and close errors are ignored.
     */
    public static ObjectElement parseObjectOptBraces(VFSFile file, Charset encoding)
            throws IOException, JSONParserException, JSONScannerException {
        Reader input = TextDecodingUtilities.createReader(file.createInputStream(), encoding, LineEndingStyle.UNIX);
        try {
            return parseObjectOptBraces(input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Closes the reader it builds around the caller's stream once parsing ends, ignoring close
     * errors.
     */
    public static ObjectElement parseObjectOptBraces(InputStream inputStream, Charset encoding)
            throws IOException, JSONParserException, JSONScannerException {
        Reader input = TextDecodingUtilities.createReader(inputStream, encoding, LineEndingStyle.UNIX);
        try {
            return parseObjectOptBraces(input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    public static ObjectElement parseObjectOptBracesUTF8(VFSFile file)
            throws IOException, JSONParserException, JSONScannerException {
        return parseObjectOptBraces(file, StandardCharsets.UTF_8);
    }

    /**
     * Unlike parseObject(File, Charset), the File is passed straight to
     * TextDecodingUtilities.createReader, and the resulting reader is what gets closed.
     */
    public static ObjectElement parseObjectOptBraces(File file, Charset encoding)
            throws IOException, JSONParserException, JSONScannerException {
        Reader input = TextDecodingUtilities.createReader(file, encoding, LineEndingStyle.UNIX);
        try {
            return parseObjectOptBraces(input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Same as parseObjectOptBraces(File, Charset) with the charset fixed to UTF-8.
     */
    public static ObjectElement parseObjectOptBracesUTF8(File file)
            throws IOException, JSONParserException, JSONScannerException {
        return parseObjectOptBraces(file, StandardCharsets.UTF_8);
    }

    /**
     * Parses an array whose outer square brackets may be left out; the instance method has the
     * details.
     */
    public static ArrayElement parseArrayOptBrackets(JSONScanner input)
            throws JSONParserException, JSONScannerException, IOException {
        var parser = new JSONParser(input);
        return parser.parseArrayOptBrackets();
    }

    public static ArrayElement parseArrayOptBrackets(Reader input)
            throws JSONParserException, JSONScannerException, IOException {
        return parseArrayOptBrackets(new JSONScanner(input));
    }

    /**
     * Uses the same string handling as parseObject(String): an unexpected IOException is logged
     * and rethrown unchecked.
     */
    public static ArrayElement parseArrayOptBrackets(String input)
            throws JSONParserException, JSONScannerException {
        try {
            return parseArrayOptBrackets(new StringReader(input));
        } catch (IOException e) {
            BaseJsonParserProject.LOG.error(e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * Here the VFSFile itself is handed to createReader rather than its input stream, and the
     * reader is closed after parsing.
     */
    public static ArrayElement parseArrayOptBrackets(VFSFile file, Charset encoding)
            throws IOException, JSONParserException, JSONScannerException {
        Reader input = TextDecodingUtilities.createReader(file, encoding, LineEndingStyle.UNIX);
        try {
            return parseArrayOptBrackets(input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Defaults to UTF-8 even though its name has no UTF8 suffix, unlike the object-parsing
     * shortcuts.
     */
    public static ArrayElement parseArrayOptBrackets(VFSFile file)
            throws IOException, JSONParserException, JSONScannerException {
        return parseArrayOptBrackets(file, StandardCharsets.UTF_8);
    }

    public static ArrayElement parseArrayOptBrackets(File file, Charset encoding)
            throws IOException, JSONParserException, JSONScannerException {
        Reader input = TextDecodingUtilities.createReader(file, encoding, LineEndingStyle.UNIX);
        try {
            return parseArrayOptBrackets(input);
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * Defaults to UTF-8, like the VFSFile shortcut above.
     */
    public static ArrayElement parseArrayOptBrackets(File file)
            throws IOException, JSONParserException, JSONScannerException {
        return parseArrayOptBrackets(file, StandardCharsets.UTF_8);
    }

    /**
     * The scanner must be non-null. The check sits inside an assert, so it runs only when
     * assertions are enabled.
     */
    public JSONParser(JSONScanner scanner) {
        assert BaseJsonParserProject.nick(scanner != null);
        mScanner = scanner;
    }

    /**
     * Convenience constructor that creates the scanner from the reader.
     */
    public JSONParser(Reader input) throws IOException, JSONScannerException {
        this(new JSONScanner(input));
    }

    /**
     * Exposes the shared scanner so that callers can keep reading tokens after a parse, for
     * example past an object's closing brace.
     */
    public JSONScanner getScanner() {
        return mScanner;
    }

    /**
     * Grammar: '{' members '}'. The element's start location comes from the '{' token and its end
     * location from the '}' token. Member parsing also stops at end of stream, and in that case
     * the final expect throws UnexpectedTokenException.
     */
    public ObjectElement parseObject()
            throws JSONParserException, JSONScannerException, IOException {
        var openBraceToken = expect(OpenBraceToken.class);
        List<MemberElement> members = parseMembers();
        ObjectElement objectElement = new ObjectElement();
        objectElement.setStartLocation(openBraceToken.getStartLocation());
        for (MemberElement pairElement : members) {
            objectElement.addMember(pairElement);
        }
        var closeBraceToken = expect(CloseBraceToken.class);
        objectElement.setEndLocation(closeBraceToken.getEndLocation());
        return objectElement;
    }

    /**
     * If the current token is '{', the input is parsed as an ordinary braced object. Otherwise
     * members are read until '}' or end of stream, and the returned object has no start or end
     * location, because there is no delimiter token to take one from. For example, "a": 1, "b": 2
     * with no braces yields an object with two members.
     */
    public ObjectElement parseObjectOptBraces()
            throws JSONParserException, JSONScannerException, IOException {
        if (isTokenType(OpenBraceToken.class)) {
            return parseObject();
        }
        List<MemberElement> members = parseMembers();
        ObjectElement objectElement = new ObjectElement();
        for (MemberElement pairElement : members) {
            objectElement.addMember(pairElement);
        }
        return objectElement;
    }

    /**
     * Reads pairs until the current token is '}' or end of stream, and consumes neither of them. A
     * comma after each pair is consumed if present but never required, so "a":1 "b":2 and a
     * trailing comma after the last pair are both accepted. Returns an empty list when the first
     * token already ends the loop.
     */
    public List<MemberElement> parseMembers()
            throws JSONParserException, JSONScannerException, IOException {
        ArrayList<MemberElement> members = new ArrayList<>();
        while (!isTokenType(CloseBraceToken.class, EOSToken.class)) {
            var keyValue = parsePair();
            members.add(keyValue);
            accept(CommaToken.class);
        }
        return members;
    }

    /**
     * Grammar: string ':' value. The key must be a StringLiteralToken; any other token, such as a
     * number, makes parseStringLiteral throw UnexpectedTokenException before the colon is
     * examined.
     */
    public MemberElement parsePair()
            throws JSONParserException, JSONScannerException, IOException {
        var key = parseStringLiteral();
        expect(ColonToken.class);
        ValueElement<?> value = parseValue();
        return new MemberElement(key, value);
    }

    /**
     * With a leading '[', this is just parseArray. Otherwise values are read until end of stream
     * only, with optional commas between them, and the result carries no locations. For example,
     * the tokens 1, 2 3 yield an array of three values.
     */
    public ArrayElement parseArrayOptBrackets()
            throws JSONParserException, JSONScannerException, IOException {
        if (isTokenType(OpenSquareBracketToken.class)) {
            return parseArray();
        } else {
            ArrayElement element = new ArrayElement();
            while (!isTokenType(EOSToken.class)) {
                ValueElement<?> value = parseValue();
                element.addValue(value);
                accept(CommaToken.class);
            }
            return element;
        }
    }

    /**
     * Grammar: '[' values ']'. The loop ends only on ']', and commas are optional as in
     * parseMembers, so [1 2,] gives two values. Both locations are set once the closing bracket
     * has been consumed.
     */
    public ArrayElement parseArray()
            throws JSONParserException, JSONScannerException, IOException {
        var openSquareBracketToken = expect(OpenSquareBracketToken.class);
        ArrayElement element = new ArrayElement();
        while (!isTokenType(CloseSquareBracketToken.class)) {
            ValueElement<?> value = parseValue();
            element.addValue(value);
            accept(CommaToken.class);
        }
        var closeSquareBracketToken = expect(CloseSquareBracketToken.class);
        element.setStartLocation(openSquareBracketToken.getStartLocation());
        element.setEndLocation(closeSquareBracketToken.getEndLocation());
        return element;
    }

    /**
     * Chooses a branch from the current token without consuming it: '{' goes to parseObject, '['
     * goes to parseArray, and any other token goes to parseLiteral, which throws if the token is
     * not a LiteralToken.
     */
    public ValueElement<?> parseValue()
            throws JSONParserException, JSONScannerException, IOException {
        if (isTokenType(OpenBraceToken.class)) {
            return parseObject();
        }
        else if (isTokenType(OpenSquareBracketToken.class)) {
            return parseArray();
        }
        else {
            return parseLiteral();
        }
    }

    private static final Class<? extends Token>[] LITERAL_TOKEN_TYPES = new Class[] {
            ByteLiteralToken.class,
            Int16LiteralToken.class,
            Int32LiteralElement.class,
            Int64LiteralElement.class,
            StringLiteralToken.class,
            BooleanLiteralToken.class,
            RealLiteralToken.class
    };

    /**
     * Consumes one LiteralToken and maps it to the matching element type. The sized integer tokens
     * are tested before the general IntegerLiteralToken, so a token matching one of them gets a
     * Byte, Int16, Int32 or Int64 element, and only other integer tokens become
     * BigIntegerLiteralElement.
     */
    public LiteralElement parseLiteral()
            throws JSONParserException, JSONScannerException, IOException {
        LiteralToken token = expect(LiteralToken.class);
        LiteralElement element = null;
        if (token instanceof ByteLiteralToken) {
            element = new ByteLiteralElement(((ByteLiteralToken)token).getByteValue());
        }
        else if (token instanceof Int16LiteralToken) {
            element = new Int16LiteralElement(((Int16LiteralToken)token).getInt16Value());
        }
        else if (token instanceof Int32LiteralToken) {
            element = new Int32LiteralElement(((Int32LiteralToken)token).getInt32Value());
        }
        else if (token instanceof Int64LiteralToken) {
            element = new Int64LiteralElement(((Int64LiteralToken)token).getInt64Value());
        }
        else if (token instanceof IntegerLiteralToken) {
            var intLiteralToken = (IntegerLiteralToken)token;
            element = new BigIntegerLiteralElement(intLiteralToken.asBigInteger());
        }
        else if (token instanceof StringLiteralToken) {
            element = new StringLiteralElement(((StringLiteralToken)token).getValue());
        }
        else if (token instanceof BooleanLiteralToken) {
            element = new BooleanLiteralElement(((BooleanLiteralToken)token).getValue());
        }
        else if (token instanceof RealLiteralToken) {
            element = new RealLiteralElement(((RealLiteralToken)token).getValue());
        }
        else if (token instanceof NullToken) {
            element = new NullLiteralElement();
        }
        else {
            // A LiteralToken subtype with no branch above ends up here, so adding a literal token
            // type needs a matching branch.
            throw new IllegalStateException("Unknown literal type " + token.getTokenTypeName() + " " + token.getClass().getName());
        }
        // Each literal element takes its start and end locations from the single token it came
        // from.
        element.setStartLocation(token.getStartLocation());
        element.setEndLocation(token.getEndLocation());
        return element;
    }

    /**
     * Used for member keys. Returns a string element that carries the token's locations.
     */
    public StringLiteralElement parseStringLiteral()
            throws UnexpectedTokenException, JSONScannerException, IOException {
        var token = expect(StringLiteralToken.class);
        StringLiteralElement element = new StringLiteralElement(token.getValue());
        element.setStartLocation(token.getStartLocation());
        element.setEndLocation(token.getEndLocation());
        return element;
    }

    /**
     * Checks the current token against the type, where subclasses also match. The scanner advances
     * only on a match; on a mismatch the token stays current and UnexpectedTokenException is
     * thrown.
     */
    protected <T extends Token> T expect(Class<T> tokenType)
            throws JSONScannerException, IOException, UnexpectedTokenException {
        Token token = getToken();
        if (tokenType.isAssignableFrom(token.getClass())) {
            // The token was fetched before advancing, so the matched token is returned, not the
            // one that follows it.
            readToken();
            //noinspection unchecked
            return (T)token;
        } else {
            throw new UnexpectedTokenException(token, tokenType);
        }
    }

    /**
     * Tries the types in the given order and returns the first match after advancing. If none
     * matches, the exception lists every expected type.
     */
    protected Token expect(Class<? extends Token>... tokenTypes)
            throws JSONScannerException, IOException, UnexpectedTokenException {
        Token token = getToken();
        for (var tokenType : tokenTypes) {
            if (tokenType.isAssignableFrom(token.getClass())) {
                readToken();
                return token;
            }
        }
        throw new UnexpectedTokenException(token, tokenTypes);
    }

    /**
     * Optional form of expect: it consumes and returns a matching token, or returns null and
     * leaves the scanner where it was.
     */
    protected <T extends Token> T accept(Class<T> tokenType)
            throws JSONScannerException, IOException {
        Token token = getToken();
        if (tokenType.isAssignableFrom(token.getClass())) {
            readToken();
            //noinspection unchecked
            return (T)token;
        } else {
            return null;
        }
    }

    /**
     * Pure lookahead: it never advances the scanner.
     */
    protected boolean isTokenType(Class<? extends Token> tokenType)
            throws JSONScannerException, IOException {
        return tokenType.isAssignableFrom(getToken().getClass());
    }

    /**
     * Returns true if the current token is an instance of any listed type; like the single-type
     * form, it never advances.
     */
    protected boolean isTokenType(Class<? extends Token>... tokenTypes)
            throws JSONScannerException, IOException {
        for (var tokenType : tokenTypes) {
            if (tokenType.isAssignableFrom(getToken().getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parser treats this as the lookahead token: isTokenType and expect both rely on it
     * staying the same until readToken is called.
     */
    protected Token getToken() throws JSONScannerException, IOException {
        return mScanner.getToken();
    }

    /**
     * Advances the scanner to the next token. Within this class, only expect and accept call it.
     */
    protected void readToken() throws JSONScannerException, IOException {
        mScanner.readToken();
    }

    /**
     * The one scanner shared by every parse method, so a parser instance is tied to a single
     * input.
     */
    private final JSONScanner mScanner;
}
