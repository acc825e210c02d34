package com.drarovan.ramona.path;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.path.scanner.DollarToken;
import com.drarovan.ramona.path.scanner.EOSToken;
import com.drarovan.ramona.path.scanner.HashToken;
import com.drarovan.ramona.path.scanner.IdentifierToken;
import com.drarovan.ramona.path.scanner.Int32LiteralToken;
import com.drarovan.ramona.path.scanner.ModelPathScanner;
import com.drarovan.ramona.path.scanner.ModelPathScannerException;
import com.drarovan.ramona.path.scanner.SlashToken;
import com.drarovan.ramona.path.scanner.Token;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * Recursive descent parser for parsing human-readable model element paths.
 * <p>
 * Recursive Descent Grammar:
 * 
 * <pre>
 * PATH_EOS := PATH END_OF_STREAM
 * PATH := [ PATH_PART ] { "&#47;" PATH_PART } [ "$" ( INT_LITERAL | IDENTIFIER ) ]
 * PATH_PART := ( INT_LITERAL | IDENTIFIER ) [ "#" INT_LITERAL ]
 * </pre>
 * </p>
 */
public class ModelPathParser {
    /**
     * The scanner exposes one current token. The parser peeks with getToken and consumes only
     * through readToken.
     */
    private final ModelPathScanner mScanner;

    /**
     * Parses a model path of the syntax defined for the token stream at the current scanner position.
     * 
     * @param input Token stream starting at the current position.
     * @return The parsed model path.
     * @throws ModelPathParserException if the token stream does not represent a valid model path syntax.
     * @throws ModelPathScannerException if the underlying token stream does not represent a valid token stream.
     * @throws IOException If an I/O error occurs.
     */
    public static ModelPath parsePath(ModelPathScanner input) throws ModelPathParserException, ModelPathScannerException,
            IOException {
        // Parsing starts at the scanner's current token rather than at the start of its input.
        ModelPathParser parser = new ModelPathParser(input);

        // Enter at top level model path
        ModelPath path = parser.parsePath();

        // Require the whole input to be consumed
        parser.expect(EOSToken.class);

        return path;
    }

    /**
     * Parses a model path of the syntax defined at the current scanner position.
     * 
     * @param input Reader from which the path is scanned.
     * @return The parsed model path.
     * @throws ModelPathParserException if the token stream does not represent a valid model path syntax.
     * @throws ModelPathScannerException if the underlying token stream does not represent a valid token stream.
     * @throws IOException If an I/O error occurs.
     */
    public static ModelPath parsePath(Reader input) throws ModelPathParserException, ModelPathScannerException, IOException {
        // For example, "/FileWriter#10/Selection" parses to
        // MemberPathByName(IndexedMemberPathByName(root, "FileWriter", 10), "Selection").
        return parsePath(new ModelPathScanner(input));
    }

