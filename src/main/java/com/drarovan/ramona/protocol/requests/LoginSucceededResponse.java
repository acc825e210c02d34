/*
 * Builds a login-succeeded response from document bytes, the actual user name, a user id, a
 * client-id bit count and a request-queue capacity semaphore name. create runs the parent
 * LoginResponse init, stores the five values through the base-class initializer, then calls
 * afterConstruction and asserts the invariants.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;

public class LoginSucceededResponse extends LoginSucceededResponseBase
    implements ILoginSucceededResponse {
  /**
   * Creates an instance of class LoginSucceededResponse
   */
  public static LoginSucceededResponse create(byte[] documentData, String actualUserName,
      int userId, int clientIdBitCount, String requestQueueCapacitySemaphoreName) {
    LoginSucceededResponse object = new LoginSucceededResponse();
    object.initLoginSucceededResponse(documentData, actualUserName, userId, clientIdBitCount,
        requestQueueCapacitySemaphoreName);
    // Runs only after all properties are set, so any post-construction logic sees the complete
    // object.
    object.afterConstruction();
    assert RamonaProtocolModule.check(object.isInvariantValid());
    return object;
  }


  protected LoginSucceededResponse() {}


  protected final void initLoginSucceededResponse(byte[] documentData, String actualUserName,
      int userId, int clientIdBitCount, String requestQueueCapacitySemaphoreName) {
    super.initLoginResponse();
    initLoginSucceededResponseProperties(documentData, actualUserName, userId, clientIdBitCount,
        requestQueueCapacitySemaphoreName);
  }
}
