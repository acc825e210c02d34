/*
 * Enumerates four resize modes that choose whether the splitter sets the first or second side's
 * size or proportion. Each has a numeric id, a lowercase name, and a once-set link to its
 * reflective value definition.
 */
package com.drarovan.widget.splitter;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum SplitterResizeMode implements EnumValue {
  SPLITTER_SETS_FIRST_SIZE(0, "splitter_sets_first_size"),
  SPLITTER_SETS_SECOND_SIZE(1, "splitter_sets_second_size"),
  SPLITTER_SETS_FIRST_PROPORTION(2, "splitter_sets_first_proportion"),
  SPLITTER_SETS_SECOND_PROPORTION(3, "splitter_sets_second_proportion");

  /**
   * Compares against each constant's name in declaration order, and no match returns null.
   */
  public static SplitterResizeMode getWithName(String name) {
    assert name != null;
    for (SplitterResizeMode value : SplitterResizeMode.values()) {
      if (value.getName().equals(name)) {
        return value;
      }
    }
    return null;
  }

  public static SplitterResizeMode getWithID(int id) {
    // Ids 0 to 3 map to the constants in declaration order, and any other id, including a negative
    // one, returns null.
    switch (id) {
      case 0: return SplitterResizeMode.SPLITTER_SETS_FIRST_SIZE;
      case 1: return SplitterResizeMode.SPLITTER_SETS_SECOND_SIZE;
      case 2: return SplitterResizeMode.SPLITTER_SETS_FIRST_PROPORTION;
      case 3: return SplitterResizeMode.SPLITTER_SETS_SECOND_PROPORTION;
      default: return null;
    }
  }

  private SplitterResizeMode(int id, String name) {
    assert name != null;
    assert !"".equals(name);
    mId = id;
    mName = name;
  }

  public int getId() {
    return mId;
  }

  public String getName() {
    return mName;
  }

  public int getEnumId() {
    // Must equal the 2353 that SplitterResizeModeDefinition passes to its superclass constructor.
    return 2353;
  }

  public String getEnumName() {
    return "splitter_widget.splitter_resize_mode";
  }

  public EnumValueDefinition<SplitterResizeMode> getEnumValueDefinition() {
    return mValueDefinition;
  }

  public void setEnumValueDefinition(EnumValueDefinition<SplitterResizeMode> definition) {
    assert definition != null;
    // Each constant may be linked only once, and a second link fails this assertion when
    // assertions are enabled.
    assert mValueDefinition == null;
    mValueDefinition = definition;
  }

  private final int mId;

  private final String mName;

  private EnumValueDefinition<SplitterResizeMode> mValueDefinition;

}
