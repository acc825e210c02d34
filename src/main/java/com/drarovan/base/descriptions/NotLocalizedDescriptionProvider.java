/*
 * Returns the name and description passed to the constructor instead of localized text. lookup
 * answers NAME and DESCRIPTION directly and returns null for any other kind, so the base class's
 * key visit never runs and visitKeys has nothing to do.
 */
package com.drarovan.base.descriptions;

import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.projects.BaseLocalizationProject;

import java.util.function.Consumer;

/**
 * A simple non-localizable DescriptionProvider that always returns explicitly provided strings.
 * 
 */
public class NotLocalizedDescriptionProvider extends DescriptionProvider
{
    private final String mName;
    private final String mDescription;

    public NotLocalizedDescriptionProvider (final String name, final String description)
    {
        mName = name;
        mDescription = description;
    }

    /**
     * The description becomes "", which ObjectLocalizer treats as missing when a description is
     * required.
     */
    public NotLocalizedDescriptionProvider (final String name)
    {
        this (name, "");
    }

    @Override
    protected String lookup (final StringBuilder fieldKey, final DescriptionField field, final String whereHint)
    {
        if (field.getKind () == DescriptionFieldKind.NAME)
            return mName;
        if (field.getKind () == DescriptionFieldKind.DESCRIPTION)
            return mDescription;
        return null;
    }

    /**
     * Called when a required field comes back null or empty, for example a required tooltip or an
     * empty description; it returns null.
     */
    @Override
    protected String getMissingLocalizedText (final DescriptionFieldKind kind)
    {
        assert BaseLocalizationProject.nick (false);
        return null;
    }

    @Override
    protected void visitKeys (StringBuilder nameBuilder, DescriptionFieldKind kind, Consumer<LocalizationProvider> locKeyVisitor)
    {
    }
}
