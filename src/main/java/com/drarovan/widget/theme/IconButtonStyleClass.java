/*
 * Describes the icon button style class to the reflection layer through the CLASS_DEFINITION
 * singleton, with ButtonStyleClass as parent. It adds no members or invariants of its own, so
 * doAddMembers and addInvariants only defer to the parent.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class IconButtonStyleClass<T extends IconButtonStyle> extends ButtonStyleClass<T> {
    
    
    
    
    public static final String CLASS_NAME           = "icon_button_style"; //$NON-NLS-1$
    public static final String FULL_CLASS_NAME      
        = "widget_theme.icon_button_style"; //$NON-NLS-1$
    public static final int CLASS_ID                = 2205;
    
    public static final IconButtonStyleClass<IconButtonStyle> CLASS_DEFINITION
        = new IconButtonStyleClass<IconButtonStyle>();
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    private IconButtonStyleClass() { super(CLASS_NAME, CLASS_ID); }
    
    protected IconButtonStyleClass(String name, int classId) {
        super(name, classId);
    }
    
    public void initParentClass() {
        setParentClass(ButtonStyleClass.CLASS_DEFINITION);
    }
    
    protected void doAddMembers(List<MemberDefinition> result) {
        super.doAddMembers(result);
    }
    
    public void addInvariants() {
        super.addInvariants();
    }
    
    public Class<? extends IconButtonStyle> getJavaClass() { return IconButtonStyle.class; }
    
    /**
     * Returns an uninitialised instance: unlike IconButtonStyle.create, it does not call
     * initIconButtonStyle or afterConstruction.
     */
    protected IconButtonStyle allocate() { return new IconButtonStyle(); }
}
