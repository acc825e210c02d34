/*
 * Defines an abstract theme model object that owns one child style object for each kind of widget,
 * each tied back to the theme by a one-to-one relationship from the shared WidgetThemeClass
 * definition. Subclasses supply every child through abstract create methods. createChildren calls
 * all of them and stores the results in protected fields, and only then links each child to this
 * theme under its own relationship definition. afterRead runs the same create-and-link step for
 * any child still null after deserialization. Plain getters return the fields, relationship
 * getters check the object manager thread and wrap this theme plus a definition in a new
 * OneToOneRelationship, and clone hands the theme to an ObjectCloner.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IWidgetThemeBase;

import java.io.IOException;

/**
 * Each style slot is a protected field paired with an abstract factory, a plain getter and a
 * relationship getter. The factory and getter names and the relationship definition name must
 * match across those four places, because createChildren and afterRead look up the definition by
 * calling the getter that matches the field.
 */
abstract public class WidgetThemeBase extends ModelObject
    implements IWidgetThemeBase
{
    /**
     * Protected, so only subclasses can construct a theme. No children are built here. The fields
     * stay null until createChildren or afterRead fills them, so a getter called right after
     * construction returns null.
     */
    protected WidgetThemeBase() {
        super();
    }

    protected final void initWidgetThemeProperties() {

    }

    @Override
    protected void createChildren() {
        // The base class's createChildren runs before any theme child is made, so base setup is in
        // place when the factories below are called.
        super.createChildren();

        // Every child is created before any child is linked to the theme. Fields are assigned top
        // to bottom, so a factory that reads an earlier field sees a built but not yet linked
        // object. For example, createTreeStyles runs after mColorStyles, mFontTheme and
        // mBorderTheme are set, but a field listed after it, such as mAccordionStyles, is still
        // null at that point.
        mColorStyles = createColorStyles();
        mFontTheme = createFontTheme();
        mBorderTheme = createBorderTheme();
        mPushButtonStyles = createPushButtonStyles();
        mCheckboxStyles = createCheckboxStyles();
        mPushToggleButtonStyles = createPushToggleButtonStyles();
        mModulatablePushToggleButtonStyles = createModulatablePushToggleButtonStyles();
        mProgressBarStyles = createProgressBarStyles();
        mPopupChooserStyles = createPopupChooserStyles();
        mInlineChooserStyles = createInlineChooserStyles();
        mTreeStyles = createTreeStyles();
        mAccordionStyles = createAccordionStyles();
        mWindowStyle = createWindowStyle();
        mFramedWindowStyle = createFramedWindowStyle();
        mTooltipStyle = createTooltipStyle();
        mStatusBarStyle = createStatusBarStyle();
        mMainPanelStyle = createMainPanelStyle();
        mDarkerPanelStyle = createDarkerPanelStyle();
        mStrokelessPanelStyle = createStrokelessPanelStyle();
        mMenuStyle = createMenuStyle();
        mMenuPanelStyle = createMenuPanelStyle();
        mMainMenuBarStyle = createMainMenuBarStyle();
        mSwitchButtonStyle = createSwitchButtonStyle();
        mCheckboxStyle = createCheckboxStyle();
        mCheckboxInBrightContextStyle = createCheckboxInBrightContextStyle();
        mFoldButtonStyle = createFoldButtonStyle();
        mRadioButtonStyle = createRadioButtonStyle();
        mPushToggleIndicatorButtonStyle = createPushToggleIndicatorButtonStyle();
        mIconToggleButtonStyle = createIconToggleButtonStyle();
        mButtonGroupChooserStyles = createButtonGroupChooserStyles();
        mColorButtonStyle = createColorButtonStyle();
        mToolbarStyle = createToolbarStyle();
        mClassicScrollbarStyle = createClassicScrollbarStyle();
        mModernScrollbarStyle = createModernScrollbarStyle();
        mModernDarkScrollbarStyle = createModernDarkScrollbarStyle();
        mSliderStyle = createSliderStyle();
        mKnobStyles = createKnobStyles();
        mKnobSizeStyles = createKnobSizeStyles();
        mTextFieldStyles = createTextFieldStyles();
        mTagEntryStyles = createTagEntryStyles();
        mTextEditorStyles = createTextEditorStyles();
        mConsoleInputStyle = createConsoleInputStyle();
        mNumberFieldStyles = createNumberFieldStyles();
        mLedStyle = createLedStyle();
        mTabSelectorStyle = createTabSelectorStyle();
        mWithinPanelTabSelectorStyle = createWithinPanelTabSelectorStyle();
        mUnderlineTabSelectorStyle = createUnderlineTabSelectorStyle();
        mPreferencesTabSelectorStyle = createPreferencesTabSelectorStyle();
        mPopupInsertTabSelectorStyle = createPopupInsertTabSelectorStyle();
        mMeterStyle = createMeterStyle();
        mActivityIndicatorStyle = createActivityIndicatorStyle();
        mBigActivityIndicatorStyle = createBigActivityIndicatorStyle();
        mBackgroundTasksIndicatorStyle = createBackgroundTasksIndicatorStyle();
        mBackgroundTaskListStyle = createBackgroundTaskListStyle();
        mBackgroundTaskStyle = createBackgroundTaskStyle();
        mPopupColorChooserStyle = createPopupColorChooserStyle();
        mShortcutMappingsEditorStyle = createShortcutMappingsEditorStyle();
        mDialogStyles = createDialogStyles();

        // Linking second means that if a factory returns null, the matching setParentRelationship
        // call throws NullPointerException. All fields below that point are then assigned but left
        // unlinked. Each child is linked under the definition from getDefinition(), so a subclass
        // that overrides getDefinition changes which relationship definitions are used here.
        mColorStyles.setParentRelationship(getDefinition().getColorStylesRelationshipDefinition(), this);
        mFontTheme.setParentRelationship(getDefinition().getFontThemeRelationshipDefinition(), this);
        mBorderTheme.setParentRelationship(getDefinition().getBorderThemeRelationshipDefinition(), this);
        mPushButtonStyles.setParentRelationship(getDefinition().getPushButtonStylesRelationshipDefinition(), this);
        mCheckboxStyles.setParentRelationship(getDefinition().getCheckboxStylesRelationshipDefinition(), this);
        mPushToggleButtonStyles.setParentRelationship(getDefinition().getPushToggleButtonStylesRelationshipDefinition(), this);
        mModulatablePushToggleButtonStyles.setParentRelationship(getDefinition().getModulatablePushToggleButtonStylesRelationshipDefinition(), this);
        mProgressBarStyles.setParentRelationship(getDefinition().getProgressBarStylesRelationshipDefinition(), this);
        mPopupChooserStyles.setParentRelationship(getDefinition().getPopupChooserStylesRelationshipDefinition(), this);
        mInlineChooserStyles.setParentRelationship(getDefinition().getInlineChooserStylesRelationshipDefinition(), this);
        mTreeStyles.setParentRelationship(getDefinition().getTreeStylesRelationshipDefinition(), this);
        mAccordionStyles.setParentRelationship(getDefinition().getAccordionStylesRelationshipDefinition(), this);
        // The window, framed window, main panel, darker panel and strokeless panel slots all hold
        // PanelStyle objects, but each gets its own relationship definition, so the theme tells
        // them apart by relationship and not by type.
        mWindowStyle.setParentRelationship(getDefinition().getWindowStyleRelationshipDefinition(), this);
        mFramedWindowStyle.setParentRelationship(getDefinition().getFramedWindowStyleRelationshipDefinition(), this);
        mTooltipStyle.setParentRelationship(getDefinition().getTooltipStyleRelationshipDefinition(), this);
        mStatusBarStyle.setParentRelationship(getDefinition().getStatusBarStyleRelationshipDefinition(), this);
        mMainPanelStyle.setParentRelationship(getDefinition().getMainPanelStyleRelationshipDefinition(), this);
        mDarkerPanelStyle.setParentRelationship(getDefinition().getDarkerPanelStyleRelationshipDefinition(), this);
        mStrokelessPanelStyle.setParentRelationship(getDefinition().getStrokelessPanelStyleRelationshipDefinition(), this);
        // The three MenuStyle slots (menu, menu panel and main menu bar) are linked under three
        // separate definitions even though they share a type.
        mMenuStyle.setParentRelationship(getDefinition().getMenuStyleRelationshipDefinition(), this);
        mMenuPanelStyle.setParentRelationship(getDefinition().getMenuPanelStyleRelationshipDefinition(), this);
        mMainMenuBarStyle.setParentRelationship(getDefinition().getMainMenuBarStyleRelationshipDefinition(), this);
        mSwitchButtonStyle.setParentRelationship(getDefinition().getSwitchButtonStyleRelationshipDefinition(), this);
        mCheckboxStyle.setParentRelationship(getDefinition().getCheckboxStyleRelationshipDefinition(), this);
        mCheckboxInBrightContextStyle.setParentRelationship(getDefinition().getCheckboxInBrightContextStyleRelationshipDefinition(), this);
        mFoldButtonStyle.setParentRelationship(getDefinition().getFoldButtonStyleRelationshipDefinition(), this);
        mRadioButtonStyle.setParentRelationship(getDefinition().getRadioButtonStyleRelationshipDefinition(), this);
        mPushToggleIndicatorButtonStyle.setParentRelationship(getDefinition().getPushToggleIndicatorButtonStyleRelationshipDefinition(), this);
        mIconToggleButtonStyle.setParentRelationship(getDefinition().getIconToggleButtonStyleRelationshipDefinition(), this);
        mButtonGroupChooserStyles.setParentRelationship(getDefinition().getButtonGroupChooserStylesRelationshipDefinition(), this);
        mColorButtonStyle.setParentRelationship(getDefinition().getColorButtonStyleRelationshipDefinition(), this);
        mToolbarStyle.setParentRelationship(getDefinition().getToolbarStyleRelationshipDefinition(), this);
        // The classic, modern and modern dark scrollbar styles share ScrollbarStyle and are
        // distinguished only by their relationship definitions.
        mClassicScrollbarStyle.setParentRelationship(getDefinition().getClassicScrollbarStyleRelationshipDefinition(), this);
        mModernScrollbarStyle.setParentRelationship(getDefinition().getModernScrollbarStyleRelationshipDefinition(), this);
        mModernDarkScrollbarStyle.setParentRelationship(getDefinition().getModernDarkScrollbarStyleRelationshipDefinition(), this);
        mSliderStyle.setParentRelationship(getDefinition().getSliderStyleRelationshipDefinition(), this);
        mKnobStyles.setParentRelationship(getDefinition().getKnobStylesRelationshipDefinition(), this);
        mKnobSizeStyles.setParentRelationship(getDefinition().getKnobSizeStylesRelationshipDefinition(), this);
        mTextFieldStyles.setParentRelationship(getDefinition().getTextFieldStylesRelationshipDefinition(), this);
        mTagEntryStyles.setParentRelationship(getDefinition().getTagEntryStylesRelationshipDefinition(), this);
        mTextEditorStyles.setParentRelationship(getDefinition().getTextEditorStylesRelationshipDefinition(), this);
        mConsoleInputStyle.setParentRelationship(getDefinition().getConsoleInputStyleRelationshipDefinition(), this);
        mNumberFieldStyles.setParentRelationship(getDefinition().getNumberFieldStylesRelationshipDefinition(), this);
        mLedStyle.setParentRelationship(getDefinition().getLedStyleRelationshipDefinition(), this);
        // The five tab selector variants are all TabSelectorStyle, and each one is linked under
        // its own definition.
        mTabSelectorStyle.setParentRelationship(getDefinition().getTabSelectorStyleRelationshipDefinition(), this);
        mWithinPanelTabSelectorStyle.setParentRelationship(getDefinition().getWithinPanelTabSelectorStyleRelationshipDefinition(), this);
        mUnderlineTabSelectorStyle.setParentRelationship(getDefinition().getUnderlineTabSelectorStyleRelationshipDefinition(), this);
        mPreferencesTabSelectorStyle.setParentRelationship(getDefinition().getPreferencesTabSelectorStyleRelationshipDefinition(), this);
        mPopupInsertTabSelectorStyle.setParentRelationship(getDefinition().getPopupInsertTabSelectorStyleRelationshipDefinition(), this);
        mMeterStyle.setParentRelationship(getDefinition().getMeterStyleRelationshipDefinition(), this);
        mActivityIndicatorStyle.setParentRelationship(getDefinition().getActivityIndicatorStyleRelationshipDefinition(), this);
        mBigActivityIndicatorStyle.setParentRelationship(getDefinition().getBigActivityIndicatorStyleRelationshipDefinition(), this);
        mBackgroundTasksIndicatorStyle.setParentRelationship(getDefinition().getBackgroundTasksIndicatorStyleRelationshipDefinition(), this);
        mBackgroundTaskListStyle.setParentRelationship(getDefinition().getBackgroundTaskListStyleRelationshipDefinition(), this);
        mBackgroundTaskStyle.setParentRelationship(getDefinition().getBackgroundTaskStyleRelationshipDefinition(), this);
        mPopupColorChooserStyle.setParentRelationship(getDefinition().getPopupColorChooserStyleRelationshipDefinition(), this);
        mShortcutMappingsEditorStyle.setParentRelationship(getDefinition().getShortcutMappingsEditorStyleRelationshipDefinition(), this);
        // Dialog styles are created and linked last. Any failure in an earlier link step therefore
        // leaves this slot assigned but unlinked.
        mDialogStyles.setParentRelationship(getDefinition().getDialogStylesRelationshipDefinition(), this);
    }

    /**
     * Each factory is called from createChildren and again from afterRead whenever its field is
     * null after reading. It must therefore return a non-null object every time, because the
     * caller immediately calls setParentRelationship on the result. None of the factories declares
     * checked exceptions, so any failure comes as an unchecked exception out of createChildren or
     * afterRead.
     */
    abstract protected ColorStyles createColorStyles();
    abstract protected FontTheme createFontTheme();
    abstract protected BorderTheme createBorderTheme();
    abstract protected PushButtonStyles createPushButtonStyles();
    abstract protected CheckboxStyles createCheckboxStyles();
    abstract protected PushToggleButtonStyles createPushToggleButtonStyles();
    abstract protected ModulatablePushToggleButtonStyles createModulatablePushToggleButtonStyles();
    abstract protected ProgressBarStyles createProgressBarStyles();
    abstract protected PopupChooserStyles createPopupChooserStyles();
    abstract protected InlineChooserStyles createInlineChooserStyles();
    abstract protected TreeStyles createTreeStyles();
    abstract protected AccordionStyles createAccordionStyles();
    /**
     * The window style factory returns PanelStyle, the same type returned by the framed window,
     * main, darker and strokeless panel factories. Each factory is called separately for its own
     * slot.
     */
    abstract protected PanelStyle createWindowStyle();
    abstract protected PanelStyle createFramedWindowStyle();
    abstract protected TooltipStyle createTooltipStyle();
    abstract protected StatusBarStyle createStatusBarStyle();
    abstract protected PanelStyle createMainPanelStyle();
    abstract protected PanelStyle createDarkerPanelStyle();
    abstract protected PanelStyle createStrokelessPanelStyle();
    /**
     * The menu, menu panel and main menu bar factories all return MenuStyle. Their results land in
     * different fields and relationships.
     */
    abstract protected MenuStyle createMenuStyle();
    abstract protected MenuStyle createMenuPanelStyle();
    abstract protected MenuStyle createMainMenuBarStyle();
    /**
     * The switch button factory returns the general ButtonStyle, the same type the color button
     * factory returns.
     */
    abstract protected ButtonStyle createSwitchButtonStyle();
    /**
     * The checkbox and bright-context checkbox factories both return CheckboxStyle. These single
     * styles are separate from the CheckboxStyles collection made by createCheckboxStyles.
     */
    abstract protected CheckboxStyle createCheckboxStyle();
    abstract protected CheckboxStyle createCheckboxInBrightContextStyle();
    abstract protected FoldButtonStyle createFoldButtonStyle();
    abstract protected RadioButtonStyle createRadioButtonStyle();
    abstract protected PushToggleIndicatorButtonStyle createPushToggleIndicatorButtonStyle();
    abstract protected IconToggleButtonStyle createIconToggleButtonStyle();
    abstract protected ButtonGroupChooserStyles createButtonGroupChooserStyles();
    abstract protected ButtonStyle createColorButtonStyle();
    abstract protected ToolbarStyle createToolbarStyle();
    /**
     * The three scrollbar factories return ScrollbarStyle, and each result goes to its own field.
     */
    abstract protected ScrollbarStyle createClassicScrollbarStyle();
    abstract protected ScrollbarStyle createModernScrollbarStyle();
    abstract protected ScrollbarStyle createModernDarkScrollbarStyle();
    abstract protected SliderStyle createSliderStyle();
    abstract protected KnobStyles createKnobStyles();
    abstract protected KnobSizeStyles createKnobSizeStyles();
    abstract protected TextFieldStyles createTextFieldStyles();
    abstract protected TagEntryStyles createTagEntryStyles();
    abstract protected TextEditorStyles createTextEditorStyles();
    /**
     * The console input slot is typed TextInputStyle and has no collection type, unlike the text
     * field, tag entry and text editor slots, which take *Styles collections.
     */
    abstract protected TextInputStyle createConsoleInputStyle();
    abstract protected NumberFieldStyles createNumberFieldStyles();
    abstract protected LedStyle createLedStyle();
    /**
     * The five tab selector factories all return TabSelectorStyle.
     */
    abstract protected TabSelectorStyle createTabSelectorStyle();
    abstract protected TabSelectorStyle createWithinPanelTabSelectorStyle();
    abstract protected TabSelectorStyle createUnderlineTabSelectorStyle();
    abstract protected TabSelectorStyle createPreferencesTabSelectorStyle();
    abstract protected TabSelectorStyle createPopupInsertTabSelectorStyle();
    abstract protected MeterStyle createMeterStyle();
    /**
     * The normal and big activity indicator factories both return ActivityIndicatorStyle.
     */
    abstract protected ActivityIndicatorStyle createActivityIndicatorStyle();
    abstract protected ActivityIndicatorStyle createBigActivityIndicatorStyle();
    abstract protected BackgroundTasksIndicatorStyle createBackgroundTasksIndicatorStyle();
    abstract protected BackgroundTaskListStyle createBackgroundTaskListStyle();
    abstract protected BackgroundTaskStyle createBackgroundTaskStyle();
    /**
     * This factory's return type is PopupColorChooserButtonStyle, even though the method, field
     * and relationship names say PopupColorChooserStyle.
     */
    abstract protected PopupColorChooserButtonStyle createPopupColorChooserStyle();
    abstract protected ShortcutMappingsEditorStyle createShortcutMappingsEditorStyle();
    abstract protected DialogStyles createDialogStyles();

    @Override
    public void afterRead(final ReadOptions options)
        throws IOException, SerializationException
    {
        // Base deserialization runs first, so the null checks below see the fields as the read
        // left them. IOException and SerializationException can only come from this call, because
        // the factory calls below declare no checked exceptions.
        super.afterRead(options);

        // Each block fills a slot only when the read left it null, using the same factory and
        // definition as createChildren. A child that was read is kept as is and is not linked
        // again here. For example, if only mFontTheme was missing, createFontTheme runs once and
        // only that child gets setParentRelationship.
        if (mColorStyles == null) {
            mColorStyles = createColorStyles();
            mColorStyles.setParentRelationship(getDefinition().getColorStylesRelationshipDefinition(), this);
        }

        if (mFontTheme == null) {
            mFontTheme = createFontTheme();
            mFontTheme.setParentRelationship(getDefinition().getFontThemeRelationshipDefinition(), this);
        }

        if (mBorderTheme == null) {
            mBorderTheme = createBorderTheme();
            mBorderTheme.setParentRelationship(getDefinition().getBorderThemeRelationshipDefinition(), this);
        }

        if (mPushButtonStyles == null) {
            mPushButtonStyles = createPushButtonStyles();
            mPushButtonStyles.setParentRelationship(getDefinition().getPushButtonStylesRelationshipDefinition(), this);
        }

        if (mCheckboxStyles == null) {
            mCheckboxStyles = createCheckboxStyles();
            mCheckboxStyles.setParentRelationship(getDefinition().getCheckboxStylesRelationshipDefinition(), this);
        }

        if (mPushToggleButtonStyles == null) {
            mPushToggleButtonStyles = createPushToggleButtonStyles();
            mPushToggleButtonStyles.setParentRelationship(getDefinition().getPushToggleButtonStylesRelationshipDefinition(), this);
        }

        if (mModulatablePushToggleButtonStyles == null) {
            mModulatablePushToggleButtonStyles = createModulatablePushToggleButtonStyles();
            mModulatablePushToggleButtonStyles.setParentRelationship(getDefinition().getModulatablePushToggleButtonStylesRelationshipDefinition(), this);
        }

        if (mProgressBarStyles == null) {
            mProgressBarStyles = createProgressBarStyles();
            mProgressBarStyles.setParentRelationship(getDefinition().getProgressBarStylesRelationshipDefinition(), this);
        }

        if (mPopupChooserStyles == null) {
            mPopupChooserStyles = createPopupChooserStyles();
            mPopupChooserStyles.setParentRelationship(getDefinition().getPopupChooserStylesRelationshipDefinition(), this);
        }

        if (mInlineChooserStyles == null) {
            mInlineChooserStyles = createInlineChooserStyles();
            mInlineChooserStyles.setParentRelationship(getDefinition().getInlineChooserStylesRelationshipDefinition(), this);
        }

        if (mTreeStyles == null) {
            mTreeStyles = createTreeStyles();
            mTreeStyles.setParentRelationship(getDefinition().getTreeStylesRelationshipDefinition(), this);
        }

        if (mAccordionStyles == null) {
            mAccordionStyles = createAccordionStyles();
            mAccordionStyles.setParentRelationship(getDefinition().getAccordionStylesRelationshipDefinition(), this);
        }

        // The panel-style slots are checked one by one. A missing window style is rebuilt with
        // createWindowStyle even if the framed window style, of the same PanelStyle type, was
        // read.
        if (mWindowStyle == null) {
            mWindowStyle = createWindowStyle();
            mWindowStyle.setParentRelationship(getDefinition().getWindowStyleRelationshipDefinition(), this);
        }

        if (mFramedWindowStyle == null) {
            mFramedWindowStyle = createFramedWindowStyle();
            mFramedWindowStyle.setParentRelationship(getDefinition().getFramedWindowStyleRelationshipDefinition(), this);
        }

        if (mTooltipStyle == null) {
            mTooltipStyle = createTooltipStyle();
            mTooltipStyle.setParentRelationship(getDefinition().getTooltipStyleRelationshipDefinition(), this);
        }

        if (mStatusBarStyle == null) {
            mStatusBarStyle = createStatusBarStyle();
            mStatusBarStyle.setParentRelationship(getDefinition().getStatusBarStyleRelationshipDefinition(), this);
        }

        if (mMainPanelStyle == null) {
            mMainPanelStyle = createMainPanelStyle();
            mMainPanelStyle.setParentRelationship(getDefinition().getMainPanelStyleRelationshipDefinition(), this);
        }

        if (mDarkerPanelStyle == null) {
            mDarkerPanelStyle = createDarkerPanelStyle();
            mDarkerPanelStyle.setParentRelationship(getDefinition().getDarkerPanelStyleRelationshipDefinition(), this);
        }

        if (mStrokelessPanelStyle == null) {
            mStrokelessPanelStyle = createStrokelessPanelStyle();
            mStrokelessPanelStyle.setParentRelationship(getDefinition().getStrokelessPanelStyleRelationshipDefinition(), this);
        }

        if (mMenuStyle == null) {
            mMenuStyle = createMenuStyle();
            mMenuStyle.setParentRelationship(getDefinition().getMenuStyleRelationshipDefinition(), this);
        }

        if (mMenuPanelStyle == null) {
            mMenuPanelStyle = createMenuPanelStyle();
            mMenuPanelStyle.setParentRelationship(getDefinition().getMenuPanelStyleRelationshipDefinition(), this);
        }

        if (mMainMenuBarStyle == null) {
            mMainMenuBarStyle = createMainMenuBarStyle();
            mMainMenuBarStyle.setParentRelationship(getDefinition().getMainMenuBarStyleRelationshipDefinition(), this);
        }

        // The switch button slot is typed ButtonStyle, like the color button slot further down,
        // but each is checked and rebuilt on its own.
        if (mSwitchButtonStyle == null) {
            mSwitchButtonStyle = createSwitchButtonStyle();
            mSwitchButtonStyle.setParentRelationship(getDefinition().getSwitchButtonStyleRelationshipDefinition(), this);
        }

        if (mCheckboxStyle == null) {
            mCheckboxStyle = createCheckboxStyle();
            mCheckboxStyle.setParentRelationship(getDefinition().getCheckboxStyleRelationshipDefinition(), this);
        }

        if (mCheckboxInBrightContextStyle == null) {
            mCheckboxInBrightContextStyle = createCheckboxInBrightContextStyle();
            mCheckboxInBrightContextStyle.setParentRelationship(getDefinition().getCheckboxInBrightContextStyleRelationshipDefinition(), this);
        }

        if (mFoldButtonStyle == null) {
            mFoldButtonStyle = createFoldButtonStyle();
            mFoldButtonStyle.setParentRelationship(getDefinition().getFoldButtonStyleRelationshipDefinition(), this);
        }

        if (mRadioButtonStyle == null) {
            mRadioButtonStyle = createRadioButtonStyle();
            mRadioButtonStyle.setParentRelationship(getDefinition().getRadioButtonStyleRelationshipDefinition(), this);
        }

        if (mPushToggleIndicatorButtonStyle == null) {
            mPushToggleIndicatorButtonStyle = createPushToggleIndicatorButtonStyle();
            mPushToggleIndicatorButtonStyle.setParentRelationship(getDefinition().getPushToggleIndicatorButtonStyleRelationshipDefinition(), this);
        }

        if (mIconToggleButtonStyle == null) {
            mIconToggleButtonStyle = createIconToggleButtonStyle();
            mIconToggleButtonStyle.setParentRelationship(getDefinition().getIconToggleButtonStyleRelationshipDefinition(), this);
        }

        if (mButtonGroupChooserStyles == null) {
            mButtonGroupChooserStyles = createButtonGroupChooserStyles();
            mButtonGroupChooserStyles.setParentRelationship(getDefinition().getButtonGroupChooserStylesRelationshipDefinition(), this);
        }

        if (mColorButtonStyle == null) {
            mColorButtonStyle = createColorButtonStyle();
            mColorButtonStyle.setParentRelationship(getDefinition().getColorButtonStyleRelationshipDefinition(), this);
        }

        if (mToolbarStyle == null) {
            mToolbarStyle = createToolbarStyle();
            mToolbarStyle.setParentRelationship(getDefinition().getToolbarStyleRelationshipDefinition(), this);
        }

        // The scrollbar variants are checked independently, so a read theme can end up with some
        // read and some freshly created ScrollbarStyle children.
        if (mClassicScrollbarStyle == null) {
            mClassicScrollbarStyle = createClassicScrollbarStyle();
            mClassicScrollbarStyle.setParentRelationship(getDefinition().getClassicScrollbarStyleRelationshipDefinition(), this);
        }

        if (mModernScrollbarStyle == null) {
            mModernScrollbarStyle = createModernScrollbarStyle();
            mModernScrollbarStyle.setParentRelationship(getDefinition().getModernScrollbarStyleRelationshipDefinition(), this);
        }

        if (mModernDarkScrollbarStyle == null) {
            mModernDarkScrollbarStyle = createModernDarkScrollbarStyle();
            mModernDarkScrollbarStyle.setParentRelationship(getDefinition().getModernDarkScrollbarStyleRelationshipDefinition(), this);
        }

        if (mSliderStyle == null) {
            mSliderStyle = createSliderStyle();
            mSliderStyle.setParentRelationship(getDefinition().getSliderStyleRelationshipDefinition(), this);
        }

        if (mKnobStyles == null) {
            mKnobStyles = createKnobStyles();
            mKnobStyles.setParentRelationship(getDefinition().getKnobStylesRelationshipDefinition(), this);
        }

        if (mKnobSizeStyles == null) {
            mKnobSizeStyles = createKnobSizeStyles();
            mKnobSizeStyles.setParentRelationship(getDefinition().getKnobSizeStylesRelationshipDefinition(), this);
        }

        if (mTextFieldStyles == null) {
            mTextFieldStyles = createTextFieldStyles();
            mTextFieldStyles.setParentRelationship(getDefinition().getTextFieldStylesRelationshipDefinition(), this);
        }

        if (mTagEntryStyles == null) {
            mTagEntryStyles = createTagEntryStyles();
            mTagEntryStyles.setParentRelationship(getDefinition().getTagEntryStylesRelationshipDefinition(), this);
        }

        if (mTextEditorStyles == null) {
            mTextEditorStyles = createTextEditorStyles();
            mTextEditorStyles.setParentRelationship(getDefinition().getTextEditorStylesRelationshipDefinition(), this);
        }

        if (mConsoleInputStyle == null) {
            mConsoleInputStyle = createConsoleInputStyle();
            mConsoleInputStyle.setParentRelationship(getDefinition().getConsoleInputStyleRelationshipDefinition(), this);
        }

        if (mNumberFieldStyles == null) {
            mNumberFieldStyles = createNumberFieldStyles();
            mNumberFieldStyles.setParentRelationship(getDefinition().getNumberFieldStylesRelationshipDefinition(), this);
        }

        if (mLedStyle == null) {
            mLedStyle = createLedStyle();
            mLedStyle.setParentRelationship(getDefinition().getLedStyleRelationshipDefinition(), this);
        }

        // Each tab selector variant gets its own null check. A missing one is rebuilt by its own
        // factory and never copied from another variant.
        if (mTabSelectorStyle == null) {
            mTabSelectorStyle = createTabSelectorStyle();
            mTabSelectorStyle.setParentRelationship(getDefinition().getTabSelectorStyleRelationshipDefinition(), this);
        }

        if (mWithinPanelTabSelectorStyle == null) {
            mWithinPanelTabSelectorStyle = createWithinPanelTabSelectorStyle();
            mWithinPanelTabSelectorStyle.setParentRelationship(getDefinition().getWithinPanelTabSelectorStyleRelationshipDefinition(), this);
        }

        if (mUnderlineTabSelectorStyle == null) {
            mUnderlineTabSelectorStyle = createUnderlineTabSelectorStyle();
            mUnderlineTabSelectorStyle.setParentRelationship(getDefinition().getUnderlineTabSelectorStyleRelationshipDefinition(), this);
        }

        if (mPreferencesTabSelectorStyle == null) {
            mPreferencesTabSelectorStyle = createPreferencesTabSelectorStyle();
            mPreferencesTabSelectorStyle.setParentRelationship(getDefinition().getPreferencesTabSelectorStyleRelationshipDefinition(), this);
        }

        if (mPopupInsertTabSelectorStyle == null) {
            mPopupInsertTabSelectorStyle = createPopupInsertTabSelectorStyle();
            mPopupInsertTabSelectorStyle.setParentRelationship(getDefinition().getPopupInsertTabSelectorStyleRelationshipDefinition(), this);
        }

        if (mMeterStyle == null) {
            mMeterStyle = createMeterStyle();
            mMeterStyle.setParentRelationship(getDefinition().getMeterStyleRelationshipDefinition(), this);
        }

        if (mActivityIndicatorStyle == null) {
            mActivityIndicatorStyle = createActivityIndicatorStyle();
            mActivityIndicatorStyle.setParentRelationship(getDefinition().getActivityIndicatorStyleRelationshipDefinition(), this);
        }

        if (mBigActivityIndicatorStyle == null) {
            mBigActivityIndicatorStyle = createBigActivityIndicatorStyle();
            mBigActivityIndicatorStyle.setParentRelationship(getDefinition().getBigActivityIndicatorStyleRelationshipDefinition(), this);
        }

        if (mBackgroundTasksIndicatorStyle == null) {
            mBackgroundTasksIndicatorStyle = createBackgroundTasksIndicatorStyle();
            mBackgroundTasksIndicatorStyle.setParentRelationship(getDefinition().getBackgroundTasksIndicatorStyleRelationshipDefinition(), this);
        }

        if (mBackgroundTaskListStyle == null) {
            mBackgroundTaskListStyle = createBackgroundTaskListStyle();
            mBackgroundTaskListStyle.setParentRelationship(getDefinition().getBackgroundTaskListStyleRelationshipDefinition(), this);
        }

        if (mBackgroundTaskStyle == null) {
            mBackgroundTaskStyle = createBackgroundTaskStyle();
            mBackgroundTaskStyle.setParentRelationship(getDefinition().getBackgroundTaskStyleRelationshipDefinition(), this);
        }

        if (mPopupColorChooserStyle == null) {
            mPopupColorChooserStyle = createPopupColorChooserStyle();
            mPopupColorChooserStyle.setParentRelationship(getDefinition().getPopupColorChooserStyleRelationshipDefinition(), this);
        }

        if (mShortcutMappingsEditorStyle == null) {
            mShortcutMappingsEditorStyle = createShortcutMappingsEditorStyle();
            mShortcutMappingsEditorStyle.setParentRelationship(getDefinition().getShortcutMappingsEditorStyleRelationshipDefinition(), this);
        }

        // After this last block, every slot that createChildren fills is non-null, unless a
        // factory threw. mTransparentColor is not part of this restore.
        if (mDialogStyles == null) {
            mDialogStyles = createDialogStyles();
            mDialogStyles.setParentRelationship(getDefinition().getDialogStylesRelationshipDefinition(), this);
        }
    }


    /**
     * Delegates copying to a new ObjectCloner on each call. The cast requires the runtime object
     * to be a WidgetTheme. Otherwise a ClassCastException is thrown before cloning begins. The
     * covariant return type lets callers get a WidgetTheme without casting.
     */
    @Override
    public WidgetTheme clone() {
        final ObjectCloner cloner = new ObjectCloner();
        return cloner.cloneObject((WidgetTheme) this);
    }

    /**
     * Returns the single static CLASS_DEFINITION for every instance. Every relationship definition
     * used in this class is fetched through this method, so createChildren, afterRead and all
     * relationship getters depend on what it returns.
     */
    @Override
    public WidgetThemeClass<? extends WidgetTheme> getDefinition() {
        return WidgetThemeClass.CLASS_DEFINITION;
    }


    /**
     * Plain field read with no thread assertion. It returns null before createChildren or
     * afterRead has filled the slot.
     */
    @Override
    public ColorStyles getColorStyles() {
        return mColorStyles;
    }

    /**
     * The thread check is an assert, so it runs only when assertions are enabled. Each call builds
     * a new OneToOneRelationship from this theme and the color styles definition, so two calls
     * never return the same object. The definition passed here is the one createChildren used to
     * link the child.
     */
    @Override
    public OneToOneRelationship<? extends ColorStyles> getColorStylesRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getColorStylesRelationshipDefinition());
    }

    /**
     * Set by createColorStyles in createChildren, or in afterRead when the read left it null. It
     * is the first slot created and the first linked.
     */
    protected ColorStyles mColorStyles;

    /**
     * Returns the font theme field directly. Unlike the relationship getter, it asserts nothing
     * about the calling thread.
     */
    @Override
    public FontTheme getFontTheme() {
        return mFontTheme;
    }

    /**
     * Pairs this theme with the font theme relationship definition in a new wrapper. The wrapper
     * is built from the definition and does not read mFontTheme here.
     */
    @Override
    public OneToOneRelationship<? extends FontTheme> getFontThemeRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getFontThemeRelationshipDefinition());
    }

    /**
     * Filled by createFontTheme, second in creation order, so only mColorStyles is already
     * assigned when that factory runs.
     */
    protected FontTheme mFontTheme;

    /**
     * Returns the border theme as stored, null if it has not been filled yet.
     */
    @Override
    public BorderTheme getBorderTheme() {
        return mBorderTheme;
    }

    /**
     * Builds a new relationship over the border theme definition. The assertion guards that it is
     * called on the object manager thread.
     */
    @Override
    public OneToOneRelationship<? extends BorderTheme> getBorderThemeRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getBorderThemeRelationshipDefinition());
    }

    /**
     * Created third and linked third. afterRead recreates it only if it was read back as null.
     */
    protected BorderTheme mBorderTheme;

    @Override
    public PushButtonStyles getPushButtonStyles() {
        // Direct read of the push button styles collection.
        return mPushButtonStyles;
    }

    @Override
    public OneToOneRelationship<? extends PushButtonStyles> getPushButtonStylesRelationship() {
        // Same wrapper pattern as the other relationship getters, here over the push button styles
        // definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getPushButtonStylesRelationshipDefinition());
    }

    /**
     * Holds the PushButtonStyles collection from createPushButtonStyles.
     */
    protected PushButtonStyles mPushButtonStyles;

    @Override
    public CheckboxStyles getCheckboxStyles() {
        // Returns the CheckboxStyles collection, not the single CheckboxStyle slots held further
        // down.
        return mCheckboxStyles;
    }

    @Override
    public OneToOneRelationship<? extends CheckboxStyles> getCheckboxStylesRelationship() {
        // Wraps the collection's definition. The single checkbox slots use their own, separate
        // definitions.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getCheckboxStylesRelationshipDefinition());
    }

    /**
     * Collection slot for checkbox styles, filled by createCheckboxStyles.
     */
    protected CheckboxStyles mCheckboxStyles;

    @Override
    public PushToggleButtonStyles getPushToggleButtonStyles() {
        // Direct read of the push toggle button styles.
        return mPushToggleButtonStyles;
    }

    @Override
    public OneToOneRelationship<? extends PushToggleButtonStyles> getPushToggleButtonStylesRelationship() {
        // New relationship per call over the push toggle button styles definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getPushToggleButtonStylesRelationshipDefinition());
    }

    /**
     * Filled by createPushToggleButtonStyles. It is a separate slot and type from the modulatable
     * variant below.
     */
    protected PushToggleButtonStyles mPushToggleButtonStyles;

    @Override
    public ModulatablePushToggleButtonStyles getModulatablePushToggleButtonStyles() {
        // Returns the modulatable variant, which has its own type and factory.
        return mModulatablePushToggleButtonStyles;
    }

    @Override
    public OneToOneRelationship<? extends ModulatablePushToggleButtonStyles> getModulatablePushToggleButtonStylesRelationship() {
        // Wraps the modulatable push toggle definition, which is distinct from the plain push
        // toggle one.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getModulatablePushToggleButtonStylesRelationshipDefinition());
    }

    /**
     * Filled by createModulatablePushToggleButtonStyles, both in createChildren and when afterRead
     * finds it null.
     */
    protected ModulatablePushToggleButtonStyles mModulatablePushToggleButtonStyles;

    @Override
    public ProgressBarStyles getProgressBarStyles() {
        // Direct read of the progress bar styles.
        return mProgressBarStyles;
    }

    @Override
    public OneToOneRelationship<? extends ProgressBarStyles> getProgressBarStylesRelationship() {
        // Relationship over the progress bar styles definition, with the thread check active only
        // when assertions are enabled.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getProgressBarStylesRelationshipDefinition());
    }

    /**
     * Holds the ProgressBarStyles from its factory.
     */
    protected ProgressBarStyles mProgressBarStyles;

    @Override
    public PopupChooserStyles getPopupChooserStyles() {
        // Returns the popup chooser styles as stored.
        return mPopupChooserStyles;
    }

    @Override
    public OneToOneRelationship<? extends PopupChooserStyles> getPopupChooserStylesRelationship() {
        // Builds the popup chooser relationship from this theme and its definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getPopupChooserStylesRelationshipDefinition());
    }

    /**
     * Filled by createPopupChooserStyles. The inline chooser slot below is separate.
     */
    protected PopupChooserStyles mPopupChooserStyles;

    @Override
    public InlineChooserStyles getInlineChooserStyles() {
        // Returns the inline chooser styles as stored.
        return mInlineChooserStyles;
    }

    @Override
    public OneToOneRelationship<? extends InlineChooserStyles> getInlineChooserStylesRelationship() {
        // Wraps the inline chooser definition in a new relationship object.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getInlineChooserStylesRelationshipDefinition());
    }

    /**
     * Filled by createInlineChooserStyles.
     */
    protected InlineChooserStyles mInlineChooserStyles;

    @Override
    public TreeStyles getTreeStyles() {
        // Direct read of the tree styles.
        return mTreeStyles;
    }

    @Override
    public OneToOneRelationship<? extends TreeStyles> getTreeStylesRelationship() {
        // Relationship over the tree styles definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getTreeStylesRelationshipDefinition());
    }

    /**
     * Filled by createTreeStyles, which runs after all the chooser slots above are assigned.
     */
    protected TreeStyles mTreeStyles;

    @Override
    public AccordionStyles getAccordionStyles() {
        // Returns the accordion styles as stored.
        return mAccordionStyles;
    }

    @Override
    public OneToOneRelationship<? extends AccordionStyles> getAccordionStylesRelationship() {
        // New relationship over the accordion styles definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getAccordionStylesRelationshipDefinition());
    }

    /**
     * Filled by createAccordionStyles, the last collection-type slot before the panel styles.
     */
    protected AccordionStyles mAccordionStyles;

    @Override
    public ColorStyle getTransparentColor() {
        // Returns mTransparentColor as stored. createChildren and afterRead never assign this
        // field, so it holds whatever a subclass or same-package code has stored, and null by
        // default.
        return mTransparentColor;
    }

    @Override
    public OneToOneRelationship<? extends ColorStyle> getTransparentColorRelationship() {
        // The definition for the transparent color exists and is wrapped here like the others,
        // although this class never calls setParentRelationship for it.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getTransparentColorRelationshipDefinition());
    }

    /**
     * Has no factory in this class and is skipped by both createChildren and afterRead.
     */
    protected ColorStyle mTransparentColor;

    @Override
    public PanelStyle getWindowStyle() {
        // Returns the window PanelStyle, one of five slots of that type.
        return mWindowStyle;
    }

    @Override
    public OneToOneRelationship<? extends PanelStyle> getWindowStyleRelationship() {
        // Each PanelStyle slot has its own definition. This getter uses the window one.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getWindowStyleRelationshipDefinition());
    }

    /**
     * Filled by createWindowStyle.
     */
    protected PanelStyle mWindowStyle;

    @Override
    public PanelStyle getFramedWindowStyle() {
        // Returns the framed window PanelStyle, which is distinct from the plain window slot.
        return mFramedWindowStyle;
    }

    @Override
    public OneToOneRelationship<? extends PanelStyle> getFramedWindowStyleRelationship() {
        // Relationship over the framed window definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getFramedWindowStyleRelationshipDefinition());
    }

    /**
     * Filled by createFramedWindowStyle.
     */
    protected PanelStyle mFramedWindowStyle;

    @Override
    public TooltipStyle getTooltipStyle() {
        // Direct read of the tooltip style.
        return mTooltipStyle;
    }

    @Override
    public OneToOneRelationship<? extends TooltipStyle> getTooltipStyleRelationship() {
        // Wraps the tooltip style definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getTooltipStyleRelationshipDefinition());
    }

    /**
     * Filled by createTooltipStyle.
     */
    protected TooltipStyle mTooltipStyle;

    @Override
    public StatusBarStyle getStatusBarStyle() {
        // Direct read of the status bar style.
        return mStatusBarStyle;
    }

    @Override
    public OneToOneRelationship<? extends StatusBarStyle> getStatusBarStyleRelationship() {
        // Relationship over the status bar style definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getStatusBarStyleRelationshipDefinition());
    }

    /**
     * Filled by createStatusBarStyle.
     */
    protected StatusBarStyle mStatusBarStyle;

    @Override
    public PanelStyle getMainPanelStyle() {
        // Returns the main panel PanelStyle.
        return mMainPanelStyle;
    }

    @Override
    public OneToOneRelationship<? extends PanelStyle> getMainPanelStyleRelationship() {
        // Wraps the main panel definition, not the window or darker panel ones.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getMainPanelStyleRelationshipDefinition());
    }

    /**
     * Filled by createMainPanelStyle.
     */
    protected PanelStyle mMainPanelStyle;

    @Override
    public PanelStyle getDarkerPanelStyle() {
        // Returns the darker panel PanelStyle.
        return mDarkerPanelStyle;
    }

    @Override
    public OneToOneRelationship<? extends PanelStyle> getDarkerPanelStyleRelationship() {
        // Relationship over the darker panel definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getDarkerPanelStyleRelationshipDefinition());
    }

    /**
     * Filled by createDarkerPanelStyle.
     */
    protected PanelStyle mDarkerPanelStyle;

    @Override
    public PanelStyle getStrokelessPanelStyle() {
        // Returns the strokeless panel PanelStyle, the last of the PanelStyle slots.
        return mStrokelessPanelStyle;
    }

    @Override
    public OneToOneRelationship<? extends PanelStyle> getStrokelessPanelStyleRelationship() {
        // Wraps the strokeless panel definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getStrokelessPanelStyleRelationshipDefinition());
    }

    /**
     * Filled by createStrokelessPanelStyle.
     */
    protected PanelStyle mStrokelessPanelStyle;

    @Override
    public MenuStyle getMenuStyle() {
        // Returns the general menu style, one of three MenuStyle slots.
        return mMenuStyle;
    }

    @Override
    public OneToOneRelationship<? extends MenuStyle> getMenuStyleRelationship() {
        // Relationship over the menu style definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getMenuStyleRelationshipDefinition());
    }

    /**
     * Filled by createMenuStyle.
     */
    protected MenuStyle mMenuStyle;

    @Override
    public MenuStyle getMenuPanelStyle() {
        // Returns the menu panel slot, which is typed MenuStyle rather than PanelStyle.
        return mMenuPanelStyle;
    }

    @Override
    public OneToOneRelationship<? extends MenuStyle> getMenuPanelStyleRelationship() {
        // Wraps the menu panel definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getMenuPanelStyleRelationshipDefinition());
    }

    /**
     * Filled by createMenuPanelStyle.
     */
    protected MenuStyle mMenuPanelStyle;

    @Override
    public MenuStyle getMainMenuBarStyle() {
        // Returns the main menu bar MenuStyle.
        return mMainMenuBarStyle;
    }

    @Override
    public OneToOneRelationship<? extends MenuStyle> getMainMenuBarStyleRelationship() {
        // Relationship over the main menu bar definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getMainMenuBarStyleRelationshipDefinition());
    }

    /**
     * Filled by createMainMenuBarStyle.
     */
    protected MenuStyle mMainMenuBarStyle;

    @Override
    public ButtonStyle getSwitchButtonStyle() {
        // Returns the switch button slot, typed as the general ButtonStyle.
        return mSwitchButtonStyle;
    }

    @Override
    public OneToOneRelationship<? extends ButtonStyle> getSwitchButtonStyleRelationship() {
        // Wraps the switch button definition. The color button shares the ButtonStyle type but not
        // this definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getSwitchButtonStyleRelationshipDefinition());
    }

    /**
     * Filled by createSwitchButtonStyle.
     */
    protected ButtonStyle mSwitchButtonStyle;

    @Override
    public CheckboxStyle getCheckboxStyle() {
        // Returns the single checkbox style, not the CheckboxStyles collection above.
        return mCheckboxStyle;
    }

    @Override
    public OneToOneRelationship<? extends CheckboxStyle> getCheckboxStyleRelationship() {
        // Relationship over the single checkbox style definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getCheckboxStyleRelationshipDefinition());
    }

    /**
     * Filled by createCheckboxStyle.
     */
    protected CheckboxStyle mCheckboxStyle;

    @Override
    public CheckboxStyle getCheckboxInBrightContextStyle() {
        // Returns the bright-context checkbox style, a second CheckboxStyle slot.
        return mCheckboxInBrightContextStyle;
    }

    @Override
    public OneToOneRelationship<? extends CheckboxStyle> getCheckboxInBrightContextStyleRelationship() {
        // Wraps the bright-context checkbox definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getCheckboxInBrightContextStyleRelationshipDefinition());
    }

    /**
     * Filled by createCheckboxInBrightContextStyle.
     */
    protected CheckboxStyle mCheckboxInBrightContextStyle;

    @Override
    public FoldButtonStyle getFoldButtonStyle() {
        // Direct read of the fold button style.
        return mFoldButtonStyle;
    }

    @Override
    public OneToOneRelationship<? extends FoldButtonStyle> getFoldButtonStyleRelationship() {
        // Relationship over the fold button definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getFoldButtonStyleRelationshipDefinition());
    }

    /**
     * Filled by createFoldButtonStyle.
     */
    protected FoldButtonStyle mFoldButtonStyle;

    @Override
    public RadioButtonStyle getRadioButtonStyle() {
        // Direct read of the radio button style.
        return mRadioButtonStyle;
    }

    @Override
    public OneToOneRelationship<? extends RadioButtonStyle> getRadioButtonStyleRelationship() {
        // Wraps the radio button definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getRadioButtonStyleRelationshipDefinition());
    }

    /**
     * Filled by createRadioButtonStyle.
     */
    protected RadioButtonStyle mRadioButtonStyle;

    @Override
    public PushToggleIndicatorButtonStyle getPushToggleIndicatorButtonStyle() {
        // Returns the push toggle indicator button style.
        return mPushToggleIndicatorButtonStyle;
    }

    @Override
    public OneToOneRelationship<? extends PushToggleIndicatorButtonStyle> getPushToggleIndicatorButtonStyleRelationship() {
        // Relationship over the push toggle indicator definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getPushToggleIndicatorButtonStyleRelationshipDefinition());
    }

    /**
     * Filled by createPushToggleIndicatorButtonStyle.
     */
    protected PushToggleIndicatorButtonStyle mPushToggleIndicatorButtonStyle;

    @Override
    public IconToggleButtonStyle getIconToggleButtonStyle() {
        // Returns the icon toggle button style.
        return mIconToggleButtonStyle;
    }

    @Override
    public OneToOneRelationship<? extends IconToggleButtonStyle> getIconToggleButtonStyleRelationship() {
        // Wraps the icon toggle button definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getIconToggleButtonStyleRelationshipDefinition());
    }

    /**
     * Filled by createIconToggleButtonStyle.
     */
    protected IconToggleButtonStyle mIconToggleButtonStyle;

    @Override
    public ButtonGroupChooserStyles getButtonGroupChooserStyles() {
        // Returns the button group chooser styles collection.
        return mButtonGroupChooserStyles;
    }

    @Override
    public OneToOneRelationship<? extends ButtonGroupChooserStyles> getButtonGroupChooserStylesRelationship() {
        // Relationship over the button group chooser definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getButtonGroupChooserStylesRelationshipDefinition());
    }

    /**
     * Filled by createButtonGroupChooserStyles.
     */
    protected ButtonGroupChooserStyles mButtonGroupChooserStyles;

    @Override
    public ButtonStyle getColorButtonStyle() {
        // Returns the color button slot, the second ButtonStyle-typed slot.
        return mColorButtonStyle;
    }

    @Override
    public OneToOneRelationship<? extends ButtonStyle> getColorButtonStyleRelationship() {
        // Wraps the color button definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getColorButtonStyleRelationshipDefinition());
    }

    /**
     * Filled by createColorButtonStyle.
     */
    protected ButtonStyle mColorButtonStyle;

    @Override
    public ToolbarStyle getToolbarStyle() {
        // Direct read of the toolbar style.
        return mToolbarStyle;
    }

    @Override
    public OneToOneRelationship<? extends ToolbarStyle> getToolbarStyleRelationship() {
        // Relationship over the toolbar definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getToolbarStyleRelationshipDefinition());
    }

    /**
     * Filled by createToolbarStyle.
     */
    protected ToolbarStyle mToolbarStyle;

    @Override
    public ScrollbarStyle getClassicScrollbarStyle() {
        // Returns the classic scrollbar style, one of three ScrollbarStyle slots.
        return mClassicScrollbarStyle;
    }

    @Override
    public OneToOneRelationship<? extends ScrollbarStyle> getClassicScrollbarStyleRelationship() {
        // Wraps the classic scrollbar definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getClassicScrollbarStyleRelationshipDefinition());
    }

    /**
     * Filled by createClassicScrollbarStyle.
     */
    protected ScrollbarStyle mClassicScrollbarStyle;

    @Override
    public ScrollbarStyle getModernScrollbarStyle() {
        // Returns the modern scrollbar style.
        return mModernScrollbarStyle;
    }

    @Override
    public OneToOneRelationship<? extends ScrollbarStyle> getModernScrollbarStyleRelationship() {
        // Relationship over the modern scrollbar definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getModernScrollbarStyleRelationshipDefinition());
    }

    /**
     * Filled by createModernScrollbarStyle.
     */
    protected ScrollbarStyle mModernScrollbarStyle;

    @Override
    public ScrollbarStyle getModernDarkScrollbarStyle() {
        // Returns the modern dark scrollbar style.
        return mModernDarkScrollbarStyle;
    }

    @Override
    public OneToOneRelationship<? extends ScrollbarStyle> getModernDarkScrollbarStyleRelationship() {
        // Wraps the modern dark scrollbar definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getModernDarkScrollbarStyleRelationshipDefinition());
    }

    /**
     * Filled by createModernDarkScrollbarStyle.
     */
    protected ScrollbarStyle mModernDarkScrollbarStyle;

    @Override
    public SliderStyle getSliderStyle() {
        // Direct read of the slider style.
        return mSliderStyle;
    }

    @Override
    public OneToOneRelationship<? extends SliderStyle> getSliderStyleRelationship() {
        // Relationship over the slider definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getSliderStyleRelationshipDefinition());
    }

    /**
     * Filled by createSliderStyle.
     */
    protected SliderStyle mSliderStyle;

    @Override
    public KnobStyles getKnobStyles() {
        // Returns the knob styles collection. Knob sizes are held in a separate slot.
        return mKnobStyles;
    }

    @Override
    public OneToOneRelationship<? extends KnobStyles> getKnobStylesRelationship() {
        // Wraps the knob styles definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getKnobStylesRelationshipDefinition());
    }

    /**
     * Filled by createKnobStyles.
     */
    protected KnobStyles mKnobStyles;

    @Override
    public KnobSizeStyles getKnobSizeStyles() {
        // Returns the knob size styles collection.
        return mKnobSizeStyles;
    }

    @Override
    public OneToOneRelationship<? extends KnobSizeStyles> getKnobSizeStylesRelationship() {
        // Relationship over the knob size styles definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getKnobSizeStylesRelationshipDefinition());
    }

    /**
     * Filled by createKnobSizeStyles.
     */
    protected KnobSizeStyles mKnobSizeStyles;

    @Override
    public TextFieldStyles getTextFieldStyles() {
        // Returns the text field styles collection.
        return mTextFieldStyles;
    }

    @Override
    public OneToOneRelationship<? extends TextFieldStyles> getTextFieldStylesRelationship() {
        // Wraps the text field styles definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getTextFieldStylesRelationshipDefinition());
    }

    /**
     * Filled by createTextFieldStyles.
     */
    protected TextFieldStyles mTextFieldStyles;

    @Override
    public TagEntryStyles getTagEntryStyles() {
        // Returns the tag entry styles collection.
        return mTagEntryStyles;
    }

    @Override
    public OneToOneRelationship<? extends TagEntryStyles> getTagEntryStylesRelationship() {
        // Relationship over the tag entry definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getTagEntryStylesRelationshipDefinition());
    }

    /**
     * Filled by createTagEntryStyles.
     */
    protected TagEntryStyles mTagEntryStyles;

    @Override
    public TextEditorStyles getTextEditorStyles() {
        // Returns the text editor styles collection.
        return mTextEditorStyles;
    }

    @Override
    public OneToOneRelationship<? extends TextEditorStyles> getTextEditorStylesRelationship() {
        // Wraps the text editor styles definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getTextEditorStylesRelationshipDefinition());
    }

    /**
     * Filled by createTextEditorStyles.
     */
    protected TextEditorStyles mTextEditorStyles;

    @Override
    public TextInputStyle getConsoleInputStyle() {
        // Returns the console input slot, typed as a single TextInputStyle.
        return mConsoleInputStyle;
    }

    @Override
    public OneToOneRelationship<? extends TextInputStyle> getConsoleInputStyleRelationship() {
        // Relationship over the console input definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getConsoleInputStyleRelationshipDefinition());
    }

    /**
     * Filled by createConsoleInputStyle.
     */
    protected TextInputStyle mConsoleInputStyle;

    @Override
    public NumberFieldStyles getNumberFieldStyles() {
        // Returns the number field styles collection.
        return mNumberFieldStyles;
    }

    @Override
    public OneToOneRelationship<? extends NumberFieldStyles> getNumberFieldStylesRelationship() {
        // Wraps the number field styles definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getNumberFieldStylesRelationshipDefinition());
    }

    /**
     * Filled by createNumberFieldStyles.
     */
    protected NumberFieldStyles mNumberFieldStyles;

    @Override
    public LedStyle getLedStyle() {
        // Direct read of the LED style.
        return mLedStyle;
    }

    @Override
    public OneToOneRelationship<? extends LedStyle> getLedStyleRelationship() {
        // Relationship over the LED style definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getLedStyleRelationshipDefinition());
    }

    /**
     * Filled by createLedStyle.
     */
    protected LedStyle mLedStyle;

    @Override
    public TabSelectorStyle getTabSelectorStyle() {
        // Returns the default tab selector style, the first of five TabSelectorStyle slots.
        return mTabSelectorStyle;
    }

    @Override
    public OneToOneRelationship<? extends TabSelectorStyle> getTabSelectorStyleRelationship() {
        // Wraps the tab selector definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getTabSelectorStyleRelationshipDefinition());
    }

    /**
     * Filled by createTabSelectorStyle.
     */
    protected TabSelectorStyle mTabSelectorStyle;

    @Override
    public TabSelectorStyle getWithinPanelTabSelectorStyle() {
        // Returns the within-panel tab selector variant.
        return mWithinPanelTabSelectorStyle;
    }

    @Override
    public OneToOneRelationship<? extends TabSelectorStyle> getWithinPanelTabSelectorStyleRelationship() {
        // Relationship over the within-panel tab selector definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getWithinPanelTabSelectorStyleRelationshipDefinition());
    }

    /**
     * Filled by createWithinPanelTabSelectorStyle.
     */
    protected TabSelectorStyle mWithinPanelTabSelectorStyle;

    @Override
    public TabSelectorStyle getUnderlineTabSelectorStyle() {
        // Returns the underline tab selector variant.
        return mUnderlineTabSelectorStyle;
    }

    @Override
    public OneToOneRelationship<? extends TabSelectorStyle> getUnderlineTabSelectorStyleRelationship() {
        // Wraps the underline tab selector definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getUnderlineTabSelectorStyleRelationshipDefinition());
    }

    /**
     * Filled by createUnderlineTabSelectorStyle.
     */
    protected TabSelectorStyle mUnderlineTabSelectorStyle;

    @Override
    public TabSelectorStyle getPreferencesTabSelectorStyle() {
        // Returns the preferences tab selector variant.
        return mPreferencesTabSelectorStyle;
    }

    @Override
    public OneToOneRelationship<? extends TabSelectorStyle> getPreferencesTabSelectorStyleRelationship() {
        // Relationship over the preferences tab selector definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getPreferencesTabSelectorStyleRelationshipDefinition());
    }

    /**
     * Filled by createPreferencesTabSelectorStyle.
     */
    protected TabSelectorStyle mPreferencesTabSelectorStyle;

    @Override
    public TabSelectorStyle getPopupInsertTabSelectorStyle() {
        // Returns the popup insert tab selector variant, the last TabSelectorStyle slot.
        return mPopupInsertTabSelectorStyle;
    }

    @Override
    public OneToOneRelationship<? extends TabSelectorStyle> getPopupInsertTabSelectorStyleRelationship() {
        // Wraps the popup insert tab selector definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getPopupInsertTabSelectorStyleRelationshipDefinition());
    }

    /**
     * Filled by createPopupInsertTabSelectorStyle.
     */
    protected TabSelectorStyle mPopupInsertTabSelectorStyle;

    @Override
    public MeterStyle getMeterStyle() {
        // Direct read of the meter style.
        return mMeterStyle;
    }

    @Override
    public OneToOneRelationship<? extends MeterStyle> getMeterStyleRelationship() {
        // Relationship over the meter style definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getMeterStyleRelationshipDefinition());
    }

    /**
     * Filled by createMeterStyle.
     */
    protected MeterStyle mMeterStyle;

    @Override
    public ActivityIndicatorStyle getActivityIndicatorStyle() {
        // Returns the normal activity indicator style.
        return mActivityIndicatorStyle;
    }

    @Override
    public OneToOneRelationship<? extends ActivityIndicatorStyle> getActivityIndicatorStyleRelationship() {
        // Wraps the activity indicator definition. The big variant has its own.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getActivityIndicatorStyleRelationshipDefinition());
    }

    /**
     * Filled by createActivityIndicatorStyle.
     */
    protected ActivityIndicatorStyle mActivityIndicatorStyle;

    @Override
    public ActivityIndicatorStyle getBigActivityIndicatorStyle() {
        // Returns the big activity indicator, which has the same type as the normal one but is
        // held in a separate slot.
        return mBigActivityIndicatorStyle;
    }

    @Override
    public OneToOneRelationship<? extends ActivityIndicatorStyle> getBigActivityIndicatorStyleRelationship() {
        // Relationship over the big activity indicator definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getBigActivityIndicatorStyleRelationshipDefinition());
    }

    /**
     * Filled by createBigActivityIndicatorStyle.
     */
    protected ActivityIndicatorStyle mBigActivityIndicatorStyle;

    @Override
    public BackgroundTasksIndicatorStyle getBackgroundTasksIndicatorStyle() {
        // Returns the background tasks indicator style.
        return mBackgroundTasksIndicatorStyle;
    }

    @Override
    public OneToOneRelationship<? extends BackgroundTasksIndicatorStyle> getBackgroundTasksIndicatorStyleRelationship() {
        // Wraps the background tasks indicator definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getBackgroundTasksIndicatorStyleRelationshipDefinition());
    }

    /**
     * Filled by createBackgroundTasksIndicatorStyle.
     */
    protected BackgroundTasksIndicatorStyle mBackgroundTasksIndicatorStyle;

    @Override
    public BackgroundTaskListStyle getBackgroundTaskListStyle() {
        // Returns the background task list style.
        return mBackgroundTaskListStyle;
    }

    @Override
    public OneToOneRelationship<? extends BackgroundTaskListStyle> getBackgroundTaskListStyleRelationship() {
        // Relationship over the background task list definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getBackgroundTaskListStyleRelationshipDefinition());
    }

    /**
     * Filled by createBackgroundTaskListStyle.
     */
    protected BackgroundTaskListStyle mBackgroundTaskListStyle;

    @Override
    public BackgroundTaskStyle getBackgroundTaskStyle() {
        // Returns the style for a single background task.
        return mBackgroundTaskStyle;
    }

    @Override
    public OneToOneRelationship<? extends BackgroundTaskStyle> getBackgroundTaskStyleRelationship() {
        // Wraps the background task definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getBackgroundTaskStyleRelationshipDefinition());
    }

    /**
     * Filled by createBackgroundTaskStyle.
     */
    protected BackgroundTaskStyle mBackgroundTaskStyle;

    @Override
    public PopupColorChooserButtonStyle getPopupColorChooserStyle() {
        // Returns the slot typed PopupColorChooserButtonStyle under the getter name
        // getPopupColorChooserStyle.
        return mPopupColorChooserStyle;
    }

    @Override
    public OneToOneRelationship<? extends PopupColorChooserButtonStyle> getPopupColorChooserStyleRelationship() {
        // Relationship over the popup color chooser definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getPopupColorChooserStyleRelationshipDefinition());
    }

    /**
     * Filled by createPopupColorChooserStyle.
     */
    protected PopupColorChooserButtonStyle mPopupColorChooserStyle;

    @Override
    public ShortcutMappingsEditorStyle getShortcutMappingsEditorStyle() {
        // Direct read of the shortcut mappings editor style.
        return mShortcutMappingsEditorStyle;
    }

    @Override
    public OneToOneRelationship<? extends ShortcutMappingsEditorStyle> getShortcutMappingsEditorStyleRelationship() {
        // Wraps the shortcut mappings editor definition.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getShortcutMappingsEditorStyleRelationshipDefinition());
    }

    /**
     * Filled by createShortcutMappingsEditorStyle.
     */
    protected ShortcutMappingsEditorStyle mShortcutMappingsEditorStyle;

    @Override
    public DialogStyles getDialogStyles() {
        // Returns the dialog styles collection, the last slot created and linked.
        return mDialogStyles;
    }

    @Override
    public OneToOneRelationship<? extends DialogStyles> getDialogStylesRelationship() {
        // Relationship over the dialog styles definition. As with every relationship getter, a new
        // wrapper is built on each call.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<>(this,
            getDefinition().getDialogStylesRelationshipDefinition());
    }

    /**
     * Filled by createDialogStyles, last in both createChildren and afterRead.
     */
    protected DialogStyles mDialogStyles;

}
