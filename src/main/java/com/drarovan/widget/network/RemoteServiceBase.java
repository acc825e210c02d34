package com.drarovan.widget.network;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.network.iface.IRemoteServiceBase;

import java.util.HashMap;

/**
 * Represents a remote, registered service with its host name, port, name, type and id.
 */
public abstract class RemoteServiceBase extends ModelObject implements IRemoteServiceBase {

	// Constructor
	//-------------------------------------------------------------------------
	/**
	 * Constructor for use by derived classes only.
	 */
	protected RemoteServiceBase() { }

	// Initialization methods
	//-------------------------------------------------------------------------
	/**
	 * Initialization method to assign values to the instance variables. The method
	 * should be called only once, right after construction/allocation of the instance.
	 *
	 * @param hostName - the hostname part of the service URI.
	 * @param port - the port part of the service URI.
	 * @param serviceName - a string corresponding to the service name.
	 * @param serviceType - a string corresponding to the service type.
	 * @param serviceId - an integer corresponding to the service Id.
	 */
	protected final void initRemoteServiceProperties(String hostName, int port, String serviceName, String serviceType, int serviceId) {
		// Plain assignment: no equality check, no change hooks and no listeners fire. Unlike the
		// setters, null is not rejected here.
		this.mHostName = hostName;
		this.mPort = port;
		this.mServiceName = serviceName;
		this.mServiceType = serviceType;
		this.mServiceId = serviceId;
	}

	// Overrides
	//-------------------------------------------------------------------------
	@Override
	public void dispose() {
		assert NetworkWidgetsModule.check(!hasBeenDisposed());
		// The listener maps are static and shared by all instances, keyed by object. Removing this
		// object's entries drops its listeners and the maps' hold on it. serviceType and serviceId
		// have no listener maps.
		if (gHostNameListenersMap != null) {
			gHostNameListenersMap.remove(this);
		}
		if (gPortListenersMap != null) {
			gPortListenersMap.remove(this);
		}
		if (gServiceNameListenersMap != null) {
			gServiceNameListenersMap.remove(this);
		}
		super.dispose();
	}

	@Override
	public RemoteService clone() {
		// The cast requires the runtime type to be RemoteService or a subclass. Any other type
		// throws ClassCastException.
		return new ObjectCloner().cloneObject((RemoteService)this);
	}

	@Override
	public RemoteServiceClass<? extends RemoteService> getDefinition() {
		return RemoteServiceClass.CLASS_DEFINITION;
	}

	// hostName
	//-------------------------------------------------------------------------
	@Override
	public StringAttribute getHostNameAttribute() {
		assert checkIsObjectManagerThread();
		// A new attribute wrapper is built on each call.
		return new StringAttribute(this, getDefinition().getHostNameAttributeDefinition());
	}

	@Override
	public String getHostName() {
		assert checkIsObjectManagerThread();
		return mHostName;
	}

	@Override
	public void setHostName(String value) {
		assert checkIsObjectManagerThread();
		doSetHostName(value);
	}

	/**
	 * Set hostName to the passed value and call the AttributeChangedListeners.
	 * @param _value the new value of hostName.
	 */
	protected void doSetHostName(String _value) {
		assert checkIsObjectManagerThread();
		assert _value != null;
		// Setting an equal value does nothing: no hook runs and no listener fires.
		if (!_value.equals(mHostName)) {
			String _oldValue = mHostName;
			mHostName = _value;
			// The hook runs before the listeners, with the new value already stored.
			hostNameChanged(_oldValue);

			// Call attribute changed listeners.
			if (gHostNameListenersMap != null) {
				ValueChangedEventListenerList<String>  _listeners = gHostNameListenersMap.get(this);
				if (_listeners != null) {
					StringAttribute _attribute = getHostNameAttribute();
					_listeners.fireValueChanged(_attribute, _value, _oldValue);
				}
			}
		}
	}

