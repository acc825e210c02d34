/*
 * Models the VST-3 plug-in as one shared instance whose form on disk depends on the host OS: a
 * single file on Windows, a bundle directory on macOS and Linux. Every path inside the bundle
 * resolves back to this type. The bundle's length and modification time are read from a file
 * inside it: Info.plist on macOS, or the per-architecture .so on Linux. The same Linux layout
 * picks the dynamic library for a machine code.
 */
package com.drarovan.base.file_type.plugin;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.file_type.container.ContainerFileType;
import com.drarovan.base.io.FileLengthAndLastModifiedTime;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseFileTypeProject;

import java.io.IOException;
import java.util.List;

public class Vst3PluginDeviceFileType extends VstPluginDeviceFileType
	implements ContainerFileType
{
	private static final String[] MIME_TYPES =
	{
		"application/vst3",
	};

	public static final String VST3_EXTENSION = "vst3";

	@Override
	public String getLocalizedType()
	{
		return "VST-3 Plug-in";
	}

	private static final String[] EXTENSIONS =
	{
		VST3_EXTENSION
	};

	private static final Vst3PluginDeviceFileType INSTANCE = new Vst3PluginDeviceFileType();

	public static Vst3PluginDeviceFileType getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Protected so that the Intel 32-bit and 64-bit subclasses can extend it; each keeps its own
	 * instance.
	 */
	protected Vst3PluginDeviceFileType()
	{
	}

	/**
	 * The sub path is ignored, so any entry inside the bundle is treated as this same type.
	 */
	@Override
	public FileType getFileTypeForSubPath(final String subPath)
	{
		return this;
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
	protected void addSearchKeywords(final List<String> keywords)
	{
		super.addSearchKeywords(keywords);
		keywords.add("vst3");
	}

	/**
	 * Does not call super, so the "vst_plugin" key added by VstPluginDeviceFileType is not listed
	 * for this type or for the 64-bit subclass.
	 */
	@Override
	protected void listResourceLookupKeys(final List<String> keys)
	{
		keys.add("device_vst3");
	}

	@Override
	public boolean canBeFile()
	{
		return MiscUtilities.isWindows();
	}

	/**
	 * On an OS that is none of Windows, macOS or Linux, both this and canBeFile return false.
	 */
	@Override
	public boolean canBeDirectory()
	{
		return MiscUtilities.isMac() || MiscUtilities.isLinux();
	}

	/**
	 * Linux is checked before macOS, and every other platform goes to the parent implementation.
	 */
	@Override
	public FileLengthAndLastModifiedTime readFileLengthAndLastModifiedTime(VFSFile file)
		throws IOException
	{
		if (MiscUtilities.isLinux())
		{
			return readFileLengthAndLastModifiedTimeLinux(file);
		}

		if (MiscUtilities.isMac())
		{
			return readFileLengthAndLastModifiedTimeMac(file);
		}

		return super.readFileLengthAndLastModifiedTime(file);
	}

	private final FileLengthAndLastModifiedTime readFileLengthAndLastModifiedTimeMac(VFSFile file)
		throws IOException
	{
		assert BaseFileTypeProject.nick(MiscUtilities.isMac());
		final VFSFile infoFile = file.descend("Contents/Info.plist");
		return FileLengthAndLastModifiedTime.read(infoFile);
	}

	private final FileLengthAndLastModifiedTime readFileLengthAndLastModifiedTimeLinux(VFSFile file)
		throws IOException
	{
		assert BaseFileTypeProject.alex(MiscUtilities.isLinux());
		final String name = file.getNameWithoutExtension();

		// Tries x86_64 first, then i686; e.g. if the name without extension is "Synth", the first
		// probe is Contents/x86_64-linux/Synth.so.
		final VFSFile pluginFile64 = file.descend("Contents/x86_64-linux/" + name + ".so");
		if (pluginFile64.isFile())
		{
			return FileLengthAndLastModifiedTime.read(pluginFile64);
		}

		final VFSFile pluginFile32 = file.descend("Contents/i686-linux/" + name + ".so");
		if (pluginFile32.isFile())
		{
			return FileLengthAndLastModifiedTime.read(pluginFile32);
		}

		// Reached only when neither x86 library is a regular file, and this path is read without
		// first checking isFile.
		final VFSFile pluginFileArm64 = file.descend("Contents/aarch64-linux/" + name + ".so");
		return FileLengthAndLastModifiedTime.read(pluginFileArm64);
	}

	@Override
	public VFSFile getDynamicLibrary(VFSFile pluginFile, final PluginDeviceFileMachineCode machineCode)
	{
		// Only Linux maps the machine code to a path inside the bundle; elsewhere the plugin file
		// itself is returned and machineCode is not used.
		if (MiscUtilities.isLinux())
		{
			final String name = pluginFile.getNameWithoutExtension();
			final VFSFile file;

			switch (machineCode)
			{
			case X86:
				file = pluginFile.descend("Contents/i686-linux/" + name + ".so");
				break;
			case X64:
				file = pluginFile.descend("Contents/x86_64-linux/" + name + ".so");
				break;
			case ARM64:
				file = pluginFile.descend("Contents/aarch64-linux/" + name + ".so");
				break;
			// Any machine code other than X86, X64 and ARM64 throws an unchecked exception.
			default:
				throw new RuntimeException("Unsupported MachineCode");
			}

			return file;
		}

		return pluginFile;
	}
}
