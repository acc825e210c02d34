/*
 * Lists the three focus states, each with a numeric id and a lowercase name, and identifies the
 * enum itself by id 2129 and a qualified name. Lookups by name or by id return null when nothing
 * matches. FocusStateDefinition attaches each constant's value definition, which may be set only
 * once.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum FocusState implements EnumValue {
   
   NOT_FOCUSED(0, "not_focused"),
   FOCUSED_IN_PANEL(1, "focused_in_panel"),
   FOCUSED(2, "focused");
   
   
   public static FocusState getWithName(String name) {
      assert name != null;
      // A linear scan with exact, case-sensitive matching, so "focused" gives FOCUSED and
      // "Focused" gives null.
      for (FocusState state : values()) {
         if (state.getName().equals(name)) return state;
      }
      return null;
   }
   
   
   public static FocusState getWithID(int ID) {
      // The cases repeat the ids given to the constants, so the two must change together; an
      // unknown id such as 3 returns null.
      switch (ID) {
         case 0:
            return NOT_FOCUSED;
         case 1:
            return FOCUSED_IN_PANEL;
         case 2:
            return FOCUSED;
         default:
            return null;
      }
   }
   
   
   FocusState(int uid, String name) {
      assert name != null;
      assert !name.isEmpty();
      
      mId = uid;
      mName = name;
   }
   
   
   @Override
   public int getId() {
      return mId;
   }
   
   
   @Override
   public String getName() {
      return mName;
   }
   
   
   @Override
   public int getEnumId() {
      return 2129;
   }
   
   
   @Override
   public String getEnumName() {
      return "base_widgets.focus_state";
   }
   
   
   @Override
   public EnumValueDefinition<FocusState> getEnumValueDefinition() {
      return mValueDefinition;
   }
   
   
   public void setEnumValueDefinition(EnumValueDefinition<FocusState> definition) {
      assert definition != null;
      assert mValueDefinition == null;
      mValueDefinition = definition;
   }
   
   
   private final int mId;
   private final String mName;
   
   private EnumValueDefinition<FocusState> mValueDefinition;
}
