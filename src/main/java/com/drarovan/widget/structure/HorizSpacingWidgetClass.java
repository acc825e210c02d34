package com.drarovan.widget.structure;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Reflection definition for horiz_spacing_widget. It adds no members or invariants beyond those of
 * SpacingWidgetClass.
 */
public class HorizSpacingWidgetClass<T extends HorizSpacingWidget> extends SpacingWidgetClass<T> {
    /**
     * Constructs the class definition of the horiz_spacing_widget class.
     */
    private HorizSpacingWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Constructs a new HorizSpacingWidgetClass object.
*
     * @param name a name.
     * @param id an id.
     */
    protected HorizSpacingWidgetClass(String name, int id) {
        super(name, id);
    }

    /**
     * The class definition that reflects the horiz_spacing_widget class from the structure_widgets module.
     */
    public static final HorizSpacingWidgetClass<HorizSpacingWidget> CLASS_DEFINITION = new HorizSpacingWidgetClass<>();

    /**
     * Initialize the parent class of this object.
     */
    @Override
    public void initParentClass() {
        setParentClass(SpacingWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers( List<MemberDefinition> list ) {
        super.doAddMembers(list);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends HorizSpacingWidget> getJavaClass() {
        return HorizSpacingWidget.class;
    }

    @Override
    protected HorizSpacingWidget allocate() {
        // Uses the protected no-argument constructor, so initHorizSpacingWidget has not run on the
        // returned object, unlike with create().
        return new HorizSpacingWidget();
    }

    @Override
    public boolean isAbstract() {
        // Marked concrete so the reflection layer may allocate instances of this class.
        return false;
    }

    public static final String CLASS_NAME = "horiz_spacing_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets.horiz_spacing_widget";
    public static final int CLASS_ID = 2153;
}
