/*
 * Describes ImageWidget to the reflection layer: it names the type, allocates instances and
 * exposes five attributes of its own, two float alignments and three booleans. Each attribute's
 * definition is kept in a static field that its getter builds on first use, with the shared
 * CLASS_DEFINITION instance as owner. doAddMembers registers these definitions after the parent's
 * members. The typed accessor methods route an attribute ID through a switch to the matching
 * ImageWidget field, accessor, setter or listener method. Every other ID is passed to WidgetClass,
 * so inherited attributes keep working.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * The class definition of ImageWidget
 */
public class ImageWidgetClass<T extends ImageWidget> extends WidgetClass<T>
{
	/**
	 * The name of the ImageWidget class
	 */
	public static final String CLASS_NAME = "image_widget";
	/**
	 * The full name of the ImageWidget class. Contains its package name
	 */
	public static final String FULL_CLASS_NAME = "base_widgets." + CLASS_NAME;
	/**
	 * The ID of the ImageWidget class
	 */
	public static final int CLASS_ID = 2092;
	/**
	 * The ClassDefinition object for ImageWidget
	 */
	public static final ImageWidgetClass<ImageWidget> CLASS_DEFINITION = new ImageWidgetClass<ImageWidget>();
	
	/**
	 * The name of the shouldFillCompletelyWithImage attribute
	 */
	public static final String SHOULD_FILL_COMPLETELY_WITH_IMAGE_ATTRIBUTE_NAME = "should_fill_completely_with_image";
	
	/**
	 * The ID of the shouldFillCompletelyWithImage attribute
	 */
	public static final int SHOULD_FILL_COMPLETELY_WITH_IMAGE_ATTRIBUTE_ID = 7625;
	
	/**
	 * The definition of the attribute shouldFillCompletelyWithImage
	 */
	private static BoolAttributeDefinition SHOULD_FILL_COMPLETELY_WITH_IMAGE_DEFINITION = null;
	
	/**
	 * The name of the imageHorizAlignment attribute
	 */
	public static final String IMAGE_HORIZ_ALIGNMENT_ATTRIBUTE_NAME = "image_horiz_alignment";
	
	/**
	 * The ID of the imageHorizAlignment attribute
	 */
	public static final int IMAGE_HORIZ_ALIGNMENT_ATTRIBUTE_ID = 7626;
	
	/**
	 * The definition of the attribute imageHorizAlignment
	 */
	private static FloatAttributeDefinition IMAGE_HORIZ_ALIGNMENT_DEFINITION = null;
	
	/**
	 * The name of the imageVertAlignment attribute
	 */
	public static final String IMAGE_VERT_ALIGNMENT_ATTRIBUTE_NAME = "image_vert_alignment";
	
	/**
	 * The ID of the imageVertAlignment attribute
	 */
	public static final int IMAGE_VERT_ALIGNMENT_ATTRIBUTE_ID = 7627;
	
	/**
	 * The definition of the attribute imageVertAlignment
	 */
	private static FloatAttributeDefinition IMAGE_VERT_ALIGNMENT_DEFINITION = null;
	
	/**
	 * The name of the ownsImage attribute
	 */
	public static final String OWNS_IMAGE_ATTRIBUTE_NAME = "owns_image";
	
	/**
	 * The ID of the ownsImage attribute
	 */
	public static final int OWNS_IMAGE_ATTRIBUTE_ID = 7628;
	
	/**
	 * The definition of the attribute ownsImage
	 */
	private static BoolAttributeDefinition OWNS_IMAGE_DEFINITION = null;
	
	/**
	 * The name of the shouldInterpolate attribute
	 */
	public static final String SHOULD_INTERPOLATE_ATTRIBUTE_NAME = "should_interpolate";
	
	/**
	 * The ID of the shouldInterpolate attribute
	 */
	public static final int SHOULD_INTERPOLATE_ATTRIBUTE_ID = 12375;
	
	/**
	 * The definition of the attribute shouldInterpolate
	 */
	private static BoolAttributeDefinition SHOULD_INTERPOLATE_DEFINITION = null;
	
	/**
	 * Creates a ClassDefinition object for ImageWidget
	 */
	private ImageWidgetClass()
	{
		// Only used to build the single CLASS_DEFINITION instance, with this class's own name and
		// ID.
		super(CLASS_NAME, CLASS_ID);
	}
	
	/**
	 * Lets a subclass definition register under its own name and ID while reusing the attribute
	 * routing below.
	 */
	protected ImageWidgetClass(String className, int classId)
	{
		super(className, classId);
	}
	
	
	@Override
	public void initParentClass()
	{
		// Links this definition to WidgetClass's shared instance, so IDs that the switches below
		// do not handle can be resolved by that parent.
		setParentClass(WidgetClass.CLASS_DEFINITION);
	}
	
