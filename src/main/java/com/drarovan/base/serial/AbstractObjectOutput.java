/*
 * Gives ObjectOutput implementations a shared writeValue that routes a boxed value, string, UUID,
 * Color, or byte or string array to the matching typed write method, which subclasses supply.
 */
package com.drarovan.base.serial;

import com.drarovan.base.color.Color;

import java.io.IOException;
import java.util.UUID;

public abstract class AbstractObjectOutput implements ObjectOutput {
    public AbstractObjectOutput() {
    }

    @Override
    public void writeValue(Object v) throws IOException {
        // Null is tested first because the final branch calls v.getClass(). Boxed types map to
        // fixed widths, e.g. a Short goes to writeInt16 and a Long to writeInt64. A Character or
        // an int[] matches no branch and ends in the IllegalStateException.
        if (v == null)
            writeNullValue();
        else if (v instanceof Byte)
            writeByte(((Byte) v).byteValue());
        else if (v instanceof Short)
            writeInt16(((Short) v).shortValue());
        else if (v instanceof Integer)
            writeInt32(((Integer) v).intValue());
        else if (v instanceof Long)
            writeInt64(((Long) v).longValue());
        else if (v instanceof Float)
            writeFloat(((Float) v).floatValue());
        else if (v instanceof Double)
            writeDouble(((Double) v).doubleValue());
        else if (v instanceof Boolean)
            writeBoolean(((Boolean) v).booleanValue());
        else if (v instanceof String)
            writeString((String) v);
        else if (v instanceof UUID)
            writeUUID((UUID) v);
        else if (v instanceof Color)
            writeColor((Color) v);
        else if (v instanceof byte[])
            writeByteArray((byte[]) v);
        else if (v instanceof String[])
            writeStringArray((String[]) v);
        else
            throw new IllegalStateException("Unsupported meta data value type " + v.getClass().getName());
    }
}
