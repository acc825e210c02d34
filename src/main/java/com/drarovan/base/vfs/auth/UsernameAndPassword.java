package com.drarovan.base.vfs.auth;

import com.drarovan.projects.BaseVfsCoreProject;

/**
 * Non-mutable type.
 *
 */
public class UsernameAndPassword {
    private final String mUsername;
    private final String mPassword;

    /**
     * Shouldn't bother with empty values -- the purpose of this class is to
     * communicate that a username and a password were provided.
     */
    public UsernameAndPassword(String username, String password) {
        // Username and password must be non-null and non-empty. These are assertions, so with
        // assertions disabled any value is stored as given.
        assert BaseVfsCoreProject.nick(username != null);
        assert BaseVfsCoreProject.nick(!username.isEmpty());
        assert BaseVfsCoreProject.nick(password != null);
        assert BaseVfsCoreProject.nick(!password.isEmpty());
        mUsername = username;
        mPassword = password;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }
}
