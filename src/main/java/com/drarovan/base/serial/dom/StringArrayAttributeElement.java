/*
 * Holds a string array as an attribute, reported with the STRING_ARRAY type code and written
 * through writeStringArray.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class StringArrayAttributeElement extends AttributeElement<String []>
{
   public StringArrayAttributeElement(PropertyIdentifier propertyIdentifier, String[] value)
     {
       super(propertyIdentifier);
       assert (value != null);
       // The array is kept by reference, not copied, so later changes the caller makes to it show
       // up in what gets written.
       this.mValue = value;
     }

   public String[] getValue()
     {
       return mValue;
     }

   public void setValue(String[] value)
     {
       this.mValue = value;
     }

   public TypeIdentifier getTypeIdentifier()
     {
       return TypeIdentifier.STRING_ARRAY;
     }

   protected void writeValue(ObjectOutput output, DOMWriteInfo writeInfo) throws IOException
     {
       output.writeStringArray(getValue());
     }



   private String[] mValue;
}
