/*
 * Holds the int payload of an Int32ValueChangeRequest, links it to its class definition and copies
 * it through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class Int32ValueChangeRequestBase
extends AttributeValueChangeRequest
implements IInt32ValueChangeRequestBase {

    protected Int32ValueChangeRequestBase() {
    }

    protected final void initInt32ValueChangeRequestProperties(int value) {

        mValue = value;
    }

    /**
     * The cast requires every instance to be an Int32ValueChangeRequest; otherwise it throws
     * ClassCastException.
     */
    @Override
    public Int32ValueChangeRequest clone() {

        return new ObjectCloner().cloneObject((Int32ValueChangeRequest)this);
    }

    @Override
    public Int32ValueChangeRequestClass<? extends Int32ValueChangeRequest> getDefinition() {

        return Int32ValueChangeRequestClass.CLASS_DEFINITION;
    }    

    /**
     * Asserts that it runs on the object manager thread, then builds a new wrapper on every call.
     */
    protected Int32Attribute getValueAttribute() {

        assert checkIsObjectManagerThread();

        return new Int32Attribute(this, getDefinition().getValueAttributeDefinition());
    }

    @Override
    public int getValue() {

        return mValue;
    }

    /**
     * Zero until create or the class definition sets it.
     */
    protected int mValue = 0;
}
