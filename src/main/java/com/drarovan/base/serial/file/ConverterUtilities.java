/*
 * A helper for converters that attaches object elements to a one-to-many relationship on an
 * object, creating the relationship or extending an existing one.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.dom.ObjectElement;
import com.drarovan.base.serial.dom.OneToManyRelationshipElement;
import com.drarovan.base.serial.dom.PropertyElement;

public class ConverterUtilities {
    // Adds a new relationship, or appends to an existing relationship.
    public static OneToManyRelationshipElement addOneToManyRelationship(final ObjectElement object,
                                                                        final PropertyIdentifier propertyIdentifier,
                                                                        final boolean allowAppendExisting,
                                                                        final ObjectElement ... elements) throws PropertyAlreadyExistsException
    {
        OneToManyRelationshipElement property;
        final PropertyElement existingProperty = object.getProperty(propertyIdentifier);
        // Only an existing one-to-many property is reused. A missing property, or one of another
        // type under the same identifier, goes to the else branch and a new relationship is added.
        if (existingProperty instanceof OneToManyRelationshipElement) {
            property = (OneToManyRelationshipElement) existingProperty;
            if (!allowAppendExisting) {
                // The exception is thrown before anything is appended, so the object is left
                // unchanged.
                throw new PropertyAlreadyExistsException(propertyIdentifier, "");
            }
        }
        else {
            property = new OneToManyRelationshipElement(propertyIdentifier);
            object.addProperty(property);
        }

        // Elements are appended in argument order. With no elements, the result is an empty new
        // relationship or an untouched existing one.
        for (final ObjectElement objectElement : elements) {
            property.addObjectElement(objectElement);
        }
        return property;
    }
}
