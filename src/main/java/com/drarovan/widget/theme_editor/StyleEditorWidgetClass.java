/*
 * Describes the model class of StyleEditorWidget to the reflection layer: it adds one shared
 * one-to-one "style" relationship to the members inherited from CellWidgetClass, and it translates
 * generic, id-based relationship calls into the widget's typed accessors. A single instance is
 * kept in CLASS_DEFINITION. The relationship definition is built lazily the first time
 * doAddMembers or any other caller asks for it. Each dispatcher switches on the relationship id
 * and hands every id it does not match to the superclass, so ids declared higher up the hierarchy
 * still resolve.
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
import com.drarovan.widget.theme.Style;
import com.drarovan.widget.theme.StyleClass;

import java.util.List;

public class StyleEditorWidgetClass<T extends StyleEditorWidget> extends CellWidgetClass<T> {
    public static final String CLASS_NAME = "style_editor_widget";
    public static final String FULL_CLASS_NAME = "widget_theme_editor.style_editor_widget";
    public static final int CLASS_ID = 2381;
    
    /**
     * The private no-argument constructor is only reached here, so this is the one instance for
     * the plain widget; subclasses use the protected constructor with their own name and id.
     */
    public static final StyleEditorWidgetClass<StyleEditorWidget> CLASS_DEFINITION = new StyleEditorWidgetClass<>();
    
    // relationship name
    public static final String STYLE_RELATIONSHIP_NAME = "style";
    // relationship id
    public static final int STYLE_RELATIONSHIP_ID = 8459;
    
    private static OneToOneRelationshipDefinition<? extends Style> STYLE_DEFINITION = null;
    
    /**
     * Binds this definition to the fixed CLASS_NAME and CLASS_ID pair.
     */
    private StyleEditorWidgetClass() {
        this(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass register itself under its own name and class id while inheriting all of the
     * style dispatching below.
     */
    protected StyleEditorWidgetClass(String pName, int pClassId) {
        super(pName, pClassId);
    }
    
    @Override
    public void initParentClass() {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> pClassMembers) {
        super.doAddMembers(pClassMembers);
        // Runs after super.doAddMembers, so the inherited CellWidget members are already in
        // pClassMembers when the style relationship is appended.
        addMember(getStyleRelationshipDefinition(), pClassMembers);
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends StyleEditorWidget> getJavaClass() {
        return StyleEditorWidget.class;
    }
    
    @Override
    protected StyleEditorWidget allocate() {
        return new StyleEditorWidget();
    }
    
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }
    
    @Override
    public StyleEditorWidget newInstance() {
        return StyleEditorWidget.create();
    }
    
    public OneToOneRelationshipDefinition<? extends Style> getStyleRelationshipDefinition() {
        // Lazy creation means the definition, which refers back to CLASS_DEFINITION and
        // StyleClass.CLASS_DEFINITION, is only built once both exist. Later calls return the same
        // object.
        if (STYLE_DEFINITION == null) {
            // Ownership.SHARED marks the target Style as shared rather than owned by the editor
            // widget.
            STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, StyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 387);
        }
        assert WidgetThemeEditorModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }
    
    @Override
    protected void initOneToOneRelationshipValue(T pObject, int pRelationshipId, ModelObject pValue) {
        assert WidgetThemeEditorModule.check(pObject != null);
        assert WidgetThemeEditorModule.check(pRelationshipId != 0);
        // Case labels must be compile-time constants, which is why the relationship ids are static
        // final ints.
        switch (pRelationshipId) {
            case STYLE_RELATIONSHIP_ID:
                // Assigns the field directly instead of calling setStyle, so initialisation
                // bypasses the setter path used by setOneToOneRelationshipValue. A value that is
                // not a Style fails the cast, while null passes through.
                pObject.mStyle = (Style) pValue;
                break;
            default:
                super.initOneToOneRelationshipValue(pObject, pRelationshipId, pValue);
                break;
        }
    }
    
    @Override
    public ModelObject getOneToOneRelationshipValue(T pObject, int pRelationshipId) {
        assert WidgetThemeEditorModule.check(pObject != null);
        assert WidgetThemeEditorModule.check(pRelationshipId != 0);
        // Unlike the init and doSet dispatchers, the getters, setters and listener methods also
        // match the three inherited relationship ids themselves and only fall back to super for
        // any other id.
        switch (pRelationshipId) {
            // Inherited relationships are matched here too.
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return pObject.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return pObject.getBackgroundColor();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return pObject.getChildWidget();
            case STYLE_RELATIONSHIP_ID:
                return pObject.getStyle();
            default:
                return super.getOneToOneRelationshipValue(pObject, pRelationshipId);
        }
    }
    
    @Override
    public void setOneToOneRelationshipValue(T pObject, int pRelationshipId, ModelObject pValue) {
        assert WidgetThemeEditorModule.check(pObject != null);
        assert WidgetThemeEditorModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // The casts throw ClassCastException when the value does not match the
                // relationship's target type; a null value is passed on unchanged.
                pObject.setParentWidget((Widget) pValue);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                pObject.setBackgroundColor((ColorStyle) pValue);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                pObject.setChildWidget((Widget) pValue);
                return;
            case STYLE_RELATIONSHIP_ID:
                pObject.setStyle((Style) pValue);
                return;
            default:
                super.setOneToOneRelationshipValue(pObject, pRelationshipId, pValue);
                return;
        }
    }
    
    @Override
    public void doSetOneToOneRelationshipValue(T pObject, int pRelationshipId, ModelObject pValue) {
        assert WidgetThemeEditorModule.check(pObject != null);
        assert WidgetThemeEditorModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case STYLE_RELATIONSHIP_ID:
                // Routes to doSetStyle rather than setStyle; every other id, including the
                // inherited ones, is delegated to the superclass.
                pObject.doSetStyle((Style) pValue);
                return;
            default:
                super.doSetOneToOneRelationshipValue(pObject, pRelationshipId, pValue);
                return;
        }
    }
    
    @Override
    protected void addOneToOneRelationshipListener(T pObject, int pRelationshipId, EventListener<? super ValueChangedEvent<ModelObject>> pListener) {
        assert WidgetThemeEditorModule.check(pObject != null);
        assert WidgetThemeEditorModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // The raw EventListener cast lets the wildcard-typed generic listener be handed to
                // the widget's typed add methods without a compile error.
                pObject.addParentWidgetListener((EventListener) pListener);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                pObject.addBackgroundColorListener((EventListener) pListener);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                pObject.addChildWidgetListener((EventListener) pListener);
                return;
            case STYLE_RELATIONSHIP_ID:
                pObject.addStyleListener((EventListener) pListener);
                return;
            default:
                super.addOneToOneRelationshipListener(pObject, pRelationshipId, pListener);
                return;
        }
    }
    
    @Override
    protected void removeOneToOneRelationshipListener(T pObject, int pRelationshipId, EventListener<? super ValueChangedEvent<ModelObject>> pListener) {
        assert WidgetThemeEditorModule.check(pObject != null);
        assert WidgetThemeEditorModule.check(pRelationshipId != 0);
        switch (pRelationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                // Removal mirrors addOneToOneRelationshipListener id for id, so a listener is
                // detached from the same relationship it was attached to.
                pObject.removeParentWidgetListener((EventListener) pListener);
                return;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                pObject.removeBackgroundColorListener((EventListener) pListener);
                return;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                pObject.removeChildWidgetListener((EventListener) pListener);
                return;
            case STYLE_RELATIONSHIP_ID:
                pObject.removeStyleListener((EventListener) pListener);
                return;
            default:
                super.removeOneToOneRelationshipListener(pObject, pRelationshipId, pListener);
                return;
        }
    }
}
