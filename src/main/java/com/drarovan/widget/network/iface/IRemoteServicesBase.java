package com.drarovan.widget.network.iface;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/** Describes a set of network services offered by one remote host (a group of services sharing the same hostname/IP).
 *
 */
public interface IRemoteServicesBase extends
		IModelObject
{

	// GETTERS

	@Override
	ObjectClassDefinition<? extends IRemoteServices> getDefinition();

	/** DNS name, or IP address. */
	String getHost();

	/**
	 * Getter for attribute <code>remote_services.DEFAULT.host</code> (id <code>8527</code>).<p>
	 * DNS name, or IP address.
	 */
	StringAttribute getHostAttribute();

	/**
	 * Host, port and services have no setters in this interface, so they can only be read through
	 * it.
	 */
	int getPort();

	/**
	 * Getter for attribute <code>remote_services.DEFAULT.port</code> (id <code>8528</code>).<p>
	 */
	Int32Attribute getPortAttribute();

	/**
	 * Same items as getServicesRelationship; the count, item-at and index-of accessors below all
	 * work on this list.
	 */
	List<? extends IRemoteService> getServices();

	/**
	 * Getter for relationship <code>remote_services.DEFAULT.services</code> (id <code>8529</code>).
	 */
	OneToManyRelationship<? extends IRemoteService> getServicesRelationship();

	int getServiceCount();

	IRemoteService getServiceAt( int index );

	int getServiceIndex( IRemoteService item );

}
