package com.drarovan.widget.display;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * Definition of the abstract simple_animation_widget class. It adds no members and, unlike
 * ProgressBarWidgetClass, does not override allocate or newInstance.
 */
public class SimpleAnimationWidgetClass<T extends SimpleAnimationWidget> extends WidgetClass<T> {
	/** The name of the simple_animation_widget class. */
	public static final String CLASS_NAME = "simple_animation_widget";
	
	/** The name of the simple_animation_widget class (including namespace). */
	public static final String FULL_CLASS_NAME = "display_widgets" + '.' + CLASS_NAME;
	
	/** The globally unique ID of the simple_animation_widget class. */
	public static final int CLASS_ID = 2257;
	
	/** The singleton definition of the simple_animation_widget class. */
	public static final SimpleAnimationWidgetClass<SimpleAnimationWidget> CLASS_DEFINITION = new SimpleAnimationWidgetClass<SimpleAnimationWidget>();
	
	/**
	 * Used only to build CLASS_DEFINITION. Subclass definitions use the protected constructor.
	 */
	private SimpleAnimationWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected SimpleAnimationWidgetClass(String name, int id) {
		super(name, id);
	}
	
	public void initParentClass() {
		setParentClass(WidgetClass.CLASS_DEFINITION);
	}
	
	/** Populates the 'members' list with at least all of the members defined by this class. */
	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		// No members beyond those inherited from WidgetClass.
		super.doAddMembers(members);
	}
	
	public void addInvariants() {
		super.addInvariants();
	}
	
	public Class<? extends SimpleAnimationWidget> getJavaClass() {
		return SimpleAnimationWidget.class;
	}
}
