package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.base.serial.EchoingObjectInput;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.ObjectSerializer;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.ObjectSharer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * A node of the DOM: one class identifier plus an ordered list of properties. Properties are
 * written in the order they were added.
 */
public class ObjectElement extends Element implements ObjectSerializer
{

   /**
    * Pool through which the constructor stores class identifiers, so equal identifiers share one
    * instance. setClassIdentifier stores its argument as given, without the pool.
    */
   public static ObjectSharer<ClassIdentifier> CLASS_IDENTIFIER_SHARER = new ObjectSharer<ClassIdentifier>("ClassIdentifier");

   // Parses the object and returns the result.
   public static ObjectElement read(ObjectInput input) throws SerializationException, IOException
   {
      return read(input, new DOMObjectOutput());
   }

   // Parses the object, writes the result into the output,
   // and returns the resulting element.  The output MUST be pristine.
   public static ObjectElement read(ObjectInput input, DOMObjectOutput domObjectOutput)
     throws SerializationException, IOException

   {
      assert input != null;

      // Each token read from the input is echoed into domObjectOutput, so consuming the value
      // builds the element as a side effect.
      EchoingObjectInput echoingObjectInput = new EchoingObjectInput(input, domObjectOutput);

      // Consumes exactly one OBJECT value. Anything after it in the input is left unread.
      TypeIdentifier.OBJECT.consumeValue(echoingObjectInput);

      // Taken only after the whole object has been consumed; the output is closed after that.
      ObjectElement objectElement = domObjectOutput.getObjectElement();
      domObjectOutput.close();
      return objectElement;
   }

   

   public ObjectElement(ClassIdentifier classIdentifier)
     {
       assert classIdentifier != null;
       this.mClassIdentifier = CLASS_IDENTIFIER_SHARER.getShared(classIdentifier);
     }

   public ObjectElement(int classId)
     {
       this(new ClassIdentifier(classId));
     }

   public ClassIdentifier getClassIdentifier()
     {
       return mClassIdentifier;
     }

   public void setClassIdentifier(ClassIdentifier identifier)
     {
       assert (identifier != null);
       mClassIdentifier = identifier;
     }

   public List <PropertyElement> getProperties()
     {
       return Collections.unmodifiableList(mProperties);
     }

   public List <PropertyElement> getProperties(Filter <PropertyElement> filter)
     {
       return CollectionUtilities.filterCollection(mProperties, filter);
     }

   // Finds a property element matching the identifier.  It searches for
   // matching name or ID.
   // Returns the element, or null if not found.
   public PropertyElement getProperty(PropertyIdentifier propertyIdentifier)
     {
       assert (propertyIdentifier != null);

       // The name takes precedence. If no property has that name, lookup falls back to the ID.
       if (propertyIdentifier.getName() != null)
       {
          PropertyElement propertyElement = getProperty(propertyIdentifier.getName());
          if (propertyElement != null)
            return propertyElement;
       }

       // An ID of 0 means "no ID" and is never searched; getProperty(int) asserts a non-zero ID.
       if (propertyIdentifier.getID() != 0)
         return getProperty(propertyIdentifier.getID());

       return null;
     }

   // Finds property matching a name.
   public PropertyElement getProperty(String name)
     {
       // Linear scan where the first match wins. name must be non-null, and elements with a null
       // name never match.
       for (PropertyElement propertyElement: mProperties)
       {
          String elementName = propertyElement.getName();

          if (name.equals(elementName))
            return propertyElement;
       }

       return null;
     }

   // Finds property by id.
   public PropertyElement getProperty(int id)
     {
       assert (id != 0);

       for (PropertyElement propertyElement: mProperties)
       {
          propertyElement.getName();

          int elementId = propertyElement.getID();
          if (id == elementId)
            return propertyElement;
       }

       return null;
     }

   public int getPropertyCount()
     {
       return mProperties.size();
     }

   public PropertyElement getPropertyAt(int index)
     {
       assert (index >= 0 && index < getPropertyCount());
       return mProperties.get(index);
     }

