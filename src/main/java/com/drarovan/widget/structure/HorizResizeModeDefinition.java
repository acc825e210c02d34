package com.drarovan.widget.structure;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class HorizResizeModeDefinition extends EnumDefinition<HorizResizeMode>
{
   /**
    * Constructs a new HorizResizeModeDefinition object.
    */
   private HorizResizeModeDefinition()
   {
      // Name and id must match getEnumName and getEnumId in HorizResizeMode.
      super("horiz_resize_mode", 2168);
   }

   /**
    * Returns the enum values of this enum definition.
    * 
    * @return an array instance with enum values.
    */
   @Override
   public HorizResizeMode[] getValues()
   {
      return HorizResizeMode.values();
   }

   @Override
   protected void linkEnumValueToDefinition(EnumValueDefinition<HorizResizeMode> valueDefinition)
   {
      // Stores the definition on its enum value. That setter asserts it is still unset, so each
      // value can be linked only once.
      valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
   }

   public static final HorizResizeModeDefinition ENUM_DEFINITION = new HorizResizeModeDefinition();
}
