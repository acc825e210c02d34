package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/** Definition of the "base_widgets.draggable_cell_widget" class.
*
* Can be used for:
* . Configuring the PROPERTIES of instances of the "base_widgets.draggable_cell_widget" class (known as attribute values and child widgets in the GUI toolkit world).
* . Reflection.
*/
public class DraggableCellWidgetClass<T extends DraggableCellWidget> extends CellWidgetClass<T> {

	// The Java class name of this class, without the package.
	public static final String CLASS_NAME = "draggable_cell_widget";
	/** The full name of this class, including the package in Java dot notation. */
	public static final String FULL_CLASS_NAME = "base_widgets.draggable_cell_widget";
	/** This class's unique ID. */
	public static final int CLASS_ID = 3388;
	/** The definition of this class, i.e. CLASS_DEFINITION is the definition of base_widgets.draggable_cell_widget. */
	public static final DraggableCellWidgetClass<DraggableCellWidget> CLASS_DEFINITION = new DraggableCellWidgetClass<DraggableCellWidget>();

	/** Constructor. */
	private DraggableCellWidgetClass() {
		// Used only for CLASS_DEFINITION; subclass definitions go through the protected
		// constructor.
		super(CLASS_NAME, CLASS_ID);
	}

	// --------------------------------------------------------------------------------------------
	// Constructor for subclasses.
	// --------------------------------------------------------------------------------------------

	/** Constructor. */
	protected DraggableCellWidgetClass(final String className, final int classId) {
		super(className, classId);
	}

	// --------------------------------------------------------------------------------------------
	// Access to the parent class.
	// --------------------------------------------------------------------------------------------

	/** Initializes the parent class in the constructor of the singleton class. */
	@Override
	public void initParentClass() {
		// The reflection parent must match the Java superclass, CellWidget.
		setParentClass(CellWidgetClass.CLASS_DEFINITION);
	}

	// --------------------------------------------------------------------------------------------
	// Member definition.
	// --------------------------------------------------------------------------------------------

	/** Adds the members of base_widgets.draggable_cell_widget */
	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// This class defines no members of its own; only inherited ones are registered.
		super.doAddMembers(members);
	}

	/** Adds the invariants of base_widgets.draggable_cell_widget */
	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	// --------------------------------------------------------------------------------------------
	// Java class and new instance allocation.
	// --------------------------------------------------------------------------------------------

	/** Returns the Java class DraggableCellWidget. */
	@Override
	public Class<? extends DraggableCellWidget> getJavaClass() {
		return DraggableCellWidget.class;
	}

	/** Allocates a DraggableCellWidget object. Does not call constructors. */
	@Override
	protected DraggableCellWidget allocate() {
		// The widget comes back without a drag data supplier; only initDraggableCellWidget sets
		// one, and both create factories call it.
		return new DraggableCellWidget();
	}

}
