/*
 * Registers the WidgetShape enum with the reflection layer under the name widget_shape and the
 * same id that WidgetShape.getEnumId returns.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

/**
 * Definition of the widget shape enumeration.
 */
public class WidgetShapeDefinition extends EnumDefinition<WidgetShape>
{
   private WidgetShapeDefinition()
   {
      super("widget_shape", 2240);
   }


   @Override
   public WidgetShape[] getValues()
   {
      return(WidgetShape.values());
   }


   @Override
   protected void linkEnumValueToDefinition(EnumValueDefinition<WidgetShape> valueDefinition)
   {
      // Gives each constant its definition; WidgetShape asserts that this is set at most once per
      // constant.
      valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
   }


   public static final WidgetShapeDefinition ENUM_DEFINITION = new WidgetShapeDefinition();
}
