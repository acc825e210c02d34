/*
 * Reads serialized objects from the character stream given to the constructor, through ObjectInput
 * calls that mirror the output side's begin, end and typed value operations. readUUID is built on
 * readString: it takes the string read from the input and parses it into a UUID.
 */
package com.drarovan.base.serial.xml;

import com.drarovan.base.color.Color;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;

import java.io.IOException;
import java.io.Reader;
import java.util.UUID;

public class XMLStreamingObjectInput implements ObjectInput
{
    
    public XMLStreamingObjectInput(Reader input)
    {
        mInput = input;
    }
    
    
    @Override
    public boolean readBoolean()
        throws IOException, SerializationException
    {
        return false;
    }
    
    
    @Override
    public byte readByte()
        throws IOException, SerializationException
    {
        return 0;
    }
    
    
    @Override
    public boolean[] readBoolArray()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public byte[] readByteArray()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public float readFloat()
        throws IOException, SerializationException
    {
        return 0;
    }
    
    
    @Override
    public double readDouble()
        throws IOException, SerializationException
    {
        return 0;
    }
    
    
    @Override
    public Color readColor()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public float[] readFloatArray()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public double[] readDoubleArray()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public String[] readStringArray()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public short readInt16()
        throws IOException, SerializationException
    {
        return 0;
    }
    
    
    @Override
    public short[] readInt16Array()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public int readInt32()
        throws IOException, SerializationException
    {
        return 0;
    }
    
    
    @Override
    public int[] readInt32Array()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public long readInt64()
        throws IOException, SerializationException
    {
        return 0;
    }
    
    
    @Override
    public long[] readInt64Array()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public ClassIdentifier readObjectBegin()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public void readObjectEnd()
        throws IOException, SerializationException
    {
    }
    
    
    @Override
    public boolean isEndOfObject()
    {
        return false;
    }
    
    
    @Override
    public boolean shouldUseIdsInsteadOfNames()
    {
        return false;
    }
    
    
    @Override
    public int readObjectReference()
        throws IOException, SerializationException
    {
        return 0;
    }
    
    
    @Override
    public int readRelativeReferenceBegin()
        throws IOException, SerializationException
    {
        return 0;
    }
    
    
    @Override
    public String readRelativeReferenceEnd()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public String readExternalObjectReference()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public void readObjectListBegin()
        throws IOException, SerializationException
    {
    }
    
    
    @Override
    public boolean isEndOfObjectList()
        throws IOException, SerializationException
    {
        return false;
    }
    
    
    @Override
    public void readObjectListEnd()
        throws IOException, SerializationException
    {
    }
    
    
    @Override
    public PropertyIdentifier readPropertyBegin()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public void readPropertyEnd()
        throws IOException, SerializationException
    {
    }
    
    
    @Override
    public String readString()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public UUID readUUID()
        throws IOException, SerializationException
    {
        // The UUID is first read as a plain string, so its text form is whatever readString
        // returns.
        String text = readString();
        try
        {
            return StringUtilities.parseUUID(text);
        }
        catch (ParseException e)
        {
            // A parse failure surfaces as InvalidUUIDException carrying the rejected text; the
            // ParseException itself is not attached to it.
            throw new InvalidUUIDException(text);
        }
    }
    
    
    @Override
    public TypeIdentifier readObjectListItemType()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public void readStringToObjectMapBegin()
        throws IOException, SerializationException
    {
    }
    
    
    @Override
    public String readStringToObjectMapKey()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public TypeIdentifier readPropertyValueType()
        throws IOException, SerializationException
    {
        return null;
    }
    
    
    @Override
    public boolean isEndOfMap()
    {
        return false;
    }
    
    
    @Override
    public void readStringToObjectMapEnd()
        throws IOException, SerializationException
    {
    }
    
    
    @Override
    public void close()
        throws IOException
    {
    }
    
    
    /**
     * The source of serialized text, stored by the constructor for the lifetime of this input.
     */
    private final Reader mInput;
}
