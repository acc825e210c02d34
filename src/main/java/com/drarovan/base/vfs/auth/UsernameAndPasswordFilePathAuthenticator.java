/*
 * Supplies the username and password to use for a given file path.
 */
package com.drarovan.base.vfs.auth;

import com.drarovan.base.vfs.FilePath;

public interface UsernameAndPasswordFilePathAuthenticator extends
        FilePathAuthenticator {
    UsernameAndPassword getUsernameAndPassword(FilePath filePath);
}
