/*
 * Signal event carrying an IShortcutMappings as its source; it adds no fields or behaviour beyond
 * what SignalEvent holds.
 */
package com.drarovan.widget.prefs.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutMappings;

public class ShortcutMappingsMappingsChangedEvent extends SignalEvent
{
	public ShortcutMappingsMappingsChangedEvent(
	                                            final IShortcutMappings source)
	{
		super(source);
	}
}
