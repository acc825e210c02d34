/*
 * Base for a property of an object element, identified by name, by ID or both. The identifier
 * given to the constructor is passed through PROPERTY_IDENTIFIER_SHARER and the instance it
 * returns is kept. Renaming or renumbering builds a whole new identifier that keeps the other
 * half. Subclasses supply the type code, the value writing and the value comparison, while this
 * class frames the value with property markers and checks identifier and class before comparing
 * values.
 */
package com.drarovan.base.serial.dom;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.TypeIdentifier;
import com.drarovan.base.util.ObjectSharer;

import java.io.IOException;

public abstract class PropertyElement extends Element
{
   public static final ObjectSharer<PropertyIdentifier> PROPERTY_IDENTIFIER_SHARER = new ObjectSharer<PropertyIdentifier>("PropertyIdentifier");

   protected PropertyElement(PropertyIdentifier identifier)
    {
      assert (identifier != null);
      mIdentifier = PROPERTY_IDENTIFIER_SHARER.getShared(identifier);
    }

   public String getName()
     {
       return mIdentifier.getName();
     }

   public void setName(String name)
     {
       // Keeps the current ID; the new identifier is stored through setIdentifier, which does not
       // go through the sharer.
       setIdentifier(new PropertyIdentifier(name, getID()));
     }

   public int getID()
     {
       return mIdentifier.getID();
     }

   public void setID(int id)
     {
       setIdentifier(new PropertyIdentifier(getName(), id));
     }

   public PropertyIdentifier getIdentifier()
     {
       return mIdentifier;
     }

   public void setIdentifier(PropertyIdentifier identifier)
     {
       assert(identifier != null);
       mIdentifier = identifier;
     }

   // Gets the type code.
   public abstract TypeIdentifier getTypeIdentifier();

   // Serializes into the Output.
   protected void write(ObjectOutput output, DOMWriteInfo writeInfo) throws IOException
     {
       output.writePropertyBegin(mIdentifier);
       // Subclasses write only the value; the begin and end markers around it come from here.
       writeValue(output, writeInfo);
       output.writePropertyEnd();
     }

   // Writes the actual value.
   protected abstract void writeValue(ObjectOutput output, DOMWriteInfo writeInfo) throws IOException;

   public boolean hasSamePropertyIdentifierAndValueAs(PropertyElement other)
     {
       assert (other != null);

       if (other == this)
         return true;

       if (!mIdentifier.equals(other.mIdentifier))
         return false;

       // Exact runtime class match, so an Int32 and an Int64 attribute with the same identifier
       // are never equal; this also lets hasSameValueAs cast other to its own class.
       if (getClass() != other.getClass())
         return false;

       return hasSameValueAs(other);
     }

   // Returns true if this attribute has the same value as another.
   // Assumes that the type and other information has been checked.
   public abstract boolean hasSameValueAs(PropertyElement other);



   private PropertyIdentifier mIdentifier;
}
