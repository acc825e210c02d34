/*
 * Describes push button styles collections to the reflection layer: their name and id, the parent
 * class `StylesClass`, the Java class to allocate, and a lazily built one-to-many "styles"
 * relationship to `PushButtonStyleClass`. `CLASS_DEFINITION` is the shared instance that
 * `PushButtonStylesBase.getDefinition` returns.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

public class PushButtonStylesClass<T extends PushButtonStyles> extends StylesClass<T> {
    public static final String CLASS_NAME = "push_button_styles";
    public static final String FULL_CLASS_NAME = "widget_theme.push_button_styles";
    public static final int CLASS_ID = 2212;
    public static final String STYLES_RELATIONSHIP_NAME = "styles";
    /**
     * (31 << 8) + 7 = 7936 + 7 = 7943.
     */
    public static final int STYLES_RELATIONSHIP_ID = (31 << 8) + 7;
    /**
     * Built through the private constructor, which passes `CLASS_NAME` and `CLASS_ID`; subclasses
     * use the protected constructor with their own name and id.
     */
    public static final PushButtonStylesClass<PushButtonStyles> CLASS_DEFINITION = new PushButtonStylesClass<>();
    /**
     * Null until the first call to `getStylesRelationshipDefinition`, then reused by every later
     * call.
     */
    private static OneToManyRelationshipDefinition<? extends PushButtonStyle> STYLES_DEFINITION = null;

    protected PushButtonStylesClass(String name, int id) {
        super(name, id);
    }

    private PushButtonStylesClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    @Override
    public void initParentClass() {
        setParentClass(StylesClass.CLASS_DEFINITION);
    }

    /**
     * Adds no members of its own; only the inherited ones.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends PushButtonStyles> getJavaClass() {
        return PushButtonStyles.class;
    }

    @Override
    protected PushButtonStyles allocate() {
        return new PushButtonStyles();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public OneToManyRelationshipDefinition<? extends PushButtonStyle> getStylesRelationshipDefinition() {
        // The definition refers to `CLASS_DEFINITION` and `PushButtonStyleClass.CLASS_DEFINITION`,
        // so it is built on demand rather than while these static fields are still being set up.
        if (STYLES_DEFINITION == null) {
            // Owner is this class and target is `PushButtonStyleClass`, with strong ownership;
            // this target is what makes the narrowing casts in `PushButtonStylesBase` hold.
            STYLES_DEFINITION = new OneToManyRelationshipDefinition<>(STYLES_RELATIONSHIP_NAME, STYLES_RELATIONSHIP_ID, CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "style", 0, null, 392);
        }
        // Wrapped in `assert`, so the check runs only when assertions are enabled.
        assert WidgetThemeModule.check(STYLES_DEFINITION != null);
        return STYLES_DEFINITION;
    }
}
