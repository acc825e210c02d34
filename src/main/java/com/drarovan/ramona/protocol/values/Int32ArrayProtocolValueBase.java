package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.Int32ArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * Base class for {@link Int32ArrayProtocolValue}
 * 
 */
public abstract class Int32ArrayProtocolValueBase
    extends ProtocolValue
    implements IInt32ArrayProtocolValueBase {

    /**
     * Constructor.
     * 
     * @Ramona.Declaration
     */
    @SuppressWarnings("unused")
    protected Int32ArrayProtocolValueBase() {
    }

    /**
     * Constructor/initializer.
     * 
     * @Ramona.Declaration
     */
    protected final void initInt32ArrayProtocolValueProperties(int[] value) {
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
    public Int32ArrayProtocolValue clone() {
        return new ObjectCloner().cloneObject((Int32ArrayProtocolValue) this);
    }

    @Override
    public Int32ArrayProtocolValueClass<? extends Int32ArrayProtocolValue> getDefinition() {
        return Int32ArrayProtocolValueClass.CLASS_DEFINITION;
    }

    /**
     * Returns this object's "value" attribute as an object that allows read/write access.
     * 
     * @return The "value" attribute.
     * @Ramona.Declaration
     */
    protected Int32ArrayAttribute getValueAttribute() {
        // The thread check runs only with assertions enabled. Each call builds a new accessor.
        assert checkIsObjectManagerThread();
        return new Int32ArrayAttribute(this, this.getDefinition().getValueAttributeDefinition());
    }

    /**
     * Returns this object's "value" attribute.
     * 
     * @return The "value" attribute.
     * @Ramona.Declaration
     */
    @Override
    public int[] getValue() {
        // Returns the stored array itself, so writes to it change this value. It is null until
        // initialized.
        return mValue;
    }

    /**
     * The "value" attribute.
     */
    protected int[] mValue = null;
}
