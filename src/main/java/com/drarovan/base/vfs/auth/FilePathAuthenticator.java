package com.drarovan.base.vfs.auth;

import com.drarovan.base.vfs.FilePath;

/**
 * Subinterfaces convey the type of authentication requested.
 *
 */
public interface FilePathAuthenticator {
    /**
     * Defaults to false, so a failed authentication is not retried unless an implementation
     * overrides this.
     */
    default boolean shouldRetryIfAuthenticationFails(
            FilePath pathBelowRegistrationPoint) {
        return false;
    }

    /**
     * @param pathBelowRegistrationPoint the path that authentication failed on
     *                                   (represents a path 'tree')
     */
    default void authenticationFailed(FilePath pathBelowRegistrationPoint) {

    }
}
