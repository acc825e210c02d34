package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * A BoolProtocolValue.
 */
abstract public class BoolProtocolValueBase extends ProtocolValue implements IBoolProtocolValueBase {
    /**
     * Constructor for create().
     */
    protected BoolProtocolValueBase() {
    }
    
    /**
     * Initializes the BoolProtocolValueBase properties.
     */
    protected final void initBoolProtocolValueProperties(boolean value) {
        // Any boolean is accepted. Before this runs the field holds false.
        mValue = value;
    }
    
    /**
     * Creates and returns a clone of this object.
     */
    @Override
    public BoolProtocolValue clone() {
        // The cast throws ClassCastException for any subclass that is not a BoolProtocolValue.
        return new ObjectCloner().cloneObject((BoolProtocolValue)this);
    }
    
    /**
     * Returns the class definition of this object.
     */
    @Override
    public BoolProtocolValueClass<? extends BoolProtocolValue> getDefinition() {
        // Always the static definition, whatever the runtime subclass is.
        return BoolProtocolValueClass.CLASS_DEFINITION;
    }
    
    /**
     * Returns the attribute object for the "value" attribute.
     */
    protected BoolAttribute getValueAttribute() {
        // Must run on the object manager thread, checked only with assertions. Each call builds a
        // new attribute wrapper.
        assert checkIsObjectManagerThread();
        return new BoolAttribute(this, getDefinition().getValueAttributeDefinition());
    }
    
    /**
     * Returns the current value of the "value" attribute.
     */
    @Override
    public boolean getValue() {
        return mValue;
    }
    
    protected boolean mValue = false;
}
