package com.drarovan.widget.complex;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/** 
 * The class definition for class <code>ColorPickerWidget</code>. Instances of classes derived from
 * <code>ColorPickerWidgetClass</code> manage their corresponding class <code>ColorPickerWidget</code>. */
public class ColorPickerWidgetClass<T extends ColorPickerWidget> extends ColorEditorWidgetClass<T> {

	/** the simple name of the class represented by this class definition */
	public static final String CLASS_NAME = "color_picker_widget";

	/** the full name of the class represented by this class definition */
	public static final String FULL_CLASS_NAME = "complex_widgets.color_picker_widget";

	/** the stable globally unique identifier of the class represented by this class definition */
	public static final int CLASS_ID = 2328;

	/** the one and only definition for the class represented by this class definition */
	public static final ColorPickerWidgetClass<ColorPickerWidget> CLASS_DEFINITION =
			new ColorPickerWidgetClass<ColorPickerWidget>();

	/** Creates a new definition for the class <code>ColorPickerWidget</code>. */
	private ColorPickerWidgetClass() {
		// The private constructor only builds CLASS_DEFINITION, so ColorPickerWidget itself has
		// exactly one definition.
		super(CLASS_NAME, CLASS_ID);
	}

	/** Creates a new definition for a class derived from <code>ColorPickerWidget</code>.
	 *
	 * @param className the simple name of the class represented by the class definition
	 * @param classId the stable globally unique identifier of the class represented by the class definition */
	protected ColorPickerWidgetClass(final String className, final int classId) {
		// Subclass definitions pass their own name and id through this constructor.
		super(className, classId);
	}

	/** Initialise the parentClass of this definition. */
	@Override
	public void initParentClass() {
		// The parent must be the definition this class extends, so that ColorEditorWidget members
		// and invariants are inherited.
		setParentClass(ColorEditorWidgetClass.CLASS_DEFINITION);
	}

	/** Adds the attribute, associative array, and messages (but also the attributes, associative arrays and messages
	 * inherited from the super invariants) to the ordered list passed as the argument. The order of
	 * attributes, associative arrays and messages remains constant during the entire execution of the program. It is
	 * guaranteed that inherited attributes, associative arrays and messages are listed before directly declared
	 * attributes, associative arrays and messages.
	 *
	 * @param members the list to which attributes, associative arrays and messages should be added */
	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// ColorPickerWidget declares no members of its own, so the list holds only inherited ones.
		super.doAddMembers(members);
	}

	/** Adds the invariants (but also the invariants inherited from the super invariants) to the ordered list passed as
	 * the argument. The order of invariants remains constant during the entire execution of the program. It is
	 * guaranteed that inherited invariants are listed before directly declared invariants. */
	@Override
	public void addInvariants() {
		super.addInvariants();

	}

	/**
	 * Subclass definitions report ColorPickerWidget.class unless they override this.
	 */
	@Override
	public Class<? extends ColorPickerWidget> getJavaClass() {
		return ColorPickerWidget.class;
	}

	/** Allocate an instance of <code>ColorPickerWidget</code>.
	 *
	 * @return the newly allocated instance of <code>ColorPickerWidget</code> is returned. */
	@Override
	protected ColorPickerWidget allocate() {
		// This returns a bare instance without running initColorPickerWidget or afterConstruction.
		return new ColorPickerWidget();
	}

	@Override
	public boolean hasDefaultConstructor() {
		// This is true because newInstance() can build a fully initialised picker with no
		// arguments.
		return true;
	}

	/** Create a new instance of the class represented by this class definition using the default constructor of the
	 * class.
	 *
	 * @return a new instance of the class represented by this class definition is returned. */
	@Override
	public ColorPickerWidget newInstance() {
		return ColorPickerWidget.create();
	}

}
