/*
 * Publishes the connected-monitor selector widget contract by extending its base unchanged.
 */
package com.drarovan.widget.prefs.iface.monitors;

public interface IConnectedMonitorConfigurationSelectorWidget extends IConnectedMonitorConfigurationSelectorWidgetBase
{
}
