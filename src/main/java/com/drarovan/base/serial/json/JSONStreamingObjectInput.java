/*
 * Reads a serialized object graph back from JSON by pulling tokens from a JSONScanner, one
 * ObjectInput call at a time. Each reader peeks at the current token with getToken and consumes it
 * with readToken, mostly through expect, which throws on any other token kind, and accept, which
 * consumes only on a match. Callers must follow the nesting the JSON has: list, object, map and
 * relative-reference begins push a Scope that the matching end pops, and lists also track whether
 * a comma is due before the next item. The two type probes look ahead by marking the scanner. For
 * objects and references they restore it, so the dedicated reader sees the opening brace again.
 * Tagged values made of a type key plus a data key are unwrapped in place, which leaves their
 * closing brace unread; the array, color and map readers expect that brace.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.color.Color;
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
import com.drarovan.base.json.scanner.JSONScanner;
import com.drarovan.base.json.scanner.JSONScannerException;
import com.drarovan.base.json.scanner.NullToken;
import com.drarovan.base.json.scanner.NumericLiteralToken;
import com.drarovan.base.json.scanner.OpenBraceToken;
import com.drarovan.base.json.scanner.OpenSquareBracketToken;
import com.drarovan.base.json.scanner.RealLiteralToken;
import com.drarovan.base.json.scanner.StringLiteralToken;
import com.drarovan.base.json.scanner.Token;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseSerialJsonProject;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Stack;
import java.util.UUID;

/**
 * Keeps no buffered values of its own. All position lives in the scanner, and the two stacks plus
 * mIsEndOfMap only describe the nesting around that position.
 */
public class JSONStreamingObjectInput implements ObjectInput {
   /**
    * Requires a non-null scanner, which only the assertion checks. NONE is pushed as the bottom
    * scope so that readObjectEnd can still peek at an enclosing scope when a top-level object
    * ends.
    */
   public JSONStreamingObjectInput(final JSONScanner scanner) {
      assert BaseSerialJsonProject.nick(scanner != null);

      mScanner = scanner;
      mScopeStack.push(Scope.NONE);
   }

   /**
    * Wraps the reader in a new JSONScanner that starts at the reader's current position.
    */
   public JSONStreamingObjectInput(final Reader input) {
      this(new JSONScanner(input));
   }

   /**
    * Returns false. The identifier readers here accept a name, a numeric id or both in the same
    * text either way.
    */
   @Override
   public boolean shouldUseIdsInsteadOfNames() {
      return false;
   }

   @Override
   public void close() throws IOException {
      mScanner.close();
   }

   /**
    * Only peeks. A closing bracket is left in place for readObjectListEnd to consume, so this can
    * be checked before each readObjectListItemType.
    */
   @Override
   public boolean isEndOfObjectList() throws IOException, SerializationException {
      return getToken() instanceof CloseSquareBracketToken;
   }

   @Override
   public boolean readBoolean() throws IOException, SerializationException {
      final BooleanLiteralToken token = expect(BooleanLiteralToken.class);
      return token.getValue();
   }

   @Override
   public byte readByte() throws IOException, SerializationException {
      final ByteLiteralToken integerLiteralToken = expect(ByteLiteralToken.class);
      return integerLiteralToken.getByteValue();
   }

   /**
    * Accepts any token assignable to NumericLiteralToken and narrows its value to float. This is a
    * wider check than readDouble's, which demands a RealLiteralToken.
    */
   @Override
   public float readFloat() throws IOException, SerializationException {
      final NumericLiteralToken token = expect(NumericLiteralToken.class);
      return token.getValue().floatValue();
   }

   @Override
   public double readDouble() throws IOException, SerializationException {
      final RealLiteralToken token = expect(RealLiteralToken.class);
      return token.getValue().doubleValue();
   }

   @Override
   public short readInt16() throws IOException, SerializationException {
      final Int16LiteralToken integerLiteralToken = expect(Int16LiteralToken.class);
      return integerLiteralToken.getInt16Value();
   }

   @Override
   public int readInt32() throws IOException, SerializationException {
      final Int32LiteralToken integerLiteralToken = expect(Int32LiteralToken.class);
      return integerLiteralToken.getInt32Value();
   }

