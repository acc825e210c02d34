/*
 * Registers ScrollbarMode with the reflection layer as one shared definition named scrollbar_mode
 * with id 2348, supplying the constants and linking each one back to its value definition.
 */
package com.drarovan.widget.scroller;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

@SuppressWarnings("all")
public class ScrollbarModeDefinition
  extends EnumDefinition<ScrollbarMode>
{
  public final static ScrollbarModeDefinition ENUM_DEFINITION = new ScrollbarModeDefinition();
  
  private ScrollbarModeDefinition() {
    super("scrollbar_mode", 2348);
  }
  
  public ScrollbarMode[] getValues() {
    return ScrollbarMode.values();
  }
  
  /**
   * Linking the same constant twice trips the assertion in setEnumValueDefinition.
   */
  protected void linkEnumValueToDefinition(final EnumValueDefinition<ScrollbarMode> valueDefinition) {
    valueDefinition.getEnumValue().setEnumValueDefinition(valueDefinition);
  }
}
