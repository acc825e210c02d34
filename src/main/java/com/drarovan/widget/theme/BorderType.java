/*
 * Lists the kinds of border drawing, each with a fixed integer id and a lowercase name, and maps
 * either back to a constant. Both lookups return null when nothing matches. A reflection
 * definition can be attached to a constant once, through setEnumValueDefinition.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum BorderType
  implements EnumValue
{
  FLAT(0, "flat"), 
  SOLID(1, "solid"), 
  RAISED(2, "raised"), 
  SUNKEN(3, "sunken"), 
  RIDGE(4, "ridge"), 
  GROOVE(5, "groove"), 
  UNDERLINE(6, "underline");

  /**
   * Matching is exact and case-sensitive, so "solid" returns SOLID while "Solid" returns null.
   */
  public static BorderType getWithName(String name)
  {
    assert (name != null);

    for (BorderType value : values()) {
      if (value.getName().equals(name)) {
        return value;
      }
    }

    return null;
  }

  /**
   * Ids 0 to 6 follow declaration order; any other id, such as 7 or -1, returns null.
   */
  public static BorderType getWithID(int id) {
    switch (id) { case 0:
      return FLAT;
    case 1:
      return SOLID;
    case 2:
      return RAISED;
    case 3:
      return SUNKEN;
    case 4:
      return RIDGE;
    case 5:
      return GROOVE;
    case 6:
      return UNDERLINE;
    }
    return null;
  }

  BorderType(int id, String name)
  {
    assert (name != null);
    assert (!name.isEmpty());

    this.mId = id;
    this.mName = name;
  }

  @Override
  public int getId()
  {
    return this.mId;
  }

  @Override
  public String getName()
  {
    return this.mName;
  }

  @Override
  public int getEnumId() {
    // This is the same id that BorderTypeDefinition passes to its superclass.
    return 2241;
  }

  @Override
  public String getEnumName()
  {
    return "widget_theme.border_type";
  }

  @Override
  public EnumValueDefinition<BorderType> getEnumValueDefinition()
  {
    return this.mValueDefinition;
  }

  public void setEnumValueDefinition(EnumValueDefinition<BorderType> valueDefinition)
  {
    assert (valueDefinition != null);
    assert (this.mValueDefinition == null);

    this.mValueDefinition = valueDefinition;
  }

  private final int mId;
  private final String mName;
  private EnumValueDefinition<BorderType> mValueDefinition;
}
