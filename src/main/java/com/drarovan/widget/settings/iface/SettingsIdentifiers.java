/*
 * Holds the numeric ids and names for the settings model, with one nested class per model class.
 * Each gives the class id, its short name, that name qualified by the settings prefix, and the id
 * and name of its one declared member.
 */
package com.drarovan.widget.settings.iface;

public final class SettingsIdentifiers {
  public static final class SettingsIds {
    public static final int CLASS_ID = 2373;
    public static final String CLASS_NAME = "settings";
    public static final String FULL_CLASS_NAME = "settings.settings";
    public static final int SETTINGS_ID = 8451;
    public static final String SETTINGS_NAME = "settings";
  }

  public static final class ObjectSettingIds {
    public static final int CLASS_ID = 2374;
    public static final String CLASS_NAME = "object_setting";
    public static final String FULL_CLASS_NAME = "settings.object_setting";
    /**
     * All five typed settings call their member value, so across classes only the numeric member
     * id, not the name, tells those members apart.
     */
    public static final int VALUE_ID = 8452;
    public static final String VALUE_NAME = "value";
  }

  public static final class BoolSettingIds {
    /**
     * Class ids do not follow declaration order: bool is 2376, while double, declared after it, is
     * 2375, so no id can be derived from a class's position here.
     */
    public static final int CLASS_ID = 2376;
    public static final String CLASS_NAME = "bool_setting";
    public static final String FULL_CLASS_NAME = "settings.bool_setting";
    public static final int VALUE_ID = 8454;
    public static final String VALUE_NAME = "value";
  }

  public static final class DoubleSettingIds {
    public static final int CLASS_ID = 2375;
    public static final String CLASS_NAME = "double_setting";
    public static final String FULL_CLASS_NAME = "settings.double_setting";
    public static final int VALUE_ID = 8453;
    public static final String VALUE_NAME = "value";
  }

  public static final class StringSettingIds {
    public static final int CLASS_ID = 2377;
    public static final String CLASS_NAME = "string_setting";
    public static final String FULL_CLASS_NAME = "settings.string_setting";
    public static final int VALUE_ID = 8455;
    public static final String VALUE_NAME = "value";
  }

  public static final class Int32SettingIds {
    public static final int CLASS_ID = 2378;
    public static final String CLASS_NAME = "int32_setting";
    public static final String FULL_CLASS_NAME = "settings.int32_setting";
    public static final int VALUE_ID = 8456;
    public static final String VALUE_NAME = "value";
  }

  public static final class SettingIds {
    public static final int CLASS_ID = 2379;
    public static final String CLASS_NAME = "setting";
    public static final String FULL_CLASS_NAME = "settings.setting";
    /**
     * The name member belongs to the common setting class, and the typed setting interfaces get it
     * through ISetting instead of declaring it again.
     */
    public static final int NAME_ID = 8457;
    public static final String NAME_NAME = "name";
  }

}
