/*
 * A login response variant that carries a text reason for refusing the login.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ILoginRefusedResponseBase extends ILoginResponse {
    @Override
    ObjectClassDefinition<? extends ILoginRefusedResponse> getDefinition();

    String getReason();
}