   @Override
   public long readInt64() throws IOException, SerializationException {
      final Int64LiteralToken integerLiteralToken = expect(Int64LiteralToken.class);
      return integerLiteralToken.getInt64Value();
   }

   /**
    * Each begin pushes one entry on both stacks. The true entry records that no comma is due
    * before the first item.
    */
   @Override
   public void readObjectListBegin() throws IOException, SerializationException {
      expect(OpenSquareBracketToken.class);

      mScopeStack.push(Scope.LIST);
      mIsFirstItemStack.push(true);
   }

   /**
    * Pops both stacks, so it must pair with readObjectListBegin. The bracket is matched before
    * popping, so a wrong token throws with the stacks unchanged.
    */
   @Override
   public void readObjectListEnd() throws IOException, SerializationException {
      expect(CloseSquareBracketToken.class);

      mScopeStack.pop();
      mIsFirstItemStack.pop();
   }

   /**
    * Consumes the separating comma for every item except the first, then classifies the next token
    * without consuming a string or object item.
    */
   @Override
   public TypeIdentifier readObjectListItemType() throws IOException, SerializationException {
      assert BaseSerialJsonProject.nick(mScopeStack.peek() == Scope.LIST);

      // The first-item flag is replaced by false rather than kept, so the next call in the same
      // list expects a comma. Example: in [a, b] the first call sees true and reads no comma; the
      // second call sees false and consumes the comma before b.
      final boolean isFirstItem = mIsFirstItemStack.peek();
      if (isFirstItem) {
         mIsFirstItemStack.pop();
         mIsFirstItemStack.push(false);
      }
      else {
         expect(CommaToken.class);
      }

      // Peeked, not consumed, so a string item is still current for readString.
      final Token token = getToken();

      // After a brace, the key that follows decides the kind of item. The scanner is then restored
      // to the mark, so the item's reader starts at the brace again. Any other key falls through
      // to the exception. Strings are left unread for the caller; a null is read here.
      if (token instanceof OpenBraceToken) {
         mark();

         readToken();

         // A brace followed by a non-string token throws UnexpectedTokenException here, not the
         // list exception below.
         final StringLiteralToken identifierToken = expect(StringLiteralToken.class);

         final String identifier = identifierToken.getValue();
         if (identifier.equals(JSONSerializationConstants.CLASS_ATTRIBUTE_NAME)) {
            mScanner.restore();
            return TypeIdentifier.OBJECT;
         }
         else if (identifier.equals(JSONSerializationConstants.OBJECT_REFERENCE_NAME)) {
            mScanner.restore();
            return TypeIdentifier.OBJECT_REFERENCE;
         }
         else if (identifier.equals(JSONSerializationConstants.EXTERNAL_OBJECT_REFERENCE_NAME)) {
            mScanner.restore();
            return TypeIdentifier.EXTERNAL_OBJECT_REFERENCE;
         }
         else if (identifier.equals(JSONSerializationConstants.RELATIVE_REFERENCE_NAME)) {
            mScanner.restore();
            return TypeIdentifier.RELATIVE_REFERENCE;
         }
      }
      else if (token instanceof StringLiteralToken) {
         return TypeIdentifier.STRING;
      }
      else if (token instanceof NullToken) {
         readToken();
         return TypeIdentifier.NULL_OBJECT;
      }

      // Also reached for numbers, booleans, brackets and any other token kind not handled above.
      throw new InvalidItemFoundInObjectListException(token);
   }

