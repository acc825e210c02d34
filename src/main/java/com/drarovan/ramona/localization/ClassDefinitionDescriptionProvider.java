/*
 * Describes a class definition by passing its own key walk to the shared class-definition lookup
 * of the resource-file base class. Its fallback text is the definition's plain name.
 */
package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescriptionFieldKind;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.ramona.reflection.ClassDefinition;

import java.util.function.Consumer;

class ClassDefinitionDescriptionProvider extends ResourceFilesModelLocalizerDescriptionProvider {

    private final ClassDefinition mDefinition;

    public ClassDefinitionDescriptionProvider(ClassDefinition definition, ResourceFilesModelLocalizer modelLocalizer) {
        super(modelLocalizer);
        mDefinition = definition;
    }

    /**
     * Returns the class definition's name exactly as it stands, for every field kind. The member,
     * enum value and model object providers instead convert their names with
     * underscoreNameToHumanFriendlyName.
     */
    @Override
    protected String getMissingLocalizedText(DescriptionFieldKind kind) {
        return mDefinition.getName();
    }

    /**
     * The kind is not used here. The whole key walk goes to the inherited class-definition lookup.
     */
    @Override
    protected void visitKeys(StringBuilder keyBuilder, DescriptionFieldKind kind, Consumer<LocalizationProvider> visitor) {
        lookupClassDefinition(mDefinition, keyBuilder, visitor);
    }
}
