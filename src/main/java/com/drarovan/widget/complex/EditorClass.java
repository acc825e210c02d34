/*
 * Supplies the reflective class metadata for editor widgets. It registers the class under a name
 * and numeric id, names the cell widget class as its parent, and adds two one-to-one
 * relationships, toolbar and content widget, to the member list. Each relationship definition is
 * built on first request and cached in a static field, so all users of this class and its
 * subclasses share it. The dispatch methods map a relationship id to the matching field, accessor,
 * setter or listener method of the editor object, and pass any other id to the superclass. The
 * class reports itself as abstract.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.toolbar.ToolbarWidget;
import com.drarovan.widget.toolbar.ToolbarWidgetClass;

import java.util.List;

/**
 * <h1>
 * editor
 * </h1>
 * 
 * Base class for widgets that display an editor.
 */
public class EditorClass <T extends Editor> extends CellWidgetClass<T> {
    public static final String CLASS_NAME = "editor";
    public static final String FULL_CLASS_NAME = "complex_widgets.editor";
    
    /**
     * The private constructor passes this id with CLASS_NAME to super; subclasses pass their own
     * name and id through the protected constructor instead.
     */
    public static final int CLASS_ID = 2320;

    /**
     * This is the shared instance for the Editor type, and both relationship definitions below
     * name it as their owning class.
     */
    public static final EditorClass<Editor> CLASS_DEFINITION = new EditorClass<Editor>();
    
    /**
     * The toolbar widget of this editor widget, and subclasses.
     */
    public static final String TOOLBAR_RELATIONSHIP_NAME = "toolbar";
    /**
     * The two relationship ids serve as case labels in the dispatchers below. Because they are
     * matched before super is asked, they must differ from every inherited relationship id, or the
     * inherited relationship would never be reached.
     */
    public static final int TOOLBAR_RELATIONSHIP_ID = 8314;
    /**
     * Stays null until getToolbarRelationshipDefinition first runs. Because the field is static,
     * one definition is shared by this class object and every subclass.
     */
    private static OneToOneRelationshipDefinition<? extends ToolbarWidget> TOOLBAR_DEFINITION = null;
    
    /**
     * The content widget of this editor widget, and subclasses.
     */
    public static final String CONTENT_WIDGET_RELATIONSHIP_NAME = "content_widget";
    public static final int CONTENT_WIDGET_RELATIONSHIP_ID = 8315;
    /**
     * Filled lazily by getContentWidgetRelationshipDefinition, the same way as the toolbar
     * definition.
     */
    private static OneToOneRelationshipDefinition<? extends Widget> CONTENT_WIDGET_DEFINITION = null;
    
    /**
     * Used only to build CLASS_DEFINITION.
     */
    private EditorClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected EditorClass(String className, int classId) { super(className, classId); }

    @Override
    public void initParentClass() {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Inherited members are collected first. Calling the two getters afterwards also forces
        // the lazily built definitions into existence.
        super.doAddMembers(members);
        addMember(getToolbarRelationshipDefinition(), members);
        addMember(getContentWidgetRelationshipDefinition(), members);
    }

    @Override
    public void addInvariants() {
        // This class adds no invariants beyond those of its parent.
        super.addInvariants();
    }
    
    @Override
    public Class<? extends Editor> getJavaClass() {
        // Returns Editor.class whatever T is bound to.
        return Editor.class;
    }
    
    
    @Override
    public boolean isAbstract() {
        return true;
    }
    
    /**
     * Get the relationship definition for the relationship <code>toolbar</code>.
     */
    public OneToOneRelationshipDefinition<? extends ToolbarWidget> getToolbarRelationshipDefinition() {
        if (TOOLBAR_DEFINITION == null) {
            // Links this class, as owner, to the toolbar widget class with shared ownership. It is
            // created once and reused by every later call.
            TOOLBAR_DEFINITION = new OneToOneRelationshipDefinition<ToolbarWidget>(TOOLBAR_RELATIONSHIP_NAME,
                TOOLBAR_RELATIONSHIP_ID, CLASS_DEFINITION, ToolbarWidgetClass.CLASS_DEFINITION, Ownership.SHARED,
                "toolbar", true, 394);

        }

        // The check runs only when Java assertions are enabled.
        assert ComplexWidgetsModule.check(TOOLBAR_DEFINITION != null);
        return TOOLBAR_DEFINITION;
    }
    
