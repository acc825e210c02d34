/*
 * Describes a member definition on its own, when no live member object is at hand. It pairs the
 * definition with the class definition that owns it and hands both to the inherited member lookup.
 */
package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescriptionFieldKind;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.function.Consumer;

class MemberDefinitionDescriptionProvider extends ResourceFilesModelLocalizerDescriptionProvider {

    private final MemberDefinition mMemberDefinition;

    public MemberDefinitionDescriptionProvider(MemberDefinition memberDefinition, ResourceFilesModelLocalizer modelLocalizer) {
        super(modelLocalizer);
        mMemberDefinition = memberDefinition;
    }

    /**
     * The member definition's name is converted with underscoreNameToHumanFriendlyName, and the
     * same text is given for every field kind.
     */
    @Override
    protected String getMissingLocalizedText(DescriptionFieldKind kind) {
        return StringUtilities.underscoreNameToHumanFriendlyName(mMemberDefinition.getName());
    }

    @Override
    protected void visitKeys(StringBuilder keyBuilder, DescriptionFieldKind kind, Consumer<LocalizationProvider> visitor) {
        // The owning class comes from the definition itself, through getClassDefinition.
        lookupMember(mMemberDefinition.getClassDefinition(), mMemberDefinition, keyBuilder, visitor);
    }
}
