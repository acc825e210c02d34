package com.drarovan.widget.scroller;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
* A ModernScrollerShadowWidgetClass object represents the class of widget scroller::modern_scroller_shadow_widget.  You can obtain the class definition object of every class in Ramona's class hierarchy by accessing it as a static field:
*
* <pre>
*    ModernScrollerShadowWidgetClass col = ModernScrollerShadowWidgetClass.CLASS_DEFINITION;
* </pre>
*/
public class ModernScrollerShadowWidgetClass<T extends ModernScrollerShadowWidget> extends WidgetClass<T>
{

	/**
	 * The name of the class
	 */
	public static final String CLASS_NAME = "modern_scroller_shadow_widget";

	/**
	 * The full class name, including namespace, of the class.  This must be unique.
	 */
	public static final String FULL_CLASS_NAME = "scroller_widgets.modern_scroller_shadow_widget";

	/**
	 * The class Id of this class.  This must be unique.
	 */
	public static final int CLASS_ID = 2347;

	/**
	 * The class definition object of this class
	 */
	public static final ModernScrollerShadowWidgetClass<ModernScrollerShadowWidget> CLASS_DEFINITION = new ModernScrollerShadowWidgetClass<>();

	/**
	 * Used only for the CLASS_DEFINITION singleton. Subclasses pass their own unique name and id
	 * through the protected constructor.
	 */
	private ModernScrollerShadowWidgetClass()
	{
		super(CLASS_NAME, CLASS_ID);
	}

	protected ModernScrollerShadowWidgetClass(String className, int classId)
	{
		super(className, classId);
	}

	@Override
	public void initParentClass()
	{
		// The parent is the plain WidgetClass, mirroring the Java superclass chain up to Widget.
		setParentClass(WidgetClass.CLASS_DEFINITION);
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
	public Class<? extends ModernScrollerShadowWidget> getJavaClass()
	{
		return ModernScrollerShadowWidget.class;
	}

	@Override
	protected ModernScrollerShadowWidget allocate()
	{
		// Returns a bare instance with no edge set. Only create runs
		// initModernScrollerShadowWidget, which sets the edge paintWidget needs.
		return new ModernScrollerShadowWidget();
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
