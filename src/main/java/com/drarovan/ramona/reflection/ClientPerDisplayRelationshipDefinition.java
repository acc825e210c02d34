/*
 * Writes a strong one-to-one relationship, optionally nested under the display name carried by the
 * write options. When that name is null or empty, the value is written exactly as the parent class
 * writes it. Otherwise the parent's output is wrapped in a one-entry string-to-object map keyed by
 * the name.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.WriteInfo;
import com.drarovan.ramona.serial.WriteOptions;

import java.io.IOException;

/**
 * A specialization of OneToOneRelationshipDefinition that writes its value keyed by the display name.
 */
public class ClientPerDisplayRelationshipDefinition<ToType extends ModelObject>
    extends OneToOneRelationshipDefinition<ToType>
{


    /**
     * Constructor. Creates a strong, non-composition one-to-one relationship.
     */
    public ClientPerDisplayRelationshipDefinition(
        String name,
        int ID,
        ClassDefinition<? extends ModelObject> declaringClass,
        ClassDefinition <? extends ToType> toType,
        String role,
        int flags)
    {
        // Ownership is fixed to STRONG and the boolean argument to false; only name, ID, classes,
        // role and flags come from the caller.
        super(name, ID, declaringClass, toType, Ownership.STRONG, role, false, flags);
    }


    /**
     * Override of OneToOneRelationshipDefinition::writeValue
     *
     * @see OneToOneRelationshipDefinition#writeValue(ModelObject, WriteOptions, ObjectOutput, WriteInfo)
     */
    @Override
    protected void writeValue (ModelObject object, WriteOptions options, ObjectOutput output, WriteInfo writeInfo)
        throws IOException
    {
        String displayName = options.getDisplayName ();
        // Null and "" both fall back to the plain inherited format.
        if (displayName == null || displayName.isEmpty ()) {
            super.writeValue (object, options, output, writeInfo);
        }
        else {
            // Begin, key, value and end must keep this order so the value sits inside a one-entry
            // map keyed by the display name.
            output.writeStringToObjectMapBegin ();
            output.writeStringToObjectMapKey (displayName);
            super.writeValue (object, options, output, writeInfo);
            output.writeStringToObjectMapEnd ();
        }
    }
}
