/*
 * Registers the focus_state enum under id 2129, the same id that FocusState.getEnumId returns,
 * supplies its constants and links each value definition back into its constant.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public class FocusStateDefinition extends EnumDefinition<FocusState> {
   public static final FocusStateDefinition ENUM_DEFINITION = new FocusStateDefinition();
   
   private FocusStateDefinition() {
      super("focus_state", 2129);
   }
   
   
   @Override
   public FocusState[] getValues() {
      return FocusState.values();
   }
   
   
   @Override
   protected void linkEnumValueToDefinition(EnumValueDefinition<FocusState> element) {
      // setEnumValueDefinition asserts its slot is empty, so each value can be linked only once.
      element.getEnumValue().setEnumValueDefinition(element);
   }
}
