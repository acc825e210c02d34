/*
 * Reflection metadata for the login_response class, with class id 120, placed directly under the
 * core object class. It declares no attributes or invariants of its own and only forwards to the
 * superclass. It does not override allocate or isAbstract, so creating concrete instances is left
 * to subclass definitions such as LoginRefusedResponseClass.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * Class definition for LoginResponse class
 */
public class LoginResponseClass<T extends LoginResponse> extends ObjectClassDefinition<T>
{
public static final String CLASS_NAME = "login_response";

public static final String FULL_CLASS_NAME = "ramona_protocol." + CLASS_NAME;

public static final int CLASS_ID = 120;

public static final LoginResponseClass<LoginResponse> CLASS_DEFINITION =
    new LoginResponseClass<LoginResponse>();

private LoginResponseClass()
{
super(CLASS_NAME, CLASS_ID);
}


protected LoginResponseClass(String className, int id)
{
super(className, id);
}


@Override
public void initParentClass()
{
// Resolving the parent requires the model and its core module definition to be available when this
// is called.
setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
}


@Override
protected void doAddMembers(List<MemberDefinition> members)
{
super.doAddMembers(members);
}


@Override
public void addInvariants()
{
super.addInvariants();
}


@Override
public Class<? extends LoginResponse> getJavaClass()
{
return LoginResponse.class;
}


@Override
public String getCategory()
{
return "requests";
}
}
