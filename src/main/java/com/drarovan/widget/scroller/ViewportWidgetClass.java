/*
 * Describes the viewport widget type to the reflection layer: it names the class, places it under
 * SingleChildWidgetClass, and declares five boolean attributes, two int attributes, two shared
 * one-to-one links to ScrollbarModel objects and three parameterless zoom operations. Each
 * declaration lives in a static field that its getter builds lazily, and doAddMembers gathers all
 * of them after the parent's members. Generic callers then reach a ViewportWidget by numeric ID.
 * The init, get, set, doSet and listener methods switch on the attribute or relationship ID, call
 * the matching widget field or method, and pass every unmatched ID to the parent class.
 * invokeOperation routes the three zoom IDs the same way.
 */
package com.drarovan.widget.scroller;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.SingleChildWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * The type parameter lets a subclass descriptor, built through the protected constructor, keep
 * this dispatch while naming its own widget subtype; every switch below calls ViewportWidget
 * members on a T. Because the member definitions are held in static fields, every descriptor of
 * this class and of its subclasses shares one set of them.
 */
public class ViewportWidgetClass<T extends ViewportWidget> extends SingleChildWidgetClass<T> {
    public static final String CLASS_NAME = "viewport_widget";
    public static final String FULL_CLASS_NAME = "scroller_widgets.viewport_widget";
    /**
     * CLASS_NAME and CLASS_ID are what the private constructor hands to the parent class. A
     * subclass passes its own pair instead, so these two identify only the viewport descriptor
     * itself.
     */
    public static final int CLASS_ID = 2338;

    /**
     * The single descriptor instance for plain viewports. Each definition getter passes this
     * object as the owning class rather than this, so members stay owned by the viewport
     * descriptor even when a subclass descriptor triggers their creation.
     */
    public static final ViewportWidgetClass<ViewportWidget> CLASS_DEFINITION = new ViewportWidgetClass<>();

    public static final String IS_HORIZ_SCROLLABLE_ATTRIBUTE_NAME = "is_horiz_scrollable";
    public static final int IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID = 8341;
    /**
     * Each member follows one pattern: a public name, a public numeric ID used as a switch label
     * below, and a private definition left null until its getter first runs. Two equal labels in
     * the same switch do not compile, so a clash with an inherited ID such as
     * IS_VISIBLE_ATTRIBUTE_ID in getBoolAttributeValue would be caught at build time.
     */
    private static BoolAttributeDefinition IS_HORIZ_SCROLLABLE_DEFINITION = null;

    public static final String IS_VERT_SCROLLABLE_ATTRIBUTE_NAME = "is_vert_scrollable";
    public static final int IS_VERT_SCROLLABLE_ATTRIBUTE_ID = 8342;
    private static BoolAttributeDefinition IS_VERT_SCROLLABLE_DEFINITION = null;

    public static final String HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_NAME = "horiz_scrollbar_model";
    public static final int HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_ID = 8343;
    /**
     * The wildcard lets the getter return a definition built with the diamond operator against
     * ScrollbarModelClass.CLASS_DEFINITION without naming the exact model subtype.
     */
    private static OneToOneRelationshipDefinition<? extends ScrollbarModel> HORIZ_SCROLLBAR_MODEL_DEFINITION = null;

    public static final String VERT_SCROLLBAR_MODEL_RELATIONSHIP_NAME = "vert_scrollbar_model";
    public static final int VERT_SCROLLBAR_MODEL_RELATIONSHIP_ID = 8344;
    private static OneToOneRelationshipDefinition<? extends ScrollbarModel> VERT_SCROLLBAR_MODEL_DEFINITION = null;

    public static final String CAN_PAN_WITHOUT_MODIFIERS_ATTRIBUTE_NAME = "can_pan_without_modifiers";
    public static final int CAN_PAN_WITHOUT_MODIFIERS_ATTRIBUTE_ID = 8345;
    private static BoolAttributeDefinition CAN_PAN_WITHOUT_MODIFIERS_DEFINITION = null;

