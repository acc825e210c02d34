/*
 * Describes RelativePosition to Ramona reflection under the same numeric id the enum reports,
 * listing its constants and linking each value definition back to its constant. The single
 * instance is ENUM_DEFINITION.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class RelativePositionDefinition extends EnumDefinition<RelativePosition> {
  private RelativePositionDefinition() {
    super("relative_position", 2132);
  }

  @Override
  public RelativePosition[] getValues() {
    return RelativePosition.values();
  }

  @Override
  protected void linkEnumValueToDefinition(final EnumValueDefinition<RelativePosition> valueDefinition) {
    // Linking goes through setEnumValueDefinition, which accepts only one definition per constant.
    valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
  }

  public static final RelativePositionDefinition ENUM_DEFINITION = new RelativePositionDefinition();
}
