/*
 * Describes the tooltip_style model class to the reflection layer: its name and id, its parent
 * class, its three one-to-one relationships and how to create instances. The relationship
 * definitions are built lazily in static fields and registered as members in a fixed order. The
 * id-based switch methods route generic model access to TooltipStyleBase's fields, setters,
 * do-setters and listener methods. Any id they do not handle goes to the parent definition.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.theme.iface.IBorderStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.List;

public class TooltipStyleClass<T extends TooltipStyle> extends ObjectClassDefinition<T> {

	public static final String CLASS_NAME = "tooltip_style";
	public static final String FULL_CLASS_NAME = "widget_theme.tooltip_style";
	public static final int CLASS_ID = 2204;
	/**
	 * The single shared definition returned by TooltipStyleBase.getDefinition, built with the
	 * private constructor.
	 */
	public static final TooltipStyleClass<TooltipStyle> CLASS_DEFINITION = new TooltipStyleClass<TooltipStyle>();

	public static final String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
	public static final int BACKGROUND_COLOR_RELATIONSHIP_ID = 7945;
	/**
	 * Null until getBackgroundColorRelationshipDefinition first runs; the other two definition
	 * fields work the same way.
	 */
	private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;
	public static final String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";
	public static final int TEXT_COLOR_RELATIONSHIP_ID = 7946;
	private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;
	public static final String BORDER_RELATIONSHIP_NAME = "border";
	public static final int BORDER_RELATIONSHIP_ID = 7947;
	private static OneToOneRelationshipDefinition<? extends BorderStyle> BORDER_DEFINITION = null;

	private TooltipStyleClass() {
		super(CLASS_NAME, CLASS_ID);
	}

	/**
	 * Lets subclasses register under their own name and id while reusing this class's members and
	 * dispatch.
	 */
	protected TooltipStyleClass(final String className, final int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// The parent is the core module's object class definition, taken from the model at call
		// time, so the model must be available when this runs.
		setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// Inherited members are added first, then the three relationships in this order:
		// background color, text color, border.
		super.doAddMembers(members);
		addMember(getBackgroundColorRelationshipDefinition(), members);
		addMember(getTextColorRelationshipDefinition(), members);
		addMember(getBorderRelationshipDefinition(), members);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}

	@Override
	public Class<? extends TooltipStyle> getJavaClass() {
		return TooltipStyle.class;
	}

	@Override
	protected TooltipStyle allocate() {
		// Returns a bare instance from the no-argument constructor; no tooltip properties are set
		// here.
		return new TooltipStyle();
	}

	@Override
	public boolean isAbstract() {
		// The class is concrete, so the model may create instances through allocate.
		return false;
	}

	public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition() {
		if (BACKGROUND_COLOR_DEFINITION == null) {
			// Created on the first call and cached, so later calls return the same object. It is
			// owned by this class definition, targets ColorStyle and uses SHARED ownership, which
			// TooltipStyleBase reads to decide whether to reparent values.
			BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(BACKGROUND_COLOR_RELATIONSHIP_NAME, BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "background_color", false, 394);
		}
		assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
		return BACKGROUND_COLOR_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition() {
		if (TEXT_COLOR_DEFINITION == null) {
			TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(TEXT_COLOR_RELATIONSHIP_NAME, TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "text_color", false, 394);
		}
		assert WidgetThemeModule.check(TEXT_COLOR_DEFINITION != null);
		return TEXT_COLOR_DEFINITION;
	}

	public OneToOneRelationshipDefinition<? extends BorderStyle> getBorderRelationshipDefinition() {
		if (BORDER_DEFINITION == null) {
			// Built like the color definitions but targets BorderStyle and passes true instead of
			// false as the boolean argument.
			BORDER_DEFINITION = new OneToOneRelationshipDefinition<BorderStyle>(BORDER_RELATIONSHIP_NAME, BORDER_RELATIONSHIP_ID, CLASS_DEFINITION, BorderStyleClass.CLASS_DEFINITION, Ownership.SHARED, "border", true, 394);
		}
		assert WidgetThemeModule.check(BORDER_DEFINITION != null);
		return BORDER_DEFINITION;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void initOneToOneRelationshipValue(final T object, final int relationshipID, final ModelObject value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipID != 0);
		// Writes the fields directly, so no model notice, hook, listeners or parenting happen; the
		// protected fields are reachable because both classes share a package. For example, id
		// 7946 sets mTextColor, and an id not listed here goes to the superclass.
		switch (relationshipID) {
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.mBackgroundColor = (ColorStyle)value;
				break;
			case TEXT_COLOR_RELATIONSHIP_ID:
				object.mTextColor = (ColorStyle)value;
				break;
			case BORDER_RELATIONSHIP_ID:
				object.mBorder = (BorderStyle)value;
				break;
			default:
				super.initOneToOneRelationshipValue(object, relationshipID, value);
				break;
		}
	}

	@Override
	public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipID) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipID != 0);
		// Reads through the public getters, which assert the object-manager thread.
		switch (relationshipID) {
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				return object.getBackgroundColor();
			case TEXT_COLOR_RELATIONSHIP_ID:
				return object.getTextColor();
			case BORDER_RELATIONSHIP_ID:
				return object.getBorder();
			default:
				return super.getOneToOneRelationshipValue(object, relationshipID);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setOneToOneRelationshipValue(final T object, final int relationshipID, final ModelObject value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipID != 0);
		// Goes through the public setters, including their type assertions. A null value for a
		// color relationship passes the casts and reaches doSetBackgroundColor or doSetTextColor,
		// which assert non-null.
		switch (relationshipID) {
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.setBackgroundColor((ColorStyle)value);
				break;
			case TEXT_COLOR_RELATIONSHIP_ID:
				object.setTextColor((ColorStyle)value);
				break;
			case BORDER_RELATIONSHIP_ID:
				object.setBorder((BorderStyle)value);
				break;
			default:
				super.setOneToOneRelationshipValue(object, relationshipID, value);
				break;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void doSetOneToOneRelationshipValue(final T object, final int relationshipID, final ModelObject value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipID != 0);
		// Skips the public setters' checks and calls the do-setters directly, which still compare
		// values and fire listeners.
		switch (relationshipID) {
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.doSetBackgroundColor((ColorStyle)value);
				break;
			case TEXT_COLOR_RELATIONSHIP_ID:
				object.doSetTextColor((ColorStyle)value);
				break;
			case BORDER_RELATIONSHIP_ID:
				object.doSetBorder((BorderStyle)value);
				break;
			default:
				super.doSetOneToOneRelationshipValue(object, relationshipID, value);
				break;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void addOneToOneRelationshipListener(final T object, final int relationshipID, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipID != 0);
		switch (relationshipID) {
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				// The double cast through EventListener<?> changes the generic listener type from
				// ModelObject events to style-interface events, which a direct cast would not
				// compile. Because generics are erased, the event type is not checked at run time.
				object.addBackgroundColorListener((EventListener<? super ValueChangedEvent<IColorStyle>>)(EventListener<?>)listener);
				break;
			case TEXT_COLOR_RELATIONSHIP_ID:
				object.addTextColorListener((EventListener<? super ValueChangedEvent<IColorStyle>>)(EventListener<?>)listener);
				break;
			case BORDER_RELATIONSHIP_ID:
				object.addBorderListener((EventListener<? super ValueChangedEvent<IBorderStyle>>)(EventListener<?>)listener);
				break;
			default:
				super.addOneToOneRelationshipListener(object, relationshipID, listener);
				break;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void removeOneToOneRelationshipListener(final T object, final int relationshipID, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipID != 0);
		switch (relationshipID) {
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				// Mirrors addOneToOneRelationshipListener with the same casts and ends in the
				// per-property remove methods.
				object.removeBackgroundColorListener((EventListener<? super ValueChangedEvent<IColorStyle>>)(EventListener<?>)listener);
				break;
			case TEXT_COLOR_RELATIONSHIP_ID:
				object.removeTextColorListener((EventListener<? super ValueChangedEvent<IColorStyle>>)(EventListener<?>)listener);
				break;
			case BORDER_RELATIONSHIP_ID:
				object.removeBorderListener((EventListener<? super ValueChangedEvent<IBorderStyle>>)(EventListener<?>)listener);
				break;
			default:
				super.removeOneToOneRelationshipListener(object, relationshipID, listener);
				break;
		}
	}
}
