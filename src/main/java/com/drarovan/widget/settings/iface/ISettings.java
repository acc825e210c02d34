/*
 * Fixes the settings container type, adding nothing to ISettingsBase.
 */
package com.drarovan.widget.settings.iface;

public interface ISettings extends ISettingsBase { }
