/*
 * Describes the hard_corner_box_widget type to the reflection layer. One shared CLASS_DEFINITION,
 * built by the private constructor from the name and id constants, names BoxWidgetClass as its
 * parent and adds no members or invariants of its own. It makes HardCornerBoxWidget objects either
 * bare through allocate or fully set up through create.
 */
package com.drarovan.widget.structure;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Class definition for 'hard_corner_box_widget'.
 */
public class HardCornerBoxWidgetClass<T extends HardCornerBoxWidget> extends BoxWidgetClass<T> {
    private HardCornerBoxWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclass definitions pass their own name and id while keeping this parent link and
     * these factories.
     */
    protected HardCornerBoxWidgetClass(String name, int id) {
        super(name, id);
    }

    public static final String CLASS_NAME = "hard_corner_box_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets.hard_corner_box_widget";
    public static final int CLASS_ID = 2164;

    @Override
    public void initParentClass() {
        setParentClass(BoxWidgetClass.CLASS_DEFINITION);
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
    public Class<? extends HardCornerBoxWidget> getJavaClass() {
        return HardCornerBoxWidget.class;
    }

    @Override
    protected HardCornerBoxWidget allocate() {
        // Returns the object straight from its constructor, whereas newInstance goes through
        // HardCornerBoxWidget.create.
        return new HardCornerBoxWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public HardCornerBoxWidget newInstance() {
        return HardCornerBoxWidget.create();
    }

    public static final HardCornerBoxWidgetClass<HardCornerBoxWidget> CLASS_DEFINITION = new HardCornerBoxWidgetClass<>();
}
