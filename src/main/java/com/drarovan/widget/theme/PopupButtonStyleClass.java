/*
 * Defines popup button styles for the reflection layer as a singleton under its own name and ID,
 * with PushButtonStyleClass as parent. It adds no members or invariants beyond the parent's, and
 * it reports and allocates PopupButtonStyle instances.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class PopupButtonStyleClass< T extends PopupButtonStyle > extends PushButtonStyleClass< T > {
    public final static String CLASS_NAME = "popup_button_style";
    public final static String FULL_CLASS_NAME = "widget_theme.popup_button_style";
    public final static int CLASS_ID = 2219;
    /**
     * Built during static initialisation through the private constructor. Subclass definitions use
     * the protected constructor with their own name and ID.
     */
    public final static PopupButtonStyleClass< PopupButtonStyle > CLASS_DEFINITION = new PopupButtonStyleClass< PopupButtonStyle >();
    private PopupButtonStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    protected PopupButtonStyleClass(String className, int classId) {
        super(className, classId);
    }
    public void initParentClass() {
        setParentClass(PushButtonStyleClass.CLASS_DEFINITION);
    }
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
    }
    public void addInvariants() {
        super.addInvariants();
    }
    public Class<? extends PopupButtonStyle> getJavaClass() {
        return PopupButtonStyle.class;
    }
    /**
     * Uses the no-argument constructor directly, so none of create's initialisation runs.
     */
    protected PopupButtonStyle allocate() {
        return new PopupButtonStyle();
    }
}