    public static final String SHOULD_SHOW_SHADOWS_ATTRIBUTE_NAME = "should_show_shadows";
    public static final int SHOULD_SHOW_SHADOWS_ATTRIBUTE_ID = 8346;
    private static BoolAttributeDefinition SHOULD_SHOW_SHADOWS_DEFINITION = null;

    public static final String SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ATTRIBUTE_NAME = "should_show_shadow_under_scrollbar";
    public static final int SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ATTRIBUTE_ID = 8347;
    private static BoolAttributeDefinition SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_DEFINITION = null;

    public static final String MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_NAME = "minimum_viewport_width";
    public static final int MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID = 8348;
    private static Int32AttributeDefinition MINIMUM_VIEWPORT_WIDTH_DEFINITION = null;

    public static final String MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_NAME = "minimum_viewport_height";
    public static final int MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID = 8349;
    private static Int32AttributeDefinition MINIMUM_VIEWPORT_HEIGHT_DEFINITION = null;

    public static final String ZOOM_IN_OPERATION_NAME = "zoom_in"; 
    public static final int ZOOM_IN_OPERATION_ID = 8350; 
    /**
     * The operation IDs, 8350 to 8352, are the values invokeOperation switches on.
     */
    private static OperationDefinition ZOOM_IN_DEFINITION = null; 
    

    public static final String ZOOM_OUT_OPERATION_NAME = "zoom_out"; 
    public static final int ZOOM_OUT_OPERATION_ID = 8351; 
    private static OperationDefinition ZOOM_OUT_DEFINITION = null; 
    

    public static final String ZOOM_TO_FIT_OPERATION_NAME = "zoom_to_fit"; 
    public static final int ZOOM_TO_FIT_OPERATION_ID = 8352; 
    private static OperationDefinition ZOOM_TO_FIT_DEFINITION = null; 
    


    //------------------------- BEGIN FRAMEWORK CODE -------------------------

    private ViewportWidgetClass() {
        // Only the CLASS_DEFINITION initializer can call this private constructor, so the base
        // viewport class has one descriptor.
        super(CLASS_NAME, CLASS_ID);
    }

    protected ViewportWidgetClass(String className, int classID) {
        // Lets a subclass descriptor register under its own name and ID while inheriting the
        // members and dispatch defined here.
        super(className, classID);
    }

