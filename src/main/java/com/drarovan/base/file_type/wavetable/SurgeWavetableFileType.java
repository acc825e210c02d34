/*
 * Final singleton type for Surge wavetables with the "wt" extension; its search words and resource
 * keys come from WavetableFileType.
 */
package com.drarovan.base.file_type.wavetable;

public final class SurgeWavetableFileType extends WavetableFileType
{
	/**
	 * Static fields initialise in the order written, so this constructor runs while EXTENSIONS and
	 * MIME_TYPES are still null; the getters read those fields only when called.
	 */
	private static final SurgeWavetableFileType INSTANCE = new SurgeWavetableFileType();

	private static final String[] EXTENSIONS =
	{
		"wt"
	};

	private static final String[] MIME_TYPES =
	{
		"audio/x-wavetable",
	};

	private SurgeWavetableFileType()
	{
	}

	public static SurgeWavetableFileType getInstance()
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
		return "Surge Wavetable";
	}
}
