/*
 * Describes the tab selector style object class to a reflective model layer. It gives the class a
 * name and numeric id, sets its parent to the core module's object class, and registers twelve
 * members: five one-to-one relationships (four to ColorStyle and one to PushButtonStyle), five int
 * attributes, one boolean and one double. Generic init, get, set, doSet and listener methods take
 * a numeric member id and use a switch to reach the matching field or accessor on a
 * TabSelectorStyle. Ids this class does not own go to ObjectClassDefinition. Member definitions
 * are created lazily in static fields and shared by every instance of this definition.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * The type parameter lets a subclass definition, built through the protected constructor, reuse
 * every dispatch method below for a subtype of TabSelectorStyle, because each method reads and
 * writes the object through T.
 */
public class TabSelectorStyleClass<T extends TabSelectorStyle> extends ObjectClassDefinition<T>
{
	public final static String CLASS_NAME = "tab_selector_style";
	public final static String FULL_CLASS_NAME = "widget_theme.tab_selector_style";
	/**
	 * The private constructor passes 2211 together with CLASS_NAME to the parent constructor.
	 */
	public final static int CLASS_ID = 2211;
	
	/**
	 * The private constructor makes this the only instance of this exact class. Each member getter
	 * passes it as the owning class, so a getter called before this field is assigned, for example
	 * from inside this constructor, would pass null instead.
	 */
	public final static TabSelectorStyleClass<TabSelectorStyle> CLASS_DEFINITION = new TabSelectorStyleClass<TabSelectorStyle>();

	private TabSelectorStyleClass() {
		this(CLASS_NAME, CLASS_ID);
	}

	/**
	 * A subclass definition passes its own name and id here. The member getters still record
	 * CLASS_DEFINITION, not the subclass instance, as the owner of each member.
	 */
	protected TabSelectorStyleClass(final String className, final int classId) {
		super(className, classId);
	}

	@Override
	public void initParentClass() {
		// Depends on getModel() returning the model that holds this definition, so it can run only
		// after the definition is attached to one.
		setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
		// Calling super first puts whatever the parent adds ahead of this class's own members. The
		// twelve calls that follow fix the order of the own members in the list, and each call
		// builds its definition if it does not exist yet.
		super.doAddMembers(members);
		addMember(getBackgroundColorRelationshipDefinition(), members);
		addMember(getSelectedBackgroundColorRelationshipDefinition(), members);
		addMember(getTextColorRelationshipDefinition(), members);
		addMember(getSelectedTextColorRelationshipDefinition(), members);
		addMember(getDrawUnderlineAttributeDefinition(), members);
		addMember(getLeftMarginAttributeDefinition(), members);
		addMember(getRightMarginAttributeDefinition(), members);
		addMember(getTopMarginAttributeDefinition(), members);
		addMember(getBottomMarginAttributeDefinition(), members);
		addMember(getCloseButtonGapAttributeDefinition(), members);
		addMember(getCloseButtonStyleRelationshipDefinition(), members);
		addMember(getIconScaleAttributeDefinition(), members);
	}

	@Override
	public void addInvariants() {
		// Adds no invariants of its own and only keeps those of the parent.
		super.addInvariants();
	}

	@Override
	public Class<? extends TabSelectorStyle> getJavaClass() {
		return TabSelectorStyle.class;
	}

	@Override
	protected TabSelectorStyle allocate() {
		return new TabSelectorStyle();
	}

	@Override
	public boolean isAbstract() {
		return false;
	}

	/**
	 * The field is static, so CLASS_DEFINITION and any subclass definition share one definition
	 * object. Static initializers run in textual order and this one runs after CLASS_DEFINITION is
	 * built. A definition stored here during that construction would be reset to null, and the
	 * getter would later build a second one.
	 */
	private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;
	public final static String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
	/**
	 * The relationship ids 7977 to 7980 and 7986 serve as case labels in the one-to-one switches.
	 * They must stay compile-time constants and differ from one another, or those switches no
	 * longer compile.
	 */
	public final static int BACKGROUND_COLOR_RELATIONSHIP_ID = 7977;

