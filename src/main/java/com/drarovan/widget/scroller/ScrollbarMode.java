/*
 * Lists the three scrollbar modes, each with a fixed numeric id and a lower-case name, and lets
 * callers look a mode up by either. Each constant also holds a link to its reflection value
 * definition, which ScrollbarModeDefinition sets once.
 */
package com.drarovan.widget.scroller;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum ScrollbarMode implements EnumValue
{
  NEVER(0, "never"),
  WHEN_NEEDED(1, "when_needed"),
  ALWAYS(2, "always");
  
  private final int mId;
  
  private final String mName;
  
  private EnumValueDefinition<ScrollbarMode> mValueDefinition;
  
  /**
   * Linear, case-sensitive search: "when_needed" gives WHEN_NEEDED, while "WHEN_NEEDED" or an
   * unknown name gives null.
   */
  public static ScrollbarMode getWithName(final String name) {
    assert name != null;
    for (ScrollbarMode value : ScrollbarMode.values()) {
      if (value.getName().equals(name)) {
        return value;
      }
    }
    return null;
  }
  
  /**
   * Returns null for any id outside 0 to 2, for example 3 or -1.
   */
  public static ScrollbarMode getWithID(final int id) {
    switch (id) {
      case 0:
        return NEVER;
      case 1:
        return WHEN_NEEDED;
      case 2:
        return ALWAYS;
    }
    return null;
  }
  
  ScrollbarMode(final int id, final String name) {
    assert name != null;
    assert !name.isEmpty();
    mId = id;
    mName = name;
  }
  
  public int getId() {
    return mId;
  }
  
  public String getName() {
    return mName;
  }
  
  /**
   * Matches the id passed by ScrollbarModeDefinition's constructor.
   */
  public int getEnumId() {
    return 2348;
  }
  
  public String getEnumName() {
    return "scroller_widgets.scrollbar_mode";
  }
  
  public EnumValueDefinition<ScrollbarMode> getEnumValueDefinition() {
    return mValueDefinition;
  }
  
  /**
   * A second call fails the assertion when assertions are enabled.
   */
  public void setEnumValueDefinition(final EnumValueDefinition<ScrollbarMode> definition) {
    assert definition != null;
    assert mValueDefinition == null;
    mValueDefinition = definition;
  }
}
