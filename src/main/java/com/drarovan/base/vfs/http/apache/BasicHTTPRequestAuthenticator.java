/*
 * Adds HTTP Basic authentication to outgoing requests. Credentials are looked up per path through
 * a wrapped username-and-password authenticator. Failure reports and the retry decision are handed
 * straight to that same authenticator. Each call to addAuthenticationHeaders fetches credentials
 * again, so a retry uses whatever the authenticator returns then.
 */
package com.drarovan.base.vfs.http.apache;

import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.auth.UsernameAndPassword;
import com.drarovan.base.vfs.auth.UsernameAndPasswordFilePathAuthenticator;
import com.drarovan.projects.BaseVfsApacheHttpProject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.http.client.methods.HttpRequestBase;

public class BasicHTTPRequestAuthenticator implements HTTPRequestFilePathAuthenticator {
/*---------------------------------------------------------------------------*\
 * INSTANCE FIELDS
\*---------------------------------------------------------------------------*/
    private final UsernameAndPasswordFilePathAuthenticator mUsernameAndPasswordFilePathAuthenticator;
    
/*---------------------------------------------------------------------------*\
 * INITIALIZERS
\*---------------------------------------------------------------------------*/
    public BasicHTTPRequestAuthenticator(UsernameAndPasswordFilePathAuthenticator usernameAndPasswordFilePathAuthenticator) {
        assert BaseVfsApacheHttpProject.nick(usernameAndPasswordFilePathAuthenticator != null);
        mUsernameAndPasswordFilePathAuthenticator = usernameAndPasswordFilePathAuthenticator;
    }
    
/*---------------------------------------------------------------------------*\
 * OVERRIDES
\*---------------------------------------------------------------------------*/
    @Override
    public void authenticationFailed(FilePath pathBelowRegistrationPoint) {
        // Passes the failure for this path on to the credential source.
        mUsernameAndPasswordFilePathAuthenticator.authenticationFailed(pathBelowRegistrationPoint);
    }

    @Override
    public boolean shouldRetryIfAuthenticationFails(FilePath pathBelowRegistrationPoint) {
        // The credential source also decides whether a retry is made.
        return mUsernameAndPasswordFilePathAuthenticator.shouldRetryIfAuthenticationFails(pathBelowRegistrationPoint);
    }

    @Override
    public void addAuthenticationHeaders(HttpRequestBase request, FilePath filePath, FilePath pathBelowRegistrationPoint) throws IOException  {
        // Credentials are looked up by the path below the registration point, not by the full file
        // path.
        UsernameAndPassword usernameAndPassword = mUsernameAndPasswordFilePathAuthenticator.getUsernameAndPassword(pathBelowRegistrationPoint);
        // When no credentials are returned, the request is sent without an Authorization header.
        if (usernameAndPassword != null) {
            String usernameColonPassword = usernameAndPassword.getUsername() + ":" + usernameAndPassword.getPassword();
            // For example, user and pw give user:pw, which encodes to dXNlcjpwdw==.
            // String.getBytes replaces characters outside ISO-8859-1 with '?'.
            String encodedUsernameAndPassword = Base64.getEncoder().encodeToString(usernameColonPassword.getBytes(StandardCharsets.ISO_8859_1));
            // setHeader replaces any Authorization header already on the request, so a retried
            // request carries only the latest credentials.
            request.setHeader("Authorization", "Basic " + encodedUsernameAndPassword);
        }
    }
}
