/*
 * Describes the test results file type as a singleton FileType: the bwtestresults extension, its
 * MIME type, a display name and an extra resource lookup key.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.file_type.FileType;

import java.util.List;

public class DrarovanTestResultsFileType extends FileType
{
    private static final String[] EXTENSIONS = { "bwtestresults" };

    private static final String[] MIME_TYPES = { "drarovan/test-results" };

    private static final DrarovanTestResultsFileType INSTANCE = new DrarovanTestResultsFileType();

    public static DrarovanTestResultsFileType getInstance()
    {
        return INSTANCE;
    }

    private DrarovanTestResultsFileType()
    {
    }

    @Override
    public String[] getExtensions()
    {
        return EXTENSIONS;
    }

    @Override
    public String[] getMimeTypes()
    {
        return MIME_TYPES;
    }

    @Override
    public String getLocalizedType()
    {
        return "Drarovan Test Results";
    }

    @Override
    protected void listResourceLookupKeys(List<String> keys)
    {
        super.listResourceLookupKeys(keys);

        // Added after the keys from FileType, so the inherited keys stay first in the list.
        keys.add("drarovan-test-results");
    }
}
