/*
 * Gives the error value its request base, its cloning and its link to the shared class definition;
 * it defines no fields.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.protocol.requests.ClientSideRequest;

public abstract class ErrorValueBase extends ClientSideRequest implements IErrorValueBase
{


   protected ErrorValueBase()
   {
   }



   /**
    * Empty because the type has no properties; it still marks the init step that ErrorValue calls.
    */
   protected final void initErrorValueProperties()
   {
   }



   @Override
   public ErrorValue clone()
   {
      return new ObjectCloner().cloneObject((ErrorValue)this);
   }



   @Override
   public ErrorValueClass<? extends ErrorValue> getDefinition()
   {
      return ErrorValueClass.CLASS_DEFINITION;
   }

}
