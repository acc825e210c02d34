package com.drarovan.widget.theme;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * This enumeration lists the different widget shapes.
 */
public enum WidgetShape implements EnumValue
{
   /**
    * The IDs and names here are what getWithID and getWithName resolve. getWithID hard-codes the
    * IDs, so a new constant also needs a case there.
    */
   RECTANGULAR(0, "rectangular"),
   RECTANGULAR_WITH_ROUNDED_CORNERS(1, "rectangular_with_rounded_corners"),
   CIRCULAR(2, "circular"),
   CUSTOM(3, "custom");


   /**
    * Returns an enumerated value based on a name.
    *
    * @param name a name.
    * @return the enumerated value with the specified name or <c>null</c>.
    */
   public static WidgetShape getWithName(String name)
   {
      // Exact, case-sensitive match over all constants. An unknown name yields null rather than an
      // exception.
      assert name != null;

      WidgetShape[] values = WidgetShape.values();
      for (WidgetShape value : values)
      {
         if (value.getName().equals(name))
         {
            return (value);
         }
      }
      return (null);
   }


   /**
    * Returns an enumerated value based on an ID.
    *
    * @param ID an ID.
    * @return the enumerated value with the specified ID or <c>null</c>.
    */
   public static WidgetShape getWithID(int ID)
   {
      switch (ID)
      {
         case 0:
            return (RECTANGULAR);
         case 1:
            return (RECTANGULAR_WITH_ROUNDED_CORNERS);
         case 2:
            return (CIRCULAR);
         case 3:
            return (CUSTOM);
         default:
            return (null);
      }
   }


   /**
    *  Creates a new enumerated value with an ID and a name.
    *
    * @param ID an ID.
    * @param name a name.
    */
   private WidgetShape(final int ID, final String name)
   {
      assert name != null;
      assert !name.isEmpty();

      mId = ID;
      mName = name;
   }


   @Override
   public int getId()
   {
      return (mId);
   }


   @Override
   public String getName()
   {
      return (mName);
   }


   @Override
   public int getEnumId()
   {
      // Must equal the ID that WidgetShapeDefinition passes to its superclass.
      return (2240);
   }


   @Override
   public String getEnumName()
   {
      return ("widget_theme.widget_shape");
   }


   @Override
   public EnumValueDefinition<WidgetShape> getEnumValueDefinition()
   {
      return (mValueDefinition);
   }


   /**
    * Null until WidgetShapeDefinition links it, and settable only once: a second call fails the
    * assertion.
    */
   public void setEnumValueDefinition(EnumValueDefinition<WidgetShape> valueDefinition)
   {
      assert valueDefinition != null;
      assert mValueDefinition == null;
      mValueDefinition = valueDefinition;
   }


   private final int mId;
   private final String mName;
   private EnumValueDefinition<WidgetShape> mValueDefinition;

}
