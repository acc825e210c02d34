/*
 * Describes a plug-in format whose on-disk form depends on the platform: a single file on Linux
 * and Windows, a bundle directory on macOS. As a container type, every path inside the bundle maps
 * back to this type, and on macOS the bundle's size and modification time are read from its
 * Info.plist. The dynamic library is the plug-in file itself, whatever machine code is asked for.
 */
package com.drarovan.base.file_type.plugin;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.file_type.container.ContainerFileType;
import com.drarovan.base.io.FileLengthAndLastModifiedTime;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.vfs.VFSFile;

import java.io.IOException;
import java.util.List;

public class ClapPluginDeviceFileType extends PluginDeviceFileType implements ContainerFileType
{
    @Override
	public String[] getMimeTypes()
    {
		return MIME_TYPES;
	}
    
    @Override
    public String getLocalizedType()
    {
        return "CLAP Plug-in";
    }
    
    @Override
    protected void listResourceLookupKeys(List<String> keyList)
    {
        keyList.add("device_clap");
        super.listResourceLookupKeys(keyList);
    }

    @Override
    protected void addSearchKeywords(List<String> keywordList)
    {
        super.addSearchKeywords(keywordList);
        
        keywordList.add("clap");
        keywordList.add("plugin");
        keywordList.add("plug-in");
        keywordList.add("device");
    }
    
    public static ClapPluginDeviceFileType getInstance()
    {
        return INSTANCE;
    }

	@Override
	public String[] getExtensions()
    {
		return EXTENSIONS;
    }
    
	@Override
	public VFSFile getDynamicLibrary(VFSFile pluginDeviceFile, PluginDeviceFileMachineCode fileMachineCode)
	{
        // The machine code argument is ignored.
        return pluginDeviceFile;
	}
	
	@Override
	public boolean canBeFile()
	{
	    // On a platform where none of the three checks is true, both this and canBeDirectory
	    // return false.
	    return MiscUtilities.isLinux() || MiscUtilities.isWindows();
	}
	
	@Override
	public boolean canBeDirectory()
	{
	    return MiscUtilities.isMac();
	}
	
	@Override
	public FileType getFileTypeForSubPath(final String subPath)
	{
	    return this;
	}
	
	@Override
	public FileLengthAndLastModifiedTime readFileLengthAndLastModifiedTime(
	    final VFSFile file) throws IOException
    {
        if (MiscUtilities.isMac())
        {
            // The bundle is a directory, so the info file inside it supplies the length and time.
            return FileLengthAndLastModifiedTime.read(file.descend("Contents/Info.plist"));
        }
        else
        {
            return super.readFileLengthAndLastModifiedTime(file);
        }
    }
	
    private static final String EXTENSIONS[] =
    {
        "clap",
    };

	/**
	 * Holds the same value as the single EXTENSIONS entry.
	 */
	public final static String CLAP_EXTENSION = "clap";
    
	private static final String MIME_TYPES[] =
    {
		"application/clap",
    };

    private static final ClapPluginDeviceFileType INSTANCE = new ClapPluginDeviceFileType();
}
