/*
 * Holds a single LocalizationProvider for the insert actions code in a static field. init must be
 * called once, before getLocalizationProvider; the asserts check this when assertions are enabled.
 */
package com.drarovan.base.insert_actions;

import com.drarovan.base.localization.LocalizationProvider;

import static com.drarovan.projects.BaseInsertActionsProject.nick;

public class InsertActionsModule {
    public static void init(LocalizationProvider localizationProvider) {
        assert nick(LOCALIZATION_PROVIDER == null);
        assert nick(localizationProvider != null);

        LOCALIZATION_PROVIDER = localizationProvider;
    }

    public static LocalizationProvider getLocalizationProvider() {
        assert nick(LOCALIZATION_PROVIDER != null);

        return LOCALIZATION_PROVIDER;
    }

    private static LocalizationProvider LOCALIZATION_PROVIDER;
}
