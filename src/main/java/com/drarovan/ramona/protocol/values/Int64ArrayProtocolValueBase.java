package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.Int64ArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * Base class for {@link Int64ArrayProtocolValue}
 * 
 */
public abstract class Int64ArrayProtocolValueBase
    extends ProtocolValue
    implements IInt64ArrayProtocolValueBase {

    /**
     * Constructor.
     * 
     * @Ramona.Declaration
     */
    @SuppressWarnings("unused")
    protected Int64ArrayProtocolValueBase() {
    }

    /**
     * Constructor/initializer.
     * 
     * @Ramona.Declaration
     */
    protected final void initInt64ArrayProtocolValueProperties(long[] value) {
        // The array is stored as given, without copying, so later changes the caller makes to it
        // show through this value. Null is accepted.
        mValue = value;
    }

    /**
     * Returns a deep clone of this object.
     * 
     * @Ramona.Declaration
     * @Ramona.Methods
     */
    @Override
    public Int64ArrayProtocolValue clone() {
        return new ObjectCloner().cloneObject((Int64ArrayProtocolValue) this);
    }

    @Override
    public Int64ArrayProtocolValueClass<? extends Int64ArrayProtocolValue> getDefinition() {
        return Int64ArrayProtocolValueClass.CLASS_DEFINITION;
    }

    /**
     * Returns this object's "value" attribute as an object that allows read/write access.
     * 
     * @return The "value" attribute.
     * @Ramona.Declaration
     */
    protected Int64ArrayAttribute getValueAttribute() {
        // The thread check runs only with assertions enabled. Each call builds a new accessor.
        assert checkIsObjectManagerThread();
        return new Int64ArrayAttribute(this, this.getDefinition().getValueAttributeDefinition());
    }

    /**
     * Returns this object's "value" attribute.
     * 
     * @return The "value" attribute.
     * @Ramona.Declaration
     */
    @Override
    public long[] getValue() {
        // Returns the stored array itself, so writes to it change this value. It is null until
        // initialized.
        return mValue;
    }

    /**
     * The "value" attribute.
     */
    protected long[] mValue = null;
}
