/*
 * Logs each overridden write to a PrintStream as the call name with its argument, then passes the
 * same call to the MultiObjectOutput base class built over the given delegate. The log line is
 * printed before the call is passed on, so a write that throws still shows as the last trace line.
 * Writes not overridden here, such as floats, arrays, map entries, references and UUIDs, reach the
 * base class with no log line from this class.
 */
package com.drarovan.base.serial;

import java.io.IOException;
import java.io.PrintStream;

public class TracingObjectOutput extends MultiObjectOutput{
    private final PrintStream mMessageOutput;
    
    /**
     * No default stream is offered, so the caller must pass messageOutput; every trace line from
     * this instance goes there.
     */
    public TracingObjectOutput(final ObjectOutput delegate, final PrintStream messageOutput){
        super(delegate);
        mMessageOutput = messageOutput;
    }
    
    @Override
    public void writeBoolean(final boolean value) throws IOException{
        mMessageOutput.println("writeBoolean(" + value + ")");
        super.writeBoolean(value);
    }

    @Override
    public void writeByte(final byte value) throws IOException{
        mMessageOutput.println("writeByte(" + value + ")");
        super.writeByte(value);
    }

    /**
     * The ClassIdentifier appears in the log through its toString text.
     */
    @Override
    public void writeObjectBegin(final ClassIdentifier classIdentifier) throws IOException{
        mMessageOutput.println("writeObjectBegin(" + classIdentifier + ")");
        super.writeObjectBegin(classIdentifier);
    }

    @Override
    public void writeObjectEnd() throws IOException{
        mMessageOutput.println("writeObjectEnd()");
        super.writeObjectEnd();
    }

    @Override
    public void writeDouble(final double value) throws IOException{
        mMessageOutput.println("writeDouble(" + value + ")");
        super.writeDouble(value);
    }

    /**
     * With PropertyIdentifier's toString, an identifier named width with ID 3 prints
     * writePropertyBegin(propertyName = width, propertyID = 3).
     */
    @Override
    public void writePropertyBegin(final PropertyIdentifier propertyIdentifier) throws IOException{
        mMessageOutput.println("writePropertyBegin(" + propertyIdentifier + ")");
        super.writePropertyBegin(propertyIdentifier);
    }

    @Override
    public void writePropertyEnd() throws IOException{
        mMessageOutput.println("writePropertyEnd()");
        super.writePropertyEnd();
    }

    @Override
    public void writeInt16(final short value) throws IOException{
        mMessageOutput.println("writeInt16(" + value + ")");
        super.writeInt16(value);
    }

    @Override
    public void writeInt32(final int value) throws IOException{
        mMessageOutput.println("writeInt32(" + value + ")");
        super.writeInt32(value);
    }

    @Override
    public void writeInt64(final long value) throws IOException{
        mMessageOutput.println("writeInt64(" + value + ")");
        super.writeInt64(value);
    }

    @Override
    public void writeObjectListBegin() throws IOException{
        mMessageOutput.println("writeObjectListBegin()");
        super.writeObjectListBegin();
    }

    @Override
    public void writeObjectListEnd() throws IOException{
        mMessageOutput.println("writeListEnd()");
        super.writeObjectListEnd();
    }

    /**
     * The quotes mark the string's bounds, so an empty value logs as writeString("").
     */
    @Override
    public void writeString(final String value) throws IOException{
        mMessageOutput.println("writeString(\"" + value + "\")");
        super.writeString(value);
    }

}
