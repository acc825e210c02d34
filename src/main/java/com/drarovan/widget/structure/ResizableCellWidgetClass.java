/*
 * Describes the resizable cell widget type to the reflection layer. It fixes the class name and id
 * and the name and id of its seventeen attributes, builds their definitions on demand, and lists
 * them after the inherited members. Callers holding a widget and a numeric attribute id use typed
 * accessors for bool, float, int64 and enum values. Each accessor switches on the id, reaches the
 * matching widget field or method, and passes any other id up the SingleChildWidgetClass chain.
 * The definition fields are static, so every class object, subclass ones included, shares one set
 * owned by CLASS_DEFINITION.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.SingleChildWidgetClass;

import java.util.List;

/**
 * The type parameter lets a subclass's class object accept its own widget subtype, while every
 * method here needs only the ResizableCellWidget members of T. The ids declared here share
 * switches with inherited ids such as IS_VISIBLE_ATTRIBUTE_ID, so they must stay distinct from
 * them or those switches stop compiling.
 */
public class ResizableCellWidgetClass<T extends  ResizableCellWidget> extends SingleChildWidgetClass<T> {
    /**
     * CLASS_NAME and CLASS_ID are what the private constructor passes up; a subclass passes its
     * own name and id through the protected constructor instead.
     */
    public static final String CLASS_NAME = "resizable_cell_widget";
    public static final String FULL_CLASS_NAME = "structure_widgets.resizable_cell_widget";
    public static final int CLASS_ID = 2144;
    /**
     * The one instance built through the private constructor. Every attribute definition records
     * it as its owner, so it must be assigned before any definition getter runs; a getter called
     * while this field is still null would pass null as the owner.
     */
    public static final ResizableCellWidgetClass<ResizableCellWidget> CLASS_DEFINITION = new ResizableCellWidgetClass<ResizableCellWidget>();


    
    /**
     * Each attribute uses the same three members: a public name string, a public numeric id, and a
     * private static definition that stays null until its getter first builds it.
     */
    public static final String RESIZE_HANDLE_WIDTH_ATTRIBUTE_NAME = "resize_handle_width";
    /**
     * The ids run from 7770 to 7786 in declaration order. They are used as case labels below, so
     * each must remain a compile-time constant and unique within every switch that lists it.
     */
    public static final int RESIZE_HANDLE_WIDTH_ATTRIBUTE_ID = 7770;
    /**
     * Static, so it is shared by every class object of this type and of its subclasses; its getter
     * is the only method here that assigns it.
     */
    private static FloatAttributeDefinition RESIZE_HANDLE_WIDTH_DEFINITION = null;

    
    /**
     * Width is held twice, once in pixels and once in dip, as two separate int64 attributes;
     * nothing in this class converts between them or keeps them in step.
     */
    public static final String USER_DEFINED_PIXEL_WIDTH_ATTRIBUTE_NAME = "user_defined_pixel_width";
    public static final int USER_DEFINED_PIXEL_WIDTH_ATTRIBUTE_ID = 7771;
    private static Int64AttributeDefinition USER_DEFINED_PIXEL_WIDTH_DEFINITION = null;

    
    public static final String USER_DEFINED_DIP_WIDTH_ATTRIBUTE_NAME = "user_defined_dip_width";
    public static final int USER_DEFINED_DIP_WIDTH_ATTRIBUTE_ID = 7772;
    private static Int64AttributeDefinition USER_DEFINED_DIP_WIDTH_DEFINITION = null;

    
    /**
     * The height pair mirrors the width pair, using ids 7773 and 7774, and is handled by the same
     * int64 accessors.
     */
    public static final String USER_DEFINED_PIXEL_HEIGHT_ATTRIBUTE_NAME = "user_defined_pixel_height";
    public static final int USER_DEFINED_PIXEL_HEIGHT_ATTRIBUTE_ID = 7773;
    private static Int64AttributeDefinition USER_DEFINED_PIXEL_HEIGHT_DEFINITION = null;

    
    public static final String USER_DEFINED_DIP_HEIGHT_ATTRIBUTE_NAME = "user_defined_dip_height";
    public static final int USER_DEFINED_DIP_HEIGHT_ATTRIBUTE_ID = 7774;
    private static Int64AttributeDefinition USER_DEFINED_DIP_HEIGHT_DEFINITION = null;

    
    /**
     * The three horizontal flags, ids 7775 to 7777, are matched one for one by the vertical flags,
     * ids 7778 to 7780, and every bool switch below lists them in that order.
     */
    public static final String IS_HORIZ_RESIZING_ENABLED_ATTRIBUTE_NAME = "is_horiz_resizing_enabled";
    public static final int IS_HORIZ_RESIZING_ENABLED_ATTRIBUTE_ID = 7775;
    private static BoolAttributeDefinition IS_HORIZ_RESIZING_ENABLED_DEFINITION = null;

    
    public static final String SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_NAME = "should_enable_horiz_resizing_when_user_resizes";
    public static final int SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID = 7776;
    private static BoolAttributeDefinition SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_DEFINITION = null;

    
    public static final String SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_ATTRIBUTE_NAME = "should_use_resized_width_when_resizing_disabled";
    public static final int SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID = 7777;
    private static BoolAttributeDefinition SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_DEFINITION = null;

    
    public static final String IS_VERT_RESIZING_ENABLED_ATTRIBUTE_NAME = "is_vert_resizing_enabled";
    public static final int IS_VERT_RESIZING_ENABLED_ATTRIBUTE_ID = 7778;
    private static BoolAttributeDefinition IS_VERT_RESIZING_ENABLED_DEFINITION = null;

    
    public static final String SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_NAME = "should_enable_vert_resizing_when_user_resizes";
    public static final int SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID = 7779;
    private static BoolAttributeDefinition SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_DEFINITION = null;

    
    public static final String SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_ATTRIBUTE_NAME = "should_use_resized_height_when_resizing_disabled";
    public static final int SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID = 7780;
    private static BoolAttributeDefinition SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_DEFINITION = null;

    
    /**
     * The two resize modes are the only enum attributes here. Their definitions are typed by
     * VertResizeMode and HorizResizeMode, and the enum accessors cast incoming values to those
     * types.
     */
    public static final String VERTICAL_RESIZE_MODE_ATTRIBUTE_NAME = "vertical_resize_mode";
    public static final int VERTICAL_RESIZE_MODE_ATTRIBUTE_ID = 7781;
    private static EnumAttributeDefinition<VertResizeMode> VERTICAL_RESIZE_MODE_DEFINITION = null;

    
    public static final String HORIZONTAL_RESIZE_MODE_ATTRIBUTE_NAME = "horizontal_resize_mode";
    public static final int HORIZONTAL_RESIZE_MODE_ATTRIBUTE_ID = 7782;
    private static EnumAttributeDefinition<HorizResizeMode> HORIZONTAL_RESIZE_MODE_DEFINITION = null;

    
    /**
     * The quantize and clip flags form two pairs, one per axis, with ids 7783 to 7786. All four
     * definitions are built with false.
     */
    public static final String SHOULD_QUANTIZE_WIDTH_ATTRIBUTE_NAME = "should_quantize_width";
    public static final int SHOULD_QUANTIZE_WIDTH_ATTRIBUTE_ID = 7783;
    private static BoolAttributeDefinition SHOULD_QUANTIZE_WIDTH_DEFINITION = null;

    
    public static final String SHOULD_QUANTIZE_HEIGHT_ATTRIBUTE_NAME = "should_quantize_height";
    public static final int SHOULD_QUANTIZE_HEIGHT_ATTRIBUTE_ID = 7784;
    private static BoolAttributeDefinition SHOULD_QUANTIZE_HEIGHT_DEFINITION = null;

    
    public static final String SHOULD_CLIP_HORIZONTALLY_ATTRIBUTE_NAME = "should_clip_horizontally";
    public static final int SHOULD_CLIP_HORIZONTALLY_ATTRIBUTE_ID = 7785;
    private static BoolAttributeDefinition SHOULD_CLIP_HORIZONTALLY_DEFINITION = null;

    
    public static final String SHOULD_CLIP_VERTICALLY_ATTRIBUTE_NAME = "should_clip_vertically";
    public static final int SHOULD_CLIP_VERTICALLY_ATTRIBUTE_ID = 7786;
    private static BoolAttributeDefinition SHOULD_CLIP_VERTICALLY_DEFINITION = null;


