/*
 * Describes a model object in up to two lookup steps. If the object hangs off a one-to-one
 * relationship, that member is looked up first, and then the object's class definition is looked
 * up in every case.
 */
package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescriptionFieldKind;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Relationship;

import java.util.function.Consumer;

class ModelObjectDescriptionProvider extends ResourceFilesModelLocalizerDescriptionProvider {

    private final ModelObject mModelObject;

    public ModelObjectDescriptionProvider(ModelObject object, ResourceFilesModelLocalizer modelLocalizer) {
        super(modelLocalizer);
        mModelObject = object;
    }

    @Override
    protected String getMissingLocalizedText(DescriptionFieldKind kind) {
        // The fallback is the object's class definition name, converted with
        // underscoreNameToHumanFriendlyName, not a name taken from its relationship.
        return StringUtilities.underscoreNameToHumanFriendlyName(mModelObject.getDefinition().getName());
    }

    @Override
    protected void visitKeys(StringBuilder keyBuilder, DescriptionFieldKind kind, Consumer<LocalizationProvider> visitor) {
        final Relationship parentRelationship = mModelObject.getParentRelationship();
        // instanceof is false for a null relationship and for every other relationship type. In
        // those cases only the class-definition lookup runs.
        if (parentRelationship instanceof OneToOneRelationship) {
            lookupMember(parentRelationship, keyBuilder, visitor);
        }
        // This runs after the relationship lookup, with the same builder and visitor.
        lookupClassDefinition(mModelObject.getDefinition(), keyBuilder, visitor);
    }
}
