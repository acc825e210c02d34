/*
 * Reflection definition of the void value type, class ID 30, under ProtocolValueClass, with no
 * members of its own. It reports a default constructor and builds instances through
 * VoidProtocolValue.create, unlike allocate, which only calls the constructor.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class VoidProtocolValueClass<T extends VoidProtocolValue>
      extends ProtocolValueClass<T>
{
   public static final String CLASS_NAME = "void_protocol_value";
   public static final String FULL_CLASS_NAME = "ramona_protocol.void_protocol_value";
   public static final int CLASS_ID = 30;

   public static final VoidProtocolValueClass<VoidProtocolValue> CLASS_DEFINITION = new VoidProtocolValueClass<>();
   
   protected VoidProtocolValueClass(String className, int classID)
   {
      super(className, classID);
   }

   private VoidProtocolValueClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   
   @Override
   public void initParentClass()
   {
      setParentClass(ProtocolValueClass.CLASS_DEFINITION);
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
   public Class<? extends VoidProtocolValue> getJavaClass()
   {
      return VoidProtocolValue.class;
   }

   @Override
   protected VoidProtocolValue allocate()
   {
      return new VoidProtocolValue();
   }

   /**
    * Returns true because a void value needs no arguments to be built; newInstance below supplies
    * that path.
    */
   @Override
   public boolean hasDefaultConstructor()
   {
      return true;
   }
   
   @Override
   public VoidProtocolValue newInstance()
   {
      // Going through create means afterConstruction and the invariant assertion run, which
      // allocate skips.
      return VoidProtocolValue.create();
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
