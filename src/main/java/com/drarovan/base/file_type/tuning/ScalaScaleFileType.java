/*
 * Singleton type for Scala scale files with the "scl" extension, listing "scala" and "scale" as
 * resource keys ahead of those from FileType.
 */
package com.drarovan.base.file_type.tuning;

import com.drarovan.base.file_type.FileType;

import java.util.List;

public class ScalaScaleFileType extends FileType
{
	private static final String[] EXTENSIONS =
	{
		"scl"
	};

	private static final String[] MIME_TYPES =
	{
		"application/x-scala-scale",
	};

	/**
	 * The class declares no constructor, so Java gives it a public one and other code can create
	 * instances besides this one.
	 */
	private static final ScalaScaleFileType INSTANCE = new ScalaScaleFileType();

	public static ScalaScaleFileType getInstance()
	{
		return INSTANCE;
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
		return "Scala Scale File";
	}

	@Override
	protected void listResourceLookupKeys(final List<String> keys)
	{
		keys.add("scala");
		keys.add("scale");
		super.listResourceLookupKeys(keys);
	}
}
