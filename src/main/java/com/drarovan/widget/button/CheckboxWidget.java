/*
 * Builds a checkbox: a toggle button with a painted square holding a check icon on the left,
 * followed by a right-truncated text label as its content. Every static factory goes through
 * create(), which runs initCheckboxWidget and afterConstruction before any text, automation or
 * localization is applied. Changes to selection, mixed selection and style each call
 * configureFromStyle, which reaches configureFromButtonStateStyle to recolor the icon and choose
 * the off, on or mixed icon name. Sizing combines the style's button size, gap and height with the
 * content width, and layoutChildren places the icon and label using the same style values.
 */
package com.drarovan.widget.button;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.iface.ICheckboxWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.CheckboxStyle;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.ToggleButtonStyle;

import java.util.function.ToLongFunction;

public class CheckboxWidget extends CheckboxWidgetBase implements ICheckboxWidget {

    /**
     * Creates a new instance of CheckboxWidget.
     */
    public static CheckboxWidget create() {
        // initCheckboxWidget must run before afterConstruction so the content label, its
        // configurer and the check icon all exist when construction finishes; the invariant is
        // checked only when assertions are enabled.
        CheckboxWidget newInstance = new CheckboxWidget();
        newInstance.initCheckboxWidget();
        newInstance.afterConstruction();
        assert GuiToolkitCoreProject.nick(newInstance.isInvariantValid());
        return newInstance;
    }

    /**
     * Creates a new instance of CheckboxWidget with the given text. Returns a
     * checkbox widget with the remaining properties set to their default values.
     */
    public static CheckboxWidget create( String text )
    {
        CheckboxWidget checkbox = create();
        checkbox.setText(text);
        return checkbox;
    }

    /**
     * Creates a new instance of CheckboxWidget. The isSelected property of the
     * widget will be automated by the given value. Returns a checkbox widget
     * with the remaining properties set to their default values.
     *
     * @param isSelected
     *        the value to automate the isSelected property of the widget with
     */
    public static CheckboxWidget create(BooleanValue isSelected)
    {
        CheckboxWidget checkbox = create();
        // Automation is attached only after create() has fully built the widget, so the isSelected
        // attribute already exists when it is handed to automateProperty.
        checkbox.automateProperty(checkbox.getIsSelectedAttribute(), isSelected);
        return checkbox;
    }


    /**
     * Creates a new instance of CheckboxWidget. The isSelected property of the
     * widget will be automated by the given value. The text label of the widget
     * will be localized by the given value.
     *
     * @param isSelected
     *        the value to automate the isSelected property of the widget with
     */
    public static CheckboxWidget createLocalized(BooleanValue isSelected)
    {
        CheckboxWidget checkbox = create(isSelected);
        // The same value that drives selection also supplies the localized text of the label.
        checkbox.localize(isSelected);
        return checkbox;
    }
    
    
    /**
     * Returns the surrounding box, not the checkbox: the localized label comes first, then an
     * elastic gap, then the checkbox, which gets no text of its own; callers only receive a Widget
     * and cannot reach the checkbox through the return type.
     */
    public static Widget createLocalizedWithPreLabel(BooleanValue isSelected) {
        final CheckboxWidget checkbox = create(isSelected);
        final BoxWidget boxWidget = BoxWidget.createHorizontal(3);
        // Aligns the label and checkbox half-way along the box's secondary axis.
        boxWidget.setDefaultSecondaryAxisAlignment(0.5F);
        final TruncatingTextLabelWidget label = TruncatingTextLabelWidget
                .create();
        // The label borrows its text color from the checkbox's color theme so that it matches the
        // checkbox.
        label.setTextColorStyle(checkbox.getColorTheme().getMediumLightTextColor());
        label.setTextTruncationMode(TextTruncationMode.RIGHT);
        label.localize(isSelected);
        boxWidget.addChildWidget(label);
        // The gap sits between the label and the checkbox, so spare width is placed there rather
        // than around the checkbox.
        boxWidget.addElasticGap();
        boxWidget.addChildWidget(checkbox);
        return boxWidget;
    }
    

