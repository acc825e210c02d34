/*
 * Describes a plug-in format whose extension and on-disk form are fixed per platform at class
 * load: a bundle directory on macOS, a single file elsewhere. Every path inside a bundle resolves
 * to this type, and on macOS the bundle's length and time come from its Info.plist. The plug-in
 * file itself serves as the dynamic library, and architecture subclasses reuse all of this through
 * the protected constructor.
 */
package com.drarovan.base.file_type.plugin;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.file_type.container.ContainerFileType;
import com.drarovan.base.io.FileLengthAndLastModifiedTime;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.vfs.VFSFile;

import java.io.IOException;
import java.util.List;

public class Vst2PluginDeviceFileType extends VstPluginDeviceFileType implements ContainerFileType
{
    protected Vst2PluginDeviceFileType()
    {
        super();
    }

    @Override
    public FileType getFileTypeForSubPath(final String subPath)
    {
        return this;
    }
    
    @Override
	public String[] getMimeTypes()
    {
		return MIME_TYPES;
	}

    @Override
    public String getLocalizedType()
    {
        return "VST-2 Plug-in";
    }

    @Override
    public String[] getExtensions()
    {
        return EXTENSIONS;
    }

    @Override
	public boolean canBeFile()
    {
        // Exactly one of this and canBeDirectory is true on any platform, since both hinge on the
        // same check.
        return MiscUtilities.isMac() == false;
	}

    @Override
    public boolean canBeDirectory()
    {
        return MiscUtilities.isMac() == true;
    }

    @Override
    public FileLengthAndLastModifiedTime readFileLengthAndLastModifiedTime(final VFSFile file)
            throws IOException
    {
        if (MiscUtilities.isMac())
        {
            return FileLengthAndLastModifiedTime.read(file.descend("Contents/Info.plist"));
        }
        else
        {
            return super.readFileLengthAndLastModifiedTime(file);
        }
    }

    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        super.addSearchKeywords(keywordList);
        keywordList.add("vst2");
    }
    
    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
        // Does not call super, so only this key is listed; subclasses that call super get it after
        // their own.
        keyList.add("device_vst2");
    }
    
    public static Vst2PluginDeviceFileType getInstance()
    {
        return INSTANCE;
    }

    @Override
	public VFSFile getDynamicLibrary(VFSFile pluginDeviceFile, PluginDeviceFileMachineCode fileMachineCode)
    {
        return pluginDeviceFile;
    }

    /**
     * Assigning it later does not change EXTENSIONS, which took the value once.
     */
    public static String VST2_EXTENSION;
    /**
     * Must stay above EXTENSIONS: static initializers run in text order, and that array copies the
     * value when built. macOS is tested before the generic Unix check, so it takes precedence.
     */
    static
    {
        if(MiscUtilities.isMac())
        {
            VST2_EXTENSION = "vst";
        }
        else
        if(MiscUtilities.isUnix())
        {
            VST2_EXTENSION = "so";
        }
        else
        {
            VST2_EXTENSION = "dll";
        }
    }
    
    private static final String EXTENSIONS[] =
    {
        VST2_EXTENSION
    };

    private static final String MIME_TYPES[] =
    {
        "application/vst2",
        "application/vst",    
    };

    private static final Vst2PluginDeviceFileType INSTANCE = new Vst2PluginDeviceFileType();
}
