/*
 * Reflection metadata for PopupChooserStyles. It holds the class name and id constants and a
 * single CLASS_DEFINITION instance whose parent is StylesClass. It adds no members or invariants
 * of its own. The one-to-many "styles" relationship to PopupChooserStyle, with strong ownership,
 * is built on first request and reused after that.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

public class PopupChooserStylesClass<T extends PopupChooserStyles> extends StylesClass<T> {
    protected PopupChooserStylesClass(String className, int classId) {
        super(className, classId);
    }

    private PopupChooserStylesClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    public static final String CLASS_NAME = "popup_chooser_styles";
    public static final String FULL_CLASS_NAME = "widget_theme.popup_chooser_styles";
    public static final int CLASS_ID = 2210;

    /**
     * The raw private constructor passes CLASS_NAME and CLASS_ID. These are compile-time
     * constants, so they already hold their values when this static field is initialized.
     */
    public static final PopupChooserStylesClass<PopupChooserStyles> CLASS_DEFINITION = new PopupChooserStylesClass();

    public void initParentClass() {
        setParentClass(StylesClass.CLASS_DEFINITION);
    }

    protected void doAddMembers(java.util.List<com.drarovan.ramona.reflection.MemberDefinition> members) {
        super.doAddMembers(members);
    }

    public void addInvariants() {
        super.addInvariants();

    }

    public Class<? extends PopupChooserStyles> getJavaClass() {
        return PopupChooserStyles.class;
    }
    @SuppressWarnings("unchecked")
    protected T allocate() {
        // Returns a bare instance through the protected constructor, skipping create, so no init,
        // afterConstruction or invariant check runs and the collection holds no styles.
        return (T) new PopupChooserStyles();
    }
    

    public boolean isAbstract() {
        return false;
    }

    /////////////////////////////////////////////////////////////////////////
    // Relationship definitions
    /////////////////////////////////////////////////////////////////////////
    // Relationship definitions for "styles" 
    public static final String STYLES_RELATIONSHIP_NAME = "styles";
 	public static final int STYLES_RELATIONSHIP_ID = 7943;

    /**
     * Static, so a single definition is shared by every PopupChooserStylesClass instance,
     * including subclass definitions.
     */
    private static OneToManyRelationshipDefinition<? extends PopupChooserStyle> STYLES_DEFINITION = null;

    @SuppressWarnings("unchecked")
    public OneToManyRelationshipDefinition<? extends PopupChooserStyle> getStylesRelationshipDefinition() {
        // The first call builds the definition and later calls return the same object.
        if (STYLES_DEFINITION == null) {
            // Ownership.STRONG is passed as the relationship's ownership.
            STYLES_DEFINITION = new OneToManyRelationshipDefinition(STYLES_RELATIONSHIP_NAME, STYLES_RELATIONSHIP_ID, CLASS_DEFINITION, PopupChooserStyleClass.CLASS_DEFINITION, Ownership.STRONG, "style", 0, null, 392);
        }

        assert WidgetThemeModule.check(STYLES_DEFINITION != null);
        return STYLES_DEFINITION;
    }

}
