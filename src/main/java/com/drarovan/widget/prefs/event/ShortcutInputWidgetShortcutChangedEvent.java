/*
 * Signal event whose only payload is the IShortcutInputWidget that raised it, handed to
 * SignalEvent as the event source.
 */
package com.drarovan.widget.prefs.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutInputWidget;

public class ShortcutInputWidgetShortcutChangedEvent extends SignalEvent
{
	public ShortcutInputWidgetShortcutChangedEvent(
	                                               final IShortcutInputWidget source)
	{
		super(source);
	}
}
