/*
 * Builds a login-refused response that carries a reason string. create constructs the object, runs
 * the parent login-response init, stores the reason, calls afterConstruction and asserts the
 * invariants.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;

public class LoginRefusedResponse extends LoginRefusedResponseBase implements ILoginRefusedResponse
{
/**
 * Creates an instance of class LoginRefusedResponse
 */
public static LoginRefusedResponse create(String reason)
{
LoginRefusedResponse object = new LoginRefusedResponse();
object.initLoginRefusedResponse(reason);
object.afterConstruction();
assert RamonaProtocolModule.check(object.isInvariantValid());
return object;
}


protected LoginRefusedResponse()
{
}


protected final void initLoginRefusedResponse(String reason)
{
// Parent init runs first, so the reason is set after the LoginResponse part is initialised.
super.initLoginResponse();
initLoginRefusedResponseProperties(reason);
}
}
