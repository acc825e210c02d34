/*
 * Reflection definition for set-pointer value change requests. It registers this type under its
 * own name and id and names the property-value-change definition as its parent. It keeps the
 * inherited member list and invariants unchanged, so the concrete pointer request definitions in
 * the package build on it and add their own payload members.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SetPointerValueChangeRequestClass<T extends SetPointerValueChangeRequest> extends PropertyValueChangeRequestClass<T>
{
   protected SetPointerValueChangeRequestClass(final String pClassName, final int pClassId)
   {
      super(pClassName, pClassId);
   }
   
   /**
    * Only CLASS_DEFINITION is built with this constructor; subclasses pass their own name and id
    * through the protected one.
    */
   private SetPointerValueChangeRequestClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   @Override
   public void initParentClass()
   {
      setParentClass(PropertyValueChangeRequestClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> pMemberDefinitions)
   {
      super.doAddMembers(pMemberDefinitions);
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends SetPointerValueChangeRequest> getJavaClass()
   {
      return SetPointerValueChangeRequest.class;
   }

   @Override
   public String getCategory()
   {
      return "requests";
   }
   
   /**
    * CLASS_NAME and CLASS_ID are compile-time constants, so this constructor call sees their
    * values even though they are declared below it.
    */
   public static final SetPointerValueChangeRequestClass<SetPointerValueChangeRequest> CLASS_DEFINITION = new SetPointerValueChangeRequestClass<>();
   public static final String CLASS_NAME = "set_pointer_value_change_request";
   public static final int CLASS_ID = 83;
   public static final String FULL_CLASS_NAME = "ramona_protocol.set_pointer_value_change_request";
}
