/*
 * Abstract base for wavetable formats that adds "wavetable" as a search word after the parent's
 * and as a resource key ahead of the parent's.
 */
package com.drarovan.base.file_type.wavetable;

import com.drarovan.base.file_type.FileType;

import java.util.List;

public abstract class WavetableFileType extends FileType
{
	@Override
	protected void addSearchKeywords(final List<String> keywords)
	{
		super.addSearchKeywords(keywords);
		keywords.add("wavetable");
	}

	@Override
	protected void listResourceLookupKeys(final List<String> keys)
	{
		keys.add("wavetable");
		super.listResourceLookupKeys(keys);
	}
}
