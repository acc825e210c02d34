/*
 * Describes the color style editor widget to the reflective model layer. Members come from
 * StyleEditorWidgetClass, but the style relationship definition is replaced by one whose target is
 * ColorStyleClass. CLASS_DEFINITION is what ColorStyleEditorWidgetBase.getDefinition returns, and
 * newInstance builds widgets through ColorStyleEditorWidget.create.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

public class ColorStyleEditorWidgetClass<T extends ColorStyleEditorWidget> extends StyleEditorWidgetClass<T> {
    
    
    
    public static final String CLASS_NAME = "color_style_editor_widget";
    public static final String FULL_CLASS_NAME = "widget_theme_editor.color_style_editor_widget";
    public static final int CLASS_ID = 2386;
    public static final ColorStyleEditorWidgetClass<ColorStyleEditorWidget> CLASS_DEFINITION = new ColorStyleEditorWidgetClass<>();
    public static final String STYLE_RELATIONSHIP_NAME = "style";
    public static final int STYLE_RELATIONSHIP_ID = 8459;
    
    private ColorStyleEditorWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected ColorStyleEditorWidgetClass(String className, int classId) {
        super(className, classId);
    }
    
    @Override
    public void initParentClass() {
        setParentClass(StyleEditorWidgetClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> definitions) {
        super.doAddMembers(definitions);
        
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
        
    }
    
    @Override
    public Class<? extends ColorStyleEditorWidget> getJavaClass() {
        return ColorStyleEditorWidget.class;
    }
    
    @Override
    protected ColorStyleEditorWidget allocate() {
        // allocate returns a bare widget with no child widgets, while newInstance returns one
        // built by create.
        return new ColorStyleEditorWidget();
    }
    
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }
    
    @Override
    public ColorStyleEditorWidget newInstance() {
        return ColorStyleEditorWidget.create();
    }
    
    @Override
    public OneToOneRelationshipDefinition<? extends ColorStyle> getStyleRelationshipDefinition() {
        // The definition is created on first call and cached in a static field. It keeps the
        // inherited relationship name style but narrows the target to ColorStyleClass, with SHARED
        // ownership.
        if (STYLE_DEFINITION == null) {
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, STYLE_RELATIONSHIP_NAME, true, 387);
        }
        
        assert(WidgetThemeEditorModule.check(STYLE_DEFINITION != null));
        return STYLE_DEFINITION;
    }
    
    /**
     * Null until getStyleRelationshipDefinition first runs.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> STYLE_DEFINITION = null;
    
}
