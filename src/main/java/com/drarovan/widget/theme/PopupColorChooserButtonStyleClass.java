/*
 * Reflection metadata for PopupColorChooserButtonStyle. It holds name and id constants and a
 * single CLASS_DEFINITION parented to ButtonStyleClass, and adds no members or invariants beyond
 * what the parent provides. It maps the definition to its Java class and allocates bare instances.
 */
package com.drarovan.widget.theme;

public class PopupColorChooserButtonStyleClass<T extends PopupColorChooserButtonStyle> extends ButtonStyleClass<T> {
    protected PopupColorChooserButtonStyleClass(String className, int classId) {
        super(className, classId);
    }

    private PopupColorChooserButtonStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    public static final String CLASS_NAME = "popup_color_chooser_button_style";
    public static final String FULL_CLASS_NAME = "widget_theme.popup_color_chooser_button_style";
    public static final int CLASS_ID = 2227;

    public static final PopupColorChooserButtonStyleClass<PopupColorChooserButtonStyle> CLASS_DEFINITION = new PopupColorChooserButtonStyleClass();

    public void initParentClass() {
        setParentClass(ButtonStyleClass.CLASS_DEFINITION);
    }

    protected void doAddMembers(java.util.List<com.drarovan.ramona.reflection.MemberDefinition> members) {
        super.doAddMembers(members);
    }

    public void addInvariants() {
        super.addInvariants();

    }

    public Class<? extends PopupColorChooserButtonStyle> getJavaClass() {
        return PopupColorChooserButtonStyle.class;
    }
    @SuppressWarnings("unchecked")
    protected T allocate() {
        // The instance comes straight from the protected constructor, so
        // initPopupColorChooserButtonStyle has not run and no theme is set yet.
        return (T) new PopupColorChooserButtonStyle();
    }
}
