/*
 * Defines an error message sent to the client; it holds no data of its own. applyToClient hands
 * the object to the client's error handling.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.client.Client;
import com.drarovan.ramona.protocol.InvalidRequestException;

public class ErrorValue extends ErrorValueBase implements IErrorValue
{


   static public ErrorValue create()
   {
      ErrorValue object = new ErrorValue();

      // Base init step with no fields to set, kept so creation follows the same init,
      // afterConstruction and invariant-check order as other values.
      object.initErrorValue();

      object.afterConstruction();

      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());

      return object;
   }



   protected ErrorValue()
   {
   }



   protected final void initErrorValue()
   {
      initErrorValueProperties();
   }



   @Override
   public void applyToClient(final Client client) throws InvalidRequestException
   {
      // Delegates back to the client, so the client decides how an error value is handled and may
      // throw InvalidRequestException.
      client.processErrorValue(this);
   }
}