	/**
	 * The first call builds the definition and later calls return the same object. The definition
	 * links this class to ColorStyleClass's definition with SHARED ownership, and the remaining
	 * arguments are passed through as written. The check in the assert is evaluated only when JVM
	 * assertions are enabled.
	 */
	public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition() {
		if (BACKGROUND_COLOR_DEFINITION == null)
			BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
				BACKGROUND_COLOR_RELATIONSHIP_NAME, BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION,
				ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "background_color", false, 394);
		assert WidgetThemeModule.check(BACKGROUND_COLOR_DEFINITION != null);
		return BACKGROUND_COLOR_DEFINITION;
	}

	private static OneToOneRelationshipDefinition<? extends ColorStyle> SELECTED_BACKGROUND_COLOR_DEFINITION = null;
	public final static String SELECTED_BACKGROUND_COLOR_RELATIONSHIP_NAME = "selected_background_color";
	public final static int SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID = 7978;

	/**
	 * Uses the same lazy pattern as the background colour getter, with id 7978 and the same
	 * ColorStyle target, ownership and trailing arguments.
	 */
	public OneToOneRelationshipDefinition<? extends ColorStyle> getSelectedBackgroundColorRelationshipDefinition() {
		if (SELECTED_BACKGROUND_COLOR_DEFINITION == null)
			SELECTED_BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
				SELECTED_BACKGROUND_COLOR_RELATIONSHIP_NAME, SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID,
				CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "selected_background_color", false,
				394);
		assert WidgetThemeModule.check(SELECTED_BACKGROUND_COLOR_DEFINITION != null);
		return SELECTED_BACKGROUND_COLOR_DEFINITION;
	}

	private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;
	public final static String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";
	public final static int TEXT_COLOR_RELATIONSHIP_ID = 7979;

	/**
	 * Uses the same lazy pattern with id 7979. It is the unselected counterpart of the selected
	 * text colour relationship below.
	 */
	public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition() {
		if (TEXT_COLOR_DEFINITION == null)
			TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(TEXT_COLOR_RELATIONSHIP_NAME,
				TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED,
				"text_color", false, 394);
		assert WidgetThemeModule.check(TEXT_COLOR_DEFINITION != null);
		return TEXT_COLOR_DEFINITION;
	}

	private static OneToOneRelationshipDefinition<? extends ColorStyle> SELECTED_TEXT_COLOR_DEFINITION = null;
	public final static String SELECTED_TEXT_COLOR_RELATIONSHIP_NAME = "selected_text_color";
	public final static int SELECTED_TEXT_COLOR_RELATIONSHIP_ID = 7980;

	/**
	 * Uses the same lazy pattern with id 7980 and the ColorStyle target.
	 */
	public OneToOneRelationshipDefinition<? extends ColorStyle> getSelectedTextColorRelationshipDefinition() {
		if (SELECTED_TEXT_COLOR_DEFINITION == null)
			SELECTED_TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle>(
				SELECTED_TEXT_COLOR_RELATIONSHIP_NAME, SELECTED_TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION,
				ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "selected_text_color", false, 394);
		assert WidgetThemeModule.check(SELECTED_TEXT_COLOR_DEFINITION != null);
		return SELECTED_TEXT_COLOR_DEFINITION;
	}

	private static BoolAttributeDefinition DRAW_UNDERLINE_DEFINITION = null;
	public final static String DRAW_UNDERLINE_ATTRIBUTE_NAME = "draw_underline";
	/**
	 * The id 14464 lies outside the 7977 to 7986 block used by most members. The bool switches
	 * below match only this id.
	 */
	public final static int DRAW_UNDERLINE_ATTRIBUTE_ID = 14464;

	public BoolAttributeDefinition getDrawUnderlineAttributeDefinition() {
		if (DRAW_UNDERLINE_DEFINITION == null)
			DRAW_UNDERLINE_DEFINITION = new BoolAttributeDefinition(DRAW_UNDERLINE_ATTRIBUTE_NAME,
				DRAW_UNDERLINE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		assert WidgetThemeModule.check(DRAW_UNDERLINE_DEFINITION != null);
		return DRAW_UNDERLINE_DEFINITION;
	}

	private static Int32AttributeDefinition LEFT_MARGIN_DEFINITION = null;
	public final static String LEFT_MARGIN_ATTRIBUTE_NAME = "left_margin";
	public final static int LEFT_MARGIN_ATTRIBUTE_ID = 7981;

	/**
	 * Each margin definition passes the full int range, Integer.MIN_VALUE to Integer.MAX_VALUE, so
	 * these arguments do not exclude negative or very large margins.
	 */
	public Int32AttributeDefinition getLeftMarginAttributeDefinition() {
		if (LEFT_MARGIN_DEFINITION == null)
			LEFT_MARGIN_DEFINITION = new Int32AttributeDefinition(LEFT_MARGIN_ATTRIBUTE_NAME, LEFT_MARGIN_ATTRIBUTE_ID,
				CLASS_DEFINITION, 7, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
		assert WidgetThemeModule.check(LEFT_MARGIN_DEFINITION != null);
		return LEFT_MARGIN_DEFINITION;
	}

	private static Int32AttributeDefinition RIGHT_MARGIN_DEFINITION = null;
	public final static String RIGHT_MARGIN_ATTRIBUTE_NAME = "right_margin";
	public final static int RIGHT_MARGIN_ATTRIBUTE_ID = 7982;

	public Int32AttributeDefinition getRightMarginAttributeDefinition() {
		// Takes the same arguments as the left margin except for its name and id 7982.
		if (RIGHT_MARGIN_DEFINITION == null)
			RIGHT_MARGIN_DEFINITION = new Int32AttributeDefinition(RIGHT_MARGIN_ATTRIBUTE_NAME,
				RIGHT_MARGIN_ATTRIBUTE_ID, CLASS_DEFINITION, 7, 394, Integer.MIN_VALUE,
				Integer.MAX_VALUE);
		assert WidgetThemeModule.check(RIGHT_MARGIN_DEFINITION != null);
		return RIGHT_MARGIN_DEFINITION;
	}

	private static Int32AttributeDefinition TOP_MARGIN_DEFINITION = null;
	public final static String TOP_MARGIN_ATTRIBUTE_NAME = "top_margin";
	public final static int TOP_MARGIN_ATTRIBUTE_ID = 7983;

	public Int32AttributeDefinition getTopMarginAttributeDefinition() {
		// Takes the same arguments as the left margin except for its name and id 7983.
		if (TOP_MARGIN_DEFINITION == null)
			TOP_MARGIN_DEFINITION = new Int32AttributeDefinition(TOP_MARGIN_ATTRIBUTE_NAME, TOP_MARGIN_ATTRIBUTE_ID,
				CLASS_DEFINITION, 7, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
		assert WidgetThemeModule.check(TOP_MARGIN_DEFINITION != null);
		return TOP_MARGIN_DEFINITION;
	}

	private static Int32AttributeDefinition BOTTOM_MARGIN_DEFINITION = null;
	public final static String BOTTOM_MARGIN_ATTRIBUTE_NAME = "bottom_margin";
	public final static int BOTTOM_MARGIN_ATTRIBUTE_ID = 7984;

	public Int32AttributeDefinition getBottomMarginAttributeDefinition() {
		// Takes the same arguments as the left margin except for its name and id 7984.
		if (BOTTOM_MARGIN_DEFINITION == null)
			BOTTOM_MARGIN_DEFINITION = new Int32AttributeDefinition(BOTTOM_MARGIN_ATTRIBUTE_NAME,
				BOTTOM_MARGIN_ATTRIBUTE_ID, CLASS_DEFINITION, 7, 394, Integer.MIN_VALUE,
				Integer.MAX_VALUE);
		assert WidgetThemeModule.check(BOTTOM_MARGIN_DEFINITION != null);
		return BOTTOM_MARGIN_DEFINITION;
	}

	private static Int32AttributeDefinition CLOSE_BUTTON_GAP_DEFINITION = null;
	public final static String CLOSE_BUTTON_GAP_ATTRIBUTE_NAME = "close_button_gap";
	public final static int CLOSE_BUTTON_GAP_ATTRIBUTE_ID = 7985;

	public Int32AttributeDefinition getCloseButtonGapAttributeDefinition() {
		// Differs from the margin definitions only in passing 11 where they pass 7, along with its
		// own name and id.
		if (CLOSE_BUTTON_GAP_DEFINITION == null)
			CLOSE_BUTTON_GAP_DEFINITION = new Int32AttributeDefinition(CLOSE_BUTTON_GAP_ATTRIBUTE_NAME,
				CLOSE_BUTTON_GAP_ATTRIBUTE_ID, CLASS_DEFINITION, 11, 394, Integer.MIN_VALUE,
				Integer.MAX_VALUE);
		assert WidgetThemeModule.check(CLOSE_BUTTON_GAP_DEFINITION != null);
		return CLOSE_BUTTON_GAP_DEFINITION;
	}

	private static OneToOneRelationshipDefinition<? extends PushButtonStyle> CLOSE_BUTTON_STYLE_DEFINITION = null;
	public final static String CLOSE_BUTTON_STYLE_RELATIONSHIP_NAME = "close_button_style";
	public final static int CLOSE_BUTTON_STYLE_RELATIONSHIP_ID = 7986;

	public OneToOneRelationshipDefinition<? extends PushButtonStyle> getCloseButtonStyleRelationshipDefinition() {
		// Unlike the four colour relationships, this one targets PushButtonStyleClass's
		// definition. For that reason the relationship switches below cast values for id 7986 to
		// PushButtonStyle.
		if (CLOSE_BUTTON_STYLE_DEFINITION == null)
			CLOSE_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<PushButtonStyle>(
				CLOSE_BUTTON_STYLE_RELATIONSHIP_NAME, CLOSE_BUTTON_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION,
				PushButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "close_button_style", false, 394);
		assert WidgetThemeModule.check(CLOSE_BUTTON_STYLE_DEFINITION != null);
		return CLOSE_BUTTON_STYLE_DEFINITION;
	}

	private static DoubleAttributeDefinition ICON_SCALE_DEFINITION = null;
	public final static String ICON_SCALE_ATTRIBUTE_NAME = "icon_scale";
	public final static int ICON_SCALE_ATTRIBUTE_ID = 13340;

	public DoubleAttributeDefinition getIconScaleAttributeDefinition() {
		// Passes 1.0 and then two nulls in the places where the int definitions pass a number and
		// the Integer.MIN_VALUE and MAX_VALUE pair. Its id 13340 also lies outside the main block.
		if (ICON_SCALE_DEFINITION == null)
			ICON_SCALE_DEFINITION = new DoubleAttributeDefinition(ICON_SCALE_ATTRIBUTE_NAME, ICON_SCALE_ATTRIBUTE_ID,
				CLASS_DEFINITION, 1.0, 394, null, null);
		assert WidgetThemeModule.check(ICON_SCALE_DEFINITION != null);
		return ICON_SCALE_DEFINITION;
	}

	@Override
	protected void initInt32AttributeValue(final T object, final int attributeId, final int value) {
		assert WidgetThemeModule.check(object != null);
		// The asserts require a non-null object and a non-zero id. With assertions disabled, an id
		// of 0 matches no case and goes to super.
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		case LEFT_MARGIN_ATTRIBUTE_ID:
			object.mLeftMargin = value;
			break;

		case RIGHT_MARGIN_ATTRIBUTE_ID:
			object.mRightMargin = value;
			break;

		case TOP_MARGIN_ATTRIBUTE_ID:
			object.mTopMargin = value;
			break;

		case BOTTOM_MARGIN_ATTRIBUTE_ID:
			object.mBottomMargin = value;
			break;

		case CLOSE_BUTTON_GAP_ATTRIBUTE_ID:
			object.mCloseButtonGap = value;
			break;

		default:
			super.initInt32AttributeValue(object, attributeId, value);
		}
	}

	@Override
	public int getInt32AttributeValue(final T object, final int attributeId) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		// Only this getter handles the managed object ID. The init, set, doSet and listener
		// methods have no case for it, so for those it always falls through to the parent
		// definition.
		switch (attributeId) {
		// object id attribute
		case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
			return object.getManagedObjectID();

		case LEFT_MARGIN_ATTRIBUTE_ID:
			// Reads through the object's getters rather than its fields, unlike the init method.
			return object.getLeftMargin();

		case RIGHT_MARGIN_ATTRIBUTE_ID:
			return object.getRightMargin();

		case TOP_MARGIN_ATTRIBUTE_ID:
			return object.getTopMargin();

		case BOTTOM_MARGIN_ATTRIBUTE_ID:
			return object.getBottomMargin();

		case CLOSE_BUTTON_GAP_ATTRIBUTE_ID:
			return object.getCloseButtonGap();

		default:
			return super.getInt32AttributeValue(object, attributeId);
		}
	}

	@Override
	public void setInt32AttributeValue(final T object, final int attributeId, final int value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Goes through the object's public setX methods. doSetInt32AttributeValue below sends the
		// same five ids to the doSetX methods instead, so callers choose the path by which method
		// they call.
		case LEFT_MARGIN_ATTRIBUTE_ID:
			object.setLeftMargin(value);
			break;

		case RIGHT_MARGIN_ATTRIBUTE_ID:
			object.setRightMargin(value);
			break;

		case TOP_MARGIN_ATTRIBUTE_ID:
			object.setTopMargin(value);
			break;

		case BOTTOM_MARGIN_ATTRIBUTE_ID:
			object.setBottomMargin(value);
			break;

		case CLOSE_BUTTON_GAP_ATTRIBUTE_ID:
			object.setCloseButtonGap(value);
			break;

		default:
			super.setInt32AttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void doSetInt32AttributeValue(final T object, final int attributeId, final int value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Covers the same five ids as the set method and the same fall-through to super, but calls
		// doSetX instead.
		case LEFT_MARGIN_ATTRIBUTE_ID:
			object.doSetLeftMargin(value);
			break;

		case RIGHT_MARGIN_ATTRIBUTE_ID:
			object.doSetRightMargin(value);
			break;

		case TOP_MARGIN_ATTRIBUTE_ID:
			object.doSetTopMargin(value);
			break;

		case BOTTOM_MARGIN_ATTRIBUTE_ID:
			object.doSetBottomMargin(value);
			break;

		case CLOSE_BUTTON_GAP_ATTRIBUTE_ID:
			object.doSetCloseButtonGap(value);
			break;

		default:
			super.doSetInt32AttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void addInt32AttributeListener(final T object, final int attributeId,
		final EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Each id adds the listener to that attribute's own listener registration on the object. A
		// listener added for id 7981 is reachable only by removeInt32AttributeListener with the
		// same listener and 7981.
		case LEFT_MARGIN_ATTRIBUTE_ID:
			object.addLeftMarginListener(listener);
			break;

		case RIGHT_MARGIN_ATTRIBUTE_ID:
			object.addRightMarginListener(listener);
			break;

		case TOP_MARGIN_ATTRIBUTE_ID:
			object.addTopMarginListener(listener);
			break;

		case BOTTOM_MARGIN_ATTRIBUTE_ID:
			object.addBottomMarginListener(listener);
			break;

		case CLOSE_BUTTON_GAP_ATTRIBUTE_ID:
			object.addCloseButtonGapListener(listener);
			break;

		default:
			super.addInt32AttributeListener(object, attributeId, listener);
		}
	}

	@Override
	public void removeInt32AttributeListener(final T object, final int attributeId,
		final EventListener<? super ValueChangedEvent<Integer>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		case LEFT_MARGIN_ATTRIBUTE_ID:
			object.removeLeftMarginListener(listener);
			break;

		case RIGHT_MARGIN_ATTRIBUTE_ID:
			object.removeRightMarginListener(listener);
			break;

		case TOP_MARGIN_ATTRIBUTE_ID:
			object.removeTopMarginListener(listener);
			break;

		case BOTTOM_MARGIN_ATTRIBUTE_ID:
			object.removeBottomMarginListener(listener);
			break;

		case CLOSE_BUTTON_GAP_ATTRIBUTE_ID:
			object.removeCloseButtonGapListener(listener);
			break;

		default:
			super.removeInt32AttributeListener(object, attributeId, listener);
		}
	}

	@Override
	protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Handles only DRAW_UNDERLINE_ATTRIBUTE_ID and writes mDrawUnderline directly. Every other
		// bool id, including any from the parent, goes to super.
		case DRAW_UNDERLINE_ATTRIBUTE_ID:
			object.mDrawUnderline = value;
			break;

		default:
			super.initBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public boolean getBoolAttributeValue(final T object, final int attributeId) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Reads through getDrawUnderline, not the field.
		case DRAW_UNDERLINE_ATTRIBUTE_ID:
			return object.getDrawUnderline();

		default:
			return super.getBoolAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Calls the public setter; doSetBoolAttributeValue below calls doSetDrawUnderline for the
		// same id.
		case DRAW_UNDERLINE_ATTRIBUTE_ID:
			object.setDrawUnderline(value);
			break;

		default:
			super.setBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		case DRAW_UNDERLINE_ATTRIBUTE_ID:
			object.doSetDrawUnderline(value);
			break;

		default:
			super.doSetBoolAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void addBoolAttributeListener(final T object, final int attributeId,
		final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Adds the listener only to the draw-underline listener registration.
		case DRAW_UNDERLINE_ATTRIBUTE_ID:
			object.addDrawUnderlineListener(listener);
			break;

		default:
			super.addBoolAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	public void removeBoolAttributeListener(final T object, final int attributeId,
		final EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Must receive the same id used in addBoolAttributeListener to reach the matching remove
		// method.
		case DRAW_UNDERLINE_ATTRIBUTE_ID:
			object.removeDrawUnderlineListener(listener);
			break;

		default:
			super.removeBoolAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	protected void initDoubleAttributeValue(final T object, final int attributeId, final double value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Handles only ICON_SCALE_ATTRIBUTE_ID and writes mIconScale directly. Other double ids go
		// to super.
		case ICON_SCALE_ATTRIBUTE_ID:
			object.mIconScale = value;
			break;

		default:
			super.initDoubleAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public double getDoubleAttributeValue(final T object, final int attributeId) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Reads through getIconScale, not the field.
		case ICON_SCALE_ATTRIBUTE_ID:
			return object.getIconScale();

		default:
			return super.getDoubleAttributeValue(object, attributeId);
		}
	}

	@Override
	public void setDoubleAttributeValue(final T object, final int attributeId, final double value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Calls the public setter; the doSet method below calls doSetIconScale for the same id.
		case ICON_SCALE_ATTRIBUTE_ID:
			object.setIconScale(value);
			break;

		default:
			super.setDoubleAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void doSetDoubleAttributeValue(final T object, final int attributeId, final double value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		case ICON_SCALE_ATTRIBUTE_ID:
			object.doSetIconScale(value);
			break;

		default:
			super.doSetDoubleAttributeValue(object, attributeId, value);
		}
	}

	@Override
	public void addDoubleAttributeListener(final T object, final int attributeId,
		final EventListener<? super ValueChangedEvent<Double>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Registers only on the icon-scale listener registration.
		case ICON_SCALE_ATTRIBUTE_ID:
			object.addIconScaleListener(listener);
			break;

		default:
			super.addDoubleAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	public void removeDoubleAttributeListener(final T object, final int attributeId,
		final EventListener<? super ValueChangedEvent<Double>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(attributeId != 0);

		switch (attributeId) {
		// Removes the listener only from the icon-scale registration.
		case ICON_SCALE_ATTRIBUTE_ID:
			object.removeIconScaleListener(listener);
			break;

		default:
			super.removeDoubleAttributeListener(object, attributeId, listener);
		}
	}

	@Override
	protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId) {
		// Each cast throws ClassCastException when value belongs to another class, for example a
		// PushButtonStyle passed with id 7977. A null value casts without error and is stored as
		// null. The fields are assigned directly, so no setter runs here.
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.mBackgroundColor = (ColorStyle)value;
			break;

		case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.mSelectedBackgroundColor = (ColorStyle)value;
			break;

		case TEXT_COLOR_RELATIONSHIP_ID:
			object.mTextColor = (ColorStyle)value;
			break;

		case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
			object.mSelectedTextColor = (ColorStyle)value;
			break;

		case CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
			object.mCloseButtonStyle = (PushButtonStyle)value;
			break;

		default:
			super.initOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	@Override
	public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId) {
		// Returns the related object through the object's getters. The result is typed only as
		// ModelObject, so callers cast back to ColorStyle or PushButtonStyle as needed.
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			return object.getBackgroundColor();

		case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
			return object.getSelectedBackgroundColor();

		case TEXT_COLOR_RELATIONSHIP_ID:
			return object.getTextColor();

		case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
			return object.getSelectedTextColor();

		case CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
			return object.getCloseButtonStyle();

		default:
			return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}

	@Override
	public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId) {
		// Each case ends with return rather than break, which has the same effect here because
		// nothing follows the switch. The casts behave as in the init method: a wrong type throws,
		// and null passes through.
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.setBackgroundColor((ColorStyle)value);
			return;

		case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.setSelectedBackgroundColor((ColorStyle)value);
			return;

		case TEXT_COLOR_RELATIONSHIP_ID:
			object.setTextColor((ColorStyle)value);
			return;

		case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
			object.setSelectedTextColor((ColorStyle)value);
			return;

		case CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
			object.setCloseButtonStyle((PushButtonStyle)value);
			return;

		default:
			super.setOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	@Override
	public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId) {
		// Matches the set method case by case but calls the object's doSet methods.
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.doSetBackgroundColor((ColorStyle)value);
			return;

		case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.doSetSelectedBackgroundColor((ColorStyle)value);
			return;

		case TEXT_COLOR_RELATIONSHIP_ID:
			object.doSetTextColor((ColorStyle)value);
			return;

		case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
			object.doSetSelectedTextColor((ColorStyle)value);
			return;

		case CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
			object.doSetCloseButtonStyle((PushButtonStyle)value);
			return;

		default:
			super.doSetOneToOneRelationshipValue(object, relationshipId, value);
		}
	}

	@Override
	protected void addOneToOneRelationshipListener(final T object, final int relationshipId,
		final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId) {
		// The raw EventListener cast lets a listener typed for ValueChangedEvent<ModelObject> be
		// passed to the object's per-relationship add methods whatever listener type they declare.
		// The compiler accepts it as an unchecked conversion, and no event type is checked at this
		// point.
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.addBackgroundColorListener((EventListener) listener);
			return;

		case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.addSelectedBackgroundColorListener((EventListener) listener);
			return;

		case TEXT_COLOR_RELATIONSHIP_ID:
			object.addTextColorListener((EventListener) listener);
			return;

		case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
			object.addSelectedTextColorListener((EventListener) listener);
			return;

		case CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
			object.addCloseButtonStyleListener((EventListener) listener);
			return;

		default:
			super.addOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}

	@Override
	protected void removeOneToOneRelationshipListener(final T object, final int relationshipId,
		final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert WidgetThemeModule.check(object != null);
		assert WidgetThemeModule.check(relationshipId != 0);

		switch (relationshipId) {
		// Uses the same raw cast as the add method. Removal reaches the right registration only
		// when the id matches the one used to add the listener.
		case BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.removeBackgroundColorListener((EventListener) listener);
			return;

		case SELECTED_BACKGROUND_COLOR_RELATIONSHIP_ID:
			object.removeSelectedBackgroundColorListener((EventListener) listener);
			return;

		case TEXT_COLOR_RELATIONSHIP_ID:
			object.removeTextColorListener((EventListener) listener);
			return;

		case SELECTED_TEXT_COLOR_RELATIONSHIP_ID:
			object.removeSelectedTextColorListener((EventListener) listener);
			return;

		case CLOSE_BUTTON_STYLE_RELATIONSHIP_ID:
			object.removeCloseButtonStyleListener((EventListener) listener);
			return;

		default:
			super.removeOneToOneRelationshipListener(object, relationshipId, listener);
		}
	}
}
