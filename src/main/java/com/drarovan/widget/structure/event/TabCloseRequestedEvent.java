/*
 * Signal event raised for a tab that asks to be closed; the tab becomes the event's source.
 */
package com.drarovan.widget.structure.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.structure.iface.ITab;

public class TabCloseRequestedEvent extends SignalEvent
{

  public TabCloseRequestedEvent (
    final ITab source)
  {
    super (source);
  }

}
