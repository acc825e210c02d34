/*
 * Describes a single enum value. It builds a key from the enum's name and the value's name, then
 * has it looked up in the owning module's localization provider.
 */
package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescriptionFieldKind;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.reflection.EnumValueDefinition;
import com.drarovan.ramona.reflection.ModuleDefinition;

import java.util.function.Consumer;

class EnumValueDefinitionDescriptionProvider extends ResourceFilesModelLocalizerDescriptionProvider {

    private final EnumValueDefinition mDefinition;

    public EnumValueDefinitionDescriptionProvider(EnumValueDefinition definition, ResourceFilesModelLocalizer modelLocalizer) {
        super(modelLocalizer);
        mDefinition = definition;
    }

    /**
     * Converts the value's own name with underscoreNameToHumanFriendlyName; the enum's name is not
     * part of this text.
     */
    @Override
    protected String getMissingLocalizedText(DescriptionFieldKind kind) {
        return StringUtilities.underscoreNameToHumanFriendlyName(mDefinition.getName());
    }

    @Override
    protected void visitKeys(StringBuilder keyBuilder, DescriptionFieldKind kind, Consumer<LocalizationProvider> visitor) {
        // The builder must be empty here, because the key below is appended to it directly.
        assert RamonaCoreJavaProject.nick(keyBuilder.length() == 0);

        final ModuleDefinition moduleDefinition = mDefinition.getModuleDefinition();
        final String outerDefinitionName = mDefinition.getEnumDefinition().getName();
        // This builds a key such as COLOR.DARK_RED for value DARK_RED of enum COLOR. Qualifying
        // the value with its enum keeps values with the same name in different enums apart.
        keyBuilder.append(outerDefinitionName);
        keyBuilder.append('.');
        keyBuilder.append(mDefinition.getName());

        // The provider is fetched only after the key is complete, and the visitor is called once.
        final ResourceFilesLocalizationProvider localizationProvider = mModelLocalizer.getModuleLocalizationProvider(moduleDefinition);
        visitor.accept(localizationProvider);
    }
}
