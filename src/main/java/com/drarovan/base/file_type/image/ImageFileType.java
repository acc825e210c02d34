/*
 * Shared base for image types that puts the generic image resource key ahead of the keys FileType
 * adds.
 */
package com.drarovan.base.file_type.image;

import com.drarovan.base.file_type.FileType;

import java.util.List;

public abstract class ImageFileType extends FileType
{
    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
        keyList.add("image_file");
        super.listResourceLookupKeys(keyList);
    }
}
