/*
 * Identifies an error by its owning project plus an id, with equality and hashing based on both,
 * and produces the message by asking the project for localized text.
 */
package com.drarovan.base;

import java.util.Objects;

/**
 * Wrapper for constant error codes that stores the name of the java project and allows for specification via localization
 */
public final class ErrorCode
{
    /**
     * Package-private, so outside this package codes come from JavaProject.createErrorCode, which
     * passes the project itself.
     */
    ErrorCode(final JavaProject project, final String id)
    {
        mProject = project;
        mId = id;
    }
    
    public JavaProject getProject()
    {
        return mProject;
    }
    
    public String getId()
    {
        return mId;
    }
    
    @Override
    public int hashCode()
    {
        return Objects.hash(mId, mProject);
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(obj == null)
        {
            return false;
        }
        if(getClass() != obj.getClass())
        {
            return false;
        }
        final ErrorCode other = (ErrorCode) obj;
        return Objects.equals(mId, other.mId) && Objects.equals(mProject, other.mProject);
    }
    
    public String getErrorMessage(final Object ... params)
    {
        // The lookup key is "error." followed by the id, so id "timeout" looks up "error.timeout";
        // true marks the key as required and params pass through unchanged.
        return mProject.getLocalizedText("error." + mId, true, params);
    }
    
    
    private final JavaProject mProject;
    private final String mId;
}
