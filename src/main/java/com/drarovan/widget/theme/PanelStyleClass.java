/*
 * Describes PanelStyle to the reflection layer. It provides a single class definition with its
 * name, numeric ID and AreaStyleClass parent, plus nine one-to-one relationships to font, colour,
 * border, tree, push button and push toggle button styles. doAddMembers lists the superclass
 * members first and then these nine, each taken from a getter that builds its definition on first
 * use and keeps it in a static field. The generic init, get, set, doSet and listener methods take
 * a PanelStyle and a relationship ID and route it through a switch to the matching field or method
 * of PanelStyle. Any ID a switch does not list goes on to AreaStyleClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * T lets a subclass definition reuse these relationships through the protected constructor while
 * the dispatch methods keep typed access to PanelStyle's fields and methods.
 */
public class PanelStyleClass< T extends PanelStyle > extends AreaStyleClass< T > {
    /**
     * CLASS_NAME and CLASS_ID are what the private constructor hands to the superclass when the
     * singleton is built.
     */
    public final static String CLASS_NAME = "panel_style";
    public final static String FULL_CLASS_NAME = "widget_theme.panel_style";
    public final static int CLASS_ID = 2224;
    /**
     * Created once during static initialisation through the private constructor, and named as the
     * owning class in every relationship definition built below.
     */
    public final static PanelStyleClass< PanelStyle > CLASS_DEFINITION = new PanelStyleClass< PanelStyle >();
    
    /**
     * Each relationship has a name, a numeric ID and a cached definition that stays null until its
     * getter first runs. The IDs run from 8025 to 8033 and are also case labels in the switches
     * below, so they must differ from each other and from the inherited IDs in the same switches,
     * or the class will not compile.
     */
    public final static String NORMAL_FONT_RELATIONSHIP_NAME = "normal_font";
    public final static int NORMAL_FONT_RELATIONSHIP_ID = 8025;
    private static OneToOneRelationshipDefinition< ? extends FontStyle > NORMAL_FONT_DEFINITION = null;
    public final static String SECTION_TITLE_FONT_RELATIONSHIP_NAME = "section_title_font";
    public final static int SECTION_TITLE_FONT_RELATIONSHIP_ID = 8026;
    private static OneToOneRelationshipDefinition< ? extends FontStyle > SECTION_TITLE_FONT_DEFINITION = null;
    public final static String FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_NAME = "focused_background_color";
    public final static int FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID = 8027;
    private static OneToOneRelationshipDefinition< ? extends ColorStyle > FOCUSED_BACKGROUND_COLOR_DEFINITION = null;
    public final static String FOCUSED_BORDER_RELATIONSHIP_NAME = "focused_border";
    public final static int FOCUSED_BORDER_RELATIONSHIP_ID = 8028;
    private static OneToOneRelationshipDefinition< ? extends BorderStyle > FOCUSED_BORDER_DEFINITION = null;
    public final static String SUB_PANEL_BORDER_RELATIONSHIP_NAME = "sub_panel_border";
    public final static int SUB_PANEL_BORDER_RELATIONSHIP_ID = 8029;
    private static OneToOneRelationshipDefinition< ? extends BorderStyle > SUB_PANEL_BORDER_DEFINITION = null;
    public final static String SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_NAME = "sub_panel_background_color";
    public final static int SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID = 8030;
    private static OneToOneRelationshipDefinition< ? extends ColorStyle > SUB_PANEL_BACKGROUND_COLOR_DEFINITION = null;
    public final static String TREE_STYLE_RELATIONSHIP_NAME = "tree_style";
    public final static int TREE_STYLE_RELATIONSHIP_ID = 8031;
    private static OneToOneRelationshipDefinition< ? extends TreeStyle > TREE_STYLE_DEFINITION = null;
    public final static String PUSH_BUTTON_STYLE_RELATIONSHIP_NAME = "push_button_style";
    public final static int PUSH_BUTTON_STYLE_RELATIONSHIP_ID = 8032;
    private static OneToOneRelationshipDefinition< ? extends PushButtonStyle > PUSH_BUTTON_STYLE_DEFINITION = null;
    public final static String PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_NAME = "push_toggle_button_style";
    public final static int PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID = 8033;
    private static OneToOneRelationshipDefinition< ? extends PushToggleButtonStyle > PUSH_TOGGLE_BUTTON_STYLE_DEFINITION = null;
    
