/*
 * Holds an ordered list of object references as one property and writes them as an object-list
 * value. The list is created only on the first add, so a null list stands for an empty one and
 * every reader checks for it. Lookup and removal by element look only at internal references and
 * compare by identity, while other reference kinds are still kept and written but skipped by
 * visitors. Equality with another list goes position by position through refersToSameObjectAs.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public class OneToManyRelationshipElement extends RelationshipElement
{
   public OneToManyRelationshipElement(PropertyIdentifier identifier)
     {
       super(identifier);
     }

   public OneToManyRelationshipElement(int id)
     {
       this(new PropertyIdentifier(id));
     }

   public TypeIdentifier getTypeIdentifier()
     {
       return TypeIdentifier.OBJECT_LIST;
     }

   // Overridden from PropertyElement.

   protected void writeValue(ObjectOutput output, DOMWriteInfo writeInfo) throws IOException
     {
       // The begin and end markers are written even when nothing was ever added, so an untouched
       // element still serializes as an empty object list.
       output.writeObjectListBegin();

       if (mObjects != null)
         for (ObjectReference objectRef: mObjects)
           objectRef.write(output, writeInfo);

       output.writeObjectListEnd();
     }

   public void addObjectReference(ObjectReference objectRef)
     {
       assert (objectRef != null);
       initObjectsListIfNeeded(); // Only initialize the list if we need it.
       mObjects.add(objectRef);
     }

   public void addObjectReference(ObjectReference objectRef, int index)
     {
       assert (objectRef != null);
       initObjectsListIfNeeded();
       // The index follows List.add rules, from 0 to getObjectCount() inclusive, so on a fresh
       // element only 0 is accepted.
       mObjects.add(index, objectRef);
     }

   // Adds objectElement as a reference.
   // It will be referred to internally.
   public void addObjectElement(ObjectElement objectElement, int index)
     {
       assert (objectElement != null);
       initObjectsListIfNeeded();
       mObjects.add(index, new InternalObjectReference(objectElement));
     }

   public void addObjectElement(ObjectElement objectElement)
     {
       assert (objectElement != null);
       initObjectsListIfNeeded();
       mObjects.add(new InternalObjectReference(objectElement));
     }

   private void initObjectsListIfNeeded()
     {
       if (mObjects == null)
         mObjects = new ArrayList<ObjectReference>(3);
     }

   public void removeObject(int index)
     {
       // With no list allocated yet, any index is ignored rather than rejected.
       if (mObjects != null)
         mObjects.remove(index);
     }

   public void removeObjectElement(ObjectElement objectElement)
     {
       if (mObjects == null)
         return;

       Iterator <ObjectReference> iter = mObjects.iterator();
       while (iter.hasNext())
       {
         ObjectReference objRef = iter.next();
         // Only internal references can match an element, by identity, and only the first match is
         // removed, so a second entry for the same element stays.
         if (objRef instanceof InternalObjectReference)
         {
           InternalObjectReference internalRef = (InternalObjectReference) objRef;
           if (internalRef.getReferencedElement() == objectElement)
           {
             iter.remove();
             return;
           }
         }
       }
     }

   public int getObjectElementIndex(ObjectElement objectElement)
     {
       if (mObjects != null)
         for (int i = 0; i < mObjects.size(); i++)
         {
           ObjectReference objRef = mObjects.get(i);
           if (objRef instanceof InternalObjectReference)
           {
             InternalObjectReference internalRef = (InternalObjectReference) objRef;
             // Identity, not equality: a different instance with the same content gives -1.
             if (internalRef.getReferencedElement() == objectElement)
               return i;
           }
         }

       return -1;
     }

   public void clear()
     {
       if (mObjects != null)
         mObjects.clear();
     }

   public int getObjectCount()
     {
       return mObjects == null ? 0 : mObjects.size();
     }

   public ObjectReference getObjectAt(int index)
     {
       assert (index >= 0);
       assert (index < getObjectCount());
       return mObjects.get(index);
     }

   // Returns an unmodifiable view of the object references.
   public List <ObjectReference> getObjectReferences()
     {
       // An element that never allocated its list returns an immutable empty list instead of
       // creating one.
       return mObjects == null ? List.of() : Collections.unmodifiableList(mObjects);
     }

   // Overridden from PropertyElement.

   public boolean hasSameValueAs(PropertyElement other)
     {
       OneToManyRelationshipElement otherRelationship = (OneToManyRelationshipElement) other;

       // Counts are compared first, which also covers a side that never allocated its list: both
       // counts are then zero and the loop is skipped.
       if (getObjectCount() != otherRelationship.getObjectCount())
         return false;

       if (mObjects != null)
         for (int i = 0; i < mObjects.size(); i++)
         {
           // Comparison is by position, so the same references in another order count as a
           // different value.
           ObjectReference myObjectRef = mObjects.get(i);
           ObjectReference otherObjectRef = otherRelationship.mObjects.get(i);
           if (!myObjectRef.refersToSameObjectAs(otherObjectRef))
             return false;
         }

       return true;
     }

   // Overridden from RelationshipElement.

   protected int getMaxReferencedElementsCount()
     {
       // Serves the base class as the starting capacity of its result list; it is an upper bound
       // because duplicates and null targets are dropped there.
       return mObjects == null ? 0 : mObjects.size();
     }

   public void visitReferencedElements(Consumer <ObjectElement> visitor)
     {
       for (int i = 0; i < getObjectCount(); i++)
       {
         ObjectReference objectReference = getObjectAt(i);
         // Non-internal references and internal ones with a null target are skipped; an element
         // listed twice is visited twice, and the base class drops the repeat.
         if (objectReference instanceof InternalObjectReference)
         {
           InternalObjectReference internalObjectReference = (InternalObjectReference) objectReference;
           ObjectElement objectElement = internalObjectReference.getReferencedElement();
           if (objectElement != null)
             visitor.accept(objectElement);
         }
       }
     }



   private List <ObjectReference> mObjects;
}
