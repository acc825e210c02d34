/*
 * Describes the abstract protocol value type to the reflection layer: its name, class ID 20, its
 * parent in the core module, its Java class and its "values" category. It adds no members or
 * invariants of its own. The value type definitions extend it and pass their own name and ID
 * through the protected constructor.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public class ProtocolValueClass<T extends ProtocolValue>
      extends ObjectClassDefinition<T>
{
   public static final String CLASS_NAME = "protocol_value";
   public static final String FULL_CLASS_NAME = "ramona_protocol.protocol_value";
   public static final int CLASS_ID = 20;

   /**
    * The single shared definition, built by the private constructor.
    */
   public static final ProtocolValueClass<ProtocolValue> CLASS_DEFINITION = new ProtocolValueClass<>();
   
   protected ProtocolValueClass(String className, int classID)
   {
      super(className, classID);
   }

   private ProtocolValueClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }
   
   @Override
   public void initParentClass()
   {
      setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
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
   public Class<? extends ProtocolValue> getJavaClass()
   {
      return ProtocolValue.class;
   }

   @Override
   public String getCategory()
   {
      return "values";
   }
}
