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
	 * The first lookup of a key found in the source provider writes it to the target and deletes it
	 * there. The text is always answered by the target.
	 */
	@Override
	public String getLocalizedText(final String key, final boolean needsToBePresent, final Object... params) 
	{
		final String fromText = mFromProvider.lookupLocalizedText(key, params);
		if(fromText != null)
		{
			try
			{
		      mToProvider.editLocalizedText(key, fromText);
		      mFromProvider.deleteKey(key);
			}
			catch(final IOException e)
			{
				// This method declares no checked exceptions, so I/O failures are rethrown
				// unchecked. The key is written to the target before it is removed from the
				// source.
				throw new IllegalStateException(e);
			}
		}
		return mToProvider.getLocalizedText(key, needsToBePresent, params);
	}

	private final ResourceFilesLocalizationProvider mFromProvider;
	private final ResourceFilesLocalizationProvider mToProvider;

}
