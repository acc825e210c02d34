/*
 * The successful login response, carrying document data as bytes, the resolved user name, the user
 * id and a client id bit count. It also carries an indexed list of user infos and a request queue
 * capacity semaphore name.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface ILoginSucceededResponseBase extends ILoginResponse {
    @Override
    ObjectClassDefinition<? extends ILoginSucceededResponse> getDefinition();

    byte[] getDocumentData();

    String getActualUserName();

    int getUserId();

    int getClientIdBitCount();

    List<? extends IUserInfo> getUsers();

    int getUserCount();

    IUserInfo getUserAt(int index);

    int getUserIndex(IUserInfo value);

    String getRequestQueueCapacitySemaphoreName();
}
