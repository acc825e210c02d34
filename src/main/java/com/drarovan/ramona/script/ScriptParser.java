/*
 * Extends the expression parser with statements. An instruction is either a brace-delimited block
 * or a single expression, and blocks nest through mutual recursion between parseInstruction and
 * parseBlockInstruction. The parseScript overloads read exactly one instruction, require the end
 * of the stream afterwards, and wrap expression errors in ScriptParseException. A String is
 * wrapped in a StringReader and a Reader in an ExpressionScanner, and both delegate down to the
 * scanner overload.
 */
package com.drarovan.ramona.script;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionException;
import com.drarovan.ramona.expression.parser.ExpressionParser;
import com.drarovan.ramona.expression.parser.ExpressionParserException;
import com.drarovan.ramona.expression.scanner.CloseBraceToken;
import com.drarovan.ramona.expression.scanner.EOSToken;
import com.drarovan.ramona.expression.scanner.ExpressionScanner;
import com.drarovan.ramona.expression.scanner.ExpressionScannerException;
import com.drarovan.ramona.expression.scanner.OpenBraceToken;
import com.drarovan.ramona.expression.scanner.SemiColonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * A parser for the script language.
 *
 */
public class ScriptParser extends ExpressionParser {

    public static Instruction parseScript(final ExpressionScanner input) throws ScriptParseException, IOException {
        final ScriptParser parser = new ScriptParser(input);
        try {
            final Instruction instruction = parser.parseInstruction();
            // Requiring end of stream means two top-level expressions must be wrapped in braces,
            // otherwise the tokens after the first expression make parsing fail.
            parser.expect(EOSToken.class);
            return instruction;
        } catch (final ExpressionException e) {
            throw new ScriptParseException(e);
        }
    }

    public static Instruction parseScript(final Reader input) throws ScriptParseException, IOException {
        try {
            return parseScript(new ExpressionScanner(input));
        } catch (final ExpressionScannerException e) {
            throw new ScriptParseException(e);
        }
    }

    public static Instruction parseScript(final String input) throws ScriptParseException {
        try {
            return parseScript(new StringReader(input));
        } catch (final IOException e) {
            // A StringReader over the given string does not raise IOException here, so this is
            // treated as impossible.
            throw new IllegalStateException(e);
        }
    }

    public ScriptParser(final ExpressionScanner scanner) {
        super(scanner);
    }

    public Instruction parseInstruction() throws ExpressionScannerException, ExpressionParserException, IOException {
        // A single token of lookahead chooses the rule: an opening brace starts a block, anything
        // else is parsed as an expression.
        if (isTokenType(OpenBraceToken.class)) {
            return parseBlockInstruction();
        } else {
            return parseExpressionInstruction();
        }
    }

    public ExpressionInstruction parseExpressionInstruction() throws ExpressionScannerException, ExpressionParserException, IOException {
        final Expression expression = parseExpression();
        return new ExpressionInstruction(expression);
    }

    public BlockInstruction parseBlockInstruction() throws ExpressionScannerException, IOException, ExpressionParserException {
        expect(OpenBraceToken.class);

        final BlockInstruction blockInstruction = new BlockInstruction();
        // Child instructions are parsed until a closing brace is seen, so "{}" yields an empty
        // block.
        while (!isTokenType(CloseBraceToken.class)) {
            final Instruction instruction = parseInstruction();
            blockInstruction.addInstruction(instruction);
            // The separator is optional: "{a; b}" and "{a b}" both parse as two children, and a
            // trailing semicolon before the closing brace is allowed.
            accept(SemiColonToken.class);
        }

        expect(CloseBraceToken.class);
        return blockInstruction;
    }

}