   public void addProperty(PropertyElement element)
     {
       assert(element != null);
       // There shouldn't be a property already present with this identifier.
       assert(getProperty(element.getIdentifier()) == null);
       mProperties.add(element);
     }

   public void addDoubleAttribute(PropertyIdentifier identifier, double value)
     {
       DoubleAttributeElement attr = new DoubleAttributeElement(identifier, value);
       addProperty(attr);
     }

   public void addInt16Attribute(PropertyIdentifier identifier, short value)
     {
       Int16AttributeElement attr = new Int16AttributeElement(identifier, value);
       addProperty(attr);
     }

   public void addInt32Attribute(PropertyIdentifier identifier, int value)
     {
       Int32AttributeElement attr = new Int32AttributeElement(identifier, value);
       addProperty(attr);
     }

   public void addInt64Attribute(PropertyIdentifier identifier, long value)
     {
       Int64AttributeElement attr = new Int64AttributeElement(identifier, value);
       addProperty(attr);
     }

   public void addBoolAttribute(PropertyIdentifier identifier, boolean value)
     {
       BoolAttributeElement element = new BoolAttributeElement(identifier, value);
       addProperty(element);
     }

   public void addStringAttribute(PropertyIdentifier identifier, String value)
     {
       StringAttributeElement element = new StringAttributeElement(identifier, value);
       addProperty(element);
     }

   public void addStringArrayAttribute(PropertyIdentifier identifier, String[] value)
     {
       StringArrayAttributeElement element = new StringArrayAttributeElement(identifier, value);
       addProperty(element);
     }

   public void addUuidAttribute(PropertyIdentifier identifier, UUID value)
     {
       UUIDAttributeElement element = new UUIDAttributeElement(identifier, value);
       addProperty(element);
     }

   // Adds a reference to an element in this file.  The other element
   // will be referred to by pointer.
   public void addOneToOneRelationship(PropertyIdentifier identifier, ObjectElement targetElement)
     {
       OneToOneRelationshipElement relationship = new OneToOneRelationshipElement(identifier, new InternalObjectReference(
            targetElement));
       addProperty(relationship);
     }

   // Creates, adds, and returns a reference to an element in this file.
   // The element can then be filled out.
   public OneToManyRelationshipElement addOneToManyRelationship(PropertyIdentifier identifier)
     {
       OneToManyRelationshipElement relationship = new OneToManyRelationshipElement(identifier);
       addProperty(relationship);
       return relationship;
     }

   public void removeProperty(PropertyElement property)
     {
       assert(property != null);
       assert(mProperties.contains(property));

       // List.remove(Object) removes the first element equal to the argument.
       mProperties.remove(property);
     }

   public final void removeProperty(String name)
     {
       PropertyElement property = getProperty(name);
       if (property != null)
         removeProperty(property);
     }

   public final void removeProperty(int id)
     {
       PropertyElement property = getProperty(id);
       if (property != null)
         removeProperty(property);
     }

   public final void removeProperty(PropertyIdentifier identifier)
     {
       PropertyElement property = getProperty(identifier);
       if (property != null)
         removeProperty(property);
     }

   // Serializes into the output.
   public final void writeObject(ObjectOutput output) throws IOException
     {
       // Each top-level write starts with a fresh DOMWriteInfo, so object ids are not shared
       // between calls.
       writeObject(output, new DOMWriteInfo());
     }

   protected void writeObject(ObjectOutput output, DOMWriteInfo writeInfo) throws IOException
     {
       // This element is registered before its properties are written, so references reached while
       // writing them can find it in writeInfo.
       writeInfo.startedWritingObjectElement(this);

       output.writeObjectBegin(mClassIdentifier);

       for (PropertyElement propertyElement: mProperties)
         propertyElement.write(output, writeInfo);

       output.writeObjectEnd();
     }

   // Gets the complete list of ObjectElements contained in this one.
   // The list is one-deep (does not recursively traverse the properties of the objects).
   // Each object appears at most one time in the list.
   // Does not include null elements.
   public List <ObjectElement> getReferencedElements()
     {
       List <ObjectElement> list = new ArrayList<ObjectElement>();
       listReferencedElements(list);
       return list;
     }