    /**
     * Private, so beyond CLASS_DEFINITION the only further class objects come from subclasses
     * through the protected constructor.
     */
    private ResizableCellWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Used by subclasses that describe a widget extending ResizableCellWidget under their own name
     * and id. The attribute definitions they inherit remain owned by CLASS_DEFINITION, not by the
     * subclass object.
     */
    protected ResizableCellWidgetClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Links the reflection hierarchy to the shared SingleChildWidgetClass instance, the same
        // class as the Java superclass. The default branches below depend on super methods from
        // that same chain.
        setParentClass(SingleChildWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> attributes) {
        // Called first so the inherited members come before this class's own in the list.
        super.doAddMembers(attributes);
        // The seventeen members are added in ascending id order, 7770 to 7786. Each getter call
        // also builds its definition if this is the first use.
        addMember(getResizeHandleWidthAttributeDefinition(), attributes);
        addMember(getUserDefinedPixelWidthAttributeDefinition(), attributes);
        addMember(getUserDefinedDipWidthAttributeDefinition(), attributes);
        addMember(getUserDefinedPixelHeightAttributeDefinition(), attributes);
        addMember(getUserDefinedDipHeightAttributeDefinition(), attributes);
        addMember(getIsHorizResizingEnabledAttributeDefinition(), attributes);
        addMember(getShouldEnableHorizResizingWhenUserResizesAttributeDefinition(), attributes);
        addMember(getShouldUseResizedWidthWhenResizingDisabledAttributeDefinition(), attributes);
        addMember(getIsVertResizingEnabledAttributeDefinition(), attributes);
        addMember(getShouldEnableVertResizingWhenUserResizesAttributeDefinition(), attributes);
        addMember(getShouldUseResizedHeightWhenResizingDisabledAttributeDefinition(), attributes);
        addMember(getVerticalResizeModeAttributeDefinition(), attributes);
        addMember(getHorizontalResizeModeAttributeDefinition(), attributes);
        addMember(getShouldQuantizeWidthAttributeDefinition(), attributes);
        addMember(getShouldQuantizeHeightAttributeDefinition(), attributes);
        addMember(getShouldClipHorizontallyAttributeDefinition(), attributes);
        addMember(getShouldClipVerticallyAttributeDefinition(), attributes);
    }

    @Override
    public void addInvariants() {
        // No invariants of this class are added; only the parent's are registered.
        super.addInvariants();
    }

    @Override
    public Class<? extends ResizableCellWidget> getJavaClass() {
        // Returns ResizableCellWidget.class whatever T is, so a subclass class object has to
        // override this to report its own type.
        return ResizableCellWidget.class;
    }

    @Override
    protected ResizableCellWidget allocate() {
        // allocate calls the constructor directly, while newInstance goes through
        // ResizableCellWidget.create(). These are two separate creation paths, so a subclass
        // describing another widget type would need to override both.
        return new ResizableCellWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        // Returns true, in line with allocate calling the no-argument constructor.
        return true;
    }

    @Override
    public ResizableCellWidget newInstance() {
        return ResizableCellWidget.create();
    }

    @Override
    public boolean isAbstract() {
        // Returns false, matching the concrete allocate and newInstance above.
        return false;
    }

