/*
 * Keeps one ButtonStateStyle per button state: normal, pressed, and an optional mouseover state.
 * create builds the style from a widget theme, and that theme supplies the default font style and
 * the colors and border for the pressed state. getState picks the style for a ButtonState, falling
 * back to the normal style when no mouseover style exists. The *InAllStates methods apply one
 * value to every state that exists.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.button.ButtonState;
import com.drarovan.widget.theme.iface.IButtonStyle;

public class ButtonStyle extends ButtonStyleBase implements IButtonStyle
{

    /**
     * The order is fixed: initialize the fields, then call afterConstruction, then check the
     * invariant when assertions are enabled.
     */
    public static ButtonStyle create(final String name, WidgetTheme widgetTheme)
    {
        ButtonStyle object = new ButtonStyle();
        object.initButtonStyle(name, widgetTheme);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
        return object;
    }

    protected ButtonStyle()
    {
    }

    protected void initButtonStyle(final String name, WidgetTheme widgetTheme)
    {
        super.initStyle(name);
        // The default font style comes from the theme's font theme and is passed in before the
        // theme is stored in mWidgetTheme.
        initButtonStyleProperties( widgetTheme.getFontTheme().getDefaultFontStyle() );
        mWidgetTheme = widgetTheme;
    }

    /**
     * A fresh state style from the theme, with no overrides.
     */
    @Override
    protected ButtonStateStyle createNormalState()
    {
        return ButtonStateStyle.create( mWidgetTheme );
    }

    /**
     * Starts from the same fresh state as the normal one, then replaces its background color and
     * border with the theme's pressed-button values.
     */
    @Override
    protected ButtonStateStyle createPressedState()
    {
        final ButtonStateStyle style = ButtonStateStyle.create( mWidgetTheme );
        style.setBackgroundColor( mWidgetTheme.getColorStyles().getPressedButtonBackgroundColor() );
        style.setBorder( mWidgetTheme.getBorderTheme().getPressedButtonBorder() );
        return style;
    }

    /**
     * For MOUSEOVER it returns the normal style when mMouseoverState is null. Any state other than
     * NORMAL or MOUSEOVER is asserted to be PRESSED, and when assertions are off it still returns
     * the pressed style.
     */
    public ButtonStateStyle getState(ButtonState buttonState)
    {
        if ( buttonState == ButtonState.NORMAL )
        {
            return mNormalState;
        }
        else if ( buttonState == ButtonState.MOUSEOVER )
        { 
            if ( mMouseoverState == null )
            {
                return mNormalState;
            }
            return mMouseoverState;
        }
        else
        {
            assert GuiToolkitCoreProject.nick( buttonState == ButtonState.PRESSED );
            return mPressedState;
        }
    }

    /**
     * The normal and pressed states are updated without a null check, while the mouseover state is
     * updated only if it exists. Every *InAllStates method below follows this same pattern.
     */
    public void setIconNameInAllStates(String iconName)
    {
        mNormalState.setIconName( iconName );
        if ( mMouseoverState != null )
        {
            mMouseoverState.setIconName( iconName );
        }
        mPressedState.setIconName(iconName);
    }

    public void setIconColorInAllStates(ColorStyle color)
    {
        mNormalState.setIconColor( color );
        if ( mMouseoverState != null )
        {
            mMouseoverState.setIconColor( color );
        }
        mPressedState.setIconColor( color );
    }
    
    public void setTextAndIconColorInAllStates(ColorStyle color)
    {
        mNormalState.setTextAndIconColor( color );
        if ( mMouseoverState != null )
        {
            mMouseoverState.setTextAndIconColor( color );
        }
        mPressedState.setTextAndIconColor( color );
    }

    public void setIconFrameColorInAllStates(ColorStyle color)
    {
        mNormalState.setIconFrameColor( color );
        if ( mMouseoverState != null )
        {
            mMouseoverState.setIconFrameColor( color );
        }
        mPressedState.setIconFrameColor( color );
    }

    public void setTextColorInAllStates(ColorStyle color)
    {
        mNormalState.setTextColor( color );
        if ( mMouseoverState != null )
        {
            mMouseoverState.setTextColor( color );
        }
        mPressedState.setTextColor( color );
    }

    public void setBackgroundColorInAllStates(ColorStyle color)
    {
        mNormalState.setBackgroundColor( color );
        if ( mMouseoverState != null )
        {
            mMouseoverState.setBackgroundColor( color );
        }
        mPressedState.setBackgroundColor( color );
    }
    
    public void setGradientAmountInAllStates(double gradientAmount)
    {
        mNormalState.setGradientAmount( gradientAmount );
        if ( mMouseoverState != null )
        {
            mMouseoverState.setGradientAmount( gradientAmount );
        }
        mPressedState.setGradientAmount( gradientAmount );
    }

    public void setBorderInAllStates(BorderStyle border)
    {
        mNormalState.setBorder( border );
        if ( mMouseoverState != null )
        {
            mMouseoverState.setBorder( border );
        }
        mPressedState.setBorder( border );
    }
    
    /**
     * The theme used by the state factory hooks above. It is assigned only at the end of
     * initButtonStyle.
     */
    protected WidgetTheme mWidgetTheme;
}
