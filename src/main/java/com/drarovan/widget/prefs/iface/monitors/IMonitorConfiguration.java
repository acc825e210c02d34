/*
 * Publishes the monitor configuration contract by extending its base with no additions.
 */
package com.drarovan.widget.prefs.iface.monitors;

public interface IMonitorConfiguration extends IMonitorConfigurationBase
{
}
