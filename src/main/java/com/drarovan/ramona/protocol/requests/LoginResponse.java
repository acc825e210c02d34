/*
 * Abstract login response whose init only forwards to the empty base property initializer.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class LoginResponse extends LoginResponseBase implements ILoginResponse
{
protected LoginResponse()
{
}


protected final void initLoginResponse()
{
initLoginResponseProperties();
}
}
