/*
 * Finds each relationship in an object graph that points at a given element. A depth-first walk
 * starts at the root, follows only internal references found in one-to-one and one-to-many
 * properties, and records each relationship whose referenced element is the target by identity.
 */
package com.drarovan.base.serial.dom;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DOMUtilities
{
    /**
     * Relationships come back in the order the walk meets them; an empty list means none matched
     * or the root was null.
     */
    public static List <RelationshipElement> getAllRelationshipsThatReferenceObject (
            final ObjectElement rootElement, final ObjectElement elementToReference)
    {
        final List <RelationshipElement> relationships = new ArrayList <> ();
        listAllRelationshipsThatReferenceObject (rootElement, elementToReference, relationships,
                new HashSet <> ());
        return relationships;
    }

    private static void listAllRelationshipsThatReferenceObject (
            final ObjectElement currentObject, final ObjectElement objectToReference,
            final List <RelationshipElement> relationships,
            final Set <ObjectElement> visitedObjects)
    {
        if (currentObject == null)
            return;
        // The visited set stops the walk from looping on cycles or scanning a shared element
        // twice.
        if (visitedObjects.contains (currentObject))
            return;
        visitedObjects.add (currentObject);
        final List <PropertyElement> properties = currentObject.getProperties ();
        for (final PropertyElement propertyElement: properties)
            if (propertyElement instanceof OneToOneRelationshipElement relationship)
            {
                @SuppressWarnings ("rawtypes")
                final ObjectReference objectReference = relationship.getValue ();
                // Other reference kinds are neither matched nor followed.
                if (objectReference instanceof InternalObjectReference)
                {
                    final ObjectElement referencedObject = ((InternalObjectReference) objectReference)
                            .getReferencedElement ();
                    if (referencedObject == objectToReference)
                        relationships.add (relationship);
                    // The walk continues past a match, so references held by the target itself are
                    // examined too.
                    listAllRelationshipsThatReferenceObject (referencedObject, objectToReference,
                            relationships, visitedObjects);
                }
            }
            else if (propertyElement instanceof OneToManyRelationshipElement relationship)
            {
                for (@SuppressWarnings ("rawtypes")
                final ObjectReference objectReference: relationship.getObjectReferences ())
                {
                    if (objectReference instanceof InternalObjectReference)
                    {
                        final ObjectElement referencedObject = ((InternalObjectReference) objectReference)
                                .getReferencedElement ();
                        // A list that refers to the target more than once adds the same
                        // relationship once per occurrence.
                        if (referencedObject == objectToReference)
                            relationships.add (relationship);
                        listAllRelationshipsThatReferenceObject (referencedObject,
                                objectToReference, relationships, visitedObjects);
                    }
                }
            }
    }
}
