/*
 * Fixes the double setting type, adding nothing to IDoubleSettingBase.
 */
package com.drarovan.widget.settings.iface;

public interface IDoubleSetting extends IDoubleSettingBase { }
