/*
 * Reflection metadata for login_refused_response, with class id 121, whose parent is
 * LoginResponseClass. It adds one string attribute, reason, with id 106, built lazily into a
 * shared static definition. String reads and writes are dispatched by attribute id, and ids other
 * than 106 are delegated to LoginResponseClass. allocate returns a concrete instance, and
 * isAbstract reports false.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * Class definition for LoginRefusedResponse class
 */
public class LoginRefusedResponseClass<T extends LoginRefusedResponse> extends LoginResponseClass<T>
{
public static final String CLASS_NAME = "login_refused_response";

public static final String FULL_CLASS_NAME = "ramona_protocol." + CLASS_NAME;

public static final int CLASS_ID = 121;

/**
 * Singleton definition; it is also returned by LoginRefusedResponseBase.getDefinition.
 */
public static final LoginRefusedResponseClass<LoginRefusedResponse> CLASS_DEFINITION =
    new LoginRefusedResponseClass<LoginRefusedResponse>();

public static final String REASON_ATTRIBUTE_NAME = "reason";

public static final int REASON_ATTRIBUTE_ID = 106;

private static StringAttributeDefinition REASON_DEFINITION = null;

private LoginRefusedResponseClass()
{
super(CLASS_NAME, CLASS_ID);
}


protected LoginRefusedResponseClass(String className, int id)
{
super(className, id);
}


@Override
public void initParentClass()
{
// Links this definition under the login_response definition, matching LoginRefusedResponse
// extending LoginResponse.
setParentClass(LoginResponseClass.CLASS_DEFINITION);
}


@Override
protected void doAddMembers(List<MemberDefinition> members)
{
super.doAddMembers(members);

// Added after the inherited members, which leaves reason last in the list.
addMember(getReasonAttributeDefinition(), members);
}


@Override
public void addInvariants()
{
super.addInvariants();
}


@Override
public Class<? extends LoginRefusedResponse> getJavaClass()
{
return LoginRefusedResponse.class;
}


@Override
protected LoginRefusedResponse allocate()
{
// Skips create and its init steps, so the reason keeps its default "" until
// initStringAttributeValue sets it.
return new LoginRefusedResponse();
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


/** Internal getter for attribute definition for attribute reason */
public StringAttributeDefinition getReasonAttributeDefinition()
{
// Created on first call. The arguments 0 and Integer.MAX_VALUE bound the definition, and the
// remaining values pass through as given.
if (REASON_DEFINITION == null)
{
REASON_DEFINITION =
    new StringAttributeDefinition(
        REASON_ATTRIBUTE_NAME,
        REASON_ATTRIBUTE_ID,
        CLASS_DEFINITION,
        null,
        null,
        0,
        Integer.MAX_VALUE,
        264);
}
assert RamonaProtocolModule.check(REASON_DEFINITION != null);
return REASON_DEFINITION;
}


@Override
protected void initStringAttributeValue(T object, int attributeId, String value)
{
assert RamonaProtocolModule.check(object != null);
assert RamonaProtocolModule.check(attributeId != 0);
switch (attributeId)
{
// REASON_ATTRIBUTE_ID must not clash with any id handled by LoginResponseClass or its parents.
case REASON_ATTRIBUTE_ID:
{
// A null value is stored as given, since no check runs here.
object.mReason = value;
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
case REASON_ATTRIBUTE_ID:
return object.getReason();
default:
// Ids other than reason go to LoginResponseClass and then further up the chain.
return super.getStringAttributeValue(object, attributeId);
}
}
}
