/*
 * Publishes the scaling factor widget contract by extending its base unchanged.
 */
package com.drarovan.widget.prefs.iface.monitors;

public interface IMonitorScalingFactorWidget extends IMonitorScalingFactorWidgetBase
{
}
