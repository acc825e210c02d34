/*
 * Turns a character stream into tokens one at a time, with backtracking for the parser. readToken
 * dispatches on the first character to the string, number, identifier or single-character readers,
 * which consume input through readChar and leave their token in mToken. While any mark is active,
 * each scanned token is appended to mTokens, so restore can rewind to a marked token and later
 * readToken calls replay the record before scanning further. Each mark must be paired with restore
 * or unmark, which pop the latest mark.
 */
package com.drarovan.ramona.expression.scanner;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.RamonaExpressionScannerJavaProject;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedList;
import java.util.List;

public class ExpressionScanner {
	
	/**
	 * Reads the first character and first token up front, so getToken is valid straight after
	 * construction.
	 */
	public ExpressionScanner(final Reader input) throws IOException, ExpressionScannerException {
		mInput = input;
		mChar = input.read();
		mOffset = 0;
		mLine = 1;
		mColumn = 1;
		readToken();
	}
	
	public Token getToken() {
		return mToken;
	}
	
	/**
	 * Example of replay: with a mark active and [a, b, c] recorded, after restore to a, two calls
	 * yield b then c from the list, and a third scans fresh input.
	 */
	public void readToken() throws IOException, ExpressionScannerException {
		// Replay happens only while recording and before the last recorded token; at the last one
		// a new token must be scanned.
		if (mCurrentIndex != -1 && mCurrentIndex < mTokens.size() - 1) {
			assert RamonaExpressionScannerJavaProject.nick(mTokens.get(mCurrentIndex) == mToken);
			mCurrentIndex++;
			mToken = mTokens.get(mCurrentIndex);
			return;
		} //if
		mToken = null;
		skipWhitespace();
		if (mChar == -1) {
			// The end-of-stream token is not recorded here; mark records it when needed
			mToken = new EOSToken(getLocation());
			return;
		} else if (mChar == '"') {
			readString();
		} else if (mChar == '<') {
			// Each two-character operator takes its location before consuming the first character
			// and then looks one character ahead; < followed by anything but = yields
			// LessThanToken without consuming that character.
			final Location startLocation = getLocation();
			readChar();
			if (mChar == '=') {
				readChar();
				mToken = new LessThanEqualsToken(startLocation);
			} else {
				mToken = new LessThanToken(startLocation);
			} //if
		} else if (mChar == '>') {
			final Location startLocation = getLocation();
			readChar();
			if (mChar == '=') {
				readChar();
				mToken = new GreaterThanEqualsToken(startLocation);
			} else {
				mToken = new GreaterThanToken(startLocation);
			} //if
		} else if (mChar == '=') {
			final Location startLocation = getLocation();
			readChar();
			if (mChar == '=') {
				readChar();
				mToken = new EqualsToken(startLocation);
			} else {
				mToken = new AssignToken(startLocation);
			} //if
		} else if (mChar == '!') {
			final Location startLocation = getLocation();
			readChar();
			if (mChar == '=') {
				readChar();
				mToken = new NotEqualsToken(startLocation);
			} else {
				mToken = new ExclamationMarkToken(startLocation);
			} //if
		} else if (mChar == '&') {
			final Location startLocation = getLocation();
			readChar();
			if (mChar == '&') {
				readChar();
				mToken = new BooleanAndToken(startLocation);
			} else {
				mToken = new AndToken(startLocation);
			} //if
		} else if (mChar == '|') {
			final Location startLocation = getLocation();
			readChar();
			if (mChar == '|') {
				readChar();
				mToken = new BooleanOrToken(startLocation);
			} else {
				mToken = new BarToken(startLocation);
			} //if
		} else if (Character.isDigit((char) mChar)) {
			readNumber();
		} else if (Character.isLetter((char) mChar) || mChar == '_') {
			readIdentifierOrKeyword();
		} else {
			readSingleCharToken();
		} //if
		assert RamonaExpressionScannerJavaProject.nick(mToken != null);
		// Outside any mark the record is dropped on every new token, so mTokens grows only while a
		// mark is active.
		if (isMarked()) {
			pushState();
		} else {
			mTokens.clear();
			mCurrentIndex = -1;
		} //if
	}
	
	private void skipWhitespace() throws IOException {
		while (mChar != -1 && Character.isWhitespace(mChar)) {
			readChar();
		} //while
	}
	
	private void readSingleCharToken() throws IOException, UnrecognizedTokenException {
		// An unknown character throws with the current offset and line and is left unconsumed.
		switch (mChar) {
		case '@':
			mToken = new AtToken(getLocation());
			break;
		case '?':
			mToken = new QuestionMarkToken(getLocation());
			break;
		case '+':
			mToken = new PlusToken(getLocation());
			break;
		case '-':
			mToken = new MinusToken(getLocation());
			break;
		case '*':
			mToken = new StarToken(getLocation());
			break;
		case '/':
			mToken = new SlashToken(getLocation());
			break;
		case '.':
			mToken = new DotToken(getLocation());
			break;
		case '(':
			mToken = new OpenParenthesisToken(getLocation());
			break;
		case ')':
			mToken = new CloseParenthesisToken(getLocation());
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
		case ':':
			mToken = new ColonToken(getLocation());
			break;
		case ';':
			mToken = new SemiColonToken(getLocation());
			break;
		case ',':
			mToken = new CommaToken(getLocation());
			break;
		case '#':
			mToken = new HashToken(getLocation());
			break;
		case '$':
			mToken = new DollarToken(getLocation());
			break;
		default:
			throw new UnrecognizedTokenException(mOffset, mLine, (char) mChar);
		} //switch
		readChar();
	}
	
