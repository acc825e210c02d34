/*
 * Describes the quantization-mode enum to the reflection layer through one shared static instance.
 * It reports the enum's constants and hands each value definition back to the constant it
 * describes through setEnumValueDefinition.
 */
package com.drarovan.widget.splitter;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class SplitterQuantizationModeDefinition
    extends EnumDefinition<SplitterQuantizationMode> {

  private SplitterQuantizationModeDefinition() {
    super("splitter_quantization_mode", 2352);
  }

  public SplitterQuantizationMode[] getValues() {
    return SplitterQuantizationMode.values();
  }

  protected void linkEnumValueToDefinition(EnumValueDefinition<SplitterQuantizationMode>valueDefinition) {
    valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
  }

  public static final SplitterQuantizationModeDefinition ENUM_DEFINITION = new SplitterQuantizationModeDefinition();

}
