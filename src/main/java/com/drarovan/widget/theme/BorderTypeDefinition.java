/*
 * Holds the reflection definition for the BorderType enum, registered under id 2241, which
 * BorderType.getEnumId also reports.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class BorderTypeDefinition extends EnumDefinition<BorderType>
{
  public static final BorderTypeDefinition ENUM_DEFINITION = new BorderTypeDefinition();

  private BorderTypeDefinition()
  {
    super("border_type", 2241);
  }

  @Override
  public BorderType[] getValues()
  {
    return BorderType.values();
  }

  @Override
  protected void linkEnumValueToDefinition(EnumValueDefinition<BorderType> enumValueDefinition)
  {
    // Gives the enum constant a reference back to its definition; BorderType accepts this only
    // once per constant.
    enumValueDefinition.getEnumValue().setEnumValueDefinition(enumValueDefinition);
  }
}
