package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.PropertyIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/**
 * Property whose value refers to ObjectElements. Subclasses supply the visit and a capacity hint.
 */
public abstract class RelationshipElement extends PropertyElement
{
   public RelationshipElement(PropertyIdentifier identifier)
     {
       super(identifier);
     }

   // Gets the complete list of ObjectElements contained in this property.
   // The list is one-deep (does not recursively traverse the properties of the objects).
   // Each object appears at most one time in the list.
   // Does not include null elements.
   public final List <ObjectElement> getReferencedElements()
     {
       // The capacity is only a hint; the list can end up smaller.
       List <ObjectElement> list = new ArrayList<ObjectElement>(getMaxReferencedElementsCount());
       listReferencedElements(list);
       return list;
     }

   // Adds non-null ObjectElements referenced by this property to the list.
   // The ObjectElements are added so that each appears exactly one time.
   public final void listReferencedElements(final Collection <? super ObjectElement> list)
     {
       // Duplicates are dropped with contains, which keeps first-visit order.
       visitReferencedElements((ObjectElement element) -> {
         if (!list.contains(element))
           list.add(element);
         });
     }

   // Returns a maximum number of ObjectElement referenced by this element.
   // This allows governing the size of the list.
   protected abstract int getMaxReferencedElementsCount();

   public abstract void visitReferencedElements(Consumer <ObjectElement> visitor);
}
