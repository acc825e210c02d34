/*
 * Reads a compact big-endian binary stream of model objects, one call at a time, as the caller
 * walks the data through the ObjectInput interface. The stream stores no property names, so the
 * reader takes each object's properties from the model's class definitions, filtered by
 * ReadOptions, and the writer must have used the same order and selection. A scope stack tells
 * each read whether a look-ahead int32 must be consumed or refilled, and a parallel stack of
 * member iterators tracks the next property of each open object. mNextObjectClassID holds the
 * look-ahead class id or marker that readObjectBegin and the list and reference reads pass between
 * each other. Calls must nest in begin/end pairs, and each property needs readPropertyBegin, then
 * readPropertyValueType, then the matching value read.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.color.Color;
import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.io.InvalidDataException;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.BoolArrayAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleArrayAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int16ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Int64ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.LockDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.UUID;

public class CompactBinaryObjectInput implements ObjectInput {

  /**
   * Scratch buffer reused by every readInt32 call, so no array is allocated per value.
   */
  private final byte[] mInt32Bytes = new byte[4];

  /**
   * Scratch buffer reused by every readInt64 call.
   */
  private byte[] mInt64Bytes = new byte[8];

  private final InputStream mInput;

  /**
   * The innermost open construct is on top, and the NONE pushed by the constructor always stays at
   * the bottom.
   */
  private final Stack<Scope> mScopeStack = new Stack<Scope>();

  private final Model mModel;

  private final ReadOptions mReadOptions;

  /**
   * One iterator per open object, pushed by readObjectBegin and popped by readObjectEnd, so nested
   * objects resume their parent's property sequence afterwards.
   */
  private final Stack<Iterator<MemberDefinition>> mPropertyDefinitionsIteratorStack = new Stack<Iterator<MemberDefinition>>();

  /**
   * Set by readPropertyBegin and cleared by readPropertyValueType, so it is null between
   * properties.
   */
  private MemberDefinition mCurrentPropertyDefinition = null;

  /**
   * An int32 read ahead of the object it describes: either a numeric class id or one of the
   * markers END_OF_LIST, NULL_OBJECT, OBJECT_REFERENCE, RELATIVE_REFERENCE,
   * EXTERNAL_OBJECT_REFERENCE or CLASS_NAME.
   */
  private int mNextObjectClassID;

  /**
   * Set from a continuation byte, where zero means the map has no further entries.
   */
  private boolean mIsEndOfMap;

  private final boolean mShouldReadSingleDisplay;

  public CompactBinaryObjectInput (final InputStream input, final Model model,
      final ReadOptions readOptions) {
    assert RamonaCoreJavaProject.nick(input != null);
    assert RamonaCoreJavaProject.nick(model != null);
    assert RamonaCoreJavaProject.nick(readOptions != null);

    mInput = input;
    mModel = model;
    mReadOptions = readOptions;
    // With a display name set, per-display relationships hold a single object in the stream
    // instead of a string-to-object map.
    mShouldReadSingleDisplay = (mReadOptions.getDisplayName() != null);

    // With NONE on the bottom, a top-level readObjectBegin reads its class id from the stream, and
    // the peek in readObjectEnd after the outermost object has an entry to look at.
    mScopeStack.push(Scope.NONE);
  }

  public CompactBinaryObjectInput (final InputStream input, final Model model) {
    // Defaults to reading only non-transient properties.
    this(input, model, ReadOptions.NON_TRANSIENT_PROPERTIES);
  }

  public Model getModel() {
    return mModel;
  }

  public ReadOptions getReadOptions() {
    return mReadOptions;
  }

  @Override
  public void close() throws IOException {
    mInput.close();
  }

  @Override
  public boolean isEndOfMap() {
    return mIsEndOfMap;
  }

  @Override
  public boolean isEndOfObject() {
    assert RamonaCoreJavaProject.nick(mScopeStack.peek() == Scope.OBJECT);

    assert RamonaCoreJavaProject.nick(mCurrentPropertyDefinition == null);

    // The stream has no end-of-object marker; the object ends when every selected member
    // definition has been consumed.
    final Iterator<MemberDefinition> iterator = mPropertyDefinitionsIteratorStack.peek();

    return (!iterator.hasNext());
  }

  @Override
  public boolean isEndOfObjectList() throws IOException, SerializationException {
    assert RamonaCoreJavaProject.nick(mScopeStack.peek() == Scope.LIST);

    // Reads nothing; the look-ahead was filled by readObjectListBegin or by whatever finished the
    // previous item.
    return (mNextObjectClassID == CompactBinarySerializationConstants.END_OF_LIST);
  }

  @Override
  public TypeIdentifier readObjectListItemType()
      throws IOException, SerializationException {
    assert RamonaCoreJavaProject.nick(mScopeStack.peek() == Scope.LIST);

    // A null item has no body, so the next item's marker is read at once; the reference cases
    // leave the marker for readObjectReference or readExternalObjectReference, which then refill
    // it.
    if (mNextObjectClassID == CompactBinarySerializationConstants.NULL_OBJECT) {
      mNextObjectClassID = readInt32();
      return TypeIdentifier.NULL_OBJECT;
    } else if (mNextObjectClassID == CompactBinarySerializationConstants.OBJECT_REFERENCE) {
      return TypeIdentifier.OBJECT_REFERENCE;
    } else if (mNextObjectClassID == CompactBinarySerializationConstants.EXTERNAL_OBJECT_REFERENCE) {
      return TypeIdentifier.EXTERNAL_OBJECT_REFERENCE;
    } else {
      // Any other value is a class id or CLASS_NAME, which readObjectBegin takes from the
      // look-ahead.
      return TypeIdentifier.OBJECT;
    }
  }

  @Override
  public boolean[] readBoolArray() throws IOException, SerializationException {
    final int length = readArrayLength();

    final boolean[] values = new boolean[length];

    // Booleans are packed eight per byte, most significant bit first; for length 10 two bytes are
    // read, and value 9 is byte 1, bit b=1, mask 0x40.
    final int numDataBytes = MathUtils.divideRoundUpwards(length, 8);

    for (int i = 0; i < numDataBytes; i++) {
      final byte rb = readByte();

      for (int b = 0; b < 8; b++) {
        final int pos = (i * 8) + b;

        // Padding bits in the last byte past the array length are ignored.
        if (pos < length) {
          values[pos] = ((rb & (1 << (7 - b))) != 0);
        }
      }
    }

    return values;
  }

  @Override
  public boolean readBoolean() throws IOException, SerializationException {
    final byte b = readByte();
    // Any non-zero byte reads as true.
    return (b != 0);
  }

  @Override
  public byte readByte() throws IOException, SerializationException {
    return inputByte();
  }

  @Override
  public byte[] readByteArray() throws IOException, SerializationException {
    final int length = readArrayLength();

    final byte[] values = new byte[length];

    int numBytesRead = 0;

    // InputStream.read may return fewer bytes than asked, so it loops until the array is full; a
    // length of zero reads nothing and returns an empty array.
    while (numBytesRead < length) {
      final int n = mInput.read(values, numBytesRead, (length - numBytesRead));

      if (n == -1) {
        throw new EOFException();
      }

      numBytesRead += n;
    }

    return values;
  }

  @Override
  public double readDouble() throws IOException, SerializationException {
    final long bits = readInt64();

    // The double is its IEEE 754 bit pattern stored as a big-endian int64.
    return Double.longBitsToDouble(bits);
  }

  @Override
  public float readFloat() throws IOException, SerializationException {
    final int bits = readInt32();

    return Float.intBitsToFloat(bits);
  }

  @Override
  public short readInt16() throws IOException, SerializationException {
    final int byte1 = (inputByte() & 0xFF);
    final int byte2 = (inputByte() & 0xFF);

    // Big-endian; the cast keeps the sign, so bytes FF FE give -2.
    return (short)((byte1 << 8) | byte2);
  }

  @Override
  public short[] readInt16Array() throws IOException, SerializationException {
    final int length = readArrayLength();
    final short[] values = new short[length];

    for (int i = 0; i < length; i++) {
      values[i] = readInt16();
    }

    return values;
  }

  @Override
  public int readInt32() throws IOException {
    int numBytesRead = 0;

    // Loops because a single read may deliver fewer than four bytes; end of stream part-way raises
    // EOFException.
    while (numBytesRead < 4) {
      final int n = mInput.read(mInt32Bytes, numBytesRead, (4 - numBytesRead));

      if (n == -1) {
        throw new EOFException();
      }

      numBytesRead += n;
    }

    assert RamonaCoreJavaProject.nick(numBytesRead == 4);

    final int byte1 = (mInt32Bytes[0] & 0xFF);
    final int byte2 = (mInt32Bytes[1] & 0xFF);
    final int byte3 = (mInt32Bytes[2] & 0xFF);
    final int byte4 = (mInt32Bytes[3] & 0xFF);

    // Big-endian: bytes 00 00 01 02 give 258.
    return (byte1 << 24) | (byte2 << 16) | (byte3 << 8) | byte4;
  }

  @Override
  public int[] readInt32Array() throws IOException, SerializationException {
    final int length = readArrayLength();
    final int[] values = new int[length];

    for (int i = 0; i < length; i++) {
      values[i] = readInt32();
    }

    return values;
  }

  @Override
  public long readInt64() throws IOException, SerializationException {
    int numBytesRead = 0;

    while (numBytesRead < 8) {
      final int n = mInput.read(mInt64Bytes, numBytesRead, (8 - numBytesRead));

      if (n == -1) {
        throw new EOFException();
      }

      numBytesRead += n;
    }

    assert RamonaCoreJavaProject.nick(numBytesRead == 8);

    // The masked bytes are held as long so the shifts below act on 64 bits; an int shifted by 56
    // would only move 24 places.
    final long byte1 = (mInt64Bytes[0] & 0xFF);
    final long byte2 = (mInt64Bytes[1] & 0xFF);
    final long byte3 = (mInt64Bytes[2] & 0xFF);
    final long byte4 = (mInt64Bytes[3] & 0xFF);
    final long byte5 = (mInt64Bytes[4] & 0xFF);
    final long byte6 = (mInt64Bytes[5] & 0xFF);
    final long byte7 = (mInt64Bytes[6] & 0xFF);
    final long byte8 = (mInt64Bytes[7] & 0xFF);

    return (byte1 << 56) | (byte2 << 48) | (byte3 << 40) | (byte4 << 32) | (byte5 << 24)
        | (byte6 << 16) | (byte7 << 8) | byte8;
  }

  @Override
  public long[] readInt64Array() throws IOException, SerializationException {
    final int length = readArrayLength();
    final long[] values = new long[length];

    for (int i = 0; i < length; i++) {
      values[i] = readInt64();
    }

    return values;
  }

  @Override
  public float[] readFloatArray() throws IOException, SerializationException {
    final int length = readArrayLength();
    final float[] values = new float[length];

    for (int i = 0; i < length; i++) {
      values[i] = readFloat();
    }

    return values;
  }

  @Override
  public double[] readDoubleArray() throws IOException, SerializationException {
    final int length = readArrayLength();
    final double[] values = new double[length];

    for (int i = 0; i < length; i++) {
      values[i] = readDouble();
    }

    return values;
  }

  @Override
  public String[] readStringArray() throws IOException, SerializationException {
    final int length = readArrayLength();
    final String[] values = new String[length];

    for (int i = 0; i < length; i++) {
      values[i] = readString();
    }

    return values;
  }

  @Override
  public Color readColor() throws IOException, SerializationException {
    // Four floats in red, green, blue, alpha order.
    final float red = readFloat();
    final float green = readFloat();
    final float blue = readFloat();
    final float alpha = readFloat();

    return new Color(red, green, blue, alpha);
  }

  @Override
  public ClassIdentifier readObjectBegin() throws IOException, SerializationException {
    final Scope scope = mScopeStack.peek();

    final int classId;
    // In these scopes the class id was already read as look-ahead, by the list, by
    // readPropertyValueType or by readRelativeReferenceBegin; at top level and in a map it comes
    // next in the stream.
    if (scope == Scope.LIST || scope == Scope.OBJECT || scope == Scope.RELATIVE_REFERENCE) {
      classId = mNextObjectClassID;
    } else {
      classId = readInt32();
    }

    final ClassIdentifier classIdentifier;
    // The CLASS_NAME marker means the class follows as a string rather than as a numeric id.
    if (classId == CompactBinarySerializationConstants.CLASS_NAME) {
      final String className = readString();
      classIdentifier = new ClassIdentifier(className);
    } else {
      classIdentifier = new ClassIdentifier(classId);
    }

    final ClassDefinition<? extends IModelObject> classDefinition = mModel
        .getClassDefinition(classIdentifier);

    assert RamonaCoreJavaProject.nick(classDefinition != null);

    // This list sets the number and order of properties the caller reads for this object.
    final List<MemberDefinition> propertyDefinitions = getMemberDefinitionsToRead(classDefinition,
        mReadOptions);

    mScopeStack.push(Scope.OBJECT);
    mPropertyDefinitionsIteratorStack.push(propertyDefinitions.iterator());

    return classIdentifier;
  }

  /**
   * Returns the properties the options accept, in class-definition order, followed by every lock
   * definition when locks are wanted; the capacity allows for all of them.
   */
  private static List<MemberDefinition> getMemberDefinitionsToRead(
      final ClassDefinition<? extends IModelObject> classDefinition,
      final ReadOptions readOptions) {
    assert RamonaCoreJavaProject.nick(readOptions != null);

    final List<PropertyDefinition<?>> propertyDefinitions = classDefinition
        .getPropertyDefinitions();
    final List<LockDefinition> lockDefinitions = classDefinition.getLockDefinitions();

    final List<MemberDefinition> memberDefinitions = new ArrayList<MemberDefinition>(
        (propertyDefinitions.size() + lockDefinitions.size()));

    for (final PropertyDefinition<?> propertyDefinition : propertyDefinitions) {
      if (readOptions.shouldReadProperty(propertyDefinition)) {
        memberDefinitions.add(propertyDefinition);
      }
    }

    if (readOptions.shouldReadLocks()) {
      memberDefinitions.addAll(lockDefinitions);
    }

    return memberDefinitions;
  }

  @Override
  public void readObjectEnd() throws IOException, SerializationException {
    mPropertyDefinitionsIteratorStack.pop();

    mScopeStack.pop();

    // What follows an object depends on its container: in a list the next item's marker, in a map
    // a continuation byte, and elsewhere nothing.
    final Scope scope = mScopeStack.peek();
    if (scope == Scope.LIST) {
      mNextObjectClassID = readInt32();
    } else if (scope == Scope.MAP) {
      final byte mapContinues = inputByte();
      mIsEndOfMap = (mapContinues == 0);
    }
  }

  @Override
  public void readObjectListBegin() throws IOException, SerializationException {
    mScopeStack.push(Scope.LIST);
    // An empty list stores END_OF_LIST here at once.
    mNextObjectClassID = readInt32();
  }

  @Override
  public void readObjectListEnd() throws IOException, SerializationException {
    assert RamonaCoreJavaProject.nick(mScopeStack.peek() == Scope.LIST);

    // Nothing is read, because END_OF_LIST was already consumed as look-ahead.
    mScopeStack.pop();
  }

  @Override
  public PropertyIdentifier readPropertyBegin() throws IOException, SerializationException {
    assert RamonaCoreJavaProject.nick(mScopeStack.peek() == Scope.OBJECT);

    assert RamonaCoreJavaProject.nick(mCurrentPropertyDefinition == null);

    assert RamonaCoreJavaProject.nick(!isEndOfObject());

    final Iterator<MemberDefinition> iterator = mPropertyDefinitionsIteratorStack.peek();

    // No identifier is read from the stream; it comes from the member definition.
    mCurrentPropertyDefinition = iterator.next();

    return mCurrentPropertyDefinition.getPropertyIdentifier();
  }

  @Override
  public void readPropertyEnd() throws IOException, SerializationException {
    // Properties carry no terminator, so this only checks the scope.
    assert RamonaCoreJavaProject.nick(mScopeStack.peek() == Scope.OBJECT);
  }

  @Override
  public TypeIdentifier readPropertyValueType() throws IOException, SerializationException {
    assert RamonaCoreJavaProject.nick(mScopeStack.peek() == Scope.OBJECT);

    assert RamonaCoreJavaProject.nick(mCurrentPropertyDefinition != null);

    final MemberDefinition propertyDefinition = mCurrentPropertyDefinition;
    // Cleared here so readPropertyBegin can check that each property's type is asked for exactly
    // once.
    mCurrentPropertyDefinition = null;

    if (propertyDefinition instanceof Int32AttributeDefinition) {
      return TypeIdentifier.INT32;
    } else if (propertyDefinition instanceof Int64AttributeDefinition) {
      return TypeIdentifier.INT64;
    } else if (propertyDefinition instanceof FloatAttributeDefinition) {
      return TypeIdentifier.FLOAT;
    } else if (propertyDefinition instanceof DoubleAttributeDefinition) {
      return TypeIdentifier.DOUBLE;
    } else if (propertyDefinition instanceof BoolAttributeDefinition) {
      return TypeIdentifier.BOOL;
    } else if (propertyDefinition instanceof EnumAttributeDefinition) {
      // Enum attributes are stored as int32 values.
      return TypeIdentifier.INT32;
    } else if (propertyDefinition instanceof BoolArrayAttributeDefinition) {
      return TypeIdentifier.BOOL_ARRAY;
    } else if (propertyDefinition instanceof ByteArrayAttributeDefinition) {
      return TypeIdentifier.BYTE_ARRAY;
    } else if (propertyDefinition instanceof Int16ArrayAttributeDefinition) {
      return TypeIdentifier.INT16_ARRAY;
    } else if (propertyDefinition instanceof Int32ArrayAttributeDefinition) {
      return TypeIdentifier.INT32_ARRAY;
    } else if (propertyDefinition instanceof Int64ArrayAttributeDefinition) {
      return TypeIdentifier.INT64_ARRAY;
    } else if (propertyDefinition instanceof FloatArrayAttributeDefinition) {
      return TypeIdentifier.FLOAT_ARRAY;
    } else if (propertyDefinition instanceof DoubleArrayAttributeDefinition) {
      return TypeIdentifier.DOUBLE_ARRAY;
    } else if (propertyDefinition instanceof StringArrayAttributeDefinition) {
      return TypeIdentifier.STRING_ARRAY;
    } else if (propertyDefinition instanceof StringAttributeDefinition) {
      return TypeIdentifier.STRING;
    } else if (propertyDefinition instanceof UUIDAttributeDefinition) {
      return TypeIdentifier.UUID;
    } else if (propertyDefinition instanceof ColorAttributeDefinition) {
      return TypeIdentifier.COLOR;
    } else if (propertyDefinition instanceof PerDisplayRelationshipDefinition) {

      // A single display's object has its class id read here as look-ahead for readObjectBegin; no
      // marker other than a class id is expected.
      if (mShouldReadSingleDisplay) {
        mNextObjectClassID = readInt32();

        assert RamonaCoreJavaProject.nick(mNextObjectClassID != CompactBinarySerializationConstants.NULL_OBJECT);
        assert RamonaCoreJavaProject.nick(mNextObjectClassID != CompactBinarySerializationConstants.OBJECT_REFERENCE);
        assert RamonaCoreJavaProject.nick(mNextObjectClassID != CompactBinarySerializationConstants.RELATIVE_REFERENCE);

        assert RamonaCoreJavaProject.nick(mNextObjectClassID != CompactBinarySerializationConstants.EXTERNAL_OBJECT_REFERENCE);

        return TypeIdentifier.OBJECT;
      } else {
        return TypeIdentifier.STRING_TO_OBJECT_MAP;
      }
    } else if (propertyDefinition instanceof OneToOneRelationshipDefinition) {
      // The marker is read now so the caller knows which read comes next; it remains in
      // mNextObjectClassID for readObjectBegin.
      mNextObjectClassID = readInt32();

      if (mNextObjectClassID == CompactBinarySerializationConstants.NULL_OBJECT) {
        return TypeIdentifier.NULL_OBJECT;
      } else if (mNextObjectClassID == CompactBinarySerializationConstants.OBJECT_REFERENCE) {
        return TypeIdentifier.OBJECT_REFERENCE;
      } else if (mNextObjectClassID == CompactBinarySerializationConstants.RELATIVE_REFERENCE) {
        return TypeIdentifier.RELATIVE_REFERENCE;
      } else if (mNextObjectClassID == CompactBinarySerializationConstants.EXTERNAL_OBJECT_REFERENCE) {
        return TypeIdentifier.EXTERNAL_OBJECT_REFERENCE;
      } else {
        return TypeIdentifier.OBJECT;
      }
    } else if (propertyDefinition instanceof OneToManyRelationshipDefinition) {
      return TypeIdentifier.OBJECT_LIST;
    } else if (propertyDefinition instanceof LockDefinition) {
      // Locks are read as strings.
      return TypeIdentifier.STRING;
    }

    throw new IllegalStateException("Property type not supported by CompactBinaryObjectInput yet");
  }

  @Override
  public String readString() throws IOException, SerializationException {
    try {
      // Invalid data from the string decoder is rethrown as InvalidDocumentException, so callers
      // see a document error instead of a low-level one.
      return BinaryIOUtilities.readBinaryString(mInput);
    } catch (final InvalidDataException e) {
      throw new InvalidDocumentException(e);
    }
  }

  @Override
  public int readObjectReference() throws IOException, SerializationException {
    // The marker was consumed earlier; only the int32 reference id is read.
    final int result = readInt32();

    Scope scope = mScopeStack.peek();

    // In a list, the next item's marker follows the reference; in an object, the next property
    // reads its own marker.
    if (scope == Scope.LIST) {
      mNextObjectClassID = readInt32();
    } else {
      // nothing to do; stays the same
    }

    return result;
  }

  @Override
  public int readRelativeReferenceBegin() throws IOException, SerializationException {
    // Either OBJECT_REFERENCE followed by an object id, or a class id introducing an inline
    // object; both are followed by the relative reference string.
    final int classID = readInt32();
    mScopeStack.push(Scope.RELATIVE_REFERENCE);

    if (classID == CompactBinarySerializationConstants.OBJECT_REFERENCE) {
      final int objectID = readInt32();
      // Zero is the return value that means an inline object, so an id of zero is asserted
      // against.
      if (objectID == 0) {
        assert RamonaCoreJavaProject.nick(false);
      }
      return objectID;
    }

    // Stored as look-ahead so readObjectBegin in RELATIVE_REFERENCE scope picks it up; returning 0
    // tells the caller to read that object.
    mNextObjectClassID = classID;
    return 0;
  }

  @Override
  public String readRelativeReferenceEnd() throws IOException, SerializationException {
    assert RamonaCoreJavaProject.nick(mScopeStack.peek() == Scope.RELATIVE_REFERENCE);
    // The string follows the referenced id or the inline object body.
    final String relativeRef = readString();
    mScopeStack.pop();
    return relativeRef;
  }

  @Override
  public String readExternalObjectReference() throws IOException, SerializationException {
    final String result = readString();

    Scope scope = mScopeStack.peek();

    // In a list, the next item's marker follows the reference.
    if (scope == Scope.LIST) {
      mNextObjectClassID = readInt32();
    } else {
      // nothing to do; stays the same
    }

    return result;
  }

  @Override
  public void readStringToObjectMapBegin() throws IOException, SerializationException {
    // Each map starts with a continuation byte, so an empty map is a single zero byte.
    final byte mapContinues = inputByte();
    mIsEndOfMap = (mapContinues == 0);

    mScopeStack.push(Scope.MAP);
  }

  @Override
  public void readStringToObjectMapEnd() throws IOException, SerializationException {
    // Only valid once a continuation byte of zero has been read.
    assert RamonaCoreJavaProject.nick(mIsEndOfMap);
    assert RamonaCoreJavaProject.nick(mScopeStack.peek() == Scope.MAP);

    mScopeStack.pop();
  }

  @Override
  public String readStringToObjectMapKey() throws IOException, SerializationException {
    assert RamonaCoreJavaProject.nick(!mIsEndOfMap);
    assert RamonaCoreJavaProject.nick(mScopeStack.peek() == Scope.MAP);

    // The key precedes its value; the value's readObjectBegin then reads the class id from the
    // stream because the scope is MAP.
    return readString();
  }

  @Override
  public UUID readUUID() throws IOException, SerializationException {
    // A UUID is two big-endian longs, most significant half first.
    final long mostSignificantBits = readInt64();
    final long leastSignificantBits = readInt64();

    return new UUID(mostSignificantBits, leastSignificantBits);
  }

  @Override
  public boolean shouldUseIdsInsteadOfNames() {
    // This format identifies classes by numeric ids, with class names only behind the CLASS_NAME
    // marker.
    return true;
  }

  private int readArrayLength() throws IOException {
    final int length = readInt32();

    // A negative length is rejected as an IOException before the array is allocated.
    if (length < 0) {
      throw new IOException("Invalid array length: " + length);
    }

    return length;
  }

  private byte inputByte() throws IOException {
    // read returns 0 to 255 or -1, so turning -1 into EOFException keeps end of stream from
    // looking like byte 0xFF.
    final int b = mInput.read();

    if (b == -1) {
      throw new EOFException();
    }

    return (byte) b;
  }

  /**
   * NONE only ever sits at the bottom of the stack.
   */
  private static enum Scope {
    NONE, OBJECT, LIST, MAP, RELATIVE_REFERENCE,
  }
}
