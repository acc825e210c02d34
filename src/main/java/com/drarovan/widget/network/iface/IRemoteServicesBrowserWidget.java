/*
 * Public widget interface that adds nothing to IRemoteServicesBrowserWidgetBase.
 */
package com.drarovan.widget.network.iface;

public interface IRemoteServicesBrowserWidget extends
		IRemoteServicesBrowserWidgetBase
{
}
