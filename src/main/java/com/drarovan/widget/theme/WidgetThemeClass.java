/*
 * Describes the widget_theme model class to a reflection layer: it gives the class a name and a
 * numeric ID, links it to the core object class as its parent, and registers fifty-nine one-to-one
 * relationships from a theme to its style objects. Each relationship definition is built on first
 * request, stored in a private static field and reused after that. doAddMembers pulls every
 * definition through its getter, so that one method both creates the definitions and sets the
 * order in which they are added. Reads and writes of a relationship by member ID go through the
 * two switch methods at the end. They map each ID to one WidgetTheme field or getter and pass any
 * other ID to the superclass.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * Generic in T so that a subclass definition for a WidgetTheme subtype can reuse this member list
 * and both relationship switches. The relationship definitions live in static fields, so every
 * instance shares one set of them, subclass instances included. Each definition records
 * CLASS_DEFINITION as its owning side, not the instance whose getter built it.
 */
public class WidgetThemeClass<T extends WidgetTheme> extends ObjectClassDefinition<T> {
    // ====================
    // WidgetTheme Class
    // ====================
    public static final String CLASS_NAME = "widget_theme";
    /**
     * A qualified form of CLASS_NAME. Neither constructor passes it to the superclass; they pass
     * only CLASS_NAME and CLASS_ID, or the pair a subclass supplies.
     */
    public static final String FULL_CLASS_NAME = "widget_theme.widget_theme";
    /**
     * Passed with CLASS_NAME by the private constructor. A subclass that uses the protected
     * constructor supplies its own name and ID instead, so this value then belongs only to
     * CLASS_DEFINITION.
     */
    public static final int CLASS_ID = 2238;

    /**
     * Built during class initialization, and Java runs static initializers in textual order, so
     * this runs before the relationship fields below get their null initializers. Every
     * relationship getter passes this object as the owning side, so it must already be set when
     * any getter runs; a getter reached while it is still null would pass a null owner.
     */
    public static final WidgetThemeClass<WidgetTheme> CLASS_DEFINITION = new WidgetThemeClass<WidgetTheme>();

