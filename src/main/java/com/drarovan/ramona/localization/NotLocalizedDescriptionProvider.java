/*
 * Gives name-based text without consulting any localization resources. Every answer is the
 * definition's name, converted with underscoreNameToHumanFriendlyName.
 */
package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescriptionField;
import com.drarovan.base.descriptions.DescriptionFieldKind;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.ramona.reflection.Definition;

import java.util.function.Consumer;

class NotLocalizedDescriptionProvider extends DescriptionProvider {

    private final Definition mDefinition;

    public NotLocalizedDescriptionProvider(Definition definition) {
        mDefinition = definition;
    }

    @Override
    protected String getMissingLocalizedText(DescriptionFieldKind kind) {
        return StringUtilities.underscoreNameToHumanFriendlyName(mDefinition.getName());
    }

    /**
     * Ignores the key, the field and the hint, and returns the same converted name as
     * getMissingLocalizedText.
     */
    @Override
    protected String lookup(StringBuilder keyBuilder, DescriptionField field, String whereHint) {
        return StringUtilities.underscoreNameToHumanFriendlyName(mDefinition.getName());
    }

    /**
     * The visitor is never called, so no localization provider is ever handed out for keys.
     */
    @Override
    protected void visitKeys(StringBuilder keyBuilder, DescriptionFieldKind kind, Consumer<LocalizationProvider> visitor) {
        // nothing to do
    }
}
