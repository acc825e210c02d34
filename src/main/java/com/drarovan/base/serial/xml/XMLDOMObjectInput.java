package com.drarovan.base.serial.xml;

import com.drarovan.base.color.Color;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseSerialXmlProject;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Stack;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads objects from an XML document using the DOM parser.
 * 
 */
public class XMLDOMObjectInput implements ObjectInput {

    /** The DOM document. */
    private final Document mDocument;

    /**
     * Constructor. Reads objects from a DOM document.
     * 
     * @param document the document.
     */
    public XMLDOMObjectInput(final Document document) {
        // The stack fields are initialized before this body runs, even though they are declared
        // further down. The bottom false entry lets readObjectEnd peek after popping the top-level
        // object's entry. Each element on mElementStack has a matching index on
        // mCurrentSubElementIndexStack, the position of its next child node to read.
        mDocument = document;

        // Not in object list.
        mIsInObjectListStack.push(false);
    }

    /**
     * Constructor. Reads objects from an input stream.
     * 
     * @param input the input stream.
     * @throws ParserConfigurationException If a DocumentBuilder cannot be created which satisfies
     *             the configuration requested.
     * @throws SAXException If any parsing error occurs.
     * @throws IOException If an I/O error occurs.
     */
    public XMLDOMObjectInput(final InputStream input) throws ParserConfigurationException, SAXException, IOException {
        // Parsing happens entirely here, so the whole document is in memory before any read call.
        final DocumentBuilder documentBuilder = newDocumentBuilder();
        mDocument = documentBuilder.parse(new InputSource(input));

        // Not in object list.
        mIsInObjectListStack.push(false);
    }

    /**
     * Constructor. Reads objects from a reader.
     * 
     * @param input the reader.
     * @throws ParserConfigurationException If a DocumentBuilder cannot be created which satisfies
     *             the configuration requested.
     * @throws SAXException If any parsing error occurs.
     * @throws IOException If an I/O error occurs.
     */
    public XMLDOMObjectInput(final Reader input) throws ParserConfigurationException, SAXException, IOException {
        final DocumentBuilder documentBuilder = newDocumentBuilder();
        mDocument = documentBuilder.parse(new InputSource(input));

        // Not in object list.
        mIsInObjectListStack.push(false);
    }

    /**
     * Constructor. Reads objects from an XML string.
     * 
     * @param input the XML string.
     * @throws ParserConfigurationException If a DocumentBuilder cannot be created which satisfies
     *             the configuration requested.
     * @throws SAXException If any parsing error occurs.
     * @throws IOException If an I/O error occurs.
     */
    public XMLDOMObjectInput(final String input) throws ParserConfigurationException, SAXException, IOException {
        // Delegates to the reader constructor, so it uses the same hardened builder.
        this(new StringReader(input));
    }

