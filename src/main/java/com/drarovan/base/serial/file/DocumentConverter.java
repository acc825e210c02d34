/*
 * The base for converters that rewrite an ObjectElement tree, ordered by timestamp so a set of
 * them can be sorted and applied in sequence. Static helpers let subclasses read and replace
 * properties. Most of them go through the four-argument getPropertyElement, which looks up a
 * property, handles a missing one according to mustExist, checks its type, and upgrades a UUID
 * stored as a string. Relationship helpers then unwrap internal references into the referenced
 * elements and raise a bad-reference exception when a reference has the wrong kind.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.dom.BoolAttributeElement;
import com.drarovan.base.serial.dom.InternalObjectReference;
import com.drarovan.base.serial.dom.NumericAttributeElement;
import com.drarovan.base.serial.dom.ObjectElement;
import com.drarovan.base.serial.dom.ObjectReference;
import com.drarovan.base.serial.dom.OneToManyRelationshipElement;
import com.drarovan.base.serial.dom.OneToOneRelationshipElement;
import com.drarovan.base.serial.dom.PropertyElement;
import com.drarovan.base.serial.dom.StringAttributeElement;
import com.drarovan.base.serial.dom.StringToObjectMapElement;
import com.drarovan.base.serial.dom.UUIDAttributeElement;
import com.drarovan.projects.BaseSerialFileProject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public abstract class DocumentConverter implements Comparable<DocumentConverter>, Cloneable {
    /**
     * The timestamp is used only for ordering through compareTo and for getTimestamp.
     */
    protected DocumentConverter(final long timestamp) {
        mTimestamp = timestamp;
    }

    @Override
    protected DocumentConverter clone() {
        try {
            // Object.clone makes a shallow copy: the timestamp is copied, and any subclass
            // reference fields share their targets.
            return (DocumentConverter) super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e); // Won't happen.
        }
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    @Override
    public int compareTo(final DocumentConverter other) {
        // Explicit comparisons are used instead of casting a long difference to int, which could
        // overflow and flip the sign. Equal timestamps compare as 0.
        if (mTimestamp < other.mTimestamp) {
            return -1;
        }
        if (mTimestamp > other.mTimestamp) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns the converted element, which the signature allows to be the same instance or a new
     * one.
     */
    public abstract ObjectElement convert(ObjectElement element) throws SerializationException;

    public static <T extends PropertyElement> T getPropertyElement(final ObjectElement element,
                                                                   final PropertyIdentifier propertyIdentifier,
                                                                   final Class<T> elementType,
                                                                   final boolean mustExist) throws DocumentConversionException {
        assert BaseSerialFileProject.nick(element != null);
        assert BaseSerialFileProject.nick(propertyIdentifier != null);
        assert BaseSerialFileProject.nick(elementType != null);
        final PropertyElement propertyElement = element.getProperty(propertyIdentifier);
        // When mustExist is false, an absent property yields null rather than an exception, and
        // callers must check for it.
        if (propertyElement == null) {
            if (mustExist) {
                throw new MissingPropertyElementException(propertyIdentifier);
            }
            return null;
        }
        if (elementType == UUIDAttributeElement.class && (propertyElement instanceof StringAttributeElement)) {
            // A UUID stored as a string is replaced by a UUID attribute in the element.
            final StringAttributeElement stringAttributeElement = (StringAttributeElement) propertyElement;
            UUID uuid;
            try {
                // UUID.fromString throws IllegalArgumentException on malformed text, for example
                // "abc". That failure is reported as a type mismatch, UUID expected but string
                // found.
                uuid = UUID.fromString(stringAttributeElement.getValue());
            }
            catch (Exception e) {
                throw new IncorrectPropertyElementTypeException(propertyIdentifier, UUIDAttributeElement.class, StringAttributeElement.class);
            }
            // Removing before adding leaves one property under the identifier. This getter
            // therefore mutates the element, and later lookups see the UUID attribute directly.
            element.removeProperty(stringAttributeElement);
            final UUIDAttributeElement uuidAttributeElement
                    = new UUIDAttributeElement(propertyIdentifier, uuid);
            element.addProperty(uuidAttributeElement);
            @SuppressWarnings("unchecked")
            final T typedElement = (T)uuidAttributeElement;
            return typedElement;
        }
        // isAssignableFrom accepts subclasses. Asking for PropertyElement.class matches any
        // property, and NumericAttributeElement.class matches any numeric attribute.
        if (!elementType.isAssignableFrom(propertyElement.getClass())) {
            throw new IncorrectPropertyElementTypeException(propertyIdentifier, elementType, propertyElement.getClass());
        }
        return elementType.cast(propertyElement);
    }

    public static <T extends PropertyElement> T getPropertyElement(final ObjectElement element,
                                                                   final PropertyIdentifier propertyIdentifier,
                                                                   final Class<T> elementType) throws DocumentConversionException {
        // The property must exist, so this overload never returns null.
        return getPropertyElement(element, propertyIdentifier, elementType, true);
    }

    public static PropertyElement getPropertyElement(final ObjectElement element,
                                                     final PropertyIdentifier propertyIdentifier) throws DocumentConversionException {
        // Since every property is a PropertyElement, this only throws when the property is
        // missing.
        return getPropertyElement(element, propertyIdentifier, PropertyElement.class);
    }

    public static int getIntPropertyValue(final ObjectElement element,
                                          final PropertyIdentifier propertyIdentifier) throws DocumentConversionException {
        final NumericAttributeElement<? extends Number> propertyElement
                = getPropertyElement(element, propertyIdentifier, NumericAttributeElement.class);
        final Number value = propertyElement.getValue();
        // intValue narrows: a stored 3.9 gives 3, and a long outside the int range wraps.
        return value.intValue();
    }

    public static void setIntPropertyValue(final ObjectElement element,
                                           final PropertyIdentifier propertyIdentifier,
                                           final int valueToSet) throws DocumentConversionException {
        // Removing then adding replaces the property whatever its previous type, so a double
        // attribute becomes a 32-bit int attribute.
        element.removeProperty(propertyIdentifier);
        element.addInt32Attribute(propertyIdentifier, valueToSet);
    }


    public static boolean getBoolPropertyValue(final ObjectElement element,
                                               final PropertyIdentifier propertyIdentifier) throws DocumentConversionException {
        // Throws if the property is missing or is not a bool attribute.
        final BoolAttributeElement propertyElement = getPropertyElement(element, propertyIdentifier, BoolAttributeElement.class);
        return propertyElement.getValue();
    }

    public static void setBoolPropertyValue(final ObjectElement element,
                                            final PropertyIdentifier propertyIdentifier,
                                            final boolean valueToSet) throws DocumentConversionException {
        element.removeProperty(propertyIdentifier);
        element.addBoolAttribute(propertyIdentifier, valueToSet);
    }


    public static double getDoublePropertyValue(final ObjectElement element,
                                                final PropertyIdentifier propertyIdentifier) throws DocumentConversionException {
        final NumericAttributeElement<? extends Number> propertyElement = getPropertyElement(element, propertyIdentifier, NumericAttributeElement.class);
        final Number value = propertyElement.getValue();
        // Any numeric attribute is accepted and widened or converted to double.
        return value.doubleValue();
    }

    public static void setDoublePropertyValue(final ObjectElement element,
                                              final PropertyIdentifier propertyIdentifier,
                                              final double valueToSet) throws DocumentConversionException {
        element.removeProperty(propertyIdentifier);
        // Replaces the property whatever its previous type, as in setIntPropertyValue.
        element.addDoubleAttribute(propertyIdentifier, valueToSet);
    }

    public static String getStringPropertyValue(final ObjectElement element,
                                                final PropertyIdentifier propertyIdentifier,
                                                final String defaultValue) throws DocumentConversionException {
        final StringAttributeElement propertyElement = getPropertyElement(element,
                                                                          propertyIdentifier,
                                                                          StringAttributeElement.class,
                                                                          false);
        // The default applies only when the property is absent. A property of another type still
        // throws.
        return propertyElement != null ? propertyElement.getValue() : defaultValue;
    }

    public static void setStringPropertyValue(final ObjectElement element,
                                              final PropertyIdentifier propertyIdentifier,
                                              final String value) throws DocumentConversionException {
        final StringAttributeElement propertyElement
                = getPropertyElement(element, propertyIdentifier, StringAttributeElement.class, false);
        // An existing string attribute is updated in place; otherwise a new one is added.
        if (propertyElement == null) {
            element.addStringAttribute(propertyIdentifier, value);
        } else {
            propertyElement.setValue(value);
        }
    }

    public static UUID getUUIDPropertyValue(final ObjectElement element,
                                            final PropertyIdentifier propertyIdentifier) throws DocumentConversionException {
        // A UUID stored as a string is converted into a UUID attribute on the element before its
        // value is read.
        final UUIDAttributeElement propertyElement = getPropertyElement(element, propertyIdentifier, UUIDAttributeElement.class);
        return propertyElement.getValue();
    }

    public static ObjectElement getElementReferencedByOneToOneRelationship(final ObjectElement element,
                                                                           final PropertyIdentifier propertyIdentifier,
                                                                           final boolean canBeNull) throws DocumentConversionException
    {
        // When canBeNull is true, a missing property returns null instead of throwing.
        final boolean mustExist = !canBeNull;
        final OneToOneRelationshipElement oneToOneElement =  getPropertyElement(element,
                                                                                propertyIdentifier,
                                                                                OneToOneRelationshipElement.class,
                                                                                mustExist);
        if (oneToOneElement == null) {
            assert BaseSerialFileProject.nick(canBeNull);
            return null;
        }
        final InternalObjectReference objectReference;
        try {
            // Only internal references can be followed. Any other reference kind fails the cast
            // and is reported with the cast message as the reason.
            objectReference = (InternalObjectReference)oneToOneElement.getValue();
        } catch (final ClassCastException e) {
            throw new BadObjectReferenceException(propertyIdentifier, e.getLocalizedMessage());
        }
        final ObjectElement objectElement = objectReference.getReferencedElement();
        // A reference whose target is null is rejected unless canBeNull is set.
        if (!canBeNull && objectElement == null) {
            throw new BadObjectReferenceException(propertyIdentifier, "Cannot be null.");
        }
        return objectElement;
    }

    public static List<ObjectElement> getElementsReferencedByOneToManyRelationship(final ObjectElement element,
                                                                                   final PropertyIdentifier propertyIdentifier) throws DocumentConversionException
    {
        // A missing property gives an empty list rather than an exception.
        final List<ObjectElement> result = new ArrayList<>();
        final OneToManyRelationshipElement oneToManyElement =  getPropertyElement(element,
                                                                                  propertyIdentifier,
                                                                                  OneToManyRelationshipElement.class,
                                                                                  false);
        if (oneToManyElement != null) {
            // Every entry must be an internal reference. Null targets are added to the list as
            // they are.
            for (int i = 0; i < oneToManyElement.getObjectCount(); i++) {
                try {
                    final InternalObjectReference objectReference = (InternalObjectReference) oneToManyElement.getObjectAt(i);
                    result.add(objectReference.getReferencedElement());
                } catch (final ClassCastException e) {
                    throw new BadObjectReferenceException(propertyIdentifier, e.getLocalizedMessage());
                }
            }
        }
        return result;
    }

    public static List<ObjectElement> getAllPerDisplayElements(final ObjectElement element,
                                                               final PropertyIdentifier propertyIdentifier) throws DocumentConversionException
    {
        final List<ObjectElement> result = new ArrayList<>();
        // Only a string-to-object map or a one-to-one relationship contributes. Any other type, or
        // no property at all, yields an empty list without an error.
        final PropertyElement property = element.getProperty(propertyIdentifier);
        if (property instanceof StringToObjectMapElement) {
            final StringToObjectMapElement stringToObjectMapElement = (StringToObjectMapElement) property;
            final Set<Map.Entry<String, ObjectElement>> entries = stringToObjectMapElement.getEntries();
            for (final Map.Entry<String, ObjectElement> entry : entries) {
                // Map values are returned in the map's insertion order.
                result.add(entry.getValue());
            }
        }
        if (property instanceof OneToOneRelationshipElement) {
            final ObjectElement referencedElement
                    = getElementReferencedByOneToOneRelationship(element, propertyIdentifier, true);
            if (referencedElement != null) {
                result.add(referencedElement);
            }
        }
        return result;
    }

    public static void removeElementsMatching(final OneToManyRelationshipElement relationshipElement,
                                              final Matcher<ObjectElement> matcher) throws DocumentConversionException {
        // The index only advances when nothing was removed, because removal shifts later items
        // down. With [A, B, C] where A and B match: i=0 removes A, leaving [B, C]; i stays 0 and B
        // is removed, leaving [C]; then C does not match, i becomes 1 and the loop ends.
        // Non-internal references are never removed.
        for (int i = 0; i < relationshipElement.getObjectCount();) {
            final ObjectReference reference = relationshipElement.getObjectAt(i);
            boolean removed = false;
            if (reference instanceof InternalObjectReference) {
                final InternalObjectReference internalReference = (InternalObjectReference)reference;
                final ObjectElement referencedElement = internalReference.getReferencedElement();
                if (matcher.matches(referencedElement)) {
                    relationshipElement.removeObject(i);
                    removed = true;
                }
            }
            if (!removed) {
                i++;
            }
        }
    }

    private final long mTimestamp;
}
