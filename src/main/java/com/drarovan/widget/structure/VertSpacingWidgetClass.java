/*
 * Reflection definition for VertSpacingWidget: one shared instance, CLASS_DEFINITION, registered
 * as vert_spacing_widget with the spacing widget class as parent. It adds no members or
 * invariants, so both come entirely from the superclass, and allocate returns bare instances from
 * the protected constructor.
 */
package com.drarovan.widget.structure;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class VertSpacingWidgetClass<T extends VertSpacingWidget>
        extends SpacingWidgetClass<T> {

    public static final String CLASS_NAME = "vert_spacing_widget";
    /**
     * Evaluates to structure_widgets.vert_spacing_widget.
     */
    public static final String FULL_CLASS_NAME =
            "structure_widgets." + CLASS_NAME;
    public static final int CLASS_ID = 0x857;

    public static final VertSpacingWidgetClass<VertSpacingWidget>
            CLASS_DEFINITION = new VertSpacingWidgetClass<>();

    /**
     * Callable only inside this class, where it builds CLASS_DEFINITION.
     */
    private VertSpacingWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    protected VertSpacingWidgetClass(String name, int id) {
        super(name, id);
    }

    @Override
    public void initParentClass() {
        setParentClass(SpacingWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends VertSpacingWidget> getJavaClass() {
        return VertSpacingWidget.class;
    }

    @Override
    protected VertSpacingWidget allocate() {
        return new VertSpacingWidget();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

}
