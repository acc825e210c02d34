package com.drarovan.widget.scroller;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
* A ModernScrollbarWidgetClass object represents the class of widget scroller::modern_scrollbar_widget.  You can obtain the class definition object of every class in Ramona's class hierarchy by accessing it as a static field:
*
* <pre>
*    ModernScrollbarWidgetClass col = ModernScrollbarWidgetClass.CLASS_DEFINITION;
* </pre>
*/
public class ModernScrollbarWidgetClass<T extends ModernScrollbarWidget> extends ScrollbarWidgetClass<T>
{

	/**
	 * The name of the class
	 */
	public static final String CLASS_NAME = "modern_scrollbar_widget";

	/**
	 * The full class name, including namespace, of the class.  This must be unique.
	 */
	public static final String FULL_CLASS_NAME = "scroller_widgets.modern_scrollbar_widget";

	/**
	 * The class Id of this class.  This must be unique.
	 */
	public static final int CLASS_ID = 2345;

	/**
	 * The class definition object of this class
	 */
	public static final ModernScrollbarWidgetClass<ModernScrollbarWidget> CLASS_DEFINITION = new ModernScrollbarWidgetClass<>();

	/**
	 * Used only for the CLASS_DEFINITION singleton. Subclasses pass their own unique name and id
	 * through the protected constructor.
	 */
	private ModernScrollbarWidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	protected ModernScrollbarWidgetClass(String className, int classId)
	{
		super(className, classId);
	}

	@Override
	public void initParentClass()
	{
		// The parent definition mirrors the Java superclass, ScrollbarWidget.
		setParentClass(ScrollbarWidgetClass.CLASS_DEFINITION);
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
	public Class<? extends ModernScrollbarWidget> getJavaClass()
	{
		return ModernScrollbarWidget.class;
	}

	@Override
	protected ModernScrollbarWidget allocate()
	{
		// Returns a bare instance through the protected constructor. Unlike create, this runs no
		// initModernScrollbarWidget or afterConstruction.
		return new ModernScrollbarWidget();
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
