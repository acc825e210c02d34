/*
 * Holds a single string as an attribute, reported with the STRING type code and written through
 * writeString.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;

import java.io.IOException;

public class StringAttributeElement extends AttributeElement < String >
{

   public TypeIdentifier getTypeIdentifier()
     {
       return TypeIdentifier.STRING;
     }

   public StringAttributeElement(PropertyIdentifier propertyIdentifier, String value)
     {
       super(propertyIdentifier);
       // No null check is made, so a null value is stored and handed to writeString unchanged.
       this.mValue = value;
     }

   public String getValue()
     {
       return mValue;
     }

   public void setValue(String value)
     {
       this.mValue = value;
     }

   protected void writeValue(ObjectOutput output, DOMWriteInfo writeInfo) throws IOException
     {
       output.writeString(getValue());
     }



   private String mValue;
}
