/*
 * Reflection metadata for login_request, with class id 79, whose parent is the core module's
 * generic object class. It declares three string attributes: user_name with id 67, password with
 * id 68 and response_queue_capacity_semaphore_name with id 105. Each attribute definition is
 * created lazily and cached in its own static field. initStringAttributeValue and
 * getStringAttributeValue map those ids onto the LoginRequest fields and getters, and any other id
 * goes to ObjectClassDefinition. allocate gives a concrete LoginRequest for generic construction.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * Class definition for LoginRequest class
 */
public class LoginRequestClass<T extends LoginRequest> extends ObjectClassDefinition<T>
{
public static final String CLASS_NAME = "login_request";

public static final String FULL_CLASS_NAME = "ramona_protocol." + CLASS_NAME;

public static final int CLASS_ID = 79;

/**
 * Singleton definition; each attribute definition names it as its owning class.
 */
public static final LoginRequestClass<LoginRequest> CLASS_DEFINITION =
    new LoginRequestClass<LoginRequest>();

public static final String USER_NAME_ATTRIBUTE_NAME = "user_name";

public static final int USER_NAME_ATTRIBUTE_ID = 67;

private static StringAttributeDefinition USER_NAME_DEFINITION = null;

public static final String PASSWORD_ATTRIBUTE_NAME = "password";

public static final int PASSWORD_ATTRIBUTE_ID = 68;

private static StringAttributeDefinition PASSWORD_DEFINITION = null;

public static final String RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_NAME =
    "response_queue_capacity_semaphore_name";

public static final int RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_ID = 105;

private static StringAttributeDefinition RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_DEFINITION = null;

private LoginRequestClass()
{
super(CLASS_NAME, CLASS_ID);
}


protected LoginRequestClass(String className, int id)
{
super(className, id);
}


@Override
public void initParentClass()
{
// The parent is looked up through getModel, so this needs the definition to be attached to a model
// that has a core module definition.
setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
}


@Override
protected void doAddMembers(List<MemberDefinition> members)
{
super.doAddMembers(members);

// Members are added in declaration order after the inherited ones: user name, then password, then
// semaphore name.
addMember(getUserNameAttributeDefinition(), members);

addMember(getPasswordAttributeDefinition(), members);

addMember(getResponseQueueCapacitySemaphoreNameAttributeDefinition(), members);
}


@Override
public void addInvariants()
{
super.addInvariants();
}


@Override
public Class<? extends LoginRequest> getJavaClass()
{
return LoginRequest.class;
}


@Override
protected LoginRequest allocate()
{
// Only the constructor runs here; the three strings keep their "" defaults until
// initStringAttributeValue assigns them.
return new LoginRequest();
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


/** Internal getter for attribute definition for attribute user_name */
public StringAttributeDefinition getUserNameAttributeDefinition()
{
// Lazily built on first call. The same 0 and Integer.MAX_VALUE bounds are used by all three
// attributes of this class.
if (USER_NAME_DEFINITION == null)
{
USER_NAME_DEFINITION =
    new StringAttributeDefinition(
        USER_NAME_ATTRIBUTE_NAME,
        USER_NAME_ATTRIBUTE_ID,
        CLASS_DEFINITION,
        null,
        null,
        0,
        Integer.MAX_VALUE,
        264);
}
assert RamonaProtocolModule.check(USER_NAME_DEFINITION != null);
return USER_NAME_DEFINITION;
}


/** Internal getter for attribute definition for attribute password */
public StringAttributeDefinition getPasswordAttributeDefinition()
{
// Same lazy pattern as user_name, with only the name and the id 68 differing.
if (PASSWORD_DEFINITION == null)
{
PASSWORD_DEFINITION =
    new StringAttributeDefinition(
        PASSWORD_ATTRIBUTE_NAME,
        PASSWORD_ATTRIBUTE_ID,
        CLASS_DEFINITION,
        null,
        null,
        0,
        Integer.MAX_VALUE,
        264);
}
assert RamonaProtocolModule.check(PASSWORD_DEFINITION != null);
return PASSWORD_DEFINITION;
}


/** Internal getter for attribute definition for attribute response_queue_capacity_semaphore_name */
public StringAttributeDefinition getResponseQueueCapacitySemaphoreNameAttributeDefinition()
{
if (RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_DEFINITION == null)
{
// Uses id 105, which does not follow 67 and 68 in sequence, so ids here are not contiguous and
// each case below must match its own constant.
RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_DEFINITION =
    new StringAttributeDefinition(
        RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_NAME,
        RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_ID,
        CLASS_DEFINITION,
        null,
        null,
        0,
        Integer.MAX_VALUE,
        264);
}
assert RamonaProtocolModule.check(RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_DEFINITION != null);
return RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_DEFINITION;
}


@Override
protected void initStringAttributeValue(T object, int attributeId, String value)
{
assert RamonaProtocolModule.check(object != null);
assert RamonaProtocolModule.check(attributeId != 0);
switch (attributeId)
{
// Each case assigns the protected field directly, and a missing case would silently pass that id
// to the superclass instead.
case USER_NAME_ATTRIBUTE_ID:
{
object.mUserName = value;
break;
}
case PASSWORD_ATTRIBUTE_ID:
{
object.mPassword = value;
break;
}
case RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_ID:
{
object.mResponseQueueCapacitySemaphoreName = value;
break;
}
default:
{
super.initStringAttributeValue(object, attributeId, value);
break;
}
}
}


@Override
public String getStringAttributeValue(T object, int attributeId)
{
assert RamonaProtocolModule.check(object != null);
assert RamonaProtocolModule.check(attributeId != 0);
switch (attributeId)
{
// Reads through the public getters, so any getter override in a subclass also affects what this
// metadata path returns.
case USER_NAME_ATTRIBUTE_ID:
return object.getUserName();
case PASSWORD_ATTRIBUTE_ID:
return object.getPassword();
case RESPONSE_QUEUE_CAPACITY_SEMAPHORE_NAME_ATTRIBUTE_ID:
return object.getResponseQueueCapacitySemaphoreName();
default:
// Unmatched ids, such as the core object id, are resolved by ObjectClassDefinition.
return super.getStringAttributeValue(object, attributeId);
}
}
}
