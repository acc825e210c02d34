package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.FloatArrayAttribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * Holds the float array field that FloatArrayValueChangeRequest reads and writes.
 */
public abstract class FloatArrayValueChangeRequestBase extends AttributeValueChangeRequest
        implements IFloatArrayValueChangeRequestBase {

    /**
     * <b>WARNING: This constructor is only for use by Ramona internal generated code.</b>
     * Only use it to create classes that are subclasses of existing Ramona classes.
     */
    protected FloatArrayValueChangeRequestBase() {
        super();
    }

    protected final void initFloatArrayValueChangeRequestProperties(final float[] value) {
        // Keeps the caller's array. Later changes to it show up in the request.
        mValue = value;
    }

    @Override
    public FloatArrayValueChangeRequest clone() {
        // The cast fails unless this object is a FloatArrayValueChangeRequest.
        return new ObjectCloner().cloneObject((FloatArrayValueChangeRequest) this);
    }

    @Override
    public FloatArrayValueChangeRequestClass<? extends FloatArrayValueChangeRequest> getDefinition() {
        return FloatArrayValueChangeRequestClass.CLASS_DEFINITION;
    }

    protected FloatArrayAttribute getValueAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new attribute view on every call. The assert allows calls only on the object
        // manager thread.
        return new FloatArrayAttribute(this, this.getDefinition().getValueAttributeDefinition());
    }

    @Override
    public float[] getValue() {
        return mValue;
    }

    /**
     * Null until an init method or the class definition sets it.
     */
    protected float[] mValue = null;
}
