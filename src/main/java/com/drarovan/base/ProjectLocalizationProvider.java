/*
 * Lazily binds a project to the localizer built by the factory that JavaProject.initLocalization
 * installs, and returns the bare key until that factory exists.
 */
package com.drarovan.base;

import com.drarovan.base.localization.LocalizationProvider;

import java.util.function.Function;

final class ProjectLocalizationProvider implements LocalizationProvider
{
    ProjectLocalizationProvider(final JavaProject project)
    {
        mProject = project;
    }


    @Override
    public String getLocalizedText(String key, boolean needsToBePresent, Object ... params)
    {
        // The field is read once into a local so the null check and the final call use the same
        // value.
        LocalizationProvider localizationProvider = mLocalizationProvider;
        if(localizationProvider == null)
        {
            synchronized(this)
            {
                final Function<String, LocalizationProvider> factory = JavaProject.PROJECT_LOCALIZATION_FACTORY;
                // If initLocalization has not run yet, nothing is cached and a later call tries
                // the factory again.
                if(factory != null)
                {
                    localizationProvider = factory.apply(mProject.getName());
                    mLocalizationProvider = localizationProvider;
                }
            }
        }
        if(localizationProvider == null)
        {
            // Without a localizer the key itself is the result, so "error.timeout" comes back
            // unchanged.
            return key;
        }
        return localizationProvider.getLocalizedText(key, needsToBePresent, params);
    }

    private final JavaProject mProject;
    private LocalizationProvider mLocalizationProvider;
}
