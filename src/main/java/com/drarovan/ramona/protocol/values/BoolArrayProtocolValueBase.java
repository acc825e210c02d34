package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.BoolArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * A BoolArrayProtocolValue.
 */
abstract public class BoolArrayProtocolValueBase extends ProtocolValue implements IBoolArrayProtocolValueBase {
    /**
     * Constructor for create().
     */
    protected BoolArrayProtocolValueBase() {
    }
    
    /**
     * Initializes the BoolArrayProtocolValueBase properties.
     */
    protected final void initBoolArrayProtocolValueProperties(boolean[] value) {
        // The array is kept by reference, not copied. Later changes by the caller show through,
        // and null stays null.
        mValue = value;
    }
    
    /**
     * Creates and returns a clone of this object.
     */
    @Override
    public BoolArrayProtocolValue clone() {
        // The cast throws ClassCastException for any subclass that is not a
        // BoolArrayProtocolValue.
        return new ObjectCloner().cloneObject((BoolArrayProtocolValue)this);
    }
    
    /**
     * Returns the class definition of this object.
     */
    @Override
    public BoolArrayProtocolValueClass<? extends BoolArrayProtocolValue> getDefinition() {
        return BoolArrayProtocolValueClass.CLASS_DEFINITION;
    }
    
    /**
     * Returns the attribute object for the "value" attribute.
     */
    protected BoolArrayAttribute getValueAttribute() {
        // Must run on the object manager thread, checked only with assertions. Each call builds a
        // new attribute wrapper.
        assert checkIsObjectManagerThread();
        return new BoolArrayAttribute(this, getDefinition().getValueAttributeDefinition());
    }
    
    /**
     * Returns the current value of the "value" attribute.
     */
    @Override
    public boolean[] getValue() {
        // Returns the stored array itself, which may be null.
        return mValue;
    }
    
    protected boolean[] mValue = null;
}