   /**
    * Reads the wrapper header up to and including the brace that opens the data object, so the
    * first property or that object's closing brace is current on return. The header must be the
    * class key, an optional object-id entry, then the data key, in that order and separated by
    * commas.
    */
   @Override
   public ClassIdentifier readObjectBegin() throws IOException, SerializationException {
      mScopeStack.push(Scope.OBJECT);

      expect(OpenBraceToken.class);

      expectIdentifier(JSONSerializationConstants.CLASS_ATTRIBUTE_NAME);
      expect(ColonToken.class);
      final StringLiteralToken classIdentifierToken = expect(StringLiteralToken.class);
      final String text = classIdentifierToken.getValue();

      // The class is given as a numeric id, a plain name or "name(id)"
      final int classID;
      final String className;
      // A leading digit means the whole text is an id: "42" gives id 42 and a null name.
      if (text.length() > 0 && Character.isDigit(text.charAt(0))) {
         className = null;
         try {
            classID = StringUtilities.parseInt(text);
         }
         catch (final ParseException exception) {
            throw new InvalidClassIdentifierException();
         }
      }
      else {
         // Without a parenthesis the whole text is the name and the id is 0. With one, the name is
         // the text before it, and the id is the text between it and the last character, which is
         // dropped as the closing parenthesis: "Point(12)" gives "Point" and 12.
         final int idStart = text.indexOf('(');
         if (idStart == -1) {
            className = text;
            classID = 0;
         }
         else {
            className = text.substring(0, idStart);
            try {
               classID = StringUtilities.parseInt(text.substring(idStart + 1, text.length() - 1));
            }
            catch (final ParseException exception) {
               throw new InvalidClassIdentifierException();
            }
         }
      }

      // The text must yield a nonzero id or a non-empty name. An empty string reaches here as name
      // "" with id 0 and is rejected, as is "0"; "(5)" passes with an empty name and id 5.
      if (classID == 0 && (className == null || className.isEmpty())) {
         throw new InvalidClassIdentifierException();
      }

      expect(CommaToken.class);

      // The object-id entry is optional. When present, its integer is consumed but not returned,
      // and a comma must follow before the data key.
      final StringLiteralToken objectIDStringToken = acceptIdentifier(JSONSerializationConstants.OBJECT_ID_NAME);
      if (objectIDStringToken != null) {
         expect(ColonToken.class);
         expect(Int32LiteralToken.class);
         expect(CommaToken.class);
      }

      expectIdentifier(JSONSerializationConstants.DATA_ATTRIBUTE_NAME);
      expect(ColonToken.class);
      expect(OpenBraceToken.class);

      return new ClassIdentifier(classID, className);
   }

   /**
    * Consumes two braces: the first closes the data object and the second closes the wrapper that
    * readObjectBegin opened.
    */
   @Override
   public void readObjectEnd() throws IOException, SerializationException {
      // Popping first lets the peek below see the scope that encloses this object rather than its
      // own OBJECT entry.
      mScopeStack.pop();

      expect(CloseBraceToken.class);
      expect(CloseBraceToken.class);

      // Inside a map this object was an entry value, so the comma after it is consumed here and
      // mIsEndOfMap records whether the map's closing brace comes next. Example: in {"a": {...},
      // "b": {...}} the comma after the first value is consumed and the flag stays false; after
      // the second value it becomes true. Objects inside lists leave their comma for
      // readObjectListItemType.
      if (mScopeStack.peek() == Scope.MAP) {
         if (getToken() instanceof CommaToken) {
            readToken();
         }

         mIsEndOfMap = getToken() instanceof CloseBraceToken;
      }
   }

   /**
    * Peeks for the brace that closes the data object; readObjectEnd consumes it.
    */
   @Override
   public boolean isEndOfObject() throws ScannerException, IOException {
      return getToken() instanceof CloseBraceToken;
   }

   /**
    * Reads a key and its colon, leaving the value current for readPropertyValueType. The key text
    * is split into a name and an id the same way as class text in readObjectBegin. The same empty
    * case is rejected, here with InvalidPropertyIdentifierException, after the colon has already
    * been consumed.
    */
   @Override
   public PropertyIdentifier readPropertyBegin() throws IOException, SerializationException {
      final StringLiteralToken nameToken = expect(StringLiteralToken.class);
      final String text = nameToken.getValue();
      expect(ColonToken.class);

      final int id;
      final String name;
      if (text.length() > 0 && Character.isDigit(text.charAt(0))) {
         name = null;
         try {
            id = StringUtilities.parseInt(text);
         }
         catch (final ParseException exception) {
            throw new InvalidPropertyIdentifierException();
         }
      }
      else {
         final int idStart = text.indexOf('(');
         if (idStart == -1) {
            name = text;
            id = 0;
         }
         else {
            name = text.substring(0, idStart);
            try {
               id = StringUtilities.parseInt(text.substring(idStart + 1, text.length() - 1));
            }
            catch (final ParseException exception) {
               throw new InvalidPropertyIdentifierException();
            }
         }
      }

      if (id == 0 && (name == null || name.isEmpty())) {
         throw new InvalidPropertyIdentifierException();
      }

      // The argument order is name then id, the reverse of the ClassIdentifier constructor call in
      // readObjectBegin.
      return new PropertyIdentifier(name, id);
   }

