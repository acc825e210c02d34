/*
 * Fixes the object setting type, adding nothing to IObjectSettingBase.
 */
package com.drarovan.widget.settings.iface;

public interface IObjectSetting extends IObjectSettingBase { }
