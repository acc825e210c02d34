package com.drarovan.ramona.path.scanner;

import static com.drarovan.projects.RamonaPathScannerJavaProject.nick;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

import java.io.IOException;
import java.io.Reader;
import java.util.LinkedList;
import java.util.List;

/** Used to read a model path {@link Token token by token}. */
public class ModelPathScanner {
   /** Constructs a scanner for a given input reader. Immediately reads the first token. */
   public ModelPathScanner(Reader input) throws IOException, ModelPathScannerException {
      mInput = input;
      // The first readChar already advances offset and column, so the counters are reset
      // afterwards to put the first character at offset 0, column 1.
      readChar();
      mOffset = 0;
      mLine = 1;
      mColumn = 1;
      readToken();
   }
   
   /** Returns the current token.
    * @return The current token or null. */
   public Token getToken() {
      return mToken;
   }
   
   /** Reads the next token in the model path. */
   public void readToken() throws IOException, ModelPathScannerException {
      // Look in buffered tokens.
      if (mCurrentIndex != -1 && mCurrentIndex < mTokens.size() - 1) {
         // Read buffered token.
         assert nick(mTokens.get(mCurrentIndex) == mToken);
         // While replaying after restore, tokens come from the buffer. Only the last buffered
         // token falls through to a fresh read.
         mCurrentIndex++;
         mToken = mTokens.get(mCurrentIndex);
         return;
      }
      
      // Read the next token.
      mToken = null;
      skipWhitespace();
      // End of input returns before the buffering step, so EOS is not buffered here.
      if (mChar == -1) {
         // The end-of-sequence token is not buffered here; mark buffers it when needed.
         mToken = new EOSToken(getLocation());
         return;
      }
      else if (Character.isDigit((char)mChar)) readNumber();
      else if (Character.isLetter((char)mChar) || mChar == '_') readIdentifier();
      else readSingleCharToken();
      assert nick(mToken != null);
      
      // If the scanner is marked, push the token to the buffer. Otherwise, reset it.
      if (isMarked()) pushState();
      else {
         // With no mark left, nothing can be restored, so the buffer is dropped.
         mTokens.clear();
         mCurrentIndex = -1;
      }
   }
   
   private void skipWhitespace() throws IOException {
      while (mChar != -1 && Character.isWhitespace(mChar))
         readChar();
   }

   private void readSingleCharToken() throws IOException, UnrecognizedTokenException {
      switch (mChar) {
      case '#': mToken = new HashToken(getLocation()); break;
      case '$': mToken = new DollarToken(getLocation()); break;
      case '/': mToken = new SlashToken(getLocation()); break;
      default:
         // Any other character, for example '.', fails here and is not consumed.
         throw new UnrecognizedTokenException(mOffset, mLine, (char)mChar);
      }
      // The character is consumed after the token is built, so its location points at that
      // character.
      readChar();
   }

   private void readIdentifier() throws IOException {
      // The location is taken before reading on, so it points at the first character.
      final Location startLocation = getLocation();
      final StringBuilder buffer = new StringBuilder();
      buffer.append((char)mChar);
      readChar();
      while (mChar != -1 && (Character.isLetterOrDigit((char)mChar) || (mChar == '_'))) {
         buffer.append((char)mChar);
         readChar();
      }
      final String identifier = buffer.toString();
      mToken = new IdentifierToken(startLocation, identifier);
   }
   
   private void readNumber() throws IOException, UnrecognizedTokenException {
      final Location startLocation = getLocation();
      final StringBuilder buffer = new StringBuilder();
      buffer.append((char)mChar);
      readChar();
      while (mChar != -1 && Character.isDigit((char)mChar)) {
         buffer.append((char)mChar);
         readChar();
      }
      final String text = buffer.toString();
      final Location endLocation = getLocation();
      try {
         final long int64Value = StringUtilities.parseLong(text);
         // Digits only, so there is no sign. Values up to 2147483647 become Int32 tokens and
         // "2147483648" becomes Int64.
         if (int64Value >= Integer.MIN_VALUE && int64Value <= Integer.MAX_VALUE)
            mToken = new Int32LiteralToken(startLocation, endLocation, (int)int64Value);
         else
            mToken = new Int64LiteralToken(startLocation, endLocation, int64Value);
      } catch (ParseException e) {
         // The digits do not fit in a long, or are not ones the parser accepts.
         throw new UnrecognizedTokenException(startLocation.getOffset(), startLocation.getLine(), text.charAt(0));
      }
   }
   
