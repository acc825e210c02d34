/*
 * Callback that receives the new Locale when the locale changes.
 */
package com.drarovan.base.localization;

import java.util.Locale;

public interface LocaleChangedListener
{
	void localeChanged(final Locale newLocale);
}
