/*
 * Fixes the common setting type, adding nothing to ISettingBase.
 */
package com.drarovan.widget.settings.iface;

public interface ISetting extends ISettingBase { }
