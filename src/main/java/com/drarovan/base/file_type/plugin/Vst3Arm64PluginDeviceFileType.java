/*
 * Architecture variant of the parent plug-in type that changes only its MIME type, display name
 * and search keywords; extension, lookup keys and library lookup are inherited.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class Vst3Arm64PluginDeviceFileType extends Vst3PluginDeviceFileType
{
    public static Vst3Arm64PluginDeviceFileType getInstance()
    {
        return INSTANCE;
    }

    private Vst3Arm64PluginDeviceFileType()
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
        return "VST-3 Plug-in (Arm 64-bit)";
    }

    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        // Parent keywords first, then the two appended here.
        super.addSearchKeywords(keywordList);
        keywordList.add("64");
        keywordList.add("ARM");
    }


    private static final String MIME_TYPES[] =
    {
            "application/vst3-arm64",
    };

    /**
     * Created once during class initialization.
     */
    private static final Vst3Arm64PluginDeviceFileType INSTANCE = new Vst3Arm64PluginDeviceFileType();
}
