/*
 * Carries a request to set an enum attribute on a model object, identified by object id, attribute
 * id and the numeric id of the enum value. create builds and validates an instance. updateValue
 * resolves the id through the attribute's enum definition and writes the value into the object the
 * caller passes. getValueAsExpression turns the same id into an enum literal. The id itself is
 * stored by EnumValueChangeRequestBase.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.EnumValueLiteral;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

public class EnumValueChangeRequest extends EnumValueChangeRequestBase implements IEnumValueChangeRequest {

    public static EnumValueChangeRequest create(final int objectId, final int attributeId, final int enumValueId) {
        final EnumValueChangeRequest o = new EnumValueChangeRequest();
        // Object id, attribute id and enum value id are all set before afterConstruction and the
        // invariant check run, so both see a fully populated request.
        o.initEnumValueChangeRequest(objectId, attributeId, enumValueId);
        o.afterConstruction();
        assert RamonaClientServerJavaProject.nick(o.isInvariantValid());
        return o;
    }

    /**
     * <b>WARNING: This constructor is only for use by Ramona internal generated code.</b>
     * Only use it to create classes that are subclasses of existing Ramona classes.
     */
    protected EnumValueChangeRequest() {
        super();
    }

    protected final void initEnumValueChangeRequest(final int objectId, final int attributeId, final int enumValueId) {
        super.initAttributeValueChangeRequest(objectId, attributeId);
        initEnumValueChangeRequestProperties(enumValueId);
    }

    @Override
    protected void updateValue(final ClientOrServer clientOrServerSide,
            final MemberDefinition propertyDefinition,
            final ModelObject objectToChange) throws InvalidRequestException {
        EnumAttributeDefinition attrDef;
        try {
            // A definition for another attribute type fails this cast, and the failure is rethrown
            // as an InvalidRequestException so a mismatched request is rejected through the
            // protocol's own exception.
            attrDef = (EnumAttributeDefinition) propertyDefinition;
        } catch (final ClassCastException e) {
            throw new InvalidRequestException("Incorrect change request type sent for attribute", e);
        }
        final EnumDefinition enumDef = attrDef.getEnumDefinition();

        final EnumValue enumValue = enumDef.getValue(mEnumValueId);

        // An id with no matching value in the enum is rejected with a message naming the
        // attribute, the target object's class and the id.
        if (enumValue == null) {
            throw new InvalidRequestException("Invalid enum value id sent for attribute " + attrDef.getName() +
                    " in class " + objectToChange.getDefinition().getFullName() +
                    ": No enum value found with id " + mEnumValueId);
        }

        // On the thin-client side the value is written with doSetValue; on any other side it goes
        // through setValue.
        if (clientOrServerSide.isActingAsThinClient()) {
            attrDef.doSetValue(objectToChange, enumValue);
        }
        else {
            attrDef.setValue(objectToChange, enumValue);
        }
    }

    @Override
    protected Expression getValueAsExpression(final ClientOrServer serverOrClient, final Property<?> prop) {
        final EnumAttribute attribute = (EnumAttribute) prop;
        final EnumDefinition enumDef = attribute.getDefinition().getEnumDefinition();
        // Looks up the definition for the stored id in the enum of the property's attribute; the
        // property must be an EnumAttribute or the cast above throws.
        final EnumValueDefinition valueDef = enumDef.getValueDefinition(mEnumValueId);
        return new EnumValueLiteral(valueDef);
    }
}
