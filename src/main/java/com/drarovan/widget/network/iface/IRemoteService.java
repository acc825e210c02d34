package com.drarovan.widget.network.iface;

/** Represents info about a remote service running on a remote machine specified by the named host.
 *
 */
public interface IRemoteService extends
		IRemoteServiceBase
{
}
