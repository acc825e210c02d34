/*
 * Reflection metadata for push toggle button styles: the parent `ToggleButtonStyleClass`, the Java
 * class, allocation, and two one-to-one relationships for the selected and unselected states. Both
 * relationships are built lazily and cached in static fields. They narrow the inherited state
 * relationships to `PushButtonStyleClass`.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class PushToggleButtonStyleClass<T extends PushToggleButtonStyle> extends ToggleButtonStyleClass<T> {
    public static final String CLASS_NAME = "push_toggle_button_style";
    public static final String FULL_CLASS_NAME = "widget_theme.push_toggle_button_style";
    public static final int CLASS_ID = 2183;
    /**
     * Declared before the two cached definition fields, so their `null` initializers run after
     * this instance is built.
     */
    public static final PushToggleButtonStyleClass<PushToggleButtonStyle> CLASS_DEFINITION = new PushToggleButtonStyleClass<>();
    public static final String SELECTED_STATE_RELATIONSHIP_NAME = "selected_state";
    /**
     * Consecutive ids: 8021 for the selected state and 8022 for the unselected state.
     */
    public static final int SELECTED_STATE_RELATIONSHIP_ID = 8021;
    private static OneToOneRelationshipDefinition<? extends PushButtonStyle> SELECTED_STATE_DEFINITION = null;
    public static final String UNSELECTED_STATE_RELATIONSHIP_NAME = "unselected_state";
    public static final int UNSELECTED_STATE_RELATIONSHIP_ID = 8022;
    private static OneToOneRelationshipDefinition<? extends PushButtonStyle> UNSELECTED_STATE_DEFINITION = null;

    protected PushToggleButtonStyleClass(String name, int id) {
        super(name, id);
    }

    private PushToggleButtonStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    @Override
    public void initParentClass() {
        setParentClass(ToggleButtonStyleClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Contributes no extra members, and `addInvariants` below adds no extra invariants; both
        // defer to the toggle button class.
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends PushToggleButtonStyle> getJavaClass() {
        return PushToggleButtonStyle.class;
    }

    @Override
    protected PushToggleButtonStyle allocate() {
        return new PushToggleButtonStyle();
    }

    @Override
    public OneToOneRelationshipDefinition<? extends PushButtonStyle> getSelectedStateRelationshipDefinition() {
        // Created on first call and cached for all instances.
        if (SELECTED_STATE_DEFINITION == null) {
            // Owner is `CLASS_DEFINITION`, target is `PushButtonStyleClass`, with strong
            // ownership; the remaining arguments match the unselected-state definition except the
            // name.
            SELECTED_STATE_DEFINITION = new OneToOneRelationshipDefinition<>(SELECTED_STATE_RELATIONSHIP_NAME, SELECTED_STATE_RELATIONSHIP_ID, CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "selected_state", true, 394);
        }
        // Checked only when assertions are enabled.
        assert WidgetThemeModule.check(SELECTED_STATE_DEFINITION != null);
        return SELECTED_STATE_DEFINITION;
    }

    @Override
    public OneToOneRelationshipDefinition<? extends PushButtonStyle> getUnselectedStateRelationshipDefinition() {
        if (UNSELECTED_STATE_DEFINITION == null) {
            // Same shape as the selected-state definition.
            UNSELECTED_STATE_DEFINITION = new OneToOneRelationshipDefinition<>(UNSELECTED_STATE_RELATIONSHIP_NAME, UNSELECTED_STATE_RELATIONSHIP_ID, CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "unselected_state", true, 394);
        }
        // Same assertion-only check as in the selected-state getter.
        assert WidgetThemeModule.check(UNSELECTED_STATE_DEFINITION != null);
        return UNSELECTED_STATE_DEFINITION;
    }
}
