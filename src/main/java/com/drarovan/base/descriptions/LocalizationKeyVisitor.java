package com.drarovan.base.descriptions;

import com.drarovan.base.localization.LocalizationProvider;

/**
 * Visitor function of an existing localization key.
 *
 */
public interface LocalizationKeyVisitor
{
	/**
	 * Called when a localization key was visited.
	 *
	 * @param locProvider The localization provider the key was found in.
	 * @param locKey The visited Key
	 */
	void visitLocalizationKey (final LocalizationProvider locProvider, final String locKey);
}
