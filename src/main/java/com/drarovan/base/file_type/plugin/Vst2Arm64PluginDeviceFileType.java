/*
 * Architecture variant of the plug-in type; it inherits the platform-dependent extension and the
 * single lookup key of its parent, and adds two MIME aliases and two keywords.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class Vst2Arm64PluginDeviceFileType extends Vst2PluginDeviceFileType
{
	public static Vst2Arm64PluginDeviceFileType getInstance()
    {
        return INSTANCE;
    }

	private Vst2Arm64PluginDeviceFileType()
    {
        super();
    }

    @Override
	public String[] getMimeTypes()
    {
		return MIME_TYPES;
	}

    @Override
    public String getLocalizedType()
    {
        return "VST-2 Plug-in (Arm 64-bit)";
    }

    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        // Parent keywords, including the format keyword, come first; these two are appended.
        super.addSearchKeywords(keywordList);
        keywordList.add("64");
        keywordList.add("ARM");
    }

    private static final String MIME_TYPES[] =
    {
		"application/vst2-arm64",
		"application/vstarm64",    
    };

    /**
     * Built once on class initialization.
     */
    private static final Vst2Arm64PluginDeviceFileType INSTANCE = new Vst2Arm64PluginDeviceFileType();
}
