/*
 * Holds a single object reference as a property. The stored reference is never null: a null given
 * to the constructor or setValue is replaced by an internal reference to no element, so every
 * method can use mValue without checks. The type code reported and written for the property comes
 * from the reference itself, so it changes when the reference kind changes.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;
import java.util.function.Consumer;

public class OneToOneRelationshipElement extends RelationshipElement
{
   public OneToOneRelationshipElement(PropertyIdentifier identifier, ObjectReference objectReference)
     {
       super(identifier);
       if (objectReference == null)
         this.mValue = new InternalObjectReference(null);
       else
         this.mValue = objectReference;
     }

   public OneToOneRelationshipElement(PropertyIdentifier identifier, ObjectElement objectElement)
     {
       this(identifier, new InternalObjectReference(objectElement));
     }

   // Overridden from PropertyElement.
   public TypeIdentifier getTypeIdentifier()
     {
       // For example, a RelativeObjectReference gives RELATIVE_REFERENCE while an internal
       // reference reports its own identifier, so the same property can report different types
       // over time.
       return mValue.getTypeIdentifier();
     }

   public ObjectReference getValue()
     {
       return mValue;
     }

   public void setValue(ObjectReference v)
     {
       if (v == null)
         mValue = new InternalObjectReference(null);
       else
         mValue = v;
     }

   // Gets the element referenced by this.
   // Returns null if this class does not refer directly to the object, or if the object is null.
   public ObjectElement getReferencedElement()
     {
       // A RelativeObjectReference or any other non-internal kind gives null here even though it
       // points somewhere.
       if (mValue instanceof InternalObjectReference)
       {
         InternalObjectReference internalValue = (InternalObjectReference) mValue;
         return internalValue.getReferencedElement();
       }

       return null;
     }

   // Makes mValue point internally to objectElement.
   public void setReferencedElement(ObjectElement objectElement)
     {
       setValue(new InternalObjectReference(objectElement));
     }

   // Overridden from PropertyElement.

   protected void writeValue(ObjectOutput output, DOMWriteInfo writeInfo) throws IOException
     {
       mValue.write(output, writeInfo);
     }

   public boolean hasSameValueAs(PropertyElement other)
     {
       // The cast holds when called through hasSamePropertyIdentifierAndValueAs, which first
       // checks that both runtime classes match.
       OneToOneRelationshipElement otherRelationship = (OneToOneRelationshipElement) other;
       return mValue.refersToSameObjectAs(otherRelationship.mValue);
     }

   // Overridden from RelationshipElement.

   protected int getMaxReferencedElementsCount()
     {
       // Fixed at one because mValue is never null, even when it targets no element.
       return 1;
     }

   public void visitReferencedElements(Consumer <ObjectElement> visitor)
     {
       ObjectReference objectReference = getValue();
       if (objectReference instanceof InternalObjectReference)
       {
         InternalObjectReference internalObjectReference = (InternalObjectReference) objectReference;
         ObjectElement objectElement = internalObjectReference.getReferencedElement();
         if (objectElement != null)
           visitor.accept(objectElement);
       }
     }



   // The referenced value; never null.
   private ObjectReference mValue;
}
