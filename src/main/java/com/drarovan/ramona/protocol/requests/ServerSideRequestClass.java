/*
 * Describes the abstract server-side request class to the reflection layer through one shared
 * CLASS_DEFINITION, with the request root as its parent and no members or invariants of its own.
 */
package com.drarovan.ramona.protocol.requests;

public class ServerSideRequestClass<T extends ServerSideRequest> extends com.drarovan.ramona.protocol.requests.RequestClass<T> {
    protected ServerSideRequestClass(final String className, final int classID) {
        super(className, classID);
    }

    private ServerSideRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    public static final String CLASS_NAME = "server_side_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.server_side_request";
    public static final int CLASS_ID = 103;

    /**
     * CLASS_NAME and CLASS_ID are compile-time constants, so this instance gets them even though
     * it is built during static initialization.
     */
    public static final ServerSideRequestClass<ServerSideRequest> CLASS_DEFINITION = new ServerSideRequestClass<ServerSideRequest>();

    @Override
    public void initParentClass() {
        setParentClass(com.drarovan.ramona.protocol.requests.RequestClass.CLASS_DEFINITION);
    }

    protected void doAddMembers(final java.util.List<com.drarovan.ramona.reflection.MemberDefinition> memberDefinitions) {
        super.doAddMembers(memberDefinitions);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends ServerSideRequest> getJavaClass() {
        // Reports the abstract ServerSideRequest Java type; no allocate override is given here.
        return ServerSideRequest.class;
    }

    @Override
    public String getCategory() {
        return "requests";
    }
}
