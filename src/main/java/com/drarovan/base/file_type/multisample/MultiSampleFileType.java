/*
 * Base for multisample types that appends two search keywords after those FileType supplies,
 * leaving lookup keys unchanged.
 */
package com.drarovan.base.file_type.multisample;

import com.drarovan.base.file_type.FileType;

import java.util.List;

public abstract class MultiSampleFileType extends FileType
{
    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
    	super.addSearchKeywords(keywordList);
    	keywordList.add("audio");
    	keywordList.add("multisample");
    }
}
