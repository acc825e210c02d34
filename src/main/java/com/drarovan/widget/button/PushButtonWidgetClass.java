/*
 * Describes the push button widget type to the model's reflection layer. It names the type,
 * registers its members, and routes relationship reads, writes, raw writes and listener calls to
 * the widget's own accessors by relationship ID. The single CLASS_DEFINITION instance holds this
 * description for PushButtonWidget, and its constructors are kept so other descriptor classes can
 * reuse it under their own name and ID. The style relationship definition is built on first
 * request and then reused. Any ID that no switch here handles goes to ButtonWidgetClass.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.widget.theme.PushButtonStyleClass;

import java.util.List;

public class PushButtonWidgetClass<T extends PushButtonWidget> extends ButtonWidgetClass<T> {
	public static final String CLASS_NAME = "push_button_widget";
	public static final String FULL_CLASS_NAME = "button_widgets.push_button_widget";
	public static final int CLASS_ID = 2276;
	/**
	 * Created while the class initialises; code that reads CLASS_DEFINITION earlier would see
	 * null.
	 */
	public static final PushButtonWidgetClass<PushButtonWidget> CLASS_DEFINITION = new PushButtonWidgetClass<PushButtonWidget>();
		
	public static final String STYLE_RELATIONSHIP_NAME = "style";
	public static final int STYLE_RELATIONSHIP_ID = 8228;
	/**
	 * Stays null until getStyleRelationshipDefinition first runs, then holds the definition it
	 * built.
	 */
	private static OneToOneRelationshipDefinition<? extends PushButtonStyle> STYLE_DEFINITION = null;
	
	/**
	 * Private, so only the CLASS_DEFINITION singleton is made with this class's own name and ID.
	 */
	private PushButtonWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets a subclass descriptor pass its own name and ID while inheriting this member and
	 * dispatch logic.
	 */
	protected PushButtonWidgetClass(String className, int classId) {
		super(className, classId);
	}
	
	public void initParentClass() {
		setParentClass(ButtonWidgetClass.CLASS_DEFINITION);
	}

	/**
	 * The parent's members are added first and the style relationship last, so the style member
	 * comes after every inherited member in the list.
	 */
	protected void doAddMembers(List<MemberDefinition> members) {
		super.doAddMembers(members);
		addMember(getStyleRelationshipDefinition(), members);
	}
	
	@Override
	public void addInvariants() {
	super.addInvariants();
}

	@Override
	public Class<? extends PushButtonWidget> getJavaClass() {
		return PushButtonWidget.class;
	}
	
	@Override
	protected PushButtonWidget allocate() {
		return new PushButtonWidget();
	}

	@Override
	public boolean hasDefaultConstructor() {
		return true;
	}
	
	@Override
	public PushButtonWidget newInstance() {
		return PushButtonWidget.create();
	}
	
	@Override
	public boolean isAbstract() {
		return false;
	}
	
	/**
	 * Must run only after CLASS_DEFINITION is assigned, because the definition records it as the
	 * owning class; later calls return the same object.
	 */
	public OneToOneRelationshipDefinition<? extends PushButtonStyle> getStyleRelationshipDefinition() {
		if (STYLE_DEFINITION == null) {
			// The style is held with Ownership.SHARED, and the target class is
			// PushButtonStyleClass's definition.
			STYLE_DEFINITION = new OneToOneRelationshipDefinition<PushButtonStyle>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
		}
		assert ButtonWidgetsModule.check(STYLE_DEFINITION != null);
		return STYLE_DEFINITION;
	}
	
	/**
	 * Writes the widget's backing fields directly instead of calling setters. Parent widget and
	 * background colour aren't matched here, so they reach the parent class through the default
	 * case. A value of the wrong type throws ClassCastException at the cast, while null passes the
	 * cast and is stored.
	 */
	protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				object.mIconColorStyle = (ColorStyle)value;
				break;
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				object.mIconFrameColorStyle = (ColorStyle)value;
				break;
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
				object.mTextColorStyle = (ColorStyle)value;
				break;
			case FONT_STYLE_RELATIONSHIP_ID:
				object.mFontStyle = (FontStyle)value;
				break;
			case ACTION_RELATIONSHIP_ID:
				object.mAction = (Action)value;
				break;
			case CLICK_ACTION_RELATIONSHIP_ID:
				object.mClickAction = (Action)value;
				break;
			case STYLE_RELATIONSHIP_ID:
				object.mStyle = (PushButtonStyle)value;
				break;
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
				object.mOverriddenOnColor = (ColorStyle)value;
				break;
			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	/**
	 * Reads each value through the widget's public getter; an ID not listed is resolved by the
	 * parent class.
	 */
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				return object.getParentWidget();
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				return object.getBackgroundColor();
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				return object.getIconColorStyle();
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				return object.getIconFrameColorStyle();
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
				return object.getTextColorStyle();
			case FONT_STYLE_RELATIONSHIP_ID:
				return object.getFontStyle();
			case ACTION_RELATIONSHIP_ID:
				return object.getAction();
			case CLICK_ACTION_RELATIONSHIP_ID:
				return object.getClickAction();
			case STYLE_RELATIONSHIP_ID:
				return object.getStyle();
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
				return object.getOverriddenOnColor();
			default:
				return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}
	
	/**
	 * Goes through the widget's public setters, unlike initOneToOneRelationshipValue.
	 * CLICK_ACTION_RELATIONSHIP_ID has no case here, so a click-action write falls to the parent
	 * class.
	 */
	public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.setParentWidget((Widget)value);
				break;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.setBackgroundColor((ColorStyle)value);
				break;
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				object.setIconColorStyle((ColorStyle)value);
				break;
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				object.setIconFrameColorStyle((ColorStyle)value);
				break;
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
				object.setTextColorStyle((ColorStyle)value);
				break;
			case FONT_STYLE_RELATIONSHIP_ID:
				object.setFontStyle((FontStyle)value);
				break;
			case ACTION_RELATIONSHIP_ID:
				object.setAction((Action)value);
				break;
			case STYLE_RELATIONSHIP_ID:
				object.setStyle((PushButtonStyle)value);
				break;
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
				object.setOverriddenOnColor((ColorStyle)value);
				break;
			default:
				super.setOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	@Override
	public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				object.doSetIconColorStyle((ColorStyle)value);
				break;
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				object.doSetIconFrameColorStyle((ColorStyle)value);
				break;
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
				object.doSetTextColorStyle((ColorStyle)value);
				break;
			case FONT_STYLE_RELATIONSHIP_ID:
				object.doSetFontStyle((FontStyle)value);
				break;
			case ACTION_RELATIONSHIP_ID:
				object.doSetAction((Action)value);
				break;
			case STYLE_RELATIONSHIP_ID:
				object.doSetStyle((PushButtonStyle)value);
				break;
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
				object.doSetOverriddenOnColor((ColorStyle)value);
				break;
			default:
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	/**
	 * The raw EventListener cast drops the generic type so that one listener parameter fits every
	 * typed add method. The cast is unchecked, so a listener that can't handle the relationship's
	 * event type fails only when an event reaches it.
	 */
	protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.addParentWidgetListener((EventListener) listener);
				break;			
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.addBackgroundColorListener((EventListener) listener);
				break;			
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				object.addIconColorStyleListener((EventListener) listener);
				break;			
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				object.addIconFrameColorStyleListener((EventListener) listener);
				break;			
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
				object.addTextColorStyleListener((EventListener) listener);
				break;			
			case FONT_STYLE_RELATIONSHIP_ID:
				object.addFontStyleListener((EventListener) listener);
				break;			
			case ACTION_RELATIONSHIP_ID:
				object.addActionListener((EventListener) listener);
				break;			
			case STYLE_RELATIONSHIP_ID:
				object.addStyleListener((EventListener) listener);
				break;			
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
				object.addOverriddenOnColorListener((EventListener) listener);
				break;			
			default:
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
				break;
		}
	}
	
	/**
	 * Uses the same IDs as addOneToOneRelationshipListener, so a listener added for an ID is
	 * removed through the matching remove method.
	 */
	protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert ButtonWidgetsModule.check(object != null);
		assert ButtonWidgetsModule.check(relationshipId != 0);
		switch (relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.removeParentWidgetListener((EventListener) listener);
				break;			
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.removeBackgroundColorListener((EventListener) listener);
				break;			
			case ICON_COLOR_STYLE_RELATIONSHIP_ID:
				object.removeIconColorStyleListener((EventListener) listener);
				break;			
			case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
				object.removeIconFrameColorStyleListener((EventListener) listener);
				break;			
			case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
				object.removeTextColorStyleListener((EventListener) listener);
				break;			
			case FONT_STYLE_RELATIONSHIP_ID:
				object.removeFontStyleListener((EventListener) listener);
				break;			
			case ACTION_RELATIONSHIP_ID:
				object.removeActionListener((EventListener) listener);
				break;			
			case STYLE_RELATIONSHIP_ID:
				object.removeStyleListener((EventListener) listener);
				break;			
			case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
				object.removeOverriddenOnColorListener((EventListener) listener);
				break;			
			default:
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
				break;
		}
	}
	
}
