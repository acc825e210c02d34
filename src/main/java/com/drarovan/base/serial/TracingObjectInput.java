/*
 * Logs calls made on an ObjectInput to a PrintStream while passing each call on through the
 * DelegatingObjectInput base class. Most overridden reads print the call name, delegate, then
 * print name=result. If a read throws, the last trace line is therefore the call that failed, with
 * no result after it. Reference reads log only their result, while end markers and map begin/end
 * log only the call. Members not overridden here, such as readColor or readUUID, get no trace line
 * from this class.
 */
package com.drarovan.base.serial;

import java.io.IOException;
import java.io.PrintStream;

public class TracingObjectInput extends DelegatingObjectInput{
    private final PrintStream mMessageOutput;

    /**
     * Every trace line goes to messageOutput, which is stored as given and used for the life of
     * this wrapper.
     */
    public TracingObjectInput(final ObjectInput delegate, final PrintStream messageOutput) {
        super(delegate);
        mMessageOutput = messageOutput;
    }
    
    /**
     * Traces to System.out when no other stream is supplied.
     */
    public TracingObjectInput(final ObjectInput delegate) {
        this(delegate, System.out);
    }
    
    /**
     * Callers poll this while walking a list, so each item adds a pair such as isEndOfObjectList()
     * then isEndOfObjectList()=false. The pair ending in =true marks where the list stopped.
     */
    @Override
    public boolean isEndOfObjectList() throws IOException, SerializationException {
       mMessageOutput.println("isEndOfObjectList()");
       final boolean result = super.isEndOfObjectList();
       mMessageOutput.println("isEndOfObjectList()=" + result);
       return result;
    }

    /**
     * The result is printed by string concatenation, so it shows the TypeIdentifier's toString
     * text, or null if null comes back.
     */
    @Override
    public TypeIdentifier readPropertyValueType() throws IOException, SerializationException{
        mMessageOutput.println("readValueBegin()");
        final TypeIdentifier result = super.readPropertyValueType();
        mMessageOutput.println("readValueBegin()=" + result);
        return result;
    }

    
    @Override
    public boolean readBoolean() throws IOException, SerializationException{
        mMessageOutput.println("readBoolean()");
        boolean result = super.readBoolean();
        mMessageOutput.println("readBoolean()=" + result);
        return result;
    }

    @Override
    public byte readByte() throws IOException, SerializationException{
        mMessageOutput.println("readByte()");
        final byte result = super.readByte();
        mMessageOutput.println("readByte()=" + result);
        return result;
    }

    @Override
    public ClassIdentifier readObjectBegin() throws IOException, SerializationException{
        mMessageOutput.println("readObjectBegin()");
        final ClassIdentifier result = super.readObjectBegin();
        mMessageOutput.println("readObjectBegin()=" + result);
        return result;
    }

    /**
     * This returns void, so only the call is logged. It is printed before delegating, so it
     * appears even if the end marker can't be read.
     */
    @Override
    public void readObjectEnd() throws IOException, SerializationException{
        mMessageOutput.println("readObjectEnd()");
        super.readObjectEnd();
    }
    

    /**
     * Nothing is printed before the delegate call, so a reference read that throws leaves no trace
     * line. A returned ID of 7 gives readObjectReference()=7.
     */
    @Override
    public int readObjectReference() throws IOException, SerializationException{
        final int objectReference = super.readObjectReference();
        mMessageOutput.println("readObjectReference()=" + objectReference);
        return objectReference;
    }

    @Override
    public String readExternalObjectReference() throws IOException, SerializationException{
        final String externalRef = super.readExternalObjectReference();
        mMessageOutput.println("readExternalObjectReference()=" + externalRef);
        return externalRef;
    }
    
    /**
     * The begin and end of a relative reference are logged separately with their own results, an
     * int here and a String in readRelativeReferenceEnd.
     */
    @Override
    public int readRelativeReferenceBegin() throws IOException, SerializationException{
       final int objectReference = super.readRelativeReferenceBegin();
       mMessageOutput.println("readRelativeReferenceBegin()=" + objectReference);
       return objectReference;
    }
   
    @Override
    public String readRelativeReferenceEnd() throws IOException, SerializationException{
       final String relativeRef = super.readRelativeReferenceEnd();
       mMessageOutput.println("readRelativeReferenceEnd()=" + relativeRef);
       return relativeRef;
    }
    
    @Override
    public double readDouble() throws IOException, SerializationException{
        mMessageOutput.println("readDouble()");
        final double result = super.readDouble();
        mMessageOutput.println("readDouble()=" + result);
        return result;
    }

    /**
     * With PropertyIdentifier's toString, a name-only identifier prints as, for example,
     * readPropertyBegin()=propertyName = width, propertyID = 0.
     */
    @Override
    public PropertyIdentifier readPropertyBegin() throws IOException, SerializationException{
        mMessageOutput.println("readPropertyBegin()");
        final PropertyIdentifier result = super.readPropertyBegin();
        mMessageOutput.println("readPropertyBegin()=" + result);
        return result;
    }

    @Override
    public void readPropertyEnd() throws IOException, SerializationException{
        mMessageOutput.println("readPropertyEnd()");
        super.readPropertyEnd();
    }
    
    @Override
    public short readInt16() throws IOException, SerializationException{
        mMessageOutput.println("readInt16()");
        final short result = super.readInt16();
        mMessageOutput.println("readInt16()=" + result);
        return result;
    }

