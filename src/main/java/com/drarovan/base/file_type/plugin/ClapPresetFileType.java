/*
 * Singleton preset type that is flagged internal and supplies a lookup key of its own.
 */
package com.drarovan.base.file_type.plugin;

import java.util.List;

public class ClapPresetFileType extends PluginDeviceNativePresetFileType
{
    public static ClapPresetFileType getInstance()
    {
        return INSTANCE;
    }

    private ClapPresetFileType()
    {
        super();
    }
    
    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
    	// Does not call super, so this is the only key in the list; the two keys the preset base
    	// class would add are left out.
    	keyList.add("device_preset_clap");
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
        return "CLAP Preset";
    }
    
    /**
     * Returns true where the preset base returns false.
     */
    @Override
    public boolean isInternalFileType()
    {
        return true;
    }

    private static final String EXTENSIONS[] =
    {
        "clap-preset"
    };
    
    private static final String MIME_TYPES[] =
    {
        "application/clap-preset",
    };

    private static final ClapPresetFileType INSTANCE = new ClapPresetFileType();
}