    /**
     * Parses a model path of the syntax defined in the provided source string.
     * 
     * @param input The string that a path is parsed from.
     * @return The parsed model path.
     * @throws ModelPathParserException if the token stream does not represent a valid model path syntax.
     * @throws ModelPathScannerException if the underlying token stream does not represent a valid token stream.
     */
    public static ModelPath parsePath(String input) throws ModelPathParserException, ModelPathScannerException {
        try {
            return parsePath(new StringReader(input));
        } catch (IOException e) {
            // A string reader does not perform I/O.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates a new instance of the {@link ModelPathParser} class.
     * 
     * @param scanner Model path scanner token stream from which to parse.
     */
    public ModelPathParser(ModelPathScanner scanner) {
        assert RamonaCoreJavaProject.nick(scanner != null);

        mScanner = scanner;
    }

    /**
     * Parses an arbitrary model path of the syntax defined for the token stream at the current scanner position.
     * 
     * @return The parsed model path.
     * @throws ModelPathParserException if the token stream does not represent a valid model path syntax.
     * @throws ModelPathScannerException if the underlying token stream does not represent a valid token stream.
     * @throws IOException If an I/O error occurs.
     */
    public ModelPath parsePath() throws ModelPathParserException, ModelPathScannerException, IOException {
        // Start at root path
        ModelPath path = RootPath.getInstance();

        // Process path segments
        for (boolean isRootPath = true;; isRootPath = false) {
            // Each pass consumes at most one segment. Empty input returns RootPath. On the first
            // pass only, a segment without a leading slash is accepted, so "FileWriter#10" parses
            // like "/FileWriter#10".
            if (accept(DollarToken.class) != null) {
                // A trailing '$' accesses a one-to-one relationship by ID or name
                Int32LiteralToken idToken = accept(Int32LiteralToken.class);

                // An integer after '$' selects by ID. Anything else must be an identifier, or
                // UnexpectedTokenException is thrown.
                if (idToken != null) {
                    // ID One-to-one
                    path = new OneToOneRelationshipPathByID(path, idToken.getInt32Value());
                } else {
                    // Name One-to-one
                    String relationshipName = expect(IdentifierToken.class).getText();

                    path = new OneToOneRelationshipPathByName(path, relationshipName);
                }

                // '$' always ends the path. End of stream is not checked here, so the static
                // parsePath rejects "/8$3/9" at its EOS check.
                return path;
            } else if (accept(SlashToken.class) != null) {
                // Parse following slashed path segments
                path = parsePathPart(path);
            } else if (isRootPath && !isTokenType(EOSToken.class)) {
                // Parse first path segment without preceding slash.
                path = parsePathPart(path);
            } else {
                // End parsing at non-slash token.
                return path;
            }
        }
    }

    /**
     * Parses a model path part based on the current token.
     * 
     * @param path Base path.
     * @return Model path pointing to element.
     * @throws UnexpectedTokenException if the token stream does not represent a valid model path syntax.
     * @throws ModelPathScannerException if the underlying token stream does not represent a valid token stream.
     * @throws IOException If an I/O error occurs.
     */
    public ModelPath parsePathPart(ModelPath path) throws UnexpectedTokenException, ModelPathScannerException, IOException {
        // An integer token is tried first, so a numeric part such as "8" is always an ID, never a
        // name.
        Token memberIdentifier = accept(Int32LiteralToken.class);

        if (memberIdentifier == null)
            memberIdentifier = expect(IdentifierToken.class);

        // '#' selects the indexed variants, and its index must be an integer literal. The four
        // results are name#i, id#i, name and id.
        if (accept(HashToken.class) != null) {
            // A negative index passes the parser. It trips the constructor assertion, or, with
            // assertions off, fails at lookup as out of range.
            int index = expect(Int32LiteralToken.class).getInt32Value();

            if (memberIdentifier instanceof IdentifierToken) {
                String memberName = ((IdentifierToken) memberIdentifier).getText();

                return new IndexedMemberPathByName(path, memberName, index);
            } else {
                // An ID of 0 parses here but trips the id != 0 assertion in the path constructor.
                int memberId = ((Int32LiteralToken) memberIdentifier).getInt32Value();

                return new IndexedMemberPathByID(path, memberId, index);
            }
        } else {
            if (memberIdentifier instanceof IdentifierToken) {
                String memberName = ((IdentifierToken) memberIdentifier).getText();

                return new MemberPathByName(path, memberName);
            } else {
                int memberId = ((Int32LiteralToken) memberIdentifier).getInt32Value();

                return new MemberPathByID(path, memberId);
            }
        }
    }

    /**
     * Asserts that the current token is of the given type and returns it.
     * 
     * @param <T> Token type being expected.
     * @param tokenType Type of token being expected.
     * @return The parsed token.
     * @throws ModelPathScannerException if the underlying token stream does not represent a valid token stream.
     * @throws IOException If an I/O error occurs.
     * @throws UnexpectedTokenException The current token is not of the expected token type.
     */
    protected <T extends Token> T expect(Class<T> tokenType) throws ModelPathScannerException, IOException,
            UnexpectedTokenException {
        // Retrieve current token
        Token token = getToken();
        T expectedToken;

        // The unchecked cast below is guarded by this test, which also lets subclasses of
        // tokenType match.
        if (!tokenType.isAssignableFrom(token.getClass()))
            throw new UnexpectedTokenException(token, tokenType);

        // Advance to next token
        expectedToken = (T) token;
        // The stream advances only after a match, so on a mismatch the offending token stays
        // current and is the one reported.
        readToken();

        return expectedToken;
    }

    /**
     * Asserts that the current token is of any of the given types and returns it.
     * 
     * @param tokenTypes Token types being expected.
     * @return The parsed token.
     * @throws ModelPathScannerException if the underlying token stream does not represent a valid token stream.
     * @throws IOException If an I/O error occurs.
     * @throws UnexpectedTokenException The current token is none of the expected token types.
     */
    protected Token expect(Class<? extends Token>... tokenTypes) throws ModelPathScannerException, IOException,
            UnexpectedTokenException {
        // Retrieve current token
        Token token = getToken();

        // Types are tried in the given order. The first match wins and consumes exactly one token.
        for (Class<? extends Token> tokenType : tokenTypes) {
            if (!tokenType.isAssignableFrom(token.getClass()))
                continue;

            // Advance to next token
            readToken();

            return token;
        }

        // On no match, nothing is consumed and every expected type is reported.
        throw new UnexpectedTokenException(token, tokenTypes);
    }

    /**
     * Accepts the current token if it is of the given type and returns it.
     * 
     * @param <T> Token type being accepted.
     * @param tokenType Type of token being accepted.
     * @return The parsed token, or {@code null} if the current token is not of the given type.
     * @throws ModelPathScannerException if the underlying token stream does not represent a valid token stream.
     * @throws IOException If an I/O error occurs.
     */
    protected <T extends Token> T accept(Class<T> tokenType) throws ModelPathScannerException, IOException {
        Token token = getToken();
        T expectedToken;

        // Optional token: leave the stream untouched if it doesn't match.
        if (!tokenType.isAssignableFrom(token.getClass()))
            return null;

        // Advance to next token
        expectedToken = (T) token;
        // A successful accept consumes its token, so consecutive accepts test consecutive tokens.
        readToken();

        return expectedToken;
    }

    /**
     * Checks if the current token is of the given type.
     * 
     * @param tokenType Type being checked for.
     * @return Whether the token is of the given type.
     */
    protected boolean isTokenType(Class<? extends Token> tokenType) {
        // This only peeks and never consumes. The first-segment branch uses it to stop at end of
        // stream.
        return tokenType.isAssignableFrom(getToken().getClass());
    }

    /**
     * Checks if the current token is of any of the given types.
     * 
     * @param tokenTypes Types being checked for.
     * @return Whether the token is of any of the given types.
     */
    protected boolean isTokenType(Class<? extends Token>... tokenTypes) {
        for (Class<? extends Token> tokenType : tokenTypes) {
            if (tokenType.isAssignableFrom(getToken().getClass()))
                return true;
        }

        return false;
    }

    /**
     * Gets the current token from the scanner stream.
     * 
     * @return Current token exposed by scanner.
     */
    protected Token getToken() {
        return mScanner.getToken();
    }

    /**
     * Advances to the next token in the stream.
     * 
     * @throws ModelPathScannerException if the next token in the stream does not represent a valid token.
     * @throws IOException If an I/O error occurs.
     */
    protected void readToken() throws ModelPathScannerException, IOException {
        // The next token may be malformed, so this can throw even after the current token matched.
        mScanner.readToken();
    }
}