    @Override
    public int readInt32() throws IOException, SerializationException{
        mMessageOutput.println("readInt32()");
        final int result = super.readInt32();
        mMessageOutput.println("readInt32()=" + result);
        return result;

    }

    @Override
    public long readInt64() throws IOException, SerializationException{
        mMessageOutput.println("readInt64()");
        final long result = super.readInt64();
        mMessageOutput.println("readInt64()=" + result);
        return result;
    }
    
    @Override
    public void readObjectListBegin() throws IOException, SerializationException{
        mMessageOutput.println("readObjectListBegin()");
        super.readObjectListBegin();
    }

    @Override
    public void readObjectListEnd() throws IOException, SerializationException{
        mMessageOutput.println("readObjectListEnd()");
        super.readObjectListEnd();
    }
    
    

    /**
     * The quotes around the result make an empty string and leading or trailing spaces visible,
     * for example readString()="".
     */
    @Override
    public String readString() throws IOException, SerializationException{
        mMessageOutput.println("readString()");
        final String result = super.readString();
        mMessageOutput.println("readString()=\"" + result + "\"");
        return result;
    }

    /**
     * The result goes on one line with commas and no spaces, so {true,false} gives
     * readBoolArray()=[true,false] and an empty array gives readBoolArray()=[].
     */
    @Override 
    public boolean[] readBoolArray() throws IOException, SerializationException{
        mMessageOutput.println("readBoolArray()");
        final boolean[] result = super.readBoolArray();
        mMessageOutput.print("readBoolArray()=[");
        // A comma is printed before every element except index 0, so the list never ends with a
        // separator.
        for(int i = 0; i < result.length; ++i){
            final boolean value = result[i];
            if (i > 0) {
                mMessageOutput.print(",");
            }
            mMessageOutput.print(String.valueOf(value));
        }
        // println(char) prints the closing bracket and ends the trace line.
        mMessageOutput.println(']');
        
        return result;
    }
    
    /**
     * Same layout as readBoolArray. Bytes print as signed decimals, so the byte 0xFF shows as -1.
     */
    @Override 
    public byte[] readByteArray() throws IOException, SerializationException{
        mMessageOutput.println("readByteArray()");
        final byte[] result = super.readByteArray();
        mMessageOutput.print("readByteArray()=[");
        for(int i = 0; i < result.length; ++i){
            final byte value = result[i];
            if (i > 0) {
                mMessageOutput.print(",");
            }
            mMessageOutput.print(String.valueOf(value));
        }
        mMessageOutput.println(']');
        
        return result;
    }
    
    /**
     * Same bracketed, comma-separated layout as readBoolArray, with shorts as signed decimals.
     */
    @Override 
    public short[] readInt16Array() throws IOException, SerializationException{
        mMessageOutput.println("readInt16Array()");
        final short[] result = super.readInt16Array();
        mMessageOutput.print("readInt16Array()=[");
        for(int i = 0; i < result.length; ++i){
            final short value = result[i];
            if (i > 0) {
                mMessageOutput.print(",");
            }
            mMessageOutput.print(String.valueOf(value));
        }
        mMessageOutput.println(']');
        
        return result;
    }
    
    /**
     * Same layout as readBoolArray, so {1,2,3} prints readInt32Array()=[1,2,3].
     */
    @Override 
    public int[] readInt32Array() throws IOException, SerializationException{
        mMessageOutput.println("readInt32Array()");
        final int[] result = super.readInt32Array();
        mMessageOutput.print("readInt32Array()=[");
        for(int i = 0; i < result.length; ++i){
            final int value = result[i];
            if (i > 0) {
                mMessageOutput.print(",");
            }
            mMessageOutput.print(String.valueOf(value));
        }
        mMessageOutput.println(']');
        
        return result;
    }
    
    /**
     * Same layout as readBoolArray, with each long printed by String.valueOf.
     */
    @Override 
    public long[] readInt64Array() throws IOException, SerializationException{
        mMessageOutput.println("readInt64Array()");
        final long[] result = super.readInt64Array();
        mMessageOutput.print("readInt64Array()=[");
        for(int i = 0; i < result.length; ++i){
            final long value = result[i];
            if (i > 0) {
                mMessageOutput.print(",");
            }
            mMessageOutput.print(String.valueOf(value));
        }
        mMessageOutput.println(']');
        
        return result;
    }

    @Override
    public float readFloat() throws IOException, SerializationException {
        mMessageOutput.println("readFloat()");
        final float result = super.readFloat();
        mMessageOutput.println("readFloat()=" + result);
        return result;
    }

    /**
     * Each poll adds a call line and a result line, the same way isEndOfObjectList does.
     */
    @Override
    public boolean isEndOfMap() throws SerializationException, IOException{
        mMessageOutput.println("isEndOfMap()");
        boolean result = super.isEndOfMap();
        mMessageOutput.println("isEndOfMap()=" + result);
        return result;
    }

    @Override
    public void readStringToObjectMapBegin() throws IOException, SerializationException{
        mMessageOutput.println("readStringToObjectMapBegin()");
        super.readStringToObjectMapBegin();
        
    }

    @Override
    public void readStringToObjectMapEnd() throws IOException, SerializationException{
        mMessageOutput.println("readStringToObjectMapEnd()");
        super.readStringToObjectMapEnd();
    }

    /**
     * Only the call is logged here; the returned key is not printed.
     */
    @Override
    public String readStringToObjectMapKey() throws IOException, SerializationException{
        mMessageOutput.println("readStringToObjectMapKey()");
        return super.readStringToObjectMapKey();
    }
}
