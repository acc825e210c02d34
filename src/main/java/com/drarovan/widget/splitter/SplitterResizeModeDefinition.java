/*
 * Registers the resize-mode enum with the reflection layer as one static instance under id 2353.
 * It lists the enum's constants and links each value definition back onto its constant.
 */
package com.drarovan.widget.splitter;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class SplitterResizeModeDefinition
    extends EnumDefinition<SplitterResizeMode> {

  private SplitterResizeModeDefinition() {
    super("splitter_resize_mode", 2353);
  }

  public SplitterResizeMode[] getValues() {
    return SplitterResizeMode.values();
  }

  protected void linkEnumValueToDefinition(EnumValueDefinition<SplitterResizeMode>valueDefinition) {
    valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
  }

  public static final SplitterResizeModeDefinition ENUM_DEFINITION = new SplitterResizeModeDefinition();

}
