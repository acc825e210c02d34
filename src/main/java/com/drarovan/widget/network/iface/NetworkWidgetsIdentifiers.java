/*
 * Holds the name and reflection id constants for the four network widget model classes, one nested
 * class each. Class ids run from 2422 to 2425 and member ids from 8519 to 8529, and each id is
 * used once. Every FULL_CLASS_NAME joins the module prefix and the class name with a dot.
 */
package com.drarovan.widget.network.iface;

/** Public identifiers for the model classes defined in this module.
 */
public final class NetworkWidgetsIdentifiers
{

	//CHECKSTYLE OFF: AbbreviationAsWordInName
	public static final class RemoteServiceIds
	{
		/**
		 * Reflection ids for each class and member. They must match the constants in the class
		 * definitions; for example, RemoteServicesClass repeats 2425 and 8527 to 8529.
		 */
		public static final String CLASS_NAME = "remote_service";
		/**
		 * All parts are literals, so this is a compile-time constant: here it yields
		 * network_widgets.remote_service.
		 */
		public static final String FULL_CLASS_NAME = "network_widgets" + "." + CLASS_NAME;
		public static final int CLASS_ID = 2422;
		public static final String HOST_NAME_NAME = "host_name";
		public static final int HOST_NAME_ID = 8519;
		public static final String PORT_NAME = "port";
		public static final int PORT_ID = 8520;
		public static final String SERVICE_NAME_NAME = "service_name";
		public static final int SERVICE_NAME_ID = 8521;
		public static final String SERVICE_TYPE_NAME = "service_type";
		public static final int SERVICE_TYPE_ID = 8522;
		public static final String SERVICE_ID_NAME = "service_id";
		public static final int SERVICE_ID_ID = 8523;
	}

	/**
	 * Ids 8524 and 8525 are the two boolean column flags declared in
	 * IRemoteServicesBrowserWidgetBase.
	 */
	public static final class RemoteServicesBrowserWidgetIds
	{
		public static final String CLASS_NAME = "remote_services_browser_widget";
		public static final String FULL_CLASS_NAME = "network_widgets" + "." + CLASS_NAME;
		public static final int CLASS_ID = 2423;
		public static final String SHOULD_SHOW_TYPE_COLUMN_NAME = "should_show_type_column";
		public static final int SHOULD_SHOW_TYPE_COLUMN_ID = 8524;
		public static final String SHOULD_SHOW_ID_COLUMN_NAME = "should_show_id_column";
		public static final int SHOULD_SHOW_ID_COLUMN_ID = 8525;
	}

	/**
	 * A single member, the machines_with_services relationship, with id 8526.
	 */
	public static final class LocalNetworkServicesIds
	{
		public static final String CLASS_NAME = "local_network_services";
		public static final String FULL_CLASS_NAME = "network_widgets" + "." + CLASS_NAME;
		public static final int CLASS_ID = 2424;
		public static final String MACHINES_WITH_SERVICES_NAME = "machines_with_services";
		public static final int MACHINES_WITH_SERVICES_ID = 8526;
	}

	/**
	 * Same values as RemoteServicesClass; network_widgets.remote_services here equals its
	 * FULL_CLASS_NAME literal.
	 */
	public static final class RemoteServicesIds
	{
		public static final String CLASS_NAME = "remote_services";
		public static final String FULL_CLASS_NAME = "network_widgets" + "." + CLASS_NAME;
		public static final int CLASS_ID = 2425;
		/**
		 * Following the pattern of member name plus _NAME, HOST_NAME holds the name of the host
		 * member, not a host_name member like the one RemoteServiceIds has.
		 */
		public static final String HOST_NAME = "host";
		public static final int HOST_ID = 8527;
		public static final String PORT_NAME = "port";
		public static final int PORT_ID = 8528;
		public static final String SERVICES_NAME = "services";
		public static final int SERVICES_ID = 8529;
	}

	//CHECKSTYLE ON: AbbreviationAsWordInName
}
