/*
 * Holds the relationship id shared by one-to-many relationship change requests. The id is exposed
 * both as a plain int getter and as an Int32Attribute bound to the class definition's
 * relationship_id attribute.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;

public abstract class OneToManyRelationshipChangeRequestBase extends ObjectChangeRequest implements IOneToManyRelationshipChangeRequestBase {
    
    
    protected OneToManyRelationshipChangeRequestBase() {
        super();
    }
    
    
    protected final void initOneToManyRelationshipChangeRequestProperties(final int relationshipId) {
        mRelationshipId = relationshipId;
    }

    public abstract OneToManyRelationshipChangeRequest clone();
    
    /**
     * Throws here, so getRelationshipIdAttribute works only through an override that returns a
     * class definition.
     */
    public OneToManyRelationshipChangeRequestClass<? extends OneToManyRelationshipChangeRequest> getDefinition() {
        throw new IllegalStateException();
    }
    
    protected Int32Attribute getRelationshipIdAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getRelationshipIdAttributeDefinition());
    }
    
    public int getRelationshipId() {
        return mRelationshipId;
    }

    /**
     * Stays 0 until initOneToManyRelationshipChangeRequestProperties or the class definition's
     * int32 initializer sets it.
     */
    protected int mRelationshipId = 0;
    
    
}