   /**
    * The comma after a value is optional. With or without it, the next key is a string literal
    * that readPropertyBegin accepts, and a comma just before the closing brace is consumed too.
    */
   @Override
   public void readPropertyEnd() throws IOException, SerializationException {
      if (getToken() instanceof CommaToken) {
         readToken();
      }
   }

   @Override
   public String readString() throws IOException, SerializationException {
      final StringLiteralToken stringLiteralToken = expect(StringLiteralToken.class);
      return stringLiteralToken.getValue();
   }

   /**
    * Reads the whole reference object, a single key holding a 32-bit id, including its closing
    * brace.
    */
   @Override
   public int readObjectReference() throws IOException, SerializationException {
      expect(OpenBraceToken.class);
      expectIdentifier(JSONSerializationConstants.OBJECT_REFERENCE_NAME);
      expect(ColonToken.class);
      final Int32LiteralToken objectIdToken = expect(Int32LiteralToken.class);
      expect(CloseBraceToken.class);
      return objectIdToken.getInt32Value();
   }

   /**
    * Reads up to the colon after the from key inside the nested object and returns the id there.
    * It returns 0 when the next token is not a 32-bit integer literal, and that token then stays
    * current. readRelativeReferenceEnd asserts the scope pushed here.
    */
   @Override
   public int readRelativeReferenceBegin() throws IOException, SerializationException {
      mScopeStack.push(Scope.RELATIVE_REFERENCE);

      expect(OpenBraceToken.class);
      expectIdentifier(JSONSerializationConstants.RELATIVE_REFERENCE_NAME);
      expect(ColonToken.class);
      expect(OpenBraceToken.class);
      expectIdentifier(JSONSerializationConstants.RELATIVE_REFERENCE_FROM_NAME);
      expect(ColonToken.class);
      final Int32LiteralToken objectIDToken = accept(Int32LiteralToken.class);
      if (objectIDToken != null) {
         return objectIDToken.getInt32Value();
      }
      return 0;
   }

   /**
    * Continues right after the from value: a comma, the path key and its string, then the braces
    * of the nested object and the outer object. The scope is popped only after every token has
    * matched.
    */
   @Override
   public String readRelativeReferenceEnd() throws IOException, SerializationException {
      assert BaseSerialJsonProject.nick(mScopeStack.peek() == Scope.RELATIVE_REFERENCE);

      expect(CommaToken.class);
      expectIdentifier(JSONSerializationConstants.RELATIVE_REFERENCE_PATH_NAME);
      expect(ColonToken.class);

      final String relativeRef = expect(StringLiteralToken.class).getValue();

      expect(CloseBraceToken.class);
      expect(CloseBraceToken.class);

      mScopeStack.pop();

      return relativeRef;
   }

   /**
    * Reads a one-key object whose value is a string, including its closing brace.
    */
   @Override
   public String readExternalObjectReference() throws IOException, SerializationException {
      expect(OpenBraceToken.class);
      expectIdentifier(JSONSerializationConstants.EXTERNAL_OBJECT_REFERENCE_NAME);
      expect(ColonToken.class);
      final String externalReference = readString();
      expect(CloseBraceToken.class);

      return externalReference;
   }

   /**
    * The text is parsed by StringUtilities.parseUUID. A parse failure becomes InvalidUUIDException
    * carrying the text.
    */
   @Override
   public UUID readUUID() throws IOException, SerializationException {
      final String text = readString();
      try {
         return StringUtilities.parseUUID(text);
      }
      catch (final ParseException exception) {
         throw new InvalidUUIDException(text);
      }
   }

