/*
 * Singleton preset type for one vendor's preset files, adding its display name, extension, MIME
 * type and two vendor terms as both lookup keys and search keywords.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class UHePresetFileType extends PluginDeviceNativePresetFileType
{
    public static UHePresetFileType getInstance()
    {
        return INSTANCE;
    }

    private UHePresetFileType()
    {
        super();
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
        return "u-he Preset";
    }
    
    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
        // Resulting order: the two vendor keys, then the base's two preset keys, then those
        // further up.
        keyList.add("u-he-preset");
        keyList.add("u-he");
        super.listResourceLookupKeys(keyList);
    }
    
    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        // Base keywords first, then the vendor terms, so plugin and preset searches also match.
        super.addSearchKeywords(keywordList);
        keywordList.add("u-he");
        keywordList.add("uhe");
    }

    private static final String EXTENSIONS[] =
    {
        "h2p"
    };
    
    private static final String MIME_TYPES[] =
    {
        "application/uhe-preset",
    };

    private static final UHePresetFileType INSTANCE = new UHePresetFileType();
}