    @Override
    public void initParentClass() {
        // Records SingleChildWidgetClass's descriptor as the parent in the reflection model. This
        // matches the Java superclass, which the super calls below rely on for every unmatched ID.
        setParentClass(SingleChildWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Parent members are added first, so the list holds inherited members ahead of the
        // viewport's own. Each getter below creates its definition on demand, so this one call is
        // enough to build all twelve.
        super.doAddMembers(members);
        addMember(getIsHorizScrollableAttributeDefinition(), members);
        addMember(getIsVertScrollableAttributeDefinition(), members);
        addMember(getHorizScrollbarModelRelationshipDefinition(), members);
        addMember(getVertScrollbarModelRelationshipDefinition(), members);
        addMember(getCanPanWithoutModifiersAttributeDefinition(), members);
        addMember(getShouldShowShadowsAttributeDefinition(), members);
        addMember(getShouldShowShadowUnderScrollbarAttributeDefinition(), members);
        addMember(getMinimumViewportWidthAttributeDefinition(), members);
        addMember(getMinimumViewportHeightAttributeDefinition(), members);
        // The three zoom operations are appended after the attributes and relationships, in the
        // same order as their IDs.
        addMember(getZoomInOperationDefinition(), members); 
        addMember(getZoomOutOperationDefinition(), members); 
        addMember(getZoomToFitOperationDefinition(), members); 
    }

    @Override
    public void addInvariants() {
        // No viewport-specific invariants are added; only those from the parent class apply.
        super.addInvariants();
    }

    @Override
    public Class<? extends ViewportWidget> getJavaClass() {
        // Answers ViewportWidget.class whatever T is, so a subclass descriptor gets this value
        // unless it overrides the method.
        return ViewportWidget.class;
    }

    @Override
    protected ViewportWidget allocate() {
        // Builds a ViewportWidget with its no-argument constructor. Like getJavaClass, a subclass
        // descriptor that does not override this gets a plain ViewportWidget.
        return new ViewportWidget();
    }

    @Override
    public boolean isAbstract() {
        // Declares the class concrete, which fits allocate returning a real instance.
        return false;
    }

    public BoolAttributeDefinition getIsHorizScrollableAttributeDefinition() {
        if (IS_HORIZ_SCROLLABLE_DEFINITION == null) {
            // Builds the definition on the first call while the field is null and reuses it
            // afterwards. The fourth argument here is true, as it is for is_vert_scrollable and
            // should_show_shadows, whereas can_pan_without_modifiers and
            // should_show_shadow_under_scrollbar pass false.
            IS_HORIZ_SCROLLABLE_DEFINITION = new BoolAttributeDefinition(IS_HORIZ_SCROLLABLE_ATTRIBUTE_NAME, IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        // The check call sits inside an assert, so it runs only when Java assertions are enabled.
        // With assertions off, the getter returns the field without any check.
        assert ScrollerWidgetsModule.check(IS_HORIZ_SCROLLABLE_DEFINITION != null);
        return IS_HORIZ_SCROLLABLE_DEFINITION;
    }

    public BoolAttributeDefinition getIsVertScrollableAttributeDefinition() {
        if (IS_VERT_SCROLLABLE_DEFINITION == null) {
            // Same lazy creation as the horizontal flag; only the name and ID differ.
            IS_VERT_SCROLLABLE_DEFINITION = new BoolAttributeDefinition(IS_VERT_SCROLLABLE_ATTRIBUTE_NAME, IS_VERT_SCROLLABLE_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert ScrollerWidgetsModule.check(IS_VERT_SCROLLABLE_DEFINITION != null);
        return IS_VERT_SCROLLABLE_DEFINITION;
    }
    public OneToOneRelationshipDefinition<? extends ScrollbarModel> getHorizScrollbarModelRelationshipDefinition() {

        if (HORIZ_SCROLLBAR_MODEL_DEFINITION == null) {
            // Declares a one-to-one link from this class to ScrollbarModelClass.CLASS_DEFINITION
            // with Ownership.SHARED. The vertical link below uses the same arguments apart from
            // its name and ID.
            HORIZ_SCROLLBAR_MODEL_DEFINITION = new OneToOneRelationshipDefinition<>(HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_NAME, HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_ID, CLASS_DEFINITION, ScrollbarModelClass.CLASS_DEFINITION, Ownership.SHARED, HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_NAME, false, 394);
        }
        assert ScrollerWidgetsModule.check(HORIZ_SCROLLBAR_MODEL_DEFINITION != null);
        return HORIZ_SCROLLBAR_MODEL_DEFINITION;
    }

    public OneToOneRelationshipDefinition<? extends ScrollbarModel> getVertScrollbarModelRelationshipDefinition() {

        if (VERT_SCROLLBAR_MODEL_DEFINITION == null) {
            VERT_SCROLLBAR_MODEL_DEFINITION = new OneToOneRelationshipDefinition<>(VERT_SCROLLBAR_MODEL_RELATIONSHIP_NAME, VERT_SCROLLBAR_MODEL_RELATIONSHIP_ID, CLASS_DEFINITION, ScrollbarModelClass.CLASS_DEFINITION, Ownership.SHARED, VERT_SCROLLBAR_MODEL_RELATIONSHIP_NAME, false, 394);
        }
        assert ScrollerWidgetsModule.check(VERT_SCROLLBAR_MODEL_DEFINITION != null);
        return VERT_SCROLLBAR_MODEL_DEFINITION;
    }


    public BoolAttributeDefinition getCanPanWithoutModifiersAttributeDefinition() {
        if (CAN_PAN_WITHOUT_MODIFIERS_DEFINITION == null) {
            // Passes false where the scrollable flags pass true; the shadow-under-scrollbar flag
            // is the only other one built with false.
            CAN_PAN_WITHOUT_MODIFIERS_DEFINITION = new BoolAttributeDefinition(CAN_PAN_WITHOUT_MODIFIERS_ATTRIBUTE_NAME, CAN_PAN_WITHOUT_MODIFIERS_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ScrollerWidgetsModule.check(CAN_PAN_WITHOUT_MODIFIERS_DEFINITION != null);
        return CAN_PAN_WITHOUT_MODIFIERS_DEFINITION;
    }


    public BoolAttributeDefinition getShouldShowShadowsAttributeDefinition() {
        if (SHOULD_SHOW_SHADOWS_DEFINITION == null) {
            SHOULD_SHOW_SHADOWS_DEFINITION = new BoolAttributeDefinition(SHOULD_SHOW_SHADOWS_ATTRIBUTE_NAME, SHOULD_SHOW_SHADOWS_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert ScrollerWidgetsModule.check(SHOULD_SHOW_SHADOWS_DEFINITION != null);
        return SHOULD_SHOW_SHADOWS_DEFINITION;
    }

    public BoolAttributeDefinition getShouldShowShadowUnderScrollbarAttributeDefinition() {
        if (SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_DEFINITION == null) {
            SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_DEFINITION = new BoolAttributeDefinition(SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ATTRIBUTE_NAME, SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert ScrollerWidgetsModule.check(SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_DEFINITION != null);
        return SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_DEFINITION;
    }

    public Int32AttributeDefinition getMinimumViewportWidthAttributeDefinition() {
        if (MINIMUM_VIEWPORT_WIDTH_DEFINITION == null) {
            // Passes 0 and then the full int range, Integer.MIN_VALUE through Integer.MAX_VALUE,
            // as its trailing arguments. The height definition below uses the same values and
            // differs only in name and ID.
            MINIMUM_VIEWPORT_WIDTH_DEFINITION = new Int32AttributeDefinition(MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_NAME, MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert ScrollerWidgetsModule.check(MINIMUM_VIEWPORT_WIDTH_DEFINITION != null);
        return MINIMUM_VIEWPORT_WIDTH_DEFINITION;
    }


    public Int32AttributeDefinition getMinimumViewportHeightAttributeDefinition() {
        if (MINIMUM_VIEWPORT_HEIGHT_DEFINITION == null) {
            MINIMUM_VIEWPORT_HEIGHT_DEFINITION = new Int32AttributeDefinition(MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_NAME, MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 0, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert ScrollerWidgetsModule.check(MINIMUM_VIEWPORT_HEIGHT_DEFINITION != null);
        return MINIMUM_VIEWPORT_HEIGHT_DEFINITION;
    }


    public OperationDefinition getZoomInOperationDefinition() { 
        if (ZOOM_IN_DEFINITION == null) { 
            // Declares a void operation with an empty parameter array, which matches
            // invokeOperation calling zoomIn with no arguments. The zoom-out and zoom-to-fit
            // definitions are built the same way.
            ZOOM_IN_DEFINITION = new OperationDefinition(ZOOM_IN_OPERATION_NAME, ZOOM_IN_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[]{}, false);
        } 
        assert ScrollerWidgetsModule.check(ZOOM_IN_DEFINITION != null); 
        return ZOOM_IN_DEFINITION; 
    } 


    public OperationDefinition getZoomOutOperationDefinition() { 
        if (ZOOM_OUT_DEFINITION == null) { 
            ZOOM_OUT_DEFINITION = new OperationDefinition(ZOOM_OUT_OPERATION_NAME, ZOOM_OUT_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[]{}, false);
        } 
        assert ScrollerWidgetsModule.check(ZOOM_OUT_DEFINITION != null); 
        return ZOOM_OUT_DEFINITION; 
    } 


    public OperationDefinition getZoomToFitOperationDefinition() { 
        if (ZOOM_TO_FIT_DEFINITION == null) { 
            ZOOM_TO_FIT_DEFINITION = new OperationDefinition(ZOOM_TO_FIT_OPERATION_NAME, ZOOM_TO_FIT_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[]{}, false);
        } 
        assert ScrollerWidgetsModule.check(ZOOM_TO_FIT_DEFINITION != null); 
        return ZOOM_TO_FIT_DEFINITION; 
    } 


    //--- BEGIN FRAMEWORK ATTRIBUTE AND RELATIONSHIP SETTERS/GETTERS ---

    @Override
    protected void initInt32AttributeValue(T objectToModify, int attributeID, int value) {
        // Both assertions run only when assertions are enabled. When they are off, a null object
        // fails at the first dereference, and an ID of zero reaches the default branch.
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        // The init path writes the widget's fields directly instead of calling its setters.
        // setInt32AttributeValue and doSetInt32AttributeValue instead go through
        // setMinimumViewportWidth or doSetMinimumViewportWidth.
        switch (attributeID) {
            case MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID:
                objectToModify.mMinimumViewportWidth = value;
                break;
            case MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID:
                objectToModify.mMinimumViewportHeight = value;
                break;
            default:
                // Any other ID, including a boolean or relationship ID passed to this int path,
                // goes unchanged to the parent class.
                super.initInt32AttributeValue(objectToModify, attributeID, value);
                break;
        }
    }

    @Override
    public int getInt32AttributeValue(T objectToQuery, int attributeID) {
        assert ScrollerWidgetsModule.check(objectToQuery != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            // The managed object ID is answered here. setInt32AttributeValue and
            // doSetInt32AttributeValue have no case for it, so a write to it is left to the parent
            // class.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return objectToQuery.getManagedObjectID();
            case MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID:
                // Reads go through the widget's getters rather than its fields, so whatever
                // getMinimumViewportWidth does applies here, unlike the init path.
                return objectToQuery.getMinimumViewportWidth();
            case MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID:
                return objectToQuery.getMinimumViewportHeight();
            default:
                return super.getInt32AttributeValue(objectToQuery, attributeID);
        }
    }

    @Override
    public void setInt32AttributeValue(T objectToModify, int attributeID, int valueToSet) {
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        // Example: ID 8348 with value 120 reaches setMinimumViewportWidth(120). ID 8342, a boolean
        // attribute, matches no case and is passed unchanged to the parent class.
        switch (attributeID) {
            case MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID:
                objectToModify.setMinimumViewportWidth(valueToSet);
                break;
            case MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID:
                objectToModify.setMinimumViewportHeight(valueToSet);
                break;
            default:
                super.setInt32AttributeValue(objectToModify, attributeID, valueToSet);
                break;
        }
    }

    @Override
    public void doSetInt32AttributeValue(T objectToModify, int attributeID, int valueToSet) {
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        // Mirrors setInt32AttributeValue case for case. The two paths differ only in that this one
        // calls the widget's doSet methods.
        switch (attributeID) {
            case MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID:
                objectToModify.doSetMinimumViewportWidth(valueToSet);
                break;
            case MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID:
                objectToModify.doSetMinimumViewportHeight(valueToSet);
                break;
            default:
                super.doSetInt32AttributeValue(objectToModify, attributeID, valueToSet);
                break;
        }
    }

    @Override
    public void addInt32AttributeListener(T objectToModify, int attributeID, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        // Registers the listener through the attribute's own add method.
        // removeInt32AttributeListener switches on the same IDs, so a listener must be removed
        // under the ID it was added with to reach the matching remove method.
        switch (attributeID) {
            case MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID:
                objectToModify.addMinimumViewportWidthListener(listener);
                break;
            case MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID:
                objectToModify.addMinimumViewportHeightListener(listener);
                break;
            default:
                super.addInt32AttributeListener(objectToModify, attributeID, listener);
                break;
        }
    }

    @Override
    public void removeInt32AttributeListener(T objectToModify, int attributeID, EventListener<? super ValueChangedEvent<Integer>> listener) {
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            case MINIMUM_VIEWPORT_WIDTH_ATTRIBUTE_ID:
                objectToModify.removeMinimumViewportWidthListener(listener);
                break;
            case MINIMUM_VIEWPORT_HEIGHT_ATTRIBUTE_ID:
                objectToModify.removeMinimumViewportHeightListener(listener);
                break;
            default:
                super.removeInt32AttributeListener(objectToModify, attributeID, listener);
                break;
        }
    }

    @Override
    protected void initBoolAttributeValue(T objectToModify, int attributeID, boolean value) {
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        // Covers only the five viewport flags. is_visible, is_shown and is_enabled, which the
        // getter and listener methods answer here, are initialized by the parent class.
        switch (attributeID) {
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
                // Direct field writes, as in the int init path, bypassing the widget's setters.
                objectToModify.mIsHorizScrollable = value;
                break;
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
                objectToModify.mIsVertScrollable = value;
                break;
            case CAN_PAN_WITHOUT_MODIFIERS_ATTRIBUTE_ID:
                objectToModify.mCanPanWithoutModifiers = value;
                break;
            case SHOULD_SHOW_SHADOWS_ATTRIBUTE_ID:
                objectToModify.mShouldShowShadows = value;
                break;
            case SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ATTRIBUTE_ID:
                objectToModify.mShouldShowShadowUnderScrollbar = value;
                break;
            default:
                super.initBoolAttributeValue(objectToModify, attributeID, value);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(T objectToQuery, int attributeID) {
        assert ScrollerWidgetsModule.check(objectToQuery != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        // The inherited visible, shown and enabled flags are answered through the widget's
        // accessors before the viewport flags, so only IDs outside these eight reach the parent
        // class.
        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID:  return objectToQuery.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:  return objectToQuery.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:  return objectToQuery.isEnabled();
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
                return objectToQuery.isHorizScrollable();
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
                return objectToQuery.isVertScrollable();
            case CAN_PAN_WITHOUT_MODIFIERS_ATTRIBUTE_ID:
                return objectToQuery.canPanWithoutModifiers();
            case SHOULD_SHOW_SHADOWS_ATTRIBUTE_ID:
                return objectToQuery.shouldShowShadows();
            case SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ATTRIBUTE_ID:
                return objectToQuery.shouldShowShadowUnderScrollbar();
            default:
                return super.getBoolAttributeValue(objectToQuery, attributeID);
        }
    }

    @Override
    public void setBoolAttributeValue(T objectToModify, int attributeID, boolean valueToSet) {
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            // Only is_visible and is_enabled are handled here. A write to is_shown falls through to
            // the parent class, while the getter and both listener methods answer it in this class.
            case IS_VISIBLE_ATTRIBUTE_ID:  objectToModify.setIsVisible(valueToSet); break;
            case IS_ENABLED_ATTRIBUTE_ID:  objectToModify.setIsEnabled(valueToSet); break;
            // From here the five viewport flags call the widget's public setters;
            // doSetBoolAttributeValue handles the same five through doSet methods.
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
                objectToModify.setIsHorizScrollable(valueToSet);
                break;
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
                objectToModify.setIsVertScrollable(valueToSet);
                break;
            case CAN_PAN_WITHOUT_MODIFIERS_ATTRIBUTE_ID:
                objectToModify.setCanPanWithoutModifiers(valueToSet);
                break;
            case SHOULD_SHOW_SHADOWS_ATTRIBUTE_ID:
                objectToModify.setShouldShowShadows(valueToSet);
                break;
            case SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ATTRIBUTE_ID:
                objectToModify.setShouldShowShadowUnderScrollbar(valueToSet);
                break;
            default:
                super.setBoolAttributeValue(objectToModify, attributeID, valueToSet);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(T objectToModify, int attributeID, boolean valueToSet) {
        // Unlike setBoolAttributeValue, this has no case for is_visible or is_enabled; those IDs go
        // to the parent class's doSet path.
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        // Example: ID 8345 with true reaches doSetCanPanWithoutModifiers(true), while ID 8343, a
        // relationship ID, falls through to the parent's doSet path.
        switch (attributeID) {
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
                objectToModify.doSetIsHorizScrollable(valueToSet);
                break;
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
                objectToModify.doSetIsVertScrollable(valueToSet);
                break;
            case CAN_PAN_WITHOUT_MODIFIERS_ATTRIBUTE_ID:
                objectToModify.doSetCanPanWithoutModifiers(valueToSet);
                break;
            case SHOULD_SHOW_SHADOWS_ATTRIBUTE_ID:
                objectToModify.doSetShouldShowShadows(valueToSet);
                break;
            case SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ATTRIBUTE_ID:
                objectToModify.doSetShouldShowShadowUnderScrollbar(valueToSet);
                break;
            default:
                super.doSetBoolAttributeValue(objectToModify, attributeID, valueToSet);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            // Unlike the set paths, all three inherited flags, is_shown included, are wired here.
            // removeBoolAttributeListener handles the same eight IDs, so each add has a matching
            // remove.
            case IS_VISIBLE_ATTRIBUTE_ID:  object.addIsVisibleListener(listener); break;
            case IS_SHOWN_ATTRIBUTE_ID:  object.addIsShownListener(listener); break;
            case IS_ENABLED_ATTRIBUTE_ID:  object.addIsEnabledListener(listener); break;
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
                object.addIsHorizScrollableListener(listener);
                break;
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
                object.addIsVertScrollableListener(listener);
                break;
            case CAN_PAN_WITHOUT_MODIFIERS_ATTRIBUTE_ID:
                object.addCanPanWithoutModifiersListener(listener);
                break;
            case SHOULD_SHOW_SHADOWS_ATTRIBUTE_ID:
                object.addShouldShowShadowsListener(listener);
                break;
            case SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ATTRIBUTE_ID:
                object.addShouldShowShadowUnderScrollbarListener(listener);
                break;
            default:
                super.addBoolAttributeListener(object, attributeID, listener);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert ScrollerWidgetsModule.check(object != null);
        assert ScrollerWidgetsModule.check(attributeID != 0);
        switch (attributeID) {
            case IS_VISIBLE_ATTRIBUTE_ID:  object.removeIsVisibleListener(listener); break;
            case IS_SHOWN_ATTRIBUTE_ID:  object.removeIsShownListener(listener); break;
            case IS_ENABLED_ATTRIBUTE_ID:  object.removeIsEnabledListener(listener); break;
            case IS_HORIZ_SCROLLABLE_ATTRIBUTE_ID:
                object.removeIsHorizScrollableListener(listener);
                break;
            case IS_VERT_SCROLLABLE_ATTRIBUTE_ID:
                object.removeIsVertScrollableListener(listener);
                break;
            case CAN_PAN_WITHOUT_MODIFIERS_ATTRIBUTE_ID:
                object.removeCanPanWithoutModifiersListener(listener);
                break;
            case SHOULD_SHOW_SHADOWS_ATTRIBUTE_ID:
                object.removeShouldShowShadowsListener(listener);
                break;
            case SHOULD_SHOW_SHADOW_UNDER_SCROLLBAR_ATTRIBUTE_ID:
                object.removeShouldShowShadowUnderScrollbarListener(listener);
                break;
            default:
                super.removeBoolAttributeListener(object, attributeID, listener);
                break;
        }
    }


    @Override
    protected void initOneToOneRelationshipValue(T objectToModify, int relationshipID, ModelObject relatedObject) {
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(relationshipID != 0);
        // A null related object passes the cast to ScrollbarModel and is stored as null. An object
        // of another type throws ClassCastException before the field is written.
        switch (relationshipID) {
            case HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                objectToModify.mHorizScrollbarModel = (ScrollbarModel) relatedObject;
                break;
            case VERT_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                objectToModify.mVertScrollbarModel = (ScrollbarModel) relatedObject;
                break;
            default:
                super.initOneToOneRelationshipValue(objectToModify, relationshipID, relatedObject);
                break;
        }
    }
    @Override
    public ModelObject getOneToOneRelationshipValue(T objectToQuery, int relationshipID) {
        // The parent widget, background color and child widget are answered here before the
        // scrollbar models. Only IDs outside these five reach the parent class.
        assert ScrollerWidgetsModule.check(objectToQuery != null);
        assert ScrollerWidgetsModule.check(relationshipID != 0);
        switch (relationshipID) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return objectToQuery.getParentWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return objectToQuery.getBackgroundColor();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return objectToQuery.getChildWidget();
            case HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                return objectToQuery.getHorizScrollbarModel();
            case VERT_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                return objectToQuery.getVertScrollbarModel();
            default:
                return super.getOneToOneRelationshipValue(objectToQuery, relationshipID);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(T objectToModify, int relationshipID, ModelObject valueToSet) {
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(relationshipID != 0);
        // Each case casts to the type the widget setter expects: Widget for the parent and child,
        // ColorStyle for the background, and ScrollbarModel for both scrollbar links. A null value
        // passes any of these casts.
        switch (relationshipID) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                objectToModify.setParentWidget((Widget) valueToSet);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                objectToModify.setBackgroundColor((ColorStyle) valueToSet);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                objectToModify.setChildWidget((Widget) valueToSet);
                break;
            case HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                objectToModify.setHorizScrollbarModel((ScrollbarModel) valueToSet);
                break;
            case VERT_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                objectToModify.setVertScrollbarModel((ScrollbarModel) valueToSet);
                break;
            default:
                super.setOneToOneRelationshipValue(objectToModify, relationshipID, valueToSet);
                break;
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(T objectToModify, int relationshipID, ModelObject valueToSet) {
        // Only the two scrollbar relationships are handled here. The parent widget, background
        // color and child widget, which setOneToOneRelationshipValue handles in this class, are
        // passed to the parent class on this path.
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(relationshipID != 0);
        switch (relationshipID) { 
            case HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                // Example: ID 8343 with a model reaches doSetHorizScrollbarModel, after the same
                // cast to ScrollbarModel that the set path uses.
                objectToModify.doSetHorizScrollbarModel((ScrollbarModel) valueToSet); 
                break; 
            case VERT_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                objectToModify.doSetVertScrollbarModel((ScrollbarModel) valueToSet); 
                break; 
            default:
                super.doSetOneToOneRelationshipValue(objectToModify, relationshipID, valueToSet);
                break; 
        } 
    }

    @Override
    protected void addOneToOneRelationshipListener(T objectToModify, int relationshipID, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(relationshipID != 0);
        // Casting the listener to the raw EventListener type drops its generic argument so it can
        // be passed to each relationship's add method. The event type is not checked by the
        // compiler on this unchecked conversion.
        switch (relationshipID) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                objectToModify.addParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                objectToModify.addBackgroundColorListener((EventListener) listener);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                objectToModify.addChildWidgetListener((EventListener) listener);
                break;
            case HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                objectToModify.addHorizScrollbarModelListener((EventListener) listener);
                break;
            case VERT_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                objectToModify.addVertScrollbarModelListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(objectToModify, relationshipID, listener);
                break;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(T objectToModify, int relationshipID, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert ScrollerWidgetsModule.check(objectToModify != null);
        assert ScrollerWidgetsModule.check(relationshipID != 0);
        // Handles the same five IDs as addOneToOneRelationshipListener with the same raw cast, so
        // every listener added through this class can be removed through it.
        switch (relationshipID) {
            case PARENT_WIDGET_RELATIONSHIP_ID:
                objectToModify.removeParentWidgetListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                objectToModify.removeBackgroundColorListener((EventListener) listener);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                objectToModify.removeChildWidgetListener((EventListener) listener);
                break;
            case HORIZ_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                objectToModify.removeHorizScrollbarModelListener((EventListener) listener);
                break;
            case VERT_SCROLLBAR_MODEL_RELATIONSHIP_ID:
                objectToModify.removeVertScrollbarModelListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(objectToModify, relationshipID, listener);
                break;
        }
    }


    @Override
    public Object invokeOperation(T objectToQuery, int operationID, List<?> arguments) {
        assert ScrollerWidgetsModule.check(objectToQuery != null);
        assert ScrollerWidgetsModule.check(operationID != 0);
        // The three zoom operations take no arguments, so the arguments list is ignored for them,
        // and each returns null to match its void result type. Any other operation ID, together
        // with its arguments, goes to the parent class.
        switch (operationID) {
            case ZOOM_IN_OPERATION_ID: 
                objectToQuery.zoomIn(); 
                return null; 
            case ZOOM_OUT_OPERATION_ID: 
                objectToQuery.zoomOut(); 
                return null; 
            case ZOOM_TO_FIT_OPERATION_ID: 
                objectToQuery.zoomToFit(); 
                return null; 
            default:
                return super.invokeOperation(objectToQuery, operationID, arguments);
        }
    }

}
