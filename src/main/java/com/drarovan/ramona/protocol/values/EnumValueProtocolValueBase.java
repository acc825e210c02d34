/*
 * Holds the two stored fields of an enum protocol value, the enum name and the value id, and
 * exposes them as plain getters and as attribute wrappers tied to the shared class definition. The
 * fields are filled only through initEnumValueProtocolValueProperties or by the class definition's
 * attribute setters.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;

public abstract class EnumValueProtocolValueBase extends ProtocolValue implements IEnumValueProtocolValueBase
{


   protected EnumValueProtocolValueBase()
   {
   }



   protected final void initEnumValueProtocolValueProperties(
         final String enumName,
         final int enumValueId
                                                            )
   {
      mEnumName = enumName;
      mEnumValueId = enumValueId;
   }



   @Override
   public EnumValueProtocolValue clone()
   {
      // The cast means cloning works only when the runtime object is an EnumValueProtocolValue or
      // a subclass of it.
      return new ObjectCloner().cloneObject((EnumValueProtocolValue)this);
   }



   @Override
   public EnumValueProtocolValueClass<? extends EnumValueProtocolValue> getDefinition()
   {
      return EnumValueProtocolValueClass.CLASS_DEFINITION;
   }



   protected StringAttribute getEnumNameAttribute()
   {
      // Attribute wrappers may be built only on the object manager thread; the plain getters carry
      // no such check.
      assert checkIsObjectManagerThread();
      return new StringAttribute(
         this,
         getDefinition().getEnumNameAttributeDefinition()
                                );
   }



   @Override
   public String getEnumName()
   {
      return mEnumName;
   }



   /**
    * Stays empty until init or the class definition sets a name, and an empty name is not a known
    * enum.
    */
   protected String mEnumName = "";



   protected Int32Attribute getEnumValueIdAttribute()
   {
      assert checkIsObjectManagerThread();
      return new Int32Attribute(
         this,
         getDefinition().getEnumValueIdAttributeDefinition()
                                );
   }



   @Override
   public int getEnumValueId()
   {
      return mEnumValueId;
   }



   protected int mEnumValueId = 0;

}
