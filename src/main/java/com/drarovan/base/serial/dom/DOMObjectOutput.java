/*
 * Builds an in-memory tree of ObjectElement nodes from a serializer's write calls instead of
 * producing bytes. A scope stack holds the container now receiving values (an object, an object
 * list, a string-keyed map or a relative reference), and a parallel property-identifier stack
 * names the property each value belongs to. Each begun object gets an id equal to its index in a
 * list, so writeObjectReference can point back to an element already built. The first object begun
 * becomes the root; callers must balance every Begin with its End and open a property before
 * writing a value into an object.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.color.Color;
import com.drarovan.base.serial.AbstractObjectOutput;
import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.PropertyIdentifier;
import static com.drarovan.projects.BaseSerialDomProject.nick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.UUID;

public class DOMObjectOutput extends AbstractObjectOutput
{
    /**
     * Index 0 is filled with null so an object's id equals its list index; ids start at 1 and 0
     * never names an element.
     */
    public DOMObjectOutput ()
    {
        mObjectElements.add (null);
    }

    /**
     * Returns the first object ever begun, the root of the tree; it is only set once
     * writeObjectBegin has run.
     */
    public ObjectElement getObjectElement ()
    {
        assert nick (mObjectElement != null);
        return mObjectElement;
    }

    /**
     * Only drops the id-to-element list; the root stays reachable through getObjectElement, but a
     * later writeObjectBegin or writeObjectReference would hit a null list.
     */
    @Override
    public void close () throws IOException
    {
        mObjectElements = null;
    }

    /**
     * Nothing is buffered, since every write lands directly in the tree.
     */
    @Override
    public void flush () throws IOException
    {
    }

    @Override
    public boolean shouldUseIdsInsteadOfNames ()
    {
        return false;
    }

    @Override
    public void writeBoolean (final boolean value) throws IOException
    {
        // Attribute writes need an open property and an ObjectElement on top of the scope stack:
        // an empty stack throws EmptyStackException and a list, map or reference scope throws
        // ClassCastException. The same holds for each attribute write below.
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (new BoolAttributeElement (propertyIdentifier, value));
    }

    @Override
    public void writeByte (final byte value) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (new ByteAttributeElement (propertyIdentifier, value));
    }

    @Override
    public void writeFloat (final float value) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (new FloatAttributeElement (propertyIdentifier, value));
    }

    @Override
    public void writeDouble (final double value) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (new DoubleAttributeElement (propertyIdentifier, value));
    }

    @Override
    public void writeInt16 (final short value) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (new Int16AttributeElement (propertyIdentifier, value));
    }

    @Override
    public void writeInt32 (final int value) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (new Int32AttributeElement (propertyIdentifier, value));
    }

    @Override
    public void writeInt64 (final long value) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (new Int64AttributeElement (propertyIdentifier, value));
    }

    @Override
    public void writeColor (final Color value) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (new ColorAttributeElement (propertyIdentifier, value));
    }

    @Override
    public void writeObjectListBegin () throws IOException
    {
        // The list is attached to the enclosing object under the current property and then becomes
        // the scope, so objects, references and nulls written next are appended to it in order.
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final OneToManyRelationshipElement oneToManyRelationshipElement = new OneToManyRelationshipElement (
                propertyIdentifier);
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (oneToManyRelationshipElement);
        mScopeStack.push (oneToManyRelationshipElement);
    }

    @Override
    public void writeObjectListEnd () throws IOException
    {
        // Pops whatever is on top, relying on every object begun inside the list having ended
        // already.
        mScopeStack.pop ();
    }

    /**
     * Subclass hook: returning true maps an object of that class to the shared ignored element
     * instead of a new ObjectElement; here nothing is ignored.
     */
    protected boolean shouldCompletelyIgnoreObjectOfType (final ClassIdentifier classIdentifier)
    {
        return false;
    }

    @Override
    public void writeObjectBegin (final ClassIdentifier classIdentifier) throws IOException
    {
        final boolean shouldCompletelyIgnoreObject = shouldCompletelyIgnoreObjectOfType (
                classIdentifier);
        final ObjectElement objectElement = shouldCompletelyIgnoreObject
                ? IgnoredObjecElement.INSTANCE
                : new ObjectElement (classIdentifier);
        // Ignored objects still take an id slot so later ids keep matching list indexes. Example:
        // from size 1 and id 1, the first object goes to index 1 and the next id becomes 2.
        assert nick (mNextObjectId != 0);
        assert nick (mObjectElements.size () == mNextObjectId);
        mObjectElements.add (objectElement);
        mNextObjectId++;
        // With no root yet, this object becomes the root and is attached to nothing; each later
        // object attaches to whatever scope is open.
        if (mObjectElement == null)
        {
            mObjectElement = objectElement;
        }
        else
        {
            // When the scope is none of the special kinds below, it must be an ObjectElement, and
            // the new object is linked to it by a one-to-one relationship under the current
            // property.
            final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
            final Object currentScope = mScopeStack.peek ();
            // In a list the object is appended as one more reference.
            if (currentScope instanceof OneToManyRelationshipElement)
            {
                ((OneToManyRelationshipElement) currentScope)
                        .addObjectReference (new InternalObjectReference (objectElement));
            }
            else if (currentScope instanceof StringToObjectMapElement)
            {
                // Inside a map the object is only parked on the value stack; it is paired with its
                // key when writeObjectEnd pops it.
                mStringToObjectMapValueStack.push (objectElement);
            }
            else if (currentScope instanceof RelativeObjectReference relativeReference)
            {
                // An object begun inside a relative reference becomes its starting element; only
                // one is expected per reference.
                assert nick (relativeReference.getFromElement () == null);
                relativeReference.setFromElement (objectElement);
            }
            else
            {
                ((ObjectElement) currentScope).addProperty (
                        new OneToOneRelationshipElement (propertyIdentifier,
                                new InternalObjectReference (objectElement)));
            }
        }
        // The new object becomes the scope so its own properties attach to it; ignored objects are
        // pushed as well, keeping Begin and End balanced.
        mScopeStack.push (objectElement);
    }

    @Override
    public void writeNullValue () throws IOException
    {
        // A null goes in as a reference to no element: a one-to-one relationship inside an object
        // or an empty slot inside a list; a map or relative-reference scope throws
        // IllegalStateException.
        assert nick (!mScopeStack.isEmpty ());
        final Object currentScope = mScopeStack.peek ();
        if (currentScope instanceof ObjectElement objectElement)
        {
            final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
            objectElement.addProperty (new OneToOneRelationshipElement (propertyIdentifier,
                    new InternalObjectReference (null)));
        }
        else if (currentScope instanceof OneToManyRelationshipElement relationshipElement)
        {
            relationshipElement.addObjectReference (new InternalObjectReference (null));
        }
        else
            throw new IllegalStateException ();
    }

    @Override
    public void writeObjectEnd () throws IOException
    {
        // Must be called with the object itself on top, so nested lists, maps and references need
        // closing first.
        assert nick (mScopeStack.peek () instanceof ObjectElement);
        mScopeStack.pop ();
        // An empty stack here means the root has just ended.
        if (!mScopeStack.isEmpty ())
        {
            final Object currentScope = mScopeStack.peek ();
            // Completes a map entry: the key from writeStringToObjectMapKey and the object parked
            // by writeObjectBegin are popped together, so keys and values pair last in, first out.
            if (currentScope instanceof StringToObjectMapElement map)
            {
                assert nick (!mStringToObjectMapKeysStack.isEmpty ());
                final String key = mStringToObjectMapKeysStack.pop ();
                final ObjectElement value = mStringToObjectMapValueStack.pop ();
                map.addEntry (key, value);
            }
        }
    }

    @Override
    public void writePropertyBegin (final PropertyIdentifier propertyIdentifier) throws IOException
    {
        // Property identifiers nest like scopes. Example: root property a holds an object whose
        // property b then ends; peek returns a again for the values that follow.
        mPropertyIdentifierStack.push (propertyIdentifier);
    }

    @Override
    public void writePropertyEnd () throws IOException
    {
        mPropertyIdentifierStack.pop ();
    }

    @Override
    public void writeString (final String value) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement element = (ObjectElement) mScopeStack.peek ();
        element.addProperty (new StringAttributeElement (propertyIdentifier, value));
    }

    @Override
    public void writeObjectReference (final int objectId) throws IOException
    {
        assert nick (!mScopeStack.isEmpty ());
        final Object currentScope = mScopeStack.peek ();
        // The id must come from an earlier writeObjectBegin; id 0 yields the null slot and an id
        // past the list size throws IndexOutOfBoundsException.
        final ObjectElement referencedElement = mObjectElements.get (objectId);
        assert nick (referencedElement != null);
        final InternalObjectReference reference = new InternalObjectReference (referencedElement);
        // The same element can now be reached from several places, so the result is a graph rather
        // than a strict tree.
        if (currentScope instanceof ObjectElement objectElement)
        {
            final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
            objectElement.addProperty (new OneToOneRelationshipElement (propertyIdentifier,
                    reference));
        }
        else if (currentScope instanceof OneToManyRelationshipElement relationshipElement)
        {
            relationshipElement.addObjectReference (reference);
        }
        else if (currentScope instanceof RelativeObjectReference relativeReference)
        {
            // Inside a relative reference, the referenced element becomes its starting element
            // instead of being linked directly.
            relativeReference.setFromElement (referencedElement);
        }
        else
            throw new IllegalStateException ();
    }

    @Override
    public void writeRelativeReferenceBegin () throws IOException
    {
        // The scope is read before the push, so the reference attaches to the enclosing object or
        // list and then stays open to receive its starting element.
        final Object currentScope = mScopeStack.peek ();
        final RelativeObjectReference reference = new RelativeObjectReference ();
        mScopeStack.push (reference);
        if (currentScope instanceof ObjectElement objectElement)
        {
            final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
            objectElement.addProperty (new OneToOneRelationshipElement (propertyIdentifier,
                    reference));
        }
        else if (currentScope instanceof OneToManyRelationshipElement relationshipElement)
        {
            relationshipElement.addObjectReference (reference);
        }
        else
        {
            throw new IllegalStateException ();
        }
    }

    @Override
    public void writeRelativeReferenceEnd (final String relativeReference) throws IOException
    {
        // A starting element must have been supplied by writeObjectBegin or writeObjectReference
        // since the matching Begin; the path string is then stored and the reference closed.
        assert nick (mScopeStack.peek () instanceof RelativeObjectReference);
        final RelativeObjectReference reference = (RelativeObjectReference) mScopeStack.peek ();
        assert nick (reference.getFromElement () != null);
        reference.setPath (relativeReference);
        mScopeStack.pop ();
    }

    @Override
    public void writeExternalObjectReference (final String value) throws IOException
    {
        assert nick (!mScopeStack.isEmpty ());
        final Object currentScope = mScopeStack.peek ();
        // External references carry only the given string and point at no element in this tree.
        final ExternalObjectReference reference = new ExternalObjectReference (value);
        if (currentScope instanceof ObjectElement objectElement)
        {
            final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
            objectElement.addProperty (new OneToOneRelationshipElement (propertyIdentifier,
                    reference));
        }
        else if (currentScope instanceof OneToManyRelationshipElement relationshipElement)
        {
            relationshipElement.addObjectReference (reference);
        }
        else
            throw new IllegalStateException ();
    }

    @Override
    public void writeUUID (final UUID value) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (new UUIDAttributeElement (propertyIdentifier, value));
    }

    @Override
    public void writeBoolArray (final boolean [] values) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (
                new BoolArrayAttributeElement (propertyIdentifier, values));
    }

    @Override
    public void writeByteArray (final byte [] values) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (
                new ByteArrayAttributeElement (propertyIdentifier, values));
    }

    @Override
    public void writeInt16Array (final short [] values) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (
                new Int16ArrayAttributeElement (propertyIdentifier, values));
    }

    @Override
    public void writeInt32Array (final int [] values) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (
                new Int32ArrayAttributeElement (propertyIdentifier, values));
    }

    @Override
    public void writeInt64Array (final long [] values) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (
                new Int64ArrayAttributeElement (propertyIdentifier, values));
    }

    @Override
    public void writeFloatArray (final float [] values) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (
                new FloatArrayAttributeElement (propertyIdentifier, values));
    }

    @Override
    public void writeDoubleArray (final double [] values) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (
                new DoubleArrayAttributeElement (propertyIdentifier, values));
    }

    @Override
    public void writeStringArray (final String [] values) throws IOException
    {
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (
                new StringArrayAttributeElement (propertyIdentifier, values));
    }

    @Override
    public void writeStringToObjectMapBegin () throws IOException
    {
        // The map attaches to the enclosing object under the current property and becomes the
        // scope; each entry then arrives as a key followed by one object.
        final PropertyIdentifier propertyIdentifier = mPropertyIdentifierStack.peek ();
        final StringToObjectMapElement mapElement = new StringToObjectMapElement (
                propertyIdentifier);
        final ObjectElement objectElement = (ObjectElement) mScopeStack.peek ();
        objectElement.addProperty (mapElement);
        mScopeStack.push (mapElement);
    }

    @Override
    public void writeStringToObjectMapEnd () throws IOException
    {
        // Every entry object must have ended, leaving the map itself on top.
        assert nick (mScopeStack.peek () instanceof StringToObjectMapElement);
        mScopeStack.pop ();
    }

    @Override
    public void writeStringToObjectMapKey (final String key) throws IOException
    {
        // Keys are stacked rather than added directly, because an entry can only be added once its
        // object is complete.
        assert nick (mScopeStack.peek () instanceof StringToObjectMapElement);
        assert nick (key != null);
        mStringToObjectMapKeysStack.push (key);
    }

    /**
     * Root of the built tree; null until the first writeObjectBegin.
     */
    private ObjectElement mObjectElement;
    /**
     * Holds objects, object lists, maps and relative references, hence the Object element type;
     * the top is where the next value goes.
     */
    private final Stack <Object> mScopeStack = new Stack <> ();
    private final Stack <PropertyIdentifier> mPropertyIdentifierStack = new Stack <> ();
    /**
     * Pending map keys and their objects, popped together in writeObjectEnd.
     */
    private final Stack <String> mStringToObjectMapKeysStack = new Stack <> ();
    private final Stack <ObjectElement> mStringToObjectMapValueStack = new Stack <> ();
    /**
     * Indexed by object id with index 0 reserved as null; set to null by close.
     */
    private List <ObjectElement> mObjectElements = new ArrayList<> (1000);
    /**
     * Id the next begun object will get, equal to the list size until close.
     */
    private int mNextObjectId = 1;
}
