/*
 * Holds the long-array payload of an Int64ArrayValueChangeRequest, links it to its class
 * definition and copies it through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int64ArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class Int64ArrayValueChangeRequestBase
extends AttributeValueChangeRequest
implements IInt64ArrayValueChangeRequestBase {

    protected Int64ArrayValueChangeRequestBase() {
    }

    protected final void initInt64ArrayValueChangeRequestProperties(long[] value) {

        mValue = value;
    }

    /**
     * The cast requires every instance to be an Int64ArrayValueChangeRequest; any other subclass
     * makes it throw ClassCastException.
     */
    @Override
    public Int64ArrayValueChangeRequest clone() {

        return new ObjectCloner().cloneObject((Int64ArrayValueChangeRequest)this);
    }

    @Override
    public Int64ArrayValueChangeRequestClass<? extends Int64ArrayValueChangeRequest> getDefinition() {

        return Int64ArrayValueChangeRequestClass.CLASS_DEFINITION;
    }    

    /**
     * Asserts that it runs on the object manager thread, then builds a new wrapper on every call.
     */
    protected Int64ArrayAttribute getValueAttribute() {

        assert checkIsObjectManagerThread();

        return new Int64ArrayAttribute(this, getDefinition().getValueAttributeDefinition());
    }

    @Override
    public long[] getValue() {

        return mValue;
    }

    /**
     * Null until create or the class definition sets it; getValue hands out this same reference.
     */
    protected long[] mValue = null;
}
