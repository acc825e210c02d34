/*
 * Holds five identifying values of an application under test (name, version, revision id, branch
 * name and revision number) and moves them to and from a binary stream, either built directly or
 * read back in the same field order that write uses.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;

public class ApplicationInfo
{
    private final String mName;
    private final String mVersion;
    private final String mRevisionId;
    private final String mBranchName;
    private final int mRevisionNumber;

    public ApplicationInfo(String applicationName, String applicationVersion, String applicationRevisionId,
        String applicationBranchName, int applicationRevisionNumber)
    {
        mName = applicationName;
        mVersion = applicationVersion;
        mRevisionId = applicationRevisionId;
        mBranchName = applicationBranchName;
        mRevisionNumber = applicationRevisionNumber;
    }

    /**
     * Reads the fields in exactly the order write emits them, four binary strings then one 32-bit
     * int; changing the order on only one side breaks every stream produced by the other.
     */
    public ApplicationInfo(BinaryInputStream input) throws IOException
    {
        mName = input.readBinaryString();
        mVersion = input.readBinaryString();
        mRevisionId = input.readBinaryString();
        mBranchName = input.readBinaryString();
        mRevisionNumber = input.readInt32();
    }

    public void write(BinaryOutputStream output) throws IOException
    {
        output.writeBinaryString(mName);
        output.writeBinaryString(mVersion);
        output.writeBinaryString(mRevisionId);
        output.writeBinaryString(mBranchName);
        output.writeInt32(mRevisionNumber);
    }

    /**
     * Return the name of the application
     */
    public String getName()
    {
        return mName;
    }

    /**
     * Return the version of the application
     */
    public String getVersion()
    {
        return mVersion;
    }

    /**
     * Return the revision Id of the application
     */
    public String getRevisionId()
    {
        return mRevisionId;
    }

    /**
     * Return the branch name of the application
     */
    public String getBranchName()
    {
        return mBranchName;
    }

    /**
     * Return the revision number of the application
     */
    public int getRevisionNumber()
    {
        return mRevisionNumber;
    }

    @Override
    public String toString()
    {
        // Formats as name, version, branch, number and then the revision id in parentheses, e.g.
        // name "App", version "1.2", branch "main", number 345 and id "abc" give "App 1.2 main 345
        // (abc)"; null fields print as "null".
        return mName + " " + mVersion + " " + mBranchName + " " + mRevisionNumber + " (" + mRevisionId + ")";
    }
}