    /**
     * Creates a new instance of CheckboxWidget with the given text. The
     * isSelected property of the widget will be automated by the given value.
     *
     * @param isSelected
     *        the value to automate the isSelected property of the widget with
     */
    public static CheckboxWidget create( String text, BooleanValue isSelected)
    {
        // Same as create(text) followed by the automation done in create(BooleanValue), all on a
        // single instance.
        CheckboxWidget checkbox = create();
        checkbox.setText(text);
        checkbox.automateProperty(checkbox.getIsSelectedAttribute(), isSelected);
        return checkbox;
    }

    /**
     * initToggleButtonWidget runs first to install the content label and the configurer.
     * mCheckIconWidget is assigned only afterwards, and it starts with the style's off icon name
     * until a state change picks another.
     */
    protected final void initCheckboxWidget() {
        initToggleButtonWidget(createCheckboxContentWidget(), CHECKBOX_CONTENT_CONFIGURER);
        initCheckboxWidgetProperties();
        mCheckIconWidget = IconWidget.create();
        mCheckIconWidget.setIconName(getStyle().getOffIconName());
        addChildWidget(mCheckIconWidget);
    }

    /**
     * Right truncation keeps the start of long text visible when the label is narrower than its
     * text.
     */
    private static TruncatingTextLabelWidget createCheckboxContentWidget() {
        final TruncatingTextLabelWidget contentWidget = TruncatingTextLabelWidget.create();
        contentWidget.setTextTruncationMode(TextTruncationMode.RIGHT);
        return contentWidget;
    }

    protected CheckboxWidget()
    {
        super();
    }

    @Override
    public CheckboxStyle getDefaultStyle()
    {
        return getWidgetTheme().getCheckboxStyle();
    }

    /**
     * Each of these three hooks defers to the parent first and then reapplies the style, so the
     * icon follows the new selection, mixed state or style.
     */
    @Override
    protected void isSelectedChanged(boolean oldValue) {
        super.isSelectedChanged(oldValue);
        configureFromStyle();
    }

    @Override
    protected void isSelectionMixedChanged(boolean oldValue) {
        super.isSelectionMixedChanged(oldValue);
        configureFromStyle();
    }

    @Override
    protected void styleChanged( ToggleButtonStyle style )
    {
        super.styleChanged(style);
        configureFromStyle();
    }

    @Override
    protected void configureFromButtonStateStyle( ButtonStateStyle currentButtonStateStyle )
    {
        super.configureFromButtonStateStyle(currentButtonStateStyle);
        // The guard is needed because mCheckIconWidget is assigned only after
        // initToggleButtonWidget inside initCheckboxWidget, so any call arriving before that finds
        // it null.
        if (mCheckIconWidget != null) {
            mCheckIconWidget.setIconColorStyle(currentButtonStateStyle.getIconColor());
            updateIconName();
        }
    }

    private void updateIconName() {
        CheckboxStyle style = getStyle();
        // Mixed wins unless the button is pressed, and pressing shows the on icon. For example,
        // mixed and unselected shows mixed; the same while pressed shows on; not mixed, not
        // selected and not pressed shows off.
        boolean showMixed = mIsSelectionMixed && mButtonState != ButtonState.PRESSED;
        boolean showCheck = mIsSelected || mButtonState == ButtonState.PRESSED;
        mCheckIconWidget.setIconName(showMixed ? style.getMixedIconName() : ( showCheck ? style.getOnIconName() : style.getOffIconName()));
    }

    @Override
    public ResizePolicy getRecommendedWidthResizePolicy()
    {
        return PreferredLengthPolicy.getInstance();
    }

    @Override
    public LongSize calculateMaximumSize() {
        LongSize prefSize = getPreferredSize();
        // Maximum size is twice the preferred size in each dimension; for example, preferred
        // 100×20 gives 200×40.
        return new LongSize( prefSize.getWidth() * 2L, prefSize.getHeight() * 2L );
    }

    @Override
    public LongSize calculateMinimumSize() {
        return calculateSize(Widget::getMinimumWidth);
    }

