/*
 * Describes the abstract request root to the reflection layer through one shared CLASS_DEFINITION.
 * It adds no members or invariants and, unlike the concrete request definitions, has no allocate
 * or isAbstract override.
 */
package com.drarovan.ramona.protocol.requests;

public class RequestClass<T extends Request> extends com.drarovan.ramona.reflection.ObjectClassDefinition<T> {
    protected RequestClass(final String className, final int classID) {
        super(className, classID);
    }

    private RequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    public static final String CLASS_NAME = "request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.request";
    public static final int CLASS_ID = 28;

    public static final RequestClass<Request> CLASS_DEFINITION = new RequestClass<Request>();

    @Override
    public void initParentClass() {
        // Unlike the other request definitions, the parent comes from the model's core module
        // rather than a static CLASS_DEFINITION, so getModel must already answer when this runs.
        setParentClass(this.getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    protected void doAddMembers(final java.util.List<com.drarovan.ramona.reflection.MemberDefinition> memberDefinitions) {
        super.doAddMembers(memberDefinitions);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends Request> getJavaClass() {
        return Request.class;
    }

    @Override
    public String getCategory() {
        return "requests";
    }
}
