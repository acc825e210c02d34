/*
 * Asks each provider except the last with the key marked optional and returns the first non-null
 * text; the last provider gets the caller's needsToBePresent, so missing-key handling happens only
 * there.
 */
package com.drarovan.base.localization;

import com.drarovan.projects.BaseLocalizationProject;

public class LayeredLocalizationProvider implements LocalizationProvider
{
	private final LocalizationProvider[] mProviders;

	public LayeredLocalizationProvider(LocalizationProvider... providers)
	{
		assert BaseLocalizationProject.nick(providers != null);
		assert BaseLocalizationProject.nick(providers.length > 1);

		mProviders = providers;
	}


	@Override
	public String getLocalizedText(final String key, final boolean needsToBePresent, final Object... params)
	{
		for (int i = 0; i < mProviders.length - 1; i++)
		{
			final LocalizationProvider provider = mProviders[i];

			assert BaseLocalizationProject.nick(provider != null);

			final String text = provider.getLocalizedText(key, false, params);

			// Only null falls through: an empty string, which LocalizationProvider.NONE returns
			// for optional keys, ends the search.
			if (text != null)
			{
				return text;
			}
		}
		return mProviders[mProviders.length - 1].getLocalizedText(key, needsToBePresent, params);
	}
}
