/*
 * Fixes the boolean setting type, adding nothing to IBoolSettingBase.
 */
package com.drarovan.widget.settings.iface;

public interface IBoolSetting extends IBoolSettingBase { }
