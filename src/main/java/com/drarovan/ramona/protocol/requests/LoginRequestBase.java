package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;

/**
 * Base class for generated class LoginRequest
 */
public abstract class LoginRequestBase extends ModelObject implements ILoginRequestBase
{
protected LoginRequestBase()
{
}


/**
 * Arguments are stored in the order given, with no checks; a null argument replaces the ""
 * default.
 */
protected final void initLoginRequestProperties(
    final String userName, final String password, final String responseQueueCapacitySemaphoreName)
{
mUserName = userName;
mPassword = password;
mResponseQueueCapacitySemaphoreName = responseQueueCapacitySemaphoreName;
}


@Override
public LoginRequest clone()
{
final ObjectCloner objectCloner = new ObjectCloner();
return objectCloner.cloneObject((LoginRequest)this);
}


@Override
public LoginRequestClass<? extends LoginRequest> getDefinition()
{
return LoginRequestClass.CLASS_DEFINITION;
}

/**
 * Retrieves the attribute object through which the value of the attribute user_name can be accessed
 */
protected StringAttribute getUserNameAttribute()
{
// Checked only when assertions are enabled; the plain getter below has no such check.
assert checkIsObjectManagerThread();
return new StringAttribute(this, getDefinition().getUserNameAttributeDefinition());
}

@Override
public String getUserName()
{
return mUserName;
}


/**
 * Empty rather than null until set by init or by the class definition.
 */
protected String mUserName = "";

/** Retrieves the attribute object through which the value of the attribute password can be accessed */
protected StringAttribute getPasswordAttribute()
{
assert checkIsObjectManagerThread();
return new StringAttribute(this, getDefinition().getPasswordAttributeDefinition());
}

@Override
public String getPassword()
{
return mPassword;
}


/**
 * Empty rather than null until set.
 */
protected String mPassword = "";

/**
 * Retrieves the attribute object through which the value of the attribute
 * response_queue_capacity_semaphore_name can be accessed
 */
protected StringAttribute getResponseQueueCapacitySemaphoreNameAttribute()
{
assert checkIsObjectManagerThread();
return new StringAttribute(
    this, getDefinition().getResponseQueueCapacitySemaphoreNameAttributeDefinition());
}

@Override
public String getResponseQueueCapacitySemaphoreName()
{
return mResponseQueueCapacitySemaphoreName;
}


/**
 * Empty rather than null until set.
 */
protected String mResponseQueueCapacitySemaphoreName = "";
}
