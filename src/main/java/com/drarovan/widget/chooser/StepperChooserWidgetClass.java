/*
 * Describes the stepper chooser to the reflection layer: its name, id, parent
 * PopupChooserWidgetClass, inherited members and invariants, Java class and instance factories.
 * getDefinition on the widget returns the shared CLASS_DEFINITION.
 */
package com.drarovan.widget.chooser;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class StepperChooserWidgetClass<T extends StepperChooserWidget> extends PopupChooserWidgetClass<T> {
    public static final String CLASS_NAME = "stepper_chooser_widget";
    public static final String FULL_CLASS_NAME = "chooser_widgets.stepper_chooser_widget";
    public static final int CLASS_ID = 4662;

    /**
     * Called only by CLASS_DEFINITION; subclasses pass their own name and id to the protected
     * constructor.
     */
    private StepperChooserWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected StepperChooserWidgetClass(final String className, final int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(PopupChooserWidgetClass.CLASS_DEFINITION);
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
    public Class<? extends StepperChooserWidget> getJavaClass() {
        return StepperChooserWidget.class;
    }


    /**
     * allocate skips the init chain, while newInstance goes through create() and returns an
     * initialised widget.
     */
    @Override
    protected StepperChooserWidget allocate() {
        return new StepperChooserWidget();
    }

    /**
     * Reports a no-argument construction path, which newInstance provides.
     */
    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public StepperChooserWidget newInstance() {
        return StepperChooserWidget.create();
    }

    public static final StepperChooserWidgetClass<StepperChooserWidget> CLASS_DEFINITION = new StepperChooserWidgetClass<>();
}
