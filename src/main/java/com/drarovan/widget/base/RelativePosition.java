/*
 * Four relative positions, each with a fixed numeric id and a lowercase name used by the Ramona
 * model. Lookups by name or by id return null when nothing matches. Each constant is linked
 * exactly once to its EnumValueDefinition by RelativePositionDefinition.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum RelativePosition implements EnumValue {
  ABOVE(0, "above"),
  BELOW(1, "below"),
  LEFT(2, "left"),
  RIGHT(3, "right");

  /**
   * Linear, case-sensitive search; for example "Above" returns null while "above" returns ABOVE.
   */
  public static RelativePosition getWithName(final String name) {
    assert name != null;

    for (final RelativePosition value : values()) {
      if (value.getName().equals(name)) {
        return value;
      }
    }

    return null;
  }

  public static RelativePosition getWithID(final int id) {
    // The cases must match the ids given to the constants; a new constant also needs a case here
    // or its id maps to null.
    switch (id) {
      case 0:
        return ABOVE;

      case 1:
        return BELOW;

      case 2:
        return LEFT;

      case 3:
        return RIGHT;

      default:
        return null;
    }
  }

  RelativePosition(final int id, final String name) {
    assert name != null;
    assert !name.isEmpty();
    mId = id;
    mName = name;
  }

  /**
   * Get the numeric identifier, unique within this enumeration.
   *
   * @return The numeric identifier.
   */
  @Override
  public int getId() {
    return mId;
  }

  /**
   * Get the name of this enumeration value.
   *
   * @return The name identifier.
   */
  @Override
  public String getName() {
    return mName;
  }

  @Override
  public int getEnumId() {
    // Must equal the id passed in RelativePositionDefinition's constructor, which is the same
    // number.
    return 2132;
  }

  @Override
  public String getEnumName() {
    return "base_widgets.relative_position";
  }

  @Override
  public EnumValueDefinition<RelativePosition> getEnumValueDefinition() {
    return mValueDefinition;
  }

  public void setEnumValueDefinition(final EnumValueDefinition<RelativePosition> definition) {
    assert definition != null;
    // The definition may be set only once per constant.
    assert mValueDefinition == null;

    mValueDefinition = definition;
  }

  private final int mId;
  private final String mName;
  private EnumValueDefinition<RelativePosition> mValueDefinition;
}
