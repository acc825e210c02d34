/*
 * Holds the int-array payload of an Int32ArrayValueChangeRequest, links it to its class definition
 * and copies it through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32ArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class Int32ArrayValueChangeRequestBase
extends AttributeValueChangeRequest
implements IInt32ArrayValueChangeRequestBase {

    protected Int32ArrayValueChangeRequestBase() {
    }

    protected final void initInt32ArrayValueChangeRequestProperties(int[] value) {

        mValue = value;
    }

    /**
     * The cast requires every instance to be an Int32ArrayValueChangeRequest; otherwise it throws
     * ClassCastException.
     */
    @Override
    public Int32ArrayValueChangeRequest clone() {

        return new ObjectCloner().cloneObject((Int32ArrayValueChangeRequest)this);
    }

    @Override
    public Int32ArrayValueChangeRequestClass<? extends Int32ArrayValueChangeRequest> getDefinition() {

        return Int32ArrayValueChangeRequestClass.CLASS_DEFINITION;
    }    

    /**
     * Asserts that it runs on the object manager thread, then builds a new wrapper on every call.
     */
    protected Int32ArrayAttribute getValueAttribute() {

        assert checkIsObjectManagerThread();

        return new Int32ArrayAttribute(this, getDefinition().getValueAttributeDefinition());
    }

    @Override
    public int[] getValue() {

        return mValue;
    }

    /**
     * Null until create or the class definition sets it; getValue hands out this same reference.
     */
    protected int[] mValue = null;
}
