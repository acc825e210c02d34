package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * Holds the enum value id field that EnumValueChangeRequest reads.
 */
public abstract class EnumValueChangeRequestBase extends AttributeValueChangeRequest
        implements IEnumValueChangeRequestBase {

    /**
     * <b>WARNING: This constructor is only for use by Ramona internal generated code.</b>
     * Only use it to create classes that are subclasses of existing Ramona classes.
     */
    protected EnumValueChangeRequestBase() {
        super();
    }

    protected final void initEnumValueChangeRequestProperties(final int enumValueId) {
        mEnumValueId = enumValueId;
    }

    @Override
    public EnumValueChangeRequest clone() {
        // The cast fails unless this object is an EnumValueChangeRequest.
        return new ObjectCloner().cloneObject((EnumValueChangeRequest) this);
    }

    @Override
    public EnumValueChangeRequestClass<? extends EnumValueChangeRequest> getDefinition() {
        return EnumValueChangeRequestClass.CLASS_DEFINITION;
    }

    protected Int32Attribute getEnumValueIdAttribute() {
        assert checkIsObjectManagerThread();
        // Builds a new attribute view over this request on every call. The assert allows calls
        // only on the object manager thread.
        return new Int32Attribute(this, this.getDefinition().getEnumValueIdAttributeDefinition());
    }

    @Override
    public int getEnumValueId() {
        return mEnumValueId;
    }

    /**
     * Zero until an init method or the class definition sets it.
     */
    protected int mEnumValueId = 0;
}
