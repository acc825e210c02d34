/*
 * Describes the absolute color style editor to the reflective model layer. It gives the names and
 * numeric ids, the parent widget class, how instances are allocated or created, and the single
 * color_style relationship it adds. Generic code reaches the editor's one-to-one relationships
 * through the switch methods below. These route known ids to the editor's own members and pass
 * other ids to the parent class. CLASS_DEFINITION is what every editor's getDefinition returns, so
 * the relationship definition built here also sets the ownership that doSetColorStyle checks.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;

import java.util.List;

public class AbsoluteColorStyleEditorClass<T extends AbsoluteColorStyleEditor> extends CellWidgetClass<T> {
    
    
    
    public static final String CLASS_NAME = "absolute_color_style_editor";
    public static final String FULL_CLASS_NAME = "widget_theme_editor.absolute_color_style_editor";
    public static final int CLASS_ID = 2380;
    /**
     * The single definition instance for these editors, and the owning class passed in when the
     * color style relationship definition is built.
     */
    public static final AbsoluteColorStyleEditorClass<AbsoluteColorStyleEditor> CLASS_DEFINITION = new AbsoluteColorStyleEditorClass<>();
    public static final String COLOR_STYLE_RELATIONSHIP_NAME = "color_style";
    public static final int COLOR_STYLE_RELATIONSHIP_ID = 8458;
    
    private AbsoluteColorStyleEditorClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected AbsoluteColorStyleEditorClass(String className, int classId) {
        super(className, classId);
    }
    
    @Override
    public void initParentClass() {
        // The reflective hierarchy links to CellWidgetClass, matching the Java superclass
        // CellWidget.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> definitions) {
        super.doAddMembers(definitions);
        // Inherited members are collected first, then color_style is appended after them.
        addMember(getColorStyleRelationshipDefinition(), definitions);
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
        
    }
    
    @Override
    public Class<? extends AbsoluteColorStyleEditor> getJavaClass() {
        return AbsoluteColorStyleEditor.class;
    }
    
    @Override
    protected AbsoluteColorStyleEditor allocate() {
        // allocate returns a bare instance without running init or afterConstruction, while
        // newInstance goes through create and returns a fully built editor.
        return new AbsoluteColorStyleEditor();
    }
    
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }
    
    @Override
    public AbsoluteColorStyleEditor newInstance() {
        return AbsoluteColorStyleEditor.create();
    }
    
    public OneToOneRelationshipDefinition<? extends ColorStyle> getColorStyleRelationshipDefinition() {
        // The definition is built on first call and kept in a static field, so every later call
        // returns the same object. Its SHARED ownership keeps doSetColorStyle from re-parenting
        // the style.
        if (COLOR_STYLE_DEFINITION == null) {
            COLOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(COLOR_STYLE_RELATIONSHIP_NAME, COLOR_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, COLOR_STYLE_RELATIONSHIP_NAME, true, 387);
        }
        
        assert(WidgetThemeEditorModule.check(COLOR_STYLE_DEFINITION != null));
        return COLOR_STYLE_DEFINITION;
    }
    
    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert(WidgetThemeEditorModule.check(object != null));
        assert(WidgetThemeEditorModule.check(relationshipId != 0));
        
        switch (relationshipId) {
            case COLOR_STYLE_RELATIONSHIP_ID:
                // The field is written directly, so no hooks, listener events or parent changes
                // happen, unlike doSetOneToOneRelationshipValue, which runs doSetColorStyle.
                object.mColorStyle = (ColorStyle)value;
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value); 
        }
    }
    
    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert(WidgetThemeEditorModule.check(object != null));
        assert(WidgetThemeEditorModule.check(relationshipId != 0));
        
        // Parent widget, background color and child widget ids are answered here from the editor's
        // own getters; any other id goes to the parent class.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return object.getChildWidget();
            case COLOR_STYLE_RELATIONSHIP_ID:
                return object.getColorStyle();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
    
    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert(WidgetThemeEditorModule.check(object != null));
        assert(WidgetThemeEditorModule.check(relationshipId != 0));
        
        // Each known id is routed to its public setter, so the thread and type assertions and the
        // full change sequence apply. The casts rely on the caller passing a value of the matching
        // type.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.setParentWidget((Widget)value);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle)value);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.setChildWidget((Widget)value);
                return;
            case COLOR_STYLE_RELATIONSHIP_ID:
                object.setColorStyle((ColorStyle)value);
                return;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value); 
        }
    }
    
    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert(WidgetThemeEditorModule.check(object != null));
        assert(WidgetThemeEditorModule.check(relationshipId != 0));
        
        switch (relationshipId) {
            case COLOR_STYLE_RELATIONSHIP_ID:
                // Calls the change sequence directly, without setColorStyle's assertions.
                object.doSetColorStyle((ColorStyle)value);
                return;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value); 
        }
    }
    
    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert(WidgetThemeEditorModule.check(object != null));
        assert(WidgetThemeEditorModule.check(relationshipId != 0));
        
        // The raw casts widen the listener so it fits each relationship's typed add method.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.addParentWidgetListener((EventListener) listener);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.addChildWidgetListener((EventListener) listener);
                return;
            case COLOR_STYLE_RELATIONSHIP_ID:
                object.addColorStyleListener((EventListener) listener);
                return;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener); 
        }
    }
    
    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert(WidgetThemeEditorModule.check(object != null));
        assert(WidgetThemeEditorModule.check(relationshipId != 0));
        
        // Mirrors the add switch, so a listener is removed from the same list it was added to.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener) listener);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.removeChildWidgetListener((EventListener) listener);
                return;
            case COLOR_STYLE_RELATIONSHIP_ID:
                object.removeColorStyleListener((EventListener) listener);
                return;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener); 
        }
    }
    
    /**
     * Null until getColorStyleRelationshipDefinition first runs.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> COLOR_STYLE_DEFINITION = null;
    
}
