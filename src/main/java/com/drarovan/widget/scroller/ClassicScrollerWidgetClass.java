package com.drarovan.widget.scroller;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
* A ClassicScrollerWidgetClass object represents the class of widget scroller::classic_scroller_widget.  You can obtain the class definition object of every class in Ramona's class hierarchy by accessing it as a static field:
*
* <pre>
*    ClassicScrollerWidgetClass col = ClassicScrollerWidgetClass.CLASS_DEFINITION;
* </pre>
*/
public class ClassicScrollerWidgetClass<T extends ClassicScrollerWidget> extends ScrollerWidgetClass<T>
{

	/**
	 * The name of the class
	 */
	public static final String CLASS_NAME = "classic_scroller_widget";

	/**
	 * The full class name, including namespace, of the class.  This must be unique.
	 */
	public static final String FULL_CLASS_NAME = "scroller_widgets.classic_scroller_widget";

	/**
	 * The class Id of this class.  This must be unique.
	 */
	public static final int CLASS_ID = 2337;

	/**
	 * The class definition object of this class
	 */
	public static final ClassicScrollerWidgetClass<ClassicScrollerWidget> CLASS_DEFINITION = new ClassicScrollerWidgetClass<>();

	/**
	 * Used only for the CLASS_DEFINITION singleton. Subclasses pass their own unique name and id
	 * through the protected constructor.
	 */
	private ClassicScrollerWidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	protected ClassicScrollerWidgetClass(String className, int classId)
	{
		super(className, classId);
	}

	@Override
	public void initParentClass()
	{
		// The parent definition mirrors the Java superclass, ScrollerWidget.
		setParentClass(ScrollerWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> list)
	{
		// Declares no members of its own, so the list holds only inherited ones.
		super.doAddMembers(list);
	}

	@Override
	public void addInvariants()
	{
		super.addInvariants();
	}

	@Override
	public Class<? extends ClassicScrollerWidget> getJavaClass()
	{
		return ClassicScrollerWidget.class;
	}

	@Override
	protected ClassicScrollerWidget allocate()
	{
		// Returns a bare instance through the protected constructor. Unlike create, this runs no
		// initClassicScrollerWidget or afterConstruction.
		return new ClassicScrollerWidget();
	}

	/**
	 * Return whether this class is abstract.  If so, it cannot be instantiated.  Remember that abstract classes may still have constructor calls if their superclasses are constructed, so the constructor annotation is not complete enough to determine whether a class is abstract.
	 */
	@Override
	public boolean isAbstract()
	{
		// Not abstract, since allocate builds concrete instances.
		return false;
	}
}
