/*
 * Holds the short-array payload of an Int16ArrayValueChangeRequest, links it to its class
 * definition and copies it through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int16ArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class Int16ArrayValueChangeRequestBase
extends AttributeValueChangeRequest
implements IInt16ArrayValueChangeRequestBase {

    protected Int16ArrayValueChangeRequestBase() {
    }

    protected final void initInt16ArrayValueChangeRequestProperties(short[] value) {

        mValue = value;
    }

    /**
     * The cast requires every instance to be an Int16ArrayValueChangeRequest; any other subclass
     * makes it throw ClassCastException.
     */
    @Override
    public Int16ArrayValueChangeRequest clone() {

        return new ObjectCloner().cloneObject((Int16ArrayValueChangeRequest)this);
    }

    @Override
    public Int16ArrayValueChangeRequestClass<? extends Int16ArrayValueChangeRequest> getDefinition() {

        return Int16ArrayValueChangeRequestClass.CLASS_DEFINITION;
    }    

    /**
     * Asserts that it runs on the object manager thread, then builds a new wrapper on every call.
     */
    protected Int16ArrayAttribute getValueAttribute() {

        assert checkIsObjectManagerThread();

        return new Int16ArrayAttribute(this, getDefinition().getValueAttributeDefinition());
    }

    @Override
    public short[] getValue() {

        return mValue;
    }

    /**
     * Null until create or the class definition sets it; getValue hands out this same reference.
     */
    protected short[] mValue = null;
}
