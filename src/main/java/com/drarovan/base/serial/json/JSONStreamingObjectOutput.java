/*
 * Streams a serialized object graph as indented JSON-like text through an IndentableOutput, one
 * write call at a time, without building a tree in memory. Callers pair begin and end calls for
 * objects, lists, maps and relative references, and write property names and values in between. A
 * stack of scopes records which construct is open. Parallel stacks of first-item and
 * first-property flags decide whether a comma goes before the next element. Typed arrays, colors
 * and maps are wrapped in an object with a type line and a data field, and each object begun takes
 * the next value of a running id counter.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.color.Color;
import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.io.IndentationSettings;
import com.drarovan.base.json.scanner.JSONUtilities;
import com.drarovan.base.serial.AbstractObjectOutput;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;
import java.io.Writer;
import java.util.Stack;
import java.util.UUID;

public class JSONStreamingObjectOutput extends AbstractObjectOutput {

    
    /**
     * The scope stack starts with NONE, so peek always has an element and the scalar asserts can
     * spot a write made outside any open construct; close and flush act directly on the given
     * output.
     */
    public JSONStreamingObjectOutput(IndentableOutput output, boolean shouldEscapeUnicodeCharacters,
            boolean shouldWriteObjectIds) {
        mOutput = output;
        mShouldEscapeUnicodeCharacters = shouldEscapeUnicodeCharacters;
        mShouldWriteObjectIds = shouldWriteObjectIds;

        mScopeStack.push(Scope.NONE);
    }

    public JSONStreamingObjectOutput(Writer output, IndentationSettings settings,
            boolean shouldEscapeUnicodeCharacters,
            boolean shouldWriteObjectIds) {
        this(new IndentableOutput(output, settings), shouldEscapeUnicodeCharacters, shouldWriteObjectIds);
    }

    public JSONStreamingObjectOutput(Writer output, IndentationSettings settings) {
        // Defaults: the Unicode escaping flag passed to JSONUtilities is on and object ids are
        // off.
        this(output, settings, true, false);
    }

    public JSONStreamingObjectOutput(Writer output) {
        this(output, IndentationSettings.DEFAULT);
    }

    @Override
    public void close() throws IOException {
        mOutput.close();
    }

    @Override
    public void flush() throws IOException {
        mOutput.flush();
    }

    @Override
    public boolean shouldUseIdsInsteadOfNames() {
        // Returns false, yet the name writers below still fall back to a bare numeric id when a
        // name is null.
        return false;
    }

    @Override
    public void writeBoolean(boolean value) throws IOException {
        // Scalars must be written inside an open object, list, map or reference; with assertions
        // enabled, a bare top-level value fails here. No separator is written by scalar methods;
        // commas come only from writePropertyBegin, writeStringToObjectMapKey and callers of
        // writeListSeparator.
        assert (mScopeStack.peek() != Scope.NONE);

        mOutput.printText(String.valueOf(value));
    }

    @Override
    public void writeByte(byte value) throws IOException {
        assert (mScopeStack.peek() != Scope.NONE);

        mOutput.printText(String.valueOf(value));
    }

    @Override
    public void writeFloat(float value) throws IOException {
        assert (mScopeStack.peek() != Scope.NONE);

        // String.valueOf prints 1.5f as 1.5 and large magnitudes in exponent form, such as 1.0E10.
        mOutput.printText(String.valueOf(value));
    }

    @Override
    public void writeDouble(double value) throws IOException {
        assert (mScopeStack.peek() != Scope.NONE);

        mOutput.printText(String.valueOf(value));
    }

    @Override
    public void writeInt16(short value) throws IOException {
        assert (mScopeStack.peek() != Scope.NONE);

        mOutput.printText(String.valueOf(value));
    }

    @Override
    public void writeInt32(int value) throws IOException {
        assert (mScopeStack.peek() != Scope.NONE);

        mOutput.printText(String.valueOf(value));
    }

    @Override
    public void writeInt64(long value) throws IOException {
        assert (mScopeStack.peek() != Scope.NONE);

        mOutput.printText(String.valueOf(value));
    }

    /**
     * Writes a color as a typed wrapper: a type line, then data holding red, green and blue, plus
     * alpha as a fourth number only when alpha is not exactly 1.0f. An opaque color gives three
     * entries and alpha 0.5 gives four. The closing brace has no newline, so a following comma
     * lands right after it.
     */
    @Override
    public void writeColor(Color color) throws IOException {
        assert (color != null);

        mOutput.ensureNewLine();

        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printLine("type : \"" + TypeIdentifier.COLOR.getName() + "\",");
        mOutput.printText("data : [");

        mOutput.printText(String.valueOf(color.getRed()));
        mOutput.printText(", ");
        mOutput.printText(String.valueOf(color.getGreen()));
        mOutput.printText(", ");
        mOutput.printText(String.valueOf(color.getBlue()));
        if (color.getAlpha() != 1.0f) {
            mOutput.printText(", ");
            mOutput.printText(String.valueOf(color.getAlpha()));
        }
        mOutput.printLine("]");

        mOutput.unindentMargin();
        mOutput.printText("}");
    }

    @Override
    public void writeObjectListBegin() throws IOException {
        mOutput.ensureNewLine();

        mOutput.printLine("[");
        mOutput.indentMargin();

        // Each list gets its own true flag, so the first element skips its comma and a nested list
        // does not disturb the outer list's state.
        mScopeStack.push(Scope.LIST);
        mIsFirstItemStack.push(true);
    }

    @Override
    public void writeObjectListEnd() throws IOException {
        assert (mScopeStack.peek() == Scope.LIST);

        // Unindenting before the bracket aligns it with the opening one; both stacks pop together,
        // matching the paired pushes in writeObjectListBegin.
        mOutput.unindentMargin();
        mOutput.ensureNewLine();
        mOutput.printText("]");

        mScopeStack.pop();
        mIsFirstItemStack.pop();
    }

    /**
     * Reads the flag of the innermost list or map; callers set it to false once the first element
     * is written.
     */
    private boolean isFirstItem() {
        assert (mScopeStack.peek() == Scope.LIST || mScopeStack.peek() == Scope.MAP);

        return mIsFirstItemStack.peek();
    }

    @Override
    public void writeObjectBegin(ClassIdentifier classIdentifier) throws IOException {
        // Puts a comma before this object only when it is a later element of an enclosing list;
        // inside an object or a map nothing is printed here.
        writeListSeparator();

        final String className = classIdentifier.getClassName();
        final int classID = classIdentifier.getClassID();

        mOutput.ensureNewLine();
        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printText(JSONSerializationConstants.CLASS_ATTRIBUTE_NAME);

        // The class value is the name plus the id in parentheses when the id is nonzero, so name
        // Point with id 7 gives "Point(7)" and id 0 gives "Point"; with a null name the id alone
        // is quoted, as "7".
        if (className != null) {
            assert (!className.isEmpty());

            mOutput.printText(" : \"");
            mOutput.printText(className);
            if (classID != 0) {
                mOutput.printText("(");
                mOutput.printText(String.valueOf(classID));
                mOutput.printText(")");
            }
            mOutput.printLine("\",");
        } else {
            assert (classID != 0);

            mOutput.printText(" : \"");
            mOutput.printText(String.valueOf(classID));
            mOutput.printLine("\",");
        }

        // Ids are printed only when enabled, but the counter advances for every object, so the
        // n-th object begun has id n either way.
        if (mShouldWriteObjectIds) {
            mOutput.printText(JSONSerializationConstants.OBJECT_ID_NAME);
            mOutput.printText(" : ");
            mOutput.printText(String.valueOf(mNextObjectId));
            mOutput.printLine(",");
        }

        // The data attribute opens a second brace, so each object adds two indentation levels that
        // writeObjectEnd removes.
        mOutput.printText(JSONSerializationConstants.DATA_ATTRIBUTE_NAME);
        mOutput.printLine(" :");
        mOutput.printLine("{");
        mOutput.indentMargin();

        // A fresh true flag lets the first property of this object skip its comma.
        mIsFirstPropertyStack.push(true);
        mScopeStack.push(Scope.OBJECT);

        ++mNextObjectId;
    }

    @Override
    public void writeObjectEnd() throws IOException {
        assert (mScopeStack.peek() == Scope.OBJECT);

        // Two unindents undo the two indents of writeObjectBegin: the first closes data, the
        // second the outer object, whose brace is left without a newline.
        mOutput.unindentMargin();

        mOutput.ensureNewLine();
        mOutput.printLine("}");
        mOutput.unindentMargin();
        mOutput.printText("}");

        mIsFirstPropertyStack.pop();
        mScopeStack.pop();
    }

    @Override
    public void writeNullValue() throws IOException {
        writeListSeparator();

        mOutput.printText("null");
    }
    
    @Override
    public void writePropertyBegin(PropertyIdentifier propertyIdentifier) throws IOException {
        // The flag belongs to the object opened last, so this call must come between
        // writeObjectBegin and writeObjectEnd; with no open object, Stack.peek throws
        // EmptyStackException.
        final boolean isFirstProperty = mIsFirstPropertyStack.peek();

        if (!isFirstProperty) {
            mOutput.printCharacter(',');
        } else {
            mIsFirstPropertyStack.pop();
            mIsFirstPropertyStack.push(false);
        }

        mOutput.ensureNewLine();

        final String name = propertyIdentifier.getName();
        final int id = propertyIdentifier.getID();

        // Same naming rule as class names: "x(3)" when a name and a nonzero id are present, "x"
        // for id 0, and "3" when the name is null.
        if (name != null) {
            assert (!name.isEmpty());

            mOutput.printText("\"");
            mOutput.printText(name);
            if (id != 0) {
                mOutput.printText("(");
                mOutput.printText(String.valueOf(id));
                mOutput.printText(")");
            }
            mOutput.printText("\"");
        } else {
            assert (id != 0);

            mOutput.printText("\"");
            mOutput.printText(String.valueOf(id));
            mOutput.printText("\"");
        }

        mOutput.printText(" : ");
    }

    /**
     * Nothing to close here: the comma before the next property is written by writePropertyBegin.
     */
    @Override
    public void writePropertyEnd() throws IOException {
    }

    @Override
    public void writeString(final String value) throws IOException {
        // Quoting and escaping are left to JSONUtilities with the constructor's Unicode flag; no
        // list separator is written.
        mOutput.printText(JSONUtilities.asJSONString(value, mShouldEscapeUnicodeCharacters));
    }

    @Override
    public void writeObjectReference(int objectId) throws IOException {
        // Inside a relative reference the id is the value of the from field and is printed bare;
        // elsewhere it becomes a one-field object such as { <reference name> : 12 }, preceded by a
        // list comma when needed.
        final Scope scope = mScopeStack.peek();

        if (scope == Scope.RELATIVE_REFERENCE) {
            mOutput.printText(String.valueOf(objectId));
            return;
        }

        writeListSeparator();

        mOutput.printText("{ ");
        mOutput.printText(JSONSerializationConstants.OBJECT_REFERENCE_NAME);
        mOutput.printText(" : ");
        mOutput.printText(String.valueOf(objectId));
        mOutput.printText(" }");
    }

    /**
     * Puts a comma before each list element after the first and sets the flag to false after the
     * first; outside a LIST scope it does nothing, which includes MAP, where
     * writeStringToObjectMapKey writes the commas.
     */
    private void writeListSeparator() throws IOException {
        if (mScopeStack.peek() == Scope.LIST) {
            if (!isFirstItem()) {
                mOutput.printCharacter(',');
            } else {
                mIsFirstItemStack.pop();
                mIsFirstItemStack.push(false);
            }
        }
    }

    @Override
    public void writeRelativeReferenceBegin() throws IOException {
        // Opens two braces and the from field, then leaves its value to the next write, normally
        // writeObjectReference, which sees the pushed scope and prints the bare id.
        // writeRelativeReferenceEnd appends the path string and closes both braces.
        writeListSeparator();

        mOutput.printText("{ ");
        mOutput.printText(JSONSerializationConstants.RELATIVE_REFERENCE_NAME);
        mOutput.printText(" : { ");
        
        mOutput.printText(JSONSerializationConstants.RELATIVE_REFERENCE_FROM_NAME);
        mOutput.printText(" : ");

        mScopeStack.push(Scope.RELATIVE_REFERENCE);
    }

    @Override
    public void writeRelativeReferenceEnd(String relativeReference) throws IOException {
        assert (mScopeStack.peek() == Scope.RELATIVE_REFERENCE);
        
        // The path follows the from value after a comma, and the braces close with no separating
        // space before the first one.
        mOutput.printText(", ");
        mOutput.printText(JSONSerializationConstants.RELATIVE_REFERENCE_PATH_NAME);
        mOutput.printText(" : ");
        writeString(relativeReference);
        
        mOutput.printText("} }");
        mScopeStack.pop();
    }

    @Override
    public void writeExternalObjectReference(final String value) throws IOException {
        writeListSeparator();

        mOutput.printText("{ ");
        mOutput.printText(JSONSerializationConstants.EXTERNAL_OBJECT_REFERENCE_NAME);
        mOutput.printText(" : ");
        writeString(value);
        mOutput.printText(" }");
    }

    @Override
    public void writeUUID(final UUID uuid) throws IOException {
        writeString(uuid.toString());
    }

    /**
     * Each typed array uses the same wrapper: a type line naming the array type, then data with
     * the elements joined by commas without spaces. For example, {true, false} gives [true,false]
     * and an empty array gives []. None of the array writers writes a list separator.
     */
    @Override
    public void writeBoolArray(boolean[] values) throws IOException {
        mOutput.ensureNewLine();

        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printLine("type : \"" + TypeIdentifier.BOOL_ARRAY.getName() + "\",");
        mOutput.printText("data : [");

        for (int i = 0; i < values.length; ++i) {
            boolean value = values[i];

            if (i > 0) {
                mOutput.printText(",");
            }

            mOutput.printText(String.valueOf(value));
        }

        mOutput.printLine("]");
        mOutput.unindentMargin();
        mOutput.printText("}");
    }

    @Override
    public void writeByteArray(byte[] values) throws IOException {
        mOutput.ensureNewLine();

        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printLine("type : \"" + TypeIdentifier.BYTE_ARRAY.getName() + "\",");
        mOutput.printText("data : [");

        for (int i = 0; i < values.length; ++i) {
            byte value = values[i];

            if (i > 0) {
                mOutput.printText(",");
            }

            mOutput.printText(String.valueOf(value));
        }

        mOutput.printLine("]");
        mOutput.unindentMargin();
        mOutput.printText("}");
    }

    @Override
    public void writeInt16Array(short[] values) throws IOException {
        mOutput.ensureNewLine();

        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printLine("type : \"" + TypeIdentifier.INT16_ARRAY.getName() + "\",");
        mOutput.printText("data : [");

        for (int i = 0; i < values.length; ++i) {
            short value = values[i];

            if (i > 0) {
                mOutput.printText(",");
            }

            mOutput.printText(String.valueOf(value));
        }

        mOutput.printLine("]");
        mOutput.unindentMargin();
        mOutput.printText("}");
    }

    @Override
    public void writeInt32Array(int[] values) throws IOException {
        mOutput.ensureNewLine();

        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printLine("type : \"" + TypeIdentifier.INT32_ARRAY.getName() + "\",");
        mOutput.printText("data : [");

        for (int i = 0; i < values.length; ++i) {
            int value = values[i];

            if (i > 0) {
                mOutput.printText(",");
            }

            mOutput.printText(String.valueOf(value));
        }

        mOutput.printLine("]");
        mOutput.unindentMargin();
        mOutput.printText("}");
    }

    @Override
    public void writeInt64Array(long[] values) throws IOException {
        mOutput.ensureNewLine();

        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printLine("type : \"" + TypeIdentifier.INT64_ARRAY.getName() + "\",");
        mOutput.printText("data : [");

        for (int i = 0; i < values.length; ++i) {
            long value = values[i];

            if (i > 0) {
                mOutput.printText(",");
            }

            mOutput.printText(String.valueOf(value));
        }

        mOutput.printLine("]");
        mOutput.unindentMargin();
        mOutput.printText("}");
    }

    @Override
    public void writeFloatArray(float[] values) throws IOException {
        mOutput.ensureNewLine();

        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printLine("type : \"" + TypeIdentifier.FLOAT_ARRAY.getName() + "\",");
        mOutput.printText("data : [");

        for (int i = 0; i < values.length; ++i) {
            float value = values[i];

            if (i > 0) {
                mOutput.printText(",");
            }

            mOutput.printText(String.valueOf(value));
        }

        mOutput.printLine("]");
        mOutput.unindentMargin();
        mOutput.printText("}");
    }

    @Override
    public void writeDoubleArray(double[] values) throws IOException {
        mOutput.ensureNewLine();

        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printLine("type : \"" + TypeIdentifier.DOUBLE_ARRAY.getName() + "\",");
        mOutput.printText("data : [");

        for (int i = 0; i < values.length; ++i) {
            double value = values[i];

            if (i > 0) {
                mOutput.printText(",");
            }

            mOutput.printText(String.valueOf(value));
        }

        mOutput.printLine("]");
        mOutput.unindentMargin();
        mOutput.printText("}");
    }

    @Override
    public void writeStringArray(String[] values) throws IOException {
        mOutput.ensureNewLine();

        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printLine("type : \"" + TypeIdentifier.STRING_ARRAY.getName() + "\",");
        mOutput.printText("data : [");

        for (int i = 0; i < values.length; ++i) {
            String value = values[i];

            if (i > 0) {
                mOutput.printText(",");
            }

            // Each element is quoted and escaped the same way as in writeString.
            mOutput.printText(JSONUtilities.asJSONString(value, mShouldEscapeUnicodeCharacters));
        }

        mOutput.printLine("]");
        mOutput.unindentMargin();
        mOutput.printText("}");
    }

    @Override
    public void writeStringToObjectMapBegin() throws IOException {
        // Maps reuse the first-item stack for their key commas. Values written after a key see MAP
        // on top, so writeListSeparator adds nothing for them.
        mScopeStack.push(Scope.MAP);
        mIsFirstItemStack.push(true);

        mOutput.ensureNewLine();

        mOutput.printLine("{");
        mOutput.indentMargin();
        mOutput.printLine("type : \"" + TypeIdentifier.STRING_TO_OBJECT_MAP.getName() + "\",");
        // As with objects, data opens a second brace, so two indent levels are added.
        mOutput.printLine("data : ");
        mOutput.printLine("{");
        mOutput.indentMargin();
    }

    @Override
    public void writeStringToObjectMapEnd() throws IOException {
        // Pops both stacks and closes the data and outer braces; unlike objects and lists, it ends
        // with a newline after the final brace.
        assert (mScopeStack.peek() == Scope.MAP);

        mScopeStack.pop();
        mIsFirstItemStack.pop();

        mOutput.unindentMargin();
        mOutput.ensureNewLine();
        mOutput.printLine("}");
        mOutput.unindentMargin();
        mOutput.ensureNewLine();
        mOutput.printLine("}");
    }

    @Override
    public void writeStringToObjectMapKey(String key) throws IOException {
        assert (mScopeStack.peek() == Scope.MAP);

        // The first key sets the flag to false; each later key first ends the previous entry with
        // a comma and newline.
        if (isFirstItem()) {
            mIsFirstItemStack.pop();
            mIsFirstItemStack.push(false);
        } else {
            mOutput.printLine(",");
        }

        writeString(key);
        mOutput.printText(" : ");
    }

    /**
     * NONE is the bottom marker pushed by the constructor; RELATIVE_REFERENCE changes how
     * writeObjectReference prints an id.
     */
    private enum Scope {
        NONE,
        OBJECT,
        LIST,
        MAP,
        RELATIVE_REFERENCE
    }

    private final IndentableOutput      mOutput;
    private final boolean               mShouldWriteObjectIds;
    private final boolean               mShouldEscapeUnicodeCharacters;

    /**
     * Starts at 1 and rises in writeObjectBegin, so ids are 1, 2, 3 in the order objects are
     * begun.
     */
    private int                         mNextObjectId = 1;

    /**
     * Scope pushes are paired with item flags for lists and maps and with property flags for
     * objects; relative references push only a scope.
     */
    private final Stack<Scope>          mScopeStack             = new Stack<>();
    private final Stack<Boolean>        mIsFirstItemStack       = new Stack<>();
    private final Stack<Boolean>        mIsFirstPropertyStack   = new Stack<>();

}
