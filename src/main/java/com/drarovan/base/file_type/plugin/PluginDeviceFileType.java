/*
 * Base for plug-in types that map a plug-in file to its dynamic library.
 */
package com.drarovan.base.file_type.plugin;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.vfs.VFSFile;

import java.io.File;

public abstract class PluginDeviceFileType extends FileType
{
    public abstract VFSFile getDynamicLibrary(VFSFile pluginDeviceFile, PluginDeviceFileMachineCode fileMachineCode);

    public File getDynamicLibrary(File pluginDeviceFile, PluginDeviceFileMachineCode fileMachineCode)
    {
    	// Wraps the file, defers to the abstract overload, and converts its result back.
    	VFSFile pdf = VFSFile.get(pluginDeviceFile);
		return getDynamicLibrary(pdf, fileMachineCode).asFile();
    }

}