	/**
	 * This method is called right after the attribute hostName has been changed.
	 * @param _oldValue the old value of hostName.
	 */
	protected void hostNameChanged(String _oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addHostNameListener(EventListener<? super ValueChangedEvent<String>> _listener) {

		assert NetworkWidgetsModule.check(_listener != null);
		assert checkIsObjectManagerThread();
		assert NetworkWidgetsModule.check(!hasBeenDisposed());

		if (gHostNameListenersMap == null) {
			// Created when the first listener is added on any instance.
			gHostNameListenersMap = new HashMap<RemoteServiceBase, ValueChangedEventListenerList<String>>();
		}
		ValueChangedEventListenerList<String> _listeners = gHostNameListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gHostNameListenersMap.put(this, _listeners);
		}

		_listeners.addListener(_listener);
	}

	@Override
	public void removeHostNameListener(EventListener<? super ValueChangedEvent<String>> _listener)
	{
		assert checkIsObjectManagerThread();
		assert NetworkWidgetsModule.check(gHostNameListenersMap != null);
		if (gHostNameListenersMap != null) {
			ValueChangedEventListenerList<String> _listeners = gHostNameListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(_listener);
				// Once the last listener is gone, the entry is removed so the map no longer holds
				// this object.
				if (_listeners.getListenerCount() == 0) {
					gHostNameListenersMap.remove(this);
				}
			}
		}
	}

	/**
	 * Strings default to "" and ints to 0 until initRemoteServiceProperties runs.
	 */
	protected String mHostName = "";

	private static HashMap<RemoteServiceBase, ValueChangedEventListenerList<String>> gHostNameListenersMap;

	// port
	//-------------------------------------------------------------------------
	@Override
	public Int32Attribute getPortAttribute() {
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getPortAttributeDefinition());
	}

	@Override
	public int getPort() {
		assert checkIsObjectManagerThread();
		return mPort;
	}

	@Override
	public void setPort(int _newValue) {
		assert checkIsObjectManagerThread();
		int _validValue = _newValue;
		_validValue = Math.max(_validValue, Integer.MIN_VALUE);
		_validValue = Math.min(_validValue, Integer.MAX_VALUE);
		doSetPort(_validValue);
	}

	/**
	 * Set port to the passed value and call the AttributeChangedListeners.
	 * @param _value the new value of port.
	 */
	protected void doSetPort(int _value) {
		assert NetworkWidgetsModule.check(_value >= Integer.MIN_VALUE);
		assert NetworkWidgetsModule.check(_value <= Integer.MAX_VALUE);
		assert checkIsObjectManagerThread();
		// Same flow as hostName: an equal value skips the hook and the listeners, and the hook
		// runs before the listeners.
		if (_value != mPort) {
			int _oldValue = mPort;
			mPort = _value;
			portChanged(_oldValue);

			// Call attribute changed listeners.
			if (gPortListenersMap != null) {
				ValueChangedEventListenerList<Integer>  _listeners = gPortListenersMap.get(this);
				if (_listeners != null) {
					Int32Attribute _attribute = getPortAttribute();
					_listeners.fireValueChanged(_attribute, _value, _oldValue);
				}
			}
		}
	}

	/**
	 * This method is called right after the attribute port has been changed.
	 * @param _oldValue the old value of port.
	 */
	protected void portChanged(int _oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addPortListener(EventListener<? super ValueChangedEvent<Integer>> _listener) {

		assert NetworkWidgetsModule.check(_listener != null);
		assert checkIsObjectManagerThread();
		assert NetworkWidgetsModule.check(!hasBeenDisposed());

		if (gPortListenersMap == null) {
			gPortListenersMap = new HashMap<RemoteServiceBase, ValueChangedEventListenerList<Integer>>();
		}
		ValueChangedEventListenerList<Integer> _listeners = gPortListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gPortListenersMap.put(this, _listeners);
		}

		_listeners.addListener(_listener);
	}

	@Override
	public void removePortListener(EventListener<? super ValueChangedEvent<Integer>> _listener)
	{
		assert checkIsObjectManagerThread();
		assert NetworkWidgetsModule.check(gPortListenersMap != null);
		if (gPortListenersMap != null) {
			ValueChangedEventListenerList<Integer> _listeners = gPortListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(_listener);
				if (_listeners.getListenerCount() == 0) {
					gPortListenersMap.remove(this);
				}
			}
		}
	}

	protected int mPort = 0;

	private static HashMap<RemoteServiceBase, ValueChangedEventListenerList<Integer>> gPortListenersMap;

	// serviceName
	//-------------------------------------------------------------------------
	@Override
	public StringAttribute getServiceNameAttribute() {
		assert checkIsObjectManagerThread();
		return new StringAttribute(this, getDefinition().getServiceNameAttributeDefinition());
	}

	@Override
	public String getServiceName() {
		assert checkIsObjectManagerThread();
		return mServiceName;
	}

	@Override
	public void setServiceName(String value) {
		assert checkIsObjectManagerThread();
		doSetServiceName(value);
	}

	/**
	 * Set serviceName to the passed value and call the AttributeChangedListeners.
	 * @param _value the new value of serviceName.
	 */
	protected void doSetServiceName(String _value) {
		assert checkIsObjectManagerThread();
		assert _value != null;
		// Same flow as hostName: an equal value skips the hook and the listeners, and the hook
		// runs before the listeners.
		if (!_value.equals(mServiceName)) {
			String _oldValue = mServiceName;
			mServiceName = _value;
			serviceNameChanged(_oldValue);

			// Call attribute changed listeners.
			if (gServiceNameListenersMap != null) {
				ValueChangedEventListenerList<String>  _listeners = gServiceNameListenersMap.get(this);
				if (_listeners != null) {
					StringAttribute _attribute = getServiceNameAttribute();
					_listeners.fireValueChanged(_attribute, _value, _oldValue);
				}
			}
		}
	}

	/**
	 * This method is called right after the attribute serviceName has been changed.
	 * @param _oldValue the old value of serviceName.
	 */
	protected void serviceNameChanged(String _oldValue) {
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addServiceNameListener(EventListener<? super ValueChangedEvent<String>> _listener) {

		assert NetworkWidgetsModule.check(_listener != null);
		assert checkIsObjectManagerThread();
		assert NetworkWidgetsModule.check(!hasBeenDisposed());

		if (gServiceNameListenersMap == null) {
			gServiceNameListenersMap = new HashMap<RemoteServiceBase, ValueChangedEventListenerList<String>>();
		}
		ValueChangedEventListenerList<String> _listeners = gServiceNameListenersMap.get(this);
		if (_listeners == null) {
			_listeners = new ValueChangedEventListenerList<>();
			gServiceNameListenersMap.put(this, _listeners);
		}

		_listeners.addListener(_listener);
	}

	@Override
	public void removeServiceNameListener(EventListener<? super ValueChangedEvent<String>> _listener)
	{
		assert checkIsObjectManagerThread();
		assert NetworkWidgetsModule.check(gServiceNameListenersMap != null);
		if (gServiceNameListenersMap != null) {
			ValueChangedEventListenerList<String> _listeners = gServiceNameListenersMap.get(this);
			if (_listeners != null) {
				_listeners.removeListener(_listener);
				if (_listeners.getListenerCount() == 0) {
					gServiceNameListenersMap.remove(this);
				}
			}
		}
	}

	protected String mServiceName = "";

	private static HashMap<RemoteServiceBase, ValueChangedEventListenerList<String>> gServiceNameListenersMap;

	// serviceType
	//-------------------------------------------------------------------------
	@Override
	public StringAttribute getServiceTypeAttribute() {
		assert checkIsObjectManagerThread();
		return new StringAttribute(this, getDefinition().getServiceTypeAttributeDefinition());
	}

	@Override
	public String getServiceType() {
		
		return mServiceType;
	}

	// This attribute is read-only.
	protected String mServiceType = "";

	// serviceId
	//-------------------------------------------------------------------------
	@Override
	public Int32Attribute getServiceIdAttribute() {
		assert checkIsObjectManagerThread();
		return new Int32Attribute(this, getDefinition().getServiceIdAttributeDefinition());
	}

	@Override
	public int getServiceId() {
		
		return mServiceId;
	}

	// This attribute is read-only.
	protected int mServiceId = 0;

}
