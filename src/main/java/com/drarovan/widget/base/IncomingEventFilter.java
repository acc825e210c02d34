/*
 * Display event filter told which queue installs and uninstalls it.
 */
package com.drarovan.widget.base;

public interface IncomingEventFilter extends DisplayEventFilter
{
	void installed(ApplicationEventQueue queue);
	void uninstalled(ApplicationEventQueue queue);
}