	@Override
	protected void doAddMembers(List<MemberDefinition> members)
	{
		// Calling super first puts the inherited members ahead of the five declared here, and the
		// addMember calls that follow fix the order of the rest. Each getter creates its
		// definition on first use, so any definition not requested earlier is built here.
		super.doAddMembers(members);
		addMember(getShouldFillCompletelyWithImageAttributeDefinition(), members);
		addMember(getImageHorizAlignmentAttributeDefinition(), members);
		addMember(getImageVertAlignmentAttributeDefinition(), members);
		addMember(getOwnsImageAttributeDefinition(), members);
		addMember(getShouldInterpolateAttributeDefinition(), members);
	}
	
	@Override
	public void addInvariants()
	{
		// Adds no invariants of its own, so only the parent's are registered.
		super.addInvariants();
	}
	
	
	@Override
	public Class<? extends ImageWidget> getJavaClass()
	{
		// Returns ImageWidget.class whatever T is, so a subclass definition reports this type
		// unless it overrides the method.
		return ImageWidget.class;
	}
	
	@Override
	protected ImageWidget allocate()
	{
		// Builds the object with the no-argument constructor, matching hasDefaultConstructor
		// below. newInstance instead goes through ImageWidget.create().
		return new ImageWidget();
	}
	
	@Override
	public boolean hasDefaultConstructor()
	{
		return true;
	}
	
	@Override
	public ImageWidget newInstance()
	{
		// Uses the factory rather than allocate, so whatever create() does beyond the bare
		// constructor applies to instances made here.
		return ImageWidget.create();
	}
	
	@Override
	public boolean isAbstract()
	{
		return false;
	}
	
