/*
 * Parses expression text into Expression trees and Type objects by recursive descent over the
 * tokens of an ExpressionScanner. The static entry points wrap a String or Reader in a scanner,
 * run one parse and then require the end-of-stream token, so leftover tokens are an error.
 * Expression parsing starts at the conditional level and descends one method per precedence level,
 * down to primary expressions and their chained member, property, index and call suffixes. All
 * token handling goes through accept, expect and isTokenType, which look one token ahead via the
 * scanner's current token. An instance holds its scanner and a stack of names bound with var, so
 * it serves a single token stream; each use of a bound name is replaced by the bound expression
 * object itself.
 */
package com.drarovan.ramona.expression.parser;

import com.drarovan.projects.RamonaExpressionParserJavaProject;
import com.drarovan.ramona.expression.BooleanAndExpression;
import com.drarovan.ramona.expression.BooleanLiteral;
import com.drarovan.ramona.expression.BooleanOrExpression;
import com.drarovan.ramona.expression.ByteArrayLiteral;
import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.expression.ConditionalExpression;
import com.drarovan.ramona.expression.DivideOperatorExpression;
import com.drarovan.ramona.expression.DoubleArrayLiteral;
import com.drarovan.ramona.expression.DoubleLiteral;
import com.drarovan.ramona.expression.EnumValueByName;
import com.drarovan.ramona.expression.EqualsExpression;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionException;
import com.drarovan.ramona.expression.FloatArrayLiteral;
import com.drarovan.ramona.expression.FloatLiteral;
import com.drarovan.ramona.expression.GreaterThanEqualsExpression;
import com.drarovan.ramona.expression.GreaterThanExpression;
import com.drarovan.ramona.expression.ImpliesExpression;
import com.drarovan.ramona.expression.IndexedMemberAccessByName;
import com.drarovan.ramona.expression.Int32ArrayLiteral;
import com.drarovan.ramona.expression.Int32Literal;
import com.drarovan.ramona.expression.Int64Literal;
import com.drarovan.ramona.expression.IsTypeExpression;
import com.drarovan.ramona.expression.LessThanEqualsExpression;
import com.drarovan.ramona.expression.LessThanExpression;
import com.drarovan.ramona.expression.Literal;
import com.drarovan.ramona.expression.LocalVariableOrMemberAccess;
import com.drarovan.ramona.expression.MemberValueAccessByName;
import com.drarovan.ramona.expression.MinusOperatorExpression;
import com.drarovan.ramona.expression.MultiplyOperatorExpression;
import com.drarovan.ramona.expression.NamedTypeCastExpression;
import com.drarovan.ramona.expression.NotEqualsExpression;
import com.drarovan.ramona.expression.NotExpression;
import com.drarovan.ramona.expression.NullValueExpression;
import com.drarovan.ramona.expression.PlusOperatorExpression;
import com.drarovan.ramona.expression.PropertyAccessByName;
import com.drarovan.ramona.expression.StringLiteral;
import com.drarovan.ramona.expression.ThisObjectExpression;
import com.drarovan.ramona.expression.UnaryMinusExpression;
import com.drarovan.ramona.expression.scanner.AssignToken;
import com.drarovan.ramona.expression.scanner.BooleanAndToken;
import com.drarovan.ramona.expression.scanner.BooleanLiteralToken;
import com.drarovan.ramona.expression.scanner.BooleanOrToken;
import com.drarovan.ramona.expression.scanner.CastToken;
import com.drarovan.ramona.expression.scanner.CloseParenthesisToken;
import com.drarovan.ramona.expression.scanner.CloseSquareBracketToken;
import com.drarovan.ramona.expression.scanner.ColonToken;
import com.drarovan.ramona.expression.scanner.CommaToken;
import com.drarovan.ramona.expression.scanner.DollarToken;
import com.drarovan.ramona.expression.scanner.DotToken;
import com.drarovan.ramona.expression.scanner.DoubleLiteralToken;
import com.drarovan.ramona.expression.scanner.EOSToken;
import com.drarovan.ramona.expression.scanner.EqualsToken;
import com.drarovan.ramona.expression.scanner.ExclamationMarkToken;
import com.drarovan.ramona.expression.scanner.ExpressionScanner;
import com.drarovan.ramona.expression.scanner.ExpressionScannerException;
import com.drarovan.ramona.expression.scanner.FloatLiteralToken;
import com.drarovan.ramona.expression.scanner.GreaterThanEqualsToken;
import com.drarovan.ramona.expression.scanner.GreaterThanToken;
import com.drarovan.ramona.expression.scanner.HashToken;
import com.drarovan.ramona.expression.scanner.IdentifierToken;
import com.drarovan.ramona.expression.scanner.ImpliesToken;
import com.drarovan.ramona.expression.scanner.Int32LiteralToken;
import com.drarovan.ramona.expression.scanner.Int64LiteralToken;
import com.drarovan.ramona.expression.scanner.IsToken;
import com.drarovan.ramona.expression.scanner.LessThanEqualsToken;
import com.drarovan.ramona.expression.scanner.LessThanToken;
import com.drarovan.ramona.expression.scanner.LiteralToken;
import com.drarovan.ramona.expression.scanner.MinusToken;
import com.drarovan.ramona.expression.scanner.NotEqualsToken;
import com.drarovan.ramona.expression.scanner.NullToken;
import com.drarovan.ramona.expression.scanner.OpenParenthesisToken;
import com.drarovan.ramona.expression.scanner.OpenSquareBracketToken;
import com.drarovan.ramona.expression.scanner.PlusToken;
import com.drarovan.ramona.expression.scanner.QuestionMarkToken;
import com.drarovan.ramona.expression.scanner.SemiColonToken;
import com.drarovan.ramona.expression.scanner.SlashToken;
import com.drarovan.ramona.expression.scanner.StarToken;
import com.drarovan.ramona.expression.scanner.StringLiteralToken;
import com.drarovan.ramona.expression.scanner.ThisToken;
import com.drarovan.ramona.expression.scanner.Token;
import com.drarovan.ramona.expression.scanner.VarToken;
import com.drarovan.ramona.type.AnyType;
import com.drarovan.ramona.type.BoolArrayType;
import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.ByteArrayType;
import com.drarovan.ramona.type.ColorType;
import com.drarovan.ramona.type.DoubleArrayType;
import com.drarovan.ramona.type.DoubleType;
import com.drarovan.ramona.type.FloatArrayType;
import com.drarovan.ramona.type.FloatType;
import com.drarovan.ramona.type.Int16ArrayType;
import com.drarovan.ramona.type.Int32ArrayType;
import com.drarovan.ramona.type.Int32Type;
import com.drarovan.ramona.type.Int64ArrayType;
import com.drarovan.ramona.type.Int64Type;
import com.drarovan.ramona.type.ListType;
import com.drarovan.ramona.type.NamedType;
import com.drarovan.ramona.type.NullType;
import com.drarovan.ramona.type.StringArrayType;
import com.drarovan.ramona.type.StringType;
import com.drarovan.ramona.type.Type;
import com.drarovan.ramona.type.UUIDType;
import com.drarovan.ramona.type.VoidType;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parser for expressions.
 */
