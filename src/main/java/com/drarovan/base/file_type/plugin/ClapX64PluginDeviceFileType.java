/*
 * Variant of the plug-in type that keeps the parent's extension, lookup keys and container
 * behaviour and supplies its own display name, MIME type and three architecture keywords.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class ClapX64PluginDeviceFileType extends ClapPluginDeviceFileType
{
    public static ClapX64PluginDeviceFileType getInstance()
    {
        return INSTANCE;
    }

    private ClapX64PluginDeviceFileType()
    {
        super();
    }

    @Override
    public String getLocalizedType()
    {
        return "CLAP Plug-in (Intel 64-bit)";
    }

    @Override
	public String[] getMimeTypes()
    {
        return MIME_TYPES;
	}

    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        // Called first so the parent's keywords precede the three added here.
        super.addSearchKeywords(keywordList);
        keywordList.add("64");
        keywordList.add("x64");
        keywordList.add("Intel");
    }

    private static final String MIME_TYPES[] =
    {
            "application/clap-x64",
    };
    
    /**
     * Created once when the class initializes.
     */
    private static final ClapX64PluginDeviceFileType INSTANCE = new ClapX64PluginDeviceFileType();
}
