/*
 * Wraps another provider and appends a fixed suffix to each key that provider builds. Missing-text
 * handling and localization parameters are delegated to the wrapped provider.
 */
package com.drarovan.base.descriptions;

import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.projects.BaseLocalizationProject;

import java.util.function.Consumer;

/**
 * DescriptionProvider that adds a suffix to the keys of a parent DescriptionProvider.
 */
public class SuffixDescriptionProvider extends DescriptionProvider
{
    protected final String mSuffix;
    protected final DescriptionProvider mDescriptionProvider;

    public SuffixDescriptionProvider (final DescriptionProvider desriptionProvider, final String suffix)
    {
        // An empty suffix would leave keys unchanged.
        assert BaseLocalizationProject.nick (suffix != null);
        assert BaseLocalizationProject.nick (!suffix.isEmpty ());
        mDescriptionProvider = desriptionProvider;
        mSuffix = suffix;
    }

    @Override
    protected String getMissingLocalizedText (final DescriptionFieldKind kind)
    {
        return mDescriptionProvider.getMissingLocalizedText (kind);
    }

    @Override
    protected void visitKeys (final StringBuilder keyBuilder, final DescriptionFieldKind kind, final Consumer<LocalizationProvider> visitor)
    {
        // The suffix is appended before the base visitor adds the kind and hints. For example, if
        // the wrapped provider writes "Foo", a suffix "Bar" with kind "name" and hint "menu"
        // yields the key "FooBar.name(menu)".
        mDescriptionProvider.visitKeys (keyBuilder, kind, locProvider -> {
            keyBuilder.append (mSuffix);
            visitor.accept (locProvider);
        });
    }

    @Override
    protected Object [] getLocalizationParams ()
    {
        return mDescriptionProvider.getLocalizationParams ();
    }
}
