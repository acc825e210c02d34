/*
 * Publishes the monitor configuration display widget contract by extending its base unchanged.
 */
package com.drarovan.widget.prefs.iface.monitors;

public interface IMonitorConfigurationDisplayWidget extends IMonitorConfigurationDisplayWidgetBase
{
}
