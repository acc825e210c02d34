/*
 * Reflection metadata for push toggle button styles collections: name and id, parent
 * `StylesClass`, the concrete Java class, and a lazily cached one-to-many "styles" relationship
 * whose target is `PushToggleButtonStyleClass`. It mirrors `PushButtonStylesClass` with a
 * different element class.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

public class PushToggleButtonStylesClass<T extends PushToggleButtonStyles> extends StylesClass<T> {
    public static final String CLASS_NAME = "push_toggle_button_styles";
    public static final String FULL_CLASS_NAME = "widget_theme.push_toggle_button_styles";
    public static final int CLASS_ID = 2203;
    public static final PushToggleButtonStylesClass<PushToggleButtonStyles> CLASS_DEFINITION = new PushToggleButtonStylesClass<>();
    public static final String STYLES_RELATIONSHIP_NAME = "styles";
    /**
     * Equal to 31 << 8 plus 7.
     */
    public static final int STYLES_RELATIONSHIP_ID = 7943;
    /**
     * Holds the definition after the first getter call; the id above is 7943, the same as
     * `PushButtonStylesClass.STYLES_RELATIONSHIP_ID`.
     */
    private static OneToManyRelationshipDefinition<? extends PushToggleButtonStyle> STYLES_DEFINITION = null;

    protected PushToggleButtonStylesClass(String name, int id) {
        super(name, id);
    }

    private PushToggleButtonStylesClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    @Override
    public void initParentClass() {
        // The parent is the generic `StylesClass`, not `PushButtonStylesClass`, so this collection
        // is a sibling of the push button collection rather than a subtype.
        setParentClass(StylesClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends PushToggleButtonStyles> getJavaClass() {
        return PushToggleButtonStyles.class;
    }

    @Override
    protected PushToggleButtonStyles allocate() {
        return new PushToggleButtonStyles();
    }

    @Override
    public boolean isAbstract() {
        // Concrete, so `allocate` can create instances directly.
        return false;
    }

    @Override
    public OneToManyRelationshipDefinition<? extends PushToggleButtonStyle> getStylesRelationshipDefinition() {
        if (STYLES_DEFINITION == null) {
            // Same ownership and trailing arguments as the push button collection; only the
            // element class differs.
            STYLES_DEFINITION = new OneToManyRelationshipDefinition<>(STYLES_RELATIONSHIP_NAME, STYLES_RELATIONSHIP_ID, CLASS_DEFINITION, PushToggleButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "style", 0, null, 392);
        }
        // Active only when assertions are enabled.
        assert WidgetThemeModule.check(STYLES_DEFINITION != null);
        return STYLES_DEFINITION;
    }
}
