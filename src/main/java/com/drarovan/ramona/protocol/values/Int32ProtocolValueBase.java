package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * Base class for {@link Int32ProtocolValue}
 * 
 */
public abstract class Int32ProtocolValueBase
    extends ProtocolValue
    implements IInt32ProtocolValueBase {

    /**
     * Constructor.
     * 
     * @Ramona.Declaration
     */
    @SuppressWarnings("unused")
    protected Int32ProtocolValueBase() {
    }

    /**
     * Constructor/initializer.
     * 
     * @Ramona.Declaration
     */
    protected final void initInt32ProtocolValueProperties(int value) {
        // Any int is stored unchanged. The attribute definition declares the full
        // Integer.MIN_VALUE to Integer.MAX_VALUE range.
        mValue = value;
    }

    /**
     * Returns a deep clone of this object.
     * 
     * @Ramona.Declaration
     * @Ramona.Methods
     */
    @Override
    public Int32ProtocolValue clone() {
        return new ObjectCloner().cloneObject((Int32ProtocolValue) this);
    }

    @Override
    public Int32ProtocolValueClass<? extends Int32ProtocolValue> getDefinition() {
        // This always returns the shared static definition, even for a subclass instance.
        return Int32ProtocolValueClass.CLASS_DEFINITION;
    }

    /**
     * Returns this object's "value" attribute as an object that allows read/write access.
     * 
     * @return The "value" attribute.
     * @Ramona.Declaration
     */
    protected Int32Attribute getValueAttribute() {
        // The thread check runs only with assertions enabled. Each call builds a new accessor
        // bound to this object.
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, this.getDefinition().getValueAttributeDefinition());
    }

    /**
     * Returns this object's "value" attribute.
     * 
     * @return The "value" attribute.
     * @Ramona.Declaration
     */
    @Override
    public int getValue() {
        // This is 0 if the object was allocated without an init call.
        return mValue;
    }

    /**
     * The "value" attribute.
     */
    protected int mValue = 0;
}
