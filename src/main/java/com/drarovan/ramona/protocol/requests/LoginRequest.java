/*
 * Builds a login request from a user name, password and response-queue capacity semaphore name.
 * create stores the three strings, calls afterConstruction and asserts the invariants.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;

public class LoginRequest extends LoginRequestBase implements ILoginRequest
{
/**
 * Creates an instance of class LoginRequest
 */
public static LoginRequest create(
    String userName, String password, String responseQueueCapacitySemaphoreName)
{
LoginRequest object = new LoginRequest();
object.initLoginRequest(userName, password, responseQueueCapacitySemaphoreName);
object.afterConstruction();
assert RamonaProtocolModule.check(object.isInvariantValid());
return object;
}


protected LoginRequest()
{
}


protected final void initLoginRequest(
    String userName, String password, String responseQueueCapacitySemaphoreName)
{
// No parent init is called here, because LoginRequestBase derives directly from ModelObject rather
// than from LoginResponse.
initLoginRequestProperties(userName, password, responseQueueCapacitySemaphoreName);
}
}
