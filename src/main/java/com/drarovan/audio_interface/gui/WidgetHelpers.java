/*
 * Static factories that build the recurring rows of a control panel: a title or label in a
 * left-hand cell held at a fixed tab width of 185, followed by the content widget, plus faint
 * separators and selectable entries. Both wrapping helpers size the label cell with getWidthOfTab,
 * so the labels of stacked rows line up in one column. The Describable overloads only build a
 * label and pass it on to the Widget-based versions, so layout changes belong in those. Selector
 * entries tie their text color to a BooleanValue and become push buttons only when a click action
 * is given.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.base.color.Color;
import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.adapt.ChoiceValue;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;
import com.drarovan.widget.base.Automatable;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.NothingButtonContentConfigurer;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.SeparatorLineWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyles;

public class WidgetHelpers {

    private static final ColorStyle HIGHLIGHT_TEXT_STYLE = ColorStyle.create(
            "Highlight Text",
            new Color(1.0, 90.0 / 255, 0));
    /**
     * Width of the left-hand label column; getWidthOfTab wraps it in a fixed length policy.
     */
    private static final int TAB_WIDTH = 185;

    /**
     * Puts the title cell first and the content second, with a gap of 3, in a box whose
     * orientation the caller picks; with HORIZONTAL the title sits left of the content. The passed
     * title widget is changed in place, because its alignment is overwritten with LEFT.
     */
    public static Widget wrapSectionBoxWithTitle(Widget title, Widget contentBox, Orientation orientation) {
        BoxWidget hbox = BoxWidget.create(orientation);
        hbox.setGap(3);

        title.setAlignment(CornerEdgeOrCenter.LEFT);
        // The cell gets the tab width and a medium button height, so the title column keeps one
        // size whatever the content; the cell's TOP_LEFT alignment keeps the title in its corner
        // when the content is taller.
        ExpandableCellWidget expandocell = ExpandableCellWidget.create(title, true, true);
        expandocell.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        expandocell.setWidthResizePolicy(getWidthOfTab());
        expandocell.setAlignment(CornerEdgeOrCenter.TOP_LEFT);

        hbox.addChildWidget(expandocell);
        hbox.addChildWidget(contentBox);
        return hbox;
    }

    /**
     * Builds a bold title from the description and delegates, so this overload lays out exactly
     * like the Widget one.
     */
    public static Widget wrapSectionBoxWithTitle(Describable title, Widget contentBox, Orientation orientation) {
        return wrapSectionBoxWithTitle(createTitle(title), contentBox, orientation);
    }

    /**
     * Default form, with the title to the left of the content.
     */
    public static Widget wrapSectionBoxWithTitle(Describable title, Widget contentBox) {
        return wrapSectionBoxWithTitle(title, contentBox, Orientation.HORIZONTAL);
    }


    /**
     * The label starts empty and gets its text from localize; the bold font comes from the running
     * application's theme, so GUIApplication.getInstance() must return the live application when
     * this is called.
     */
    public static TextLabelWidget createTitle(Describable describable) {
        TextLabelWidget textLabelWidget = TextLabelWidget.createLight("");
        textLabelWidget.localize(describable);
        textLabelWidget.setFontStyle(GUIApplication.getInstance().getWidgetTheme()
                .getFontTheme().getBoldFontStyle());
        textLabelWidget.setAlignment(CornerEdgeOrCenter.TOP_LEFT);

        return textLabelWidget;
    }

    /**
     * Same row as the Widget overload, using a label in the light text color built from the
     * description.
     */
    public static Widget wrapWithLabelLeft(Describable describable, Widget widget) {
        return wrapWithLabelLeft(createLabel(describable), widget);
    }

    private static TextLabelWidget createLabel(Describable describable) {
        // This check runs only when assertions are enabled.
        assert AudioInterfaceControlPanelAppProject.nick(describable != null);
        final TextLabelWidget label = TextLabelWidget.createLocalized(describable);
        // The text color is taken from the label's own color theme.
        label.setTextColorStyle(label.getColorTheme().getLightTextColor());
        return label;
    }

    /**
     * Lays out label, widget and an elastic gap in a horizontal box with a gap of 3; the elastic
     * gap absorbs spare width, so the label and widget stay packed at the left instead of
     * spreading across the row.
     */
    public static Widget wrapWithLabelLeft(Widget label, Widget widget) {
        final BoxWidget hbox = BoxWidget.createHorizontal(3);
        // 0.5 centers children on the vertical axis, so a short label sits level with the middle
        // of a taller widget.
        hbox.setDefaultSecondaryAxisAlignment(0.5f);
        label.setHorizAlignment(0);
        // Zero border on all four sides: the cell only carries the width policy and adds no
        // padding.
        final BorderedCellWidget borderedCellWidget = BorderedCellWidget.create(
                label, 0, 0, 0, 0);
        // The cell is fixed to the tab width on the next line, so the label column has the same
        // width in every row built here.
        borderedCellWidget.setIsHorizExpandable(true);
        borderedCellWidget.setWidthResizePolicy(getWidthOfTab());
        hbox.addChildWidget(borderedCellWidget);
        hbox.addChildWidget(widget);
        hbox.addElasticGap();
        return hbox;
    }

    public static SeparatorLineWidget createSeparatorWidget() {
        // Separator for a vertical stack of rows, drawn at 25% opacity so it stays faint.
        final SeparatorLineWidget separatorLineWidget = SeparatorLineWidget.createForVerticalFlow();
        separatorLineWidget.setOpacity(0.25);
        return separatorLineWidget;
    }

    /**
     * Creates a new policy on each call, so no two callers share one instance.
     */
    public static FixedLengthPolicy getWidthOfTab() {
        return new FixedLengthPolicy(TAB_WIDTH);
    }

    /**
     * Passes a null label value, so the text is localized from the description.
     */
    public static Widget createSelectorWidget(Widget source, Describable describable,
                                              BooleanValue isSelected, Runnable clickedRunnable) {
        return createSelectorWidget(source, describable, null, isSelected, clickedRunnable);
    }

    /**
     * Builds an entry whose label color follows isSelected. With clickedRunnable null it returns a
     * plain box of tab width; otherwise it returns the same box inside a push button that runs the
     * action. The source widget only supplies the color theme.
     */
    public static Widget createSelectorWidget(Widget source, Describable describable, StringValue labelValue,
                                              BooleanValue isSelected, Runnable clickedRunnable) {

        final ColorStyles colorTheme = source.getColorTheme();
        // A non-null labelValue wins and describable is then ignored; with labelValue null,
        // describable supplies the localized text.
        final TextLabelWidget labelWidget = labelValue != null
                ? TextLabelWidget.create(labelValue) : TextLabelWidget.createLocalized(describable);
        labelWidget.setHorizAlignment(0.0f);
        labelWidget.setVertAlignment(0.5f);
        final BoxWidget hbox = BoxWidget.wrapInHorizontalBox(
                0,
                ExpandableCellWidget.create(labelWidget, true, true));

        // Binds the text color to isSelected, so it switches between the subtle light and the
        // light text color as the value changes, with no listener code here.
        Automatable.automate(labelWidget.getTextColorStyleRelationship(), new ChoiceValue(
                isSelected,
                colorTheme.getSubtleLightTextColor(),
                colorTheme.getLightTextColor()));

        // Without an action the entry is display-only, with the tab width and the row height
        // HOMEBURGER_CELL_HEIGHT.
        if (clickedRunnable == null) {
            hbox.setWidthResizePolicy(getWidthOfTab());
            hbox.setHeightResizePolicy(CommonLengths.HOMEBURGER_CELL_HEIGHT);
            return hbox;
        }


        // With an action the box becomes the button's content, and the width follows the
        // minimum-to-maximum policy instead of the tab width.
        final PushButtonWidget buttonWidget = PushButtonWidget.create(
                hbox,
                NothingButtonContentConfigurer.getInstance());
        buttonWidget.setStyle("Icon button");
        buttonWidget.setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        buttonWidget.setShouldPerformClickOnPressed(true);
        // Same height as the display-only case, so both kinds of entry line up in a list.
        buttonWidget.setHeightResizePolicy(CommonLengths.HOMEBURGER_CELL_HEIGHT);
        buttonWidget.setClickedRunnable(clickedRunnable);
        return buttonWidget;
    }
}
