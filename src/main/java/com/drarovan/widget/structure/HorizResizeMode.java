package com.drarovan.widget.structure;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * Each value carries a numeric id and a name that identify it to reflection. The ids 0 to 3 follow
 * declaration order.
 */
public enum HorizResizeMode implements EnumValue
{
   /**
    * The off enum value.
    */
   OFF(0, "off"),
   /**
    * The left enum value.
    */
   LEFT(1, "left"),
   /**
    * The right enum value.
    */
   RIGHT(2, "right"),
   /**
    * The both enum value.
    */
   BOTH(3, "both");

   private final int mId;
   private final String mName;

   /**
    * Stays null until setEnumValueDefinition is called during linking by
    * HorizResizeModeDefinition.
    */
   private EnumValueDefinition<HorizResizeMode> mValueDefinition;

   /**
    * Returns the enum value with the given name.
    *
    * @param name an enum value name.
    * @return the enum value. Null may be returned.
    */
   public static HorizResizeMode getWithName( String name )
   {
      assert name != null;

      // Linear, case-sensitive scan over all values. An unknown name yields null rather than an
      // exception.
      for (HorizResizeMode value : HorizResizeMode.values())
      {
         if (value.getName().equals(name))
         {
            return value;
         }
      }

      return null;
   }

   /**
    * Returns the enum value with the given id.
    *
    * @param id an enum value id.
    * @return the enum value. Null may be returned.
    */
   public static HorizResizeMode getWithID( int id )
   {
      // Ids outside 0 to 3 return null. A new constant needs a case here as well as in the
      // declaration.
      switch (id)
      {
         case 0:
            return OFF;
         case 1:
            return LEFT;
         case 2:
            return RIGHT;
         case 3:
            return BOTH;
         default:
            return null;
      }
   }

   /**
    * Constructs a new HorizResizeMode object.
*
    * @param id an id for the enum value that is unique in the enum definition.
    * @param name a name for the enum value that is unique in the enum definition.
    */
   HorizResizeMode( int id, String name )
   {
      assert name != null;
      assert !name.isEmpty();

      mId = id;
      mName = name;
   }

   /**
    * Returns the id of this enum value.
*
    * @return the id.
    */
   @Override
   public int getId()
   {
      return mId;
   }

   /**
    * Returns the name of this enum value.
*
    * @return the name. Not null.
    */
   @Override
   public String getName()
   {
      return mName;
   }

   /**
    * Returns the id of enum definition this enum value is associated with.
    * 
    * @return an enum definition id.
    */
   @Override
   public int getEnumId()
   {
      // Must equal the id passed in HorizResizeModeDefinition's constructor.
      return 2168;
   }

   /**
    * Returns the name of enum definition this enum value is associated with.
    * 
    * @return an enum definition name.
    */
   @Override
   public String getEnumName()
   {
      return "structure_widgets.horiz_resize_mode";
   }

   /**
    * Returns the enum definition this enum value is associated with.
    * 
    * @return an enum definition. Not null.
    */
   @Override
   public EnumValueDefinition<HorizResizeMode> getEnumValueDefinition()
   {
      return mValueDefinition;
   }

   /**
    * Set the enum definition this enum value is associated with.
    * 
    * @param valueDefinition an enum definition. Not null.
    */
   public void setEnumValueDefinition( EnumValueDefinition<HorizResizeMode> valueDefinition )
   {
      assert valueDefinition != null;
      // Each value may be linked to a definition only once.
      assert mValueDefinition == null;

      mValueDefinition = valueDefinition;
   }
}
