/*
 * Publishes the monitor scaling factor contract by extending its base unchanged.
 */
package com.drarovan.widget.prefs.iface.monitors;

public interface IMonitorScalingFactor extends IMonitorScalingFactorBase
{
}
