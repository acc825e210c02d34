package com.drarovan.base.serial;

import java.io.IOException;

/**
 * An object that can write its serialized content to an {@link ObjectOutput}.
 * 
 */
public interface ObjectSerializer{
   /**
    * Called to write the serialized content of this object to an object output.
    * @param out the output to write to.
    * @throws IOException
    */
   void writeObject(ObjectOutput out) throws IOException; 
}