    /**
     * Get the relationship definition for the relationship <code>content_widget</code>.
     */
    public OneToOneRelationshipDefinition<? extends Widget> getContentWidgetRelationshipDefinition() {
        if (CONTENT_WIDGET_DEFINITION == null) {
            // The target is the general widget class, so the content can be any Widget, not only a
            // toolbar.
            CONTENT_WIDGET_DEFINITION = new OneToOneRelationshipDefinition<Widget>(CONTENT_WIDGET_RELATIONSHIP_NAME,
                CONTENT_WIDGET_RELATIONSHIP_ID, CLASS_DEFINITION, WidgetClass.CLASS_DEFINITION, Ownership.SHARED,
                "content_widget", true, 394);

        }

        assert ComplexWidgetsModule.check(CONTENT_WIDGET_DEFINITION != null);
        return CONTENT_WIDGET_DEFINITION;
    }
    
    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId) {
            case TOOLBAR_RELATIONSHIP_ID:
                object.mToolbar = (ToolbarWidget) value;
                break;   
            case CONTENT_WIDGET_RELATIONSHIP_ID:
                object.mContentWidget = (Widget) value;
                break;   
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        
        // Besides this class's two ids, the parent widget, background colour and child widget are
        // answered here through the object's own accessors before falling back to super. The set,
        // add-listener and remove-listener dispatchers list the same ids and must stay in step
        // with this one.
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();   
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();   
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return object.getChildWidget();   
            case TOOLBAR_RELATIONSHIP_ID:
                return object.getToolbar();   
            case CONTENT_WIDGET_RELATIONSHIP_ID:
                return object.getContentWidget();   
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }        
    }

    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.setParentWidget((Widget) value);
                break;   
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle) value);
                break;   
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.setChildWidget((Widget) value);
                break;   
            case TOOLBAR_RELATIONSHIP_ID:
                object.setToolbar((ToolbarWidget) value);
                break;   
            case CONTENT_WIDGET_RELATIONSHIP_ID:
                object.setContentWidget((Widget) value);
                break;   
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }        
    }

    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        
        // Unlike setOneToOneRelationshipValue, only the two relationships declared here are
        // handled. The parent widget, background colour and child widget go straight to super.
        switch (relationshipId) {
            case TOOLBAR_RELATIONSHIP_ID:
                object.doSetToolbar((ToolbarWidget) value);
                break;   
            case CONTENT_WIDGET_RELATIONSHIP_ID:
                object.doSetContentWidget((Widget) value);
                break;   
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }        
    }

    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
        
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.addParentWidgetListener((EventListener) listener);
                break;   
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener) listener);
                break;   
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.addChildWidgetListener((EventListener) listener);
                break;   
            case TOOLBAR_RELATIONSHIP_ID:
                object.addToolbarListener((EventListener) listener);
                break;   
            case CONTENT_WIDGET_RELATIONSHIP_ID:
                object.addContentWidgetListener((EventListener) listener);
                break;   
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert ComplexWidgetsModule.check(object != null);
        assert ComplexWidgetsModule.check(relationshipId != 0);
         
        switch (relationshipId) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener) listener);
                break;   
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener) listener);
                break;   
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.removeChildWidgetListener((EventListener) listener);
                break;   
            case TOOLBAR_RELATIONSHIP_ID:
                object.removeToolbarListener((EventListener) listener);
                break;   
            case CONTENT_WIDGET_RELATIONSHIP_ID:
                object.removeContentWidgetListener((EventListener) listener);
                break;   
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }
}
