/*
 * Describes a whole widget theme as a model object that gathers the style objects for many kinds
 * of widget. Each slot is a pair of methods: a getter that returns the style, and an accessor that
 * returns the OneToOneRelationship holding it. Some slots are aggregates whose type names end in
 * Styles, such as ITreeStyles, which leads on to its list of tree styles and a default. The others
 * are single style objects, such as IPanelStyle. Unlike the tree style interfaces, this one
 * declares no setters or listeners, so through this type a theme's slots can only be read.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Its direct supertype is IModelObject, whereas the tree style interfaces extend IStyle.
 */
public interface IWidgetThemeBase extends com.drarovan.ramona.core.IModelObject {
    /**
     * Narrows getDefinition to an IWidgetTheme definition through a covariant return type, in the
     * same way as the tree interfaces.
     */
    @Override
    ObjectClassDefinition<? extends com.drarovan.widget.theme.iface.IWidgetTheme> getDefinition();

    /**
     * The colour slot returns the IColorStyles collection, while getTransparentColor further down
     * returns a single IColorStyle.
     */
    public IColorStyles getColorStyles();

    /**
     * Relationship accessors use ? extends bounds, so a relationship over any subtype of the
     * slot's type satisfies each signature.
     */
    public OneToOneRelationship<? extends IColorStyles> getColorStylesRelationship();

    public IFontTheme getFontTheme();

    public OneToOneRelationship<? extends IFontTheme> getFontThemeRelationship();

    public IBorderTheme getBorderTheme();

    public OneToOneRelationship<? extends IBorderTheme> getBorderThemeRelationship();

    /**
     * The widget-specific collections start here. Each getter is paired by name with a
     * Relationship accessor over the same type, and the two differ only in returning the value or
     * its holder.
     */
    public IPushButtonStyles getPushButtonStyles();

    public OneToOneRelationship<? extends IPushButtonStyles> getPushButtonStylesRelationship();

    public ICheckboxStyles getCheckboxStyles();

    public OneToOneRelationship<? extends ICheckboxStyles> getCheckboxStylesRelationship();

    public IPushToggleButtonStyles getPushToggleButtonStyles();

    public OneToOneRelationship<? extends IPushToggleButtonStyles> getPushToggleButtonStylesRelationship();

    public IModulatablePushToggleButtonStyles getModulatablePushToggleButtonStyles();

    public OneToOneRelationship<? extends IModulatablePushToggleButtonStyles> getModulatablePushToggleButtonStylesRelationship();

    public IProgressBarStyles getProgressBarStyles();

    public OneToOneRelationship<? extends IProgressBarStyles> getProgressBarStylesRelationship();

    public IPopupChooserStyles getPopupChooserStyles();

    public OneToOneRelationship<? extends IPopupChooserStyles> getPopupChooserStylesRelationship();

    public IInlineChooserStyles getInlineChooserStyles();

    public OneToOneRelationship<? extends IInlineChooserStyles> getInlineChooserStylesRelationship();

    /**
     * The tree slot returns ITreeStyles. Its list and default style lead to ITreeStyle objects,
     * and through them to an IColorStyle reference for each tree colour.
     */
    public ITreeStyles getTreeStyles();

    public OneToOneRelationship<? extends ITreeStyles> getTreeStylesRelationship();

    public IAccordionStyles getAccordionStyles();

    public OneToOneRelationship<? extends IAccordionStyles> getAccordionStylesRelationship();

    /**
     * Single-style slots start here. Several of them share a type, so one interface describes more
     * than one role.
     */
    public com.drarovan.widget.theme.iface.IColorStyle getTransparentColor();

    public OneToOneRelationship<? extends IColorStyle> getTransparentColorRelationship();

    /**
     * IPanelStyle is the type of five slots: window, framed window, main panel, darker panel and
     * strokeless panel. Code written against IPanelStyle accepts the result of any of them.
     */
    public com.drarovan.widget.theme.iface.IPanelStyle getWindowStyle();

    public OneToOneRelationship<? extends IPanelStyle> getWindowStyleRelationship();

    public com.drarovan.widget.theme.iface.IPanelStyle getFramedWindowStyle();

    public OneToOneRelationship<? extends IPanelStyle> getFramedWindowStyleRelationship();

    public com.drarovan.widget.theme.iface.ITooltipStyle getTooltipStyle();

    public OneToOneRelationship<? extends ITooltipStyle> getTooltipStyleRelationship();

    public com.drarovan.widget.theme.iface.IStatusBarStyle getStatusBarStyle();

    public OneToOneRelationship<? extends IStatusBarStyle> getStatusBarStyleRelationship();

    public com.drarovan.widget.theme.iface.IPanelStyle getMainPanelStyle();