    @Override
    public LongSize calculatePreferredSize() {
        return calculateSize(Widget::getPreferredWidth);
    }

    /**
     * The width starts at the button size and adds the gap plus the content's measured width only
     * when that width is positive. For example, with a button of 16 px, a gap of 4 px and content
     * of 60 px, the width is 80 px; with empty content it is 16 px. The function passed in chooses
     * minimum or preferred content width.
     */
    protected LongSize calculateSize( ToLongFunction<Widget> widgetSizeFunction ) {
        final CheckboxStyle style = getStyle();
        final float contentSize = widgetSizeFunction.applyAsLong(getContentWidget());
        long expectedHeight = dipToPixel(style.getButtonSize());
        long expectedWidth = expectedHeight;
        if (contentSize > 0) {
            expectedWidth += dipToPixel(style.getGap());
            expectedWidth = (long) (expectedWidth + contentSize);
        }
        // The height comes from the style's height, not from the button size or the content.
        return new LongSize(expectedWidth, dipToPixel(style.getHeight()));
    }

    @Override
    protected void layoutChildren()
    {
        CheckboxStyle style = getStyle();
        long height = getHeight();
        long buttonSize = dipToPixel(style.getButtonSize());
        mCheckIconWidget.setSize(mCheckIconWidget.getPreferredSize());
        // Centers the icon horizontally within the button square and vertically within the widget.
        // For example, with a button of 16, an icon of 12×12 and a height of 20, the icon goes to
        // (2, 4).
        mCheckIconWidget.setPosition((buttonSize - mCheckIconWidget.getWidth()) / 2L, (height - mCheckIconWidget.getHeight()) / 2L);
        Widget textContent = getContentWidget();
        textContent.setSize(textContent.getPreferredSize());
        // The text starts after the button square plus the gap, converted with getPixelsPerDIP and
        // truncated to long, and is centered vertically.
        textContent.setPosition((long) (buttonSize + (getPixelsPerDIP() * style.getGap())),
                (height - textContent.getHeight()) / 2L);
    }

    @Override
    protected void paintWidget( GraphicsOutput graphics )
    {
        CheckboxStyle theme = getStyle();
        ButtonStateStyle currentButtonStateStyle = getCurrentStateStyle();
        long buttonSize = dipToPixel(theme.getButtonSize());
        // Only the button square is painted here, at the left edge and vertically centered with
        // the offset floored to a whole pixel; the icon and label are child widgets.
        currentButtonStateStyle.paintButtonShape(graphics, this, 0.0, Math.floor((getHeight() - buttonSize) * 0.5), buttonSize, buttonSize);
    }

    /**
     * Created in initCheckboxWidget; null before that step.
     */
    private IconWidget mCheckIconWidget;


    /**
     * The content is a plain label, so only text, text color and font are forwarded to it; the
     * icon calls do nothing because the check icon is the separate mCheckIconWidget.
     */
    public static final ButtonContentConfigurer<TruncatingTextLabelWidget> CHECKBOX_CONTENT_CONFIGURER = new ButtonContentConfigurer<TruncatingTextLabelWidget>() {

        @Override
        public void setIconColor(TruncatingTextLabelWidget buttonContent, ColorStyle color) {
            // not needed
        }

        @Override
        public void setIconFrameColor(TruncatingTextLabelWidget buttonContent, ColorStyle color) {
            // not needed
        }

        @Override
        public void setIconName(TruncatingTextLabelWidget buttonContent, String iconName) {
            // not needed            
        }

        @Override
        public void setIconScale(TruncatingTextLabelWidget buttonContent, double scale) {
            // not needed            
        }

        @Override
        public void setTextColor(TruncatingTextLabelWidget buttonContent, ColorStyle color) {
            buttonContent.setTextColorStyle(color);
        }

        @Override
        public void setTextStyle(TruncatingTextLabelWidget buttonContent, FontStyle textStyle) {
            buttonContent.setFontStyle(textStyle);
        }

        @Override
        public void setText(TruncatingTextLabelWidget buttonContent, String text) {
            buttonContent.setText(text);
        }

    };

}
