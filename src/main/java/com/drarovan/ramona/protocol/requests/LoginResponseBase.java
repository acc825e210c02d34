/*
 * Abstract base for login responses that has no properties of its own. clone stays abstract, and
 * getDefinition throws IllegalStateException unless a subclass overrides it, as
 * LoginRefusedResponseBase does.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ModelObject;

/**
 * Base class for generated class LoginResponse
 */
public abstract class LoginResponseBase extends ModelObject implements ILoginResponseBase
{
protected LoginResponseBase()
{
}


protected final void initLoginResponseProperties()
{
}


@Override
public abstract LoginResponse clone();


@Override
public LoginResponseClass<? extends LoginResponse> getDefinition()
{
throw new IllegalStateException();
}
}