public class ExpressionParser
{
    /**
     * Builds a fresh parser for each call, so no scope state carries over between inputs. The
     * final expect of EOSToken rejects input with trailing tokens; for example "1 < 2 < 3" stops
     * after "1 < 2" and then fails there.
     */
    public static Expression parseExpression(ExpressionScanner input) throws ExpressionScannerException, ExpressionParserException, IOException
    {
        ExpressionParser parser = new ExpressionParser(input);
        Expression expression = parser.parseExpression();
        parser.expect(EOSToken.class);
        return expression;
    }

    /**
     * Wraps the Reader in a new scanner and delegates to the scanner overload, so the same
     * end-of-stream check applies.
     */
    public static Expression parseExpression(Reader input) throws ExpressionScannerException, ExpressionParserException, IOException
    {
        return parseExpression(new ExpressionScanner(input));
    }

    /**
     * IOException is checked in the Reader overload; this String form rethrows it as an unchecked
     * IllegalStateException so callers need not declare it.
     */
    public static Expression parseExpression(String input) throws ExpressionScannerException, ExpressionParserException
    {
        try
        {
            return parseExpression(new StringReader(input));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same pattern as parseExpression: parse one type, then require end of stream, so "int32 x"
     * fails at "x".
     */
    public static Type parseType(ExpressionScanner input) throws ExpressionScannerException, ExpressionParserException, IOException
    {
        ExpressionParser parser = new ExpressionParser(input);
        Type type = parser.parseType();
        parser.expect(EOSToken.class);
        return type;
    }

    public static Type parseType(Reader input) throws ExpressionScannerException, ExpressionParserException, IOException
    {
        return parseType(new ExpressionScanner(input));
    }

    /**
     * Like the String form of parseExpression, this turns any IOException into an
     * IllegalStateException.
     */
    public static Type parseType(String input) throws ExpressionScannerException, ExpressionParserException
    {
        try
        {
            return parseType(new StringReader(input));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Determines whether an expression is syntactically valid without actually evaluating it.
     */
    public static boolean isSyntacticallyValid(String expressionText)
    {
        // Only an ExpressionException ends in false; an IllegalStateException raised by the String
        // overload still propagates to the caller.
        try
        {
            parseExpression(expressionText);
            return true;
        }
        catch (ExpressionException e)
        {
            return false;
        }
    }

    /**
     * The parser reads its tokens only through this scanner, using getToken to peek and readToken
     * to advance, and it keeps no tokens of its own.
     */
    public ExpressionParser(ExpressionScanner scanner)
    {
        assert RamonaExpressionParserJavaProject.nick(scanner != null);
        mScanner = scanner;
    }

    public ExpressionScanner getScanner()
    {
        return mScanner;
    }

    /**
     * Entry to the precedence chain at its loosest level. Parenthesised groups, call arguments,
     * indices, var bodies and cast operands all come back here.
     */
    public Expression parseExpression() throws IOException, ExpressionScannerException, ExpressionParserException
    {
        return parseExpressionPrecGTE1();
    }

    /**
     * expr-prec-gte1 -&gt; expr-prec-gte2
     *                 | expr-prec-gte2 "?" expr-prec-gte1 ":" expr-prec-gte1
     */
    public Expression parseExpressionPrecGTE1() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // The condition is parsed at the next tighter level, so implication, or and and bind
        // inside it without parentheses.
        Expression d0 = parseExpressionPrecGTE2();
        if(accept(QuestionMarkToken.class) != null)
        {
            // Both branches recurse into this same level, so conditionals nest to the right: "a ?
            // b : c ? d : e" becomes a ? b : (c ? d : e).
            Expression d1 = parseExpressionPrecGTE1();
            expect(ColonToken.class);
            Expression d2 = parseExpressionPrecGTE1();
            d0 = new ConditionalExpression(d0, d1, d2);
        }
        return d0;
    }

    /**
     * expr-prec-gte2 -&gt; expr-prec-gte3 ("-&gt;" expr-prec-gte3)*
     */
    public Expression parseExpressionPrecGTE2() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        Expression d0 = parseExpressionPrecGTE3();
        // The loop folds each new operand onto the tree built so far, so "a -> b -> c" yields ((a
        // -> b) -> c).
        while(isTokenType(ImpliesToken.class))
        {
            readToken();
            Expression d1 = parseExpressionPrecGTE3();
            d0 = new ImpliesExpression(d0, d1);
        }
        return d0;
    }

    /**
     * expr-prec-gte3 -&gt; expr-prec-gte4 ("||" expr-prec-gte4)*
     */
    public Expression parseExpressionPrecGTE3() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        Expression d0 = parseExpressionPrecGTE4();
        // Left-associative like the implication level: "a || b || c" builds ((a || b) || c).
        // Because and is parsed by the tighter level, "a || b && c" becomes a || (b && c).
        while (isTokenType(BooleanOrToken.class))
        {
            readToken();
            Expression d1 = parseExpressionPrecGTE4();
            d0 = new BooleanOrExpression(d0, d1);
        }
        return d0;
    }

    /**
     * expr-prec-gte4 -&gt; expr-prec-gte5
     *                 | expr-prec-gte4 "&&" expr-prec-gte5
     */
    public Expression parseExpressionPrecGTE4() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // The loop makes and left-associative even though the grammar comment states it with left
        // recursion.
        Expression d0 = parseExpressionPrecGTE5();
        while (isTokenType(BooleanAndToken.class))
        {
            readToken();
            Expression d1 = parseExpressionPrecGTE5();
            d0 = new BooleanAndExpression(d0, d1);
        }
        return d0;
    }