   /**
    * Classifies the value after a property colon. The mark is set before peeking, so a restore
    * returns to the opening brace and the object or reference reader starts from there. The other
    * successful paths drop the mark with unmark and keep the current position.
    */
   @Override
   public TypeIdentifier readPropertyValueType() throws IOException, SerializationException {
      mark();

      final Token token = getToken();

      // A brace starts an object, one of three reference kinds, or a typed wrapper; the first key
      // tells them apart.
      if (token instanceof OpenBraceToken) {
         readToken();

         final StringLiteralToken identifierToken = expect(StringLiteralToken.class);

         final String identifier = identifierToken.getValue();
         if (identifier.equals(JSONSerializationConstants.CLASS_ATTRIBUTE_NAME)) {
            mScanner.restore();
            return TypeIdentifier.OBJECT;
         }
         else if (identifier.equals(JSONSerializationConstants.OBJECT_REFERENCE_NAME)) {
            mScanner.restore();
            return TypeIdentifier.OBJECT_REFERENCE;
         }
         else if (identifier.equals(JSONSerializationConstants.RELATIVE_REFERENCE_NAME)) {
            mScanner.restore();
            return TypeIdentifier.RELATIVE_REFERENCE;
         }
         else if (identifier.equals(JSONSerializationConstants.EXTERNAL_OBJECT_REFERENCE_NAME)) {
            mScanner.restore();
            return TypeIdentifier.EXTERNAL_OBJECT_REFERENCE;
         }
         else if (identifier.equals(JSONSerializationConstants.TYPE_ATTRIBUTE_NAME)) {
            expect(ColonToken.class);
            final StringLiteralToken typeNameToken = expect(StringLiteralToken.class);
            final String typeName = typeNameToken.getValue();
            // TypeIdentifier.get maps the name; a null result means the name is unknown, and the
            // exception reports the name token.
            final TypeIdentifier typeIdentifier = TypeIdentifier.get(typeName);
            if (typeIdentifier == null) {
               throw new UnknownTypeIdentifierException(typeNameToken);
            }

            expect(CommaToken.class);
            expectIdentifier(JSONSerializationConstants.DATA_ATTRIBUTE_NAME);
            expect(ColonToken.class);

            mScanner.unmark();
            return typeIdentifier;
         }
         else {
            throw new UnexpectedIdentifierException(identifierToken);
         }
      }
      else if (token instanceof OpenSquareBracketToken) {
         mScanner.unmark();
         return TypeIdentifier.OBJECT_LIST;
      }
      else if (token instanceof BooleanLiteralToken) {
         mScanner.unmark();
         return TypeIdentifier.BOOL;
      }
      else if (token instanceof ByteLiteralToken) {
         mScanner.unmark();
         return TypeIdentifier.BYTE;
      }
      else if (token instanceof Int16LiteralToken) {
         mScanner.unmark();
         return TypeIdentifier.INT16;
      }
      else if (token instanceof Int32LiteralToken) {
         mScanner.unmark();
         return TypeIdentifier.INT32;
      }
      else if (token instanceof Int64LiteralToken) {
         mScanner.unmark();
         return TypeIdentifier.INT64;
      }
      else if (token instanceof RealLiteralToken) {
         mScanner.unmark();
         return TypeIdentifier.DOUBLE;
      }
      else if (token instanceof StringLiteralToken) {
         mScanner.unmark();
         return TypeIdentifier.STRING;
      }
      else if (token instanceof NullToken) {
         mScanner.unmark();
         readToken();
         return TypeIdentifier.NULL_OBJECT;
      }

      throw new UnexpectedTokenException(token);
   }

   /**
    * Reads elements until the closing bracket, then one more closing brace, which is the end of
    * the typed wrapper that readPropertyValueType entered. An empty list gives a zero-length
    * array. Each comma is consumed only if present, so commas between elements are optional.
    */
   @Override
   public boolean[] readBoolArray() throws IOException, SerializationException {
      expect(OpenSquareBracketToken.class);
      final ArrayList<Boolean> values = new ArrayList<Boolean>();
      while (!(getToken() instanceof CloseSquareBracketToken)) {
         final BooleanLiteralToken valueToken = expect(BooleanLiteralToken.class);
         final boolean value = valueToken.getValue();
         values.add(value);
         if (getToken() instanceof CommaToken) {
            readToken();
         }
      }
      expect(CloseSquareBracketToken.class);
      expect(CloseBraceToken.class);

      // The boxed values are copied one by one into a primitive array of the final size.
      final boolean[] valuesArray = new boolean[values.size()];
      for (int i = 0; i < values.size(); ++i) {
         valuesArray[i] = values.get(i);
      }
      return valuesArray;
   }

