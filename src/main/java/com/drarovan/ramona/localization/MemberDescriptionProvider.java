/*
 * Describes a live member by its definition. The class used for the lookup comes from the member's
 * parent object, not from the definition.
 */
package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescriptionFieldKind;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.ramona.core.Member;

import java.util.function.Consumer;

class MemberDescriptionProvider extends ResourceFilesModelLocalizerDescriptionProvider {

    private final Member mMember;

    public MemberDescriptionProvider(Member member, ResourceFilesModelLocalizer modelLocalizer) {
        super(modelLocalizer);
        mMember = member;
    }

    /**
     * The text is the member definition's name, converted with underscoreNameToHumanFriendlyName.
     */
    @Override
    protected String getMissingLocalizedText(DescriptionFieldKind kind) {
        return StringUtilities.underscoreNameToHumanFriendlyName(mMember.getDefinition().getName());
    }

    @Override
    protected void visitKeys(StringBuilder keyBuilder, DescriptionFieldKind kind, Consumer<LocalizationProvider> visitor) {
        // Takes the class from the parent object's definition, so the lookup follows the class the
        // member is actually attached to.
        lookupMember(mMember.getParent().getDefinition(), mMember.getDefinition(), keyBuilder, visitor);
    }
}
