/*
 * Enumerates the three splitter quantization modes, each with a numeric id and a lowercase name.
 * Each constant is linked once to the reflective value definition supplied by
 * SplitterQuantizationModeDefinition.
 */
package com.drarovan.widget.splitter;

import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.EnumValueDefinition;

public enum SplitterQuantizationMode implements EnumValue {
  NO_QUANTIZATION(0, "no_quantization"),
  QUANTIZE_FIRST(1, "quantize_first"),
  QUANTIZE_SECOND(2, "quantize_second");

  /**
   * Scans the constants in order, and an unknown name such as quantize_third returns null rather
   * than throwing.
   */
  public static SplitterQuantizationMode getWithName(String name) {
    assert name != null;
    for (SplitterQuantizationMode value : SplitterQuantizationMode.values()) {
      if (value.getName().equals(name)) {
        return value;
      }
    }
    return null;
  }

  public static SplitterQuantizationMode getWithID(int id) {
    // The cases must mirror the ids passed to the constructors, and any other id, such as 3,
    // yields null.
    switch (id) {
      case 0: return SplitterQuantizationMode.NO_QUANTIZATION;
      case 1: return SplitterQuantizationMode.QUANTIZE_FIRST;
      case 2: return SplitterQuantizationMode.QUANTIZE_SECOND;
      default: return null;
    }
  }

  private SplitterQuantizationMode(int id, String name) {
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
    // This is the same id that SplitterQuantizationModeDefinition passes to its superclass
    // constructor.
    return 2352;
  }

  public String getEnumName() {
    return "splitter_widget.splitter_quantization_mode";
  }

  public EnumValueDefinition<SplitterQuantizationMode> getEnumValueDefinition() {
    return mValueDefinition;
  }

  public void setEnumValueDefinition(EnumValueDefinition<SplitterQuantizationMode> definition) {
    assert definition != null;
    // Enum constants are shared by the whole process, so a second link attempt fails this
    // assertion.
    assert mValueDefinition == null;
    mValueDefinition = definition;
  }

  private final int mId;

  private final String mName;

  private EnumValueDefinition<SplitterQuantizationMode> mValueDefinition;

}
