package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Auto-generated class for CellWidget. The implementation must be provided in {@link CellWidget} instead of here (that's the whole
 * point).<p>
 *
 * This class definition inherits from the {@link SingleChildWidgetClass} class.<p>
 *
 * A cell-widget is the base class for all widgets that take a single child widget and apply a function to layout the
 * child or manipulate the representation of the child. One example is a bordered-cell-widget. It adds a border, around
 * a child widget.

 *
 * <hr>
 * <p><strong>Default constructor (from {@link CellWidgetClass#newInstance()}):</strong> yes<br>
 */
@SuppressWarnings("unchecked")
public class CellWidgetClass<T extends CellWidget> extends SingleChildWidgetClass<T> {

    /**
     * The simple name of the class.
     */
    public static final String CLASS_NAME = "cell_widget";

    /**
     * The fully-qualified name of the class.
     */
    public static final String FULL_CLASS_NAME = "base_widgets.cell_widget";

    /**
     * The ID of the class.
     */
    public static final int CLASS_ID = 2125;

    /**
     * The meta-class definition.
     */
    public static final CellWidgetClass<CellWidget> CLASS_DEFINITION = new CellWidgetClass<>();

    /**
     * A cell-widget is the base class for all widgets that take a single child widget and apply a function to layout
     * the child or manipulate the representation of the child. One example is a bordered-cell-widget. It adds a border,
     * around a child widget.
     */
    private CellWidgetClass() {
        // Only used to build CLASS_DEFINITION.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * A cell-widget is the base class for all widgets that take a single child widget and apply a function to layout
     * the child or manipulate the representation of the child. One example is a bordered-cell-widget. It adds a border,
     * around a child widget.
     *
     * @param name
     *            The class name.
     * @param id
     *            The class ID.
     */
    protected CellWidgetClass(String name, int id) {
        super(name, id);
    }

    /**
     * Initializes the parent class.
     */
    @Override
    public void initParentClass() {
        // Unknown members and attributes are resolved through the single-child definition.
        setParentClass(SingleChildWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Initializes the Members and base-class Invariants.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Adds no members of its own, so the member list equals the parent's.
        super.doAddMembers(members);
    }

    /**
     * Adds Invariants from the base-class.
     */
    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    /**
     * Returns the Java class for the CellWidget class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends CellWidget> getJavaClass() {
        return CellWidget.class;
    }

    /**
     * Allocates a raw instance of the CellWidget class.
     */
    @Override
    protected CellWidget allocate() {
        // Returns an object that has only been constructed. newInstance() instead goes through
        // create(), which also runs init and afterConstruction.
        return new CellWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public CellWidget newInstance() {
        return CellWidget.create();
    }



    /**
     * CellWidget is concrete and can be instantiated, although CellWidgetBase is abstract.
     */
    @Override
    public boolean isAbstract() {
        return false;
    }



}