	public BoolAttributeDefinition getShouldFillCompletelyWithImageAttributeDefinition()
	{
		// Built on the first call and reused afterwards. The arguments are the attribute's name,
		// its ID, the owning CLASS_DEFINITION, the value false, and 394.
		if(SHOULD_FILL_COMPLETELY_WITH_IMAGE_DEFINITION == null)
			SHOULD_FILL_COMPLETELY_WITH_IMAGE_DEFINITION = new BoolAttributeDefinition(SHOULD_FILL_COMPLETELY_WITH_IMAGE_ATTRIBUTE_NAME, SHOULD_FILL_COMPLETELY_WITH_IMAGE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		// The check runs only when Java assertions are enabled.
		assert BaseWidgetsModule.check(SHOULD_FILL_COMPLETELY_WITH_IMAGE_DEFINITION != null);
		return SHOULD_FILL_COMPLETELY_WITH_IMAGE_DEFINITION;
	}
	
	public FloatAttributeDefinition getImageHorizAlignmentAttributeDefinition()
	{
		// Same lazy pattern as the boolean getters, but here the value 0.5f is followed by 0.0f
		// and 1.0f, so 0.5f sits midway between them.
		if(IMAGE_HORIZ_ALIGNMENT_DEFINITION == null)
			IMAGE_HORIZ_ALIGNMENT_DEFINITION = new FloatAttributeDefinition(IMAGE_HORIZ_ALIGNMENT_ATTRIBUTE_NAME, IMAGE_HORIZ_ALIGNMENT_ATTRIBUTE_ID, CLASS_DEFINITION, 0.5f, 394, 0.0f, 1.0f);
		assert BaseWidgetsModule.check(IMAGE_HORIZ_ALIGNMENT_DEFINITION != null);
		return IMAGE_HORIZ_ALIGNMENT_DEFINITION;
	}
	
	public FloatAttributeDefinition getImageVertAlignmentAttributeDefinition()
	{
		// Mirrors the horizontal definition with identical numbers, so both axes are described the
		// same way.
		if(IMAGE_VERT_ALIGNMENT_DEFINITION == null)
			IMAGE_VERT_ALIGNMENT_DEFINITION = new FloatAttributeDefinition(IMAGE_VERT_ALIGNMENT_ATTRIBUTE_NAME, IMAGE_VERT_ALIGNMENT_ATTRIBUTE_ID, CLASS_DEFINITION, 0.5f, 394, 0.0f, 1.0f);
		assert BaseWidgetsModule.check(IMAGE_VERT_ALIGNMENT_DEFINITION != null);
		return IMAGE_VERT_ALIGNMENT_DEFINITION;
	}
	
	public BoolAttributeDefinition getOwnsImageAttributeDefinition()
	{
		if(OWNS_IMAGE_DEFINITION == null)
			OWNS_IMAGE_DEFINITION = new BoolAttributeDefinition(OWNS_IMAGE_ATTRIBUTE_NAME, OWNS_IMAGE_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		assert BaseWidgetsModule.check(OWNS_IMAGE_DEFINITION != null);
		return OWNS_IMAGE_DEFINITION;
	}
	
	public BoolAttributeDefinition getShouldInterpolateAttributeDefinition()
	{
		// Unlike the other two boolean attributes, this one is built with true instead of false.
		if(SHOULD_INTERPOLATE_DEFINITION == null)
			SHOULD_INTERPOLATE_DEFINITION = new BoolAttributeDefinition(SHOULD_INTERPOLATE_ATTRIBUTE_NAME, SHOULD_INTERPOLATE_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
		assert BaseWidgetsModule.check(SHOULD_INTERPOLATE_DEFINITION != null);
		return SHOULD_INTERPOLATE_DEFINITION;
	}
	
	
	@Override
	protected void initBoolAttributeValue(T object, int attributeId, boolean value)
	{
		// Both checks are assertion-only, so with assertions disabled neither condition is
		// enforced here.
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// The inherited visible, shown and enabled flags are written here directly instead of
		// being passed to super. Any ID not listed falls through to the parent class.
		switch(attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.mIsVisible = value;
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.mIsShown = value;
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.mIsEnabled = value;
				break;
			case SHOULD_FILL_COMPLETELY_WITH_IMAGE_ATTRIBUTE_ID:
				// Writes the field directly rather than calling setShouldFillCompletelyWithImage,
				// unlike setBoolAttributeValue.
				object.mShouldFillCompletelyWithImage = value;
				break;
			case OWNS_IMAGE_ATTRIBUTE_ID:
				object.mOwnsImage = value;
				break;
			case SHOULD_INTERPOLATE_ATTRIBUTE_ID:
				object.mShouldInterpolate = value;
				break;
			default:
				super.initBoolAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	@Override
	public boolean getBoolAttributeValue(T object, int attributeId)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// Reads go through the widget's public accessors rather than its fields. For example, ID
		// 12375 hits the shouldInterpolate case and returns object.shouldInterpolate(), while the
		// float ID 7626 matches no case here and is passed to WidgetClass.
		switch(attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				return object.isVisible();
			case IS_SHOWN_ATTRIBUTE_ID:
				return object.isShown();
			case IS_ENABLED_ATTRIBUTE_ID:
				return object.isEnabled();
			case SHOULD_FILL_COMPLETELY_WITH_IMAGE_ATTRIBUTE_ID:
				return object.shouldFillCompletelyWithImage();
			case OWNS_IMAGE_ATTRIBUTE_ID:
				return object.getOwnsImage();
			case SHOULD_INTERPOLATE_ATTRIBUTE_ID:
				return object.shouldInterpolate();
			default:
				return super.getBoolAttributeValue(object, attributeId);
		}
	}
	
	@Override
	public void setBoolAttributeValue(T object, int attributeId, boolean value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// is_shown has no case here, so a set on it is handled by the parent class.
		switch(attributeId) {
			// Uses the public setters, while doSetBoolAttributeValue below calls the doSet
			// variants.
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.setIsVisible(value);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.setIsEnabled(value);
				break;
			case SHOULD_FILL_COMPLETELY_WITH_IMAGE_ATTRIBUTE_ID:
				object.setShouldFillCompletelyWithImage(value);
				break;
			case OWNS_IMAGE_ATTRIBUTE_ID:
				object.setOwnsImage(value);
				break;
			case SHOULD_INTERPOLATE_ATTRIBUTE_ID:
				object.setShouldInterpolate(value);
				break;
			default:
				super.setBoolAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	@Override
	public void doSetBoolAttributeValue(T object, int attributeId, boolean value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// Unlike setBoolAttributeValue, this switch has an is_shown case, so the doSet path for
		// is_shown goes to the widget itself rather than to the parent.
		switch(attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.doSetIsVisible(value);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.doSetIsShown(value);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.doSetIsEnabled(value);
				break;
			case SHOULD_FILL_COMPLETELY_WITH_IMAGE_ATTRIBUTE_ID:
				object.doSetShouldFillCompletelyWithImage(value);
				break;
			case OWNS_IMAGE_ATTRIBUTE_ID:
				object.doSetOwnsImage(value);
				break;
			case SHOULD_INTERPOLATE_ATTRIBUTE_ID:
				object.doSetShouldInterpolate(value);
				break;
			default:
				super.doSetBoolAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	@Override
	public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// Listeners are keyed by the same IDs as the values. A listener added under one ID has to
		// be removed with that same ID, through removeBoolAttributeListener, to reach the matching
		// remove method on the widget.
		switch(attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.addIsVisibleListener(listener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.addIsShownListener(listener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.addIsEnabledListener(listener);
				break;
			case SHOULD_FILL_COMPLETELY_WITH_IMAGE_ATTRIBUTE_ID:
				object.addShouldFillCompletelyWithImageListener(listener);
				break;
			case OWNS_IMAGE_ATTRIBUTE_ID:
				object.addOwnsImageListener(listener);
				break;
			case SHOULD_INTERPOLATE_ATTRIBUTE_ID:
				object.addShouldInterpolateListener(listener);
				break;
			default:
				super.addBoolAttributeListener(object, attributeId, listener);
				break;
		}
	}
	
	@Override
	public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// Mirrors the add switch case for case, so each add method used there has its remove
		// counterpart here.
		switch(attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.removeIsVisibleListener(listener);
				break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.removeIsShownListener(listener);
				break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.removeIsEnabledListener(listener);
				break;
			case SHOULD_FILL_COMPLETELY_WITH_IMAGE_ATTRIBUTE_ID:
				object.removeShouldFillCompletelyWithImageListener(listener);
				break;
			case OWNS_IMAGE_ATTRIBUTE_ID:
				object.removeOwnsImageListener(listener);
				break;
			case SHOULD_INTERPOLATE_ATTRIBUTE_ID:
				object.removeShouldInterpolateListener(listener);
				break;
			default:
				super.removeBoolAttributeListener(object, attributeId, listener);
				break;
		}
	}
	
	
	@Override
	protected void initFloatAttributeValue(T object, int attributeId, float value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// Only the two alignment IDs are handled here, and every other float attribute, inherited
		// ones included, is initialised by the parent.
		switch(attributeId) {
			case IMAGE_HORIZ_ALIGNMENT_ATTRIBUTE_ID:
				// Stores the value as given, without going through setImageHorizAlignment.
				object.mImageHorizAlignment = value;
				break;
			case IMAGE_VERT_ALIGNMENT_ATTRIBUTE_ID:
				object.mImageVertAlignment = value;
				break;
			default:
				super.initFloatAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	@Override
	public float getFloatAttributeValue(T object, int attributeId)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// For example, ID 7627 returns object.getImageVertAlignment(), while a boolean ID such as
		// 7625 has no case here and goes to the parent.
		switch(attributeId) {
			case IMAGE_HORIZ_ALIGNMENT_ATTRIBUTE_ID:
				return object.getImageHorizAlignment();
			case IMAGE_VERT_ALIGNMENT_ATTRIBUTE_ID:
				return object.getImageVertAlignment();
			default:
				return super.getFloatAttributeValue(object, attributeId);
		}
	}
	
	@Override
	public void setFloatAttributeValue(T object, int attributeId, float value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// Routes through the public setters, while doSetFloatAttributeValue below uses the doSet
		// variants for the same two IDs.
		switch(attributeId) {
			case IMAGE_HORIZ_ALIGNMENT_ATTRIBUTE_ID:
				object.setImageHorizAlignment(value);
				break;
			case IMAGE_VERT_ALIGNMENT_ATTRIBUTE_ID:
				object.setImageVertAlignment(value);
				break;
			default:
				super.setFloatAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	@Override
	public void doSetFloatAttributeValue(T object, int attributeId, float value)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case IMAGE_HORIZ_ALIGNMENT_ATTRIBUTE_ID:
				object.doSetImageHorizAlignment(value);
				break;
			case IMAGE_VERT_ALIGNMENT_ATTRIBUTE_ID:
				object.doSetImageVertAlignment(value);
				break;
			default:
				super.doSetFloatAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	@Override
	public void addFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// Only the two alignment IDs attach listeners on this widget directly, and every other
		// float ID is left to the parent.
		switch(attributeId) {
			case IMAGE_HORIZ_ALIGNMENT_ATTRIBUTE_ID:
				object.addImageHorizAlignmentListener(listener);
				break;
			case IMAGE_VERT_ALIGNMENT_ATTRIBUTE_ID:
				object.addImageVertAlignmentListener(listener);
				break;
			default:
				super.addFloatAttributeListener(object, attributeId, listener);
				break;
		}
	}
	
	@Override
	public void removeFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener)
	{
		assert BaseWidgetsModule.check(object != null);
		assert BaseWidgetsModule.check(attributeId != 0);
		
		// Must stay in step with addFloatAttributeListener, so each listener can be detached by
		// the ID it was added with.
		switch(attributeId) {
			case IMAGE_HORIZ_ALIGNMENT_ATTRIBUTE_ID:
				object.removeImageHorizAlignmentListener(listener);
				break;
			case IMAGE_VERT_ALIGNMENT_ATTRIBUTE_ID:
				object.removeImageVertAlignmentListener(listener);
				break;
			default:
				super.removeFloatAttributeListener(object, attributeId, listener);
				break;
		}
	}
}