   /**
    * Only relationship properties contribute; attributes are skipped. The same element can be
    * visited more than once through different properties.
    */
   public void visitReferencedElements(Consumer <ObjectElement> visitor)
     {
       for (PropertyElement propertyElement: mProperties)
       {
         if (propertyElement instanceof RelationshipElement)
         {
           RelationshipElement relationship = (RelationshipElement) propertyElement;
           relationship.visitReferencedElements(visitor);
         }
       }
     }


   // Adds non-null ObjectElements referenced by this element to the list.
   public final void listReferencedElements(final Collection <? super ObjectElement> list)
     {
       // Duplicates are dropped with the collection's contains, which keeps first-visit order. The
       // cost is linear per element on a list.
       visitReferencedElements((ObjectElement element) -> {
         if (!list.contains(element))
           list.add(element);
         });
     }



   // Returns all object elements recursively contained by this object.
   // This includes elements within items in lists and elements that are dereferenced.
   // Each object appears exactly once in the list.
   // The list includes this object.
   // If filter is null, then all elements are added.
   public List <ObjectElement> getAllObjectElements(Filter <ObjectElement> filter)
     {
       List <ObjectElement> list = new ArrayList<ObjectElement>();
       listAllObjectElementsRecursively(this, list, filter, new HashSet<ObjectElement>());
       return list;
     }



   // Returns all object elements recursively contained by this object.
   // See getAllObjectElements(Filter).
   public List <ObjectElement> getAllObjectElements()
     {
       return getAllObjectElements(null);
     }



   /**
    * Depth-first, pre-order walk. The filter only decides what goes into the list; traversal still
    * continues through rejected elements. Recursion depth grows with the length of the reference
    * chain.
    */
   private static void listAllObjectElementsRecursively(ObjectElement curElement, List <ObjectElement> list,
     Filter <ObjectElement> filter, Set <ObjectElement> visitedSet)
     {
       assert (curElement != null);
       assert (list != null);
       assert (visitedSet != null);
       assert (!visitedSet.contains(curElement)); // Prevent infinite loops from cycles.

       // Mark this element as visited.
       visitedSet.add(curElement);

       // Add this element to the list.
       if (filter == null || filter.accepts(curElement))
         list.add(curElement);

       List <ObjectElement> referencedObjectElements = curElement.getReferencedElements();
       for (ObjectElement nextObjectElement: referencedObjectElements)
       {
         // Checked again here, because the recursion for an earlier sibling may already have
         // visited this element.
         if (!visitedSet.contains(nextObjectElement))
         {
           ObjectElement.listAllObjectElementsRecursively(nextObjectElement, list, filter, visitedSet);
         }
       }
     }

   // Returns true if this element has the same type and attribute values as another element.
   public boolean hasSameTypeAndPropertiesAs(ObjectElement other, Filter <PropertyElement> filter)
     {
       assert (other != null);

       if (other == this)
         return true;

       if (!mClassIdentifier.equals(other.mClassIdentifier))
         return false;

       // The same filter is applied to both sides before the counts are compared.
       List <PropertyElement> myPropElements = getProperties(filter);
       List <PropertyElement> otherPropElements = other.getProperties(filter);

       if (myPropElements.size() != otherPropElements.size())
         return false;

       for (PropertyElement myPropElement: myPropElements)
       {
         PropertyElement otherPropElement = other.getProperty(myPropElement.getIdentifier());
         if (otherPropElement == null)
           return false;
         // Relationship values compare referrers, not the content of referenced objects.
         if (!myPropElement.hasSamePropertyIdentifierAndValueAs(otherPropElement))
           return false;
       }

       return true;
     }

   public boolean hasSameTypeAndPropertiesAs(ObjectElement other)
     {
       return hasSameTypeAndPropertiesAs(other, null);
     }

   // A ClassIdentifier with either a name or ID identifying
   // the type of this object.
   private ClassIdentifier mClassIdentifier;



   // List of properties contained in this object.
   private final List <PropertyElement> mProperties = new ArrayList<PropertyElement>(3);
}