   /**
    * Same element loop and trailing brace as readBoolArray, with each element required to be a
    * byte literal.
    */
   @Override
   public byte[] readByteArray() throws IOException, SerializationException {
      expect(OpenSquareBracketToken.class);
      final ArrayList<Byte> values = new ArrayList<Byte>();
      while (!(getToken() instanceof CloseSquareBracketToken)) {
         final ByteLiteralToken valueToken = expect(ByteLiteralToken.class);
         final byte value = valueToken.getByteValue();
         values.add(value);
         if (getToken() instanceof CommaToken) {
            readToken();
         }
      }
      expect(CloseSquareBracketToken.class);
      expect(CloseBraceToken.class);

      final byte[] valuesArray = new byte[values.size()];
      for (int i = 0; i < values.size(); ++i) {
         valuesArray[i] = values.get(i);
      }
      return valuesArray;
   }

   /**
    * Same loop as readBoolArray, with each element required to be a 16-bit literal.
    */
   @Override
   public short[] readInt16Array() throws IOException, SerializationException {
      expect(OpenSquareBracketToken.class);
      final ArrayList<Short> values = new ArrayList<Short>();
      while (!(getToken() instanceof CloseSquareBracketToken)) {
         final Int16LiteralToken valueToken = expect(Int16LiteralToken.class);
         final short value = valueToken.getInt16Value();
         values.add(value);
         if (getToken() instanceof CommaToken) {
            readToken();
         }
      }
      expect(CloseSquareBracketToken.class);
      expect(CloseBraceToken.class);

      final short[] valuesArray = new short[values.size()];
      for (int i = 0; i < values.size(); ++i) {
         valuesArray[i] = values.get(i);
      }
      return valuesArray;
   }

   /**
    * Same loop as readBoolArray, with each element required to be a 32-bit literal.
    */
   @Override
   public int[] readInt32Array() throws IOException, SerializationException {
      expect(OpenSquareBracketToken.class);
      final ArrayList<Integer> values = new ArrayList<Integer>();
      while (!(getToken() instanceof CloseSquareBracketToken)) {
         final Int32LiteralToken valueToken = expect(Int32LiteralToken.class);
         final int value = valueToken.getInt32Value();
         values.add(value);
         if (getToken() instanceof CommaToken) {
            readToken();
         }
      }
      expect(CloseSquareBracketToken.class);
      expect(CloseBraceToken.class);

      final int[] valuesArray = new int[values.size()];
      for (int i = 0; i < values.size(); ++i) {
         valuesArray[i] = values.get(i);
      }
      return valuesArray;
   }

   /**
    * Same loop as readBoolArray, with each element required to be a 64-bit literal.
    */
   @Override
   public long[] readInt64Array() throws IOException, SerializationException {
      expect(OpenSquareBracketToken.class);
      final ArrayList<Long> values = new ArrayList<Long>();
      while (!(getToken() instanceof CloseSquareBracketToken)) {
         final Int64LiteralToken valueToken = expect(Int64LiteralToken.class);
         final long value = valueToken.getInt64Value();
         values.add(value);
         if (getToken() instanceof CommaToken) {
            readToken();
         }
      }
      expect(CloseSquareBracketToken.class);
      expect(CloseBraceToken.class);

      final long[] valuesArray = new long[values.size()];
      for (int i = 0; i < values.size(); ++i) {
         valuesArray[i] = values.get(i);
      }
      return valuesArray;
   }

   /**
    * Like readFloat, each element only has to be assignable to NumericLiteralToken, and its float
    * value is taken.
    */
   @Override
   public float[] readFloatArray() throws IOException, SerializationException {
      expect(OpenSquareBracketToken.class);
      final ArrayList<Float> values = new ArrayList<Float>();
      while (!(getToken() instanceof CloseSquareBracketToken)) {
         final NumericLiteralToken valueToken = expect(NumericLiteralToken.class);
         final float value = valueToken.getFloatValue();
         values.add(value);
         if (getToken() instanceof CommaToken) {
            readToken();
         }
      }
      expect(CloseSquareBracketToken.class);
      expect(CloseBraceToken.class);

      final float[] valuesArray = new float[values.size()];
      for (int i = 0; i < values.size(); ++i) {
         valuesArray[i] = values.get(i);
      }
      return valuesArray;
   }

