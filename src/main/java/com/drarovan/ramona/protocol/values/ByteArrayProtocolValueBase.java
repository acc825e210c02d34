package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ByteArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * A ByteArrayProtocolValue.
 */
abstract public class ByteArrayProtocolValueBase extends ProtocolValue implements IByteArrayProtocolValueBase {
    /**
     * Constructor for create().
     */
    protected ByteArrayProtocolValueBase() {
    }
    
    /**
     * Initializes the ByteArrayProtocolValueBase properties.
     */
    protected final void initByteArrayProtocolValueProperties(byte[] value) {
        // The array is kept by reference, not copied. Later changes by the caller show through,
        // and null stays null.
        mValue = value;
    }
    
    /**
     * Creates and returns a clone of this object.
     */
    @Override
    public ByteArrayProtocolValue clone() {
        // The cast throws ClassCastException for any subclass that is not a
        // ByteArrayProtocolValue.
        return new ObjectCloner().cloneObject((ByteArrayProtocolValue)this);
    }
    
    /**
     * Returns the class definition of this object.
     */
    @Override
    public ByteArrayProtocolValueClass<? extends ByteArrayProtocolValue> getDefinition() {
        return ByteArrayProtocolValueClass.CLASS_DEFINITION;
    }
    
    /**
     * Returns the attribute object for the "value" attribute.
     */
    protected ByteArrayAttribute getValueAttribute() {
        // Must run on the object manager thread, checked only with assertions. Each call builds a
        // new attribute wrapper.
        assert checkIsObjectManagerThread();
        return new ByteArrayAttribute(this, getDefinition().getValueAttributeDefinition());
    }
    
    /**
     * Returns the current value of the "value" attribute.
     */
    @Override
    public byte[] getValue() {
        // Returns the stored array itself, which may be null.
        return mValue;
    }
    
    protected byte[] mValue = null;

}
