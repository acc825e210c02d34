/*
 * Publishes the monitor preferences contract by extending its base with no additions.
 */
package com.drarovan.widget.prefs.iface.monitors;

public interface IMonitorPreferences extends IMonitorPreferencesBase
{
}