   /**
    * Unlike readDouble, each element only has to be a NumericLiteralToken rather than a
    * RealLiteralToken.
    */
   @Override
   public double[] readDoubleArray() throws IOException, SerializationException {
      expect(OpenSquareBracketToken.class);
      final ArrayList<Double> values = new ArrayList<Double>();
      while (!(getToken() instanceof CloseSquareBracketToken)) {
         final NumericLiteralToken valueToken = expect(NumericLiteralToken.class);
         final double value = valueToken.getDoubleValue();
         values.add(value);
         if (getToken() instanceof CommaToken) {
            readToken();
         }
      }
      expect(CloseSquareBracketToken.class);
      expect(CloseBraceToken.class);

      final double[] valuesArray = new double[values.size()];
      for (int i = 0; i < values.size(); ++i) {
         valuesArray[i] = values.get(i);
      }
      return valuesArray;
   }

   /**
    * Builds the result directly with toArray, since strings need no unboxing.
    */
   @Override
   public String[] readStringArray() throws IOException, SerializationException {
      expect(OpenSquareBracketToken.class);
      final ArrayList<String> values = new ArrayList<String>();
      while (!(getToken() instanceof CloseSquareBracketToken)) {
         final StringLiteralToken valueToken = expect(StringLiteralToken.class);
         final String value = valueToken.getValue();
         values.add(value);
         if (getToken() instanceof CommaToken) {
            readToken();
         }
      }
      expect(CloseSquareBracketToken.class);
      expect(CloseBraceToken.class);

      return values.toArray(new String[values.size()]);
   }

   /**
    * Reads three or four real literals, each checked by expectFloat to lie in [0, 1], then the
    * wrapper's closing brace. Alpha defaults to 1.0 when no comma follows blue: [0.5, 0.25, 1.0]
    * gives alpha 1.0, while [0.5, 0.25, 1.0, 0.5] gives alpha 0.5.
    */
   @Override
   public Color readColor() throws IOException, SerializationException {
      expect(OpenSquareBracketToken.class);
      final float red = expectFloat(0.0f, 1.0f);
      expect(CommaToken.class);
      final float green = expectFloat(0.0f, 1.0f);
      expect(CommaToken.class);
      final float blue = expectFloat(0.0f, 1.0f);
      // accept consumes the comma only when one is present, so its result also serves as the test
      // for a fourth component.
      final boolean hasAlpha = accept(CommaToken.class) != null;
      final float alpha = hasAlpha ? expectFloat(0.0f, 1.0f) : 1.0f;
      expect(CloseSquareBracketToken.class);
      expect(CloseBraceToken.class);

      return new Color(red, green, blue, alpha);
   }

   /**
    * Returns the flag without reading a token. It reflects the last map begin or the last object
    * end directly inside a map, and one field serves every nesting level.
    */
   @Override
   public boolean isEndOfMap() {
      return mIsEndOfMap;
   }

   /**
    * An empty map is detected here by peeking right after the brace. After that, only
    * readObjectEnd updates the flag, once after each object value.
    */
   @Override
   public void readStringToObjectMapBegin() throws IOException, SerializationException {
      expect(OpenBraceToken.class);
      mIsEndOfMap = getToken() instanceof CloseBraceToken;

      mScopeStack.push(Scope.MAP);
   }

   /**
    * Consumes the map's own closing brace and the brace of the enclosing wrapper, then pops MAP.
    */
   @Override
   public void readStringToObjectMapEnd() throws IOException, SerializationException {
      assert BaseSerialJsonProject.nick(mScopeStack.peek() == Scope.MAP);

      expect(CloseBraceToken.class);
      expect(CloseBraceToken.class);

      mScopeStack.pop();
   }

   /**
    * Reads an entry key and its colon, leaving the value current.
    */
   @Override
   public String readStringToObjectMapKey() throws IOException, SerializationException {
      final StringLiteralToken stringLiteralToken = expect(StringLiteralToken.class);
      final String key = stringLiteralToken.getValue();
      expect(ColonToken.class);
      return key;
   }

