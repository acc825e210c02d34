package com.drarovan.ramona.protocol;

import com.drarovan.ramona.reflection.Model;

/**
 * The protocol model (ie. the dynamic definition of the protocol).
 */
public class ProtocolModel extends Model
{
   /**
    * Empty on purpose: calling it loads the class, which builds the singleton and registers the
    * protocol module.
    */
   public static void init()
   {
      // nothing to do
   }

   public static ProtocolModel getInstance()
   {
      return INSTANCE;
   }

   private ProtocolModel()
   {
      RamonaProtocolModule.register(this);
   }

   private static final ProtocolModel INSTANCE = new ProtocolModel();
}