   private void readChar() throws IOException {
      mChar = mInput.read();
      // The line advance waits for the character after '\n', so '\n' itself stays on its own line.
      // At end of input, offset and column stop advancing.
      if (mPrevCharWasNewLine) {
         mLine++;
         mOffset++;
         mColumn = 1;
      } else if (mChar != -1) {
         mOffset++;
         mColumn++;
      }
      mPrevCharWasNewLine = (mChar == '\n');
   }
   
   /** @return True if the scanner is marked. */
   public boolean isMarked() {
      return !mMarkedPositions.isEmpty();
   }
   
   /** Marks the scanner so that it can be restored via {@link #restore()} at a later time.
    * May be called multiple times. Each call to mark must be balanced with a call to
    * {@link #unmark()} or {@link #restore()}.
    */
   public void mark() {
      // Already buffering: the current index is recorded. Marks must never decrease, so they nest.
      if (mCurrentIndex != -1) {
         // An end-of-sequence token read while marked is not yet buffered, so it is added here.
         if (mTokens.get(mCurrentIndex) != mToken) pushState();
         assert nick(mCurrentIndex >= 0 && mCurrentIndex < mTokens.size());
         assert nick(mMarkedPositions.isEmpty() || mMarkedPositions.get(mMarkedPositions.size() - 1) <= mCurrentIndex);
         mMarkedPositions.add(mCurrentIndex);
      } else {
         assert nick(mTokens.isEmpty());
         assert nick(mMarkedPositions.isEmpty());
         // On the first mark, the current token becomes buffer entry 0 so restore can return to
         // it.
         pushState();
         mMarkedPositions.add(0);
         mCurrentIndex = 0; 
      }
      assert nick(isMarked());
   }
   
   /** Restores the scanner to its previously {@link #mark() marked} state. */
   public void restore() {
      assert nick(isMarked());
      // Marks are popped last-in first-out. The buffer is kept so its tokens are replayed.
      final int markedIndex = mMarkedPositions.remove(mMarkedPositions.size() - 1);
      assert nick(markedIndex >= 0 && markedIndex < mTokens.size());
      mCurrentIndex = markedIndex;
      mToken = mTokens.get(mCurrentIndex);
   }
   
   /** Resumes the last mark without restoring the scanner to its previous state.
    * This call must be balanced by a call to mark.
    * @see #mark()
    */
   public void unmark() {
      assert nick(isMarked());
      mMarkedPositions.remove(mMarkedPositions.size() - 1);
      // The buffer is dropped only when the outermost mark is released at the newest token.
      // Otherwise the remaining tokens are still replayed first.
      if (!isMarked() && mCurrentIndex == mTokens.size() - 1) {
         mTokens.clear();
         mCurrentIndex = -1;
      }
   }
   
   private void pushState() {
      // Only the token just read may be appended, and the index always tracks the end of the
      // buffer.
      assert nick(mCurrentIndex == mTokens.size() - 1);
      assert nick(mToken != null);
      assert nick(mTokens.isEmpty() || mTokens.get(mTokens.size() - 1) != mToken);
      assert nick(mTokens.isEmpty() || mTokens.get(mTokens.size() - 1).getStartLocation().getLine() <= mLine);
      mTokens.add(mToken);
      mCurrentIndex++;
   }
   
   private Location getLocation() {
      return new Location(mLine, mColumn, mOffset);
   }
   
   private final Reader mInput;
   private int mChar;
   private int mOffset = -1;
   private int mLine = 1;
   private int mColumn = 1;
   private boolean mPrevCharWasNewLine;
   private Token mToken;
   private List<Token> mTokens = new LinkedList<Token>();
   private List<Integer> mMarkedPositions = new LinkedList<Integer>();
   private int mCurrentIndex = -1;
}