   /**
    * Peeks, checks, then advances, and returns the token that was current before advancing. End of
    * stream becomes EOFException before the type test. A token not assignable to the requested
    * class throws UnexpectedTokenException and leaves the position unchanged.
    */
   private <T extends Token> T expect(final Class<T> tokenType) throws SerializationException, IOException {
      final Token token = getToken();
      if (token instanceof EOSToken) {
         throw new EOFException();
      }
      if (!tokenType.isAssignableFrom(token.getClass())) {
         throw new UnexpectedTokenException(token);
      }

      readToken();

      // The unchecked cast matches the isAssignableFrom test above.
      return (T) token;
   }

   /**
    * Requires a string literal equal to text by String.equals, case included. The exception
    * carries the mismatching token.
    */
   private StringLiteralToken expectIdentifier(final String text) throws IOException, SerializationException {
      final StringLiteralToken identifierToken = expect(StringLiteralToken.class);
      final String identifier = identifierToken.getValue();
      if (!identifier.equals(text)) {
         throw new UnexpectedIdentifierException(identifierToken);
      }

      return identifierToken;
   }

   /**
    * Requires a RealLiteralToken whose float value lies within [min, max], with both bounds
    * included; 1.5 against [0, 1] throws ValueOutOfRangeException.
    */
   private float expectFloat(final float min, final float max) throws SerializationException, IOException {
      final RealLiteralToken valueToken = expect(RealLiteralToken.class);
      final float value = valueToken.getFloatValue();
      if (value < min || value > max) {
         throw new ValueOutOfRangeException(valueToken, value, min, max);
      }

      return value;
   }

   /**
    * Optional form of expect: on a match it advances and returns the token; otherwise it returns
    * null and reads nothing. End of stream simply fails to match.
    */
   private <T extends Token> T accept(final Class<T> tokenType) throws SerializationException, IOException {
      final Token token = getToken();
      if (tokenType.isAssignableFrom(token.getClass())) {
         readToken();
         return (T) token;
      }

      return null;
   }

   /**
    * Consumes the current token only when it is a string literal equal to text; otherwise it
    * returns null without moving.
    */
   private StringLiteralToken acceptIdentifier(final String text) throws IOException, SerializationException {
      final Token token = getToken();
      if (token instanceof StringLiteralToken && ((StringLiteralToken) token).getValue().equals(text)) {
         readToken();
         return (StringLiteralToken) token;
      }

      return null;
   }

   /**
    * This method, getToken and mark convert JSONScannerException to ScannerException so callers
    * see one exception family. restore and unmark are called on the scanner directly.
    */
   private void readToken() throws IOException, ScannerException {
      try {
         mScanner.readToken();
      }
      catch (final JSONScannerException exception) {
         throw new ScannerException(exception);
      }
   }

   /**
    * Returns the current token. The code here relies on this not advancing and pairs it with
    * readToken to consume.
    */
   private Token getToken() throws IOException, ScannerException {
      try {
         return mScanner.getToken();
      }
      catch (final JSONScannerException exception) {
         throw new ScannerException(exception);
      }
   }

   /**
    * Records the position for a later restore or unmark, as used by the two type probes.
    */
   private void mark() throws IOException, ScannerException {
      try {
         mScanner.mark();
      }
      catch (final JSONScannerException exception) {
         throw new ScannerException(exception);
      }
   }

   /**
    * Peeks compare only against LIST, MAP and RELATIVE_REFERENCE. The other entries keep pushes
    * and pops matched, so a peek after a pop sees the enclosing level, and NONE sits at the bottom
    * from construction.
    */
   private enum Scope {
      NONE,
      OBJECT,
      LIST,
      MAP,
      RELATIVE_REFERENCE
   }

   private final JSONScanner mScanner;
   private final Stack<Scope> mScopeStack = new Stack<Scope>();
   /**
    * Set at map begin and after an object that ends directly inside a map; isEndOfMap reads it.
    */
   private boolean mIsEndOfMap;
   /**
    * Holds one entry per open list, true until that list's first item has been classified.
    */
   private final Stack<Boolean> mIsFirstItemStack = new Stack<Boolean>();
}
