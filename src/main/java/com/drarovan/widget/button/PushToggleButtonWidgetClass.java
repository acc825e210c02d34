/*
 * Describes the push toggle button type to the reflection layer, building on the toggle button
 * descriptor. It adds no members or invariants of its own. It overrides the style relationship
 * definition so the style's target is PushToggleButtonStyle and its ID is this class's own. The
 * single CLASS_DEFINITION instance holds this description, and the definition is built on first
 * use and then reused.
 */
package com.drarovan.widget.button;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.PushToggleButtonStyle;
import com.drarovan.widget.theme.PushToggleButtonStyleClass;

import java.util.List;

public class PushToggleButtonWidgetClass<T extends PushToggleButtonWidget> extends ToggleButtonWidgetClass<T> {
	public static final String CLASS_NAME = "push_toggle_button_widget";
	public static final String FULL_CLASS_NAME = "button_widgets.push_toggle_button_widget";
	public static final int CLASS_ID = 2269;
	public static final PushToggleButtonWidgetClass<PushToggleButtonWidget> CLASS_DEFINITION = new PushToggleButtonWidgetClass<PushToggleButtonWidget>();
		
	public static final String STYLE_RELATIONSHIP_NAME = "style";
	/**
	 * Differs from the push button's style ID, so each descriptor's style relationship is
	 * identified separately.
	 */
	public static final int STYLE_RELATIONSHIP_ID = 8208;
	/**
	 * Stays null until getStyleRelationshipDefinition first runs, then holds the definition it
	 * built.
	 */
	private static OneToOneRelationshipDefinition<? extends PushToggleButtonStyle> STYLE_DEFINITION = null;
	
	private PushToggleButtonWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets a subclass descriptor register under its own name and ID while inheriting this
	 * behaviour.
	 */
	protected PushToggleButtonWidgetClass(String className, int classId) {
		super(className, classId);
	}
	
	public void initParentClass() {
		setParentClass(ToggleButtonWidgetClass.CLASS_DEFINITION);
	}

	/**
	 * Only the parent's members are added, so the member list matches ToggleButtonWidgetClass's
	 * list.
	 */
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
	}
	
	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends PushToggleButtonWidget> getJavaClass() {
		return PushToggleButtonWidget.class;
	}
	
	@Override
	protected PushToggleButtonWidget allocate() {
		return new PushToggleButtonWidget();
	}
	
	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}
	
	@Override
	public PushToggleButtonWidget newInstance() {
		return PushToggleButtonWidget.create();
	}
	
	@Override
	public boolean isAbstract() {
		return false;
	}
	
	/**
	 * Overrides the parent's definition so that code asking the descriptor for its style
	 * relationship gets the PushToggleButtonStyle target and this class's ID. It must run after
	 * CLASS_DEFINITION is assigned, because the definition records it as the owning class.
	 */
	@Override
	public OneToOneRelationshipDefinition<? extends PushToggleButtonStyle> getStyleRelationshipDefinition() {
		if (STYLE_DEFINITION == null) {
			STYLE_DEFINITION = new OneToOneRelationshipDefinition<PushToggleButtonStyle>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, PushToggleButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
		}
		assert ButtonWidgetsModule.check(STYLE_DEFINITION != null);
		return STYLE_DEFINITION;
	}
	
}
