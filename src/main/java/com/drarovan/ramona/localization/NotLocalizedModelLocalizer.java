/*
 * This is the localizer that ModelLocalizer starts with as its default. Each method returns a new
 * NotLocalizedDescriptionProvider built on a definition, so every description is the converted
 * definition name and no resource files are read.
 */
package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.Definition;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

class NotLocalizedModelLocalizer extends ModelLocalizer {

    @Override
    public DescriptionProvider getModelObjectDescriptionProvider(ModelObject object) {
        // The object's definition is used, so all objects of one class get the same text. Nothing
        // is cached; each call creates a new provider.
        return getDescribableForDefinition(object.getDefinition());
    }

    @Override
    public DescriptionProvider getMemberDescriptionProvider(Member member) {
        // Only the member's definition is kept. The parent object that MemberDescriptionProvider
        // uses plays no part here.
        return getDescribableForDefinition(member.getDefinition());
    }

    @Override
    public DescriptionProvider getEnumDefinitionDescriptionProvider(EnumDefinition<? extends EnumValue> definition) {
        return getDescribableForDefinition(definition);
    }

    @Override
    public DescriptionProvider getEnumValueDefinitionDescriptionProvider(EnumValueDefinition<? extends EnumValue> definition) {
        return getDescribableForDefinition(definition);
    }

    @Override
    public DescriptionProvider getClassDefinitionDescriptionProvider(ClassDefinition<? extends IModelObject> definition) {
        return getDescribableForDefinition(definition);
    }

    @Override
    public DescriptionProvider getMemberDefinitionDescriptionProvider(MemberDefinition definition) {
        return getDescribableForDefinition(definition);
    }

    /**
     * This is the only place providers are made; each of the six public methods reaches it with
     * some definition.
     */
    private DescriptionProvider getDescribableForDefinition(Definition definition) {
        return new NotLocalizedDescriptionProvider(definition);
    }
}
