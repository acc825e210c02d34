/*
 * Streams a serialized object graph as indented XML, turning the begin/end and value calls of the
 * object-output protocol into elements and attributes as they arrive. A property call opens a tag
 * but leaves it unterminated, so the next value call adds its type and value attributes and then
 * either self-closes the tag or prints '>' with content and a closing tag. Two stacks are kept in
 * step: one holds the names of opened elements so that closing tags can be written, and the other
 * holds the container scope, which decides whether a value must first open its own item, value or
 * document element. Begin and end calls must nest properly, and each opened element must be closed
 * by exactly one value or end call.
 */
package com.drarovan.base.serial.xml;

import com.drarovan.base.color.Color;
import com.drarovan.base.io.IndentableOutput;
import com.drarovan.base.io.IndentationSettings;
import com.drarovan.base.serial.AbstractObjectOutput;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.projects.BaseSerialXmlProject;

import java.io.IOException;
import java.io.Writer;
import java.util.Stack;
import java.util.UUID;

import org.apache.commons.lang3.StringEscapeUtils;

public class XMLStreamingObjectOutput extends AbstractObjectOutput {

    /**
     * The kind of container the writer is currently inside. The top of the scope stack picks which
     * wrapper element, if any, a value opens before writing its attributes; NONE is the bottom
     * entry for the document root.
     */
    private enum Scope {
        NONE, OBJECT, LIST, MAP, RELATIVE_REFERENCE
    }

    private final IndentableOutput mOutput;
    /**
     * Names of elements whose start tag has been printed but not yet closed. writeOpenTag pushes a
     * name, and writeClosingTag or writeTagEnd pops it, so each opened name is consumed once.
     */
    private final Stack<String> mElementNameStack = new Stack<String>();
    /**
     * Stays non-empty while calls are balanced: the constructor pushes NONE, and each push by a
     * begin method is matched by a pop in its end method.
     */
    private final Stack<Scope> mScopeStack = new Stack<Scope>();

    public XMLStreamingObjectOutput(final IndentableOutput output) {
        assert BaseSerialXmlProject.nick(output != null);
        mOutput = output;
        // The bottom scope makes the first top-level object open the document element.
        mScopeStack.push(Scope.NONE);
    }

    public XMLStreamingObjectOutput(final Writer output, final IndentationSettings indentationSettings) {
        this(new IndentableOutput(output, indentationSettings));
    }

    public XMLStreamingObjectOutput(final Writer output) {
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

    /**
     * Properties are written by name, since writePropertyBegin uses the property name as the
     * element tag.
     */
    @Override
    public boolean shouldUseIdsInsteadOfNames() {
        return false;
    }

    @Override
    public void writeBoolean(final boolean value) throws IOException {
        // Assumes the element was opened by writePropertyBegin; adds type and value attributes and
        // then self-closes it, so true ends as value="true"/>.
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.BOOL.getName());
        writeAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        writeTagEnd();
    }