	/**
	 * Keywords are compared case-sensitively, so True becomes an IdentifierToken; only boolean
	 * literals receive the end location, the position just after the word.
	 */
	private void readIdentifierOrKeyword() throws IOException {
		final Location startLocation = getLocation();
		final StringBuilder buffer = new StringBuilder();
		buffer.append((char) mChar);
		readChar();
		while (mChar != -1 && (Character.isLetterOrDigit((char) mChar) || mChar == '_')) {
			buffer.append((char) mChar);
			readChar();
		} //while
		final Location endLocation = getLocation();
		final String identifier = buffer.toString();
		if (identifier.equals(BooleanLiteralToken.TRUE_TEXT)) {
			mToken = new BooleanLiteralToken(startLocation, endLocation, true);
		} else if (identifier.equals(BooleanLiteralToken.FALSE_TEXT)) {
			mToken = new BooleanLiteralToken(startLocation, endLocation, false);
		} else if (identifier.equals(ThisToken.TEXT)) {
			mToken = new ThisToken(startLocation);
		} else if (identifier.equals(CastToken.TEXT)) {
			mToken = new CastToken(startLocation);
		} else if (identifier.equals(ImpliesToken.TEXT)) {
			mToken = new ImpliesToken(startLocation);
		} else if (identifier.equals(IsToken.TEXT)) {
			mToken = new IsToken(startLocation);
		} else if (identifier.equals(NullToken.TEXT)) {
			mToken = new NullToken(startLocation);
		} else if (identifier.equals(VarToken.TEXT)) {
			mToken = new VarToken(startLocation);
		} else {
			mToken = new IdentifierToken(startLocation, identifier);
		} //if
	}
	
	/**
	 * textBuffer keeps the source verbatim with quotes and backslashes while valueBuffer holds
	 * decoded characters: the source "a\tb" gives a 6-character text and the value a, tab, b. Only
	 * \n, \t and \" are accepted escapes.
	 */
	private void readString() throws IOException, UnknownEscapeCharacterException, UnterminatedStringException {
		final Location startLocation = getLocation();
		final StringBuilder textBuffer = new StringBuilder();
		final StringBuilder valueBuffer = new StringBuilder();
		textBuffer.append((char) mChar);
		readChar();
		while (mChar != -1 && mChar != '"') {
			textBuffer.append((char) mChar);
			if (mChar == '\\') {
				readChar();
				textBuffer.append((char) mChar);
				if (mChar == 'n') {
					valueBuffer.append('\n');
				} else if (mChar == 't') {
					valueBuffer.append('\t');
				} else if (mChar == '\"') {
					valueBuffer.append('\"');
				} else if (mChar == -1) {
					throw new UnterminatedStringException(mOffset, mLine);
				} else {
					throw new UnknownEscapeCharacterException(mOffset, mLine, (char) mChar);
				} //if
			} else {
				valueBuffer.append((char) mChar);
			} //if
			readChar();
		} //while
		if (mChar == -1) {
			throw new UnterminatedStringException(mOffset, mLine);
		} //if
		textBuffer.append((char) mChar);
		// The end location is taken at the closing quote, before it is consumed.
		final Location endLocation = getLocation();
		readChar();
		final String value = valueBuffer.toString();
		final String text = textBuffer.toString();
		mToken = new StringLiteralToken(startLocation, endLocation, value, text);
	}
	
	/**
	 * A sign is never part of the number, so -5 scans as MinusToken then 5. With a dot, an f or F
	 * suffix gives a FloatLiteralToken whose text omits the suffix; otherwise a
	 * DoubleLiteralToken. Without a dot, 2147483647 yields Int32LiteralToken and 2147483648 yields
	 * Int64LiteralToken.
	 */
	private void readNumber() throws IOException, UnrecognizedTokenException {
		final Location startLocation = getLocation();
		final StringBuilder buffer = new StringBuilder();
		buffer.append((char) mChar);
		readChar();
		while (mChar != -1 && Character.isDigit((char) mChar)) {
			buffer.append((char) mChar);
			readChar();
		} //while
		if (mChar == '.') {
			buffer.append((char) mChar);
			readChar();
			while (mChar != -1 && Character.isDigit((char) mChar)) {
				buffer.append((char) mChar);
				readChar();
			} //while
			if (mChar == 'f' || mChar == 'F') {
				readChar();
				mToken = new FloatLiteralToken(startLocation, getLocation(), buffer.toString());
			} else {
				mToken = new DoubleLiteralToken(startLocation, getLocation(), buffer.toString());
			} //if
		} else {
			final String text = buffer.toString();
			final Location endLocation = getLocation();
			try {
				final long int64Value = StringUtilities.parseLong(text);
				if (int64Value >= Integer.MIN_VALUE && int64Value <= Integer.MAX_VALUE) {
					mToken = new Int32LiteralToken(startLocation, endLocation, (int) int64Value);
				} else {
					mToken = new Int64LiteralToken(startLocation, endLocation, int64Value);
				} //if
			} catch (final ParseException exception) {
				/* The digits do not fit in a long */
				throw new UnrecognizedTokenException(startLocation.getOffset(), startLocation.getLine(), text.charAt(0));
			} //catch
		} //if
	}
	
