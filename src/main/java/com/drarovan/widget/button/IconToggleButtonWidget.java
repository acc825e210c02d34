/*
 * A toggle button showing one of two icons, unselected or selected, held as cards of a
 * CardLayoutWidget whose active card follows isSelected. Setting the general icon name copies it
 * into both specific names; each specific name change updates its icon, recolors the selected icon
 * depending on whether the names match, and invalidates layout. Icon colors come either from an
 * explicit mIconColorStyle passed through transformColor or from the current state style. All
 * sizing is taken from the card layout.
 */
package com.drarovan.widget.button;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.IconWidget;
import com.drarovan.widget.button.iface.IIconToggleButtonWidget;
import com.drarovan.widget.structure.CardLayoutWidget;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.ButtonStyle;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.IconToggleButtonStyle;
import com.drarovan.widget.theme.ToggleButtonStyle;

import java.util.Objects;

public class IconToggleButtonWidget extends IconToggleButtonWidgetBase implements IIconToggleButtonWidget{

    /**
     * Creates a new instance of IconToggleButtonWidget.
     */
    public static IconToggleButtonWidget create() {
        IconToggleButtonWidget newInstance = new IconToggleButtonWidget();
        newInstance.initIconToggleButtonWidget();
        newInstance.afterConstruction();
        assert GuiToolkitCoreProject.nick(newInstance.isInvariantValid());
        return newInstance;
    }

    protected IconToggleButtonWidget()
    {
        super();
    }

    /**
     * Both icon widgets are created before initToggleButtonWidget runs, start with the unselected
     * style's normal icon color, and the unselected card is active first.
     */
    protected final void initIconToggleButtonWidget() {
        mUnselectedIconWidget = IconWidget.create();
        mSelectedIconWidget = IconWidget.create();
        super.initToggleButtonWidget();
        initIconToggleButtonWidgetProperties();
        ColorStyle colorStyle = getStyle().getUnselectedState().getNormalState().getIconColor();
        mUnselectedIconWidget.setIconColorStyle(colorStyle);
        mSelectedIconWidget.setIconColorStyle(colorStyle);
        mIconCardLayoutWidget = CardLayoutWidget.create();
        mIconCardLayoutWidget.addChildWidget(mUnselectedIconWidget);
        mIconCardLayoutWidget.addChildWidget(mSelectedIconWidget);
        mIconCardLayoutWidget.setActiveChild(mUnselectedIconWidget);
        addChildWidget(mIconCardLayoutWidget);
    }

    @Override
    public ButtonStyle getButtonStyle() {
        // The selected style applies only when the widget is selected and both names are set and
        // equal. With two distinct names, selection shows through the icon shape and the
        // unselected style stays in use.
        return isSelected() && mSelectedIconName != null && mUnselectedIconName != null && mSelectedIconName.equals(mUnselectedIconName)
              ? getStyle().getSelectedState()
              : getStyle().getUnselectedState();
    }


    @Override
    protected void styleChanged( ToggleButtonStyle oldValue ) {
        super.styleChanged(oldValue);
        configureFromStyle();
    }

    @Override
    protected void configureFromButtonStateStyle( ButtonStateStyle buttonStateStyle ) {
         // An explicit icon color, passed through transformColor, overrides the state style's
         // effective icon color for both icons.
         if (mIconColorStyle != null) {
             mSelectedIconWidget.setIconColorStyle(transformColor(mIconColorStyle));
             mUnselectedIconWidget.setIconColorStyle(transformColor(mIconColorStyle));
         }
         else {
             mSelectedIconWidget.setIconColorStyle(buttonStateStyle.getEffectiveIconColor());
             mUnselectedIconWidget.setIconColorStyle(buttonStateStyle.getEffectiveIconColor());
         }
    }

    @Override
    protected void isSelectedChanged(boolean oldValue) {
        super.isSelectedChanged(oldValue);
        // Switches the visible card to match the new selection.
        mIconCardLayoutWidget.setActiveChild(mIsSelected ? mSelectedIconWidget : mUnselectedIconWidget);
    }

    @Override
    protected void buttonStateChanged(ButtonState oldValue) {
        super.buttonStateChanged(oldValue);
        // On each button state change, both icons take the current state style's plain icon color.
        ColorStyle colorStyle = getCurrentStateStyle().getIconColor();
        mUnselectedIconWidget.setIconColorStyle(colorStyle);
        mSelectedIconWidget.setIconColorStyle(colorStyle);
    }

    @Override
    protected void iconNameChanged(String oldValue) {
        super.iconNameChanged(oldValue);
        // Setting the general icon name overwrites both specific names, so they become equal and a
        // selected button then uses the selected style.
        setSelectedIconName(mIconName);
        setUnselectedIconName(mIconName);
    }


    @Override
    protected void selectedIconNameChanged(String oldValue) {
        super.selectedIconNameChanged(oldValue);
        mSelectedIconWidget.setIconName(mSelectedIconName);
        // When the names differ, the selected icon keeps the unselected normal color; when they
        // match, it takes the selected normal color. Both name handlers recolor only
        // mSelectedIconWidget.
        if (!Objects.equals(mSelectedIconName, mUnselectedIconName)) {
            mSelectedIconWidget.setIconColorStyle(getStyle().getUnselectedState().getNormalState().getIconColor());
        }
        else {
            mSelectedIconWidget.setIconColorStyle(getStyle().getSelectedState().getNormalState().getIconColor());
        }
        invalidateLayout();
    }

    @Override
    protected void unselectedIconNameChanged(String oldValue) {
        super.unselectedIconNameChanged(oldValue);
        mUnselectedIconWidget.setIconName(mUnselectedIconName);
        if (!Objects.equals(mSelectedIconName, mUnselectedIconName)) {
            mSelectedIconWidget.setIconColorStyle(getStyle().getUnselectedState().getNormalState().getIconColor());
        }
        else {
            mSelectedIconWidget.setIconColorStyle(getStyle().getSelectedState().getNormalState().getIconColor());
        }
        invalidateLayout();
    }

    @Override
    public IconToggleButtonStyle getDefaultStyle() {
        return getWidgetTheme().getIconToggleButtonStyle();
    }

    @Override
    public LongSize calculateMaximumSize() {
        return mIconCardLayoutWidget.getMaximumSize();
    }

    @Override
    public LongSize calculateMinimumSize() {
        return mIconCardLayoutWidget.getMinimumSize();
    }

    @Override
    public LongSize calculatePreferredSize() {
        return mIconCardLayoutWidget.getPreferredSize();
    }

    @Override
    protected void layoutChildren() {
        // The card layout is sized to its preferred size; its position is not set here.
        mIconCardLayoutWidget.setSize(mIconCardLayoutWidget.getPreferredSize());
    }

    @Override
    public void setIconScale(double iconScale) {
        // The scale is applied directly to both icon widgets and is not stored on this button.
        mSelectedIconWidget.setIconScale(iconScale);
        mUnselectedIconWidget.setIconScale(iconScale);
    }

    /**
     * These fields are assigned in initIconToggleButtonWidget, and most methods use them without
     * null checks, so that initialization must run first.
     */
    private CardLayoutWidget mIconCardLayoutWidget;
    private IconWidget mSelectedIconWidget;
    private IconWidget mUnselectedIconWidget;
}