    /**
     * expr-prec-gte5 -&gt; expr-prec-gte6
     */
    public Expression parseExpressionPrecGTE5() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // This level and the next two only forward to the following level. They reserve precedence
        // slots without adding operators.
        return parseExpressionPrecGTE6();
    }

    /**
     * expr-prec-gte6 -&gt; expr-prec-gte7
     */
    public Expression parseExpressionPrecGTE6() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        return parseExpressionPrecGTE7();
    }

    /**
     * expr-prec-gte7 -&gt; expr-prec-gte8
     */
    public Expression parseExpressionPrecGTE7() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        return parseExpressionPrecGTE8();
    }

    /**
     * expr-prec-gte8 -&gt; expr-prec-gte9
     *                 | expr-prec-gte9 "==" expr-prec-gte9
     *                 | expr-prec-gte9 "!=" expr-prec-gte9
     */
    public Expression parseExpressionPrecGTE8() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // Accepts at most one equality operator, so equality does not chain. "a < b == c" parses
        // as (a < b) == c, while in "a == b == c" the second "==" is left unconsumed.
        Expression d0 = parseExpressionPrecGTE9();
        if (isTokenType(EqualsToken.class))
        {
            readToken();
            Expression d1 = parseExpressionPrecGTE9();
            d0 = new EqualsExpression(d0, d1);
        }
        else if (isTokenType(NotEqualsToken.class))
        {
            readToken();
            Expression d1 = parseExpressionPrecGTE9();
            d0 = new NotEqualsExpression(d0, d1);
        }
        return d0;
    }

    /**
     * expr-prec-gte9 -&gt; expr-prec-gte10
     *                 | expr-prec-gte10 "&lt;" expr-prec-gte10
     *                 | expr-prec-gte10 "&lt;=" expr-prec-gte10
     *                 | expr-prec-gte10 "&gt;" expr-prec-gte10
     *                 | expr-prec-gte10 "&gt;=" expr-prec-gte10
     *                 | expr-prec-gte10 "is" type
     */
    public Expression parseExpressionPrecGTE9() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // Accepts at most one comparison or "is" test, so comparisons do not chain. The operands
        // come from the additive level, so "a + 1 < b" compares (a + 1) with b.
        Expression d0 = parseExpressionPrecGTE10();
        if (accept(LessThanToken.class) != null)
        {
            Expression d1 = parseExpressionPrecGTE10();
            d0 = new LessThanExpression(d0, d1);
        }
        else if (accept(LessThanEqualsToken.class) != null)
        {
            Expression d1 = parseExpressionPrecGTE10();
            d0 = new LessThanEqualsExpression(d0, d1);
        }
        else if (accept(GreaterThanToken.class) != null)
        {
            Expression d1 = parseExpressionPrecGTE10();
            d0 = new GreaterThanExpression(d0, d1);
        }
        else if (accept(GreaterThanEqualsToken.class) != null)
        {
            Expression d1 = parseExpressionPrecGTE10();
            d0 = new GreaterThanEqualsExpression(d0, d1);
        }
        else if (accept(IsToken.class) != null)
        {
            // The right side of "is" is a type, not an expression: "x is int32[]" gives an
            // IsTypeExpression whose type is Int32ArrayType.
            Type type = parseType();
            d0 = new IsTypeExpression(d0, type);
        }

        return d0;
    }

    /**
     * expr-prec-gte10 -&gt; expr-prec-gte11
     */
    public Expression parseExpressionPrecGTE10() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        return parseExpressionPrecGTE11();
    }

    /**
     * expr-prec-gte11 -&gt; expr-prec-gte12
     *                 | expr-prec-gte12 + expr-prec-gte12
     *                 | expr-prec-gte12 - expr-prec-gte12
     */
    public Expression parseExpressionPrecGTE11() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // Plus and minus share this loop and fold left, so "a - b + c" becomes ((a - b) + c). The
        // loop stops when the current token is neither operator.
        Expression d0 = parseExpressionPrecGTE12();
        for (;;)
        {
            // accept here has the same effect as the isTokenType-then-readToken pair used for
            // minus: the operator token is consumed only when it matches.
            if (accept(PlusToken.class) != null)
            {
                Expression d1 = parseExpressionPrecGTE12();
                d0 = new PlusOperatorExpression(d0, d1);
                continue;
            }
            else if (isTokenType(MinusToken.class))
            {
                readToken();
                Expression d1 = parseExpressionPrecGTE12();
                d0 = new MinusOperatorExpression(d0, d1);
                continue;
            }

            break;
        }

        return d0;
    }

    /**
     * expr-prec-gte12 -&gt; expr-prec-gte13
     *                  | expr-prec-gte13 * expr-prec-gte13
     *                  | expr-prec-gte13 / expr-prec-gte13
     */
    public Expression parseExpressionPrecGTE12() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // Star and slash share one loop and fold left, so "a / b * c" becomes ((a / b) * c).
        // Operands come from the unary level, so unary operators bind tighter than multiplication.
        Expression d0 = parseExpressionPrecGTE13();
        for (;;)
        {
            if (isTokenType(StarToken.class))
            {
                readToken();
                Expression d1 = parseExpressionPrecGTE13();
                d0 = new MultiplyOperatorExpression(d0, d1);
                continue;
            }
            else if (isTokenType(SlashToken.class))
            {
                readToken();
                Expression d1 = parseExpressionPrecGTE13();
                d0 = new DivideOperatorExpression(d0, d1);
                continue;
            }

            break;
        }
        return d0;
    }

    /**
     * expr-prec-gte13 -&gt; "!" expr-prec-gte13
     *                  | "-" expr-prec-gte13
     *                  |  expr-prec-gte14
     */
    public Expression parseExpressionPrecGTE13() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // The prefix operators recurse into this same level, so "!!a" and "- -a" stack. "-a * b"
        // parses as (-a) * b because the multiplicative level calls this method for each operand.
        if(accept(ExclamationMarkToken.class) != null)
        {
            return new NotExpression(parseExpressionPrecGTE13());
        }
        else if(accept(MinusToken.class) != null)
        {
            return new UnaryMinusExpression(parseExpressionPrecGTE13());
        }
        else
        {
            return parseExpressionPrecGTE14();
        }
    }

    /**
     * expr-prec-gte14 -&gt; "(" expr-prec-gte1 ")"
     *                  | literal
     *                  | enum-value-literal
     *                  | "null"
     *                  | "this"
     *                  | "var" identifier "=" expr-prec-gte1 ";" expr-prec-gte1
     *                  | member-value-access
     *                  | "$" identifier
     *                  | type-cast
     *                  | array-literal
     */
    public Expression parseExpressionPrecGTE14() throws IOException, ExpressionScannerException, ExpressionParserException
    {
        Expression d0;

        // The branches are checked in order, and the first one that matches picks the form.
        // Anything unmatched falls through to parseMemberValueAccess, which requires an identifier
        // and reports the unexpected token otherwise.
        if(accept(OpenParenthesisToken.class) != null)
        {
            d0 = parseExpression();
            expect(CloseParenthesisToken.class);
        }
        else if (isTokenType(LiteralToken.class)) {
            d0 = parseLiteral();
        }
        else if (isTokenType(HashToken.class)) {
            d0 = parseEnumValueLiteral();
        }
        else if (isTokenType(CastToken.class)) {
            d0 = parseTypeCast();
        }
        else if (accept(NullToken.class) != null) {
            d0 = new NullValueExpression();
        }
        else if (accept(ThisToken.class) != null) {
            d0 = new ThisObjectExpression();
        }
        else if (accept(VarToken.class) != null) {
            // Form is "var name = value ; body". The value is parsed before the name is pushed, so
            // the name is not in scope inside its own value.
            String variableName = expect(IdentifierToken.class).getText();
            expect(AssignToken.class);
            Expression variableExpression = parseExpression();
            expect(SemiColonToken.class);
            // While the body is parsed, every identifier equal to variableName resolves to
            // variableExpression itself through findLocallyScopedVariableWithName. The pop after
            // the body ends the binding, so later text in the enclosing expression no longer sees
            // it.
            mScopedVariables.push(new ScopedVariable(variableName, variableExpression));
            d0 = parseExpression();
            mScopedVariables.pop();
        }
        else if (accept(DollarToken.class) != null) {
            // A leading "$name" is shorthand for a property access on the current object, the same
            // as "this$name".
            String memberName = expect(IdentifierToken.class).getText();
            d0 = new PropertyAccessByName(new ThisObjectExpression(), memberName);
        }
        else if (isIdentifier("byte")) {
            d0 = parseByteArrayLiteral();
        }
        else if (isIdentifier("int32")) {
            d0 = parseInt32ArrayLiteral();
        }
        else if (isIdentifier("float")) {
            d0 = parseFloatArrayLiteral();
        }
        else if (isIdentifier("double")) {
            d0 = parseDoubleArrayLiteral();
        }
        else {
            // A bare identifier arrives here with no parent and becomes a
            // LocalVariableOrMemberAccess or a var-bound expression. Index brackets are accepted
            // only after a dot.
            d0 = parseMemberValueAccess(null);
        }

        // Handle chained member and property access.
        for(;;)
        {
            // Suffixes apply to whatever primary came before, including parenthesised groups and
            // literals. "a.b[0].c()" builds LocalVariableOrMemberAccess a, then
            // IndexedMemberAccessByName(a, b, 0), then a CallExpression on
            // MemberValueAccessByName(..., c).
            if ( accept(DotToken.class) != null)
            {
                d0 = parseMemberValueAccess(d0);
            }
            else if ( accept(DollarToken.class) != null)
            {
                // "$" after an expression reads one identifier as a property access. Unlike the
                // dot form, it takes no index or call suffix.
                d0 = parsePropertyAccess(d0);
            }
            else
            {
                break;
            }
        }
        return d0;
    }

    /**
     * Binds a var name to its already-parsed value expression. The same Expression object is
     * returned for every use of the name, so the tree shares that node rather than holding copies.
     */
    private static class ScopedVariable {
        ScopedVariable(String name, Expression expression) {
            mName = name;
            mExpression = expression;
            // The bound expression is marked as locally scoped when the binding is created, before
            // any use of the name is parsed.
            expression.setIsLocallyScoped(true);
        }

        public String getName() {
            return mName;
        }

        public Expression getExpression() {
            return mExpression;
        }

        final String mName;
        final Expression mExpression;
    }

    /**
     * Searches from the top of the stack down, so an inner var shadows an outer one of the same
     * name: in "var x = 1; var x = 2; x" the x resolves to 2. Returns null when the stack is empty
     * or holds no match.
     */
    private ScopedVariable findLocallyScopedVariableWithName(String name) {
        for (int i = mScopedVariables.size() - 1; i >= 0; --i) {
            ScopedVariable variable = mScopedVariables.get(i);
            if (name.equals(variable.getName())) {
                return variable;
            }
        }
        return null;
    }

    private Expression parseMemberValueAccess(Expression parentExpression) throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // The identifier is consumed first in every case, and the scope check below uses its text.
        String memberName = expect(IdentifierToken.class).getText();

        // A var-bound name returns right away, so no index or call suffix is parsed here. Any
        // following dot or "$" is still handled by the caller's chaining loop.
        ScopedVariable locallyScopedVariable = findLocallyScopedVariableWithName(memberName);
        if (null != locallyScopedVariable)
            return locallyScopedVariable.getExpression();

        Expression result;

        if (parentExpression == null)
        {
            result = new LocalVariableOrMemberAccess(memberName);
        }
        else
        {
            // An index is recognised only right after a member name that has a parent, as in
            // "a.b[i]". The index is a full expression, so "a.b[i + 1]" works.
            if(accept(OpenSquareBracketToken.class) != null)
            {
                Expression indexExpression = parseExpression();
                expect(CloseSquareBracketToken.class);

                result = new IndexedMemberAccessByName(parentExpression, memberName, indexExpression);
            }
            else
            {
                result = new MemberValueAccessByName(parentExpression, memberName);
            }
        }

        // Calls can repeat, so "f()(1)" wraps the first CallExpression in a second one. Each pass
        // consumes one parenthesised argument list.
        for(;;)
        {
            if (accept(OpenParenthesisToken.class) != null)
            {
                // An empty list is caught first so that "f()" does not try to parse ")" as an
                // argument.
                if (accept(CloseParenthesisToken.class) != null)
                {
                    result = new CallExpression(result, Collections.emptyList());
                }
                else
                {
                    List<Expression> arguments = new ArrayList<>();
                    // Arguments are parsed and then followed by either ")" or a comma: "f(1, 2)"
                    // reads 1, finds no ")", expects the comma, reads 2 and closes. A trailing
                    // comma, as in "f(1,)", fails when the next argument finds ")" where it needs
                    // an identifier or literal.
                    for (;;)
                    {
                        Expression argument = parseExpression();
                        arguments.add(argument);
                        if (accept(CloseParenthesisToken.class) != null)
                        {
                            result = new CallExpression(result, arguments);
                            break;
                        }
                        expect(CommaToken.class);
                    }
                }
            }
            else
            {
                break;
            }
        }

        assert RamonaExpressionParserJavaProject.nick(result != null);
        return result;
    }

    private PropertyAccessByName parsePropertyAccess(Expression parentExpression) throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // Only a single identifier follows "$". The result is a plain property access, with no
        // index or call handling.
        Token memberIdentifier = expect(IdentifierToken.class);
        return new PropertyAccessByName(parentExpression, memberIdentifier.getText());
    }

    /**
     * type-cast -&gt; cast "(" identifier ["." identifier] "," expr-prec-gte1 ")"
     */
    public NamedTypeCastExpression parseTypeCast() throws IOException, ExpressionScannerException, ExpressionParserException {
        // Expects "cast ( name , expression )". The name may have one dot, so "cast(a.B, x)" gives
        // the name "a.B". A second dot fails because a comma is expected next.
        expect(CastToken.class);
        expect(OpenParenthesisToken.class);
        String name = expect(IdentifierToken.class).getText();
        if (accept(DotToken.class) != null)
        {
            name = name + "." + expect(IdentifierToken.class).getText();
        }
        expect(CommaToken.class);
        Expression expression = parseExpression();
        expect(CloseParenthesisToken.class);
        return new NamedTypeCastExpression(name, expression);
    }

    /**
     * type -&gt; "null"
     *       | identifier
     *       | identifier "[" "]"
     *       | "list" "&lt;" type "&gt;"
     *       | identifier "." identifier
     */
    public Type parseType() throws UnexpectedTokenException, ExpressionScannerException, IOException
    {
        // "null" is checked before the identifier, because it arrives as a NullToken and not as an
        // IdentifierToken.
        if (accept(NullToken.class) != null) {
            return NullType.getInstance();
        }
        IdentifierToken identifierToken = expect(IdentifierToken.class);
        String name = identifierToken.getText();
        // Built-in names are matched exactly. For bool, int32, int64, double, float and string an
        // optional "[]" chooses the array type, while byte and int16 exist here only in array form
        // and require the brackets.
        if (name.equals("bool"))
        {
            if (accept(OpenSquareBracketToken.class) != null)
            {
                expect(CloseSquareBracketToken.class);
                return BoolArrayType.getInstance();
            }
            else
            {
                return BoolType.getInstance();
            }
        }
        else if (name.equals("byte"))
        {
            expect(OpenSquareBracketToken.class);
            expect(CloseSquareBracketToken.class);
            return ByteArrayType.getInstance();
        }
        else if (name.equals("int16"))
        {
            expect(OpenSquareBracketToken.class);
            expect(CloseSquareBracketToken.class);
            return Int16ArrayType.getInstance();
        }
        else if (name.equals("int32"))
        {
            if (accept(OpenSquareBracketToken.class) != null)
            {
                expect(CloseSquareBracketToken.class);
                return Int32ArrayType.getInstance();
            }
            else
            {
                return Int32Type.getInstance();
            }
        }
        else if (name.equals("int64"))
        {
            if (accept(OpenSquareBracketToken.class) != null)
            {
                expect(CloseSquareBracketToken.class);
                return Int64ArrayType.getInstance();
            }
            else
            {
                return Int64Type.getInstance();
            }
        }
        else if (name.equals("double"))
        {
            if (accept(OpenSquareBracketToken.class) != null)
            {
                expect(CloseSquareBracketToken.class);
                return DoubleArrayType.getInstance();
            }
            else
            {
                return DoubleType.getInstance();
            }
        }
        else if (name.equals("float"))
        {
            if (accept(OpenSquareBracketToken.class) != null)
            {
                expect(CloseSquareBracketToken.class);
                return FloatArrayType.getInstance();
            }
            else
            {
                return FloatType.getInstance();
            }
        }
        else if (name.equals("string"))
        {
            if (accept(OpenSquareBracketToken.class) != null)
            {
                expect(CloseSquareBracketToken.class);
                return StringArrayType.getInstance();
            }
            else
            {
                return StringType.getInstance();
            }
        }
        else if (name.equals("void"))
        {
            return VoidType.getInstance();
        }
        else if (name.equals("uuid"))
        {
            return UUIDType.getInstance();
        }
        else if (name.equals("color"))
        {
            return ColorType.getInstance();
        }
        else if (name.equals("list"))
        {
            // The item type is parsed recursively, so "list<list<int32>>" nests, as long as the
            // scanner yields two separate greater-than tokens at the end.
            expect(LessThanToken.class);
            Type itemType = parseType();
            expect(GreaterThanToken.class);
            return new ListType(itemType);
        }
        else if (name.equals("any"))
        {
            return AnyType.getInstance();
        }
        else
        {
            // Any other identifier becomes a NamedType, optionally qualified by one dot:
            // "ns.Shape" gives the name "ns.Shape". Built-in names never reach this branch.
            StringBuilder stringBuilder = new StringBuilder(name);
            if (accept(DotToken.class) != null)
            {
                stringBuilder.append('.');
                identifierToken = expect(IdentifierToken.class);
                stringBuilder.append(identifierToken.getText());
            }
            return new NamedType(stringBuilder.toString());
        }
    }

    public Literal<?> parseLiteral() throws IOException, ExpressionScannerException, ExpressionParserException
    {
        // Consumes any literal token and then selects the node by its concrete token class.
        LiteralToken literalToken = expect(LiteralToken.class);
        if(literalToken instanceof BooleanLiteralToken)
        {
            // Boolean literals reuse the shared TRUE and FALSE instances instead of allocating a
            // new node.
            return ((BooleanLiteralToken) literalToken).getValue() ? BooleanLiteral.TRUE : BooleanLiteral.FALSE;
        }
        else if(literalToken instanceof DoubleLiteralToken)
        {
            return new DoubleLiteral( ((DoubleLiteralToken) literalToken).getValue() );
        }
        else if(literalToken instanceof FloatLiteralToken)
        {
            return new FloatLiteral( ((FloatLiteralToken) literalToken).getValue() );
        }
        else if(literalToken instanceof Int32LiteralToken)
        {
            return new Int32Literal( ((Int32LiteralToken) literalToken).getInt32Value() );
        }
        else if(literalToken instanceof Int64LiteralToken)
        {
            return new Int64Literal( ((Int64LiteralToken) literalToken).getInt64Value() );
        }
        else if(literalToken instanceof StringLiteralToken)
        {
            return new StringLiteral( ((StringLiteralToken) literalToken).getValue() );
        }
        else
        {
            // Reached only if the scanner yields a LiteralToken subclass not listed above. This is
            // a programming error, so it is not reported as a parse error.
            throw new IllegalStateException("Unknown literal token type: " + literalToken.getClass().getName());
        }
    }

    /**
     * Elements are Int32 literal tokens with no separators between them, as in "byte[1 2 3]";
     * "byte[]" gives an empty array. Each value is narrowed by a byte cast, so 300 becomes 44 and
     * 200 becomes -56.
     */
    public ByteArrayLiteral parseByteArrayLiteral() throws UnexpectedTokenException, ExpressionScannerException, IOException
    {
        List<Byte> values = new ArrayList<>(10);
        expectIdentifier("byte");
        expect(OpenSquareBracketToken.class);
        // The loop peeks for the closing bracket and stops before it. A comma or any other
        // non-Int32 token throws from expect.
        while (!isTokenType(CloseSquareBracketToken.class))
        {
            Int32LiteralToken literalToken = expect(Int32LiteralToken.class);
            values.add((byte) literalToken.getInt32Value());
        }
        expect(CloseSquareBracketToken.class);
        // The boxed list is copied into a primitive array because ByteArrayLiteral takes byte[].
        byte[] valuesArray = new byte[values.size()];
        for (int i = 0; i < valuesArray.length; ++i)
        {
            valuesArray[i] = values.get(i);
        }
        return new ByteArrayLiteral(valuesArray);
    }

    /**
     * Same shape as the byte form, without narrowing: "int32[1 2 3]" gives {1, 2, 3}, elements are
     * separated by whitespace only, and an empty pair of brackets gives an empty array.
     */
    public Int32ArrayLiteral parseInt32ArrayLiteral() throws UnexpectedTokenException, ExpressionScannerException, IOException
    {
        List<Integer> values = new ArrayList<>(10);
        expectIdentifier("int32");
        expect(OpenSquareBracketToken.class);
        while (!isTokenType(CloseSquareBracketToken.class))
        {
            Int32LiteralToken literalToken = expect(Int32LiteralToken.class);
            values.add(literalToken.getInt32Value());
        }
        expect(CloseSquareBracketToken.class);
        int[] valuesArray = new int[values.size()];
        for (int i = 0; i < valuesArray.length; ++i)
        {
            valuesArray[i] = values.get(i);
        }
        return new Int32ArrayLiteral(valuesArray);
    }

    /**
     * Elements must be DoubleLiteralToken values. An Int32 token such as a plain "1" is rejected,
     * because expect matches the token class exactly as the scanner produced it.
     */
    public DoubleArrayLiteral parseDoubleArrayLiteral() throws UnexpectedTokenException, ExpressionScannerException, IOException
    {
        List<Double> values = new ArrayList<>(10);
        expectIdentifier("double");
        expect(OpenSquareBracketToken.class);
        while (!isTokenType(CloseSquareBracketToken.class))
        {
            DoubleLiteralToken literalToken = expect(DoubleLiteralToken.class);
            values.add(literalToken.getValue());
        }
        expect(CloseSquareBracketToken.class);
        double[] valueArray = new double[values.size()];
        for (int i = 0; i < valueArray.length; ++i)
        {
            valueArray[i] = values.get(i);
        }
        return new DoubleArrayLiteral(valueArray);
    }

    /**
     * Elements must be FloatLiteralToken values, and they are collected and unboxed the same way
     * as in the other array literals.
     */
    public FloatArrayLiteral parseFloatArrayLiteral() throws UnexpectedTokenException, ExpressionScannerException, IOException
    {
        List<Float> values = new ArrayList<>(10);
        expectIdentifier("float");
        expect(OpenSquareBracketToken.class);
        while (!isTokenType(CloseSquareBracketToken.class))
        {
            FloatLiteralToken literalToken = expect(FloatLiteralToken.class);
            values.add(literalToken.getValue());
        }
        expect(CloseSquareBracketToken.class);
        float[] valueArray = new float[values.size()];
        for (int i = 0; i < valueArray.length; ++i)
        {
            valueArray[i] = values.get(i);
        }
        return new FloatArrayLiteral(valueArray);
    }

    public Expression parseEnumValueLiteral() throws ExpressionScannerException, ExpressionParserException, IOException
    {
        // Expects "#" and then exactly three dotted identifiers. "#a.b.c" splits into the enum
        // name "a.b" and the value name "c"; two parts or four parts fail at the next expected
        // token.
        expect(HashToken.class);
        StringBuilder stringBuilder = new StringBuilder();
        IdentifierToken identifierToken = expect(IdentifierToken.class);
        stringBuilder.append(identifierToken.getText());
        expect(DotToken.class);
        stringBuilder.append('.');
        stringBuilder.append(expect(IdentifierToken.class).getText());
        String enumName = stringBuilder.toString();
        expect(DotToken.class);
        String valueName = expect(IdentifierToken.class).getText();
        return new EnumValueByName(enumName, valueName);
    }

    /**
     * Matches with isAssignableFrom, so a subclass token satisfies a supertype: asking for
     * LiteralToken accepts an Int32LiteralToken. On a match the token is consumed and returned.
     * Otherwise nothing is consumed and the exception names both the token found and the type
     * wanted.
     */
    protected <T extends Token> T expect(Class<T> tokenType) throws ExpressionScannerException, IOException, UnexpectedTokenException
    {
        Token token = getToken();
        if(tokenType.isAssignableFrom(token.getClass()))
        {
            readToken();
            //noinspection unchecked
            return (T) token;
        }
        else
        {
            throw new UnexpectedTokenException(token, tokenType);
        }
    }

    /**
     * A one-class call resolves to the generic overload above, because Java prefers non-varargs
     * methods, so this form serves calls that pass several alternatives. The first class that
     * matches wins.
     */
    @SuppressWarnings("unchecked")
    protected Token expect(Class<? extends Token> ...tokenTypes) throws ExpressionScannerException, IOException, UnexpectedTokenException
    {
        Token token = getToken();
        for(Class<? extends Token> tokenType : tokenTypes)
        {
            if (tokenType.isAssignableFrom(token.getClass()))
            {
                readToken();
                return token;
            }
        }
        throw new UnexpectedTokenException(token, tokenTypes);
    }

    /**
     * The text test uses endsWith rather than equals. The token is consumed only on success, and
     * the failure reports IdentifierToken as the expected type.
     */
    protected IdentifierToken expectIdentifier(String text) throws ExpressionScannerException, IOException, UnexpectedTokenException
    {
        Token token = getToken();
        if (token instanceof IdentifierToken)
        {
            IdentifierToken identifierToken = (IdentifierToken)token;
            if (identifierToken.getText().endsWith(text))
            {
                readToken();
                return identifierToken;
            }
        }
        throw new UnexpectedTokenException(token, IdentifierToken.class);
    }

    /**
     * The non-throwing form of expect: it consumes and returns the token on a match, and returns
     * null otherwise, leaving the position unchanged. Callers branch on the null check.
     */
    protected <T extends Token> T accept(Class<T> tokenType) throws ExpressionScannerException, IOException
    {
        Token token = getToken();
        if(tokenType.isAssignableFrom(token.getClass()))
        {
            readToken();
            //noinspection unchecked
            return (T) token;
        }
        else
        {
            return null;
        }
    }

    /**
     * Optional counterpart of expectIdentifier, using the same endsWith test. It returns null
     * without advancing when the token does not match.
     */
    protected IdentifierToken acceptIdentifier(String text) throws ExpressionScannerException, IOException
    {
        Token token = getToken();
        if (token instanceof IdentifierToken)
        {
            IdentifierToken identifierToken = (IdentifierToken)token;
            if (identifierToken.getText().endsWith(text))
            {
                readToken();
                return (IdentifierToken)token;
            }
        }
        return null;
    }

    /**
     * Peeks only and never consumes. Callers that branch on it must call readToken or expect
     * themselves to move past the token.
     */
    protected boolean isTokenType(Class<? extends Token> tokenType)
    {
        return tokenType.isAssignableFrom(getToken().getClass());
    }

    /**
     * A one-argument call binds to the non-varargs overload above. This form returns true if any
     * listed class matches the current token.
     */
    @SuppressWarnings("unchecked")
    protected boolean isTokenType(Class<? extends Token> ... tokenTypes)
    {
        Token token = getToken();
        for(Class<? extends Token> tokenType : tokenTypes)
        {
            if(tokenType.isAssignableFrom(token.getClass()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike expectIdentifier, this uses exact equality, so deciding whether a primary is an array
     * literal needs the full name "byte", "int32", "float" or "double".
     */
    protected boolean isIdentifier(String text)
    {
        Token token = getToken();
        if (token instanceof IdentifierToken)
        {
            IdentifierToken identifierToken = (IdentifierToken)token;
            if (identifierToken.getText().equals(text))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the scanner's current token without advancing. Every peek in the parser goes through
     * here, giving one token of lookahead.
     */
    protected Token getToken()
    {
        return mScanner.getToken();
    }

    /**
     * Advances the scanner by one token. Scanner and IO errors surface from here and from the
     * peek-then-consume helpers that call it.
     */
    protected void readToken() throws ExpressionScannerException, IOException
    {
        mScanner.readToken();
    }

    /**
     * Stack of active var bindings, pushed and popped around each var body. It is searched
     * top-down so that inner bindings shadow outer ones.
     */
    private final ObjectArrayList<ScopedVariable> mScopedVariables = new ObjectArrayList<>();
    /**
     * Set once in the constructor and shared by every parse method on this instance.
     */
    private final ExpressionScanner mScanner;
}
