/*
 * Describes CheckboxWidget as a class definition: its fixed name, full name and id,
 * ToggleButtonWidgetClass as its parent, and how to produce instances. allocate gives an
 * uninitialized object while newInstance gives a fully built one. The style relationship to
 * CheckboxStyleClass is built lazily on first request. The member and invariant hooks only defer
 * to the parent and add nothing.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.CheckboxStyle;
import com.drarovan.widget.theme.CheckboxStyleClass;

import java.util.List;

/**
 * A CheckBox is a toggle button that has a check icon and text content.<br>
 */
public class CheckboxWidgetClass<T extends CheckboxWidget> extends ToggleButtonWidgetClass<T> {
    public static final String CLASS_NAME = "checkbox_widget";
    public static final String FULL_CLASS_NAME = "button_widgets.checkbox_widget";
    public static final int CLASS_ID = 2273;

    public static final CheckboxWidgetClass<CheckboxWidget> CLASS_DEFINITION;

    private CheckboxWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    protected CheckboxWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    static {
        // The single shared definition is created once in static initialization; the private
        // constructor fixes CLASS_NAME and CLASS_ID, and the protected one lets subclasses supply
        // their own.
        CLASS_DEFINITION = new CheckboxWidgetClass<CheckboxWidget>();
    }

    @Override
    public void initParentClass()
    {
        setParentClass(ToggleButtonWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> theMembers)
    {
        super.doAddMembers(theMembers);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    @Override
    public Class<? extends CheckboxWidget> getJavaClass()
    {
        return CheckboxWidget.class;
    }

    @Override
    protected CheckboxWidget allocate()
    {
        // Skips initCheckboxWidget and afterConstruction, so the object has no content label or
        // check icon until something else initializes it.
        return new CheckboxWidget();
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        return true;
    }

    @Override
    public CheckboxWidget newInstance()
    {
        // Unlike allocate, this goes through create() and returns a fully constructed checkbox.
        return CheckboxWidget.create();
    }

    @Override
    public boolean isAbstract()
    {
        return false;
    }

    

    public static final String STYLE_RELATIONSHIP_NAME = "style";
    public static final int STYLE_RELATIONSHIP_ID = 8208;

    private static OneToOneRelationshipDefinition<? extends CheckboxStyle> STYLE_DEFINITION = null;

    @Override
    public OneToOneRelationshipDefinition<? extends CheckboxStyle> getStyleRelationshipDefinition()
    {
        // Built on the first call and reused afterwards; it links CLASS_DEFINITION to
        // CheckboxStyleClass.CLASS_DEFINITION with shared ownership.
        if (STYLE_DEFINITION == null) {
            STYLE_DEFINITION =
                new OneToOneRelationshipDefinition<>(STYLE_RELATIONSHIP_NAME,
                    STYLE_RELATIONSHIP_ID, CLASS_DEFINITION,
                    CheckboxStyleClass.CLASS_DEFINITION, Ownership.SHARED,
                    "style", true, 394);
        }
        
        assert ButtonWidgetsModule.check(STYLE_DEFINITION != null);
        return STYLE_DEFINITION;
    }

}