    public FloatAttributeDefinition getResizeHandleWidthAttributeDefinition() {
        if (RESIZE_HANDLE_WIDTH_DEFINITION == null) {
          // Built on the first call and cached in the static field, so later calls return the same
          // object. The float argument is 5.0f and the last two arguments are null, where the
          // int64 definitions pass Long.MIN_VALUE and Long.MAX_VALUE.
          RESIZE_HANDLE_WIDTH_DEFINITION = new FloatAttributeDefinition(RESIZE_HANDLE_WIDTH_ATTRIBUTE_NAME, RESIZE_HANDLE_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, 5.0f, 394, null, null);
        }
        // This check runs only when the JVM has assertions enabled; with them off, the field is
        // returned unchecked.
        assert (StructureWidgetsModule.check(RESIZE_HANDLE_WIDTH_DEFINITION != null));
        return RESIZE_HANDLE_WIDTH_DEFINITION;
    }

    public Int64AttributeDefinition getUserDefinedPixelWidthAttributeDefinition() {
        if (USER_DEFINED_PIXEL_WIDTH_DEFINITION == null) {
          // Passes 0L, then Long.MIN_VALUE and Long.MAX_VALUE as the last two arguments. The other
          // three int64 getters pass exactly the same values, so the four size attributes differ
          // only in name and id.
          USER_DEFINED_PIXEL_WIDTH_DEFINITION = new Int64AttributeDefinition(USER_DEFINED_PIXEL_WIDTH_ATTRIBUTE_NAME, USER_DEFINED_PIXEL_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, 0L, 394, Long.MIN_VALUE, Long.MAX_VALUE);
        }
        assert (StructureWidgetsModule.check(USER_DEFINED_PIXEL_WIDTH_DEFINITION != null));
        return USER_DEFINED_PIXEL_WIDTH_DEFINITION;
    }

    public Int64AttributeDefinition getUserDefinedDipWidthAttributeDefinition() {
        if (USER_DEFINED_DIP_WIDTH_DEFINITION == null) {
          USER_DEFINED_DIP_WIDTH_DEFINITION = new Int64AttributeDefinition(USER_DEFINED_DIP_WIDTH_ATTRIBUTE_NAME, USER_DEFINED_DIP_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, 0L, 394, Long.MIN_VALUE, Long.MAX_VALUE);
        }
        assert (StructureWidgetsModule.check(USER_DEFINED_DIP_WIDTH_DEFINITION != null));
        return USER_DEFINED_DIP_WIDTH_DEFINITION;
    }

    public Int64AttributeDefinition getUserDefinedPixelHeightAttributeDefinition() {
        if (USER_DEFINED_PIXEL_HEIGHT_DEFINITION == null) {
          USER_DEFINED_PIXEL_HEIGHT_DEFINITION = new Int64AttributeDefinition(USER_DEFINED_PIXEL_HEIGHT_ATTRIBUTE_NAME, USER_DEFINED_PIXEL_HEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 0L, 394, Long.MIN_VALUE, Long.MAX_VALUE);
        }
        assert (StructureWidgetsModule.check(USER_DEFINED_PIXEL_HEIGHT_DEFINITION != null));
        return USER_DEFINED_PIXEL_HEIGHT_DEFINITION;
    }

    public Int64AttributeDefinition getUserDefinedDipHeightAttributeDefinition() {
        if (USER_DEFINED_DIP_HEIGHT_DEFINITION == null) {
          USER_DEFINED_DIP_HEIGHT_DEFINITION = new Int64AttributeDefinition(USER_DEFINED_DIP_HEIGHT_ATTRIBUTE_NAME, USER_DEFINED_DIP_HEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 0L, 394, Long.MIN_VALUE, Long.MAX_VALUE);
        }
        assert (StructureWidgetsModule.check(USER_DEFINED_DIP_HEIGHT_DEFINITION != null));
        return USER_DEFINED_DIP_HEIGHT_DEFINITION;
    }

