package com.drarovan.widget.base;

import com.drarovan.widget.prefs.monitors.MonitorConfiguration;

/**
 * Listener that is notified when a monitor configuration has changed.
 */
public interface MonitorConfigurationChangedListener {
  
  /**
   * Called when the monitor configuration has changed.
   *
   * @param configuration The monitor configuration.
   */
  void monitorConfigurationChanged(
          MonitorConfiguration configuration);
  
}
