package com.drarovan.base.localization;

import java.io.IOException;

public class MoveKeysLocalizationProvider implements LocalizationProvider
{
	public MoveKeysLocalizationProvider(final ResourceFilesLocalizationProvider fromProvider, final ResourceFilesLocalizationProvider toProvider) 
	{
		mFromProvider = fromProvider;
		mToProvider = toProvider;
	}

	/**
	 * The first lookup of a key found in the source provider deletes it there and writes it to the
	 * target. The text is always answered by the target.
	 */
	@Override
	public String getLocalizedText(final String key, final boolean needsToBePresent, final Object... params) 
	{
		final String fromText = mFromProvider.lookupLocalizedText(key, params);
		if(fromText != null)
		{
			try
			{
		      mFromProvider.deleteKey(key);
		      mToProvider.editLocalizedText(key, fromText);
			}
			catch(final IOException e)
			{
				// This method declares no checked exceptions, so I/O failures are rethrown
				// unchecked. The key is removed from the source before it is written to the
				// target.
				throw new IllegalStateException(e);
			}
		}
		return mToProvider.getLocalizedText(key, needsToBePresent, params);
	}

	private final ResourceFilesLocalizationProvider mFromProvider;
	private final ResourceFilesLocalizationProvider mToProvider;

}
