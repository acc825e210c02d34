/*
 * Signs each outgoing HTTP request with an Akamai EdgeAuth URL token and also attaches a version
 * header given at construction. The token is built from a shared key and a validity window for the
 * request's file path, with a leading slash added. Authentication failures are not recorded, and a
 * retry is always requested.
 */
package com.drarovan.base.vfs.http.apache;

import com.akamai.edgeauth.EdgeAuth;
import com.akamai.edgeauth.EdgeAuthBuilder;
import com.akamai.edgeauth.EdgeAuthException;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.projects.BaseVfsApacheHttpProject;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpRequestBase;

public class AkamaiEdgeRequestAuthenticator implements HTTPRequestFilePathAuthenticator {
/*---------------------------------------------------------------------------*\
 * STATIC FIELDS
\*---------------------------------------------------------------------------*/
    public static long DEFAULT_TOKEN_WINDOW_SECONDS = 500L;
    
/*---------------------------------------------------------------------------*\
 * INSTANCE FIELDS
\*---------------------------------------------------------------------------*/
    private final String mEncryptionKey;
    /**
     * Validity window of each generated token in seconds; the constructor requires it to be
     * positive.
     */
    private final long mWindowSeconds;
    private Header mVersionHeader;
    
/*---------------------------------------------------------------------------*\
 * INITIALIZERS
\*---------------------------------------------------------------------------*/
    public AkamaiEdgeRequestAuthenticator(String encryptionKey, Header versionHeader) {
        // Uses whatever value DEFAULT_TOKEN_WINDOW_SECONDS holds when this runs, 500 unless it has
        // been reassigned.
        this(encryptionKey, DEFAULT_TOKEN_WINDOW_SECONDS,versionHeader);
    }
    
    public AkamaiEdgeRequestAuthenticator(String encryptionKey, long windowSeconds, Header versionHeader) {
        assert BaseVfsApacheHttpProject.volker(encryptionKey != null);
        assert BaseVfsApacheHttpProject.volker(windowSeconds > 0);
        assert BaseVfsApacheHttpProject.volker(versionHeader != null);
        mEncryptionKey = encryptionKey;
        mWindowSeconds = windowSeconds;
        mVersionHeader = versionHeader;
    }
    
/*---------------------------------------------------------------------------*\
 * OVERRIDES
\*---------------------------------------------------------------------------*/
    @Override
    public void authenticationFailed(FilePath pathBelowRegistrationPoint) { }

    @Override
    public boolean shouldRetryIfAuthenticationFails(FilePath pathBelowRegistrationPoint) {
        // A new token is computed on every addAuthenticationHeaders call, so a retried request
        // carries a newly generated token.
        return true;
    }

    @Override
    public void addAuthenticationHeaders(HttpRequestBase request, FilePath filePath, FilePath pathBelowRegistrationPoint) throws IOException  {
        try {
            if(null != mVersionHeader) {
                request.addHeader(mVersionHeader);
            }
            // A new EdgeAuth is built for each request; escapeEarly(true) has the library escape
            // the path before it computes the token.
            EdgeAuth ea = new EdgeAuthBuilder()
                    .key(mEncryptionKey)
                    .windowSeconds(mWindowSeconds)
                    .escapeEarly(true)
                    .build();
            // For example, if getPath() returns videos/a.mp4, the token is generated for
            // /videos/a.mp4.
            String token = ea.generateURLToken("/" + filePath.getPath());
            // The header name comes from the EdgeAuth instance, since the builder does not set one
            // here.
            request.addHeader(ea.getTokenName(), token);
        } catch (EdgeAuthException e) {
            // Library failures are rethrown as IOException, so callers handle them like other
            // request I/O errors.
            throw new IOException("Could not add Akamai token auth header", e.getCause());
        }
    }
}
