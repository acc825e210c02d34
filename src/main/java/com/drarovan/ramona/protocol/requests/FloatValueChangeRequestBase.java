/*
 * Holds the float value for FloatValueChangeRequest, returns the shared class definition, and
 * clones requests through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.ObjectCloner;

public abstract class FloatValueChangeRequestBase extends AttributeValueChangeRequest
        implements IFloatValueChangeRequestBase {

    protected FloatValueChangeRequestBase() {
        super();
    }

    protected final void initFloatValueChangeRequestProperties(final float value) {
        mValue = value;
    }

    @Override
    public FloatValueChangeRequest clone() {
        return new ObjectCloner().cloneObject((FloatValueChangeRequest) this);
    }

    @Override
    public FloatValueChangeRequestClass<? extends FloatValueChangeRequest> getDefinition() {
        return FloatValueChangeRequestClass.CLASS_DEFINITION;
    }

    /**
     * Each call wraps this request and the value attribute definition in a new FloatAttribute; the
     * assertion expects the object manager thread.
     */
    protected FloatAttribute getValueAttribute() {
        assert checkIsObjectManagerThread();
        return new FloatAttribute(this, this.getDefinition().getValueAttributeDefinition());
    }

    @Override
    public float getValue() {
        return mValue;
    }

    /**
     * Until it is set, the value is 0.0.
     */
    protected float mValue = (float) 0.0;
}