    /**
     * Private, so CLASS_DEFINITION is the only instance of exactly this class. Any other instance
     * has to come from a subclass through the protected constructor.
     */
    private WidgetThemeClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For subclasses that describe a WidgetTheme subtype under their own name and ID. They inherit
     * the fifty-nine relationships, the lazy static definitions and both switch methods unless
     * they override them.
     */
    protected WidgetThemeClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Makes the core module's general object class the parent, and looks it up through
        // getModel() at the moment of the call. The model must therefore be reachable by then; if
        // getModel() returned null, the chained call would throw NullPointerException.
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> pMembers) {
        // Runs first, so any members the superclass adds to pMembers come before the fifty-nine
        // relationships added below.
        super.doAddMembers(pMembers);
        // Each getter builds its definition on its first call, so this sequence also creates every
        // relationship definition of the class. Definitions reach addMember in the order of this
        // list. That order differs from the order of the cases in the two switch methods further
        // down, which match by value and do not depend on it.
        addMember(getColorStylesRelationshipDefinition(), pMembers);
        addMember(getFontThemeRelationshipDefinition(), pMembers);
        addMember(getBorderThemeRelationshipDefinition(), pMembers);
        addMember(getPushButtonStylesRelationshipDefinition(), pMembers);
        // checkbox_styles, ID 12414, targets CheckboxStylesClass. checkbox_style and
        // checkbox_in_bright_context_style, added further down, target CheckboxStyleClass; the
        // names differ by one letter.
        addMember(getCheckboxStylesRelationshipDefinition(), pMembers);
        addMember(getPushToggleButtonStylesRelationshipDefinition(), pMembers);
        addMember(getModulatablePushToggleButtonStylesRelationshipDefinition(), pMembers);
        addMember(getProgressBarStylesRelationshipDefinition(), pMembers);
        addMember(getPopupChooserStylesRelationshipDefinition(), pMembers);
        addMember(getInlineChooserStylesRelationshipDefinition(), pMembers);
        addMember(getTreeStylesRelationshipDefinition(), pMembers);
        addMember(getAccordionStylesRelationshipDefinition(), pMembers);
        // transparent_color is the only relationship in this list that is built with
        // Ownership.SHARED. Every other relationship added here uses Ownership.STRONG.
        addMember(getTransparentColorRelationshipDefinition(), pMembers);
        addMember(getWindowStyleRelationshipDefinition(), pMembers);
        addMember(getFramedWindowStyleRelationshipDefinition(), pMembers);
        addMember(getTooltipStyleRelationshipDefinition(), pMembers);
        addMember(getStatusBarStyleRelationshipDefinition(), pMembers);
        addMember(getMainPanelStyleRelationshipDefinition(), pMembers);
        // darker_panel_style, ID 14462, is added here between main_panel_style and
        // strokeless_panel_style. Its switch cases sit near the end of both switch methods, which
        // has no effect because a switch matches by value.
        addMember(getDarkerPanelStyleRelationshipDefinition(), pMembers);
        addMember(getStrokelessPanelStyleRelationshipDefinition(), pMembers);
        addMember(getMenuStyleRelationshipDefinition(), pMembers);
        addMember(getMenuPanelStyleRelationshipDefinition(), pMembers);
        addMember(getMainMenuBarStyleRelationshipDefinition(), pMembers);
        addMember(getSwitchButtonStyleRelationshipDefinition(), pMembers);
        // This is the singular checkbox_style, ID 8098, and is a separate member from
        // checkbox_styles, ID 12414, which was added earlier in this list.
        addMember(getCheckboxStyleRelationshipDefinition(), pMembers);
        addMember(getCheckboxInBrightContextStyleRelationshipDefinition(), pMembers);
        addMember(getFoldButtonStyleRelationshipDefinition(), pMembers);
        addMember(getRadioButtonStyleRelationshipDefinition(), pMembers);
        addMember(getPushToggleIndicatorButtonStyleRelationshipDefinition(), pMembers);
        addMember(getIconToggleButtonStyleRelationshipDefinition(), pMembers);
        addMember(getButtonGroupChooserStylesRelationshipDefinition(), pMembers);
        addMember(getColorButtonStyleRelationshipDefinition(), pMembers);
        addMember(getToolbarStyleRelationshipDefinition(), pMembers);
        addMember(getClassicScrollbarStyleRelationshipDefinition(), pMembers);
        addMember(getModernScrollbarStyleRelationshipDefinition(), pMembers);
        addMember(getModernDarkScrollbarStyleRelationshipDefinition(), pMembers);
        addMember(getSliderStyleRelationshipDefinition(), pMembers);
        addMember(getKnobStylesRelationshipDefinition(), pMembers);
        addMember(getKnobSizeStylesRelationshipDefinition(), pMembers);
        addMember(getTextFieldStylesRelationshipDefinition(), pMembers);
        addMember(getTagEntryStylesRelationshipDefinition(), pMembers);
        addMember(getTextEditorStylesRelationshipDefinition(), pMembers);
        addMember(getConsoleInputStyleRelationshipDefinition(), pMembers);
        addMember(getNumberFieldStylesRelationshipDefinition(), pMembers);
        addMember(getLedStyleRelationshipDefinition(), pMembers);
        addMember(getTabSelectorStyleRelationshipDefinition(), pMembers);
        addMember(getWithinPanelTabSelectorStyleRelationshipDefinition(), pMembers);
        addMember(getUnderlineTabSelectorStyleRelationshipDefinition(), pMembers);
        addMember(getPreferencesTabSelectorStyleRelationshipDefinition(), pMembers);
        addMember(getPopupInsertTabSelectorStyleRelationshipDefinition(), pMembers);
        addMember(getMeterStyleRelationshipDefinition(), pMembers);
        addMember(getActivityIndicatorStyleRelationshipDefinition(), pMembers);
        addMember(getBigActivityIndicatorStyleRelationshipDefinition(), pMembers);
        addMember(getBackgroundTasksIndicatorStyleRelationshipDefinition(), pMembers);
        addMember(getBackgroundTaskListStyleRelationshipDefinition(), pMembers);
        addMember(getBackgroundTaskStyleRelationshipDefinition(), pMembers);
        addMember(getPopupColorChooserStyleRelationshipDefinition(), pMembers);
        addMember(getShortcutMappingsEditorStyleRelationshipDefinition(), pMembers);
        // Last member added. A new relationship needs an entry in this list, a getter, and a case
        // in both switch methods. Without the entry it is never handed to addMember; without the
        // cases, lookups by its ID fall through to the superclass.
        addMember(getDialogStylesRelationshipDefinition(), pMembers);
    }

    @Override
    public void addInvariants() {
        // Adds no invariants of its own; the call only keeps whatever the superclass registers.
        super.addInvariants();
    }

    @Override
    public Class<? extends WidgetTheme> getJavaClass() {
        // Returns WidgetTheme.class whatever T is, so a subclass definition reports WidgetTheme
        // unless it overrides this method.
        return WidgetTheme.class;
    }

    @Override
    protected WidgetTheme allocate() {
        // Builds the object with the no-argument constructor directly. newInstance below takes a
        // separate path through the static WidgetTheme.create().
        return new WidgetTheme();
    }

    @Override
    public boolean hasDefaultConstructor() {
        // Answers true, which matches the no-argument WidgetTheme constructor that allocate calls.
        return true;
    }

    @Override
    public WidgetTheme newInstance() {
        // Goes through the static factory WidgetTheme.create() rather than allocate(); callers
        // that need the factory's result use this method.
        return WidgetTheme.create();
    }

    @Override
    public boolean isAbstract() {
        // Declares the class concrete, which is consistent with allocate and newInstance both
        // producing WidgetTheme objects.
        return false;
    }

    // =========================
    // color_styles Relationship
    // =========================

    public final static String COLOR_STYLES_RELATIONSHIP_NAME = "color_styles";
    /**
     * The lowest relationship ID. IDs run from 8078 to 8131 in steps of one, plus five IDs outside
     * that run: 10658, 11522, 12414, 14462 and 14465. Each ID is a case label in both switch
     * methods, and all are constant ints, so two equal IDs would stop the class from compiling.
     */
    public final static int COLOR_STYLES_RELATIONSHIP_ID = 8078;

    /**
     * Null until the getter below first runs, and static, so one definition is shared by every
     * WidgetThemeClass instance. Java assigns this null during class initialization, after
     * CLASS_DEFINITION has been constructed. Any value stored here during that construction would
     * therefore be reset to null.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyles> COLOR_STYLES_DEFINITION = null;

    /**
     * Builds the definition once and returns the cached object on later calls. On the first call
     * the field is null, so a OneToOneRelationshipDefinition is created and stored. It gets this
     * relationship's name and ID, the owner CLASS_DEFINITION, the target
     * ColorStylesClass.CLASS_DEFINITION, STRONG ownership and a repeat of the name. Later calls
     * skip straight to the return.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyles> getColorStylesRelationshipDefinition() {
        if (null == COLOR_STYLES_DEFINITION) {
            // The trailing true and 264 are the same in every relationship of this class. Only the
            // name, ID, target, ownership and name literal vary from one block to the next.
            COLOR_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                COLOR_STYLES_RELATIONSHIP_NAME,
                COLOR_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ColorStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "color_styles",
                true,
                264);
        }
        // This is an assert statement, so WidgetThemeModule.check is called only when the JVM runs
        // with assertions enabled. With assertions off, the method returns the field without any
        // check.
        assert WidgetThemeModule.check(COLOR_STYLES_DEFINITION != null);
        return COLOR_STYLES_DEFINITION;
    }

    // =========================
    // font_theme Relationship
    // =========================

    public final static String FONT_THEME_RELATIONSHIP_NAME = "font_theme";
    public final static int FONT_THEME_RELATIONSHIP_ID = 8079;

    /**
     * Holds the font_theme definition once built; only the getter below writes it after class
     * initialization.
     */
    private static OneToOneRelationshipDefinition<? extends FontTheme> FONT_THEME_DEFINITION = null;

    /**
     * Same lazy pattern as the color_styles getter, with target FontThemeClass and ID 8079. The
     * sixth argument repeats FONT_THEME_RELATIONSHIP_NAME as a literal, so renaming one without
     * the other would leave the two strings different.
     */
    public OneToOneRelationshipDefinition<? extends FontTheme> getFontThemeRelationshipDefinition() {
        if (null == FONT_THEME_DEFINITION) {
            FONT_THEME_DEFINITION = new OneToOneRelationshipDefinition<>(
                FONT_THEME_RELATIONSHIP_NAME,
                FONT_THEME_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                FontThemeClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "font_theme",
                true,
                264);
        }
        assert WidgetThemeModule.check(FONT_THEME_DEFINITION != null);
        return FONT_THEME_DEFINITION;
    }

    // =========================
    // border_theme Relationship
    // =========================

    public final static String BORDER_THEME_RELATIONSHIP_NAME = "border_theme";
    public final static int BORDER_THEME_RELATIONSHIP_ID = 8080;

    private static OneToOneRelationshipDefinition<? extends BorderTheme> BORDER_THEME_DEFINITION = null;

    /**
     * Targets BorderThemeClass.CLASS_DEFINITION. Both this field and CLASS_DEFINITION are static,
     * so the owner passed here is CLASS_DEFINITION even when the getter is called on a subclass
     * instance.
     */
    public OneToOneRelationshipDefinition<? extends BorderTheme> getBorderThemeRelationshipDefinition() {
        if (null == BORDER_THEME_DEFINITION) {
            BORDER_THEME_DEFINITION = new OneToOneRelationshipDefinition<>(
                BORDER_THEME_RELATIONSHIP_NAME,
                BORDER_THEME_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                BorderThemeClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "border_theme",
                true,
                264);
        }
        assert WidgetThemeModule.check(BORDER_THEME_DEFINITION != null);
        return BORDER_THEME_DEFINITION;
    }

    // ================================
    // push_button_styles Relationship
    // ================================

    public final static String PUSH_BUTTON_STYLES_RELATIONSHIP_NAME = "push_button_styles";
    public final static int PUSH_BUTTON_STYLES_RELATIONSHIP_ID = 8081;

    private static OneToOneRelationshipDefinition<? extends PushButtonStyles> PUSH_BUTTON_STYLES_DEFINITION = null;

    /**
     * Example: a write with member ID 8081 reaches the PUSH_BUTTON_STYLES case in
     * initOneToOneRelationshipValue, which casts the value to PushButtonStyles and stores it in
     * mPushButtonStyles.
     */
    public OneToOneRelationshipDefinition<? extends PushButtonStyles> getPushButtonStylesRelationshipDefinition() {
        if (null == PUSH_BUTTON_STYLES_DEFINITION) {
            PUSH_BUTTON_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                PUSH_BUTTON_STYLES_RELATIONSHIP_NAME,
                PUSH_BUTTON_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PushButtonStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "push_button_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(PUSH_BUTTON_STYLES_DEFINITION != null);
        return PUSH_BUTTON_STYLES_DEFINITION;
    }

    // ================================
    // checkbox_styles Relationship
    // ================================

    public final static String CHECKBOX_STYLES_RELATIONSHIP_NAME = "checkbox_styles";
    /**
     * Outside the 8078 to 8131 run that most IDs here use. Its cases sit near the end of both
     * switch methods, which changes nothing because a switch matches by value, not by position.
     */
    public final static int CHECKBOX_STYLES_RELATIONSHIP_ID = 12414;

    private static OneToOneRelationshipDefinition<? extends CheckboxStyles> CHECKBOX_STYLES_DEFINITION = null;

    /**
     * Targets CheckboxStylesClass, not CheckboxStyleClass, which checkbox_style and
     * checkbox_in_bright_context_style use. Check the target carefully when editing these blocks.
     */
    public OneToOneRelationshipDefinition<? extends CheckboxStyles> getCheckboxStylesRelationshipDefinition() {
        if (null == CHECKBOX_STYLES_DEFINITION) {
            CHECKBOX_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                CHECKBOX_STYLES_RELATIONSHIP_NAME,
                CHECKBOX_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                CheckboxStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "checkbox_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(CHECKBOX_STYLES_DEFINITION != null);
        return CHECKBOX_STYLES_DEFINITION;
    }

    // =====================================
    // push_toggle_button_styles Relationship
    // =====================================

    public final static String PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_NAME = "push_toggle_button_styles";
    public final static int PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_ID = 8082;

    private static OneToOneRelationshipDefinition<? extends PushToggleButtonStyles> PUSH_TOGGLE_BUTTON_STYLES_DEFINITION = null;

    /**
     * Listed in doAddMembers right after checkbox_styles even though its ID, 8082, is lower. The
     * order of the member list follows doAddMembers, not the IDs.
     */
    public OneToOneRelationshipDefinition<? extends PushToggleButtonStyles> getPushToggleButtonStylesRelationshipDefinition() {
        if (null == PUSH_TOGGLE_BUTTON_STYLES_DEFINITION) {
            PUSH_TOGGLE_BUTTON_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_NAME,
                PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PushToggleButtonStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "push_toggle_button_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(PUSH_TOGGLE_BUTTON_STYLES_DEFINITION != null);
        return PUSH_TOGGLE_BUTTON_STYLES_DEFINITION;
    }

    // ==========================================
    // modulatable_push_toggle_button_styles Relationship
    // ==========================================

    public final static String MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_NAME = "modulatable_push_toggle_button_styles";
    public final static int MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_ID = 8083;

    private static OneToOneRelationshipDefinition<? extends ModulatablePushToggleButtonStyles> MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_DEFINITION = null;

    /**
     * Reading member ID 8083 through getOneToOneRelationshipValue returns
     * pObj.getModulatablePushToggleButtonStyles(). Writing that ID stores the value in
     * mModulatablePushToggleButtonStyles.
     */
    public OneToOneRelationshipDefinition<? extends ModulatablePushToggleButtonStyles> getModulatablePushToggleButtonStylesRelationshipDefinition() {
        if (null == MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_DEFINITION) {
            MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_NAME,
                MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ModulatablePushToggleButtonStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "modulatable_push_toggle_button_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_DEFINITION != null);
        return MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_DEFINITION;
    }

    // ==========================================
    // progress_bar_styles Relationship
    // ==========================================

    public final static String PROGRESS_BAR_STYLES_RELATIONSHIP_NAME = "progress_bar_styles";
    public final static int PROGRESS_BAR_STYLES_RELATIONSHIP_ID = 8084;

    private static OneToOneRelationshipDefinition<? extends ProgressBarStyles> PROGRESS_BAR_STYLES_DEFINITION = null;

    /**
     * Built on the first call only. Every later call returns that same object, because after class
     * initialization only this getter assigns the static field.
     */
    public OneToOneRelationshipDefinition<? extends ProgressBarStyles> getProgressBarStylesRelationshipDefinition() {
        if (null == PROGRESS_BAR_STYLES_DEFINITION) {
            PROGRESS_BAR_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                PROGRESS_BAR_STYLES_RELATIONSHIP_NAME,
                PROGRESS_BAR_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ProgressBarStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "progress_bar_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(PROGRESS_BAR_STYLES_DEFINITION != null);
        return PROGRESS_BAR_STYLES_DEFINITION;
    }

    // ==========================================
    // popup_chooser_styles Relationship
    // ==========================================

    public final static String POPUP_CHOOSER_STYLES_RELATIONSHIP_NAME = "popup_chooser_styles";
    public final static int POPUP_CHOOSER_STYLES_RELATIONSHIP_ID = 8085;

    private static OneToOneRelationshipDefinition<? extends PopupChooserStyles> POPUP_CHOOSER_STYLES_DEFINITION = null;

    /**
     * Targets PopupChooserStylesClass with ID 8085. The related inline_chooser_styles targets a
     * different class, InlineChooserStylesClass, and has an ID outside the main run.
     */
    public OneToOneRelationshipDefinition<? extends PopupChooserStyles> getPopupChooserStylesRelationshipDefinition() {
        if (null == POPUP_CHOOSER_STYLES_DEFINITION) {
            POPUP_CHOOSER_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                POPUP_CHOOSER_STYLES_RELATIONSHIP_NAME,
                POPUP_CHOOSER_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PopupChooserStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "popup_chooser_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(POPUP_CHOOSER_STYLES_DEFINITION != null);
        return POPUP_CHOOSER_STYLES_DEFINITION;
    }

    // ================================
    // inline_chooser_styles Relationship
    // ================================

    public final static String INLINE_CHOOSER_STYLES_RELATIONSHIP_NAME = "inline_chooser_styles";
    /**
     * One of the five IDs outside the main run. As a case label in both switch methods it must
     * stay distinct from every other relationship ID, and the compiler rejects a duplicate.
     */
    public final static int INLINE_CHOOSER_STYLES_RELATIONSHIP_ID = 11522;

    private static OneToOneRelationshipDefinition<? extends InlineChooserStyles> INLINE_CHOOSER_STYLES_DEFINITION = null;

    public OneToOneRelationshipDefinition<? extends InlineChooserStyles> getInlineChooserStylesRelationshipDefinition() {
        if (null == INLINE_CHOOSER_STYLES_DEFINITION) {
            INLINE_CHOOSER_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                INLINE_CHOOSER_STYLES_RELATIONSHIP_NAME,
                INLINE_CHOOSER_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                InlineChooserStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "inline_chooser_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(INLINE_CHOOSER_STYLES_DEFINITION != null);
        return INLINE_CHOOSER_STYLES_DEFINITION;
    }

    // ==========================================
    // tree_styles Relationship
    // ==========================================

    public final static String TREE_STYLES_RELATIONSHIP_NAME = "tree_styles";
    public final static int TREE_STYLES_RELATIONSHIP_ID = 8086;

    private static OneToOneRelationshipDefinition<? extends TreeStyles> TREE_STYLES_DEFINITION = null;

    /**
     * Targets TreeStylesClass with ID 8086. Both switch methods map that ID to the field
     * mTreeStyles and the getter getTreeStyles().
     */
    public OneToOneRelationshipDefinition<? extends TreeStyles> getTreeStylesRelationshipDefinition() {
        if (null == TREE_STYLES_DEFINITION) {
            TREE_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                TREE_STYLES_RELATIONSHIP_NAME,
                TREE_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TreeStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "tree_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(TREE_STYLES_DEFINITION != null);
        return TREE_STYLES_DEFINITION;
    }

    // ==========================================
    // accordion_styles Relationship
    // ==========================================

    public final static String ACCORDION_STYLES_RELATIONSHIP_NAME = "accordion_styles";
    public final static int ACCORDION_STYLES_RELATIONSHIP_ID = 8087;

    private static OneToOneRelationshipDefinition<? extends AccordionStyles> ACCORDION_STYLES_DEFINITION = null;

    /**
     * Ownership.STRONG, like every relationship here except transparent_color. What that flag
     * means is decided by OneToOneRelationshipDefinition and the Ownership type, not by this
     * class.
     */
    public OneToOneRelationshipDefinition<? extends AccordionStyles> getAccordionStylesRelationshipDefinition() {
        if (null == ACCORDION_STYLES_DEFINITION) {
            ACCORDION_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                ACCORDION_STYLES_RELATIONSHIP_NAME,
                ACCORDION_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                AccordionStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "accordion_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(ACCORDION_STYLES_DEFINITION != null);
        return ACCORDION_STYLES_DEFINITION;
    }

    // ==========================================
    // transparent_color Relationship
    // ==========================================

    public final static String TRANSPARENT_COLOR_RELATIONSHIP_NAME = "transparent_color";
    public final static int TRANSPARENT_COLOR_RELATIONSHIP_ID = 8088;

    /**
     * Typed to ColorStyle, a single style, rather than to a styles class such as the ColorStyles
     * used by color_styles.
     */
    private static OneToOneRelationshipDefinition<? extends ColorStyle> TRANSPARENT_COLOR_DEFINITION = null;

    /**
     * The only definition here built with Ownership.SHARED instead of STRONG. A block copied from
     * this one as a template would carry that flag along with it.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getTransparentColorRelationshipDefinition() {
        if (null == TRANSPARENT_COLOR_DEFINITION) {
            TRANSPARENT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<>(
                TRANSPARENT_COLOR_RELATIONSHIP_NAME,
                TRANSPARENT_COLOR_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ColorStyleClass.CLASS_DEFINITION,
                Ownership.SHARED,
                "transparent_color",
                true,
                264);
        }
        assert WidgetThemeModule.check(TRANSPARENT_COLOR_DEFINITION != null);
        return TRANSPARENT_COLOR_DEFINITION;
    }

    // ==========================================
    // window_style Relationship
    // ==========================================

    public final static String WINDOW_STYLE_RELATIONSHIP_NAME = "window_style";
    public final static int WINDOW_STYLE_RELATIONSHIP_ID = 8089;

    /**
     * Holds the window_style definition; it is the first of several fields typed to PanelStyle
     * definitions.
     */
    private static OneToOneRelationshipDefinition<? extends PanelStyle> WINDOW_STYLE_DEFINITION = null;

    /**
     * First of five relationships targeting PanelStyleClass: window, framed window, main panel,
     * darker panel and strokeless panel. They differ only in name and ID, so the ID alone keeps
     * their values apart in the switches.
     */
    public OneToOneRelationshipDefinition<? extends PanelStyle> getWindowStyleRelationshipDefinition() {
        if (null == WINDOW_STYLE_DEFINITION) {
            WINDOW_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                WINDOW_STYLE_RELATIONSHIP_NAME,
                WINDOW_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PanelStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "window_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(WINDOW_STYLE_DEFINITION != null);
        return WINDOW_STYLE_DEFINITION;
    }

    // ==========================================
    // framed_window_style Relationship
    // ==========================================

    public final static String FRAMED_WINDOW_STYLE_RELATIONSHIP_NAME = "framed_window_style";
    public final static int FRAMED_WINDOW_STYLE_RELATIONSHIP_ID = 8090;

    private static OneToOneRelationshipDefinition<? extends PanelStyle> FRAMED_WINDOW_STYLE_DEFINITION = null;

    /**
     * Example: member ID 8090 selects FRAMED_WINDOW_STYLE in initOneToOneRelationshipValue, which
     * casts the value to PanelStyle and writes mFramedWindowStyle. A value that is not a
     * PanelStyle would throw ClassCastException there.
     */
    public OneToOneRelationshipDefinition<? extends PanelStyle> getFramedWindowStyleRelationshipDefinition() {
        if (null == FRAMED_WINDOW_STYLE_DEFINITION) {
            FRAMED_WINDOW_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                FRAMED_WINDOW_STYLE_RELATIONSHIP_NAME,
                FRAMED_WINDOW_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PanelStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "framed_window_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(FRAMED_WINDOW_STYLE_DEFINITION != null);
        return FRAMED_WINDOW_STYLE_DEFINITION;
    }

    // ==========================================
    // tooltip_style Relationship
    // ==========================================

    public final static String TOOLTIP_STYLE_RELATIONSHIP_NAME = "tooltip_style";
    public final static int TOOLTIP_STYLE_RELATIONSHIP_ID = 8091;

    private static OneToOneRelationshipDefinition<? extends TooltipStyle> TOOLTIP_STYLE_DEFINITION = null;

    /**
     * Targets TooltipStyleClass. The wildcard ? extends TooltipStyle lets the field hold a
     * definition whose target is TooltipStyle or a subtype.
     */
    public OneToOneRelationshipDefinition<? extends TooltipStyle> getTooltipStyleRelationshipDefinition() {
        if (null == TOOLTIP_STYLE_DEFINITION) {
            TOOLTIP_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                TOOLTIP_STYLE_RELATIONSHIP_NAME,
                TOOLTIP_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TooltipStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "tooltip_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(TOOLTIP_STYLE_DEFINITION != null);
        return TOOLTIP_STYLE_DEFINITION;
    }

    // ==========================================
    // status_bar_style Relationship
    // ==========================================

    public final static String STATUS_BAR_STYLE_RELATIONSHIP_NAME = "status_bar_style";
    public final static int STATUS_BAR_STYLE_RELATIONSHIP_ID = 8092;

    private static OneToOneRelationshipDefinition<? extends StatusBarStyle> STATUS_BAR_STYLE_DEFINITION = null;

    /**
     * Returns the definition created on the first call. If the constructor call throws, the field
     * stays null and the next call tries again.
     */
    public OneToOneRelationshipDefinition<? extends StatusBarStyle> getStatusBarStyleRelationshipDefinition() {
        if (null == STATUS_BAR_STYLE_DEFINITION) {
            STATUS_BAR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                STATUS_BAR_STYLE_RELATIONSHIP_NAME,
                STATUS_BAR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                StatusBarStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "status_bar_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(STATUS_BAR_STYLE_DEFINITION != null);
        return STATUS_BAR_STYLE_DEFINITION;
    }

    // ==========================================
    // main_panel_style Relationship
    // ==========================================

    public final static String MAIN_PANEL_STYLE_RELATIONSHIP_NAME = "main_panel_style";
    public final static int MAIN_PANEL_STYLE_RELATIONSHIP_ID = 8093;

    private static OneToOneRelationshipDefinition<? extends PanelStyle> MAIN_PANEL_STYLE_DEFINITION = null;

    /**
     * The third PanelStyleClass relationship. Reading ID 8093 returns pObj.getMainPanelStyle();
     * writing it stores the value in mMainPanelStyle.
     */
    public OneToOneRelationshipDefinition<? extends PanelStyle> getMainPanelStyleRelationshipDefinition() {
        if (null == MAIN_PANEL_STYLE_DEFINITION) {
            MAIN_PANEL_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                MAIN_PANEL_STYLE_RELATIONSHIP_NAME,
                MAIN_PANEL_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PanelStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "main_panel_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(MAIN_PANEL_STYLE_DEFINITION != null);
        return MAIN_PANEL_STYLE_DEFINITION;
    }

    // ==========================================
    // darker_panel_style Relationship
    // ==========================================

    public final static String DARKER_PANEL_STYLE_RELATIONSHIP_NAME = "darker_panel_style";
    /**
     * Outside the main ID run. In doAddMembers it is listed between main_panel_style and
     * strokeless_panel_style, but in both switch methods its case appears near the end.
     */
    public final static int DARKER_PANEL_STYLE_RELATIONSHIP_ID = 14462;

    private static OneToOneRelationshipDefinition<? extends PanelStyle> DARKER_PANEL_STYLE_DEFINITION = null;

    public OneToOneRelationshipDefinition<? extends PanelStyle> getDarkerPanelStyleRelationshipDefinition() {
        if (null == DARKER_PANEL_STYLE_DEFINITION) {
            DARKER_PANEL_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                DARKER_PANEL_STYLE_RELATIONSHIP_NAME,
                DARKER_PANEL_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PanelStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "darker_panel_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(DARKER_PANEL_STYLE_DEFINITION != null);
        return DARKER_PANEL_STYLE_DEFINITION;
    }

    // ==========================================
    // strokeless_panel_style Relationship
    // ==========================================

    public final static String STROKELESS_PANEL_STYLE_RELATIONSHIP_NAME = "strokeless_panel_style";
    /**
     * Another ID outside the main run. A member ID of 10658 in initOneToOneRelationshipValue
     * writes mStrokelessPanelStyle after a cast to PanelStyle.
     */
    public final static int STROKELESS_PANEL_STYLE_RELATIONSHIP_ID = 10658;

    private static OneToOneRelationshipDefinition<? extends PanelStyle> STROKELESS_PANEL_STYLE_DEFINITION = null;

    public OneToOneRelationshipDefinition<? extends PanelStyle> getStrokelessPanelStyleRelationshipDefinition() {
        if (null == STROKELESS_PANEL_STYLE_DEFINITION) {
            STROKELESS_PANEL_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                STROKELESS_PANEL_STYLE_RELATIONSHIP_NAME,
                STROKELESS_PANEL_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PanelStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "strokeless_panel_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(STROKELESS_PANEL_STYLE_DEFINITION != null);
        return STROKELESS_PANEL_STYLE_DEFINITION;
    }

    // ==========================================
    // menu_style Relationship
    // ==========================================

    public final static String MENU_STYLE_RELATIONSHIP_NAME = "menu_style";
    public final static int MENU_STYLE_RELATIONSHIP_ID = 8094;

    private static OneToOneRelationshipDefinition<? extends MenuStyle> MENU_STYLE_DEFINITION = null;

    /**
     * First of three relationships targeting MenuStyleClass: menu_style, menu_panel_style and
     * main_menu_bar_style, with IDs 8094 to 8096 in that order.
     */
    public OneToOneRelationshipDefinition<? extends MenuStyle> getMenuStyleRelationshipDefinition() {
        if (null == MENU_STYLE_DEFINITION) {
            MENU_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                MENU_STYLE_RELATIONSHIP_NAME,
                MENU_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                MenuStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "menu_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(MENU_STYLE_DEFINITION != null);
        return MENU_STYLE_DEFINITION;
    }

    // ==========================================
    // menu_panel_style Relationship
    // ==========================================

    public final static String MENU_PANEL_STYLE_RELATIONSHIP_NAME = "menu_panel_style";
    public final static int MENU_PANEL_STYLE_RELATIONSHIP_ID = 8095;

    private static OneToOneRelationshipDefinition<? extends MenuStyle> MENU_PANEL_STYLE_DEFINITION = null;

    /**
     * Targets MenuStyleClass, not PanelStyleClass, and its field mMenuPanelStyle is cast to
     * MenuStyle when written.
     */
    public OneToOneRelationshipDefinition<? extends MenuStyle> getMenuPanelStyleRelationshipDefinition() {
        if (null == MENU_PANEL_STYLE_DEFINITION) {
            MENU_PANEL_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                MENU_PANEL_STYLE_RELATIONSHIP_NAME,
                MENU_PANEL_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                MenuStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "menu_panel_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(MENU_PANEL_STYLE_DEFINITION != null);
        return MENU_PANEL_STYLE_DEFINITION;
    }

    // ==========================================
    // main_menu_bar_style Relationship
    // ==========================================

    public final static String MAIN_MENU_BAR_STYLE_RELATIONSHIP_NAME = "main_menu_bar_style";
    public final static int MAIN_MENU_BAR_STYLE_RELATIONSHIP_ID = 8096;

    private static OneToOneRelationshipDefinition<? extends MenuStyle> MAIN_MENU_BAR_STYLE_DEFINITION = null;

    /**
     * ID 8096. Reading it returns getMainMenuBarStyle(); writing it stores a MenuStyle in
     * mMainMenuBarStyle.
     */
    public OneToOneRelationshipDefinition<? extends MenuStyle> getMainMenuBarStyleRelationshipDefinition() {
        if (null == MAIN_MENU_BAR_STYLE_DEFINITION) {
            MAIN_MENU_BAR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                MAIN_MENU_BAR_STYLE_RELATIONSHIP_NAME,
                MAIN_MENU_BAR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                MenuStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "main_menu_bar_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(MAIN_MENU_BAR_STYLE_DEFINITION != null);
        return MAIN_MENU_BAR_STYLE_DEFINITION;
    }

    // ==========================================
    // switch_button_style Relationship
    // ==========================================

    public final static String SWITCH_BUTTON_STYLE_RELATIONSHIP_NAME = "switch_button_style";
    public final static int SWITCH_BUTTON_STYLE_RELATIONSHIP_ID = 8097;

    private static OneToOneRelationshipDefinition<? extends ButtonStyle> SWITCH_BUTTON_STYLE_DEFINITION = null;

    /**
     * Shares ButtonStyleClass as its target with color_button_style, and both fields are cast to
     * ButtonStyle. Only the IDs 8097 and 8105 tell them apart.
     */
    public OneToOneRelationshipDefinition<? extends ButtonStyle> getSwitchButtonStyleRelationshipDefinition() {
        if (null == SWITCH_BUTTON_STYLE_DEFINITION) {
            SWITCH_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                SWITCH_BUTTON_STYLE_RELATIONSHIP_NAME,
                SWITCH_BUTTON_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ButtonStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "switch_button_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(SWITCH_BUTTON_STYLE_DEFINITION != null);
        return SWITCH_BUTTON_STYLE_DEFINITION;
    }

    // ==========================================
    // checkbox_style Relationship
    // ==========================================

    public final static String CHECKBOX_STYLE_RELATIONSHIP_NAME = "checkbox_style";
    public final static int CHECKBOX_STYLE_RELATIONSHIP_ID = 8098;

    private static OneToOneRelationshipDefinition<? extends CheckboxStyle> CHECKBOX_STYLE_DEFINITION = null;

    /**
     * Targets CheckboxStyleClass, the same target as checkbox_in_bright_context_style below, and a
     * different class from the one checkbox_styles uses.
     */
    public OneToOneRelationshipDefinition<? extends CheckboxStyle> getCheckboxStyleRelationshipDefinition() {
        if (null == CHECKBOX_STYLE_DEFINITION) {
            CHECKBOX_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                CHECKBOX_STYLE_RELATIONSHIP_NAME,
                CHECKBOX_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                CheckboxStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "checkbox_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(CHECKBOX_STYLE_DEFINITION != null);
        return CHECKBOX_STYLE_DEFINITION;
    }

    // ==========================================
    // checkbox_in_bright_context_style Relationship
    // ==========================================

    public final static String CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_RELATIONSHIP_NAME = "checkbox_in_bright_context_style";
    public final static int CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_RELATIONSHIP_ID = 8099;

    private static OneToOneRelationshipDefinition<? extends CheckboxStyle> CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_DEFINITION = null;

    /**
     * ID 8099, the second relationship built on CheckboxStyleClass. Writes with this ID go to
     * mCheckboxInBrightContextStyle.
     */
    public OneToOneRelationshipDefinition<? extends CheckboxStyle> getCheckboxInBrightContextStyleRelationshipDefinition() {
        if (null == CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_DEFINITION) {
            CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_RELATIONSHIP_NAME,
                CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                CheckboxStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "checkbox_in_bright_context_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_DEFINITION != null);
        return CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_DEFINITION;
    }

    // ==========================================
    // fold_button_style Relationship
    // ==========================================

    public final static String FOLD_BUTTON_STYLE_RELATIONSHIP_NAME = "fold_button_style";
    public final static int FOLD_BUTTON_STYLE_RELATIONSHIP_ID = 8100;

    private static OneToOneRelationshipDefinition<? extends FoldButtonStyle> FOLD_BUTTON_STYLE_DEFINITION = null;

    /**
     * Targets FoldButtonStyleClass with ID 8100; the matching field is mFoldButtonStyle and the
     * matching getter is getFoldButtonStyle().
     */
    public OneToOneRelationshipDefinition<? extends FoldButtonStyle> getFoldButtonStyleRelationshipDefinition() {
        if (null == FOLD_BUTTON_STYLE_DEFINITION) {
            FOLD_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                FOLD_BUTTON_STYLE_RELATIONSHIP_NAME,
                FOLD_BUTTON_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                FoldButtonStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "fold_button_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(FOLD_BUTTON_STYLE_DEFINITION != null);
        return FOLD_BUTTON_STYLE_DEFINITION;
    }

    // ==========================================
    // radio_button_style Relationship
    // ==========================================

    public final static String RADIO_BUTTON_STYLE_RELATIONSHIP_NAME = "radio_button_style";
    public final static int RADIO_BUTTON_STYLE_RELATIONSHIP_ID = 8101;

    private static OneToOneRelationshipDefinition<? extends RadioButtonStyle> RADIO_BUTTON_STYLE_DEFINITION = null;

    /**
     * Built from the same six leading argument kinds as every other getter: name constant, ID
     * constant, owner, target definition, ownership and name literal.
     */
    public OneToOneRelationshipDefinition<? extends RadioButtonStyle> getRadioButtonStyleRelationshipDefinition() {
        if (null == RADIO_BUTTON_STYLE_DEFINITION) {
            RADIO_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                RADIO_BUTTON_STYLE_RELATIONSHIP_NAME,
                RADIO_BUTTON_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                RadioButtonStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "radio_button_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(RADIO_BUTTON_STYLE_DEFINITION != null);
        return RADIO_BUTTON_STYLE_DEFINITION;
    }

    // ================================================
    // push_toggle_indicator_button_style Relationship
    // ================================================

    public final static String PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_RELATIONSHIP_NAME = "push_toggle_indicator_button_style";
    public final static int PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_RELATIONSHIP_ID = 8102;

    private static OneToOneRelationshipDefinition<? extends PushToggleIndicatorButtonStyle> PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_DEFINITION = null;

    /**
     * Targets PushToggleIndicatorButtonStyleClass with ID 8102. It is separate from
     * push_toggle_button_styles, which targets a styles class under ID 8082.
     */
    public OneToOneRelationshipDefinition<? extends PushToggleIndicatorButtonStyle> getPushToggleIndicatorButtonStyleRelationshipDefinition() {
        if (null == PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_DEFINITION) {
            PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_RELATIONSHIP_NAME,
                PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PushToggleIndicatorButtonStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "push_toggle_indicator_button_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_DEFINITION != null);
        return PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_DEFINITION;
    }

    // ==========================================
    // icon_toggle_button_style Relationship
    // ==========================================

    public final static String ICON_TOGGLE_BUTTON_STYLE_RELATIONSHIP_NAME = "icon_toggle_button_style";
    public final static int ICON_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID = 8103;

    private static OneToOneRelationshipDefinition<? extends IconToggleButtonStyle> ICON_TOGGLE_BUTTON_STYLE_DEFINITION = null;

    /**
     * ID 8103. Writes go to mIconToggleButtonStyle, and reads come back through
     * getIconToggleButtonStyle().
     */
    public OneToOneRelationshipDefinition<? extends IconToggleButtonStyle> getIconToggleButtonStyleRelationshipDefinition() {
        if (null == ICON_TOGGLE_BUTTON_STYLE_DEFINITION) {
            ICON_TOGGLE_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                ICON_TOGGLE_BUTTON_STYLE_RELATIONSHIP_NAME,
                ICON_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                IconToggleButtonStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "icon_toggle_button_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(ICON_TOGGLE_BUTTON_STYLE_DEFINITION != null);
        return ICON_TOGGLE_BUTTON_STYLE_DEFINITION;
    }

    // ==========================================
    // button_group_chooser_styles Relationship
    // ==========================================

    public final static String BUTTON_GROUP_CHOOSER_STYLES_RELATIONSHIP_NAME = "button_group_chooser_styles";
    public final static int BUTTON_GROUP_CHOOSER_STYLES_RELATIONSHIP_ID = 8104;

    private static OneToOneRelationshipDefinition<? extends ButtonGroupChooserStyles> BUTTON_GROUP_CHOOSER_STYLES_DEFINITION = null;

    /**
     * Targets ButtonGroupChooserStylesClass. Like each getter here, it caches the definition in a
     * private static field that only this method writes after class initialization.
     */
    public OneToOneRelationshipDefinition<? extends ButtonGroupChooserStyles> getButtonGroupChooserStylesRelationshipDefinition() {
        if (null == BUTTON_GROUP_CHOOSER_STYLES_DEFINITION) {
            BUTTON_GROUP_CHOOSER_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                BUTTON_GROUP_CHOOSER_STYLES_RELATIONSHIP_NAME,
                BUTTON_GROUP_CHOOSER_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ButtonGroupChooserStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "button_group_chooser_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(BUTTON_GROUP_CHOOSER_STYLES_DEFINITION != null);
        return BUTTON_GROUP_CHOOSER_STYLES_DEFINITION;
    }

    // ==========================================
    // color_button_style Relationship
    // ==========================================

    public final static String COLOR_BUTTON_STYLE_RELATIONSHIP_NAME = "color_button_style";
    public final static int COLOR_BUTTON_STYLE_RELATIONSHIP_ID = 8105;

    private static OneToOneRelationshipDefinition<? extends ButtonStyle> COLOR_BUTTON_STYLE_DEFINITION = null;

    /**
     * The second ButtonStyleClass relationship. Member ID 8105 writes mColorButtonStyle and ID
     * 8097 writes mSwitchButtonStyle, though both values are cast to ButtonStyle.
     */
    public OneToOneRelationshipDefinition<? extends ButtonStyle> getColorButtonStyleRelationshipDefinition() {
        if (null == COLOR_BUTTON_STYLE_DEFINITION) {
            COLOR_BUTTON_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                COLOR_BUTTON_STYLE_RELATIONSHIP_NAME,
                COLOR_BUTTON_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ButtonStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "color_button_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(COLOR_BUTTON_STYLE_DEFINITION != null);
        return COLOR_BUTTON_STYLE_DEFINITION;
    }

    // ==========================================
    // toolbar_style Relationship
    // ==========================================

    public final static String TOOLBAR_STYLE_RELATIONSHIP_NAME = "toolbar_style";
    public final static int TOOLBAR_STYLE_RELATIONSHIP_ID = 8106;

    private static OneToOneRelationshipDefinition<? extends ToolbarStyle> TOOLBAR_STYLE_DEFINITION = null;

    /**
     * Targets ToolbarStyleClass with ID 8106. The sixth argument is a literal equal to
     * TOOLBAR_STYLE_RELATIONSHIP_NAME.
     */
    public OneToOneRelationshipDefinition<? extends ToolbarStyle> getToolbarStyleRelationshipDefinition() {
        if (null == TOOLBAR_STYLE_DEFINITION) {
            TOOLBAR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                TOOLBAR_STYLE_RELATIONSHIP_NAME,
                TOOLBAR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ToolbarStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "toolbar_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(TOOLBAR_STYLE_DEFINITION != null);
        return TOOLBAR_STYLE_DEFINITION;
    }

    // ==========================================
    // classic_scrollbar_style Relationship
    // ==========================================

    public final static String CLASSIC_SCROLLBAR_STYLE_RELATIONSHIP_NAME = "classic_scrollbar_style";
    public final static int CLASSIC_SCROLLBAR_STYLE_RELATIONSHIP_ID = 8107;

    private static OneToOneRelationshipDefinition<? extends ScrollbarStyle> CLASSIC_SCROLLBAR_STYLE_DEFINITION = null;

    /**
     * First of three ScrollbarStyleClass relationships, classic, modern and modern dark, with
     * consecutive IDs 8107 to 8109.
     */
    public OneToOneRelationshipDefinition<? extends ScrollbarStyle> getClassicScrollbarStyleRelationshipDefinition() {
        if (null == CLASSIC_SCROLLBAR_STYLE_DEFINITION) {
            CLASSIC_SCROLLBAR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                CLASSIC_SCROLLBAR_STYLE_RELATIONSHIP_NAME,
                CLASSIC_SCROLLBAR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ScrollbarStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "classic_scrollbar_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(CLASSIC_SCROLLBAR_STYLE_DEFINITION != null);
        return CLASSIC_SCROLLBAR_STYLE_DEFINITION;
    }

    // ==========================================
    // modern_scrollbar_style Relationship
    // ==========================================

    public final static String MODERN_SCROLLBAR_STYLE_RELATIONSHIP_NAME = "modern_scrollbar_style";
    public final static int MODERN_SCROLLBAR_STYLE_RELATIONSHIP_ID = 8108;

    private static OneToOneRelationshipDefinition<? extends ScrollbarStyle> MODERN_SCROLLBAR_STYLE_DEFINITION = null;

    /**
     * Example: ID 8108 in getOneToOneRelationshipValue returns getModernScrollbarStyle(), while ID
     * 8109 returns getModernDarkScrollbarStyle() instead.
     */
    public OneToOneRelationshipDefinition<? extends ScrollbarStyle> getModernScrollbarStyleRelationshipDefinition() {
        if (null == MODERN_SCROLLBAR_STYLE_DEFINITION) {
            MODERN_SCROLLBAR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                MODERN_SCROLLBAR_STYLE_RELATIONSHIP_NAME,
                MODERN_SCROLLBAR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ScrollbarStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "modern_scrollbar_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(MODERN_SCROLLBAR_STYLE_DEFINITION != null);
        return MODERN_SCROLLBAR_STYLE_DEFINITION;
    }

    // ===============================================
    // modern_dark_scrollbar_style Relationship
    // ===============================================

    public final static String MODERN_DARK_SCROLLBAR_STYLE_RELATIONSHIP_NAME = "modern_dark_scrollbar_style";
    public final static int MODERN_DARK_SCROLLBAR_STYLE_RELATIONSHIP_ID = 8109;

    private static OneToOneRelationshipDefinition<? extends ScrollbarStyle> MODERN_DARK_SCROLLBAR_STYLE_DEFINITION = null;

    /**
     * Same target as the two scrollbar relationships above; only the name and ID 8109 set it
     * apart.
     */
    public OneToOneRelationshipDefinition<? extends ScrollbarStyle> getModernDarkScrollbarStyleRelationshipDefinition() {
        if (null == MODERN_DARK_SCROLLBAR_STYLE_DEFINITION) {
            MODERN_DARK_SCROLLBAR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                MODERN_DARK_SCROLLBAR_STYLE_RELATIONSHIP_NAME,
                MODERN_DARK_SCROLLBAR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ScrollbarStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "modern_dark_scrollbar_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(MODERN_DARK_SCROLLBAR_STYLE_DEFINITION != null);
        return MODERN_DARK_SCROLLBAR_STYLE_DEFINITION;
    }

    // ==========================================
    // slider_style Relationship
    // ==========================================

    public final static String SLIDER_STYLE_RELATIONSHIP_NAME = "slider_style";
    public final static int SLIDER_STYLE_RELATIONSHIP_ID = 8110;

    private static OneToOneRelationshipDefinition<? extends SliderStyle> SLIDER_STYLE_DEFINITION = null;

    /**
     * Targets SliderStyleClass with ID 8110. In the member list it comes just before knob_styles
     * and knob_size_styles.
     */
    public OneToOneRelationshipDefinition<? extends SliderStyle> getSliderStyleRelationshipDefinition() {
        if (null == SLIDER_STYLE_DEFINITION) {
            SLIDER_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                SLIDER_STYLE_RELATIONSHIP_NAME,
                SLIDER_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                SliderStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "slider_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(SLIDER_STYLE_DEFINITION != null);
        return SLIDER_STYLE_DEFINITION;
    }

    // ==========================================
    // knob_styles Relationship
    // ==========================================

    public final static String KNOB_STYLES_RELATIONSHIP_NAME = "knob_styles";
    public final static int KNOB_STYLES_RELATIONSHIP_ID = 8111;

    private static OneToOneRelationshipDefinition<? extends KnobStyles> KNOB_STYLES_DEFINITION = null;

    /**
     * Paired with knob_size_styles. The two target KnobStylesClass and KnobSizeStylesClass and
     * hold IDs 8111 and 8112.
     */
    public OneToOneRelationshipDefinition<? extends KnobStyles> getKnobStylesRelationshipDefinition() {
        if (null == KNOB_STYLES_DEFINITION) {
            KNOB_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                KNOB_STYLES_RELATIONSHIP_NAME,
                KNOB_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                KnobStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "knob_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(KNOB_STYLES_DEFINITION != null);
        return KNOB_STYLES_DEFINITION;
    }

    // ==========================================
    // knob_size_styles Relationship
    // ==========================================

    public final static String KNOB_SIZE_STYLES_RELATIONSHIP_NAME = "knob_size_styles";
    public final static int KNOB_SIZE_STYLES_RELATIONSHIP_ID = 8112;

    private static OneToOneRelationshipDefinition<? extends KnobSizeStyles> KNOB_SIZE_STYLES_DEFINITION = null;

    /**
     * ID 8112 writes mKnobSizeStyles after a cast to KnobSizeStyles. A null value passes the cast,
     * so null is stored.
     */
    public OneToOneRelationshipDefinition<? extends KnobSizeStyles> getKnobSizeStylesRelationshipDefinition() {
        if (null == KNOB_SIZE_STYLES_DEFINITION) {
            KNOB_SIZE_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                KNOB_SIZE_STYLES_RELATIONSHIP_NAME,
                KNOB_SIZE_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                KnobSizeStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "knob_size_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(KNOB_SIZE_STYLES_DEFINITION != null);
        return KNOB_SIZE_STYLES_DEFINITION;
    }

    // ==========================================
    // text_field_styles Relationship
    // ==========================================

    public final static String TEXT_FIELD_STYLES_RELATIONSHIP_NAME = "text_field_styles";
    public final static int TEXT_FIELD_STYLES_RELATIONSHIP_ID = 8113;

    private static OneToOneRelationshipDefinition<? extends TextFieldStyles> TEXT_FIELD_STYLES_DEFINITION = null;

    /**
     * Targets TextFieldStylesClass with ID 8113. In doAddMembers it is followed by
     * tag_entry_styles, text_editor_styles and console_input_style.
     */
    public OneToOneRelationshipDefinition<? extends TextFieldStyles> getTextFieldStylesRelationshipDefinition() {
        if (null == TEXT_FIELD_STYLES_DEFINITION) {
            TEXT_FIELD_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                TEXT_FIELD_STYLES_RELATIONSHIP_NAME,
                TEXT_FIELD_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TextFieldStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "text_field_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(TEXT_FIELD_STYLES_DEFINITION != null);
        return TEXT_FIELD_STYLES_DEFINITION;
    }

    // ==========================================
    // tag_entry_styles Relationship
    // ==========================================

    public final static String TAG_ENTRY_STYLES_RELATIONSHIP_NAME = "tag_entry_styles";
    public final static int TAG_ENTRY_STYLES_RELATIONSHIP_ID = 8114;

    private static OneToOneRelationshipDefinition<? extends TagEntryStyles> TAG_ENTRY_STYLES_DEFINITION = null;

    /**
     * ID 8114, mapped to mTagEntryStyles on write and to getTagEntryStyles() on read.
     */
    public OneToOneRelationshipDefinition<? extends TagEntryStyles> getTagEntryStylesRelationshipDefinition() {
        if (null == TAG_ENTRY_STYLES_DEFINITION) {
            TAG_ENTRY_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                TAG_ENTRY_STYLES_RELATIONSHIP_NAME,
                TAG_ENTRY_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TagEntryStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "tag_entry_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(TAG_ENTRY_STYLES_DEFINITION != null);
        return TAG_ENTRY_STYLES_DEFINITION;
    }

    // ==========================================
    // text_editor_styles Relationship
    // ==========================================

    public final static String TEXT_EDITOR_STYLES_RELATIONSHIP_NAME = "text_editor_styles";
    public final static int TEXT_EDITOR_STYLES_RELATIONSHIP_ID = 8115;

    private static OneToOneRelationshipDefinition<? extends TextEditorStyles> TEXT_EDITOR_STYLES_DEFINITION = null;

    /**
     * Targets TextEditorStylesClass with ID 8115, and builds the definition only on the first
     * call.
     */
    public OneToOneRelationshipDefinition<? extends TextEditorStyles> getTextEditorStylesRelationshipDefinition() {
        if (null == TEXT_EDITOR_STYLES_DEFINITION) {
            TEXT_EDITOR_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                TEXT_EDITOR_STYLES_RELATIONSHIP_NAME,
                TEXT_EDITOR_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TextEditorStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "text_editor_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(TEXT_EDITOR_STYLES_DEFINITION != null);
        return TEXT_EDITOR_STYLES_DEFINITION;
    }

    // ==========================================
    // console_input_style Relationship
    // ==========================================

    public final static String CONSOLE_INPUT_STYLE_RELATIONSHIP_NAME = "console_input_style";
    public final static int CONSOLE_INPUT_STYLE_RELATIONSHIP_ID = 8116;

    private static OneToOneRelationshipDefinition<? extends TextInputStyle> CONSOLE_INPUT_STYLE_DEFINITION = null;

    /**
     * The only relationship here typed to TextInputStyle. It targets TextInputStyleClass, and the
     * field mConsoleInputStyle is cast to TextInputStyle when written.
     */
    public OneToOneRelationshipDefinition<? extends TextInputStyle> getConsoleInputStyleRelationshipDefinition() {
        if (null == CONSOLE_INPUT_STYLE_DEFINITION) {
            CONSOLE_INPUT_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                CONSOLE_INPUT_STYLE_RELATIONSHIP_NAME,
                CONSOLE_INPUT_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TextInputStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "console_input_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(CONSOLE_INPUT_STYLE_DEFINITION != null);
        return CONSOLE_INPUT_STYLE_DEFINITION;
    }

    // ==========================================
    // number_field_styles Relationship
    // ==========================================

    public final static String NUMBER_FIELD_STYLES_RELATIONSHIP_NAME = "number_field_styles";
    public final static int NUMBER_FIELD_STYLES_RELATIONSHIP_ID = 8117;

    private static OneToOneRelationshipDefinition<? extends NumberFieldStyles> NUMBER_FIELD_STYLES_DEFINITION = null;

    /**
     * ID 8117, targeting NumberFieldStylesClass; it maps to mNumberFieldStyles and
     * getNumberFieldStyles().
     */
    public OneToOneRelationshipDefinition<? extends NumberFieldStyles> getNumberFieldStylesRelationshipDefinition() {
        if (null == NUMBER_FIELD_STYLES_DEFINITION) {
            NUMBER_FIELD_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                NUMBER_FIELD_STYLES_RELATIONSHIP_NAME,
                NUMBER_FIELD_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                NumberFieldStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "number_field_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(NUMBER_FIELD_STYLES_DEFINITION != null);
        return NUMBER_FIELD_STYLES_DEFINITION;
    }

    // ==========================================
    // led_style Relationship
    // ==========================================

    public final static String LED_STYLE_RELATIONSHIP_NAME = "led_style";
    public final static int LED_STYLE_RELATIONSHIP_ID = 8118;

    private static OneToOneRelationshipDefinition<? extends LedStyle> LED_STYLE_DEFINITION = null;

    /**
     * ID 8118, targeting LedStyleClass; reads go through getLedStyle() and writes go to mLedStyle.
     */
    public OneToOneRelationshipDefinition<? extends LedStyle> getLedStyleRelationshipDefinition() {
        if (null == LED_STYLE_DEFINITION) {
            LED_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                LED_STYLE_RELATIONSHIP_NAME,
                LED_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                LedStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "led_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(LED_STYLE_DEFINITION != null);
        return LED_STYLE_DEFINITION;
    }

    // ============================================
    // tab_selector_style Relationship
    // ============================================

    public final static String TAB_SELECTOR_STYLE_RELATIONSHIP_NAME = "tab_selector_style";
    public final static int TAB_SELECTOR_STYLE_RELATIONSHIP_ID = 8119;

    private static OneToOneRelationshipDefinition<? extends TabSelectorStyle> TAB_SELECTOR_STYLE_DEFINITION = null;

    /**
     * First of five relationships targeting TabSelectorStyleClass: tab selector, within panel,
     * underline, preferences and popup insert. All five fields are cast to TabSelectorStyle.
     */
    public OneToOneRelationshipDefinition<? extends TabSelectorStyle> getTabSelectorStyleRelationshipDefinition() {
        if (null == TAB_SELECTOR_STYLE_DEFINITION) {
            TAB_SELECTOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                TAB_SELECTOR_STYLE_RELATIONSHIP_NAME,
                TAB_SELECTOR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TabSelectorStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "tab_selector_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(TAB_SELECTOR_STYLE_DEFINITION != null);
        return TAB_SELECTOR_STYLE_DEFINITION;
    }

    // ============================================
    // within_panel_tab_selector_style Relationship
    // ============================================

    public final static String WITHIN_PANEL_TAB_SELECTOR_STYLE_RELATIONSHIP_NAME = "within_panel_tab_selector_style";
    public final static int WITHIN_PANEL_TAB_SELECTOR_STYLE_RELATIONSHIP_ID = 8120;

    private static OneToOneRelationshipDefinition<? extends TabSelectorStyle> WITHIN_PANEL_TAB_SELECTOR_STYLE_DEFINITION = null;

    /**
     * ID 8120. A write with this ID is stored in mWithinPanelTabSelectorStyle.
     */
    public OneToOneRelationshipDefinition<? extends TabSelectorStyle> getWithinPanelTabSelectorStyleRelationshipDefinition() {
        if (null == WITHIN_PANEL_TAB_SELECTOR_STYLE_DEFINITION) {
            WITHIN_PANEL_TAB_SELECTOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                WITHIN_PANEL_TAB_SELECTOR_STYLE_RELATIONSHIP_NAME,
                WITHIN_PANEL_TAB_SELECTOR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TabSelectorStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "within_panel_tab_selector_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(WITHIN_PANEL_TAB_SELECTOR_STYLE_DEFINITION != null);
        return WITHIN_PANEL_TAB_SELECTOR_STYLE_DEFINITION;
    }

    // ==============================================
    // underline_tab_selector_style Relationship
    // ==============================================

    public final static String UNDERLINE_TAB_SELECTOR_STYLE_RELATIONSHIP_NAME = "underline_tab_selector_style";
    /**
     * The highest relationship ID here and outside the main run. In doAddMembers it sits between
     * within_panel and preferences, but its case comes last in both switch methods.
     */
    public final static int UNDERLINE_TAB_SELECTOR_STYLE_RELATIONSHIP_ID = 14465;

    private static OneToOneRelationshipDefinition<? extends TabSelectorStyle> UNDERLINE_TAB_SELECTOR_STYLE_DEFINITION = null;

    public OneToOneRelationshipDefinition<? extends TabSelectorStyle> getUnderlineTabSelectorStyleRelationshipDefinition() {
        if (null == UNDERLINE_TAB_SELECTOR_STYLE_DEFINITION) {
            UNDERLINE_TAB_SELECTOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                UNDERLINE_TAB_SELECTOR_STYLE_RELATIONSHIP_NAME,
                UNDERLINE_TAB_SELECTOR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TabSelectorStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "underline_tab_selector_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(UNDERLINE_TAB_SELECTOR_STYLE_DEFINITION != null);
        return UNDERLINE_TAB_SELECTOR_STYLE_DEFINITION;
    }

    // =====================================================
    // preferences_tab_selector_style Relationship
    // =====================================================

    public final static String PREFERENCES_TAB_SELECTOR_STYLE_RELATIONSHIP_NAME = "preferences_tab_selector_style";
    public final static int PREFERENCES_TAB_SELECTOR_STYLE_RELATIONSHIP_ID = 8121;

    private static OneToOneRelationshipDefinition<? extends TabSelectorStyle> PREFERENCES_TAB_SELECTOR_STYLE_DEFINITION = null;

    /**
     * ID 8121, directly after 8120, even though underline_tab_selector_style sits between the two
     * in the member list.
     */
    public OneToOneRelationshipDefinition<? extends TabSelectorStyle> getPreferencesTabSelectorStyleRelationshipDefinition() {
        if (null == PREFERENCES_TAB_SELECTOR_STYLE_DEFINITION) {
            PREFERENCES_TAB_SELECTOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                PREFERENCES_TAB_SELECTOR_STYLE_RELATIONSHIP_NAME,
                PREFERENCES_TAB_SELECTOR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TabSelectorStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "preferences_tab_selector_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(PREFERENCES_TAB_SELECTOR_STYLE_DEFINITION != null);
        return PREFERENCES_TAB_SELECTOR_STYLE_DEFINITION;
    }

    // ==============================================
    // popup_insert_tab_selector_style Relationship
    // ==============================================

    public final static String POPUP_INSERT_TAB_SELECTOR_STYLE_RELATIONSHIP_NAME = "popup_insert_tab_selector_style";
    public final static int POPUP_INSERT_TAB_SELECTOR_STYLE_RELATIONSHIP_ID = 8122;

    private static OneToOneRelationshipDefinition<? extends TabSelectorStyle> POPUP_INSERT_TAB_SELECTOR_STYLE_DEFINITION = null;

    /**
     * The fifth TabSelectorStyleClass relationship, with ID 8122; it maps to
     * mPopupInsertTabSelectorStyle.
     */
    public OneToOneRelationshipDefinition<? extends TabSelectorStyle> getPopupInsertTabSelectorStyleRelationshipDefinition() {
        if (null == POPUP_INSERT_TAB_SELECTOR_STYLE_DEFINITION) {
            POPUP_INSERT_TAB_SELECTOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                POPUP_INSERT_TAB_SELECTOR_STYLE_RELATIONSHIP_NAME,
                POPUP_INSERT_TAB_SELECTOR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                TabSelectorStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "popup_insert_tab_selector_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(POPUP_INSERT_TAB_SELECTOR_STYLE_DEFINITION != null);
        return POPUP_INSERT_TAB_SELECTOR_STYLE_DEFINITION;
    }

    // =====================
    // meter_style Relationship
    // =====================

    public final static String METER_STYLE_RELATIONSHIP_NAME = "meter_style";
    public final static int METER_STYLE_RELATIONSHIP_ID = 8123;

    private static OneToOneRelationshipDefinition<? extends MeterStyle> METER_STYLE_DEFINITION = null;

    /**
     * Targets MeterStyleClass with ID 8123; reads go through getMeterStyle().
     */
    public OneToOneRelationshipDefinition<? extends MeterStyle> getMeterStyleRelationshipDefinition() {
        if (null == METER_STYLE_DEFINITION) {
            METER_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                METER_STYLE_RELATIONSHIP_NAME,
                METER_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                MeterStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "meter_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(METER_STYLE_DEFINITION != null);
        return METER_STYLE_DEFINITION;
    }

    // ===============================================
    // activity_indicator_style Relationship
    // ===============================================

    public final static String ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_NAME = "activity_indicator_style";
    public final static int ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID = 8124;

    private static OneToOneRelationshipDefinition<? extends ActivityIndicatorStyle> ACTIVITY_INDICATOR_STYLE_DEFINITION = null;

    /**
     * Shares ActivityIndicatorStyleClass with big_activity_indicator_style. Only IDs 8124 and 8125
     * keep the two apart.
     */
    public OneToOneRelationshipDefinition<? extends ActivityIndicatorStyle> getActivityIndicatorStyleRelationshipDefinition() {
        if (null == ACTIVITY_INDICATOR_STYLE_DEFINITION) {
            ACTIVITY_INDICATOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_NAME,
                ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ActivityIndicatorStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "activity_indicator_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(ACTIVITY_INDICATOR_STYLE_DEFINITION != null);
        return ACTIVITY_INDICATOR_STYLE_DEFINITION;
    }

    // ===================================================
    // big_activity_indicator_style Relationship
    // ===================================================

    public final static String BIG_ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_NAME = "big_activity_indicator_style";
    public final static int BIG_ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID = 8125;

    private static OneToOneRelationshipDefinition<? extends ActivityIndicatorStyle> BIG_ACTIVITY_INDICATOR_STYLE_DEFINITION = null;

    /**
     * Reading ID 8125 returns getBigActivityIndicatorStyle(), not getActivityIndicatorStyle(),
     * although both have the same target class.
     */
    public OneToOneRelationshipDefinition<? extends ActivityIndicatorStyle> getBigActivityIndicatorStyleRelationshipDefinition() {
        if (null == BIG_ACTIVITY_INDICATOR_STYLE_DEFINITION) {
            BIG_ACTIVITY_INDICATOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                BIG_ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_NAME,
                BIG_ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ActivityIndicatorStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "big_activity_indicator_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(BIG_ACTIVITY_INDICATOR_STYLE_DEFINITION != null);
        return BIG_ACTIVITY_INDICATOR_STYLE_DEFINITION;
    }

    // ===================================================
    // background_tasks_indicator_style Relationship
    // ===================================================

    public final static String BACKGROUND_TASKS_INDICATOR_STYLE_RELATIONSHIP_NAME = "background_tasks_indicator_style";
    public final static int BACKGROUND_TASKS_INDICATOR_STYLE_RELATIONSHIP_ID = 8126;

    private static OneToOneRelationshipDefinition<? extends BackgroundTasksIndicatorStyle> BACKGROUND_TASKS_INDICATOR_STYLE_DEFINITION = null;

    /**
     * First of three background-task relationships, with IDs 8126 to 8128, each pointing to its
     * own target class.
     */
    public OneToOneRelationshipDefinition<? extends BackgroundTasksIndicatorStyle> getBackgroundTasksIndicatorStyleRelationshipDefinition() {
        if (null == BACKGROUND_TASKS_INDICATOR_STYLE_DEFINITION) {
            BACKGROUND_TASKS_INDICATOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                BACKGROUND_TASKS_INDICATOR_STYLE_RELATIONSHIP_NAME,
                BACKGROUND_TASKS_INDICATOR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                BackgroundTasksIndicatorStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "background_tasks_indicator_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(BACKGROUND_TASKS_INDICATOR_STYLE_DEFINITION != null);
        return BACKGROUND_TASKS_INDICATOR_STYLE_DEFINITION;
    }

    // ===================================================
    // background_task_list_style Relationship
    // ===================================================

    public final static String BACKGROUND_TASK_LIST_STYLE_RELATIONSHIP_NAME = "background_task_list_style";
    public final static int BACKGROUND_TASK_LIST_STYLE_RELATIONSHIP_ID = 8127;

    private static OneToOneRelationshipDefinition<? extends BackgroundTaskListStyle> BACKGROUND_TASK_LIST_STYLE_DEFINITION = null;

    /**
     * ID 8127, targeting BackgroundTaskListStyleClass; writes go to mBackgroundTaskListStyle.
     */
    public OneToOneRelationshipDefinition<? extends BackgroundTaskListStyle> getBackgroundTaskListStyleRelationshipDefinition() {
        if (null == BACKGROUND_TASK_LIST_STYLE_DEFINITION) {
            BACKGROUND_TASK_LIST_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                BACKGROUND_TASK_LIST_STYLE_RELATIONSHIP_NAME,
                BACKGROUND_TASK_LIST_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                BackgroundTaskListStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "background_task_list_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(BACKGROUND_TASK_LIST_STYLE_DEFINITION != null);
        return BACKGROUND_TASK_LIST_STYLE_DEFINITION;
    }

    // ===================================================
    // background_task_style Relationship
    // ===================================================

    public final static String BACKGROUND_TASK_STYLE_RELATIONSHIP_NAME = "background_task_style";
    public final static int BACKGROUND_TASK_STYLE_RELATIONSHIP_ID = 8128;

    private static OneToOneRelationshipDefinition<? extends BackgroundTaskStyle> BACKGROUND_TASK_STYLE_DEFINITION = null;

    /**
     * ID 8128, targeting BackgroundTaskStyleClass. Its name is singular, unlike
     * background_tasks_indicator_style.
     */
    public OneToOneRelationshipDefinition<? extends BackgroundTaskStyle> getBackgroundTaskStyleRelationshipDefinition() {
        if (null == BACKGROUND_TASK_STYLE_DEFINITION) {
            BACKGROUND_TASK_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                BACKGROUND_TASK_STYLE_RELATIONSHIP_NAME,
                BACKGROUND_TASK_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                BackgroundTaskStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "background_task_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(BACKGROUND_TASK_STYLE_DEFINITION != null);
        return BACKGROUND_TASK_STYLE_DEFINITION;
    }

    // ==============================================
    // popup_color_chooser_style Relationship
    // ==============================================

    public final static String POPUP_COLOR_CHOOSER_STYLE_RELATIONSHIP_NAME = "popup_color_chooser_style";
    public final static int POPUP_COLOR_CHOOSER_STYLE_RELATIONSHIP_ID = 8129;

    private static OneToOneRelationshipDefinition<? extends PopupColorChooserButtonStyle> POPUP_COLOR_CHOOSER_STYLE_DEFINITION = null;

    /**
     * The relationship is named popup_color_chooser_style, but its target is
     * PopupColorChooserButtonStyleClass, and the field is cast to PopupColorChooserButtonStyle.
     */
    public OneToOneRelationshipDefinition<? extends PopupColorChooserButtonStyle> getPopupColorChooserStyleRelationshipDefinition() {
        if (null == POPUP_COLOR_CHOOSER_STYLE_DEFINITION) {
            POPUP_COLOR_CHOOSER_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                POPUP_COLOR_CHOOSER_STYLE_RELATIONSHIP_NAME,
                POPUP_COLOR_CHOOSER_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                PopupColorChooserButtonStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "popup_color_chooser_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(POPUP_COLOR_CHOOSER_STYLE_DEFINITION != null);
        return POPUP_COLOR_CHOOSER_STYLE_DEFINITION;
    }

    // ==========================================
    // shortcut_mappings_editor_style Relationship
    // ==========================================

    public final static String SHORTCUT_MAPPINGS_EDITOR_STYLE_RELATIONSHIP_NAME = "shortcut_mappings_editor_style";
    public final static int SHORTCUT_MAPPINGS_EDITOR_STYLE_RELATIONSHIP_ID = 8130;

    private static OneToOneRelationshipDefinition<? extends ShortcutMappingsEditorStyle> SHORTCUT_MAPPINGS_EDITOR_STYLE_DEFINITION = null;

    /**
     * ID 8130, targeting ShortcutMappingsEditorStyleClass; it maps to
     * mShortcutMappingsEditorStyle.
     */
    public OneToOneRelationshipDefinition<? extends ShortcutMappingsEditorStyle> getShortcutMappingsEditorStyleRelationshipDefinition() {
        if (null == SHORTCUT_MAPPINGS_EDITOR_STYLE_DEFINITION) {
            SHORTCUT_MAPPINGS_EDITOR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
                SHORTCUT_MAPPINGS_EDITOR_STYLE_RELATIONSHIP_NAME,
                SHORTCUT_MAPPINGS_EDITOR_STYLE_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                ShortcutMappingsEditorStyleClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "shortcut_mappings_editor_style",
                true,
                264);
        }
        assert WidgetThemeModule.check(SHORTCUT_MAPPINGS_EDITOR_STYLE_DEFINITION != null);
        return SHORTCUT_MAPPINGS_EDITOR_STYLE_DEFINITION;
    }

    // ==========================================
    // dialog_styles Relationship
    // ==========================================

    public final static String DIALOG_STYLES_RELATIONSHIP_NAME = "dialog_styles";
    public final static int DIALOG_STYLES_RELATIONSHIP_ID = 8131;

    /**
     * Holds the dialog_styles definition; only the getter below writes it after class
     * initialization.
     */
    private static OneToOneRelationshipDefinition<? extends DialogStyles> DIALOG_STYLES_DEFINITION = null;

    /**
     * The highest ID in the main run, 8131, and the last member added in doAddMembers.
     */
    public OneToOneRelationshipDefinition<? extends DialogStyles> getDialogStylesRelationshipDefinition() {
        if (null == DIALOG_STYLES_DEFINITION) {
            DIALOG_STYLES_DEFINITION = new OneToOneRelationshipDefinition<>(
                DIALOG_STYLES_RELATIONSHIP_NAME,
                DIALOG_STYLES_RELATIONSHIP_ID,
                CLASS_DEFINITION,
                DialogStylesClass.CLASS_DEFINITION,
                Ownership.STRONG,
                "dialog_styles",
                true,
                264);
        }
        assert WidgetThemeModule.check(DIALOG_STYLES_DEFINITION != null);
        return DIALOG_STYLES_DEFINITION;
    }

    /**
     * Writes a relationship value straight into the matching WidgetTheme field, without going
     * through a setter. Fields such as mColorStyles are visible from this package, which is why
     * the assignments compile.
     */
    @Override
    protected void initOneToOneRelationshipValue(T pObj, int pMemberId, ModelObject value) {
        // Both checks run only when assertions are enabled. Otherwise a null pObj shows up as
        // NullPointerException at the field write, and member ID 0 falls through to the default
        // case.
        assert WidgetThemeModule.check(pObj != null);
        assert WidgetThemeModule.check(pMemberId != 0);
        // Matches by ID value, so the order of the cases does not matter, and every ID added in
        // doAddMembers has a case here. Example: pMemberId 8089 matches
        // WINDOW_STYLE_RELATIONSHIP_ID, the value is cast to PanelStyle and stored in
        // mWindowStyle.
        switch (pMemberId) {
            case COLOR_STYLES_RELATIONSHIP_ID:
                // The cast throws ClassCastException if value is not a ColorStyles. A null value
                // passes any cast and is stored as null.
                pObj.mColorStyles = (ColorStyles) value;
                break;
            case FONT_THEME_RELATIONSHIP_ID:
                pObj.mFontTheme = (FontTheme) value;
                break;
            case BORDER_THEME_RELATIONSHIP_ID:
                pObj.mBorderTheme = (BorderTheme) value;
                break;
            case PUSH_BUTTON_STYLES_RELATIONSHIP_ID:
                pObj.mPushButtonStyles = (PushButtonStyles) value;
                break;
            case PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_ID:
                pObj.mPushToggleButtonStyles = (PushToggleButtonStyles) value;
                break;
            case MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_ID:
                pObj.mModulatablePushToggleButtonStyles = (ModulatablePushToggleButtonStyles) value;
                break;
            case PROGRESS_BAR_STYLES_RELATIONSHIP_ID:
                pObj.mProgressBarStyles = (ProgressBarStyles) value;
                break;
            case POPUP_CHOOSER_STYLES_RELATIONSHIP_ID:
                pObj.mPopupChooserStyles = (PopupChooserStyles) value;
                break;
            case TREE_STYLES_RELATIONSHIP_ID:
                pObj.mTreeStyles = (TreeStyles) value;
                break;
            case ACCORDION_STYLES_RELATIONSHIP_ID:
                pObj.mAccordionStyles = (AccordionStyles) value;
                break;
            case TRANSPARENT_COLOR_RELATIONSHIP_ID:
                // A singular ColorStyle; this is the write for the one relationship declared
                // SHARED.
                pObj.mTransparentColor = (ColorStyle) value;
                break;
            case WINDOW_STYLE_RELATIONSHIP_ID:
                pObj.mWindowStyle = (PanelStyle) value;
                break;
            case FRAMED_WINDOW_STYLE_RELATIONSHIP_ID:
                pObj.mFramedWindowStyle = (PanelStyle) value;
                break;
            case TOOLTIP_STYLE_RELATIONSHIP_ID:
                pObj.mTooltipStyle = (TooltipStyle) value;
                break;
            case STATUS_BAR_STYLE_RELATIONSHIP_ID:
                pObj.mStatusBarStyle = (StatusBarStyle) value;
                break;
            case MAIN_PANEL_STYLE_RELATIONSHIP_ID:
                pObj.mMainPanelStyle = (PanelStyle) value;
                break;
            case MENU_STYLE_RELATIONSHIP_ID:
                pObj.mMenuStyle = (MenuStyle) value;
                break;
            case MENU_PANEL_STYLE_RELATIONSHIP_ID:
                pObj.mMenuPanelStyle = (MenuStyle) value;
                break;
            case MAIN_MENU_BAR_STYLE_RELATIONSHIP_ID:
                pObj.mMainMenuBarStyle = (MenuStyle) value;
                break;
            case SWITCH_BUTTON_STYLE_RELATIONSHIP_ID:
                pObj.mSwitchButtonStyle = (ButtonStyle) value;
                break;
            case CHECKBOX_STYLE_RELATIONSHIP_ID:
                pObj.mCheckboxStyle = (CheckboxStyle) value;
                break;
            case CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_RELATIONSHIP_ID:
                pObj.mCheckboxInBrightContextStyle = (CheckboxStyle) value;
                break;
            case FOLD_BUTTON_STYLE_RELATIONSHIP_ID:
                pObj.mFoldButtonStyle = (FoldButtonStyle) value;
                break;
            case RADIO_BUTTON_STYLE_RELATIONSHIP_ID:
                pObj.mRadioButtonStyle = (RadioButtonStyle) value;
                break;
            case PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_RELATIONSHIP_ID:
                pObj.mPushToggleIndicatorButtonStyle = (PushToggleIndicatorButtonStyle) value;
                break;
            case ICON_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
                pObj.mIconToggleButtonStyle = (IconToggleButtonStyle) value;
                break;
            case BUTTON_GROUP_CHOOSER_STYLES_RELATIONSHIP_ID:
                pObj.mButtonGroupChooserStyles = (ButtonGroupChooserStyles) value;
                break;
            case COLOR_BUTTON_STYLE_RELATIONSHIP_ID:
                pObj.mColorButtonStyle = (ButtonStyle) value;
                break;
            case TOOLBAR_STYLE_RELATIONSHIP_ID:
                pObj.mToolbarStyle = (ToolbarStyle) value;
                break;
            case CLASSIC_SCROLLBAR_STYLE_RELATIONSHIP_ID:
                pObj.mClassicScrollbarStyle = (ScrollbarStyle) value;
                break;
            case MODERN_SCROLLBAR_STYLE_RELATIONSHIP_ID:
                pObj.mModernScrollbarStyle = (ScrollbarStyle) value;
                break;
            case MODERN_DARK_SCROLLBAR_STYLE_RELATIONSHIP_ID:
                pObj.mModernDarkScrollbarStyle = (ScrollbarStyle) value;
                break;
            case SLIDER_STYLE_RELATIONSHIP_ID:
                pObj.mSliderStyle = (SliderStyle) value;
                break;
            case KNOB_STYLES_RELATIONSHIP_ID:
                pObj.mKnobStyles = (KnobStyles) value;
                break;
            case KNOB_SIZE_STYLES_RELATIONSHIP_ID:
                pObj.mKnobSizeStyles = (KnobSizeStyles) value;
                break;
            case TEXT_FIELD_STYLES_RELATIONSHIP_ID:
                pObj.mTextFieldStyles = (TextFieldStyles) value;
                break;
            case TAG_ENTRY_STYLES_RELATIONSHIP_ID:
                pObj.mTagEntryStyles = (TagEntryStyles) value;
                break;
            case TEXT_EDITOR_STYLES_RELATIONSHIP_ID:
                pObj.mTextEditorStyles = (TextEditorStyles) value;
                break;
            case CONSOLE_INPUT_STYLE_RELATIONSHIP_ID:
                pObj.mConsoleInputStyle = (TextInputStyle) value;
                break;
            case NUMBER_FIELD_STYLES_RELATIONSHIP_ID:
                pObj.mNumberFieldStyles = (NumberFieldStyles) value;
                break;
            case LED_STYLE_RELATIONSHIP_ID:
                pObj.mLedStyle = (LedStyle) value;
                break;
            case TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                pObj.mTabSelectorStyle = (TabSelectorStyle) value;
                break;
            case WITHIN_PANEL_TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                pObj.mWithinPanelTabSelectorStyle = (TabSelectorStyle) value;
                break;
            case PREFERENCES_TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                pObj.mPreferencesTabSelectorStyle = (TabSelectorStyle) value;
                break;
            case POPUP_INSERT_TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                pObj.mPopupInsertTabSelectorStyle = (TabSelectorStyle) value;
                break;
            case METER_STYLE_RELATIONSHIP_ID:
                pObj.mMeterStyle = (MeterStyle) value;
                break;
            case ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID:
                pObj.mActivityIndicatorStyle = (ActivityIndicatorStyle) value;
                break;
            case BIG_ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID:
                pObj.mBigActivityIndicatorStyle = (ActivityIndicatorStyle) value;
                break;
            case BACKGROUND_TASKS_INDICATOR_STYLE_RELATIONSHIP_ID:
                pObj.mBackgroundTasksIndicatorStyle = (BackgroundTasksIndicatorStyle) value;
                break;
            case BACKGROUND_TASK_LIST_STYLE_RELATIONSHIP_ID:
                pObj.mBackgroundTaskListStyle = (BackgroundTaskListStyle) value;
                break;
            case BACKGROUND_TASK_STYLE_RELATIONSHIP_ID:
                pObj.mBackgroundTaskStyle = (BackgroundTaskStyle) value;
                break;
            case POPUP_COLOR_CHOOSER_STYLE_RELATIONSHIP_ID:
                pObj.mPopupColorChooserStyle = (PopupColorChooserButtonStyle) value;
                break;
            case SHORTCUT_MAPPINGS_EDITOR_STYLE_RELATIONSHIP_ID:
                pObj.mShortcutMappingsEditorStyle = (ShortcutMappingsEditorStyle) value;
                break;
            case DIALOG_STYLES_RELATIONSHIP_ID:
                pObj.mDialogStyles = (DialogStyles) value;
                break;
            // From here to the default case come the five IDs outside the main run, in ascending
            // order: 10658, 11522, 12414, 14462, 14465.
            case STROKELESS_PANEL_STYLE_RELATIONSHIP_ID:
                pObj.mStrokelessPanelStyle = (PanelStyle) value;
                break;
            case INLINE_CHOOSER_STYLES_RELATIONSHIP_ID:
                pObj.mInlineChooserStyles = (InlineChooserStyles) value;
                break;
            case CHECKBOX_STYLES_RELATIONSHIP_ID:
                pObj.mCheckboxStyles = (CheckboxStyles) value;
                break;
            case DARKER_PANEL_STYLE_RELATIONSHIP_ID:
                pObj.mDarkerPanelStyle = (PanelStyle) value;
                break;
            case UNDERLINE_TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                pObj.mUnderlineTabSelectorStyle = (TabSelectorStyle) value;
                break;
            default:
                // IDs not defined in this class, such as those of members the superclass adds, are
                // passed up unchanged.
                super.initOneToOneRelationshipValue(pObj, pMemberId, value);
                break;
        }
    }

    /**
     * Reads through WidgetTheme's getter methods rather than the fields that
     * initOneToOneRelationshipValue writes. The result is typed ModelObject, so a caller that
     * needs the specific style type has to cast it.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(T pObj, int pMemberId) {
        // With assertions off, a null pObj throws NullPointerException at the getter call instead.
        assert WidgetThemeModule.check(pObj != null);
        assert WidgetThemeModule.check(pMemberId != 0);
        // Uses the same mapping from ID to member as the write switch. Example: pMemberId 14465
        // returns getUnderlineTabSelectorStyle(), and 8131 returns getDialogStyles().
        switch (pMemberId) {
            case COLOR_STYLES_RELATIONSHIP_ID:
                return pObj.getColorStyles();
            case FONT_THEME_RELATIONSHIP_ID:
                return pObj.getFontTheme();
            case BORDER_THEME_RELATIONSHIP_ID:
                return pObj.getBorderTheme();
            case PUSH_BUTTON_STYLES_RELATIONSHIP_ID:
                return pObj.getPushButtonStyles();
            case PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_ID:
                return pObj.getPushToggleButtonStyles();
            case MODULATABLE_PUSH_TOGGLE_BUTTON_STYLES_RELATIONSHIP_ID:
                return pObj.getModulatablePushToggleButtonStyles();
            case PROGRESS_BAR_STYLES_RELATIONSHIP_ID:
                return pObj.getProgressBarStyles();
            case POPUP_CHOOSER_STYLES_RELATIONSHIP_ID:
                return pObj.getPopupChooserStyles();
            case TREE_STYLES_RELATIONSHIP_ID:
                return pObj.getTreeStyles();
            case ACCORDION_STYLES_RELATIONSHIP_ID:
                return pObj.getAccordionStyles();
            case TRANSPARENT_COLOR_RELATIONSHIP_ID:
                return pObj.getTransparentColor();
            case WINDOW_STYLE_RELATIONSHIP_ID:
                return pObj.getWindowStyle();
            case FRAMED_WINDOW_STYLE_RELATIONSHIP_ID:
                return pObj.getFramedWindowStyle();
            case TOOLTIP_STYLE_RELATIONSHIP_ID:
                return pObj.getTooltipStyle();
            case STATUS_BAR_STYLE_RELATIONSHIP_ID:
                return pObj.getStatusBarStyle();
            case MAIN_PANEL_STYLE_RELATIONSHIP_ID:
                return pObj.getMainPanelStyle();
            case MENU_STYLE_RELATIONSHIP_ID:
                return pObj.getMenuStyle();
            case MENU_PANEL_STYLE_RELATIONSHIP_ID:
                return pObj.getMenuPanelStyle();
            case MAIN_MENU_BAR_STYLE_RELATIONSHIP_ID:
                return pObj.getMainMenuBarStyle();
            case SWITCH_BUTTON_STYLE_RELATIONSHIP_ID:
                return pObj.getSwitchButtonStyle();
            case CHECKBOX_STYLE_RELATIONSHIP_ID:
                return pObj.getCheckboxStyle();
            case CHECKBOX_IN_BRIGHT_CONTEXT_STYLE_RELATIONSHIP_ID:
                return pObj.getCheckboxInBrightContextStyle();
            case FOLD_BUTTON_STYLE_RELATIONSHIP_ID:
                return pObj.getFoldButtonStyle();
            case RADIO_BUTTON_STYLE_RELATIONSHIP_ID:
                return pObj.getRadioButtonStyle();
            case PUSH_TOGGLE_INDICATOR_BUTTON_STYLE_RELATIONSHIP_ID:
                return pObj.getPushToggleIndicatorButtonStyle();
            case ICON_TOGGLE_BUTTON_STYLE_RELATIONSHIP_ID:
                return pObj.getIconToggleButtonStyle();
            case BUTTON_GROUP_CHOOSER_STYLES_RELATIONSHIP_ID:
                return pObj.getButtonGroupChooserStyles();
            case COLOR_BUTTON_STYLE_RELATIONSHIP_ID:
                return pObj.getColorButtonStyle();
            case TOOLBAR_STYLE_RELATIONSHIP_ID:
                return pObj.getToolbarStyle();
            case CLASSIC_SCROLLBAR_STYLE_RELATIONSHIP_ID:
                return pObj.getClassicScrollbarStyle();
            case MODERN_SCROLLBAR_STYLE_RELATIONSHIP_ID:
                return pObj.getModernScrollbarStyle();
            case MODERN_DARK_SCROLLBAR_STYLE_RELATIONSHIP_ID:
                return pObj.getModernDarkScrollbarStyle();
            case SLIDER_STYLE_RELATIONSHIP_ID:
                return pObj.getSliderStyle();
            case KNOB_STYLES_RELATIONSHIP_ID:
                return pObj.getKnobStyles();
            case KNOB_SIZE_STYLES_RELATIONSHIP_ID:
                return pObj.getKnobSizeStyles();
            case TEXT_FIELD_STYLES_RELATIONSHIP_ID:
                return pObj.getTextFieldStyles();
            case TAG_ENTRY_STYLES_RELATIONSHIP_ID:
                return pObj.getTagEntryStyles();
            case TEXT_EDITOR_STYLES_RELATIONSHIP_ID:
                return pObj.getTextEditorStyles();
            case CONSOLE_INPUT_STYLE_RELATIONSHIP_ID:
                return pObj.getConsoleInputStyle();
            case NUMBER_FIELD_STYLES_RELATIONSHIP_ID:
                return pObj.getNumberFieldStyles();
            case LED_STYLE_RELATIONSHIP_ID:
                return pObj.getLedStyle();
            case TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                return pObj.getTabSelectorStyle();
            case WITHIN_PANEL_TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                return pObj.getWithinPanelTabSelectorStyle();
            case PREFERENCES_TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                return pObj.getPreferencesTabSelectorStyle();
            case POPUP_INSERT_TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                return pObj.getPopupInsertTabSelectorStyle();
            case METER_STYLE_RELATIONSHIP_ID:
                return pObj.getMeterStyle();
            case ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID:
                return pObj.getActivityIndicatorStyle();
            case BIG_ACTIVITY_INDICATOR_STYLE_RELATIONSHIP_ID:
                return pObj.getBigActivityIndicatorStyle();
            case BACKGROUND_TASKS_INDICATOR_STYLE_RELATIONSHIP_ID:
                return pObj.getBackgroundTasksIndicatorStyle();
            case BACKGROUND_TASK_LIST_STYLE_RELATIONSHIP_ID:
                return pObj.getBackgroundTaskListStyle();
            case BACKGROUND_TASK_STYLE_RELATIONSHIP_ID:
                return pObj.getBackgroundTaskStyle();
            case POPUP_COLOR_CHOOSER_STYLE_RELATIONSHIP_ID:
                return pObj.getPopupColorChooserStyle();
            case SHORTCUT_MAPPINGS_EDITOR_STYLE_RELATIONSHIP_ID:
                return pObj.getShortcutMappingsEditorStyle();
            case DIALOG_STYLES_RELATIONSHIP_ID:
                return pObj.getDialogStyles();
            case STROKELESS_PANEL_STYLE_RELATIONSHIP_ID:
                return pObj.getStrokelessPanelStyle();
            case INLINE_CHOOSER_STYLES_RELATIONSHIP_ID:
                return pObj.getInlineChooserStyles();
            case CHECKBOX_STYLES_RELATIONSHIP_ID:
                return pObj.getCheckboxStyles();
            case DARKER_PANEL_STYLE_RELATIONSHIP_ID:
                return pObj.getDarkerPanelStyle();
            case UNDERLINE_TAB_SELECTOR_STYLE_RELATIONSHIP_ID:
                return pObj.getUnderlineTabSelectorStyle();
            default:
                // Unmatched IDs, including 0 when assertions are off, go to the superclass
                // implementation.
                return super.getOneToOneRelationshipValue(pObj, pMemberId);
        }
    }
}