    @Override
    public void writeByte(final byte value) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.BYTE.getName());
        writeAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        writeTagEnd();
    }

    @Override
    public void writeFloat(final float value) throws IOException {
        // String.valueOf gives Java's text form, e.g. 0.1f becomes 0.1 and an infinite value
        // becomes Infinity.
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.FLOAT.getName());
        writeAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        writeTagEnd();
    }

    @Override
    public void writeDouble(final double value) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.DOUBLE.getName());
        writeAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        writeTagEnd();
    }

    @Override
    public void writeInt16(final short value) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT16.getName());
        writeAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        writeTagEnd();
    }

    @Override
    public void writeInt32(final int value) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT32.getName());
        writeAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        writeTagEnd();
    }

    @Override
    public void writeInt64(final long value) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT64.getName());
        writeAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        writeTagEnd();
    }

    @Override
    public void writeObjectListBegin() throws IOException {
        // Terminates the open start tag with '>' and a line break and then indents, so each item
        // starts on its own deeper line. Pushing LIST makes following objects, nulls and
        // references wrap themselves in an item element.
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.OBJECT_LIST.getName());
        mOutput.printLine(">");
        mOutput.indentMargin();
        mScopeStack.push(Scope.LIST);
    }

    @Override
    public void writeObjectListEnd() throws IOException {
        assert BaseSerialXmlProject.nick(mScopeStack.peek() == Scope.LIST);
        mOutput.unindentMargin();
        mOutput.ensureNewLine();
        // Closes the element that received the list's type attribute, after the unindent and line
        // break.
        writeClosingTag();
        mScopeStack.pop();
    }

    @Override
    public void writeObjectBegin(final ClassIdentifier classIdentifier) throws IOException {
        // The wrapper is chosen by scope: a top-level object opens the document element, a list
        // entry opens an item, and a map entry opens a value element. In OBJECT scope no tag is
        // opened, because writePropertyBegin already opened the property's tag.
        final Scope scope = mScopeStack.peek();
        if (scope == Scope.NONE) {
            writeOpenTag(XMLSerializationConstants.DOCUMENT_TAG_NAME);
        }
        else if (scope == Scope.LIST) {
            writeOpenTag(XMLSerializationConstants.ITEM_TAG_NAME);
        }
        else if (scope == Scope.MAP) {
            writeOpenTag(XMLSerializationConstants.MAP_VALUE_TAG_NAME);
        }
        // OBJECT is pushed first; the class attribute and '>' then complete whichever start tag is
        // open.
        mScopeStack.push(Scope.OBJECT);
        writeAttribute(XMLSerializationConstants.CLASS_ATTRIBUTE_NAME, classIdentifier.getClassName());
        mOutput.printLine(">");
        mOutput.indentMargin();
    }

    @Override
    public void writeObjectEnd() throws IOException {
        assert BaseSerialXmlProject.nick(mScopeStack.peek() == Scope.OBJECT);
        mOutput.unindentMargin();
        mOutput.ensureNewLine();
        // The scope is popped before the check below, so the check sees the enclosing container.
        // If that container is a map, the entry wrapper opened by writeStringToObjectMapKey is
        // closed too. That wrapper is raw text that was never pushed on the element name stack, so
        // its indentation is undone here by hand.
        mScopeStack.pop();
        writeClosingTag();
        if (mScopeStack.peek() == Scope.MAP) {
            mOutput.unindentMargin();
            mOutput.ensureNewLine();
            mOutput.printText("</entry>");
        }
    }

    @Override
    public void writeNullValue() throws IOException {
        // In a list the null gets its own item element; elsewhere it fills the tag already opened
        // by the property.
        final Scope scope = mScopeStack.peek();
        if (scope == Scope.LIST) {
            writeOpenTag(XMLSerializationConstants.ITEM_TAG_NAME);
        }
        
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.NULL_OBJECT.getName());
        writeTagEnd();
    }

    @Override
    public void writePropertyBegin(final PropertyIdentifier propertyIdentifier) throws IOException {
        mOutput.ensureNewLine();
        // Prints '<name' without a '>', leaving the tag for the value call to complete.
        writeOpenTag(propertyIdentifier.getName());
    }

    /**
     * Nothing to do here, because each value writer already closes or self-closes the property's
     * element.
     */
    @Override
    public void writePropertyEnd() throws IOException {
    }

    @Override
    public void writeString(final String value) throws IOException {
        // The text is placed as escaped element content rather than as an attribute, e.g. a<b
        // gives >a&lt;b followed by the closing tag. The margin is saved, set to 1 while the
        // content and closing tag print, and then restored, so the surrounding depth is unchanged
        // for later elements.
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.STRING.getName());
        mOutput.printText(">");
        final int oldMargin = mOutput.getMargin();
        mOutput.setMargin(1);
        mOutput.printText(StringEscapeUtils.escapeXml(value));
        writeClosingTag();
        mOutput.setMargin(oldMargin);
    }

    @Override
    public void writeObjectReference(final int objectId) throws IOException {
        final Scope scope = mScopeStack.peek();
        // Inside a relative reference, the id only adds a from attribute to that still-open
        // element. Otherwise it is a complete self-closing reference element, wrapped in an item
        // when inside a list.
        if (scope == Scope.RELATIVE_REFERENCE) {
            writeAttribute(XMLSerializationConstants.RELATIVE_REFERENCE_FROM_ATTRIBUTE_NAME, String.valueOf(objectId));
        }
        else {
            if (scope == Scope.LIST) {
                writeOpenTag(XMLSerializationConstants.ITEM_TAG_NAME);
            }
            writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.OBJECT_REFERENCE.getName());
            writeAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(objectId));
            writeTagEnd();
        }
    }

    @Override
    public void writeRelativeReferenceBegin() throws IOException {
        final Scope scope = mScopeStack.peek();
        if (scope == Scope.LIST) {
            writeOpenTag(XMLSerializationConstants.ITEM_TAG_NAME);
        }
        // Leaves the tag open and pushes RELATIVE_REFERENCE, so an optional writeObjectReference
        // can add its from attribute before writeRelativeReferenceEnd adds the path and
        // self-closes.
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.RELATIVE_REFERENCE.getName());
        mScopeStack.push(Scope.RELATIVE_REFERENCE);
    }
    
    @Override
    public void writeRelativeReferenceEnd(final String relativeReference) throws IOException {
        assert BaseSerialXmlProject.nick(mScopeStack.peek() == Scope.RELATIVE_REFERENCE);
        // The path attribute must come before writeTagEnd terminates the start tag; the scope is
        // popped last.
        writeAttribute(XMLSerializationConstants.RELATIVE_REFERENCE_PATH_ATTRIBUTE_NAME, relativeReference);
        writeTagEnd();
        mScopeStack.pop();
    }

    @Override
    public void writeExternalObjectReference(final String value) throws IOException {
        final Scope scope = mScopeStack.peek();
        if (scope == Scope.LIST) {
            writeOpenTag(XMLSerializationConstants.ITEM_TAG_NAME);
        }
        // Same content layout as writeString: the escaped value sits between '>' and the closing
        // tag, with the margin restored afterwards.
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.EXTERNAL_OBJECT_REFERENCE.getName());
        mOutput.printText(">");
        final int oldMargin = mOutput.getMargin();
        mOutput.setMargin(1);
        mOutput.printText(StringEscapeUtils.escapeXml(value));
        writeClosingTag();
        mOutput.setMargin(oldMargin);
    }

    @Override
    public void writeUUID(final UUID value) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.UUID.getName());
        mOutput.printText(">");
        final int oldMargin = mOutput.getMargin();
        mOutput.setMargin(1);
        // Written as element content in UUID's standard hyphenated text form.
        mOutput.printText(StringEscapeUtils.escapeXml(value.toString()));
        writeClosingTag();
        mOutput.setMargin(oldMargin);
    }

    @Override
    public void writeColor(final Color color) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.COLOR.getName());
        mOutput.printText(">");
        final int oldMargin = mOutput.getMargin();
        mOutput.setMargin(1);
        // The content is whatever getCommaSeparatedValueString returns, escaped like a string.
        mOutput.printText(StringEscapeUtils.escapeXml(color.getCommaSeparatedValueString()));
        writeClosingTag();
        mOutput.setMargin(oldMargin);
    }

    @Override
    public void writeBoolArray(final boolean[] values) throws IOException {
        // Elements are comma-joined with no spaces as the element's content, e.g. {true,false}
        // gives true,false. An empty array yields '>' directly followed by the closing tag.
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.BOOL_ARRAY.getName());
        mOutput.printText(">");
        for (int i = 0; i < values.length; i++) {
            final boolean value = values[i];
            // The comma is printed before every element except the first, so no trailing separator
            // appears.
            if (i > 0) {
                mOutput.printText(",");
            }
            mOutput.printText(String.valueOf(value));
        }
        writeClosingTag();
    }

    @Override
    public void writeByteArray(final byte[] values) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.BYTE_ARRAY.getName());
        mOutput.printText(">");
        for (int i = 0; i < values.length; i++) {
            final byte value = values[i];
            if (i > 0) {
                mOutput.printText(",");
            }
            mOutput.printText(String.valueOf(value));
        }
        writeClosingTag();
    }

    @Override
    public void writeInt16Array(final short[] values) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT16_ARRAY.getName());
        mOutput.printText(">");
        for (int i = 0; i < values.length; i++) {
            final short value = values[i];
            if (i > 0) {
                mOutput.printText(",");
            }
            mOutput.printText(String.valueOf(value));
        }
        writeClosingTag();
    }

    @Override
    public void writeInt32Array(final int[] values) throws IOException {
        // Same comma-joined content as the other numeric arrays, e.g. {1,-2,3} gives 1,-2,3.
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT32_ARRAY.getName());
        mOutput.printText(">");
        for (int i = 0; i < values.length; i++) {
            final int value = values[i];
            if (i > 0) {
                mOutput.printText(",");
            }
            mOutput.printText(String.valueOf(value));
        }
        writeClosingTag();
    }

    @Override
    public void writeInt64Array(final long[] values) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT64_ARRAY.getName());
        mOutput.printText(">");
        for (int i = 0; i < values.length; i++) {
            final long value = values[i];
            if (i > 0) {
                mOutput.printText(",");
            }
            mOutput.printText(String.valueOf(value));
        }
        writeClosingTag();
    }

    @Override
    public void writeFloatArray(final float[] values) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.FLOAT_ARRAY.getName());
        mOutput.printText(">");
        for (int i = 0; i < values.length; i++) {
            final float value = values[i];
            if (i > 0) {
                mOutput.printText(",");
            }
            mOutput.printText(String.valueOf(value));
        }
        writeClosingTag();
    }

    @Override
    public void writeDoubleArray(final double[] values) throws IOException {
        // String.valueOf may use exponent forms here, e.g. 1.0E10, within the comma list.
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.DOUBLE_ARRAY.getName());
        mOutput.printText(">");
        for (int i = 0; i < values.length; i++) {
            final double value = values[i];
            if (i > 0) {
                mOutput.printText(",");
            }
            mOutput.printText(String.valueOf(value));
        }
        writeClosingTag();
    }

    @Override
    public void writeStringArray(final String[] values) throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.STRING_ARRAY.getName());
        // Strings may contain commas, so unlike the numeric arrays each one becomes its own
        // escaped item child on a separate indented line.
        mOutput.printLine(">");
        mOutput.indentMargin();
        for (int i = 0; i < values.length; i++) {
            final String value = values[i];
            writeOpenTag(XMLSerializationConstants.ITEM_TAG_NAME);
            
            mOutput.printText(">");
            final int oldMargin = mOutput.getMargin();
            mOutput.setMargin(1);
            mOutput.printText(StringEscapeUtils.escapeXml(value));
            writeClosingTag();
            mOutput.setMargin(oldMargin);
        }
        // The last item's closing tag leaves the line open, so a line break is printed before
        // unindenting and closing the array element.
        mOutput.printNewLine();
        mOutput.unindentMargin();
        writeClosingTag();
    }

    @Override
    public void writeStringToObjectMapBegin() throws IOException {
        writeAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.STRING_TO_OBJECT_MAP.getName());
        mOutput.printLine(">");
        mOutput.indentMargin();
        // Pushing MAP makes a following object open a value element and, in writeObjectEnd, also
        // close the surrounding entry.
        mScopeStack.push(Scope.MAP);
    }

    @Override
    public void writeStringToObjectMapEnd() throws IOException {
        assert BaseSerialXmlProject.nick(mScopeStack.peek() == Scope.MAP);
        mOutput.unindentMargin();
        mOutput.ensureNewLine();
        writeClosingTag();
        mScopeStack.pop();
    }

    @Override
    public void writeStringToObjectMapKey(final String key) throws IOException {
        // Called once per entry, before the entry's value. It prints a raw <entry> outside the
        // element name stack, indents, and writes the key as a complete string element, leaving
        // the entry open for the value.
        mOutput.ensureNewLine();
        mOutput.printText("<entry>");
        mOutput.indentMargin();
        writeOpenTag(XMLSerializationConstants.MAP_KEY_TAG_NAME);
        writeString(key);
    }

    /**
     * Starts a tag without '>' so that attributes can follow, and records the name for the
     * matching close.
     */
    private void writeOpenTag(final String name) throws IOException {
        mOutput.ensureNewLine();
        mOutput.printText("<" + name);
        mElementNameStack.push(name);
    }

    private void writeClosingTag() throws IOException {
        // The closing name comes from the stack, so closes must run in reverse order of opens; a
        // close with no open tag throws EmptyStackException.
        final String name = mElementNameStack.pop();
        mOutput.printText("</" + name + ">");
    }

    /**
     * Self-closes the current start tag and ends the line, discarding its recorded name since no
     * closing tag is needed.
     */
    private void writeTagEnd() throws IOException {
        mElementNameStack.pop();
        mOutput.printLine("/>");
    }

    /**
     * Values pass through escapeXml, so quotes and ampersands cannot end the attribute early, e.g.
     * a"b is written as a&quot;b.
     */
    private void writeAttribute(final String name, final String value) throws IOException {
        mOutput.printText(" ");
        mOutput.printText(name);
        mOutput.printText("=\"");
        mOutput.printText(StringEscapeUtils.escapeXml(value));
        mOutput.printText("\"");
    }
}
