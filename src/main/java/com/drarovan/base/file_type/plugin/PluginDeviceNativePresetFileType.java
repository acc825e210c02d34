/*
 * Base for native plug-in preset types: adds two lookup keys ahead of the inherited ones, two
 * keywords after them, and reports presets as not internal by default.
 */
package com.drarovan.base.file_type.plugin;

import com.drarovan.base.file_type.FileType;

import java.util.List;

public abstract class PluginDeviceNativePresetFileType extends FileType
{
    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
        keyList.add("native-plugin-preset");
        keyList.add("device_preset");
        super.listResourceLookupKeys(keyList);
    }
    
    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        super.addSearchKeywords(keywordList);
        keywordList.add("plugin");
        keywordList.add("preset");
    }
    
    /**
     * ClapPresetFileType overrides this to return true.
     */
    public boolean isInternalFileType()
    {
        return false;
    }
}
