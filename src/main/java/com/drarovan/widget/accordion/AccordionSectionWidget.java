/*
 * Builds one collapsible section of an accordion: a vertical box holding a toggle button, made
 * from an icon and a text label, above a sliding drawer that holds the caller's content widget.
 * Instances come from create, which runs initAccordionSectionWidget before afterConstruction.
 * Expanding or collapsing is delegated to the owning AccordionWidget. Changes arrive back through
 * isExpandedChanged, which keeps the button's selected state in step. Style, title and visibility
 * changes are forwarded to the title widgets or to the accordion.
 */
package com.drarovan.widget.accordion;

import com.drarovan.base.geom.Edge;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.accordion.iface.IAccordionSectionWidget;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.ButtonContentConfigurer;
import com.drarovan.widget.button.PushToggleButtonWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.SlidingDrawerWidget;
import com.drarovan.widget.theme.AccordionStyle;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;

public class AccordionSectionWidget
extends AccordionSectionWidgetBase
implements IAccordionSectionWidget
{
    // -------------------------------------------------------------------------------------------------------

    public static AccordionSectionWidget create(
            String title,
            Widget contentWidget)
    {
        // The constructor is empty, so all setup happens in initAccordionSectionWidget, which must
        // run before afterConstruction.
        AccordionSectionWidget object = new AccordionSectionWidget();
        object.initAccordionSectionWidget(title, contentWidget);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    // -------------------------------------------------------------------------------------------------------

    protected AccordionSectionWidget()
    {
    }

    // -------------------------------------------------------------------------------------------------------

    protected final void initAccordionSectionWidget(String title, Widget contentWidget)
    {
        // The base cell setup and the section properties run before any children are built,
        // because later steps set the child widget and read the title.
        super.initCellWidget();
        initAccordionSectionWidgetProperties(title);

        // A zero gap keeps the title button flush against the drawer below it.
        BoxWidget box = BoxWidget.createVertical();
        box.setGap(0);

        mTitleLabelWidget.setText(title);
        mTitleLabelWidget.setVertAlignment(0.5f);

        // The title row has a 3-pixel gap between icon and label, with both centred vertically.
        BoxWidget titleBox = BoxWidget.createHorizontal();
        titleBox.setGap(3);
        titleBox.setVertAlignment(0.5f);
        titleBox.setDefaultSecondaryAxisAlignment(0.5f);

        // This is an overridable hook, so subclasses can change what the title row contains before
        // the button wraps it.
        addTitleWidgets(titleBox);

        // The configurer sends the button's icon styling to mIconWidget and its text color and
        // font to the label through overridable methods. setText and setIconFrameColor do nothing,
        // so the label text comes only from the section title.
        mTitleWidget = PushToggleButtonWidget.create(
                titleBox,
                new ButtonContentConfigurer<>() {
            @Override
            public void setIconColor(Widget contentWidget, ColorStyle color) {
                mIconWidget.setIconColorStyle(color);
            }

            @Override
            public void setIconFrameColor(Widget contentWidget, ColorStyle color) {
            }

            @Override
            public void setIconName(Widget contentWidget, String iconName) {
                mIconWidget.setIconName(iconName);
            }

            @Override
            public void setIconScale(Widget contentWidget, double scale) {
                mIconWidget.setIconScale(scale);
            }

            @Override
            public void setText(Widget contentWidget, String text) {
            }

            @Override
            public void setTextColor(Widget contentWidget, ColorStyle color) {
                updateTitleTextColor(color);
            }

            @Override
            public void setTextStyle(Widget contentWidget, FontStyle fontStyle) {
                updateTitleFontStyle(fontStyle);
            }
        });
        // Lets the title button stretch between its minimum and maximum width.
        mTitleWidget.setWidthResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        box.addChildWidget(mTitleWidget);
        // A click asks for the opposite of the current state; expanding also moves focus into the
        // content.
        mTitleWidget.setClickedRunnable(new Runnable() {
            @Override
            public void run() {
                boolean shouldExpand = !isExpanded();
                setIsExpanded(shouldExpand);
                if (shouldExpand) {
                    requestFocus();
                }
            }
        });

        // The drawer slides the content in and out from its top edge.
        mContentDrawer =SlidingDrawerWidget.create(contentWidget, Edge.TOP);
        box.addChildWidget(mContentDrawer);

        // The vertical box becomes this cell's single child.
        setChildWidget(box);
    }

    // -------------------------------------------------------------------------------------------------------

    protected void addTitleWidgets(BoxWidget titleBox)
    {
        titleBox.addChildWidget(mIconWidget);
        titleBox.addChildWidget(mTitleLabelWidget);
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    protected void styleChanged(AccordionStyle oldValue) {
        super.styleChanged(oldValue);
        // The title button follows the title style nested in the accordion style.
        mTitleWidget.setStyle(getStyle().getTitleStyle());
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    protected void titleChanged(String oldValue) {
        super.titleChanged(oldValue);
        // Keeps the label in sync whenever the title property changes after construction.
        mTitleLabelWidget.setText(mTitle);
    }

    // -------------------------------------------------------------------------------------------------------

    public AccordionWidget getAccordionWidget() {
        return mAccordionWidget;
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public void setIsExpanded(boolean value)
    {
        // Requests for the current state are ignored. This method never sets mIsExpanded itself;
        // the owning accordion handles the change.
        if (value != mIsExpanded)
        {
            AccordionWidget accordionWidget = getAccordionWidget();
            // A section not yet added to an accordion ignores the request.
            if (accordionWidget != null) 
            {
                if (value) {
                    // Passing this section lets the accordion decide which other section
                    // collapses; passing null collapses without expanding another.
                    accordionWidget.setExpandedSection(this);
                }
                else {
                    accordionWidget.setExpandedSection(null);
                }
            }
        }
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    protected void isExpandedChanged(boolean oldValue)
    {
        super.isExpandedChanged(oldValue);

        // Keeps the toggle button's selected look matching the expanded state, however the change
        // was triggered.
        mTitleWidget.setIsSelected(mIsExpanded);
    }

    // -------------------------------------------------------------------------------------------------------

    protected void updateTitleTextColor(ColorStyle color) {
        mTitleLabelWidget.setTextColorStyle(color);
    }

    // -------------------------------------------------------------------------------------------------------

    protected void updateTitleFontStyle(FontStyle fontStyle) {
        mTitleLabelWidget.setFontStyle(fontStyle);
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public void requestFocus() {
        // Focus goes to the content widget inside the drawer, never to the title button.
        mContentDrawer.getChildWidget().requestFocus();
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public void requestFieldFocus() {
        // Forwarded to the content widget in the same way as requestFocus.
        mContentDrawer.getChildWidget().requestFieldFocus();
    }

    // -------------------------------------------------------------------------------------------------------

    protected void addedToAccordion(AccordionWidget accordionWidget)
    {
        // A section can join only one accordion, once, and the accordion passed in must be
        // non-null.
        assert GuiToolkitCoreProject.nick(mAccordionWidget == null);
        assert GuiToolkitCoreProject.nick(accordionWidget != null);
        mAccordionWidget = accordionWidget;
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    protected void isVisibleChanged(boolean oldValue)
    {
        super.isVisibleChanged(oldValue);
        // The accordion is told about visibility changes only after this section has joined one.
        if (mAccordionWidget != null) {
            mAccordionWidget.sectionVisibilityChanged(this);
        }
    }
    
    // -------------------------------------------------------------------------------------------------------

    void setShouldShowTitle(boolean shouldShow) {
        // Hides or shows only the title button; the drawer and its content are unaffected.
        mTitleWidget.setIsVisible(shouldShow);
    }
    
    // -------------------------------------------------------------------------------------------------------
    
    private TextLabelWidget mTitleLabelWidget = TextLabelWidget.create();
    /**
     * Field initializers run before initAccordionSectionWidget, so the icon and label already
     * exist when the title row and configurer use them.
     */
    private IconWidget mIconWidget = IconWidget.create();
    /**
     * Created in initAccordionSectionWidget, so any method using it must run after init.
     */
    private PushToggleButtonWidget mTitleWidget;

    /**
     * Package-private so that other accordion classes can reach the drawer.
     */
    SlidingDrawerWidget mContentDrawer;

    /**
     * Null until addedToAccordion sets it; setIsExpanded and isVisibleChanged check for null.
     */
    private AccordionWidget mAccordionWidget;
    
    private boolean mShouldShowTitle;
}
