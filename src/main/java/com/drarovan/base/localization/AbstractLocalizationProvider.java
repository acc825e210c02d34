/*
 * Turns a key and optional arguments into display text: subclasses supply the locale and the raw
 * lookup, and getLocalizedText rewrites Throwable arguments, fetches the string, then fills its
 * placeholders with MessageFormat. A missing required key goes to localizationKeyMissing and is
 * replaced by getMissingLocalizationKeyDefaultValue, which returns the key unless overridden.
 */
package com.drarovan.base.localization;

import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.projects.BaseLocalizationProject;

import java.text.MessageFormat;
import java.util.Locale;

public abstract class AbstractLocalizationProvider implements LocalizationProvider
{
	protected abstract Locale getLocale();

	protected String getMissingLocalizationKeyDefaultValue(final String key)
	{
		return key;
	}


	@Override
	public final String getLocalizedText(final String key, final boolean needsToBePresent, final Object... params)
	{
		// A null array skips both the argument rewriting and the formatting, so the text comes
		// back with its braces untouched.
		if (params == null)
		{
			return lookupLocalizedText(key, needsToBePresent, params);
		}
		else
		{
			for (int i = 0; i < params.length; i++)
			{
				final Object param = params[i];

				assert BaseLocalizationProject.nickCritical(param != null);

				if (param instanceof Throwable)
				{
					// Writes into the passed array, so a caller's explicit array holds the message
					// string afterwards.
					params[i] = ExceptionUtilities.getExceptionMessageOrClass((Throwable) param);
				}
			}

			final String text = lookupLocalizedText(key, needsToBePresent, params);

			if (text != null && params != null && params.length > 0)
			{
				final Locale locale = getLocale();

				MessageFormat format;
				try
				{
					// Single quotes are doubled so MessageFormat prints them literally: "Don't
					// {0}" becomes "Don''t {0}" and formats to "Don't x" instead of the quote
					// opening a quoted section.
					format = new MessageFormat(text.replace("'", "''"), locale);
				}
				catch (final IllegalArgumentException e)
				{
					// Malformed patterns, such as an unclosed brace, are rethrown with the key,
					// text and locale attached.
					throw new IllegalStateException("Could not format message with key " + key + " and format string \"" + text + "\" in locale " + locale, e);
				}

				// Runs only with assertions enabled; getFormatsByArgumentIndex has one slot per
				// index up to the highest used, so {0} and {2} count as 3, and text with fewer
				// placeholders than arguments passes.
				assert checkLocalizationTextHasCorrectParameterCount(key, text, format, params.length);

				return format.format(params);
			}
			else
			{
				return text;
			}
		}
	}


	private String lookupLocalizedText(final String key, final boolean needsToBePresent, final Object[] params)
	{
		String text = lookupLocalizedText(key, params);

		// Only a required key triggers the missing-key hook and the default; an optional missing
		// key yields null.
		if (text == null && needsToBePresent)
		{
			localizationKeyMissing(key);

			return getMissingLocalizationKeyDefaultValue(key);
		}

		return text;
	}


	private boolean checkLocalizationTextHasNoParameters(final String key, final String text, final boolean needsToBePresent)
	{
		if (!needsToBePresent && text == null)
		{
			return true;
		}
		final Locale locale = getLocale();

		final MessageFormat messageFormat = new MessageFormat(text, locale);

		checkLocalizationTextHasCorrectParameterCount(key, text, messageFormat, 0);

		return true;
	}


	private static boolean checkLocalizationTextHasCorrectParameterCount(final String key, final String text, final MessageFormat format, final int expectedParamCount)
	{
		final int actualCount = format.getFormatsByArgumentIndex().length;

		assert BaseLocalizationProject.nickCritical(
				actualCount <= expectedParamCount,
				"Incorrect parameter count for localization key \"" + key +
				"\". Expected to find " + expectedParamCount + " parameters but found " + actualCount +
				" instead in localized text string \"" + text + "\"");

		return true;
	}


	protected abstract String lookupLocalizedText(final String key, final Object[] params);


	protected void localizationKeyMissing(final String key)
	{
		final String message = "Localized text for key \"" + key + "\" not found";

		BaseLocalizationProject.LOG.error(message);

		assert BaseLocalizationProject.nickCritical(message);
	}
}
