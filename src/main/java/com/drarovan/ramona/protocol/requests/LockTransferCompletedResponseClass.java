/*
 * Reflection metadata for the lock_transfer_completed_response class, with class id 115 and parent
 * ServerSideRequestClass. It exposes one int attribute, transfer_request_id, with id 96. The
 * attribute definition is built lazily on first request and shared through a static field. Generic
 * code reads the value with getInt32AttributeValue and writes it with initInt32AttributeValue,
 * which switch on the attribute id and pass unknown ids to the superclass. allocate makes bare
 * instances for that generic path.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Class definition for LockTransferCompletedResponse class
 */
public class LockTransferCompletedResponseClass<T extends LockTransferCompletedResponse>
extends ServerSideRequestClass<T>
{
public static final String CLASS_NAME = "lock_transfer_completed_response";

public static final String FULL_CLASS_NAME = "ramona_protocol." + CLASS_NAME;

public static final int CLASS_ID = 115;

/**
 * The only instance built through the private constructor; static getters and the attribute
 * definition refer back to it as the owning class.
 */
public static final LockTransferCompletedResponseClass<LockTransferCompletedResponse> CLASS_DEFINITION =
    new LockTransferCompletedResponseClass<LockTransferCompletedResponse>();

public static final String TRANSFER_REQUEST_ID_ATTRIBUTE_NAME = "transfer_request_id";

public static final int TRANSFER_REQUEST_ID_ATTRIBUTE_ID = 96;

/**
 * Stays null until getTransferRequestIdAttributeDefinition first runs, then is reused by every
 * later call.
 */
private static Int32AttributeDefinition TRANSFER_REQUEST_ID_DEFINITION = null;

private LockTransferCompletedResponseClass()
{
super(CLASS_NAME, CLASS_ID);
}


protected LockTransferCompletedResponseClass(String className, int id)
{
super(className, id);
}


@Override
public void initParentClass()
{
setParentClass(ServerSideRequestClass.CLASS_DEFINITION);
}


@Override
protected void doAddMembers(List<MemberDefinition> members)
{
super.doAddMembers(members);

// The superclass adds its members first, so inherited members come before transfer_request_id in
// the list.
addMember(getTransferRequestIdAttributeDefinition(), members);
}


@Override
public void addInvariants()
{
super.addInvariants();
}


@Override
public Class<? extends LockTransferCompletedResponse> getJavaClass()
{
return LockTransferCompletedResponse.class;
}


@Override
protected LockTransferCompletedResponse allocate()
{
// Only the constructor runs here and no init method is called, so the returned object gets its
// transfer request id from initInt32AttributeValue or keeps the field default.
return new LockTransferCompletedResponse();
}


@Override
public boolean isAbstract()
{
return false;
}


@Override
public String getCategory()
{
return "requests";
}


/** Internal getter for attribute definition for attribute transfer_request_id */
public Int32AttributeDefinition getTransferRequestIdAttributeDefinition()
{
// Built on first use rather than in a static initializer. The last two arguments span the whole
// int range, from Integer.MIN_VALUE to Integer.MAX_VALUE.
if (TRANSFER_REQUEST_ID_DEFINITION == null)
{
TRANSFER_REQUEST_ID_DEFINITION =
    new Int32AttributeDefinition(
        TRANSFER_REQUEST_ID_ATTRIBUTE_NAME,
        TRANSFER_REQUEST_ID_ATTRIBUTE_ID,
        CLASS_DEFINITION,
        null,
        264,
        Integer.MIN_VALUE,
        Integer.MAX_VALUE);
}
assert RamonaProtocolModule.check(TRANSFER_REQUEST_ID_DEFINITION != null);
return TRANSFER_REQUEST_ID_DEFINITION;
}


@Override
protected void initInt32AttributeValue(T object, int attributeId, int value)
{
assert RamonaProtocolModule.check(object != null);
assert RamonaProtocolModule.check(attributeId != 0);
switch (attributeId)
{
// Ids not matched here fall through to the superclass, so TRANSFER_REQUEST_ID_ATTRIBUTE_ID must not
// clash with any id along the class chain.
case TRANSFER_REQUEST_ID_ATTRIBUTE_ID:
{
// Writes the field directly instead of going through the public getter side, so metadata-driven
// loading can fill objects that came from allocate.
object.mTransferRequestId = value;
break;
}
default:
{
super.initInt32AttributeValue(object, attributeId, value);
break;
}
}
}


@Override
public int getInt32AttributeValue(T object, int attributeId)
{
assert RamonaProtocolModule.check(object != null);
assert RamonaProtocolModule.check(attributeId != 0);
switch (attributeId)
{
// Attribute id of the managed object id
case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
return object.getManagedObjectID();
case TRANSFER_REQUEST_ID_ATTRIBUTE_ID:
return object.getTransferRequestId();
default:
// Any id not matched above, for example one declared on ServerSideRequestClass, is resolved
// further up the class chain.
return super.getInt32AttributeValue(object, attributeId);
}
}
}
