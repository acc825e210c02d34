package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * Base class for {@link Int64ProtocolValue}
 * 
 */
public abstract class Int64ProtocolValueBase
    extends ProtocolValue
    implements IInt64ProtocolValueBase {

    /**
     * Constructor.
     * 
     * @Ramona.Declaration
     */
    @SuppressWarnings("unused")
    protected Int64ProtocolValueBase() {
    }

    /**
     * Constructor/initializer.
     * 
     * @Ramona.Declaration
     */
    protected final void initInt64ProtocolValueProperties(long value) {
        // Any long is stored unchanged. The attribute definition declares the full Long.MIN_VALUE
        // to Long.MAX_VALUE range.
        mValue = value;
    }

    /**
     * Returns a deep clone of this object.
     * 
     * @Ramona.Declaration
     * @Ramona.Methods
     */
    @Override
    public Int64ProtocolValue clone() {
        return new ObjectCloner().cloneObject((Int64ProtocolValue) this);
    }

    @Override
    public Int64ProtocolValueClass<? extends Int64ProtocolValue> getDefinition() {
        // This always returns the shared static definition, even for a subclass instance.
        return Int64ProtocolValueClass.CLASS_DEFINITION;
    }

    /**
     * Returns this object's "value" attribute as an object that allows read/write access.
     * 
     * @return The "value" attribute.
     * @Ramona.Declaration
     */
    protected Int64Attribute getValueAttribute() {
        // The thread check runs only with assertions enabled. Each call builds a new accessor
        // bound to this object.
        assert checkIsObjectManagerThread();
        return new Int64Attribute(this, this.getDefinition().getValueAttributeDefinition());
    }

    /**
     * Returns this object's "value" attribute.
     * 
     * @return The "value" attribute.
     * @Ramona.Declaration
     */
    @Override
    public long getValue() {
        // This is 0L if the object was allocated without an init call.
        return mValue;
    }

    /**
     * The "value" attribute.
     */
    protected long mValue = 0L;
}
