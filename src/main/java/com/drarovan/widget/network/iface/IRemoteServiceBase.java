package com.drarovan.widget.network.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/** Represents info about a remote service running on a remote machine specified by the named host.
 *
 */
public interface IRemoteServiceBase extends
		IModelObject
{

	// GETTERS

	@Override
	ObjectClassDefinition<? extends IRemoteService> getDefinition();

	/** This may be a fully-qualified DNS name, or an IP address. */
	String getHostName();

	/**
	 * Setter for attribute <code>remote_service.DEFAULT.host_name</code> (id <code>8519</code>).<p>
	 * This may be a fully-qualified DNS name, or an IP address.
	 */
	void setHostName(String value);

	/**
	 * Getter for attribute <code>remote_service.DEFAULT.host_name</code> (id <code>8519</code>).<p>
	 * This may be a fully-qualified DNS name, or an IP address.
	 */
	StringAttribute getHostNameAttribute();

	/**
	 * Notified whenever the host name value changes, including changes made through setHostName.
	 */
	void addHostNameListener(EventListener<? super ValueChangedEvent<String>> listener);

	void removeHostNameListener(EventListener<? super ValueChangedEvent<String>> listener);

	/**
	 * Port is a plain int; this interface imposes no range on it.
	 */
	int getPort();

	/**
	 * Setter for attribute <code>remote_service.DEFAULT.port</code> (id <code>8520</code>).<p>
	 */
	void setPort(int value);

	/**
	 * Getter for attribute <code>remote_service.DEFAULT.port</code> (id <code>8520</code>).<p>
	 */
	Int32Attribute getPortAttribute();

	void addPortListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	void removePortListener(EventListener<? super ValueChangedEvent<Integer>> listener);

	/**
	 * Service name can be changed through setServiceName, but service type and service id below
	 * have getters only, so they are read-only through this interface.
	 */
	String getServiceName();

	/**
	 * Setter for attribute <code>remote_service.DEFAULT.service_name</code> (id <code>8521</code>).<p>
	 */
	void setServiceName(String value);

	/**
	 * Getter for attribute <code>remote_service.DEFAULT.service_name</code> (id <code>8521</code>).<p>
	 */
	StringAttribute getServiceNameAttribute();

	void addServiceNameListener(EventListener<? super ValueChangedEvent<String>> listener);

	void removeServiceNameListener(EventListener<? super ValueChangedEvent<String>> listener);

	String getServiceType();

	/**
	 * Getter for attribute <code>remote_service.DEFAULT.service_type</code> (id <code>8522</code>).<p>
	 */
	StringAttribute getServiceTypeAttribute();

	/**
	 * The service id is an int attribute (8523), separate from the model object's own managed id.
	 */
	int getServiceId();

	/**
	 * Getter for attribute <code>remote_service.DEFAULT.service_id</code> (id <code>8523</code>).<p>
	 */
	Int32Attribute getServiceIdAttribute();

}
