/*
 * Architecture-specific variant of the plug-in type that inherits the extension, container
 * behaviour and lookup keys from its parent, changing only its display name, MIME type and search
 * keywords.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class ClapArm64PluginDeviceFileType extends ClapPluginDeviceFileType
{
    public static ClapArm64PluginDeviceFileType getInstance()
    {
        return INSTANCE;
    }

    private ClapArm64PluginDeviceFileType()
    {
        super();
    }

    @Override
    public String getLocalizedType()
    {
        return "CLAP Plug-in (Arm 64-bit)";
    }

    @Override
	public String[] getMimeTypes()
    {
        return MIME_TYPES;
	}

    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        // Parent keywords come first, then the two architecture terms are appended.
        super.addSearchKeywords(keywordList);
        keywordList.add("arm64");
        keywordList.add("arm");
    }


    private static final String MIME_TYPES[] =
    {
            "application/clap-arm64",
    };
    
    /**
     * Created once when the class initializes.
     */
    private static final ClapArm64PluginDeviceFileType INSTANCE = new ClapArm64PluginDeviceFileType();
}