    public BoolAttributeDefinition getIsHorizResizingEnabledAttributeDefinition() {
        if (IS_HORIZ_RESIZING_ENABLED_DEFINITION == null) {
          // Built with true, as are the vertical counterpart and both flags for using the resized
          // size when disabled. The six other bool definitions pass false.
          IS_HORIZ_RESIZING_ENABLED_DEFINITION = new BoolAttributeDefinition(IS_HORIZ_RESIZING_ENABLED_ATTRIBUTE_NAME, IS_HORIZ_RESIZING_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert (StructureWidgetsModule.check(IS_HORIZ_RESIZING_ENABLED_DEFINITION != null));
        return IS_HORIZ_RESIZING_ENABLED_DEFINITION;
    }

    public BoolAttributeDefinition getShouldEnableHorizResizingWhenUserResizesAttributeDefinition() {
        if (SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_DEFINITION == null) {
          // Built with false, like the vertical flag in the same position.
          SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_DEFINITION = new BoolAttributeDefinition(SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_NAME, SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert (StructureWidgetsModule.check(SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_DEFINITION != null));
        return SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_DEFINITION;
    }

    public BoolAttributeDefinition getShouldUseResizedWidthWhenResizingDisabledAttributeDefinition() {
        if (SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_DEFINITION == null) {
          SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_DEFINITION = new BoolAttributeDefinition(SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_ATTRIBUTE_NAME, SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert (StructureWidgetsModule.check(SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_DEFINITION != null));
        return SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_DEFINITION;
    }

    public BoolAttributeDefinition getIsVertResizingEnabledAttributeDefinition() {
        if (IS_VERT_RESIZING_ENABLED_DEFINITION == null) {
          IS_VERT_RESIZING_ENABLED_DEFINITION = new BoolAttributeDefinition(IS_VERT_RESIZING_ENABLED_ATTRIBUTE_NAME, IS_VERT_RESIZING_ENABLED_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert (StructureWidgetsModule.check(IS_VERT_RESIZING_ENABLED_DEFINITION != null));
        return IS_VERT_RESIZING_ENABLED_DEFINITION;
    }

    public BoolAttributeDefinition getShouldEnableVertResizingWhenUserResizesAttributeDefinition() {
        if (SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_DEFINITION == null) {
          SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_DEFINITION = new BoolAttributeDefinition(SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_NAME, SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert (StructureWidgetsModule.check(SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_DEFINITION != null));
        return SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_DEFINITION;
    }

    public BoolAttributeDefinition getShouldUseResizedHeightWhenResizingDisabledAttributeDefinition() {
        if (SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_DEFINITION == null) {
          SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_DEFINITION = new BoolAttributeDefinition(SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_ATTRIBUTE_NAME, SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394);
        }
        assert (StructureWidgetsModule.check(SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_DEFINITION != null));
        return SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_DEFINITION;
    }

    public EnumAttributeDefinition<VertResizeMode> getVerticalResizeModeAttributeDefinition() {
        if (VERTICAL_RESIZE_MODE_DEFINITION == null) {
          // The enum value passed is entry 0 of the VertResizeMode definition, read from
          // ENUM_DEFINITION at first call, so that enum definition must already be set up when
          // this getter runs.
          VERTICAL_RESIZE_MODE_DEFINITION = new EnumAttributeDefinition<VertResizeMode>(VERTICAL_RESIZE_MODE_ATTRIBUTE_NAME, VERTICAL_RESIZE_MODE_ATTRIBUTE_ID, CLASS_DEFINITION, VertResizeModeDefinition.ENUM_DEFINITION, VertResizeModeDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
        }
        assert (StructureWidgetsModule.check(VERTICAL_RESIZE_MODE_DEFINITION != null));
        return VERTICAL_RESIZE_MODE_DEFINITION;
    }

    public EnumAttributeDefinition<HorizResizeMode> getHorizontalResizeModeAttributeDefinition() {
        if (HORIZONTAL_RESIZE_MODE_DEFINITION == null) {
          // Same construction as the vertical mode, using entry 0 of HorizResizeModeDefinition.
          HORIZONTAL_RESIZE_MODE_DEFINITION = new EnumAttributeDefinition<HorizResizeMode>(HORIZONTAL_RESIZE_MODE_ATTRIBUTE_NAME, HORIZONTAL_RESIZE_MODE_ATTRIBUTE_ID, CLASS_DEFINITION, HorizResizeModeDefinition.ENUM_DEFINITION, HorizResizeModeDefinition.ENUM_DEFINITION.getValueDefinition(0), 394);
        }
        assert (StructureWidgetsModule.check(HORIZONTAL_RESIZE_MODE_DEFINITION != null));
        return HORIZONTAL_RESIZE_MODE_DEFINITION;
    }

    public BoolAttributeDefinition getShouldQuantizeWidthAttributeDefinition() {
        if (SHOULD_QUANTIZE_WIDTH_DEFINITION == null) {
          SHOULD_QUANTIZE_WIDTH_DEFINITION = new BoolAttributeDefinition(SHOULD_QUANTIZE_WIDTH_ATTRIBUTE_NAME, SHOULD_QUANTIZE_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert (StructureWidgetsModule.check(SHOULD_QUANTIZE_WIDTH_DEFINITION != null));
        return SHOULD_QUANTIZE_WIDTH_DEFINITION;
    }

    public BoolAttributeDefinition getShouldQuantizeHeightAttributeDefinition() {
        if (SHOULD_QUANTIZE_HEIGHT_DEFINITION == null) {
          SHOULD_QUANTIZE_HEIGHT_DEFINITION = new BoolAttributeDefinition(SHOULD_QUANTIZE_HEIGHT_ATTRIBUTE_NAME, SHOULD_QUANTIZE_HEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert (StructureWidgetsModule.check(SHOULD_QUANTIZE_HEIGHT_DEFINITION != null));
        return SHOULD_QUANTIZE_HEIGHT_DEFINITION;
    }

    public BoolAttributeDefinition getShouldClipHorizontallyAttributeDefinition() {
        if (SHOULD_CLIP_HORIZONTALLY_DEFINITION == null) {
          SHOULD_CLIP_HORIZONTALLY_DEFINITION = new BoolAttributeDefinition(SHOULD_CLIP_HORIZONTALLY_ATTRIBUTE_NAME, SHOULD_CLIP_HORIZONTALLY_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert (StructureWidgetsModule.check(SHOULD_CLIP_HORIZONTALLY_DEFINITION != null));
        return SHOULD_CLIP_HORIZONTALLY_DEFINITION;
    }

    public BoolAttributeDefinition getShouldClipVerticallyAttributeDefinition() {
        if (SHOULD_CLIP_VERTICALLY_DEFINITION == null) {
          SHOULD_CLIP_VERTICALLY_DEFINITION = new BoolAttributeDefinition(SHOULD_CLIP_VERTICALLY_ATTRIBUTE_NAME, SHOULD_CLIP_VERTICALLY_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }
        assert (StructureWidgetsModule.check(SHOULD_CLIP_VERTICALLY_DEFINITION != null));
        return SHOULD_CLIP_VERTICALLY_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(T object, int attributeId, boolean newValue) {
        // With assertions on, a null widget or id 0 is rejected before the switch. With them off,
        // a null widget throws NullPointerException once a case dereferences it, and id 0 falls to
        // the default branch.
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        // Unlike setBoolAttributeValue, the ten flags are written straight into the widget's
        // fields. No widget method is called, so no listener registered through
        // addBoolAttributeListener is notified from here.
        switch (attributeId) {
          case IS_HORIZ_RESIZING_ENABLED_ATTRIBUTE_ID: {
            object.mIsHorizResizingEnabled = newValue;
            break;
          }
          case SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            object.mShouldEnableHorizResizingWhenUserResizes = newValue;
            break;
          }
          case SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            object.mShouldUseResizedWidthWhenResizingDisabled = newValue;
            break;
          }
          case IS_VERT_RESIZING_ENABLED_ATTRIBUTE_ID: {
            object.mIsVertResizingEnabled = newValue;
            break;
          }
          case SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            object.mShouldEnableVertResizingWhenUserResizes = newValue;
            break;
          }
          case SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            object.mShouldUseResizedHeightWhenResizingDisabled = newValue;
            break;
          }
          case SHOULD_QUANTIZE_WIDTH_ATTRIBUTE_ID: {
            object.mShouldQuantizeWidth = newValue;
            break;
          }
          case SHOULD_QUANTIZE_HEIGHT_ATTRIBUTE_ID: {
            object.mShouldQuantizeHeight = newValue;
            break;
          }
          case SHOULD_CLIP_HORIZONTALLY_ATTRIBUTE_ID: {
            object.mShouldClipHorizontally = newValue;
            break;
          }
          case SHOULD_CLIP_VERTICALLY_ATTRIBUTE_ID: {
            object.mShouldClipVertically = newValue;
            break;
          }
          default: {
            // Any other id goes to the parent's init method, including inherited flags and ids of
            // other value types. For example, 7770, the float handle width, would go there.
            super.initBoolAttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * The inherited flags are mapped here to isVisible, isShown and isEnabled, ahead of this
     * class's own flags. Unlisted ids go to the parent getter.
     */
    @Override
    public boolean getBoolAttributeValue(T object, int attributeId) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case IS_VISIBLE_ATTRIBUTE_ID: {
            return object.isVisible();
          }
          case IS_SHOWN_ATTRIBUTE_ID: {
            return object.isShown();
          }
          case IS_ENABLED_ATTRIBUTE_ID: {
            return object.isEnabled();
          }
          // Example: id 7778 returns isVertResizingEnabled(), going through the widget's getter
          // rather than the field that initBoolAttributeValue writes.
          case IS_HORIZ_RESIZING_ENABLED_ATTRIBUTE_ID: {
            return object.isHorizResizingEnabled();
          }
          case SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            return object.shouldEnableHorizResizingWhenUserResizes();
          }
          case SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            return object.shouldUseResizedWidthWhenResizingDisabled();
          }
          case IS_VERT_RESIZING_ENABLED_ATTRIBUTE_ID: {
            return object.isVertResizingEnabled();
          }
          case SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            return object.shouldEnableVertResizingWhenUserResizes();
          }
          case SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            return object.shouldUseResizedHeightWhenResizingDisabled();
          }
          case SHOULD_QUANTIZE_WIDTH_ATTRIBUTE_ID: {
            return object.shouldQuantizeWidth();
          }
          case SHOULD_QUANTIZE_HEIGHT_ATTRIBUTE_ID: {
            return object.shouldQuantizeHeight();
          }
          case SHOULD_CLIP_HORIZONTALLY_ATTRIBUTE_ID: {
            return object.shouldClipHorizontally();
          }
          case SHOULD_CLIP_VERTICALLY_ATTRIBUTE_ID: {
            return object.shouldClipVertically();
          }
          default: {
            // An id of another value type, such as the float 7770, matches no case and reaches the
            // parent getter; the id's value type is not checked in this class.
            return super.getBoolAttributeValue(object, attributeId);
          }
        }
    }

    /**
     * is_shown has no case here, while is_visible and is_enabled do, so setting is_shown is passed
     * to the parent setter. Every other case calls the widget's public setter, not the field, unlike
     * initBoolAttributeValue.
     */
    @Override
    public void setBoolAttributeValue(T object, int attributeId, boolean newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case IS_VISIBLE_ATTRIBUTE_ID: {
            object.setIsVisible(newValue);
            break;
          }
          case IS_ENABLED_ATTRIBUTE_ID: {
            object.setIsEnabled(newValue);
            break;
          }
          // Example: id 7775 with false calls setIsHorizResizingEnabled(false). Any further effect
          // of that setter is decided by the widget, not by this dispatch.
          case IS_HORIZ_RESIZING_ENABLED_ATTRIBUTE_ID: {
            object.setIsHorizResizingEnabled(newValue);
            break;
          }
          case SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            object.setShouldEnableHorizResizingWhenUserResizes(newValue);
            break;
          }
          case SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            object.setShouldUseResizedWidthWhenResizingDisabled(newValue);
            break;
          }
          case IS_VERT_RESIZING_ENABLED_ATTRIBUTE_ID: {
            object.setIsVertResizingEnabled(newValue);
            break;
          }
          case SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            object.setShouldEnableVertResizingWhenUserResizes(newValue);
            break;
          }
          case SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            object.setShouldUseResizedHeightWhenResizingDisabled(newValue);
            break;
          }
          case SHOULD_QUANTIZE_WIDTH_ATTRIBUTE_ID: {
            object.setShouldQuantizeWidth(newValue);
            break;
          }
          case SHOULD_QUANTIZE_HEIGHT_ATTRIBUTE_ID: {
            object.setShouldQuantizeHeight(newValue);
            break;
          }
          case SHOULD_CLIP_HORIZONTALLY_ATTRIBUTE_ID: {
            object.setShouldClipHorizontally(newValue);
            break;
          }
          case SHOULD_CLIP_VERTICALLY_ATTRIBUTE_ID: {
            object.setShouldClipVertically(newValue);
            break;
          }
          default: {
            super.setBoolAttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * Routes to the widget's doSetX methods, which are separate from the setters called by
     * setBoolAttributeValue. Only this class's ten flags are routed here, and all other ids,
     * including the visible, shown and enabled flags, go to the parent.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int attributeId, boolean newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          // The case list is the same ten flags, in the same order, as in initBoolAttributeValue
          // and setBoolAttributeValue; only the widget method family differs.
          case IS_HORIZ_RESIZING_ENABLED_ATTRIBUTE_ID: {
            object.doSetIsHorizResizingEnabled(newValue);
            break;
          }
          case SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            object.doSetShouldEnableHorizResizingWhenUserResizes(newValue);
            break;
          }
          case SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            object.doSetShouldUseResizedWidthWhenResizingDisabled(newValue);
            break;
          }
          case IS_VERT_RESIZING_ENABLED_ATTRIBUTE_ID: {
            object.doSetIsVertResizingEnabled(newValue);
            break;
          }
          case SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            object.doSetShouldEnableVertResizingWhenUserResizes(newValue);
            break;
          }
          case SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            object.doSetShouldUseResizedHeightWhenResizingDisabled(newValue);
            break;
          }
          case SHOULD_QUANTIZE_WIDTH_ATTRIBUTE_ID: {
            object.doSetShouldQuantizeWidth(newValue);
            break;
          }
          case SHOULD_QUANTIZE_HEIGHT_ATTRIBUTE_ID: {
            object.doSetShouldQuantizeHeight(newValue);
            break;
          }
          case SHOULD_CLIP_HORIZONTALLY_ATTRIBUTE_ID: {
            object.doSetShouldClipHorizontally(newValue);
            break;
          }
          case SHOULD_CLIP_VERTICALLY_ATTRIBUTE_ID: {
            object.doSetShouldClipVertically(newValue);
            break;
          }
          default: {
            super.doSetBoolAttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * Accepts listeners for the three inherited flags as well as the ten declared here. Any id not
     * listed here is passed to the parent.
     */
    @Override
    public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case IS_VISIBLE_ATTRIBUTE_ID: {
            object.addIsVisibleListener(listener);
            break;
          }
          case IS_SHOWN_ATTRIBUTE_ID: {
            object.addIsShownListener(listener);
            break;
          }
          case IS_ENABLED_ATTRIBUTE_ID: {
            object.addIsEnabledListener(listener);
            break;
          }
          // Example: a listener added under 7775 goes to addIsHorizResizingEnabledListener. Taking
          // it off needs the same id through removeBoolAttributeListener, which routes to the
          // matching remove method.
          case IS_HORIZ_RESIZING_ENABLED_ATTRIBUTE_ID: {
            object.addIsHorizResizingEnabledListener(listener);
            break;
          }
          case SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            object.addShouldEnableHorizResizingWhenUserResizesListener(listener);
            break;
          }
          case SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            object.addShouldUseResizedWidthWhenResizingDisabledListener(listener);
            break;
          }
          case IS_VERT_RESIZING_ENABLED_ATTRIBUTE_ID: {
            object.addIsVertResizingEnabledListener(listener);
            break;
          }
          case SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            object.addShouldEnableVertResizingWhenUserResizesListener(listener);
            break;
          }
          case SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            object.addShouldUseResizedHeightWhenResizingDisabledListener(listener);
            break;
          }
          case SHOULD_QUANTIZE_WIDTH_ATTRIBUTE_ID: {
            object.addShouldQuantizeWidthListener(listener);
            break;
          }
          case SHOULD_QUANTIZE_HEIGHT_ATTRIBUTE_ID: {
            object.addShouldQuantizeHeightListener(listener);
            break;
          }
          case SHOULD_CLIP_HORIZONTALLY_ATTRIBUTE_ID: {
            object.addShouldClipHorizontallyListener(listener);
            break;
          }
          case SHOULD_CLIP_VERTICALLY_ATTRIBUTE_ID: {
            object.addShouldClipVerticallyListener(listener);
            break;
          }
          default: {
            super.addBoolAttributeListener(object, attributeId, listener);
            break;
          }
        }
    }

    /**
     * Mirrors addBoolAttributeListener case for case, including the visible, shown and enabled
     * flags, so any listener added through that method can be removed by passing the same id here.
     */
    @Override
    public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case IS_VISIBLE_ATTRIBUTE_ID: {
            object.removeIsVisibleListener(listener);
            break;
          }
          case IS_SHOWN_ATTRIBUTE_ID: {
            object.removeIsShownListener(listener);
            break;
          }
          case IS_ENABLED_ATTRIBUTE_ID: {
            object.removeIsEnabledListener(listener);
            break;
          }
          case IS_HORIZ_RESIZING_ENABLED_ATTRIBUTE_ID: {
            object.removeIsHorizResizingEnabledListener(listener);
            break;
          }
          case SHOULD_ENABLE_HORIZ_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            object.removeShouldEnableHorizResizingWhenUserResizesListener(listener);
            break;
          }
          case SHOULD_USE_RESIZED_WIDTH_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            object.removeShouldUseResizedWidthWhenResizingDisabledListener(listener);
            break;
          }
          case IS_VERT_RESIZING_ENABLED_ATTRIBUTE_ID: {
            object.removeIsVertResizingEnabledListener(listener);
            break;
          }
          case SHOULD_ENABLE_VERT_RESIZING_WHEN_USER_RESIZES_ATTRIBUTE_ID: {
            object.removeShouldEnableVertResizingWhenUserResizesListener(listener);
            break;
          }
          case SHOULD_USE_RESIZED_HEIGHT_WHEN_RESIZING_DISABLED_ATTRIBUTE_ID: {
            object.removeShouldUseResizedHeightWhenResizingDisabledListener(listener);
            break;
          }
          case SHOULD_QUANTIZE_WIDTH_ATTRIBUTE_ID: {
            object.removeShouldQuantizeWidthListener(listener);
            break;
          }
          case SHOULD_QUANTIZE_HEIGHT_ATTRIBUTE_ID: {
            object.removeShouldQuantizeHeightListener(listener);
            break;
          }
          case SHOULD_CLIP_HORIZONTALLY_ATTRIBUTE_ID: {
            object.removeShouldClipHorizontallyListener(listener);
            break;
          }
          case SHOULD_CLIP_VERTICALLY_ATTRIBUTE_ID: {
            object.removeShouldClipVerticallyListener(listener);
            break;
          }
          default: {
            // Unknown ids reach the parent remove method, just as they reach the parent add
            // method.
            super.removeBoolAttributeListener(object, attributeId, listener);
            break;
          }
        }
    }

    /**
     * Only the resize handle width, id 7770, is a float attribute here. The value is written into
     * the field without calling setResizeHandleWidth, so no float listener is notified.
     */
    @Override
    protected void initFloatAttributeValue(T object, int attributeId, float newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case RESIZE_HANDLE_WIDTH_ATTRIBUTE_ID: {
            object.mResizeHandleWidth = newValue;
            break;
          }
          default: {
            super.initFloatAttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * Example: id 7770 returns getResizeHandleWidth(); every other id, inherited floats included,
     * is answered by the parent.
     */
    @Override
    public float getFloatAttributeValue(T object, int attributeId) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case RESIZE_HANDLE_WIDTH_ATTRIBUTE_ID: {
            return object.getResizeHandleWidth();
          }
          default: {
            return super.getFloatAttributeValue(object, attributeId);
          }
        }
    }

    /**
     * Float writes for id 7770 go through the widget's setter. doSetFloatAttributeValue calls
     * doSetResizeHandleWidth instead, and initFloatAttributeValue writes the field, giving three
     * routes to the same attribute.
     */
    @Override
    public void setFloatAttributeValue(T object, int attributeId, float newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case RESIZE_HANDLE_WIDTH_ATTRIBUTE_ID: {
            object.setResizeHandleWidth(newValue);
            break;
          }
          default: {
            super.setFloatAttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * Same single case as setFloatAttributeValue, routed to the widget's doSet method.
     */
    @Override
    public void doSetFloatAttributeValue(T object, int attributeId, float newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case RESIZE_HANDLE_WIDTH_ATTRIBUTE_ID: {
            object.doSetResizeHandleWidth(newValue);
            break;
          }
          default: {
            super.doSetFloatAttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * The listener receives Float events, matching the float accessors. Only 7770 is handled here.
     */
    @Override
    public void addFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case RESIZE_HANDLE_WIDTH_ATTRIBUTE_ID: {
            object.addResizeHandleWidthListener(listener);
            break;
          }
          default: {
            super.addFloatAttributeListener(object, attributeId, listener);
            break;
          }
        }
    }

    /**
     * Mirrors addFloatAttributeListener with the same single case.
     */
    @Override
    public void removeFloatAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Float>> listener) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case RESIZE_HANDLE_WIDTH_ATTRIBUTE_ID: {
            object.removeResizeHandleWidthListener(listener);
            break;
          }
          default: {
            super.removeFloatAttributeListener(object, attributeId, listener);
            break;
          }
        }
    }

    /**
     * Writes the four size fields directly for ids 7771 to 7774. Pixel and dip values are stored
     * exactly as given, with no conversion between units and no setter call.
     */
    @Override
    protected void initInt64AttributeValue(T object, int attributeId, long newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case USER_DEFINED_PIXEL_WIDTH_ATTRIBUTE_ID: {
            object.mUserDefinedPixelWidth = newValue;
            break;
          }
          case USER_DEFINED_DIP_WIDTH_ATTRIBUTE_ID: {
            object.mUserDefinedDipWidth = newValue;
            break;
          }
          case USER_DEFINED_PIXEL_HEIGHT_ATTRIBUTE_ID: {
            object.mUserDefinedPixelHeight = newValue;
            break;
          }
          case USER_DEFINED_DIP_HEIGHT_ATTRIBUTE_ID: {
            object.mUserDefinedDipHeight = newValue;
            break;
          }
          default: {
            super.initInt64AttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * Example: id 7772 returns getUserDefinedDipWidth(). A pixel id and a dip id never share a
     * case, so each read reports only its own attribute.
     */
    @Override
    public long getInt64AttributeValue(T object, int attributeId) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case USER_DEFINED_PIXEL_WIDTH_ATTRIBUTE_ID: {
            return object.getUserDefinedPixelWidth();
          }
          case USER_DEFINED_DIP_WIDTH_ATTRIBUTE_ID: {
            return object.getUserDefinedDipWidth();
          }
          case USER_DEFINED_PIXEL_HEIGHT_ATTRIBUTE_ID: {
            return object.getUserDefinedPixelHeight();
          }
          case USER_DEFINED_DIP_HEIGHT_ATTRIBUTE_ID: {
            return object.getUserDefinedDipHeight();
          }
          default: {
            return super.getInt64AttributeValue(object, attributeId);
          }
        }
    }

    @Override
    public void setInt64AttributeValue(T object, int attributeId, long newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          // Example: id 7771 with 300L calls setUserDefinedPixelWidth(300L) and nothing else here;
          // the dip width under 7772 is not touched by this dispatch.
          case USER_DEFINED_PIXEL_WIDTH_ATTRIBUTE_ID: {
            object.setUserDefinedPixelWidth(newValue);
            break;
          }
          case USER_DEFINED_DIP_WIDTH_ATTRIBUTE_ID: {
            object.setUserDefinedDipWidth(newValue);
            break;
          }
          case USER_DEFINED_PIXEL_HEIGHT_ATTRIBUTE_ID: {
            object.setUserDefinedPixelHeight(newValue);
            break;
          }
          case USER_DEFINED_DIP_HEIGHT_ATTRIBUTE_ID: {
            object.setUserDefinedDipHeight(newValue);
            break;
          }
          default: {
            super.setInt64AttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * Same four ids as setInt64AttributeValue, routed to the widget's doSet methods instead of its
     * setters.
     */
    @Override
    public void doSetInt64AttributeValue(T object, int attributeId, long newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case USER_DEFINED_PIXEL_WIDTH_ATTRIBUTE_ID: {
            object.doSetUserDefinedPixelWidth(newValue);
            break;
          }
          case USER_DEFINED_DIP_WIDTH_ATTRIBUTE_ID: {
            object.doSetUserDefinedDipWidth(newValue);
            break;
          }
          case USER_DEFINED_PIXEL_HEIGHT_ATTRIBUTE_ID: {
            object.doSetUserDefinedPixelHeight(newValue);
            break;
          }
          case USER_DEFINED_DIP_HEIGHT_ATTRIBUTE_ID: {
            object.doSetUserDefinedDipHeight(newValue);
            break;
          }
          default: {
            super.doSetInt64AttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * Listeners receive Long events. Each of the four ids has its own add method on the widget, so
     * a listener must be added separately under every size attribute it should follow.
     */
    @Override
    public void addInt64AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Long>> listener) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case USER_DEFINED_PIXEL_WIDTH_ATTRIBUTE_ID: {
            object.addUserDefinedPixelWidthListener(listener);
            break;
          }
          case USER_DEFINED_DIP_WIDTH_ATTRIBUTE_ID: {
            object.addUserDefinedDipWidthListener(listener);
            break;
          }
          case USER_DEFINED_PIXEL_HEIGHT_ATTRIBUTE_ID: {
            object.addUserDefinedPixelHeightListener(listener);
            break;
          }
          case USER_DEFINED_DIP_HEIGHT_ATTRIBUTE_ID: {
            object.addUserDefinedDipHeightListener(listener);
            break;
          }
          default: {
            super.addInt64AttributeListener(object, attributeId, listener);
            break;
          }
        }
    }

    /**
     * Mirrors addInt64AttributeListener case for case. An unknown id goes to the parent here, as
     * it does there.
     */
    @Override
    public void removeInt64AttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Long>> listener) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case USER_DEFINED_PIXEL_WIDTH_ATTRIBUTE_ID: {
            object.removeUserDefinedPixelWidthListener(listener);
            break;
          }
          case USER_DEFINED_DIP_WIDTH_ATTRIBUTE_ID: {
            object.removeUserDefinedDipWidthListener(listener);
            break;
          }
          case USER_DEFINED_PIXEL_HEIGHT_ATTRIBUTE_ID: {
            object.removeUserDefinedPixelHeightListener(listener);
            break;
          }
          case USER_DEFINED_DIP_HEIGHT_ATTRIBUTE_ID: {
            object.removeUserDefinedDipHeightListener(listener);
            break;
          }
          default: {
            super.removeInt64AttributeListener(object, attributeId, listener);
            break;
          }
        }
    }

    /**
     * Only the two resize modes are written here. Each is stored in its field without a setter
     * call.
     */
    @Override
    protected void initEnumAttributeValue(T object, int attributeId, EnumValue newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case VERTICAL_RESIZE_MODE_ATTRIBUTE_ID: {
            // The cast fixes the value's type: a value of another EnumValue type throws
            // ClassCastException, while null passes the cast and is stored as it is.
            object.mVerticalResizeMode = (VertResizeMode)newValue;
            break;
          }
          case HORIZONTAL_RESIZE_MODE_ATTRIBUTE_ID: {
            object.mHorizontalResizeMode = (HorizResizeMode)newValue;
            break;
          }
          default: {
            super.initEnumAttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * The focus state is mapped to getFocusState here. It has no case in the enum setters or
     * listener methods, so those calls for it go to the parent.
     */
    @Override
    public EnumValue getEnumAttributeValue(T object, int attributeId) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case FOCUS_STATE_ATTRIBUTE_ID: {
            return object.getFocusState();
          }
          // Example: id 7781 returns getVerticalResizeMode(), and 7782 returns the horizontal
          // mode; both are handed back as plain EnumValue.
          case VERTICAL_RESIZE_MODE_ATTRIBUTE_ID: {
            return object.getVerticalResizeMode();
          }
          case HORIZONTAL_RESIZE_MODE_ATTRIBUTE_ID: {
            return object.getHorizontalResizeMode();
          }
          default: {
            return super.getEnumAttributeValue(object, attributeId);
          }
        }
    }

    @Override
    public void setEnumAttributeValue(T object, int attributeId, EnumValue newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          // The cast happens before the setter runs, so a value of the wrong enum type throws
          // ClassCastException and the setter is never called.
          case VERTICAL_RESIZE_MODE_ATTRIBUTE_ID: {
            object.setVerticalResizeMode((VertResizeMode)newValue);
            break;
          }
          case HORIZONTAL_RESIZE_MODE_ATTRIBUTE_ID: {
            object.setHorizontalResizeMode((HorizResizeMode)newValue);
            break;
          }
          default: {
            super.setEnumAttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    @Override
    public void doSetEnumAttributeValue(T object, int attributeId, EnumValue newValue) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case VERTICAL_RESIZE_MODE_ATTRIBUTE_ID: {
            // Same casts as setEnumAttributeValue, leading to the widget's doSet methods instead
            // of its setters.
            object.doSetVerticalResizeMode((VertResizeMode)newValue);
            break;
          }
          case HORIZONTAL_RESIZE_MODE_ATTRIBUTE_ID: {
            object.doSetHorizontalResizeMode((HorizResizeMode)newValue);
            break;
          }
          default: {
            super.doSetEnumAttributeValue(object, attributeId, newValue);
            break;
          }
        }
    }

    /**
     * The listener type uses raw ValueChangedEvent, unlike the Boolean, Float and Long listener
     * methods, so the signature does not fix the event's value type.
     */
    @Override
    public void addEnumAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent> listener) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          case VERTICAL_RESIZE_MODE_ATTRIBUTE_ID: {
            object.addVerticalResizeModeListener(listener);
            break;
          }
          case HORIZONTAL_RESIZE_MODE_ATTRIBUTE_ID: {
            object.addHorizontalResizeModeListener(listener);
            break;
          }
          default: {
            super.addEnumAttributeListener(object, attributeId, listener);
            break;
          }
        }
    }

    @Override
    public void removeEnumAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent> listener) {
        assert (StructureWidgetsModule.check(object != null));
        assert (StructureWidgetsModule.check(attributeId != 0));
        switch (attributeId) {
          // Mirrors addEnumAttributeListener: the same two ids are handled, and every other id
          // goes to the parent.
          case VERTICAL_RESIZE_MODE_ATTRIBUTE_ID: {
            object.removeVerticalResizeModeListener(listener);
            break;
          }
          case HORIZONTAL_RESIZE_MODE_ATTRIBUTE_ID: {
            object.removeHorizontalResizeModeListener(listener);
            break;
          }
          default: {
            super.removeEnumAttributeListener(object, attributeId, listener);
            break;
          }
        }
    }
}
