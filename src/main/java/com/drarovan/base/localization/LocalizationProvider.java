package com.drarovan.base.localization;

public interface LocalizationProvider
{
	/**
	 * No/null localization provider, behaves as if there was no value attached to any key
	 */
	public static final LocalizationProvider NONE = new LocalizationProvider()
	{
		@Override
		public String getLocalizedText(final String key, final boolean needsToBePresent, final Object... params)
		{
			if (needsToBePresent)
			{
				return key;
			}
			else
			{
				return "";
			}
		}
	};


	public default String getLocalizedText(final String key)
	{
		// Casting null to Object[] passes a null array rather than an array holding one null, so
		// no formatting takes place.
		return getLocalizedText(key, true, (Object[]) null);
	}


	public default String getLocalizedText(final String key, final Object... params)
	{
		return getLocalizedText(key, true, params);
	}


	public default String getLocalizedText(final String key, final boolean needsToBePresent)
	{
		return getLocalizedText(key, needsToBePresent, (Object[]) null);
	}


	/**
	 * Returns the localized text for the specified key, optionally formatted with additional parameters.
	 *
	 * @param key               The key of the localization string entry that is to be returned.
	 * @param needsToBePresent  Set to false if it is acceptable for the specified key to have no value.
	 * @param params            Optional parameters to be passed as arguments to the format string.
	 * @return The localized text that was found for the specified key, possibly postprocessed by formatting with the optionally specified parameters
	 */
	public String getLocalizedText(final String key, final boolean needsToBePresent, final Object... params);
}
