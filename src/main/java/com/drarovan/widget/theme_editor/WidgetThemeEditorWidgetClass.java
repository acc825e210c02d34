/*
 * Describes the widget theme editor widget to the model's reflection layer: its name and id, its
 * parent class, how to allocate an instance, and its one own member, the widget_theme_to_edit
 * relationship. Generic code reads and writes that relationship by id through
 * initOneToOneRelationshipValue and getOneToOneRelationshipValue. Both dispatch on the id and pass
 * unknown ids to the superclass. CLASS_DEFINITION is the instance returned by the widget's
 * getDefinition.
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

public class WidgetThemeEditorWidgetClass<T extends WidgetThemeEditorWidget> extends CellWidgetClass<T>
{

    public static final String CLASS_NAME = "widget_theme_editor_widget";
    public static final String FULL_CLASS_NAME = "widget_theme_editor.widget_theme_editor_widget";
    public static final int CLASS_ID = 2382;

    public static final WidgetThemeEditorWidgetClass<WidgetThemeEditorWidget> CLASS_DEFINITION = new WidgetThemeEditorWidgetClass<>();


    /**
     * Private so that CLASS_DEFINITION is the only instance of this exact class. The protected
     * constructor lets subclasses supply their own name and id.
     */
    private WidgetThemeEditorWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected WidgetThemeEditorWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        super.doAddMembers(members);
        // Adds the relationship after the superclass members, so inherited members come first in
        // the list.
        addMember(getWidgetThemeToEditRelationshipDefinition(), members);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends WidgetThemeEditorWidget> getJavaClass()
    {
        return WidgetThemeEditorWidget.class;
    }

    @Override
    protected WidgetThemeEditorWidget allocate()
    {
        return new WidgetThemeEditorWidget();
    }

    public static final String WIDGET_THEME_TO_EDIT_RELATIONSHIP_NAME = "widget_theme_to_edit";
    public static final int WIDGET_THEME_TO_EDIT_RELATIONSHIP_ID = 8460;

    private static OneToOneRelationshipDefinition<? extends WidgetTheme> WIDGET_THEME_TO_EDIT_DEFINITION = null;
    /**
     * Created on the first call and kept in a static field, so every caller shares one definition.
     * It links this class to the WidgetTheme class with shared ownership.
     */
    public OneToOneRelationshipDefinition<? extends WidgetTheme> getWidgetThemeToEditRelationshipDefinition()
    {
        if (WIDGET_THEME_TO_EDIT_DEFINITION == null)
            WIDGET_THEME_TO_EDIT_DEFINITION = new OneToOneRelationshipDefinition<>(
                    WIDGET_THEME_TO_EDIT_RELATIONSHIP_NAME,
                    WIDGET_THEME_TO_EDIT_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    WidgetThemeClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "widget_theme_to_edit",
                    false,
                    257);

        assert(WidgetThemeEditorModule.check(WIDGET_THEME_TO_EDIT_DEFINITION != null));
        return WIDGET_THEME_TO_EDIT_DEFINITION;
    }

    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject newValue)
    {
        assert(WidgetThemeEditorModule.check(object != null));
        assert(WidgetThemeEditorModule.check(relationshipId != 0));
        switch(relationshipId)
        {
            case WIDGET_THEME_TO_EDIT_RELATIONSHIP_ID:
                // Writes the field directly, so the widget's connect hook does not run for a value
                // set this way.
                object.mWidgetThemeToEdit = (WidgetTheme) newValue;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, newValue);
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
    {
        assert(WidgetThemeEditorModule.check(object != null));
        assert(WidgetThemeEditorModule.check(relationshipId != 0));
        switch(relationshipId)
        {
            case WIDGET_THEME_TO_EDIT_RELATIONSHIP_ID:
                return object.getWidgetThemeToEdit();
            // These ids are inherited from the superclass. They are answered here through the
            // widget's getters instead of being passed on.
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return object.getChildWidget();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

}
