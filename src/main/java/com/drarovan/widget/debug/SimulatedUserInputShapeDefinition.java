/*
 * Registers the SimulatedUserInputShape enum with the reflection layer through the single
 * ENUM_DEFINITION. It supplies the constants and links each value definition back onto its
 * constant.
 */
package com.drarovan.widget.debug;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

  public class SimulatedUserInputShapeDefinition
    extends EnumDefinition< SimulatedUserInputShape >
  {
    public static final SimulatedUserInputShapeDefinition ENUM_DEFINITION =
      new SimulatedUserInputShapeDefinition();
    private SimulatedUserInputShapeDefinition()
    {
      super( "simulated_user_input_shape", 5153 );
    }

    @Override
    public SimulatedUserInputShape[] getValues()
    {
      // Each call returns a new array of the constants in declaration order.
      return SimulatedUserInputShape.values();
    }

    @Override
    protected void linkEnumValueToDefinition(
        final EnumValueDefinition< SimulatedUserInputShape > valueDefinition )
    {
      // This hands each value definition to its enum constant, which accepts exactly one link.
      valueDefinition.getEnumValue().setEnumValueDefinition( valueDefinition );
    }
  }
