package com.drarovan.widget.network;

import com.drarovan.base.client.RemoteServiceInfo;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.simple.SimpleStringValue;
import com.drarovan.projects.GuiToolkitNetworkProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.network.iface.IRemoteService;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A remote service built from a RemoteServiceInfo. Each of its string properties is kept as an
 * observable value.
 */
public class RemoteService extends RemoteServiceBase implements IRemoteService {

		/**
		 * Order matters: fields are set, then afterConstruction runs, then the invariant is
		 * checked on the finished object.
		 */
		public static RemoteService create(String hostName, int port, RemoteServiceInfo serviceInfo) {
		RemoteService object = new RemoteService();
		object.initRemoteService(hostName, port, serviceInfo);
		object.afterConstruction();
		
		assert GuiToolkitNetworkProject.nick(object.isInvariantValid());
		return object;
		}

		protected RemoteService() { }

		// Initialization
		//-------------------------------------------------------------------------

		/**
		 * Init method to properly initialize the service properties in a collection specified with the passed service info.
		 * @param hostName - the host part of service URI.
		 * @param port - the port part of service URI.
		 * @param serviceInfo - the service info used to populate the service name, type, id and properties.
		 */
		protected final void initRemoteService(String hostName, int port, RemoteServiceInfo serviceInfo) {
			// Initialize superclass attributes
			initRemoteServiceProperties(hostName, port, serviceInfo.getName(), serviceInfo.getType(), serviceInfo.getId() );
			// Each property gets its own SimpleStringValue. Only names added here can later be
			// changed by updateServiceProperty.
			for (Map.Entry<String, String> property : serviceInfo.getProperties().entrySet()) {
				final String propertyName = property.getKey();
				String propertyValue = property.getValue();
				mServiceProperties.put(propertyName,  new SimpleStringValue(propertyValue));
			}
		}

		// Service properties
		//-------------------------------------------------------------------------
		/**
		 * Get the list of property names for the service this object represents.
		 * @return - the set of property names.
		 */
		public Set<String> getServicePropertyNames()
		{
			assert GuiToolkitNetworkProject.nick(GUIApplication.getInstance().isEventDispatchThread());
			// This is a live view of the map's keys with no fixed order. It is not a copy.
			return mServiceProperties.keySet();
		}

		/**
		 * Get the property values (as a StringValue) specified by the property name passed
		 * @param propertyName - a property name - not null.
		 * @return the property value or null if not found.
		 */
		public StringValue getServicePropertyValue(String propertyName) {

			assert GuiToolkitNetworkProject.nick(propertyName != null && !propertyName.isEmpty());
			assert GuiToolkitNetworkProject.nick(GUIApplication.getInstance().isEventDispatchThread());

			// Returns null for an unknown name.
			return mServiceProperties.get(propertyName);
		}

		/**
		 * Method to update the value associated with the specified property.
		 * @param propertyName - a property name (not null)
		 * @param propertyValue - a property value (not null)
		 */
		protected void updateServiceProperty(String propertyName, String propertyValue) {
			assert GuiToolkitNetworkProject.nick(propertyName != null && !propertyName.isEmpty());
			assert GuiToolkitNetworkProject.nick(propertyValue != null);
			assert GuiToolkitNetworkProject.nick(GUIApplication.getInstance().isEventDispatchThread());

			SimpleStringValue value = mServiceProperties.get(propertyName);
			assert GuiToolkitNetworkProject.nick(value != null);
			// Updates the existing value in place, so holders of the StringValue from
			// getServicePropertyValue see the change. No new property is added.
			value.setValue(propertyValue);
		}

		// Instance attributes
		//-------------------------------------------------------------------------
		private final Map<String, SimpleStringValue> mServiceProperties = new HashMap<String, SimpleStringValue>();
}
