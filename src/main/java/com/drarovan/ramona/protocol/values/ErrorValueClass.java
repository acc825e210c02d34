/*
 * Registers error_value, a client-side request, with the reflection layer, adding no members of
 * its own. Instances can be made either bare through allocate or fully set up through newInstance.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.requests.ClientSideRequestClass;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class ErrorValueClass<T extends ErrorValue> extends ClientSideRequestClass<T>
{


   // Definition of the class named error_value
   public static final String CLASS_NAME = "error_value";
   public static final String FULL_CLASS_NAME = "ramona_protocol.error_value";
   public static final int CLASS_ID = 23;

   public static final ErrorValueClass<ErrorValue> CLASS_DEFINITION =
      new ErrorValueClass<ErrorValue>();


   private ErrorValueClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }



   protected ErrorValueClass(String name, int id)
   {
      super(name, id);
   }



   @Override
   public void initParentClass()
   {
      // The parent here is the client-side request definition rather than the protocol value
      // definition, so ErrorValue inherits request members.
      setParentClass(ClientSideRequestClass.CLASS_DEFINITION);
   }



   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      super.doAddMembers(members);

   }



   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }



   @Override
   public Class<? extends ErrorValue> getJavaClass()
   {
      return ErrorValue.class;
   }



   @Override
   protected ErrorValue allocate()
   {
      // Bare allocation without afterConstruction or the invariant check; newInstance below is the
      // fully set-up path.
      return new ErrorValue();
   }



   @Override
   public boolean hasDefaultConstructor()
   {
      // True because the type has no fields to supply, so newInstance can build a complete object
      // with no arguments.
      return true;
   }



   @Override
   public ErrorValue newInstance()
   {
      // Goes through create, so the object is initialised, runs afterConstruction and passes the
      // invariant check.
      return ErrorValue.create();
   }



   @Override
   public boolean isAbstract()
   {
      return false;
   }



   @Override
   public String getCategory()
   {
      return "values";
   }
}
