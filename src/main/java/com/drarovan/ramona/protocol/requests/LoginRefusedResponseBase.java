package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.StringAttribute;

/**
 * Base class for generated class LoginRefusedResponse
 */
public abstract class LoginRefusedResponseBase extends LoginResponse implements ILoginRefusedResponseBase
{
protected LoginRefusedResponseBase()
{
}


protected final void initLoginRefusedResponseProperties(final String reason)
{
// Stored as given; a null argument replaces the "" default.
mReason = reason;
}


@Override
public LoginRefusedResponse clone()
{
final ObjectCloner objectCloner = new ObjectCloner();
// The cast holds because LoginRefusedResponse is the concrete subclass, so the clone keeps that
// type.
return objectCloner.cloneObject((LoginRefusedResponse)this);
}


@Override
public LoginRefusedResponseClass<? extends LoginRefusedResponse> getDefinition()
{
return LoginRefusedResponseClass.CLASS_DEFINITION;
}

/**
 * Retrieves the attribute object through which the value of the attribute reason can be accessed
 */
protected StringAttribute getReasonAttribute()
{
assert checkIsObjectManagerThread();
return new StringAttribute(this, getDefinition().getReasonAttributeDefinition());
}

@Override
public String getReason()
{
return mReason;
}


/**
 * Empty rather than null until a reason is set.
 */
protected String mReason = "";
}
