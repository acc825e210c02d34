/*
 * Describes the container type that holds checkbox styles to the reflective model layer. It keeps
 * the parent's member list unchanged and narrows only the styles relationship, overriding its
 * getter so that elements are defined against CheckboxStyleClass. That relationship definition is
 * created on first request and reused afterwards.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * T lets subclass definitions narrow the container type further, using the protected constructor
 * to register their own name and ID.
 */
public class CheckboxStylesClass<T extends CheckboxStyles>
        extends StylesClass<T> {

    public static final String CLASS_NAME = "checkbox_styles";
    public static final String FULL_CLASS_NAME = "widget_theme.checkbox_styles";

    public static final int CLASS_ID = 4281;

    public static final CheckboxStylesClass<CheckboxStyles> CLASS_DEFINITION = new CheckboxStylesClass<CheckboxStyles>();

    public static final String STYLES_RELATIONSHIP_NAME = "styles";
    public static final int STYLES_RELATIONSHIP_ID = 7943;
    private static OneToManyRelationshipDefinition<? extends CheckboxStyle> STYLES_DEFINITION = null;

    private CheckboxStylesClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected CheckboxStylesClass(final String className, final int classId) {
        super(className, classId);
    }

    /**
     * @see ClassDefinition#initParentClass()
     */
    @Override
    public void initParentClass() {
        // The parent set here matches the extends clause, so lookups the parent handles are
        // reached through this hierarchy.
        setParentClass(StylesClass.CLASS_DEFINITION);
    }

    /**
     * @see ClassDefinition#doAddMembers(List)
     */
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Adds nothing beyond the parent's members. This class changes the styles relationship by
        // overriding its getter instead.
        super.doAddMembers(members);
    }

    /**
     * @see ClassDefinition#addInvariants()
     */
    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * @see ClassDefinition#getJavaClass()
     */
    @Override
    public Class<? extends CheckboxStyles> getJavaClass() {
        return CheckboxStyles.class;
    }

    /**
     * @see ClassDefinition#allocate()
     */
    @Override
    protected CheckboxStyles allocate() {
        return new CheckboxStyles();
    }

    /**
     * @see ClassDefinition#isAbstract()
     */
    @Override
    public boolean isAbstract() {
        // Returning false marks the type as one that can be instantiated, in line with allocate,
        // which creates a CheckboxStyles.
        return false;
    }

    /**
     * Returns the definition for the <code>styles</code> relationship.
     */
    @Override
    public OneToManyRelationshipDefinition<? extends CheckboxStyle> getStylesRelationshipDefinition() {
        if (STYLES_DEFINITION == null) {
            // Uses STRONG ownership, unlike the SHARED text color link in CheckboxStyleClass, with
            // CheckboxStyleClass.CLASS_DEFINITION as the element type. The remaining arguments are
            // style, 0, null and 392.
            STYLES_DEFINITION = new OneToManyRelationshipDefinition<CheckboxStyle>(STYLES_RELATIONSHIP_NAME, STYLES_RELATIONSHIP_ID, CLASS_DEFINITION, CheckboxStyleClass.CLASS_DEFINITION, Ownership.STRONG, "style", 0, null, 392);
        }
        assert WidgetThemeModule.check(STYLES_DEFINITION != null);
        return STYLES_DEFINITION;
    }
}