    /**
     * Creates a document builder that does not load external entities or external DTDs.
     * 
     * @return the document builder.
     * @throws ParserConfigurationException If a DocumentBuilder cannot be created which satisfies
     *             the configuration requested.
     */
    private static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
        final DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // External general and parameter entities are not resolved, so parsing does not fetch
        // content named by the document.
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // This feature is understood by Apache-derived parsers such as the JDK's built-in one. A
        // factory that rejects it throws ParserConfigurationException here instead of building a
        // parser without it.
        documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return documentBuilderFactory.newDocumentBuilder();
    }

    /**
     * Returns the index of the first element child at or after the given index, or the child
     * count if there is none.
     */
    private static int nextElementIndex(final Element element, final int startIndex) {
        final NodeList childNodes = element.getChildNodes();
        int index = startIndex;
        while (index < childNodes.getLength() && !(childNodes.item(index) instanceof Element)) {
            ++index;
        }
        return index;
    }

    /**
     * Property and class identifiers are built from tag names and the class attribute, not numeric
     * ids.
     */
    @Override
    public boolean shouldUseIdsInsteadOfNames() {

        return false;
    }

    /**
     * The document was fully parsed in the constructor, so there is nothing to release.
     */
    @Override
    public void close() throws IOException {
        // Nothing to do.
    }

    /**
     * Returns the DOM document.
     * 
     * @return the DOM document.
     */
    public Document getDocument() {
        return mDocument;
    }

    @Override
    public TypeIdentifier readPropertyValueType() throws IOException, SerializationException {
        // Get the element.
        final Element element = mElementStack.peek();

        // If this has a "class" attribute we have an object.
        String className = element.getAttribute(XMLSerializationConstants.CLASS_ATTRIBUTE_NAME);
        // A class attribute takes precedence: an element carrying both class and type reads as an
        // object.
        if (className != null && !className.isEmpty()) {

            // We have an object.
            return TypeIdentifier.OBJECT;
        }

        // Get the type attribute.
        final String typeName = element.getAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME);
        if (typeName == null || typeName.isEmpty()) {

            // No type attribute.
            throw new MissingXMLAttributeException(element, XMLSerializationConstants.TYPE_ATTRIBUTE_NAME);
        }

        // Return the property value type.
        return TypeIdentifier.get(typeName);
    }

    @Override
    public boolean readBoolean() throws IOException, SerializationException {
        // Get the element.
        final Element element = mElementStack.peek();

        // Read out the value attribute.
        final String valueAttribute = element.getAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        if (valueAttribute == null || valueAttribute.isEmpty()) {

            // No value attribute.
            throw new MissingXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        }

        // Boolean.valueOf yields true only for "true" in any letter case. Every other text reads
        // as false.
        try {
            // Parse the boolean value.
            return Boolean.valueOf(valueAttribute);

            // Did we parse OK?
        } catch (NumberFormatException numberFormatException) {

            // Throw an exception.
            throw new InvalidIntegerValueForXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, valueAttribute,
                    numberFormatException.getLocalizedMessage());
        }
    }

    @Override
    public byte readByte() throws IOException, SerializationException {
        // Get the element.
        final Element element = mElementStack.peek();

        // Read out the value attribute.
        final String valueAttribute = element.getAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        if (valueAttribute == null || valueAttribute.isEmpty()) {

            // No value attribute.
            throw new MissingXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        }

        // Byte.valueOf accepts -128 to 127. "200" throws NumberFormatException and is reported
        // with its message as the reason.
        try {
            // Parse the byte value.
            return Byte.valueOf(valueAttribute);

            // Did we parse OK?
        } catch (NumberFormatException numberFormatException) {

            // Throw an exception.
            throw new InvalidIntegerValueForXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, valueAttribute,
                    numberFormatException.getLocalizedMessage());
        }
    }

    @Override
    public ClassIdentifier readObjectBegin() throws IOException, SerializationException {
        // Start reading the document element?
        final Element element;
        // There are three cases. The first call starts at the document element. Inside a list, the
        // item is the child at the list's current index. Otherwise the property element pushed by
        // readPropertyBegin is the object itself, so nothing is pushed and readPropertyEnd pops it
        // later.
        if (mElementStack.isEmpty()) {

            // Get the document element.
            element = mDocument.getDocumentElement();

            // Push this element.
            mElementStack.push(element);

            // Are we reading an object surrounded by list tags?
        } else if (mIsInObjectListStack.peek().booleanValue()) {

            // Get the current sub element index.
            final int index = mCurrentSubElementIndexStack.peek().intValue();

            // Get the list element.
            final Element listElement = mElementStack.peek();

            // Get nth item in the list.
            element = (Element) listElement.getChildNodes().item(index);

            // Push the object element onto the stack.
            mElementStack.push(element);
        } else {

            // Just get the top element.
            element = mElementStack.peek();
        }

        // We are now not in an object list.
        mIsInObjectListStack.push(false);

        // Start the index at the first element child.
        mCurrentSubElementIndexStack.push(nextElementIndex(element, 0));

        // Get the class ID.
        final String className = element.getAttribute(XMLSerializationConstants.CLASS_ATTRIBUTE_NAME);

        // Class name attribute must be non-null and non-empty.
        if (className == null || className.isEmpty()) {

            // No class name.
            throw new MissingXMLAttributeException(element, XMLSerializationConstants.CLASS_ATTRIBUTE_NAME);
        }

        // Create the class identifier.
        final ClassIdentifier classIdentifier = new ClassIdentifier(className);

        // Each call pushes one flag and one index, and readObjectEnd pops both. Calls must be
        // strictly paired.
        return classIdentifier;
    }

    @Override
    public void readObjectEnd() throws IOException, SerializationException {

        // Pop "isInObjectList" for the object.
        mIsInObjectListStack.pop();

        // Pop current sub element index for this entry.
        mCurrentSubElementIndexStack.pop();

        // If we are in an object list we need to advance: otherwise we may be at the top element
        // and shouldn't pop it off, or we are processing the property values and we increment
        // somewhere else.
        if (mIsInObjectListStack.peek().booleanValue()) {

            // Pop the element.
            mElementStack.pop();

            // Get the index and increment.
            final Integer index = mCurrentSubElementIndexStack.pop();
            // List items are counted by raw child position. After finishing an item the list index
            // moves to the next element child, or to the end. Only list items are popped here,
            // matching the push in readObjectBegin.
            mCurrentSubElementIndexStack.push(nextElementIndex(mElementStack.peek(), index + 1));
        }
    }

    /**
     * This compares against every child node, text included. It works because readPropertyBegin
     * leaves the index on the next element child or at the end.
     */
    @Override
    public boolean isEndOfObject() {

        // Get the element.
        final Element element = mElementStack.peek();

        // Get the current sub-element index.
        final int index = mCurrentSubElementIndexStack.peek();

        // Get the child nodes.
        final NodeList childNodes = element.getChildNodes();

        // Are we now end of object if we advance?
        return index >= childNodes.getLength();
    }

    @Override
    public float readFloat() throws IOException, SerializationException {
        // Get the element.
        final Element element = mElementStack.peek();

        // Read out the value attribute.
        final String valueAttribute = element.getAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        if (valueAttribute == null || valueAttribute.isEmpty()) {

            // No value attribute.
            throw new MissingXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        }

        // Float.valueOf also accepts forms like "1e3" and "NaN", and ignores surrounding
        // whitespace.
        try {
            // Parse the float value.
            return Float.valueOf(valueAttribute);

            // Did we parse OK?
        } catch (NumberFormatException numberFormatException) {

            // Throw an exception.
            throw new InvalidIntegerValueForXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, valueAttribute,
                    numberFormatException.getLocalizedMessage());
        }
    }

    @Override
    public double readDouble() throws IOException, SerializationException {
        // Get the element.
        final Element element = mElementStack.peek();

        // Read out the value attribute.
        final String valueAttribute = element.getAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        if (valueAttribute == null || valueAttribute.isEmpty()) {

            // No value attribute.
            throw new MissingXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        }

        try {
            // Parse the double value.
            return Double.valueOf(valueAttribute);

            // Did we parse OK?
        } catch (NumberFormatException numberFormatException) {

            // Throw an exception.
            throw new InvalidIntegerValueForXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, valueAttribute,
                    numberFormatException.getLocalizedMessage());
        }
    }

    /**
     * Returns null without pushing anything when the object has no more properties. In that case
     * readPropertyEnd must not be called.
     */
    @Override
    public PropertyIdentifier readPropertyBegin() throws IOException, SerializationException {
        // Get the top element.
        final Element element = mElementStack.peek();

        // Get current sub element index.
        int index = mCurrentSubElementIndexStack.peek();

        // Get the child nodes.
        final NodeList childNodes = element.getChildNodes();

        // End of object?
        if (index >= childNodes.getLength()) {

            // No more props.
            return null;
        }

        // Get the property element.
        final Element propertyElement = (Element) childNodes.item(index++);

        // Advance to next sub-element.
        while (index < childNodes.getLength()) {

            // Get the node.
            final Node node = childNodes.item(index);

            // Is it an element?
            if (node instanceof Element) {

                // We found an element.
                break;
            }

            // Advance.
            ++index;
        }

        // Pop current index.
        mCurrentSubElementIndexStack.pop();

        // Push the new index.
        mCurrentSubElementIndexStack.push(index);

        // Push the property element.
        mElementStack.push(propertyElement);

        // Reset the index for this push.
        int propertyIndex = 0;

        // Get the child nodes of the property element.
        final NodeList propertyChildNodes = propertyElement.getChildNodes();

        // Advance to the first element.
        while (propertyIndex < propertyChildNodes.getLength()) {

            // Get the node.
            final Node node = propertyChildNodes.item(propertyIndex);

            // Is it an element?
            if (node instanceof Element) {

                // The property's own index starts at its first element child, which is where a
                // nested list reads its first item.
                break;
            }

            // Advance.
            ++propertyIndex;
        }

        // Push the index.
        mCurrentSubElementIndexStack.push(propertyIndex);

        // Get the property name.
        final String name = propertyElement.getTagName();

        // Build the property ID.
        return new PropertyIdentifier(name);
    }

    /**
     * Undoes both pushes from readPropertyBegin, index first, then element.
     */
    @Override
    public void readPropertyEnd() throws IOException, SerializationException {
        // Pop the property index stack.
        mCurrentSubElementIndexStack.pop();

        // Pop the element stack.
        mElementStack.pop();
    }

    @Override
    public short readInt16() throws IOException, SerializationException {
        // Get the element.
        final Element element = mElementStack.peek();

        // Read out the value attribute.
        final String valueAttribute = element.getAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        if (valueAttribute == null || valueAttribute.isEmpty()) {

            // No value attribute.
            throw new MissingXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        }

        // Short.valueOf accepts -32768 to 32767. Anything outside that range is reported as an
        // invalid value.
        try {
            // Parse the value.
            return Short.valueOf(valueAttribute);

            // Did we parse OK?
        } catch (NumberFormatException numberFormatException) {

            // Throw an exception.
            throw new InvalidIntegerValueForXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, valueAttribute,
                    numberFormatException.getLocalizedMessage());
        }
    }

    @Override
    public int readInt32() throws IOException, SerializationException {
        // Get the element.
        final Element element = mElementStack.peek();

        // Read out the value attribute.
        final String valueAttribute = element.getAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        if (valueAttribute == null || valueAttribute.isEmpty()) {

            // No value attribute.
            throw new MissingXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        }

        // Integer.valueOf does not trim, so " 5" is rejected as well as out-of-range numbers.
        try {
            // Parse the value.
            return Integer.valueOf(valueAttribute);

            // Did we parse OK?
        } catch (NumberFormatException numberFormatException) {

            // Throw an exception.
            throw new InvalidIntegerValueForXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, valueAttribute,
                    numberFormatException.getLocalizedMessage());
        }
    }

    @Override
    public long readInt64() throws IOException, SerializationException {
        // Get the element.
        final Element element = mElementStack.peek();

        // Read out the value attribute.
        final String valueAttribute = element.getAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        if (valueAttribute == null || valueAttribute.isEmpty()) {

            // No value attribute.
            throw new MissingXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME);
        }

        // Long.valueOf accepts only plain decimal digits with an optional sign. Suffixes such as
        // "5L" are rejected.
        try {
            // Parse the value.
            return Long.valueOf(valueAttribute);

            // Did we parse OK?
        } catch (NumberFormatException numberFormatException) {

            // Throw an exception.
            throw new InvalidIntegerValueForXMLAttributeException(element, XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, valueAttribute,
                    numberFormatException.getLocalizedMessage());
        }
    }

    /**
     * No element is pushed. The list's items are children of the current top element, indexed by
     * its current index.
     */
    @Override
    public void readObjectListBegin() throws IOException, SerializationException {

        // We are now in an object list.
        mIsInObjectListStack.push(Boolean.valueOf(true));
    }

    /**
     * Must pair with readObjectListBegin. It pops only the flag, leaving the list element for
     * readPropertyEnd.
     */
    @Override
    public void readObjectListEnd() throws IOException, SerializationException {

        // We are no longer in an object list.
        mIsInObjectListStack.pop();
    }

    /**
     * The bound is the raw child node count, the same positions readObjectEnd advances through.
     */
    @Override
    public boolean isEndOfObjectList() throws IOException, SerializationException {
        // Must be in an object list.
        assert BaseSerialXmlProject.nick(mIsInObjectListStack.peek().booleanValue());

        // Get the index.
        final int index = mCurrentSubElementIndexStack.peek();

        // Get the top element.
        final Element element = mElementStack.peek();

        // Is the current sub-element index out of bounds?
        return index >= element.getChildNodes().getLength();
    }

    /**
     * Only the type attribute is consulted. Any value other than the null-object or reference type
     * names, including none, reads as OBJECT.
     */
    @Override
    public TypeIdentifier readObjectListItemType() throws IOException, SerializationException {
        // Must be in an object list.
        assert BaseSerialXmlProject.nick(mIsInObjectListStack.peek().booleanValue());

        // Get the index.
        final int index = mCurrentSubElementIndexStack.peek();

        // Get the top element.
        final Element element = mElementStack.peek();

        // Get the element.
        final Element itemElement = (Element) element.getChildNodes().item(index);

        // Get the typename.
        final String typeName = itemElement.getAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME);

        // Is it a NullObject?
        if (TypeIdentifier.NULL_OBJECT.getName().equals(typeName)) {

            return TypeIdentifier.NULL_OBJECT;

            // Is this a reference?
        } else if (TypeIdentifier.OBJECT_REFERENCE.getName().equals(typeName)) {

            // We have an object reference.
            return TypeIdentifier.OBJECT_REFERENCE;
        }

        // We have a regular object.
        return TypeIdentifier.OBJECT;
    }

    /**
     * getTextContent joins all descendant text, so whitespace inside the element is part of the
     * result.
     */
    @Override
    public String readString() throws IOException, SerializationException {
        // Get the element.
        final Element element = mElementStack.peek();

        // Get the text content.
        return element.getTextContent();
    }

    @Override
    public int readObjectReference() throws IOException, SerializationException {

        // Get the top element.
        final Element element = mElementStack.peek();

        // Get the value attribute text.
        try {
            // Unlike the scalar readers, there is no missing-attribute check. Any parse failure
            // surfaces as InvalidDocumentException.
            return StringUtilities.parseInt(element.getAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME));
        } catch (ParseException e) {
            throw new InvalidDocumentException(e);
        }
    }

    @Override
    public int readRelativeReferenceBegin() throws IOException, SerializationException {
        assert BaseSerialXmlProject.nick(false);
        // Reads nothing from the document and always returns 0.
        return 0;
    }

    @Override
    public String readRelativeReferenceEnd() throws IOException, SerializationException {
        assert BaseSerialXmlProject.nick(false);
        return null;
    }

    @Override
    public String readExternalObjectReference() throws IOException, SerializationException {
        // Get the top element.
        final Element element = mElementStack.peek();

        // Get the text content.
        return element.getTextContent();
    }

    @Override
    public UUID readUUID() throws IOException, SerializationException {
        // The UUID is the element's text content, not an attribute.
        String uuidString = readString();
        try {
            return StringUtilities.parseUUID(uuidString);
        } catch (ParseException e) {
            // Carries the raw text, so the error shows exactly what failed to parse.
            throw new InvalidUUIDException(uuidString);
        }
    }

    @Override
    public boolean[] readBoolArray() throws IOException, SerializationException {

        // Get the top element.
        final Element element = mElementStack.peek();

        // Get the text.
        String valuesText = element.getTextContent();

        // Got values?
        if (valuesText == null || valuesText.isEmpty()) {

            // No values.
            return new boolean[0];
        }

        // Allocate the array.
        final int arraySize = StringUtilities.numOccurences(valuesText, ',') + 1;
        // Items are comma-separated text content. The size is commas plus one: "1,2,3" has 2
        // commas, giving 3 entries.
        final boolean[] array = new boolean[arraySize];

        // Start at index 0.
        int i = 0;

        // Start of the first value.
        int start = 0;
        while (true) {

            // Find the next comma.
            final int end = valuesText.indexOf(',', start + 1);

            // Get the substring.
            final String subString;
            if (end == -1) {

                // Get the rest of the text.
                subString = valuesText.substring(start);
            } else {

                // Walking "1,2,3": end=1 gives "1", start=2. end=3 gives "2", start=4. end=-1
                // gives "3" and the loop ends.
                subString = valuesText.substring(start, end);
            }

            // Parse the value.
            final boolean value = Boolean.valueOf(subString).booleanValue();

            // Assign the value.
            array[i++] = value;

            // At the end?
            if (end == -1) {
                break;
            }

            // Start index is just past comma.
            start = end + 1;
        }

        return array;
    }

    @Override
    public byte[] readByteArray() throws IOException, SerializationException {
        // Get the top element.
        final Element element = mElementStack.peek();

        // Get the text.
        String valuesText = element.getTextContent();

        // Got values?
        if (valuesText == null || valuesText.isEmpty()) {

            // No values.
            return new byte[0];
        }

        // Allocate the array.
        final int arraySize = StringUtilities.numOccurences(valuesText, ',') + 1;
        // The size is commas plus one, so "7,8" gives 2 bytes.
        final byte[] array = new byte[arraySize];

        // Start at index 0.
        int i = 0;

        // Start of the first value.
        int start = 0;
        while (true) {

            // Find the next comma.
            final int end = valuesText.indexOf(',', start + 1);

            // Get the substring.
            final String subString;
            if (end == -1) {

                // Get the rest of the text.
                subString = valuesText.substring(start);
            } else {

                subString = valuesText.substring(start, end);
            }

            // Parse the value.
            final byte value = Byte.valueOf(subString).byteValue();

            // Assign the value.
            array[i++] = value;

            // At the end?
            if (end == -1) {
                break;
            }

            // Start index is just past comma.
            start = end + 1;
        }

        return array;
    }

    @Override
    public short[] readInt16Array() throws IOException, SerializationException {
        // Get the top element.
        final Element element = mElementStack.peek();

        // Get the text.
        String valuesText = element.getTextContent();

        // Got values?
        if (valuesText == null || valuesText.isEmpty()) {

            // No values.
            return new short[0];
        }

        // Allocate the array.
        final int arraySize = StringUtilities.numOccurences(valuesText, ',') + 1;
        // The size is commas plus one, so "1,2,3,4" gives 4 shorts.
        final short[] array = new short[arraySize];

        // Start at index 0.
        int i = 0;

        // Start of the first value.
        int start = 0;
        while (true) {

            // Find the next comma.
            final int end = valuesText.indexOf(',', start + 1);

            // Get the substring.
            final String subString;
            if (end == -1) {

                // Get the rest of the text.
                subString = valuesText.substring(start);
            } else {

                subString = valuesText.substring(start, end);
            }

            // Parse the value.
            final short value = Short.valueOf(subString).shortValue();

            // Assign the value.
            array[i++] = value;

            // At the end?
            if (end == -1) {
                break;
            }

            // Start index is just past comma.
            start = end + 1;
        }

        return array;
    }

    @Override
    public int[] readInt32Array() throws IOException, SerializationException {
        // Get the top element.
        final Element element = mElementStack.peek();

        // Get the text.
        String valuesText = element.getTextContent();

        // Got values?
        if (valuesText == null || valuesText.isEmpty()) {

            // No values.
            return new int[0];
        }

        // Allocate the array.
        final int arraySize = StringUtilities.numOccurences(valuesText, ',') + 1;
        // The size is commas plus one, matching the number of substrings the loop produces.
        final int[] array = new int[arraySize];

        // Start at index 0.
        int i = 0;

        // Start of the first value.
        int start = 0;
        while (true) {

            // Find the next comma.
            final int end = valuesText.indexOf(',', start + 1);

            // Get the substring.
            final String subString;
            if (end == -1) {

                // Get the rest of the text.
                subString = valuesText.substring(start);
            } else {

                subString = valuesText.substring(start, end);
            }

            // Parse the value.
            final int value = Integer.valueOf(subString).intValue();

            // Assign the value.
            array[i++] = value;

            // At the end?
            if (end == -1) {
                break;
            }

            // Start index is just past comma.
            start = end + 1;
        }

        return array;
    }

    @Override
    public long[] readInt64Array() throws IOException, SerializationException {
        // Get the top element.
        final Element element = mElementStack.peek();

        // Get the text.
        String valuesText = element.getTextContent();

        // Got values?
        if (valuesText == null || valuesText.isEmpty()) {

            // No values.
            return new long[0];
        }

        // Allocate the array.
        final int arraySize = StringUtilities.numOccurences(valuesText, ',') + 1;
        // The size is commas plus one, so a text without commas yields one entry.
        final long[] array = new long[arraySize];

        // Start at index 0.
        int i = 0;

        // Start of the first value.
        int start = 0;
        while (true) {

            // Find the next comma.
            final int end = valuesText.indexOf(',', start + 1);

            // Get the substring.
            final String subString;
            if (end == -1) {

                // Get the rest of the text.
                subString = valuesText.substring(start);
            } else {

                subString = valuesText.substring(start, end);
            }

            // Parse the value.
            final long value = Long.valueOf(subString).longValue();

            // Assign the value.
            array[i++] = value;

            // At the end?
            if (end == -1) {
                break;
            }

            // Start index is just past comma.
            start = end + 1;
        }

        return array;
    }

    @Override
    public float[] readFloatArray() throws IOException, SerializationException {
        return null;
    }

    @Override
    public double[] readDoubleArray() throws IOException, SerializationException {
        return null;
    }

    @Override
    public String[] readStringArray() throws IOException, SerializationException {
        return null;
    }

    @Override
    public Color readColor() throws IOException, SerializationException {
        return null;
    }

    /** Stack of current element. */
    private final Stack<Element> mElementStack = new Stack<>();

    /** Stack of current sub-element indices. */
    private final Stack<Integer> mCurrentSubElementIndexStack = new Stack<>();

    /** Stack of boolean values indicating whether the current element is in an object list. */

    private final Stack<Boolean> mIsInObjectListStack = new Stack<>();

    @Override
    public boolean isEndOfMap() {
        return false;
    }

    @Override
    public void readStringToObjectMapBegin() throws IOException, SerializationException {
    }

    @Override
    public void readStringToObjectMapEnd() throws IOException, SerializationException {
    }

    @Override
    public String readStringToObjectMapKey() throws IOException, SerializationException {
        return null;
    }
}
