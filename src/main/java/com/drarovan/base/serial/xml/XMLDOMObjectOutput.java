/*
 * Builds an in-memory DOM document from a nested series of write calls, so the finished tree can
 * be taken with getDocument once writing ends. Two stacks hold the shared state. mElementStack
 * holds the element that value writes land on. mIsInObjectListStack records whether the next
 * writeObjectBegin starts an item of a list. Property begin and end calls push and pop child
 * elements named after the property, and value writes set type and value attributes or text on the
 * top element. Object, list and property begin and end calls must nest in matching pairs to keep
 * both stacks aligned.
 */
package com.drarovan.base.serial.xml;

import com.drarovan.base.color.Color;
import com.drarovan.base.serial.AbstractObjectOutput;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;
import java.util.Stack;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLDOMObjectOutput extends AbstractObjectOutput
{
    
    /**
     * Creating the document needs a DocumentBuilder, and building one can fail with
     * ParserConfigurationException, which is passed on to the caller.
     */
    public XMLDOMObjectOutput()
        throws ParserConfigurationException
    {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        mDocument = documentBuilder.newDocument();
        
        // This base entry makes the first writeObjectBegin see false and take the root branch.
        // Ending the root object pops back down to this entry, so the peek in writeObjectEnd still
        // finds a flag.
        mIsInObjectListStack.push(Boolean.valueOf(false));
    }
    
    
    @Override
    public void writeBoolean(boolean value)
        throws IOException
    {
        // Each scalar write sets two attributes on the top element, so writing again to the same
        // element overwrites both; for true the element gets value="true" plus the BOOL type name.
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.BOOL.getName());
    }
    
    
    @Override
    public void writeByte(byte value)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.BYTE.getName());
    }
    
    
    @Override
    public void writeBoolArray(boolean[] values)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.BOOL_ARRAY.getName());
        
        // Items are joined with commas and no spaces, so {true, false} gives the text "true,false"
        // and an empty array gives empty text; setTextContent replaces any children the element
        // already had.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < values.length; i++)
        {
            boolean value = values[i];
            if (i > 0)
            {
                buffer.append(',');
            }
            buffer.append(String.valueOf(value));
        }
        element.setTextContent(buffer.toString());
    }
    
    
    @Override
    public void writeByteArray(byte[] values)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.BYTE_ARRAY.getName());
        
        // Bytes are written as signed decimals, so (byte) 200 appears as "-56".
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < values.length; i++)
        {
            byte value = values[i];
            if (i > 0)
            {
                buffer.append(',');
            }
            buffer.append(String.valueOf(value));
        }
        element.setTextContent(buffer.toString());
    }
    
    
    @Override
    public void writeFloatArray(float[] values)
        throws IOException
    {
    }
    
    
    @Override
    public void writeDoubleArray(double[] values)
        throws IOException
    {
    }
    
    
    @Override
    public void writeStringArray(String[] values)
        throws IOException
    {
    }
    
    
    @Override
    public void writeColor(Color color)
        throws IOException
    {
    }
    
    
    @Override
    public void writeDouble(double value)
        throws IOException
    {
        Element element = mElementStack.peek();
        // String.valueOf keeps full double precision and writes NaN, Infinity or -Infinity for
        // special values; 1e-5 appears as "1.0E-5".
        element.setAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.DOUBLE.getName());
    }
    
    
    @Override
    public void writeExternalObjectReference(String reference)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.EXTERNAL_OBJECT_REFERENCE.getName());
        // The reference goes into the text content rather than an attribute, the same as strings
        // and UUIDs.
        element.setTextContent(reference);
    }
    
    
    @Override
    public void writeFloat(float value)
        throws IOException
    {
        Element element = mElementStack.peek();
        // Float text uses the shortest digits for the float itself, so 0.1f appears as "0.1"
        // rather than its widened double form.
        element.setAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.FLOAT.getName());
    }
    
    
    @Override
    public void writeInt16(short value)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT16.getName());
    }
    
    
    @Override
    public void writeInt16Array(short[] values)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT16_ARRAY.getName());
        
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < values.length; i++)
        {
            short value = values[i];
            if (i > 0)
            {
                buffer.append(',');
            }
            buffer.append(String.valueOf(value));
        }
        element.setTextContent(buffer.toString());
    }
    
    
    @Override
    public void writeInt32(int value)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT32.getName());
    }
    
    
    @Override
    public void writeInt32Array(int[] values)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT32_ARRAY.getName());
        
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < values.length; i++)
        {
            int value = values[i];
            if (i > 0)
            {
                buffer.append(',');
            }
            buffer.append(String.valueOf(value));
        }
        element.setTextContent(buffer.toString());
    }
    
    
    @Override
    public void writeInt64(long value)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(value));
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT64.getName());
    }
    
    
    @Override
    public void writeInt64Array(long[] values)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.INT64_ARRAY.getName());
        
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < values.length; i++)
        {
            long value = values[i];
            if (i > 0)
            {
                buffer.append(',');
            }
            buffer.append(String.valueOf(value));
        }
        element.setTextContent(buffer.toString());
    }
    
    
    @Override
    public void writeNullValue()
        throws IOException
    {
        // A null is marked only by its type attribute, with no value attribute and no text.
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.NULL_OBJECT.getName());
    }
    
    
    @Override
    public void writeObjectBegin(ClassIdentifier classIdentifier)
        throws IOException
    {
        Element element;
        // Inside an object list, each object gets a new item element under the list's property
        // element. It is pushed so that its properties nest inside it, and writeObjectEnd pops it
        // again.
        if (mIsInObjectListStack.peek().booleanValue())
        {
            element = mDocument.createElement(XMLSerializationConstants.ITEM_TAG_NAME);
            mElementStack.peek().appendChild(element);
            mElementStack.push(element);
        }
        else
        {
            // With no open element this is the root object, which becomes the document element.
            // Otherwise the object is a property value and shares that property's element, so
            // nothing is pushed.
            if (mElementStack.isEmpty())
            {
                element = mDocument.createElement(XMLSerializationConstants.DOCUMENT_TAG_NAME);
                mDocument.appendChild(element);
                mElementStack.push(element);
            }
            else
            {
                element = mElementStack.peek();
            }
        }
        element.setAttribute(XMLSerializationConstants.CLASS_ATTRIBUTE_NAME, classIdentifier.getClassName());
        
        // A fresh false flag means an object held directly by one of this object's properties
        // reuses that property's element instead of getting an item element.
        mIsInObjectListStack.push(Boolean.valueOf(false));
    }
    
    
    @Override
    public void writeObjectEnd()
        throws IOException
    {
        // Popping this object's own flag exposes its container's flag, and an element was pushed
        // only when that container is a list. Example: a list of two objects under property
        // children pushes an item in each writeObjectBegin and pops it here, leaving children on
        // top for the next item and for writePropertyEnd.
        mIsInObjectListStack.pop();
        if (mIsInObjectListStack.peek().booleanValue())
        {
            mElementStack.pop();
        }
    }
    
    
    @Override
    public void writeObjectListBegin()
        throws IOException
    {
        // The list is marked on the current property element, and its objects become child item
        // elements of it.
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.OBJECT_LIST.getName());
        
        mIsInObjectListStack.push(Boolean.valueOf(true));
    }
    
    
    @Override
    public void writeObjectListEnd()
        throws IOException
    {
        // Only the flag is popped; the property element holding the items stays on top until
        // writePropertyEnd.
        mIsInObjectListStack.pop();
    }
    
    
    @Override
    public void writeObjectReference(int objectId)
        throws IOException
    {
        Element element = mElementStack.peek();
        // The id is written as a decimal value attribute, so id 7 gives value="7".
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.OBJECT_REFERENCE.getName());
        element.setAttribute(XMLSerializationConstants.VALUE_ATTRIBUTE_NAME, String.valueOf(objectId));
    }
    
    
    @Override
    public void writePropertyBegin(PropertyIdentifier propertyIdentifier)
        throws IOException
    {
        // The property name becomes the tag name, so it must be a valid XML name, or createElement
        // throws a DOMException.
        Element element = mDocument.createElement(propertyIdentifier.getName());
        
        Node currentElement = mElementStack.peek();
        currentElement.appendChild(element);
        // Stack.add appends at the top, the same as push, so the next peek returns this element.
        mElementStack.add(element);
    }
    
    
    @Override
    public void writePropertyEnd()
        throws IOException
    {
        // Each call must match a writePropertyBegin. An extra call pops the enclosing object's
        // element, or throws EmptyStackException when the stack is empty.
        mElementStack.pop();
    }
    
    
    @Override
    public void writeRelativeReferenceBegin()
        throws IOException
    {
    }
    
    
    @Override
    public void writeRelativeReferenceEnd(String path)
        throws IOException
    {
    }
    
    
    @Override
    public void writeString(String value)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.STRING.getName());
        // The text is stored as content, so characters such as < or & are escaped when the DOM is
        // serialized, not here.
        element.setTextContent(value);
    }
    
    
    @Override
    public void writeUUID(UUID uuid)
        throws IOException
    {
        Element element = mElementStack.peek();
        element.setAttribute(XMLSerializationConstants.TYPE_ATTRIBUTE_NAME, TypeIdentifier.UUID.getName());
        // UUID.toString gives the 36-character hyphenated lowercase form.
        element.setTextContent(uuid.toString());
    }
    
    
    @Override
    public void writeStringToObjectMapBegin()
        throws IOException
    {
    }
    
    
    @Override
    public void writeStringToObjectMapKey(String key)
        throws IOException
    {
    }
    
    
    @Override
    public void writeStringToObjectMapEnd()
        throws IOException
    {
    }
    
    
    @Override
    public void close()
    {
    }
    
    
    @Override
    public void flush()
        throws IOException
    {
    }
    
    
    @Override
    public boolean shouldUseIdsInsteadOfNames()
    {
        // Reports that properties are identified by name, which matches writePropertyBegin naming
        // its elements with getName.
        return false;
    }
    
    
    /**
     * Returns the live document rather than a copy, so later writes still change it; callers read
     * it after the root object's writeObjectEnd.
     */
    public Document getDocument()
    {
        return mDocument;
    }
    
    private final Document mDocument;
    /**
     * The top is the element that the next value write targets, and after the root object ends the
     * root element stays on it.
     */
    private final Stack<Element> mElementStack = new Stack<Element>();
    /**
     * Holds one flag for each open object or list above the base entry; true means the innermost
     * open container is an object list.
     */
    private final Stack<Boolean> mIsInObjectListStack = new Stack<Boolean>();
}