    public OneToOneRelationship<? extends IPanelStyle> getMainPanelStyleRelationship();

    public com.drarovan.widget.theme.iface.IPanelStyle getDarkerPanelStyle();

    public OneToOneRelationship<? extends IPanelStyle> getDarkerPanelStyleRelationship();

    public com.drarovan.widget.theme.iface.IPanelStyle getStrokelessPanelStyle();

    public OneToOneRelationship<? extends IPanelStyle> getStrokelessPanelStyleRelationship();

    /**
     * Three slots share IMenuStyle: menu, menu panel and main menu bar.
     */
    public com.drarovan.widget.theme.iface.IMenuStyle getMenuStyle();

    public OneToOneRelationship<? extends IMenuStyle> getMenuStyleRelationship();

    public com.drarovan.widget.theme.iface.IMenuStyle getMenuPanelStyle();

    public OneToOneRelationship<? extends IMenuStyle> getMenuPanelStyleRelationship();

    public com.drarovan.widget.theme.iface.IMenuStyle getMainMenuBarStyle();

    public OneToOneRelationship<? extends IMenuStyle> getMainMenuBarStyleRelationship();

    /**
     * IButtonStyle is the type of both this slot and getColorButtonStyle further down.
     */
    public com.drarovan.widget.theme.iface.IButtonStyle getSwitchButtonStyle();

    public OneToOneRelationship<? extends IButtonStyle> getSwitchButtonStyleRelationship();

    /**
     * ICheckboxStyle differs from the ICheckboxStyles collection returned by getCheckboxStyles.
     * This slot and the bright-context one below each return a single style.
     */
    public com.drarovan.widget.theme.iface.ICheckboxStyle getCheckboxStyle();

    public OneToOneRelationship<? extends ICheckboxStyle> getCheckboxStyleRelationship();

    public com.drarovan.widget.theme.iface.ICheckboxStyle getCheckboxInBrightContextStyle();

    public OneToOneRelationship<? extends ICheckboxStyle> getCheckboxInBrightContextStyleRelationship();

    public com.drarovan.widget.theme.iface.IFoldButtonStyle getFoldButtonStyle();

    public OneToOneRelationship<? extends IFoldButtonStyle> getFoldButtonStyleRelationship();

    public com.drarovan.widget.theme.iface.IRadioButtonStyle getRadioButtonStyle();

    public OneToOneRelationship<? extends IRadioButtonStyle> getRadioButtonStyleRelationship();

    public com.drarovan.widget.theme.iface.IPushToggleIndicatorButtonStyle getPushToggleIndicatorButtonStyle();

    public OneToOneRelationship<? extends IPushToggleIndicatorButtonStyle> getPushToggleIndicatorButtonStyleRelationship();

    public com.drarovan.widget.theme.iface.IIconToggleButtonStyle getIconToggleButtonStyle();

    public OneToOneRelationship<? extends IIconToggleButtonStyle> getIconToggleButtonStyleRelationship();

    public com.drarovan.widget.theme.iface.IButtonGroupChooserStyles getButtonGroupChooserStyles();

    public OneToOneRelationship<? extends IButtonGroupChooserStyles> getButtonGroupChooserStylesRelationship();

    public com.drarovan.widget.theme.iface.IButtonStyle getColorButtonStyle();

    public OneToOneRelationship<? extends IButtonStyle> getColorButtonStyleRelationship();

    public com.drarovan.widget.theme.iface.IToolbarStyle getToolbarStyle();

    public OneToOneRelationship<? extends IToolbarStyle> getToolbarStyleRelationship();

    /**
     * The classic, modern and modern dark slots all return IScrollbarStyle, so choosing among them
     * means calling a different getter, not handling a different type.
     */
    public com.drarovan.widget.theme.iface.IScrollbarStyle getClassicScrollbarStyle();

    public OneToOneRelationship<? extends IScrollbarStyle> getClassicScrollbarStyleRelationship();

    public com.drarovan.widget.theme.iface.IScrollbarStyle getModernScrollbarStyle();

    public OneToOneRelationship<? extends IScrollbarStyle> getModernScrollbarStyleRelationship();

    public com.drarovan.widget.theme.iface.IScrollbarStyle getModernDarkScrollbarStyle();

    public OneToOneRelationship<? extends IScrollbarStyle> getModernDarkScrollbarStyleRelationship();

    public com.drarovan.widget.theme.iface.ISliderStyle getSliderStyle();

    public OneToOneRelationship<? extends ISliderStyle> getSliderStyleRelationship();

    /**
     * Knob styles and knob size styles are separate slots with different types.
     */
    public IKnobStyles getKnobStyles();

