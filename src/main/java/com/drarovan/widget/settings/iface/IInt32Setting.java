/*
 * Fixes the 32-bit integer setting type, adding nothing to IInt32SettingBase.
 */
package com.drarovan.widget.settings.iface;

public interface IInt32Setting extends IInt32SettingBase { }
