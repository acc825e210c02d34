/*
 * Reflection definition for null pointer requests. It is concrete, since isAbstract is false, and
 * it is parented to the generic pointer request definition. It adds no members or invariants of
 * its own. allocate gives the reflection layer a bare instance that carries only the inherited
 * ids.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SetPointerValueToNullChangeRequestClass<T extends SetPointerValueToNullChangeRequest> extends SetPointerValueChangeRequestClass<T>
{
   protected SetPointerValueToNullChangeRequestClass(final String pClassName, final int pClassId)
   {
      super(pClassName, pClassId);
   }
   
   private SetPointerValueToNullChangeRequestClass()
   {
      // Only CLASS_DEFINITION uses this constructor; CLASS_NAME and CLASS_ID are compile-time
      // constants, so their values are already available here.
      super(CLASS_NAME, CLASS_ID);
   }
   
   @Override
   public void initParentClass()
   {
      setParentClass(SetPointerValueChangeRequestClass.CLASS_DEFINITION);
   }
   
   @Override
   protected void doAddMembers(final List<MemberDefinition> pMemberDefinitions)
   {
      // Nothing is added, so every member comes from the parent definition.
      super.doAddMembers(pMemberDefinitions);
   }
   
   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   @Override
   public Class<? extends SetPointerValueToNullChangeRequest> getJavaClass()
   {
      return SetPointerValueToNullChangeRequest.class;
   }
   
   @Override
   protected SetPointerValueToNullChangeRequest allocate()
   {
      // Skips create and afterConstruction, so the inherited ids are not set here.
      return new SetPointerValueToNullChangeRequest();
   }
   
   @Override
   public boolean isAbstract()
   {
      return false;
   }
   
   @Override
   public String getCategory()
   {
      return "requests";
   }
   
   /**
    * Shared singleton returned by getDefinition of every null pointer request.
    */
   public static final SetPointerValueToNullChangeRequestClass<SetPointerValueToNullChangeRequest> CLASS_DEFINITION = new SetPointerValueToNullChangeRequestClass<>();
   public static final String CLASS_NAME = "set_pointer_value_to_null_change_request";
   public static final int CLASS_ID = 51;
   public static final String FULL_CLASS_NAME = "ramona_protocol.set_pointer_value_to_null_change_request";
}
