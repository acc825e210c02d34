/*
 * Holds the numeric ids and string names of the analysis widget classes and their attributes as
 * literal constants, with one nested class per widget class. Nothing here computes a value.
 */
package com.drarovan.widget.analysis.iface;

/**
 * Plain id and name constants for each widget class. The values must equal the constants declared
 * in the class definitions.
 */
public final class AnalysisWidgetsIdentifiers {
  /**
   * Each id and name here equals the matching constant in MeterWidgetClass, for example
   * PEAK_VALUE_ID 9231 equals PEAK_VALUE_ATTRIBUTE_ID and HAD_OVERLOAD_ID 14975 equals
   * HAD_OVERLOAD_ATTRIBUTE_ID.
   */
  public static final class MeterWidgetIds {
    public static final int CLASS_ID = 3077;

    public static final String CLASS_NAME = "meter_widget";

    public static final String FULL_CLASS_NAME = "analysis_widgets.meter_widget";

    public static final int PEAK_VALUE_ID = 9231;

    public static final String PEAK_VALUE_NAME = "peak_value";

    public static final int BAR_VALUE_ID = 9232;

    public static final String BAR_VALUE_NAME = "bar_value";

    public static final int OVERLOAD_ID = 9233;

    public static final String OVERLOAD_NAME = "overload";

    public static final int HAD_OVERLOAD_ID = 14975;

    public static final String HAD_OVERLOAD_NAME = "had_overload";

    public static final int MUTED_ID = 9234;

    public static final String MUTED_NAME = "muted";
  }

  /**
   * The ids 15945 and 15946 name the two flags exposed as isRightSide and getShowValues in
   * IAbstractMeterScaleWidgetBase.
   */
  public static final class AbstractMeterScaleWidgetIds {
    public static final int CLASS_ID = 5391;

    public static final String CLASS_NAME = "abstract_meter_scale_widget";

    public static final String FULL_CLASS_NAME = "analysis_widgets.abstract_meter_scale_widget";

    public static final int IS_RIGHT_SIDE_ID = 15945;

    public static final String IS_RIGHT_SIDE_NAME = "is_right_side";

    public static final int SHOW_VALUES_ID = 15946;

    public static final String SHOW_VALUES_NAME = "show_values";
  }
}
