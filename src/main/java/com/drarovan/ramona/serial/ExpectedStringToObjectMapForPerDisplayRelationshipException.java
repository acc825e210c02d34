/*
 * A property error for a per-display relationship whose value was expected as a string-to-object
 * map. It adds no fields and keeps the base message parameters: the declaring class name and the
 * property name.
 */
package com.drarovan.ramona.serial;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;

public class ExpectedStringToObjectMapForPerDisplayRelationshipException
        extends PropertyException {

    public ExpectedStringToObjectMapForPerDisplayRelationshipException(
        PerDisplayRelationshipDefinition<? extends ModelObject> perDisplayRelationshipDefinition) {
        super(perDisplayRelationshipDefinition);
    }

    private static final long serialVersionUID = 91657043446811914L;
}
