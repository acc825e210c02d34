/*
 * Refers to an object by a path string taken from a starting element. Writing emits the starting
 * element, either in full or as an id reference, between relative-reference markers, and hands the
 * path to the closing marker. Two such references count as the same only when they start from the
 * identical element and have equal paths.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class RelativeObjectReference implements ObjectReference
{
   // The element from which this path finds the object.
   private ObjectElement mFromElement;

   // The path to the object.
   private String mPath;

   public RelativeObjectReference(ObjectElement fromElement, String path)
     {
       this.mFromElement = fromElement;
       this.mPath = path;
     }

   public RelativeObjectReference()
     {
     }

   public TypeIdentifier getTypeIdentifier()
     {
       return TypeIdentifier.RELATIVE_REFERENCE;
     }

   public String getPath()
     {
       return mPath;
     }

   public void setPath(String path)
     {
       this.mPath = path;
     }

   //  The element from which this relative path is invoked.
   public ObjectElement getFromElement()
     {
       return mFromElement;
     }

   public void setFromElement(ObjectElement fromElement)
     {
       this.mFromElement = fromElement;
     }

   public void write(ObjectOutput output, DOMWriteInfo writeInfo) throws IOException
     {
       output.writeRelativeReferenceBegin();

       int fromElementRefId = writeInfo.getObjectId(mFromElement);
       // When writeInfo gives id 0 the starting element is written in place through writeObject,
       // which registers it with writeInfo; any other id is written as a reference instead.
       if (fromElementRefId == 0)
         mFromElement.writeObject(output, writeInfo);
       else
         output.writeObjectReference(fromElementRefId);

       output.writeRelativeReferenceEnd(mPath);
     }

   public boolean refersToSameObjectAs(ObjectReference otherReference)
     {
       if (!(otherReference instanceof RelativeObjectReference))
         return false;

       RelativeObjectReference otherRelativeRef = (RelativeObjectReference) otherReference;

       return mFromElement == otherRelativeRef.mFromElement && mPath.equals(otherRelativeRef.mPath);
     }
}
