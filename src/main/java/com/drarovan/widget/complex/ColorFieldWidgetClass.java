package com.drarovan.widget.complex;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/** 
 * The class definition for class <code>ColorFieldWidget</code>. Instances of classes derived from
 * <code>ColorFieldWidgetClass</code> manage their corresponding class <code>ColorFieldWidget</code>. */
public class ColorFieldWidgetClass<T extends ColorFieldWidget> extends ColorEditorWidgetClass<T> {

	/** the simple name of the class represented by this class definition */
	public static final String CLASS_NAME = "color_field_widget";

	/** the full name of the class represented by this class definition */
	public static final String FULL_CLASS_NAME = "complex_widgets.color_field_widget";

	/** the stable globally unique identifier of the class represented by this class definition */
	public static final int CLASS_ID = 2329;

	/** the one and only definition for the class represented by this class definition */
	public static final ColorFieldWidgetClass<ColorFieldWidget> CLASS_DEFINITION =
			new ColorFieldWidgetClass<ColorFieldWidget>();

	/** Creates a new definition for the class <code>ColorFieldWidget</code>. */
	private ColorFieldWidgetClass() {
		// The private constructor only builds CLASS_DEFINITION, so ColorFieldWidget itself has
		// exactly one definition. Subclass definitions go through the protected constructor with
		// their own name and id.
		super(CLASS_NAME, CLASS_ID);
	}

	/** Creates a new definition for a class derived from <code>ColorFieldWidget</code>.
	 *
	 * @param className the simple name of the class represented by the class definition
	 * @param classId the stable globally unique identifier of the class represented by the class definition */
	protected ColorFieldWidgetClass(final String className, final int classId) {
		super(className, classId);
	}

	/** Initialise the parentClass of this definition. */
	@Override
	public void initParentClass() {
		// The parent must be the definition this class extends, so that inherited members and
		// invariants come from ColorEditorWidgetClass.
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
		// ColorFieldWidget declares no members of its own, so the list holds only inherited ones,
		// in inherited order.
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
	 * Subclass definitions inherit this and report ColorFieldWidget.class unless they override it.
	 */
	@Override
	public Class<? extends ColorFieldWidget> getJavaClass() {
		return ColorFieldWidget.class;
	}

	/** Allocate an instance of <code>ColorFieldWidget</code>.
	 *
	 * @return the newly allocated instance of <code>ColorFieldWidget</code> is returned. */
	@Override
	protected ColorFieldWidget allocate() {
		// This returns a bare instance without running initialisation. newInstance() below goes
		// through create(), which does.
		return new ColorFieldWidget();
	}

	@Override
	public boolean hasDefaultConstructor() {
		// This is true because newInstance() can build a fully initialised instance with no
		// arguments.
		return true;
	}

	/** Create a new instance of the class represented by this class definition using the default constructor of the
	 * class.
	 *
	 * @return a new instance of the class represented by this class definition is returned. */
	@Override
	public ColorFieldWidget newInstance() {
		return ColorFieldWidget.create();
	}

}