	private void readChar() throws IOException {
		mChar = mInput.read();
		if (mPrevCharWasNewLine) {
			mLine++;
			mOffset++;
			mColumn = 1;
		} else if (mChar != -1) {
			mOffset++;
			mColumn++;
		} //if
		mPrevCharWasNewLine = mChar == '\n';
	}

	// State wrt. marked tokens //

	public boolean isMarked() {
		return !mMarkedPositions.isEmpty();
	}

	/**
	 * When nothing is recorded yet, the current token starts mTokens at index 0; nested marks are
	 * pushed at or after the previous one.
	 */
	public void mark() {
		if (mCurrentIndex != -1) {
			// An end-of-stream token read while marked is not yet recorded, so it is added here.
			if (mTokens.get(mCurrentIndex) != mToken) pushState();
			assert RamonaExpressionScannerJavaProject.nick(mCurrentIndex >= 0 && mCurrentIndex < mTokens.size());
			assert RamonaExpressionScannerJavaProject.nick(mMarkedPositions.isEmpty() || mMarkedPositions.get(mMarkedPositions.size()-1).intValue() <= mCurrentIndex);
			mMarkedPositions.add(mCurrentIndex);
		} else {
			assert RamonaExpressionScannerJavaProject.nick(mTokens.isEmpty());
			assert RamonaExpressionScannerJavaProject.nick(mMarkedPositions.isEmpty());
			pushState();
			mMarkedPositions.add(0);
			mCurrentIndex = 0;
		} //if
		assert RamonaExpressionScannerJavaProject.nick(isMarked());
	}

	/**
	 * Tokens after the mark stay recorded, so readToken replays them; the mark is consumed, so
	 * rewinding there again needs a new mark.
	 */
	public void restore() {
		assert RamonaExpressionScannerJavaProject.nick(isMarked());
		final int markedIndex = mMarkedPositions.remove(mMarkedPositions.size() - 1);
		assert RamonaExpressionScannerJavaProject.nick(markedIndex >= 0 && markedIndex < mTokens.size());
		mCurrentIndex = markedIndex;
		mToken = mTokens.get(mCurrentIndex);
	}

	/**
	 * The record is cleared here only when no mark remains and the cursor is on the last recorded
	 * token; otherwise replay continues and readToken clears it at the next freshly scanned token.
	 */
	public void unmark() {
		assert RamonaExpressionScannerJavaProject.nick(isMarked());
		mMarkedPositions.remove(mMarkedPositions.size() - 1);
		if (!isMarked() && mCurrentIndex == mTokens.size() - 1) {
			mTokens.clear();
			mCurrentIndex = -1;
		} //if
	}
	
	/**
	 * Callers must have the cursor on the last recorded token; the append then moves the cursor
	 * onto the new one.
	 */
	private void pushState() {
		assert RamonaExpressionScannerJavaProject.nick(mCurrentIndex == mTokens.size() - 1);
		assert RamonaExpressionScannerJavaProject.nick(mToken != null);
		assert RamonaExpressionScannerJavaProject.nick(mTokens.isEmpty() || mTokens.get(mTokens.size()-1) != mToken);
		assert RamonaExpressionScannerJavaProject.nick(mTokens.isEmpty() || mTokens.get(mTokens.size()-1).getStartLocation().getLine() <= mLine);
		mTokens.add(mToken);
		mCurrentIndex++;
	}
	
	private Location getLocation() {
		return new Location(mLine, mColumn, mOffset);
	}

	// State //

	private final Reader mInput;
	private int mChar;
	/**
	 * The constructor sets this to 0 before any character is counted.
	 */
	private int mOffset = -1;
	private int mLine = 1;
	private int mColumn = 1;
	private boolean mPrevCharWasNewLine;
	private Token mToken;
	
	/**
	 * Tokens recorded since the outermost mark, in scan order.
	 */
	private List<Token> mTokens = new LinkedList<Token>();
	/**
	 * Stack of indices into mTokens, one per active mark.
	 */
	private List<Integer> mMarkedPositions = new LinkedList<Integer>();
	/**
	 * Index of mToken within mTokens, or -1 when nothing is being recorded.
	 */
	private int mCurrentIndex = -1;
	
}

// EOF //
