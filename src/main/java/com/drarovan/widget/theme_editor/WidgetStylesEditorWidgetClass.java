/*
 * Describes the widget styles editor to the model's reflection layer: its names and ids, its
 * parent class, its single added member and how to read and write that member on an instance. One
 * shared CLASS_DEFINITION serves the widget, and the module registers it. The module then calls
 * initParentClass, addMembers and addInvariants in that order. The theme is a one-to-one,
 * shared-ownership link from the widget to a WidgetTheme, read and written by id through the two
 * switch methods.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.widget.theme.WidgetThemeClass;

import java.util.List;

public class WidgetStylesEditorWidgetClass<T extends WidgetStylesEditorWidget> extends CellWidgetClass<T> {
    public final static String CLASS_NAME = "widget_styles_editor_widget";
    public final static String FULL_CLASS_NAME = "widget_theme_editor.widget_styles_editor_widget";
    public final static int CLASS_ID = 2385;

    public final static WidgetStylesEditorWidgetClass<WidgetStylesEditorWidget> CLASS_DEFINITION = new WidgetStylesEditorWidgetClass<WidgetStylesEditorWidget>();

    public final static String WIDGET_THEME_TO_EDIT_RELATIONSHIP_NAME = "widget_theme_to_edit";
    public final static int WIDGET_THEME_TO_EDIT_RELATIONSHIP_ID = 8467;

    /**
     * Created on the first call to getWidgetThemeToEditRelationshipDefinition and reused after
     * that; being static, one definition is shared by every instance of this class.
     */
    private static OneToOneRelationshipDefinition<? extends WidgetTheme> WIDGET_THEME_TO_EDIT_DEFINITION = null;

    /**
     * Only CLASS_DEFINITION uses this constructor; subclasses pass their own name and id to the
     * protected one.
     */
    private WidgetStylesEditorWidgetClass() {
        this(CLASS_NAME, CLASS_ID);
    }

    protected WidgetStylesEditorWidgetClass(String name, int id) {
        super(name, id);
    }

    @Override
    public void initParentClass() {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);

        // Superclass members are added first, then the theme relationship.
        addMember(getWidgetThemeToEditRelationshipDefinition(), members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends WidgetStylesEditorWidget> getJavaClass() {
        return WidgetStylesEditorWidget.class;
    }

    @Override
    protected WidgetStylesEditorWidget allocate() {
        return new WidgetStylesEditorWidget();
    }

    public OneToOneRelationshipDefinition<? extends WidgetTheme> getWidgetThemeToEditRelationshipDefinition() {
        if (WIDGET_THEME_TO_EDIT_DEFINITION == null) {
            // Ownership is SHARED, so this link is not among the STRONG one-to-one links that
            // WidgetStylesTreeModel follows when collecting styles.
            WIDGET_THEME_TO_EDIT_DEFINITION = new OneToOneRelationshipDefinition<WidgetTheme>(WIDGET_THEME_TO_EDIT_RELATIONSHIP_NAME, WIDGET_THEME_TO_EDIT_RELATIONSHIP_ID, CLASS_DEFINITION, WidgetThemeClass.CLASS_DEFINITION, Ownership.SHARED, "widget_theme_to_edit", false, 257);
        }

        assert WidgetThemeEditorModule.check(WIDGET_THEME_TO_EDIT_DEFINITION != null);
        return WIDGET_THEME_TO_EDIT_DEFINITION;
    }

    @Override
    protected void initOneToOneRelationshipValue(T target, int relationshipId, ModelObject value) {
        assert WidgetThemeEditorModule.check(target != null);
        assert WidgetThemeEditorModule.check(relationshipId != 0);

        switch (relationshipId) {
            case WIDGET_THEME_TO_EDIT_RELATIONSHIP_ID:
                // Assigns the field directly, so connectToWidgetThemeToEdit is not called at this
                // point.
                target.mWidgetThemeToEdit = (WidgetTheme) value;
                break;
            default:
                super.initOneToOneRelationshipValue(target, relationshipId, value);
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T target, int relationshipId) {
        assert WidgetThemeEditorModule.check(target != null);
        assert WidgetThemeEditorModule.check(relationshipId != 0);

        switch (relationshipId) {
            case WIDGET_THEME_TO_EDIT_RELATIONSHIP_ID:
                return target.getWidgetThemeToEdit();
            // The child, parent and background-color ids are answered here directly; any other id
            // falls through to the superclass.
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return target.getChildWidget();
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return target.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return target.getBackgroundColor();
            default:
                return super.getOneToOneRelationshipValue(target, relationshipId);
        }
    }
}
