/*
 * Builds checkbox styles from a theme. create constructs the object, runs the toggle-button
 * initialisation and then the checkbox properties, and calls afterConstruction, which applies
 * theme colors and circular borders to the selected and unselected states. The invariant is
 * asserted last.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ICheckboxStyle;

public class CheckboxStyle extends CheckboxStyleBase implements ICheckboxStyle {

    public static CheckboxStyle create(String theName, WidgetTheme theTheme, ColorStyle theCheckTextColor) {
        final CheckboxStyle object = new CheckboxStyle();
        object.initCheckboxStyle(theName, theTheme, theCheckTextColor);
        object.afterConstruction();
        assert( GuiToolkitCoreProject.nick(object.isInvariantValid()) );
        return object;
    }

    public static CheckboxStyle create( String theName, WidgetTheme theTheme) {
        // Defaults the check text color to the theme's light text color; theTheme must not be
        // null, because it is dereferenced here.
        return create(theName, theTheme, theTheme.getColorStyles().getLightTextColor());
    }

    protected CheckboxStyle() {
    }

    protected final void initCheckboxStyle(String theName, WidgetTheme theTheme, ColorStyle theCheckTextColor) {
        super.initToggleButtonStyle(theName, theTheme);
        initCheckboxStyleProperties( theCheckTextColor);
    }

    @Override
    public void afterConstruction() {
        // Parent setup runs first; create calls this method only after initCheckboxStyle.
        super.afterConstruction();
        final ColorStyles colorTheme = mWidgetTheme.getColorStyles();
        final BorderTheme borderTheme = mWidgetTheme.getBorderTheme();
        
        mSelectedState.getNormalState().setBackgroundColor( colorTheme.getOnColor() );
        mSelectedState.getPressedState().setBackgroundColor( colorTheme.getPressedOnColor() );
        
        mUnselectedState.getNormalState().setBorder( borderTheme.getCircularBorder() );
        mUnselectedState.getPressedState().setBorder( borderTheme.getCircularBorder() );
        
        mSelectedState.getNormalState().setBorder( borderTheme.getCircularBorder() );
        mSelectedState.getPressedState().setBorder( borderTheme.getCircularBorder() );
        
        // This colors the unselected state in all of its states, whereas the selected state's
        // backgrounds above are set only for normal and pressed.
        mUnselectedState.setBackgroundColorInAllStates( colorTheme.getCheckboxBackgroundColor() );
    }
      



}
