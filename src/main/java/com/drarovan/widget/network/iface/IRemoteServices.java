package com.drarovan.widget.network.iface;

/** Describes a set of network services offered by one remote host (a group of services sharing the same hostname/IP).
 *
 */
public interface IRemoteServices extends
		IRemoteServicesBase
{
}
