/*
 * Describes an enum definition with one lookup. The key is the enum's bare name, and it is read
 * from the localization provider of the module that owns the enum.
 */
package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescriptionFieldKind;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.ModuleDefinition;

import java.util.function.Consumer;

class EnumDefinitionDescriptionProvider extends ResourceFilesModelLocalizerDescriptionProvider {

    private final EnumDefinition mDefinition;

    public EnumDefinitionDescriptionProvider(EnumDefinition definition, ResourceFilesModelLocalizer modelLocalizer) {
        super(modelLocalizer);
        mDefinition = definition;
    }

    /**
     * Returns null for every field kind. Unlike the sibling providers, this one has no name-based
     * text to fall back on.
     */
    @Override
    protected String getMissingLocalizedText(DescriptionFieldKind kind) {
        return null;
    }

    @Override
    protected void visitKeys(StringBuilder keyBuilder, DescriptionFieldKind kind, Consumer<LocalizationProvider> visitor) {
        // The key is written from scratch, so the caller must pass an empty builder.
        assert RamonaCoreJavaProject.nick(keyBuilder.length() == 0);

        final ModuleDefinition moduleDefinition = mDefinition.getModuleDefinition();
        final ResourceFilesLocalizationProvider localizationProvider = mModelLocalizer.getModuleLocalizationProvider(moduleDefinition);
        // The key is appended before visitor.accept is called, so the builder already holds the
        // full key when the visitor runs. The visitor is called exactly once.
        keyBuilder.append(mDefinition.getName());

        visitor.accept(localizationProvider);
    }
}
