package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.EnumDefinition;
import com.drarovan.ramona.reflection.EnumValueDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

/**
 * The {@link ModelLocalizer} acts as a facade for the various types of
 * {@link DescriptionProvider description providers} that return localized
 * descriptions for model objects, members and their definitions. For each
 * type, there is a corresponding {@code getXXXDescriptionProvider} method.
 * 
 */
public abstract class ModelLocalizer {

    /**
     * Starts as a non-localizing instance, so descriptions derive from definition names until
     * setDefault replaces it.
     */
    private static ModelLocalizer DEFAULT = new NotLocalizedModelLocalizer();

    /**
     * @return The default instance; initially, the returned instance does not
     * use localization resources, and the description providers it returns
     * derive their texts from the corresponding definition's name
     * <p>
     * If localization <i>is</i> desired, the default instance can be
     * replaced via {@link #setDefault(ModelLocalizer)}
     */
    public static ModelLocalizer getDefault() {
        return DEFAULT;
    }

    /**
     * This method sets the default {@link ModelLocalizer} instance,
     * which is returned by {@link #getDefault()}
     * <p>
     * Once localization data has been loaded, use this method to set
     * the default instance to the appropriate model localizer instance
     * 
     * @param modelLocalizer The new value for {@link #getDefault()}; may
     * not be {@code null}
     * 
     * @throws AssertionError If {@code modelLocalizer == null}
     */
    public static void setDefault(ModelLocalizer modelLocalizer) {
        // Rejecting null keeps getDefault returning a usable instance that callers can use
        // directly.
        assert RamonaCoreJavaProject.nick(modelLocalizer != null);

        DEFAULT = modelLocalizer;
    }

    /**
     * Each getter returns a provider for one kind of model element. Implementations decide which
     * lookup keys are used and what fallback text is returned.
     */
    public abstract DescriptionProvider getModelObjectDescriptionProvider(ModelObject object);

    public abstract DescriptionProvider getMemberDescriptionProvider(Member member);

    public abstract DescriptionProvider getEnumDefinitionDescriptionProvider(EnumDefinition<? extends EnumValue> definition);

    public abstract DescriptionProvider getEnumValueDefinitionDescriptionProvider(
        EnumValueDefinition<? extends EnumValue> definition
    );

    public abstract DescriptionProvider getClassDefinitionDescriptionProvider(ClassDefinition<? extends IModelObject> definition);

    public abstract DescriptionProvider getMemberDefinitionDescriptionProvider(MemberDefinition definition);
}
