/*
 * Describes the icon toggle button style class to the reflection layer, with
 * ToggleButtonStyleClass as parent and CLASS_DEFINITION as its shared descriptor. It also provides
 * lazily built definitions for the selected and unselected state relationships, each a STRONG
 * one-to-one link to an IconButtonStyle. doAddMembers and addInvariants add nothing beyond the
 * parent's.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class IconToggleButtonStyleClass<T extends IconToggleButtonStyle> extends ToggleButtonStyleClass<T> {
    
    
    
    
    public static final String CLASS_NAME           = "icon_toggle_button_style"; //$NON-NLS-1$
    public static final String FULL_CLASS_NAME      
        = "widget_theme.icon_toggle_button_style"; //$NON-NLS-1$
    public static final int CLASS_ID                = 2226;
    
    /**
     * Created during class initialisation ahead of the definition fields, whose null initialisers
     * run afterwards. Those definitions are therefore only built by the getters, once class
     * initialisation is over.
     */
    public static final IconToggleButtonStyleClass<IconToggleButtonStyle> CLASS_DEFINITION
        = new IconToggleButtonStyleClass<IconToggleButtonStyle>();
    
    
    
    
    public static final String SELECTED_STATE_RELATIONSHIP_NAME
        = "selected_state"; //$NON-NLS-1$
    public static final int SELECTED_STATE_RELATIONSHIP_ID        = 8021;
        
    /**
     * Null until getSelectedStateRelationshipDefinition first runs; after that the same object is
     * reused.
     */
    private static OneToOneRelationshipDefinition<? extends IconButtonStyle>
        SELECTED_STATE_DEFINITION
        = null;
    
    
    
    
    public static final String UNSELECTED_STATE_RELATIONSHIP_NAME
        = "unselected_state"; //$NON-NLS-1$
    public static final int UNSELECTED_STATE_RELATIONSHIP_ID        = 8022;
        
    private static OneToOneRelationshipDefinition<? extends IconButtonStyle>
        UNSELECTED_STATE_DEFINITION
        = null;
    
    
    
    
    /**
     * Private, so within this class only CLASS_DEFINITION is built with the no-argument form.
     */
    private IconToggleButtonStyleClass() { super(CLASS_NAME, CLASS_ID); }
    
    protected IconToggleButtonStyleClass(String name, int classId) {
        super(name, classId);
    }
    
    public void initParentClass() {
        setParentClass(ToggleButtonStyleClass.CLASS_DEFINITION);
    }
    
    protected void doAddMembers(List<MemberDefinition> result) {
        super.doAddMembers(result);
        
    }
    
    public void addInvariants() {
        super.addInvariants();
        
    }
    
    public Class<? extends IconToggleButtonStyle> getJavaClass() { return IconToggleButtonStyle.class; }
    
    /**
     * Returns an instance from the protected constructor without calling initIconToggleButtonStyle
     * or afterConstruction.
     */
    protected IconToggleButtonStyle allocate() { return new IconToggleButtonStyle(); }
    
    /**
     * Builds the definition on the first call and caches it. The target is IconButtonStyleClass,
     * matching the IconButtonStyle type that the state factories produce and that
     * IconToggleButtonStyleBase's getters cast to.
     */
    public OneToOneRelationshipDefinition<? extends IconButtonStyle> 
        getSelectedStateRelationshipDefinition() {
        if (SELECTED_STATE_DEFINITION == null)
            SELECTED_STATE_DEFINITION = new OneToOneRelationshipDefinition<>(SELECTED_STATE_RELATIONSHIP_NAME, 
                               SELECTED_STATE_RELATIONSHIP_ID, 
                               CLASS_DEFINITION, 
                               IconButtonStyleClass.CLASS_DEFINITION, 
                               Ownership.STRONG, 
                               "selected_state", 
                               true,
                               394);
        
        assert WidgetThemeModule.check(SELECTED_STATE_DEFINITION != null);
        return SELECTED_STATE_DEFINITION;
    }
    
    /**
     * Same lazy pattern as the selected state; only the name, the id and the string passed to the
     * definition differ.
     */
    public OneToOneRelationshipDefinition<? extends IconButtonStyle> 
        getUnselectedStateRelationshipDefinition() {
        if (UNSELECTED_STATE_DEFINITION == null)
            UNSELECTED_STATE_DEFINITION = new OneToOneRelationshipDefinition<>(UNSELECTED_STATE_RELATIONSHIP_NAME, 
                               UNSELECTED_STATE_RELATIONSHIP_ID, 
                               CLASS_DEFINITION, 
                               IconButtonStyleClass.CLASS_DEFINITION, 
                               Ownership.STRONG, 
                               "unselected_state", 
                               true,
                               394);
        
        assert WidgetThemeModule.check(UNSELECTED_STATE_DEFINITION != null);
        return UNSELECTED_STATE_DEFINITION;
    }
}
