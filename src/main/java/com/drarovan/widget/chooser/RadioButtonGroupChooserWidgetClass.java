/*
 * Describes the radio chooser to the reflection layer: its name, numeric id, parent class, member
 * and invariant lists (both inherited unchanged), Java class and ways to make instances.
 * getDefinition on the widget returns the single shared CLASS_DEFINITION.
 */
package com.drarovan.widget.chooser;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class RadioButtonGroupChooserWidgetClass<T extends RadioButtonGroupChooserWidget> extends AbstractButtonGroupChooserWidgetClass<T> {
    public static final String CLASS_NAME = "radio_button_group_chooser_widget";
    public static final String FULL_CLASS_NAME = "chooser_widgets.radio_button_group_chooser_widget";
    public static final int CLASS_ID = 2315;

    /**
     * Called only by CLASS_DEFINITION; subclasses use the protected constructor with their own
     * name and id.
     */
    private RadioButtonGroupChooserWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected RadioButtonGroupChooserWidgetClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(AbstractButtonGroupChooserWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> list) {
        super.doAddMembers(list);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends RadioButtonGroupChooserWidget> getJavaClass() {
        return RadioButtonGroupChooserWidget.class;
    }


    /**
     * allocate returns a bare object without the init chain, whereas newInstance goes through
     * create() and returns a fully initialised widget.
     */
    @Override
    protected RadioButtonGroupChooserWidget allocate() {
        return new RadioButtonGroupChooserWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public RadioButtonGroupChooserWidget newInstance() {
        return RadioButtonGroupChooserWidget.create();
    }

    /**
     * Declared after the constants, but CLASS_NAME and CLASS_ID are compile-time constants, so
     * they already hold their values when this initialiser runs.
     */
    public static final RadioButtonGroupChooserWidgetClass<RadioButtonGroupChooserWidget> CLASS_DEFINITION = new RadioButtonGroupChooserWidgetClass<>();

    @Override
    public boolean isAbstract() {
        return false;
    }


}