    public OneToOneRelationship<? extends IKnobStyles> getKnobStylesRelationship();

    public com.drarovan.widget.theme.iface.IKnobSizeStyles getKnobSizeStyles();

    public OneToOneRelationship<? extends IKnobSizeStyles> getKnobSizeStylesRelationship();

    public ITextFieldStyles getTextFieldStyles();

    public OneToOneRelationship<? extends ITextFieldStyles> getTextFieldStylesRelationship();

    public ITagEntryStyles getTagEntryStyles();

    public OneToOneRelationship<? extends ITagEntryStyles> getTagEntryStylesRelationship();

    public ITextEditorStyles getTextEditorStyles();

    public OneToOneRelationship<? extends ITextEditorStyles> getTextEditorStylesRelationship();

    public com.drarovan.widget.theme.iface.ITextInputStyle getConsoleInputStyle();

    public OneToOneRelationship<? extends ITextInputStyle> getConsoleInputStyleRelationship();

    public INumberFieldStyles getNumberFieldStyles();

    public OneToOneRelationship<? extends INumberFieldStyles> getNumberFieldStylesRelationship();

    public ILedStyle getLedStyle();

    public OneToOneRelationship<? extends ILedStyle> getLedStyleRelationship();

    /**
     * Five slots return ITabSelectorStyle: this one and the within-panel, underline, preferences
     * and popup-insert variants below.
     */
    public ITabSelectorStyle getTabSelectorStyle();

    public OneToOneRelationship<? extends ITabSelectorStyle> getTabSelectorStyleRelationship();

    public com.drarovan.widget.theme.iface.ITabSelectorStyle getWithinPanelTabSelectorStyle();

    public OneToOneRelationship<? extends ITabSelectorStyle> getWithinPanelTabSelectorStyleRelationship();

    public ITabSelectorStyle getUnderlineTabSelectorStyle();

    public OneToOneRelationship<? extends ITabSelectorStyle> getUnderlineTabSelectorStyleRelationship();

    public com.drarovan.widget.theme.iface.ITabSelectorStyle getPreferencesTabSelectorStyle();

    public OneToOneRelationship<? extends ITabSelectorStyle> getPreferencesTabSelectorStyleRelationship();

    public com.drarovan.widget.theme.iface.ITabSelectorStyle getPopupInsertTabSelectorStyle();

    public OneToOneRelationship<? extends ITabSelectorStyle> getPopupInsertTabSelectorStyleRelationship();

    public IMeterStyle getMeterStyle();

    public OneToOneRelationship<? extends IMeterStyle> getMeterStyleRelationship();

    public IActivityIndicatorStyle getActivityIndicatorStyle();

    public OneToOneRelationship<? extends IActivityIndicatorStyle> getActivityIndicatorStyleRelationship();

    /**
     * Shares IActivityIndicatorStyle with getActivityIndicatorStyle above.
     */
    public com.drarovan.widget.theme.iface.IActivityIndicatorStyle getBigActivityIndicatorStyle();

    public OneToOneRelationship<? extends IActivityIndicatorStyle> getBigActivityIndicatorStyleRelationship();

    /**
     * Background tasks use three distinct types: an indicator style here, then a list style and a
     * style for a single task.
     */
    public IBackgroundTasksIndicatorStyle getBackgroundTasksIndicatorStyle();

    public OneToOneRelationship<? extends IBackgroundTasksIndicatorStyle> getBackgroundTasksIndicatorStyleRelationship();

    public IBackgroundTaskListStyle getBackgroundTaskListStyle();

    public OneToOneRelationship<? extends IBackgroundTaskListStyle> getBackgroundTaskListStyleRelationship();

    public com.drarovan.widget.theme.iface.IBackgroundTaskStyle getBackgroundTaskStyle();

    public OneToOneRelationship<? extends IBackgroundTaskStyle> getBackgroundTaskStyleRelationship();

    public com.drarovan.widget.theme.iface.IPopupColorChooserButtonStyle getPopupColorChooserStyle();

    public OneToOneRelationship<? extends IPopupColorChooserButtonStyle> getPopupColorChooserStyleRelationship();

    public IShortcutMappingsEditorStyle getShortcutMappingsEditorStyle();

    public OneToOneRelationship<? extends IShortcutMappingsEditorStyle> getShortcutMappingsEditorStyleRelationship();

    /**
     * The final slot follows the same pair pattern, so code that needs the holder rather than the
     * dialog styles value calls getDialogStylesRelationship.
     */
    public com.drarovan.widget.theme.iface.IDialogStyles getDialogStyles();

    public OneToOneRelationship<? extends IDialogStyles> getDialogStylesRelationship();
}