    /**
     * Private, and called only to build CLASS_DEFINITION, so no other code can create a second
     * definition under this name and ID.
     */
    private PanelStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass definition register under its own name and ID while inheriting the panel
     * relationships.
     */
    protected PanelStyleClass(String className, int classId) {
        super(className, classId);
    }
    
    /**
     * Sets AreaStyleClass's singleton as the parent definition, matching the Java superclass of
     * this class.
     */
    public void initParentClass() {
        setParentClass(AreaStyleClass.CLASS_DEFINITION);
    }
    
    /**
     * Appends the superclass members first and then the nine panel relationships in a fixed order.
     * Calling each getter here builds any definition not yet cached, so the list holds the same
     * instances the getters return later.
     */
    @SuppressWarnings("unused")
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getNormalFontRelationshipDefinition(), members);
        addMember(getSectionTitleFontRelationshipDefinition(), members);
        addMember(getFocusedBackgroundColorRelationshipDefinition(), members);
        addMember(getFocusedBorderRelationshipDefinition(), members);
        addMember(getSubPanelBorderRelationshipDefinition(), members);
        addMember(getSubPanelBackgroundColorRelationshipDefinition(), members);
        addMember(getTreeStyleRelationshipDefinition(), members);
        addMember(getPushButtonStyleRelationshipDefinition(), members);
        addMember(getPushToggleButtonStyleRelationshipDefinition(), members);
    }
    
    /**
     * Adds no invariants of its own, so only those of the superclass apply.
     */
    public void addInvariants() {
        super.addInvariants();
    }
    
    /**
     * Returns PanelStyle.class even when T is a subclass, so a subclass definition has to override
     * this and allocate to report and create its own type.
     */
    public Class< ? extends PanelStyle > getJavaClass() {
        return PanelStyle.class;
    }
    
    /**
     * Creates a PanelStyle through its no-argument constructor without calling any create or init
     * method.
     */
    protected PanelStyle allocate() {
        return new PanelStyle();
    }
    
    /**
     * Built lazily and cached in a static field, so every caller gets the same definition object.
     */
    @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
    public OneToOneRelationshipDefinition< ? extends FontStyle > getNormalFontRelationshipDefinition() {
        // The first call builds the definition with CLASS_DEFINITION as owner, FontStyleClass's
        // definition as target and shared ownership. Later calls return the cached object.
        if (NORMAL_FONT_DEFINITION == null)
            NORMAL_FONT_DEFINITION = new OneToOneRelationshipDefinition(NORMAL_FONT_RELATIONSHIP_NAME, NORMAL_FONT_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.SHARED, "normal_font", true, 394);
        // The assert expression is evaluated only when Java assertions are enabled. With
        // assertions off, the getter returns the field without any check.
        assert WidgetThemeModule.check(NORMAL_FONT_DEFINITION != null);
        return NORMAL_FONT_DEFINITION;
    }
    
    /**
     * Uses the same lazy pattern as the normal font getter and also targets FontStyleClass, so
     * both font relationships take the same kind of object.
     */
    @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
    public OneToOneRelationshipDefinition< ? extends FontStyle > getSectionTitleFontRelationshipDefinition() {
        if (SECTION_TITLE_FONT_DEFINITION == null)
            SECTION_TITLE_FONT_DEFINITION = new OneToOneRelationshipDefinition(SECTION_TITLE_FONT_RELATIONSHIP_NAME, SECTION_TITLE_FONT_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.SHARED, "section_title_font", true, 394);
        assert WidgetThemeModule.check(SECTION_TITLE_FONT_DEFINITION != null);
        return SECTION_TITLE_FONT_DEFINITION;
    }
    
    /**
     * Targets ColorStyleClass, as the sub-panel background colour getter below also does.
     */
    @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
    public OneToOneRelationshipDefinition< ? extends ColorStyle > getFocusedBackgroundColorRelationshipDefinition() {
        if (FOCUSED_BACKGROUND_COLOR_DEFINITION == null)
            FOCUSED_BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition(FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_NAME, FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.SHARED, "focused_background_color", true, 394);
        assert WidgetThemeModule.check(FOCUSED_BACKGROUND_COLOR_DEFINITION != null);
        return FOCUSED_BACKGROUND_COLOR_DEFINITION;
    }
    
    /**
     * Targets BorderStyleClass, like the sub-panel border getter. The two differ only in name and
     * in ID, 8028 versus 8029.
     */
    @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
    public OneToOneRelationshipDefinition< ? extends BorderStyle > getFocusedBorderRelationshipDefinition() {
        if (FOCUSED_BORDER_DEFINITION == null)
            FOCUSED_BORDER_DEFINITION = new OneToOneRelationshipDefinition(FOCUSED_BORDER_RELATIONSHIP_NAME, FOCUSED_BORDER_RELATIONSHIP_ID, CLASS_DEFINITION, BorderStyleClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.SHARED, "focused_border", true, 394);
        assert WidgetThemeModule.check(FOCUSED_BORDER_DEFINITION != null);
        return FOCUSED_BORDER_DEFINITION;
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
    public OneToOneRelationshipDefinition< ? extends BorderStyle > getSubPanelBorderRelationshipDefinition() {
        if (SUB_PANEL_BORDER_DEFINITION == null)
            SUB_PANEL_BORDER_DEFINITION = new OneToOneRelationshipDefinition(SUB_PANEL_BORDER_RELATIONSHIP_NAME, SUB_PANEL_BORDER_RELATIONSHIP_ID, CLASS_DEFINITION, BorderStyleClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.SHARED, "sub_panel_border", true, 394);
        assert WidgetThemeModule.check(SUB_PANEL_BORDER_DEFINITION != null);
        return SUB_PANEL_BORDER_DEFINITION;
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
    public OneToOneRelationshipDefinition< ? extends ColorStyle > getSubPanelBackgroundColorRelationshipDefinition() {
        if (SUB_PANEL_BACKGROUND_COLOR_DEFINITION == null)
            SUB_PANEL_BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition(SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_NAME, SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.SHARED, "sub_panel_background_color", true, 394);
        assert WidgetThemeModule.check(SUB_PANEL_BACKGROUND_COLOR_DEFINITION != null);
        return SUB_PANEL_BACKGROUND_COLOR_DEFINITION;
    }
    
    /**
     * Targets TreeStyleClass with ID 8031, which every dispatch switch below maps to mTreeStyle or
     * to the tree style accessors.
     */
    @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
    public OneToOneRelationshipDefinition< ? extends TreeStyle > getTreeStyleRelationshipDefinition() {
        if (TREE_STYLE_DEFINITION == null)
            TREE_STYLE_DEFINITION = new OneToOneRelationshipDefinition(TREE_STYLE_RELATIONSHIP_NAME, TREE_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TreeStyleClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.SHARED, "tree_style", true, 394);
        assert WidgetThemeModule.check(TREE_STYLE_DEFINITION != null);
        return TREE_STYLE_DEFINITION;
    }
    
    /**
     * Targets PushButtonStyleClass. A PopupButtonStyle is a PushButtonStyle subclass, so it passes
     * the cast when it is stored through this relationship.
     */
    @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
    public OneToOneRelationshipDefinition< ? extends PushButtonStyle > getPushButtonStyleRelationshipDefinition() {
        if (PUSH_BUTTON_STYLE_DEFINITION == null)
            PUSH_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition(PUSH_BUTTON_STYLE_RELATIONSHIP_NAME, PUSH_BUTTON_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, PushButtonStyleClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.SHARED, "push_button_style", true, 394);
        assert WidgetThemeModule.check(PUSH_BUTTON_STYLE_DEFINITION != null);
        return PUSH_BUTTON_STYLE_DEFINITION;
    }
    
    /**
     * Targets PushToggleButtonStyleClass and is the last of the nine relationships that
     * doAddMembers adds.
     */
    @SuppressWarnings({ "unchecked", "rawtypes", "unused" })
    public OneToOneRelationshipDefinition< ? extends PushToggleButtonStyle > getPushToggleButtonStyleRelationshipDefinition() {
        if (PUSH_TOGGLE_BUTTON_STYLE_DEFINITION == null)
            PUSH_TOGGLE_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition(PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_NAME, PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, PushToggleButtonStyleClass.CLASS_DEFINITION, com.drarovan.ramona.model_interface.Ownership.SHARED, "push_toggle_button_style", true, 394);
        assert WidgetThemeModule.check(PUSH_TOGGLE_BUTTON_STYLE_DEFINITION != null);
        return PUSH_TOGGLE_BUTTON_STYLE_DEFINITION;
    }
    
    /**
     * Fills a relationship by assigning PanelStyle's field directly, unlike the set and doSet
     * methods, which go through methods. For example, ID 8031 with a TreeStyle is stored in
     * mTreeStyle. An ID not listed, such as one handled only by AreaStyleClass, falls through to
     * the superclass.
     */
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        // Both checks run only with assertions enabled. The second one rejects an ID of 0 as a
        // relationship.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Each case casts value to the field's type. Null passes the cast and clears the field,
        // while a ModelObject of another type throws ClassCastException before the field changes.
        switch (relationshipId) {
            case NORMAL_FONT_RELATIONSHIP_ID:
                (object).mNormalFont = (FontStyle) value;
                break;
            case SECTION_TITLE_FONT_RELATIONSHIP_ID:
                (object).mSectionTitleFont = (FontStyle) value;
                break;
            case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).mFocusedBackgroundColor = (ColorStyle) value;
                break;
            case FOCUSED_BORDER_RELATIONSHIP_ID:
                (object).mFocusedBorder = (BorderStyle) value;
                break;
            case SUB_PANEL_BORDER_RELATIONSHIP_ID:
                (object).mSubPanelBorder = (BorderStyle) value;
                break;
            case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).mSubPanelBackgroundColor = (ColorStyle) value;
                break;
            case TREE_STYLE_RELATIONSHIP_ID:
                (object).mTreeStyle = (TreeStyle) value;
                break;
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                (object).mPushButtonStyle = (PushButtonStyle) value;
                break;
            case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
                (object).mPushToggleButtonStyle = (PushToggleButtonStyle) value;
                break;
            // The background colour, text colour, border and margins are not among the
            // relationships this class declares, yet their fields are written here rather than by
            // the superclass.
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).mBackgroundColor = (ColorStyle) value;
                break;
            case TEXT_COLOR_RELATIONSHIP_ID:
                (object).mTextColor = (ColorStyle) value;
                break;
            case BORDER_RELATIONSHIP_ID:
                (object).mBorder = (BorderStyle) value;
                break;
            case MARGINS_RELATIONSHIP_ID:
                (object).mMargins = (Margins) value;
                break;
            // IDs not matched above are left to AreaStyleClass, including 0 when assertions are
            // off.
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
        }
    }
    
    /**
     * Reads through PanelStyle's getters rather than its fields; for example, ID 8027 returns
     * getFocusedBackgroundColor(). Unlike the set, doSet and listener methods, this switch answers
     * MARGINS_RELATIONSHIP_ID itself.
     */
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case NORMAL_FONT_RELATIONSHIP_ID:
                return (object).getNormalFont();
            case SECTION_TITLE_FONT_RELATIONSHIP_ID:
                return (object).getSectionTitleFont();
            case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                return (object).getFocusedBackgroundColor();
            case FOCUSED_BORDER_RELATIONSHIP_ID:
                return (object).getFocusedBorder();
            case SUB_PANEL_BORDER_RELATIONSHIP_ID:
                return (object).getSubPanelBorder();
            case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
                return (object).getSubPanelBackgroundColor();
            case TREE_STYLE_RELATIONSHIP_ID:
                return (object).getTreeStyle();
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                return (object).getPushButtonStyle();
            case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
                return (object).getPushToggleButtonStyle();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return (object).getBackgroundColor();
            case TEXT_COLOR_RELATIONSHIP_ID:
                return (object).getTextColor();
            case BORDER_RELATIONSHIP_ID:
                return (object).getBorder();
            case MARGINS_RELATIONSHIP_ID:
                return (object).getMargins();
            // Returns whatever the superclass yields for an ID not listed here.
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
    
    /**
     * Goes through the public setters. Margins has no case here, unlike the init and get
     * paths, so setting it is passed to the superclass.
     */
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // The cases match getOneToOneRelationshipValue except for margins. A new relationship has
        // to be added to every switch in this class before it can be read, written and observed by
        // ID.
        switch (relationshipId) {
            case NORMAL_FONT_RELATIONSHIP_ID:
                (object).setNormalFont((FontStyle) value);
                break;
            case SECTION_TITLE_FONT_RELATIONSHIP_ID:
                (object).setSectionTitleFont((FontStyle) value);
                break;
            case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).setFocusedBackgroundColor((ColorStyle) value);
                break;
            case FOCUSED_BORDER_RELATIONSHIP_ID:
                (object).setFocusedBorder((BorderStyle) value);
                break;
            case SUB_PANEL_BORDER_RELATIONSHIP_ID:
                (object).setSubPanelBorder((BorderStyle) value);
                break;
            case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).setSubPanelBackgroundColor((ColorStyle) value);
                break;
            case TREE_STYLE_RELATIONSHIP_ID:
                (object).setTreeStyle((TreeStyle) value);
                break;
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                (object).setPushButtonStyle((PushButtonStyle) value);
                break;
            case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
                (object).setPushToggleButtonStyle((PushToggleButtonStyle) value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).setBackgroundColor((ColorStyle) value);
                break;
            case TEXT_COLOR_RELATIONSHIP_ID:
                (object).setTextColor((ColorStyle) value);
                break;
            case BORDER_RELATIONSHIP_ID:
                (object).setBorder((BorderStyle) value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
        }
    }
    
    /**
     * Same ID mapping as setOneToOneRelationshipValue, but calls the doSet variants. Margins
     * is again delegated to the superclass.
     */
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // A failed cast throws before the doSet method is called, so the object's relationship is
        // left unchanged.
        switch (relationshipId) {
            case NORMAL_FONT_RELATIONSHIP_ID:
                (object).doSetNormalFont((FontStyle) value);
                break;
            case SECTION_TITLE_FONT_RELATIONSHIP_ID:
                (object).doSetSectionTitleFont((FontStyle) value);
                break;
            case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).doSetFocusedBackgroundColor((ColorStyle) value);
                break;
            case FOCUSED_BORDER_RELATIONSHIP_ID:
                (object).doSetFocusedBorder((BorderStyle) value);
                break;
            case SUB_PANEL_BORDER_RELATIONSHIP_ID:
                (object).doSetSubPanelBorder((BorderStyle) value);
                break;
            case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).doSetSubPanelBackgroundColor((ColorStyle) value);
                break;
            case TREE_STYLE_RELATIONSHIP_ID:
                (object).doSetTreeStyle((TreeStyle) value);
                break;
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                (object).doSetPushButtonStyle((PushButtonStyle) value);
                break;
            case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
                (object).doSetPushToggleButtonStyle((PushToggleButtonStyle) value);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).doSetBackgroundColor((ColorStyle) value);
                break;
            case TEXT_COLOR_RELATIONSHIP_ID:
                (object).doSetTextColor((ColorStyle) value);
                break;
            case BORDER_RELATIONSHIP_ID:
                (object).doSetBorder((BorderStyle) value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        }
    }
    
    /**
     * The same listener object is registered on exactly one relationship, chosen by ID. Margins
     * is delegated to the superclass.
     */
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener< ? super ValueChangedEvent< ModelObject > > listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // The raw EventListener cast drops the generic type, so this one listener fits each
        // relationship's typed add method. The compiler does not check that cast.
        switch (relationshipId) {
            case NORMAL_FONT_RELATIONSHIP_ID:
                (object).addNormalFontListener((EventListener) listener);
                break;
            case SECTION_TITLE_FONT_RELATIONSHIP_ID:
                (object).addSectionTitleFontListener((EventListener) listener);
                break;
            case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).addFocusedBackgroundColorListener((EventListener) listener);
                break;
            case FOCUSED_BORDER_RELATIONSHIP_ID:
                (object).addFocusedBorderListener((EventListener) listener);
                break;
            case SUB_PANEL_BORDER_RELATIONSHIP_ID:
                (object).addSubPanelBorderListener((EventListener) listener);
                break;
            case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).addSubPanelBackgroundColorListener((EventListener) listener);
                break;
            case TREE_STYLE_RELATIONSHIP_ID:
                (object).addTreeStyleListener((EventListener) listener);
                break;
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                (object).addPushButtonStyleListener((EventListener) listener);
                break;
            case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
                (object).addPushToggleButtonStyleListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).addBackgroundColorListener((EventListener) listener);
                break;
            case TEXT_COLOR_RELATIONSHIP_ID:
                (object).addTextColorListener((EventListener) listener);
                break;
            case BORDER_RELATIONSHIP_ID:
                (object).addBorderListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }
    
    /**
     * Matches addOneToOneRelationshipListener case for case, so passing the same ID and listener
     * removes it from the relationship it was added to.
     */
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener< ? super ValueChangedEvent< ModelObject > > listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        switch (relationshipId) {
            case NORMAL_FONT_RELATIONSHIP_ID:
                (object).removeNormalFontListener((EventListener) listener);
                break;
            case SECTION_TITLE_FONT_RELATIONSHIP_ID:
                (object).removeSectionTitleFontListener((EventListener) listener);
                break;
            case FOCUSED_BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).removeFocusedBackgroundColorListener((EventListener) listener);
                break;
            case FOCUSED_BORDER_RELATIONSHIP_ID:
                (object).removeFocusedBorderListener((EventListener) listener);
                break;
            case SUB_PANEL_BORDER_RELATIONSHIP_ID:
                (object).removeSubPanelBorderListener((EventListener) listener);
                break;
            case SUB_PANEL_BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).removeSubPanelBackgroundColorListener((EventListener) listener);
                break;
            case TREE_STYLE_RELATIONSHIP_ID:
                (object).removeTreeStyleListener((EventListener) listener);
                break;
            case PUSH_BUTTON_STYLE_RELATIONSHIP_ID:
                (object).removePushButtonStyleListener((EventListener) listener);
                break;
            case PUSH_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
                (object).removePushToggleButtonStyleListener((EventListener) listener);
                break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                (object).removeBackgroundColorListener((EventListener) listener);
                break;
            case TEXT_COLOR_RELATIONSHIP_ID:
                (object).removeTextColorListener((EventListener) listener);
                break;
            case BORDER_RELATIONSHIP_ID:
                (object).removeBorderListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }
}
