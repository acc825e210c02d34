/*
 * Describes the dialog style model class to a reflective model layer. It declares one double
 * attribute and six one-to-one relationships, registers them after the panel-style members, and
 * routes get, set, init and listener calls by numeric member ID to typed accessors on a
 * DialogStyle. Member definitions are built lazily on first request and cached in static fields,
 * so every instance of this class and of its subclasses shares them. Each dispatch method switches
 * on the ID, handles this class's own members (and, for relationships, a set of inherited IDs)
 * itself, and passes any other ID up to the PanelStyleClass implementation. CLASS_DEFINITION is
 * the owner passed into every definition built here.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * Class implementation for {@link DialogStyle}. You generally should not need to use this class directly, as
 * it provides class data for a specific class, instead use
 * {@link ModelObject#getClassDefinition()}.
 *
 */
public class DialogStyleClass<T extends DialogStyle>
    extends PanelStyleClass<T>
{
    /**
     * Short class name that the private constructor passes up as this class's own name.
     */
    public final static String CLASS_NAME = "dialog_style";
    public final static String FULL_CLASS_NAME = "widget_theme.dialog_style";
    /**
     * Numeric class ID handed to the superclass together with the name; a subclass supplies its
     * own pair through the protected constructor instead.
     */
    public final static int CLASS_ID = 0x88A;

    /**
     * The unique {@link DialogStyleClass} instance, can be used as a class literal.
     */
    public final static DialogStyleClass<DialogStyle> CLASS_DEFINITION = new DialogStyleClass<DialogStyle>();

    // Constructor: Always only one instance
    private DialogStyleClass()
    {
        // Reachable only from the CLASS_DEFINITION initializer because the constructor is private;
        // subclasses go through the protected constructor below.
        super(CLASS_NAME, CLASS_ID);
    }

    protected DialogStyleClass(final String name, final int classId)
    {
        // Lets a subclass register under its own name and ID while inheriting this class's members
        // and dispatch. The static definition fields and their cached objects stay shared with
        // such a subclass, and their owner is still CLASS_DEFINITION.
        super(name, classId);
    }

    @Override
    public void initParentClass()
    {
        // Names the panel style class as the model parent, matching the Java extends clause.
        setParentClass(PanelStyleClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> membersList)
    {
        // Superclass members are added first, so the inherited members precede the seven added
        // here. Each getter call below also creates and caches its definition if none exists yet,
        // so registering members is enough to populate every static definition field.
        super.doAddMembers(membersList);

        // Members are appended in this fixed order: title font, icon scale, the two body fonts,
        // then the content, title and button areas.
        addMember(getDialogTitleFontRelationshipDefinition(), membersList);

        addMember(getTitleIconScaleAttributeDefinition(), membersList);

        addMember(getNormalBodyFontRelationshipDefinition(), membersList);
        addMember(getEmphasizedBodyFontRelationshipDefinition(), membersList);
        addMember(getContentAreaRelationshipDefinition(), membersList);
        addMember(getTitleAreaRelationshipDefinition(), membersList);
        addMember(getButtonAreaRelationshipDefinition(), membersList);
    }

    @Override
    public void addInvariants()
    {
        // Adds no checks of its own, so dialog styles are held only to the inherited invariants.
        super.addInvariants();
    }

    @Override
    public Class<? extends DialogStyle> getJavaClass()
    {
        // Returns the base DialogStyle even when T is a subclass, so a subclass that keeps this
        // method reports DialogStyle as its Java class.
        return DialogStyle.class;
    }

    @Override
    protected DialogStyle allocate()
    {
        // Uses the no-argument DialogStyle constructor; a subclass that keeps this method still
        // allocates plain DialogStyle objects.
        return new DialogStyle();
    }

    /**
     * Name of the dialog_title_font relationship.
     */
    public final static String DIALOG_TITLE_FONT_RELATIONSHIP_NAME = "dialog_title_font";

    /**
     * Used as a case label in the relationship switches below. Java requires case labels to be
     * distinct, so this value must differ from every other case constant in those switches,
     * inherited IDs included, or the class will not compile.
     */
    public final static int DIALOG_TITLE_FONT_RELATIONSHIP_ID = 0x1EC9;

    /**
     * Null until the getter first runs. Because the field is static, one cached definition serves
     * every instance, subclasses included.
     */
    private static OneToOneRelationshipDefinition<? extends FontStyle> DIALOG_TITLE_FONT_DEFINITION = null;

    // Method to get the dialog_title_font relationship definition.
    public OneToOneRelationshipDefinition<? extends FontStyle> getDialogTitleFontRelationshipDefinition()
    {
        // On the first call, builds the definition with this class as owner, the font style class
        // as target and SHARED ownership. Every later call skips the branch and returns the same
        // cached object.
        if (DIALOG_TITLE_FONT_DEFINITION == null) {
            DIALOG_TITLE_FONT_DEFINITION = new OneToOneRelationshipDefinition<FontStyle>(DIALOG_TITLE_FONT_RELATIONSHIP_NAME,
                DIALOG_TITLE_FONT_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION, Ownership.SHARED,
                "dialog_title_font", false, 394);
        }
        // Evaluated only when the JVM runs with assertions enabled; otherwise the whole statement,
        // including the check call, is skipped.
        assert WidgetThemeModule.check(DIALOG_TITLE_FONT_DEFINITION != null);
        return DIALOG_TITLE_FONT_DEFINITION;
    }

    /**
     * Name of the title_icon_scale attribute.
     */
    public final static String TITLE_ICON_SCALE_ATTRIBUTE_NAME = "title_icon_scale";

    /**
     * Case label for the only double member of this class, used by every double-attribute dispatch
     * method below.
     */
    public final static int TITLE_ICON_SCALE_ATTRIBUTE_ID = 0x3437;

    private static DoubleAttributeDefinition TITLE_ICON_SCALE_DEFINITION = null;

    // Method to get the title_icon_scale attribute definition.
    public DoubleAttributeDefinition getTitleIconScaleAttributeDefinition()
    {
        // Built on first call with this class as owner and 1.0 as the value argument, then cached.
        // The message dialog style later sets this attribute to 1.5 through setTitleIconScale.
        if (TITLE_ICON_SCALE_DEFINITION == null) {
            TITLE_ICON_SCALE_DEFINITION = new DoubleAttributeDefinition(TITLE_ICON_SCALE_ATTRIBUTE_NAME,
                TITLE_ICON_SCALE_ATTRIBUTE_ID, CLASS_DEFINITION, 1.0, 394, null, null);
        }
        assert WidgetThemeModule.check(TITLE_ICON_SCALE_DEFINITION != null);
        return TITLE_ICON_SCALE_DEFINITION;
    }

    /**
     * Name of the normal_body_font relationship.
     */
    public final static String NORMAL_BODY_FONT_RELATIONSHIP_NAME = "normal_body_font";

    /**
     * Adjacent in value to the emphasized body font ID; both must stay distinct from each other
     * and from every other case label.
     */
    public final static int NORMAL_BODY_FONT_RELATIONSHIP_ID = 0x3089;

    private static OneToOneRelationshipDefinition<? extends FontStyle> NORMAL_BODY_FONT_DEFINITION =
            null;

    // Method to get the normal_body_font relationship definition.
    public OneToOneRelationshipDefinition<? extends FontStyle> getNormalBodyFontRelationshipDefinition()
    {
        // Same shape as the dialog title font relationship: SHARED ownership, font style target
        // and a false flag, differing only in name and ID.
        if (NORMAL_BODY_FONT_DEFINITION == null) {
            NORMAL_BODY_FONT_DEFINITION =
                new OneToOneRelationshipDefinition<FontStyle>(NORMAL_BODY_FONT_RELATIONSHIP_NAME,
                    NORMAL_BODY_FONT_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED, "normal_body_font", false, 394);
        }
        assert WidgetThemeModule.check(NORMAL_BODY_FONT_DEFINITION != null);
        return NORMAL_BODY_FONT_DEFINITION;
    }

    /**
     * Name of the emphasized_body_font relationship.
     */
    public final static String EMPHASIZED_BODY_FONT_RELATIONSHIP_NAME = "emphasized_body_font";

    public final static int EMPHASIZED_BODY_FONT_RELATIONSHIP_ID = 0x308A;

    private static OneToOneRelationshipDefinition<? extends FontStyle> EMPHASIZED_BODY_FONT_DEFINITION =
            null;

    // Method to get the emphasized_body_font relationship definition.
    public OneToOneRelationshipDefinition<? extends FontStyle> getEmphasizedBodyFontRelationshipDefinition()
    {
        // Built lazily like the other font relationships; the first caller creates it and all
        // later callers share the result.
        if (EMPHASIZED_BODY_FONT_DEFINITION == null) {
            EMPHASIZED_BODY_FONT_DEFINITION =
                new OneToOneRelationshipDefinition<FontStyle>(EMPHASIZED_BODY_FONT_RELATIONSHIP_NAME,
                    EMPHASIZED_BODY_FONT_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED, "emphasized_body_font", false, 394);
        }
        assert WidgetThemeModule.check(EMPHASIZED_BODY_FONT_DEFINITION != null);
        return EMPHASIZED_BODY_FONT_DEFINITION;
    }

    /**
     * Name of the content_area relationship.
     */
    public final static String CONTENT_AREA_RELATIONSHIP_NAME = "content_area";

    /**
     * Case label for the first of the three area relationships. The getter switch handles it, the
     * setter, doSet and listener switches do not.
     */
    public final static int CONTENT_AREA_RELATIONSHIP_ID = 0x1ECA;

    private static OneToOneRelationshipDefinition<? extends AreaStyle> CONTENT_AREA_DEFINITION = null;

    // Method to get the content_area relationship definition.
    public OneToOneRelationshipDefinition<? extends AreaStyle> getContentAreaRelationshipDefinition()
    {
        // The area relationships differ from the font ones in three arguments: the target is the
        // area style class, ownership is STRONG rather than SHARED, and the boolean argument is
        // true instead of false.
        if (CONTENT_AREA_DEFINITION == null) {
            CONTENT_AREA_DEFINITION =
                new OneToOneRelationshipDefinition<AreaStyle>(CONTENT_AREA_RELATIONSHIP_NAME,
                    CONTENT_AREA_RELATIONSHIP_ID, CLASS_DEFINITION, AreaStyleClass.CLASS_DEFINITION,
                    Ownership.STRONG, "content_area", true, 264);
        }
        assert WidgetThemeModule.check(CONTENT_AREA_DEFINITION != null);
        return CONTENT_AREA_DEFINITION;
    }

    /**
     * Name of the title_area relationship.
     */
    public final static String TITLE_AREA_RELATIONSHIP_NAME = "title_area";

    public final static int TITLE_AREA_RELATIONSHIP_ID = 0x1ECB;

    private static OneToOneRelationshipDefinition<? extends AreaStyle> TITLE_AREA_DEFINITION = null;

    // Method to get the title_area relationship definition.
    public OneToOneRelationshipDefinition<? extends AreaStyle> getTitleAreaRelationshipDefinition()
    {
        // Same construction as the content area, differing only in name and ID.
        if (TITLE_AREA_DEFINITION == null) {
            TITLE_AREA_DEFINITION =
                new OneToOneRelationshipDefinition<AreaStyle>(TITLE_AREA_RELATIONSHIP_NAME,
                    TITLE_AREA_RELATIONSHIP_ID, CLASS_DEFINITION, AreaStyleClass.CLASS_DEFINITION,
                    Ownership.STRONG, "title_area", true, 264);
        }
        assert WidgetThemeModule.check(TITLE_AREA_DEFINITION != null);
        return TITLE_AREA_DEFINITION;
    }

    /**
     * Name of the button_area relationship.
     */
    public final static String BUTTON_AREA_RELATIONSHIP_NAME = "button_area";

    public final static int BUTTON_AREA_RELATIONSHIP_ID = 0x1ECC;

    private static OneToOneRelationshipDefinition<? extends AreaStyle> BUTTON_AREA_DEFINITION = null;

    // Method to get the button_area relationship definition.
    public OneToOneRelationshipDefinition<? extends AreaStyle> getButtonAreaRelationshipDefinition()
    {
        // Last of the three STRONG area relationships, built and cached like the others.
        if (BUTTON_AREA_DEFINITION == null) {
            BUTTON_AREA_DEFINITION =
                new OneToOneRelationshipDefinition<AreaStyle>(BUTTON_AREA_RELATIONSHIP_NAME,
                    BUTTON_AREA_RELATIONSHIP_ID, CLASS_DEFINITION, AreaStyleClass.CLASS_DEFINITION,
                    Ownership.STRONG, "button_area", true, 264);
        }
        assert WidgetThemeModule.check(BUTTON_AREA_DEFINITION != null);
        return BUTTON_AREA_DEFINITION;
    }

    @Override
    @SuppressWarnings("cast")
    protected void initDoubleAttributeValue(final T object, final int attributeId, final double value)
    {
        // With assertions disabled, a null object is not caught here; it fails with
        // NullPointerException only in the title icon scale case, while other IDs pass it on to
        // the superclass.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
        // Only the title icon scale is matched here; any other double attribute ID goes to the
        // superclass.
        case TITLE_ICON_SCALE_ATTRIBUTE_ID:
            {
                // Writes the field directly instead of calling setTitleIconScale, unlike
                // setDoubleAttributeValue. The double cast is redundant, which is why the method
                // suppresses cast warnings.
                object.mTitleIconScale = (double) (value);
                break;
            }
        default:
            super.initDoubleAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double getDoubleAttributeValue(final T object, final int attributeId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
        case TITLE_ICON_SCALE_ATTRIBUTE_ID:
            // Reads through the object's getter rather than the field that
            // initDoubleAttributeValue writes.
            return (double) (object.getTitleIconScale());
        default:
            // An ID not declared by this class, such as a panel attribute, returns whatever the
            // superclass dispatch yields.
            return super.getDoubleAttributeValue(object, attributeId);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void setDoubleAttributeValue(final T object, final int attributeId, final double value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
        case TITLE_ICON_SCALE_ATTRIBUTE_ID:
            {
                // Example: setDoubleAttributeValue(style, TITLE_ICON_SCALE_ATTRIBUTE_ID, 1.5) ends
                // in style.setTitleIconScale(1.5), the same call the message dialog style makes
                // directly.
                object.setTitleIconScale((double) (value));
                break;
            }
        default:
            super.setDoubleAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void doSetDoubleAttributeValue(final T object, final int attributeId, final double value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
        case TITLE_ICON_SCALE_ATTRIBUTE_ID:
            {
                // Calls doSetTitleIconScale rather than the setter; this switch should match the
                // ID set of setDoubleAttributeValue so both paths reach the same member for the
                // same ID.
                object.doSetTitleIconScale((double) (value));
                break;
            }
        default:
            super.doSetDoubleAttributeValue(object, attributeId, value);
            break;
        }
    }

    @Override
    public void addDoubleAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
        case TITLE_ICON_SCALE_ATTRIBUTE_ID:
            {
                // No raw cast is needed here, unlike the relationship listener methods, because
                // the Double-typed listener is accepted by addTitleIconScaleListener as it stands.
                object.addTitleIconScaleListener(listener);
                break;
            }
        default:
            super.addDoubleAttributeListener(object, attributeId, listener);
            break;
        }
    }

    @Override
    public void removeDoubleAttributeListener(final T object, final int attributeId,
            final EventListener<? super ValueChangedEvent<Double>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(attributeId != 0);
        switch (attributeId) {
        case TITLE_ICON_SCALE_ATTRIBUTE_ID:
            {
                // Removal mirrors addDoubleAttributeListener case for case, so a listener is
                // removed through the same per-attribute method it was added with.
                object.removeTitleIconScaleListener(listener);
                break;
            }
        default:
            super.removeDoubleAttributeListener(object, attributeId, listener);
            break;
        }
    }

    @Override
    @SuppressWarnings("cast")
    protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Writes each field directly, with a cast to the field's type. A value of the wrong type
        // throws ClassCastException, while null passes any reference cast and stores null in the
        // field.
        switch (relationshipId) {
        case DIALOG_TITLE_FONT_RELATIONSHIP_ID:
            {
                // Example: DIALOG_TITLE_FONT_RELATIONSHIP_ID with a FontStyle value stores it in
                // mDialogTitleFont; passing an AreaStyle with that ID would fail at this cast.
                object.mDialogTitleFont = (FontStyle) (value);
                break;
            }
        case NORMAL_BODY_FONT_RELATIONSHIP_ID:
            {
                object.mNormalBodyFont = (FontStyle) (value);
                break;
            }
        case EMPHASIZED_BODY_FONT_RELATIONSHIP_ID:
            {
                object.mEmphasizedBodyFont = (FontStyle) (value);
                break;
            }
        case CONTENT_AREA_RELATIONSHIP_ID:
            {
                // Area fields take AreaStyle, so the cast here differs from the font cases above;
                // handing a FontStyle to an area ID throws at the cast.
                object.mContentArea = (AreaStyle) (value);
                break;
            }
        case TITLE_AREA_RELATIONSHIP_ID:
            {
                object.mTitleArea = (AreaStyle) (value);
                break;
            }
        case BUTTON_AREA_RELATIONSHIP_ID:
            {
                object.mButtonArea = (AreaStyle) (value);
                break;
            }
        // Relationships inherited from the panel style
        case NORMAL_FONT_RELATIONSHIP_ID:
            {
                // These inherited relationships are written to their fields directly.
                object.mNormalFont = (FontStyle) (value);
                break;
            }
        case SECTION_TITLE_FONT_RELATIONSHIP_ID:
            {
                object.mSectionTitleFont = (FontStyle) (value);
                break;
            }
        case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                // Colour relationships are cast to ColorStyle, borders to BorderStyle; each case
                // must cast to its own field's type.
                object.mFocusedBackgroundColor = (ColorStyle) (value);
                break;
            }
        case FOCUSED_BORDER_RELATIONSHIP_ID:
            {
                object.mFocusedBorder = (BorderStyle) (value);
                break;
            }
        case SUB_PANEL_BORDER_RELATIONSHIP_ID:
            {
                object.mSubPanelBorder = (BorderStyle) (value);
                break;
            }
        case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.mSubPanelBackgroundColor = (ColorStyle) (value);
                break;
            }
        case TREE_STYLE_RELATIONSHIP_ID:
            {
                // Nested widget styles (tree, push button, push toggle button) are cast to their
                // own style types.
                object.mTreeStyle = (TreeStyle) (value);
                break;
            }
        case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
            {
                object.mPushButtonStyle = (PushButtonStyle) (value);
                break;
            }
        case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
            {
                object.mPushToggleButtonStyle = (PushToggleButtonStyle) (value);
                break;
            }
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                // The background colour, text colour, border and margins are a second inherited
                // block. Margins is initialised here.
                object.mBackgroundColor = (ColorStyle) (value);
                break;
            }
        case TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.mTextColor = (ColorStyle) (value);
                break;
            }
        case BORDER_RELATIONSHIP_ID:
            {
                object.mBorder = (BorderStyle) (value);
                break;
            }
        case MARGINS_RELATIONSHIP_ID:
            {
                object.mMargins = (Margins) (value);
                break;
            }
        default:
            // IDs matched by none of the cases above, meaning ones only the superclass chain
            // handles, are initialised there.
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Covers all six of this class's relationships and every inherited ID listed in
        // initOneToOneRelationshipValue, margins included.
        switch (relationshipId) {
        // Each case returns whatever the object's getter yields; no copy is made here.
        case DIALOG_TITLE_FONT_RELATIONSHIP_ID:
            return object.getDialogTitleFont();
        case NORMAL_BODY_FONT_RELATIONSHIP_ID:
            return object.getNormalBodyFont();
        case EMPHASIZED_BODY_FONT_RELATIONSHIP_ID:
            return object.getEmphasizedBodyFont();
        case CONTENT_AREA_RELATIONSHIP_ID:
            return object.getContentArea();
        case TITLE_AREA_RELATIONSHIP_ID:
            return object.getTitleArea();
        case BUTTON_AREA_RELATIONSHIP_ID:
            return object.getButtonArea();
        case NORMAL_FONT_RELATIONSHIP_ID:
            return object.getNormalFont();
        case SECTION_TITLE_FONT_RELATIONSHIP_ID:
            return object.getSectionTitleFont();
        case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getFocusedBackgroundColor();
        case FOCUSED_BORDER_RELATIONSHIP_ID:
            return object.getFocusedBorder();
        case SUB_PANEL_BORDER_RELATIONSHIP_ID:
            return object.getSubPanelBorder();
        case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getSubPanelBackgroundColor();
        case TREE_STYLE_RELATIONSHIP_ID:
            return object.getTreeStyle();
        case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
            return object.getPushButtonStyle();
        case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
            return object.getPushToggleButtonStyle();
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            return object.getBackgroundColor();
        case TEXT_COLOR_RELATIONSHIP_ID:
            return object.getTextColor();
        case BORDER_RELATIONSHIP_ID:
            return object.getBorder();
        case MARGINS_RELATIONSHIP_ID:
            return object.getMargins();
        default:
            // For every ID matched above, the superclass getter is never reached; only unmatched
            // IDs go up the chain.
            return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    @Override
    public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Unlike the getter, this has no case for the content, title or button area, nor for
        // margins. Those IDs go to the superclass's setter.
        switch (relationshipId) {
        // Calls the object's setter rather than writing the field, which is how this method
        // differs from initOneToOneRelationshipValue.
        case DIALOG_TITLE_FONT_RELATIONSHIP_ID:
            {
                // Same cast rules as initialisation: a value of the wrong type throws
                // ClassCastException before the setter runs, and null reaches the setter
                // unchanged.
                object.setDialogTitleFont((FontStyle) (value));
                return;
            }
        case NORMAL_BODY_FONT_RELATIONSHIP_ID:
            {
                object.setNormalBodyFont((FontStyle) (value));
                return;
            }
        case EMPHASIZED_BODY_FONT_RELATIONSHIP_ID:
            {
                object.setEmphasizedBodyFont((FontStyle) (value));
                return;
            }
        case NORMAL_FONT_RELATIONSHIP_ID:
            {
                object.setNormalFont((FontStyle) (value));
                return;
            }
        case SECTION_TITLE_FONT_RELATIONSHIP_ID:
            {
                object.setSectionTitleFont((FontStyle) (value));
                return;
            }
        case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.setFocusedBackgroundColor((ColorStyle) (value));
                return;
            }
        case FOCUSED_BORDER_RELATIONSHIP_ID:
            {
                object.setFocusedBorder((BorderStyle) (value));
                return;
            }
        case SUB_PANEL_BORDER_RELATIONSHIP_ID:
            {
                object.setSubPanelBorder((BorderStyle) (value));
                return;
            }
        case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.setSubPanelBackgroundColor((ColorStyle) (value));
                return;
            }
        case TREE_STYLE_RELATIONSHIP_ID:
            {
                object.setTreeStyle((TreeStyle) (value));
                return;
            }
        case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
            {
                object.setPushButtonStyle((PushButtonStyle) (value));
                return;
            }
        case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
            {
                object.setPushToggleButtonStyle((PushToggleButtonStyle) (value));
                return;
            }
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.setBackgroundColor((ColorStyle) (value));
                return;
            }
        case TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.setTextColor((ColorStyle) (value));
                return;
            }
        case BORDER_RELATIONSHIP_ID:
            {
                object.setBorder((BorderStyle) (value));
                return;
            }
        default:
            // Each case returns, so control never falls into the next case; this line runs only
            // for IDs that match no case above.
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            return;
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Handles the same IDs as setOneToOneRelationshipValue, but calls the doSet variants. The
        // area relationships and margins again go to the superclass.
        switch (relationshipId) {
        case DIALOG_TITLE_FONT_RELATIONSHIP_ID:
            {
                // A non-FontStyle value throws ClassCastException here before doSetDialogTitleFont
                // runs, just as in the setter.
                object.doSetDialogTitleFont((FontStyle) (value));
                return;
            }
        case NORMAL_BODY_FONT_RELATIONSHIP_ID:
            {
                object.doSetNormalBodyFont((FontStyle) (value));
                return;
            }
        case EMPHASIZED_BODY_FONT_RELATIONSHIP_ID:
            {
                object.doSetEmphasizedBodyFont((FontStyle) (value));
                return;
            }
        case NORMAL_FONT_RELATIONSHIP_ID:
            {
                object.doSetNormalFont((FontStyle) (value));
                return;
            }
        case SECTION_TITLE_FONT_RELATIONSHIP_ID:
            {
                object.doSetSectionTitleFont((FontStyle) (value));
                return;
            }
        case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.doSetFocusedBackgroundColor((ColorStyle) (value));
                return;
            }
        case FOCUSED_BORDER_RELATIONSHIP_ID:
            {
                object.doSetFocusedBorder((BorderStyle) (value));
                return;
            }
        case SUB_PANEL_BORDER_RELATIONSHIP_ID:
            {
                object.doSetSubPanelBorder((BorderStyle) (value));
                return;
            }
        case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.doSetSubPanelBackgroundColor((ColorStyle) (value));
                return;
            }
        case TREE_STYLE_RELATIONSHIP_ID:
            {
                object.doSetTreeStyle((TreeStyle) (value));
                return;
            }
        case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
            {
                object.doSetPushButtonStyle((PushButtonStyle) (value));
                return;
            }
        case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
            {
                object.doSetPushToggleButtonStyle((PushToggleButtonStyle) (value));
                return;
            }
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.doSetBackgroundColor((ColorStyle) (value));
                return;
            }
        case TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.doSetTextColor((ColorStyle) (value));
                return;
            }
        case BORDER_RELATIONSHIP_ID:
            {
                object.doSetBorder((BorderStyle) (value));
                return;
            }
        default:
            // This switch's ID set should stay equal to the one in setOneToOneRelationshipValue,
            // or the set and doSet paths would reach different handlers for the same ID.
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            return;
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Same ID set as the setters. Listeners for the area relationships and margins are
        // registered by the superclass.
        switch (relationshipId) {
        case DIALOG_TITLE_FONT_RELATIONSHIP_ID:
            {
                // The raw cast drops the generic parameter, so the listener, declared for
                // ModelObject value events, can be passed to the per-relationship add method. It
                // is an unchecked conversion, so the compiler does not verify that the event types
                // agree.
                object.addDialogTitleFontListener((EventListener) listener);
                return;
            }
        case NORMAL_BODY_FONT_RELATIONSHIP_ID:
            {
                object.addNormalBodyFontListener((EventListener) listener);
                return;
            }
        case EMPHASIZED_BODY_FONT_RELATIONSHIP_ID:
            {
                object.addEmphasizedBodyFontListener((EventListener) listener);
                return;
            }
        case NORMAL_FONT_RELATIONSHIP_ID:
            {
                object.addNormalFontListener((EventListener) listener);
                return;
            }
        case SECTION_TITLE_FONT_RELATIONSHIP_ID:
            {
                object.addSectionTitleFontListener((EventListener) listener);
                return;
            }
        case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.addFocusedBackgroundColorListener((EventListener) listener);
                return;
            }
        case FOCUSED_BORDER_RELATIONSHIP_ID:
            {
                object.addFocusedBorderListener((EventListener) listener);
                return;
            }
        case SUB_PANEL_BORDER_RELATIONSHIP_ID:
            {
                object.addSubPanelBorderListener((EventListener) listener);
                return;
            }
        case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.addSubPanelBackgroundColorListener((EventListener) listener);
                return;
            }
        case TREE_STYLE_RELATIONSHIP_ID:
            {
                object.addTreeStyleListener((EventListener) listener);
                return;
            }
        case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
            {
                object.addPushButtonStyleListener((EventListener) listener);
                return;
            }
        case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
            {
                object.addPushToggleButtonStyleListener((EventListener) listener);
                return;
            }
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.addBackgroundColorListener((EventListener) listener);
                return;
            }
        case TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.addTextColorListener((EventListener) listener);
                return;
            }
        case BORDER_RELATIONSHIP_ID:
            {
                object.addBorderListener((EventListener) listener);
                return;
            }
        default:
            // Unmatched IDs fall to the superclass registration.
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            return;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener(final T object, final int relationshipId,
            final EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Mirrors addOneToOneRelationshipListener ID for ID, so each listener is removed through
        // the same per-relationship method it was added with.
        switch (relationshipId) {
        case DIALOG_TITLE_FONT_RELATIONSHIP_ID:
            {
                // Uses the same raw cast as when adding, so the per-relationship remove method
                // receives the same listener reference.
                object.removeDialogTitleFontListener((EventListener) listener);
                return;
            }
        case NORMAL_BODY_FONT_RELATIONSHIP_ID:
            {
                object.removeNormalBodyFontListener((EventListener) listener);
                return;
            }
        case EMPHASIZED_BODY_FONT_RELATIONSHIP_ID:
            {
                object.removeEmphasizedBodyFontListener((EventListener) listener);
                return;
            }
        case NORMAL_FONT_RELATIONSHIP_ID:
            {
                object.removeNormalFontListener((EventListener) listener);
                return;
            }
        case SECTION_TITLE_FONT_RELATIONSHIP_ID:
            {
                object.removeSectionTitleFontListener((EventListener) listener);
                return;
            }
        case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.removeFocusedBackgroundColorListener((EventListener) listener);
                return;
            }
        case FOCUSED_BORDER_RELATIONSHIP_ID:
            {
                object.removeFocusedBorderListener((EventListener) listener);
                return;
            }
        case SUB_PANEL_BORDER_RELATIONSHIP_ID:
            {
                object.removeSubPanelBorderListener((EventListener) listener);
                return;
            }
        case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.removeSubPanelBackgroundColorListener((EventListener) listener);
                return;
            }
        case TREE_STYLE_RELATIONSHIP_ID:
            {
                object.removeTreeStyleListener((EventListener) listener);
                return;
            }
        case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
            {
                object.removePushButtonStyleListener((EventListener) listener);
                return;
            }
        case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
            {
                object.removePushToggleButtonStyleListener((EventListener) listener);
                return;
            }
        case BACKGROUND_COLOR_RELATIONSHIP_ID:
            {
                object.removeBackgroundColorListener((EventListener) listener);
                return;
            }
        case TEXT_COLOR_RELATIONSHIP_ID:
            {
                object.removeTextColorListener((EventListener) listener);
                return;
            }
        case BORDER_RELATIONSHIP_ID:
            {
                object.removeBorderListener((EventListener) listener);
                return;
            }
        default:
            // Unmatched IDs, the area relationships and margins included, go to the superclass
            // removal, just as addOneToOneRelationshipListener sent them to the superclass
            // registration.
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            return;
        }
    }
}
