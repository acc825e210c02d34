/*
 * Describes the remote_service model class to the reflection layer. One shared CLASS_DEFINITION
 * names five attributes, each by a string and a numeric ID, builds a definition object for each on
 * first request, and adds them to the member list after the parent's members. Generic accessors
 * that receive only an attribute ID are routed through switch statements to the matching
 * RemoteService field or accessor, and any ID not handled here goes to the superclass, so
 * inherited attributes keep working. The init methods write fields directly, while set, doSet and
 * the listener methods call the object's own methods. Host name, service name and port are the
 * only attributes handled by all of them; service type and service ID are handled only by init and
 * get.
 */
package com.drarovan.widget.network;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class RemoteServiceClass<T extends RemoteService> extends ObjectClassDefinition<T> {
    
    public final static String CLASS_NAME = "remote_service";
    
    public final static String FULL_CLASS_NAME = "network_widgets.remote_service";
    
    public final static int CLASS_ID = 2422;
    
    /**
     * Built during class initialization through the private constructor, so it carries CLASS_NAME
     * and CLASS_ID. Every attribute definition below names this instance as its owner.
     */
    public final static RemoteServiceClass<RemoteService> CLASS_DEFINITION = new RemoteServiceClass<RemoteService>();
    
    public final static String HOST_NAME_ATTRIBUTE_NAME = "host_name";
    
    public final static int HOST_NAME_ATTRIBUTE_ID = 8519;
    
    /**
     * Null until getHostNameAttributeDefinition first runs, then shared by every instance of this
     * class and its subclasses because the field is static. Static initializers run in textual
     * order, so this null assignment runs after CLASS_DEFINITION is constructed; a value cached
     * while that constructor ran would be reset here and rebuilt on the next getter call.
     */
    private static StringAttributeDefinition HOST_NAME_DEFINITION = null;
    
    public final static String PORT_ATTRIBUTE_NAME = "port";
    
    public final static int PORT_ATTRIBUTE_ID = 8520;
    
    /**
     * Built by getPortAttributeDefinition; this field and the two definition fields below follow
     * the same null-until-first-call pattern as the host name definition.
     */
    private static Int32AttributeDefinition PORT_DEFINITION = null;
    
    public final static String SERVICE_NAME_ATTRIBUTE_NAME = "service_name";
    
    public final static int SERVICE_NAME_ATTRIBUTE_ID = 8521;
    
    private static StringAttributeDefinition SERVICE_NAME_DEFINITION = null;
    
    public final static String SERVICE_TYPE_ATTRIBUTE_NAME = "service_type";
    
    public final static int SERVICE_TYPE_ATTRIBUTE_ID = 8522;
    
    private static StringAttributeDefinition SERVICE_TYPE_DEFINITION = null;
    
    public final static String SERVICE_ID_ATTRIBUTE_NAME = "service_id";
    
    public final static int SERVICE_ID_ATTRIBUTE_ID = 8523;
    
    private static Int32AttributeDefinition SERVICE_ID_DEFINITION = null;
    
    /**
     * Private, so CLASS_DEFINITION is the only instance created with this class's own name and ID;
     * subclasses supply their own name and ID through the protected constructor.
     */
    private RemoteServiceClass() {
        super(RemoteServiceClass.CLASS_NAME, RemoteServiceClass.CLASS_ID);
    }
    
    protected RemoteServiceClass(final String name, final int id) {
        super(name, id);
    }
    
    /**
     * Places this class under the core module's object class definition, which is looked up
     * through getModel() when this method runs rather than at construction.
     */
    @Override
    public void initParentClass() {
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }
    
    /**
     * The superclass runs first, so inherited members are added before these five. The five follow
     * in the order host name, port, service name, service type and service ID, and each getter
     * builds its definition if this is the first request.
     */
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getHostNameAttributeDefinition(), members);
        addMember(getPortAttributeDefinition(), members);
        addMember(getServiceNameAttributeDefinition(), members);
        addMember(getServiceTypeAttributeDefinition(), members);
        addMember(getServiceIdAttributeDefinition(), members);
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends RemoteService> getJavaClass() {
        return RemoteService.class;
    }
    
    /**
     * Creates a plain RemoteService even when T is narrower, so a subclass that keeps this method
     * and getJavaClass produces RemoteService objects, not its own type.
     */
    @Override
    protected RemoteService allocate() {
        return new RemoteService();
    }
    
    @Override
    public boolean isAbstract() {
        return false;
    }
    
    /**
     * Builds the definition on the first call and returns the cached one afterwards. The arguments
     * are the attribute name and ID, the owning CLASS_DEFINITION, two nulls, the bounds 0 and
     * Integer.MAX_VALUE, and a final number that the port and service name definitions also use.
     * The assertion is evaluated only when assertions are enabled.
     */
    public StringAttributeDefinition getHostNameAttributeDefinition() {
        if (HOST_NAME_DEFINITION == null) {
            HOST_NAME_DEFINITION =
                    new StringAttributeDefinition(RemoteServiceClass.HOST_NAME_ATTRIBUTE_NAME, RemoteServiceClass.HOST_NAME_ATTRIBUTE_ID,
                            RemoteServiceClass.CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 394);
        }
        assert NetworkWidgetsModule.check(HOST_NAME_DEFINITION != null);
        return HOST_NAME_DEFINITION;
    }
    
    /**
     * The bounds are Integer.MIN_VALUE and Integer.MAX_VALUE, the whole int range, so this
     * definition sets no narrower range, for example 0 to 65535, on port values. The argument
     * order differs from the string definitions: one null, then the trailing number, then the
     * bounds.
     */
    public Int32AttributeDefinition getPortAttributeDefinition() {
        if (PORT_DEFINITION == null) {
            PORT_DEFINITION =
                    new Int32AttributeDefinition(RemoteServiceClass.PORT_ATTRIBUTE_NAME, RemoteServiceClass.PORT_ATTRIBUTE_ID, RemoteServiceClass.CLASS_DEFINITION,
                            null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert NetworkWidgetsModule.check(PORT_DEFINITION != null);
        return PORT_DEFINITION;
    }
    
    public StringAttributeDefinition getServiceNameAttributeDefinition() {
        if (SERVICE_NAME_DEFINITION == null) {
            SERVICE_NAME_DEFINITION =
                    new StringAttributeDefinition(RemoteServiceClass.SERVICE_NAME_ATTRIBUTE_NAME, RemoteServiceClass.SERVICE_NAME_ATTRIBUTE_ID,
                            RemoteServiceClass.CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 394);
        }
        assert NetworkWidgetsModule.check(SERVICE_NAME_DEFINITION != null);
        return SERVICE_NAME_DEFINITION;
    }
    
    /**
     * Built like the host name definition except for its final number, which the service ID
     * definition also uses.
     */
    public StringAttributeDefinition getServiceTypeAttributeDefinition() {
        if (SERVICE_TYPE_DEFINITION == null) {
            SERVICE_TYPE_DEFINITION =
                    new StringAttributeDefinition(RemoteServiceClass.SERVICE_TYPE_ATTRIBUTE_NAME, RemoteServiceClass.SERVICE_TYPE_ATTRIBUTE_ID,
                            RemoteServiceClass.CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 264);
        }
        assert NetworkWidgetsModule.check(SERVICE_TYPE_DEFINITION != null);
        return SERVICE_TYPE_DEFINITION;
    }
    
    /**
     * Has the same shape as the port definition, covers the full int range and carries the same
     * final number as the service type definition.
     */
    public Int32AttributeDefinition getServiceIdAttributeDefinition() {
        if (SERVICE_ID_DEFINITION == null) {
            SERVICE_ID_DEFINITION =
                    new Int32AttributeDefinition(RemoteServiceClass.SERVICE_ID_ATTRIBUTE_NAME, RemoteServiceClass.SERVICE_ID_ATTRIBUTE_ID,
                            RemoteServiceClass.CLASS_DEFINITION, null, 264,
                            Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert NetworkWidgetsModule.check(SERVICE_ID_DEFINITION != null);
        return SERVICE_ID_DEFINITION;
    }
    
    /**
     * Writes mPort or mServiceId directly on the object instead of calling a setter, so any logic
     * in setPort does not run on this path. The assertions require a non-null object and a
     * non-zero ID and are checked only with assertions enabled.
     */
    @Override
    protected void initInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case PORT_ATTRIBUTE_ID:
            object.mPort = value;
            break;
        case SERVICE_ID_ATTRIBUTE_ID:
            object.mServiceId = value;
            break;
        default:
            super.initInt32AttributeValue(object, attributeId, value);
            break;
        }
    }
    
    /**
     * Reads through the object's getters, and the object ID case is answered here from
     * getManagedObjectID before the superclass is reached. For example, ID 8520 matches
     * PORT_ATTRIBUTE_ID and returns object.getPort().
     */
    @Override
    public int getInt32AttributeValue(final T object, final int attributeId) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
        case PORT_ATTRIBUTE_ID:
            return object.getPort();
        case SERVICE_ID_ATTRIBUTE_ID:
            return object.getServiceId();
        default:
            return super.getInt32AttributeValue(object, attributeId);
        }
    }
    
    /**
     * Only the port has a case here, routed to object.setPort; every other ID, the service ID
     * included, is passed to the superclass.
     */
    @Override
    public void setInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case PORT_ATTRIBUTE_ID:
            object.setPort(value);
            break;
        default:
            super.setInt32AttributeValue(object, attributeId, value);
            break;
        }
    }
    
    /**
     * Takes the same route as setInt32AttributeValue but calls the object's doSetPort instead of
     * setPort; all other IDs go to the superclass.
     */
    @Override
    public void doSetInt32AttributeValue(final T object, final int attributeId, final int value) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case PORT_ATTRIBUTE_ID:
            object.doSetPort(value);
            break;
        default:
            super.doSetInt32AttributeValue(object, attributeId, value);
            break;
        }
    }
    
    /**
     * Attaches the listener to the object's own port listeners; registration for every other
     * integer ID is left to the superclass.
     */
    @Override
    public void addInt32AttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case PORT_ATTRIBUTE_ID:
            object.addPortListener(listener);
            break;
        default:
            super.addInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    /**
     * The removal counterpart of addInt32AttributeListener, routed by the same single port case.
     */
    @Override
    public void removeInt32AttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case PORT_ATTRIBUTE_ID:
            object.removePortListener(listener);
            break;
        default:
            super.removeInt32AttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    /**
     * Writes the three string fields directly, bypassing the setters that setStringAttributeValue
     * uses. Among the paths in this class, this is the only one that writes the service type.
     */
    @Override
    protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case HOST_NAME_ATTRIBUTE_ID:
            object.mHostName = value;
            break;
        case SERVICE_NAME_ATTRIBUTE_ID:
            object.mServiceName = value;
            break;
        case SERVICE_TYPE_ATTRIBUTE_ID:
            object.mServiceType = value;
            break;
        default:
            super.initStringAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    /**
     * For example, ID 8522 matches SERVICE_TYPE_ATTRIBUTE_ID and returns object.getServiceType().
     * An integer ID such as 8520 has no case here and goes to the superclass.
     */
    @Override
    public String getStringAttributeValue(final T object, final int attributeId) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case HOST_NAME_ATTRIBUTE_ID:
            return object.getHostName();
        case SERVICE_NAME_ATTRIBUTE_ID:
            return object.getServiceName();
        case SERVICE_TYPE_ATTRIBUTE_ID:
            return object.getServiceType();
        default:
            return super.getStringAttributeValue(object, attributeId);
        }
    }
    
    /**
     * Routes host name and service name to the object's setters; the service type has no case here
     * and goes to the superclass with any other ID.
     */
    @Override
    public void setStringAttributeValue(final T object, final int attributeId, final String value) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case HOST_NAME_ATTRIBUTE_ID:
            object.setHostName(value);
            break;
        case SERVICE_NAME_ATTRIBUTE_ID:
            object.setServiceName(value);
            break;
        default:
            super.setStringAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    /**
     * Takes the same route as setStringAttributeValue but calls doSetHostName or doSetServiceName
     * instead of the plain setters.
     */
    @Override
    public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case HOST_NAME_ATTRIBUTE_ID:
            object.doSetHostName(value);
            break;
        case SERVICE_NAME_ATTRIBUTE_ID:
            object.doSetServiceName(value);
            break;
        default:
            super.doSetStringAttributeValue(object, attributeId, value);
            break;
        }
    }
    
    /**
     * Host name and service name listeners attach to the object itself; every other ID is
     * registered by the superclass.
     */
    @Override
    public void addStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case HOST_NAME_ATTRIBUTE_ID:
            object.addHostNameListener(listener);
            break;
        case SERVICE_NAME_ATTRIBUTE_ID:
            object.addServiceNameListener(listener);
            break;
        default:
            super.addStringAttributeListener(object, attributeId, listener);
            break;
        }
    }
    
    /**
     * The removal counterpart of addStringAttributeListener, routed by the same two cases.
     */
    @Override
    public void removeStringAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<String>> listener) {
        assert NetworkWidgetsModule.check(object != null);
        assert NetworkWidgetsModule.check(attributeId != 0);
        switch (attributeId) {
        case HOST_NAME_ATTRIBUTE_ID:
            object.removeHostNameListener(listener);
            break;
        case SERVICE_NAME_ATTRIBUTE_ID:
            object.removeServiceNameListener(listener);
            break;
        default:
            super.removeStringAttributeListener(object, attributeId, listener);
            break;
        }
    }
    
}
